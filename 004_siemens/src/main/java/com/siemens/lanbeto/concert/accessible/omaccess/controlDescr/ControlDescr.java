/*
 * Keeps all of PublicTransportDescription and adds nothing, so a container typed on ControlDescr
 * reads and writes exactly that description.
 */
package com.siemens.lanbeto.concert.accessible.omaccess.controlDescr;

import com.siemens.lanbeto.ocitc.md.concert.objects.PublicTransportDescription;

/**
 * The description of a control unit (DescriptionDP), as a description of the external interfaces.
 */
public class ControlDescr extends PublicTransportDescription {

	private static final long serialVersionUID = 1L;
}

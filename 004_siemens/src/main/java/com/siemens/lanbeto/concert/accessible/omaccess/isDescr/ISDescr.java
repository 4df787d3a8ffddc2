/*
 * Keeps all of PublicTransportDescription and adds nothing, so a container typed on ISDescr reads
 * and writes exactly that description.
 */
package com.siemens.lanbeto.concert.accessible.omaccess.isDescr;

import com.siemens.lanbeto.ocitc.md.concert.objects.PublicTransportDescription;

/**
 * The description of a intersection unit (DescriptionDP), as a description of the external interfaces.
 */
public class ISDescr extends PublicTransportDescription {

	private static final long serialVersionUID = 1L;
}

/*
 * Keeps all of PublicTransportDescription and adds nothing, so a container typed on EnvSensorDescr
 * reads and writes exactly that description.
 */
package com.siemens.lanbeto.concert.accessible.omaccess.envSensorDescr;

import com.siemens.lanbeto.ocitc.md.concert.objects.PublicTransportDescription;

/**
 * The description of a environment sensor unit (DescriptionDP), as a description of the external interfaces.
 */
public class EnvSensorDescr extends PublicTransportDescription {

	private static final long serialVersionUID = 1L;
}

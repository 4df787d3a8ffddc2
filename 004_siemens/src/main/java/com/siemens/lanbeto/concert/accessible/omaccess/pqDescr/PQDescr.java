/*
 * Keeps all of PublicTransportDescription and adds nothing, so a container typed on PQDescr reads
 * and writes exactly that description.
 */
package com.siemens.lanbeto.concert.accessible.omaccess.pqDescr;

import com.siemens.lanbeto.ocitc.md.concert.objects.PublicTransportDescription;

/**
 * The description of a parking district unit (DescriptionDP), as a description of the external interfaces.
 */
public class PQDescr extends PublicTransportDescription {

	private static final long serialVersionUID = 1L;
}

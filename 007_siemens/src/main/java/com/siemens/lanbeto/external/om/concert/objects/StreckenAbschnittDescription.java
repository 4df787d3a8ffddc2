/*
 * Declares nothing but a serialVersionUID over PublicTransportDescription;
 * StreckenAbschnitteDescriptions uses it for the StreckenAbschnitt/None units.
 */
package com.siemens.lanbeto.external.om.concert.objects;

import com.siemens.lanbeto.ocitc.md.concert.objects.PublicTransportDescription;

/**
 * The description of a unit StreckenAbschnitt/None (DescriptionDP), as a description of the external interfaces.
 */
public class StreckenAbschnittDescription extends PublicTransportDescription {

	private static final long serialVersionUID = 1L;
}

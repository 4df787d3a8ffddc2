/*
 * Same in content as PFDescription, an empty PublicTransportDescription subclass; PHsDescriptions
 * serves the PH/None units with it.
 */
package com.siemens.lanbeto.external.om.concert.objects;

import com.siemens.lanbeto.ocitc.md.concert.objects.PublicTransportDescription;

/**
 * The description of a unit PH/None (DescriptionDP), as a description of the external interfaces.
 */
public class PHDescription extends PublicTransportDescription {

	private static final long serialVersionUID = 1L;
}

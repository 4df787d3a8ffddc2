/*
 * Ties EnvSensorDescr to the units of type EnvironmentSensor and subtype None and leaves all
 * reading and writing to UnitContainer. EnvSensorDataContainer is bound to the same units, so the
 * same units are seen in two forms.
 */
package com.siemens.lanbeto.concert.accessible.omaccess.envSensorDescr;

import com.siemens.lanbeto.concert.omaccess.OMAccessIF;
import com.siemens.lanbeto.concert.omaccess.container.UnitContainer;

/**
 * The descriptions of the environment sensors: the units EnvironmentSensor/None of the object model, each read from and
 * written to its DescriptionDP as a description of the external interfaces.
 */
public class EnvSensorDescrContainer
		extends UnitContainer<EnvSensorDescr, EnvSensorDescr, EnvSensorDescr> {

	public EnvSensorDescrContainer(OMAccessIF om) {
		super(EnvSensorDescr.class, om, "EnvironmentSensor", "None");
	}
}

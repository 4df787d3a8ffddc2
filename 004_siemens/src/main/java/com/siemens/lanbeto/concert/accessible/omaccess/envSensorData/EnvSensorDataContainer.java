/*
 * Ties EnvSensorData to the EnvironmentSensor/None units and leaves all reading and writing to
 * UnitContainer; EnvSensorDescrContainer reads the same units as descriptions.
 */
package com.siemens.lanbeto.concert.accessible.omaccess.envSensorData;

import com.siemens.lanbeto.concert.omaccess.OMAccessIF;
import com.siemens.lanbeto.concert.omaccess.container.UnitContainer;

/**
 * The data of the environment sensors: the units EnvironmentSensor/None of the object model.
 */
public class EnvSensorDataContainer extends UnitContainer<EnvSensorData, EnvSensorData, EnvSensorData> {

	public EnvSensorDataContainer(OMAccessIF om) {
		super(EnvSensorData.class, om, "EnvironmentSensor", "None");
	}
}

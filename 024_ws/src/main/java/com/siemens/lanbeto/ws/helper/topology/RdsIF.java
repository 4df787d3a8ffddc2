package com.siemens.lanbeto.ws.helper.topology;

import com.siemens.lanbeto.ws.topology.RDSMode;

/**
 * TopologyIF also extends this interface. Both lookups are keyed by the subsystem the RDS runs on,
 * not by a hostname.
 */
public interface RdsIF
{
	/**
	 * Getting all subsystems that shall be taken into account by the RDS 
	 * 
	 * @param strSubsystemname Subsystem on which the RDS is running on
	 * @return An array with all subsystem names
	 */
	public String[] getRDSConfigSourceSubsystems(String strSubsystemname);
	/**
	 * Getting the RDS modus (redundant, test and live mode)
	 * 
	 * @param strSubsystemname Subsystem on which the RDS is running on
	 * @return RDSMode Object get the real data of the topology-file.
	 */
	public RDSMode getRDSConfigRDSMode(String strSubsystemname);
}

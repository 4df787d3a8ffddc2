package com.siemens.lanbeto.ws.helper.topology;

import com.siemens.lanbeto.ws.topology.Ocit_IConfigType;
import com.siemens.lanbeto.ws.topology.Ocit_I_ClientConfigType;

/**
 * TopologyIF extends this interface, so every topology instance must also answer the OCIT-I server
 * and client lookups, both keyed by hostname.
 */
public interface Ocit_IIF
{
	/**
	 * Service to read the master data part of this class: configuration of the OCIT-I central object
	 * @param strHostname Hostname where the OCIT-I server is running
	 * @return Returned data 
	 */
	Ocit_IConfigType getOcit_IConfig(String strHostname);
	
	/**
	 * Service to read the master data part of this class: configuration of a OCIT-I client to a OCIT-C central running on a given host.
	 * @param strHostname Hostname of a OCIT-C central system
	 * @return Returned data
	 */
	Ocit_I_ClientConfigType getOcit_I_ClientConfig(String strHostname);
}

package com.siemens.lanbeto.csc.gen.constants;

/**
 * Names of configuration parameters
 */
public interface CfgParamNames {
    
	/**
	 * These literal key strings must match the configuration entries exactly, including case.
	 */
	public static final String REGION_NAME = "regionName";
	public static final String SUBREGION_NAME = "subRegionName";
	
	/** string, containing the Jini group */
	public static final String JINI_GROUP = "JINI_GROUP";
	
}

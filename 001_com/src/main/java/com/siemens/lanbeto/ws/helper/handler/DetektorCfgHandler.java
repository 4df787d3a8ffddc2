package com.siemens.lanbeto.ws.helper.handler;

import com.siemens.lanbeto.ws.helper.TMCWebServicesHandler;
import com.siemens.lanbeto.ws.utcsubsystem.DetectorCfg;

/**
 * Intersection. (GUID is handled by TMCWebServicesHandler).
 */
public class DetektorCfgHandler extends TMCWebServicesHandler {
	/**
	 * Static objection type name indicates field MQ must set to SingleDimensionObjectsFieldName in TMCWebServicesHandler.
	 */
	public static final String ObjectType = TMCWebServicesHandler.getObjectType(DetectorCfg.class.getName());

	/**
	 * Constructor: Handover of <code>ObjectType</code> and SubsystemName to TMCWebServicesHandler.
	 * (Find out for yourself what the TMCWebServicesHandler does).
	 */
	public DetektorCfgHandler(String strSubsystemShortName) {
		// The ObjectType comes from the full DetectorCfg class name, despite the class being
		// spelled DetektorCfgHandler. The argument is the subsystem short name.
		super(ObjectType, strSubsystemShortName);
	} // public DetektorCfgHandler(String strSubsystemShortName)
} // public class DetektorCfgHandler extends TMCWebServicesHandler

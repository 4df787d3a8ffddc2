package com.siemens.lanbeto.ws.helper.handler;

import com.siemens.lanbeto.ws.helper.TMCWebServicesHandler;

/**
 * The ObjectType is built from the fixed string "DetectorStatus" rather than a class name, so no
 * class rename affects it.
 */
public class DetectorStatusHandler extends TMCWebServicesHandler {
	/**
	 * Static object type field MQ must set to SingleDimensionObjectsFieldName in TMCWebServicesHandler.
	 */
	public static final String ObjectType = TMCWebServicesHandler.getObjectType("DetectorStatus");

	/**
	 * Constuctur, which transfers ObjectType and SubsystemName to TMCWebServicesHandler.
	 * (Find out for yourself what the TMCWebServicesHandler does).
	 */
	public DetectorStatusHandler(String strSubsystemShortName) {
		super(ObjectType, strSubsystemShortName);
	}
} // public class DetectorStatusHandler extends TMCWebServicesHandler

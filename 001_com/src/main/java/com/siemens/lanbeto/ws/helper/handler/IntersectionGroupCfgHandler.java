package com.siemens.lanbeto.ws.helper.handler;

import com.siemens.lanbeto.ws.helper.TMCWebServicesHandler;
import com.siemens.lanbeto.ws.utcsubsystem.IntersectionGroupCfg;

/**
 * Utc SubSystem.
 */
public class IntersectionGroupCfgHandler extends TMCWebServicesHandler {
	/**
	 * Statisches Objekttyp Feld (MQ moss auf SingleDimensionObjectsFieldName in TMCWebServicesHandler gesetzt werden).
	 */
	public static final String ObjectType = TMCWebServicesHandler.getObjectType(IntersectionGroupCfg.class.getName());

	/**
	 * Konstruktor
	 */
	public IntersectionGroupCfgHandler(String strSubsystemShortName) {
		// The ObjectType is derived from the full IntersectionGroupCfg class name, so moving that
		// class can change it.
		super(ObjectType, strSubsystemShortName);
	}
}

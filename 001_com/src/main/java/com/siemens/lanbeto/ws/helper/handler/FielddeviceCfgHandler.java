package com.siemens.lanbeto.ws.helper.handler;

import com.siemens.lanbeto.ws.helper.TMCWebServicesHandler;
import com.siemens.lanbeto.ws.utcsubsystem.FielddeviceCfg;

/**
 * Utc SubSystem.
 */
public class FielddeviceCfgHandler extends TMCWebServicesHandler {
	/**
	 * Statisches Objekttyp Feld (MQ moss auf SingleDimensionObjectsFieldName in TMCWebServicesHandler gesetzt werden).
	 */
	public static final String ObjectType = TMCWebServicesHandler.getObjectType(FielddeviceCfg.class.getName());
	/**
	 * Konstruktor
	 */
	public FielddeviceCfgHandler(String strSubsystemShortName) {
		// The ObjectType is derived from the full FielddeviceCfg class name, so moving or renaming
		// that class can change it.
		super(ObjectType, strSubsystemShortName);
	}

} // public class FielddeviceCfgHandler extends TMCWebServicesHandler

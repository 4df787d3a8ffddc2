package com.siemens.lanbeto.ws.helper.handler;

import com.siemens.lanbeto.ws.helper.TMCWebServicesHandler;

/**
 * UTC-Subsystem.<br>
 * GUID wird per <code>TMCWebServicesHandler</code> abgefrühstückt.
 */
public class InfoPointDescrHandler extends TMCWebServicesHandler {
	/**
	 * Statisches Objekttyp Feld (MQ mos auf SingleDimensionObjectsFieldName in TMCWebServicesHandler gesetzt werden).
	 */
	public static final String ObjectType = TMCWebServicesHandler.getObjectType("InfoPoint_Descr");

	/**
	 * Konstruktor<br>
	 * Weitergabe von Objektyp zur Oberklasse.
	 */
	public InfoPointDescrHandler(String strSubsystemShortName) {
		// The ObjectType comes from the fixed string "InfoPoint_Descr", so it does not follow any
		// class rename.
		super(ObjectType, strSubsystemShortName);
	} // ENd public InfoPointDescrHandler(String strSubsystemShortName)
} // ENd public class InfoPointDescrHandler extends TMCWebServicesHandler

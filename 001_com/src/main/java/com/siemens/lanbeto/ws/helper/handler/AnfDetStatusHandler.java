package com.siemens.lanbeto.ws.helper.handler;

import com.siemens.lanbeto.ws.helper.TMCWebServicesHandler;
import com.siemens.lanbeto.ws.utcsubsystem.AnfDetStatus;

/**
 * Temporäre Detektormeldungen.
 * utcSubSystemField: Subsystem-Kurzname.
 */
public class AnfDetStatusHandler extends TMCWebServicesHandler {
	/**
	 * Derived from the full class name of AnfDetStatus, so moving or renaming that class can
	 * change this value.
	 */
	public static final String ObjectType = TMCWebServicesHandler.getObjectType(AnfDetStatus.class.getName());

	/**
	 * Constuctur, which transfers ObjectType and SubsystemName to TMCWebServicesHandler.
	 * (Find out for yourself what the TMCWebServicesHandler does).
	 *
	 */
	public AnfDetStatusHandler(String strSubsystemShortName) {
		// The second argument is a subsystem short name, not a GUID.
		super(ObjectType, strSubsystemShortName);
	} // End public AnfDetStatusHandler(String strSubsystemShortName)

} // End public class AnfDetStatusHandler extends TMCWebServicesHandler

package com.siemens.lanbeto.ws.helper.handler;

import com.siemens.lanbeto.ws.helper.TMCWebServicesHandler;
import com.siemens.lanbeto.ws.utcsubsystem.DetektorSelection;

/**
 * Utc Subsystem.
 */
public class DetectorSelectionHandler extends TMCWebServicesHandler {
	/**
	 * Static object type field MQ must set to SingleDimensionObjectsFieldName in TMCWebServicesHandler.
	 */
	public static final String ObjectType = TMCWebServicesHandler
			.getObjectType(DetektorSelection.class.getName());

	/**
	 * Constuctur, which transfers ObjectType and SubsystemName to TMCWebServicesHandler.
	 * (Find out for yourself what the TMCWebServicesHandler does).
	 */
	public DetectorSelectionHandler(String strSubsystemShortName) {
		// The ObjectType is derived from the full DetektorSelection class name. The argument is a
		// subsystem short name, not a GUID.
		super(ObjectType, strSubsystemShortName);
	}
}

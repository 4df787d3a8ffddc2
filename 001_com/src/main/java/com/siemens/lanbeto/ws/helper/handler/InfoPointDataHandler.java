package com.siemens.lanbeto.ws.helper.handler;

import com.siemens.lanbeto.ws.helper.TMCWebServicesHandler;

/**
 * Utc SubSystem. (GUID is handled by TMCWebServicesHandler).
 */
public class InfoPointDataHandler extends TMCWebServicesHandler {
	/**
	 * static field wichtig for TMCWebServicesHandler for the field
	 * ObjectType. MQ must set to
	 * SingleDimensionObjectsFieldName in TMCWebServicesHandler.
	 */
	public static final String ObjectType = TMCWebServicesHandler
			.getObjectType("InfoPoint_Data");

	/**
	 * constuctor<br>
	 * It transfers okjecttyp to the Family WebServicesHandler<br>
	 * (Find out what it does).
	 */
	public InfoPointDataHandler(String strSubsystemShortName) {
		// The ObjectType is built from the fixed string "InfoPoint_Data" rather than a class name,
		// so it does not follow any class rename.
		super(ObjectType, strSubsystemShortName);
	} // ENd public InfoPointDataHandler(String strSubsystemShortName)

} // ENd public class InfoPointDataHandler extends TMCWebServicesHandler

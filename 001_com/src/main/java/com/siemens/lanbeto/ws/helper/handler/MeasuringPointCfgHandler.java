/*
 * Handler bound to the object type derived from the MeasuringPointCfg class name, computed once at
 * class load and handed to the superclass constructor with the subsystem name.
 */
package com.siemens.lanbeto.ws.helper.handler;

import com.siemens.lanbeto.ws.helper.TMCWebServicesHandler;
import com.siemens.lanbeto.ws.utcsubsystem.MeasuringPointCfg;

public class MeasuringPointCfgHandler extends TMCWebServicesHandler {
  
  public static final String ObjectType = TMCWebServicesHandler.getObjectType(MeasuringPointCfg.class.getName());

  public MeasuringPointCfgHandler(String strSubsystemShortName) {
    super(ObjectType, strSubsystemShortName);
  }

}

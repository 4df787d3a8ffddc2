/*
 * Wraps DiscFreeClient in the app-starter lifecycle: onInit creates it and sets the interval,
 * onStartup starts it, and onShutdown stops it. Errors are rethrown as
 * AppStarterComponentException carrying only the message. onInit must run first because it creates
 * dfc.
 */
package com.siemens.lanbeto.concert.systemstate.discfree;

import com.siemens.lanbeto.concert.framework.properties.DynamicProperties;
import com.siemens.lanbeto.csc.gen.appstarter.AppStarterComponentCfg;
import com.siemens.lanbeto.csc.gen.appstarter.AppStarterComponentException;
import com.siemens.lanbeto.csc.gen.appstarter.OneStepAppstarterComponent;

public class StartDiscFreeClient extends OneStepAppstarterComponent
{
  private DiscFreeClient dfc;

  protected void onInit(AppStarterComponentCfg cfg) throws AppStarterComponentException {
    dfc = new DiscFreeClient();
    DynamicProperties props = DynamicProperties.getDynamicProperties();
    // The property is read in seconds with a default of 600; values below 60 are raised to 60 by
    // the client.
    int cycle = props.getPropertyAsInteger("diskFreeClient.pollCycle", 600);
    dfc.setPollCycleInterval(cycle);
  }

  protected void onShutdown() throws AppStarterComponentException {
    try {
      dfc.stop();
    } catch (Exception ex) {
      throw new AppStarterComponentException(ex.getMessage());
    }
  }

  protected void onStartup() throws AppStarterComponentException {
    try {
      dfc.start();
    } catch (Exception ex) {
      throw new AppStarterComponentException(ex.getMessage());
    }
  }
  
}

/*
 * Startup component that passes the INITLOG4JCFG parameter to the shared LogConfigurator on init,
 * which loads and then watches that configuration, and closes the watcher on shutdown.
 */
package com.siemens.lanbeto.concert.framework.logging;

import com.siemens.lanbeto.csc.gen.appstarter.AppStarterComponentCfg;
import com.siemens.lanbeto.csc.gen.appstarter.OneStepAppstarterComponent;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class InitLog4 extends OneStepAppstarterComponent {
  private static final Logger LOG = LoggerFactory.getLogger(InitLog4.class.getName());
  
  @Override
  protected void onInit(AppStarterComponentCfg cfg) {
    LOG.debug("onInit");
    String initLog4jCfg=cfg.getParam("INITLOG4JCFG");
    // Without the parameter, logging keeps its current configuration and no file is watched.
    if (initLog4jCfg==null) {
      LOG.error("onInit missing INITLOG4JCFG parameter");
      return;
    }
    LogConfigurator.getInstance().initialize(initLog4jCfg);
  }

  @Override
  protected void onShutdown() {
    LOG.debug("onShutdown");
    LogConfigurator.getInstance().shutdown();
  }
}

/*
 * Asks the AppStarter running on this host to shut down remotely. remoteShutdown looks up, through
 * the Jini discovery manager, an AppStarterCtrl service tagged with this host's name and this
 * AppStarter's name, then calls shutdown with the root job. Every failure is only logged.
 */
package com.siemens.lanbeto.csc.gen.appstarter;

import com.siemens.lanbeto.csc.gen.job.RootJob;
import com.siemens.lanbeto.csc.sal.client.JiniServiceAccess;

import java.io.IOException;

import net.jini.core.entry.Entry;
import net.jini.core.lookup.ServiceItem;
import net.jini.core.lookup.ServiceTemplate;
import net.jini.lookup.ServiceDiscoveryManager;

import org.apache.log4j.Logger;

class RemoteShutdownHelper {

  private final static Logger log = Logger.getLogger(RemoteShutdownHelper.class);

  void remoteShutdown() {
    String host = AppStarter.getRealHostname();

    ServiceTemplate stl = new ServiceTemplate(null, new Class[] { AppStarterCtrl.class }, new Entry[] { new AppStarterIdent(
        host, AppStarter.getInstance().getName()) });

    AppStarterCtrl serviceRef = null;
    ServiceDiscoveryManager sdm;
    try {
      sdm = JiniServiceAccess.getInstance().getServiceDiscoveryManager();
      // Blocks for up to 30000 ms waiting for a match and yields null if none appears.
      ServiceItem si = sdm.lookup(stl, null, 30 * 1000L);
      serviceRef = (si == null ? null : (AppStarterCtrl) si.service);

      if (serviceRef != null) {
        serviceRef.shutdown(RootJob.instance());
      } else {
        log.error("Service not found");
      }
    } catch (IOException ex) {
      log.error("Could not create Service Discovery Manager !", ex);
    } catch (Exception ex) {
      log.error("Failed to connect to remote service", ex);
    }
  }
}

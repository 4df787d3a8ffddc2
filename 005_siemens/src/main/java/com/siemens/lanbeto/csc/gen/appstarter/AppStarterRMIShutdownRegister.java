/*
 * Binds and unbinds the AppStarter RMI shutdown service in the registry at the URL that
 * AppStarterRMIShutdown builds from system properties. Registration keeps the exported object in a
 * static field, and unregistering does nothing while that field is still null.
 */
package com.siemens.lanbeto.csc.gen.appstarter;

import java.rmi.Naming;

import org.apache.logging.log4j.Logger;

/**
 * AppStarterRMIShutdownRegister.
 */
public class AppStarterRMIShutdownRegister {

    /**
     * The field is set before the rebind, so a failed bind still leaves it non-null and a later
     * unregister still attempts the unbind.
     */
    static AppStarterRMIShutdown m_AppStarterRMIShutdown = null;

    public static void registerAppStarterRMIShutdown(final Logger log, AppStarter as) {

        final String strUrl = AppStarterRMIShutdown.getRMIUrl();
        try {
            // start our AppStarterRMIShutdown service
            m_AppStarterRMIShutdown = new AppStarterRMIShutdown(as);
            // rebind replaces any object already bound under this name instead of failing.
            Naming.rebind(strUrl, m_AppStarterRMIShutdown);
            log.info("AppStarterRMIShutdownRegister: registering AppStarter RMI Shutdown Service on Url=" + strUrl + " OK!");
        } catch (Exception e) {
            log.info ("AppStarterRMIShutdownRegister: Error registering AppStarter RMI Shutdown Service on Url=" + strUrl + "!!!");
        }
    }

    public static void unRegisterAppStarterRMIShutdown(final Logger log) {

        if (m_AppStarterRMIShutdown == null) {
            return;
        } // no AppStarterRMIShutdown service was registered

        final String strUrl = AppStarterRMIShutdown.getRMIUrl();
        try {
            // stop our AppStarterRMIShutdown service
            Naming.unbind(strUrl);
            log.info("AppStarterRMIShutdownRegister: unregistering AppStarter RMI Shutdown Service on Url=" + strUrl + " OK!");
        } catch (Exception e) {
            log.info("AppStarterRMIShutdownRegister: Error unregistering AppStarter RMI Shutdown Service on Url=" + strUrl + "!!!");
        }
    }
}

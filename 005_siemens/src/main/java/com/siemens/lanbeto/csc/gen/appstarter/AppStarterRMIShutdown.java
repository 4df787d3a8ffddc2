/*
 * Exposes a remote shutdown call for an AppStarter over Java RMI and lets another process invoke
 * it. The server side is an exported remote object whose shutdown method hands the work to a new
 * thread. The client side builds an rmi URL on localhost from two system properties, looks the
 * stub up in the registry and calls shutdown on it. Both sides must see the same port and service
 * name properties, or the lookup finds nothing.
 */
package com.siemens.lanbeto.csc.gen.appstarter;

import java.rmi.Naming;
import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;

import org.apache.log4j.Logger;

/**
 * AppStarterRMIShutdown.
 */
public class AppStarterRMIShutdown extends UnicastRemoteObject implements AppStarterRMIShutdownIF {

    private static final Logger log = Logger.getLogger("AppStarterMsg");
    private final AppStarter m_as;

    static final long serialVersionUID = 1000;
    public static final String APPSTARTER_RMISHUTDOWN_SERVICE_PROPERTY = "AppStarterRMIShutdownService";
    private static final String PARAM_RMI_PORT = "RMIREGISTRY_PORT_SYSTEM";

    /**
     * The super call exports this object on an anonymous port, which is why the constructor can
     * throw RemoteException.
     */
    protected AppStarterRMIShutdown(AppStarter as) throws RemoteException {
        super();
        m_as = as;
    }

    @Override
    public void shutdown() throws RemoteException {
        log.info("RMI Remoteshutdown Request received ...");
        // The remote call returns as soon as the thread is started, without waiting for the
        // shutdown work to finish.
        Thread t = new ShutdownThread();
        t.start();
    }

    /**
     * @return true if port and service are present
     * false if not
     */
    public static boolean isAppStarterRMIShutdownService() {
        // Callers can check this before building a URL, since each getter returns null when its
        // system property is not set.
        return ((getAppStarterRMIShutdownService() != null) && (getAppStarterRMIShutdownPort() != null));
    }

    public static String getAppStarterRMIShutdownService() {
        String strAppStarterRMIShutdownService = null;
        strAppStarterRMIShutdownService = System.getProperty(APPSTARTER_RMISHUTDOWN_SERVICE_PROPERTY);
        return strAppStarterRMIShutdownService;
    }

    public static String getAppStarterRMIShutdownPort() {
        String strRMIShutdownPort = null;
        strRMIShutdownPort = System.getProperty(PARAM_RMI_PORT);
        if (strRMIShutdownPort == null) {
            log.error("Error getting RMI registry from Property=\"RMIREGISTRY_PORT_SYSTEM\"! Check AppStarter Component WebServices TopologyPropertySetter!");
        }
        return strRMIShutdownPort;
    }

    public static String getRMIUrl() {
        new String();
        String strPort = getAppStarterRMIShutdownPort();
        String strWebservice = getAppStarterRMIShutdownService();
        // the shutdown service is always bound in the local RMI registry
        final String strHostname = "localhost";
        return getUrl("rmi", strHostname, strPort, strWebservice, "");
    }

    private static String getUrl(final String strPrefix, final String strHostname,
            final String strPort, final String strWebservice, final String strPostfix) {
        return strPrefix + "://" + strHostname + ":" + strPort + "/" + strWebservice + strPostfix;
    }

    public static boolean remoteShutdown() {
        final String strRMIUrl = getRMIUrl();
        try {
            log.info("Try to shutdown AppStarter with RMI Url=\"" + strRMIUrl + "\"");
            AppStarterRMIShutdownIF myAppStarterRMIShutdown = (AppStarterRMIShutdownIF) Naming.lookup(strRMIUrl);
            myAppStarterRMIShutdown.shutdown();
            log.info("Shutdown AppStarter with RMI Url=\"" + strRMIUrl + "\" OK!");
        } catch (Exception e) {
            log.info("Shutdown AppStarter with RMI Url=\"" + strRMIUrl + "\" failed!");
            return false;
        }
        return true;
    }
}

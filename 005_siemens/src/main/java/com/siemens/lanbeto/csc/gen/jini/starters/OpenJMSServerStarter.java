/*
 * Runs an OpenJMS server inside the current JVM as an app-starter component. onInit reads the
 * policy, directory and XML config paths, each relative to the application root, with defaults.
 * onStartup builds and initialises the server from those paths, and onShutdown removes all
 * services from the ServiceManager singleton.
 */
package com.siemens.lanbeto.csc.gen.jini.starters;

import com.siemens.lanbeto.csc.gen.appstarter.AppStarterComponentCfg;
import com.siemens.lanbeto.csc.gen.appstarter.AppStarterComponentException;
import com.siemens.lanbeto.csc.gen.appstarter.OneStepAppstarterComponent;

import java.io.File;

import org.apache.log4j.Logger;
import org.exolab.core.service.ServiceManager;
import org.exolab.jms.server.JmsServer;

public class OpenJMSServerStarter extends OneStepAppstarterComponent {

    private static final Logger log = Logger.getLogger("AppStarterMsg");

    private static final String PARAM_OPENJMSServer_POLICY = "OPENJMSServer_POLICY";
    private static final String PARAM_OPENJMSServer_DIR = "OPENJMSServer_DIR";
    private static final String PARAM_OPENJMSServer_CONFIG = "OPENJMSServer_CONFIG";

    private int m_TimeToWait = -1;
    private String m_ApplRoot = null;
    private String m_Policy = null;
    private String m_Dir = null;
    private String m_Config = null;

    public OpenJMSServerStarter() {
    }

    @Override
    protected void onInit(AppStarterComponentCfg cfg)
            throws AppStarterComponentException {
        try {
            // The root comes from a system property rather than cfg; all three paths below are
            // resolved against it.
            m_ApplRoot = System.getProperty("application.rootpath", "n:/csc");
            m_Policy = cfg.getParam(PARAM_OPENJMSServer_POLICY, "extern/openJMS/src/etc/openjms.policy");
            m_Dir = cfg.getParam(PARAM_OPENJMSServer_DIR, "extern/openJMS");
            m_Config = cfg.getParam(PARAM_OPENJMSServer_CONFIG, "XML/openJMS.xml");

            // This check fails only if cfg returns null despite the defaults passed in.
            if (m_Policy == null || m_Dir == null || m_Config == null ) {
                throw new AppStarterComponentException("One of the parameters for starting the OPENJMS Server was not initialized: "
                        + "OPENJMSServer Policy=" + m_Policy + ", Dir=" + m_Dir
                        + ", Config=" + m_Config + ")");
            }
        } catch (Exception ex) {
            log.error("Invalid or inconsistent parameter ", ex);
            throw new AppStarterComponentException("Invalid or inconsistent parameter " + ex.getMessage());

        }
    }

    @Override
    protected void onStartup() throws AppStarterComponentException {

        try {
            String openJMSHome = m_ApplRoot + File.separator + m_Dir;
            // These properties are set for the whole JVM and must be set before the JmsServer is
            // constructed, which reads openjms.home and the policy.
            System.setProperty("java.security.policy", m_ApplRoot + File.separator + m_Policy);
            System.setProperty("openjms.home", openJMSHome);

            
            String configpath = m_ApplRoot + File.separator + m_Config;
            JmsServer server = new JmsServer(configpath);
            // Any exception during construction or init is logged with its cause, but the rethrown
            // exception carries only a fixed message.
            server.init();

        } catch (Exception ex) {
        	log.error("Failed to start the OPENJMS Web Server!", ex);
            throw new AppStarterComponentException("Failed to start the OPENJMS Server!");
        }
    }

    @Override
    protected void onShutdown() throws AppStarterComponentException {

        try {
            // Removes every service registered with the ServiceManager singleton, not only those
            // started by this component.
            ServiceManager.instance().removeAll();

        } catch (IllegalThreadStateException ex) {
            throw new AppStarterComponentException("Failed to shutdown Application Web Server!");
        }
    }
}

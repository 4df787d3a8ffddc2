package com.siemens.lanbeto.csc.gen.appstarter.webserver;

import com.siemens.lanbeto.csc.gen.appstarter.AppStarterComponentCfg;
import com.siemens.lanbeto.csc.gen.appstarter.AppStarterComponentException;
import com.siemens.lanbeto.csc.gen.appstarter.OneStepAppstarterComponent;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import org.apache.log4j.Logger;

/** start a simple webserver (ClassServer)
*   <pre>
*   starts a simple webserver which serves all files within a specific domain.
*
*   parameters needed are:
*      dir is a rootdir where to serve files.
*      port denotes the port where to listen
*      trees (true|false) enable webserver to serve all dirs beneath (with true ), default is
*         false (it doesn't serve files from subdirs)
*   </pre>
*
*/
public class WebServerComponent extends OneStepAppstarterComponent {
    public WebServerComponent() {
    }

    public static final String DIR = "dir";
    public static final String PORT = "port";
    public static final String TREES = "trees";
    public static final String TIMEOUT = "timeout";
    public static final String HOSTNAME = "HOST_NAME";

    /**
    *  init the component from the config (including start parameters.
    *
    */
    protected void onInit(AppStarterComponentCfg cfg) throws AppStarterComponentException {
        String dir = cfg.getParam(DIR, "");
        // Number of one-second probe attempts in onStartup, so 30 allows about 30 seconds.
        String stimeout=cfg.getParam(TIMEOUT, "30");
        try {
             timeout=Integer.parseInt(stimeout);
        }
        catch (NumberFormatException e) {
            log.error("Timeout expected", e);
            throw new AppStarterComponentException("invalid timeout "+stimeout);
        }
        this.host = cfg.getParam(HOSTNAME, "localhost");
        // Port defaults to 8085 only when the parameter is absent.
        String sport=cfg.getParam(PORT, null);
        if (sport==null) {
            port=8085;
            log.info("using default port="+port);
        }
        else {
            try {
                // decode also accepts hex and octal, e.g. "0x1F95" gives 8085 and "010" gives 8.
                port=Integer.decode(sport).intValue();
            }
            catch (NumberFormatException e) {
                log.error("Portnumber expected", e);
                throw new AppStarterComponentException("invalid Portnumber "+cfg.getParam(PORT)+" --> "+sport);
            }
        }
        // Only the exact lowercase string "true" enables serving subdirectories.
        boolean trees = cfg.getParam(TREES, "false").equals("true");

        log.info("creating webserver with "+DIR+"="+dir+" "+PORT+"="+port+" "+TREES+"="+trees);
        try  {
            // The server is created during init, so a port or dir problem already fails onInit.
            m_server = new ClassServer(port, dir, trees, true);
        }
        catch(IOException ioe)  {
            log.error("creating webserver with "+DIR+"="+dir+" "+PORT+"="+port+" "+TREES+"="+trees, ioe);
            throw new AppStarterComponentException("can't create http server"+ioe);
        }
    }


    /** launch the component
    */
    protected void onStartup() throws AppStarterComponentException {
        if (m_server != null) {
            m_server.start();

            // Check for server availability: Try to read a status file
            String surl="http://"+host+":"+port+"/appStarterTest.txt";
            int retry=0;
            // A timeout of zero or less skips probing and fails at once.
            while (retry < timeout) {
                mylog.debug("Webserver startup check "+retry+" on url="+surl);
                try {
                    URL url=new URL(surl);
                    InputStream is=url.openStream();
                    is.close();
                    mylog.debug("Webserver startup check succeeded.");
                    return;

                } catch (Exception e) {
                    // ignore
                    log.debug(e);
                }
                try {
                    Thread.currentThread();
                    // An interrupt during the pause is swallowed and counts as a normal retry.
                    Thread.sleep(1000);
                }
                catch (Exception e) {
                    // ignore
                }
                retry++;
            }
            mylog.error("Webserver startup check failed.");
            throw new AppStarterComponentException("Web Server startup timeout.");
        }
        else {
            throw new AppStarterComponentException("Web Server cannot be started");
        }
    }


    /** stop the component
    */
    protected void onShutdown() throws AppStarterComponentException {
        // Nothing to stop when onInit did not create the server.
        if (m_server != null)
            m_server.shutdown();
    }


//////////////////////////////////////////////
////////// private declarations
//////////////////////////////////////////////

    /** simple webserver implementation */
    ClassServer m_server = null;
    private String host;
    private int port;
    private int timeout = 30;

    private static final Logger log = Logger.getLogger("AppStarterMsg");
    private static final Logger mylog = Logger.getLogger(WebServerComponent.class);

}

/*
 * Runs as an app-starter component that, on startup, reads this VM's subsystems from the topology,
 * builds one TMCWebServicesServer per subsystem by reflection and, when an RMI registry exists,
 * binds one remote object per webservice name. Two hashtables share the lookup state: subsystem
 * shortname to server, and webservice name to subsystem shortname. The lookup methods and
 * addProtocolListener read these tables. The host must call onInit before onStartup, because
 * onStartup passes the stored configuration to each server. onShutdown stops the servers, unbinds
 * the RMI names, hides the GUI MBean and removes the exit-blocking security manager.
 */
package com.siemens.lanbeto.ws;

import com.siemens.lanbeto.csc.gen.appstarter.AppStarter;
import com.siemens.lanbeto.csc.gen.appstarter.AppStarterComponentCfg;
import com.siemens.lanbeto.csc.gen.appstarter.AppStarterComponentException;
import com.siemens.lanbeto.csc.gen.appstarter.OneStepAppstarterComponent;
import com.siemens.lanbeto.ws.helper.InstanceLogger;
import com.siemens.lanbeto.ws.helper.TMCWebServicesServer;
import com.siemens.lanbeto.ws.helper.TMCWebServicesServerListener;
import com.siemens.lanbeto.ws.helper.TMCWebServicesServerListenerIF;
import com.siemens.lanbeto.ws.helper.topology.TopologyFactory;
import com.siemens.lanbeto.ws.helper.topology.TopologyIF;
import com.siemens.lanbeto.ws.rmi.TMCWebServicesRMIServer;

import java.lang.reflect.Constructor;
import java.rmi.registry.Registry;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.management.MBeanServer;
import javax.management.MBeanServerFactory;
import javax.management.ObjectName;

public class WSManager extends OneStepAppstarterComponent
{

    /**
     * Static so the nested ExitCatchingSecurityManager can log through the same logger.
     */
    private static final InstanceLogger logWSManager = InstanceLogger.getLogger(WSManager.class.getName());

    /**
     * Set by the constructor, so getInstance returns null until a WSManager has been built, and
     * afterwards returns the most recently built one.
     */
    private static WSManager sm_WSManager = null;

    /**
     * Taken when the object is constructed, not when onStartup runs.
     */
    private static Calendar sm_lastStart = null;

    /**
     * Subsystem shortname to its TMCWebServicesServer; filled only by startup and then walked by
     * onStartup and onShutdown.
     */
    private Hashtable m_hashTMCWebServicesServer = new Hashtable();

    /**
     * Webservice name to subsystem shortname; if two subsystems report the same webservice name,
     * the later one overwrites the earlier, so name lookups reach only the last.
     */
    private Hashtable m_hashWebserviceName = new Hashtable();

    /**
     * Stays null until onInit runs; onStartup hands it to every server's onInit.
     */
    private AppStarterComponentCfg m_AppStarterComponentCfg = null;

    /**
     * Null when the topology has no subsystems for this VM.
     */
    private String m_Subsystems[];

    /**
     * A single instance, installed again each time disableSystemExit sets it.
     */
    private ExitCatchingSecurityManager m_ExitCatchingSecurityManager = new ExitCatchingSecurityManager();

    /**
     * Holds only names whose rebind succeeded; onShutdown unbinds exactly these keys.
     */
    Hashtable m_hashWebserviceNameToTMCWebServicesRMIServer = new Hashtable();

    /**
     * When null, startup binds nothing and onShutdown unbinds nothing.
     */
    Registry m_Registry = null;

    /**
     * Assigned before registration is tried, so onShutdown still hides it even when registration
     * failed.
     */
    WSGuiMBeanIF m_WSGuiMBean = null;

    /**
     * Overrides only checkExit; every other permission check keeps the default SecurityManager
     * behaviour.
     */
    class ExitCatchingSecurityManager extends SecurityManager
    {

        public void checkExit(int status)
        {

            logWSManager.error("ExitCatchingSecurityManager: Someone trys System.exit()! Disabled!");
            // The exception surfaces in the caller of System.exit, so the VM keeps running instead
            // of terminating.
            throw new SecurityException();
        } //checkExit

    } //class ExitCatchingSecurityManager

    public static WSManager getInstance()
    {

        return sm_WSManager;
    } //getInstance

    public static Calendar getLastStart()
    {

        return sm_lastStart;
    } //getLastStart

    public WSManager()
    {

        sm_WSManager = this;
        sm_lastStart = Calendar.getInstance();
    } //WSManager

    private void startup()
    {

        // Installed before any server object is created, so servers built below already run with
        // exit blocking when WS_SYSTEMEXIT is set.
        disableSystemExit();
        String strVMId = null;
        strVMId = TopologyFactory.getTopology().getMyVMId();
        AppStarter.getInstance();
        if (strVMId == null) {
            // Cannot get my VMId
            String strErrorMessage = "Error while getting VMId! No AppStarter VMId and no System Property WS_VMID found";
            logWSManager.error(strErrorMessage);
            if (WSConfig.getInstance().isGuiEnabled()) {
                // The dialog runs on its own thread and does not block; the exception below is
                // still thrown right away.
                OptionPaneThread myOptionPaneThread = new OptionPaneThread(strErrorMessage);
                myOptionPaneThread.start();
            }
            else {
                System.err.println(strErrorMessage);
            }
            throw new IllegalArgumentException(strErrorMessage);
        }
        TopologyIF myTopology = TopologyFactory.getTopology();
        ws myWS = ws.getInstance();
        if (myWS == null) {
            String strMessage = "!!! No WebService WS Instance found !!!";
            logWSManager.error(strMessage);
            throw new IllegalArgumentException(strMessage);
        }
        // A missing registry only produces a warning; startup goes on and skips all RMI binding.
        m_Registry = myWS.getRMIRegistry();
        if (m_Registry == null) {
            String strMessage = "!!! No RMI Registry found !!!";
            // TODO, halt on no RMI Registry?
            logWSManager.warn(strMessage);
        }
        m_Subsystems = myTopology.getLocalSubsystemsForVM(strVMId);
        // Unlike a missing VM id, this case throws nothing; the tables stay empty, so onStartup
        // starts no servers and onShutdown stops none.
        if (m_Subsystems == null) {
            String strMessage = "!!! No Subsystems found for this Host (Host=" + myTopology.getLocalHostname() + " VMId="
                    + strVMId + ")\n" + "in Topology \"" + myTopology.getTopologyFilename() + "\"!!!";
            logWSManager.error(strMessage);
            if (WSConfig.getInstance().isGuiEnabled()) {
                OptionPaneThread myOptionPaneThread = new OptionPaneThread(strMessage);
                myOptionPaneThread.start();
            }
            else {
                System.err.println(strMessage);
            }
        }
        else {
            for (int i = 0; i < m_Subsystems.length; i++) {
                logWSManager.startlog("Found Subsystem[" + i + "]=" + m_Subsystems[i]);
                String strServerClassname = myTopology.getServerClassname(m_Subsystems[i]);
                String strWebserviceName = myTopology.getWebserviceParam(m_Subsystems[i]).getWebservicename();
                try {
                    // The named class must have a public constructor taking one String (the
                    // subsystem shortname) and must be a TMCWebServicesServer; otherwise the
                    // reflective call or the cast fails and the generic catch below wraps the
                    // error.
                    Class MyTMCWebServicesServerClass = Class.forName(strServerClassname);
                    Class formparas[] = new Class[1]; // 1 parameter
                    formparas[0] = String.class;
                    Constructor cons = MyTMCWebServicesServerClass.getConstructor(formparas);
                    Object actargs[] = { m_Subsystems[i] };
                    TMCWebServicesServer myTMCWebServicesServer = (TMCWebServicesServer) cons.newInstance(actargs);
                    logWSManager.startlog("Adding WebService for Subsystem[" + i + "]=" + m_Subsystems[i]
                            + " ServerClassname=" + strServerClassname);
                    // Entries are stored before the RMI bind, so a failed bind leaves this
                    // subsystem in both tables while the exception aborts startup.
                    m_hashTMCWebServicesServer.put(m_Subsystems[i], myTMCWebServicesServer);
                    m_hashWebserviceName.put(strWebserviceName, m_Subsystems[i]);
                    if (m_Registry != null) {
                        /*
                         * 
                         *  create Remoteobject
                         
                         */
                        try {
                            TMCWebServicesRMIServer myTMCWebServicesRMIServer = new TMCWebServicesRMIServer(strWebserviceName,
                                    m_Subsystems[i]);
                            logWSManager.startlog("Binding RMI Remoteobject RMIName=\"" + strWebserviceName
                                    + "\" for Subsystem[" + i + "]=" + m_Subsystems[i] + "...");
                            // rebind replaces any object already bound under this name instead of
                            // failing on a duplicate.
                            m_Registry.rebind(strWebserviceName, myTMCWebServicesRMIServer);
                            m_hashWebserviceNameToTMCWebServicesRMIServer.put(strWebserviceName,
                                    myTMCWebServicesRMIServer);
                            logWSManager.startlog("Binding RMI Remoteobject OK!");
                        }
                        catch (Exception e) {
                            String strMessage = "Cannot create or bind Remoteobject class="
                                    + TMCWebServicesRMIServer.class.toString() + " RMIName=\"" + strWebserviceName
                                    + "\" for Subsystem[" + i + "]=" + m_Subsystems[i];
                            logWSManager.error(strMessage);
                            logWSManager.error(e.toString());
                            // Thrown as IllegalArgumentException so that the catch just below
                            // rethrows it unchanged rather than wrapping it a second time.
                            throw new IllegalArgumentException(strMessage);
                        }
                    }

                }
                catch (IllegalArgumentException ex) {
                    // Keeps messages that were already built, from the RMI branch, from being
                    // rewrapped as a class-creation error.
                    throw ex;
                }
                catch (Exception ex) {
                    // Covers ClassNotFound, NoSuchMethod, InvocationTarget and ClassCast failures;
                    // for example, with subsystems A and B, when B's class cannot be loaded, A
                    // stays registered and bound, and startup stops at B.
                    String strMessage = "Cannot create Class for strServerClassname=" + strServerClassname
                            + "(Subsystem=" + m_Subsystems[i] + " Exception=" + ex.toString() + ")";
                    logWSManager.error(strMessage, ex);
                    IllegalArgumentException myIllegalArgumentException = new IllegalArgumentException(strMessage);
                    myIllegalArgumentException.initCause(ex);
                    throw myIllegalArgumentException;
                }
            }
        }
    } //startup

    public String[] getSubsystems()
    {

        return m_Subsystems;
    } //getSubsystems

    public TMCWebServicesServer getTMCWebServicesServerForSubsystem(String strSubsystemShortname)
    {

        // Guard needed because Hashtable rejects null keys with a NullPointerException.
        if (strSubsystemShortname == null) {
            return null;
        }
        return (TMCWebServicesServer) m_hashTMCWebServicesServer
                .get(strSubsystemShortname);
    } //getTMCWebServicesServerForSubsystem

    public TMCWebServicesServer getTMCWebServicesServerForWebservice(String strWebserviceName)
    {

        // The name must be non-null, because Hashtable rejects null keys; an unknown name is
        // logged and yields null.
        String strSubsystemShortname = (String) m_hashWebserviceName.get(strWebserviceName);
        if (strSubsystemShortname == null) {
            logWSManager.error("Cannot find Subsystem for WebserviceName=" + strWebserviceName);
            return null;
        }
        return (TMCWebServicesServer) m_hashTMCWebServicesServer
                .get(strSubsystemShortname);
    } //getTMCWebServicesServerForWebservice

    /**
     * Adds a TMCWebServicesServerListenerIF ProtocolListener to the
     * TMCWebServicesServer of the given subsystem.
     *
     */
    public void addProtocolListener(String strSubsystemShortname, String strObjectType,
            TMCWebServicesServerListenerIF listener)
    {

        TMCWebServicesServer myTMCWebServicesServer = (TMCWebServicesServer) m_hashTMCWebServicesServer
                .get(strSubsystemShortname);
        // An unknown subsystem is only logged, so the listener is silently not attached.
        if (myTMCWebServicesServer == null) {
            logWSManager.error("addProtocolListener(): Cannot find TMCWebServicesServer for Subsystem="
                    + strSubsystemShortname);
        }
        else {
            myTMCWebServicesServer.addProtocolListener(strObjectType, listener);
        }
    } //addProtocolListener

    // TODO Check if anybody needs this?
    public void removePutListener(String strSubsystemShortname, String strObjectType,
            TMCWebServicesServerListener listener)
    {

        ((TMCWebServicesServer) m_hashTMCWebServicesServer.get(strSubsystemShortname)).removeProtocolListener(
                strObjectType, listener);
    } //removePutListener

    public void onInit(AppStarterComponentCfg cfg) throws AppStarterComponentException
    {

        logWSManager.startlog("onInit");
        // Only stored here; the servers receive it later in onStartup.
        m_AppStarterComponentCfg = cfg;
    } //onInit

    /*(non-Javadoc)
     * @see com.siemens.lanbeto.csc.gen.appstarter.OneStepAppstarterComponent#onStartup()
     */
    public void onStartup() throws AppStarterComponentException
    {

        logWSManager.startlog("onStartup start");
        // Any IllegalArgumentException from startup leaves onStartup at this point, so no server
        // gets onInit or onStartup.
        startup();
        // First pass: every server runs onInit before any server runs onStartup in the second
        // pass. Hashtable key order is unspecified, so the order among servers is not fixed.
        Enumeration eHashTMCWebServicesServer = m_hashTMCWebServicesServer.keys();
        while (eHashTMCWebServicesServer.hasMoreElements()) {
            String strSubsystemShortname = (String) eHashTMCWebServicesServer.nextElement();
            TMCWebServicesServer myTMCWebServicesServer = (TMCWebServicesServer) m_hashTMCWebServicesServer
                    .get(strSubsystemShortname);
            logWSManager.startlog("Calling onInit() for Subsystem: " + strSubsystemShortname);
            myTMCWebServicesServer.onInit(m_AppStarterComponentCfg);
        }
        Enumeration eHashTMCWebServicesServer1 = m_hashTMCWebServicesServer.keys();
        while (eHashTMCWebServicesServer1.hasMoreElements()) {
            String strSubsystemShortname = (String) eHashTMCWebServicesServer1.nextElement();
            TMCWebServicesServer myTMCWebServicesServer = (TMCWebServicesServer) m_hashTMCWebServicesServer
                    .get(strSubsystemShortname);
            // Version info is generated for each server right before that server starts.
            myTMCWebServicesServer.generateVersionInfo();
            logWSManager.startlog("Calling onStartup() for Subsystem: " + strSubsystemShortname);
            myTMCWebServicesServer.onStartup();
        }
        // register the WSGuiMBean
        try {
            // Creation and registration errors are caught as Throwable and only logged, so a
            // failing MBean never aborts the component startup.
            m_WSGuiMBean = new WSGuiMBean();
            MBeanServer myMBeanServer = findMBeanServer();
            if (myMBeanServer != null) {
                // The fixed ObjectName allows a single registration per MBean server; a second
                // register call would fail and land in the catch below.
                myMBeanServer.registerMBean(m_WSGuiMBean, new ObjectName("WS:name=WSGuiMBean"));
                logWSManager.always("Register of WSGuiMBean OK!");
            }
            else {
                logWSManager.always("No MBeanServer found, register of WSGuiMBean failed!");
            }
        }
        catch (Throwable e) {
            logWSManager.error("Could not register WSGuiMBean!!", e);
        }
        logWSManager.startlog("onStartup finished");
    } //onStartup

    public void onShutdown() throws AppStarterComponentException
    {

        logWSManager.startlog("onShutdown ...");
        // Servers are shut down before their RMI names are removed from the registry.
        Enumeration eHashTMCWebServicesServer = m_hashTMCWebServicesServer.keys();
        while (eHashTMCWebServicesServer.hasMoreElements()) {
            String strSubsystemShortname = (String) eHashTMCWebServicesServer.nextElement();
            TMCWebServicesServer myTMCWebServicesServer = (TMCWebServicesServer) m_hashTMCWebServicesServer
                    .get(strSubsystemShortname);
            myTMCWebServicesServer.onShutdown();
        }
        if (m_Registry != null) {
            Enumeration eKeysRMIServer = m_hashWebserviceNameToTMCWebServicesRMIServer.keys();
            while (eKeysRMIServer.hasMoreElements()) {
                String strWebserviceName = (String) eKeysRMIServer.nextElement();
                logWSManager.startlog("Unbinding RMI Remoteobject RMIName=\"" + strWebserviceName);
                try {
                    // A failed unbind is logged at startlog level only, and the loop moves on to
                    // the next name.
                    m_Registry.unbind(strWebserviceName);
                    logWSManager.startlog("Unbinding RMI Remoteobject RMIName=\"" + strWebserviceName + " OK!");
                }
                catch (Exception ex) {
                    logWSManager.startlog("Error unbinding RMI Remoteobject RMIName=\"" + strWebserviceName);
                }
            }
        }
        if (m_WSGuiMBean != null) {
            m_WSGuiMBean.hide();
        }
        // Done last, so exit blocking stays in force while the servers shut down.
        enableSystemExit();
        logWSManager.startlog("onShutdown finished!");
    } //onShutdown

    public void enableSystemExit()
    {

        logWSManager.startlog("System.exit() enabled");
        try {
            // Clears whatever security manager is installed, even if disableSystemExit never
            // installed this one.
            System.setSecurityManager(null);
        }
        catch (Exception ex) {
            throw new IllegalArgumentException("Cannot remove SecurityManager! Policy problem?");
        }
    } //enableSystemExit

    public void disableSystemExit()
    {

        // Any non-empty value turns blocking on, whatever its content.
        String strWSSystemExitProperty = System.getProperty("WS_SYSTEMEXIT");
        if ((strWSSystemExitProperty != null) && (strWSSystemExitProperty.length() > 0)) {
            logWSManager.startlog("System.exit() disabled by Property=WS_SYSTEMEXIT");
            try {
                System.setSecurityManager(m_ExitCatchingSecurityManager);
            }
            catch (Exception ex) {
                throw new IllegalArgumentException("Cannot Set SecurityManager! Policy problem?");
            }
        }
        else {
            logWSManager.startlog("System.exit() remains enabled Property=WS_SYSTEMEXIT not set!");
        }
    } //disableSystemExit

    /**
     * Caches a found server across all instances; a failed lookup stores nothing, so the next call
     * searches again.
     */
    static MBeanServer sm_mbeanServer = null;

    MBeanServer findMBeanServer()
    {

        if (sm_mbeanServer == null) {
            try {
                // A null agent id makes the factory return every MBean server registered in this
                // JVM.
                ArrayList mBeanServers = MBeanServerFactory.findMBeanServer(null);
                if (mBeanServers == null || mBeanServers.isEmpty()) {
                    logWSManager.error("no MBean server found");
                }
                else {
                    // Only the first server in the list is considered; a non-MBeanServer first
                    // entry leaves the cache null.
                    if (mBeanServers.get(0) instanceof MBeanServer) {
                        logWSManager.debug("MBean server found");
                        sm_mbeanServer = (MBeanServer) mBeanServers.get(0);
                    }
                }
            }
            catch (Exception e) {
                logWSManager.error("no MBean server found", e);
            }
        }
        return sm_mbeanServer;
    } //findMBeanServer
} //class WSManager

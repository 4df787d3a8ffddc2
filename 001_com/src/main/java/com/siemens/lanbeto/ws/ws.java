/*
 * Runs as a startup component that takes this VM's SOAP and RMI ports from a topology, attaches to
 * or creates an RMI registry, and then brings up an embedded Apache Axis SOAP server. onInit logs
 * every system property and version data and stores the component config. onStartup resolves the
 * VM id and its ports; only when a SOAP port is found does it go through create, start and deploy,
 * in that order. The deployment adds the OCIT-I descriptor when a local subsystem has that type or
 * a test property is set. The constructor publishes the newest instance for getInstance, and
 * onShutdown stops the server and two helper services, logging any failure without rethrowing it.
 */
package com.siemens.lanbeto.ws;

import com.siemens.lanbeto.csc.gen.appstarter.AppStarterComponentCfg;
import com.siemens.lanbeto.csc.gen.appstarter.AppStarterComponentException;
import com.siemens.lanbeto.csc.gen.appstarter.OneStepAppstarterComponent;
import com.siemens.lanbeto.deltabuffer.ObjectType;
import com.siemens.lanbeto.helper.version.VersionLogger;
import com.siemens.lanbeto.ws.helper.InstanceLogger;
import com.siemens.lanbeto.ws.helper.topology.TopologyFactory;
import com.siemens.lanbeto.ws.helper.topology.TopologyIF;
import com.siemens.lanbeto.ws.ringbuffer.WSRingBuffer;
import com.siemens.lanbeto.ws.utcsubsystem.SubsystemType;
import com.siemens.lanbeto.ws.util.ser.WSDDDeploymentController;

import java.io.File;
import java.net.BindException;
import java.net.ServerSocket;
import java.rmi.RemoteException;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.util.Enumeration;
import java.util.Properties;

import javax.xml.namespace.QName;

import org.apache.axis.AxisFault;
import org.apache.axis.AxisProperties;
import org.apache.axis.client.AdminClient;
import org.apache.axis.configuration.FileProvider;
import org.apache.axis.deployment.wsdd.WSDDDeployment;
import org.apache.axis.deployment.wsdd.WSDDService;
import org.apache.axis.deployment.wsdd.WSDDTypeMapping;
import org.apache.axis.server.AxisServer;
import org.apache.axis.transport.http.SimpleAxisServer;
import org.apache.axis.utils.Messages;
import org.apache.axis.utils.Options;

/*
 *  ws is the Appstarter Subsystem for  Webservices
 *
 */

public class ws
                extends OneStepAppstarterComponent
{
    /**
     * One static logger, shared by every instance and by the static helpers.
     */
    private final static InstanceLogger logWS = InstanceLogger.getLogger(ws.class.getName());

    /**
     * Filled by onInit through setAppStarterComponentCfg; null before that.
     */
    private AppStarterComponentCfg m_AppStarterComponentCfg=null;

    
    // VM Property Names
    public final static String WS_SYSTEMEXIT="WS_SYSTEMEXIT";
    /**
     * Name of the system property that isForceSoap reads.
     */
    public final static String WS_FORCESOAP="WS_FORCESOAP";
    
    /**
     * Registry that getOrCreateRmiRegistry located or created; stays null when there is no RMI
     * port or when creating the registry fails.
     */
    private Registry m_RMIRegistry=null;
    /**
     * Set by createSimpleAxisServer and null until then, which is why onShutdown checks it before
     * calling stop.
     */
    private SimpleAxisServer m_SimpleAxisServer;    
    
    /**
     * True only when the property equals "true" with case ignored: -DWS_FORCESOAP=TRUE gives true,
     * while "yes", an empty value or no property at all gives false.
     */
    public static boolean isForceSoap()
    {
        String strWSForceSoapProperty = System.getProperty(WS_FORCESOAP);
        
        if ((strWSForceSoapProperty!=null)
            && (strWSForceSoapProperty.length()>0)
            && (strWSForceSoapProperty.compareToIgnoreCase("true")==0))
        {
            return true;
        }
        else
        {
            return false;
        }        
    }

        
    
    private Registry m_RegistryCreated=null;
    
    
    /**
     * Holds the most recently constructed instance; each new ws replaces it.
     */
    private static ws sm_this = null;
    
    public ws()
    {
        sm_this=this;
    }
    
    /**
     * Returns null until a ws has been constructed.
     */
    public static ws getInstance()
    {
        return sm_this;
    }
    
  
    
    
    /**
     * Logs all system properties and version data, then keeps the config. Nothing else in this
     * class runs here.
     */
    public void onInit(AppStarterComponentCfg cfg)
        throws AppStarterComponentException
    {
        logWS.startlog("onInit");
        
        Properties systemProperties=System.getProperties();
        Enumeration<Object> eProperties=systemProperties.keys();
        while (eProperties.hasMoreElements())
        {
            // The cast assumes every property key is a String; a non-String key would throw
            // ClassCastException and abort onInit.
            String strKey=(String)eProperties.nextElement();
            String strValue=systemProperties.getProperty(strKey);
            logWS.always("SystemProperties: "+strKey+"="+strValue);
        }   
        
        // log Version data
        VersionLogger.log("webservices",logWS);
                
        setAppStarterComponentCfg(cfg);
    }
    
    
    /**
     * Missing ports are reported but do not fail startup. A missing SOAP port skips the Axis
     * server entirely, and a missing RMI port skips the registry.
     */
    public void onStartup() throws AppStarterComponentException
    {
        logWS.startlog("onStartup");
        TopologyIF myTopology=null;
        try
        { 
            // A topology failure is rethrown as an unchecked IllegalArgumentException with the
            // original exception as its cause, not as AppStarterComponentException.
            myTopology=TopologyFactory.getTopology();
        } 
        catch (Exception ex)
        {
            IllegalArgumentException myIllegalArgumentException=new IllegalArgumentException();
            myIllegalArgumentException.initCause(ex);
            throw myIllegalArgumentException;
        }
        
        
        // Stays false unless a local subsystem of this VM has type OCIT_I; it decides whether the
        // OCIT-I services get deployed.
        boolean initOcitI = false;
        
        // get Port from Topology
        String m_strVMId=TopologyFactory.getTopology().getMyVMId();        
        logWS.startlog("Found VMId="+m_strVMId);
 
        Integer iSoapPort=null;
        // A null VM id leaves iSoapPort null and nRMIPort at -1, so neither the registry nor the
        // SOAP server is started.
        if (m_strVMId!=null)
        {
            iSoapPort=myTopology.getSoapPortForVM(m_strVMId);
        }
       
        if (iSoapPort==null)
        {
            // With the GUI enabled the message is shown by a separate OptionPaneThread, so startup
            // is not blocked waiting for the dialog; otherwise it goes to stderr.
            String strMessage="!!! No Soap Port found for this Host (Host="+myTopology.getLocalHostname()+" VMId="+m_strVMId+")\n"
                +"in Topology \""+myTopology.getTopologyFilename()+"\"!!!";
            logWS.error(strMessage);
            if (WSConfig.getInstance().isGuiEnabled())
            {
                OptionPaneThread myOptionPaneThread=new OptionPaneThread(strMessage);
                myOptionPaneThread.start();
            }
            else
            {
                System.err.println(strMessage);
            }            
        }
        else
        {
            logWS.startlog("Found SoapPort="+iSoapPort.intValue());
        }
        
        
        // The code treats -1 as "no RMI port configured for this VM".
        int nRMIPort=-1;
        if (m_strVMId!=null)
        {
            nRMIPort=myTopology.getRMIPortForVM(m_strVMId);
        }        
        if (nRMIPort==-1) 
        {
            String strMessage="!!! No RMI Port found for this Host (Host="+myTopology.getLocalHostname()+" VMId="+m_strVMId+")\n"
                +"in Topology \""+myTopology.getTopologyFilename()+"\"!!!";
            logWS.warn(strMessage);
            // a missing RMI port shows no dialog, only the log and the console
            if (!WSConfig.getInstance().isGuiEnabled())
            {
                System.err.println(strMessage);
            }      
        }
        else
        {
            logWS.startlog("Found RMIPort="+nRMIPort);
        }
        
        
        // The boolean result is ignored; a failure is logged and, with the GUI enabled, shown in a
        // dialog inside getOrCreateRmiRegistry.
        if (nRMIPort!=-1) 
        {
            // create RMI Registry at demanded port                
            getOrCreateRmiRegistry(nRMIPort);
        }
        if (iSoapPort != null) {
	        String[] subsystemNames = myTopology.getLocalSubsystemsForVM(m_strVMId);
	        for (int iSub=0; iSub<subsystemNames.length; iSub++) {
	        	// Each iteration overwrites initOcitI, so the break is what keeps a true result
	        	// once an OCIT-I subsystem is found.
	        	initOcitI = myTopology.isSubsystemFromType(subsystemNames[iSub], 
	    				SubsystemType.OCIT_I);
	        	// stop at the first local subsystem of type OCIT-I
	        	if (initOcitI)
	        		break;
	        }
	        long startTime = System.currentTimeMillis();
	        // Start and deploy run only when the socket was bound and the server was set up. The
	        // result of startSimpleAxisServer is ignored, so deployment is attempted even if the
	        // start failed.
	        if (createSimpleAxisServer(iSoapPort))
	        {
	            // try to start SimpleAxisServer  
	            startSimpleAxisServer();
	            long durationCreatingAndStartingAxisServer = System.currentTimeMillis();
	            String strMessage="Time for Creating and Starting Axis Server: "+
	            	(durationCreatingAndStartingAxisServer-startTime)+" ms";
	            logWS.startlog(strMessage);
	            
	            // AdminClient sends the descriptors over SOAP to this port, so the server has to
	            // be started first or the deployment cannot reach it.
	            deploySimpleAxisServer(iSoapPort, initOcitI);
	            long durationDeploymentAxisServer = System.currentTimeMillis();
	            strMessage="Time for Deployment Axis Server: "+
	            	(durationDeploymentAxisServer-durationCreatingAndStartingAxisServer)+" ms";
	            logWS.startlog(strMessage);
	        }
        }
    }    

    /**
     * Reusing an existing registry lets another process or component on the same port keep its
     * bindings; a new registry is created only when none answers. Returns false only when creation
     * also fails.
     */
    protected final boolean getOrCreateRmiRegistry(int rmiRegistryPort)
    {
        Registry rmiRegistry;
        String errorDetail = null;
        try
        {
            // getRegistry only builds a stub and does not contact the port. The list() call below
            // is the first remote call, so a missing registry shows up there as RemoteException.
            rmiRegistry = LocateRegistry.getRegistry(rmiRegistryPort);
            logWS.info("Found RmiRegistry at Port=" + rmiRegistryPort);
            for (String name: rmiRegistry.list())
            {
                logWS.info("  bound: " + name);
            }
            
            // keep RmiRegistry
            setRMIRegistry(rmiRegistry);
            logWS.info("Use RmiRegistry at Port=" + rmiRegistryPort);
            return true;
        }
        catch (RemoteException e)
        {
            errorDetail = "No Registry found at port: "+rmiRegistryPort + e;
            logWS.info(errorDetail);
            // we need to  create new RMI Registry
        }
        catch (Exception e)
        {
            errorDetail = "Error accessing registry at port: "+rmiRegistryPort + ",  " + e;
            logWS.info(errorDetail);
            // we need to  create new RMI Registry
        }

        try
        {
            // createRegistry exports the registry inside this VM. If another process already holds
            // the port, it fails with a RemoteException and RMI stays disabled.
            rmiRegistry = LocateRegistry.createRegistry(rmiRegistryPort);

            // keep RmiRegistry
            setRMIRegistry(rmiRegistry);
            logWS.info("Created RmiRegistry at port: "+rmiRegistryPort);
            return true;
        }
        catch (RemoteException e)
        {
        	errorDetail = "Failed to create RmiRegistry at port: "+rmiRegistryPort + ",  " + e;                
            logWS.info(errorDetail);
            // RMI is then disabled for this VM. The error is always logged, and with the GUI
            // enabled it is also shown in a dialog thread.
            String error = "!! Communication Type RMI disabled: "+errorDetail+" !!";
    		if (WSConfig.getInstance().isGuiEnabled()) {
    			OptionPaneThread myOptionPaneThread=new OptionPaneThread(error);
    			myOptionPaneThread.start();
            }
            logWS.error(error);
            return false;                        
        }        
    }

    /**
     * Builds a session-less SimpleAxisServer bound to the SOAP port with a fresh configuration.
     * Returns false if the port cannot be bound or the setup throws.
     */
    protected boolean createSimpleAxisServer(Integer iSoapPort)
    {
        // get Name of Configfile        
        String SERVER_CONFIG_FILE = "server-config.wsdd"; // default as in Axis        
        // The file name comes from the Axis property axis.ServerConfigFile, defaulting to
        // server-config.wsdd, and is resolved against the working directory.
        String serverConfigFile = AxisProperties.getProperty("axis.ServerConfigFile", SERVER_CONFIG_FILE);   
        
        //check if old Config File exist already
        File configFile = new File(serverConfigFile);
        // Deleting a writable leftover file makes the server start without services saved by an
        // earlier run. A read-only file is kept, and the result of delete is not checked.
        if (configFile.exists() && configFile.canWrite()) {
            logWS.startlog("Deleted old AxisServer Config File: \""+serverConfigFile+"\"");
            configFile.delete();
        }
        
        // SimpleAxisServer without sessions
        setSimpleAxisServer(new SimpleAxisServer()
            {
                // Returning false turns off session handling in this server.
                protected boolean isSessionUsed()
                {
                    return false;
                }
            });
        
        // manually create the ServerSocket --- up to 5 attempts in case the port is still bound
        ServerSocket ss=null;
		// Up to five binding attempts with 3 s between them: attempts 0 to 3 sleep after a
		// BindException, so the code waits about 12 s in total before the fifth failure gives up.
		for (int i=0; i < 5; i++)
		{
			try
			{
			    ss = new ServerSocket(iSoapPort.intValue());
			} 
			catch (BindException be)
			{
		        logWS.error(Messages.getMessage("exception00"), be);					
			    // On the last attempt (i == 4) no retry is left; the failure is reported and the
			    // method returns false, leaving the server object created but without a socket.
			    if (i < 4)
                {
    				try
    				{
    					Thread.sleep(3000); // retry in 3 seconds
    				} 
    				catch (Exception e)
    				{
    					// ignored, retry anyway
    				}
    				continue;
                }
                else
                {
                    String strErrorMessage=Messages.getMessage("unableToStartServer00", 
                        Integer.toString(iSoapPort.intValue()));
                    logWS.error(strErrorMessage);
                    String strErrorMessage1="!!!!!!!!!!!! Could not Start Soap Server on PORT " + 
                        Integer.toString(iSoapPort.intValue())+" Soap Server runs already ????? !!!!!!";
                    logWS.error(strErrorMessage1);
                    if (WSConfig.getInstance().isGuiEnabled())
                    {
                        OptionPaneThread myOptionPaneThread=new OptionPaneThread(strErrorMessage1);
                        myOptionPaneThread.start();                        
                    }
                    else
                    {
                        System.err.println(strErrorMessage);
                    }                        
                    return false;                    
                }
			} 
			catch (Exception ex)
			{
		        // Any other exception, such as a port outside 0 to 65535, fails at once without
		        // retrying.
		        String strErrorMessage="Error! Exception = "+ex.toString();
		        logWS.error(strErrorMessage);
				return false;
			}
			// Reached only after a successful bind, ending the retry loop.
			break;
		}
           
        try
        {
			// The server uses this pre-bound socket and does not open its own port.
			getSimpleAxisServer().setServerSocket(ss);
           
            // perform initial cleanup / setup, configuration is not saved
            AxisServer myAxisServer = getSimpleAxisServer().getAxisServer();
            myAxisServer.cleanup();
            // Saving is switched off before saveConfiguration, so with the usual Axis engine
            // behaviour the services deployed later live only in memory.
            myAxisServer.setShouldSaveConfig(false);
            myAxisServer.saveConfiguration();
            
            return true;
      
        } 
        catch (Exception e)
        {
            logWS.error(Messages.getMessage("exception00"),e);
            return false;  
        }        
    }
    
    
    /**
     * Reached only after createSimpleAxisServer succeeded, so the socket is already bound.
     * Exceptions are logged and turned into false.
     */
    protected boolean startSimpleAxisServer()
    {
        //try to start SimpleAxisServer
        //if we reach this point we have a Server Socket so no Error should occur 
        try
        {
            getSimpleAxisServer().start();  
            
            return true;
        }
        catch(Exception e)
        {
            logWS.error(Messages.getMessage("exception00"),e);
            return false;
        }        
    }    
     
    
    /**
     * Each of the three steps runs separately, and the last two catch their own exceptions, so a
     * failing garbage collector stop still lets the ring buffer shut down. The RMI registry is
     * left as it is.
     */
    public void onShutdown()
        throws AppStarterComponentException
    {
        logWS.startlog("onShutdown ...");

        // stop  SimpleAxisServer
        if (getSimpleAxisServer()!=null)
        {
            getSimpleAxisServer().stop();         	
        }
        
        // nothing to do
        if (getRegistryCreated()!=null)
        {
        }
        
        try
        {
            // Failure here is logged at startlog level only and never reaches the caller.
            ObjectType.stopGarbageCollector();
            logWS.startlog("garbageCollector stop OK!");
        }
        catch (Exception e)
        {
            logWS.startlog("garbageCollector stop failed!");
        }        
        
        try
        {
            WSRingBuffer.getInstance().onShutdown();
        }
        catch (Exception e)
        {
            logWS.startlog("WSRingBuffer stop failed!");
        }        
        
        logWS.startlog("onShutdown finished!");
    }
    
    
    
    public Registry getRMIRegistry()
    {
        return m_RMIRegistry;
    }
    
    
    /**
     * Logs each type mapping of every deployed service at debug level as localPart=namespace. The
     * cast assumes the server's configuration is a FileProvider.
     */
    @SuppressWarnings("unchecked")
	private void printTypeMappings()
    {
        FileProvider fileProvider=(FileProvider)getSimpleAxisServer().getMyConfig();
        WSDDDeployment deploy = fileProvider.getDeployment();
        WSDDService[] services = deploy.getServices();
                    
        StringBuffer logMessage=new StringBuffer();
        for (int index=0; index<services.length; index++)
        {
            WSDDService service=services[index];
            for (Enumeration e = service.getTypeMappings().elements(); e.hasMoreElements();)
            {
                WSDDTypeMapping typeMapping = (WSDDTypeMapping)e.nextElement();                
                QName qname=typeMapping.getQName();
                
                // The single StringBuffer is cleared and reused for each mapping.
                logMessage.delete(0, logMessage.length());
                logMessage.append("TypeMapping found:");
                logMessage.append(qname.getLocalPart());
                logMessage.append("=");
                logMessage.append(qname.getNamespaceURI());                
                logWS.debug(logMessage.toString());
             }                        
        }        
        
    }
    
    
    
    /**
     * Delegates with initOcitI false, so the OCIT-I descriptor is deployed here only when
     * TEST_FORCEOCITDEPLOYMENT is set.
     */
    protected boolean DeploySimpleAxisServer(Integer iSoapPort)
    {
    	return deploySimpleAxisServer(iSoapPort, false);
    }
    @SuppressWarnings("deprecation")
	private boolean deploySimpleAxisServer(Integer iSoapPort, boolean initOcitI)
    {
    	boolean fresult=true;  
        try
        {  
            // admin client options: target port
            String[] args = {"-p", iSoapPort.toString()};            
            // The -p option points the admin client at the SOAP port just bound.
            Options options=new Options(args);
    
            // instantiate admin client
            AdminClient admin=new AdminClient();
            String result;
           
            logWS.startlog("Start Deployment with AdminClient() Part1 (server-config.wsdd)");
            
            // Get preconfigured Deployment Description (serverconfig.wsdd)
            String strDeploy1="/com/siemens/lanbeto/ws/protokollmgr/server-config.wsdd";                
            // Part 1 is read from the classpath, so it ships with the application rather than with
            // the working directory.
            result=admin.process(options, this.getClass().getResourceAsStream(strDeploy1)); 
            logWS.startlog("------ Deployment Part 1 finished! Start Part2 (deploy.wsdd) ---------------");
            // process Deployment
            long startTime = System.currentTimeMillis();
            // Each process call's result text is appended, so the final log shows the outcome of
            // every part.
            result=result+admin.process(options, WSDDDeploymentController.getInstance().getDeploymentAsStream());
            
            //Workaround to enable OCIT-I Deployment also on non-OCIT-I Controllers
            Boolean bTestForceOcitIDeployment=false;
            // Any non-empty value forces the OCIT-I deployment, so even
            // -DTEST_FORCEOCITDEPLOYMENT=false turns it on.
            String strTestForceOcitIDeployment = System.getProperty("TEST_FORCEOCITDEPLOYMENT");
            if (strTestForceOcitIDeployment!=null 
            	&& strTestForceOcitIDeployment.length()>0)
            {
            	bTestForceOcitIDeployment = true;
            	logWS.info("OcitIDeployment enabled by System Property");
            }
            
            if(initOcitI||bTestForceOcitIDeployment)
            {                
                logWS.startlog("------ Deployment Part 2 append service Ocit-I ---------------");                    
                result=result+admin.process(options, this.getClass().getResourceAsStream("/com/siemens/lanbeto/ws/ocitmgr/deploy.wsdd"));
            }
            // The mapping count is always computed, but each single mapping is logged only when
            // the test property forced OCIT-I deployment.
            logWS.startlog("------ Deployment Part 2 finished! Time (ms)="+(System.currentTimeMillis()-startTime)
                +"     Found typeMappings="+printTypeMappings(bTestForceOcitIDeployment.booleanValue()));

            if (result != null)
            {
                logWS.startlog("Results of deployment 1+2: " + result);
            }
        }        
        catch (AxisFault ae)      // Handle Axis Specific Exceptions
        {                        
            // dumpToString includes the fault details, which are more than getMessage gives for a
            // SOAP fault.
            logWS.error(Messages.getMessage("exception00")+" "+ae.dumpToString());            

            //  fall out gracefully
            fresult=false;
        }
        catch (Exception e)
        {
            logWS.error(Messages.getMessage("exception00")+" "+e.getMessage());       

            //  fall out gracefully
            fresult=false;
        }
        
        return fresult;
    }    
    
    
    /**
     * Counts the type mappings across all deployed services and optionally logs each one; for
     * example, two services with 3 and 4 mappings return 7. It reads the server field directly, so
     * it must run after createSimpleAxisServer.
     */
    private int printTypeMappings(boolean logEnable)
    {
    	int typeMappingCounter = 0;
        FileProvider fileProvider=(FileProvider)m_SimpleAxisServer.getMyConfig();
        WSDDDeployment deploy = fileProvider.getDeployment();
        WSDDService[] services = deploy.getServices();
                    
        StringBuffer logMessage=new StringBuffer();
        for (int index=0; index<services.length; index++)
        {
            WSDDService service=services[index];
            for (Enumeration<?> e = service.getTypeMappings().elements(); e.hasMoreElements();)
            {
                WSDDTypeMapping typeMapping = (WSDDTypeMapping)e.nextElement();                
                QName qname=typeMapping.getQName();
                
                if (logEnable)
                {
	                logMessage.delete(0, logMessage.length());
	                logMessage.append("TypeMapping found:");
	                logMessage.append(qname.getLocalPart());
	                logMessage.append("=");
	                logMessage.append(qname.getNamespaceURI());            
	                logWS.startlog(logMessage.toString());
                }      
                // Counted whether or not logging is enabled.
                typeMappingCounter++;
             }                        
        }        
        return typeMappingCounter;
    }
    private SimpleAxisServer getSimpleAxisServer()
    {
        return m_SimpleAxisServer;
    }

    private void setSimpleAxisServer(SimpleAxisServer simpleAxisServer)
    {
        m_SimpleAxisServer = simpleAxisServer;
    }

    private void setRMIRegistry(Registry registry)
    {
        m_RMIRegistry = registry;
    }

    private AppStarterComponentCfg getAppStarterComponentCfg()
    {
        return m_AppStarterComponentCfg;
    }

    private void setAppStarterComponentCfg(AppStarterComponentCfg appStarterComponentCfg)
    {
        m_AppStarterComponentCfg = appStarterComponentCfg;
    }

    private Registry getRegistryCreated()
    {
        return m_RegistryCreated;
    }

    private void setRegistryCreated(Registry registryCreated)
    {
        m_RegistryCreated = registryCreated;
    }
}

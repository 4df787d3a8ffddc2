/*
 * Launches a Jini lookup service (reggie) in a separate JVM as one AppStarter component and
 * confirms that it is reachable. onInit reads parameters from the component config and from system
 * properties, opens the two log files and writes a start configuration and a service configuration
 * under the reggie data directory. onStartup can wipe the persistence directory, runs the service
 * starter jar with the start configuration, then polls the service access layer about once a
 * second until a registrar on this host shows up. Once it does, the registrar's unicast discovery
 * port may be changed and a join locator added through its admin interfaces. onShutdown destroys
 * the child process. Fields set in onInit are read by all later calls, so onInit must run first.
 */
package com.siemens.lanbeto.csc.gen.jini.starters;

import com.siemens.lanbeto.csc.gen.appstarter.AppStarter;
import com.siemens.lanbeto.csc.gen.appstarter.AppStarterComponentCfg;
import com.siemens.lanbeto.csc.gen.appstarter.AppStarterComponentException;
import com.siemens.lanbeto.csc.gen.appstarter.OneStepAppstarterComponent;
import com.siemens.lanbeto.csc.gen.appstarter.PumpStreamHandler;
import com.siemens.lanbeto.csc.gen.constants.PathInfo;
import com.siemens.lanbeto.csc.sal.client.ServiceAccess;
import com.siemens.lanbeto.csc.sal.client.ServiceAccessFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.net.MalformedURLException;
import java.rmi.RemoteException;

import net.jini.admin.Administrable;
import net.jini.admin.JoinAdmin;
import net.jini.core.discovery.LookupLocator;
import net.jini.core.lookup.ServiceID;
import net.jini.core.lookup.ServiceRegistrar;
import net.jini.discovery.DiscoveryManagement;
import net.jini.lookup.DiscoveryAdmin;
import net.jini.lookup.ServiceDiscoveryManager;

import org.apache.log4j.Logger;

/**
 * The lifecycle runs through the base class hooks onInit, onStartup and onShutdown, and the
 * instance fields carry state from one hook to the next.
 */
public class ReggieStarter extends OneStepAppstarterComponent {

	/**
	 * Some constants
	 */
	private final static String REGGIE_NAME        =  "reggie";
	/**
	 * Config key for the jar passed after -jar on the command line; it has no default and is not
	 * among the parameters checked in onInit.
	 */
	private final static String SERVICE_START_JAR = "SERVICE_START_JAR";
    private final static Logger log  = Logger.getLogger(ReggieStarter.class.getName());   
                
    /**
     * Config key for the number of startup polls; each failed poll ends with a one-second pause,
     * so the value is roughly a limit in seconds.
     */
    public final static String TIMEOUT              = "timeout";
	
    /**
     * Parameter definitions
     */
    private final static String  PARAM_REGGIE_TOOL = "START_TOOL";
    private final static String  PARAM_REGGIE_JAR  = "REGGIE_JAR";
    private final static String  PARAM_REGGIE_DOWNLOAD_JAR  = "REGGIE_DOWNLOAD_JAR";    
    private final static String  PARAM_JSK_DOWNLOAD_JAR  = "JSK_DOWNLOAD_JAR";    
    /**
     * This key and START_TOOL are read as system properties, while the other keys are read from
     * the component config.
     */
    private final static String  PARAM_REGGIE_POLICY = "java.security.policy";

    /**
     * When positive, the running registrar's unicast discovery port is changed to this value
     * through DiscoveryAdmin after startup.
     */
    private final static String	REGGIE_UCD_PORT		= "REGGIE_UCD_PORT";
    private final static String	REGGIE_JOIN_LOCATOR	= "REGGIE_JOIN_LOCATOR";
    
    private final static String  PARAM_REGGIE_START  = "REGGIE_START_CONFIG";
    private final static String  PARAM_REGGIE_CONFIG  = "REGGIE_CONFIG";
        
    /**
     * The value is written verbatim into the service config as both objPort and
     * initialUnicastDiscoveryPort.
     */
    private final static String  PARAM_REGGIE_PORT="REGGIE_SERVER_PORT";

    
    /**
     * instance variables
     */
    private String     m_ApplRoot     = null;
    /**
     * Executable placed first on the command line built by executeReggieStartupVM.
     */
    private String	   m_ToolName     = null;    
    private String     m_JarFileName  = null;
    private String	   m_DownloadJar  = null;    
    private String     m_JSKDownloadJar  = null;
    private String     m_Policy       = null;
    private String     m_Log          = null;
    /**
     * Lies under the log directory rather than the data directory; it is written as
     * persistenceDirectory and is the tree deletePersistenceFiles removes.
     */
    private String 	   persDir        = null;
    private String  m_Group 		  = null;	
    private String     m_CodeBase     = null;
    private String 	   m_Config       = null;         // e.g. "jeri-reggie.config"        
    private String 	   m_StartConfig  = null;
    private String     m_StartJar     = null;
    private String         m_Port         = "0";         // reggie server port, 0 = automatically assigned
    /**
     * Set by executeReggieStartupVM and destroyed in onShutdown.
     */
    private Process        m_Process      = null;
    /**
     * Created in onInit with the two log file streams; the process streams are attached only at
     * startup.
     */
    private PumpStreamHandler m_Pump      = null;
    
    /**
     * Zero leaves the registrar's discovery port as it is.
     */
    private int        m_ReggieUcdPort   = 0;
    private String    m_ReggieJoinLocator = null;
    private int        m_timeout    = 30;
    
    /**
     * Compared with equals("true"), so only that exact lowercase text triggers deletion.
     */
    private String	m_Delete_Jini_Log = null;
    /* path of the reggie service data, data/reggie/ */
    private String reggieDataPath;
    /**
     * Constructor
     */
    public ReggieStarter()
    {
        super();
    }

    @Override
    protected void onInit(AppStarterComponentCfg cfg)
        throws AppStarterComponentException
    {

    	// Every exception in this block, including a non-numeric REGGIE_UCD_PORT or an I/O error
    	// while writing the configs, is logged and rethrown with its message only.
    	try {
			 // Get mandatory parameters
 
			String stimeout = cfg.getParam(TIMEOUT, "30");
 
			try {
    		  // A value such as "30s" fails here and aborts initialisation.
    		  m_timeout = Integer.parseInt(stimeout);
			} catch (NumberFormatException e) {
    		  log.error("Timeout expected", e);
    		  throw new AppStarterComponentException("invalid timeout " + stimeout);
			 }
 		
			// The default root feeds the reggie classpath and the logging config path used at
			// launch.
			m_ApplRoot      = System.getProperty("application.rootpath","n:/csc");
	        // Ends with a separator, so file names are appended directly.
	        reggieDataPath = PathInfo.data.getPath().toString()+File.separator+"reggie"+File.separator;
			m_ToolName      = System.getProperty(PARAM_REGGIE_TOOL,null);
			m_JarFileName   = cfg.getParam(PARAM_REGGIE_JAR,null);
			m_DownloadJar	= cfg.getParam(PARAM_REGGIE_DOWNLOAD_JAR,null);
			m_Policy        = System.getProperty(PARAM_REGGIE_POLICY,null);
			
			// compute final complete log-pathname
	        m_Log = PathInfo.log.getPath().toString()+File.separator+"reggie";	                	        
	        // persistence directory
	        persDir  = m_Log+File.separator+"pers"+File.separator;
			m_JSKDownloadJar	= cfg.getParam(PARAM_JSK_DOWNLOAD_JAR,"jsk-dl.jar");

			// build classpath codebase string
			String urlPrefix="http://"+System.getProperty("HOST_NAME","localhost")+":"+
					System.getProperty("JINI_WEBSERVER_PORT","8081")+"/";	        
		
	        m_CodeBase = urlPrefix + m_DownloadJar + " " + urlPrefix + m_JSKDownloadJar;

			// Defaults to an empty string, so the null test below never rejects the group.
			m_Group     = System.getProperty("JINI_GROUP","");
			
			m_ReggieUcdPort = Integer.parseInt(cfg.getParam(REGGIE_UCD_PORT,"0"));
			// No default; when set, the locator is written into the service config and is also
			// ensured through JoinAdmin once the registrar is found.
			m_ReggieJoinLocator = cfg.getParam(REGGIE_JOIN_LOCATOR);
			 			
			m_Config = cfg.getParam(PARAM_REGGIE_CONFIG,"jeri-reggie.config");
			m_StartConfig = cfg.getParam(PARAM_REGGIE_START,"start-persistent-reggie.config");
			m_StartJar   = cfg.getParam(SERVICE_START_JAR);
			
			m_Port = cfg.getParam(PARAM_REGGIE_PORT,"0");
			
			m_Delete_Jini_Log = cfg.getParam("DELETE_JINI_LOG", "false");
			
			// Runs before any directory or file is created, so a missing parameter leaves no log
			// files behind.
			if ((m_ToolName == null) || (m_JarFileName==null) ||
                            (m_DownloadJar==null) ||
				(m_Policy == null) || (m_Log == null) ||
                (m_Group==null)) {
	        	  throw new AppStarterComponentException("One of the parameters for starting Jini Web Server was not initialized: " +
	                		"JiniWebServerStarter (ToolName="+m_ToolName+", JarFileName="+m_JarFileName+
				", DownloadJar="+m_DownloadJar+
	                        ", Policy File="+m_Policy+", Log="+m_Log+", Group="+m_Group+")");	        	  
	        }
			
			String	errorLog = m_Log+File.separator+"ReggieErrorLog.txt";
			String	outputLog= m_Log+File.separator+"ReggieLog.txt";		
			File logPath = new File(m_Log);
			// The directory must exist before the FileOutputStreams below are opened.
			logPath.mkdirs();
			// FileOutputStream truncates both log files on every initialisation.
			m_Pump = new PumpStreamHandler(new FileOutputStream(outputLog),new FileOutputStream(errorLog));
            // The config files are written during init, so the command started in onStartup finds
            // them.
            createReggieConfigFiles();
		} catch (Exception ex) {
			log.error("Invalid or inconsistent parameter ", ex);
			  throw new AppStarterComponentException("Invalid or inconsistent parameter "+ex.getMessage());
		}
                
    }
    
    /**
     * Writes the reggie start config file and the reggie service config file
     * which are used to start reggie via the service starter
     *
     * @throws IOException
     */
    private void createReggieConfigFiles() throws IOException {
       File path = new File(reggieDataPath);
       // The result of mkdirs is not checked; if the directory is missing, the FileWriter below
       // throws.
       path.mkdirs();
       
       // The service config path is handed to the service as its argument, and the start config
       // path is handed to the starter jar.
       String strConfig =  reggieDataPath + m_Config;
       String strStartConfig =  reggieDataPath + m_StartConfig;
         
       log.info("about to write reggie config to: " + strStartConfig);
       File startConfig = new File(strStartConfig);
       // Overwrites any existing file on each initialisation.
       FileWriter foutStart = new FileWriter(startConfig);               

       foutStart.write("/* Configuration file for starting the nonactivatable-persistent Reggie */" +
           	System.getProperty("line.separator"));
       foutStart.write("import com.sun.jini.start.NonActivatableServiceDescriptor;"+
           	System.getProperty("line.separator"));
       foutStart.write("import com.sun.jini.start.ServiceDescriptor;"+
           	System.getProperty("line.separator"));
       foutStart.write("com.sun.jini.start {"+
           	System.getProperty("line.separator"));
       foutStart.write("private static codebase = \"" + m_CodeBase + "\";"+
           	System.getProperty("line.separator"));
       // Backslashes are turned into slashes because a backslash inside a config string literal
       // starts an escape; "c:\pol\all.policy" becomes "c:/pol/all.policy".
       foutStart.write("private static policy = \"" + m_Policy.replace('\\','/') + "\";"+
           	System.getProperty("line.separator"));
       String classpath = m_ApplRoot + "/" + m_JarFileName;
       foutStart.write("private static classpath = \"" + classpath.replace('\\','/') +  "\";"+
           	System.getProperty("line.separator"));
       foutStart.write("private static config = \"" + strConfig.replace('\\','/') + "\";"+
           	System.getProperty("line.separator"));
       // The descriptor starts PersistentRegistrarImpl with the service config as its only
       // argument, so that path must match the file written below.
       foutStart.write("static serviceDescriptors = new ServiceDescriptor[] {new NonActivatableServiceDescriptor(codebase, policy, classpath, \"com.sun.jini.reggie.PersistentRegistrarImpl\", new String[] { config })};" +
           	System.getProperty("line.separator"));
       foutStart.write("}"+
           	System.getProperty("line.separator"));
       foutStart.flush();
       foutStart.close();
       log.info("wrote reggie start config to: " + strStartConfig);
       
       log.info("about to write reggie config to: " + strConfig);
       File config = new File(strConfig);
       FileWriter fout = new FileWriter(config);               

       // The second file holds the com.sun.jini.reggie entries the service itself reads.
       fout.write("/* Configuration file for starting the reggie service based on JERI */" +
        	System.getProperty("line.separator"));
       fout.write("import net.jini.id.UuidFactory;"+
        	System.getProperty("line.separator"));
       fout.write("import net.jini.jeri.BasicILFactory;"+
        	System.getProperty("line.separator"));
       fout.write("import net.jini.jeri.BasicJeriExporter;"+
        	System.getProperty("line.separator"));
       fout.write("import net.jini.jeri.tcp.TcpServerEndpoint;"+
        	System.getProperty("line.separator"));
       fout.write("import net.jini.core.discovery.LookupLocator;"+
        	System.getProperty("line.separator"));
       fout.write(System.getProperty("line.separator"));
       fout.write("com.sun.jini.reggie {"+
        	System.getProperty("line.separator"));
       fout.write("private invocationLayerFactory = new BasicILFactory();"+
        	System.getProperty("line.separator"));
       // m_Port would be 0, in case some port is automatically assigned
       fout.write("private objPort = "+ m_Port +";" + System.getProperty("line.separator"));
       // UuidFactory.generate() runs whenever the config is evaluated, so the object id is not
       // fixed in the file.
       fout.write("private objId = UuidFactory.generate();" +
        	System.getProperty("line.separator"));
       // The host name is fixed when the file is written, and the exporter listens on objPort.
       fout.write("serverExporter = new BasicJeriExporter(TcpServerEndpoint.getInstance(\"" +AppStarter.getRealHostname() +"\", objPort), invocationLayerFactory, false, true, objId);" +
        	System.getProperty("line.separator")); 
       fout.write("persistenceDirectory = new String(\"" +
       		persDir.replace('\\','/')+"\");" +
       		System.getProperty("line.separator"));
       
       // Only one member group is written, inserted unescaped between quotes.
       fout.write("initialMemberGroups = new String[] {\"" + 
    		m_Group + "\"};"+
       		System.getProperty("line.separator"));
       // REGGIE_SERVER_PORT=4160 gives both objPort = 4160 and initialUnicastDiscoveryPort = 4160.
       fout.write("initialUnicastDiscoveryPort = " + m_Port + ";" +
      		System.getProperty("line.separator"));       
       // The locator carries the host name that check4LocalReggie compares with the AppStarter's own.
       fout.write("unicastDiscoveryHost = \"" + AppStarter.getRealHostname() + "\";" +
      		System.getProperty("line.separator"));
       
       if (m_ReggieJoinLocator!=null) {
   		fout.write("initialLookupLocators = new LookupLocator[] {new LookupLocator(\"");
   		fout.write(m_ReggieJoinLocator);
   		fout.write("\")};"+	System.getProperty("line.separator"));
       }
		
       // The closing brace is written without a trailing line separator.
       fout.write("}");
       fout.flush();
       fout.close(); 
       log.info("wrote reggie config to: " + strConfig);
    }
     
    
    @Override
    protected void onStartup()
       throws AppStarterComponentException
    {
         // start Reggie via the Service starter
         if (m_Delete_Jini_Log.equals("true")) {
        	  // Deleting before the launch means the new process does not find the state stored by
        	  // an earlier run.
        	  deletePersistenceFiles();
         }
    	
    	// Throws if the process cannot be started, so polling never begins in that case.
    	executeReggieStartupVM();
    	/*
         * Wait for the Reggie Service startup:
         * It is necessary that the service is started to be able to
         * execute a reggie lookup
         */
        
        if( check4LocalReggie(m_timeout) )
        	return;
        
        log.error("Reggie startup check failed."); 
		throw new AppStarterComponentException("Reggie startup timeout.") ;
    }

    /**
     * @param reggieTimeout Timeout in sec. until it is returned
     * @return true: found else false
     * @throws AppStarterComponentException
     */
	private boolean check4LocalReggie(int reggieTimeout)
			throws AppStarterComponentException 
    {
        // Counts attempts rather than measuring time; a timeout of 0 or less skips the loop,
        // returns false and makes onStartup fail at once.
        for (int retry=0; retry < reggieTimeout; retry++)
        {   
        	log.debug("Reggie startup check "+retry);
            /*
             * ask service access for available registrars
             */
           try {
        	   // Fetched anew on every attempt; a null result is logged and retried after the
        	   // pause.
        	   ServiceAccess sal = ServiceAccessFactory.getServiceAccess();
        	   if( sal == null )
        	   {
        		   log.warn("sal == null!");
        	   }
        	   else
        	   {
        		   ServiceDiscoveryManager sdm = sal.getServiceDiscoveryManager();
        		   DiscoveryManagement dmSal = sdm.getDiscoveryManager();           
        		   // An empty or null array only leads to another attempt.
        		   ServiceRegistrar[] regs = dmSal.getRegistrars();
 
        		   if( regs == null || regs.length <= 0 )
        		   {
        			   log.warn("no registrars via sal");
        		   }
        		   else
        		   {
        			   log.debug(String.format("successfully got %d registrars",regs.length));

        			   // Exceptions raised while examining a single registrar are caught inside
        			   // checkSetReggieUcdPort, which then moves on to the next registrar.
        			   boolean found =checkSetReggieUcdPort(regs);
        			   if( found )
        			   {
        				   log.info("Jini Reggie Service successfully started!");
        				   return true;
        			   }
        		   }
        	   }
           } catch (IOException e) {
				// ignore and report as debug
				log.debug(e,e);
			}
		   try {
			// The pause also follows the last failed attempt; an interrupt only cuts the pause
			// short and polling continues.
			Thread.currentThread().sleep(1000);
		} catch (InterruptedException e) {
			
		}
        }
		return false;
	}	

    /**
     * we can only check for a known hostname
     * 
     * because the LookupLocator is available, it would be possible
     * to check for gethostaddress real inetaddress if it has become local
     * 
     * @param reg
     * @return true if the own reggie was found
     * @throws AppStarterComponentException
     * @throws RemoteException 
     */
    private boolean checkSetReggieUcdPort(ServiceRegistrar[] reg)
    		throws AppStarterComponentException, RemoteException
    {
    	 // Returns true at the first registrar that passes the host check and whose port and
    	 // locator adjustments finish without an exception.
    	 for( int i=0; i < reg.length; ++i )
    	 {
    		 try {
    			String[] groups = reg[i].getGroups(); 
    			ServiceID ser = reg[i].getServiceID();
    			String serID = ser.toString(); 

    			log.info(String.format("reggie infos groups, serviceID: %s , %s",groups,serID));
   		   
    			log.info("reggie["+i+"] getLocator()=" + reg[i].getLocator() +
   			          " admin:" + (reg[i] instanceof Administrable) );
    		   
    			LookupLocator loc = reg[i].getLocator();
    		   
            	// check if it is our host, check if appstarterHostname is part of the jini host or vice versa
    			String appstarterHostname = AppStarter.getRealHostname().toLowerCase();
    			String jiniHostname = loc.getHost().toLowerCase();
    			// Case-insensitive substring test in both directions: "node1.lan" and "node1"
    			// match, and an empty locator host matches any name because indexOf("") is 0.
    			int first = appstarterHostname.indexOf(jiniHostname);
    			int sec = jiniHostname.indexOf(appstarterHostname);
    			if (first >= 0 || sec >= 0) {
    				log.info(String.format("found own reggie by hostname check appstarter: %s jini: %s",
    						AppStarter.getRealHostname() , loc.getHost()));
    			} else {
    				String appStarterHostname = AppStarter.getRealHostname();
    				String jiniHost = loc.getHost();
    				log.debug(String.format("checkSetReggieUcdPort() " +
    						"appStarterHostname %s not equals local own , jiniHost %s" , 
    						appStarterHostname, jiniHost));
    				// Registrars on other hosts are skipped.
    				continue;
    			}
    		
    			if( m_ReggieUcdPort > 0 && loc.getPort() != m_ReggieUcdPort )
    			{
        		   // Assumes the registrar is Administrable and that its admin is a
        		   // DiscoveryAdmin; a ClassCastException lands in the catch at the end and the
        		   // next registrar is tried.
        		   Object admin = ((Administrable)reg[i]).getAdmin();
       		       log.debug("admin="+admin+
   		        		   " isJoinAdmin="+(admin instanceof JoinAdmin)+
   		        		   " isDiscoveryAdmin="+(admin instanceof DiscoveryAdmin));
    		           DiscoveryAdmin da = (DiscoveryAdmin) admin;
       		   
        		   log.debug("setting ReggieUnicastDiscoveryPort("+m_ReggieUcdPort+")");
        		   try {
						// A failure here is only logged; the locator read below decides the
						// outcome.
						da.setUnicastPort(m_ReggieUcdPort);
					} catch (IOException e) {
		           		log.warn("setting UnicastPort, caught:",e);					
					}
        		   // The locator is read again to verify the new port; a mismatch throws, and the
        		   // per-registrar catch turns that into a warning and moves on.
        		   loc = reg[i].getLocator();
        		   log.info("getLocator()=" + loc);
        		   if( loc.getPort() != m_ReggieUcdPort )
        		   {
        			   throw new AppStarterComponentException("Failed to " +
        			   		"set Jini Reggie's UnicastDiscoveryPort to " + 
        			   m_ReggieUcdPort);
        		   }
    			}
    			
    			// set join-locator
       			if( m_ReggieJoinLocator != null )
    			{
    	    		   // Assumes the admin object also implements JoinAdmin.
    	    		   Object admin = ((Administrable)reg[i]).getAdmin();
    	    		   checkJoinLocator((JoinAdmin)admin , m_ReggieJoinLocator);
    			}
    			
    		    return true;
    		} catch (Exception e) {
    			log.warn("checkSetReggieUcdPort() caught " +
    					"protecting iteration of reggies with object "+reg[i],e);
    		}
    	 }
    	 log.warn("no local reggie found !");
    	 // False makes check4LocalReggie pause and poll again.
    	 return false;
    }

	/**
	 * check if mentioned lookup locator is already present
	 * otherwise
	 * add LookupLocator
	 * 
	 * @param ja
	 * @param joinLocator
	 * @throws RemoteException
	 * @throws AppStarterComponentException
	 */
	static void checkJoinLocator(JoinAdmin ja, String joinLocator) 
	    throws RemoteException, AppStarterComponentException {
        try {
			// Parsed first, so malformed text is rejected before any remote call and is reported
			// as AppStarterComponentException with the parse error as cause.
			LookupLocator cll = new LookupLocator(joinLocator);
    	    LookupLocator[] lls = ja.getLookupLocators();
			if( lls != null ) {
				for(int i=0;i<lls.length;++i) {
					log.info("  joinLocators:"+lls[i]);
				}
				for(int i=0;i<lls.length;++i) {
					// Uses LookupLocator.equals, so a locator already present is not added a
					// second time.
					if( lls[i].equals(cll) ) {
						log.info("LookupLocator already present:"+cll.toString());
						return; // don't add again
					}
				}
			}
			// Adds just this one locator to those the admin already holds.
			ja.addLookupLocators(new LookupLocator[] { cll } );
			log.info("added LookupLocator:"+cll.toString());
		} catch (MalformedURLException e) {
			AppStarterComponentException ae = new AppStarterComponentException(
		            "invalid JoinLocatorSyntax");
			ae.initCause(e);
			throw ae;
		}
	}


    private void executeReggieStartupVM()
        throws AppStarterComponentException
    {
        // Runtime.exec(String) splits the command on whitespace, so the tool, policy, root, start
        // jar and data path must not contain spaces.
        StringBuffer buffer = new StringBuffer();
               
        buffer.append(m_ToolName);
                
        // An empty value for java.security.manager installs the default security manager; the
        // trailing space separates it from the next option.
        buffer.append(" -Djava.security.manager= ");
        buffer.append("-Djava.security.policy=");
        buffer.append(m_Policy);
        buffer.append(" -Djava.util.logging.config.file=");
        buffer.append(m_ApplRoot);
        buffer.append("/cfg/logging/reggie_logging.properties");
        // No -Djava.util.logging.manager=com.sun.jini.logging.LogManager: on Java 17 that manager fails in
        // its own initialization and the lookup service VM ends at once.
        buffer.append(" -jar ");
        // The finished command looks like "T -Djava.security.manager= -Djava.security.policy=P
        // -Djava.util.logging.config.file=R/cfg/logging/reggie_logging.properties -jar S
        // D/start-persistent-reggie.config".
        buffer.append(m_StartJar);
        buffer.append(" ");
        buffer.append(reggieDataPath);
        buffer.append(m_StartConfig);
        
        log.info("Starting Jini Reggie Service with: " + buffer.toString());

        try {
            Runtime runtime = Runtime.getRuntime();
            m_Process = runtime.exec(buffer.toString());
            
            /* 
             * Pump all stdout to log file
             */
            m_Pump.setProcessOutputStream(m_Process.getInputStream());
            // Both streams are set before start so the pump copies stdout and stderr into
            // ReggieLog.txt and ReggieErrorLog.txt.
            m_Pump.setProcessErrorStream(m_Process.getErrorStream());
            m_Pump.start();
            
		} catch (Exception ex) {
			log.error("Failed to start Jini Reggie Service!");
			// The original exception is dropped; only the fixed message reaches the caller.
			throw new AppStarterComponentException("Failed to start Jini Reggie Service!");
		}                    
        
		if (m_Process == null) {
			log.error("Failed to start Jini Reggie Service!");
			throw new AppStarterComponentException("Failed to start Jini Reggie Service!");
		}
    }
    
    @Override
    protected void onShutdown()
        throws AppStarterComponentException
    {
        // Null when startup never launched the process.
        if (m_Process != null) {
            try {
                m_Process.destroy();
            } catch (IllegalThreadStateException ex) {
            	log.error("Failed to shutdown Jini Reggie Service!",ex);
                throw new AppStarterComponentException("Failed to shutdown Jini Reggie Service!");
            }
        }            
    }
    
	private void deletePersistenceFiles()
	{
		// persDir lies under the reggie log directory and is built in onInit.
		File fLog = new File(persDir);    
		// The result is only logged; startup continues whether or not the files are gone.
		if( deleteRecursive(fLog) )
		{
            log.info("Deleted Reggie persistence files " + fLog.getAbsolutePath());
		}
		else
		{
            log.warn("Reggie persistence files cannot be deleted " + fLog.getAbsolutePath());
		}
		
	}

	private boolean deleteRecursive(File fileOrDir)
	{
		try{
			if( fileOrDir == null || !fileOrDir.exists() )
			{
				// A missing path counts as already deleted.
				return true;
			}
	        if (fileOrDir.isFile())
	        {
	            return fileOrDir.delete();
	        }
	
	        boolean bRet = true;	
        	// listFiles returns null on an I/O error; the directory delete is still attempted
        	// below.
        	File[] subDirOrFileArr = fileOrDir.listFiles();
	        if(subDirOrFileArr != null)
	        {
	            for (int i=0; i<subDirOrFileArr.length; i++)
	            {
	                File subDirOrFile = subDirOrFileArr[i];
	                // The non-short-circuit &= keeps deleting the remaining entries after one
	                // fails, while still reporting the failure.
	                bRet &= deleteRecursive(subDirOrFile);
	            }
	        }
	        // The directory is deleted last because File.delete fails on a directory that still
	        // has entries.
	        bRet &= fileOrDir.delete();
	        return bRet;
	        
		}catch (SecurityException e) {
			log.warn("Not all files have been deleted recursively", e);
			return false;
		}
	}
}

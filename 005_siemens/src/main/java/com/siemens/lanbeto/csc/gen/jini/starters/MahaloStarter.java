/*
 * Launches a Jini Mahalo transaction manager as a separate Java process and waits until it can be
 * found through service lookup. onInit gathers paths, the codebase, lookup groups and the timeout
 * from the component configuration and system properties. It also opens the log files for the
 * stream pump and writes the two configuration files the child VM reads. onStartup can wipe the
 * persistence directory, execs the start.jar command line, attaches the pump to the process
 * streams and then blocks in a lookup for a TransactionManager. onStartup depends on the fields
 * and files onInit produced, and onShutdown acts only on a process that onStartup created.
 */
package com.siemens.lanbeto.csc.gen.jini.starters;

import com.siemens.lanbeto.csc.gen.appstarter.AppStarterComponentCfg;
import com.siemens.lanbeto.csc.gen.appstarter.AppStarterComponentException;
import com.siemens.lanbeto.csc.gen.appstarter.OneStepAppstarterComponent;
import com.siemens.lanbeto.csc.gen.appstarter.PumpStreamHandler;
import com.siemens.lanbeto.csc.gen.constants.PathInfo;
import com.siemens.lanbeto.csc.sal.client.LookupException;
import com.siemens.lanbeto.csc.sal.client.ServiceAccess;
import com.siemens.lanbeto.csc.sal.client.ServiceAccessFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Iterator;
import java.util.Objects;

import net.jini.core.transaction.server.TransactionManager;

import org.apache.log4j.Logger;

public class MahaloStarter extends OneStepAppstarterComponent{
    private static final Logger log = Logger.getLogger("AppStarterMsg");

	/**
	 * Configuration key for the startup wait in seconds. A missing key falls back to "30".
	 */
	public static final String TIMEOUT = "timeout";

    private static final String PARAM_MAHALO_TOOL = "START_TOOL";
    private static final String PARAM_MAHALO_JAR = "MAHALO_JAR";
    private static final String PARAM_MAHALO_DOWNLOAD_JAR = "MAHALO_DOWNLOAD_JAR";
    private static final String PARAM_MAHALO_POLICY = "java.security.policy";
    private static final String PARAM_MAHALO_LOG = "MAHALO_LOG";
    private static final String PARAM_MAHALO_GROUP = "MAHALO_GROUP";
    private static final String RMID_PORT = "RMID_PORT";
    private static final String MAHALO_UCD_LOCATOR = "MAHALO_UCD_LOCATOR";
    private static final String MAHALO_NAME = "mahalo";
    
    private String m_ApplRoot = null;
    private String m_JavaHome = null;
    private String m_rmidPort  = null;
	private String m_ToolName = null;
	private String m_JarFileName = null;
	private String m_DownloadJar = null;
	private String m_Policy = null;
	private String m_Log = null;
	private String m_Group = null;    	
	private String m_CodeBase = null;
	private Process m_Process = null;
	private PumpStreamHandler m_Pump = null; 
	private String m_MahaloGroupsAndLocators = null;   //Multiple groups and locators are comma separated
	private int m_timeout = 30;                			//time to wait for start success
	private String m_Delete_Jini_Log = null;
    private String mahaloDataPath ;
    private final String m_Config = "jeri-mahalo.config";
			
	private String persDir = null;
	private String m_StartJar = null;
	private final String m_StartConfig = "start-persistent-mahalo.config";
	private String classpath;

	@Override
	protected void onInit(AppStarterComponentCfg cfg) throws AppStarterComponentException {
		try {
			String stimeout;
			stimeout = cfg.getParam(TIMEOUT, "30" );
			
	        try{
	        	// A non-numeric value throws here, but the outer catch rewraps it, so the caller
	        	// sees "Invalid or inconsistent parameter invalid timeout ...".
	        	m_timeout = Integer.parseInt(stimeout);
	        }catch(NumberFormatException e){
	        	log.error("Timeout expected",e);
	        	throw new AppStarterComponentException("invalid timeout " + stimeout);
	        }
	        
			m_ApplRoot = cfg.getParam("application.rootpath", "n:/csc");
            // Ends with a separator so that createMahaloConfigFiles and executeMAHALOStartupVM can
            // append the config file names directly.
            mahaloDataPath = PathInfo.data.getPath().toString() + File.separator + "mahalo" + File.separator;
            
            m_StartJar = m_ApplRoot + File.separator + "/extern/apache-river/lib/start.jar";
            
            m_JavaHome = cfg.getParam("java.home", "%JAVA_HOME%");            

            m_rmidPort = cfg.getParam(RMID_PORT, "1098");
            
			m_ToolName = cfg.getParam(PARAM_MAHALO_TOOL, null);

			m_JarFileName = cfg.getParam(PARAM_MAHALO_JAR, null);
			m_DownloadJar = cfg.getParam(PARAM_MAHALO_DOWNLOAD_JAR,null);
	    	//pick policy file from the system properties
			m_Policy = System.getProperty(PARAM_MAHALO_POLICY,null);
			m_Log = PathInfo.log.getPath().toString() + File.separator + "mahalo";
	    	
			// create CodeBase with the names of the URL to be resolved via WebServer 
			StringBuilder urlPrefix = new StringBuilder()
			        .append("http://")
	                .append(System.getProperty("HOST_NAME","localhost"))
	                .append(":")
	                .append(System.getProperty("JINI_WEBSERVER_PORT","8081"))
	                .append("/");
			
	        
	        m_CodeBase = urlPrefix + m_DownloadJar + " " + urlPrefix + "jsk-dl.jar";

	        // Defaults to an empty group name, which is written unchanged into
	        // initialLookupGroups.
	        m_Group = System.getProperty("JINI_GROUP","");

			// Only the exact lowercase string "true" makes onStartup delete the persistence
			// directory.
			m_Delete_Jini_Log = cfg.getParam("DELETE_JINI_LOG", "false");
			
			// Persistence lives under the log directory; deletePersistenceFiles removes only it,
			// not the Mahalo log files opened below.
			persDir = m_Log + File.separator + "pers" + File.separator;

			//classpath of the Mahalo VM
			classpath = m_ApplRoot + "/"+ m_JarFileName 
                    + File.pathSeparator + m_ApplRoot + "/../extern/apache-river/lib/jini-ext.jar"
                    + File.pathSeparator + m_ApplRoot + "/../extern/apache-river/lib/jsk-platform.jar";        				
			//collect the group and all jini locators
			StringBuffer sbGroupsAndLocators = new StringBuffer(255);
			sbGroupsAndLocators.append(m_Group);
			Iterator it = cfg.getParamKeySet().iterator();
			while (it.hasNext() ){
				String key = it.next().toString();
				String val = cfg.getParam(key);
				if (key.startsWith(MAHALO_UCD_LOCATOR) && val.startsWith("jini")){
					sbGroupsAndLocators.append(",");
					sbGroupsAndLocators.append(val);
				}
			}
			m_MahaloGroupsAndLocators = sbGroupsAndLocators.toString();
						
			// Any missing required value stops init here, before the log directory, the streams or
			// the config files are created.
			if (m_ToolName == null || m_JarFileName == null || m_DownloadJar == null || m_Policy == null
					|| m_Log == null || m_Group == null) {
				throw new AppStarterComponentException (
						"One of the parameters for starting Jini Mahalo was not initialized: JiniMahaloStarter (ToolName="
								+ m_ToolName + ", JarFileName=" + m_JarFileName
								+ ", DownloadJar=" + m_DownloadJar + ", Policy File=" + m_Policy + ", Log="
								+ m_Log + ", Group=" + m_Group + ")");
			}

			//------------------------------------------
			// We have to create the log directory and place the streams of the
			// process there..
			// ------------------------------------------

			String errorLog	= m_Log + File.separator + "MahaloErrorLog.txt";
			String outputLog= m_Log + File.separator + "MahaloLog.txt";
			
			File logPath = new File(m_Log);
	
			// create the FileStreams for the threads
			 logPath.mkdirs();
			// FileOutputStream opened this way truncates any existing MahaloLog.txt and
			// MahaloErrorLog.txt, so each init starts fresh log files.
			m_Pump = new PumpStreamHandler(new FileOutputStream(outputLog),new FileOutputStream(errorLog)
			);
			
			// Must run during init because the start config it writes is the argument passed to
			// start.jar in onStartup.
			createMahaloConfigFiles();
         	
		} catch (Exception ex) {
			log.error("Invalid or inconsistent parameter ",ex);
			throw new AppStarterComponentException("Invalid or inconsistent parameter "+ex.getMessage());
		}
	}

    @Override
    protected void onStartup() throws AppStarterComponentException
	{

		// Deletion happens before the VM starts, so Mahalo begins without recovered transaction
		// state.
		if (m_Delete_Jini_Log.equals("true")) {
			deletePersistenceFiles();
		}
				
		// -------------------------------------------
		// Start the Mahalo VM with the parameters extracted during init
		// -------------------------------------------
		executeMAHALOStartupVM();
			
		/* ----------------------------------------------
		 * Now check, if MAHALO is up now !
		 * ---------------------------------------------- */
		if (check4AnyMAHALO(m_timeout)){
			return;
		} else {
			// Reached when the lookup returned null, meaning no TransactionManager was visible
			// within m_timeout seconds.
			log.error("MAHALO startup check failed.");
			throw new AppStarterComponentException("MAHALO startup timeout.");
		}
		
    }  
    
	/**
	 * Uses the shared service access layer to look for any TransactionManager, not only the one
	 * just started, so an already running Mahalo also satisfies the check. A lookup failure
	 * becomes an AppStarterComponentException with the cause attached, while a plain timeout
	 * returns false.
	 */
	private boolean check4AnyMAHALO(int timeout) throws AppStarterComponentException
	{
		log.debug("MAHALO startup check ");
		ServiceAccess sal = ServiceAccessFactory.getServiceAccess();
		try {
			// The timeout is given in seconds and converted to milliseconds, for example 30
			// becomes 30000.
			if (sal.lookup(TransactionManager.class, timeout*1000) == null) {
				return false;
			}
		} catch (LookupException e) {
			AppStarterComponentException ae = new AppStarterComponentException("MAHALO startup check failed");
			ae.initCause(e);
			throw ae;
		}
		
		return true;
	}

	/**
	 * Builds the command tool -cp classpath, the security-manager and policy options, -jar
	 * start.jar and the start config path. It then runs the command and connects its output to the
	 * pump.
	 */
	private void executeMAHALOStartupVM() throws AppStarterComponentException {
		StringBuffer buffer = new StringBuffer();

		buffer.append(m_ToolName);
        buffer.append(" -cp " + classpath);
        buffer.append(" -Djava.security.manager -Djava.security.policy=");
        buffer.append(m_Policy);
        buffer.append(" -jar ");
        buffer.append(m_StartJar);
        buffer.append(" ");
        buffer.append(mahaloDataPath + m_StartConfig);


		log.info("Starting Jini MAHALO Service with: "  
				+ buffer.toString());
		
		try {
			Runtime runtime = Runtime.getRuntime();
			// Runtime.exec(String) splits the command at whitespace, so every path in the buffer
			// must be free of spaces to remain a single argument.
			m_Process = runtime.exec(buffer.toString());
			// The child's stdout and stderr are handed to the pump before it starts, so the output
			// lands in MahaloLog.txt and MahaloErrorLog.txt.
			m_Pump.setProcessOutputStream(m_Process.getInputStream());
			m_Pump.setProcessErrorStream(m_Process.getErrorStream());
			m_Pump.start();
		} catch (Exception ex) {
			log.error("Failed to start Jini MAHALO Service caused by forwarded excep!");
			AppStarterComponentException ae = new AppStarterComponentException("Failed to start Jini MAHALO Service!");
			ae.initCause(ex);
			throw ae;
		}

		if (m_Process == null) {
			log.error("Failed to start Jini MAHALO Service returned process == null!");
			throw new AppStarterComponentException(
					"Failed to start Jini MAHALO Service returned process == null!!");
		}
	}
		
	@Override
	protected void onShutdown() throws AppStarterComponentException{
		// Skipped when onStartup never created a process, for example after a failed init.
		if (m_Process != null)
		{
			try {
				m_Process.destroy();
				
			}catch(IllegalThreadStateException ex){
				log.error("Failed to shutdown Jini MAHALO Service!", ex);
				throw new AppStarterComponentException ("Failed to shutdown Jini MAHALO Service!");
			}
		}
	}

	/**
	 * Clears the Mahalo persistence directory. Failure is only logged as a warning and does not
	 * stop startup.
	 */
	private  void deletePersistenceFiles(){

		File fLog = new File(persDir);      
		boolean bDone = deleteRecursive(fLog);
		if (bDone){
			log.debug("Deleted MAHALO persistence files " + (fLog == null ? "null" : fLog.getAbsolutePath()));
			return;
		}
		log.warn("MAHALO persistence files cannot be deleted " + (fLog == null ? "null" : fLog.getAbsolutePath()));
	}
	
	/**
	 * A missing file counts as success. A plain file is deleted directly, and a directory is
	 * emptied depth-first before it is deleted itself. Any SecurityException turns the result into
	 * false.
	 */
	private  boolean deleteRecursive(File fileOrDir){
		try{
			if (fileOrDir == null || !fileOrDir.exists()) {
				return true; //if it wasn't there, it's gone now
			}
			if (fileOrDir.isFile()){
				return fileOrDir.delete();
			}
			
			boolean bRet = true; // run thru even if used files were detected
			File[] subDirOrFileArr = fileOrDir.listFiles();
			if (subDirOrFileArr != null){
				for (int i = 0; i < subDirOrFileArr.length; i++){
					File subDirOrFile = subDirOrFileArr[i];
					// The non-short-circuit & keeps trying the remaining children after a failure
					// while still remembering that something could not be deleted.
					bRet = bRet & deleteRecursive(subDirOrFile);
				}
			}
			// A directory can be deleted only once it is empty, so this fails if any child above
			// was left behind.
			bRet = bRet & fileOrDir.delete();  // will work as soon as empty
			return bRet;
		}
		catch (SecurityException e){
			log.warn("Not all files have been deleted recursively", e);
			return false;
		}
	}
		
	/**
	 * Writes two files into mahaloDataPath, overwriting earlier ones. The start config describes a
	 * NonActivatableServiceDescriptor whose config argument points to the second file. The second
	 * file holds the Mahalo service settings: lookup group, persistence directory and exporter.
	 */
	private void createMahaloConfigFiles() throws IOException {
		File path = new File(mahaloDataPath);
		path.mkdirs();

		String strConfig =  mahaloDataPath + m_Config;
		String strStartConfig =  mahaloDataPath + m_StartConfig;

		log.info("about to write mahalo config to: "  + strStartConfig);
		
		String linesep = System.getProperty("line.separator");
		
		File startConfig = new File(strStartConfig);
		FileWriter foutStart = new FileWriter(startConfig);
		
		foutStart.write("/* Configuration file for starting the nonactivatable-persistent mahalo */" + System.getProperty("line.separator"));
		foutStart.write( "import com.sun.jini.start.NonActivatableServiceDescriptor;" + System.getProperty("line.separator"));
		foutStart.write( "import com.sun.jini.start.ServiceDescriptor;" + System.getProperty("line.separator"));
		foutStart.write( "com.sun.jini.start {" + System.getProperty("line.separator"));
		foutStart.write( "private static codebase = \"" + m_CodeBase + "\";" + System.getProperty("line.separator"));
		// Backslashes are turned into forward slashes so that Windows paths are not read as escape
		// sequences inside the quoted config strings.
		foutStart.write( "private static policy = \"" + m_Policy.replace('\\', '/') + "\";" + System.getProperty("line.separator"));
		foutStart.write( "private static classpath = \"" + classpath.replace('\\', '/') + "\";" + System.getProperty("line.separator"));
		foutStart.write( "private static config = \"" + strConfig.replace('\\', '/') + "\";" + System.getProperty("line.separator"));
		foutStart.write( "static serviceDescriptors = new ServiceDescriptor[] {new NonActivatableServiceDescriptor(codebase, policy, classpath, \"com.sun.jini.mahalo.NonActivatableMahaloImpl\", new String[] { config })};" + System.getProperty("line.separator"));
		foutStart.write( "}" + System.getProperty("line.separator"));
		
		foutStart.flush();
		foutStart.close();
		
    	log.info("wrote mahalo start config to: " + strStartConfig);
     
    	log.info("about to write mahalo config to: " + strConfig);
    	
		File config = new File(strConfig);
		FileWriter fout = new FileWriter(config);

		fout.write( "/* Configuration file for starting the mahalo service based on JERI */" + System.getProperty("line.separator"));
		fout.write( "import net.jini.id.UuidFactory;" + System.getProperty("line.separator"));
		fout.write( "import net.jini.jeri.BasicILFactory;" + System.getProperty("line.separator"));
		fout.write( "import net.jini.jeri.BasicJeriExporter;" + System.getProperty("line.separator"));
		fout.write( "import net.jini.jeri.tcp.TcpServerEndpoint;" + System.getProperty("line.separator"));
		fout.write(System.getProperty("line.separator"));
		fout.write( "com.sun.jini.mahalo {" + System.getProperty("line.separator"));
		// Only m_Group is written as the single lookup group; the collected locators do not appear
		// in this file.
		fout.write(String.format("initialLookupGroups = new String[] { \"%s\" };%s", m_Group, linesep));
		fout.write(String.format("persistenceDirectory = new String(\"%s\");%s", persDir.replace('\\', '/'), linesep));
		// Endpoint port 0 lets the system choose a free port. The BasicJeriExporter flags turn
		// distributed garbage collection off and keep-alive on.
		fout.write(String.format("serverExporter = new BasicJeriExporter(TcpServerEndpoint.getInstance(0), new BasicILFactory(), false, true, UuidFactory.generate());%s", linesep));
		fout.write( "}");
		
		fout.flush();
		fout.close();
		
    	log.info("wrote mahalo config to: " + strConfig);
	}
}

package com.siemens.lanbeto.csc.gen.appstarter;

import com.siemens.lanbeto.csc.gen.cfg.PropertyLoader;
import com.siemens.lanbeto.csc.gen.constants.PathInfo;
import com.siemens.lanbeto.csc.gen.log4jhelper.ExtLevel;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.ConnectException;
import java.net.InetAddress;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.UnknownHostException;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import javax.management.MBeanServer;
import javax.management.MBeanServerFactory;
import javax.management.ObjectName;
import javax.management.StandardMBean;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.dom4j.Branch;
import org.dom4j.Document;
import org.dom4j.Element;
import org.dom4j.Node;
import org.dom4j.io.OutputFormat;
import org.dom4j.io.SAXReader;
import org.dom4j.io.XMLWriter;

/**
 * <br>
 * Implementierung mit persistenter Ablage der Konfiguration in einer XML-Datei
 * 
 * Start der Komponente : over cmd line with config file name
 * AppStarter.main(args) Stop der Komponente : over cmd line with config file
 * name and command line option "-stop" or "-stopLocal" : Stop der lokalen
 * Komponenten über Referenz auf lokale Instanz
 * AppStarter.getInstance().shutdown() oder AppStarter.main(args). Own stopping :
 * for the modes defined in the configfile we have to call the startup method of
 * AppStarter with mode "stop", e.g.
 * AppStarter as = AppStarter.getInstance();
 * as.startup(cfgStream, true, "stop", null);
 */
public class AppStarter {

	private static final String APPL_ROOT_PROP = "application.rootpath";

	private static final String UNDEF = "undef";

	/**
	 * Log-Level-Extension wird verwendet
	 * */
	private static final Logger log = LogManager.getLogger("AppStarterMsg");

	private static String sm_realHostname = null;

	public static final String APPSTARTER_STARTCOMPONENT_MSG = "Starting component ";
	public static final String APPSTARTER_SKIPCOMPONENT_MSG = "Skipping component ";
	public static final String APPSTARTER_FINISHED_OK_MSG = " finished initialisation successfully in ";
	public static final String APPSTARTER_FINISHED_ERROR_MSG = " finished initialisation process not successfully.";

	// server role properties file and the key of the role inside it
	private static final String SERVER_ROLE_PROP = "ServerRole.properties";
	private static final String SERVER_ROLE_KEY = "SERVER_ROLE";
	private static final String ROLE_SCALA = "SERVER_SCALA";
	private static final String ROLE_TESERVER = "SERVER_TE";
	private static final String ROLE_OFFICESTANDALONE = "SERVER_SA";
	private static final String ROLE_SERVICE = "SERVER_SERVICE";
	private static final String ROLE_SIMU = "SERVER_SIMU";

	private static AppStarter instance = null;

	public static void main(final String[] args) {
		if (args.length == 0) {
			printUsage();
			return;
		}
		if (args.length > 2) {
			System.out.println("Warning: Some commandline args will be ignored");
		}
		String cfgFilename = null;
		boolean stop = false;
		// Only the first two arguments are looked at. "-stop" may come before or after the file
		// name, and the first other argument is taken as the file name.
		for (int i = 0; i < args.length && i < 2; i++) {
			final String arg = args[i];
			if ("-stop".equals(arg)) {
				stop = true;
			} else if ("-stopLocal".equals(arg)) {
				instance.shutdown(true);
			} else if (cfgFilename == null) {
				cfgFilename = arg;
			} else {
				System.out.println("Warning: " + i + ". Commandline arg will be ignored: " + arg);
			}
		}
		if (cfgFilename == null) {
			System.out.println("Missing AppStarter configuration file");
			printUsage();
			return;
		}

		// The stop path runs only the components configured for mode "stop". Because autoExit is
		// true, a successful RMI remote shutdown followed by shutdown(true, "stop") ends the VM
		// before the remote shutdown below is reached.
		if (stop) {
			try {
				final AppStarter as = getInstance();
				as.startup(resolveFilename(cfgFilename), true, "stop", null);
				if (AppStarterRMIShutdown.isAppStarterRMIShutdownService()) {
					log.info("AppStarter remote shutdown with RMI Service on URL=\""
							+ AppStarterRMIShutdown.getRMIUrl() + "\"");
					if (AppStarterRMIShutdown.remoteShutdown()) {
						as.shutdown(true, "stop");
					}

				}
				log.info("AppStarter remote shutdown with Jini Service");
				as.remoteShutdown();
				as.shutdown(true, "stop");
			} catch (final Exception e) {
				e.printStackTrace();
			}
		} else {
			try {
				final AppStarter as = getInstance();
				// The file name is stored only on a normal start, so cacheConfig writes a cached
				// copy only then.
				as.setFilename(cfgFilename);
				as.startup(resolveFilename(cfgFilename), true);
				if (AppStarterRMIShutdown.isAppStarterRMIShutdownService()) {
					log.info("Starting AppStarter remote shutdown RMI Service on URL=\""
							+ AppStarterRMIShutdown.getRMIUrl() + "\"");
					AppStarterRMIShutdownRegister.registerAppStarterRMIShutdown(log, as);
				} else {
					log.debug("No(!) Start of AppStarter remote shutdown RMI Service!");
				}
			} catch (final Exception e) {
				e.printStackTrace();
			}
		}
	}

	private static void printUsage() {
		System.out.println("========================================================");
		System.out.println("AppStarter usage");
		System.out.println("java com.siemens.lanbeto.csc.gen.appstarter.AppStarter [-stop] cfgXmlFile");
		System.out.println("or ");
		System.out.println("java com.siemens.lanbeto.csc.gen.appstarter.AppStarter cfgXmlFile [-stop]");
		System.out.println("-stop      : AppStarter calls only components, which are ");
		System.out.println("             configured with modes=\"stop\" in cfgXmlFile");
		System.out.println("cfgXmlFile : AppStarter configuration XML file which ");
		System.out.println("             contains the AppStarter components");
		System.out.println("========================================================");
	}

	private void setFilename(final String configFilename) {
		m_cfgFilename = configFilename;

	}

	protected AppStarter() {
	}

	public static AppStarter getInstance() {
		if (instance == null) {
			instance = new AppStarter();
		}
		return instance;
	}

	/**
	 * Returns the name of this startup configuration.
	 */
	public String getName() {
		return name;
	}

	/**
	 * Return the VM identifier
	 */
	public String getVmID() {
		// Until the configuration or setVmID provides an ID, the system property SERVER_ROLE is
		// used. Without it the ID stays "undef", which also ends up in the counter file name.
		if (vmID.equals(UNDEF)) {
			final String serverRole = System.getProperty(SERVER_ROLE_KEY);
			if (serverRole != null) {
				vmID = serverRole;
			}
		}
		return vmID;
	}

	/**
	 * set the VM identifier
	 * 
	 */
	public void setVmID(final String vmID) {
		this.vmID = vmID;
	}

	/**
	 * Returns the current AppStarter startup count
	 */
	public int getStartupCount() {
		return startupCount;
	}

	/**
	 * calls
	 * {@link com.siemens.lanbeto.csc.gen.appstarter.AppStarter#startup(InputStream, boolean, String, String)}
	 * with the given autoExit and mode="normal"
	 */
	public boolean startup(final InputStream cfg, final boolean autoExit) {
		return startup(cfg, autoExit, "normal", null);
	}

	/**
	 * Name of the XML attribute that holds the include filters of names and
	 * components
	 * */
	private String includeFilterKey = "serverRole";

	public void setIncludeFilterKey(String includeFilterKey) {
		this.includeFilterKey = includeFilterKey;
	}

	/**
	 * calls
	 * {@link com.siemens.lanbeto.csc.gen.appstarter.AppStarter#startup(InputStream, boolean, String, String)}
	 * with autoExit = true and mode="normal"
	 */
	public boolean startup(final InputStream cfg, final String thisIncludeFilter) {
		return startup(cfg, true, "normal", thisIncludeFilter);
	}

	/**
	 * This method reads and prepares all AppStarter components, sets the
	 * AppStarter state and runs the init and startup steps. The class will
	 * register shutdownHook AppStarter.ShutdownThreadNoExit
	 * 
	 * @param mode            : only components that match the given mode will be
	 *                        initialized and started!
	 * @param thisIncludeFilter :is used to check, whether a component must be
	 *                        included in the configuration
	 */
	public boolean startup(final InputStream cfg, final boolean autoExit, final String mode,
			final String thisIncludeFilter) {
		if (state != State.INIT) {
			// A repeated startup call returns to INIT. While the state is INIT or START, a
			// concurrent shutdown waits instead of running.
			setState(State.INIT, "restart");
		}
		startNanos = System.nanoTime();
		// register shutdownthread for autostart
		Runtime.getRuntime().addShutdownHook(new ShutdownThreadNoExit());
		try {
			log.info("AppStarter.startup(autoExit=" + autoExit + ", mode=" + mode + ", thisIncludeFilter="
					+ thisIncludeFilter + ")");
			// The component list and step counter are cleared so a restart does not carry over the
			// components of an earlier configuration.
			alAppStarterComponentCfg.clear();
			startupStep = 0;
			// readCfg must run before the counter block. It sets vmID, which names the counter
			// file, and maxVmStartupCount, which bounds the counter.
			readCfg(cfg, thisIncludeFilter);

			final String vmString = getRealHostname() + ":" + getVmID() + ":";
			FileLock lock = null;

			try {
				final String fullPath = PathInfo.log.getPath().toString() + File.separator + "AppStarter_" + getVmID()
						+ ".db";
				ensurePathExists(fullPath);

				final RandomAccessFile raf = new RandomAccessFile(fullPath, "rw");
				final FileChannel channel = raf.getChannel();
				// lock() blocks until no other process holds the file, so VMs sharing a VM ID
				// cannot read and write the counter at the same time.
				lock = channel.lock();

				// The counter file holds a single int at offset 0. On a new, empty file readInt
				// throws EOFException, so count stays 1. Otherwise the stored value plus one is
				// used. A result above maxVmStartupCount wraps to 1: with the default 100, a
				// stored 41 gives 42 and a stored 100 gives 1.
				int count = 1;
				try {
					count = raf.readInt();
					// if size of persistence file has zero size, EOFException
					count++;
				} catch (final Exception e) {
				}
				// Roll over the vm startup count
				startupCount = count > maxVmStartupCount ? 1 : count;

				try {
					// Write the new startup count
					raf.seek(0);
					raf.writeInt(startupCount);
				} catch (final Exception e) {
					log.warn("Cannot write startup count to persistency file.");
				}

				channel.close();
				raf.close();

				log.info("Started VM " + vmString + startupCount);
			} catch (final Exception e) {
				// A failure here is only logged. Startup goes on with startupCount left at its
				// previous value.
				log.error("Failed to start AppStarterVM " + vmString, e);
			} finally {
				if (lock != null && lock.channel() != null && lock.channel().isOpen()) {
					lock.release();
				}
			}

			if (!runInit(mode)) {
				log.fatal("Init failed");
				outputParamStatistics();
				setState(State.FAILED, "runInit failed");
				shutdown(autoExit);
				resetParamStatistics();
				return false;
			}

			// START is set before the steps run so that a concurrent shutdown sets abort and waits
			// for the next state change.
			setState(State.START, "");
			if (!runStartupSteps(mode)) {
				log.fatal("Startup failed");
				outputParamStatistics();
				setState(State.FAILED, "runStartupSteps failed");
				shutdown(autoExit);
				resetParamStatistics();
				return false;
			}
		} catch (final Exception e) {
			log.error("Startup failed", e);
			setState(State.FAILED, e.toString());
			shutdown(autoExit);
			return false;
		} catch (final LinkageError e) {
			log.error("LinkageError - Startup failed", e);
			setState(State.FAILED, e.toString());
			shutdown(autoExit);
			return false;
		}

		outputParamStatistics();
		resetParamStatistics();

		setState(State.RUNNING, "");
		return true;
	}

	private void registerJMXInfoMBean() {
		MBeanServer server = null;

		final List<?> mBeanServer = MBeanServerFactory.findMBeanServer(null);
		if (mBeanServer != null && !mBeanServer.isEmpty()) {
			server = (MBeanServer) mBeanServer.get(0);
		}

		if (server == null) {
			return;
		}

		try {
			final StandardMBean mbean = new JMXInfoMBeanImpl(this);
			server.registerMBean(mbean, new ObjectName("CACS:name=" + AppStarter.class.getSimpleName()));
			log.debug(AppStarter.class.getSimpleName() + " JMXInfoMBean registered");
		} catch (final Exception e) {
			log.error("Could not create and register the " + AppStarter.class.getSimpleName() + " JMXInfoMBean", e);
		}
	}

	private void unregisterJMXInfoMBean() {
		MBeanServer server = null;

		final List<?> mBeanServer = MBeanServerFactory.findMBeanServer(null);
		if (mBeanServer != null && !mBeanServer.isEmpty()) {
			server = (MBeanServer) mBeanServer.get(0);
		}

		if (server == null) {
			return;
		}

		try {
			server.unregisterMBean(new ObjectName("CACS:name=" + AppStarter.class.getSimpleName()));

		} catch (final Exception e) {
			log.info("Could not unregister the " + AppStarter.class.getSimpleName() + " JMXInfoMBean");
		}
	}

	/**
	 * This method will shutdown all components which have NOT state NOTSTARTED by
	 * calling their shutdown() method.
	 * 
	 */
	public boolean shutdown(final boolean autoExit) {
		return shutdown(autoExit, "normal");
	}

	public boolean shutdown(final boolean autoExit, final String mode) {

		// The RMI shutdown service is unregistered first, even when the steps below are skipped
		// because the state is already DOWN.
		AppStarterRMIShutdownRegister.unRegisterAppStarterRMIShutdown(log);

		boolean bRet;
		// Shutdown blocks while another thread is still in INIT or START. Setting abort makes
		// runStartupSteps return before its next step. That return leads to setState, whose
		// notifyAll ends the wait.
		synchronized (this) {
			try {
				// wenn von anderem thread noch gestartet wird bzw. inititialisiert wird, dann
				// warte und fuehre erst ShutDown aus
				while (state == State.START || state == State.INIT) {
					abort = true; // evtl. startup abbrechen
					this.wait();
					// while loop wird nur dann verlassen, wenn setState() den Zustand
					// geaendert und notifyAll() aufgerufen hat
				}
			} catch (final InterruptedException e) {
				log.error("wait 4 startup abort interupted!");
			}
			bRet = true;
		}
		try {
			synchronized (this) {
				// A second shutdown, for example from a shutdown hook after an explicit call, does
				// nothing once DOWN is reached. FAILED does not count as down, so the steps run
				// again.
				if (state != State.DOWN) {
					setState(State.SHUTDOWN, "");
					bRet = runShutdownSteps(mode);
					abort = false;
					setState(State.DOWN, "");
				} else {
					log.info("shutdown skipped, since already down");
				}
			}
		} catch (final Exception e) {
			log.error("Shutdown failed", e);
			setState(State.FAILED, "Shutdown failed: " + e.toString());
			bRet = false;
		}

		unregisterJMXInfoMBean();

		// System.exit never returns and starts the registered shutdown hooks. The exit code is 0
		// only when every shutdown step succeeded.
		if (autoExit) {
			log.info("Process will be stopped with exit code " + (bRet ? 0 : 1));
			System.exit(bRet ? 0 : 1);
		}
		return bRet;
	}

	/**
	 * Read and parse the AppStarter configuration and add the components to the
	 * list
	 * 
	 * @param cfg             : stream to the configuration file
	 * @param thisIncludeFilter: Compare the value stored in the include filter
	 *                        attribute of the configuration file with this value
	 *                        and consider depending on the comparison result the
	 *                        component described by the actual XML tag
	 * @throws Exception      : thrown, if reading the configuration or adding a
	 *                        component to the list fails
	 */
	protected void readCfg(final InputStream cfg, final String thisIncludeFilter) throws Exception {
		log.info("Reading AppStarter configuration...");
		final Document doc = getCfgDocument(cfg, thisIncludeFilter);

		cacheConfig(doc);

		final Node nMaxInitSteps = doc.selectSingleNode("appStarter/maxInitSteps");
		// maxInitSteps is mandatory. A missing node throws NullPointerException and a non-number
		// throws NumberFormatException, and either one fails the whole startup.
		maxInitSteps = Integer.parseInt(doc.selectSingleNode("appStarter/maxInitSteps").getStringValue());

		final Node nMaxStartupCount = doc.selectSingleNode("appStarter/maxVmStartupCount");
		if (nMaxStartupCount != null) {
			// Optional; without the node the default of 100 applies.
			maxVmStartupCount = Integer.parseInt(nMaxStartupCount.getStringValue());
		}
		selectName(thisIncludeFilter, doc);
		final Node nVmID = doc.selectSingleNode("appStarter/vmID");
		if (nVmID != null) {
			vmID = nVmID.getStringValue();
		}

		final List<Node> lstComponent = doc.selectNodes("appStarter/componentList/component");
		java.util.Iterator<Node> itComponent = lstComponent.iterator();
		while (itComponent.hasNext()) {
			final Element nodeComponent = (Element) itComponent.next();
			// Components without a modes attribute run only in mode "normal" (as far as
			// canRunInMode uses this value).
			final String modes = nodeComponent.attributeValue("modes", "normal");
			// name and className are required in each component. A missing one throws
			// NullPointerException and aborts readCfg.
			final String compName = nodeComponent.selectSingleNode("name").getStringValue();
			final String className = nodeComponent.selectSingleNode("className").getStringValue();

			final AppStarterComponentCfg cfgComponent = AppStarterComponentCfg.getCfgComponent(compName, className,
					modes);

			final List<Node> lstParam = nodeComponent.selectNodes("paramMap/param");
			Iterator<Node> itParam = lstParam.iterator();
			while (itParam.hasNext()) {
				final Node nodeParam = itParam.next();
				final String key = nodeParam.selectSingleNode("paramKey").getStringValue();
				final String value = nodeParam.selectSingleNode("paramValue").getStringValue();
				cfgComponent.putParam(key, value);
			}

			// List order is document order after includes are merged in place. Init and startup
			// walk it forward and shutdown walks it backward.
			alAppStarterComponentCfg.add(cfgComponent);
			log.info("Added component " + compName);
		}
	}

	/**
	 * A filter choice is made only when there is more than one name element, and the first
	 * matching one wins. Otherwise, and when none matches, the first name element is used, but
	 * only if name is still null from earlier calls.
	 */
	private void selectName(final String thisIncludeFilter, final Document doc) {
		final List<Node> lstNames = doc.selectNodes("appStarter/name");
		if (lstNames.size() > 1) {
			for (Node nodeName : lstNames) {
				String n = nodeName.getStringValue();
				String componentIncludeFilters = ((Element) nodeName).attributeValue(includeFilterKey);
				if (isMatching(thisIncludeFilter, componentIncludeFilters, n)) {
					name = n;
					break;
				}
			}
		}
		if (name == null) {
			name = doc.selectSingleNode("appStarter/name").getStringValue();
		}
	}

	/**
	 * Get the content of a XML file that contains an AppStarter configuration
	 * 
	 * @param cfg            : stream to the configuration file
	 * @param thisIncludeFilter: A value of the include filter attribute of the
	 *                       configuration file that does not match this value
	 *                       results in skipping the tag considered
	 * @return The configuration file as Doucment instance
	 * @throws Exception : thrown, if file is not a valid AppStarter configuration
	 *                   file
	 */
	protected static Document getCfgDocument(final InputStream cfg) throws Exception {
		return getInstance().getCfgDocument(cfg, null);
	}

	protected Document getCfgDocument(final InputStream cfg, final String thisIncludeFilter) throws Exception {
		log.info("Reading AppStarter configuration...");
		final SAXReader reader = new SAXReader();
		// External entities are switched off, so entity references in the configuration cannot
		// pull in content from other files or URLs.
		reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
		reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);

		final Document doc = reader.read(cfg);

		final List<Node> lstNames = doc.selectNodes("appStarter/name");

		for (Node nodeName : lstNames) {
			final String name = nodeName.getText();
			final String componentIncludeFilters = ((Element) nodeName).attributeValue(includeFilterKey);
			if (isMatching(thisIncludeFilter, componentIncludeFilters, name)) {
			}
		}

		final List<Node> lstComponentsMerged = new ArrayList<Node>(100);
		final List<Node> lstComponent = doc.selectNodes("appStarter/componentList/component");
		Iterator<Node> itComponent = lstComponent.iterator();
		while (itComponent.hasNext()) {
			Element nodeComponent = (Element) (itComponent.next());
			// A component carrying an include attribute is replaced, at its own position, by the
			// components of the referenced file, resolved recursively. Only that file's
			// componentList/component elements are taken; its name, maxInitSteps and vmID are not
			// read.
			String include = nodeComponent.attributeValue("include");
			if (include != null) {
				final String componentIncludeFilters = nodeComponent.attributeValue(includeFilterKey);
				if (isMatching(thisIncludeFilter, componentIncludeFilters, include)) {
					InputStream extChild = resolveFilename(include);
					insertExternalNodes(lstComponentsMerged, extChild, thisIncludeFilter, includeFilterKey);
					extChild.close();
				}
			} else {
				lstComponentsMerged.add(nodeComponent);
			}
		}
		Branch compList = (Branch) doc.selectSingleNode("appStarter/componentList");
		// The children of componentList are replaced by the merged list, so only component
		// elements remain there.
		compList.setContent(lstComponentsMerged);

		if (log.isDebugEnabled()) {
			log.debug(doc.asXML());
		}
		return doc;
	}

	/**
	 * Returns, whether a component match the serverRole.
	 *
	 * @param thisIncludeFilters      The content of the
	 *                                 {@link AppStarter#includeFilterKey} attribute
	 *                                 of the current server, the application is
	 *                                 currently started. It may consist of one or
	 *                                 more roles separated by ",". These roles must
	 *                                 not be prefixed with "!". An example, could
	 *                                 be "Simu" on the Simu server.
	 * @param componentIncludeFilters The content of the
	 *                                 {@link AppStarter#includeFilterKey} attribute
	 *                                 of the current component, the component will
	 *                                 be started, except it is disabled by the
	 *                                 content of thisIncludeFilters. The content
	 *                                 may consist of one or more roles separated
	 *                                 by ",". The following rules have to be
	 *                                 applied:
	 *                                 <ul>
	 *                                 <li>The component is never started on a
	 *                                 server, that has a matching role prefixed
	 *                                 with "!"
	 *                                 <li>If at least one role does not fulfill
	 *                                 requirements mentioned above, it can be used
	 *                                 the ensure, that component will be started.
	 *                                 If an expression !=Simu is given in this
	 *                                 argument, the component described by the
	 *                                 configuration file is only skipped, if
	 *                                 thisIncludeFilters is Simu. If this
	 *                                 expression is contained area of the
	 *                                 *configuration* file, it means the component
	 *                                 is considered in the configuration file if
	 *                                 thisIncludeFilters is not Simu.
	 *                                 </ul>
	 * @param include                 The path to the configuration file that is
	 *                                 used for error logging.
	 * @return True, if the component is included and false if the component is
	 *         excluded
	 */
	static boolean isMatching(final String thisIncludeFilters, final String componentIncludeFilters,
			final String include) {
		log.info("Include = " + include + " isMatching: thisIncludeFilters = " + thisIncludeFilters
				+ " componentIncludeFilters = " + componentIncludeFilters);
		// Any null or empty filter on either side includes the component.
		if (componentIncludeFilters == null) {
			return true;
		}
		if (thisIncludeFilters == null) {
			return true;
		}
		if (componentIncludeFilters.length() == 0) {
			return true;
		}
		if (thisIncludeFilters.length() == 0) {
			return true;
		}

		final String[] arrayComponentIncludeFilters = componentIncludeFilters.split(",");
		final List<String> listComponentIncludeFiltersEnable = new ArrayList<String>();
		final List<String> listComponentIncludeFiltersDisable = new ArrayList<String>();

		// A single "!=X" entry is compared with the whole server filter string, not its split
		// parts. "!=SIMU" excludes for "SIMU" but not for "SIMU,TE".
		if (arrayComponentIncludeFilters.length == 1 && arrayComponentIncludeFilters[0].startsWith("!=")) {
			if (thisIncludeFilters.equals(arrayComponentIncludeFilters[0].substring(2))) {
				log.info(componentIncludeFilters + " disabled " + thisIncludeFilters);
				return false;
			}
			return true;
		}

		// Entries starting with '!' disable and all others enable. Comparison is exact and
		// case-sensitive, with no trimming, so "A, B" yields the role " B".
		for (String tag : arrayComponentIncludeFilters) {
			if (tag.length() > 0 && tag.charAt(0) == '!') {
				listComponentIncludeFiltersDisable.add(tag.substring(1));
			} else {
				listComponentIncludeFiltersEnable.add(tag);
			}
		}

		final String[] arrayThisIncludeFilters = thisIncludeFilters.split(",");
		final List<String> listThisIncludeFilters = Arrays.asList(arrayThisIncludeFilters);

		// Disable entries win over enable entries. A component with "A,!B" is excluded on a server
		// with "A,B".
		for (String componentIncludeFilterDisable : listComponentIncludeFiltersDisable) {
			if (listThisIncludeFilters.contains(componentIncludeFilterDisable)) {
				log.info(componentIncludeFilters + " disabled " + thisIncludeFilters);
				return false;
			}
		}

		// A component with only disable entries is included wherever none of them matches.
		if (listComponentIncludeFiltersEnable.size() == 0) {
			return true;
		}

		// Otherwise at least one enable entry must equal one of the server's roles. "A,C" matches
		// "C,D" but not "D".
		for (String componentIncludeFilterEnable : listComponentIncludeFiltersEnable) {
			if (listThisIncludeFilters.contains(componentIncludeFilterEnable)) {
				return true;
			}
		}
		log.info(componentIncludeFilters + " does not match " + thisIncludeFilters);
		return false;
	}

	private static void insertExternalNodes(final List<Node> lstComponentsMerged, final InputStream ext,
			final String thisIncludeFilter, final String thisIncludeFilterKey) throws Exception {
		final SAXReader reader = new SAXReader();
		reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
		reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		final Document docExt = reader.read(ext);
		final List<Node> lstComponentExt = docExt.selectNodes("appStarter/componentList/component");
		java.util.Iterator<Node> itComponentExt = lstComponentExt.iterator();
		while (itComponentExt.hasNext()) {
			final Element nodeComponent = (Element) itComponentExt.next();
			final String include = nodeComponent.attributeValue("include");
			if (include != null) {
				final String componentIncludeFilters = nodeComponent.attributeValue(thisIncludeFilterKey);
				if (isMatching(thisIncludeFilter, componentIncludeFilters, include)) {
					InputStream extChild = resolveFilename(include);
					insertExternalNodes(lstComponentsMerged, extChild, thisIncludeFilter, thisIncludeFilterKey);
					extChild.close();
				}
			} else {
				lstComponentsMerged.add(nodeComponent);
			}
		}
	}

	/**
	 * Perform init step for all components considering the given mode
	 * 
	 * @param mode : only components which matches mode is initialized
	 * @return true if all components finished with their init successfully
	 */
	private boolean runInit(final String mode) {
		// Components are initialized in list order, and the first failure stops the loop. Later
		// components are not initialized, and their exec state is left as it was.
		for (int i = 0; i < alAppStarterComponentCfg.size(); i++) {
			final AppStarterComponentCfg cfgComponent = alAppStarterComponentCfg.get(i);
			if (cfgComponent.canRunInMode(mode)) {

				try {
					final AppStarterComponent component = cfgComponent.getComponent();
					if (component == null) {
						throw new Exception("Failed to instantiate component " + cfgComponent.getName());
					}

					log.log(ExtLevel.EVENT,
							"Init component " + cfgComponent.getName() + " MANIFESTINFO: "
									+ Version.getManifestVersion(component.getClass()));
					final long startNanos = System.nanoTime();
					component.init(cfgComponent);
					final long elapsedNanos = System.nanoTime() - startNanos;
					cfgComponent.setElapsedNanos(cfgComponent.getElapsedNanos() + elapsedNanos);
					cfgComponent.setExecState(ExecState.INITPASSED);
				} catch (final AppStarterComponentException e) {
					cfgComponent.setExecState(ExecState.TERMINATED);
					log.error(e.getMessage(), e);
					return false;
				} catch (final Exception e) {
					cfgComponent.setExecState(ExecState.TERMINATED);
					log.error(e.getMessage(), e);
					return false;
				}
			}
		}
		return true;
	}

	public int getStartupStep() {
		return startupStep;
	}

	public int getMaxInitSteps() {
		return maxInitSteps;
	}

	/**
	 * Perform startup step for all components considering the given mode
	 * 
	 * @param mode : only components which matches mode is initialized
	 * @return true if all components finished with their startup successfully
	 */
	private boolean runStartupSteps(final String mode) {
		boolean ready = true;
		// Each step calls startup(step) on every component in the mode that is not yet RUNNING. A
		// component returning NEEDSMORE keeps the loop going. The first step in which no component
		// returns NEEDSMORE ends the startup.
		for (startupStep = 1; startupStep <= maxInitSteps; startupStep++) {
			if (abort) {
				log.fatal("Startup process aborted pre startupStep " + startupStep);
				detail = "Abort";
				currComponent = null;
				// Decremented so startupStep names the last step that was run. runShutdownSteps
				// starts counting down from that value.
				startupStep--;
				return false;
			}

			log.log(ExtLevel.EVENT, "********************* Startup step " + startupStep + " *********************");

			for (int i = 0; i < alAppStarterComponentCfg.size(); i++) {
				final AppStarterComponentCfg cfgComponent = alAppStarterComponentCfg.get(i);
				currComponent = cfgComponent;
				if (!cfgComponent.canRunInMode(mode)) {
					log.warn("######  " + cfgComponent.getName() + " can not run in mode " + mode + " #####");
					continue;
				}

				if (cfgComponent.getExecState() != ExecState.RUNNING) {
					try {
						AppStarterComponent component = cfgComponent.getComponent();
						if (component instanceof OneStepAppstarterComponent) {
							final OneStepAppstarterComponent oneStepComponent = (OneStepAppstarterComponent) component;
							// OneStep components are called in every step. Their start level only
							// changes the log line, and the component itself decides what to do at
							// the given step.
							if (oneStepComponent.getStartLevel() == startupStep) {
								log.log(ExtLevel.EVENT, APPSTARTER_STARTCOMPONENT_MSG + cfgComponent.getName() + " ...");
							} else if (oneStepComponent.getStartLevel() > startupStep) {
								log.log(ExtLevel.EVENT, APPSTARTER_SKIPCOMPONENT_MSG + cfgComponent.getName() + " (==> "
										+ "Startlevel " + oneStepComponent.getStartLevel() + ")");
							}
						} else {
							log.log(ExtLevel.EVENT, APPSTARTER_STARTCOMPONENT_MSG + cfgComponent.getName() + " ...");
						}
						detail = "startup";
						startCompNanos = System.nanoTime();
						final ExecState newState = component.startup(startupStep);
						final long elapsedNanos = System.nanoTime() - startCompNanos;
						// 20000 ns is 20 µs; shorter calls get no per-step statistics entry.
						if (elapsedNanos > 20000) {
							// Do not output statistics if less than 20 usec
							cfgComponent.getParamAccessStatistics()
									.put(String.format("Elapsed time in step %02d", startupStep),
											getElapsedTimeString(elapsedNanos));
						}
						cfgComponent.setElapsedNanos(cfgComponent.getElapsedNanos() + elapsedNanos);
						// Results other than NEEDSMORE, TERMINATED and RUNNING leave the exec
						// state unchanged and count as ready for this step.
						if (newState == ExecState.NEEDSMORE) {
							ready = false;
							continue;
						} else if (newState == ExecState.TERMINATED) {
							cfgComponent.setExecState(newState);
							log.fatal("Component " + cfgComponent.getName() + APPSTARTER_FINISHED_ERROR_MSG);
							return false;
						} else if (newState == ExecState.RUNNING) {
							cfgComponent.setExecState(newState);
							log.log(ExtLevel.EVENT, "*** Component " + cfgComponent.getName()
									+ APPSTARTER_FINISHED_OK_MSG + getElapsedTimeString(elapsedNanos) + " ***");

							// Register the AppStarter JMX info MBean once a JMX server component is running
							if (component instanceof JMXServerIF) {
								registerJMXInfoMBean();
							}
						}
					} catch (final AppStarterComponentException e) {
						cfgComponent.setExecState(ExecState.TERMINATED);
						log.fatal("Initialisation process failed.");
						log.fatal(e.getMessage(), e);
						detail = "Exception";
						currComponent = null;
						return false;
					} catch (final Exception e) {
						cfgComponent.setExecState(ExecState.TERMINATED);
						log.fatal("Initialisation process failed.");
						log.fatal(e.getMessage(), e);
						detail = "Exception";
						currComponent = null;
						return false;
					}
				}
			}
			currComponent = null;
			if (ready) {
				log.log(ExtLevel.STATE, "*** Startup finished after " + startupStep + " steps ***");
				detail = "ok";
				/**
				 * notify that the Component should be up and running:
				 * 
				 * This is some kind of second phase commit. An implementation of
				 * AppStarterComponent may need this notification to give control to other
				 * components like an EJBContainer.
				 * 
				 */
				notifyUpAndRunning(mode);
				return true;
			}
			ready = true;
		}
		// Reached when some component still returned NEEDSMORE in step maxInitSteps. startupStep
		// is then maxInitSteps + 1, and shutdown starts from that step.
		log.fatal("######## Component initialisation exceeded maxInitSteps #######");
		return false;
	}

	/**
	 * notify that the Component should be up and running:
	 * 
	 * This is some kind of second phase commit. An implementation of
	 * AppStarterComponent may need this notification to give control to other
	 * components like an EJBContainer
	 */
	private void notifyUpAndRunning(String mode) {
		// Only OneStep components are notified. Their exceptions are logged as warnings and do not
		// change the startup result.
		for (int i = 0; i < alAppStarterComponentCfg.size(); i++) {
			final AppStarterComponentCfg cfgComponent = alAppStarterComponentCfg.get(i);
			if (cfgComponent.canRunInMode(mode)) {
				try {
					AppStarterComponent component = cfgComponent.getComponent();
					if (component instanceof OneStepAppstarterComponent) {
						final OneStepAppstarterComponent comp = (OneStepAppstarterComponent) component;
						comp.notifyUpAndRunning();
					}
				} catch (final AppStarterComponentException e) {
					log.warn(e.getMessage(), e);
				} catch (final Exception e) {
					log.warn(e.getMessage(), e);
				}

			}
		}
	}

	/**
	 * Perform shutdown step for all components considering the given mode
	 * 
	 * @param mode : only components which matches mode is shutdown
	 * @return true if all components finished with their shutdown successfully
	 */
	private boolean runShutdownSteps(final String mode) {
		boolean bRet = true;
		boolean ready = true;
		// Steps run from startupStep down to 1, and components run in reverse list order. If
		// startupStep is 0, as after a failed init, no component is called. The loop below then
		// marks every started one NOTSTARTED, and the method returns false.
		for (int step = startupStep; step > 0; step--) {
			log.log(ExtLevel.EVENT, "********************* Shutdown step " + step + " *********************");

			for (int i = alAppStarterComponentCfg.size() - 1; i >= 0; i--) {
				final AppStarterComponentCfg cfgComponent = alAppStarterComponentCfg.get(i);
				currComponent = cfgComponent;
				if (!cfgComponent.canRunInMode(mode) || cfgComponent.getExecState() == ExecState.NOTSTARTED) {
					continue;
				}
				log.log(ExtLevel.EVENT, "Shutdown component " + cfgComponent.getName() + " ...");

				try {
					final AppStarterComponent component = cfgComponent.getComponent();
					detail = "shutdown";
					startCompNanos = System.nanoTime();
					final ExecState newState = component.shutdown(step);
					final long elapsedNanos = System.nanoTime() - startCompNanos;
					cfgComponent.setElapsedNanos(elapsedNanos);
					if (newState == ExecState.NEEDSMORE) {
						ready = false;
						cfgComponent.setExecState(newState);
					} else if (newState == ExecState.TERMINATED) {
						// A failed component is marked NOTSTARTED so later steps skip it, but the
						// overall result becomes false.
						cfgComponent.setExecState(ExecState.NOTSTARTED); // Ignore failed shutdown
						log.error("Component " + cfgComponent.getName() + " finished shutdown process not successfully.");
						bRet = false;
					} else {
						cfgComponent.setExecState(ExecState.NOTSTARTED);
						log.log(ExtLevel.EVENT, "Component " + cfgComponent.getName() + " finished shutdown process.");
					}
				} catch (final AppStarterComponentException e) {
					cfgComponent.setExecState(ExecState.NOTSTARTED); // Ignore failed shutdown
					log.error("Shutdown process of component " + cfgComponent.getName() + " failed.");
					log.error(e.getMessage(), e);
					bRet = false;
				} catch (final Exception e) {
					cfgComponent.setExecState(ExecState.NOTSTARTED); // Ignore failed shutdown
					log.error("Shutdown process of component " + cfgComponent.getName() + " failed.");
					log.error(e.getMessage(), e);
					bRet = false;
				}
			}
			if (ready) {
				log.log(ExtLevel.STATE, "Shutdown finished successfully");
				return bRet;
			} else {
				ready = true;
			}
		}

		// Reached when components still answer NEEDSMORE after step 1. They are forced to
		// NOTSTARTED without another call.
		for (int i = alAppStarterComponentCfg.size() - 1; i >= 0; i--) {
			final AppStarterComponentCfg cfgComponent = alAppStarterComponentCfg.get(i);
			if (cfgComponent.canRunInMode(mode) && cfgComponent.getExecState() != ExecState.NOTSTARTED) {
				log.error("Component shutdown failed for " + cfgComponent.getName());
				cfgComponent.setExecState(ExecState.NOTSTARTED);
			}
		}
		return false;
	}

	private String paramStatistics = null;

	/**
	 * Output the parameter access statistics
	 */
	private void outputParamStatistics() {
		paramStatistics = collectParamStatistics(true);
		log.info(paramStatistics);
	}

	public String getParamStatistics() {
		// While RUNNING, the text captured at the end of startup is returned. In any other state
		// it is rebuilt from the current counters.
		if (state == State.RUNNING && paramStatistics != null) {
			return paramStatistics;
		} else {
			return collectParamStatistics(true);
		}
	}

	/**
	 * Collect the parameter access statistics
	 */
	public String collectParamStatistics(boolean fromJMX) {
		final StringBuilder sb = new StringBuilder();
		final String nl = System.getProperty("line.separator");
		final String vmString = getRealHostname() + ":" + getVmID() + ":" + getStartupCount();

		sb.append(nl).append(
				"============================================================================");
		sb.append(nl).append("-  Param Access Statistics for ").append(vmString);
		sb.append(nl).append(
				"============================================================================");

		// A copy of the component list is sorted, so the shared list keeps document order.
		final List<AppStarterComponentCfg> sortedComponents = new ArrayList<AppStarterComponentCfg>(
				alAppStarterComponentCfg);
		sortComponents(sortedComponents);

		for (int i = sortedComponents.size() - 1; i >= 0; i--) {
			final AppStarterComponentCfg cfgComponent = sortedComponents.get(i);
			sb.append(nl).append("- ").append(cfgComponent.getName());
			sb.append(nl).append("-------------------------------------------------------");

			final AppStarterComponent component = cfgComponent.getComponent();

			if (component != null) {
				final String manifestVersion = Version.getManifestVersion(component.getClass());
				sb.append(nl).append("- MANIFESTINFO: ").append(manifestVersion);
				if (fromJMX) {
					sb.append(nl);
					// The jar name is the text before the first space of the manifest version
					// string.
					final String jarFile = manifestVersion.split(" ")[0];
					appendAncor(sb, "--> VersionsTxt", "showVersionsTxt", jarFile);
				}
				if (!(component instanceof OneStepAppstarterComponent)) {
					sb.append(nl).append("- type = multiple step");
				}
			}
			sb.append(nl).append("- state = ").append(cfgComponent.getExecState());
			final Map<String, String> m = cfgComponent.getParamAccessStatistics();
			final List<String> alKeys = new ArrayList<String>(m.keySet());

			Collections.sort(alKeys);

			Iterator<String> it = alKeys.iterator();
			while (it.hasNext()) {
				final String key = it.next();
				final String val = m.get(key);
				sb.append(nl).append("- ").append(key).append(" = ").append(val);
			}

			final long elapsedNanos = cfgComponent.getElapsedNanos();
			sb.append(nl).append("- elapsed time = ").append(getElapsedTimeString(elapsedNanos));

			sb.append(nl).append(
					"============================================================================");
		}
		final long elapsed = System.nanoTime() - startNanos;
		sb.append(nl).append("- total elapsed time = ").append(getElapsedTimeString(elapsed));

		sb.append(nl).append("-------------------------------------------------------");
		sb.append(nl).append("- End Statistics");
		sb.append(nl).append(
				"============================================================================");
		sb.append(nl).append("- Statistics again, now short form of all components > 1sec, readable for excel");
		long sum = 0;
		for (int i = sortedComponents.size() - 1; i >= 0; i--) {
			final AppStarterComponentCfg cfgComponent = sortedComponents.get(i);
			// The short form lists only components above 1000 ms. "rest" is the total minus those,
			// so it includes all shorter components: a total of 12000 with 5000 and 3000 listed
			// gives rest 4000.
			long elapsedMillis = cfgComponent.getElapsedNanos() / 1000000;
			if (elapsedMillis > 1000) {
				sum += elapsedMillis;
				sb.append(nl).append(cfgComponent.getName()).append(";").append(elapsedMillis);
			}
		}
		final long totallyElapsedMillis = elapsed / 1_000_000;
		final long rest = totallyElapsedMillis - sum;
		sb.append(nl).append("rest").append(";").append(rest);

		sb.append(nl).append(
				"============================================================================");
		return sb.toString();
	}

	/**
	 * <p>
	 * Method <b>appendAncor</b> appends an HTML anchor, wrapped in a table cell,
	 * that invokes the given method with the jar name as parameter
	 *
	 * @param html     a {@link java.lang.StringBuilder} object.
	 * @param linkName a {@link java.lang.String} object.
	 * @param method   a {@link java.lang.String} object.
	 * @param jarName  a {@link java.lang.String} object.
	 */
	private static void appendAncor(final StringBuilder html, final String linkName, final String method,
			final String jarName) {
		// With method "showVersionsTxt" and jar "x.jar" this yields <TD><a
		// href="action=showVersionsTxt?action=showVersionsTxt&p1%2Bjava.lang.String=x.jar" >-->
		// VersionsTxt</a></TD>, where %2B is an encoded '+'.
		final StringBuilder ancor = new StringBuilder();
		ancor.append("<a href=\"action=");
		ancor.append(method);
		ancor.append("?action=");
		ancor.append(method);
		ancor.append("&p1%2Bjava.lang.String=");
		ancor.append(jarName);
		ancor.append("\" >");
		ancor.append(linkName).append("</a>");

		html.append("<TD>").append(ancor.toString()).append("</TD>");
	}

	private static void sortComponents(final List<AppStarterComponentCfg> components) {
		// Sorts by START_LEVEL, descending and stable, so equal levels keep their order. A missing
		// level counts as 0, and a non-numeric one throws NumberFormatException. Levels 3,1,2 sort
		// to 3,2,1, and the backward loops then print 1,2,3.
		Collections.sort(components, new Comparator<AppStarterComponentCfg>() {
			public int compare(AppStarterComponentCfg o1, AppStarterComponentCfg o2) {
				if (o1 == o2)
					return 0;
				String level1 = o1.getParam("START_LEVEL");
				if (level1 == null)
					level1 = "0";
				int le1 = Integer.valueOf(level1);

				String level2 = o2.getParam("START_LEVEL");
				if (level2 == null)
					level2 = "0";
				int le2 = Integer.valueOf(level2);

				return le2 - le1;

			}
		});

	}

	/**
	 * Get elapsed time of a component start.
	 * 
	 * @param elapsedNanos : elapsed time of a component start in nanosec.
	 * @return A string representation of the elapsed time.
	 */
	public static String getElapsedTimeString(final long elapsedNanos) {
		String elapsed;
		// Examples: 999 gives "999 nanos", 1500 gives "1.5 usec", and 2_500_000_000 gives "2.5
		// sec". The upper bounds from seconds on need the long literal 60L, because 60 * 10^9
		// overflows int. The decimal separator follows the default locale.
		if (elapsedNanos < 1000) {
			elapsed = String.valueOf(elapsedNanos) + " nanos";
		} else if (elapsedNanos < 1000 * 1000) {
			elapsed = String.format("%1.1f usec", (double) elapsedNanos / 1000);
		} else if (elapsedNanos < 1000 * 1000 * 1000) {
			elapsed = String.format("%1.1f millis", (double) elapsedNanos / 1_000_000);
		} else if (elapsedNanos < 60L * 1000 * 1000 * 1000) {
			elapsed = String.format("%1.1f sec", (double) elapsedNanos / 1_000_000_000);
		} else if (elapsedNanos < 60L * 60 * 1000 * 1000 * 1000) {
			elapsed = String.format("%1.1f min", (double) elapsedNanos / 60_000_000_000L);
		} else if (elapsedNanos < 60L * 60 * 24 * 1000 * 1000 * 1000) {
			elapsed = String.format("%1.1f hours", (double) elapsedNanos / 3_600_000_000_000L);
		} else {
			elapsed = String.format("%1.1f days", (double) elapsedNanos / 86_400_000_000_000L);
		}
		return elapsed;
	}

	/**
	 * Reset the parameter access statistics
	 */
	private void resetParamStatistics() {
		for (int i = alAppStarterComponentCfg.size() - 1; i >= 0; i--) {
			final AppStarterComponentCfg cfgComponent = alAppStarterComponentCfg.get(i);
			cfgComponent.resetParamAccessStatistics();
		}
	}

	/**
	 * Returns the local hostname without domain part; falls back to "localhost"
	 * if it cannot be determined.
	 * 
	 * @return the real hostname of this machine
	 */
	public static final String getRealHostname() {
		// Only a successful lookup is cached. On failure "localhost" is returned without caching,
		// so the next call tries again. Only a dot after the first character cuts the name:
		// "a.b.c" becomes "a".
		if (sm_realHostname == null) {
			try {
				final InetAddress il = InetAddress.getLocalHost();

				String rawHost = il.getHostName();
				int idxDot = rawHost.indexOf(".");
				if (idxDot > 0) {
					// hostname contains domain, we have to remove it!
					sm_realHostname = rawHost.substring(0, idxDot);
				} else {
					sm_realHostname = rawHost;
				}
			} catch (final UnknownHostException e) {
				log.error("cant determine local Hostname, setting localhost", e);
				return "localhost";
			}
		}
		return sm_realHostname;
	}

	/**
	 * Uses the Remote Shutdown Service to shut down the appstarter.
	 */
	private void remoteShutdown() {
		final RemoteShutdownHelper rsh = new RemoteShutdownHelper();
		rsh.remoteShutdown();
	}

	/**
	 * Resolve a filename from a String into a InputStream
	 * @param filename String containing path to file
	 * @return InputStream to the resource
	 * @throws FileNotFoundException
	 */
	public static InputStream resolveFilename(final String filename) throws FileNotFoundException {
		// check filesystem for File name
		log.debug("Resolving file " + filename);
		// Lookup order: an absolute path that exists; for relative names, the WebStart codebase
		// URL and then the application root, with a fixed default when the property is unset. Last
		// comes PropertyLoader, which is also tried for an absolute path that does not exist. The
		// caller must close the returned stream.
		File f = new File(filename);
		if (f.isAbsolute()) {
			if (f.exists()) {
				return new FileInputStream(f);
			} else {
				log.debug("Filesystem: Failed to create InputStream from absolute filename " + filename);
			}
		} else {
			final String wsCodebase = System.getProperty("webstart.codebase", null);
			if (wsCodebase != null) {
				try {
					final URL url = new URL(wsCodebase + "/" + filename);
					return url.openStream();
				} catch (final MalformedURLException e) {
					log.error("Malformed WebStart Codebase URL", e);
				} catch (final ConnectException cex) {
					log.warn("Failed to connect to Webstart codebase");
				} catch (final IOException e) {
					log.warn("Failed to open stream to WebStart codebase", e);
				}
			}

			// check relative to the application root path
			final String appRoot = System.getProperty(APPL_ROOT_PROP, "n:/csc");
			f = new File(appRoot, filename);
			if (f.exists()) {
				return new FileInputStream(f);
			}
		}

		final InputStream isRet = PropertyLoader.getInputStreamFromCfgFile(filename);
		if (isRet == null) {
			log.error("Failed to resolve filename " + filename);
			throw new FileNotFoundException("Failed to resolve filename " + filename);
		}
		return isRet;

	}

	/**
	 * If the appstarter runs in WebStart, the current config is cached in the local
	 * file system.
	 * 
	 * @param doc
	 */
	private void cacheConfig(final Document doc) {
		// check filesystem for cfg file
		final String appRoot = System.getProperty(APPL_ROOT_PROP, "n:/csc");
		final String wsCodebase = System.getProperty("webstart.codebase", null);

		// Caching happens only under WebStart and after main has set the file name. The merged
		// document is written, includes already resolved. Failures are logged and never stop
		// startup.
		if (wsCodebase != null && m_cfgFilename != null) {
			// write local copy of config
			final File destCacheFile = new File(appRoot, m_cfgFilename);
			final File destDir = destCacheFile.getParentFile();
			if (!destDir.exists()) {
				if (!destDir.mkdirs()) {
					log.error("Failed to create directory for AppStarter config cache");
					return;
				}
			}
			log.info("Caching AppStarter configuration in " + destCacheFile.getAbsolutePath());
			try {
				final OutputFormat format = OutputFormat.createPrettyPrint();
				final XMLWriter writer = new XMLWriter(new FileOutputStream(destCacheFile), format);
				writer.write(doc);
				writer.close();
			} catch (final IOException e) {
				log.error("Failed to write cached AppStarter config to " + destCacheFile.getAbsolutePath());
			}
		}
	}

	/**
	 * Check if the explicit path of a file exists. If not, create it.
	 * 
	 * @param sPath path (with filename to store) to check
	 * @throws RuntimeException in case path cannot be created.
	 * @attention Path names beginning with "system." are skipped.
	 * */
	public static void ensurePathExists(final String sPath) {
		// The "system." prefix is checked case-insensitively. Names without a separator have no
		// directory to create.
		if (sPath.toLowerCase().startsWith("system.")) {
			return;
		} else {
			// check path
			log.info("Checking path for " + sPath);
			final int i = sPath.lastIndexOf(File.separator);
			if (i == -1) {
				return;
			}

			File f = new File(sPath);

			final String sPathWithoutFile = f.getParent();

			f = new File(sPathWithoutFile);
			if (f.exists()) {
				// path already exists
			} else {
				try {
					log.info("Creating path: " + sPathWithoutFile);
					// Failing to create the directory throws, which makes the counter block in
					// startup log an error and carry on.
					if (!f.mkdirs()) {
						log.error("Failed to create path for temporary file: " + sPath);
						throw new RuntimeException("Failed to create path for temporary file: " + sPath);
					}
				} catch (final SecurityException se) {
					log.error("SecurityException - Failed to create path for temporary file: " + sPath);
					throw se;
				}
			}
		}
	}

	/**
	 * the various execution states of the AppStarter
	 * 
	 * 
	 */
	public enum State {
		INIT, START, RUNNING, FAILED, SHUTDOWN, DOWN
	}

	/**
	 * the config filename, used as target name when caching the configuration
	 * */
	private String m_cfgFilename = null;

	/**
	 * The name of this startup configuration. Writed in AppStarter.xml in tag
	 * appStarter/name
	 * */
	private String name;

	/**
	 * Die VM ID
	 * 
	 */
	private String vmID = UNDEF;
	/**
	 * Die Instanznummer, wird bei jedem start um eins hoeher gezaehlt
	 */
	private int startupCount = 1;

	/**
	 * Der Counter, welcher die startups verwaltet wird spaetestens auf diesen Wert
	 * zurueckgesetzt
	 */
	private int maxVmStartupCount = 100;

	/**
	 * Field contains the information for the current execution state
	 * */
	private State state = State.INIT;

	/**
	 * Field contains a detail information to current execution step e.g "startup"
	 * or "shutdown"
	 * */
	private String detail;

	/**
	 * Whether to abort the startup. This is checked before each startup step.
	 */
	private volatile boolean abort = false;

	/**
	 * list which contains the configuration of the components to start
	 * */
	private final List<AppStarterComponentCfg> alAppStarterComponentCfg = new ArrayList<AppStarterComponentCfg>();

	/**
	 * currently executed component configuration
	 * */
	private AppStarterComponentCfg currComponent;

	/**
	 * start time of the current component call
	 */
	private long startCompNanos;

	/**
	 * start time of the AppStarter startup
	 */
	private long startNanos;

	/**
	 * maximal number of startlevels etc. from AppStarter config
	 */
	private int maxInitSteps = 0;

	/**
	 * current executed startup step
	 * 
	 */
	private int startupStep = 0;

	/**
	 * Returns the detail information of the current execution step
	 */
	public final String getCurrDetail() {
		return detail;
	}

	/**
	 * Returns the state of the appstarter
	 */
	public synchronized State getState() {
		return state;
	}

	private void setState(final State st, final String comment) {
		// The old state is logged outside the lock and may already be stale. notifyAll wakes a
		// shutdown waiting for INIT or START to end.
		if (log.isInfoEnabled()) {
			log.info(" setState: " + state + " ----> " + st + " (" + comment + ")");
		}
		synchronized (this) {
			state = st;
			this.notifyAll();
		}
	}

	/**
	 * sets the detail information of the current execution step
	 * 
	 * @param detail
	 */
	public void setDetail(final String detail) {
		this.detail = detail;
	}

	/**
	 * Returns the current AppStarter component
	 */
	public final AppStarterComponentCfg getCurrComponent() {
		return currComponent;
	}

	/**
	 * Returns the start time of the current component call
	 * 
	 * @return start time in nanos
	 */
	public final long getStartCompNanos() {
		return startCompNanos;
	}

	/**
	 * Returns the start time of the AppStarter startup
	 * 
	 * @return start time in nanos
	 */
	public final long getStartNanos() {
		return startNanos;
	}

	/**
	 *Read ServerRole from Properties Standard Java Implementation 
	 * 
	 * */
	public static String getServerRoleFromProperties() {
		String sRole = "";
		String serverRoleCfgFile = System.getProperty("application.rootpath") + File.separator + "cfg"
				+ File.separator + SERVER_ROLE_PROP;
		
		//Load ServerRole Property File or cancel operation
		File file = new File(serverRoleCfgFile);
		// A missing file yields SERVER_SCALA. An empty one falls back to PropertyLoader, first by
		// bare file name and then by full path.
		if (!file.exists()) {
			log.warn(serverRoleCfgFile + " not found, using ROLE_SCALA as Default Role!");
			sRole = ROLE_SCALA;
		} else {
			//initiate + assign ServerRole Property
			Properties test = new Properties();
			try {
				test.load(new FileInputStream(serverRoleCfgFile));
			} catch (IOException e) {
				log.error("caught reading properties", e);
			}

			if (test.isEmpty()) {
				Properties myProps = PropertyLoader.load(SERVER_ROLE_PROP);
				if (myProps != null && myProps.get("SERVER_ROLE") != null) {
					test = myProps;
				} else {
					myProps = PropertyLoader.load(serverRoleCfgFile);
					if (myProps != null && myProps.get(SERVER_ROLE_KEY) != null) {
						test = myProps;
					} else {
						log.error(String.format("PropertyLoader.load failed for %s and %s", SERVER_ROLE_PROP,
								serverRoleCfgFile));
					}
				}
			}
			if (test.get(SERVER_ROLE_KEY) != null) {
				sRole = (String) test.get(SERVER_ROLE_KEY);

				// Known roles are recognized by substring, and unknown values are still returned
				// unchanged.
				if (sRole.contains(ROLE_SCALA) || sRole.contains(ROLE_SERVICE) || sRole.contains(ROLE_SIMU)
						|| sRole.contains(ROLE_TESERVER) || sRole.contains(ROLE_OFFICESTANDALONE)) {
					log.info(serverRoleCfgFile + " found using " + sRole + " !");
				} else {
					// entry is not a known core server role
					log.info(serverRoleCfgFile + " found, with entry: " + sRole);
					log.info(" this is not a valid CoreServerRole, try startup... !!!");
				}
			} else {
				log.warn(String.format("Key %s not found in %s , using ROLE_SCALA (%s) as Default Role!",
						SERVER_ROLE_KEY, serverRoleCfgFile, ROLE_SCALA));
				sRole = ROLE_SCALA;
			}
		}
		return sRole;
	}

}

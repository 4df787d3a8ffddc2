package com.siemens.lanbeto.concert.externalinterface.omaccess;

import com.siemens.lanbeto.concert.externalinterface.omaccess.xmlbind.XMLContainerConfig;
import com.siemens.lanbeto.concert.externalinterface.omaccess.xmlbind.XMLDataConfig;
import com.siemens.lanbeto.concert.externalinterface.omaccess.xmlbind.XMLDynType;
import com.siemens.lanbeto.concert.externalinterface.omaccess.xmlbind.XMLParam;
import com.siemens.lanbeto.concert.externalinterface.omaccess.xmlbind.XMLSimulationConfig;
import com.siemens.lanbeto.concert.externalinterface.omaccess.xmlbind.XMLWebServiceConfig;
import com.siemens.lanbeto.concert.externalinterface.ws.WebServicesImpl;
import com.siemens.lanbeto.concert.framework.util.Application;
import com.siemens.lanbeto.concert.omaccess.OMAccessIF;
import com.siemens.lanbeto.concert.omaccess.container.ContainerBase;
import com.siemens.lanbeto.concert.omaccess.container.ContainerRegistry;

import java.io.File;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * File WebService
 * 
 */
public class WebService {
	/**
	 * Log lines from this class appear under the WebServiceConnector logger name, not under
	 * WebService.
	 */
	private static final Logger LOG = LoggerFactory.getLogger(WebServiceConnector.class.getName());
	
	/** name of the service */
	private String serviceName = null;
	
	/** types to container */
	private Map<String, WebServiceType> typeMap = new Hashtable<String, WebServiceType>();
	
	/** config */
	private XMLDataConfig config;
	
	/**
	 * Web Service for generic containers 
	 * @param serviceName name of web service
	 */
	public WebService(String serviceName) {
		super();
		
		this.config = new XMLDataConfig();
		this.serviceName = serviceName;
		final File cfgPath = Application.getCfgDir(Application.Root.APP);
		// The file is named from the service name. For example, service "Traffic" reads
		// "TrafficDataConfig.xml" from the application config directory.
		File configFilename = new File(cfgPath, serviceName+"DataConfig.xml");
		// A failed load only logs. The instance is still created, and initialize and
		// initializeByConfig rely on their config checks, so types fall back to default values.
		if (!this.config.load(configFilename.getPath())) {
			LOG.error("ctor can't load "+configFilename);
			return;
		}
	}

	/**
	 * Initialize the WebServiceType for a container base
	 * @param type name of the container configured in DataConfig.xml
	 * @param namespaceURI namespace for web service
	 * @param creatable what is creatable
	 * @param deletable what is deletable
	 * @param writeable what is writeable
	 * @param readable what is readable
	 * @param container container using this type 
	 * @return true if successful
	 */
	public synchronized boolean initialize(String type, String namespaceURI, boolean creatable, boolean deletable, boolean writeable, boolean readable, ContainerBase<?, ?, ?> container) {
		LOG.debug("initialize serviceName="+serviceName+" type="+type);
		// Each type can be registered only once per service. A duplicate returns false and leaves
		// the existing entry untouched.
		if (typeMap.containsKey(type)) {
			LOG.error("initialize type is already registered serviceName="+serviceName+" type="+type);
			return false;
		}
		
		// The web service for this name must already exist, otherwise nothing is registered for
		// the type.
		WebServicesImpl webService = WebServicesImpl.getService(serviceName);
		if (webService==null) {
			LOG.error("initialize can't find web service "+serviceName);
			return false;
		}
		
		// These defaults are used when the config, the type or a single element is absent. Each
		// value is overridden only if its element is present.
		long updateTime = 0;
		long keepTime = 0;
		long deleteTime = 3600000;
		boolean buffered = false;
		boolean compareOnChangeEvents = false;
		boolean found = false;
		XMLParam[] params = null;
		if (config!=null && !config.isNull()) {
			XMLDynType xmlDynType = config.getFirstDeltaRefreshTypes(true).findDynType("type", type);
			if (xmlDynType!=null && !xmlDynType.isNull()) {
				XMLWebServiceConfig xmlWebServiceConfig = xmlDynType.getFirstWebServiceConfig(false);
				if (xmlWebServiceConfig!=null && !xmlWebServiceConfig.isNull()) {
					if (xmlWebServiceConfig.hasUpdateCycle())
						updateTime = xmlWebServiceConfig.getUpdateCycle();
					if (xmlWebServiceConfig.hasKeepTime())
						keepTime = xmlWebServiceConfig.getKeepTime();
					if (xmlWebServiceConfig.hasDeleteTime())
						deleteTime = xmlWebServiceConfig.getDeleteTime();
					if (xmlWebServiceConfig.hasCompareOnChangeEvents())
						compareOnChangeEvents = xmlWebServiceConfig.getCompareOnChangeEvents();
					found = true;
				}
				XMLSimulationConfig xmlSimulationConfig = xmlDynType.getFirstSimulationConfig(false);
				if (xmlSimulationConfig!=null && !xmlSimulationConfig.isNull()) {
					if (xmlSimulationConfig.hasBuffered())
						buffered = xmlSimulationConfig.getBuffered();
				}
				// Params are read whenever the type is configured, even if it has no web service
				// config.
				params = xmlDynType.getFirstParams(true).getAllParam();
			}
		}
		// found becomes true only through a web service config. A type with only simulation config
		// or params still logs this message.
		if (found==false) {
			LOG.info("initialize no configuration for "+type+" found, using default values");
		}
		
		WebServiceType serviceType = new WebServiceType(serviceName, type, webService, container);
		// updateTime is narrowed to int, so values above Integer.MAX_VALUE wrap. For example,
		// 3000000000 becomes -1294967296.
		if (serviceType.initialize(namespaceURI, creatable, deletable, writeable, readable, (int)updateTime, keepTime, deleteTime, buffered, compareOnChangeEvents, params)) {
			// The type is stored only after a successful initialize, so a failed type stays
			// unregistered and can be tried again.
			typeMap.put(type, serviceType);
			return true;
		}
		
		return false;
	}

	/**
	 * Initialize all types by the config file
	 * @param id id used to initialize the containers
	 * @param om OMAccess IF
	 */
	public void initializeByConfig(String id, OMAccessIF om) {
		// This method is not synchronized itself. Each registration goes through the synchronized
		// initialize.
		LOG.debug("initializeByConfig id="+id);
		if (config!=null && !config.isNull()) {
			XMLDynType[] xmlTypes = config.getFirstDeltaRefreshTypes(true).getAllDynType();
			for (int i=0; i<xmlTypes.length; ++i) {
				XMLDynType xmlType = xmlTypes[i];
				String type = xmlType.getType();
				XMLContainerConfig xmlContainerConfig = xmlType.getFirstContainerConfig(false);
				// Types without a container config are skipped entirely.
				if (xmlContainerConfig!=null && !xmlContainerConfig.isNull()) {
					String containerClass = xmlContainerConfig.getContainerClass();
					boolean initFromReal = xmlContainerConfig.getInitFromReal();
					try {
						@SuppressWarnings("rawtypes")
						Class clazz = Class.forName(containerClass);
						ContainerBase<?, ?, ?> container = ContainerRegistry.getInstance().genericInitialize(clazz, type, id, om, initFromReal);
						if (container!=null) {
							XMLWebServiceConfig xmlWebServiceConfig = xmlType.getFirstWebServiceConfig(false);
							// A container created without a web service config is initialized but
							// not registered as a web service type.
							if (xmlWebServiceConfig!=null && !xmlWebServiceConfig.isNull()) {
								String namespaceURI = xmlWebServiceConfig.getNamespaceURI();
								// Here each permission defaults to true when its flag is absent
								// from the config.
								boolean creatable = true;
								if (xmlWebServiceConfig.hasCreateable())
									creatable = xmlWebServiceConfig.getCreateable();
								boolean deletable = true;
								if (xmlWebServiceConfig.hasDeletable())
									deletable = xmlWebServiceConfig.getDeletable();
								boolean writeable = true;
								if (xmlWebServiceConfig.hasWriteable())
									writeable = xmlWebServiceConfig.getWriteable();
								boolean readable = true;
								if (xmlWebServiceConfig.hasReadable())
									readable = xmlWebServiceConfig.getReadable();
								if (!initialize(type, namespaceURI, creatable, deletable, writeable, readable, container)) {
									LOG.error("initializeByConfig can't connect web service for container "+containerClass);
								}
							}
						} else {
							LOG.error("initializeByConfig can't init container "+containerClass);
						}
					} catch (Exception ex) {
						LOG.error("initializeByConfig exception for class "+containerClass, ex);
					}
				}
			}
		}
	}
	
	/**
	 * Shutdown a type
	 * @param type name of the container configured in DataConfig.xml
	 */
	public synchronized void shutdown(String type) {
		LOG.debug("shutdown type="+type);
		WebServiceType servicetype = typeMap.get(type);
		if (servicetype!=null) {
			// The type is shut down before it is removed from the map. An unknown type is ignored.
			servicetype.shutdown();
			typeMap.remove(type);
		}
	}
	
	/**
	 * Map external id to internal id
	 * @param type name of the container configured in DataConfig.xml
	 * @param externalId external id
	 * @return internal id
	 */
	public String getInternalId(String type, String externalId) {
		WebServiceType servicetype = typeMap.get(type);
		if (servicetype!=null)
			return servicetype.getInternalId(externalId);
		// Returns null when the type is not registered with this service.
		return null;
	}
	
	/**
	 * is a type buffered
	 * @param type name of the container configured in DataConfig.xml
	 * @return true if buffered
	 */
	public synchronized boolean isBuffered(String type) {
		WebServiceType servicetype = typeMap.get(type);
		if (servicetype!=null)
			return servicetype.isBuffered();
		// An unregistered type is reported as not buffered.
		return false;
	}
	
	/**
	 * Get the value of a user parameter
	 * @param type name of the container configured in DataConfig.xml
	 * @param name name of parameter
	 * @return value of parameter or null 
	 */
    public synchronized String getUserParam(String type, String name) {
		WebServiceType servicetype = typeMap.get(type);
        if (servicetype!=null)
            return servicetype.getUserParam(name);
        return null;
    }
	
	/**
	 * @return a list with all types for that this web service is responsible
	 */
	public synchronized ArrayList<String> getTypes() {
		// Returns a copy, so callers can iterate while shutdown removes types from the map.
		return new ArrayList<String>(typeMap.keySet());
	}

	/**
	 * @return true if empty
	 */
	public synchronized boolean isEmpty() {
		return typeMap.isEmpty();
	}
	
}

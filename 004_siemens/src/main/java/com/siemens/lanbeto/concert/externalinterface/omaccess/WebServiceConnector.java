package com.siemens.lanbeto.concert.externalinterface.omaccess;

import com.siemens.lanbeto.concert.externalinterface.ws.WebServicesImpl;
import com.siemens.lanbeto.concert.omaccess.OMAccessIF;
import com.siemens.lanbeto.concert.omaccess.container.ContainerBase;
import com.siemens.lanbeto.deltabuffer.DeltaBuffer;
import com.siemens.lanbeto.deltabuffer.view.DeltaBufferViewer;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * File WebServiceConnector
 * 
 */
public final class WebServiceConnector {
    private static final Logger LOG = LoggerFactory.getLogger(WebServiceConnector.class
            .getName());
    /**
     * Created lazily in the synchronized getInstance.
     */
    private static WebServiceConnector instance = null;
    
    /** WebService instances by service name */
    private Map<String, WebService> serviceMap = new Hashtable<String, WebService>();
    
	/**
	 * WebServiceConnector singleton
	 */
    private WebServiceConnector() {
        super();
		LOG.debug("WebServiceConnector singleton created");
    }

    /**
     * Get or create the singleton instance.
     * 
     * @return the singleton
     */
    public static synchronized WebServiceConnector getInstance() {
        if (WebServiceConnector.instance == null) {
            WebServiceConnector.instance = new WebServiceConnector();
        }
        return WebServiceConnector.instance;
    }	
    
	/**
	 * Initialize the WebServiceType for a container base
	 * @param serviceName base name of web service
	 * @param type name of the type
	 * @param namespaceURI namespace uri for service
	 * @param creatable is type creatable
	 * @param deletable is type deletable
	 * @param writeable is type writeable
	 * @param readable is type readable
	 * @param container associated container
	 * @return true if successful
	 */
	public synchronized boolean genericInitialize(String serviceName, String type, String namespaceURI, 
			boolean creatable, boolean deletable, boolean writeable, boolean readable,
			ContainerBase<?, ?, ?> container) {
		LOG.debug("genericInitialize serviceName="+serviceName+" type="+type);

		// A WebService is created once per service name, and its constructor loads the config
		// file. Later calls reuse the same WebService.
		WebService webService = serviceMap.get(serviceName);
		if (webService==null) {
			webService = new WebService(serviceName);
			// The entry is kept even if the initialize below fails, so a service can stay here
			// with no types.
			serviceMap.put(serviceName, webService);
		}
		
		return webService.initialize(type, namespaceURI, creatable, deletable, writeable, readable, container);
	}
	
	/**
	 * Initialize the special WebServiceType for a container base
	 * @param <READIF> read IF
	 * @param <WRITEIF> write IF
	 * @param <TYPE> type
	 * @param serviceName base name of web service
	 * @param type name of the type
	 * @param namespaceURI namespace uri for service
	 * @param creatable is type creatable
	 * @param deletable is type deletable
	 * @param writeable is type writeable
	 * @param readable is type readable
	 * @param container associated container
	 * @return true if successful
	 */
	public synchronized <READIF extends WSObjectIF<?>, WRITEIF extends READIF, TYPE extends WRITEIF>
		boolean initialize(String serviceName, String type, String namespaceURI, 
			boolean creatable, boolean deletable, boolean writeable, boolean readable,
			ContainerBase<READIF, WRITEIF, TYPE> container) {
		LOG.debug("initialize serviceName="+serviceName+" type="+type);
		// This only narrows the generic types; registration takes the same path as
		// genericInitialize.
		return genericInitialize(serviceName, type, namespaceURI, creatable, deletable, writeable, readable, container);
	}
	
	/**
	 * Initialize all types by the config file
	 * @param serviceName base name of web service
	 * @param id id used to initialize the containers
	 * @param om OMAccess IF
	 */
	public synchronized void initializeByConfig(String serviceName, String id, OMAccessIF om) {
		LOG.debug("initializeByConfig serviceName="+serviceName);
		WebService webService = serviceMap.get(serviceName);
		// This shares the map entry with genericInitialize, so config-driven and explicit
		// registrations use one WebService.
		if (webService==null) {
			webService = new WebService(serviceName);
			serviceMap.put(serviceName, webService);
		}
		webService.initializeByConfig(id, om);
	}
	
	/**
	 * Shutdown a type
	 * @param serviceName base name of web service
	 * @param type name of the type
	 */
	public synchronized void shutdown(String serviceName, String type) {
		LOG.debug("shutdown serviceName="+serviceName+" type="+type);
		WebService webService = serviceMap.get(serviceName);
		if (webService!=null) {
			webService.shutdown(type);
			// The service is dropped once its last type is gone. A later initialize creates a new
			// WebService and reloads the config file.
			if (webService.isEmpty()) {
				serviceMap.remove(serviceName);
			}
		}
	}

	/**
	 * Map external id to internal id
	 * @param serviceName base name of web service
	 * @param type name of the type 
	 * @param externalId external id
	 * @return internal id
	 */
	public synchronized String getInternalId(String serviceName, String type, String externalId) {
		WebService webService = serviceMap.get(serviceName);
		if (webService!=null)
			return webService.getInternalId(type, externalId);
		return null;
	}

	/**
	 * is a type buffered
	 * @param serviceName base name of web service
	 * @param type name of the type 
	 * @return true if buffered
	 */
	public synchronized boolean isBuffered(String serviceName, String type) {
		WebService webService = serviceMap.get(serviceName);
		if (webService!=null)
			return webService.isBuffered(type);
		return false;
	}

	/**
	 * Get the value of a user parameter
	 * @param serviceName base name of web service
	 * @param type name of the type 
	 * @param name name of parameter
	 * @return value of parameter or null 
	 */
	public synchronized String getUserParam(String serviceName, String type, String name) {
		WebService webService = serviceMap.get(serviceName);
		if (webService!=null)
			return webService.getUserParam(type, name);
		return null;
	}
	
	/**
	 * Shutdown a serviceName and all its types
	 * @param serviceName base name of web service
	 */
	public synchronized void shutdown(String serviceName) {
		LOG.debug("shutdown serviceName="+serviceName);
		WebService webService = serviceMap.get(serviceName);
		if (webService!=null) {
			// Iterates over a copy of the types, because shutdown(serviceName, type) removes
			// entries and may drop the service itself. The nested synchronized call works because
			// Java monitors are reentrant.
			ArrayList<String> types = webService.getTypes();
			for (int i=0; i<types.size(); ++i) {
				String type = types.get(i);
				shutdown(serviceName, type);
			}
		}
	}

	/**
	 * Show the viewer for the web service DeltaBuffer
	 * @param serviceName base name of web service
	 */
	public void showViewer(String serviceName) {
		// This uses WebServicesImpl directly, not serviceMap, so it also works for services with
		// no types registered here. It is not synchronized.
		WebServicesImpl webService = WebServicesImpl.getService(serviceName);
		if (webService!=null) {
			DeltaBuffer deltaBuffer = webService.getDeltaBuffer();
			if (deltaBuffer!=null) {
				// Each call opens a new viewer window.
				final DeltaBufferViewer deltaBufferViewer = new DeltaBufferViewer(deltaBuffer);
				deltaBufferViewer.setVisible(true);
			}
		}
	}
	
}

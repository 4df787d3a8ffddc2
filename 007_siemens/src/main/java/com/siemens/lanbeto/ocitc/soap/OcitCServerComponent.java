package com.siemens.lanbeto.ocitc.soap;

import com.siemens.lanbeto.concert.framework.appstarter.LastStartupComponent;
import com.siemens.lanbeto.concert.framework.bema.Bema;
import com.siemens.lanbeto.concert.framework.bema.BemaError;
import com.siemens.lanbeto.concert.framework.bema.BemaMsg;
import com.siemens.lanbeto.concert.omaccess.ConnectionStateIF;
import com.siemens.lanbeto.concert.omaccess.OMAccess;
import com.siemens.lanbeto.concert.omaccess.OMAccessSource;
import com.siemens.lanbeto.csc.gen.appstarter.AppStarterComponentCfg;
import com.siemens.lanbeto.csc.gen.appstarter.AppStarterComponentException;
import com.siemens.lanbeto.external.ObjectChangeValueEvent;
import com.siemens.lanbeto.external.ObjectCreateValueEvent;
import com.siemens.lanbeto.external.ObjectDeleteEvent;
import com.siemens.lanbeto.external.ObjectEvent;
import com.siemens.lanbeto.external.ObjectEventBuffer;
import com.siemens.lanbeto.external.ObjectIdentifier;
import com.siemens.lanbeto.external.ObjectInitValueEvent;
import com.siemens.lanbeto.external.ObjectType;
import com.siemens.lanbeto.external.ObjectValueEvent;
import com.siemens.lanbeto.external.cfg.IdentifierMapEntry;
import com.siemens.lanbeto.external.cfg.ObjectTypeEventInputCfg;
import com.siemens.lanbeto.external.cfg.ServerDocument;
import com.siemens.lanbeto.external.http.JettyServer;
import com.siemens.lanbeto.external.om.SubsystemErrorstateServer;
import com.siemens.lanbeto.external.sem.BemaObjectTypesAccess;
import com.siemens.lanbeto.external.soap.ClientSupervisor;
import com.siemens.lanbeto.external.util.UsersAccess;
import com.siemens.lanbeto.extif.ExtIfUsersAccess.UserInfo;
import com.siemens.lanbeto.extif.ServerConfiguration;
import com.siemens.lanbeto.extif.ServerConfigurationException;
import com.siemens.lanbeto.extif.ServiceAvailableIF;
import com.siemens.lanbeto.extif.util.StandardObjectTypeCfgIds;
import com.siemens.lanbeto.ngs.gen.ServerFramework.ServerFrameworkWrapper;
import com.siemens.lanbeto.ocitc.archive.OcitCArchiveObjectAccess;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

import javax.xml.namespace.QName;

import odg.external.soap.OCIT_CSOAPBindingSkeleton;

import odg_und_partner.OCIT_C.BaddsType;
import odg_und_partner.OCIT_C.DataList;
import odg_und_partner.OCIT_C.DataListDs;
import odg_und_partner.OCIT_C.DeleteResponseType;
import odg_und_partner.OCIT_C.DeleteResponseTypeDeleteBadList;
import odg_und_partner.OCIT_C.DeleteType;
import odg_und_partner.OCIT_C.ErrorCode;
import odg_und_partner.OCIT_C.Filter;
import odg_und_partner.OCIT_C.GetContentInfoResponseType;
import odg_und_partner.OCIT_C.GetContentInfoResponseTypeContentInfoList;
import odg_und_partner.OCIT_C.GetContentInfoResponseTypeContentInfoListContentInfo;
import odg_und_partner.OCIT_C.GetContentInfoType;
import odg_und_partner.OCIT_C.GetResponseType;
import odg_und_partner.OCIT_C.GetType;
import odg_und_partner.OCIT_C.IdentifierType;
import odg_und_partner.OCIT_C.InquireAllResponseType;
import odg_und_partner.OCIT_C.InquireAllType;
import odg_und_partner.OCIT_C.ObjectState;
import odg_und_partner.OCIT_C.PutResponseType;
import odg_und_partner.OCIT_C.PutResponseTypeBadList;
import odg_und_partner.OCIT_C.PutResponseTypeBadListBadds;
import odg_und_partner.OCIT_C.PutType;
import odg_und_partner.OCIT_C.PutTypePutListPutds;
import odg_und_partner.OCIT_C.Wait4GetResponseType;
import odg_und_partner.OCIT_C.Wait4GetType;
import odg_und_partner.OCIT_C.WaitResponseListType;
import odg_und_partner.OCIT_C.Watchdog;

import org.apache.axis.ConfigurationException;
import org.apache.axis.deployment.wsdd.WSDDTypeMapping;
import org.apache.axis.types.NMToken;
import org.apache.axis.types.URI;
import org.apache.axis.types.UnsignedInt;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * OCIT Extension Interface<br>
 * Implementation of a server component with OCIT-C interface.<br>
 * Class realizes an OCPI-II server on the basis of the ol-st2 server<br>
 * framework.
 * 
 */
public class OcitCServerComponent extends ServerFrameworkWrapper implements ConnectionStateIF {

	/** maps of configured object types to objects for implemetations access */
	private Map<NMToken, OcitCType<?>> objectTypeMap = new ConcurrentHashMap<NMToken, OcitCType<?>>();

	/** maps of configured object types to objects for internal data access */
	private Map<NMToken, ObjectEventBuffer<Object>> eventBufferMap =
		new ConcurrentHashMap<NMToken, ObjectEventBuffer<Object>>();

	/**
	 * This list keeps the configuration order, which the ConcurrentHashMaps do not keep. onStartup
	 * uses it to start readers in that order.
	 */
	private ArrayList<NMToken> configuredTypes = new ArrayList<NMToken>();

	/** name of the server (used for configuration) */
	private String componentName = null;

	/** startup time */
	private Calendar startTime = null;

	/** the http server for this server, JettyServer is an easier to use wrapper for a jetty server */
	private JettyServer server = null;

	/** Servlet that provides the access functions to the UI clients */
	private OcitCServlet ocitCServlet = null;

	/**
	 * This monitor serializes concurrent getContentInfo calls only. No other method locks on it.
	 */
	private Object getContentInfoMonitor = new Object();

	/** user controller */
	private UsersAccess userMngt;

    /** Logger */
    private static final Logger LOG = LoggerFactory.getLogger(OcitCServerComponent.class.getName());
    
    /** BEMA logger */
    private static final Bema BEMA = new Bema();
    
    /** instance of this special server component */
    private static OcitCServerComponent instance = null;
    
    /**
     * Deploys the given <code>TypeMapping</code>s in the servlets engine so it can
     * marshal/unmarshal this types. Important for trigger class generation.
     */
    public static void registerTypes(ArrayList<WSDDTypeMapping> typeMappings) throws ConfigurationException {
    	// instance is set only at the end of onStartup, after the HTTP server has started. Any
    	// call before that throws.
    	if (instance == null) {
			LOG.error("Registration of types is only possible after start of this server component!");
			throw new IllegalStateException("Registration of types is only possible after start of this server component");
    	}
    	instance.ocitCServlet.deployTypeMapping(typeMappings);
    }
    
    /**
     * Registration of the types at the central configuration and implement access
     */
    public static void registerObjectType(NMToken objectTypeId, OcitCType<?> objectTypeImpl,
    		long keepTimeMillis, long deleteTimeMillis, boolean compareObjectValue) {
    	if (instance == null) {
			LOG.error("Registration of types is only possible after start of this server component!");
			throw new IllegalStateException("Registration of types is only possible after start of this server component");
    	}
    	ObjectEventBuffer<Object> eventBuffer = null;
    	// Only readable types get an event buffer. Non-readable types are still placed in
    	// objectTypeMap, so write, create and delete access can still succeed while read access
    	// returns null.
    	if (objectTypeImpl.isReadable()) {
    		eventBuffer = new ObjectEventBuffer<Object>(keepTimeMillis, deleteTimeMillis, compareObjectValue);
    	}
    	if (eventBuffer != null) {
        	instance.eventBufferMap.put(objectTypeId, eventBuffer);
    	}
    	// Both maps are filled before reading starts, so events produced right after
    	// startObjectReading find the type registered.
    	instance.objectTypeMap.put(objectTypeId, objectTypeImpl);
    	instance.configuredTypes.add(objectTypeId);
    	// The component has already started when this runs, so reading starts at once instead of
    	// waiting for onStartup.
    	if (eventBuffer != null) {
    		objectTypeImpl.startObjectReading(eventBuffer);
    	}
    }

	//===============================================================
	//= AppStarterComponentWrapper protected methods
	//===============================================================

	/**
	 * Overwrites onInit to create the data type definitions.
	 * 
	 * @param componentCfg component configuration
	 * 
	 * @exception AppStarterComponentException
	 *             Exception during initialisation
	 */
	@Override
	protected void onInit(AppStarterComponentCfg componentCfg) throws AppStarterComponentException {
		if (LOG.isDebugEnabled()) {
			LOG.debug("onInit(componentCfg=" + componentCfg + ") - start");
		}

		// The lower-cased component name is the key under which the merged server configuration is
		// read.
		componentName = componentCfg.getName().toLowerCase();
	
		// get server configuration
		ServerDocument serverCfgDoc;
		try {
			serverCfgDoc = ServerConfiguration.readMergedConfig(componentName);
		} catch (ServerConfigurationException e) {
			throw new AppStarterComponentException(e);
		}

		// get the string to object name mappings and store them as long as server is running
		OcitCNameMapper nameMap = OcitCNameMapper.getInstance();
		IdentifierMapEntry[] idMapEntry = serverCfgDoc.getServer().getObjectArray();
		for (int i = 0; i < idMapEntry.length; i++) {
			nameMap.putEntry(idMapEntry[i]);
		}
		// get the types that should be delivered via this external interface and allocate buffer and reading thread
		ObjectTypeEventInputCfg[] objectTypeCfg = serverCfgDoc.getServer().getObjectTypeArray();
		// A missing object type list is accepted and means no types are configured. The object map
		// array above is not checked for null.
		for (int i = 0; objectTypeCfg != null && i < objectTypeCfg.length; i++) {
			NMToken objectTypeId = new NMToken(objectTypeCfg[i].getId());
			long keepTimeMillis = objectTypeCfg[i].getKeepTimeMillis();
			long deleteTimeMillis = objectTypeCfg[i].getDeleteTimeMillis();
			boolean compareObjectValue = objectTypeCfg[i].getCompareObjectValue();
			OcitCType<?> objectTypeImpl = OcitCObjectTypes.getObjectType(objectTypeId);
			// A configured type without an implementation aborts the whole initialisation.
			if (objectTypeImpl == null) {
				LOG.error("Could not found object type '" + objectTypeId + "' in the implementings map");
				throw new AppStarterComponentException("Object type '" + objectTypeId + "' not implemented");
			}
			if (objectTypeImpl.isReadable()) {
        		ObjectEventBuffer<Object> eventBuffer = new ObjectEventBuffer<Object>(keepTimeMillis, deleteTimeMillis, compareObjectValue);
        		eventBufferMap.put(objectTypeId, eventBuffer);
			}
        	configuredTypes.add(objectTypeId);
        	objectTypeMap.put(objectTypeId, objectTypeImpl);
		}
		
		// create the prepared servlet
		ocitCServlet = new OcitCServlet();
		// Requests count as available only once LastStartupComponent reports that startup is
		// finished, not when this component has started.
		ocitCServlet.setServcieAvailable(new ServiceAvailableIF() {
			public boolean isAvailable() {
				return LastStartupComponent.isStartupFinished();
			}
		});
		server = new JettyServer(serverCfgDoc.getServer(), ocitCServlet);
		
        // initialize all skeleton classes
        OcitCSoapSkeletonImpl.setServerImpl(this);
        // The skeleton must know the implementation before the Jetty server built above is started
        // in onStartup.
        OCIT_CSOAPBindingSkeleton.setImplClass(OcitCSoapSkeletonImpl.class);

        // initialize access of users
        UsersAccess.initialize();
        
		if (LOG.isDebugEnabled()) {
			LOG.debug("onInit(componentCfg=" + componentCfg + ") - end");
		}
	}


	/**
	 * Overwrites the onStartup method, to start the data reading and the web
	 * application.
	 * 
	 * @see AppStarterComponent#onStartup()
	 * 
	 * @throws AppStarterComponentException
	 *             Exception on Startup
	 */
	@Override
	protected void onStartup() throws AppStarterComponentException {
		if (LOG.isDebugEnabled()) {
			LOG.debug("onStartup() - start");
		}
		// This time is reported as lastStart in every response, and onConnectionState resets it.
		startTime = Calendar.getInstance();
		// if last startup - start the reading of the objects
		// necessary to assure that the last object is read at last
		ObjectType<?> semObjectTypeImpl = null;
		ObjectEventBuffer<Object> semEventBuffer = null;
		NMToken semObjType = StandardObjectTypeCfgIds.OPERATING_MESSAGES_OPERATINGMESSAGE;
        BemaObjectTypesAccess bemaMapper = BemaObjectTypesAccess.getOcitInstance();
		// The operating message type is held back and started after all other readers, so it is
		// always the last one read. Types without a buffer are skipped, so the bema mapper is
		// initialized only for readable types.
		for (NMToken objectTypeId : configuredTypes) {
			ObjectEventBuffer<Object> eventBuffer = eventBufferMap.get(objectTypeId);
			if (eventBuffer == null) continue;
			OcitCType<?> objectTypeImpl = objectTypeMap.get(objectTypeId);
			// start event reading but not for the operating messages object type
			if (!objectTypeId.equals(semObjType)) {
				objectTypeImpl.startObjectReading(eventBuffer);
			} else {
				semObjectTypeImpl = objectTypeImpl;
				semEventBuffer = eventBuffer;
			}
            // initialize the bema to object type mapper
            bemaMapper.initialize(objectTypeId.toString(), objectTypeImpl);
		}
		// if semObjectTypeImpl configured then start reading operating messages thread here
		if (semObjectTypeImpl != null) {
			// The operating message reader starts only if that type is configured and readable.
			semObjectTypeImpl.startObjectReading(semEventBuffer);
		}
		// in order to reset the start time after a sent connection
		OMAccess.getInstance(OMAccessSource.EXT_IF).adviseConnectionStateIF(this);
		
        // initialize error state of subscription
        SubsystemErrorstateServer.initialize();

        // initialize the supervision thread 
        ClientSupervisor.initialize();
		
		// start the jetty parts
		server.start();

		// set instance
		if (instance == null) {
			// instance is assigned only after server.start(), so registerTypes and
			// registerObjectType keep throwing until the HTTP server is running.
			instance = this;
		} else {
			LOG.error("Second start of OCPI-II server.");
			throw new AppStarterComponentException("Second start of OCPI-II server");
		}

		// write bema that lara_ext is started
		try {
			BEMA.writeToBema(new BemaMsg(2802L, ""));
		} catch (BemaError e) {
			LOG.warn("Unable to write bema message", e);
		}
		// Every service method dereferences userMngt without a null check, so it must be set
		// before any request is served.
		userMngt = UsersAccess.getInstance();
		
		
		if (LOG.isDebugEnabled()) {
			LOG.debug("onStartup() - end");
		}
	}

	
	/**
	 * Overwrites the onShutdown method, to stop the watcher threads.
	 * 
	 * @see AppStarterComponent#onShutdown()
	 * 
	 * @throws AppStarterComponentException
	 *             In case of interruption
	 */
	@Override
	protected void onShutdown() throws AppStarterComponentException {
		if (LOG.isDebugEnabled()) {
			LOG.debug("onShutdown() - start");
		}

		// write exit bema-message
		try {
			BemaMsg msg = new BemaMsg(2803L, "");
			try {
				msg.setObjectIdDesc(InetAddress.getLocalHost().getHostName());
			} catch (UnknownHostException e) {
				LOG.warn("error reading host name of machine for shutdown bema message");
			}
			BEMA.writeToBema(msg);
		} catch (BemaError e) {
			LOG.warn("Unable to write bema message", e);
		}
		// stop the HTTP Server
		if (server != null) {
			// The HTTP server is stopped first, so no new requests reach the buffers while their
			// reader threads are interrupted.
			server.stop();
			server = null;
		}
		// interrupt reading data threads
		Iterator<Map.Entry<NMToken, ObjectEventBuffer<Object>>> eventBufferEntryIt =
				eventBufferMap.entrySet().iterator();
		while (eventBufferEntryIt.hasNext()) {
			Map.Entry<NMToken, ObjectEventBuffer<Object>> eventBufferEntry = eventBufferEntryIt.next();

			NMToken objectTypeId = eventBufferEntry.getKey();
			ObjectEventBuffer<Object> eventBuffer = eventBufferEntry.getValue();

			// Every key in eventBufferMap was also put into objectTypeMap, so this lookup finds an
			// implementation.
			OcitCType<?> objectTypeImpl = objectTypeMap.get(objectTypeId);
			objectTypeImpl.interruptObjectReading(eventBuffer);
		}

		if (LOG.isDebugEnabled()) {
			LOG.debug("onShutdown() - end");
		}
	}



	/**
	 * Realizes the GetContentInfo service.
	 * The service describes the content of the interface from the point of view that server state values 
	 * (internally reconstructed values, not values read in from data sources) are in general available via the
	 * interface but the description must not necessarily reveal any knowledge about the source of this data in
	 * the underlying infrastructure (as KNXderived data in the OCIT-O, TMC and area coverage object types).
	 * 
	 * @param request is the service request
	 * @return Response of the getContentInfo service
	 * @throws RemoteException thrown on RMI communication problem 
	 */
	public GetContentInfoResponseType getContentInfo(GetContentInfoType request) throws RemoteException {
		if (LOG.isDebugEnabled()) {
			LOG.debug("getContentInfo(request=" + request + ") - start");
		}
		
		// build response
		GetContentInfoResponseType response = new GetContentInfoResponseType();
		response.setContentInfoList(new GetContentInfoResponseTypeContentInfoList());
		response.setErrorCode(ErrorCode.value1);
		response.setErrorText("");
		response.setLastStart(startTime);
		
		// authorization
		UserInfo userInfo = userMngt.getAuthorizatedUserInfo(request.getUserName(), request.getPassWord());
		if (userInfo == null) {
			response.setErrorCode(ErrorCode.value2);
			response.setErrorText("Wrong user or password"); 
			if (LOG.isDebugEnabled()) {
				LOG.debug("getContentInfo(request=" + request + ") - end - return value=" + response);
			}
			return response;
		}
		
		Watchdog hasso = request.getWatchdog();
		ClientSupervisor.notifyClientCommunication(hasso);
		
		// collect the allowed objects of this user
		List<GetContentInfoResponseTypeContentInfoListContentInfo> objectTypeInfoList =
			new LinkedList<GetContentInfoResponseTypeContentInfoListContentInfo>();

		synchronized (getContentInfoMonitor) {
			// copy of configured and implemented object types to access information
			Iterator<Map.Entry<NMToken, OcitCType<?>>> objectTypeEntryIt =
				objectTypeMap.entrySet().iterator();
			while (objectTypeEntryIt.hasNext()) {
				Map.Entry<NMToken, OcitCType<?>> objectTypeEntry = objectTypeEntryIt.next();
				NMToken objectTypeId = objectTypeEntry.getKey();
				OcitCType<?> objectType = objectTypeEntry.getValue();
				// A type is listed only if the user has at least one of the four rights. Types the
				// user cannot use at all are left out.
				boolean createable = getObjectCreateAccess(objectTypeId, userInfo) != null;
				boolean deleteable = getObjectDeleteAccess(objectTypeId, userInfo) != null;
				boolean readable = getObjectReadAccess(objectTypeId, userInfo) != null;
				boolean writeable = getObjectWriteAccess(objectTypeId, userInfo) != null;
				// no allowed access of at least one type
				if (!createable && !deleteable && !readable && !writeable) {
					continue;
				}
				// create an object type info
				GetContentInfoResponseTypeContentInfoListContentInfo objectTypeInfo =
					new GetContentInfoResponseTypeContentInfoListContentInfo();
				objectTypeInfo.setObjectTypeName(objectTypeId);
				// get the uri
				URI dataTypeURI = null;
				try {
					QName dataXmlType = objectType.getDataXmlType();
					// For example, namespace "urn:a" and local part "T" give the URI "urn:a:T".
					dataTypeURI = new URI(dataXmlType.getNamespaceURI() + ":" + dataXmlType.getLocalPart());
				} catch (Exception e) {
					LOG.error("", e);
					// A failing type gets an empty URI, so one bad type does not fail the whole
					// response.
					dataTypeURI = new URI();
				}
				objectTypeInfo.setObjectTypeURI(dataTypeURI);
				objectTypeInfo.setCreateable(createable);
				objectTypeInfo.setDeleteable(deleteable);
				objectTypeInfo.setReadable(readable);
				objectTypeInfo.setWriteable(writeable);
				objectTypeInfoList.add(objectTypeInfo);
			}
		}
		
		response.setContentInfoList(new GetContentInfoResponseTypeContentInfoList(objectTypeInfoList.toArray(new GetContentInfoResponseTypeContentInfoListContentInfo[0])));

		if (LOG.isDebugEnabled()) {
			LOG.debug("getContentInfo(request=" + request + ") - end - return value=" + response);
		}
		return response;
	}
	
	/**
	 * Realizes the InquireAll service.
	 * Method is called in order to get the last status of the internal
	 * object cache.
	 * 
	 * @param request is the service request
	 * @return Response of the inquireAll service
	 * @throws RemoteException thrown on RMI communication problem 
	 */
	public InquireAllResponseType inquireAll(InquireAllType request) throws RemoteException {
		if (LOG.isDebugEnabled()) {
			LOG.debug("inquireAll(request=" + request + ") - start");
		}
		
		// build response
		InquireAllResponseType response = new InquireAllResponseType();
		response.setErrorCode(ErrorCode.value1);
		response.setErrorText("");
		response.setLastStart(startTime);
		response.setDataList(new DataList());
		response.setStoretime(Calendar.getInstance());
		response.setPosition(new UnsignedInt(0));
		
		// authorization
		UserInfo userInfo = userMngt.getAuthorizatedUserInfo(request.getUserName(), request.getPassWord());
		if (userInfo == null) {
			response.setErrorCode(ErrorCode.value2);
			response.setErrorText("Wrong user or password"); 
			if (LOG.isDebugEnabled()) {
				LOG.debug("inquireAll(request=" + request + ") - end - return value=" + response);
			}
			return response;
		}
		ObjectEventBuffer<Object> eventBuffer = getObjectReadAccess(request.getObjectType(), userInfo);
		if (eventBuffer == null) {
			response.setErrorCode(ErrorCode.value2);
			response.setErrorText("Illegal object type access");
			if (LOG.isDebugEnabled()) {
				LOG.debug("inquireAll(request=" + request + ") - end - return value=" + response);
			}
			return response;
		}
			
		// fill the allowed and available objects in the data list
		Watchdog hasso = request.getWatchdog();
		ClientSupervisor.notifyClientCommunication(hasso);
		
		// initialize the data list entry
		DataListDs ds;
		
		Set<String> userCustomerIdSet = userInfo.getCustomerIdSet();
		
		OcitCFilterList extIdFilter = new OcitCFilterList(request.getFilterList(), userCustomerIdSet);
			
		// (2.1) Buffer map provides last object event for all objects
		Map<ObjectIdentifier, ObjectValueEvent<Object>> lastObjectValueEventMap = null;
		try {
			lastObjectValueEventMap = eventBuffer.getLastObjectValueEvents();
		} catch (Exception e) {
			LOG.error("", e);
			response.setErrorCode(ErrorCode.value2);
			response.setErrorText("Unexpected exception " + e.getMessage());
			if (LOG.isDebugEnabled()) {
				LOG.debug("inquireAll(request=" + request + ") - end - return value=" + response);
			}
			return response;
		}
		
		// translation from internal to external identifier strings
		OcitCNameMapper nameMap = OcitCNameMapper.getInstance();
		// for identifier update inside data distances to an object have to be modified
		OcitCType<?> objType = objectTypeMap.get(request.getObjectType());
		Map<ObjectIdentifier, String> intToExtNames = nameMap.getExtNameMap();
		// it is not allowed to map an identifier to undefined
		boolean updateObjIdentifier = objType.hasIdentifierUpdate() && !intToExtNames.isEmpty();
		
		List<DataListDs> dsList = new LinkedList<DataListDs>();
		long lastPosition = 0;
		Calendar timestamp;
		// Storetime starts at epoch 0 and position at 0, so an empty result reports both as zero.
		// This overwrites the defaults set above, which were the current time and 0.
		Calendar lastTimestamp = Calendar.getInstance();
		lastTimestamp.setTimeInMillis(0);
		for (Map.Entry<ObjectIdentifier,ObjectValueEvent<Object>> lastObjectValueEventEntry : lastObjectValueEventMap.entrySet()) {
			ObjectIdentifier intIdentifier = lastObjectValueEventEntry.getKey();
			ObjectValueEvent<?> objectValueEvent = lastObjectValueEventEntry.getValue();
			String extIdent = nameMap.getExtIdent(intIdentifier);
			String source = intIdentifier.getSource();
			// has the user access to this object ?
			Set<String> objectCustomerIdSet = intIdentifier.getCustomerIdSet();
			// Same customer rules as in fillFromEventBuffer: if both sets are non-empty they must
			// overlap, and the object's set is narrowed to the overlap. A user without customer
			// ids sees only objects without customer ids.
			if (!userCustomerIdSet.isEmpty() && !objectCustomerIdSet.isEmpty()) {
				objectCustomerIdSet.retainAll(userCustomerIdSet);
				if (objectCustomerIdSet.isEmpty()) {
					continue;
				}
			}
			// general user with customer specific object
			if (userCustomerIdSet.isEmpty() && !objectCustomerIdSet.isEmpty()) {
				continue;
			}
			ObjectIdentifier extIdentifier = new ObjectIdentifier(extIdent, source, objectCustomerIdSet);
			// does the object identifier match match the given filter ?
			if (!extIdFilter.matches(extIdentifier)) {
				continue;
			}
			// filled external identifier object
			NMToken ident;
			try {
				ident = new NMToken(extIdentifier.getName());
			} catch (IllegalArgumentException e) {
				LOG.warn("Skip illegal identifier " + extIdentifier + ": " + e.getMessage());
				continue;
			}
			// DataListDs
			ds = new DataListDs();
			IdentifierType identifier = new IdentifierType();
			identifier.setIdent(ident);
			// An empty source is sent as null, the same as a missing source.
			identifier.setSource(source == null ? null : source.isEmpty() ? null : source);
			ds.setIdentifier(identifier);
			// (1.3) set timestamp and position
			long timestampMillis = objectValueEvent.getTimestamp();
			timestamp = Calendar.getInstance();
			timestamp.setTimeInMillis(timestampMillis);
			ds.setTstore(timestamp);
			
			// get the last event from this object
			Object data = null;
			ObjectState state = null;
			// Init and create events map to value1 and change events to value2. Any other event
			// kind leaves data and state null.
			if (objectValueEvent instanceof ObjectInitValueEvent<?>) {
				ObjectInitValueEvent<?> objectInitEvent = (ObjectInitValueEvent<?>)objectValueEvent;
				data = objectInitEvent.getData();
				state = ObjectState.value1;
			} else if (objectValueEvent instanceof ObjectCreateValueEvent<?>) {
				ObjectCreateValueEvent<?> objectCreateEvent = (ObjectCreateValueEvent<?>)objectValueEvent;
				data = objectCreateEvent.getData();
				state = ObjectState.value1;
			} else if (objectValueEvent instanceof ObjectChangeValueEvent<?>) {
				ObjectChangeValueEvent<?> objectChangeEvent = (ObjectChangeValueEvent<?>)objectValueEvent;
				data = objectChangeEvent.getData();
				state = ObjectState.value2;
			}

			// Identifiers inside the data are rewritten to external names only when the type
			// supports it and the name map is not empty.
			if (updateObjIdentifier && data != null) {
				@SuppressWarnings("unchecked")
				OcitCType<Object> _objType = (OcitCType<Object>) objType;
				data = _objType.updateIdentifier(data, extIdentifier, intToExtNames);
			}

			ds.setObjectState(state);
			ds.setData(data);
			dsList.add(ds);
			
			if (timestampMillis > lastTimestamp.getTimeInMillis()) {
				lastTimestamp.setTimeInMillis(timestampMillis);
			}
			long position = objectValueEvent.getPosition();
			if (position > lastPosition) {
				lastPosition = position;
			}
		}			
		response.setDataList(new DataList(dsList.toArray(new DataListDs[0])));
		response.setStoretime(lastTimestamp);
		// The position is cut to its low 32 bits for the unsigned int field. For example,
		// 4294967296 becomes 0.
		response.setPosition(new UnsignedInt(lastPosition & 0xffffffffL));
		
		if (LOG.isDebugEnabled()) {
			LOG.debug("inquireAll(request=" + request + ") - end - return value=" + response);
		}
		return response;
	}

	
	/**
	 * Realizes the Get service.
	 * Either the position selects current values from the event buffer or
	 * storetime/endStore select values from the archive.
	 * 
	 * @param request is the parameter of the http request
	 * @return Xml document for get service
	 * @throws RemoteException thrown on rmi remote communication problem
	 */
	public GetResponseType get(GetType request) throws RemoteException {
		if (LOG.isDebugEnabled()) {
			LOG.debug("get(request=" + request + ") - start");
		}
		
		// build response
		GetResponseType response = new GetResponseType();
		response.setErrorCode(ErrorCode.value1);
		response.setErrorText("");
		response.setLastStart(startTime);
		response.setDataList(new DataList());
		response.setStoretime(Calendar.getInstance());
		response.setPosition(new UnsignedInt(0));
			
		// authorization
		UserInfo userInfo = userMngt.getAuthorizatedUserInfo(request.getUserName(), request.getPassWord());
		if (userInfo == null) {
			response.setErrorCode(ErrorCode.value2);
			response.setErrorText("Wrong user or password"); 
			if (LOG.isDebugEnabled()) {
				LOG.debug("get(request=" + request + ") - end - return value=" + response);
			}
			return response;
		}
		ObjectEventBuffer<Object> eventBuffer = getObjectReadAccess(request.getObjectType(), userInfo);
		if (eventBuffer == null) {
			response.setErrorCode(ErrorCode.value2);
			response.setErrorText("Illegal object type access");
			if (LOG.isDebugEnabled()) {
				LOG.debug("get(request=" + request + ") - end - return value=" + response);
			}
			return response;
		}
		
		// fill the allowed and available objects in the data list
		Watchdog hasso = request.getWatchdog();
		ClientSupervisor.notifyClientCommunication(hasso);
		
		Set<String> userCustomerIdSet = userInfo.getCustomerIdSet();
		
		OcitCFilterList extIdFilter = new OcitCFilterList(request.getFilterList(), userCustomerIdSet);
			
		// Position alone selects current values from the buffer. Storetime together with endStore
		// selects the archive, and any position is then ignored. Storetime without endStore gives
		// value28. Every other combination, including position with only endStore, gives value15.
		if (request.getPosition() != null && request.getStoretime() == null && request.getEndStore() == null) {
			// (2.2) the buffer returns the event list in correct order
			long fromPosition = request.getPosition().longValue();
			OcitCType<?> objectType = objectTypeMap.get(request.getObjectType());
			fillFromEventBuffer(response, fromPosition, eventBuffer, userCustomerIdSet, extIdFilter, objectType);
		} else if (request.getStoretime() != null) {
			// must be either archive access or empty object
			if (request.getEndStore() != null) {
				// archive access - prepare parameter for filtered request
				Set<ObjectIdentifier> extIdentifierSet = extIdFilter.getIdentifierSet();
				OcitCNameMapper nameMap = OcitCNameMapper.getInstance();
				ObjectIdentifier[] intIdentifier = new ObjectIdentifier[extIdentifierSet.size()];
				HashMap<String,String> mappedNames = new HashMap<String, String>();
				int i = 0;
				for (ObjectIdentifier extIdent : extIdentifierSet) {
					String intName = nameMap.getIntIdent(extIdent);
					// If no internal name is mapped, the external identifier is passed to the
					// archive unchanged.
					intIdentifier[i++] = intName == null ? extIdent : new ObjectIdentifier(intName, extIdent.getSource(), userCustomerIdSet);
					// Only real renamings are recorded, keyed by internal name, so that archive
					// results can be given their external names again below.
					if (intName != null && !intName.equals(extIdent.getName())) {
						mappedNames.put(intName, extIdent.getName());
					}
				}			
				// access of the object type archive
				OcitCArchiveObjectAccess arch = new OcitCArchiveObjectAccess(request.getObjectType(),
						intIdentifier,
						hasso == null ? "C???" : hasso.getClientId(),
						request.getStoretime(),
						request.getEndStore());
				arch.fillFromArchive(response, nameMap);
				DataListDs[] dsArray = response.getDataList().getDs();
				// Identifiers in the archive results are rewritten only when at least one
				// requested name was actually remapped.
				if (mappedNames.size() > 0 && dsArray != null) {
					OcitCType<?> objectType = objectTypeMap.get(request.getObjectType());
					Map<ObjectIdentifier, String> intToExtNames = nameMap.getExtNameMap();
					boolean updateObjIdentifier = objectType.hasIdentifierUpdate() && !intToExtNames.isEmpty();
					for (DataListDs ds: dsArray) {
						IdentifierType idType = ds.getIdentifier();
						// The archive returns internal names. The name is replaced only if it was
						// remapped for this request.
						String extName = mappedNames.get(idType.getIdent().toString());
						if (extName != null) {
							idType.setIdent(new NMToken(extName));
						}
						if (updateObjIdentifier) {
							ObjectIdentifier objectIdentifier = new ObjectIdentifier(extName,
									idType.getSource(),
									userCustomerIdSet);
							@SuppressWarnings("unchecked")
							OcitCType<Object> _objectType = (OcitCType<Object>) objectType;
							Object data = _objectType.updateIdentifier(ds.getData(),
									objectIdentifier,
									intToExtNames);
							ds.setData(data);
						}
					}
				}
			} else {
				response.setErrorCode(ErrorCode.value28);
				response.setErrorText("For archive access start and end store time has to be set.");
			}
		} else {
			response.setErrorCode(ErrorCode.value15);
			response.setErrorText("Missing or inconsistent selection parameter. Either use position for current values or storetime/endStore for archive access.");
		}

		if (LOG.isDebugEnabled()) {
			LOG.debug("get(request=" + request + ") - end - return value=" + response);
		}

		return response;
	}

	
	/**
	 * Instances of these objects listen to some eventBuffer in order to collect
	 * data generated in this buffer and make the intereesed semaphore release
	 * so that a calling thread knows about this events.
	 */
	private static class Wait4GetListener implements ObjectEventBuffer.BufferChangedListener {

		/**
		 * A listener for one object type in one wait4Get request. It counts matching changes on
		 * the shared semaphore and later collects the events from its start position.
		 */
		private static final Logger LOGW = LoggerFactory.getLogger(Wait4GetListener.class);
		
		/** semaphor where to notify selected events */
		private Semaphore				toNotify		= null;
		/** object type listened to in the eventBuffer */
		private NMToken					objectType		= null;
		/** from which position should be the listening started */
		private long					fromPosition	= 0;
		/** reference to the buffer where to listen */
		private ObjectEventBuffer<Object> eventBuffer		= null;
		/** the customerIds of the user */
		private Set<String>				userCustomerIdSet = null;
		/** the filter of the users requests transformed to internal id set */
		private OcitCFilterList	idFilter	= null;
		/** reference to the implementation of the objectType */
		private OcitCType<?>		objType = null;

		/**
		 * Constructor defines the object type and a semaphore, that should be notified in case that
		 * an object from this object type is in the eventBuffer from position on available.
		 * 
		 * @param toNotify
		 *            - the Semaphore to notify
		 * @param objectType
		 *            - the object type to listen
		 * @param fromPosition
		 *            - start listening from this position
		 * @param eventBuffer
		 *            - where to listen at
		 * @param userCustomerIdSet
		 *            - the customer ids of the user which requests for an data update
		 * @param idFilter
		 *            - filter of requested identifiers
		 * @param objType
		 *            - reference to the object type implementation for update of identifiers if it is configured
		 */
		Wait4GetListener(Semaphore toNotify, NMToken objectType, long fromPosition,
				ObjectEventBuffer<Object> eventBuffer, Set<String> userCustomerIdSet,
				OcitCFilterList idFilter, OcitCType<?> objType) {
			this.toNotify = toNotify;
			this.objectType = objectType;
			this.fromPosition = fromPosition;
			this.eventBuffer = eventBuffer;
			this.userCustomerIdSet = userCustomerIdSet;
			this.idFilter = idFilter;
			this.objType = objType;
			// The listener is registered as soon as it is built, so every path that creates one
			// must call release(); otherwise the buffer keeps a reference to it and keeps
			// notifying a semaphore nobody waits on.
			eventBuffer.addChangeListener(this);
			if (LOGW.isDebugEnabled()) {
				LOGW.debug("Added listener to " + objectType);
			}
		}

		public void release() {
			eventBuffer.removeChangeListener(this);
			if (LOGW.isDebugEnabled()) {
				LOGW.debug("Removed listener from " + objectType);
			}
		}

		/**
		 * In case that this listener was notified, the methods adds the new events to the response list.
		 * 
		 * @param available
		 *            - the list where to add new events
		 */
		public void addToResponseList(List<WaitResponseListType> available) {
			GetResponseType getResponse = new GetResponseType();
			// The history is read again from the fixed start position, so this returns everything
			// since that position, not just the events since the last notification.
			fillFromEventBuffer(getResponse, fromPosition, eventBuffer, userCustomerIdSet, idFilter, objType);
			DataListDs[] ds = getResponse.getDataList().getDs();
			// Types with no new events add no entry to the list.
			if (ds == null || ds.length <= 0) {
				return;
			}
			// build the wait4Gets list entry
			WaitResponseListType wait4GetList = new WaitResponseListType();
			wait4GetList.setObjectType(objectType);
			wait4GetList.setDataList(getResponse.getDataList());
			wait4GetList.setPosition(getResponse.getPosition());
			wait4GetList.setStoretime(getResponse.getStoretime());
			available.add(wait4GetList);
		}

		/**
		 * Requirement calling thread can be notified.
		 * 
		 * @param objectIdentifier - identifier of the object 
		 * 
		 * @see com.siemens.lanbeto.external.ObjectEventBuffer.BufferChangedListener#objectChanged(com.siemens.lanbeto.external.ObjectIdentifier)
		 */
		public void objectChanged(ObjectIdentifier objectIdentifier) {
			if (LOGW.isDebugEnabled()) {
				LOGW.debug("Object changed event for object " + objectIdentifier.toString() +
						", objectType " + objectType);
			}
			// The same customer rules as fillFromEventBuffer: changes the user could not read do
			// not wake the waiter.
			Set<String> objectCustomerIdSet = objectIdentifier.getCustomerIdSet();
			if (!userCustomerIdSet.isEmpty() && !objectCustomerIdSet.isEmpty()) {
				objectCustomerIdSet.retainAll(userCustomerIdSet);
				if (objectCustomerIdSet.isEmpty()) {
					return;
				}
			}
			// general user with customer specific object
			if (userCustomerIdSet.isEmpty() && !objectCustomerIdSet.isEmpty()) {
				return;
			}
		
			// release the waiter in case that the changed object match one of the expected objects
			if (idFilter.matches(objectIdentifier)) {
				if (LOGW.isDebugEnabled()) {
					LOGW.debug("Notify waiter for changed object " + objectIdentifier.toString() +
							", objectType " + objectType);
				}
				// Each matching change adds one permit. One permit is enough to end the wait in
				// wait4Get, and further permits only pile up on a semaphore that is discarded
				// after the request.
				toNotify.release();
			} else {
				if (LOGW.isDebugEnabled()) {
					LOGW.debug("Object " + objectIdentifier.toString() +
							"does not match requested objects, objectType " + objectType);
				}
			}
		}
	}
	
	
	/**
	 * Realizes the Wait4Get service.
	 * At the beginning we check whether any of the given objects is changed. If yes, we return them.
	 * If no object has changed, we start waiting on the change of each given object. If one of the
	 * waited objects occurs or the wait time is over, we collect the available objects and return them
	 * to the waiting client. If maxWaitTime is not set, 60 seconds is used.
	 * 
	 * @param request - service parameter
	 * @return the hanging or directly filled service response
	 * @throws RemoteException thrown to inform rmi client about problems (e.g. userName/password)
	 */
	public Wait4GetResponseType wait4Get(Wait4GetType request) throws RemoteException {
		if (LOG.isDebugEnabled()) {
			LOG.debug("wait4Gets(request=" + request + ") - start");
		}

		Wait4GetResponseType wait4GetResponse = new Wait4GetResponseType();
		wait4GetResponse.setLastStart(startTime);
		wait4GetResponse.setErrorCode(ErrorCode.value1);
		wait4GetResponse.setErrorText("");
		GetType[] allGets = request.getGet();
		// This check runs before authorization, so an empty get list is rejected even for unknown
		// users.
		if (allGets.length == 0) {
			LOG.warn("wait4Get with empty get list!");
			wait4GetResponse.setErrorCode(ErrorCode.value15);
			wait4GetResponse.setErrorText("Missing get.");
			return wait4GetResponse;
		}

		// authorization
		UserInfo userInfo = userMngt.getAuthorizatedUserInfo(request.getUserName(), request.getPassWord());
		if (userInfo == null) {
			wait4GetResponse.setErrorCode(ErrorCode.value2);
			wait4GetResponse.setErrorText("Wrong user or password"); 
			if (LOG.isDebugEnabled()) {
				LOG.debug("wait4Get(request=" + request + ") - end - return value=" + wait4GetResponse);
			}
			return wait4GetResponse;
		}
		
		Watchdog hasso = request.getWatchdog();
		ClientSupervisor.notifyClientCommunication(hasso);
		
		// prepare get eventBuffer listening
		ArrayList<Wait4GetListener> wglList = new ArrayList<Wait4GetListener>();

		// create and store semaphore to wait for release
		Semaphore notifier = new Semaphore(10000);
		
		// make sure that there are no permits left from previous request
		notifier.drainPermits();

		// The notifier now has zero permits, so tryAcquire below blocks until a listener releases
		// one. Listeners are registered before the first check for data, so a change arriving
		// between that check and the wait still leaves a permit and is not missed.
		for (int i = 0; i < allGets.length; i++) {
			GetType get = allGets[i];
			ObjectEventBuffer<Object> eventBuffer = getObjectReadAccess(get.getObjectType(), userInfo);
			// create an wait4Get entry
			if (eventBuffer == null) {
				// A failing entry also releases the listeners registered for earlier entries in
				// the list, because the request ends here.
				for (Wait4GetListener registered : wglList) {
					registered.release();
				}
				wait4GetResponse.setErrorCode(ErrorCode.value2);
				wait4GetResponse.setErrorText("Illegal object type " + get.getObjectType().toString());
				return wait4GetResponse;
			}
			UnsignedInt uPos = get.getPosition();
			if (uPos == null) {
				for (Wait4GetListener registered : wglList) {
					registered.release();
				}
				wait4GetResponse.setErrorCode(ErrorCode.value2);
				wait4GetResponse.setErrorText("Missing position of object type " + get.getObjectType().toString());
				return wait4GetResponse;
			}
			Set<String> userCustomerIdSet = userInfo.getCustomerIdSet();
			OcitCFilterList extIdFilter = new OcitCFilterList(get.getFilterList(), userCustomerIdSet);
			OcitCType<?> objType = objectTypeMap.get(get.getObjectType());
			// Each get in the list gets its own listener, but they all share one semaphore, so a
			// change on any type ends the wait.
			Wait4GetListener wgl = new Wait4GetListener(notifier, get.getObjectType(), uPos.longValue(), 
					eventBuffer, userCustomerIdSet, extIdFilter, objType);
			wglList.add(wgl);
		}

		// at the beginning check if there are some new objects for given eventBuffer and return them
		List<WaitResponseListType> resultList = new ArrayList<WaitResponseListType>();
		// This first pass covers events already in the buffer beyond each requested position. If
		// any exist, the response is returned at once without waiting.
		for (Wait4GetListener wgl : wglList) {
			wgl.addToResponseList(resultList);
		}
		if (resultList.size() > 0) {
			wait4GetResponse.setWaitResponseList(resultList.toArray(new WaitResponseListType[resultList.size()]));

			// clean up the listeners
			for (Wait4GetListener wgl : wglList) {
				wgl.release();
			}

			return wait4GetResponse;
		}

		// wait for some objects from all listened types
		Integer maxWait = request.getMaxWaitTime();
		// if not set, make default 60 Sec.
		if (maxWait == null) {
			maxWait = 60;
		}
		try {
			// The wait is clamped to 10 to 120 seconds: 5 gives 10, 60 stays 60, 300 gives 120.
			// The null branch cannot apply, because maxWait was defaulted to 60 just above.
			long to = maxWait == null ? 60L : maxWait.longValue();
			// TODO: Zunaechst wird ein Wert von min. 10 Sek und max. 2 Min. gewaehlt!
			boolean r = notifier.tryAcquire(to <= 10 ? 10 : to > 120 ? 120 : to, TimeUnit.SECONDS);
			if (LOG.isDebugEnabled()) {
				LOG.debug("Wait4get: wait exited because " + (r ? " new data" : " timeout"));
			}
		} catch (InterruptedException e) {
			LOG.debug("Wait4Gets interrupted!", e);
		} finally {
			// check again if now some objects are available in wait eventBuffer (in case client send
			// a wait to get afterwards for older objects)
			for (Wait4GetListener wgl : wglList) {
				// This runs on timeout, on new data and on interrupt alike. It collects data a
				// second time and always removes every listener, so no path leaves a listener on a
				// buffer.
				wgl.addToResponseList(resultList);
				// but even then clean up
				wgl.release();
			}
			wait4GetResponse.setWaitResponseList(resultList.toArray(new WaitResponseListType[resultList
					.size()]));

			if (LOG.isDebugEnabled()) {
				LOG.debug("wait4Gets return " + resultList.size() + " objects types of " + wglList.size()
						+ " types.");
			}
		}
				
		return wait4GetResponse;
	}
	
	

	/**
	 * Realizes the put service
	 * 
	 * @param request is the service request
	 * @return Response of the put service
	 * @throws RemoteException thrown on RMI communication problem 
	 */
	public PutResponseType put(PutType request) throws RemoteException {
		if (LOG.isDebugEnabled()) {
			LOG.debug("put(request=" + request + ") - start");
		}
		
		// build response
		PutResponseType response = new PutResponseType();
		response.setBadList(new PutResponseTypeBadList());
		response.setErrorCode(ErrorCode.value1);
		response.setErrorText("");
		response.setLastStart(startTime);
		
		// authorization
		UserInfo userInfo = userMngt.getAuthorizatedUserInfo(request.getUserName(), request.getPassWord());
		if (userInfo == null) {
			response.setErrorCode(ErrorCode.value2);
			response.setErrorText("Wrong user or password"); 
			if (LOG.isDebugEnabled()) {
				LOG.debug("put(request=" + request + ") - end - return value=" + response);
			}
			return response;
		}
		OcitCType<?> objectType = getObjectWriteAccess(request.getObjectType(), userInfo);
		// Create permission only decides whether writeObject may create new objects. Write access
		// itself is still required below.
		boolean creatingAllowed = getObjectCreateAccess(request.getObjectType(), userInfo) != null;
		if (objectType == null) {
			response.setErrorCode(ErrorCode.value2);
			response.setErrorText("Illegal object type access");
			if (LOG.isDebugEnabled()) {
				LOG.debug("put(request=" + request + ") - end - return value=" + response);
			}
			return response;
		}
		
		Watchdog hasso = request.getWatchdog();
		ClientSupervisor.notifyClientCommunication(hasso);
		
		// for identifier update inside data distances to an object have to be modified
		OcitCNameMapper nameMap = OcitCNameMapper.getInstance();
		Map<ObjectIdentifier, String> extToIntNames = nameMap.getIntNameMap();
		// Incoming data uses the external-to-internal name map, the opposite direction from the
		// read services.
		boolean updateObjIdentifier = objectType.hasIdentifierUpdate() && !extToIntNames.isEmpty();

		List<PutResponseTypeBadListBadds> badDsList = new LinkedList<PutResponseTypeBadListBadds>();
		Set<String> userCustomerIdSet = userInfo.getCustomerIdSet();
			
		// put data into the type specific cache
		PutTypePutListPutds[] ds = request.getPutList().getPutds();
		for (int i = 0; ds != null && i < ds.length; i++) {
			IdentifierType identifier = ds[i].getIdentifier();
			ObjectIdentifier extIdentifier = new ObjectIdentifier(identifier.getIdent().toString(), userCustomerIdSet);
			Object data = ds[i].getData();
			String intName = nameMap.getIntIdent(extIdentifier);
			String source = identifier.getSource();
			// Each item's source is registered with the client supervisor before the write, even
			// if the write then fails.
			ClientSupervisor.registerSource(hasso, source);
			ObjectIdentifier intIdentifier = new ObjectIdentifier(intName, source, userCustomerIdSet);
			// A failing item goes to the bad list and the loop goes on, so one bad item does not
			// stop the others.
			try {
				if (updateObjIdentifier) {
					@SuppressWarnings("unchecked")
					OcitCType<Object> _objectType = (OcitCType<Object>) objectType;
					data = _objectType.updateIdentifier(data, intIdentifier, extToIntNames);
				}
				((OcitCType<Object>) objectType).writeObject(intIdentifier, data, creatingAllowed);
			} catch (Exception e) {
				if (LOG.isDebugEnabled()) {
					LOG.debug("Exception writting recieved data in the '" + objectType + "' - ", e);
				}
				PutResponseTypeBadListBadds badDs = new PutResponseTypeBadListBadds();
				badDs.setIdentifier(identifier);
				badDs.setErrorCode(ErrorCode.value2);
				String msg = e.getMessage();
				// If the exception has no message, the bad entry carries the exception class name
				// as text and its first stack frame as data. Otherwise it carries the rejected
				// data itself.
				if (msg == null) {
					msg = e.getClass().getName();
					StackTraceElement[] stack = e.getStackTrace();
					if (stack != null && stack.length > 0) {
						StringBuilder backlog = new StringBuilder();
						for (int i2 = 0; i2 < 1; ++i2) {
							backlog.append("\r\n").append(stack[i2].toString());
						}
						badDs.setData(backlog.toString());
					} else {
						badDs.setData("Corrupt data, no further information");
					}
				} else {
					badDs.setData(data);
				}
				badDs.setErrorText(msg == null ? "unknown exception" : msg);
				badDsList.add(badDs);
			}

		}			
			
		// Commit runs once after all items, even when some of them failed.
		if (objectType.isCommitable()) {
			objectType.commit();
		}

		response.setBadList(new PutResponseTypeBadList(badDsList.toArray(new PutResponseTypeBadListBadds[badDsList.size()])));
		if (LOG.isDebugEnabled()) {
			LOG.debug("put(request=" + request + ") - end - return value=" + response);
		}
		return response;
	}

	
	/**
	 * Realizes the delete service
	 * 
	 * @param request is the service request
	 * @return Response of the delete service
	 * @throws RemoteException thrown on RMI communication problem 
	 */
	public DeleteResponseType delete(DeleteType request) throws RemoteException {
		if (LOG.isDebugEnabled()) {
			LOG.debug("delete(request=" + request + ") - start");
		}
		
		// build response
		DeleteResponseType response = new DeleteResponseType();
		response.setDeleteBadList(new DeleteResponseTypeDeleteBadList());
		response.setErrorCode(ErrorCode.value1);
		response.setErrorText("");
		response.setLastStart(startTime);
			
		// authorization
		UserInfo userInfo = userMngt.getAuthorizatedUserInfo(request.getUserName(), request.getPassWord());
		if (userInfo == null) {
			response.setErrorCode(ErrorCode.value2);
			response.setErrorText("Wrong user or password"); 
			if (LOG.isDebugEnabled()) {
				LOG.debug("delete(request=" + request + ") - end - return value=" + response);
			}
			return response;
		}
		OcitCType<?> objectType = getObjectDeleteAccess(request.getObjectType(), userInfo);
		if (objectType == null) {
			response.setErrorCode(ErrorCode.value2);
			response.setErrorText("Illegal object type access");
			if (LOG.isDebugEnabled()) {
				LOG.debug("delete(request=" + request + ") - end - return value=" + response);
			}
			return response;
		}
		
		Watchdog hasso = request.getWatchdog();
		ClientSupervisor.notifyClientCommunication(hasso);
		
		OcitCNameMapper nameMap = OcitCNameMapper.getInstance();

		List<BaddsType> badDsList = new LinkedList<BaddsType>();
		Set<String> userCustomerIdSet = userInfo.getCustomerIdSet();
			
		// delete the selected objects
		Filter[] filter = request.getFilterList().getFilter();
		for (int i = 0; filter != null && i < filter.length; i++) {
			IdentifierType identifier = filter[i].getIdentifier();
			ObjectIdentifier extIdentifier = new ObjectIdentifier(identifier.getIdent().toString(), userCustomerIdSet);
			String intName = nameMap.getIntIdent(extIdentifier);
			String source = identifier.getSource();
			ObjectIdentifier intIdentifier = new ObjectIdentifier(intName, source, userCustomerIdSet);
			try {
				// A failing delete is reported per filter with value6 and the exception message,
				// and the remaining filters are still processed. Unlike put, no commit follows.
				objectType.deleteObject(intIdentifier);
			} catch (Exception e) {
				if (LOG.isDebugEnabled()) {
					LOG.debug("Could not process recieved delete action in the '" + objectType + "' - " + e);
				}
				BaddsType badDs = new BaddsType();
				badDs.setFilter(filter[i]);
				badDs.setErrorCode(ErrorCode.value6);
				badDs.setErrorText(e.getMessage());
				badDsList.add(badDs);
			}
		}
		response.setDeleteBadList(new DeleteResponseTypeDeleteBadList(badDsList.toArray(new BaddsType[0])));
		
		if (LOG.isDebugEnabled()) {
			LOG.debug("delete(request=" + request + ") - end - return value=" + response);
		}
		return response;
	}

	
	//---------------------------------------------------------------
	// some static helper methods
	
	/**
	 * Helper method to fill all the changed objects from the event buffers via all the selectors
	 * defined for the object buffer.
	 * 
	 * @param response
	 *            - where to add the xml representation of the get service response
	 * @param fromPosition
	 *            - which position are we requesting
	 * @param eventBuffer
	 *            - where to get the value events from
	 * @param userCustomerIdSet
	 *            - the set of customer ids from the user which preformed the request
	 * @param extIdFilter
	 *            - which identifier with external names from this object type where requested
	 * @param objType
	 *            - where to get identifier update method from
	 */
	private static void fillFromEventBuffer(GetResponseType response,
			long fromPosition, ObjectEventBuffer<Object> eventBuffer, Set<String> userCustomerIdSet,
			OcitCFilterList extIdFilter, OcitCType<?> objType) {
		// we have to use the history not getLastObjectValueMap because 
		// (1) invalidate is missing there
		// (2) the same object must not appear several times
		SortedMap<ObjectEvent<Object>, ObjectIdentifier> eventHistory = null;
		// The full history is read from the requested position, not only the last value of each
		// object. This is the source of the delete events handled below.
		try {
			eventHistory = eventBuffer.getEventHistoryFrom(fromPosition);
		} catch (Exception e) {
			LOG.error("", e);
			response.setErrorCode(ErrorCode.value2);
			response.setErrorText("Unexpected exception - " + e);
			return;
		}
		
		OcitCNameMapper nameMap = OcitCNameMapper.getInstance();
		
		// Starting at fromPosition means an empty history returns the requested position
		// unchanged, so the client can ask again with the same value. Otherwise the highest event
		// position found is returned.
		long lastPosition = fromPosition;
		Calendar timestamp;
		Calendar lastTimestamp = Calendar.getInstance();
		lastTimestamp.setTimeInMillis(0);
		List<DataListDs> dsList = new LinkedList<DataListDs>();
		
		// for identifier update inside data distances to an object have to be modified
		Map<ObjectIdentifier, String> intToExtNames = nameMap.getExtNameMap();
		boolean updateObjIdentifier = objType.hasIdentifierUpdate() && !intToExtNames.isEmpty();

		
		for (Map.Entry<ObjectEvent<Object>, ObjectIdentifier> eventHistoryEntry : eventHistory.entrySet()) {
			ObjectEvent<Object> event = eventHistoryEntry.getKey();
			ObjectIdentifier intIdentifier = eventHistoryEntry.getValue();
			String extIdent = nameMap.getExtIdent(intIdentifier);
			// If the name map has no external name, the internal name is used instead, so the
			// object is not dropped.
			if (extIdent == null) {
				extIdent = intIdentifier.getName();
			}
			String source = intIdentifier.getSource();
			// has the user access to this object ?
			Set<String> objectCustomerIdSet = intIdentifier.getCustomerIdSet();
			// Customer rules: if both the user and the object carry customer ids, they must share
			// at least one. The object's set is narrowed to the shared ids, and that narrowed set
			// goes into the external identifier. A user without customer ids sees only objects
			// without customer ids. Objects without customer ids are visible to every user.
			if (!userCustomerIdSet.isEmpty() && !objectCustomerIdSet.isEmpty()) {
				objectCustomerIdSet.retainAll(userCustomerIdSet);
				if (objectCustomerIdSet.isEmpty()) {
					continue;
				}
			}
			// general user with customer specific object
			if (userCustomerIdSet.isEmpty() && !objectCustomerIdSet.isEmpty()) {
				continue;
			}
			ObjectIdentifier extIdentifier = new ObjectIdentifier(extIdent, source, objectCustomerIdSet);
			// does the object identifier match match the given filter ?
			if (!extIdFilter.matches(extIdentifier)) {

				continue;
			}
			
			// filled external identifier object
			NMToken ident;
			try {
				ident = new NMToken(extIdentifier.getName());
			} catch (IllegalArgumentException e) {
				LOG.warn("Skip illegal identifier " + extIdentifier + ": " + e.getMessage());
				continue;
			}

			// DataListDs
			DataListDs ds = new DataListDs();
			IdentifierType identifier = new IdentifierType();
			identifier.setIdent(ident);
			identifier.setSource(source == null ? null : source.isEmpty() ? null : source);
			ds.setIdentifier(identifier);
			// (1.3) set timestamp and position
			long timestampMillis = event.getTimestamp();
			timestamp = Calendar.getInstance();
			timestamp.setTimeInMillis(timestampMillis);
			ds.setTstore(timestamp);
			Object data = null;
			ObjectState state = null;
			if (event instanceof ObjectInitValueEvent<?>) {
				@SuppressWarnings("unchecked")
				ObjectInitValueEvent<Object> initEvent = (ObjectInitValueEvent<Object>)event;
				data = initEvent.getData();
				if (updateObjIdentifier) {
					@SuppressWarnings("unchecked")
					OcitCType<Object> _objType = (OcitCType<Object>) objType;
					data = _objType.updateIdentifier(data, extIdentifier, intToExtNames);
				}
				state = ObjectState.value1;
			} else if (event instanceof ObjectCreateValueEvent<?>) {
				@SuppressWarnings("unchecked")
				ObjectCreateValueEvent<Object> initEvent = (ObjectCreateValueEvent<Object>)event;
				data = initEvent.getData();
				if (updateObjIdentifier) {
					@SuppressWarnings("unchecked")
					OcitCType<Object> _objType = (OcitCType<Object>) objType;
					data = _objType.updateIdentifier(data, extIdentifier, intToExtNames);
				}
				state = ObjectState.value1;
			} else if (event instanceof ObjectChangeValueEvent<?>) {
				@SuppressWarnings("unchecked")
				ObjectChangeValueEvent<Object> changeEvent = (ObjectChangeValueEvent<Object>)event;
				data = changeEvent.getData();
				if (updateObjIdentifier) {
					@SuppressWarnings("unchecked")
					OcitCType<Object> _objType = (OcitCType<Object>) objType;
					data = _objType.updateIdentifier(data, extIdentifier, intToExtNames);
				}
				state = ObjectState.value2;
			} else if (event instanceof ObjectDeleteEvent) {
				// marker data for delete events
				data = new NMToken("X");
				// Delete events have no data, so the fixed token "X" is sent as data together with
				// state value3. Event kinds not handled above leave both data and state null.
				state = ObjectState.value3;
			}
			ds.setObjectState(state);
			ds.setData(data);
			dsList.add(ds);
			
			if (timestampMillis > lastTimestamp.getTimeInMillis()) {
				lastTimestamp.setTimeInMillis(timestampMillis);
			}
			long position = event.getPosition();
			if (position > lastPosition) {
				lastPosition = position;
			}
		}
		response.setDataList(new DataList(dsList.toArray(new DataListDs[0])));
		response.setStoretime(lastTimestamp);
		// The position is reduced to its low 32 bits to fit the unsigned int type. For example,
		// 4294967297 becomes 1.
		response.setPosition(new UnsignedInt(lastPosition & 0xffffffffL));
	}

	
	/**
	 * Helper method to check available object buffer for requested object type and user name.
	 * Allocates readable object types event buffer or null. 
	 * 
	 * @param objectTypeId
	 *            - the requested object type
	 * @param userInfo
	 *            - the requesting user information
	 * @return null if not available or the event buffer if access is allowed
	 */
	private ObjectEventBuffer<Object> getObjectReadAccess(NMToken objectTypeId, UserInfo userInfo) {
		if (LOG.isDebugEnabled()) {
			LOG.debug("getObjectReadAccess(objectTypeId=" + objectTypeId + ", userInfo=" + userInfo + ") - start");
		}
		
		// A buffer exists only for readable types, so this returns null both for unknown types and
		// for non-readable types, whatever the user's rights.
		ObjectEventBuffer<Object> eventBuffer = eventBufferMap.get(objectTypeId);
		if (eventBuffer != null && userMngt.hasReadAccess(objectTypeId, userInfo)) {
			if (LOG.isDebugEnabled()) {
				LOG.debug("getObjectReadAccess(objectTypeId=" + objectTypeId + ", userInfo=" + userInfo + ") - end - return value=" + eventBuffer);
			}
			return eventBuffer;
		}
		
		if (LOG.isDebugEnabled()) {
			LOG.debug("getObjectReadAccess(objectTypeId=" + objectTypeId + ", userInfo=" + userInfo + ") - end - return value=" + null);
		}
		return null;
	}


	/**
	 * Helper method to check available implementation of the asked object type and user name.
	 * Allocates writable object type implementation or null. 
	 * 
	 * @param objectTypeId
	 *            - the requested object type
	 * @param userInfo
	 *            - the requesting user information
	 * @return null if not available or the object type implementation
	 */
	private OcitCType<?> getObjectWriteAccess(NMToken objectTypeId, UserInfo userInfo) {
		if (LOG.isDebugEnabled()) {
			LOG.debug("getObjectWriteAccess(objectTypeId=" + objectTypeId + ", userInfo=" + userInfo + ") - start");
		}
		
		OcitCType<?> objectType = objectTypeMap.get(objectTypeId);
		// Both the type must allow writing and the user must hold write rights.
		if (objectType != null && objectType.isWriteable() && userMngt.hasWriteAccess(objectTypeId, userInfo)) {
			if (LOG.isDebugEnabled()) {
				LOG.debug("getObjectWriteAccess(objectTypeId=" + objectTypeId + ", userInfo=" + userInfo + ") - end - return value=" + objectType);
			}
			return objectType;
		}

		if (LOG.isDebugEnabled()) {
			LOG.debug("getObjectWriteAccess(objectTypeId=" + objectTypeId + ", userInfo=" + userInfo + ") - end - return value=" + null);
		}
		return null;
	}

	/**
	 * Returns the implementation only if the type allows creation and the user has create rights;
	 * otherwise returns null.
	 */
	private OcitCType<?> getObjectCreateAccess(NMToken objectTypeId, UserInfo userInfo) {
		if (LOG.isDebugEnabled()) {
			LOG.debug("getObjectCreateAccess(objectTypeId=" + objectTypeId + ", userInfo=" + userInfo + ") - start");
		}
		
		OcitCType<?> objectType = objectTypeMap.get(objectTypeId);
		if (objectType != null && objectType.isCreateable() && userMngt.hasCreateAccess(objectTypeId, userInfo)) {
			if (LOG.isDebugEnabled()) {
				LOG.debug("getObjectCreateAccess(objectTypeId=" + objectTypeId + ", userInfo=" + userInfo + ") - end - return value=" + objectType);
			}
			return objectType;
		}

		if (LOG.isDebugEnabled()) {
			LOG.debug("getObjectCreateAccess(objectTypeId=" + objectTypeId + ", userInfo=" + userInfo + ") - end - return value=" + null);
		}
		return null;
	}

	/**
	 * Returns the implementation only if the type allows deletion and the user has delete rights;
	 * otherwise returns null.
	 */
	private OcitCType<?> getObjectDeleteAccess(NMToken objectTypeId, UserInfo userInfo) {
		if (LOG.isDebugEnabled()) {
			LOG.debug("getObjectDeleteAccess(objectTypeId=" + objectTypeId + ", userInfo=" + userInfo + ") - start");
		}
		
		OcitCType<?> objectType = objectTypeMap.get(objectTypeId);
		if (objectType != null && objectType.isDeleteable() && userMngt.hasDeleteAccess(objectTypeId, userInfo)) {
			if (LOG.isDebugEnabled()) {
				LOG.debug("getObjectDeleteAccess(objectTypeId=" + objectTypeId + ", userInfo=" + userInfo + ") - end - return value=" + objectType);
			}
			return objectType;
		}

		if (LOG.isDebugEnabled()) {
			LOG.debug("getObjectDeleteAccess(objectTypeId=" + objectTypeId + ", userInfo=" + userInfo + ") - end - return value=" + null);
		}
		return null;
	}


	/**
	 * Method used for connection reestablished events (connection to SO lost)
	 * 
	 * @see com.siemens.lanbeto.concert.omaccess.ConnectionStateIF#onConnectionState(boolean)
	 */
	public void onConnectionState(boolean connectionOK) {
		// Only a re-established connection resets the start time, so clients see a new lastStart.
		// A lost connection is ignored.
		if (!connectionOK) {
			return;
		}
		this.startTime = Calendar.getInstance();
	}

}

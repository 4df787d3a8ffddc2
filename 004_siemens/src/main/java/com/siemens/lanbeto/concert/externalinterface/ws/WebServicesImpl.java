/*
 * Exposes one subsystem's delta buffer as a SOAP service. The service lists object types, reports
 * changes since a position and returns latest values, and it creates, writes and deletes objects.
 * onInit loads the subsystem's data config. onStartup instantiates each configured access class,
 * registers its web-service type in the delta buffer and wires readable types to a
 * DeltaBufferUpdater driven by an observer. onShutdown deinitialises them. Every request first
 * checks the user name against a lazily built user-management cache. The user's mandators then
 * filter what is read, or limit which objects put and delete can reach.
 */
package com.siemens.lanbeto.concert.externalinterface.ws;

import com.siemens.lanbeto.concert.externalinterface.ExternalInterfaceDataConfig;
import com.siemens.lanbeto.concert.externalinterface.omaccess.WebServiceConnector;
import com.siemens.lanbeto.concert.externalinterface.ws.portable.WSCreateableIF;
import com.siemens.lanbeto.concert.externalinterface.ws.portable.WSDeleteableIF;
import com.siemens.lanbeto.concert.externalinterface.ws.portable.WSReadableIF;
import com.siemens.lanbeto.concert.externalinterface.ws.portable.WSTypeIF;
import com.siemens.lanbeto.concert.externalinterface.ws.portable.WSWritableIF;
import com.siemens.lanbeto.concert.framework.util.Application;
import com.siemens.lanbeto.concert.guirequestprocessor.AccessDataConfig;
import com.siemens.lanbeto.concert.guirequestprocessor.accessible.AccessibleIF;
import com.siemens.lanbeto.concert.guirequestprocessor.accessible.observers.CyclicEventDrivenObserver;
import com.siemens.lanbeto.concert.guirequestprocessor.accessible.observers.EventDrivenObserver;
import com.siemens.lanbeto.concert.guirequestprocessor.accessible.observers.ObserverIF;
import com.siemens.lanbeto.concert.multicustomer.CustomerSpecificAccessible;
import com.siemens.lanbeto.concert.multicustomer.MultiCustomerUtil;
import com.siemens.lanbeto.csc.gen.appstarter.AppStarterComponentCfg;
import com.siemens.lanbeto.csc.gen.appstarter.AppStarterComponentException;
import com.siemens.lanbeto.deltabuffer.DeltaBuffer;
import com.siemens.lanbeto.deltabuffer.IllegalObjectException;
import com.siemens.lanbeto.deltabuffer.IllegalObjectTypeException;
import com.siemens.lanbeto.deltabuffer.ObjectType;
import com.siemens.lanbeto.deltabuffer.engine.History;
import com.siemens.lanbeto.deltabuffer.engine.Value;
import com.siemens.lanbeto.deltabuffer.engine.hashing.PosSortedHistory;
import com.siemens.lanbeto.ws.helper.TMCWebServicesServer;
import com.siemens.lanbeto.ws.helper.topology.TopologyFactory;
import com.siemens.lanbeto.ws.protokoll.ActivateResponseType;
import com.siemens.lanbeto.ws.protokoll.ActivateType;
import com.siemens.lanbeto.ws.protokoll.BaddsType;
import com.siemens.lanbeto.ws.protokoll.DataList;
import com.siemens.lanbeto.ws.protokoll.DataListDs;
import com.siemens.lanbeto.ws.protokoll.DeactivateResponseType;
import com.siemens.lanbeto.ws.protokoll.DeactivateType;
import com.siemens.lanbeto.ws.protokoll.DeleteResponseType;
import com.siemens.lanbeto.ws.protokoll.DeleteResponseTypeDeleteBadList;
import com.siemens.lanbeto.ws.protokoll.DeleteType;
import com.siemens.lanbeto.ws.protokoll.ErrorCode;
import com.siemens.lanbeto.ws.protokoll.Filter;
import com.siemens.lanbeto.ws.protokoll.FilterList;
import com.siemens.lanbeto.ws.protokoll.GetContentInfoResponseType;
import com.siemens.lanbeto.ws.protokoll.GetContentInfoResponseTypeContentInfoList;
import com.siemens.lanbeto.ws.protokoll.GetContentInfoResponseTypeContentInfoListContentInfo;
import com.siemens.lanbeto.ws.protokoll.GetContentInfoType;
import com.siemens.lanbeto.ws.protokoll.GetResponseType;
import com.siemens.lanbeto.ws.protokoll.GetType;
import com.siemens.lanbeto.ws.protokoll.HeaderDataResponse;
import com.siemens.lanbeto.ws.protokoll.HeaderFilterRequest;
import com.siemens.lanbeto.ws.protokoll.HeaderResponse;
import com.siemens.lanbeto.ws.protokoll.IdentifierType;
import com.siemens.lanbeto.ws.protokoll.InquireAllResponseType;
import com.siemens.lanbeto.ws.protokoll.InquireAllType;
import com.siemens.lanbeto.ws.protokoll.ObjectState;
import com.siemens.lanbeto.ws.protokoll.PutResponseType;
import com.siemens.lanbeto.ws.protokoll.PutResponseTypeBadList;
import com.siemens.lanbeto.ws.protokoll.PutResponseTypeBadListBadds;
import com.siemens.lanbeto.ws.protokoll.PutType;
import com.siemens.lanbeto.ws.protokoll.PutTypePutListPutds;
import com.siemens.lanbeto.ws.topology.GisIFConfigType;
import com.siemens.lanbeto.ws.util.ser.AxisXmlEncoder;

import java.io.File;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import org.apache.axis.types.NMToken;
import org.apache.axis.types.URI;
import org.apache.axis.types.UnsignedInt;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Main class of the external web services interface. <br>
 * Registers the configured access types in the delta buffer and serves
 * the getContentInfo, get, inquireAll, put and delete requests.<br>
 */
public class WebServicesImpl extends TMCWebServicesServer {
  
  // LOGGER setup
  public static final Logger SOAP_TRACE = LoggerFactory
                                       .getLogger(WebServicesImpl.class.getPackage().getName() + ".SoapTrace");
  /**
   * Class logger for operational messages. Full request and response XML goes instead to
   * SOAP_TRACE at debug level, a separate logger named after this package plus ".SoapTrace".
   */
  private static final Logger LOG = LoggerFactory.getLogger(WebServicesImpl.class.getName());
  
  /**
   * Obtained from the superclass in the constructor. Every type registered by addWSType, and every
   * get, inquireAll and getContentInfo query, goes through this one buffer.
   */
  private final DeltaBuffer deltaBuffer;
  /**
   * Maps WS type name to that type's prototype instance. onStartup fills it only after addWSType
   * succeeds, and put and delete read it, so a type missing here is answered with code 15. Wrapped
   * with Collections.synchronizedMap, so each single call is synchronized on the map.
   */
  private final Map<String, WSTypeIF> wsPrototypes = Collections.synchronizedMap(new HashMap<String, WSTypeIF>());
  /**
   * Observers created in onStartup for readable types whose update cycle is zero or positive.
   * cleanUp unadvises and drops them.
   */
  private final Set<ObserverIF> observers = new HashSet<ObserverIF>();
  /**
   * Key for the topology lookup, the default config file name and the static services registry.
   */
  private final String subsystemName;
  
  /**
   * Attribute keys stored on each delta buffer ObjectType by addWSType and read back by
   * getContentInfo. Both sides must use the same keys and value types: URI, Boolean and Integer.
   */
  private static final String ATTRIBUTE_URI = "URI";
  private static final String ATTRIBUTE_CREATEABLE = "CREATEABLE";
  private static final String ATTRIBUTE_DELETEABLE = "DELETEABLE";
  private static final String ATTRIBUTE_WRITEABLE = "WRITEABLE";
  private static final String ATTRIBUTE_READABLE = "READABLE";
  /**
   * Holds the update cycle in whole minutes, or -1 for types that are not readable; see the
   * division in onStartup.
   */
  private static final String ATTRIBUTE_UPDATE_TIME = "UPDATE_TIME";
  
  /**
   * Static registry filled by the constructor and read by getService. A second instance with the
   * same subsystem name replaces the first.
   */
  private static Map<String, WebServicesImpl> services = new HashMap<String, WebServicesImpl>();
  
  /** The data configuration from the XML file */
  private ExternalInterfaceDataConfig dataCfg = new ExternalInterfaceDataConfig();
  /**
   * Every access class that initialised successfully, whether or not it is a WS type; onShutdown
   * calls deinitilize on each of them.
   */
  private Set<AccessibleIF> accessPrototypes = new HashSet<AccessibleIF>();
  
  /**
   * Per-type override for put and delete, consulted before wsPrototypes and set through
   * setWriteDelegate.
   */
  private Map<String, WriteDelegateIF> writeDelegates = new HashMap<String, WriteDelegateIF>();
  /**
   * Created on first use by getUserMngtCachedAccess, which passes it the reset period held at that
   * moment.
   */
  private UserMngtCachedAccess userMngtCachedAccess = null;
  /**
   * Set to 60000 ms at the end of onInit and passed to the cache constructor once; changing it
   * later does not affect a cache that already exists.
   */
  private long userMngtPersistencesResetPeriod;
  
  /**
   * Builds a fresh Calendar from the buffer's start time in milliseconds on every call, so each
   * response gets its own lastStart instance.
   */
  private Calendar getDeltaBufferStartTime() {
    Calendar startTime = Calendar.getInstance();
    startTime.setTimeInMillis(deltaBuffer.getStartTimeMillis());
    return startTime;
  }
  
  /**
   * The superclass must be constructed first because the delta buffer is taken from it. The
   * instance is then published in the static services map under its subsystem name.
   */
  public WebServicesImpl(String subsystemName) {
    super(subsystemName);
    LOG.info("Webservice " + subsystemName + " instantiated");
    this.subsystemName = subsystemName;
    deltaBuffer = super.getWSDeltaBuffer();
    services.put(subsystemName, this);
  }
  
  /**
   * Replaces any earlier delegate for the same type. From then on, put and delete for that type
   * return whatever the delegate returns and skip the prototype logic.
   */
  public void setWriteDelegate(String type, WriteDelegateIF delegate) {
    writeDelegates.put(type, delegate);
  }
  
  /**
   * Resolves the data configuration file and loads it into dataCfg. A topology entry naming a
   * non-empty file that exists under the application root wins; otherwise the default
   * "<subsystemName>DataConfig.xml" in the application config directory is used. A load failure is
   * logged and rethrown as AppStarterComponentException. On success the user-management reset
   * period is set to 60000 ms.
   */
  public void onInit(AppStarterComponentCfg componentCfg) throws AppStarterComponentException {
    File configFile = null;
    
    GisIFConfigType gisIFConfig =
                                TopologyFactory.getTopology().getGisIFConfig(subsystemName);
    if (gisIFConfig != null) {
      String strConfigFile = gisIFConfig.getConfigFile();
      
      if (strConfigFile != null && strConfigFile.length() > 0) {
        File root = Application.getRootDir(Application.Root.APP);
        File tmpConfigFile = new File(root, strConfigFile);
        // A configured file that does not exist only logs an error. configFile stays null, so the
        // default file below is tried instead.
        if (tmpConfigFile.exists()) {
          configFile = tmpConfigFile;
          LOG.info("onInit initializing GisIF subsystem=" + subsystemName + " configFile(specific)=" + configFile);
        }
        else {
          LOG.error("onInit initializing GisIF subsystem=" + subsystemName + " configFile(specific)=" + tmpConfigFile + " does not exist");
        }
      }
    }
    // Example: for subsystem "Demo" with no usable specific file, this resolves to
    // DemoDataConfig.xml in the directory returned by getCfgDir.
    if (configFile == null) {
      File cfg = Application.getCfgDir(Application.Root.APP);
      configFile = new File(cfg, subsystemName + "DataConfig.xml");
      LOG.info("onInit initializing GisIF subsystem=" + subsystemName + " configFile(default)=" + configFile);
    }
    // Any failure, including a missing default file, aborts initialisation; onStartup reads its
    // access types from the loaded dataCfg.
    try {
      dataCfg.load(configFile.getPath());
    }
    catch (Exception e) {
      LOG.error(e + " - exception reading the config file " + configFile);
      throw new AppStarterComponentException("Exception reading the config file " + configFile);
    }
    
    // TODO from some global configuration xml ?
    userMngtPersistencesResetPeriod = 60000;
  }
  
  /**
   * lazy creation of UserMngt access object <br>
   * 
   * @throws RemoteException
   */
  private UserMngtCachedAccess getUserMngtCachedAccess() throws RemoteException {
    // Lazy creation. If the cache constructor throws RemoteException, the exception propagates out
    // of the request method that asked for it.
    if (userMngtCachedAccess == null) {
      userMngtCachedAccess = new UserMngtCachedAccess(userMngtPersistencesResetPeriod);
    }
    return userMngtCachedAccess;
  }
  
  //----------------------- start and stop the service -------------------------
  /**
   * Start the external interface,
   * i.e. instantiate and register all configured access types.
   */
  @Override
  public void onStartup() throws AppStarterComponentException {
    LOG.info("Starting the External Interface ...");
    // Processes each configured access type in turn. A class that cannot be loaded or instantiated
    // aborts the whole startup. Failures in initilize or in WS registration only skip that type.
    Iterator<String> it = dataCfg.getAllAccessTypes().iterator();
    while (it.hasNext()) {
      AccessDataConfig.AccessTypeConfig accessTypeCfg = dataCfg.getAccessTypeConfig(it.next());
      String className = accessTypeCfg.getClassName();
      LOG.info("Initialize the class " + className);
      Class<?> accessClass;
      try {
        // Loaded through this class's own class loader, so the configured name must be a fully
        // qualified class visible to it.
        accessClass = this.getClass().getClassLoader().loadClass(className);
      }
      catch (ClassNotFoundException e) {
        throw new AppStarterComponentException(e.toString());
      }
      Object prototype = null;
      try {
        // newInstance needs an accessible no-argument constructor. put and delete rely on the same
        // constructor when they create fresh instances of the prototype class.
        prototype = accessClass.newInstance();
      }
      catch (Exception e) {
        throw new AppStarterComponentException("Could not instance the class " + className + ": " + e);
      }
      // Only AccessibleIF instances are kept; anything else is logged and ignored.
      if (prototype instanceof AccessibleIF) {
        LOG.info("initialize as accessible");
        AccessibleIF aif = (AccessibleIF) prototype;
        try {
          // If initilize throws, the class is neither added to accessPrototypes nor registered as
          // a WS type, so onShutdown will not deinitialise it.
          aif.initilize();
        }
        catch (Exception e) {
          LOG.error("Exception initializing the class " + className, e);
          continue;
        }
        // Added before WS registration, so a type whose registration fails below is still
        // deinitialised at shutdown.
        accessPrototypes.add(aif);
        if (prototype instanceof WSTypeIF) {
          LOG.info("initialize as ws type on the external interface");
          WSTypeIF wsPrototype = (WSTypeIF) prototype;
          try {
            // Capabilities come from the interfaces the prototype implements. The cycle is
            // configured in milliseconds and stored in minutes by integer division: 300000 ms
            // becomes 5 and 90000 ms becomes 1. Non-readable types get -1.
            addWSType(wsPrototype.getWSTypeName(), wsPrototype.getWSTypeNameSpaceURI(),
                         wsPrototype instanceof WSCreateableIF,
                         wsPrototype instanceof WSDeleteableIF,
                         wsPrototype instanceof WSWritableIF,
                         wsPrototype instanceof WSReadableIF,
                         wsPrototype instanceof WSReadableIF ? (int) (accessTypeCfg.getUpdateCycle() / 60000) : -1,
                         accessTypeCfg.getKeepTime(),
                         accessTypeCfg.getDeleteTime());
            // Only reached when addWSType did not throw, so put and delete can only address types
            // the delta buffer also knows.
            wsPrototypes.put(wsPrototype.getWSTypeName(), wsPrototype);
            if (wsPrototype instanceof WSReadableIF) {
              if (LOG.isDebugEnabled()) {
                LOG.debug("Use for update the delta buffer");
              }
              // The raw millisecond value picks the update strategy: below 0 the data is loaded
              // once, 0 is event driven, and above 0 is cyclic with that period.
              long updateCycle = accessTypeCfg.getUpdateCycle();
              DeltaBufferUpdater updater =
                                         new DeltaBufferUpdater(deltaBuffer, (WSReadableIF) wsPrototype);
              // Loads the type's current data into the delta buffer once, whatever the update
              // cycle.
              updater.initAll();
              if (updateCycle < 0) {
                if (LOG.isDebugEnabled()) {
                  LOG.debug("Init data only once on start");
                }
              }
              else {
                ObserverIF observer = null;
                if (updateCycle == 0) {
                  if (LOG.isDebugEnabled()) {
                    LOG.debug("Update data immediately");
                  }
                  observer = new EventDrivenObserver();
                }
                else if (updateCycle > 0) {
                  if (LOG.isDebugEnabled()) {
                    LOG.debug("Update data periodically every " + updateCycle + " millis");
                  }
                  // The cyclic observer receives the period in milliseconds, for example 60000 for
                  // one minute.
                  observer = new CyclicEventDrivenObserver(updateCycle);
                }
                if (observer != null) {
                  // Links the prototype with the updater so later changes reach the delta buffer.
                  // The observer is kept so cleanUp can unadvise it.
                  observer.advise(wsPrototype, updater);
                  observers.add(observer);
                }
              }
            }
          }
          catch (Exception e) {
            // Registration errors are logged per type, and startup continues with the next type.
            LOG.error("Exception registering WS type " + className, e);
          }
        }
      }
      else {
          LOG.error("The class " + className + " does not implement the interface AccessibleIF");
      }
    }
    
    // The connector is initialised only after all types are registered, and super.onStartup runs
    // last.
    WebServiceConnector.getInstance().initializeByConfig(subsystemName, null, null);
    
    LOG.info("... the External Interface is running!");
    
    super.onStartup();
  }
  
  /**
   * Stop the external interface,
   * i.e. shut down the connector and deinitialize all types
   */
  public void onShutdown() throws AppStarterComponentException {
    LOG.info("Shutting down External Interface ...");
    
    // The connector is shut down before the access classes are deinitialised. Observers are not
    // touched here; cleanUp unadvises them.
    WebServiceConnector.getInstance().shutdown(subsystemName);
    
    // TODO clean up the delta buffer
    if (LOG.isDebugEnabled()) {
      LOG.debug("Unregistering all types by the buffer update and external interface and deinitialize all types");
    }
    // Deinitialisation errors are logged as warnings and do not stop the loop; accessPrototypes
    // itself is not cleared.
    Iterator<AccessibleIF> it = accessPrototypes.iterator();
    while (it.hasNext()) {
      AccessibleIF accessible = it.next();
      try {
        accessible.deinitilize();
      }
      catch (Exception e) {
        LOG.warn("Exception deinitializing the class " + accessible.getClass().getName(), e);
      }
    }
    LOG.info("... the External Interface has been shut down");
  }
  
  /**
   * Registers a type in the delta buffer. Its namespace URI, capability flags and update cycle
   * become attributes, and the two keep times are passed straight to addType. A malformed
   * namespace URI is rethrown as IllegalArgumentException before anything is registered.
   */
  public void addWSType(String type, String namespaceURI, boolean creatable, boolean deletable, boolean writeable,
                     boolean readable,
                     int updateCycle, long changingKeepTime, long deletingKeepTime) {
      Map<String, Object> attributes = new HashMap<String, Object>();
      try {
          attributes.put(ATTRIBUTE_URI, new URI(namespaceURI));
      } catch (URI.MalformedURIException e) {
          throw new IllegalArgumentException(e);
      }
    attributes.put(ATTRIBUTE_CREATEABLE, creatable);
    attributes.put(ATTRIBUTE_DELETEABLE, deletable);
    attributes.put(ATTRIBUTE_WRITEABLE, writeable);
    attributes.put(ATTRIBUTE_READABLE, readable);
    attributes.put(ATTRIBUTE_UPDATE_TIME, updateCycle);
    // onStartup fills changingKeepTime and deletingKeepTime from the access type config's keep
    // time and delete time.
    deltaBuffer.addType(type, attributes, changingKeepTime, deletingKeepTime);
  }
  
  /**
   * Unadvises every observer and empties the prototype and observer collections; accessPrototypes
   * and writeDelegates are left as they are.
   */
  public void cleanUp() {
    if (LOG.isDebugEnabled()) {
      LOG.debug("Cleaning up");
    }
    Iterator<ObserverIF> it = observers.iterator();
    while (it.hasNext()) {
      ObserverIF observer = it.next();
      observer.unadvise();
    }

    wsPrototypes.clear();
    observers.clear();
  }// cleanUp

  /**
   * Returns one entry per delta buffer object type with its name, namespace URI, createable,
   * readable and writeable flags and update cycle in minutes.
   */
  public GetContentInfoResponseType getContentInfo(GetContentInfoType request) throws RemoteException {
      if (LOG.isDebugEnabled()) {
          LOG.debug("WS call: \r\n" + request);
      }
      if (SOAP_TRACE.isDebugEnabled()) {
          SOAP_TRACE.debug("Request:\r\n" + AxisXmlEncoder.toString(request));
      }
      
      // Code 0 and an empty text are the success defaults; a failed user check overwrites them
      // through _setError and returns without a content list.
      GetContentInfoResponseType response = new GetContentInfoResponseType();
      response.setErrorText("");
      response.setErrorCode(ErrorCode.fromValue(0));
      response.setLastStart(getDeltaBufferStartTime());
      
      // check if user name exists
      NMToken userName = request.getUserName();
      // The same user check opens every data request: a null name or a login unknown to the
      // user-management cache yields code 1.
      if (userName == null) {
          LOG.error("Username is not specified");
          _setError("Username must be specified", 1, response);
          return response;
      } else if (!getUserMngtCachedAccess().isLoginExist(userName.toString())) {
          LOG.error("Username '"+userName+"' is unknown");
          _setError("Uknown username", 1, response);
          return response;
      }
      
      GetContentInfoResponseTypeContentInfoList contentInfoList = new GetContentInfoResponseTypeContentInfoList();
      response.setContentInfoList(contentInfoList);
      // Works on a copy of the type set, and sizes the array from that same copy, so the index i
      // never runs past the array's end.
      Set objectTypes = deltaBuffer.getAllObjectTypesCopy();
      GetContentInfoResponseTypeContentInfoListContentInfo[] contentInfoArray = new GetContentInfoResponseTypeContentInfoListContentInfo[objectTypes.size()];
      contentInfoList.setContentInfo(contentInfoArray);
      int i=0;
      Iterator it = objectTypes.iterator();
      while (it.hasNext()) {
          ObjectType type = (ObjectType) it.next();
          contentInfoArray[i] = new GetContentInfoResponseTypeContentInfoListContentInfo();
          contentInfoArray[i].setObjectTypeName(new NMToken(type.getTypename()));
          // These casts expect the value types written by addWSType: URI, Boolean and Integer.
          URI uri = (URI)type.attributes.get(ATTRIBUTE_URI);
          contentInfoArray[i].setObjectTypeURI(uri);
          boolean access = ((Boolean)type.attributes.get(ATTRIBUTE_CREATEABLE)).booleanValue();
          contentInfoArray[i].setCreateable(access);
          access = ((Boolean)type.attributes.get(ATTRIBUTE_READABLE)).booleanValue();
          contentInfoArray[i].setReadable(access);
          access = ((Boolean)type.attributes.get(ATTRIBUTE_WRITEABLE)).booleanValue();
          contentInfoArray[i].setWriteable(access);
          int updateCycle = ((Integer)type.attributes.get(ATTRIBUTE_UPDATE_TIME)).intValue();
          contentInfoArray[i].setUpdateCycle(updateCycle);
          ++i;
      }
      if (SOAP_TRACE.isDebugEnabled()) {
          SOAP_TRACE.debug("Response:\r\n" + AxisXmlEncoder.toString(response));
      }
      return response;
  }

  
  /**
   * Returns the changes of one object type recorded after the request position. Results are
   * optionally limited to the filter ids, and always to objects visible to the user's mandators.
   */
  public GetResponseType get(GetType request) throws RemoteException {
      if (LOG.isDebugEnabled()) {
          LOG.debug("WS call: \r\n" + request);
      }
      if (SOAP_TRACE.isDebugEnabled()) {
          SOAP_TRACE.debug("Request:\r\n" + AxisXmlEncoder.toString(request));
      }      
      String type = request.getObjectType().toString();
      // Requested filter ids are reduced to those present in the type's history; for example,
      // requesting [a, x] when only a is known gives [a].
      String[] requestFilterId = _getFilterId(request);
      String[] filterId = getExistingIds(type, requestFilterId);
      // When nothing newer is found, this position is echoed back unchanged, so the client resumes
      // from the same place.
      long position = request.getPosition().longValue();
      
      GetResponseType response = new GetResponseType();
      response.setErrorText("");
      response.setErrorCode(ErrorCode.fromValue(0));
      response.setLastStart(getDeltaBufferStartTime());
      response.setPosition(new UnsignedInt(position));
      // The prefilled store time is epoch zero and the data list is empty, so every early return
      // still yields a complete response.
      Calendar lastStore = Calendar.getInstance();
      lastStore.setTimeInMillis(0);
      response.setStoretime(lastStore);
      response.setDataList(new DataList());
      // check if user name exists
      NMToken userName = request.getUserName();
      if (userName == null) {
          LOG.error("Username is not specified");
          _setError("Username must be specified", 1, response);
          return response;
      } else if (!getUserMngtCachedAccess().isLoginExist(userName.toString())) {
          LOG.error("Username '"+userName+"' is unknown");
          _setError("Uknown username", 1, response);
          return response;
      }
      
      // Separates "no filter" from "filter matched nothing". Without filter ids both arrays are
      // empty and the query below runs with the empty array. When ids were requested but none
      // exist, the prefilled empty response is returned without querying.
      if (requestFilterId != null && requestFilterId.length >0) {
          if (filterId != null) {
              if (filterId.length == 0) {
                  // there was filter IDs requested, but there was no valid ID to search for
                  // simulate still a search, which results in nothing found
                  return response;
              }
          }
      }
      
      // The user's mandator ids, used in _setDataList to hide entries that carry other customer
      // ids.
      String[] userCustomerId = getUserMngtCachedAccess().getUserMandators(userName.toString());
      
      // Collects the query results. _setDataList walks it in iteration order, and the last value
      // it reaches decides the returned position.
      History history = new PosSortedHistory();
      try {
          deltaBuffer.queryChangesByPosition(history, type, filterId, position);
      }
      catch (IllegalObjectTypeException e) {
          // An unknown type is reported as code 15 and an invalid object as code 39; both carry
          // the exception message and no data.
          response.setErrorText(e.getMessage());
          response.setErrorCode(ErrorCode.fromValue(15));
          response.setLastStart(getDeltaBufferStartTime());
          return response;
      } catch (IllegalObjectException e) {
          response.setErrorText(e.getMessage());
          response.setErrorCode(ErrorCode.fromValue(39));
          response.setLastStart(getDeltaBufferStartTime());
          return response;
      }
      Value lastValue = _setDataList(response, history, userCustomerId);
      
      // With no changes, the position stays the request position and the store time stays epoch
      // zero.
      _setLastValue(lastValue, position, 0L, response);
      
      if (SOAP_TRACE.isDebugEnabled()) {
          SOAP_TRACE.debug("Response:\r\n" + AxisXmlEncoder.toString(response));
      }
      return response;
  }
  
  /**
   * Keeps only the requested ids found in the type's history, in request order. Example: history
   * {a, b} and request [b, c, a] give [b, a]; request [c] gives an empty array. For a type the
   * buffer does not know, the ids are returned unchanged.
   */
  private String[] getExistingIds(String type, String[] objectIds) {
      ArrayList<String> result = new ArrayList<String>();
      ObjectType objectType = deltaBuffer.getType(type);
      if (objectType == null)
          return objectIds;
      Set existingIds = objectType.history.getAllIds();
      for (String objectId : objectIds) {
          if (existingIds.contains(objectId))
              result.add(objectId);
      }
      return result.toArray(new String[result.size()]);
  }

  /**
   * Returns the latest value of each object of a type, filtered like get. It reports the position
   * and store time of the last value reached, or 0 and epoch zero when there is none.
   */
  public InquireAllResponseType inquireAll(InquireAllType request) throws RemoteException {
      if (LOG.isDebugEnabled()) {
          LOG.debug("WS call: \r\n" + request);
      }
      if (SOAP_TRACE.isDebugEnabled()) {
          SOAP_TRACE.debug("Request:\r\n" + AxisXmlEncoder.toString(request));
      }      
      String type = request.getObjectType().toString();
      String[] requestFilterId = _getFilterId(request);
      String[] filterId = getExistingIds(type, requestFilterId);
      
      InquireAllResponseType response = new InquireAllResponseType();
      response.setErrorText("");
      response.setErrorCode(ErrorCode.fromValue(0));
      response.setLastStart(getDeltaBufferStartTime());
      // Unlike get, there is no request position, so the prefilled and default position is 0.
      response.setPosition(new UnsignedInt(0));
      Calendar lastStore = Calendar.getInstance();
      lastStore.setTimeInMillis(0);
      response.setStoretime(lastStore);
      response.setDataList(new DataList());
      // check if user name exists
      NMToken userName = request.getUserName();
      if (userName == null) {
          LOG.error("Username is not specified");
          _setError("Username must be specified", 1, response);
          return response;
      } else if (!getUserMngtCachedAccess().isLoginExist(userName.toString())) {
          LOG.error("Username '"+userName+"' is unknown");
          _setError("Uknown username", 1, response);
          return response;
      }
      
      if (requestFilterId != null && requestFilterId.length >0) {
          if (filterId != null) {
              if (filterId.length == 0) {
                  // there was filter IDs requested, but there was no valid ID to search for
                  // simulate still a search, which results in nothing found
                  return response;
              }
          }
      }
      
      String[] userCustomerId = getUserMngtCachedAccess().getUserMandators(userName.toString());
      
      History history = new PosSortedHistory();
      try {
          // No start position is passed here; the buffer is asked only for last values.
          deltaBuffer.queryLastValues(history, type, filterId);
      }
      catch (IllegalObjectTypeException e) {
          response.setErrorText(e.getMessage());
          response.setErrorCode(ErrorCode.fromValue(15));
          response.setLastStart(getDeltaBufferStartTime());
          return response;
      } catch (IllegalObjectException e) {
          response.setErrorText(e.getMessage());
          response.setErrorCode(ErrorCode.fromValue(39));
          response.setLastStart(getDeltaBufferStartTime());
          return response;
      }
      Value lastValue = _setDataList(response, history, userCustomerId);
      
      // With an empty result the response reports position 0 and epoch zero.
      _setLastValue(lastValue, 0, 0L, response);
      
      if (SOAP_TRACE.isDebugEnabled()) {
          SOAP_TRACE.debug("Response:\r\n" + AxisXmlEncoder.toString(response));
      }
      return response;
  }
  
  /**
   * Collects each filter's identifier into an array in request order. It returns an empty array,
   * never null, when there is no filter list or no filters. get and inquireAll use that to tell an
   * absent filter from one that matched nothing.
   */
  private static String[] _getFilterId(HeaderFilterRequest request) {
      String[] filterId = new String[0];
      FilterList filterList = request.getFilterList();
      if (filterList != null) {
          Filter[] filterArray = request.getFilterList().getFilter();
          if (filterArray != null) {
              filterId = new String[filterArray.length];
              for (int i=0; i<filterArray.length; i++) {
                  String id = (filterArray[i].getIdentifier().getIdent()).toString();
                  filterId[i] = id;
              }
          }
      }
      return filterId;
  }
  
  /**
   * Turns every history value the user may see into a DataListDs and replaces the response's data
   * list. A value is visible when it has no customer ids, when the user has no mandators, or when
   * MultiCustomerUtil finds any of the user's mandators in its customer-id sequence.
   */
  private static Value _setDataList(HeaderDataResponse response, History history, String[] userCustomerId) {
      List<DataListDs> dsList = new LinkedList<DataListDs>();
      Iterator valueIt = history.iterator();
      Value value = null;
      while (valueIt.hasNext()) {
          value = (Value) valueIt.next();
          // The value's attribute holds its customer ids and is cast to String.
          String customerIds = (String)value.getAttribute();
          if ((customerIds == null || customerIds.length() == 0)
                  || (userCustomerId.length == 0)
                  || (MultiCustomerUtil.idSequenceContainsAnyOf(customerIds, userCustomerId))) {
              DataListDs ds = new DataListDs();
              dsList.add(ds);
              IdentifierType ident = new IdentifierType();
              ds.setIdentifier(ident);
              ident.setIdent(new NMToken(value.getId()));
              // An empty but non-null customer string is still copied into the identifier's
              // source; only null leaves the source unset.
              if (customerIds != null) {
                  ident.setSource(customerIds);
              }
              // Maps the buffer state to the protocol enum through its string form, so both must
              // use the same names.
              ObjectState state = ObjectState.fromString(value.getState().toString());
              ds.setObjectState(state);
              Calendar storeTime = Calendar.getInstance();
              storeTime.setTimeInMillis(value.getDate());
              ds.setTstore(storeTime);
              ds.setData(value.getValue());
          }
      }
      DataList dataList = new DataList();
      dataList.setDs(dsList.toArray(new DataListDs[0]));
      response.setDataList(dataList);
      // Returns the last value iterated, even one hidden from this user, so the reported position
      // also moves past hidden entries. It returns null only when the history was empty.
      return value;
  }
  
  /**
   * Copies position and store time from the last value, or uses the given defaults when there is
   * none. Example: get with position 42 and an empty history reports 42 and epoch zero; a last
   * value at position 57 reports 57 and that value's date.
   */
  private static void _setLastValue(Value lastValue, long defaultPos, long defaultDate, HeaderDataResponse response) {
      UnsignedInt lastPosition = null;
      Calendar lastStore = null;
      if (lastValue != null) {
          lastPosition = new UnsignedInt(lastValue.getPosition());
          lastStore = Calendar.getInstance();
          lastStore.setTimeInMillis(lastValue.getDate());
      } else {
          lastPosition = new UnsignedInt(defaultPos);
          lastStore = Calendar.getInstance();
          lastStore.setTimeInMillis(defaultDate);
      }
      response.setPosition(lastPosition);
      response.setStoretime(lastStore);
  }
  
  /**
   * Writes or creates objects of one type from the put list. After the user check, a registered
   * write delegate handles the whole request. Otherwise external ids are mapped to internal ids,
   * and each data set is written if its id is known or created if not. Failures are collected into
   * the bad list, and the overall code is 16 if any failed, else 0.
   */
  public PutResponseType put(PutType request) throws RemoteException {
      if (LOG.isDebugEnabled()) {
          LOG.debug("WS call: \r\n" + request);
      }
      if (SOAP_TRACE.isDebugEnabled()) {
          SOAP_TRACE.debug("Request:\r\n" + AxisXmlEncoder.toString(request));
      }
      
      PutResponseType response = new PutResponseType();
      // check if user name exists
      NMToken userName = request.getUserName();
      // A missing user name sets code 1 and falls through to the trace and return at the end, with
      // no bad list.
      if (userName == null) {
          LOG.error("Username is not specified");
          _setError("Username must be specified", 1, response);
      } else if (!getUserMngtCachedAccess().isLoginExist(userName.toString())) {
          LOG.error("Username '"+userName+"' is unknown");
          _setError("Uknown username", 1, response);
          return response;
      } else {
          String[] userCustomerId = getUserMngtCachedAccess().getUserMandators(userName.toString());
          
          String type = request.getObjectType().toString();
          // The delegate's response is returned as is; no bad-list or error handling is added
          // here.
          WriteDelegateIF writeDelegate = writeDelegates.get(type);
          if (writeDelegate != null) {
              response = writeDelegate.put(request, userCustomerId);
              if (SOAP_TRACE.isDebugEnabled()) {
                  SOAP_TRACE.debug("Response:\r\n" + AxisXmlEncoder.toString(response));
              }
              return response;
          }
          // Types that were never configured, or whose registration failed in onStartup, are
          // reported as code 15.
          WSTypeIF wsPrototype = wsPrototypes.get(type);
          if (wsPrototype == null) {
              LOG.error("Unknown object type " + type);
              _setError("Unknown object type", 15, response);
          } else {
            Iterator idIt;
            // Customer-specific types list only the objects of the user's mandators, joined with
            // commas: [A, B] becomes "A,B", and no mandators give "". Objects outside that set are
            // not in the map, so a put naming one of them takes the create path.
            if (wsPrototype instanceof CustomerSpecificAccessible) {
                String userCustomerIds = "";
                for (int i = 0; i < userCustomerId.length; ++i) {
                    if (userCustomerIds.length() > 0) {
                        userCustomerIds += ",";
                    }
                    userCustomerIds += userCustomerId[i];
                }
                idIt = ((CustomerSpecificAccessible)wsPrototype).getAll(userCustomerIds).iterator();
            } else {
                idIt = wsPrototype.getAll().iterator();
            }
              // calculate external -> internal id map
              Map<String, String> externId2InternId = new HashMap<String, String>();
              // Maps external to internal id for every object the prototype lists. If two internal
              // ids share one external id, the later one in iteration order wins.
              while (idIt.hasNext()) {
                  String internId = (String) idIt.next();
                  String externId = wsPrototype.getWSId(internId);
                  externId2InternId.put(externId, internId);
              }
              // put each data set, collecting the failed ones
              Vector<PutResponseTypeBadListBadds> badListSet = new Vector<PutResponseTypeBadListBadds>();
              PutTypePutListPutds[] dsArray = (request.getPutList()).getPutds();
              // Each data set is handled on its own, so one failure does not stop the rest.
              for (int i=0; i<dsArray.length; i++) {
                  String externId = (dsArray[i].getIdentifier().getIdent()).toString();
                  String internId = externId2InternId.get(externId);
                  // An unknown external id leads to creation; a known one overwrites the mapped
                  // internal object.
                  if (internId == null) {
                      PutResponseTypeBadListBadds badDs = _create(wsPrototype, dsArray[i], userCustomerId);
                      if (badDs != null) {
                          badListSet.add(badDs);
                      }
                  } else {
                      PutResponseTypeBadListBadds badDs = _write(wsPrototype, dsArray[i], internId);
                      if (badDs != null) {
                          badListSet.add(badDs);
                      }
                  }
              }
              // The bad list is always set, and is empty when every data set succeeded.
              PutResponseTypeBadList badList = new PutResponseTypeBadList();
              PutResponseTypeBadListBadds[] badListArr = new PutResponseTypeBadListBadds[badListSet.size()];
              badListSet.toArray(badListArr);
              badList.setBadds(badListArr);
              response.setBadList(badList);
              if (!badListSet.isEmpty()) {
                  _setError("See the badlist", 16, response);
              } else {
                  _setError("Success", 0, response);
              }
          }
      }
      if (SOAP_TRACE.isDebugEnabled()) {
          SOAP_TRACE.debug("Response:\r\n" + AxisXmlEncoder.toString(response));
      }
      return response;
  }// put
  
  /**
   * Creates a new object from one put data set. Returns null on success, or a bad-list entry: code
   * 2 when the type cannot create, code 17 when creation yields no id or throws.
   */
  private PutResponseTypeBadListBadds _create(WSTypeIF wsPrototype, PutTypePutListPutds ds, String[] customerId) {
      if (!(wsPrototype instanceof WSCreateableIF)) {
          LOG.error("The "+wsPrototype.getClass()+" does'nt implement the WSCreatableIF needed to create a new object");
          PutResponseTypeBadListBadds badDs = new PutResponseTypeBadListBadds();
          badDs.setIdentifier(ds.getIdentifier());
          badDs.setData(ds.getData());
          badDs.setErrorText("The id "+ds.getIdentifier().getIdent()+" was not found and the type does not support creating");
          badDs.setErrorCode(ErrorCode.fromValue(2));
          return badDs;
      }
      try {
          // A fresh instance of the prototype's class is filled from the data, source and external
          // id; the shared prototype is only used for its class.
          WSCreateableIF wsCreateableAccess = (WSCreateableIF)wsPrototype.getClass().newInstance();
          wsCreateableAccess.createFromWSData(ds.getData(), ds.getIdentifier().getSource(), ds.getIdentifier().getIdent().toString());
          String internId = null;
        // Customer-specific types save the object for the requesting user's mandators, joined with
        // commas as in put.
        if (wsCreateableAccess instanceof CustomerSpecificAccessible) {
            String customerIds = "";
            for (int i = 0; i < customerId.length; ++i) {
                if (customerIds.length() > 0) {
                    customerIds += ",";
                }
                customerIds += customerId[i];
            }
            internId = ((CustomerSpecificAccessible)wsCreateableAccess).saveAsNew(customerIds);            
        } else {
            internId = wsCreateableAccess.saveAsNew();
        }
          // A null internal id from saveAsNew counts as a failed creation.
          if (internId == null) {
            LOG.error("Error creating a new object of "+wsPrototype.getClass());
              PutResponseTypeBadListBadds badDs = new PutResponseTypeBadListBadds();
              badDs.setIdentifier(ds.getIdentifier());
              badDs.setData(ds.getData());
            badDs.setErrorText("Error creating a new object of "+wsCreateableAccess.getClass());
              badDs.setErrorCode(ErrorCode.fromValue(17));
              return badDs;
          }
          if (LOG.isDebugEnabled()) {
              LOG.debug("A new object "+internId+" of "+wsCreateableAccess.getClass()+" was created");
          }
          return null;
      }
      catch (Exception e) {
        // Any exception, including a failed instantiation, becomes a code 17 entry carrying the
        // exception text.
        LOG.error("Exception creating a new object of "+wsPrototype.getClass(), e);
          PutResponseTypeBadListBadds badDs = new PutResponseTypeBadListBadds();
          badDs.setIdentifier(ds.getIdentifier());
          badDs.setData(ds.getData());
          badDs.setErrorText("Exception creating a new object of "+wsPrototype.getClass()+":"+e.toString());
          badDs.setErrorCode(ErrorCode.fromValue(17));
          return badDs;
      }
  }
  
  /**
   * Overwrites the existing object internId with one put data set and returns null on success.
   * Errors are code 2 when the type is not writable, 16 when saveAsEx returns false, and 17 when
   * an exception occurs.
   */
  private PutResponseTypeBadListBadds _write(WSTypeIF wsPrototype, PutTypePutListPutds ds, String internId) {
      if (!(wsPrototype instanceof WSWritableIF)) {
          LOG.error("The "+wsPrototype.getClass()+" does'nt implement the WSWritableIF needed to write the object");
          PutResponseTypeBadListBadds badDs = new PutResponseTypeBadListBadds();
          badDs.setIdentifier(ds.getIdentifier());
          badDs.setData(ds.getData());
          badDs.setErrorText("The type does not support writing");
          badDs.setErrorCode(ErrorCode.fromValue(2));
          return badDs;
      }
      try {
          // As in _create, a fresh instance carries the data, so the prototype in wsPrototypes is
          // not modified by the request.
          WSWritableIF wsWritablePrototype = (WSWritableIF)wsPrototype.getClass().newInstance();
          wsWritablePrototype.setFromWSData(ds.getData(), ds.getIdentifier().getSource());
          if (!wsWritablePrototype.saveAsEx(internId)) {
              LOG.error("Error saving "+internId+" of "+wsWritablePrototype.getClass());
              PutResponseTypeBadListBadds badDs = new PutResponseTypeBadListBadds();
              badDs.setIdentifier(ds.getIdentifier());
              badDs.setData(ds.getData());
              badDs.setErrorText("Error saving to "+internId+" of "+wsWritablePrototype.getClass());
              badDs.setErrorCode(ErrorCode.fromValue(16));
              return badDs;
          }
          if (LOG.isDebugEnabled()) {
              LOG.debug("The object "+internId+" of "+wsWritablePrototype.getClass()+" was written");
          }
          return null;
      }
      catch (Exception e) {
          LOG.error("Exception writing to the "+wsPrototype.getClass(), e);
          PutResponseTypeBadListBadds badDs = new PutResponseTypeBadListBadds();
          badDs.setIdentifier(ds.getIdentifier());
          badDs.setData(ds.getData());
          badDs.setErrorText("Exception writing to the "+wsPrototype.getClass()+":"+e.toString());
          badDs.setErrorCode(ErrorCode.fromValue(17));
          return badDs;
      }
  }
  
  /**
   * Deletes objects of one type named by the filter list, following the same steps as put: user
   * check, optional write delegate, then an external-to-internal id map. After that, one deletion
   * runs per filter. Ids not found get code 18, and the overall code is 18 when any entry failed,
   * else 0.
   */
  public DeleteResponseType delete(DeleteType request) throws RemoteException {
      if (LOG.isDebugEnabled()) {
          LOG.debug("WS call: \r\n" + request);
      }
      if (SOAP_TRACE.isDebugEnabled()) {
          SOAP_TRACE.debug("Request:\r\n" + AxisXmlEncoder.toString(request));
      }      
      DeleteResponseType response = new DeleteResponseType();
      // check if user name exists
      NMToken userName = request.getUserName();
      // As in put, a missing user name sets code 1 and falls through to the common return at the
      // end.
      if (userName == null) {
          LOG.error("Username is not specified");
          _setError("Username must be specified", 1, response);
      } else if (!getUserMngtCachedAccess().isLoginExist(userName.toString())) {
          LOG.error("Username '"+userName+"' is unknown");
          _setError("Uknown username", 1, response);
          return response;
      } else {
          String[] userCustomerId = getUserMngtCachedAccess().getUserMandators(userName.toString());
          
          String type = request.getObjectType().toString();
          WriteDelegateIF writeDelegate = writeDelegates.get(type);
      if (writeDelegate != null) {
          response = writeDelegate.delete(request, userCustomerId);
          if (SOAP_TRACE.isDebugEnabled()) {
              SOAP_TRACE.debug("Response:\r\n" + AxisXmlEncoder.toString(response));
          }
          return response;
      }
          WSTypeIF wsPrototype = wsPrototypes.get(type);
          if (wsPrototype == null) {
              LOG.error("Unknown object type " + type);
              _setError("Unknown object type", 15, response);
          } else {
            Iterator idIt;
            if (wsPrototype instanceof CustomerSpecificAccessible) {
                String userCustomerIds = "";
                for (int i = 0; i < userCustomerId.length; ++i) {
                    if (userCustomerIds.length() > 0) {
                        userCustomerIds += ",";
                    }
                    userCustomerIds += userCustomerId[i];
                }
                // Customer-specific types list only the objects of the user's mandators, so ids
                // outside them are absent from the map below and reported as not found.
                idIt = ((CustomerSpecificAccessible)wsPrototype).getAll(userCustomerIds).iterator();
            } else {
                idIt = wsPrototype.getAll().iterator();
            }
              // calculate external -> internal id map
              Map<String, String> externId2InternId = new HashMap<String, String>();
              while (idIt.hasNext()) {
                  String internId = (String) idIt.next();
                  String externId = wsPrototype.getWSId(internId);
                  externId2InternId.put(externId, internId);
              }
              // delete each filtered object, collecting the failed ones
              Vector<BaddsType> badListSet = new Vector<BaddsType>();
              Filter[] filterArray = (request.getFilterList()).getFilter();
              // Each filter is handled on its own, so a missing or failing id does not stop the
              // others.
              for (int i=0; i<filterArray.length; i++) {
                  String externId = (filterArray[i].getIdentifier().getIdent()).toString();
                  String internId = externId2InternId.get(externId);
                  if (internId == null) {
                      LOG.error("The "+externId+" of "+type+" to be removed was not found");
                      BaddsType badDs = new BaddsType();
                      badDs.setFilter(filterArray[i]);
                      badDs.setErrorText("The "+externId+" to be removed was not found");
                      badDs.setErrorCode(ErrorCode.fromValue(18));
                      badListSet.add(badDs);
                  } else {
                      BaddsType badDs = _delete(wsPrototype, filterArray[i], internId);
                      if (badDs != null) {
                          badListSet.add(badDs);
                      }
                  }
              }
              DeleteResponseTypeDeleteBadList badList = new DeleteResponseTypeDeleteBadList();
              BaddsType[] badListArray = new BaddsType[badListSet.size()];
              badListSet.toArray(badListArray);
              badList.setDelds(badListArray);
              response.setDeleteBadList(badList);
              if (!badListSet.isEmpty()) {
                  _setError("See the badlist", 18, response);
              } else {
                  _setError("Success", 0, response);
              }
          }
      }
      if (SOAP_TRACE.isDebugEnabled()) {
          SOAP_TRACE.debug("Response:\r\n" + AxisXmlEncoder.toString(response));
      }
      return response;
  }// delete

  /**
   * Removes one object through a fresh instance of the prototype class and returns null on
   * success. Errors are code 2 when the type cannot delete, 22 when instantiation fails, and 18
   * when remove returns false.
   */
  private BaddsType _delete(WSTypeIF wsPrototype, Filter filter, String internId) {
      if (!(wsPrototype instanceof WSDeleteableIF)) {
          LOG.error("The "+wsPrototype.getClass()+" does'nt implement the WSDeleteableIF needed to delete the object");
          BaddsType badDs = new BaddsType();
          badDs.setFilter(filter);
          badDs.setErrorText("The type does not support deleting");
          badDs.setErrorCode(ErrorCode.fromValue(2));
          return badDs;
      }
      WSDeleteableIF wsDeleteablePrototype = null;
      try {
          wsDeleteablePrototype = (WSDeleteableIF)wsPrototype.getClass().newInstance();
      }
      catch (Exception e) {
          LOG.error("Exception instancing "+wsPrototype.getClass(), e);
          BaddsType badDs = new BaddsType();
          badDs.setFilter(filter);
          badDs.setErrorText(e.toString());
          badDs.setErrorCode(ErrorCode.fromValue(22));
          return badDs;
      }
      // The result of remove alone decides success; a false result produces a bad-list entry
      // naming the internal id.
      boolean success = wsDeleteablePrototype.remove(internId);
      if (!success) {
          LOG.error("Error removing "+internId+" of "+wsDeleteablePrototype.getClass());
          BaddsType badDs = new BaddsType();
          badDs.setFilter(filter);
          badDs.setErrorText("Error removing "+internId+" of "+wsDeleteablePrototype.getClass());
          badDs.setErrorCode(ErrorCode.fromValue(18));
          return badDs;
      }
      if (LOG.isDebugEnabled()) {
          LOG.debug("The object "+internId+" of "+wsDeleteablePrototype.getClass()+" was removed");
      }
      return null;
  }

  /**
   * Not supported: every request is answered with code 20, without a user check.
   */
  public ActivateResponseType activate(ActivateType request) throws RemoteException {
      if (LOG.isDebugEnabled()) {
          LOG.debug("WS call: \r\n" + request);
      }
      if (SOAP_TRACE.isDebugEnabled()) {
          SOAP_TRACE.debug("Request:\r\n" + AxisXmlEncoder.toString(request));
      }      
      ActivateResponseType response = new ActivateResponseType();
      _setError("The method is not supported", 20, response);
      if (SOAP_TRACE.isDebugEnabled()) {
          SOAP_TRACE.debug("Response:\r\n" + AxisXmlEncoder.toString(response));
      }
      return response;
  }// activate

  /**
   * Same as activate: code 20 for every request, without a user check.
   */
  public DeactivateResponseType deactivate(DeactivateType request) throws RemoteException {
      if (LOG.isDebugEnabled()) {
          LOG.debug("WS call: \r\n" + request);
      }
      if (SOAP_TRACE.isDebugEnabled()) {
          SOAP_TRACE.debug("Request:\r\n" + AxisXmlEncoder.toString(request));
      }      
      DeactivateResponseType response = new DeactivateResponseType();
      _setError("The method is not supported", 20, response);
      if (SOAP_TRACE.isDebugEnabled()) {
          SOAP_TRACE.debug("Response:\r\n" + AxisXmlEncoder.toString(response));
      }
      return response;
  }// deactivate
  
  /**
   * Sets text and code together and refreshes lastStart, so every error response reports the
   * current delta buffer start time.
   */
  private void _setError(String errorText, int errorCode, HeaderResponse response) {
      response.setErrorText(errorText);
      response.setErrorCode(ErrorCode.fromValue(errorCode));
      response.setLastStart(getDeltaBufferStartTime());
  }
  
  //----------------------- augmented get/set ----------------------------
  public static WebServicesImpl getService(String subsystemName) {
      // Returns the instance most recently constructed for this subsystem name, or null if none
      // was.
      return services.get(subsystemName);
  }
  
  /**
   * Gets the DeltaBuffer
   * 
   * @return deltaBuffer 
   */
  public DeltaBuffer getDeltaBuffer() {
    // The buffer this service serves, obtained from the superclass in the constructor.
    return deltaBuffer;
  }

  
  /**
   * Lets another component take over put and delete for one object type. It receives the full
   * request and the user's mandator ids, and its response goes back to the client unchanged.
   */
  public static interface WriteDelegateIF {
      public PutResponseType put(PutType request, String[] userCustomerId);
      public DeleteResponseType delete(DeleteType request, String[] userCustomerId);
  }
  
}// class

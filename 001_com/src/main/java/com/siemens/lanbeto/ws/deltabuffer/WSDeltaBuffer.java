/*
 * Serves a DeltaBuffer over the TMCWebServices interface, turning web-service request and response
 * objects into base-class queries, writes and deletes. Types are registered through the addType
 * overloads, which keep per-type settings such as access flags, update cycle, result limit and
 * ring-buffer options in an attribute map that the request handlers read back later. Writes flow
 * from put to set, which either enqueues into a WSRingBuffer collector or writes through
 * setExcecute and the base put. Deletes go to the collector or to deleteExecute, and reads
 * (inquireAll, get) fill a PosSortedHistory that _setDataList and _setLastValue encode.
 */
package com.siemens.lanbeto.ws.deltabuffer;

import com.siemens.lanbeto.csc.gen.appstarter.AppStarterComponentException;
import com.siemens.lanbeto.deltabuffer.DeltaBuffer;
import com.siemens.lanbeto.deltabuffer.IllegalObjectException;
import com.siemens.lanbeto.deltabuffer.IllegalObjectTypeException;
import com.siemens.lanbeto.deltabuffer.IllegalTypeOfValueException;
import com.siemens.lanbeto.deltabuffer.ObjectType;
import com.siemens.lanbeto.deltabuffer.engine.History;
import com.siemens.lanbeto.deltabuffer.engine.Value;
import com.siemens.lanbeto.deltabuffer.engine.hashing.PosSortedHistory;
import com.siemens.lanbeto.ws.protokoll.ActivateResponseType;
import com.siemens.lanbeto.ws.protokoll.ActivateType;
import com.siemens.lanbeto.ws.protokoll.DataList;
import com.siemens.lanbeto.ws.protokoll.DataListDs;
import com.siemens.lanbeto.ws.protokoll.DeactivateResponseType;
import com.siemens.lanbeto.ws.protokoll.DeactivateType;
import com.siemens.lanbeto.ws.protokoll.DeleteResponseType;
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
import com.siemens.lanbeto.ws.protokoll.HeaderObjectRequest;
import com.siemens.lanbeto.ws.protokoll.IdentifierType;
import com.siemens.lanbeto.ws.protokoll.InquireAllResponseType;
import com.siemens.lanbeto.ws.protokoll.InquireAllType;
import com.siemens.lanbeto.ws.protokoll.InvokeResponseType;
import com.siemens.lanbeto.ws.protokoll.InvokeType;
import com.siemens.lanbeto.ws.protokoll.ObjectState;
import com.siemens.lanbeto.ws.protokoll.PutResponseType;
import com.siemens.lanbeto.ws.protokoll.PutType;
import com.siemens.lanbeto.ws.protokoll.PutTypePutListPutds;
import com.siemens.lanbeto.ws.protokoll.Wait4GetsResponseType;
import com.siemens.lanbeto.ws.protokoll.Wait4GetsType;
import com.siemens.lanbeto.ws.protokollmgr.TMCWebServices;
import com.siemens.lanbeto.ws.ringbuffer.WSRingBuffer;

import java.rmi.RemoteException;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.apache.axis.types.NMToken;
import org.apache.axis.types.URI;
import org.apache.axis.types.UnsignedInt;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Each handler that builds a response starts from empty error text, code 0 and getStartTime(), and
 * on failure overwrites text and code before returning early, so callers always receive a filled
 * header.
 */
public class WSDeltaBuffer extends DeltaBuffer implements TMCWebServices
{
   /**
    * Used only to log exceptions thrown by the ring-buffer collector during a WSRB delete; the
    * request still answers with an error code.
    */
   private static final Logger LOG = LoggerFactory.getLogger(WSDeltaBuffer.class.getName());
   /*
    * Types meta data fields names
    */
   private static final String ATTRIBUTE_URI = "URI";
   /**
    * Keys of the per-type attribute map built in addType; the four flags and UPDATE_TIME are
    * always stored, MAX_QUERY_RESULT_LENGTH only when a limit is given.
    */
   private static final String ATTRIBUTE_CREATEABLE = "CREATEABLE";
   private static final String ATTRIBUTE_DELETEABLE = "DELETEABLE";
   private static final String ATTRIBUTE_WRITEABLE = "WRITEABLE";
   private static final String ATTRIBUTE_READABLE = "READABLE";
   private static final String ATTRIBUTE_UPDATE_TIME = "UPDATE_TIME";
   private static final String ATTRIBUTE_MAX_QUERY_RESULT_LENGTH = "MAX_QUERY_RESULT_LENGTH";
   /* WSRB */
   private static final String ATTRIBUTE_ENABLE_WSRB = "ENABLE_WSRB";
   /**
    * Ring-buffer keys, each stored only when its addType argument is non-null; within this class
    * only ENABLE_WSRB and SUBSYSTEMSHORTNAME are read, to route set and delete through the
    * collector.
    */
   private static final String ATTRIBUTE_ENABLE_UNIQUE_IDENT_WSRB = "ENABLE_UNIQUE_IDENT_WSRB";
   private static final String ATTRIBUTE_MAX_OBJECTS_WSRB_PER_FILE = "MAX_OBJECTS_WSRB_PER_FILE";
   private static final String ATTRIBUTE_MAX_OBJECTS_WSRB = "MAX_OBJECTS_WSRB";
   private static final String ATTRIBUTE_TIME_OBJECTS_WSRB = "TIME_OBJECTS_WSRB";
   private static final String ATTRIBUTE_DISKSPACE_WSRB = "DISKSPACE_WSRB";
   private static final String ATTRIBUTE_SUBSYSTEMSHORTNAME = "SUBSYSTEMSHORTNAME";
   private static final String ATTRIBUTE_CURRENTVALUETYPEWSRB = "CURRENTVALUETYPEWSRB";

   /**
    * Registers a type without ring-buffer settings: every WSRB argument is null, so those keys
    * stay out of the map and set and delete never take the WSRB route, while the current value
    * type is still recorded as "default".
    */
   public void addType(final String strObjectType, String namespaceURI, boolean createable, boolean deleteable, boolean writeable,
                       boolean readable, int updateTime, long keepTime, long deleteTime, Integer maxQueryResultLength)
                                        throws IllegalArgumentException
   {
      addType(strObjectType, namespaceURI, createable, deleteable, writeable, readable, updateTime, keepTime, deleteTime,
              maxQueryResultLength, null/*WSRB*/, null/*MaxObjectsWSRBperFile*/, null/*MaxObjectsWSRB*/,
              null/*MaxTimeWSRB*/, null/*MaxDiskspaceWSRB*/, null/*enableUniqueIdentWSRB*/, "default"/*CurrentValueTypeWSRB*/, null/*SUBSYSTEMSHORTNAME*/);
   }

   /**
    * All checks run before anything is stored, so a rejected type leaves the buffer untouched: the
    * name must be a valid NMToken, must not be registered yet, and the namespace must parse as a
    * URI, each failure being an IllegalArgumentException. keepTime and deleteTime go to the base
    * addType rather than into the map.
    */
   public void addType(final String strObjectType, String namespaceURI, boolean createable, boolean deleteable, boolean writeable,
                       boolean readable, int updateTime, long keepTime, long deleteTime, Integer maxQueryResultLength, 
                       Boolean enableWSRB, Long lMaxObjectsWSRBperFile, Long lMaxObjectsWSRB, Long lMaxTimeWSRB,
                       Long lMaxDiskspaceWSRB, Boolean enableUniqueIdentWSRB, String currentValueTypeWSRB, String strSubsystemShortname)
                                        throws IllegalArgumentException
   {
      if (!NMToken.isValid(strObjectType))
         throw new IllegalArgumentException("The type " + strObjectType + " is not valid NMToken");

      // Check if type is already added
      if(containsType(strObjectType))
         throw new IllegalArgumentException("The type " + strObjectType + " is already registered");

      Map attributes = new HashMap();
      try
      {
         // The parsed URI object, not the string, is stored, because getContentInfo casts this
         // entry back to URI.
         attributes.put(ATTRIBUTE_URI, new URI(namespaceURI));
      }
      catch(URI.MalformedURIException e)
      {
         throw new IllegalArgumentException("The URI " + namespaceURI + " is not valid");
      }

      attributes.put(ATTRIBUTE_CREATEABLE, createable);
      attributes.put(ATTRIBUTE_DELETEABLE, deleteable);
      attributes.put(ATTRIBUTE_WRITEABLE, writeable);
      attributes.put(ATTRIBUTE_READABLE, readable);
      attributes.put(ATTRIBUTE_UPDATE_TIME, new Integer(updateTime));
      // Left out when null, so the lookup in inquireAll and get yields null and every history
      // entry is encoded for this type.
      if (maxQueryResultLength != null)
         attributes.put(ATTRIBUTE_MAX_QUERY_RESULT_LENGTH, maxQueryResultLength);

      // WSRB
      if (enableWSRB != null)
         attributes.put(ATTRIBUTE_ENABLE_WSRB, enableWSRB);
      if (lMaxObjectsWSRBperFile != null)
         attributes.put(ATTRIBUTE_MAX_OBJECTS_WSRB_PER_FILE, lMaxObjectsWSRBperFile);
      if (lMaxObjectsWSRB != null)
         attributes.put(ATTRIBUTE_MAX_OBJECTS_WSRB, lMaxObjectsWSRB);
      if (lMaxTimeWSRB != null)
         attributes.put(ATTRIBUTE_TIME_OBJECTS_WSRB, lMaxTimeWSRB);
      if (lMaxDiskspaceWSRB != null)
         attributes.put(ATTRIBUTE_DISKSPACE_WSRB, lMaxDiskspaceWSRB);
      if (enableUniqueIdentWSRB != null)
         attributes.put(ATTRIBUTE_ENABLE_UNIQUE_IDENT_WSRB, enableUniqueIdentWSRB);
      if (strSubsystemShortname != null)
         attributes.put(ATTRIBUTE_SUBSYSTEMSHORTNAME, strSubsystemShortname);
      if (currentValueTypeWSRB != null)
         attributes.put(ATTRIBUTE_CURRENTVALUETYPEWSRB, currentValueTypeWSRB);

      super.addType(strObjectType, attributes, keepTime, deleteTime);
   }

   /**
    * Shortest overload: passes a null result limit to the overload above, which then fills in the
    * ring-buffer defaults.
    */
   public void addType(String type, String namespaceURI, boolean createable, boolean deleteable, boolean writeable, boolean readable,
                       int updateTime, long keepTime, long deleteTime) throws IllegalArgumentException
   {
      addType(type, namespaceURI, createable, deleteable, writeable, readable, updateTime, keepTime, deleteTime, null);
   }
   
   /**
    * Removes through the base class by type and id only.
    */
   public void delete(final String type, final String id, final String sourceIds)
         throws IllegalObjectTypeException
   {
      super.delete(type, id);
   }

   /**
    * Set the id to a new value; if WSRB is enabled for the type, enqueue it to the WSRingBufferCollector
    * @param strObjectType
    * @param ident
    * @param sourceIds
    * @param value
    * @throws AppStarterComponentException
    * @throws IllegalArgumentException
    */
   public void set(final String strObjectType, final String ident, final String sourceIds, final Object value)
                 throws AppStarterComponentException, IllegalArgumentException
   {
      // check if Object has WSRB enabled
      ObjectType objectType = getType(strObjectType);
      // The type must be registered: the getType result is dereferenced without a null check.
      Map attributes = objectType.attributes;
      if (attributes != null)
      {
         // TODO alle folgenden ConfigAttribute in statische Variable kopieren, um Map.get() zu sparen??
         Boolean enableWSRB = (Boolean) objectType.attributes.get(ATTRIBUTE_ENABLE_WSRB);
         String strSubsystemShortname = (String) objectType.attributes.get(ATTRIBUTE_SUBSYSTEMSHORTNAME);
         // The ring buffer is used only when the flag is exactly Boolean.TRUE and a subsystem
         // short name is set, so a missing flag counts as off. If the collector accepts the value,
         // the method returns without writing to the buffer now; if enqueue returns false, the
         // value is written directly below.
         if (Boolean.TRUE.equals(enableWSRB) && strSubsystemShortname != null)
         {
            if (WSRingBuffer.getInstance().getWSRingBufferCollector(this, strSubsystemShortname, strObjectType).enqueue(ident, sourceIds, value) == true)
            {
               PutResponseType myPutResponseType = new PutResponseType();
               myPutResponseType.setErrorText("");
               myPutResponseType.setErrorCode(ErrorCode.fromValue(0));
               myPutResponseType.setLastStart(getStartTime());
               return;
            }
         }
      }

      // Reached when WSRB is off for the type or the collector declined the value.
      setExcecute(strObjectType, ident, sourceIds, value, -1);
   }

   /**
    * Set the id to a new value
    * @param strObjectType
    * @param ident
    * @param sourceIds
    * @param value
    * @param wsrbId id of the WSRingBuffer entry, -1 if none
    * @throws IllegalObjectTypeException
    * @throws IllegalTypeOfValueException
    */
   public void setExcecute(final String strObjectType, final String ident, final String sourceIds, final Object value, long wsrbId)
                 throws IllegalObjectTypeException, IllegalTypeOfValueException
   {
      super.put(strObjectType, ident, sourceIds, value, wsrbId);
   }

   // ............... Web-Service functions ...............

   @Override
   public InquireAllResponseType inquireAll(InquireAllType inquireAll)
   {
      // External request
      final String[] types = _getObjectTypeFilterList(inquireAll);
      // Both helpers build one-row filters: a single type and, for it, the requested identifiers.
      final String[][] ids = _getIdsFilterList(inquireAll);

      // Defaults are filled first so an early error return still carries position 0, an epoch
      // store time and an empty data list.
      InquireAllResponseType ret = new InquireAllResponseType();
      ret.setErrorText("");
      ret.setErrorCode(ErrorCode.fromValue(0));
      ret.setLastStart(getStartTime());
      ret.setPosition(new UnsignedInt(0));
      Calendar lastStore = Calendar.getInstance();
      lastStore.setTimeInMillis(0);
      ret.setStoretime(lastStore);
      ret.setDataList(new DataList());

      Integer maxQueryResultLength = null;
      // The type list always holds one entry, so the limit comes from that type whenever it is
      // registered; an unknown type leaves the limit null and the query below reports the error.
      if (types.length == 1)
      {
         ObjectType objectType = getType(types[0]);
         if (objectType != null)
         {
            Map attributes = objectType.attributes;
            if (attributes != null)
               maxQueryResultLength = (Integer) objectType.attributes.get(ATTRIBUTE_MAX_QUERY_RESULT_LENGTH);
         }
      }

      // Query database
      final History history = new PosSortedHistory();
      // Query failures become error responses instead of exceptions: IllegalObjectTypeException
      // gives code 15, IllegalObjectException code 39, each with the exception message.
      try
      {
         queryLastValues(history, types, ids);
      }
      catch(final IllegalObjectTypeException ex)
      {
         ret.setErrorText(ex.getMessage());
         ret.setErrorCode(ErrorCode.fromValue(15));
         ret.setLastStart(getStartTime());
         return ret;
      }
      catch(final IllegalObjectException ex)
      {
         ret.setErrorText(ex.getMessage());
         ret.setErrorCode(ErrorCode.fromValue(39));
         ret.setLastStart(getStartTime());
         return ret;
      }
      
      // Encode result
      final Value lastValue = _setDataList(history, ret, maxQueryResultLength);
      // inquireAll has no request position, so an empty result reports position 0 and store time
      // 0.
      _setLastValue(lastValue, 0, 0, ret);

      return ret;
   }

   @Override
   public GetResponseType get(GetType get)
   {
      // External request
      final String[] types = _getObjectTypeFilterList(get);
      final String[][] ids = _getIdsFilterList(get);
      // The client-supplied position goes to the query and is echoed back when the result is
      // empty.
      final long position = get.getPosition().longValue();

      GetResponseType ret = new GetResponseType();
      ret.setErrorText("");
      ret.setErrorCode(ErrorCode.fromValue(0));
      ret.setLastStart(getStartTime());
      ret.setPosition(new UnsignedInt(position));
      Calendar lastStore = Calendar.getInstance();
      lastStore.setTimeInMillis(0);
      ret.setStoretime(lastStore);
      ret.setDataList(new DataList());
      
      // Same result-limit lookup as in inquireAll.
      Integer maxQueryResultLength = null;
      if (types.length == 1)
      {
         ObjectType objectType = getType(types[0]);
         if (objectType != null)
         {
            Map attributes = objectType.attributes;
            if (attributes != null)
               maxQueryResultLength = (Integer) objectType.attributes.get(ATTRIBUTE_MAX_QUERY_RESULT_LENGTH);
         }
      }

      // Query database
      final History history = new PosSortedHistory();
      // Same error mapping as inquireAll: 15 for IllegalObjectTypeException, 39 for
      // IllegalObjectException.
      try
      {
         queryChangesByPosition(history, types, ids, position);
      }
      catch(final IllegalObjectTypeException ex)
      {
         ret.setErrorText(ex.getMessage());
         ret.setErrorCode(ErrorCode.fromValue(15));
         ret.setLastStart(getStartTime());
         return ret;
      }
      catch(final IllegalObjectException ex)
      {
         ret.setErrorText(ex.getMessage());
         ret.setErrorCode(ErrorCode.fromValue(39));
         ret.setLastStart(getStartTime());
         return ret;
      }
      
      // Encode result
      final Value lastValue = _setDataList(history, ret, maxQueryResultLength);
      // With an empty result the response keeps the requested position; otherwise it carries the
      // position and store time of the last encoded entry, which lies before the newest change
      // when the limit cut the list short.
      _setLastValue(lastValue, position, 0, ret);

      return ret;
   }

   /**
    * Always returns a one-element array holding the request's object type name; a request without
    * a type fails here with a NullPointerException.
    */
   private static String[] _getObjectTypeFilterList(HeaderObjectRequest get)
   {
      final String[] strArray = new String[1];
      strArray[0] = get.getObjectType().toString();
      return strArray;
   }

   /**
    * Returns a one-row table of identifier names; a missing filter list or filter array yields one
    * empty row, never null, so row 0 always exists. Source ids in the filters are not read.
    */
   private static String[][] _getIdsFilterList(HeaderFilterRequest get)
   {
      FilterList filterList = get.getFilterList();
      if(filterList == null)
         return new String[][]{new String[0]};
      
      Filter[] filterArray = get.getFilterList().getFilter();
      if(filterArray == null)
         return new String[][]{new String[0]};
      
      String[] strArray = new String[filterArray.length];
      for(int i = 0; i < strArray.length; ++i)
         strArray[i] = filterArray[i].getIdentifier().getIdent().toString();
      
      return new String[][]{ strArray };
   }

   /**
    * Encodes the history in iteration order into a fresh DataList, capped at maxLength entries,
    * and returns the last value encoded, or null when none was. Example: 250 values with a limit
    * of 100 give a 100-element array and return the 100th value; with no limit all 250 are
    * encoded, and a limit of 0 gives an empty array and null.
    */
   private static Value _setDataList(History history, HeaderDataResponse ret, Integer maxLength)
   {
      DataList dataList = new DataList();
      ret.setDataList(dataList);

      int length = maxLength != null && history.size() > maxLength.intValue() ? maxLength.intValue() : history.size();
      DataListDs[] dsArray = new DataListDs[length];
      dataList.setDs(dsArray);
      Iterator it = history.iterator();
      Value value = null;
      // Stops at whichever ends first, the iterator or the array.
      for(int ii = 0; it.hasNext() && ii < dsArray.length; ++ii)
      {
         value = (Value) it.next(); 
         DataListDs ds = new DataListDs();
         dsArray[ii] = ds;
         IdentifierType ident = new IdentifierType();
         ds.setIdentifier(ident);
         ident.setIdent(new NMToken(value.getId()));
         // The value's attribute is read as the source ids string; when it is null the identifier
         // gets no source.
         String sourceIds = (String)value.getAttribute();
         if(sourceIds != null)
            ident.setSource(sourceIds);
         // The state is matched by its text, so the buffer's state names must equal the protocol's
         // ObjectState values.
         ObjectState state = ObjectState.fromString(value.getState().toString());
         ds.setObjectState(state);
         Calendar storeTime = Calendar.getInstance();
         storeTime.setTimeInMillis(value.getDate());
         ds.setTstore(storeTime);
         ds.setData(value.getValue());
      }
      return value;
   }

   /**
    * Sets the response position and store time from the last encoded value, or from the given
    * defaults when there is none. Example: a get from position 42 that finds nothing answers
    * position 42 and store time 0; one whose last encoded value has position 57 answers 57 and
    * that value's store time.
    */
   private static void _setLastValue(Value lastValue, long defaultPos, long defaultDate, HeaderDataResponse ret)
   {
      UnsignedInt lastPosition = null;
      Calendar lastStore = null;
      if (lastValue != null)
      {
         lastPosition = new UnsignedInt(lastValue.getPosition());
         lastStore = Calendar.getInstance();
         lastStore.setTimeInMillis(lastValue.getDate());
      }
      else
      {
         lastPosition = new UnsignedInt(defaultPos);
         lastStore = Calendar.getInstance();
         lastStore.setTimeInMillis(defaultDate);
      }

      ret.setPosition(lastPosition);
      ret.setStoretime(lastStore);
   }

   /**
    * Lists every registered type with name, namespace URI, access flags and update cycle;
    * DELETEABLE is not reported.
    */
   @Override
   public GetContentInfoResponseType getContentInfo(GetContentInfoType request)
   {
      GetContentInfoResponseType ret = new GetContentInfoResponseType();
      ret.setErrorText("");
      ret.setErrorCode(ErrorCode.fromValue(0));
      ret.setLastStart(getStartTime());

      GetContentInfoResponseTypeContentInfoList contentInfoList = new GetContentInfoResponseTypeContentInfoList();

      ret.setContentInfoList(contentInfoList);
   
      // Iterates a copy of the type set while holding its lock, so the array sized from it has one
      // slot per type visited.
      final Set objectTypes = getAllObjectTypesCopy();
      synchronized(objectTypes)
      {
         GetContentInfoResponseTypeContentInfoListContentInfo[] contentInfoArray = new GetContentInfoResponseTypeContentInfoListContentInfo[objectTypes.size()];
         contentInfoList.setContentInfo(contentInfoArray);
         int i = 0;
         boolean access;
         for(Iterator it = objectTypes.iterator(); it.hasNext(); ++i)
         {
            final ObjectType type = (ObjectType) it.next();
            contentInfoArray[i] = new GetContentInfoResponseTypeContentInfoListContentInfo();
            contentInfoArray[i].setObjectTypeName(new NMToken(type.getTypename()));

            // Each type must carry the URI, boolean and update-time entries that addType always
            // stores; a missing boolean or integer entry throws a NullPointerException on
            // unboxing.
            URI uri = (URI)type.attributes.get(ATTRIBUTE_URI);
            contentInfoArray[i].setObjectTypeURI(uri);

            access = ((Boolean)type.attributes.get(ATTRIBUTE_CREATEABLE)).booleanValue();
            contentInfoArray[i].setCreateable(access);

            access = ((Boolean)type.attributes.get(ATTRIBUTE_READABLE)).booleanValue();
            contentInfoArray[i].setReadable(access);

            access = ((Boolean)type.attributes.get(ATTRIBUTE_WRITEABLE)).booleanValue();
            contentInfoArray[i].setWriteable(access);

            int updateCycle = ((Integer)type.attributes.get(ATTRIBUTE_UPDATE_TIME)).intValue();
            contentInfoArray[i].setUpdateCycle(updateCycle);
         }
      }

      return ret;
   }

   /**
    * Writes each put entry through set in request order and stops at the first failure, answering
    * code 15 with the exception message; entries before the failing one stay written and later
    * ones are not attempted.
    */
   @Override
   public PutResponseType put(PutType put)
   {
      // External request

      PutResponseType ret = new PutResponseType();
      ret.setErrorText("");
      ret.setErrorCode(ErrorCode.fromValue(0));
      ret.setLastStart(getStartTime());

      // A missing type or one not registered answers code 21 before any entry is written.
      if(put.getObjectType() == null)
      {
         ret.setErrorText("Missing or ambiguous object type");
         ret.setErrorCode(ErrorCode.fromValue(21));
         ret.setLastStart(getStartTime());
         return ret;
      }

      final String type = put.getObjectType().toString();

      // Check type is in deltabuffer
      if(!containsType(type))
      {
         ret.setErrorText("Unknown object type " + type);
         ret.setErrorCode(ErrorCode.fromValue(21));
         ret.setLastStart(getStartTime());
         return ret;
      }

      PutTypePutListPutds[] dsArray = put.getPutList().getPutds();
      for(int i = 0; i < dsArray.length; ++i)
      {
         String id = dsArray[i].getIdentifier().getIdent().toString();
         String sourceIds = dsArray[i].getIdentifier().getSource();

         Object data = dsArray[i].getData();
         // Catches every exception, including those from the ring-buffer route, so a failing entry
         // becomes an error response rather than an exception.
         try
         {
            set(type, id, sourceIds, data);
         }
         catch(Exception ex)
         {
            ret.setErrorText("Exception during put " + ex.getMessage());
            ret.setErrorCode(ErrorCode.fromValue(15));
            ret.setLastStart(getStartTime());
            return ret;
         }
      }
      return ret;
   }

   /**
    * Web-service entry point; always asks the ring buffer to acknowledge deleted WSRB objects.
    */
   @Override
   public DeleteResponseType delete(DeleteType delete)
   {
      return this.delete(delete, true /*bAcknowledgeWSRBObjectByDeletion*/);
   }

   /**
    * Routes the delete to the ring-buffer collector when the type has WSRB enabled and a subsystem
    * short name, otherwise to deleteExecute. On the WSRB route the collector's response is
    * returned as is; a null response or any logged exception ends with code 21, and deleteExecute
    * is not tried after it.
    */
   public DeleteResponseType delete(DeleteType delete, boolean bAcknowledgeWSRBObjectByDeletion)
   {
      // External request
      DeleteResponseType ReturnDeleteResponseType = new DeleteResponseType();
      ReturnDeleteResponseType.setErrorText("");
      ReturnDeleteResponseType.setErrorCode(ErrorCode.fromValue(0));
      ReturnDeleteResponseType.setLastStart(getStartTime());

      NMToken nmObjectType = delete.getObjectType();
      if(nmObjectType == null)
      {
         ReturnDeleteResponseType.setErrorText("Missing or ambiguous object type");
         ReturnDeleteResponseType.setErrorCode(ErrorCode.fromValue(21));
         return ReturnDeleteResponseType;
      }

      // getType yields null for an unregistered type, which then skips the WSRB check.
      ObjectType objectType = getType(nmObjectType.toString());

      // check if Object has WSRB enabled; unknown types are reported by deleteExecute
      Map attributes = objectType == null ? null : objectType.attributes;
      if (attributes != null)
      {
         // TODO alle folgenden ConfigAttribute in statische Variable kopieren, um Map.get() zu sparen??
         Boolean enableWSRB = (Boolean) objectType.attributes.get(ATTRIBUTE_ENABLE_WSRB);
         String strSubsystemShortname = (String) objectType.attributes.get(ATTRIBUTE_SUBSYSTEMSHORTNAME);
         if (Boolean.TRUE.equals(enableWSRB) && strSubsystemShortname != null)
         {
            try
            {
               DeleteResponseType WSRBDeleteResponse = WSRingBuffer.getInstance().getWSRingBufferCollector(this, strSubsystemShortname, delete.getObjectType().toString()).delete(delete, bAcknowledgeWSRBObjectByDeletion);
               if (WSRBDeleteResponse != null)
               {
                  return WSRBDeleteResponse;
               }
            }
            catch (Exception ex)
            {
               LOG.error("Exception getWSRingBufferCollector()->delete", ex);
            }
            ReturnDeleteResponseType.setErrorText("Unknown WSRB error");
            ReturnDeleteResponseType.setErrorCode(ErrorCode.fromValue(21));
            return ReturnDeleteResponseType;
         }

      }

      return deleteExecute(delete, bAcknowledgeWSRBObjectByDeletion);
   }

   /**
    * Deletes each identifier in the filter list directly in the buffer without the WSRB check,
    * passing the acknowledge flag along with type and id. It repeats the type checks, so a direct
    * call gets the same code-21 answers as delete.
    */
   public DeleteResponseType deleteExecute(DeleteType delete, boolean bAcknowledgeWSRBObjectByDeletion)
   {
      // External request

      DeleteResponseType ret = new DeleteResponseType();
      ret.setErrorText("");
      ret.setErrorCode(ErrorCode.fromValue(0));
      ret.setLastStart(getStartTime());

      if(delete.getObjectType() == null)
      {
         ret.setErrorText("Missing or ambiguous object type");
         ret.setErrorCode(ErrorCode.fromValue(21));
         ret.setLastStart(getStartTime());
         return ret;
      }

      final String type = delete.getObjectType().toString();

      // Check type is in deltabuffer
      if(!containsType(type))
      {
         ret.setErrorText("Unknown object type " + type);
         ret.setErrorCode(ErrorCode.fromValue(21));
         ret.setLastStart(getStartTime());
         return ret;
      }

      // Maybe empty id list
      final Filter[] filterArray = delete.getFilterList().getFilter();
      // A null filter array counts as zero ids: nothing is deleted and success is returned.
      final int filterLength = filterArray == null ? 0 : filterArray.length;
      for(int i = 0; i < filterLength; ++i)
      {
         String id = filterArray[i].getIdentifier().getIdent().toString();
         // Resolves to an inherited overload taking a boolean, not the three-String delete above.
         delete(type, id, bAcknowledgeWSRBObjectByDeletion);
      }
      return ret;
   }

   /**
    * invoke, activate, deactivate and wait4Gets are not served: each throws the unchecked
    * UnsupportedOperationException instead of returning an error response.
    */
   @Override
   public InvokeResponseType invoke(InvokeType invoke) throws RemoteException
   {
      // Not supported
      throw new UnsupportedOperationException();
   }

   @Override
   public ActivateResponseType activate(ActivateType activate) throws RemoteException
   {
      // Not supported
      throw new UnsupportedOperationException();
   }

   @Override
   public DeactivateResponseType deactivate(DeactivateType deactivate) throws RemoteException
   {
      // Not supported
      throw new UnsupportedOperationException();
   }

   @Override
   public Wait4GetsResponseType wait4Gets(Wait4GetsType wait4Gets) throws RemoteException
   {
      // Not supported
      throw new UnsupportedOperationException();
   }
}

/*
 * Wraps a web service client for one object type and one subsystem (guid), building request
 * objects and turning responses into DataListDs arrays or booleans. Reading is incremental:
 * getSince and get send the stored position, and each accepted response updates position and
 * lastStart through storeBufferParams, so later polls return only changes since then. Error code 2
 * or a changed lastStart makes get fall back to a full inquireAll and set the restart flag read by
 * isServerRestart. Instance requests are prepared by the init*Type methods, which fill login,
 * password, a fresh watchdog and the handler's object type from configuration keyed by the guid.
 * Writes go through put overloads that end in put(PutTypePutList), deletes build identifier
 * filters, and static helpers cover ping, content info lookup and splitting names at the last dot.
 */
package com.siemens.lanbeto.ws.helper;

import com.siemens.lanbeto.ws.helper.handler.TMCWebServicesHandlerInterface;
import com.siemens.lanbeto.ws.helper.handler.VersionInfoHandler;
import com.siemens.lanbeto.ws.protokoll.DataList;
import com.siemens.lanbeto.ws.protokoll.DataListDs;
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
import com.siemens.lanbeto.ws.protokoll.IdentifierType;
import com.siemens.lanbeto.ws.protokoll.InquireAllResponseType;
import com.siemens.lanbeto.ws.protokoll.InquireAllType;
import com.siemens.lanbeto.ws.protokoll.PutResponseType;
import com.siemens.lanbeto.ws.protokoll.PutResponseTypeBadList;
import com.siemens.lanbeto.ws.protokoll.PutResponseTypeBadListBadds;
import com.siemens.lanbeto.ws.protokoll.PutType;
import com.siemens.lanbeto.ws.protokoll.PutTypePutList;
import com.siemens.lanbeto.ws.protokoll.PutTypePutListPutds;
import com.siemens.lanbeto.ws.protokoll.Watchdog;
import com.siemens.lanbeto.ws.protokollmgr.TMCWebServices;
import com.siemens.lanbeto.ws.protokollmgr.TMCWebServicesIF;

import java.rmi.RemoteException;
import java.util.Calendar;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;

import org.apache.axis.types.NMToken;
import org.apache.axis.types.UnsignedInt;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * wrapper class around the TMC web service stub for one object type and subsystem (guid).<br>
 * get, inquireAll, put and delete are wrapped.<br>
 * <br>
 * For cyclic updates the handler keeps position and lastStart of the last response. A detected server restart
 * or a buffer overflow leads to a resynchronisation by calling <code>inquireAll(...)</code>.
 */
public class TMCWebServicesHandler implements TMCWebServicesHandlerInterface {

    /**
     * Static and reassigned by every constructor, so all instances log through the logger for the
     * guid of the most recently constructed handler.
     */
    private static InstanceLogger m_logTMCWebServicesHandler = null;

    // special flyweight representing a null set
    private static final DataListDs[] NULL_DATASET_ARRAY = new DataListDs[0];

    // reference to the actual web service stub to be made
    protected TMCWebServicesIF m_TMCWebServices = null;

    // filled in ctor: guid/objecttype
    private String m_strGuid = null;
    /**
     * The constructor replaces this with the part after the last dot of the given type, and the
     * init methods copy it into the objectType of every request.
     */
    private String m_strObjectType = "ObjectTypeNotDefined";

    // start with 0. on poll 1 this becomes the last position
    protected UnsignedInt position = new UnsignedInt(0);

    /**
     * When true, get compares each response's lastStart with the stored one and resynchronises on
     * any difference; buffer overflow handling does not depend on it.
     */
    private boolean m_CheckForLastStart = true;
    /**
     * Cleared at the start of every get(filter, getType) call and set only when that call fell
     * back to inquireAll, so it describes the latest get alone.
     */
    private boolean m_ServerRestart = false;

    // start with now. on poll 1 this becomes the last lastStart
    protected Calendar lastStart = Calendar.getInstance();

    /**
     * The guid is stored first because the logger and the factory lookup are keyed by it; for
     * example a type of "a.b.Signal" becomes "Signal". The constructor either finishes with a
     * non-null client or throws.
     */
    public TMCWebServicesHandler(final String strObjectType, String guid) {
        m_strGuid = guid;
        m_logTMCWebServicesHandler = InstanceLoggerHelper.getInstance().getLogger(TMCWebServicesHandler.class.getName(),
                guid);
        m_strObjectType = TMCWebServicesHandler.getObjectType(strObjectType);

        // factory client
        m_TMCWebServices = TMCWebServicesFactory.getInstance().getTMCWebServices(guid);
        if (m_TMCWebServices == null) {
            String strMessage = "TMCWebServicesFactory: Could not create TMCWebServices because Subsystem=\"" + guid
                    + "\" does not exist in Topology";

            // Logged before throwing so the unknown guid is recorded even if the caller swallows
            // the IllegalArgumentException.
            m_logTMCWebServicesHandler.error(strMessage);
            // After ctor() m_TMCWebServices may not be null
            throw new IllegalArgumentException(strMessage);
        }
    }

    /**
     * The given position replaces the 0 set by the other constructor, so a handler can resume
     * polling; with a nonzero position getSince goes straight to get, and because lastStart still
     * holds the construction time the first get will usually see a different lastStart and
     * resynchronise.
     */
    public TMCWebServicesHandler(String strObjectType, String guid, UnsignedInt position) {
        this(strObjectType, guid);
        this.position = position;
    }

    /**
     * Position 0 means no full read has been stored yet, so a full inquireAll runs and stores
     * position and lastStart; for example if it answers with position 57, the next call polls from
     * 57 through get.
     */
    public DataListDs[] getSince(FilterList filter) throws RemoteException {
        if (position.intValue() == 0) { // see attribute definition
            return inquireAll(filter, true);
        }
        return get(filter);
    }

    /**
     * polls the updates since the stored position. Returns an empty array if there is no update or the server
     * returned an error. On a buffer overflow or a detected server restart a resynchronisation is done by
     * inquireAll.
     *
     * @param filter
     * @return
     */
    public DataListDs[] get(FilterList filter) throws RemoteException {
        return get(filter, null);
    }

    /**
     * A null filter becomes an empty filter list and a null getType is built by initGetType; a
     * caller's getType keeps its other fields. The result is null only without a client; every
     * other failure or empty poll returns the shared empty array.
     */
    public DataListDs[] get(FilterList filter, GetType getType) throws RemoteException {

        if (filter == null) {
            filter = new FilterList();
            filter.setFilter(new Filter[0]);
        }

        if (getType == null) {
            getType = new GetType();

            getType = initGetType(getType);
        }
        // Filter and position are always overwritten, so any position already in a caller-supplied
        // getType is ignored.
        getType.setFilterList(filter);
        // set position: should be 0 for first poll. will be changed at later poll
        getType.setPosition(position);

        // Reset before the call so a stale true from an earlier resynchronisation is not reported
        // for this one.
        m_ServerRestart = false;

        if (m_TMCWebServices == null) {
            return null;
        }

        GetResponseType getResponse = m_TMCWebServices.get(getType);

        // Error codes are checked before the restart check and before storeBufferParams, so a
        // failed poll leaves position and lastStart unchanged and the next poll retries from the
        // same position.
        if (getResponse != null) {
            // error handling
            if (getResponse.getErrorCode().getValue() > 0) {
                // check if buffer overflow
                if (getResponse.getErrorCode().getValue() == 2) {
                    // overflow error code means: resynchronization
                    if (m_logTMCWebServicesHandler.isDebugEnabled()) {
                        StringBuffer sb = new StringBuffer();
                        sb.append("get Buffer Overflow. ").append(0).append(" ").append(m_strObjectType).append("-elements.")
                                .append(" Resynchronisation will be done!");
                        m_logTMCWebServicesHandler.debug(sb.toString());
                    }
                    // Set before the full read; inquireAll with true replaces position and
                    // lastStart with the values of the full read, so polling continues from there.
                    m_ServerRestart = true;

                    return inquireAll(filter, true);
                }

                if (m_logTMCWebServicesHandler.isDebugEnabled()) {
                    StringBuffer sb = new StringBuffer();
                    sb.append("get successful. ").append(0).append(" ").append(m_strObjectType).append("-elements.")
                            .append(" ErrorCode=").append(getResponse.getErrorCode().getValue()).append(" , ErrorText=")
                            .append(getResponse.getErrorText());
                    m_logTMCWebServicesHandler.debug(sb.toString());
                }
                // Callers cannot tell this error case from a poll without changes except through
                // the debug log.
                return NULL_DATASET_ARRAY;
            }

            /* check for server restart: */
            if (m_CheckForLastStart) {
                // Calendar.equals compares the instant and the calendar parameters such as time
                // zone, so the same instant in another zone, or a null lastStart in the response,
                // also counts as a restart.
                if (!lastStart.equals(getResponse.getLastStart())) {
                    if (m_logTMCWebServicesHandler.isDebugEnabled()) {
                        StringBuffer sb = new StringBuffer();
                        sb.append("get Server Restart. ").append(0).append(" ").append(m_strObjectType).append("-elements.")
                                .append(" Resynchronisation will be done!");
                        m_logTMCWebServicesHandler.debug(sb.toString());
                    }
                    m_ServerRestart = true;

                    return inquireAll(filter, true);
                }
            }
            // Stored only after the error and restart checks passed, so position only advances
            // with accepted responses.
            storeBufferParams(getResponse);

            DataListDs[] datas = getResponse.getDataList().getDs();
            // A null ds array means nothing new since the sent position; the new position is
            // already stored, so the next poll starts after it.
            if (datas == null) {
                if (m_logTMCWebServicesHandler.isDebugEnabled()) {
                    StringBuffer sb = new StringBuffer();
                    sb.append("get successful. ").append(0).append(" ").append(m_strObjectType).append("-elements.")
                            .append(" lastStart=").append(lastStart.getTime().toString()).append(" position=")
                            .append(position.intValue());
                    m_logTMCWebServicesHandler.debug(sb.toString());
                }
                return NULL_DATASET_ARRAY;
            }
            if (m_logTMCWebServicesHandler.isDebugEnabled()) {
                StringBuffer sb = new StringBuffer();
                sb.append("get successful. ").append(datas.length).append(" ").append(m_strObjectType).append("-elements.")
                        .append(" lastStart=").append(lastStart.getTime().toString()).append(" position=")
                        .append(position.intValue());
                m_logTMCWebServicesHandler.debug(sb.toString());
            }
            return datas;
        }
        // A null response returns the empty array and leaves polling state untouched.
        return NULL_DATASET_ARRAY;
    }

    /**
     * get restricted to a store time range
     *
     * @param filter
     * @param storeTime
     * @param endStore
     * @return
     * @throws RemoteException
     */
    public DataListDs[] get(FilterList filter, Calendar storeTime, Calendar endStore) throws RemoteException {
        // Each bound is set only when non-null, so either end of the range can stay open.
        // Delegating to get keeps position handling and restart detection, but a resynchronising
        // inquireAll is sent without the time range.
        GetType getType = new GetType();

        getType = initGetType(getType);
        if (storeTime != null) {
            getType.setStoretime(storeTime);
        }
        if (endStore != null) {
            getType.setEndStore(endStore);
        }

        return get(filter, getType);
    }

    /**
     * Builds the same request as get, with an optional watchdog replacing the default one, but
     * returns the response as is: no error or restart check, and position and lastStart are not
     * updated. The filter is passed through unchanged, including null.
     */
    public GetResponseType getRaw(FilterList filter, Calendar storeTime, Calendar endStore, Watchdog watchdog)
            throws RemoteException {
        GetType getType = new GetType();

        getType = initGetType(getType);
        if (storeTime != null) {
            getType.setStoretime(storeTime);
        }
        if (endStore != null) {
            getType.setEndStore(endStore);
        }
        if (watchdog != null) {
            getType.setWatchdog(watchdog);
        }
        getType.setFilterList(filter);
        getType.setPosition(position);

        if (m_TMCWebServices == null) {
            return null;
        }

        return m_TMCWebServices.get(getType);
    }

    /**
     * Pages through get from position 0, feeding each response's position into the next request,
     * until a response has no data list, no ds array or an empty one. Records are collected by
     * identifier text, so one returned on several pages appears once with the later page winning,
     * and output order follows Hashtable enumeration rather than server order. Error codes are not
     * checked and the handler's polling state is not touched.
     */
    public DataListDs[] inquireAllwithoutQueryResultLimit(FilterList filter, boolean setBufferParams) throws RemoteException {
        DataListDs[] dlResponse = NULL_DATASET_ARRAY;

        GetType getType = new GetType();

        getType = initGetType(getType);
        getType.setFilterList(filter);

        // A local counter independent of the position field, so this full read does not disturb
        // incremental polling.
        UnsignedInt newPosition = new UnsignedInt(0);

        if (m_TMCWebServices == null) {
            return null;
        }

        Hashtable<String, DataListDs> hashGetIdent = new Hashtable<String, DataListDs>();
        while (true) {
            getType.setPosition(newPosition);
            GetResponseType getResponse = m_TMCWebServices.get(getType);

            // The position returned by the server becomes the start of the next page.
            newPosition = getResponse.getPosition();

            DataList dlGet = getResponse.getDataList();
            if (dlGet == null) {
                break;
            }
            DataListDs[] dlGetDS = dlGet.getDs();
            if (dlGetDS == null) {
                break;
            }

            int dlGetLength = dlGet == null ? 0 : dlGetDS.length;
            if (dlGetLength == 0) {
                break;
            }

            for (int ndlCounter = 0; ndlCounter < dlGetLength; ndlCounter++) {
                IdentifierType myIdentifierType = dlGetDS[ndlCounter].getIdentifier();
                String strIdent = myIdentifierType.getIdent().toString();
                // put replaces an earlier record with the same identifier, which removes
                // duplicates across pages.
                hashGetIdent.put(strIdent, dlGetDS[ndlCounter]);
            }

        }

        // Hashtable nach DataListDs kopieren
        Enumeration ehashIdent = hashGetIdent.keys();
        int nPutListCounter = 0;
        int nHashGetIdent = hashGetIdent.size();
        // With no records the shared empty array is returned.
        if (nHashGetIdent > 0) {
            int nGetListCounter = 0;
            dlResponse = new DataListDs[hashGetIdent.size()];
            while (ehashIdent.hasMoreElements()) {
                String strIdent = (String) ehashIdent.nextElement();
                DataListDs myDS = hashGetIdent.get(strIdent);
                dlResponse[nGetListCounter] = myDS;
                nGetListCounter++;
            }
        }
        // Logged at info on every call, unlike the debug logging elsewhere.
        m_logTMCWebServicesHandler.info("inquireAllwithoutQueryResultLimit(): got " + dlResponse.length
                + " Elements of Objecttype=" + m_strObjectType);
        return dlResponse;
    }

    /**
     * A full read of all records matching the filter. An error code above 0 returns the empty
     * array without storing anything, and when the ds array is null the buffer parameters are not
     * stored even with setBufferParams true, so position can stay 0 and getSince keeps doing full
     * reads.
     */
    public DataListDs[] inquireAll(FilterList filter, boolean setBufferParams) throws RemoteException {
        if (filter == null) {
            // filter == null will return all data for given object
            filter = new FilterList();
            filter.setFilter(new Filter[0]);
        }

        InquireAllType inqAllType = new InquireAllType();
        inqAllType = initInquireAllType(inqAllType);
        inqAllType.setFilterList(filter);

        if (m_TMCWebServices == null) {
            return null;
        }

        InquireAllResponseType inqAllResponse = m_TMCWebServices.inquireAll(inqAllType);
        if (inqAllResponse != null) {
            // error handling
            if (inqAllResponse.getErrorCode().getValue() > 0) {
                if (m_logTMCWebServicesHandler.isDebugEnabled()) {
                    StringBuffer sb = new StringBuffer();
                    sb.append("inquireAll returned error. ").append(0).append(" ").append(m_strObjectType)
                            .append("-elements.").append(" ErrorCode=").append(inqAllResponse.getErrorCode().getValue())
                            .append(" , ErrorText=").append(inqAllResponse.getErrorText());
                    m_logTMCWebServicesHandler.debug(sb.toString());
                }
                return NULL_DATASET_ARRAY;
            }

            DataListDs[] datas = inqAllResponse.getDataList().getDs();
            if (datas == null) {
                if (m_logTMCWebServicesHandler.isDebugEnabled()) {
                    m_logTMCWebServicesHandler.debug("inquireAll successful. " + 0 + " " + m_strObjectType + "-elements");
                }
                return NULL_DATASET_ARRAY;
            }

            // Passing false lets a caller read everything without moving the polling state;
            // getSince and the resynchronisation in get pass true.
            if (setBufferParams) {
                storeBufferParams(inqAllResponse);
            }

            // logging
            StringBuffer sb = new StringBuffer();
            sb.append("inquireAll successful. Got ").append(datas.length).append(" ").append(m_strObjectType)
                    .append("-elements.").append(" lastStart=");
            // lastStart can be null if an earlier response carried none, because storeBufferParams
            // copies it unchecked.
            if (lastStart != null) {
                sb.append(lastStart.getTime().toString());
            }
            sb.append(" position=").append(position.intValue());
            if (m_logTMCWebServicesHandler.isDebugEnabled()) {
                m_logTMCWebServicesHandler.debug(sb.toString());
            }
            return datas;
        }
        return NULL_DATASET_ARRAY;
    }

    /**
     * lastStart is copied unconditionally, even when null, while position is only replaced when
     * the response carries one, so a missing position keeps the previous value.
     */
    void storeBufferParams(HeaderDataResponse hdResp) {
        lastStart = hdResp.getLastStart();

        // check position for current records
        if (hdResp.getPosition() != null) {
            position = hdResp.getPosition();
        }
    }

    /**
     * Map keys are the transport objects and values their identifier strings; each entry becomes
     * one put record without a source, in the map's iteration order. An empty map sends an empty
     * list.
     */
    public boolean put(Map mapOfObjectsToIdent) throws RemoteException {
        PutTypePutList putList = new PutTypePutList();
        PutTypePutListPutds[] myPutDs = new PutTypePutListPutds[mapOfObjectsToIdent.entrySet().size()];
        int nListCounter = 0;

        Iterator iMap = mapOfObjectsToIdent.entrySet().iterator();
        while (iMap.hasNext()) {
            Map.Entry pairs = (Map.Entry) iMap.next();

            String strIdentifier = (String) pairs.getValue();
            Object oTransport = pairs.getKey();

            PutTypePutListPutds myPutDs1 = new PutTypePutListPutds();
            myPutDs1.setData(oTransport);

            IdentifierType myIdentifierType = new IdentifierType();
            myIdentifierType.setIdent(new NMToken(strIdentifier));
            myPutDs1.setIdentifier(myIdentifierType);

            myPutDs[nListCounter] = myPutDs1;
            nListCounter++;
        }
        putList.setPutds(myPutDs);

        return put(putList);
    }

    /**
     * Sends exactly one record, built by createPutList, and evaluates the response like every
     * other put overload.
     */
    public boolean put(Object oTransport, String strIdentifier, String strSource) throws RemoteException {
        return put(createPutList(oTransport, strIdentifier, strSource));
    }

    /**
     * Builds the same request as put but returns the raw response with no evaluation or logging;
     * null when there is no client.
     */
    public PutResponseType putRaw(Object oTransport, String strIdentifier, String strSource) throws RemoteException {
        PutType putType = new PutType();
        putType = initPutType(putType);
        putType.setPutList(createPutList(oTransport, strIdentifier, strSource));

        if (m_TMCWebServices == null) {
            return null;
        }

        return m_TMCWebServices.put(putType);
    }

    /**
     * Static and independent of handler state; the list always holds exactly one record, and a
     * null source is passed through.
     */
    public static PutTypePutList createPutList(Object oTransport, String strIdentifier, String strSource)
            throws RemoteException {
        PutTypePutList putList = new PutTypePutList();
        PutTypePutListPutds myPutDs1 = new PutTypePutListPutds();
        myPutDs1.setData(oTransport);

        IdentifierType myIdentifierType = new IdentifierType();
        myIdentifierType.setIdent(new NMToken(strIdentifier));
        myIdentifierType.setSource(strSource);
        myPutDs1.setIdentifier(myIdentifierType);

        PutTypePutListPutds[] myPutDs = { myPutDs1 };

        putList.setPutds(myPutDs);
        return putList;
    }

    /**
     * Same as the three-argument overload with a null source.
     */
    public boolean put(Object oTransport, String strIdentifier) throws RemoteException {
        return put(oTransport, strIdentifier, null);
    }

    /**
     * Returns true when the response's error code equals ErrorCode.value1, or when a bad list is
     * present but empty. Otherwise every bad record is logged at error level and false is
     * returned; false also comes back without a client or a response.
     */
    public boolean put(PutTypePutList putList) throws RemoteException {
        PutType putType = new PutType();
        putType = initPutType(putType);
        putType.setPutList(putList);

        if (m_TMCWebServices == null) {
            return false;
        }

        PutResponseType myPutResponseType = m_TMCWebServices.put(putType);
        if (myPutResponseType != null) { // errorhandling on

            if (myPutResponseType.getErrorCode().equals(ErrorCode.value1)) {
                // set value to return
                if (m_logTMCWebServicesHandler.isDebugEnabled()) {
                    StringBuffer sb = new StringBuffer();
                    sb.append("Put was successful: ").append("ObjectType=").append(m_strObjectType);
                    m_logTMCWebServicesHandler.debug(sb.toString());
                }
                return true;
            }

            // errorhandling on
            PutResponseTypeBadList myBadList = myPutResponseType.getBadList();
            // A response with another error code and no bad list falls through to false without
            // any log entry.
            if (myBadList != null) {
                PutResponseTypeBadListBadds[] badds = myBadList.getBadds();
                if (badds != null) {
                    // An empty bad list counts as success regardless of the top-level error code.
                    if (badds.length > 0) {
                        for (int i = 0; i < badds.length; i++) {
                            PutResponseTypeBadListBadds list_badds = badds[i];

                            StringBuffer sb = new StringBuffer();
                            sb.append("Put wasn\ufffdt successful: ").append("Ident=")
                                    .append(list_badds.getIdentifier().toString());
                            sb.append(" Errorcode=").append(list_badds.getErrorCode().toString());
                            sb.append(" Errortext=").append(list_badds.getErrorText());
                            m_logTMCWebServicesHandler.error(sb.toString());
                        }
                    } else { // badds.length <= 0
                             // set value to return
                        if (m_logTMCWebServicesHandler.isDebugEnabled()) {
                            StringBuffer sb = new StringBuffer();
                            sb.append("Put was successful: ").append("ObjectType=").append(m_strObjectType);
                            m_logTMCWebServicesHandler.debug(sb.toString());
                        }
                        return true;
                    }
                } else {
                    m_logTMCWebServicesHandler.error("Error: badds==null");
                }
            }
        } else {
            m_logTMCWebServicesHandler.error("Error: PutResponseType==null");
        }
        return false;
    }

    /**
     * creates and initialize DeleteType
     *
     * @param deleteType
     * @return
     */
    public DeleteType initDeleteType(DeleteType deleteType) {
        // Credentials are read from configuration on each call rather than kept in the handler,
        // and each request gets its own new Watchdog. The object type set here is overwritten by
        // both delete overloads.
        NMToken userName = TMCWebServicesCfg.getInstance().getLogin(m_strGuid);
        String password = TMCWebServicesCfg.getInstance().getPassword(m_strGuid);
        Watchdog watchdog = new Watchdog();
        watchdog.setClientId("Dummy");
        watchdog.setTimeOut(1440); // 24h=1440min

        deleteType.setUserName(userName);
        deleteType.setPassWord(password);
        deleteType.setWatchdog(watchdog);
        deleteType.setObjectType(new NMToken(this.m_strObjectType));

        return deleteType;
    }

    /**
     * deletes the object with the given identifier
     *
     * @param strObjectType
     * @param strIdentifier
     * @return
     * @throws RemoteException
     */
    public boolean delete(String strObjectType, String strIdentifier) throws RemoteException {
        // The strObjectType argument replaces the handler's own object type set by initDeleteType.
        // False is returned when the response is missing or reports an error code above 0.
        DeleteResponseType mydeleteResponseType = null;
        // Builds a single-identifier filter; the check for a client happens only after the request
        // is assembled.
        DeleteType myDeleteType = new DeleteType();
        myDeleteType = initDeleteType(myDeleteType);

        NMToken objectType = new NMToken(strObjectType);
        myDeleteType.setObjectType(objectType);

        FilterList myFilterList = new FilterList();
        Filter myFilter = new Filter();

        IdentifierType myIdentifierType = new IdentifierType();
        myIdentifierType.setIdent(new NMToken(strIdentifier));
        myFilter.setIdentifier(myIdentifierType);

        myFilterList.setFilter(new Filter[] { myFilter });
        myDeleteType.setFilterList(myFilterList);

        if (m_TMCWebServices == null) {
            return false;
        }

        mydeleteResponseType = m_TMCWebServices.delete(myDeleteType);
        // Error code 0 from the response counts as success; anything above 0 or a missing response
        // is logged with the identifier and yields false.
        if (mydeleteResponseType == null || mydeleteResponseType.getErrorCode().getValue() > 0) {
            m_logTMCWebServicesHandler.error("Delete wasn't successful: Ident=" + strIdentifier + " ObjectType="
                    + strObjectType + (mydeleteResponseType == null ? " DeleteResponseType==null"
                            : " ErrorText=" + mydeleteResponseType.getErrorText()));
            return false;
        }

        return true;
    }

    /**
     * All identifiers go into one request as one filter each, so the result is a single success or
     * failure for the whole batch; an empty array sends an empty filter list.
     */
    public boolean delete(String objectType, String[] identifierList) throws RemoteException {
        if (m_TMCWebServices == null) {
            return false;
        }

        DeleteResponseType deleteResponseType = null;
        DeleteType deleteType = new DeleteType();
        deleteType = initDeleteType(deleteType);

        NMToken objectType1 = new NMToken(objectType);
        deleteType.setObjectType(objectType1);

        FilterList filterList = new FilterList();

        Filter[] filterArr = new Filter[identifierList.length];
        for (int i = 0; i < identifierList.length; i++) {
            String ident = identifierList[i];

            IdentifierType identifierType = new IdentifierType();
            identifierType.setIdent(new NMToken(ident));
            Filter filter = new Filter();
            filter.setIdentifier(identifierType);
            filterArr[i] = filter;
        }
        filterList.setFilter(filterArr);
        deleteType.setFilterList(filterList);

        deleteResponseType = m_TMCWebServices.delete(deleteType);
        // Unlike the single-identifier overload, the log names only the object type, not the
        // identifiers.
        if (deleteResponseType == null || deleteResponseType.getErrorCode().getValue() > 0) {
            m_logTMCWebServicesHandler.error("Delete wasn't successful: ObjectType=" + objectType
                    + (deleteResponseType == null ? " DeleteResponseType==null" : " ErrorText=" + deleteResponseType.getErrorText()));
            return false;
        }

        return true;
    }

    @Override
    public String getObjectType() {
        return m_strObjectType;
    }

    /**
     * The constructor uses this, so the handler's object type is always the segment after the last
     * dot.
     */
    public static String getObjectType(String strObjectType) {
        return getStringBehindLastPoint(strObjectType);
    }

    /**
     * this static method returns the identifier without the source (if exist)
     *
     * @param strIdent
     * @return
     */
    public static String getIdent(String strIdent) {
        // Same splitting rule as getStringBehindLastPoint.
        return getStringBehindLastPoint(strIdent);
    }

    /**
     * this static method returns the part behind the last point
     *
     * @param strCompleteString
     * @return
     */
    public static String getStringBehindLastPoint(String strCompleteString) {
        // For example "src.obj.42" gives "42", "abc." gives an empty string, and a string without
        // a dot is returned unchanged.
        int nLastIndexOf = strCompleteString.lastIndexOf(".");
        if (nLastIndexOf != -1) {
            return strCompleteString.substring(nLastIndexOf + 1);
        }
        return strCompleteString;
    }

    /**
     * With position 0 the next getSince does a full inquireAll; lastStart and the restart flag are
     * left as they are.
     */
    public void resetPosition() {
        this.position = new UnsignedInt(0);
    }

    /**
     * Static method to check if web service is up, done by an inquireAll on VersionInfo.
     * With bCheckForVersionInfo an empty result counts as failure.
     *
     * @param guid subsystem
     * @param bCheckForVersionInfo
     * @return true if the service answered, false otherwise
     */
    public static boolean ping(final String guid, boolean bCheckForVersionInfo) {
        // Logs through a plain class logger since no instance exists. Only RemoteException is
        // caught. Because inquireAll returns the empty array on server error codes, an answering
        // server that reports an error still counts as up unless bCheckForVersionInfo is true.
        final Logger logTMCWebServicesHandler = LoggerFactory.getLogger(TMCWebServicesHandler.class.getName());

        VersionInfoHandler myVersionInfoHandler = new VersionInfoHandler(guid);

        logTMCWebServicesHandler.info("Start method ping() for subsystem/guid=\"" + guid + "\" ");
        // The duration covers the inquireAll call and is logged whatever its outcome.
        long lStarttime = System.currentTimeMillis();

        boolean bRet = false;
        try {
            DataListDs[] myDataList = myVersionInfoHandler.inquireAll(null, true);
            if ((myDataList.length == 0) && bCheckForVersionInfo) {
                bRet = false;
            } else {
                bRet = true;
            }
        } catch (RemoteException e) {
            bRet = false;
        }
        long lStoptime = System.currentTimeMillis();
        long lDiffTime = lStoptime - lStarttime;

        logTMCWebServicesHandler
                .info("Time for method ping() for subsystem/guid=\"" + guid + "\" " + lDiffTime + "ms");
        return bRet;
    }

    /**
     * indicates if the last get triggered a resynchronisation.<br>
     * This is only possible, if <br>
     * 1. a buffer overflow was reported, or<br>
     * 2. CheckForLastStart = true and a server restart was detected<br>
     * 3. inquireAll has been called not manually, but automatically by getSince or get<br>
     *
     * @return
     */
    public boolean isServerRestart() {
        // getSince's own initial inquireAll does not touch the flag, so it can still show the
        // value from an earlier get.
        return m_ServerRestart;
    }

    /**
     * Disabling only skips the lastStart comparison; buffer overflow still triggers
     * resynchronisation.
     */
    public void setCheckForLastStart(boolean checkForLastStart) {
        this.m_CheckForLastStart = checkForLastStart;
    }

    /**
     * Forwarded to the client only when one exists; the unit is whatever the client's setTimeout
     * expects.
     */
    public void setTimeout(int nNewTimeout) {
        if (m_TMCWebServices != null) {
            m_TMCWebServices.setTimeout(nNewTimeout);
        }
    }

    /**
     * creates and initialize PutType
     *
     * @param putType
     * @return
     */
    public PutType initPutType(PutType putType) {
        // Same credential and watchdog setup as the other init methods; put and putRaw then attach
        // the record list.
        NMToken userName = TMCWebServicesCfg.getInstance().getLogin(m_strGuid);
        String password = TMCWebServicesCfg.getInstance().getPassword(m_strGuid);
        Watchdog watchdog = new Watchdog();
        watchdog.setClientId("Dummy");
        watchdog.setTimeOut(1440); // 24h=1440min

        putType.setUserName(userName);
        putType.setPassWord(password);
        putType.setWatchdog(watchdog);
        putType.setObjectType(new NMToken(this.m_strObjectType));
        return putType;
    }

    /**
     * creates and initialize InquireAllType
     *
     * @param inqAllType
     * @return
     */
    public InquireAllType initInquireAllType(InquireAllType inqAllType) {
        // The object type comes from the handler field, so every inquireAll asks for this
        // handler's type only.
        NMToken userName = TMCWebServicesCfg.getInstance().getLogin(m_strGuid);
        String password = TMCWebServicesCfg.getInstance().getPassword(m_strGuid);
        Watchdog watchdog = new Watchdog();
        watchdog.setClientId("Dummy");
        watchdog.setTimeOut(1440); // 24h=1440min

        inqAllType.setUserName(userName);
        inqAllType.setPassWord(password);
        inqAllType.setWatchdog(watchdog);
        inqAllType.setObjectType(new NMToken(this.m_strObjectType));

        return inqAllType;
    }

    /**
     * creates and initialize GetType
     *
     * @param getType
     * @return
     */
    public GetType initGetType(GetType getType) {
        // Used by get, getRaw and the paging read; get(filter, getType) skips it when the caller
        // supplies a getType.
        NMToken userName = TMCWebServicesCfg.getInstance().getLogin(m_strGuid);
        String password = TMCWebServicesCfg.getInstance().getPassword(m_strGuid);

        Watchdog watchdog = new Watchdog();
        watchdog.setClientId("Dummy");
        watchdog.setTimeOut(1440); // 24h=1440min

        getType.setUserName(userName);
        getType.setPassWord(password);
        getType.setWatchdog(watchdog);
        getType.setObjectType(new NMToken(this.m_strObjectType));

        return getType;
    }

    /**
     * Static and independent of any handler. Returns the object type names the subsystem reports,
     * or null when the response, its list or its array is missing or a RemoteException occurred,
     * which is logged at warn level.
     */
    public static String[] getContentInfo(String guid) {
        final Logger logTMCWebServicesHandler = LoggerFactory.getLogger(TMCWebServicesHandler.class.getName());

        String[] astrGetContentInfo = null;
        TMCWebServices myTMCWebServices = null;
        myTMCWebServices = TMCWebServicesFactory.getInstance().getTMCWebServices(guid);
        NMToken userName = TMCWebServicesCfg.getInstance().getLogin(guid);
        String password = TMCWebServicesCfg.getInstance().getPassword(guid);

        GetContentInfoType myGetContentInfoType = new GetContentInfoType();

        myGetContentInfoType.setUserName(userName);
        myGetContentInfoType.setPassWord(password);
        Watchdog watchdog = new Watchdog();
        watchdog.setClientId("Dummy");
        watchdog.setTimeOut(1440); // 24h=1440min
        myGetContentInfoType.setWatchdog(watchdog);

        GetContentInfoResponseType myGetContentInfoResponse = null;
        long lStarttime = System.currentTimeMillis();

        try {
            myGetContentInfoResponse = myTMCWebServices.getContentInfo(myGetContentInfoType);
            if (myGetContentInfoResponse != null) {
                GetContentInfoResponseTypeContentInfoList myGetContentInfoList = myGetContentInfoResponse
                        .getContentInfoList();
                if (myGetContentInfoList != null) {
                    GetContentInfoResponseTypeContentInfoListContentInfo[] myGetContentInfo = myGetContentInfoList
                            .getContentInfo();
                    if (myGetContentInfo != null) {
                        int nLengthContentInfo = myGetContentInfo.length;
                        astrGetContentInfo = new String[nLengthContentInfo];
                        for (int i = 0; i < nLengthContentInfo; i++) {
                            // One name per content info entry, in the order returned by the
                            // server.
                            astrGetContentInfo[i] = myGetContentInfo[i].getObjectTypeName().toString();
                        }
                    }
                }
            }
        } catch (RemoteException e) {
            e.printStackTrace();
            logTMCWebServicesHandler.warn("failed with Exception=" + e.toString());
        }
        long lStoptime = System.currentTimeMillis();
        long lDiffTime = lStoptime - lStarttime;

        logTMCWebServicesHandler.info(
                "Time for method getContentInfo() for subsystem/guid=\"" + guid + "\" " + lDiffTime + "ms");

        return astrGetContentInfo;
    }
}

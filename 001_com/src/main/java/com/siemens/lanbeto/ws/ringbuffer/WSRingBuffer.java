/*
 * Keeps one process-wide registry of collectors, one per subsystem and object type pair, and
 * removes objects from a subsystem's delta buffer. getWSRingBufferCollector builds collectors
 * lazily and then reuses them, and onShutdown forwards shutdown to every registered collector.
 * removeObjects is static and works through WSManager instead of the registry. It resolves the
 * subsystem's server, delta buffer and object type settings, then takes one of two paths. It
 * either deletes a single ident directly, or pages through all objects of the type and of its
 * current-value type and deletes each match.
 */
package com.siemens.lanbeto.ws.ringbuffer;

import com.siemens.lanbeto.csc.gen.appstarter.AppStarterComponentException;
import com.siemens.lanbeto.deltabuffer.engine.Value;
import com.siemens.lanbeto.ws.WSManager;
import com.siemens.lanbeto.ws.deltabuffer.WSDeltaBuffer;
import com.siemens.lanbeto.ws.helper.DBObjectType;
import com.siemens.lanbeto.ws.helper.InstanceLogger;
import com.siemens.lanbeto.ws.helper.TMCWebServicesHandler;
import com.siemens.lanbeto.ws.helper.TMCWebServicesServer;
import com.siemens.lanbeto.ws.protokoll.DataListDs;
import com.siemens.lanbeto.ws.protokoll.DeleteResponseType;
import com.siemens.lanbeto.ws.protokoll.DeleteType;
import com.siemens.lanbeto.ws.protokoll.Filter;
import com.siemens.lanbeto.ws.protokoll.FilterList;
import com.siemens.lanbeto.ws.protokoll.GetResponseType;
import com.siemens.lanbeto.ws.protokoll.GetType;
import com.siemens.lanbeto.ws.protokoll.IdentifierType;
import com.siemens.lanbeto.ws.protokoll.InquireAllResponseType;
import com.siemens.lanbeto.ws.protokoll.InquireAllType;
import com.siemens.lanbeto.ws.protokoll.ObjectState;

import java.util.Enumeration;
import java.util.Hashtable;

import org.apache.axis.types.NMToken;
import org.apache.axis.types.UnsignedInt;



public final class WSRingBuffer {

    /**
     * Created on the first getInstance call and returned unchanged after that.
     */
    private static WSRingBuffer sm_this = null;
    /**
     * Keyed by getWSRingBufferKey. In this class entries are only added, in
     * getWSRingBufferCollector, and read, in onShutdown.
     */
    private Hashtable<String, WSRingBufferCollector> m_hashWSRingBufferCollector = new Hashtable<String, WSRingBufferCollector>();

    private final static InstanceLogger log = InstanceLogger.getLogger(WSRingBuffer.class.getName());

    private WSRingBuffer() {
        log.debug("Creating WSRingBuffer()");
    }

    public static WSRingBuffer getInstance() {
        if (sm_this == null) {
            sm_this = new WSRingBuffer();
        }
        return sm_this;
    }


    /**
     * On a cache hit the stored collector is returned and myWSDeltaBuffer is ignored, so the delta
     * buffer given on the first request for a pair stays bound to it. If the collector constructor
     * throws AppStarterComponentException, nothing is stored and the next call tries again.
     */
    public WSRingBufferCollector getWSRingBufferCollector(WSDeltaBuffer myWSDeltaBuffer, String strSubsystemShortname,
            String strObjectType) throws AppStarterComponentException {
        String strWSRingBufferKey = getWSRingBufferKey(strSubsystemShortname, strObjectType);
        WSRingBufferCollector myWSRingBufferCollector = m_hashWSRingBufferCollector.get(strWSRingBufferKey);

        if (myWSRingBufferCollector == null) {
            myWSRingBufferCollector = new WSRingBufferCollector(myWSDeltaBuffer, strSubsystemShortname,
                    strObjectType);
            m_hashWSRingBufferCollector.put(strWSRingBufferKey, myWSRingBufferCollector);
        }

        return myWSRingBufferCollector;
    }

    /**
     * Example: subsystem "S1" and type "T" give the key "S1:T".
     */
    private String getWSRingBufferKey(String strSubsystemShortname, String strObjectType) {
        return strSubsystemShortname + ":" + strObjectType;
    }

    /**
     * Each required input or lookup that is null logs a warning and returns before any delete
     * request is built. A null ident is not rejected here; it only steers the search path below.
     */
    public static void removeObjects(String strIdent, String strSubsystemShortname, String strObjectType, boolean bAcknowledgeWSRBObjectByDeletion) {
        if (strSubsystemShortname == null) {
            log.warn("removeObjects() strSubsystemShortname=null");
            return;
        }
        if (strObjectType == null) {
            log.warn("removeObjects() strObjectType=null");
            return;
        }

        TMCWebServicesServer myTMCWebServicesServer = WSManager.getInstance().getTMCWebServicesServerForSubsystem(strSubsystemShortname);
        if (myTMCWebServicesServer == null) {
            log.warn("removeObjects() TMCWebServicesServer=null");
            return;
        }
        WSDeltaBuffer myWSDeltaBuffer = myTMCWebServicesServer.getWSDeltaBuffer();
        if (myWSDeltaBuffer == null) {
            log.warn("removeObjects() WSDeltaBuffer=null");
            return;
        }

        DBObjectType myDBObjectType = DBObjectType.getDBObjectType(strObjectType, strSubsystemShortname);
        if (myDBObjectType == null) {
            log.warn("removeObjects() DBObjectType=null");
            return;
        }

        // A null ident is logged as an empty string.
        log.debug("Start removeObjects() Ident=\"" + (strIdent == null ? "" : strIdent) + "\" ObjectType=\"" + strObjectType + "\" SubsystemShortname=\""
                + strSubsystemShortname + "\" AcknowledgeWSRBObjectByDeletion=" + bAcknowledgeWSRBObjectByDeletion);

        // When both settings are on, stored idents may differ from the caller's ident, so a direct
        // delete by that ident could miss objects.
        boolean bIsModifiedIdentByWSRB = myDBObjectType.isEnableWSRB() && myDBObjectType.isEnableUniqueIdentWSRB();
        // A null or empty ident is invalid, and removeAllObjectsWithIdent then selects every
        // non-deleted object of the type.
        boolean bValidIdent = (strIdent != null && strIdent.length() != 0);


        // An unmodified ident can be deleted directly; otherwise all matching objects are searched and deleted
        if (bValidIdent && !bIsModifiedIdentByWSRB) {
            // The handler fills in the request fields common to this object type and subsystem;
            // the filter list added below restricts the delete to the single ident.
            TMCWebServicesHandler myTMCWebServicesHandler = new TMCWebServicesHandler(strObjectType, strSubsystemShortname);
            DeleteResponseType mydeleteResponseType = null;
            DeleteType myDeleteType = new DeleteType();

            myDeleteType = myTMCWebServicesHandler.initDeleteType(myDeleteType);

            FilterList myFilterList = new FilterList();

            Filter myFilter = new Filter();
            IdentifierType myIdentifierType = new IdentifierType();

            myIdentifierType.setIdent(new NMToken(strIdent));
            myFilter.setIdentifier(myIdentifierType);

            myFilterList.setFilter(new Filter[] { myFilter });

            myDeleteType.setFilterList(myFilterList);

            mydeleteResponseType = myWSDeltaBuffer.delete(myDeleteType, bAcknowledgeWSRBObjectByDeletion);

            // Error code 0 counts as success. A failure is only logged, and the caller gets no
            // signal.
            if (mydeleteResponseType.getErrorCode().getValue() == 0) {
                log.debug("removeObjects() Object deleted Ident=" + strIdent + " ObjectType=" + strObjectType + " SubsystemShortname=" + strSubsystemShortname);
            } else {
                log.error("removeObjects() Object deletion failed Ident=" + strIdent + " ObjectType=" + strObjectType + " SubsystemShortname="
                        + strSubsystemShortname);
            }
        } else {
            // The first pass covers the object type itself.
            removeAllObjectsWithIdent(strIdent, strSubsystemShortname, strObjectType, myWSDeltaBuffer, bIsModifiedIdentByWSRB, bValidIdent,
                    bAcknowledgeWSRBObjectByDeletion);

            // The second pass repeats the same search on the current-value type derived from
            // strObjectType, so matching objects are removed from both.
            removeAllObjectsWithIdent(strIdent, strSubsystemShortname, WSRingBufferCollector.getCurrentValueObjectType(strObjectType), myWSDeltaBuffer,
                    bIsModifiedIdentByWSRB, bValidIdent, bAcknowledgeWSRBObjectByDeletion);
        }
    }

    /**
     * Pages through all objects of the type. It starts with inquireAll and continues with get from
     * the last returned position. On each page it deletes every object that is not DELETED and
     * that matches. A match is strIdent itself or strIdent with the ring buffer's "_" and WSRB id
     * when idents are rewritten and the ident is valid; otherwise every object matches. All idents on a page are collected before
     * any delete is sent.
     */
    private static void removeAllObjectsWithIdent(String strIdent, String strSubsystemShortname, String strObjectType, WSDeltaBuffer myWSDeltaBuffer,
            boolean bIsModifiedIdentByWSRB, boolean bValidIdent, boolean bAcknowledgeWSRBObjectByDeletion) {
        TMCWebServicesHandler myTMCWebServicesHandler = new TMCWebServicesHandler(strObjectType, strSubsystemShortname);

        FilterList filter = new FilterList();
        // An empty filter array is sent with the inquiry and reused for every following get
        // request.
        filter.setFilter(new Filter[] {});

        InquireAllType inqAllType = new InquireAllType();
        inqAllType = myTMCWebServicesHandler.initInquireAllType(inqAllType);
        inqAllType.setFilterList(filter);
        DataListDs[] dataSetList = null;

        InquireAllResponseType inqAllResponse = myWSDeltaBuffer.inquireAll(inqAllType);
        // dataSetList stays null when the response, its list or its array is missing, or when the
        // array is empty. In that case the loop never runs.
        if (inqAllResponse != null && inqAllResponse.getDataList() != null && inqAllResponse.getDataList().getDs() != null && inqAllResponse.getDataList().getDs().length > 0) {
            dataSetList = inqAllResponse.getDataList().getDs();
        }
        // The position returned with the first page is where the next get resumes.
        UnsignedInt uiCurrentPosition = inqAllResponse.getPosition();

        while (dataSetList != null) {
            // Slots line up with the indices of the page. A null slot means that object is skipped
            // in the delete loop.
            String[] astrIdent = new String[dataSetList.length];
            for (int iDatalistCounter = 0; iDatalistCounter < dataSetList.length; iDatalistCounter++) {
                ObjectState myObjectState = dataSetList[iDatalistCounter].getObjectState();
                // The state is compared as a string with the name of Value.State.DELETED, so
                // objects already marked deleted are not deleted again.
                if (myObjectState.getValue().compareTo(Value.State.DELETED.toString()) != 0) {
                    String strIdentFound = dataSetList[iDatalistCounter].getIdentifier().getIdent().toString();
                    // Idents modified by the ring buffer start with the original ident
                    if (bIsModifiedIdentByWSRB && bValidIdent) {
                        // The ring buffer appends "_" and the WSRB id: ident "D1" selects "D1" and "D1_3", not "D12_4" or "D1_A_5".
                        if (strIdentFound.startsWith(strIdent, 0) && (strIdentFound.length() == strIdent.length() || strIdentFound.lastIndexOf('_') == strIdent.length())) {
                            astrIdent[iDatalistCounter] = strIdentFound;
                        } else {
                            astrIdent[iDatalistCounter] = null;
                        }
                    } else {
                        astrIdent[iDatalistCounter] = strIdentFound;
                    }
                } else {
                    astrIdent[iDatalistCounter] = null;
                }

            }
            // Sends one delete request per selected ident, each with a single identifier filter
            // built the same way as in removeObjects.
            for (int iIdentListCounter = 0; iIdentListCounter < astrIdent.length; iIdentListCounter++) {
                String strIdentFound = astrIdent[iIdentListCounter];
                if (strIdentFound != null) {
                    DeleteResponseType mydeleteResponseType = null;
                    DeleteType myDeleteType = new DeleteType();
                    myDeleteType = myTMCWebServicesHandler.initDeleteType(myDeleteType);
                    FilterList myFilterList = new FilterList();

                    Filter myFilter = new Filter();
                    IdentifierType myIdentifierType = new IdentifierType();
                    myIdentifierType.setIdent(new NMToken(strIdentFound));
                    myFilter.setIdentifier(myIdentifierType);

                    myFilterList.setFilter(new Filter[] { myFilter });
                    myDeleteType.setFilterList(myFilterList);

                    mydeleteResponseType = myWSDeltaBuffer.delete(myDeleteType, bAcknowledgeWSRBObjectByDeletion);
                    log.debug("removeObjects() Object deleted Ident=" + strIdentFound + " ObjectType=" + strObjectType + " SubsystemShortname="
                            + strSubsystemShortname);
                }
            }

            // Requests the next page, starting from the position of the previous response.
            GetType getType = new GetType();
            getType = myTMCWebServicesHandler.initGetType(getType);
            getType.setFilterList(filter);
            getType.setPosition(uiCurrentPosition);

            // Cleared first, so the loop ends unless this get returns a non-empty page.
            dataSetList = null;
            GetResponseType getResponse = myWSDeltaBuffer.get(getType);
            if (getResponse != null && getResponse.getDataList() != null && getResponse.getDataList().getDs() != null && getResponse.getDataList().getDs().length > 0) {
                dataSetList = getResponse.getDataList().getDs();
            }

            UnsignedInt uiNewPosition = getResponse.getPosition();

            // Paging also stops when get hands back the same position object that was used for the
            // request.
            if (uiNewPosition == uiCurrentPosition) {
                dataSetList = null;
            }
            uiCurrentPosition = uiNewPosition;
        }
    }

    /**
     * Forwards shutdown to every collector in the registry and writes the finish message after the
     * last one.
     */
    public void onShutdown() {
        Enumeration<WSRingBufferCollector> eWSRingBufferCollector = m_hashWSRingBufferCollector.elements();
        while (eWSRingBufferCollector.hasMoreElements()) {
            eWSRingBufferCollector.nextElement().onShutdown();
        }
        log.startlog("onShutdown finished!");
    }

}

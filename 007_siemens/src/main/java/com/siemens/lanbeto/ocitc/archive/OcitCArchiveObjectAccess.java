package com.siemens.lanbeto.ocitc.archive;

import com.siemens.lanbeto.external.ObjectIdentifier;
import com.siemens.lanbeto.external.archive.ArchiveReader;
import com.siemens.lanbeto.external.archive.RequestInfo;
import com.siemens.lanbeto.extif.util.ExtToIntMapperIF;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import odg_und_partner.OCIT_C.ErrorCode;
import odg_und_partner.OCIT_C.GetResponseType;

import org.apache.axis.types.NMToken;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Serves OCIT-C archive get requests with at most one request per client id at a time. Reading
 * runs outside the lock on requestsInProgress, and a client whose data is not ready is told to
 * call again later.
 */
public class OcitCArchiveObjectAccess {
    protected static final Logger LOG = LoggerFactory.getLogger(OcitCArchiveObjectAccess.class);
    /** Maximum time to wait for the request. Request in progress and queued will recognized. */
    public static final int MAX_WAIT_MILLIES = 50000;
    /** All requests currently in progress. Key is client id, which must be unique. */
    protected static final Map<String, RequestInfo<GetResponseType>> requestsInProgress = new HashMap<String, RequestInfo<GetResponseType>>();
    
    /** Task to remove / cleanup pending request. The task is started
     * request is stored in hached map.
     * The cleanup task will check if the request was already closed or is too old.
     */
    private static class CleanupTask extends TimerTask {
        protected String clientId;
    
        protected CleanupTask(String cId) {
            clientId = cId;
        }
        
        public void run() {
            synchronized (requestsInProgress) {
                RequestInfo<GetResponseType> info = requestsInProgress.get(clientId);
                if (info == null) {
                    // request was already removed
                    return;
                }
                // The expiry point is two minutes (120000 ms) before now. An entry is dropped only
                // when its reader's estimated finish lies further back than that.
                Date expire = new Date(System.currentTimeMillis() - 120000);
                Date expectedEnd = info.getArchiveReader().getEstimatedFinishDate();
                if (expire.after( expectedEnd) ) {
                    // request is outdated, remove it
                    LOG.info("Remove outdated request from " + clientId);
                    requestsInProgress.remove(clientId);
                }
                else {
                    // If the entry is not expired yet, this task reschedules itself for 150000 ms
                    // after the estimated finish. A newer estimate pushes the next check later, so
                    // the entry stays until a check finds it expired.
                    CleanupTask task = new CleanupTask(clientId);
                    Date checkTime = new Date(expectedEnd.getTime() + 150000);
                    cleanupTimer.schedule(task, checkTime);
                }
            }
        }
    }

    /**
     * Daemon timer, so pending cleanup tasks do not keep the JVM alive. All cleanup tasks run on
     * this one thread.
     */
    protected static final Timer cleanupTimer = new Timer("ExtIF Archiv request cleaner", true);
    
    /** Information of service request to be handled */
    private RequestInfo<GetResponseType> rqInfo;
    
    /** Constructor.
     *
     * @param objektType The tpe of the object / data group.
     * @param GetServiceType The "get" part from the archive element from the request.
     * @param cId The Client id, which uniquely identify the client.
     */
    public OcitCArchiveObjectAccess(NMToken objektType,
                                    ObjectIdentifier[] GetServiceType,
                                    String cId,
                                    Calendar from, Calendar until) {
        rqInfo = new RequestInfo<GetResponseType>(objektType, GetServiceType, cId, from, until);
    }

    /** This function fill the response for the request.<br>
     * The response is filled up to the configured MAX_WAIT_MILLIES time.
     * If the reader needs a longer time, 
     *  the finish is estimated and the "errorCode" (and next store time in "storetime" entry) 
     *    are set to inform the client to call again later..
     *
     * @param response OCIT-C response for the get archive request, filled by this call.
     * @param extIdentMap Handle to the name map.
     */
    public void fillFromArchive(GetResponseType response,
                                ExtToIntMapperIF extIdentMap) {
        ArchiveReader<GetResponseType> archiveReader;

        // Looking up and registering the request in one locked block means two calls with the same
        // client id cannot both start a reader.
        synchronized (requestsInProgress) {
            RequestInfo<GetResponseType> currentRequest = requestsInProgress.get(rqInfo.getClientId());
            if (currentRequest == null) {
                // request is free
                try {
                    // Any exception lands in the catch below and answers value9. This covers an
                    // unknown object type and a failing startReading. The entry is stored only
                    // after reading has started, so a failed start leaves nothing in the map.
                    archiveReader = OcitCArchiveObjectTypes.createArchiveReader(rqInfo.getObjectId());
                    // found the corresponding object type, start reading
                    archiveReader.startReading(rqInfo.getFrom(), 
                                               rqInfo.getUntil(), 
                                               rqInfo.getIntLookupId());
                    rqInfo.setArchiveReader(archiveReader);
                    requestsInProgress.put(rqInfo.getClientId(), rqInfo);
                    CleanupTask task = new CleanupTask(rqInfo.getClientId());
                    // The first cleanup check runs five minutes (300000 ms) after the start.
                    cleanupTimer.schedule(task, 5 * 60 * 1000);
                }
                catch (Exception e) {
                    // No archive object type found, exit with error
                    LOG.warn("Request of not archived object type "
                             + rqInfo.getObjectId().toString()
                             + ", got exception " + e.getMessage());
                    if (LOG.isDebugEnabled()) {
                        LOG.debug("Stacktrace:", e);
                    }
                    response.setErrorCode(ErrorCode.value9);
                    response.setErrorText("Object type archiv access not supported.");
                    return;
                }
            }
            else {
                // A different request from a client id that is already busy is rejected with
                // value17. The running request is kept.
                if (!currentRequest.equals(rqInfo)) {
                    response.setErrorCode(ErrorCode.value17);
                    response.setErrorText("Another request is in progress. Try later.");
                    return;
                }
                // A repeated call for the same request picks up the reader that is already
                // running.
                archiveReader = currentRequest.getArchiveReader();
            }
        }
        
        // Reader part, do not block "requestsInProg" while reading
        Date endWait = new Date(System.currentTimeMillis() + MAX_WAIT_MILLIES);
        Date expectedEnd = archiveReader.getEstimatedFinishDate();
        if (LOG.isDebugEnabled()) {
            LOG.debug("Will wait until " + endWait + " if reader finish earlier, reader expect finish at " + expectedEnd);
        }
        // The response is filled now only if the estimated finish is within MAX_WAIT_MILLIES. For
        // example, an estimate 30 s away is filled now, while one 90 s away gets a queued reply.
        if (endWait.after(expectedEnd)) {
            archiveReader.fillResponse(response, extIdentMap);
            synchronized (requestsInProgress) {
                // The entry is removed after filling, so the client's next call starts a new
                // request.
                requestsInProgress.remove(rqInfo.getClientId());
            }
        }
        else {
            // Can not finish now
            response.setErrorCode(ErrorCode.value29);
            response.setErrorText("Request queued. Try again later.");
            Calendar endCalendar = Calendar.getInstance();
            endCalendar.setTime(expectedEnd);
            // Storetime tells the client when to ask again. The entry stays in the map for that
            // repeated call.
            response.setStoretime(endCalendar);
        }
    }   
}

/*
 * Tracks one client dialog that is registered for refresh: its identifying ids, host, user and
 * vmid, its lock state and counters of updates, requests, executions and errors. updateDialog
 * records activity and sets the inactivity timeout. requestRefresh sets a hold-off deadline and
 * optionally a maximum deadline. Each handleRefreshRequest call either adds the dialog id to the
 * given removal set, on timeout or after too many errors, or runs refresh once a deadline has
 * passed. refresh queues a job in RefreshBuffer and, when a RefreshIF callback exists, calls it on
 * a new thread; callRunning skips a refresh while an earlier callback thread is still running.
 */
package com.siemens.lanbeto.concert.tsc.refresh;

import com.siemens.lanbeto.concert.framework.tsc.TSCServiceIF;
import com.siemens.lanbeto.concert.tsc.server.Util;

import java.rmi.RemoteException;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Holds the refresh state of one client dialog and triggers its refresh
 * asynchronously when requested.
 * 
 */
class Dialog {
    private static final Logger LOG = LoggerFactory.getLogger(
                                       Dialog.class.getName());
    
    private final String subsystemId;

    private final String operationId;

    private final String sequenceId;
    
    /**
     * The only mutable id, and it is matched by isMatchObjectId.
     */
    private String objectId;

    private final String dialogId;

    private final String hostname;

    private final String userId;

    private final String vmid;

    private final String title;

    /**
     * Creation time, reported through getAdminInfo.
     */
    private final long start;

    private final TSCServiceIF.RefreshIF refreshIf;

    private final RefreshLogger logger;

    /**
     * Incremented by each failed callback; reaching MAX_ERROR_COUNT makes getDeleteReason report
     * "maxError".
     */
    private final AtomicInteger errorCount = new AtomicInteger(0);

    private final AtomicInteger updates = new AtomicInteger(0);

    private final AtomicInteger refreshRequests = new AtomicInteger(0);

    private final AtomicInteger refreshsExecutes = new AtomicInteger(0);

    /**
     * Stays 0 until the first updateDialog, and while it is 0 the inactivity timeout never
     * applies.
     */
    private volatile long updateTime = 0;

    /**
     * Defaults to one hour, but the constructor and updateDialog overwrite it.
     */
    private volatile long timeoutMs = 3600000;
    
    /**
     * Long.MAX_VALUE means no refresh is pending; requestRefresh sets it and refresh resets it.
     */
    private volatile long refreshHoldOffTime = Long.MAX_VALUE;
    
    private volatile long refreshMaxTime = Long.MAX_VALUE;

    private volatile TSCClientInfo.LockState lockState;

    private volatile String[] additionalObjectIds = null;

    private volatile Set<String> singletonObjectIds = null;

    /**
     * True from just before a callback thread starts until that thread finishes its call.
     */
    private volatile boolean callRunning = false;

    private static final int MAX_ERROR_COUNT = 3;

    /**
     * A singleton dialog starts LOCKED, and any other dialog starts NONE.
     */
    Dialog(String subsystemId, String operationId,
            String sequenceId, String objectId, 
            String dialogId, String hostname, String userId, String vmid,
            String title, boolean singleton, int timeoutMs,
            TSCServiceIF.RefreshIF refreshIf, RefreshLogger logger) {
        this.subsystemId = subsystemId;
        this.operationId = operationId;
        this.sequenceId = sequenceId;
        this.objectId = objectId;
        this.dialogId = dialogId;
        this.hostname = hostname;
        this.userId = userId;
        this.vmid = vmid;
        this.title = title;
        this.start = System.currentTimeMillis();
        this.timeoutMs = timeoutMs;
        this.refreshIf = refreshIf;
        this.logger = logger;
        if (singleton) {
            this.lockState = TSCClientInfo.LockState.LOCKED;
        } else {
            this.lockState = TSCClientInfo.LockState.NONE;
        }
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public String getObjectId() {
        return this.objectId;
    }

    /**
     * "*" matches any dialog. A dialog with an objectId matches only an equal string. A dialog
     * without one matches null or "", e.g. objectId null with "" gives true, and objectId "7" with
     * "" gives false.
     */
    public boolean isMatchObjectId(String matchObjectId) {
        if ((matchObjectId != null) && (matchObjectId.equals("*"))) {
            return true;
        }
        if (this.objectId != null) {
            return ((matchObjectId != null) && matchObjectId.equals(this.objectId));
        } else {
            return (matchObjectId == null) || (matchObjectId.length() == 0);
        }
    }

    public String getVmid() {
        return vmid;
    }

    public String getDialogId() {
        return dialogId;
    }

    public String getHostname() {
        return hostname;
    }
    
    public String getUserId() {
        return userId;
    }

    public TSCClientInfo.LockState getLockState() {
        return lockState;
    }

    /**
     * Split on commas without trimming, so "a, b" gives "a" and " b"; a null or empty string
     * clears the list.
     */
    public void setAdditionalObjectIds(String additionalObjectIdsString) {
        if (additionalObjectIdsString != null
                && additionalObjectIdsString.length() > 0) {
            this.additionalObjectIds = additionalObjectIdsString.split(",");
        } else {
            this.additionalObjectIds = null;
        }
    }

    /**
     * Same parsing as the additional ids, but stored in a set, so repeated ids collapse into one.
     */
    public void setSingletonObjectIds(String singletonObjectIdsString) {
        if (singletonObjectIdsString != null
                && singletonObjectIdsString.length() > 0) {
            this.singletonObjectIds = new HashSet<String>(Arrays
                    .asList(singletonObjectIdsString.split(",")));
        } else {
            this.singletonObjectIds = null;
        }
    }

    public Set<String> getSingletonObjectIds() {
        return this.singletonObjectIds;
    }

    public boolean containsAdditionalObjectId(String objectId) {
        if (additionalObjectIds == null) {
            return false;
        }
        for (int i = 0; i < additionalObjectIds.length; i++) {
            if (additionalObjectIds[i].equals(objectId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The interval since the previous update is computed only for the debug log; the first call
     * logs 0.
     */
    public void updateDialog(int timeoutMs) {
        this.timeoutMs = timeoutMs;
        long interval = 0;
        if (this.updateTime > 0) {
            interval = System.currentTimeMillis() - this.updateTime;
        }
        this.updateTime = System.currentTimeMillis();
        if (LOG.isDebugEnabled()) {
            LOG.debug("updateDialog after " + interval + "ms");
        }
        updates.incrementAndGet();
        logger.log(RefreshLogger.EventType.UPDATE, subsystemId, operationId, 
                sequenceId, objectId, hostname, dialogId);
    }

    /**
     * Each call pushes the hold-off deadline forward, with at least 100 ms, so bursts of requests
     * are merged into one refresh. The maximum deadline, at least 500 ms, is set only by the first
     * request with maxTime > 0 and is not moved by later requests. For example, requests at t=0
     * and t=150, each with holdOff 200 and maxTime 1000, leave hold-off at 350 and max at 1000. A
     * maxTime of 0 or less clears the maximum deadline.
     */
    public void requestRefresh(int holdOffTime, int maxTime) {
        holdOffTime = Math.max(100, holdOffTime);
        this.refreshHoldOffTime = System.currentTimeMillis() + holdOffTime;
        if (maxTime > 0) {
            if (this.refreshMaxTime == Long.MAX_VALUE) {
                // do only set if maxTime not already set
                maxTime = Math.max(500, maxTime);
                this.refreshMaxTime = System.currentTimeMillis() + maxTime;
            }
        } else {
            this.refreshMaxTime = Long.MAX_VALUE;
        }
        refreshRequests.incrementAndGet();
    }
    
    /**
     * Returns true whenever a deadline has passed, even if refresh then skips because a callback
     * is still running. In that case the deadlines are kept, so a later call tries again.
     */
    public boolean handleRefreshRequest(Set<String> removeDialogIds) {
        String deleteReason = getDeleteReason();
        if (deleteReason != null) {
            if (LOG.isDebugEnabled()) {
                LOG.debug("handleRefreshRequest " + this +
                        " deleted, reason=" + deleteReason);
            }
            removeDialogIds.add(dialogId);
            return false;
        }
        boolean refresh = false;
        // The hold-off deadline is checked first, so the REFRESH_MAX event is logged only when the
        // maximum deadline passes while hold-off is still in the future.
        if (System.currentTimeMillis() > this.refreshHoldOffTime) {
            refresh = true;
            logger.log(RefreshLogger.EventType.REFRESH_HOLD, subsystemId, operationId, 
                    sequenceId, objectId, hostname, dialogId);
        } else if (System.currentTimeMillis() > this.refreshMaxTime) {
            refresh = true;
            logger.log(RefreshLogger.EventType.REFRESH_MAX, subsystemId, operationId, 
                    sequenceId, objectId, hostname, dialogId);
        }
        if (refresh) {
            refresh();
        }
        return refresh;
    }

    /**
     * Resets the pending refresh times, queues a refresh job and, if a refresh
     * interface is set, calls it in a separate thread. Skipped while a previous
     * call is still running.
     */
    private void refresh() {
        if (this.callRunning) {
            // do not allow more than one call at a time
            if (LOG.isDebugEnabled()) {
                LOG.debug("refresh call running hostname=" + hostname 
                        + " subsystemId=" + subsystemId
                        + " operationId=" + operationId
                        + " sequenceId=" + sequenceId
                        + " objectId=" + objectId);
            }
            return;
        }
        
        // Clearing both deadlines stops later handleRefreshRequest calls from firing again until a
        // new requestRefresh arrives.
        this.refreshHoldOffTime = Long.MAX_VALUE;
        this.refreshMaxTime = Long.MAX_VALUE;
        refreshsExecutes.incrementAndGet();
        // The job is queued even when there is no callback, so a dialog without a RefreshIF is
        // still refreshed through the buffer.
        RefreshBuffer.getInstance().addRefreshJob(vmid, dialogId);
        if (refreshIf != null) {
            // use asynchronous refresh
            final Thread thread = new Thread() {
                @Override
                public void run() {
                    long start0 = System.currentTimeMillis();
                    try {
                        if (LOG.isDebugEnabled()) {
                            LOG.debug("refresh asynchronous refresh hostname=" + hostname 
                                    + " subsystemId=" + subsystemId
                                    + " operationId=" + operationId
                                    + " sequenceId=" + sequenceId
                                    + " objectId=" + objectId);
                        }
                        refreshIf.refresh(vmid, subsystemId, 
                                operationId, sequenceId, objectId);
                    } catch (RemoteException ex) {
                        LOG.debug("refresh RemoteException " + ex.getMessage() +
                                " hostname=" + hostname + 
                                "subsystemId=" + subsystemId + 
                                " operationId=" + operationId + 
                                " sequenceId=" + sequenceId + 
                                " objectId=" + objectId, ex);
                        errorCount.incrementAndGet();
                    } catch (Exception ex) {
                        LOG.debug("refresh Exception " + ex.getMessage() +
                                " hostname=" + hostname + 
                                "subsystemId=" + subsystemId + 
                                " operationId=" + operationId + 
                                " sequenceId=" + sequenceId + 
                                " objectId=" + objectId, ex);
                        errorCount.incrementAndGet();
                    }
                    // Cleared after the call returns or throws an Exception, which lets the next
                    // refresh through.
                    callRunning = false;
                    if (LOG.isDebugEnabled()) {
                        LOG.debug("refresh return from asynchronous refresh hostname=" + hostname 
                                + " subsystemId=" + subsystemId
                                + " operationId=" + operationId
                                + " sequenceId=" + sequenceId
                                + " objectId=" + objectId
                                + " duration=" + (System.currentTimeMillis() - start0) + "ms");
                    }
                }
            };
            thread.setName("TSCRefreshThread "
                    + hostname + "-" + subsystemId + "-" + operationId
                    + "-" + sequenceId + "-" + objectId);
            // Set before start, because a fast thread could otherwise clear the flag first and
            // then be followed by this assignment, which would leave it true.
            this.callRunning = true;
            thread.start();
        }
    }

    /**
     * The timeout counts from the last update, e.g. updateTime 10000 with timeoutMs 5000 means
     * deletion after 15000. The error limit applies even if the dialog was never updated.
     */
    private String getDeleteReason() {
        if (this.updateTime > 0) {
            long timeoutTime = this.updateTime + timeoutMs;
            if (System.currentTimeMillis() > timeoutTime) {
                return "timeout";
            }
        }
        if (errorCount.get() >= MAX_ERROR_COUNT) {
            return "maxError";
        }
        return null;
    }

    /**
     * Any earlier state becomes UNLOCKED; nothing here locks a dialog again.
     */
    public void unlock() {
        this.lockState = TSCClientInfo.LockState.UNLOCKED;
    }

    /**
     * The server name stays null if the local hostname lookup throws, and the info is still
     * returned.
     */
    public DialogInfo getAdminInfo() {
        String server = null;
        try {
            server = Util.getLocalHostname();
        } catch (Exception ex) {
            LOG.error("getAdminInfo exception", ex);
        }
        // Seconds left before the inactivity timeout, which is negative once it has passed, e.g.
        // 30 s left with updateTime + timeoutMs 30000 ms ahead.
        long timeoutTime = this.updateTime + timeoutMs;
        int timeout = (int)((timeoutTime - System.currentTimeMillis()) / 1000);
        return new DialogInfo(subsystemId, 
                operationId, sequenceId, objectId, 
                additionalObjectIds, singletonObjectIds, 
                start, title, updates.get(), refreshRequests.get(), 
                refreshsExecutes.get(), server, hostname, vmid, dialogId, 
                userId, lockState, timeout);
    }
    
    public String toString() {
        return dialogId;
    }

}

package com.siemens.lanbeto.concert.tsc.refresh;

import com.siemens.lanbeto.concert.framework.tsc.TSCServiceIF;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Group of dialogs sharing the same key.
 * <p>
 * Key is composed of subsystemId, operationId, sequenceId. Contains dialogs matching a
 * client request (get, update, remove etc).
 */
public class DialogGroup {
  // Logger
  private static final Logger LOG = LoggerFactory.getLogger(DialogGroup.class.getName());

  private final String subsystemId;
  private final String operationId;
  private final String sequenceId;

  private final RefreshLogger logger;

  /**
   * Copy-on-write list: every loop below iterates a snapshot, so dialogs added or removed
   * concurrently, or during a loop, never cause a ConcurrentModificationException. Each add or
   * remove copies the whole array.
   */
  private CopyOnWriteArrayList<Dialog> dialogs = new CopyOnWriteArrayList<Dialog>();

  /**
   * Constructor
   */
  public DialogGroup(String subsystemId, String operationId, String sequenceId, RefreshLogger logger) {
    this.subsystemId = subsystemId;
    this.operationId = operationId;
    this.sequenceId = sequenceId;

    this.logger = logger;
  }

  /**
   * Return subsystem id
   */
  public String getSubsystemId() {
    return subsystemId;
  }

  /**
   * Return operation id
   */
  public String getOperationId() {
    return operationId;
  }

  /**
   * Return sequence id
   */
  public String getSequenceId() {
    return sequenceId;
  }

  /**
   * Generate new dialog id
   */
  public static synchronized String getDialogId() {
    // Random UUID in its 36-character text form. Lookups in the group stop at the first dialog
    // with a given id.
    return UUID.randomUUID().toString();
  }

  /**
   * Get dialog from dialog list. Can be created with given objectId and additionalObjectIds.
   */
  private Dialog getDialog(String objectId, String additionalObjectIds, String singletonObjectIds, String dialogId, String hostname,
          String userId, String vmid, String title, int timeoutMs, TSCServiceIF.RefreshIF refreshIf, boolean singleton, boolean create) {
    // Search for given dialog id
    if (dialogId != null) {
      // An existing dialog is returned as it is. The other arguments are ignored, and nothing is
      // logged or fired. With a null dialogId the search is skipped, and if create is set a new
      // dialog is always made.
      for (Dialog dialog : dialogs) {
        if (dialog.getDialogId().equals(dialogId)) {
          return dialog;
        }
      }
    }

    // Conditionally create and add new dialog
    if (create) {
      // Reaching here means no dialog in the list has the supplied id, so it is reused unchanged.
      // A null id is replaced by a generated one.
      String newDialogId = dialogId;

      // Generate a new dialogId if not supplied by client
      if (newDialogId == null) {
        newDialogId = getDialogId();
      }

      Dialog dialog = new Dialog(subsystemId, operationId, sequenceId, objectId, newDialogId, hostname, userId, vmid, title, singleton, timeoutMs,
              refreshIf, logger);
      // Set after construction because the constructor takes neither id list.
      dialog.setAdditionalObjectIds(additionalObjectIds);
      dialog.setSingletonObjectIds(singletonObjectIds);
      dialogs.add(dialog);

      // Fire dialog added event
      RefreshEvent refreshEvent = new RefreshEvent(RefreshEvent.Type.DIALOG_ADDED, dialog.getDialogId());
      // Fired only after the dialog is in the list, so listeners that look it up by id can find
      // it.
      RemoteDialogManager.getInstance().fireEvent(refreshEvent);

      if (LOG.isDebugEnabled()) {
        LOG.debug("getDialog new dialog " + dialog);
      }

      logger.log(RefreshLogger.EventType.CREATE, subsystemId, operationId, sequenceId, objectId, hostname, newDialogId);

      return dialog;
    }

    // Only reached with create false. updateDialog always passes true, so it never receives null.
    return null;
  }

  /**
   * Update or create new dialog.
   */
  public String updateDialog(String hostname, String userId, String vmid, String dialogId, String objectId, String additionalObjectIds,
          String singletonObjectIds, String title, boolean updateAdditionalObjectIds, int timeoutMs, TSCServiceIF.RefreshIF refreshIf, boolean singleton) {
    // Get existing dialog or create new one
    Dialog dialog = getDialog(objectId, additionalObjectIds, singletonObjectIds, dialogId, hostname, userId, vmid, title, timeoutMs, refreshIf, singleton, true);

    // Update additional object ids
    if (updateAdditionalObjectIds) {
      // A new dialog already got additionalObjectIds at creation, so this overwrite only changes
      // an existing one. A null value is passed through as given.
      dialog.setAdditionalObjectIds(additionalObjectIds);
    }

    // A null objectId keeps the dialog's current object id.
    if (objectId != null) {
      dialog.setObjectId(objectId);
    }

    // Update dialog timestamp
    dialog.updateDialog(timeoutMs);

    // Return dialog id
    return dialog.getDialogId();
  }

  /**
   * Remove dialog(s) from dialog list.
   */
  public void removeDialog(String objectId, String dialogId, String vmid, RemoteDialogManager.UpdateType updateType) {
    // Matches are collected first and removed afterwards, so each removal fires one DIALOG_REMOVED
    // event after the dialog has left the list.
    List<Dialog> removeDialogs = new ArrayList<Dialog>();

    for (Dialog dialog : dialogs) {
      if (dialog.isMatchObjectId(objectId)) {
        // REMOVE_CLIENT removes only the dialog with both this dialogId and this vmid.
        // REMOVE_DIALOG removes every dialog matching objectId. Any other update type removes
        // nothing.
        if (updateType == RemoteDialogManager.UpdateType.REMOVE_CLIENT) {
          if (dialog.getDialogId().equals(dialogId) && dialog.getVmid().equals(vmid)) {
            if (LOG.isDebugEnabled()) {
              LOG.debug("removeDialog (client) remove " + dialog);
            }

            logger.log(RefreshLogger.EventType.REMOVE_CLIENT, subsystemId, operationId, sequenceId, dialog.getObjectId(), dialog.getHostname(),
                    dialog.getDialogId());

            removeDialogs.add(dialog);
          }
        } else if (updateType == RemoteDialogManager.UpdateType.REMOVE_DIALOG) {
          if (LOG.isDebugEnabled()) {
            LOG.debug("removeDialog remove (dialog) " + dialog);
          }

          logger.log(RefreshLogger.EventType.REMOVE_DIALOG, subsystemId, operationId, sequenceId, dialog.getObjectId(), dialog.getHostname(),
                  dialog.getDialogId());

          removeDialogs.add(dialog);
        }
      }
    }

    // Remove dialogs
    for (Dialog dialog : removeDialogs) {
      dialogs.remove(dialog);

      // Fire dialog removed event
      RefreshEvent refreshEvent = new RefreshEvent(RefreshEvent.Type.DIALOG_REMOVED, dialog.getDialogId());
      RemoteDialogManager.getInstance().fireEvent(refreshEvent);
    }
  }

  /**
   * Remove dialogs from list.
   */
  public void removeDialogs(Set<String> removeDialogIds) {
    List<Dialog> removeDialogs = new ArrayList<Dialog>();

    for (Dialog dialog : dialogs) {
      // Ids that match no dialog in this group are ignored.
      if (removeDialogIds.contains(dialog.getDialogId())) {
        removeDialogs.add(dialog);

        logger.log(RefreshLogger.EventType.REMOVE_ERROR, subsystemId, operationId, sequenceId, dialog.getObjectId(), dialog.getHostname(),
                dialog.getDialogId());
      }
    }

    // Remove dialogs
    for (Dialog dialog : removeDialogs) {
      dialogs.remove(dialog);

      // Fire dialog removed event
      RefreshEvent refreshEvent = new RefreshEvent(RefreshEvent.Type.DIALOG_REMOVED, dialog.getDialogId());
      RemoteDialogManager.getInstance().fireEvent(refreshEvent);
    }
  }

  /**
   * Request dialog update for objectId.
   * <p>
   * Returns the number of refresh requests made for matching dialogs.
   */
  public int requestRefresh(String objectId, boolean searchAdditionalObjectId, int holdOffTime, int maxTime) {
    // A dialog matching both objectId and an additional object id gets two requests and is counted
    // twice. For example, two such dialogs return 4.
    AtomicInteger found = new AtomicInteger(0);

    // Search all matching dialogs
    for (Dialog dialog : dialogs) {
      // Add request for dialogs matching object id
      if (dialog.isMatchObjectId(objectId)) {
        dialog.requestRefresh(holdOffTime, maxTime);
        found.incrementAndGet();

        logger.log(RefreshLogger.EventType.REFRESH_REQUEST_OBJ, subsystemId, operationId, sequenceId, dialog.getObjectId(), dialog.getHostname(),
                dialog.getDialogId());
      }

      // Add request for dialogs with additional object id
      if (searchAdditionalObjectId && dialog.containsAdditionalObjectId(objectId)) {
        dialog.requestRefresh(holdOffTime, maxTime);
        found.incrementAndGet();

        logger.log(RefreshLogger.EventType.REFRESH_REQUEST_ADD, subsystemId, operationId, sequenceId, dialog.getObjectId(), dialog.getHostname(),
                dialog.getDialogId());
      }
    }

    return found.get();
  }

  /**
   * Request refresh for all dialogs of this dialog group.
   */
  public void requestRefreshAll(int holdOffTime, int maxTime) {
    // Add update request for all dialogs
    for (Dialog dialog : dialogs) {
      dialog.requestRefresh(holdOffTime, maxTime);

      logger.log(RefreshLogger.EventType.REFRESH_REQUEST_ALL, subsystemId, operationId, sequenceId, dialog.getObjectId(), dialog.getHostname(),
              dialog.getDialogId());
    }
  }

  /**
   * Perform refresh requests handling for dialog group.
   */
  public void handleRefreshRequests(AtomicInteger processed, AtomicInteger refreshed, Set<String> removeDialogIds) {
    for (Dialog dialog : dialogs) {
      // processed counts every dialog in the group, refreshed only those whose handler returned
      // true. Both counters are only incremented, so they accumulate when the caller passes them
      // to several groups.
      processed.incrementAndGet();

      if (dialog.handleRefreshRequest(removeDialogIds)) {
        refreshed.incrementAndGet();
      }
    }
  }

  /**
   * Unlock dialog.
   */
  public void unlock(String dialogId) {
    // Find dialog
    for (Dialog dialog : dialogs) {
      // Only the first dialog with this id is unlocked. An unknown id does nothing.
      if (dialog.getDialogId().equals(dialogId)) {
        // Unlock dialog
        dialog.unlock();
        break;
      }
    }
  }

  /**
   * Get client info array for all dialogs that match with given objectId
   *
   * @param objectId The objectId to search for
   * @return Client infos of the matching dialogs
   */
  public ArrayList<TSCClientInfo> getClientInfos(String objectId) {
    ArrayList<TSCClientInfo> clientInfos = new ArrayList<TSCClientInfo>();

    for (Dialog dialog : dialogs) {
      // Filter on objectId
      if (dialog.isMatchObjectId(objectId)) {
        // Get client identifiers
        String hostname = dialog.getHostname();
        String userId = dialog.getUserId();

        // Create or find matching client info
        TSCClientInfo clientInfo = null;
        for (TSCClientInfo tmpClientInfo : clientInfos) {
          // Dialogs are merged per hostname and userId pair. An entry whose getHostname() is null
          // never matches, so a later dialog opens a new entry instead of joining it.
          if (tmpClientInfo.getHostname() != null && tmpClientInfo.getHostname().equals(hostname) && tmpClientInfo.getUserId().equals(userId)) {
            clientInfo = tmpClientInfo;
            break;
          }
        }

        // Create client info if it wasn't found
        if (clientInfo == null) {
          clientInfo = new TSCClientInfo(userId, hostname);
          clientInfos.add(clientInfo);
        }

        // Append lock state (just append it as it shouldn't differ)
        String dialogId = dialog.getDialogId();
        TSCClientInfo.LockState lockState = dialog.getLockState();
        Set<String> lockObjects = dialog.getSingletonObjectIds();
        clientInfo.addLockState(dialogId, lockState, lockObjects);
      }
    }

    // Return client info array
    return clientInfos;
  }

  /**
   * Get client info corresponding to dialogs from a specific client (vmid) for a specific object. Client info contains lockmap with lockstate for
   * all dialogs for same client.
   */
  public TSCClientInfo getClientInfo(String objectId, String vmid) {
    TSCClientInfo clientInfo = null;

    // Search dialogs
    for (Dialog dialog : dialogs) {
      // Filter on objectId and vmid
      if (dialog.isMatchObjectId(objectId) && dialog.getVmid().equals(vmid)) {
        // Get client identifiers
        String hostname = dialog.getHostname();
        String userId = dialog.getUserId();

        // Add to client info
        String dialogId = dialog.getDialogId();
        TSCClientInfo.LockState lockState = dialog.getLockState();
        Set<String> lockObjects = dialog.getSingletonObjectIds();

        // The first matching dialog fixes hostname and userId. Later dialogs of the same vmid with
        // another hostname or user are left out. Returns null when nothing matches.
        if (clientInfo == null) {
          // Create client info for first dialog
          clientInfo = new TSCClientInfo(userId, hostname);
          clientInfo.addLockState(dialogId, lockState, lockObjects);
        } else {
          // Append lock state to client info (just append it as it shouldn't differ)
          if (Objects.equals(clientInfo.getHostname(), hostname) && clientInfo.getUserId().equals(userId)) {
            clientInfo.addLockState(dialogId, lockState, lockObjects);
          }
        }
      }
    }

    // Return client info
    return clientInfo;
  }

  /**
   * Get client info for the client of the first matching dialog in this dialog group. Client info contains the lockstates of all matching
   * dialogs of that client.
   */
  public TSCClientInfo getFirstClientInfo(String objectId) {
    // Unlike getClientInfo there is no vmid filter. The client of the first matching dialog in
    // insertion order wins, and dialogs of other clients are skipped. Returns null when nothing
    // matches.
    TSCClientInfo clientInfo = null;

    // Search dialogs
    for (Dialog dialog : dialogs) {
      // Filter on objectId
      if (dialog.isMatchObjectId(objectId)) {
        // Get client identifiers
        String hostname = dialog.getHostname();
        String userId = dialog.getUserId();

        // Add to client info
        String dialogId = dialog.getDialogId();
        TSCClientInfo.LockState lockState = dialog.getLockState();
        Set<String> lockObjects = dialog.getSingletonObjectIds();

        // Create client info if it wasn't found
        if (clientInfo == null) {
          clientInfo = new TSCClientInfo(userId, hostname);
          clientInfo.addLockState(dialogId, lockState, lockObjects);
        } else {
          // Append lock state to client info (just append it as it shouldn't differ)
          if (Objects.equals(clientInfo.getHostname(), hostname) && clientInfo.getUserId().equals(userId)) {
            clientInfo.addLockState(dialogId, lockState, lockObjects);
          }
        }
      }
    }

    // Return client info
    return clientInfo;
  }

  /**
   * Fill array with dialog info objects.
   */
  public void getAdminInfo(ArrayList<DialogInfo> adminInfos) {
    // Search dialogs
    for (Dialog dialog : dialogs) {
      // Add dialog info
      DialogInfo dialogInfo = dialog.getAdminInfo();
      // Appends to the caller's list without clearing it, so one list can collect the dialogs of
      // several groups.
      adminInfos.add(dialogInfo);
    }
  }

  @Override
  public String toString() {
    // For example, subsystem S1, operation Op and sequence 7 give "S1-Op-7". Ids that themselves
    // contain '-' can make two different keys print alike.
    return subsystemId + "-" + operationId + "-" + sequenceId;
  }

}

/*
 * Immutable snapshot of one dialog for administration views, holding its group key (subsystemId,
 * operationId, sequenceId), object ids, client and lock details, counters and timeout.
 * DialogGroup.getAdminInfo adds one of these per dialog in the group by calling each dialog's
 * getAdminInfo. Each value is set once in the constructor and read back through getters. Being
 * Serializable, it can be passed across a serialization boundary.
 */
package com.siemens.lanbeto.concert.tsc.refresh;

import java.io.Serializable;
import java.util.Set;

/**
 * Class with dialog information. Used for administration.
 */
public class DialogInfo implements Serializable {
  /**
   * Fixed stream version id, so instances serialized before a compatible field change can still be
   * read back.
   */
  private static final long serialVersionUID = 1L;

  /**
   * Group key of the dialog, the same three ids DialogGroup joins with '-' in its toString.
   */
  private final String subsystemId;
  private final String operationId;
  private final String sequenceId;

  private final String objectId;
  /**
   * Extra object ids the dialog also follows; DialogGroup can also request refreshes for dialogs
   * that contain a matching extra object id.
   */
  private final String[] additionalObjectIds;
  /**
   * Object ids the dialog holds under its lock; DialogGroup reports the same set as the lock
   * objects in client infos.
   */
  private final Set<String> singletonObjectIds;

  private final long start;
  private final String title;
  /**
   * Activity counters as reported by the dialog at snapshot time.
   */
  private final int updates;
  private final int refreshRequests;
  private final int refreshsExecutes;

  private final String server;
  private final String client;
  private final String vmId;
  private final String dialogId;

  /**
   * Lock state of the dialog, the same value DialogGroup adds to TSCClientInfo lock maps.
   */
  private final TSCClientInfo.LockState lockState;
  private final String userId;
  private final int timeout;

  /**
   * Constructor.
   */
  public DialogInfo(String subsystemId, String operationId, String sequenceId, String objectId, String[] additionalObjectIds, Set<String> singletonObjectIds, long start, String title,
                    int updates, int refreshRequests, int refreshsExecutes, String server, String client, String vmId, String dialogId, String userId, TSCClientInfo.LockState lockState,
                    int timeout) {
    this.subsystemId = subsystemId;
    this.operationId = operationId;
    this.sequenceId = sequenceId;
    this.objectId = objectId;
    this.additionalObjectIds = additionalObjectIds;
    this.singletonObjectIds = singletonObjectIds;
    this.start = start;
    this.title = title;
    this.updates = updates;
    this.refreshRequests = refreshRequests;
    this.refreshsExecutes = refreshsExecutes;
    this.server = server;
    this.client = client;
    this.vmId = vmId;
    this.dialogId = dialogId;
    this.userId = userId;
    this.lockState = lockState;
    this.timeout = timeout;
  }

  public String getSubsystemId() {
    return subsystemId;
  }

  public String getOperationId() {
    return operationId;
  }

  public String getSequenceId() {
    return sequenceId;
  }

  public String getObjectId() {
    return objectId;
  }

  public String[] getAdditionalObjectIds() {
    return additionalObjectIds;
  }

  public Set<String> getSingletonObjectIds() {
    return singletonObjectIds;
  }

  public long getStart() {
    return start;
  }

  public String getTitle() {
    return title;
  }

  public int getUpdates() {
    return updates;
  }

  public int getRefreshRequests() {
    return refreshRequests;
  }

  public int getRefreshsExecutes() {
    return refreshsExecutes;
  }

  public String getServer() {
    return server;
  }

  public String getClient() {
    return client;
  }

  public String getVmId() {
    return vmId;
  }

  public String getDialogId() {
    return dialogId;
  }

  public String getUserId() {
    return userId;
  }

  public TSCClientInfo.LockState getLockState() {
    return lockState;
  }

  public int getTimeout() {
    return timeout;
  }

}

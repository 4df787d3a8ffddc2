/*
 * Holds one client dialog of a session: its VM id, dialog id and an optional remote refresh
 * callback. asyncRefresh queues a refresh job in the shared RefreshBuffer and, when a callback
 * exists, runs the remote call on its own new named thread, so the caller does not wait for it.
 */
package com.siemens.lanbeto.concert.tsc.session;

import com.siemens.lanbeto.concert.framework.tsc.TSCServiceIF;
import com.siemens.lanbeto.concert.tsc.refresh.RefreshBuffer;

import java.rmi.RemoteException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class Dialog {
  private static final Logger LOG = LoggerFactory.getLogger(Dialog.class.getName());

  private final String vmId;
  private final String dialogId;
  private final TSCServiceIF.RefreshIF refreshIf;

  Dialog(String vmId, String dialogId, TSCServiceIF.RefreshIF refreshIf) {
    this.vmId = vmId;
    this.dialogId = dialogId;
    this.refreshIf = refreshIf;
  }

  public String getVmId() {
    return vmId;
  }

  public String getDialogId() {
    return dialogId;
  }


  /**
   * Takes the ids from the dialog argument, not from this; Session passes the same object. The
   * buffer job is queued even when refreshIf is null. Each call with a callback starts a new
   * thread, so a slow or unreachable client does not block the other dialogs or the session lock
   * held by the caller. count only feeds the thread name and the log lines.
   */
  public void asyncRefresh(final String sessionId, final Dialog dialog, final int count) {
    if (LOG.isDebugEnabled()) {
      LOG.debug("asyncRefresh count=" + count + " dialog=" + dialog);
    }

    RefreshBuffer.getInstance().addRefreshJob(dialog.getVmId(),  dialog.getDialogId());

    if (refreshIf != null) {
      Thread thread = new Thread() {
        public void run() {
          try {
            if (LOG.isDebugEnabled()) {
              LOG.debug("asyncRefresh start remote call sessionId=" + sessionId + " count=" + count + " dialog=" + dialog);
            }
            refreshIf.refresh(dialog.getVmId(), sessionId);
            if (LOG.isDebugEnabled()) {
              LOG.debug("asyncRefresh end remote call sessionId=" + sessionId + " count=" + count + " dialog=" + dialog);
            }
          }
          catch (RemoteException ex) {
            // Remote and other failures are logged at debug level and swallowed, so a failed
            // refresh ends only its own thread.
            LOG.debug("asyncRefresh ConnectException " + ex.getMessage() + " sessionId=" + sessionId + " count=" + count + " dialog=" + dialog, ex);
          }
          catch (Exception ex) {
            LOG.debug("asyncRefresh Exception " + ex.getMessage() + " sessionId=" + sessionId + " count=" + count + " dialog=" + dialog, ex);
          }

        }
      };

      // For example, the third dialog of session "s1" runs on "TSCSessionRefreshThread-s1#2",
      // because count is the zero-based loop index in Session.refresh.
      thread.setName("TSCSessionRefreshThread-" + sessionId + "#" + count);
      thread.start();
    }
  }


  /**
   * Used in debug logs; shows the dialog id and the callback's own toString.
   */
  public String toString() {
    return dialogId + "/" + refreshIf;
  }
}

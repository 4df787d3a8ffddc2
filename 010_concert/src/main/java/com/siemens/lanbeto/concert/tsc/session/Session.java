/*
 * Tracks one session's dialogs and three timer tasks on a single static Timer shared by every
 * session. The session task deletes the session through SessionManager unless extend restarts it
 * within timeout. refreshAllDialogs restarts the hold-off task on every call but starts the max
 * task only if none is pending. Whichever of those two fires first cancels the other and refreshes
 * every dialog, so a burst of requests yields one refresh. Timer tasks run on the timer thread,
 * and most state changes are synchronized on the Session.
 */
package com.siemens.lanbeto.concert.tsc.session;

import com.siemens.lanbeto.concert.framework.tsc.TSCServiceIF;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The Session class represents one session. Every session has
 * a holdOffTimer and a maxTimer for refreshs
 * and a sessionTimer for expiration of inactive sessions
 */

public class Session  {
  private static final Logger LOG = LoggerFactory.getLogger(Session.class.getName());

  private String sessionId = null;
  private boolean autoExtend = false;
  private SessionListenerIF sessionListener = null;
  /**
   * Once shutdown cancels this timer, any later schedule call throws IllegalStateException. Each
   * start method catches that and swaps in a new Timer, which then serves every session.
   */
  private static Timer timer = new Timer("TSCSessionTimer");
  private TimerTask sessionTimerTask = null;
  private TimerTask holdOffTimerTask = null;
  private TimerTask maxTimerTask = null;
  private Calendar lastExtend = null;
  /**
   * Zero or negative disables the session task, so the session never expires by itself and
   * lastExtend stays null.
   */
  private int timeout = 0; //timeout in ms

  /** Dialogs of this session by dialog id **/
  private Map<String, Dialog> remoteDialogs = new HashMap<String, Dialog>();

  /**
   * Starting the timer here makes the listener's onExtend fire before createSession calls
   * callOnCreate.
   */
  Session(String sessionId, SessionListenerIF sessionListener, boolean autoExtend, int timeout) {
    LOG.debug("Session sessionId=" + sessionId + " autoExtend=" + autoExtend + " timeout=" + timeout);
    this.sessionId = sessionId;
    this.sessionListener = sessionListener;
    this.autoExtend = autoExtend;
    this.timeout = timeout;
    startSessionTimer(SessionManager.EXTEND_AUTOMATIC);
  }

  public synchronized static void shutdown() {
    LOG.debug("shutdown");
    timer.cancel();
  }

  /**
   * When timeout is positive, startSessionTimer also calls onExtend, so the listener gets onExtend
   * twice per extend.
   */
  public void extend(String reason) {
    LOG.debug("extend reason=" + reason);
    startSessionTimer(reason);
    if (sessionListener != null) {
      try { sessionListener.onExtend(reason); }
      catch (Exception ex) { LOG.error("extend exception when calling onExtend", ex); }
    }
  }


  public String getSessionId() {
    return sessionId;
  }

  public SessionListenerIF getSessionListener() {
    return sessionListener;
  }

  public Calendar getLastExtend() {
    return lastExtend;
  }

  public int getTimeout() {
    return timeout;
  }

  void callOnDelete(String reason) {
    LOG.debug("callOnDelete reason=" + reason);
    if (sessionListener != null) {
      try {
        sessionListener.onDelete(reason);
      } catch (Exception ex) {
        LOG.error("callOnDelete exception", ex);
      }
    }
  }

  void callOnCreate() {
    LOG.debug("callOnCreate");
    if (sessionListener != null) {
      try {
        sessionListener.onCreate(sessionId);
      } catch (Exception ex) {
        LOG.error("callOnCreate exception", ex);
      }
    }
  }

  public synchronized void addDialog(String hostname, String vmid, String subsystemId, String operationId, String sequenceId, String objectId, String dialogId, TSCServiceIF.RefreshIF refreshIf) {

    // For a duplicate dialog id, the stored Dialog and its callback are kept and the new refreshIf
    // is ignored. Only the session timer may be restarted.
    Dialog dialog = remoteDialogs.get(dialogId);
    if (dialog != null) {
      if (LOG.isDebugEnabled()) {
        LOG.debug("addDialog old client hostname=" + hostname + " subsystemId=" + subsystemId + " operationId=" + operationId + " sequenceId=" + sequenceId + " objectId=" + objectId + " sessionId=" + sessionId + " vmid=" + vmid);
      }

      if (autoExtend) {
        extend(SessionManager.EXTEND_AUTOMATIC);
      }
    }
    else {
      if (LOG.isDebugEnabled()) {
        LOG.debug("addDialog new client hostname=" + hostname + " subsystemId=" + subsystemId + " operationId=" + operationId + " sequenceId=" + sequenceId + " objectId=" + objectId + " sessionId=" + sessionId + " vmid=" + vmid);
      }
      dialog = new Dialog(vmid, dialogId, refreshIf);
      remoteDialogs.put(dialogId, dialog);
    }
  }

  private synchronized void refresh() {
    LOG.debug("refresh clients=" + remoteDialogs.size());
    Set<String> dialogIdsSet = remoteDialogs.keySet();
    // Iterates over a snapshot of the keys. Each index becomes the count that names the refresh
    // thread.
    String[] dialogIdsArr = dialogIdsSet.toArray(new String[dialogIdsSet.size()]);

    for (int i = 0; i < dialogIdsArr.length; i++) {
      final Dialog dialog = remoteDialogs.get(dialogIdsArr[i]);
      if (dialog != null) {
        dialog.asyncRefresh(sessionId, dialog, i);
      }
    }
  }

  /**
   * Example with holdOffTime 200 and maxTime 1000, called at t=0, 150 and 300: the hold-off task
   * is rescheduled to end at 500 and fires before the max task due at 1000, giving one refresh at
   * 500.
   */
  public synchronized void refreshAllDialogs(int holdOffTime, int maxTime) {
    LOG.debug("refreshAllDialogs holdOffTime=" + holdOffTime + " maxTime=" + maxTime);
    startHoldOffTimer(holdOffTime);
    startMaxTimer(maxTime);
  }

  /**
   * Cancelling only stops a pending run; a task that has already fired is unaffected.
   */
  private void cancelTimerTask(TimerTask timerTask) {
    TimerTask tmpTimerTask = timerTask;
    if (tmpTimerTask != null) {
      /** This method has no effect on a one-shot timer that has already fired. */
      tmpTimerTask.cancel();
    }
  }

  /**
   * Create a new TimerTask which will delete the session if it is not extended in time
   */
  private void startSessionTimer(String reason) {
    LOG.debug("startSessionTimer reason=" + reason + " timeout=" + timeout);
    if (timeout <= 0) {
      return;
    }

    if (sessionTimerTask != null) {
      cancelTimerTask(sessionTimerTask);
      sessionTimerTask = null;
    }

    sessionTimerTask = new TimerTask() {
      public void run() {
        onSessionTimerExpired();
      }
    };

    try {
      timer.schedule(sessionTimerTask, timeout);
      // lastExtend records when the current expiry countdown began.
      lastExtend = Calendar.getInstance();
    }
    catch (Exception ex) {
      LOG.error("startSessionTimer timer is corrupted. New timer was created");
      timer = new Timer("TSCSessionTimer");
      timer.schedule(sessionTimerTask, timeout);
    }

    if (sessionListener != null) {
      try { sessionListener.onExtend(reason); }
      catch (Exception ex) { LOG.error("startSessionTimer exception when calling onExtend", ex); }
    }
  }

  private void startHoldOffTimer(int holdOffTime) {
    if (LOG.isDebugEnabled()) {
      LOG.debug("startHoldOffTimer holdOffTime=" + holdOffTime + " " + this.toString());
    }

    // Cancelling the old task before replacing it means only the latest call's hold-off delay can
    // fire.
    if (holdOffTimerTask != null) {
      cancelTimerTask(holdOffTimerTask);
      holdOffTimerTask = null;
    }

    holdOffTimerTask = new TimerTask() {
      public void run() {
        onHoldOffTimerExpired();
      }
    };

    try {
      timer.schedule(holdOffTimerTask, holdOffTime);
    }
    catch (Exception ex) {
      LOG.error("startHoldOffTimer timer is corrupted. New timer was created");
      timer = new Timer("TSCSessionTimer");
      timer.schedule(holdOffTimerTask, holdOffTime);
    }
  }

  private void startMaxTimer(int maxTime) {
    if (LOG.isDebugEnabled()) {
      LOG.debug("startMaxTimer maxTime=" + maxTime + " " + this.toString());
    }

    // Keeping a pending max task limits delay from the first unserved request. Calls every 100 ms
    // with holdOffTime 200 never let hold-off fire, but the max task fires maxTime after the first
    // call.
    if (maxTimerTask != null) {
      return; //We'll not reschedule the maxtimer
    }

    maxTimerTask = new TimerTask() {
      public void run() {
        onMaxTimerExpired();
      }
    };

    try {
      timer.schedule(maxTimerTask, maxTime);
    }
    catch (Exception ex) {
      LOG.error("startMaxTimer timer is corrupted. New timer was created");
      timer = new Timer("TSCSessionTimer");
      timer.schedule(maxTimerTask, maxTime);
    }
  }

  /**
   * Runs on the timer thread without the session lock; deleteSession removes the session, calls
   * onDelete and then destroy.
   */
  private void onSessionTimerExpired() {
    LOG.debug("onSessionTimerExpired");
    sessionTimerTask = null;
    SessionManager.getInstance().deleteSession(sessionId, SessionManager.DELETE_TIMEOUT);
  }

  /**
   * Cancelling the max task here prevents a second refresh for the same batch; nulling it lets the
   * next request start a fresh maxTime window.
   */
  synchronized void onHoldOffTimerExpired() {
    if (LOG.isDebugEnabled()) {
      LOG.debug("onHoldOffTimerExpired " + this.toString());
    }
    if (maxTimerTask != null) {
      cancelTimerTask(maxTimerTask);
      maxTimerTask = null;
    }

    refresh();

    holdOffTimerTask = null;
  }

  synchronized void onMaxTimerExpired() {
    if (LOG.isDebugEnabled()) {
      LOG.debug("onMaxTimerExpired " + this.toString());
    }
    if (holdOffTimerTask != null) {
      cancelTimerTask(holdOffTimerTask);
      holdOffTimerTask = null;
    }

    refresh();

    maxTimerTask = null;
  }

  /**
   * Cancels all three tasks so nothing fires after deletion, then purges the shared timer to drop
   * cancelled tasks from its queue.
   */
  synchronized void destroy() {
    if (holdOffTimerTask != null) {
      cancelTimerTask(holdOffTimerTask);
      holdOffTimerTask = null;
    }

    if (maxTimerTask != null) {
      cancelTimerTask(maxTimerTask);
      maxTimerTask = null;
    }

    if (sessionTimerTask != null) {
      cancelTimerTask(sessionTimerTask);
      sessionTimerTask = null;
    }

    timer.purge();
  }

  /**
   * Includes the session task's scheduled expiry time when one is pending.
   */
  public String toString() {
    if (sessionTimerTask != null) {
      Date expires = new Date(sessionTimerTask.scheduledExecutionTime());
      return sessionId + " expires at " + expires.toString();
    }
    else {
      return sessionId;
    }
  }
}

package com.siemens.lanbeto.concert.tsc.session;

import com.siemens.lanbeto.concert.framework.tsc.TSCServiceIF;
import com.siemens.lanbeto.concert.tsc.server.Util;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLDialogExchangeRequest;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLDialogExchangeResponse;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLRequest;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLResponse;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The SessionManager manages sessions.
 * Every client can create one or more sessions.
 * Sessions can be extended and deleted.
 * <p/>
 * Sessions will automatically be deleted if they were not extended
 * for a certain time.
 */
public final class SessionManager {
	private static final Logger LOG = LoggerFactory.getLogger(SessionManager.class.getName());
  public static final String DEFAULT_DIALOG = "default";
  /**
   * Reasons passed to onDelete.
   */
  public static final String DELETE_TIMEOUT = "timeout";
  public static final String DELETE_PROGRAMMATIC = "programmatic";
  public static final String DELETE_SHUTDOWN = "shutdown";

 /**
  * Automatic/Programmatic extend invocations are triggered by calls
  * the manager API extending the session manually/automatically
  * for example by calling addDialog.
  */
  public static final String EXTEND_PROGRAMMATIC = "programmatic";
  /**
   * Reasons passed to onExtend.
   */
  public static final String EXTEND_AUTOMATIC = "automatic";

  /**
   * Null until initialize is called. Each initialize replaces the instance along with its session
   * map.
   */
  private static SessionManager instance;
  private static int sessionIdCounter = 0;

  /**
   * Key   = sessionId
   * Value = Session
   */
  private Map<String, Session> sessions = new Hashtable<String, Session>();

  /**
   * SimpleDateFormat is not thread-safe; it is used only inside the synchronized getSessionId.
   */
  private static final DateFormat DATE_FORMAT = new SimpleDateFormat("dd.MM.yy-HH:mm:ss");

  private SessionManager() {
  }

  public static void initialize() {
    LOG.debug("initialize");
    instance = new SessionManager();
  }

  /**
   * The timer is cancelled first so no timeout fires during deletion. Each session then gets
   * onDelete("shutdown").
   */
  public static void shutdown() {
    LOG.debug("shutdown");
    if (instance == null) {
      return;
    }
    Session.shutdown();
    String[] sessionIds = instance.getSessionIds();
    for (String sessionId : sessionIds) {
      instance.deleteSession(sessionId, SessionManager.DELETE_SHUTDOWN);
    }
  }

  /**
   * Returns null before initialize.
   */
  public static synchronized SessionManager getInstance() {
    return instance;
  }

  /** Return a session ID built from the local host name, the current time and a counter */
  private synchronized String getSessionId() {
    // The counter is incremented before the try, so the fallback "ip-<n>" is also unique.
    int counter = ++sessionIdCounter;
    try {
      String time = DATE_FORMAT.format(new Date());

      String hostname = Util.getLocalHostname();
      return hostname + "-" + time + "-" + counter;
    }
    catch (Exception ex) {
      LOG.error("getSessionId unknown exception", ex);
      return "ip-" + counter;
    }
  }

  /**
   * Create a new session
   *
   * @param listener   An optional listener called on specific events
   * @param autoExtend True indicates that the session should
   *                   be automatically extended if an already known dialog
   *                   is added again
   * @param timeout    The time in ms after which the session will be deleted automatically
   *                   if it was not extended
   */
  public String createSession(SessionListenerIF listener, boolean autoExtend, int timeout) {
    String sessionId = getSessionId();
    LOG.debug("createSession sessionId=" + sessionId + " autoExtend=" + autoExtend + " timeout=" + timeout);

    // The constructor starts the timer and calls onExtend before the session is in the map.
    // onCreate runs after put, so the listener can look the session up.
    Session session = new Session(sessionId, listener, autoExtend, timeout);

    // The Hashtable methods lock the same monitor, so this block also excludes puts during
    // iteration in getSessions.
    synchronized (sessions) {
      sessions.put(sessionId, session);
    }

    session.callOnCreate();

    return sessionId;
  }

  /**
   * Extend an existing session
   *
   * @param sessionId The ID of an existing session or null
   */
  public void extendSession(String sessionId) {
    LOG.debug("extendSession sessionId=" + sessionId);
    if (sessionId == null) {
      LOG.error("extendSession sessionId=null");
      return;
    }

    Session session = null;
    synchronized (sessions) {
      session = sessions.get(sessionId);
    }

    if (session == null) {
      LOG.error("extendSession unknown session " + sessionId);
      return;
    }

    session.extend(EXTEND_PROGRAMMATIC);
  }

  /**
   * Delete an existing session including all client state related to that session
   *
   * @param sessionId The ID of an existing session or null
   * @param reason    Reason why this session should be deleted
   */
  void deleteSession(String sessionId, String reason) {
    LOG.debug("deleteSession sessionId=" + sessionId + " reason=" + reason);

    if (sessionId == null) {
      LOG.error("deleteSession sessionId=null");
      return;
    }

    Session session = null;
    synchronized (sessions) {
      // Removing under the lock lets only one of a concurrent timeout and a programmatic delete go
      // on. The other one logs an unknown session.
      session = sessions.remove(sessionId);
    }

    if (session == null) {
      LOG.error("deleteSession unknown session " + sessionId);
      return;
    }

    // The timers are cancelled only after onDelete returns, so a refresh task may still fire while
    // the listener runs.
    session.callOnDelete(reason);
    session.destroy();
  }

  public void deleteSession(String sessionId) {
    LOG.debug("deleteSession sessionId=" + sessionId);
    deleteSession(sessionId, SessionManager.DELETE_PROGRAMMATIC);
  }

  /**
   * Return the session listener for this session
   *
   * @param sessionId The ID of an existing session or null
   * @return The SessionListenerIF or null
   */
  public SessionListenerIF getSessionListener(String sessionId) {
    if (LOG.isDebugEnabled()) {
      LOG.debug("getSessionListener sessionId=" + sessionId);
    }
    if (sessionId == null) {
      LOG.error("getSessionListener sessionId=null");
      return null;
    }

    Session session = null;
    synchronized (sessions) {
      session = sessions.get(sessionId);
    }

    if (session == null) {
      return null;
    }

    return session.getSessionListener();
  }

  /**
   * Return an object of the type TYPE which is the same as returned by getSessionListener
   *
   * @param clazz     The class of the expected listener
   * @param sessionId The ID of an existing session or null
   * @return A SessionListenerIF or null
   */
  public <TYPE>TYPE getSession(java.lang.Class<TYPE> clazz, String sessionId) {
    SessionListenerIF sessionListener = getSessionListener(sessionId);
    // Both an unknown session (null listener) and a listener of another type give null and an
    // error log.
    if (clazz.isInstance(sessionListener)) {
      return clazz.cast(sessionListener);
    }
    else {
      LOG.error("getSession invalid class specified sessionId=" + sessionId + " session=" + sessionListener + " clazz=" + clazz);
      return null;
    }
  }

  /**
   * Return a list of objects with the same type as returned by getSessionListener.
   * Sessions with a different type are ignored.
   *
   * @param clazz The class of the expected listener
   * @return A list with SessionListenerIF, which could be empty
   */
  public <TYPE>ArrayList<TYPE> getSessions(java.lang.Class<TYPE> clazz) {
    ArrayList<TYPE> result = new ArrayList<TYPE>();
    synchronized (sessions) {
      for (Map.Entry<String, Session> entry : sessions.entrySet()) {
        SessionListenerIF sessionListener = entry.getValue().getSessionListener();
        if (clazz.isInstance(sessionListener)) {
          result.add(clazz.cast(sessionListener));
        }
      }
    }
    return result;
  }

  /**
   * Add a new client and its callback RefreshIF interface to a session
   *
   * @param request           A XMLRequest containing a DialogExchangeRequest
   * @param response          A XMLResponse containing a DialogExchangeResponse
   *                          with the session ID
   * @param refreshIf         The RefreshIF interface which will be called
   *                          when the dialogs of the session are refreshed
   */

  public void addDialog(XMLRequest request, XMLResponse response, TSCServiceIF.RefreshIF refreshIf) {
    XMLDialogExchangeRequest dialogExchangeRequest = request.getFirstDialogExchangeRequest(false);
    XMLDialogExchangeResponse dialogExchangeResponse = response.getFirstDialogExchangeResponse(false);

    String sessionId = null;
    // A request whose response has no session id is ignored without logging.
    if (!dialogExchangeResponse.isNull()) {
      sessionId = dialogExchangeResponse.getSessionId();
    }
    if ((sessionId == null) || (sessionId.length() == 0)) {
      return;
    }

    String subsystemId = dialogExchangeRequest.getSubsystemId();
    // The response's subsystem id takes precedence over the request's.
    if (dialogExchangeResponse.hasSubsystemId()) {
      subsystemId = dialogExchangeResponse.getSubsystemId();
    }

    String vmid = request.getClientVmid();
    String hostname = request.getClientHostname();
    String operationId = dialogExchangeResponse.getOperationId();
    String sequenceId = dialogExchangeResponse.getSequenceId();
    String objectId = dialogExchangeResponse.getOperationObjectId();
    String dialogId = dialogExchangeResponse.getDialogId();

    if (LOG.isDebugEnabled()) {
      LOG.debug("addDialog hostname=" + hostname + " subsystemId=" + subsystemId + " operationId=" + operationId + " sequenceId=" + sequenceId +
          " objectId=" + objectId + " dialogId=" + dialogId + " sessionId=" + sessionId + " vmid=" + vmid);
    }

    Session session = null;
    synchronized (sessions) {
      session = sessions.get(sessionId);
    }

    // An unknown session is ignored silently, unlike in the other methods.
    if (session != null) {
      session.addDialog(hostname, vmid, subsystemId, operationId, sequenceId, objectId, dialogId, refreshIf);
    }
  }

  /**
   * This method will instruct the manager to call all client callback interfaces
   * of the session.
   * <p/>
   * The refresh is done holdOffTime ms after the last call of this method,
   * but at the latest maxTime ms after the first call that was not yet served.
   *
   * @param sessionId    The ID of an existing session or null
   * @param holdOffTime  The time in ms to wait for further refresh requests
   * @param maxTime      The maximum time in ms until the dialogs are refreshed
   */

  public void refreshAllDialogs(String sessionId, int holdOffTime, int maxTime) {
    if (LOG.isDebugEnabled()) {
      LOG.debug("refreshAllDialogs sessionId=" + sessionId + " holdOffTime=" + holdOffTime + " maxTime=" + maxTime);
    }

    if (sessionId == null) {
      LOG.error("refreshAllDialogs sessionId=null");
      return;
    }

    Session session = null;
    synchronized (sessions) {
      session = sessions.get(sessionId);
    }

    if (session == null) {
      LOG.error("refreshAllDialogs unknown session " + sessionId);
      return;
    }

    // Example with holdOff 200 and max 1000: calls at 0, 150 and 300 ms refresh at 500 ms, while
    // calls every 100 ms refresh at 1000 ms.
    session.refreshAllDialogs(holdOffTime, maxTime);
  }


  /**
   * Returns a copy of the map. Later changes to the map are not reflected, but the Session objects
   * are shared.
   */
  public Map<String, Session> getSessions() {
    synchronized (sessions) {
      return new Hashtable<String, Session>(sessions);
    }
  }

  /**
   * A copy, so callers can delete sessions while looping over it.
   */
  private String[] getSessionIds() {
    synchronized (sessions) {
      Set<String> sessionIdSet = sessions.keySet();
      return sessionIdSet.toArray(new String[sessionIdSet.size()]);
    }
  }

}

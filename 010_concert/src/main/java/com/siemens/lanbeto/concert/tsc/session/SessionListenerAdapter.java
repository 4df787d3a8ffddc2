package com.siemens.lanbeto.concert.tsc.session;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Listener whose callbacks only log at debug level; subclass it and override the events needed.
 */
public class SessionListenerAdapter implements SessionListenerIF {

  private static final Logger LOG = LoggerFactory.getLogger(SessionListenerAdapter.class.getName());

  public SessionListenerAdapter() {
  }

  /**
   * Called when creating a session
   */
  public void onCreate(String sessionId) {
    LOG.debug("onCreate sessionId=" + sessionId);
  }

  /**
   * Called when extending a session
   */
  public void onExtend(String reason) {
    LOG.debug("onExtend reason=" + reason);
  }

  /**
   * Called when deleting a session
   */
  public void onDelete(String reason) {
    LOG.debug("onDelete reason=" + reason);
  }
}

package com.siemens.lanbeto.concert.tsc.session;

/**
 * Session catches and logs any exception thrown by these callbacks.
 */
public interface SessionListenerIF {
 /** Called when creating a session **/
 public void onCreate(String sessionId);
  
 /** Called when extending a session **/
 public void onExtend(String reason);
 
  /** Called when deleting a session **/
 public void onDelete(String reason);
}

/*
 * Keeps a process-wide map from application id to InvokeIF handler and dispatches invoke calls to
 * the handler registered under the given id. Registering, removing and looking up all lock the
 * singleton, while the handler itself runs outside that lock.
 */
package com.siemens.lanbeto.concert.framework.invoke;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class InvokeImpl {
  private static final Logger LOG = LoggerFactory.getLogger(InvokeImpl.class.getName());
  private static InvokeImpl instance=null;
  private Map<String,InvokeIF> applications=new HashMap<String,InvokeIF>();
  
  private InvokeImpl() {
    
  }
    
  public synchronized static InvokeImpl getInstance() {
    if (instance==null) {
      instance=new InvokeImpl();
    }    
    return instance;
  }
  
  public synchronized void register(String applicationId, InvokeIF invokeIf) {
    LOG.debug("register "+applicationId);
    if (!applications.containsKey(applicationId)) {
      applications.put(applicationId, invokeIf);
    } else {
      LOG.error("register already registered applicationId="+applicationId);
    }
  }
  
  /**
   * Picks the first free id of the form applicationId-N, counting from 1. If GisMain-1 is taken
   * and GisMain-2 is free, the handler is stored and returned as GisMain-2. The bare applicationId
   * is never checked.
   */
  public synchronized String registerUnique(String applicationId, InvokeIF invokeIf) {
    int i=1;
    String id=null;
    do {
      id=applicationId+"-"+(i++);      
    } while (applications.containsKey(id));
    
    applications.put(id, invokeIf);
    return id;
  }
  
  public synchronized void unregister(String applicationId) {
    applications.remove(applicationId);
  }
  
  public synchronized boolean isRegistered(String applicationId) {
    return applications.containsKey(applicationId);
  }
  
  public String[] invoke(String commandId, String appId, String[] args) {
    InvokeIF invokeIf=null;
    // Only the lookup holds the lock, so a slow or re-entrant handler does not block other
    // registry calls.
    synchronized(this) {
      invokeIf= applications.get(appId);
    }
    // Returns null when nothing is registered under appId. The appId is passed on, so one handler
    // registered under several ids can tell them apart.
    if (invokeIf!=null) {
      return invokeIf.invoke(commandId, appId, args);
    }
    
    return null;
  }
  
}

/*
 * Defines the RMI contract of the server registered under BINDNAME. invoke exchanges an opaque
 * byte packet and passes a remote callback the server may call to push refreshes back.
 * getRefreshJobs polls pending jobs.
 */
package com.siemens.lanbeto.concert.framework.tsc;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * TSC RMI server interface
 */
public interface TSCServiceIF extends Remote {

  /*
   * Bind name
   */
  final String BINDNAME = "TSCServer";

  /*
   * Refresh callback interface
   */
  interface RefreshIF extends Remote {
    
    /**
     * Pushes a single changed value for one dialog; the two-argument form below covers a whole
     * dialog.
     */
    void refresh(String vmId, String dialogId, String varName, String leafName, String value) throws RemoteException;
    void refresh(String vmId, String dialogId) throws RemoteException;
    void updateStartTime() throws RemoteException;
  }
  
  /*
   * Invoke
   */
  byte[] invoke(byte[] packet, RefreshIF refreshCallback) throws RemoteException;
  
  /*
   * Query refresh jobs
   */
  RefreshJob[] getRefreshJobs(String vmId, String dialogId, long position, long mtime) throws RemoteException;
}

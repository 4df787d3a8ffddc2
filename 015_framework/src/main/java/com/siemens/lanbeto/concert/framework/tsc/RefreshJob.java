/*
 * Immutable, serializable record of one refresh request: VM id, dialog id, a position and a
 * millisecond timestamp, the element type returned by the remote getRefreshJobs query.
 */
package com.siemens.lanbeto.concert.framework.tsc;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;

public class RefreshJob implements Serializable {

  /* 
   * Serial version UID
   */
  private static final long serialVersionUID = 1L;

  /*
   * VM id
   */
  private final String vmId;
  
  /*
   * Dialog id
   */
  private final String dialogId;
  
  /*
   * Position
   */
  private final long position;
  
  /*
   * Timestamp
   */
  private final long timestamp;

  /*
   * Constructor
   */
  public RefreshJob(String vmId, String dialogId, long position, long timestamp) {
    this.vmId = vmId;
    this.dialogId  = dialogId;
    this.position  = position;
    this.timestamp = timestamp;
  }
  
  /*
   * Get VM id
   */
  public String getVmId() {
    return vmId;
  }
  
  /*
   * Get dialog id
   */
  public String getDialogId() {
    return dialogId;
  }

  /*
   * Get position
   */
  public long getPosition() {
    return position;
  }
  
  /*
   * Get timestamp
   */
  public long getTimestamp() {
    return timestamp;
  }
  
  /*
   * toString
   */
  public String toString() {
    // Formats the timestamp as a time of day in the default time zone and leaves out the date,
    // e.g. D1@14:05:09.120.
    return dialogId + "@" + new SimpleDateFormat("HH:mm:ss.SSS").format(new Date(timestamp));
  }
}

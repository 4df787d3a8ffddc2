package com.siemens.lanbeto.csc.dal;

/** Interface to get notified about a DaoJob.
 *
 * @see DaoJob
 */
public interface DaoJobListener {

  /**
   * The job itself is the only thing passed to the listener.
   */
  public void notify(DaoJob job);
}

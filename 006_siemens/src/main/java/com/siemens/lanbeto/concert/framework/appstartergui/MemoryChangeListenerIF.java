package com.siemens.lanbeto.concert.framework.appstartergui;

/**
 * This interface should be implemented from classes, which would like to get memory state changed
 * events.
 * 
 * 
 */
public interface MemoryChangeListenerIF
{
  /**
   * This method is to notify to a listener, that the state of memory management has changed.
   * 
   * @param used Amount of used memory
   * @param max Maximum amount of memory
   */
  public void memoryStateChanged(long used, long max);
}

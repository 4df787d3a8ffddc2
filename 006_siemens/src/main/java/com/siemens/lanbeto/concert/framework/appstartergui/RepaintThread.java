/*
 * Daemon thread that, on each pass, reads this VM's total and free heap and hands those figures to
 * every memory Usage or History gauge. It then repaints all components and sleeps updateTime
 * milliseconds. safeSuspend and safeResume toggle a flag under the thread's monitor; the loop
 * checks it once per pass, so a suspend takes effect only at the start of the next pass.
 * Interrupting the thread ends it.
 */
package com.siemens.lanbeto.concert.framework.appstartergui;

import com.siemens.lanbeto.concert.framework.guiutil.MemoryMonitor;

import java.util.List;

import javax.swing.JComponent;

/**
 * Repaints the given components every updateTime milliseconds and feeds the memory gauges among
 * them with the heap figures of this VM; safeSuspend pauses that until safeResume.
 */
public class RepaintThread extends Thread
{
  private final long updateTime;
  private final List<JComponent> components;
  /**
   * Guarded by this object's monitor: written by the synchronized methods and read in the
   * synchronized block of run.
   */
  private boolean suspended = false;

  public RepaintThread(long updateTime, List<JComponent> components)
  {
    super("RepaintThread");
    // As a daemon the thread does not keep the VM alive.
    setDaemon(true);
    this.updateTime = updateTime;
    this.components = components;
  }

  public void run()
  {
    try
    {
      while (true)
      {
        synchronized (this)
        {
          // Re-checks the flag after every wakeup, so a spurious wakeup keeps the thread waiting
          // until safeResume clears the flag.
          while (suspended)
          {
            wait();
          }
        }
        // Both figures are read once per pass, so every gauge gets the same values.
        long total = Runtime.getRuntime().totalMemory();
        long free = Runtime.getRuntime().freeMemory();
        for (JComponent component : components)
        {
          if (component instanceof MemoryMonitor.Usage)
          {
            ((MemoryMonitor.Usage) component).memoryStateChanged(total, free);
          }
          else if (component instanceof MemoryMonitor.History)
          {
            ((MemoryMonitor.History) component).memoryStateChanged(total, free);
          }
          component.repaint();
        }
        // An interrupt during this sleep or the wait above leaves the loop through the catch
        // below.
        Thread.sleep(updateTime);
      }
    }
    catch (InterruptedException e)
    {
      // ends the thread
    }
  }

  public synchronized void safeSuspend()
  {
    suspended = true;
  }

  public synchronized void safeResume()
  {
    suspended = false;
    // Wakes the thread if it is blocked in wait in run.
    notifyAll();
  }
}

package com.siemens.lanbeto.concert.framework.appstartergui;

import java.util.List;

import javax.swing.JComponent;

/**
 * Repaints the given components every updateTime milliseconds; safeSuspend pauses that until
 * safeResume.
 */
public class RepaintThread extends Thread
{
  private final long updateTime;
  private final List<JComponent> components;
  private boolean suspended = false;

  public RepaintThread(long updateTime, List<JComponent> components)
  {
    super("RepaintThread");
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
          while (suspended)
          {
            wait();
          }
        }
        for (JComponent component : components)
        {
          component.repaint();
        }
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
    notifyAll();
  }
}

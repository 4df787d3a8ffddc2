package com.siemens.lanbeto.csc.gen.watchdog;

import com.siemens.lanbeto.csc.gen.appstarter.AppStarter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * The <code>ProcessSystemManager</code> provides ways to let you monitor if
 * some parts of your program locks or not.
 * <p>
 * <h3>Usage</h3>
 * 
 * <ul>
 * <li>Call the <code>getInstance()</code> method to create an instance of this
 * class</li>
 * <li>Call the <code>registerMonitorable</code> method to register a part of your
 * program you want to be monitored</li>
 * </ul>
 * </p>
 * <p>
 * <h3>What the <code>ProcessSystemManager</code> will do for you</h3>
 * Whenever a part of your program locks, the <code>ProcessSystemManager</code>
 * will initiate the specified action.
 * </p>
 */
public class ProcessSystemManager
{
  private final static Logger log = Logger.getLogger(ProcessSystemManager.class);
  
  /**
   * This is both the sleep between checks and the longest the master waits for the slave's answer.
   * A check starts 60000 ms after the previous one, and a hanging isAlive() is reported at most
   * 60000 ms after the check starts.
   */
  public final static long TIME_BETWEEN_CHECK = 60000; // 1 minute
  private static ProcessSystemManager sm_procSysMan = null;
  
  /**
   * A ready-made failure action that asks AppStarter to shut the process down.
   */
  public static final Runnable PROCESS_SHUTDOWN_ACTION = new Runnable()
  {
    public void run() 
    {
      log.info("PROCESS_SHUTDOWN_ACTION called");
      AppStarter.getInstance().shutdown(true);
    }
  };
  
  /* begin monitor object methods */
  
  private Thread m_watchdogMaster;
  private Thread m_watchdogSlave;
  /**
   * This list is never modified in place. Every change builds a new list and swaps the reference,
   * so the slave can iterate its snapshot without holding the lock.
   */
  private List m_monitorableEntries = new ArrayList();
  private WatchdogSync m_watchdogSync = new WatchdogSync();

  /**
   * Private constructor for singleton pattern.
   */
  private ProcessSystemManager()
  {
    // Both threads are daemons, so the watchdog never keeps the JVM alive by itself.
    initWatchdogThreads();
  }

  private final void initWatchdogThreads()
  {
    m_watchdogSlave = new WatchdogSlave();
    m_watchdogSlave.setDaemon(true);
    m_watchdogSlave.start();

    m_watchdogMaster = new WatchdogMaster();
    m_watchdogMaster.setDaemon(true);
    m_watchdogMaster.start();
  }

  /**
   * Returns an instance of ProcessSystemManager
   * <p>
   * The <code>ProcessSystemManager</code> class is a singleton. The first
   * time this method is called, a new instance is created. Each following call
   * returns the same instance of <code>ProcessSystemManager</code>.
   * </p>
   * @return Instance of <code>ProcessSystemManager</code>
   */
  public synchronized static ProcessSystemManager getInstance()
  {
    if (sm_procSysMan == null) {
      log.info("Creating new instance of ProcessSystemManager");
      sm_procSysMan = new ProcessSystemManager();
    }

    return sm_procSysMan;
  }

  /**
   * Registers a <code>Monitorable</code> to be monitored.
   * <p>
   * Whenever the <code>ProcessSystemManager</code> detects a
   * <code>Monitorable</code>'s error, it will execute the specified action.
   * </p>
   * @param monitorable <code>Monitorable</code> instance to be registered
   * @param action the <code>Runnable</code> to execute in case of an error
   */
  public void registerMonitorable(final Monitorable monitorable, final Runnable action)
  {
    // Copy, add, then publish, so an iteration already running in runCheckLoop keeps seeing the
    // old list.
    synchronized(this) {
      List monitorableEntries = new ArrayList(m_monitorableEntries);
      monitorableEntries.add(new MonitorableEntry(monitorable, action));
      m_monitorableEntries = monitorableEntries;
    }
  }

  /**
   * Unregisters a registered <code>Monitorable</code>
   * <p>
   * Removes a already registers <code>Monitorable</code>. If the
   * specified <code>Monitorable</code> hasn't been registered, it is
   * ignored.
   * </p>
   * @param monitorable <code>Monitorable</code> instance to be removed
   */
  public boolean unregisterMonitorable(final Monitorable monitorable)
  {
    // This is a probe without an action, because equality compares only the monitorable reference.
    // If the object was registered twice, only the first entry is removed.
    MonitorableEntry monitorableEntry = new MonitorableEntry(monitorable);

    boolean removed = false;
    synchronized(this) {
      List monitorableEntries = new ArrayList(m_monitorableEntries);
      removed = monitorableEntries.remove(monitorableEntry);
      m_monitorableEntries = monitorableEntries;
    }
    
    return removed;
  }

  /**
   * Stops both threads and drops the singleton, so the next getInstance() builds a fresh manager
   * with new threads.
   */
  public synchronized void reset()
  {
    log.warn("Reset of ProcessSystemMonitor called");
    m_monitorableEntries = new ArrayList();
    m_watchdogMaster.interrupt();
    m_watchdogSlave.interrupt();
    sm_procSysMan = null;
  }
  
  /* end monitor object methods */
  
  /* begin monitor thread classes */
  private class WatchdogMaster extends Thread
  {
    private WatchdogMaster()
    {
      super("ProcSysMan-WatchdogMaster");
    }

    public void run()
    {
      // Setting this system property to "true" suppresses the "Heartbeat" line on stdout.
      boolean disableHeartbeat = Boolean.parseBoolean(
          System.getProperty("ProcessSystemManager.disableHeartbeat"));
      
      while (!isInterrupted()) {
        try {
          log.debug("Watchdog master goes to sleep");
          Thread.sleep(TIME_BETWEEN_CHECK);
        }
        catch (InterruptedException e1) {
          log.info("Watchdog master will terminate");
          return;
        }
        
        synchronized(m_watchdogSync) {
          log.debug("Watchdog master initiates isAlive() check");
          // false marks a check in progress. The slave only runs its loop when it sees false after
          // waking, and only the slave sets the flag back to true.
          m_watchdogSync.setAllAlive(false);
          m_watchdogSync.notifyAll();
          
          try {
            log.debug("Watchdog master waits for isAlive() check end");
            // wait() releases the monitor so the slave can report. If the timeout expires while
            // the flag is still false, a Monitorable failed or is still blocked.
            m_watchdogSync.wait(TIME_BETWEEN_CHECK);
          }
          catch (InterruptedException e) {
            log.info("Watchdog master will terminate");
            return;
          }
          
          if (!m_watchdogSync.isAllAlive()) {
	          log.error("Watchdog master detected an error");
            // This is the action the slave recorded last: the entry that failed, or the one whose
            // isAlive() has not returned.
            Runnable failureAction = m_watchdogSync.getAction();
            startFailureAction(failureAction);
          }
          else if (!disableHeartbeat) {
            log.debug("Watchdog master Heartbeat");
            System.out.println("Heartbeat");
          }
        }
      }
      log.info("Watchdog master will terminate");
    }
    
    private void startFailureAction(final Runnable action)
    {
      // failure actions run on their own daemon thread, not on the watchdog's
      Thread t = new Thread(action, "ProcSysMan-FailureAction");
      t.setDaemon(true);
      log.debug("Starting failure action thread for " + action);
      t.start();
    }
  }
  
  private class WatchdogSlave extends Thread
  {
    private WatchdogSlave()
    {
      super("ProcSysMan-WatchdogSlave");
    }

    public void run()
    {
      while (!isInterrupted()) {
        boolean runCheck = false;
        log.debug("Watchdog slave starts waiting for check trigger");
        synchronized(m_watchdogSync) {
          try {
            // Waits without a timeout and is woken by the master's notifyAll().
            m_watchdogSync.wait();
          }
          catch (InterruptedException e) {
            log.info("Watchdog slave will terminate");
            return;
          }

          // A wakeup while the flag is already true, such as a spurious one, starts no check.
          runCheck = !m_watchdogSync.isAllAlive();
        }
        
        if (runCheck) {
          runCheckLoop();
        }
      }
      
      log.info("Watchdog slave will terminate");
    }

    private void runCheckLoop()
    {
      Iterator itMonitorableEntries = null;
      
      // Only the reference is read under the lock. The list it points to is never mutated
      // afterwards.
      synchronized (ProcessSystemManager.this) {
        itMonitorableEntries =
            m_monitorableEntries.iterator();
      }
      
      while (itMonitorableEntries.hasNext()) {
        MonitorableEntry monEntry =
            (MonitorableEntry)itMonitorableEntries.next();
        
        // The action is recorded before isAlive() is called, so the master still knows what to run
        // if the call never returns.
        synchronized(m_watchdogSync) {
          m_watchdogSync.setAction(monEntry.getAction());
        }

        if (log.isDebugEnabled()) {
          log.debug(
              "Calling Monitorable " + monEntry.getMonitorable());
        }
        // isAlive() runs outside m_watchdogSync. A blocked Monitorable therefore cannot stop the
        // master's timed wait from reacquiring the monitor and returning.
        if (!monEntry.getMonitorable().isAlive() || isInterrupted()) {
          synchronized(m_watchdogSync) {
            log.info(
                "Monitorable " + monEntry.getMonitorable() +
                " detected an error allAlive=" + m_watchdogSync.isAllAlive());
            // allAlive stays false. notifyAll() wakes the master early, so the action starts
            // without waiting out the timeout.
            m_watchdogSync.notifyAll();
          }
          return;
        }
      }
      
      synchronized(m_watchdogSync) {
        if (log.isDebugEnabled()) {
          log.debug("Set allAlive state to true"); 
        }
        // With no registered entries, the check succeeds immediately.
        m_watchdogSync.setAllAlive(true);
        m_watchdogSync.setAction(null);
        log.debug("Watchdog slave alive() check finished successfully");
        m_watchdogSync.notifyAll();
      }
    }
  }
  /* end monitor thread classes */
  
  /* begin helper inner classes */
  private static class WatchdogSync
  {
    /**
     * volatile because the master and slave threads share these fields.
     */
    private volatile boolean m_allAlive = true;
    private volatile Runnable m_action = null;
    
    private Runnable getAction()
    {
      return m_action;
    }
    
    private boolean isAllAlive()
    {
      return m_allAlive;
    }

    private void setAction(Runnable action)
    {
      m_action = action;
    }

    private void setAllAlive(boolean allAlive)
    {
      m_allAlive = allAlive;
    }
  }
  
  /**
   * Pairs a monitorable with its failure action. Equality is by identity of the monitorable alone.
   */
  private static class MonitorableEntry
  {
    private Runnable m_action;
    private Monitorable m_monitorable;
    
    private MonitorableEntry(Monitorable monitorable, Runnable action)
    {
      m_monitorable = monitorable;
      m_action = action;
    }
    
    private MonitorableEntry(Monitorable monitorable)
    {
      this(monitorable, null);
    }
    
    public Runnable getAction()
    {
      return m_action;
    }
    
    public Monitorable getMonitorable()
    {
      return m_monitorable;
    }
    
    public int hashCode()
    {
      // Every entry has the same hash, which stays consistent with equals. In a hashed collection,
      // all entries would share one bucket.
      return 1;
    }
    
    public boolean equals(Object objOther)
    {
      if (!(objOther instanceof MonitorableEntry)) {
        return false;
      }

      // reference equality of the monitored objects
      return m_monitorable == (
          (MonitorableEntry)objOther).m_monitorable;
    }
  }
  /* end helper inner classes */
}

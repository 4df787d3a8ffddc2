package com.siemens.lanbeto.concert.framework.toca.launch;

import java.util.ArrayList;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Class for starting all processes with automatic handling of output/error of the processes.
 *
 */
public class ProcessLauncher
{
  private static final Logger LOG =
    LoggerFactory.getLogger(ProcessLauncher.class.getName());


  // ==== Data Members ===========================
  private ArrayList<TracedProcess> processes = new ArrayList<TracedProcess>();
  /**
   * Created lazily by getInstance.
   */
  private static ProcessLauncher instance = null;


  // ==== Methods ================================

  /**
   * starts a new process. All Traces of process are routed to the common trace environment.
   *
   * @see Runtime.exec()
   * @param cmdarray the array containing the program and its arguments
   * @param add true, to add process object to internal list, so that it gets terminated on exit
   * @return true if process was started, false otherwise
   */
  public boolean start(String[] cmdarray, boolean add)
  {
    LOG.debug("start add=" + add);

    // Every process started here traces under the name "EXE".
    TracedProcess process = new TracedProcess("EXE");

    if (process.start(cmdarray)) {
      if (add) {
        // Only added processes are checked by isAnyProcessRunning and destroyRunningProcesses. The
        // list never shrinks.
        processes.add(process);
      }

      return true;
    } else {
      return false;
    }
  }


  /**
   * Synchronized so concurrent first calls create a single instance.
   */
  public static synchronized ProcessLauncher getInstance()
  {
    if (instance == null) {
      instance = new ProcessLauncher();
    }

    return instance;
  }


  /**
   * checks if any started process is running.
   *
   * @return true if a process is running
   */
  public boolean isAnyProcessRunning()
  {
    for (TracedProcess process : processes) {
      if (process.isRunning()) {
        return true;
      }
    }

    return false;
  }


  /**
   * destroys all running processes.
   */
  public void destroyRunningProcesses()
  {
    LOG.debug("start");

    for (TracedProcess process : processes) {
      if (process.isRunning()) {
        // Processes that have already ended are skipped.
        process.destroy();
      }
    }
  }

}

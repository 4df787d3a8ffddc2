package com.siemens.lanbeto.concert.framework.toca.launch;

import java.io.File;
import java.util.Arrays;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Class for starting processes with automatic logging of the output of the processes.
 *
 */
public class TracedProcess
{
  private static final Logger LOG =
    LoggerFactory.getLogger(TracedProcess.class.getName());

  // ==== Data Members ===========================
  /** name of process for trace purposes */
  private String name = null;

  /** handle for process */
  private Process process = null;

  /** handle for related thread */
  private TraceThread traceThread = null;


  /**
   * constructor.
   *
   * @param name name to be used as reference, handle, id.
   */
  public TracedProcess(String name)
  {
    this.name = name;
  }


  /**
   * starts a new process. All Traces of process are routed to the common trace environment.
   *
   * @param cmdarray the array containing the program and its arguments
   * @return true if process was started, false otherwise
   * @see Runtime.exec()
   */
  public boolean start(String[] cmdarray)
  {
    LOG.debug("start " + Arrays.toString(cmdarray));

    try {
      // If exec fails, e.g. the program is not found, process is reset to null so isRunning
      // reports false.
      process = Runtime.getRuntime().exec(cmdarray);
      // Stdout and stderr must be drained, or the child can block once a pipe buffer fills.
      traceThread =
        new TraceThread(name, process, process.getInputStream(), process.getErrorStream());
      traceThread.start();
      return true;
    } catch (Exception ex) {
      process = null;
      LOG.error("start exception " + Arrays.toString(cmdarray), ex);

      return false;
    }
  }


  /**
   * starts a new process. All Traces of process are routed to the common trace environment.
   *
   * @param command the command string
   * @param dir the working directory of the subprocess, or null if the subprocess to be created should inherit the current working directory.
   * @return true if process was started, false otherwise
   * @see Runtime.exec()
   */
  public boolean start(String command, File dir)
  {
    LOG.debug("start " + command + " dir=" + dir);

    try {
      // exec splits the command at whitespace with no shell. A null environment inherits the
      // current one.
      process = Runtime.getRuntime().exec(command, null, dir);
      traceThread =
        new TraceThread(name, process, process.getInputStream(), process.getErrorStream());
      traceThread.start();
      return true;
    } catch (Exception ex) {
      process = null;
      LOG.error("start exception", ex);

      return false;
    }
  }


  /**
   * checks if a started process is running.
   *
   * @return true if a process is running
   */
  public boolean isRunning()
  {
    // not started, cannot run
    if (process == null) {
      // A process never started, or one whose start failed, reports not running.
      return false;
    }

    // started: calculate running
    try {
      process.exitValue();
      return false;
    } catch (IllegalThreadStateException ex) {
      return true;
    }
  }


  /**
   * destroys a running processes.
   */
  public void destroy()
  {
    LOG.debug("destroy");

    // An already-ended process is left alone. Its trace thread finishes by itself once isRunning
    // turns false.
    if (isRunning()) {
      try {
        process.destroy();
        // The process is killed first so the trace thread has nothing more to wait for.
        traceThread.shutdown();
      } catch (Exception ex) {
        LOG.debug("destroy exception", ex);
      }
    }
  }


  /**
   * closes a running processes without destroying it.
   */
  public void close()
  {
    LOG.debug("close");

    if (isRunning()) {
      try {
        // Only the trace thread stops. The process keeps running, but its output is no longer
        // read.
        traceThread.shutdown();
      } catch (Exception ex) {
        LOG.debug("close exception", ex);
      }
    }
  }


  /**
   * waits for the finishing of the subprocess.<br>
   * Logs an error in case of a timeout
   * 
   * @param timeout time in milliseconds to wait for the process to end
   */
  public void waitFor(long timeout)
  {
    // Polls every 10 ms, e.g. a timeout of 500 gives about 50 checks. A timeout of 0 or less logs
    // the error without checking.
    long start = System.currentTimeMillis();
    long duration;

    // loop as long as process is running
    while (System.currentTimeMillis() - start < timeout) {
      if (!isRunning()) {
        return;
      }

      sleep(10);
    }

    // timeout ??
    duration = System.currentTimeMillis() - start;
    LOG.error("waitFor timeout for " + name + " after " + duration + "ms");
  }


  /**
   * sleep millis milliseconds.
   *
   * @param millis time to sleep in milliseconds
   */
  private void sleep(long millis)
  {
    try {
      Thread.sleep(millis);
    } catch (InterruptedException ex) {
      // The interrupt is swallowed, so waitFor keeps polling until the timeout.
      LOG.debug("sleep exception", ex);
    }
  }


  /**
   * implementation of Object.toString().
   *
   * @return name
   */
  @Override
  public String toString()
  {
    return name;
  }
}

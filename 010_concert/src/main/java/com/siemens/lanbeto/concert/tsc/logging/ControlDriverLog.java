package com.siemens.lanbeto.concert.tsc.logging;

import java.util.concurrent.atomic.AtomicInteger;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * ControlDriverLog is the class which performs the logging stuff.
 */
public class ControlDriverLog
{
  /** The logger instance for this class. */
  private static final Logger LOG = LoggerFactory.getLogger(ControlDriverLog.class.getName());

  /** The unique id (one for every call). */
  private AtomicInteger nextId = new AtomicInteger(0);

  /**
   * Constructor.
   */
  public ControlDriverLog()
  {
    // nothing to do here
  }

  /**
   * Start the measurement for a request.
   * 
   * @param subsystemId the subsystemId of the request
   * @param operationId the operationId of the request
   * @param sequenceId the sequenceId of the request
   * @param actionId the actionId of the request
   * @return a sequential number (can be used for matching with stop call).
   */
  public int start(String subsystemId, String operationId, String sequenceId, String actionId)
  {
    // The first id is 1. The counter is atomic, so concurrent start calls never share an id. After
    // Integer.MAX_VALUE it wraps to negative values.
    int id = nextId.incrementAndGet();

    if (LOG.isDebugEnabled())
    {
      // Line format is semicolon-separated for later matching with stop, e.g.
      // "start;7;S1;O2;Q3;A4".
      LOG.debug("start;" + id + ";" + subsystemId + ";" + operationId + ";"
          + sequenceId + ";" + actionId);
    }

    return id;
  }

  /**
   * Stops the measurement for a request.
   * 
   * @param id the number returned by the start() call
   * @param subsystemId the subsystemId of the request
   * @param operationId the operationId of the request
   * @param sequenceId the sequenceId of the request
   * @param actionId the actionId of the request
   * @param executionTime the execution time of the routine
   */
  public void stop(int id, String subsystemId, String operationId, String sequenceId, String actionId, long executionTime)
  {
    // The id is not checked against earlier start calls; it is only written out, e.g.
    // "stop;7;S1;O2;Q3;A4;120".
    if (LOG.isDebugEnabled())
    {
      LOG.debug("stop;" + id + ";" + subsystemId + ";" + operationId + ";"
          + sequenceId + ";" + actionId + ";" + executionTime);
    }
  }
}

package com.siemens.lanbeto.concert.framework.toca.launch;

/**
 * Interface for Tasks, which need a TocaID. If the interface is implemented by the task, Launch adds the TocaId to the command line.
 *
 */
public interface TocaIdIF
{
  // marker interface
}

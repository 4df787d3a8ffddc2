package com.siemens.lanbeto.concert.tsc.control;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * class used to let the JVM exit.
 */

public final class ExitClass {
  private static final Logger LOG = LoggerFactory.getLogger(ExitClass.class.getName());

  /**
   * Constructor.
   */
  private ExitClass() {
  }
  
  /**
   * Exit the calling JVM by calling System.exit.
   */
  public static void main(String[] args) {
    LOG.info("main, JVM terminated from {}", ExitClass.class.getName());
    // Always exits with status 0. Meant to be run as its own main class.
    System.exit(0);
  }
}

/*
 * Each instance obtains the SLF4J logger for the ServiceMsg category, the same category ServiceLog
 * writes to.
 */
package com.siemens.lanbeto.concert.framework.logging;

import org.eclipse.jetty.util.log.Log;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ServiceabilityLogger {
  private Logger LOG;
  private static String fqcn=Log.class.getName();
  private static String id = "ServiceMsg";

  
  public ServiceabilityLogger() {  
    LOG = LoggerFactory.getLogger(ServiceabilityLogger.id);
  }
}

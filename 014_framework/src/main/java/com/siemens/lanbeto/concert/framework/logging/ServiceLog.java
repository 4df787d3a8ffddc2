/*
 * Static facade that writes every message to both the ServiceMsg and AppStarterMsg loggers, with
 * fatal mapped to error. The overloads taking a logId, or a message number and module, log only
 * the first message for each key for the lifetime of the class, since keys go into a shared set
 * that is never cleared. String ids and numbered keys share that set and carry no level, so
 * error(42, "GIS", ...) is suppressed after info(42, "GIS", ...).
 */
package com.siemens.lanbeto.concert.framework.logging;

import java.util.HashSet;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ServiceLog {
  private static final Logger LOG = LoggerFactory.getLogger("ServiceMsg");
  private static final Logger appLog = LoggerFactory.getLogger("AppStarterMsg");

  private static final String fqcn=ServiceLog.class.getName();

  private static HashSet<String> filter=new HashSet<String>();

  
  public static void info(String message) {
    LOG.info(message);
    appLog.info(message);
  }

  public static boolean isInfoEnabled() {
    return LOG.isInfoEnabled() || appLog.isInfoEnabled();
  }
  
  public static void warn(String message) {
    LOG.warn(message);
    appLog.warn(message);
  }
  
  public static void error(String message) {
    LOG.error(message);
    appLog.error(message);
  }
  
  public static void fatal(String message) {
    LOG.error(message);
    appLog.error(message);
  }
  
  public static void info(String logId, String message) {
    // Check and add happen under one lock, so two threads with the same id log it only once; the
    // message itself is written outside the lock.
    synchronized (filter) {
      if (filter.contains(logId)) {
        return;
      }
      filter.add(logId);
    }
    info(message);
  }
  
  public static void warn(String logId, String message) {
    synchronized (filter) {
      if (filter.contains(logId)) {
        return;
      } 
      filter.add(logId);
    }
    warn(message);
  }
  
  public static void error(String logId, String message) {
    synchronized (filter) {
      if (filter.contains(logId)) {
        return;
      }
      filter.add(logId);
    }
    error(message);
  }

  public static void fatal(String logId, String message) {
    synchronized (filter) {
      if (filter.contains(logId)) {
        return;
      }
      filter.add(logId);
    }
    fatal(message);
  }

  public static boolean isEntryLogged(String logId) {
    synchronized (filter) {
      return filter.contains(logId);
    }
  }
  
  public static void info(int messageNr, String module, String message) {
    String key = createKey(messageNr, module);
    synchronized(filter) {
      if (filter.contains(key)) {
        return;
      }
      
      filter.add(key);
    }
    
    // The level letter is added only to the text. With messageNr 42 and module GIS, the line reads
    // I-0042-GIS followed by the message.
    info("I-"+key+" "+message);
  }
  
  public static void error(int messageNr, String module, String message) {
    String key = createKey(messageNr, module);
    synchronized(filter) {
      if (filter.contains(key)) {
        return;
      }
      
      filter.add(key);
    }
    
    error("E-"+key+" "+message);
  }
  
  public static void fatal(int messageNr, String module, String message) {
    String key = createKey(messageNr, module);
    synchronized(filter) {
      if (filter.contains(key)) {
        return;
      }
      
      filter.add(key);
    }
    
    fatal("F-"+key+" "+message);
  }
  
  public static boolean isEntryLogged(int messageNr, String module) {
    String key = createKey(messageNr, module);
    synchronized(filter) {
      return filter.contains(key);
    }
  }
  
  /**
   * Left-pads the number with zeros to four digits, so 42 gives 0042 and 12345 stays 12345, then
   * appends a dash and the module.
   */
  private static String createKey(int messageNr, String module) {
    String nrStr=Integer.toString(messageNr);
    String prefix=nrStr.length()<4?("0000".substring(nrStr.length())):"";
    
    return prefix+nrStr+'-'+module;
  }
  
}

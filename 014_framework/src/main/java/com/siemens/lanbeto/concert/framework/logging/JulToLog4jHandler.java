/*
 * java.util.logging handler that forwards each record to the SLF4J logger of the same name,
 * mapping its level to an SLF4J level. The threshold comes from the LogManager property named
 * after this class plus .level, and defaults to INFO.
 */
package com.siemens.lanbeto.concert.framework.logging;

import java.util.logging.Formatter;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogManager;
import java.util.logging.LogRecord;
import java.util.logging.Logger;
import java.util.logging.SimpleFormatter;

import org.slf4j.LoggerFactory;

public class JulToLog4jHandler extends Handler {
  private static String fqcn = Logger.class.getName();
  private Formatter fmt;
    
  public JulToLog4jHandler() {
    LogManager manager = LogManager.getLogManager();
    String cname = getClass().getName();
    
    String levelText=manager.getProperty(cname + ".level");
    Level logLevel=null;
    if (levelText!=null) {
      // Level.parse throws IllegalArgumentException on unrecognized text, which makes construction
      // fail.
      logLevel=Level.parse(levelText);
    }
    if (logLevel==null) {
      logLevel=Level.INFO;
    }
    setLevel(logLevel);
    
    fmt = new SimpleFormatter();
  }
  
  @Override
  public void close() throws SecurityException {   
  }

  @Override
  public void flush() {    
  }

  @Override
  public void publish(LogRecord record) {
    if (!isLoggable(record)) {
      return;
    }
    
    String loggerName = record.getLoggerName();
    org.slf4j.Logger slf4j = LoggerFactory.getLogger(loggerName);

    
    // formatMessage only fills in the record's parameters; no timestamp or source is added,
    // leaving that to the SLF4J layout.
    String msg = fmt.formatMessage(record);
    Throwable ex = record.getThrown();
    
    Level logLevel=record.getLevel();
    if (logLevel.equals(Level.INFO) || logLevel.equals(Level.CONFIG)) {
      slf4j.info(msg,ex);
    } else if (logLevel.equals(Level.WARNING)) {
      slf4j.warn(msg, ex);
    } else if (logLevel.equals(Level.SEVERE)) {
      slf4j.error(msg, ex);
    } else if (logLevel.equals(Level.FINEST) || logLevel.equals(Level.FINER) || logLevel.equals(Level.FINE)) {
      slf4j.debug(msg, ex);
    } 
  }
}

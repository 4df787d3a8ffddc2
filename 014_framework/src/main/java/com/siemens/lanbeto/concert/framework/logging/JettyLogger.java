/*
 * Adapts Jetty's logger interface onto SLF4J: each instance writes to the category
 * org.eclipse.jetty.logger followed by its name, and registers itself in a static name map.
 * getLogger returns the registered instance for a name, or builds a new one that registers itself.
 * Debug and info calls check the SLF4J level first, so placeholder formatting is skipped when that
 * level is disabled.
 */
package com.siemens.lanbeto.concert.framework.logging;

import java.util.HashMap;

import org.eclipse.jetty.util.log.Log;
import org.eclipse.jetty.util.log.Logger;
import org.slf4j.LoggerFactory;

public class JettyLogger implements Logger {
  private static String fqcn=Log.class.getName();
  private static HashMap<String, JettyLogger> name2log=new HashMap<String, JettyLogger>();

  
  private org.slf4j.Logger LOG;
  private String id;
  private boolean ignored;
  
  public JettyLogger() { 
    this(null);
  }
      
  public JettyLogger(String name) {  
    id=name!=null?name:"default";
    LOG = LoggerFactory.getLogger("org.eclipse.jetty.logger."+id);
    // Exceptions passed to ignore are logged as warnings only when this system property was true
    // when the instance was constructed.
    ignored=Boolean.parseBoolean(System.getProperty("org.eclipse.jetty.util.log.IGNORED","false"));
    name2log.put(id, this);
  }
    
  @Override
  public void debug(String msg, Throwable th) {
    if (LOG.isDebugEnabled()) {
      LOG.debug(msg,th);
    }
  }

  @Override
  public void debug(String msg, long val) {
    if (LOG.isDebugEnabled()) {
      LOG.debug(msg);
    }
  }

  @Override
  public Logger getLogger(String name) {
    // A null name maps to default, as in the constructor, so repeated lookups of the same name
    // reuse one instance.
    JettyLogger log=name2log.get(name!=null?name:"default");
    if (log!=null) return log;
    return new JettyLogger(name);
  }

  @Override
  public String getName() {
    return id;
  }

  @Override
  public boolean isDebugEnabled() {
    return LOG.isDebugEnabled();
  }

  /**
   * No-op: the debug level comes from the SLF4J configuration alone.
   */
  @Override
  public void setDebugEnabled(boolean enabled) {
  }

  @Override
  public void warn(String msg, Throwable th) {
    LOG.warn(msg,th);
  }

  @Override
  public void debug(Throwable th) {
    if (LOG.isDebugEnabled()) {
      LOG.debug("",th);
    }
  }

  @Override
  public void debug(String msg, Object... args) {
    if (LOG.isDebugEnabled()) {
      LOG.debug(format(msg,args));
    }
  }

  @Override
  public void ignore(Throwable impl) {
    if (ignored) {
      warn("IGNORED", impl);
    }
  }

  @Override
  public void info(Throwable th) {
    if (LOG.isInfoEnabled()) {
      LOG.info("",th);
    }
  }

  @Override
  public void info(String msg, Object... args) {
    if (LOG.isInfoEnabled()) {
      LOG.info(format(msg,args));
    }
  }

  @Override
  public void info(String msg, Throwable th) {
    if (LOG.isInfoEnabled()) {
      LOG.info(msg,th);
    }
  }

  @Override
  public void warn(Throwable th) {
    LOG.warn("",th);
  }

  @Override
  public void warn(String msg, Object... args) {
    LOG.warn(format(msg,args));
  }

  
  /**
   * Replaces each {} in order with the next argument. Surplus arguments are appended after a
   * space, and unused placeholders stay literal. For example, format("a {} b", 1, 2) gives "a 1 b
   * 2", and format("{} {}", 7) gives "7 {}".
   */
  private String format(String msg, Object... args) {
    if (msg==null) msg="null";
    
    String braces="{}";
    
    
    StringBuilder builder = new StringBuilder();
    int start=0;
    for(Object arg : args)
    {
        int bracesIndex=msg.indexOf(braces,start);
        if (bracesIndex<0)
        {
            builder.append(msg.substring(start));
            builder.append(" ");
            builder.append(arg);
            start=msg.length();
        }
        else
        {
            builder.append(msg.substring(start,bracesIndex));
            builder.append(String.valueOf(arg));
            start=bracesIndex+braces.length();
        }
    }
    builder.append(msg.substring(start));
    
    return builder.toString();
  }
  
}

/*
 * Log4j2 appender plugin that renders each event with its layout and hands the text and the event
 * to every callback added through addCallback. The callback list is static, so every appender
 * instance created from configuration feeds the same callbacks. Callbacks can be added before or
 * after the appender exists.
 */
package com.siemens.lanbeto.concert.framework.logging;

import java.util.ArrayList;

import org.apache.logging.log4j.core.Filter;
import org.apache.logging.log4j.core.Layout;
import org.apache.logging.log4j.core.LogEvent;
import org.apache.logging.log4j.core.appender.AbstractAppender;
import org.apache.logging.log4j.core.config.Property;
import org.apache.logging.log4j.core.config.plugins.Plugin;
import org.apache.logging.log4j.core.config.plugins.PluginAttribute;
import org.apache.logging.log4j.core.config.plugins.PluginElement;
import org.apache.logging.log4j.core.config.plugins.PluginFactory;
import org.apache.logging.log4j.core.layout.PatternLayout;

@Plugin(name="CallbackAppender"
,category="Core"
,elementType="appender"
,printObject=true)
public class CallbackAppender extends AbstractAppender {
  private static final long serialVersionUID=1L;
  
  public interface Callback {
    public void callback(String logmessage, LogEvent event);
  }
  
  private static volatile ArrayList<Callback> callbackList = new ArrayList<Callback>();
    
  protected CallbackAppender(String name, Layout<?> layout, Filter filter, boolean ignoreExceptions) {
    super(name,filter,layout,ignoreExceptions, Property.EMPTY_ARRAY);
  }
  
  @PluginFactory
  public static CallbackAppender createAppender(@PluginAttribute("name") String name, @PluginAttribute("ignoreExceptions") boolean ignoreExceptions, @PluginElement("Layout") Layout<?> layout, @PluginElement("Filters") Filter filter) {
    Layout<?> lLayout=layout;
    // Without a name the factory logs through the status logger and returns null, so no appender
    // is created. A missing layout falls back to the default pattern layout.
    if (name==null) {
      LOGGER.error("No name provided for CallbackAppender");
      return null;
    }
    if (lLayout==null) {
      lLayout=PatternLayout.createDefaultLayout();
    }
    return new CallbackAppender(name, lLayout, filter, ignoreExceptions);
  }
  
  public static void addCallback(Callback callback) {
    callbackList.add(callback);
  }

  
  public void append(LogEvent event) {  
    String message=new String(getLayout().toByteArray(event));
    try {
      for (Callback callback : callbackList) {
        try {
          callback.callback(message, event);
        } catch (Throwable t) {
          System.out.println("exception calling Callback: "+t.getMessage());
        }
      }
    } catch (IllegalStateException stateException) {
      // ignore
    }
  }
}

package com.siemens.lanbeto.csc.gen.appstarter;

import com.siemens.lanbeto.csc.gen.jmx.DisplayName;

/**
 * Standard MBean interface. Getter methods are exposed as read-only attributes and the other
 * methods as operations. The DisplayName texts label them for the JMX client.
 */
public interface JMXInfoMBean {
    /** jmx object name with which this MBean is published */
    public static final String OBJECT_NAME = "CACS:name=AppStarter";

    /** CACS RootJob contains VM name and start count */
    @DisplayName("CACS RootJob contains VM name and start count")
    public String getRootJob();

    /** current appstarter step */
    @DisplayName("current appstarter step")
    public String getCurrentStep();

    /** start or running since time */
    @DisplayName("start or running since time")
    public String getState();

    /** the time when appstarter started */
    @DisplayName("the time when appstarter started")
    public String getStartTime();
    
    /** the current time */
    @DisplayName("the current time")
    public String getCurrentTime();

    /** the component currently starting or all started ok :-) */
    @DisplayName("the component currently starting or all started ok :-)")
    public String getCurrentComponent();

    /** the current component detail, set optionally by the component itself */
    @DisplayName("the current component detail, set optionally by the component itself")
    public String getCurrentDetail();

    /** list all appstarter components with their versions and start durations */
    @DisplayName("02: list all appstarter components with their versions and start durations")
    public String listStatistic();

    /** Display clearcase version and branch of all files contained in given jar (usually called from above listStatistic) */
    @DisplayName("03: Display clearcase version and branch of all files contained in given jar (usually called from above listStatistic)")
    public String showVersionsTxt(
            @DisplayName("full pathname of jar file")
            String jarPathName);
    
    /** show log4j Loggers */
    @DisplayName("04: show log4j Loggers")
    public String showLog4jLoggers ();
    
    /** set log4j Level */
    @DisplayName("05: set log4j Level (usually called from above showLog4jLoggers()")
    public String setLog4jLevel(
            @DisplayName("logger name")
            String loggerName,
            @DisplayName("level or emtpty for reset to parent")
            String level);
    
    /** Display log4j file with highlighted errors */
    @DisplayName("01: Display log4j file with highlighted errors")
    public String listLog(
            @DisplayName("filter regex or empty")
            String filter,
            @DisplayName("index of log4j file or empty")
            String index);
    
    /**
     * Exposed as a JMX operation, so any client connected to the MBean server can invoke it.
     */
    public void shutdown();

}

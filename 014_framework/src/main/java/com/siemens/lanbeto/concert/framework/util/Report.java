/*
 * Prepares one-time logging setup. A static flag makes every call after the first return at once.
 * The method resolves the configuration file under cfg/log4j below the application root. Problems
 * are reported on standard error rather than thrown, except for Errors, which are rethrown after
 * printing.
 */
package com.siemens.lanbeto.concert.framework.util;

import java.io.File;

/**
 * Wrapper for Log4j initialization.
 * 
 */
public final class Report {
    private static boolean initialized = false;
    
    private Report() { }

    /**
     * Initialize log4j supports with default configuration
     * file "ConcertGui.properties"
     */
    public static void initialize() {
        initialize("ConcertGui.properties");
    }
    
    /**
    * Initialize log4j support
    * @param cfgFilename Name of Config file related to the 'cfg/log4j' folder below 'rootpath'
    */
    public static void initialize(final String cfgFilename) {
        if (initialized) {
            return;
        }
        // Set before any work, so a failed first attempt, such as a missing root directory, is
        // never retried.
        initialized = true;
        try {
            File rootpath = Application.getRootDir(Application.Root.APP);
            if (rootpath == null) {
                System.err.println("Report.initialize: system property application rootpath is not defined");
                return;
            }
            File cfgPath = new File(rootpath, "cfg");
            File log4Path = new File(cfgPath, "log4j");
            File log4File = new File(log4Path, cfgFilename);
            
        } catch (Exception e) {
            e.printStackTrace();
            System.err.println("Report.initialize: unknown exception");
        } catch (Error e) {
            e.printStackTrace();
            System.err.println("Report.initialize: unknown error");
            // Errors are rethrown after printing, while ordinary exceptions are swallowed.
            throw e;
        }
    }
}

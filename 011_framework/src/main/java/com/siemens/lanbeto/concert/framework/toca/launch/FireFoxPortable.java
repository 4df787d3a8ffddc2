package com.siemens.lanbeto.concert.framework.toca.launch;

import com.siemens.lanbeto.concert.framework.toca.TocaAccess;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Die Klasse FireFoxPortable öffnet mit dem Windows Browser (Standard: FireFoxPortable)
 * einen Link.
 *
 */
public final class FireFoxPortable {

    private static final Logger LOG = LoggerFactory.getLogger(FireFoxPortable.class.getName());

    /** System property für Web Browser Pfad-Name */
    public static final String SYS_WEB_BROWSER = "WebBrowser";

    private FireFoxPortable() {
        // instance forbidden
    }

    /**
     * Öffne einen Link über den Windows Web Browser
     *
     * @param args
     *            Parameter
     */
    public static void main(String[] args) {
        LOG.debug("main " + Arrays.toString(args));

        // Without any argument there is no link to open, so only an error is logged.
        if (args == null || args.length == 0) {
            LOG.error("main missing args");
            return;
        }

        // Für location %xx%-Platzhaltersymbole ersetzen
        TocaAccess.getInstance().replacePercentVariables(args);

        try {
            String programPath = null;

            // Use system property webBrowser
            if (System.getProperty(SYS_WEB_BROWSER) != null) {
                // The WebBrowser system property takes precedence over the default FirefoxPortable
                // path.
                programPath = System.getProperty(SYS_WEB_BROWSER);
            }

            // Ist noch kein Prozess-Name gefunden, dann aus Standard FireFoxPortable-Pfad bilden
            String appRootpath = System.getProperty("application.rootpath");
            // The path under application.rootpath is used only when the property is absent, e.g.
            // {rootpath}/internal_releases/extern/FirefoxPortable/FirefoxPortable.exe.
            if (programPath == null && appRootpath != null) {
                // FirefoxPortable
                programPath = appRootpath + File.separator + "internal_releases" + File.separator + "extern"
                    + File.separator + "FirefoxPortable" + File.separator + "FirefoxPortable.exe";
            }

            // Argumente für Exec-Kommando
            ArrayList<String> arglist = new ArrayList<String>(Arrays.asList(args));
            // The program path goes first so that the given arguments follow it as its parameters.
            arglist.add(0, programPath);
            String[] cmdarray = arglist.toArray(new String[arglist.size()]);

            ProcessLauncher.getInstance().start(cmdarray, true);
        } catch (Exception ex) {
            // Any failure while building or starting the command is logged here and not rethrown.
            LOG.error("main exception, args=" + Arrays.toString(args), ex);
        }
    }

}

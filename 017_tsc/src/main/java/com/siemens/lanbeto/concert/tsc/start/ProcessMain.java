/*
 * Runs as a standalone program that reports progress to stdout as single lines of the form
 * 'Type;message', the same form ProcessLauncher parses. main fills in application.rootpath when
 * unset, installs a handler that reports and exits on any uncaught exception, parses the arguments
 * and, if valid, hands over to the Swing event thread. There invoke runs the job through an
 * InternalClient, reports Success, and a repeating 100 ms timer exits the JVM once no client
 * dialog is open.
 */
package com.siemens.lanbeto.concert.tsc.start;

import com.siemens.lanbeto.concert.framework.tsc.Params;
import com.siemens.lanbeto.concert.tsc.control.Client;
import com.siemens.lanbeto.concert.tsc.control.ClientDialogManager;
import com.siemens.lanbeto.concert.tsc.control.CommunicationException;
import com.siemens.lanbeto.concert.tsc.control.InternalClient;
import com.siemens.lanbeto.concert.tsc.gui.impl.SwingViewImpl;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Locale;
import java.util.Set;
import java.util.TreeSet;

import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.swing.UIManager;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Main entry point for TSCclient. Gets called from executable.
 */
public final class ProcessMain {

    private static final Logger LOG = LoggerFactory.getLogger(ProcessMain.class.getName());

    /**
     * Approximate run time, counted as ticks times INTERVAL_MS rather than measured, used only in
     * the exit log.
     */
    private long runtimeMillis = 0;

    private static final int INTERVAL_MS = 100;

    private static final String TYPE_INFO = "Info";
    private static final String TYPE_ERROR = "Error";    
    private static final String TYPE_SUCCESS = "Success";
    
    private ProcessMain() {
    }

    /**
     * A CommunicationException adds its message and details, each after a space; any other
     * throwable adds its message with no separator. '\n' characters are removed so the report
     * stays one line, e.g. 'Error', 'invoke exception', message 'M', details 'D' prints
     * 'Error;invoke exception M D'.
     */
    private static void report(String type, String msg, Throwable ex) {
        if (ex instanceof CommunicationException) {
            CommunicationException ce = (CommunicationException)ex;
            msg += " " + ce.getMessage();
            if (ce.getDetails() != null) {
                msg += " " + ce.getDetails();
            }
        } else if (ex != null) {
            msg += ex.getMessage();
        }
        System.out.println(type + ";" + msg.replace("\n", ""));
    }
    
    private static void report(String type, String reason) {
        report(type, reason, null);
    }
    
    public static void main(final String[] args) {
        try {
            // report start of process
            report(TYPE_INFO, "Started", null);
            
            String applicationRootpath = System.getProperty("application.rootpath");
            if (applicationRootpath == null) {
                applicationRootpath = System.getProperty("user.dir");
                // n:\vtm\internal_releases\concert -> n:\vtm (internal_releases)
                int pos = applicationRootpath.indexOf("internal_releases");
                // The path is cut before the separator preceding 'internal_releases', e.g.
                // '/opt/app/internal_releases/concert' becomes '/opt/app'.
                if (pos != -1) {
                    applicationRootpath = applicationRootpath.substring(0, pos-1);
                    report(TYPE_INFO, "application.rootpath=" + applicationRootpath);
                } else {
                    pos = applicationRootpath.indexOf("InternalRelease");
                    if (pos != -1) {
                        applicationRootpath = "n:/vtm";
                        report(TYPE_INFO, "application.rootpath=" + applicationRootpath);
                    } else {
                        // maybe used in integration
                        report(TYPE_INFO, "application.rootpath=" + applicationRootpath);
                    }
                }
                // Stored as a system property so later code reading application.rootpath sees the
                // derived value.
                System.setProperty("application.rootpath", applicationRootpath);
            }
        
            // log any uncaught exception
            Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
                // An exception escaping any thread without its own handler prints an Error line
                // and ends the JVM with status -1.
                @Override
                public void uncaughtException(Thread t, Throwable ex) {
                    LOG.error("UncaughtException", ex);
                    report(TYPE_ERROR, "uncaught exception", ex);
                    System.exit(-1);
                }
            });
            LOG.info("started, java version=" + System.getProperty("java.version")
                    + " language=" + Locale.getDefault().getLanguage()
                            + " country=" + Locale.getDefault().getCountry());
            // dump properties sorted
            Set<Object> keys = new TreeSet<Object>(System.getProperties().keySet());
            for (Object key: keys) {
                LOG.debug(key + "=" + System.getProperties().get(key));
            }
            
            // Set application look and feel to system default
            UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());

            final Params params = new Params();
            Params.log(args);
            // On invalid arguments only an Error line is printed and nothing is scheduled on the
            // event thread.
            if (!params.parseArgs(args, true)) {
                LOG.error("invalid parameters");
                report(TYPE_ERROR, "invalid parameters");
            } else {
                // The job runs on the Swing event thread, so main logs 'main exited' right after
                // scheduling it.
                SwingUtilities.invokeLater(new Runnable() {
                    @Override
                    public void run() {
                        ProcessMain main = new ProcessMain();
                        main.invoke(params);
                    }
                });
            }

        } catch (Throwable ex) {
            LOG.error("main unknown exception", ex);
            report(TYPE_ERROR, "unknown exception", ex);
        }
        LOG.info("main exited");
    }

    private void invoke(Params params) {
        Client.initialize();
        
        try {
            InternalClient client = new InternalClient(SwingViewImpl.getInstance());

            // do client specified job
            client.invoke(null, null, params); // add service or request with parameter
            // Success is reported once client.invoke returns, while the dialogs it opened may
            // still be shown.
            report(TYPE_SUCCESS, "");
            
            // Cyclic check, when number of dialogs get 0 exit.
            Timer timer = new Timer(INTERVAL_MS, new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    onTimer();
                }
            });
            // A Swing timer repeats by default, so onTimer runs every 100 ms until it exits the
            // JVM.
            timer.start();
            
        } catch (CommunicationException ex) {
            LOG.error("invoke exception", ex);
            report(TYPE_ERROR, "invoke exception", ex);
            // The Error line is printed and the JVM exits with status 0; no exit timer is started.
            System.exit(0);
        }
    }

    private void onTimer() {
        runtimeMillis += INTERVAL_MS;

        int numberOfDialogs = ClientDialogManager.getInstance().getNumberOfDialogs();
        LOG.debug("onTimer numberOfDialogs=" + numberOfDialogs);
        if (numberOfDialogs == 0) {
            // Integer division truncates, e.g. 37 ticks give 3700 ms and log 'exit after 3 sec'.
            LOG.info("exit after " + runtimeMillis/1000 + " sec");
            System.exit(0);
        }
    }
    
}

/*
 * Launches an external program from command-line arguments: percent placeholders are replaced,
 * every slash or backslash becomes the platform separator, then either a cmd start command or the
 * argument array itself is executed. Failures are logged and shown in a localized dialog naming
 * the first argument.
 */
package com.siemens.lanbeto.concert.framework.toca.launch;

import com.siemens.lanbeto.concert.framework.nls.NLSAccess;
import com.siemens.lanbeto.concert.framework.toca.TocaAccess;
import com.siemens.lanbeto.concert.framework.util.StringUtil;

import java.io.File;
import java.util.Arrays;

import javax.swing.JOptionPane;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Die Klasse ReportViewer startet ein externes ReportViewer-Fenster im Windows.
 *
 */
public final class ReportViewer {

    private static final Logger LOG = LoggerFactory.getLogger(ReportViewer.class.getName());

    private ReportViewer() {
        // instance forbidden
    }

    /**
     * Starte das Bericht-Windows.
     *
     * @param args
     *            Parameter
     */
    public static void main(String[] args) {

        LOG.debug("main args=" + Arrays.toString(args));

        // Later steps read args[0], so a null or empty array ends here with only a log entry.
        if (args == null || args.length == 0) {
            LOG.error("main missing args");
            return;
        }

        // Für location %xx%-Platzhaltersymbole ersetzen
        TocaAccess.getInstance().replacePercentVariables(args);

        // System-spezifischer Operator (File.separator) für
        // Datei-Komponenten-Trenner (? = Windows \, Linux /)
        for (int i = 0; i < args.length; i++) {
            // Every argument, not only paths, is rewritten; both replacements run so mixed
            // separators end uniform, e.g. "a/b\c" becomes "a\b\c" on Windows.
            args[i] = StringUtil.replace(args[i], "/", File.separator);
            args[i] = StringUtil.replace(args[i], "\\", File.separator);
        }

        try {
            // With "os" in any case only args[1] is used; a missing second argument throws an
            // exception that the catch below reports.
            if (args[0].compareToIgnoreCase("os") == 0) {
                // Use OS Browser
                String cmdLine = "cmd /c start " + args[1];
                LOG.debug("main exec, " + cmdLine);
                Runtime.getRuntime().exec(cmdLine);
            } else {
                // Exec-Kommando absetzen
                LOG.debug("main exec, " + Arrays.toString(args));
                // Here args[0] is the program and the remaining entries are its arguments.
                Runtime.getRuntime().exec(args);
            }
        } catch (Exception ex) {
            String msg = NLSAccess.getNLSAccess().getNlsText("tscclient", "tscclient",
                "tscclient.msg.cantExecCmd",
                new String[] { args[0], ex.getLocalizedMessage() });
            LOG.error("main exception, args=" + Arrays.toString(args), ex);
            JOptionPane.showMessageDialog(null, msg);
        }
    }
}

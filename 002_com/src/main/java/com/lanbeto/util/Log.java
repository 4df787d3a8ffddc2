/*
 * Thin wrapper over a log4j Logger that checks the level first and only then formats the
 * printf-style message, splitting off a trailing Throwable so it is logged as the exception. Bad
 * format strings never throw: the message and the raw arguments are logged instead.
 */
package com.lanbeto.util;

import java.util.IllegalFormatException;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Logger of one class with printf-style messages: the arguments are formatted into the message
 * (String.format) only when the level is on. A Throwable as last argument is logged with its stack
 * trace and is not a format argument.
 */
public final class Log {
    private final Logger logger;

    private Log(Logger logger) {
        this.logger = logger;
    }

    /** the Log of the calling class */
    public static Log log() {
        // The class that called log(), not Log itself, names the logger.
        Class<?> caller = StackWalker.getInstance(StackWalker.Option.RETAIN_CLASS_REFERENCE).getCallerClass();
        return new Log(LogManager.getLogger(caller));
    }

    public boolean debugLevel() {
        return logger.isDebugEnabled();
    }

    public void debug(String msg, Object... args) {
        log(Level.DEBUG, msg, args);
    }

    public void info(String msg, Object... args) {
        log(Level.INFO, msg, args);
    }

    public void warn(String msg, Object... args) {
        log(Level.WARN, msg, args);
    }

    public void error(String msg, Object... args) {
        log(Level.ERROR, msg, args);
    }

    private void log(Level level, String msg, Object[] args) {
        // Returns before any formatting, so disabled levels cost no String.format.
        if (!logger.isEnabled(level))
            return;
        Throwable t = null;
        int n = args.length;
        // Only the last argument is taken as exception: warn("x %d of %d", 3, 5, ex) formats 3 and
        // 5 and logs ex with its trace.
        if (n > 0 && args[n - 1] instanceof Throwable) {
            t = (Throwable) args[n - 1];
            n--;
        }
        String text = msg;
        // With no format arguments the message is logged as written, so a literal % needs no
        // escaping.
        if (n > 0) {
            Object[] fa = new Object[n];
            System.arraycopy(args, 0, fa, 0, n);
            try {
                text = String.format(msg, fa);
            } catch (IllegalFormatException e) {
                // For warn("%d", "a") the text becomes "%d [a]" instead of an exception from the
                // logging call.
                text = msg + " " + java.util.Arrays.toString(fa);
            }
        }
        logger.log(level, text, t);
    }
}

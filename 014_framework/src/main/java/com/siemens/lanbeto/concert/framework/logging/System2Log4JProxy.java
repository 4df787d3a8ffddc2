package com.siemens.lanbeto.concert.framework.logging;

import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Proxy to redirect System.out and System.err to loggers, while still
 * writing to the original streams. Call {@link System2Log4JProxy#init(Logger, Logger)}
 * or {@link System2Log4JProxy#init()} to redirect the output, e.g. in the
 * startup main method of a module.
 * <p>
 * e.g.
 * 
 * <pre>
 * public static void main(final String[] args)
 * {
 * 	...
 * 	// use System2Log4JProxy to redirect System.out/.err
 * 	System2Log4JProxy.init();
 * 	...
 * }
 * </pre>
 * </p>
 */

public class System2Log4JProxy
{

    /*
     * ****************************************************************************
     * ******************************
     * * Inner Types
     * ****************************************************
     * *****************************
     * ***************************************************************
     * ********************************
     */

    private static class Log4JStream extends OutputStream
    {
        private final Logger logger;
        private final boolean infoLevel;
        private final OutputStream outputStream;
        private final StringBuilder sb = new StringBuilder();

        /**
         * Text builds up in sb and is flushed only when all text held so far ends with '\n'. A
         * chunk like "a\nb" stays buffered until a later write ends in '\n', and then goes out as
         * one entry.
         */
        private void doWrite(String str) throws IOException
        {
            this.sb.append(str);

            int lastChar = this.sb.length() - 1;
            if (lastChar >= 0 && this.sb.charAt(lastChar) == '\n')
            {
                this.sb.setLength(lastChar); // erase '\n'
                // For "\r\n" endings both characters are dropped, so "abc\r\n" becomes the entry
                // "abc" with no trailing '\r'.
                if (lastChar > 0 && this.sb.charAt(lastChar - 1) == '\r')
                {
                    this.sb.setLength(lastChar - 1); // erase '\r'
                }
                String buf = this.sb.toString();
                this.sb.setLength(0); // erase buffer
                
                // The original stream always gets a plain '\n', so "\r\n" input reaches the
                // console as '\n'.
                this.outputStream.write(buf.getBytes());
                this.outputStream.write('\n');

                // Entries from the stdout stream go at info level and entries from the stderr
                // stream at error level.
                if (this.infoLevel)
                    logger.info(buf);
                else
                    logger.error(buf);
            }
        }

        public Log4JStream(Logger logger, boolean infoLevel, OutputStream outputStream)
        {
            this.logger = logger;
            this.infoLevel = infoLevel;
            this.outputStream = outputStream;
        }

        @Override
        public void write(byte[] b) throws IOException
        {
            doWrite(new String(b));
        }

        @Override
        public void write(byte[] b, int off, int len) throws IOException
        {
            doWrite(new String(b, off, len));
        }

        @Override
        public void write(int b) throws IOException
        {
            // Each single byte becomes one char of the same numeric value.
            doWrite(String.valueOf((char) b));
        }
    }

    /*
     * ****************************************************************************
     * ******************************
     * * public Methods
     * ***************************************************
     * *****************************
     * **************************************************************
     * ********************************
     */

    /**
     * Creates (redirects) the standard std/err std/out to the given non-null
     * loggers
     * 
     * @param logger_stdout
     *            the (non-null) logger to log standard out
     * @param logger_stderr
     *            the (non-null) logger to log standard err
     */
    public static void init(final Logger logger_stdout, final Logger logger_stderr)
    {
        // System.out is read before setOut replaces it, so the wrapper writes to the previous
        // stream. Calling init again wraps the wrapper, and each line is then logged once per
        // call. The autoflush flag makes println flush at once.
        System.setOut(new PrintStream(new Log4JStream(logger_stdout, true, System.out), true));
        System.setErr(new PrintStream(new Log4JStream(logger_stderr, false, System.err), true));
    }

    /**
     * Creates (redirects) the standard std/err std/out to the loggers
     * "STDOUT"/"STDERR"
     */
    public static void init()
    {
        init(LoggerFactory.getLogger("STDOUT"), LoggerFactory.getLogger("STDERR"));
    }


}

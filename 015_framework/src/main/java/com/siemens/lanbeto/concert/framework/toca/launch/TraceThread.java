package com.siemens.lanbeto.concert.framework.toca.launch;

import java.io.InputStream;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Implements a thread for handling the output-/error-stream of a process. Supports a shutdown method.
 *
 */
public class TraceThread extends Thread {
    private static final Logger LOG =
            LoggerFactory.getLogger(TraceThread.class.getName());

    private final Process process;

    private final InputStream outStream;
    private final StringBuffer outBuffer = new StringBuffer();

    private final InputStream errStream;
    private StringBuffer errBuffer = new StringBuffer();

    private boolean terminate = false;


    /**
     * constructor.
     *
     * @param name   name of thread to serve as key
     * @param process the handle of the process
     * @param outStream the output stream of process
     * @param errStream the error stream of process
     */
    public TraceThread(String name, Process process, InputStream outStream, InputStream errStream) {
        super();
        // Daemon, so a thread still reading does not keep the JVM alive.
        setDaemon(true);

        this.process = process;
        this.outStream = outStream;
        this.errStream = errStream;

        setName("TraceThread-" + name);
    }


    /**
     * constructor.
     *
     * @param name   name of thread to serve as key
     * @param outStream the output stream of process
     * @param errStream the error stream of process
     */
    public TraceThread(String name, InputStream outStream, InputStream errStream) {
        this(name, null, outStream, errStream);
    }


    /**
     * Without a process handle the thread counts as running forever. It then stops only through
     * shutdown or a stream error.
     */
    private boolean isRunning() {
        if (process == null) {
            return true;
        }
        try {
            // exitValue throws IllegalThreadStateException while the process has not exited.
            process.exitValue();
            return false;
        } catch (IllegalThreadStateException ex) {
            return true;
        }
    }


    /**
     * implementation of thread's main activity.
     * @see Thread#run()
     */
    @Override
    public void run() {
        try {
            while (!terminate) {
                // Polling available() keeps one stream from blocking the other. Stdout is
                // preferred, one byte per read, and each byte becomes one char without charset
                // decoding.
                if (outStream.available() > 0) {
                    int c = outStream.read();
                    print((char) c, outBuffer);
                } else if (errStream.available() > 0) {
                    int c = errStream.read();
                    print((char) c, errBuffer);
                } else {
                    // The process end is checked only when both streams are empty, so pending
                    // output is drained before the loop exits.
                    sleep(100);
                    if (!isRunning() && outStream.available() == 0 && errStream.available() == 0) {
                        break;
                    }
                }
            }
        } catch (Exception ex) {
            LOG.error("run exception", ex);
        }
        LOG.debug("run finished");
    }


    /**
     * collect chars into line and print it then.
     * @param c char to print
     * @param buffer char buffer to collect the chars
     */
    private void print(char c, StringBuffer buffer) {
        // skip carriage return
        if (c == '\r') {
            // '\r' is dropped so CRLF and LF output log the same.
            return;
        }

        if (c == '\n') {
            println(buffer);
            buffer.setLength(0);
        } else {
            buffer.append(c);
        }
    }


    /**
     * print contents of buffer as line.
     * @param buffer buffer to be print
     */
    private void println(StringBuffer buffer) {
        String line = buffer.toString();

        // Empty lines are not logged.
        if (line.length() == 0) {
            return;
        }

        if (buffer == outBuffer) {
            // Stdout lines prefixed "ALWAYS" go to info with the 6-character prefix removed. Other
            // stdout goes to debug, and all stderr to error.
            if (line.startsWith("ALWAYS")) {
                LOG.info(line.substring(6));
            } else {
                LOG.debug(line);
            }
        } else {
            LOG.error(line);
        }
        buffer.setLength(0);
    }


    /**
     * stop the thread waiting for max 10 seconds.
     */
    public void shutdown() {
        // Closing the streams makes available/read throw, which ends the loop. join then waits at
        // most 10 s.
        try {

            // set flag for termination
            terminate = true;

            // close streams, so that thread has for sure something to read
            outStream.close();
            errStream.close();

            // wait to terminate
            join(10000);
        } catch (Exception ex) {
            LOG.error("shutdown exception", ex);
        }
    }
}

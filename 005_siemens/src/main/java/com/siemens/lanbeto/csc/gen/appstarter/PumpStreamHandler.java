/*
 * Copies a child process's standard and error output into two target streams, each on its own
 * daemon thread running a StreamPumper. Calls go in order: hand over the process streams, then
 * start, then stop, which waits for both pumps and flushes the targets.
 */
package com.siemens.lanbeto.csc.gen.appstarter;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies the output and error streams of a started process to two output streams (default System.out and
 * System.err), each with a StreamPumper thread.
 */
public class PumpStreamHandler {

    private final OutputStream m_out;
    private final OutputStream m_err;
    /**
     * Each thread is null until its setter is called; start and stop skip a null thread, so a
     * single stream may be pumped alone.
     */
    private Thread m_outputThread;
    private Thread m_errorThread;

    public PumpStreamHandler(OutputStream out, OutputStream err) {
        m_out = out;
        m_err = err;
    }

    public PumpStreamHandler() {
        this(System.out, System.err);
    }

    /** @param is the process's standard output (Process.getInputStream) */
    public void setProcessOutputStream(InputStream is) {
        m_outputThread = createPump(is, m_out);
    }

    /** @param is the process's error output */
    public void setProcessErrorStream(InputStream is) {
        m_errorThread = createPump(is, m_err);
    }

    public void start() {
        if (m_outputThread != null) {
            m_outputThread.start();
        }
        if (m_errorThread != null) {
            m_errorThread.start();
        }
    }

    /** waits until both streams have ended, then flushes the outputs */
    public void stop() {
        // Join returns when a pump's run ends; an interrupt while waiting lands in the catch and
        // skips the flushes.
        try {
            if (m_outputThread != null) {
                m_outputThread.join();
            }
            if (m_errorThread != null) {
                m_errorThread.join();
            }
            m_out.flush();
            m_err.flush();
        } catch (Exception e) {
            // the pumps end with the process; nothing left to wait for
        }
    }

    private Thread createPump(InputStream is, OutputStream os) {
        Thread t = new Thread(new StreamPumper(is, os), "StreamPumper");
        // Daemon threads do not keep the VM alive when stop is never called.
        t.setDaemon(true);
        return t;
    }
}

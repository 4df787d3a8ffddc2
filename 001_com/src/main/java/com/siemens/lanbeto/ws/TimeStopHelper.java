/*
 * Measures wall-clock milliseconds from the latest start() to each stop() and logs them at info
 * level.
 */
package com.siemens.lanbeto.ws;

import com.siemens.lanbeto.ws.helper.InstanceLogger;

/**
 * Stop watch for test runs: start() notes the time, stop(text) logs the text with the time passed
 * and returns it in milliseconds.
 */
public class TimeStopHelper
{
    private final InstanceLogger m_Log;

    private long m_lStartTime;

    public TimeStopHelper(InstanceLogger log)
    {
        m_Log = log;
    }

    public void start()
    {
        m_lStartTime = System.currentTimeMillis();
    }

    public long stop(String strMessage)
    {
        // Without an earlier start() the start time is 0, so the result is the whole time since
        // the epoch; stop() can be repeated, each call measuring from the same start.
        long lDiffTime = System.currentTimeMillis() - m_lStartTime;
        m_Log.info(strMessage + " Time=" + lDiffTime + " ms");
        return lDiffTime;
    }
}

/*
 * Builds thread dumps as text from Thread.getAllStackTraces, either for all live threads or for
 * one given thread. dumpOneThread writes a header line with name, daemon marker, priority, id and
 * state, then one tab-indented line per stack frame. A SecurityException while fetching the traces
 * is turned into a fixed message instead of being thrown.
 */
package com.siemens.lanbeto.concert.framework.util;

import java.util.Map;

public class StackDump
{
    /**
     * Fetches the stack dumps of all threads and makes a string out of it.
     * @return the stackdump as savables string
     */
    public static String getStackDumps()
    {
        String retVal;
        try
        {
            Map<Thread, StackTraceElement[]> st = Thread.getAllStackTraces();
            StringBuffer sb = new StringBuffer();
            sb.append("getStackDumps():\n");
            // The map's iteration order is not fixed, so threads appear in no particular order
            // between calls.
            for (Map.Entry<Thread, StackTraceElement[]> e : st.entrySet())
            {
                StackTraceElement[] el = e.getValue();
                Thread t = e.getKey();
                dumpOneThread(sb, t, el);
                sb.append('\n');
            }
            retVal = sb.toString();
        }
        catch (SecurityException e)
        {
            // Callers always get a string, never this exception.
            retVal = "cannot dump stack: no permission";
        }
        return retVal;
    }

    /**
     * Fetch the stack dump of a given thread.
     * @param threadToDump the thread, which stack should be dumped
     * @return a savables string representing the stack of the given thread
     */
    public static String getStackDump(Thread threadToDump)
    {
        String retVal;
        try
        {
            Map<Thread, StackTraceElement[]> st = Thread.getAllStackTraces();
            // A thread that is not in the snapshot, for instance one that has already ended,
            // yields null here, and dumpOneThread prints a not-found line for it.
            StackTraceElement[] el = st.get(threadToDump);
            StringBuffer sb = new StringBuffer();
            // A null thread throws NullPointerException here; it is not caught.
            sb.append("getStackDump(" + threadToDump.toString() + "):\n");
            dumpOneThread(sb, threadToDump, el);
            retVal = sb.toString();
        }
        catch (SecurityException e)
        {
            retVal = "cannot dump stack: no permission";
        }
        return retVal;
    }

    private static void dumpOneThread(
            StringBuffer sb,
            Thread thread,
            StackTraceElement[] el)
    {
        sb.append('\"').append(thread.getName()).append('\"');
        if (thread.isDaemon()) sb.append(" daemon");
        sb.append(" prio=").append(thread.getPriority());
        sb.append(" threadId=").append(thread.getId());
        sb.append(' ').append(thread.getState()).append('\n');
        if (el != null)
        {
        	for (StackTraceElement line: el)
        	{
        		sb.append('\t').append(line).append('\n');
        	}
        }	
        else
        {
        	// Unlike the frame lines, this message has no trailing newline.
        	sb.append("\tthread not found or no stack available");
        }
    }
}

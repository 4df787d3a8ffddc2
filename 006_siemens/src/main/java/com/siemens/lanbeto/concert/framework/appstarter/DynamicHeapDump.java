/*
 * Writes heap dumps of the running VM to a directory at a fixed interval. initialize creates or
 * reuses the single instance, stores the directory and interval, obtains a HotSpot diagnostic
 * MXBean proxy once and schedules a HeapDumpTimerTask on the shared static timer. Each run of that
 * task builds a file name from the process id and the current time and asks the bean for a
 * live-object dump. The directory and the bean are static fields read by the static dumpHeap, so a
 * later initialize redirects tasks already scheduled, and each call adds one more task.
 */
package com.siemens.lanbeto.concert.framework.appstarter;

import com.sun.management.HotSpotDiagnosticMXBean;

import java.io.File;
import java.lang.management.ManagementFactory;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Timer;
import java.util.TimerTask;

import javax.management.MBeanServer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DynamicHeapDump {
    private static Logger LOG = LoggerFactory.getLogger(DynamicHeapDump.class.getName());

    private static final long serialVersionUID = 0L;
    /**
     * Volatile so that the double-checked locking in initHotspotDiagnosics publishes the proxy to
     * other threads.
     */
    private volatile static com.sun.management.HotSpotDiagnosticMXBean hotspotMBean = null;
    private static final String HOTSPOT_BEAN_NAME = "com.sun.management:type=HotSpotDiagnostic";
    private static DynamicHeapDump instance = null;
    private static String heapDumpFileDir = null;
    private static Timer timer = new Timer("DynamicHeapDump");
    /**
     * Dump interval in minutes; it stays -1 until setValues runs.
     */
    private int heapDumpIntervalValue = -1;

    public static class HeapDumpTimerTask extends TimerTask
    {

        @Override
        public void run()
        {
            try {
                dumpHeap();
            } catch (final RuntimeException re) {
                LOG.error("dumpHeap failed", re);
            }
        }

    }


    protected DynamicHeapDump()
    {
        if (LOG.isDebugEnabled()) {
            LOG.debug("DynamicHeapDump (1)");
        }
    }

    public static void initialize(String _heapDumpFileDir, String _heapDumpIntervalValue) {
        if (LOG.isDebugEnabled()) {
            LOG.debug("initialize");
        }
        if (instance == null) {
            instance = new DynamicHeapDump();
        }
        // Integer.valueOf throws NumberFormatException for a null or non-numeric interval, before
        // anything is scheduled.
        instance.setValues(_heapDumpFileDir, Integer.valueOf(_heapDumpIntervalValue));
        instance.initHotspotDiagnosics();
        instance.start();
    }

    public void setValues(String _heapDumpFileDir, int _heapDumpWriteIntervalValue) {
        if (LOG.isDebugEnabled()) {
            LOG.debug("setValues");
        }
        heapDumpFileDir = _heapDumpFileDir;
        heapDumpIntervalValue = _heapDumpWriteIntervalValue;
    }

    private static void dumpHeap() {
        if (LOG.isDebugEnabled()) {
            LOG.debug("dumpHeap");
        }
        try {
            String processName = ManagementFactory.getRuntimeMXBean().getName();
            // On HotSpot the runtime name usually has the form pid@host; a name without @ is used
            // whole.
            final String pid = processName.split("@")[0];
            final Calendar curTime = Calendar.getInstance();
            // hh is the 12-hour clock with no AM/PM marker, so 14:05:09.123 and 02:05:09.123 both
            // give 02_05_09_123.
            final DateFormat dfmt = new SimpleDateFormat("ddMMyyyy - hh_mm_ss_SSS");
            final String fileName = String.format("%s/HeapDump_%s_%s.hprof", heapDumpFileDir, pid, dfmt.format(curTime.getTime()));
            final File dumpHeapDir = new File(heapDumpFileDir);
            dumpHeapDir.mkdir();
            // Passing true dumps only live objects, which makes the VM run a full GC first.
            // Checked exceptions are wrapped, so any failure leaves dumpHeap as a RuntimeException.
            hotspotMBean.dumpHeap(fileName, true);
        } catch (final RuntimeException re) {
            throw re;
        } catch (final Exception exp) {
            throw new RuntimeException(exp);
        }
    }

    /**
     * Each call adds one more dump task to the shared timer. The period is computed in int
     * milliseconds: an interval of 30 gives 1,800,000 ms, and only 1 to 35791 minutes give the
     * requested value. An interval of 0 or less makes schedule throw IllegalArgumentException, and
     * larger values overflow to a period that is not the requested one and may be negative.
     */
    private void start() {
        if (LOG.isDebugEnabled()) {
            LOG.debug("start");
        }
        final java.util.TimerTask heapDumpTimerTask = new HeapDumpTimerTask();
        // first dump after one minute, then every heapDumpIntervalValue minutes
        timer.schedule(heapDumpTimerTask, 1000 * 60, 1000 * 60 * heapDumpIntervalValue);
    }

    private void initHotspotDiagnosics() {
        if (LOG.isDebugEnabled()) {
            LOG.debug("initHotSpotDiagnosics");
        }
        if (hotspotMBean == null) {
            synchronized (DynamicHeapDump.class) {
                if (hotspotMBean == null) {
                    hotspotMBean = getHotspotMBean();
                }
            }
        }
    }

    private HotSpotDiagnosticMXBean getHotspotMBean() {
        if (LOG.isDebugEnabled()) {
            LOG.debug("getHotspotMBean");
        }
        try {
            final MBeanServer server = ManagementFactory.getPlatformMBeanServer();
            return ManagementFactory.newPlatformMXBeanProxy(server,
                    HOTSPOT_BEAN_NAME,
                    HotSpotDiagnosticMXBean.class);
        } catch (final RuntimeException re) {
            throw re;
        } catch (final Exception exp) {
            throw new RuntimeException(exp);
        }
    }

}

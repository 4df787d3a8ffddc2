/*
 * Samples JVM heap figures once a second into a usage gauge and a history chart, laid out side by
 * side in a panel that is never shown on screen, and renders that panel to a PNG on demand. The
 * constructor builds the panel and starts a repeating Swing timer. Each tick refreshes the charts
 * and asks SessionManager to refresh the dialogs of the session id stored by onCreate, and
 * onDelete stops the timer. The class also keeps byte arrays allocated in whole megabytes to put
 * load on the heap, and writes heap dumps into the archive directory.
 */
package com.siemens.lanbeto.concert.tsc.controldriver;

import com.siemens.lanbeto.concert.framework.guiutil.MemoryMonitor;
import com.siemens.lanbeto.concert.framework.properties.DynamicProperties;
import com.siemens.lanbeto.concert.tsc.session.SessionListenerIF;
import com.siemens.lanbeto.concert.tsc.session.SessionManager;

import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.lang.management.ManagementFactory;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.List;

import javax.imageio.ImageIO;
import javax.management.MBeanServer;
import javax.swing.BoxLayout;
import javax.swing.JPanel;
import javax.swing.Timer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * manage memory session
 */

final class MemorySession implements SessionListenerIF {

    protected static final Logger LOG = LoggerFactory.getLogger(MemorySession.class.getName());

    /**
     * Null until onCreate runs, so any timer tick before that passes a null id to
     * refreshAllDialogs.
     */
    private String sessionId = null;    // session id that is permanent

    private final Timer timer;
    private final MemoryMonitor.Usage usage = new MemoryMonitor.Usage();
    private final MemoryMonitor.History history = new MemoryMonitor.History();
    private final JPanel panel = new JPanel();
    /**
     * Blocks stay reachable here, so they count as used heap until delete or deleteAll drop them.
     */
    private List<byte[]> allocated = new ArrayList<byte[]>();

    /**
     * Bytes per megabyte: allocate multiplies by it and getAlloacted divides by it.
     */
    private static final int MB = 1024 * 1024;

    //////////////////////////////////////////////////////////////////////
    // ctor
    //////////////////////////////////////////////////////////////////////

    MemorySession() {
        // initialize panel
        panel.setLayout(new BoxLayout(panel, BoxLayout.X_AXIS));
        panel.add(usage);
        panel.add(history);
        final int preferredWidth = 290;
        final int preferredHeight = 100;
        // With 290 by 100 the panel measures 580 by 200 pixels, which is also the image size
        // getImage renders.
        panel.setSize(preferredWidth * 2, preferredHeight * 2);
        // The panel has no window, so the layout is run by hand to give the two charts bounds;
        // without it they would paint at zero size.
        panel.getLayout().layoutContainer(panel);
        // Fills the charts once, so an image taken before the first tick already shows data.
        updateMemoryInfo();

        // start timer to update panel
        timer = new Timer(1000, e -> onTimer());
        timer.setRepeats(true);
        timer.start();
    }

    //////////////////////////////////////////////////////////////////////
    // methods of SessionListenerIF
    //////////////////////////////////////////////////////////////////////

    //called on creation of the session
    @Override
    public void onCreate(String sessionId) {
        LOG.debug("onCreate sessionId={}", sessionId);
        this.sessionId = sessionId;
    }

    //called when the session was extended
    @Override
    public void onExtend(String reason) {
        if (LOG.isDebugEnabled()) {
            LOG.debug("onExtend reason={} sessionId={}", reason, sessionId);
        }
    }

    //called from SessionManager when the session shall be deleted.
    //Do implement here all clean-up
    @Override
    public void onDelete(String reason) {
        if (LOG.isDebugEnabled()) {
            LOG.debug("onDelete reason={} sessionId={}", reason, sessionId);
        }
        if (timer != null) {
            timer.stop(); // stop so that session can be garbage collected
        }
    }

    public String getSessionId() {
        return this.sessionId;
    }

    private String formatBytes(long bytes) {
        // Integer division truncates to whole megabytes: 3145727 bytes gives 2 and 3145728 gives
        // 3.
        return String.format("%d", bytes / 1024 / 1024);   // no grouping character = 1.000.000
    }

    private void updateMemoryInfo() {
        long total = Runtime.getRuntime().totalMemory();
        long free = Runtime.getRuntime().freeMemory();
        long max = Runtime.getRuntime().maxMemory(); // max memory java can get
        if (LOG.isDebugEnabled()) {
            // Used is total minus free, the part of the heap the JVM currently holds that is
            // occupied; max is only logged and never reaches the charts.
            LOG.debug("memory[MB] total={} max={} used={}", formatBytes(total), formatBytes(max), formatBytes(total - free));
        }
        // Both charts get the same total and free pair, so they always show the same sample.
        usage.memoryStateChanged(total, free);
        history.memoryStateChanged(total, free);
    }

    private void onTimer() {
        updateMemoryInfo();
        // Because this runs on every tick, the session's dialogs are refreshed once a second for
        // as long as the timer runs.
        SessionManager.getInstance().refreshAllDialogs(sessionId, 3000, 6000);
    }

    public BufferedImage getImage() {
        int width = panel.getWidth();
        int height = panel.getHeight();
        BufferedImage bufferedImage = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics bufferedGraphics = bufferedImage.getGraphics();
        // printAll paints the panel and its children into the image's graphics without the panel
        // being on screen.
        panel.printAll(bufferedGraphics);
        return bufferedImage;
    }

    public String getImageAsBase64() {
        try {
            BufferedImage image = getImage();
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            ImageIO.write(image, "png", baos);
            byte[] bytes = baos.toByteArray();
            return Base64.getEncoder().encodeToString(bytes);
        } catch (IOException ex) {
            LOG.error("getImageAsBase64 exception", ex);
            // On a write failure callers get an empty string rather than an exception.
            return "";
        }
    }

    public void allocate(int size) {
        // size is in megabytes: 5 allocates one new array of 5 * 1048576 = 5242880 bytes.
        allocated.add(new byte[size * MB]);
    }

    public void delete(int[] indices) {
        // Blocks are gathered first and removed afterwards, so positions stay fixed while indices
        // are read. Indices {0, 2} on three blocks drop the first and third, whereas removing one
        // at a time would shift the third block to position 1. Out-of-range and repeated indices
        // are ignored.
        List<byte[]> remove = new ArrayList<byte[]>();
        for (int index : indices) {
            if (index >= 0 && index < allocated.size()) {
                remove.add(allocated.get(index));
            }
        }
        // Arrays compare by identity, so removeAll drops exactly the gathered blocks.
        allocated.removeAll(remove);
    }

    public void deleteAll() {
        allocated.clear();
    }

    public List<Integer> getAlloacted() {
        List<Integer> result = new ArrayList<Integer>();
        for (byte[] bs : allocated) {
            // Each entry is one block's size in MB, in allocation order, which matches the indices
            // delete expects.
            result.add(bs.length / MB);
        }
        return result;
    }

    public String heapdump() {
        try {
            // File names carry the local time, to the second, in yyyyMMdd_HHmmss form.
            String timestamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
            String filename = String.format("heapdump_%s.hprof", timestamp);
            String archivePath = DynamicProperties.getDynamicProperties().getProperty("archive.path");
            File dir = new File(archivePath, "heap-dumps");
            // A failure to create the directory is only logged, and the dump is still attempted.
            if (!dir.exists() && !dir.mkdirs()) {
                LOG.error("heapdump cannot create directory " + archivePath);
            }
            File file = new File(dir, filename);

            // The bean type is looked up by name and called through reflection, so the code
            // compiles without the com.sun.management API. On a JVM without that API, the
            // ClassNotFoundException ends up in the catch below.
            Class clazz = Class.forName("com.sun.management.HotSpotDiagnosticMXBean");
            MBeanServer server = ManagementFactory.getPlatformMBeanServer();
            Object hotspotMBean = ManagementFactory.newPlatformMXBeanProxy(server, "com.sun.management:type=HotSpotDiagnostic", clazz);
            Method m = clazz.getMethod("dumpHeap", String.class, boolean.class);
            // Passing true for the live flag writes only objects that are still reachable.
            m.invoke(hotspotMBean, file.getAbsolutePath(), Boolean.TRUE);
            return file.getAbsolutePath();
        } catch (Exception ex) {
            LOG.error("heapdump exception", ex);
            // Callers get either the absolute dump path or text that starts with "failed ".
            return "failed " + ex.getMessage();
        }
    }
}

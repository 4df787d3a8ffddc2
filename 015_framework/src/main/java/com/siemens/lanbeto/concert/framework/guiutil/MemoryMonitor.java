package com.siemens.lanbeto.concert.framework.guiutil;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.Timer;

/**
 * A small window that shows the memory of this VM: Usage draws the used part of the total heap as a
 * bar with the numbers in MB, History draws the used memory of the last samples as a curve. The
 * window samples once a second while it is open; both parts can also be fed by another owner
 * through memoryStateChanged.
 */
public class MemoryMonitor extends JFrame {

    private static final long serialVersionUID = 1L;

    private static final long MB = 1024L * 1024L;
    private static final Color BACKGROUND = Color.BLACK;
    private static final Color FREE = new Color(0, 100, 0);
    private static final Color USED = Color.GREEN;
    private static final Color TEXT = Color.GREEN;

    private final Usage usage = new Usage();
    private final History history = new History();
    private final Timer timer = new Timer(1000, e -> sample());

    public MemoryMonitor() {
        super("Memory Monitor");
        JPanel panel = new JPanel(new GridLayout(1, 2));
        panel.add(usage);
        panel.add(history);
        getContentPane().add(panel, BorderLayout.CENTER);
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosed(WindowEvent e) {
                timer.stop();
            }
        });
        pack();
        sample();
        timer.start();
    }

    private void sample() {
        Runtime runtime = Runtime.getRuntime();
        long total = runtime.totalMemory();
        long free = runtime.freeMemory();
        usage.memoryStateChanged(total, free);
        history.memoryStateChanged(total, free);
    }

    /**
     * A bar of the used part of the total memory, with "used / total MB" below.
     */
    public static class Usage extends JPanel {

        private static final long serialVersionUID = 1L;

        private long total;
        private long free;

        public Usage() {
            setBackground(BACKGROUND);
            setPreferredSize(new Dimension(290, 200));
        }

        public void memoryStateChanged(long totalMemory, long freeMemory) {
            this.total = totalMemory;
            this.free = freeMemory;
            repaint();
        }

        @Override
        protected void paintComponent(Graphics g) {
            super.paintComponent(g);
            int w = getWidth();
            int h = getHeight();
            int barX = w / 3;
            int barW = w / 3;
            int barTop = 10;
            int barH = Math.max(0, h - 40);
            g.setColor(FREE);
            g.fillRect(barX, barTop, barW, barH);
            if (total > 0) {
                int usedH = (int) (barH * (total - free) / total);
                g.setColor(USED);
                g.fillRect(barX, barTop + barH - usedH, barW, usedH);
            }
            g.setColor(TEXT);
            g.drawString((total - free) / MB + " / " + total / MB + " MB", 5, h - 10);
        }
    }

    /**
     * A curve of the used memory of the last samples, scaled to the largest total seen.
     */
    public static class History extends JPanel {

        private static final long serialVersionUID = 1L;

        private static final int SAMPLES = 120;

        private final long[] used = new long[SAMPLES];
        private int count;
        private int next;
        private long maxTotal;

        public History() {
            setBackground(BACKGROUND);
            setPreferredSize(new Dimension(290, 200));
        }

        public void memoryStateChanged(long totalMemory, long freeMemory) {
            used[next] = totalMemory - freeMemory;
            next = (next + 1) % SAMPLES;
            count = Math.min(count + 1, SAMPLES);
            maxTotal = Math.max(maxTotal, totalMemory);
            repaint();
        }

        @Override
        protected void paintComponent(Graphics g) {
            super.paintComponent(g);
            int w = getWidth();
            int h = getHeight();
            g.setColor(FREE);
            for (int y = 0; y < h; y += 20) {
                g.drawLine(0, y, w, y);
            }
            if (count < 1 || maxTotal <= 0) {
                return;
            }
            g.setColor(USED);
            int prevX = -1;
            int prevY = -1;
            for (int i = 0; i < count; i++) {
                long value = used[(next - count + i + SAMPLES) % SAMPLES];
                int x = (SAMPLES > 1) ? (w - 1) * (SAMPLES - count + i) / (SAMPLES - 1) : 0;
                int y = h - 1 - (int) ((h - 1) * value / maxTotal);
                if (prevX >= 0) {
                    g.drawLine(prevX, prevY, x, y);
                } else {
                    g.drawLine(x, y, x, y);
                }
                prevX = x;
                prevY = y;
            }
        }
    }
}

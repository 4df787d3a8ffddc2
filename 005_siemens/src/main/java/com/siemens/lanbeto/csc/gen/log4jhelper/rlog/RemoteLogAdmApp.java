/*
 * Demo entry point that starts threads which log at every level under nested dotted names, and
 * then opens a RemoteLogFrame centred on the screen. The threads never stop, so the process keeps
 * live loggers with a hierarchy of names.
 */
package com.siemens.lanbeto.csc.gen.log4jhelper.rlog;

import java.awt.Dimension;
import java.awt.Toolkit;

import javax.swing.UIManager;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class RemoteLogAdmApp
{
    /**
     * When false, the frame keeps its preset size and is only validated, not packed.
     */
    protected boolean packFrame = false;

    /**
     * Construct the application.
     */
    public RemoteLogAdmApp()
    {
        RemoteLogFrame frame = new RemoteLogFrame();

        //Validate frames that have preset sizes
        //Pack frames that have useful preferred size info, e.g. from their layout
        if (packFrame)
        {
            frame.pack();
        }
        else
        {
            frame.validate();
        }

        //Center the window
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        Dimension frameSize = frame.getSize();
        // Clamping to the screen keeps the centring offsets from going negative. A 2000-wide frame
        // on a 1920-wide screen counts as 1920 and lands at x 0, while an 800-wide frame lands at
        // x 560.
        if (frameSize.height > screenSize.height)
        {
            frameSize.height = screenSize.height;
        }
        if (frameSize.width > screenSize.width)
        {
            frameSize.width = screenSize.width;
        }
        
        frame.setLocation((screenSize.width - frameSize.width) / 2, (screenSize.height - frameSize.height) / 2);
        
        frame.setVisible(true);
    }

    /**
     * Main method
     */
    public static void main(final String[] args)
    {
        try
        {
            // If the system look and feel cannot be set, the error is only printed and Swing's
            // default look stays.
            UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        // Logger are highly hierarchical. Start some threads for these names.
        //
        Thread t = null;
        t = new LogThread("c");
        t.start();
        t = new LogThread("b");
        t.start();
        t = new LogThread("b.1");
        t.start();
        t = new LogThread("b.1.1");
        t.start();
        t = new LogThread("b.1.2");
        t.start();
        t = new LogThread("a");
        t.start();
        t = new LogThread("a.x");
        t.start();
        t = new LogThread("a.y");
        t.start();
        t = new LogThread("a.z");
        t.start();
        
        // These don't have a parent yet. 
        t = new LogThread("xx.yy.zz.a.a");
        t.start();
        t = new LogThread("xx.yy.zz.a.b");
        t.start();

        // Continue (with GUI)...
        new RemoteLogAdmApp();
    }
    
    /**
     * Each thread logs one message per level, from debug to fatal, with a running counter, about
     * once a second and without end. Threads started from main are not daemon threads, so they
     * keep the JVM running.
     */
    protected static class LogThread
        extends Thread
    {
        protected LogThread(final String name)
        {
            super(name);
        }
        
        @Override
        public void run()
        {
            Logger log = LogManager.getLogger(getName());
            long l = 0;
            while (true)
            {
                log.debug("logThread " + l);
                log.info("logThread " + l);
                log.warn("logThread " + l);
                log.error("logThread " + l);
                log.fatal("logThread " + l);
                l++;
                try
                {
                    // Any exception, interruption included, is swallowed and the loop goes on.
                    sleep(1000);
                }
                catch (Exception e)
                {
                }
            }
        }
    }
}

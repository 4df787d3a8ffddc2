/*
 * Wraps one private SwingWorker so that start() runs construct() off the event thread, and done()
 * then calls finished() on it. A SwingWorker runs at most once, so each instance can do its work
 * only once.
 */
package com.siemens.lanbeto.concert.framework.fop;

import javax.swing.SwingWorker;

/**
 * Runs construct() on a background thread and then finished() on the event dispatch thread, on
 * javax.swing.SwingWorker. interrupt() cancels a worker that is still running; finished() then
 * still runs.
 */
public abstract class FOPSwingWorker
{
    private final SwingWorker<Object, Void> worker = new SwingWorker<Object, Void>()
    {
        @Override
        protected Object doInBackground()
        {
            return construct();
        }

        @Override
        protected void done()
        {
            finished();
        }
    };

    /**
     * The work of the background thread. Its result is not used by the callers.
     */
    public abstract Object construct();

    /**
     * Called on the event dispatch thread after construct() has returned or the worker was
     * interrupted.
     */
    public void finished()
    {
    }

    public void start()
    {
        worker.execute();
    }

    public void interrupt()
    {
        // Passing true interrupts the worker thread if construct() is running; done() fires on
        // cancel too, which is why finished() still runs.
        worker.cancel(true);
    }
}

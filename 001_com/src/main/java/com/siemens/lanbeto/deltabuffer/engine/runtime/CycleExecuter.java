package com.siemens.lanbeto.deltabuffer.engine.runtime;

import java.util.Collection;
import java.util.HashSet;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Thread which calls for example the runnables from {@link RunTimeGarbager}.
 * 
 * 
 */
public class CycleExecuter extends Thread {
	private static final Logger LOG = LoggerFactory
			.getLogger(CycleExecuter.class);

	private final long sleepTime;
	/**
	 * A HashSet ignores a second add of the same runnable, so each runs once per cycle.
	 */
	private final Collection<Runnable> runnables = new HashSet<Runnable>();

	/**
	 * Constructor
	 * 
	 * @param name thread name
	 * @param sleepTime how long to wait before each loop over all {@link Runnable Runnables}
	 */
	public CycleExecuter(String name, long sleepTime) {
		super(name);
		this.sleepTime = sleepTime;
	}

	@Override
	public void run() {
		while (!super.isInterrupted()) {
			try {
				// The sleep comes first, so runnables first run one sleepTime after start. An
				// interrupt while sleeping ends the thread.
				sleep(sleepTime);
			} catch (InterruptedException e) {
				return;
			}

			// avoid concurrent modification to runnables
			Collection<Runnable> tmpRunnables;
			synchronized (runnables) {
				// Runnables run without holding the lock, and add or remove calls take effect in
				// the next cycle.
				tmpRunnables = new HashSet<Runnable>(runnables);
			}
			for (Runnable tmpRunnable : tmpRunnables) {
				try {
					tmpRunnable.run();
				} catch (Exception e) {
					// A failing runnable is logged and does not stop the others or the loop.
					LOG.error(".run(): ", e);
				}
			}
		}
	}

	public boolean add(Runnable runnable) {
		synchronized (runnables) {
			return runnables.add(runnable);
		}
	}

	public boolean remove(Runnable runnable) {
		synchronized (runnables) {
			return runnables.remove(runnable);
		}
	}
}

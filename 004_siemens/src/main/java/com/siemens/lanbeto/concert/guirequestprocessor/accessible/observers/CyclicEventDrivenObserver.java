/*
 * Collects create, change and remove events from an observed accessible into three sets of ids and
 * delivers them to the listener from a background thread, once after each sleep of cycleTime
 * milliseconds. The event callbacks and the thread share the sets under this observer's monitor.
 * The thread swaps in fresh sets and then calls the listener outside the lock, delivering removals
 * first, then creations, then changes. advise registers through the base class and then starts the
 * thread; unadvise stops the thread and waits for it before deregistering.
 */
package com.siemens.lanbeto.concert.guirequestprocessor.accessible.observers;

import com.siemens.lanbeto.concert.guirequestprocessor.accessible.AccessibleIF;
import com.siemens.lanbeto.concert.guirequestprocessor.accessible.ListenerIF;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Collects the received events and forwards them to the listener once per cycle.
 */
public class CyclicEventDrivenObserver extends EventDrivenObserver {

	private final Logger log = LoggerFactory.getLogger(CyclicEventDrivenObserver.class);
	/**
	 * Pending ids since the last cycle; because these are sets, several events for one id within a
	 * cycle yield one notification.
	 */
	private Set<String> changedIds = new HashSet<String>();
	private Set<String> createdIds = new HashSet<String>();
	private Set<String> removedIds = new HashSet<String>();
	/**
	 * A Thread can be started only once, so a second advise on the same instance throws
	 * IllegalThreadStateException.
	 */
	private Thread notifyThread  = new NotifyThread();
	/**
	 * Passed to Thread.sleep, so it is in milliseconds.
	 */
	private final long cycleTime;

	public CyclicEventDrivenObserver(long cycleTime) {
		this.cycleTime = cycleTime;
	}
	
	@Override
	public void advise(AccessibleIF accessible, ListenerIF listen) {
		super.advise(accessible, listen);
		if (log.isDebugEnabled()) {
			log.debug("Do cyclic observing for " + prototype);
		}
		// Started after super.advise so that prototype and listener are already set when the
		// thread first reads them.
		notifyThread.start();
	}

	@Override
	public void unadvise() {
		// Skips the stop when the thread was never started or has already ended.
		if(notifyThread.isAlive()) {
			notifyThread.interrupt();
			try {
				// Waits for the thread so that no delivery is still running when super.unadvise
				// deregisters.
				notifyThread.join();
			} catch (InterruptedException e) {
			}	
		}
		super.unadvise();
	}

	@Override
	public void changed(String className, String id) {
		if (log.isDebugEnabled()) {
			log.debug("Changed event received of " + id + " of " + prototype);
		}
		// Locked because the notify thread replaces these set references.
		synchronized (this) {
			changedIds.add(id);
		}
	}

	@Override
	public void created(String className, String id) {
		if (log.isDebugEnabled()) {
			log.debug("Created event received of " + id + " of " + prototype);
		}
		synchronized (this) {
			createdIds.add(id);
			// A creation cancels a pending removal: for remove(x) then create(x) in one cycle,
			// only created(x) is delivered.
			removedIds.remove(id);
		}
		// Registers for changes of the new id outside the lock, as the base class does.
		prototype.adviseOnChange(id, this);
	}

	@Override
	public void removed(String className, String id) {
		if (log.isDebugEnabled()) {
			log.debug("Removed event received of " + id + " of " + prototype);
		}
		synchronized (this) {
			removedIds.add(id);
			// A removal cancels pending create and change events: for create(x), change(x),
			// remove(x) in one cycle, only removed(x) is delivered.
			createdIds.remove(id);
			changedIds.remove(id);
		}
	}

	private class NotifyThread extends Thread {
		
		public NotifyThread() {
			super("CyclicEventDrivenObserverNotifyThread");
		}
		
		@Override
		public void run() {			
			// The loop ends either here or when sleep is interrupted.
			while(!super.isInterrupted()) {
				try {
					sleep(cycleTime);
				} catch (InterruptedException e) {
					if (log.isDebugEnabled()) {
						log.debug("Notify thread was interrupted.");
					}
					return;
				}
				Set<String> localCreatedIds = null;
				Set<String> localChangedIds = null;
				Set<String> localRemovedIds = null;
				// The sets are swapped rather than copied, so callbacks keep adding to the new
				// sets while the old ones are delivered without the lock held.
				synchronized (CyclicEventDrivenObserver.this) {
					localCreatedIds = createdIds;
					createdIds = new HashSet<>();
					localChangedIds = changedIds;
					changedIds = new HashSet<>();
					localRemovedIds = removedIds;
					removedIds = new HashSet<>();
				}

				// Each listener call gets the prototype's runtime class name, not the className
				// received with the event.
				String prototypeClassName = prototype.getClass().getName();
				if (log.isDebugEnabled()) {
					log.debug("Process remove events " + localRemovedIds.size() + " of " + prototype);
				}
				Iterator<String> it = localRemovedIds.iterator();
				while (it.hasNext()) {
					String id = it.next();
					listener.removed(prototypeClassName, id);
				}

				if (log.isDebugEnabled()) {
					log.debug("Process create events " + localCreatedIds.size() + " of " + prototype);
				}
				it = localCreatedIds.iterator();
				while (it.hasNext()) {
					String id = it.next();
					listener.created(prototypeClassName, id);
				}

				if (log.isDebugEnabled()) {
					log.debug("Process change events " + localChangedIds.size() + " of " + prototype);
				}
				it = localChangedIds.iterator();
				while (it.hasNext()) {
					String id = it.next();
					listener.changed(prototypeClassName, id);
				}
			}
		}
		
	}
	
}

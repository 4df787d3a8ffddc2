/*
 * Forwards create, remove and change events from an accessible straight to a listener, on the
 * thread that fires them. advise stores both references, registers for create and remove events,
 * and then registers for changes on each id currently returned by getAll. Each later creation also
 * registers for changes of the new id, and unadvise drops all three kinds of registration.
 */
package com.siemens.lanbeto.concert.guirequestprocessor.accessible.observers;

import com.siemens.lanbeto.concert.guirequestprocessor.accessible.AccessibleIF;
import com.siemens.lanbeto.concert.guirequestprocessor.accessible.ListenerIF;

import java.util.Iterator;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EventDrivenObserver implements ObserverIF {

	protected AccessibleIF prototype = null;

	protected ListenerIF listener = null;

	private final Logger log = LoggerFactory.getLogger(EventDrivenObserver.class);

	@Override
	public void advise(AccessibleIF accessible, ListenerIF listen) {
		if (log.isDebugEnabled()) {
			// prototype is logged before it is assigned, so it shows the previous value, or null
			// on the first call.
			log.debug("Do event-drivent observing of " + prototype);
		}

		listener = listen;
		prototype = accessible;
		prototype.adviseOnCreate(this);
		prototype.adviseOnRemove(this);
		// Ids created after this point are covered by created, which adds their change
		// registration.
		Iterator it = prototype.getAll().iterator();
		while (it.hasNext()) {
			String id = (String) it.next();
			prototype.adviseOnChange(id, this);
		}
	}

	@Override
	public void unadvise() {
		if (log.isDebugEnabled()) {
			log.debug("Stop observing of " + prototype);
		}

		prototype.unadviseOnCreate(this);
		prototype.unadviseOnRemove(this);
		prototype.unadviseOnChange(this);
	}

	@Override
	public void created(String className, String id) {
		if (log.isDebugEnabled()) {
			log.debug("Creating event received of " + id);
		}
		listener.created(className, id);
		// The change registration follows the listener call, so the listener learns of the id
		// before any change event for it.
		prototype.adviseOnChange(id, this);
	}

	@Override
	public void removed(String className, String id) {
		if (log.isDebugEnabled()) {
			log.debug("Removing event received of the " + id);
		}
		listener.removed(className, id);
	}

	@Override
	public void changed(String className, String id) {
		if (log.isDebugEnabled()) {
			log.debug("Changing event received of the " + id);
		}
		listener.changed(className, id);
	}

}

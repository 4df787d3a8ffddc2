/*
 * Keeps the listener registries of an accessible and fires events to them. Change listeners are
 * held per id, while create and remove listeners cover all ids. Each registry is guarded by its
 * own lock; advising or unadvising a listener twice only logs a warning. The fire methods copy the
 * relevant registry under its lock and call listeners outside it, so a listener may register or
 * deregister during its callback without changing the iteration. LinkedHashSet keeps delivery in
 * registration order. Initialization and deinitialization both clear all three registries.
 */
package com.siemens.lanbeto.concert.guirequestprocessor.accessible.om;

import com.siemens.lanbeto.concert.guirequestprocessor.accessible.ChangingListenerIF;
import com.siemens.lanbeto.concert.guirequestprocessor.accessible.CreatingListenerIF;
import com.siemens.lanbeto.concert.guirequestprocessor.accessible.RemovingListenerIF;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class AccessibleAdviseSingleTon extends AccessibleSingleTon {

	private static final Logger LOG = LoggerFactory.getLogger(AccessibleAdviseSingleTon.class);

	/** contains all changing listeners of all registered ids*/
	private final Map<String, Set<ChangingListenerIF>> changingListenersMap = new HashMap<String, Set<ChangingListenerIF>>();
	/** contains all creating listeners*/
	private final Set<CreatingListenerIF> creatingListenersSet = new LinkedHashSet<CreatingListenerIF>();
	/** contains all removing listeners*/
	private final Set<RemovingListenerIF> removingListenersSet = new LinkedHashSet<RemovingListenerIF>();
	
    @Override
	protected boolean singleAdviseOnChange(AccessibleSingleTon calledInst, String id, ChangingListenerIF changingListener) {
		synchronized (changingListenersMap) {
			Set<ChangingListenerIF> listeners = changingListenersMap.get(id);
			if(listeners == null) {
				listeners = new LinkedHashSet<ChangingListenerIF>();
				changingListenersMap.put(id, listeners);
			}
			if(!listeners.add(changingListener)) {
				LOG.warn("The changing listener is already registered on "+id);
			}
		}
		return true;//everytime true
	}

	@Override
	protected void singleAdviseOnCreate(AccessibleSingleTon calledInst, CreatingListenerIF creatingListener) {
		synchronized (creatingListenersSet) {
			if(!creatingListenersSet.add(creatingListener)) {
				LOG.warn("Advising an advised listener on create!");
			}
		}
	}

	@Override
	protected void singleAdviseOnRemove(AccessibleSingleTon calledInst, RemovingListenerIF removingListener) {
		synchronized (removingListenersSet) {
			if(!removingListenersSet.add(removingListener)) {
				LOG.warn("Advising an advised listener on remove!");
			}
		}
	}

	/**
	 * The id is not known here, so every id's set is scanned. The warning is logged only if the
	 * listener was found under no id.
	 */
	@Override
	protected void singleUnadviseOnChange(AccessibleSingleTon calledInst, ChangingListenerIF changingListener) {
		boolean wasRemoved = false;
		synchronized (changingListenersMap) {
			//look for this listener in each changing listener set
			Iterator<Map.Entry<String,Set<ChangingListenerIF>>> it = changingListenersMap.entrySet().iterator();
			while(it.hasNext()) {
				Map.Entry<String,Set<ChangingListenerIF>> entry = it.next();
				Set listeners = entry.getValue();
				wasRemoved |= listeners.remove(changingListener);
				// Empty sets are dropped. For example, if a listener was the only one on id a and
				// one of two on id b, a's entry disappears and b keeps one listener.
				if(listeners.isEmpty()) {
					//remove the empty set from the map
					it.remove();
				}
			}
		}
		if(!wasRemoved) {
			LOG.warn("Unadvising an unadvised listener on change");
		}
	}

	@Override
	protected void singleUnadviseOnCreate(AccessibleSingleTon calledInst, CreatingListenerIF creatingListener) {
		synchronized (creatingListenersSet) {
			if(!creatingListenersSet.remove(creatingListener)) {
				LOG.warn("Unadvising an unadvised listener on create");
			}
		}
	}

	@Override
	protected void singleUnadviseOnRemove(AccessibleSingleTon calledInst, RemovingListenerIF removingListener) {
		synchronized (removingListenersSet) {
			if(!removingListenersSet.remove(removingListener)) {
				LOG.warn("Unadvising an unadvissed listener on remove!");
			}
		}
	}

	/**
	 * The class name passed to listeners is that of the concrete subclass.
	 */
	protected void fireCreatingEvent(String id) {
		Set<CreatingListenerIF> listeners;
		synchronized (creatingListenersSet) {
			listeners = new LinkedHashSet<CreatingListenerIF>(creatingListenersSet);
		}
		//call listeners outside synchronized block
		Iterator<CreatingListenerIF> it = listeners.iterator();
		while(it.hasNext()) {
			CreatingListenerIF l = it.next();
			// t is only measured when debug logging is on, so the elapsed time is logged only
			// then.
			long t = 0;
			if(LOG.isDebugEnabled()) {
				LOG.debug("Calling "+l+".created("+id+")...");
				t = System.currentTimeMillis();
			}
			//call listener
			l.created(getClass().getName(), id);
			if(LOG.isDebugEnabled()) {
				long t2 = System.currentTimeMillis();
				LOG.debug("... "+(t2-t)+"ms");
			}
		}
	}

	protected void fireRemovingEvent(String id) {
		Set<RemovingListenerIF> listeners;
		synchronized (removingListenersSet) {
			listeners = new LinkedHashSet<RemovingListenerIF>(removingListenersSet);
		}
		//call listeners outside synchronized block
		Iterator<RemovingListenerIF> it = listeners.iterator();
		while(it.hasNext()) {
			RemovingListenerIF l = it.next();
			long t = 0;
			if(LOG.isDebugEnabled()) {
				LOG.debug("Calling "+l+".removed("+id+")...");
				t = System.currentTimeMillis();
			}
			//call listener
			l.removed(getClass().getName(), id);
			if(LOG.isDebugEnabled()) {
				long t2 = System.currentTimeMillis();
				LOG.debug("... "+(t2-t)+"ms");
			}
		}
	}

	/**
	 * Only listeners registered for this id are called; an id with no entry fires nothing.
	 */
	protected void fireChangingEvent(String id) {
		Set<ChangingListenerIF> listeners;
		synchronized (changingListenersMap) {
			listeners = changingListenersMap.get(id);
			if(listeners != null) {
				listeners = new LinkedHashSet<ChangingListenerIF>(listeners);
			}
		}
		if(listeners != null) {
			//call listeners outside synchronized block
			Iterator<ChangingListenerIF> it = listeners.iterator();
			while(it.hasNext()) {
				ChangingListenerIF l = it.next();
				long t = 0;
				if(LOG.isDebugEnabled()) {
					LOG.debug("Calling "+l+".changed("+id+")...");
					t = System.currentTimeMillis();
				}
				//call listener
				l.changed(getClass().getName(), id);
				if(LOG.isDebugEnabled()) {
					long t2 = System.currentTimeMillis();
					LOG.debug("... "+(t2-t)+"ms");
				}
			}
		}
	}

	/**
	 * Drops every change listener of the id at once, without the warning that unadvising logs.
	 */
	protected void removeAllChangingListeners(String id) {
		if(LOG.isDebugEnabled()) {
			LOG.debug("removeAllChangingListeners("+id+")");
		}
		synchronized (changingListenersMap) {
			changingListenersMap.remove(id);
		}
	}

	@Override
	protected void singleDeinitilize() {
		synchronized (changingListenersMap) {
			if(!changingListenersMap.isEmpty()) {
				LOG.warn("There are some changing listeners registered");
			}
			changingListenersMap.clear();
		}
		synchronized (creatingListenersSet) {
			if(!creatingListenersSet.isEmpty()) {
				LOG.warn("There are some creating listeners registered");
			}
			creatingListenersSet.clear();
		}
		synchronized (removingListenersSet) {
			if(!removingListenersSet.isEmpty()) {
				LOG.warn("There are some removing listeners registered");
			}
			removingListenersSet.clear();
		}
	}

	@Override
	protected void singleInitilize() {
		// The superclass initialization runs before the registries are emptied.
		super.singleInitilize();
		synchronized (changingListenersMap) {
			changingListenersMap.clear();
		}
		synchronized (creatingListenersSet) {
			creatingListenersSet.clear();
		}
		synchronized (removingListenersSet) {
			removingListenersSet.clear();
		}
	}
	
}

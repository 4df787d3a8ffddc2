package com.siemens.lanbeto.deltabuffer.engine.runtime;

import com.siemens.lanbeto.deltabuffer.engine.History;
import com.siemens.lanbeto.deltabuffer.engine.Value;
import com.siemens.lanbeto.deltabuffer.engine.advising.AdvisingHistory;
import com.siemens.lanbeto.deltabuffer.engine.advising.HistoryListener;
import com.siemens.lanbeto.deltabuffer.engine.hashing.LinkedSimpleHistory;
import com.siemens.lanbeto.deltabuffer.engine.sync.SynchronizedHistory;

import java.util.HashMap;
import java.util.Map;

/**
 * Class collects received values and cleans up them over time.
 * 
 * <br>
 * <br>
 * It is run in a regular interval, for example by a {@link CycleExecuter}, and
 * removes values out of storage which are older than {@link #keepTime}. The
 * storage of values over time is made by collecting values from which changes
 * are received. Values can be removed at example because data blocks are
 * deleted. Than they are also removed out of the collection.
 * 
 * 
 */
public abstract class RunTimeGarbager implements HistoryListener, Runnable {

	/**
	 * Maps an id to its values pending expiry. Every access synchronizes on this map.
	 */
	protected final Map<String, History> canBeRemoved4Id = new HashMap<String, History>();

	protected final AdvisingHistory storage;
	protected final long keepTime;

	/**
	 * Constructor.
	 * 
	 * @param storage history storage to observe and to cleanup over time
	 * @param keepTime defines how long values will be keeping in the storage
	 */
	public RunTimeGarbager(AdvisingHistory storage, long keepTime) {
		this.storage = storage;
		this.keepTime = keepTime;

		// From here on, added() and removed() may be called for this storage, even before subclass
		// constructors finish.
		storage.advise(this);
	}

	@Override
	public void run() {
		History toRemove = new LinkedSimpleHistory();
		synchronized (canBeRemoved4Id) {
			for (History history : canBeRemoved4Id.values()) {
				// The cutoff is now minus keepTime. For example, with keepTime 60000 at time
				// 1000000, values dated until 940000 are collected.
				history.historyTill(toRemove, System.currentTimeMillis()
						- keepTime);
			}
		}
		if (!toRemove.isEmpty()) {
			// Removal happens after the map lock is released. Entries leave canBeRemoved4Id only
			// through removed(), not here.
			storage.removeAll(toRemove);
		}
	}

	@Override
	public void removed(Value value) {
		synchronized (canBeRemoved4Id) {
			History history = canBeRemoved4Id.get(value.getId());
			if (history != null) {
				history.remove(value);
				// Empty per-id histories are dropped so the map does not keep ids with nothing
				// pending.
				if (history.isEmpty()) {
					canBeRemoved4Id.remove(value.getId());
				}
			}
		}
	}
	
	protected History getOrCreateIdHistory(String id) {
		History history = null;
		synchronized (canBeRemoved4Id) {
			history = canBeRemoved4Id.get(id);
			if (history == null) {
				// The per-id history is synchronized itself because callers add to it after the
				// map lock is released.
				history = new SynchronizedHistory(new LinkedSimpleHistory());
				canBeRemoved4Id.put(id, history);
			}
		}
		return history;
	}

}

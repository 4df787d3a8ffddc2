package com.siemens.lanbeto.deltabuffer.engine.runtime;

import com.siemens.lanbeto.deltabuffer.engine.History;
import com.siemens.lanbeto.deltabuffer.engine.Value;
import com.siemens.lanbeto.deltabuffer.engine.advising.AdvisingHistory;
import com.siemens.lanbeto.deltabuffer.engine.hashing.LinkedSimpleHistory;

/**
 * Reacts only to DELETED values and ignores all other states. It drops that id's values up to the
 * date of the deletion, either at once or after keepTime.
 */
public class RunTimeDeletingGarbager extends RunTimeGarbager {
	/**
	 * Constructor.
	 * 
	 * @param storage history storage to observe and to cleanup over time
	 * @param keepTime defines how long values will be keeping in the storage
	 */
	public RunTimeDeletingGarbager(AdvisingHistory storage, long keepTime) {
		super(storage, keepTime);
		
		// call added for all currently known values
		// the other values will be provided by advising itself
		for(Value value: storage) {
			added(value);
		}
	}
	
	@Override
	public void added(Value value) {
		if (value.getState() == Value.State.DELETED) {
			History idHistory = storage.historyOf(value.getId());
			History toRemoveHistory = null;
			// This compares identity, not equality.
			if (value == idHistory.lastByDate()) {
				// also remove delete value
				toRemoveHistory = idHistory;
			} else {
				// collect only the values up to the date of the deleted value
				toRemoveHistory = new LinkedSimpleHistory();
				idHistory.historyTill(toRemoveHistory, value.getDate());
			}
			// When keepTime <= 0, values are removed immediately. Otherwise they are queued per
			// id, and run() removes them once they are older than keepTime.
			if (keepTime <= 0) {
				boolean deactivateWSRBAcknowledge = false;
				if (value.getWsrbId() == -2L) {
					deactivateWSRBAcknowledge = true;
				}
				storage.removeAll(toRemoveHistory, deactivateWSRBAcknowledge);
			} else {
				getOrCreateIdHistory(value.getId()).addAll(toRemoveHistory);
			}
		}
	}
	
	@Override
	public void run() {
		if (keepTime > 0) {
			super.run();
		}
		// else values are already removed in added()
	}
}

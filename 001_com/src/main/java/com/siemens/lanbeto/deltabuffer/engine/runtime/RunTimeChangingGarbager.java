package com.siemens.lanbeto.deltabuffer.engine.runtime;

import com.siemens.lanbeto.deltabuffer.engine.Value;
import com.siemens.lanbeto.deltabuffer.engine.advising.AdvisingHistory;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Keeps only the latest value per id. A superseded value is removed at once when keepTime <= 0;
 * otherwise it is queued until it is older than keepTime.
 */
public class RunTimeChangingGarbager extends RunTimeGarbager {
	
	private final Map<String,Value> lastValues = Collections.synchronizedMap(new HashMap<String,Value>());
	
	/**
	 * Constructor.
	 * 
	 * @param storage history storage to observe and to cleanup over time
	 * @param keepTime defines how long values will be keeping in the storage
	 */
	public RunTimeChangingGarbager(AdvisingHistory storage, long keepTime) {
		super(storage, keepTime);
		
		// call added for all currently known values
		// the other values will be provided by advising itself
		for(Value value: storage) {
			added(value);
		}
	}
	
	@Override
	public void added(Value newValue) {
		Value preValue;
		if (newValue.getState() != Value.State.DELETED) {
			// A DELETED value is not tracked, so the next value for that id has no predecessor.
			preValue = lastValues.put(newValue.getId(), newValue);
		} else {
			preValue = lastValues.remove(newValue.getId());
		}
		
		if (preValue == null) {
			// This is the first value for the id, so nothing is superseded.
			return;
		} else if (newValue.getWsrbId() == -2L) {
			// a new value awaiting acknowledge deactivates the pending acknowledge of the previous value
			preValue.deactivateWSRBAcknowledge();
		}
		
		if (keepTime <= 0) {
			storage.remove(preValue);
		} else {
			getOrCreateIdHistory(preValue.getId()).add(preValue);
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

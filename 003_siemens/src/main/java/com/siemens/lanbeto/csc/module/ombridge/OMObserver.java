package com.siemens.lanbeto.csc.module.ombridge;

import com.siemens.lanbeto.concert.md.server.data.MDEvent;

/**
 * Told of the changes of an object of the object model (unit factory, unit or datapoint) it observes.
 */
public interface OMObserver {

	/**
	 * @param observable the unit factory, unit or datapoint that changed
	 * @param event what changed; null when a caller hands on the current state
	 */
	void update(OMObservable observable, MDEvent event);
}

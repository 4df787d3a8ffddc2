/*
 * Callback for values added to or removed from an advising history.
 */
package com.siemens.lanbeto.deltabuffer.engine.advising;

import com.siemens.lanbeto.deltabuffer.engine.Value;

public interface HistoryListener {
	
	public void added(Value value);
	public void removed(Value value);
	
}

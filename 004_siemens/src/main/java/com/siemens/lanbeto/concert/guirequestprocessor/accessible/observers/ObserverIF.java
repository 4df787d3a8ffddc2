/*
 * Combines the create, change and remove callbacks with advise, which attaches to an accessible
 * and a listener, and unadvise, which detaches.
 */
package com.siemens.lanbeto.concert.guirequestprocessor.accessible.observers;

import com.siemens.lanbeto.concert.guirequestprocessor.accessible.AccessibleIF;
import com.siemens.lanbeto.concert.guirequestprocessor.accessible.ListenerIF;

public interface ObserverIF extends ListenerIF {

	public void advise(AccessibleIF accessible, ListenerIF listener);
	
	public void unadvise();
	
}

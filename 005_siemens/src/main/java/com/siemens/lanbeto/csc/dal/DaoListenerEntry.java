package com.siemens.lanbeto.csc.dal;

/**
 * Objekt, das einen DaoListener und dessen EventMask hält.
 * Zwei Einträge sind gleich, wenn sie denselben DaoListener enthalten.
 */
class DaoListenerEntry 
{
	/**
	 * The mask is mutable and plays no part in equals or hashCode, so changing it does not move
	 * the entry in a hashed collection.
	 */
	int m_eventMask;
	DaoListener m_listener;
	
	DaoListenerEntry(int eventMask, DaoListener listener)  
	{
		m_eventMask = eventMask;
		m_listener = listener;
	}
	
	int getEventMask() { return m_eventMask; }
	
	void setEventMask(int eventMask)
	{
	   m_eventMask = eventMask;	
	}
	
	DaoListener getListener() {return m_listener;}
	
	public boolean equals(Object obj) 
	{
		if(obj == null) return false;
		if (obj instanceof DaoListenerEntry) 
		{
			// Entries match by listener identity (==), not by the listener's equals, and the mask
			// is ignored.
			return m_listener == ((DaoListenerEntry)obj).m_listener;
		}
		return false;
	}
	
	public int hashCode()
	{
		return m_listener == null 
					? 1 
					: m_listener.hashCode();
	}
}

/*
 * An immutable, serializable record of one stored object. It holds the object with its WSRB id,
 * object type, ident and source ids, plus the time in milliseconds at which the record was
 * created. getTimeInMillisAsString turns such times into readable text.
 */
package com.siemens.lanbeto.ws.ringbuffer;

import java.io.Serializable;
import java.util.Calendar;

public class WSRingBufferContainer implements Serializable {

	/**
	 * A fixed serialVersionUID keeps streams written earlier readable, as long as the fields stay
	 * compatible.
	 */
	private final static long serialVersionUID = 4009L;

	private final long m_WSRBId;


	private final long m_StoreTimeInMillis;

	/**
	 * Held by reference. Serializing the container also serializes this object, which fails if the
	 * object is not Serializable.
	 */
	private final Object m_ObjectToStore;
	private final String m_ident;
	private final String m_sourceIds;

	private final String m_ObjectType;

	public WSRingBufferContainer(long lWSRBId, Object objectToStore, String ObjectType, String ident, String sourceIds) {
		m_WSRBId = lWSRBId;
		m_ObjectToStore = objectToStore;
		m_ident = ident;
		m_sourceIds = sourceIds;
		m_ObjectType = ObjectType;
		// Taken from the current clock at construction, as milliseconds since the epoch.
		m_StoreTimeInMillis = Calendar.getInstance().getTimeInMillis();
	}

	public Object getObject() {
		return m_ObjectToStore;
	}

	public long getWSRBId() {
		return m_WSRBId;
	}

	public long getStoreTime() {
		return m_StoreTimeInMillis;
	}

	public String getIdent() {
		return m_ident;
	}

	public String getSourceIds() {
		return m_sourceIds;
	}

	public String getObjectType() {
		return m_ObjectType;
	}

	public String getStoreTimeAsString() {
		return getTimeInMillisAsString(m_StoreTimeInMillis);
	}
	
	
	/**
	 * Uses the JVM's default time zone and the pattern dd.MM.yyyy HH:mm:ss.SSS. Calendar.MONTH
	 * counts from 0, hence the +1.
	 */
	public static String getTimeInMillisAsString(long lTimeInMillis){
				Calendar myCalendar = Calendar.getInstance();
				myCalendar.setTimeInMillis(lTimeInMillis);
				
				return String.format("%02d.%02d.%04d %02d:%02d:%02d.%03d", 
						myCalendar.get(Calendar.DAY_OF_MONTH), 
						myCalendar.get(Calendar.MONTH)+1,
						myCalendar.get(Calendar.YEAR),
						myCalendar.get(Calendar.HOUR_OF_DAY),
						myCalendar.get(Calendar.MINUTE),
						myCalendar.get(Calendar.SECOND),
						myCalendar.get(Calendar.MILLISECOND));
	}

}

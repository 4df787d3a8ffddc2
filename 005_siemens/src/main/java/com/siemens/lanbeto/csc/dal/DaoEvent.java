package com.siemens.lanbeto.csc.dal;

import com.siemens.lanbeto.csc.gen.xpathparser.CaXPath;

import java.util.EventObject;

/**
 * Base class of the events.
 */
public abstract class DaoEvent extends EventObject {

	private static final long serialVersionUID = 1L;

	/**
	 * The masks are single bits so they can be OR-ed, e.g. EV_CREATE_DELETE is 0x01 | 0x02 = 0x03.
	 */
	public final static int EV_CREATE = 0x01;

	public final static int EV_DELETE = 0x02;

	public final static int EV_CHANGE = 0x04;

	public final static int EV_CONN_OK = 0x08;

	public final static int EV_CONN_LOST = 0x10;

	public final static int EV_CREATE_DELETE = EV_CREATE | EV_DELETE;

	/**
	 * Covers the lower 16 bits, which include every mask defined here.
	 */
	public final static int EV_ALL = 0xFFFF;

	/**
	 * @param source
	 *            the DAO, which has generated the event
	 * @param key
	 *            the key of the changed object.
	 */
	public DaoEvent(Object source, CaXPath key) {
		super(source);
		m_key = key;
	}

	/**
	 * Overwrites EventObject's protected source, so an event can be attributed to another source
	 * after construction.
	 */
	void setSource(Object source) {
		this.source = source;
	}

	/**
	 * @return the event type
	 */
	public abstract int getEventMask();

	/**
	 * @return the key of the changed object.
	 */
	public CaXPath getKey() {
		return m_key;
	}

	private CaXPath m_key = null;

	public String toString() {
		StringBuffer buffer = new StringBuffer(256);
		buffer.append("Key=");
		buffer.append(getKey());
		buffer.append(", Source=");
		buffer.append(getSource());
		return buffer.toString();
	}
}

package com.siemens.lanbeto.csc.dal;

import com.siemens.lanbeto.csc.gen.xpathparser.CaXPath;

/**
 * Event holding the key of the deleted object.
 */
public class DaoDeletedEvent extends DaoEvent {

	private static final long serialVersionUID = 1L;

	/**
	 * @param source
	 *            the DAO, which has generated the event
	 * @param keyDel
	 *            the key of the deleted object.
	 */
	public DaoDeletedEvent(Object source, CaXPath keyDel) {
		// Only the key is carried; a deleted object has no new or old value here.
		super(source, keyDel);
	}

	/**
	 * @return EV_DELETE
	 */
	public int getEventMask() {
		// Listeners registered with EV_CREATE_DELETE or EV_ALL also receive this event, since both
		// masks include this bit.
		return EV_DELETE;
	}

	public String toString() {
		StringBuffer buffer = new StringBuffer(256);
		buffer.append("DaoDeletedEvent(");
		buffer.append(super.toString());
		buffer.append(')');
		return buffer.toString();
	}
}

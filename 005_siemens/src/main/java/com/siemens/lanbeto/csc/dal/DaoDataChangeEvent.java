package com.siemens.lanbeto.csc.dal;

import com.siemens.lanbeto.csc.gen.xpathparser.CaXPath;

/**
 * Event holding the changed object.
 */

public class DaoDataChangeEvent extends DaoEvent {

	private static final long serialVersionUID = 1L;

	/**
	 * @param source
	 *            the DAO, which has generated the event
	 * @param key
	 *            the key of the changed object.
	 * @param nv
	 *            the new value
	 * @param ov
	 *            the old value
	 */
	public DaoDataChangeEvent(Object source, CaXPath key, DaoValue nv, DaoValue ov) {
		// The key is passed as given and is not checked against the key of nv or ov.
		super(source, key);
		m_newValue = nv;
		m_oldValue = ov;
	}

	/**
	 * Leaves both values null; subclasses or the package-level setters fill them in later.
	 */
	protected DaoDataChangeEvent(Object source, CaXPath key) {
		super(source, key);
	}

	/**
	 * @param source
	 *            the DAO, which has generated the event
	 * @param nv
	 *            the new value
	 * @param ov
	 *            the old value
	 */
	public DaoDataChangeEvent(Object source, DaoValue nv, DaoValue ov) {
		// The key is taken from the new value's reference, else from the old value's. If both are
		// null, the event has a null key.
		super(source, nv != null ? nv.getRef() : ov != null ? ov.getRef() : null);
		m_newValue = nv;
		m_oldValue = ov;
	}

	/**
	 * @return the changed object
	 */
	public DaoValue getNewValue() {
		return m_newValue;
	}

	void setNewValue(DaoValue newValue) {
		m_newValue = newValue;
	}

	/**
	 * @return EV_CHANGE
	 */
	public int getEventMask() {
		return EV_CHANGE;
	}

	/**
	 * @param values
	 *            the new DaoValue value(s)
	 * @param source
	 *            the source of the event
	 * @return the event or null if values is not a Valid type.
	 */
	public static DaoDataChangeEvent createFromNewObject(Object values, Object source) {
		if (values instanceof DaoValue) {
			return new DaoDataChangeEvent(source, (DaoValue) values, null);
		} else if (values instanceof DaoValue[]) {
			// An array gives the array event subclass. Any other type, including null, gives a
			// null result.
			return new DaoDataArrayChangeEvent(source, (DaoValue[]) values);
		}
		return null;
	}

	/**
	 * Convenience function to provide backward compatibility. Same as call to getNewValue().
	 *
	 * @return the changed object
	 */
	public Object getNewObject() {
		// Returns the same field as getNewValue, only typed as Object.
		return m_newValue;
	}

	protected DaoValue m_oldValue = null;

	protected DaoValue m_newValue = null;

	public DaoValue getOldValue() {
		return m_oldValue;
	}

	void setOldValue(DaoValue oldValue) {
		m_oldValue = oldValue;
	}

	public String toString() {
		StringBuffer buffer = new StringBuffer(256);
		buffer.append("DaoDataChangeEvent(");
		buffer.append(super.toString());
		buffer.append(", newValue=");
		buffer.append(m_newValue);
		buffer.append(", oldValue=");
		buffer.append(m_oldValue);
		buffer.append(')');
		return buffer.toString();
	}
}

package com.siemens.lanbeto.csc.dal;

import com.siemens.lanbeto.csc.gen.xpathparser.CaXPath;

/**
 * This DaoDataChangeEvent object is an Event-Object for the dispatching of DAO data changes
 * (changed <code>DaoValue</code> content).
 */
public class DaoDataArrayChangeEvent extends DaoDataChangeEvent
{
	private static final long serialVersionUID = 1L;

	/**
	 * last change in array is the newest one. For each array entry
	 * the key and datatype is computed from the new values.
	 * The structure cannot be changed with this variant; use DaoStructureChangeEvent
	 */
	protected DaoValue[] m_newValueArray = null;

	/**
   * intends for the case like PlausCheckPluginTest.testBobValue();
   * a change of a (member of a) sequence; then use instead of DaoValue the array
   */
	public DaoDataArrayChangeEvent(Object source, CaXPath key, DaoValue[] nv)
	{
		super(source, key);
		m_newValueArray = nv;
	}	// DaoDataArrayChangeEvent

	/**
   * intends for the case like PlausCheckPluginTest.testBobValue();
   * a change of a (member of a) sequence; then use instead of DaoValue the array
   */
	public DaoDataArrayChangeEvent(Object source, DaoValue[] nv)
	{
		// The key comes from the first array entry; a null array gives a null key.
		super(source, nv != null && nv.length > 0 ? nv[0].getRef() : null);
		m_newValueArray = nv;
	}	// DaoDataArrayChangeEvent

	/**
	 * Returns the last entry of the array, or NULL if the array is empty.
	 */
	public DaoValue getNewValue()
	{
		// The last entry is the newest, so it is reported as the new value.
		if (m_newValueArray.length < 1)
			return null;
		return m_newValueArray[m_newValueArray.length-1];
	}	// getNewValue

	public Object getNewObject()
	{
		// Returns the array itself, so changes made by the caller are visible in this event.
		return m_newValueArray;
	}	// getNewObject

	public DaoValue getOldValue()
	{
		// The second-to-last entry is the old value. Example: with length 3, old is index 1 and
		// new is index 2. Fewer than 2 entries give null.
		if (m_newValueArray.length < 2)
			return null;
		return m_newValueArray[m_newValueArray.length-2];
	}	// getOldValue

	public String toString()
	{
		StringBuffer buffer = new StringBuffer(256);
		buffer.append("DaoDataChangeEvent(");
		buffer.append( super.toString());
		buffer.append(", newValue=");
		buffer.append( m_newValue);
		buffer.append(", oldValue=");
		buffer.append(m_oldValue);
		buffer.append(")");
		return buffer.toString();
	}	// toString

}	// DaoDataArrayChangeEvent

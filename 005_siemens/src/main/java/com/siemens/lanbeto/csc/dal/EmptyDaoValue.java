package com.siemens.lanbeto.csc.dal;

import com.siemens.lanbeto.csc.gen.exceptions.OperationFailedException;
import com.siemens.lanbeto.csc.gen.xpathparser.CaXPath;

import java.util.Collection;

/** DAO Value representing no (new) value.
 * It may have the key and a previous value optional
 */
public class EmptyDaoValue extends AbstractDaoValue {

	private static final long serialVersionUID = 1L;

	/** Empty values may have a previous element, optional */
	private DaoValue m_previous;

	/** Key it contains data for optional */
	private CaXPath m_key;
	
	/** Time the EmptyDaoValue got instantiated */
	private long m_VmInsertTime = System.currentTimeMillis();

	/**
	 * A fresh empty value with only a key starts with state 0.
	 */
	public EmptyDaoValue(CaXPath key) {
		super();
		m_key = key;
		m_previous = null;
		setState(0);
	}

	/**
	 * @param other Previous element
	 */
	protected EmptyDaoValue(DaoValue other) {
		// Takes the key from the previous value. The state is not set here.
		super();
		m_key = other.getRef();
		m_previous = other;
	}

	/**
	 * @throws OperationFailedException previous is null
	 */
	public Object getValue(final String attribute, Class type) throws DaoInvalidKeyException,
			DaoInvalidArgumentException, OperationFailedException
	{
		// All content access is delegated to the previous value. Without one,
		// OperationFailedException is thrown.
		if (m_previous == null) {
			throw new OperationFailedException("m_previous == null");
		} 
		return m_previous.getValue(attribute, type);
	}
	
	/**
	 * @throws OperationFailedException previous is null 
	 */
	public int getListElementCount(final String attribute) throws DaoInvalidKeyException, OperationFailedException	{
		if (m_previous == null) {
			throw new OperationFailedException("m_previous == null");
		} 
		return m_previous.getListElementCount(attribute);
	}
	
	/**
	 * @throws OperationFailedException previous is null 
	 */
	public Collection getListValues(final String attribute, Class type) throws DaoInvalidKeyException, 
		DaoInvalidArgumentException, OperationFailedException
	{
		if (m_previous == null) {
			throw new OperationFailedException("m_previous == null");
		} 
		return m_previous.getListValues(attribute, type);
	}

	/**
	 * @return Time stamp from the previous Value or 0
	 */
	public long getTimeStamp() {
		if (m_previous == null) {
			return 0;
		} else {
			return m_previous.getTimeStamp();
		}
	}
	
	/**
	 * @return CaX Time from the previous Value or 0
	 */
	public long getCacsXTime() {
		if (m_previous == null) {
			return 0;
		} else {
			return m_previous.getCacsXTime();
		}
	}
	 
	/** Time this value got created
	 * @return Time as returned by System.currentTimeMillis
	 */
	public long getVmInsertTime() {
		return m_VmInsertTime;
	}	
	
	/**
	 * @see com.siemens.lanbeto.csc.dal.DaoValue#getRef()
	 */
	public CaXPath getRef() {
		// The key is filled in lazily from the previous value and cached.
		if (m_key == null && m_previous != null) {
			m_key = m_previous.getRef();
		}
		return m_key;
	}

	/**
	 * @return true if previous is equal, false otherwise
	 * @see com.siemens.lanbeto.csc.dal.DaoValue#contentEquals(com.siemens.lanbeto.csc.dal.DaoValue)
	 */
	public boolean contentEquals(DaoValue v) {
		if (v instanceof EmptyDaoValue) {
			EmptyDaoValue emv = (EmptyDaoValue) v;
			// Two empty values without a previous value are never equal.
			if (m_previous != null) {
				return emv.getPrevious() != null && m_previous.contentEquals(emv.getPrevious());
			} else {
				return false;
			}
		} else {
			return false;
		}
	}
	
	/** Returned the previous DAO value
	 * @return previous DAO value, may be null
	 */
	DaoValue getPrevious() {
		return m_previous;
	}

	/**
	 * @see com.siemens.lanbeto.csc.dal.DaoValue#toString()
	 */
	public String toString() {
		StringBuffer lsb = new StringBuffer();
		lsb.append("EmptyDaoValue@").append(Integer.toHexString(this.hashCode()));
		lsb.append(" [errorCode=").append(getErrorCode());
		// The same time is passed three times for the date, time and millisecond parts. Without a
		// previous value 0 prints as the epoch start in the default time zone.
		lsb.append(", time=").append(String.format("%tF %tT.%tL", getTimeStamp(), getTimeStamp(), getTimeStamp()));
		lsb.append(", CaXtime=").append(getCacsXTime());
		lsb.append(", VMtime=").append(getVmInsertTime());
		lsb.append("]");
		return lsb.toString();
	}

}

/*
 * Represents a value in an error state: it holds an error code, optionally the key, and no
 * content. Each content accessor throws InvalidDaoValueException carrying the stored state, while
 * all three time accessors return 0.
 */
package com.siemens.lanbeto.csc.dal;

import com.siemens.lanbeto.csc.gen.exceptions.OperationFailedException;
import com.siemens.lanbeto.csc.gen.xpathparser.CaXPath;

import java.util.Collection;

/** DAO Value implementation representing an error state,
 * access to the content throws {@link InvalidDaoValueException}
 */
public class InvalidDaoValue extends AbstractDaoValue {
	
	private static final long serialVersionUID = 1L;

	public InvalidDaoValue(int errorCode) {
		super();
		// The error code becomes the value's state, which the content accessors pass into their
		// exception.
		setState(errorCode);
	}

	public InvalidDaoValue(int errorCode, CaXPath key) {
		super(key);
		setState(errorCode);
	}

	/** {@inheritDoc}
	 * @throws InvalidDaoValueException
	 */
	public Object getValue(final String key, Class type) throws DaoInvalidKeyException, DaoInvalidArgumentException, OperationFailedException {
		throw new InvalidDaoValueException("getValue not allowed on InvalidDaoValue", getState());
	}

	/** {@inheritDoc}
	 * @throws InvalidDaoValueException
	 */
	public int getListElementCount(final String key) throws DaoInvalidKeyException, OperationFailedException	{
		throw new InvalidDaoValueException("getListElementCount not allowed on InvalidDaoValue", getState());
	}
	
	/** {@inheritDoc}
	 * @throws InvalidDaoValueException
	 */
	public Collection getListValues(final String key, Class type) throws DaoInvalidKeyException, DaoInvalidArgumentException, 
			OperationFailedException
	{
		throw new InvalidDaoValueException("getListValues not allowed on InvalidDaoValue", getState());
	}
	
	/** {@inheritDoc}
	 * Always returns 0.
	 */
	public long getTimeStamp() {
		return 0;
	}
	 
	public long getVmInsertTime() {
		// Being 0 for every instance, this time gives no order of creation between invalid values.
		return 0;
	}	
	
	public long getCacsXTime() {
		return 0;
	}

	/** Returns true if the comparison object is an InvalidDaoValue.
	 * @see com.siemens.lanbeto.csc.dal.DaoValue#contentEquals(com.siemens.lanbeto.csc.dal.DaoValue)
	 */
	public boolean contentEquals(DaoValue v) {
		// Any two invalid values are equal in content whatever their error codes or keys, and no
		// other kind of value equals one.
		if (v instanceof InvalidDaoValue) {
		  return true;	
		} else {
		  return false;	
		}
	}

	/**
	 * @see com.siemens.lanbeto.csc.dal.DaoValue#toString()
	 */
	public String toString() {
		StringBuffer lsb = new StringBuffer();
		lsb.append("InvalidDaoValue@").append(Integer.toHexString(this.hashCode()));
		lsb.append(" [errorCode=").append(getErrorCode());
		// With timestamp 0 the formatted time is the epoch start in the default time zone, the
		// same for every instance.
		lsb.append(", time=").append(String.format("%tF %tT.%tL", getTimeStamp(), getTimeStamp(), getTimeStamp()));
		lsb.append(", CaXtime=").append(getCacsXTime());
		lsb.append(", VMtime=").append(getVmInsertTime());
		lsb.append("]");
		return lsb.toString();
	}

}

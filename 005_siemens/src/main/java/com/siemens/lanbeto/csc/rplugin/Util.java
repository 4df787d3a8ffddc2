/*
 * Sets or clears the reference flag on DAO values, given either a single value or a DaoValue
 * array; each value is treated as an AbstractDaoValue.
 */
package com.siemens.lanbeto.csc.rplugin;

import com.siemens.lanbeto.csc.dal.AbstractDaoValue;
import com.siemens.lanbeto.csc.dal.DaoValue;
import com.siemens.lanbeto.csc.gen.xpathparser.CaXPath;

import org.apache.log4j.Logger;

class Util {
	private static final Logger log = Logger.getLogger(Util.class);
	
	
	/**
	 * Returns the same object so that callers can pass it on directly. If a value is of another
	 * implementation, the cast failure is logged and elements before it stay flagged.
	 */
	static Object SetValueRef(Object dv, CaXPath key) {
		try {
			if (dv instanceof DaoValue[]) {
				final DaoValue[]dvs = (DaoValue[])dv;
				for(int i=0; i<dvs.length; i++) {
					((AbstractDaoValue)dvs[i]).SetRefFlag(key);
				}
			} else {
				((AbstractDaoValue)dv).SetRefFlag(key); 
			}
		} catch (ClassCastException e) {
			log.error("unexpected DaoValue Implementation"+dv,e);
		}
		return dv;
	}

	/**
	 * Returns true if any reset reports true. A cast failure is logged, ends the loop and returns
	 * the result so far.
	 */
	static boolean reSetValueRef(Object dv) {
		boolean ret = false;
		try {
			if (dv instanceof DaoValue[]) {
				final DaoValue[]dvs = (DaoValue[])dv;
				for(int i=0; i<dvs.length; i++) {
					ret |= ((AbstractDaoValue)dvs[i]).resetRefFlag();
				}
			} else {
				ret  |= ((AbstractDaoValue)dv).resetRefFlag(); 
			}
		} catch (ClassCastException e) {
			log.error("unexpected DaoValue Implementation"+dv,e);
		}
		return ret;
	}

}

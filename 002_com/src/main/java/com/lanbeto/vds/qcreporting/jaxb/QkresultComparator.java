/*
 * Orders Qkresult ascending by q_current; both values must be non-null.
 */
package com.lanbeto.vds.qcreporting.jaxb;

import java.util.Comparator;

public class QkresultComparator implements Comparator<Qkresult> {

	@Override
	public int compare(Qkresult o1, Qkresult o2) {
		return o1.getQCurrent().compareTo(o2.getQCurrent());
	}

}

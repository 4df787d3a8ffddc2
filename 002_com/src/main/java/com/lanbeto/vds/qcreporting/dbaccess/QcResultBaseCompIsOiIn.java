package com.lanbeto.vds.qcreporting.dbaccess;

import java.util.Comparator;

/** Compare first by IntersectionName, if equal by OITD, then by Inst, else result is 0 */
class QcResultBaseCompIsOiIn implements Comparator<QcResultBase> {
	
	/**
	 * IntersectionName must be non-null in both objects. Returns 0 when name, OITD and Inst are
	 * all equal.
	 */
	static int compIsOiIn(QcResultBase o1, QcResultBase o2) { 
		int ret=o1.IntersectionName.compareTo(o2.IntersectionName);
		if(ret==0) {
			ret=o1.getOITD()-o2.getOITD();
			if(ret==0) {
				ret=o1.getInst()-o2.getInst();
			}
		}
		return ret;
	}
	@Override public int compare(QcResultBase o1, QcResultBase o2) {
		return compIsOiIn(o1, o2);
	}
	
}

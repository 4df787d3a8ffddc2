/*
 * Orders MvQcQResult objects by rising OK percentage summed over all their intervals, so the worst
 * come first, and breaks ties with QcResultBaseCompIsOiIn.compIsOiIn.
 */
package com.lanbeto.vds.qcreporting.dbaccess;

import java.util.Comparator;

class CompBottomQuality implements Comparator<MvQcQResult>
{
	int calcQuality(MvQcQResult r)
	{
		// A null result, null intervals or zero runs give 110, so such results sort after any
		// percentage that comes out of the division.
		int q = 110;
		if(r!=null&&r.getIntervals()!=null) {
			int nruns = 0;
			int nok = 0;
			for(MvQcQResult.MvQcQIv iv: r.getIntervals()) 
				if(iv!=null) {
					nruns+=iv.nRuns;
					nok+=iv.nOK;
				}
			if(nruns>0)
				q = 100*nok/nruns;
		}
		return q;
	}
	@Override
	public int compare(MvQcQResult o1, MvQcQResult o2)
	{
		int ret = calcQuality(o1)-calcQuality(o2);
		if(ret==0)
			ret = QcResultBaseCompIsOiIn.compIsOiIn(o1, o2);
		return  ret;
	}
}

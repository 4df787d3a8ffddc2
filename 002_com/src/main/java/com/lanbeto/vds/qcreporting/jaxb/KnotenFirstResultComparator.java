/*
 * Sorts Knoten ascending by the q_current of their first Qkresult, breaking ties by name, so a
 * Knoten lacking that value sorts after every Knoten that has one.
 */
package com.lanbeto.vds.qcreporting.jaxb;

import java.math.BigDecimal;
import java.util.Comparator;

public class KnotenFirstResultComparator implements Comparator<Knoten> {

	@Override
	public int compare(Knoten o1, Knoten o2) {
		BigDecimal o1Current = null;
		// An empty list leaves null here, the same as a first result whose q_current is null.
		if (o1.getQkresult().size() > 0) {
			o1Current = o1.getQkresult().get(0).getQCurrent();
		}
		BigDecimal o2Current = null;
		if (o2.getQkresult().size() > 0) {
			o2Current = o2.getQkresult().get(0).getQCurrent();
		}
		if (o1Current != null && o2Current != null) {
			int qualityComp = o1Current.compareTo(o2Current);
			if (qualityComp == 0) {
				return o1.getName().compareTo(o2.getName());
			} else {
				return qualityComp;
			}
		} else if (o1Current != null && o2Current == null) {
			return -1;
		} else if (o1Current == null && o2Current != null) {
			return 1;
		} else {
			// Two Knoten both lacking a value compare equal, without a name tiebreak.
			return 0;
		}
	}

}

/*
 * Merges int meta infos from several sources. The allowed range becomes the overlap of all source
 * ranges, and every source must give the same default.
 */
package com.siemens.lanbeto.csc.dal.metainfo.metainfomaster;

import com.siemens.lanbeto.csc.dal.metainfo.MetaInfoCompound;
import com.siemens.lanbeto.csc.dal.metainfo.MetaInfoInt;

import java.util.HashMap;
import java.util.Iterator;

public class MetaInfoIntMaster extends MetaInfoSimpleMaster implements
		MetaInfoInt {
	private static final long serialVersionUID = 1L;
	/**
	 * All three fields stay 0 when the source map is empty.
	 */
	private int m_minValue;
	private int m_maxValue;
	private int m_defaultValue;

	public MetaInfoIntMaster(String basicObjType,
			MetaInfoCompound parent, long modelVersion, HashMap metaInfos)
			throws MetaInfoMasterException {
		super(basicObjType, parent, modelVersion, metaInfos);
		// The first source seeds all values; with ranges [0, 10] and [5, 20] the merged range is 5
		// to 10.
		boolean first = true;
		Iterator iter = metaInfos.values().iterator();
		while (iter.hasNext()) {
			MetaInfoInt element = (MetaInfoInt) iter.next();
			if (first) {
				m_defaultValue = element.getDefaultValue();
				m_minValue = element.getMinValue();
				m_maxValue = element.getMaxValue();
				first = false;
			} else {
				m_minValue = Math.max(m_minValue, element.getMinValue());
				m_maxValue = Math.min(m_maxValue, element.getMaxValue());
				// Defaults are compared exactly, unlike the tolerance used for doubles.
				if (m_defaultValue != element.getDefaultValue())
					Error("the default values differ: "
							+ m_defaultValue + " != "
							+ element.getDefaultValue());
			}
		}
	}

	public int getMaxValue() {
		return m_maxValue;
	}

	public int getMinValue() {
		return m_minValue;
	}

	public int getDefaultValue() {
		return m_defaultValue;
	}

}

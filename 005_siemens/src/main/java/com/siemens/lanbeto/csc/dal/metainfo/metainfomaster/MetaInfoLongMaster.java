/*
 * Merges long meta infos from several sources the same way as the int version. The range shrinks
 * to the overlap of the sources, and the defaults must match exactly.
 */
package com.siemens.lanbeto.csc.dal.metainfo.metainfomaster;

import com.siemens.lanbeto.csc.dal.metainfo.MetaInfoCompound;
import com.siemens.lanbeto.csc.dal.metainfo.MetaInfoLong;

import java.util.HashMap;
import java.util.Iterator;

public class MetaInfoLongMaster extends MetaInfoSimpleMaster implements
		MetaInfoLong {
	private static final long serialVersionUID = 1L;
	/**
	 * All three fields stay 0 when the source map is empty.
	 */
	private long m_minValue;
	private long m_maxValue;
	private long m_defaultValue;

	public MetaInfoLongMaster(String basicObjType,
			MetaInfoCompound parent, long modelVersion, HashMap metaInfos)
			throws MetaInfoMasterException {
		super(basicObjType, parent, modelVersion, metaInfos);
		// The first source seeds min, max and default. Later sources raise the minimum and lower
		// the maximum, so [-5, 100] and [0, 200] give 0 to 100.
		boolean first = true;
		Iterator iter = metaInfos.values().iterator();
		while (iter.hasNext()) {
			MetaInfoLong element = (MetaInfoLong) iter.next();
			if (first) {
				m_defaultValue = element.getDefaultValue();
				m_minValue = element.getMinValue();
				m_maxValue = element.getMaxValue();
				first = false;
			} else {
				m_minValue = Math.max(m_minValue, element.getMinValue());
				m_maxValue = Math.min(m_maxValue, element.getMaxValue());
				if (m_defaultValue != element.getDefaultValue())
					Error("the default values differ: "
									+ m_defaultValue + " != "
									+ element.getDefaultValue());
			}
		}
	}

	public long getMaxValue() {
		return m_maxValue;
	}

	public long getMinValue() {
		return m_minValue;
	}

	public long getDefaultValue() {
		return m_defaultValue;
	}

}

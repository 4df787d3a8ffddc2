/*
 * Merges the boolean meta info of one element across several sources into a single default value,
 * which every source must agree on.
 */
package com.siemens.lanbeto.csc.dal.metainfo.metainfomaster;

import com.siemens.lanbeto.csc.dal.metainfo.MetaInfoBoolean;
import com.siemens.lanbeto.csc.dal.metainfo.MetaInfoCompound;

import java.util.HashMap;
import java.util.Iterator;

public class MetaInfoBooleanMaster extends MetaInfoSimpleMaster implements
		MetaInfoBoolean {
	private static final long serialVersionUID = 1L;
	private boolean m_defaultValue;

	public MetaInfoBooleanMaster(String basicObjType, MetaInfoCompound parent,
			long modelVersion, HashMap metaInfos) throws MetaInfoMasterException {
		super(basicObjType, parent, modelVersion, metaInfos);
		// The first source sets the default and each later source is compared against it, so with
		// an empty source map the default stays false.
		boolean first = true;
		Iterator iter = metaInfos.values().iterator();
		while (iter.hasNext()) {
			MetaInfoBoolean element = (MetaInfoBoolean) iter.next();
			if (first) {
				m_defaultValue = element.getDefaultValue();
				first = false;
			} else {
				if (m_defaultValue != element.getDefaultValue())
					Error("the two boolean default values does not match");
			}
		}
	}

	public boolean getDefaultValue() {
		return m_defaultValue;
	}

}

/*
 * Merges enum-list meta infos from several sources so that only values allowed by every source
 * remain allowed.
 */
package com.siemens.lanbeto.csc.dal.metainfo.metainfomaster;

import com.siemens.lanbeto.csc.dal.metainfo.MetaInfoCompound;
import com.siemens.lanbeto.csc.dal.metainfo.MetaInfoEnumList;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

public class MetaInfoEnumListMaster extends MetaInfoStringMaster implements
		MetaInfoEnumList {
	private static final long serialVersionUID = 1L;
	private HashMap m_enumValues;

	/**
	 * A null map means no limit yet, so every value in b is kept; otherwise only values found in
	 * both survive, each mapped to itself. Sources {A, B, C} then {B, C, D} give {B, C}.
	 */
	private HashMap intersection(HashMap a, Collection b) {
		HashMap result = new HashMap();
		Iterator iter = b.iterator();
		while (iter.hasNext()) {
			String st = (String) iter.next();
			if (a == null || a.containsKey(st))
				result.put(st, st);

		}
		return result;
	}

	public MetaInfoEnumListMaster(String basicObjType, MetaInfoCompound parent,
			long modelVersion, HashMap metaInfos) throws MetaInfoMasterException {
		// The string parts are merged by MetaInfoStringMaster before the allowed values are
		// intersected here.
		super(basicObjType, parent, modelVersion, metaInfos);
		Iterator iter = metaInfos.values().iterator();
		while (iter.hasNext()) {
			MetaInfoEnumList element = (MetaInfoEnumList) iter.next();
			m_enumValues = intersection(m_enumValues, element
					.getAllowedValues());
		}
	}

	public boolean isAllowedValue(String value) {
		return m_enumValues.containsKey(value);
	}

	public Collection getAllowedValues() {
		return m_enumValues.values();
	}

}

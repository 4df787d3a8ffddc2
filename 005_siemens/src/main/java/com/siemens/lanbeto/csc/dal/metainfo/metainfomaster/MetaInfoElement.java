/*
 * Holds one child name while a compound is being merged. It records the name's type code, whether
 * it is a relative key, and the MetaInfo each source gave for it, keyed by the source entry key.
 */
package com.siemens.lanbeto.csc.dal.metainfo.metainfomaster;

import com.siemens.lanbeto.csc.gen.xpathparser.StringIntern;

import java.io.Serializable;
import java.util.HashMap;

class MetaInfoElement implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Passes Strings through StringIntern.intern and returns any other value unchanged.
	 */
	static private <T> T intern(T s) {
		if (!(s instanceof String))
			return s;
		return (T)StringIntern.intern((String)s);
	}
	
	public MetaInfoElement(boolean aIsRelativeKey, String aElementName,
			int aMetaInfoType) {
		elementName = intern(aElementName);
		metaInfoType = aMetaInfoType;
		isRelativeKey = aIsRelativeKey;
		metaInfoSources = new HashMap();
	}

	public String elementName;
	public int metaInfoType;
	public HashMap metaInfoSources;
	public boolean isRelativeKey;
}

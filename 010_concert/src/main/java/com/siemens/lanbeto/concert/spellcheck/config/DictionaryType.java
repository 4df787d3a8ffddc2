package com.siemens.lanbeto.concert.spellcheck.config;

import com.siemens.lanbeto.concert.framework.util.StringUtil;

/** Container to hold information about one dictionary type containing a combination of dictionaries. */
public class DictionaryType {

	/** Type */
	private String type = null;

	/** Dictionary identifications */
	private String[] dictionaryIds = null;

	/** Changes file directory */
	private String changes = null;

	/** Contructor.
	 *  @param type Type of the desired dictionary combination
	 *  @param dictionaries Comma-separated list of dictionary identifications
	 *  @param changes Changes file directory
	 */
	public DictionaryType(String type, String dictionaries, String changes) {
		this.type = type;

		// The array starts empty, so getDictionaryIds never returns null, even when dictionaries
		// is null or "".
		dictionaryIds = new String[0];
		this.changes = changes;
		if ((dictionaries != null) && (dictionaries.length() > 0)) {
			// The ids are split on commas, in listed order. Whether blanks around them are removed
			// depends on StringUtil.split.
			dictionaryIds = StringUtil.split(dictionaries, ",");
		}
	}

	/** Get type */
	public String getType() {
		return type;
	}

	/** Get dictionary identifications */
	public String[] getDictionaryIds() {
		return dictionaryIds;
	}

	/** Get changes file directory */
	public String getChanges() {
		return changes;
	}

	@Override
	public String toString() {
		return type;
	}
}

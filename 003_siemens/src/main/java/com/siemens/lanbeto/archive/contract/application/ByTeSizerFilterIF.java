/*
 * A serializable filter whose type says where it is applied; each FilterType answers true to
 * exactly one of the two checks.
 */
package com.siemens.lanbeto.archive.contract.application;

import java.io.Serializable;

/**
 * Filter given to a ByTeSizer when values are unpacked.
 */
public interface ByTeSizerFilterIF extends Serializable {

	/** where the filter is applied */
	enum FilterType {
		CLIENT, SERVER;

		public boolean isFilteredOnServer() {
			return this == SERVER;
		}

		public boolean isFilteredOnClient() {
			return this == CLIENT;
		}
	}

	FilterType getFilterType();
}

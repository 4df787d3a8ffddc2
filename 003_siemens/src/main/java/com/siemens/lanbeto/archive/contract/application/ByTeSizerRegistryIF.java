/*
 * Maps object types to ByTeSizers: putDefault registers one for a type, and get picks one by a
 * key's type and a version.
 */
package com.siemens.lanbeto.archive.contract.application;

import com.siemens.lanbeto.contract.common.ObjectKey;

/**
 * The ByTeSizers by object type.
 */
public interface ByTeSizerRegistryIF {

	void putDefault(String type, ByTeSizerIF byTeSizer);

	/** @return the ByTeSizer for the type of the key and the version */
	ByTeSizerIF get(ObjectKey objectKey, int version);
}

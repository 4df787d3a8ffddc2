/*
 * Describes an object's value structure in one version: its key, its version number and a hash of
 * that structure.
 */
package com.siemens.lanbeto.archive.contract.application;

import com.siemens.lanbeto.contract.common.ObjectKey;

/**
 * Structure (value names and types) of an object in one version.
 */
public interface StructureIF {

	ObjectKey getKey();

	int getVersion();

	int getStructureHash();
}

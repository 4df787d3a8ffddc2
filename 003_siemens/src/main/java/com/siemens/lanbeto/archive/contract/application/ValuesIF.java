/*
 * Exposes one object's values at one data timestamp, together with the structure and meta info
 * they were recorded under.
 */
package com.siemens.lanbeto.archive.contract.application;

import com.siemens.lanbeto.contract.common.ObjectKey;

/**
 * The values of an object at one data timestamp.
 */
public interface ValuesIF {

	ObjectKey getKey();

	StructureIF getStructure();

	MetaInfoIF getMetaInfo();

	long getDataTimestamp();
}

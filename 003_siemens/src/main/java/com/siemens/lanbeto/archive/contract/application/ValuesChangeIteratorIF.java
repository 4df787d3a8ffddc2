/*
 * Hands out value changes batch by batch; a caller calls next until it returns an empty collection
 * and then calls close.
 */
package com.siemens.lanbeto.archive.contract.application;

import java.util.Collection;

/**
 * Walks forward through the value changes; an empty result ends the walk.
 */
public interface ValuesChangeIteratorIF {

	Collection<ValuesIF> next() throws ArchiveException;

	void close();
}

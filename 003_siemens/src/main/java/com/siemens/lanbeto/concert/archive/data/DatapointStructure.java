/*
 * Holds an object's key, structure version and ordered map of element names to value classes, and
 * is marked Immutable. unpackStructure builds it, and unpackValues reads value records in its
 * element order.
 */
package com.siemens.lanbeto.concert.archive.data;

import com.siemens.lanbeto.archive.contract.application.StructureIF;
import com.siemens.lanbeto.contract.common.ObjectKey;

import java.util.Collections;
import java.util.Map;

import javax.annotation.concurrent.Immutable;

@Immutable
public class DatapointStructure implements StructureIF
{
	private final ObjectKey objectKey;
	private final int version;
	/**
	 * Stored as passed, without a copy; the element order decides the read order in unpackValues.
	 */
	private final Map<String, Class<?>> valueElements;
	private final boolean filtered;

	public DatapointStructure(
			final ObjectKey objectKey,
			final int version,
			final Map<String, Class<?>> valueElements,
			final boolean filtered)
	{
		this.objectKey=objectKey;
		this.version=version;
		this.valueElements=valueElements;
		this.filtered=filtered;
	}

	@Override
	public ObjectKey getKey()
	{
		return objectKey;
	}

	@Override
	public int getVersion()
	{
		return version;
	}

	/**
	 * Returns the element count, not a hash of names or types.
	 */
	@Override
	public int getStructureHash()
	{
		return valueElements.size();
	}

	public Map<String, Class<?>> getValueElements()
	{
		return Collections.unmodifiableMap(valueElements);
	}

	public boolean isFiltered()
	{
		return filtered;
	}

	/**
	 * Produces the key followed by each element name, separated by semicolons.
	 */
	@Override
	public String toString()
	{
		final StringBuilder buffer = new StringBuilder();
		buffer.append(objectKey.toString());
		for (String valueKey : valueElements.keySet())
		{
			buffer.append(';');
			buffer.append(valueKey);
		}
		return buffer.toString();
	}
}

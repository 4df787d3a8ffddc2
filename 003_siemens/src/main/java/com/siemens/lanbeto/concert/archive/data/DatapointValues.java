/*
 * Holds the value record of one object: key, structure version, meta int, data timestamp and an
 * ordered map of named values. It serves as both values and structure, so packing it derives the
 * structure from the runtime classes of its values. create checks the version and the
 * SaveTimestamp entry, while createUnsafe, which unpackValues uses, checks nothing.
 */
package com.siemens.lanbeto.concert.archive.data;

import com.siemens.lanbeto.archive.contract.application.MetaInfoIF;
import com.siemens.lanbeto.archive.contract.application.StructureIF;
import com.siemens.lanbeto.archive.contract.application.ValuesIF;
import com.siemens.lanbeto.concert.archive.common.ShortMetaInfo;
import com.siemens.lanbeto.concert.framework.util.DateUtil;
import com.siemens.lanbeto.contract.common.ObjectKey;

import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.concurrent.Immutable;

@Immutable
public final class DatapointValues implements ValuesIF, StructureIF
{
	public static final String VALUE_KEY_SAVE_TIMESTAMP = "SaveTimestamp";

	public static final String VALUE_KEY_UNIT_TYPE = "UnitType";
	public static final String VALUE_KEY_UNIT_SUBTYPE = "UnitSubtype";


	private final ObjectKey objectKey;
	private final int version;
	/**
	 * Insertion order matters: packValues writes the values in this order, and packStructure names
	 * them in the same order.
	 */
	private final LinkedHashMap<String, Object> values;
	private final int shortMetaInfo;
	private final long dataTimestamp;

	private DatapointValues(
			final ObjectKey objectKey,
			final int version,
			final int shortMetaInfo,
			final long dataTimestamp,
			final LinkedHashMap<String, Object> values)
	{
		this.objectKey = objectKey;
		this.version = version;
		this.dataTimestamp = dataTimestamp;
		this.shortMetaInfo = shortMetaInfo;
		this.values = values;
	}

	/**
	 * Checks the version with DatapointVersion.validateVersion, then throws
	 * IllegalArgumentException if the map has no SaveTimestamp entry. The map is kept, not copied.
	 */
	public static DatapointValues create(
			final ObjectKey objectKey,
			final int version,
			final int shortMetaInfo,
			final long dataTimestamp,
			final LinkedHashMap<String, Object> values)
	{
		DatapointVersion.validateVersion(version);
		if (!values.containsKey(DatapointValues.VALUE_KEY_SAVE_TIMESTAMP))
		{
			throw new IllegalArgumentException("missing save timestamp");
		}
		return new DatapointValues(objectKey, version, shortMetaInfo, dataTimestamp, values);
	}

	/**
	 * Package-private, so only code in this package can skip the checks, as filtered records that
	 * may lack SaveTimestamp need.
	 */
	static DatapointValues createUnsafe(
			final ObjectKey objectKey,
			final int version,
			final int shortMetaInfo,
			final long dataTimestamp,
			final LinkedHashMap<String, Object> values)
	{
		return new DatapointValues(objectKey, version, shortMetaInfo, dataTimestamp, values);
	}

	@Override
	public ObjectKey getKey()
	{
		return objectKey;
	}

	/**
	 * Builds a fresh map from each value's runtime class, in value order; every value must be
	 * non-null, or getClass throws NullPointerException.
	 */
	public Map<String, Class<?>> getValueElements()
	{
		final Map<String, Class<?>> map = new LinkedHashMap<>();
		for (Map.Entry<String, Object> e : values.entrySet())
		{
			map.put(e.getKey(), e.getValue().getClass());
		}
		return map;
	}

	/**
	 * Returns the internal map itself, not a copy.
	 */
	public Map<String, Object> getValues()
	{
		return values;
	}

	@SuppressWarnings("deprecation")
	@Override
	public MetaInfoIF getMetaInfo()
	{
		return new ShortMetaInfo(shortMetaInfo);
	}

	public int getShortMetaInfo()
	{
		return shortMetaInfo;
	}

	@Override
	public long getDataTimestamp()
	{
		return dataTimestamp;
	}

	@Override
	public int getVersion()
	{
		return version;
	}

	/**
	 * Returns the value count, the same way DatapointStructure reports its hash.
	 */
	@Override
	public int getStructureHash()
	{
		return values.size();
	}

	@Override
	public StructureIF getStructure()
	{
		return this;
	}

	@Override
	public String toString()
	{
		final StringBuilder buffer = new StringBuilder();
		buffer.append(objectKey.toString());
		buffer.append(';');
		// Formats the timestamp with DateUtil, then each value with String.valueOf, so null values
		// print as "null".
		buffer.append(DateUtil.toDebugString(new Date(dataTimestamp)));
		for (Object o : values.values())
		{
			buffer.append(';');
			buffer.append(String.valueOf(o));
		}
		return buffer.toString();
	}
}

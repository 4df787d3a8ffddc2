/*
 * Holds three day-count write limits read once from a property map, each falling back to a default
 * when its entry is missing or not an integer.
 */
package com.siemens.lanbeto.concert.archive.server;

import java.util.Map;

import javax.annotation.concurrent.Immutable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Immutable
public class ArchiveServerConfig
{
	private static final Logger LOG = LoggerFactory.getLogger(ArchiveServerConfig.class.getName());

	private final int numberOfDaysWriteWarn;
	private final int numberOfDaysWritePast;
	private final int numberOfDaysWriteFuture;

	/**
	 * The values are fixed at construction and there are no setters, so a change needs a new
	 * instance.
	 */
	public ArchiveServerConfig(Map<String, String> properties)
	{
		LOG.debug("ctor");
		this.numberOfDaysWriteWarn = getConfigInt(properties, "NumberOfDaysWriteWarn", 28);
		this.numberOfDaysWritePast = getConfigInt(properties, "NumberOfDaysWritePast", 364);
		this.numberOfDaysWriteFuture = getConfigInt(properties, "NumberOfDaysWriteFuture", 7);
	}

	/**
	 * Returns defaultValue when the key is absent or Integer.parseInt fails, and a parse failure
	 * is logged. For example, "14" gives 14 and "2w" gives the default.
	 */
	private int getConfigInt(Map<String, String> properties, String name, int defaultValue)
	{
		String value = properties.get(name);
		if (value != null)
		{
			try
			{
				return Integer.parseInt(value);
			}
			catch (NumberFormatException ex)
			{
				LOG.error("getConfigInt exception, cant't parse " + name, ex);
			}
		}
		return defaultValue;
	}

	// getter for config items

	public int getNumberOfDaysWriteWarn()
	{
		return numberOfDaysWriteWarn;
	}

	public int getNumberOfDaysWritePast()
	{
		return numberOfDaysWritePast;
	}

	public int getNumberOfDaysWriteFuture()
	{
		return numberOfDaysWriteFuture;
	}

}

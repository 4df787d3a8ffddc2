/*
 * Holds the binary storage settings as a process-wide instance, built by initialize from a string
 * property map. The constructor reads each setting through readInt, readFloat or readString, which
 * write any default back into the same map and reject values that fail to parse or fall outside a
 * range. It then derives a read-size limit from the JVM heap and collects per-type partition
 * settings and per-archive location overrides from prefixed keys. Callers must call initialize
 * before getInstance, which returns null until then. Only the archive locations can change
 * afterwards, through update, so they are guarded by their own lock.
 */
package com.siemens.lanbeto.archive.storage.binary.common;

import com.siemens.lanbeto.archive.contract.storage.StorageException;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.concurrent.GuardedBy;
import javax.annotation.concurrent.Immutable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Immutable
public final class StorageConfig {

	private final static Logger LOG = LoggerFactory.getLogger(StorageConfig.class.getName());
	/**
	 * Set only by initialize; each call replaces the previous instance.
	 */
	@GuardedBy(value="StorageConfig")
	private static StorageConfig instance = null;
	/**
	 * The caller's map, kept by reference and changed in place, so getProperties reports the
	 * effective values including defaults.
	 */
	private final Map<String, String> configProperties;
	private final File baseStoragePath;
	private final int flushIntervalSeconds;
	private final int numberOfInfoBackupFiles;
	private final int cachingIntervalSeconds; 
	private final int cachingReadUsageSeconds;
	private final int cachingReadMaxNumberOfEntries;
	private final int cachingWriteUsageSeconds;
	private final int cachingWriteMaxNumberOfEntries;
	private final int numberOfDaysSearchLatest;
	private final int numberOfDaysSearchNext;
	private final int lastModifiedScanDays;
	private final int lastValuesMinutesStart;
	private final int lastValuesMinutes;
	private final int numberOfObjectsPerPartition;
	private final int limitReadSizePercent;
	/**
	 * Derived rather than read; zero when either the percent or the factor is zero.
	 */
	private final long limitReadSizeBytes;
	private final float binarrayToObjectFactor;
	private final int objectSizeMethod;
	private final String objectSizeMemoryMeterGuess;
	/**
	 * Keyed by the text after "PartitionType." in the property key.
	 */
	private final Map<String, PartitionConfig> partitionConfigs = new HashMap<String, PartitionConfig>();
	/**
	 * Keyed by the text after "ArchiveLocation."; its monitor guards every read and rebuild.
	 */
	private final Map<String, File> archiveLocations = new HashMap<String, File>();
	private final long maxMemory;
	
	/**
	 * The map must be mutable, because missing settings get their defaults written into it.
	 */
	private StorageConfig(Map<String,String> configProperties) throws StorageException {
		
		this.configProperties = configProperties;
		 // A null default makes this setting mandatory: readString throws a StorageException if it
		 // is absent.
		 baseStoragePath = new File(readString(configProperties, "BaseStoragePath", null));
		flushIntervalSeconds = readInt(configProperties, "FlushIntervalSeconds", 5*60);
		numberOfInfoBackupFiles = readInt(configProperties, "NumberOfInfoBackupFiles", 4);
		cachingIntervalSeconds = readInt(configProperties, "CachingIntervalSeconds", 15,5,20);
		cachingReadUsageSeconds = readInt(configProperties, "CachingReadUsageSeconds", 5*60);
		cachingReadMaxNumberOfEntries = readInt(configProperties, "CachingReadMaxNumberOfEntries", 4,1,10);
		cachingWriteUsageSeconds = readInt(configProperties, "CachingWriteUsageSeconds", 5*60);
		cachingWriteMaxNumberOfEntries = readInt(configProperties, "CachingWriteMaxNumberOfEntries", 4,3,10);
		numberOfDaysSearchLatest = readInt(configProperties, "NumberOfDaysSearchLatest", 7,0,14);
		numberOfDaysSearchNext = readInt(configProperties, "NumberOfDaysSearchNext", 7,0,14);
		// The minimum equals the default, so any configured value below 366 fails construction.
		lastModifiedScanDays = readInt(configProperties, "LastModifiedScanDays", 366,366, Integer.MAX_VALUE);
		limitReadSizePercent = readInt(configProperties, "LimitReadSizePercent", 30,0,50);
		lastValuesMinutes = readInt(configProperties, "LastValuesMinutes", 60);
		lastValuesMinutesStart = readInt(configProperties, "LastValuesMinutesStart", 5);
		binarrayToObjectFactor = readFloat(configProperties, "SizeFactorBinArr2Objects", 6.0f, 0, Float.MAX_VALUE );
		objectSizeMethod = readInt(configProperties, "ObjectSize.Method", 0, 0, 2);
		objectSizeMemoryMeterGuess = readString(configProperties, "ObjectSize.MemoryMeter.Guess", "FALLBACK_BEST");
		numberOfObjectsPerPartition = readInt(configProperties, "NumberOfObjectsPerPartition", 1000);
		maxMemory =  Runtime.getRuntime().maxMemory();
		if (limitReadSizePercent > 0 && binarrayToObjectFactor > 0) {
			// Percent of the heap, divided by the factor; for a 1 GiB heap, 30 percent and factor
			// 6.0 this gives 322122547 bytes before the float division, about 53.7 million bytes
			// after it.
			limitReadSizeBytes = (long) ((maxMemory * limitReadSizePercent / 100) / binarrayToObjectFactor);
		} else {
			limitReadSizeBytes = 0;
		}
		// Both run after every scalar setting is read, so a range error aborts before these maps
		// are filled.
		readPartitionTypes(configProperties);
		readArchiveLocations(configProperties);
	}

	private void readPartitionTypes(Map<String,String> properties) {
		// partition type encoded into keys like PartitionType.<NAME-OF-TYPE>, value is the number of objects per partition
		for (Map.Entry<String,String> entry : properties.entrySet()) {
			String name = entry.getKey();
			String value = entry.getValue();
			if (name.startsWith("PartitionType.")) {
				String partitionType =  name.substring("PartitionType.".length());
				PartitionConfig partitionConfig;
				// Only a single element is accepted: "PartitionType.X=500" maps X to 500, while
				// "500;2" is logged as a count error and skipped.
				String[] values = value.split(";");
				if (values.length == 1) {
					int individualNumberOfObjectsPerPartition;
					try {
						individualNumberOfObjectsPerPartition = Integer.parseInt(values[0]) ;
						partitionConfig = new PartitionConfig(false, individualNumberOfObjectsPerPartition);
						partitionConfigs.put(partitionType, partitionConfig);
					} catch (NumberFormatException e) {
						LOG.error("ctor invalid partition type configuration (numOfObj)" + name + "="+value);
					}
				} else {
					LOG.error("ctor invalid partition type configuration (count) " + name + "="+value);
				}
			}
		}
	}
	
	private void readArchiveLocations(Map<String, String> properties) {
		synchronized (archiveLocations) {
			// Cleared first so that, on update, archives no longer listed lose their override.
			archiveLocations.clear();
			for (Map.Entry<String,String> entry : properties.entrySet()) {
				String name = entry.getKey();
				if (name.startsWith("ArchiveLocation.")) {
					String archiveName =  name.substring("ArchiveLocation.".length());
					File location = new File(entry.getValue());
					archiveLocations.put(archiveName, location);
					// Copies each location into the stored property map, so getProperties also
					// shows locations passed later to update.
					configProperties.put(entry.getKey(),entry.getValue());
				}
			}
		}
	}
	
	/**
	 * Only archive locations are reloaded; every other setting keeps the value read at
	 * construction.
	 */
	public void update(Map<String,String> configProps){
		readArchiveLocations(configProps);
	} 

	public static synchronized void initialize(Map<String,String> configProperties) throws StorageException {
		if (LOG.isDebugEnabled()) {
			LOG.debug("initialize");
		}
		instance = new StorageConfig(configProperties);
	}
	
	private static int readInt(Map<String,String> configProperties, String name, int defaultValue) throws StorageException {
		String value = configProperties.get(name);
		if (value == null) {
			// Stores the default as text so the property map records the value in use.
			configProperties.put(name,String.valueOf(defaultValue));
			return defaultValue;
		}
		try {
			return Integer.parseInt(value);
		} catch (NumberFormatException e) {
			throw new StorageException("Parse error configuration property " + name + "=" +value);
		}
	}

	private static long readLong(Map<String,String> configProperties, String name, long defaultValue) throws StorageException {
		String value = configProperties.get(name);
		if (value == null) {
			configProperties.put(name,String.valueOf(defaultValue));
			return defaultValue;
		}
		try {
			return Long.parseLong(value);
		} catch (NumberFormatException e) {
			throw new StorageException("Parse error configuration property " + name + "=" +value);
		}
	}

	private static float readFloat(Map<String,String> configProperties, String name, float defaultValue) throws StorageException {
		String value = configProperties.get(name);
		if (value == null) {
			configProperties.put(name,String.valueOf(defaultValue));
			return defaultValue;
		}
		try {
			return Float.parseFloat(value);
		} catch (NumberFormatException e) {
			throw new StorageException("Parse error configuration property " + name + "=" +value);
		}
	}
	
	/**
	 * The range is inclusive and is checked after defaulting, so a default also has to fall within
	 * min and max.
	 */
	private static int readInt(Map<String,String> configProperties, String name, int defaultValue, int min, int max) throws StorageException {
		int value = readInt(configProperties, name, defaultValue);
		if (value > max) {
			throw new StorageException("Configuration parameter out of range " + name + "=" + value);
		}
		if (value < min) {
			throw new StorageException("Configuration parameter out of range " + name + "=" +value);
		}
		return value;
	}

	private static long readLong(Map<String,String> configProperties, String name, long defaultValue, long min, long max) throws StorageException {
		long value = readLong(configProperties, name, defaultValue);
		if (value > max) {
			throw new StorageException("Configuration parameter out of range " + name + "=" + value);
		}
		if (value < min) {
			throw new StorageException("Configuration parameter out of range " + name + "=" +value);
		}
		return value;
	}
	
	private static float readFloat(Map<String,String> configProperties, String name, float defaultValue, float min, float max) throws StorageException {
		float value = readFloat(configProperties, name, defaultValue);
		if (value > max) {
			throw new StorageException("Configuration parameter out of range " + name + "=" + value);
		}
		if (value < min) {
			throw new StorageException("Configuration parameter out of range " + name + "=" +value);
		}
		return value;
	}
	
	private static String readString(Map<String,String> configProperties, String name, String defaultValue) throws StorageException {
		String value = configProperties.get(name);
		// A missing value falls back only when a default exists; otherwise the next check throws.
		if (value == null && defaultValue != null) {
			configProperties.put(name,String.valueOf(defaultValue));
			return defaultValue;
		} 
		if (value == null) {
			throw new StorageException("Missing mandatory configuration property " + name);
		}
		return value;
	}
	
	
	public static StorageConfig getInstance() {
		return instance;
	}

	public File getBaseStoragePath() {
		return baseStoragePath;
	}
	
	/**
	 * Checks archive name to return different base storage paths (overriding the default)
	 */
	public File getStoragePath(String archiveName) {
		// A per-archive override wins over the base path; e.g. with ArchiveLocation.A set, archive
		// A uses that directory while archive B resolves to BaseStoragePath/B.
		synchronized (archiveLocations) {
			File location = archiveLocations.get(archiveName);
			if (location != null) {
				return location;
			}
		}
		File base = getInstance().getBaseStoragePath();
		return new File(base,archiveName);
	}

	public int getFlushIntervalSeconds() {
		return flushIntervalSeconds;
	}

	public int getNumberOfInfoBackupFiles() {
		return numberOfInfoBackupFiles;
	}
	
	public int getCachingIntervalSeconds() {
		return cachingIntervalSeconds;
	}

	public int getCachingReadUsageSeconds() {
		return cachingReadUsageSeconds;
	}

	public int getCachingReadMaxNumberOfEntries() {
		return cachingReadMaxNumberOfEntries;
	}

	public int getCachingWriteUsageSeconds() {
		return cachingWriteUsageSeconds;
	}

	public int getCachingWriteMaxNumberOfEntries() {
		return cachingWriteMaxNumberOfEntries;
	}

	public int getNumberOfDaysSearchLatest() {
		return numberOfDaysSearchLatest;
	}

	public int getNumberOfDaysSearchNext() {
		return numberOfDaysSearchNext;
	}

	public int getLastModifiedScanDays() {
		return lastModifiedScanDays;
	}

	public int getLastValuesMinutesStart() {
		return lastValuesMinutesStart;
	}

	
	/**
	 *  Last values access limit in minutes (default 60).
	 */
	public int getLastValuesMinutes() {
		return lastValuesMinutes;
	}
 
	public long getLimitReadSizeBytes() {
		return limitReadSizeBytes;
	}

	public float getBinarrayToObjectFactor() {
		return binarrayToObjectFactor;
	}

	public int getObjectSizeMethod() {
		return objectSizeMethod;
	}

	public String getObjectSizeMemoryMeterGuess() {
		return objectSizeMemoryMeterGuess;
	}

	
	/**
	 * Unknown types get a new config with the global NumberOfObjectsPerPartition and the first
	 * argument true, whereas configured types carry false.
	 */
	public PartitionConfig getPartitionConfig(String partitionType) {
		PartitionConfig partitionConfig = partitionConfigs.get(partitionType); 
		if (partitionConfig != null) {
			return partitionConfig;
		}
		return new PartitionConfig(true, numberOfObjectsPerPartition);
	}
	
	/**
	 * Returns a copy so callers cannot change the stored configs.
	 */
	public Map<String, PartitionConfig> getPartitionConfigs() {
		return new HashMap<String, PartitionConfig>(partitionConfigs);
	}

	public Map<String, String> getProperties() {
		return new HashMap<String, String>(configProperties);
	}
	
	public Map<String, File> getArchiveLocations() {	
		// The copy is taken under the lock so it never reflects a half-rebuilt map during update.
		synchronized (archiveLocations) {
			return new HashMap<String, File>(archiveLocations);
		}
	}
	
	@Override
	public String toString() {
		return baseStoragePath.getPath();
	}
	
}

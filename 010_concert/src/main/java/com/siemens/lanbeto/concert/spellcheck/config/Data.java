package com.siemens.lanbeto.concert.spellcheck.config;

import com.siemens.lanbeto.concert.framework.properties.DynamicProperties;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Properties;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** Spell Checker Data.
 *  Stores dynamic data such as the active flag into a properties file. 
 */
public final class Data {

	/** ClassName/Logger */
	private static final Logger LOG = LoggerFactory.getLogger(Data.class.getName());

	/** Property Filename */
	private static final String PROPERTY_FILENAME = "SpellCheckerConfig.properties";

	/** Property name for active flag */
	private static final String PROPERTY_ACTIVE = "active";

	/** Singleton instance */
	private static Data instance = null;

	/** Data file */
	private final File file;

	/** Contructor. */
	private Data() {
		DynamicProperties dynamicProperties = DynamicProperties.getDynamicProperties(PROPERTY_FILENAME);
		String filename = dynamicProperties.getPropertyFilename();
		file = new File(filename);
	}

	/** Get singleton instance.
	 *  @return The instance
	 */
	public static synchronized Data getInstance() {
		if (instance == null) {
			instance = new Data();
		}
		return instance;
	}

	/** Read properties from properties file.
	 *  @return Properties object
	 */
	private Properties readProperties() {
		Properties properties = new Properties();
		// A missing file gives empty properties, so isActive reports false until setActive has
		// written the file.
		if (file.exists()) {
			try (FileInputStream is = new FileInputStream(file)) {
				properties.load(is);
			} catch (Exception ex) {
				// On a read error the properties may be empty or partly loaded. setActive then
				// writes back only what was read.
				LOG.error("readProperties exception", ex);
			}
		}
		return properties;
	}

	/** Write properties to properties file.
	 *  @param properties Properties object
	 */
	private void writeProperties(Properties properties) {
		// The properties folder of a new installation does not exist yet.
		file.getParentFile().mkdirs();
		try (FileOutputStream os = new FileOutputStream(file)) {
			// The whole file is rewritten. A null comment means store writes no comment line, only
			// its timestamp line.
			properties.store(os, null);
		} catch (Exception ex) {
			LOG.error("writeProperties exception", ex);
		}
	}

	/** Set the active flag and store into properties file.
	 *  @param active New active flag
	 *  @return Always true
	 */
	public boolean setActive(boolean active) {
		LOG.debug("setActive active=" + active);
		// Reading before writing keeps any other properties in the file. The read and the write
		// are not synchronized, so concurrent callers may overwrite each other.
		Properties properties = readProperties();
		properties.put(PROPERTY_ACTIVE, Boolean.toString(active));
		writeProperties(properties);
		// Returns true even when the write failed, because writeProperties only logs the error.
		return true;
	}

	/** Get the active flag from the properties file.
	 *  @return The flag, false if not inizialized
	 */
	public boolean isActive() {
		Properties properties = readProperties();
		// A missing key becomes the text "null", which parses as false. Only "true", in any case,
		// gives true.
		return Boolean.parseBoolean(String.valueOf(properties.get(PROPERTY_ACTIVE)));
	}
	
}

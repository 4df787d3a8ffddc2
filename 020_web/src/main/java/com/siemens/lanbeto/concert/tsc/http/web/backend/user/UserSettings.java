/*
 * Stores per-user settings in one file per user name inside the application's data directory, and
 * hands them out grouped by application. Each application's keys sit in the shared file under the
 * prefix applicationId plus a dot. Reads return a copy with the prefix removed, while writes merge
 * into the cached map and then save the whole file. A cached file is reused until its modification
 * time on disk changes.
 */
package com.siemens.lanbeto.concert.tsc.http.web.backend.user;

import com.siemens.lanbeto.concert.framework.auth.UserIF;
import com.siemens.lanbeto.concert.framework.util.Application;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UserSettings {
	private final static Logger LOG = LoggerFactory.getLogger(UserSettings.class.getName());

	private static UserSettings instance = null;
	private final File dir;

	private Map<String, Properties> propertiesMap = new HashMap<String, Properties>();

	public UserSettings() {
		dir = Application.getDataDir(Application.Root.APP, UserSettings.class.getSimpleName());
		if (!dir.exists()) {
			if (!dir.mkdirs()) {
				LOG.error("ctor can't create directory " + dir);
			}
		}
	}

	/**
	 * Created on the first call; synchronized so that concurrent first calls build only one
	 * instance.
	 */
	public static synchronized UserSettings getInstance() {
		if (instance == null) {
			instance = new UserSettings();
		}
		return instance;
	}

	private String getFilename(UserIF user) {
		return user.getUsername() + ".properties";
	}

	private File getFile(String filename) {
		return new File(dir, filename);
	}

	private Properties getProperties(UserIF user) {
		String filename = getFilename(user);
		File file = getFile(filename);
		Properties properties = propertiesMap.get(filename);
		// A missing file reports time 0, the same as a fresh Properties, so a user without a file
		// stays cached instead of being rebuilt on every call.
		if ((properties == null) || (properties.getLastModified() != file.lastModified())) {
			properties = new Properties();
			if (file.exists()) {
				properties.load(file);
			}
			propertiesMap.put(filename, properties);
		}
		return properties;
	}

	/**
	 * Returns a new map, so changes to it reach neither the cache nor the file.
	 */
	public synchronized Properties getProperties(UserIF user, String applicationId) {
		Properties applicationProperties = new Properties();
		Properties properties = getProperties(user);
		// The trailing dot keeps "tsc" from matching the keys of "tscx"; a stored "tsc.theme=dark"
		// comes back as "theme=dark".
		String prefix = applicationId + ".";
		for (String key : properties.keySet()) {
			if (key.startsWith(prefix)) {
				applicationProperties.put(key.substring(prefix.length()), properties.get(key));
			}
		}
		return applicationProperties;
	}

	public synchronized void putProperties(UserIF user, String applicationId, TreeMap<String, String> applicationProperties) {
		Properties properties = getProperties(user);
		// Only the given keys are added or overwritten; keys of the application that are absent
		// from the argument stay in the file.
		for (String key : applicationProperties.keySet()) {
			properties.put(applicationId + "." + key, applicationProperties.get(key));
		}
		String filename = getFilename(user);
		File file = getFile(filename);
		properties.save(file);
	}
}

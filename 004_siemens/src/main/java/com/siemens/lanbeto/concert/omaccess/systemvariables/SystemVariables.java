/*
 * Loads the properties file once, in the constructor of the eagerly created instance, into a
 * concurrent map that getSystemVariable only reads; later changes to the file or to the root path
 * are not seen.
 */
package com.siemens.lanbeto.concert.omaccess.systemvariables;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The system variables of the object model by name, read from cfg/SystemVariables.properties under
 * the application root (name=unit.datapoint.role); without that file there are none.
 */
public final class SystemVariables {

	private static final Logger LOG = LoggerFactory.getLogger(SystemVariables.class.getName());

	static final String FILE = "cfg/SystemVariables.properties";

	private static final SystemVariables INSTANCE = new SystemVariables();

	private final Map<String, SystemVariable> variables = new ConcurrentHashMap<>();

	private SystemVariables() {
		// The root comes from the application.rootpath system property, or the working directory
		// when it is unset.
		File file = new File(System.getProperty("application.rootpath", "."), FILE);
		// A missing path, or one that names a directory, leaves the map empty.
		if (file.isFile()) {
			Properties properties = new Properties();
			try (InputStream in = new FileInputStream(file)) {
				properties.load(in);
			} catch (IOException e) {
				LOG.error("Cannot read " + file, e);
			}
			for (String name : properties.stringPropertyNames()) {
				// Values are trimmed, so trailing blanks after the role path in the file are
				// dropped.
				variables.put(name, new SystemVariable(name, properties.getProperty(name).trim()));
			}
		}
	}

	public static SystemVariables getInstance() {
		return INSTANCE;
	}

	/** @return the system variable, null if there is none of that name */
	public SystemVariable getSystemVariable(String name) {
		// ConcurrentHashMap throws on a null key, hence the null check.
		return name == null ? null : variables.get(name);
	}
}

/*
 * Returns the parsed standard document for a component, extended in place by the project document
 * when that exists as a file. A read error in either document ends in
 * ServerConfigurationException, so a broken project document fails the whole call.
 */
package com.siemens.lanbeto.extif;

import com.siemens.lanbeto.concert.framework.util.Application;
import com.siemens.lanbeto.external.cfg.IdentifierMapEntry;
import com.siemens.lanbeto.external.cfg.ObjectTypeEventInputCfg;
import com.siemens.lanbeto.external.cfg.ServerDocument;

import java.io.File;

import org.apache.xmlbeans.XmlException;

/**
 * Reads the server configuration of an external interface component: the document
 * cfg/&lt;component&gt;.xml of the application root, merged with the project's document
 * &lt;data&gt;/&lt;component&gt;.xml if there is one (its name map entries and object types are
 * added, its listener attributes replace the standard ones).
 */
public final class ServerConfiguration {

	private ServerConfiguration() {
	}

	public static ServerDocument readMergedConfig(String componentName) throws ServerConfigurationException {
		File standardFile = new File(Application.getCfgDir(), componentName + ".xml");
		ServerDocument merged = parse(standardFile);
		File projectFile = new File(Application.getDataDir(), componentName + ".xml");
		// Without the file the standard document is returned unchanged.
		if (projectFile.isFile()) {
			ServerDocument.Server project = parse(projectFile).getServer();
			ServerDocument.Server server = merged.getServer();
			for (IdentifierMapEntry entry : project.getObjectArray()) {
				// Adds a copy of each project entry after the standard ones; equal entries are not
				// detected, so both remain.
				server.addNewObject().set(entry);
			}
			for (ObjectTypeEventInputCfg objectType : project.getObjectTypeArray()) {
				server.addNewObjectType().set(objectType);
			}
			if (project.isSetHost()) {
				server.setHost(project.getHost());
			}
			// The port always comes from the project document, while host and path replace the
			// standard ones only when set there.
			server.setPort(project.getPort());
			if (project.isSetPath()) {
				server.setPath(project.getPath());
			}
		}
		return merged;
	}

	private static ServerDocument parse(File file) throws ServerConfigurationException {
		try {
			return ServerDocument.Factory.parse(file);
		} catch (XmlException | java.io.IOException e) {
			throw new ServerConfigurationException("Cannot read the server configuration " + file, e);
		}
	}
}

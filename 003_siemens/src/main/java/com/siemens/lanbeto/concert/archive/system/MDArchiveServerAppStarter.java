/*
 * Builds the archive server's configuration from properties whose keys start with "MDArchive." and
 * drives the server's lifecycle. onInit fills configProperties first from the bundled defaults,
 * then from the local MDArchiveServer.properties, with the prefix stripped, and then settles
 * BaseStoragePath. onStartup hands that map to ArchiveServer.initialize, and onShutdown stops the
 * server. The static helpers read and rewrite the "MDArchive.ArchiveLocation." entries of the same
 * dynamic properties file and push the re-read configuration to the running server. onInit has to
 * run before onStartup, because startup uses the map that onInit fills.
 */
package com.siemens.lanbeto.concert.archive.system;

import com.siemens.lanbeto.concert.archive.server.ArchiveServer;
import com.siemens.lanbeto.concert.framework.properties.DynamicProperties;
import com.siemens.lanbeto.csc.gen.appstarter.AppStarterComponentCfg;
import com.siemens.lanbeto.csc.gen.appstarter.AppStarterComponentException;
import com.siemens.lanbeto.csc.gen.appstarter.OneStepAppstarterComponent;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import javax.annotation.concurrent.ThreadSafe;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * MD Archive Server Appstarter.
 */
@ThreadSafe
public class MDArchiveServerAppStarter extends OneStepAppstarterComponent {
    private static final Logger             LOG                   = LoggerFactory.getLogger(MDArchiveServerAppStarter.class);


    /**
     * Holds the configuration passed to ArchiveServer.initialize, keyed without the prefix. A
     * later source overwrites an earlier one because put replaces existing keys, while the
     * LinkedHashMap keeps each key at the position where it first appeared.
     */
    private final Map<String, String> configProperties = new LinkedHashMap<String, String>();
    private static final String PROPERTIES_FILENAME = "MDArchiveServer.properties";
    private static final String MDARCHIVE_PREFIX = "MDArchive.";
    
    
    @Override
    protected synchronized void onInit(final AppStarterComponentCfg cfg) throws AppStarterComponentException {
        LOG.debug("onInit");

        final Properties defaultProperties = new Properties();
        try {
            final InputStream stream = MDArchiveServerAppStarter.class.getResourceAsStream("defaultConfig.properties");
            defaultProperties.load(stream);
            stream.close();
            copyProperties(MDARCHIVE_PREFIX, defaultProperties, this.configProperties);
        } catch (final IOException ex) {
            throw new AppStarterComponentException("Can't load defaultConfig.properties " + ex.getMessage());
        }
        
        // Local values are copied after the defaults, so a key present in both ends up with the
        // local value.
        final DynamicProperties localProperties = DynamicProperties.getDynamicProperties(PROPERTIES_FILENAME, defaultProperties);
        copyProperties(MDARCHIVE_PREFIX, localProperties, this.configProperties);

        // Runs after both copies so that a BaseStoragePath from either properties source wins over
        // the appstarter parameter and the global archive path.
        setBaseStoragePath(cfg);
    }

    /**
     * Re-reads the prefixed entries of the dynamic file into a fresh map and hands them to the
     * server instance. Unlike onInit, it merges no bundled defaults here.
     */
    private static void updateConfiguration() {
        final DynamicProperties dynamicProperties = DynamicProperties.getDynamicProperties(PROPERTIES_FILENAME);
        final Map<String, String> updateProperties = new LinkedHashMap<String, String>();
        copyProperties(MDARCHIVE_PREFIX, dynamicProperties, updateProperties);
        ArchiveServer.getInstance().updateConfiguration(updateProperties);
    }

    /**
     * Maps each key that starts with MDArchive.ArchiveLocation. to its archive name. For example,
     * the key MDArchive.ArchiveLocation.main with value d:/arc gives main -> File(d:/arc). Because
     * it iterates entrySet, it sees only entries stored directly in the properties object, not
     * inherited defaults.
     */
    public static Map<String, File> getArchiveLocations() {
        final HashMap<String, File> archiveLocations = new HashMap<String, File>();
        final String prefix = MDARCHIVE_PREFIX + "ArchiveLocation.";
        final DynamicProperties dynamicProperties = DynamicProperties.getDynamicProperties(PROPERTIES_FILENAME);
        for (final Map.Entry<Object,Object> entry : dynamicProperties.entrySet()) {
            final String name = String.valueOf(entry.getKey());
            final String value = String.valueOf(entry.getValue());
            if (name.startsWith(prefix)) {
                final String archiveName = name.substring(prefix.length());
                final File location = new File(value);
                archiveLocations.put(archiveName, location);
            }
        }
        return archiveLocations;
    }

    /**
     * Replaces every archive-location entry with the given map, writes the whole properties object
     * back to its own file, and then pushes the new configuration to the server.
     */
    public static void putArchiveLocations(final HashMap<String, File> archiveLocations) {
        final String prefix = MDARCHIVE_PREFIX + "ArchiveLocation.";
        final DynamicProperties dynamicProperties = DynamicProperties.getDynamicProperties(PROPERTIES_FILENAME);
        // The keys are copied first so that entries can be removed without disturbing iteration
        // over the live key set.
        final Set<Object> keys = new HashSet<Object>(dynamicProperties.keySet());
        for (final Object key : keys) {
            if (String.valueOf(key).startsWith(prefix)) {
                dynamicProperties.remove(key);
            }
        }
        for (final Map.Entry<String, File> entry : archiveLocations.entrySet()) {
            // Each location is stored through File.getPath, which is the form getArchiveLocations
            // turns back into a File.
            dynamicProperties.put(prefix + entry.getKey(), entry.getValue().getPath());
        }

        final String filename = dynamicProperties.getPropertyFilename();
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(filename);
            dynamicProperties.store(out, null);
        } catch (final FileNotFoundException ex) {
            LOG.error("putArchiveLocations exception", ex);
        } catch (final IOException ex) {
            LOG.error("putArchiveLocations exception", ex);
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (final IOException ignore) {
                }
            }
        }
        // This runs even when writing the file failed, since the exceptions above are only logged;
        // the server then receives the in-memory values.
        updateConfiguration();
    }

    /**
     * Copies all properties, that start with the given prefix, from the given prop to the target map.
     * The prefix shall be stripped in the new target map.
     */
    private static void copyProperties(final String prefix, final Properties from, final Map<String, String> to) {
        // propertyNames also yields keys from a Properties defaults chain, and getProperty
        // resolves those keys the same way.
        for (final Enumeration<?> nameEnum = from.propertyNames(); nameEnum.hasMoreElements();) {
            final String name = nameEnum.nextElement().toString();
            if (name.startsWith(prefix)) {
                // For example, prefix MDArchive. and key MDArchive.BaseStoragePath give the map
                // key BaseStoragePath; a key already in the map is overwritten.
                to.put(name.substring(prefix.length()), String.valueOf(from.getProperty(name)));
            }
        }
    }

    
    /**
     * Chooses BaseStoragePath in order of precedence: a value from the properties files first,
     * then the appstarter parameter, then the global archive.path with a storage subdirectory.
     */
    private void setBaseStoragePath(final AppStarterComponentCfg cfg) {
        if (this.configProperties.containsKey("BaseStoragePath")) {
            LOG.debug("setBaseStoragePath baseStoragePath already set by default/local properties: "
                    + this.configProperties.get("BaseStoragePath"));
            return;
        }
        
        //use baseStoragePath from appstarter config
        if (cfg.getParam("BaseStoragePath") != null) {
            final String baseStoragePath = cfg.getParam("BaseStoragePath");
            this.configProperties.put("BaseStoragePath", baseStoragePath);
            LOG.debug("setBaseStoragePath baseStoragePath set MDArchiveServe appstarter config: "
                    + this.configProperties.get("BaseStoragePath"));
            return;
        }

        //use property "archive.path" from global appstarter + "/storage"
        final DynamicProperties globalProperties = DynamicProperties.getDynamicProperties();
        // When archive.path is unset, e:/archiv is used, and File joins it with storage using the
        // platform separator.
        final String archivePath = globalProperties.getProperty("archive.path", "e:/archiv");
        final String baseStoragePath = new File(archivePath, "storage").getPath();
        this.configProperties.put("BaseStoragePath", baseStoragePath);
        LOG.debug("setBaseStoragePath baseStoragePath derived from global Archive path: "
                + this.configProperties.get("BaseStoragePath"));
    }
    
    
    @SuppressWarnings("synthetic-access")
    @Override
    protected synchronized void onStartup() throws AppStarterComponentException {
        LOG.debug("onStartup");
        // A false result from initialize aborts startup with an exception, so the appstarter
        // learns of the failure.
        if (!ArchiveServer.initialize(this.configProperties)) {
            LOG.error("onInit initialization failed");
            throw new AppStarterComponentException("initialization of MDArchive failed");
        }
    }
    
    @SuppressWarnings("synthetic-access")
    @Override
    protected synchronized void onShutdown() {
        LOG.debug("onShutdown");
        // Shutdown delegates entirely to the static ArchiveServer.shutdown; configProperties is
        // kept rather than cleared.
        ArchiveServer.shutdown();
    }

}

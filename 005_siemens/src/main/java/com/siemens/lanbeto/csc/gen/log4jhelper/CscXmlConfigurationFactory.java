/*
 * A log4j2 configuration factory that picks a configuration file when it is constructed. It first
 * looks in the cfg directory's log4j folder for an XML file named after the application directory,
 * then for log4j2.xml, and keeps the first one it finds. When log4j asks for a configuration
 * without a location, it passes that file's URI to the base factory. When log4j hands it a source
 * whose location ends in ".xml", it builds an XmlConfiguration from it. If neither file exists,
 * the factory stays inactive and both lookups return null, so log4j falls back to other factories.
 */
package com.siemens.lanbeto.csc.gen.log4jhelper;

import com.siemens.lanbeto.csc.gen.constants.PathInfo;

import java.net.URI;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.apache.logging.log4j.core.LoggerContext;
import org.apache.logging.log4j.core.config.Configuration;
import org.apache.logging.log4j.core.config.ConfigurationFactory;
import org.apache.logging.log4j.core.config.ConfigurationSource;
import org.apache.logging.log4j.core.config.Order;
import org.apache.logging.log4j.core.config.plugins.Plugin;
import org.apache.logging.log4j.core.config.xml.XmlConfiguration;

/**
 * this class is instantiated by log4j.
 * Use as override by adding an according log4j configuration file .../cfg/log4j/[application_name].xml
 * or the default .../cfg/log4j/log4j2.xml
 */
@Plugin(name = "CscXmlConfigurationFactory", category = "ConfigurationFactory")
@Order(1)
public class CscXmlConfigurationFactory extends ConfigurationFactory {

    /**
     * The "*" wildcard announces that the factory accepts every file type; the ".xml" filtering
     * happens afterwards in getConfiguration(LoggerContext, ConfigurationSource).
     */
    private static final String[] SUFFIXES = new String[]{
        "*"
    };
    private static final String XML_SUFFIX = ".xml";
    private static final String LOG4J2_CONFIG_FILE = "log4j2.xml";
    private static final String LOG4J2_CONFIG_DIR = "log4j";

    /**
     * Null exactly when isActive is false; getConfiguration only dereferences it after checking
     * isActive().
     */
    private final Path log4j2XmlConfig;
    private final boolean isActive;

    public CscXmlConfigurationFactory() {

        // check if there is an application specific configuration
        final String applicationName = PathInfo.jAppl.getPath().toPath().getFileName().toString() + XML_SUFFIX;
        // For an application directory named "myApp", this resolves to <cfg>/log4j/myApp.xml.
        final Path applicationConfig = Paths.get(PathInfo.cfg.getPath().getAbsolutePath(), LOG4J2_CONFIG_DIR, applicationName);
        // check for default
        final Path defaultConfig = Paths.get(PathInfo.cfg.getPath().getAbsolutePath(), LOG4J2_CONFIG_DIR, LOG4J2_CONFIG_FILE);

        // The application file is checked first, so when both files exist the default log4j2.xml
        // is never used.
        if (applicationConfig.toFile().exists()) {
            // has precedence over default and other config files
            LOGGER.debug(getClass().getName() + "() is active: " + applicationConfig);
            this.log4j2XmlConfig = applicationConfig;
            this.isActive = true;
        } else if (defaultConfig.toFile().exists()) {
            LOGGER.debug(getClass().getName() + "()is active: " + defaultConfig);
            this.log4j2XmlConfig = defaultConfig;
            this.isActive = true;
        } else {
            LOGGER.debug(getClass().getName() + "(): is inactive");
            this.log4j2XmlConfig = null;
            this.isActive = false;
        }
    }

    /**
     * Fixed at construction; a configuration file created afterwards is not noticed by this
     * instance.
     */
    protected boolean isActive() {
        return this.isActive;
    }

    @Override
    public Configuration getConfiguration(final LoggerContext loggerContext, final String name, final URI configLocation) {
        // A caller-supplied location always wins: this factory declines with null and leaves that
        // location to other handling.
        if (isActive() && (configLocation == null)) {
            LOGGER.debug(getClass().getName() + ".getConfiguration(configLocation=null): Use AppStarter log4j configuration: " + log4j2XmlConfig.toUri());
            return super.getConfiguration(loggerContext, name, log4j2XmlConfig.toUri());
        }
        LOGGER.debug(getClass().getName() + ".getConfiguration(configLocation=" + configLocation + "): Use explicte configuration");
        return null;
    }

    /**
     * Valid types of configuration files that will be processed by the ConfigurationFactory.
     *
     * @return A list of file extensions
     */
    @Override
    protected String[] getSupportedTypes() {
        return SUFFIXES;
    }

    /**
     * The decision rests only on the location string's suffix: ".../log4j2.xml" is parsed as XML,
     * while "app.properties" returns null even when the factory is active.
     */
    public Configuration getConfiguration(final LoggerContext loggerContext, final ConfigurationSource source) {
        if (isActive() && source.getLocation().endsWith(XML_SUFFIX)) {
            LOGGER.debug(getClass().getName() + ".getConfiguration(source=" + source + ")");
            return new XmlConfiguration(loggerContext, source);
        }
        LOGGER.debug(getClass().getName() + ".getConfiguration(source=" + source + "): not processed");
        return null;
    }
}

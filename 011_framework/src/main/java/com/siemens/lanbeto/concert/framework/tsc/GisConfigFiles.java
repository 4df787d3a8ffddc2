package com.siemens.lanbeto.concert.framework.tsc;

import com.siemens.lanbeto.concert.framework.customer.CustomerConfigEntry;
import com.siemens.lanbeto.concert.framework.customer.CustomerConfigServer;
import com.siemens.lanbeto.concert.framework.properties.DynamicProperties;
import com.siemens.lanbeto.concert.framework.util.Application;
import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;

import java.io.File;
import java.util.ArrayList;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Die Klasse GisConfigFiles bearbeitet die GravisConfig-XmlDatei.
 *
 */
public final class GisConfigFiles {
    private static final Logger LOG = LoggerFactory.getLogger(GisConfigFiles.class.getName());

    // gravis-Basis-Datenverzeichnis
    private File baseDir = null;

    // XML-Wurzel
    private XmlBindBase xmlRootConfig = new XmlBindBase();

    /**
     * Only loadGisConfig creates instances, and only after GravisConfig.xml has loaded. baseDir is
     * the directory holding that file and the base for configFileName values.
     */
    private GisConfigFiles(File aBaseDir, XmlBindBase aXmlRootConfig) {
        baseDir = aBaseDir;
        xmlRootConfig = aXmlRootConfig;
    }

    // Dateiname zu vorgegebenem Konfigurationseintrag
    // Config: streetlist, netlist, locations
    private File getConfigFile(String configName) {
        // Finds the ConfigImport element whose configType equals configName, e.g. "streetlist". It
        // gives null when there is no such element or it has no configFileName.
        XmlBindBase entry = xmlRootConfig.findElementByAttribute("configType", configName, "ConfigImport");
        if (entry != null && !entry.isNull() && entry.hasAttribute("configFileName")) {
            String value = entry.getValueString("configFileName");
            // With a configFileName of streets.xml, this becomes {baseDir}/streets.xml; the file
            // need not exist.
            return new File(baseDir, value);
        }
        return null;
    }

    /**
     * Lies die Streetlist-Konfigurationsdatei oder null, wenn kein Eintrag enthalten ist.
     *
     * @return Streetlist-Datei
     */
    public File getStreetlistFile() {
        return getConfigFile("streetlist");
    }

    /**
     * Lies die Locations-Konfigurationsdatei oder null, wenn kein Eintrag enthalten ist.
     *
     * @return Locations-Datei
     */
    public File getLocationsFile() {
        return getConfigFile("locations");
    }

    /**
     * Lies die Netlist-Konfigurationsdatei oder null, wenn kein Eintrag enthalten ist.
     *
     * @return Netlist-Datei
     */
    public File getNetlistFile() {
        return getConfigFile("netlist");
    }

    /**
     * Lade GIS-Konfigurationsdateien.
     *
     * @param configDir
     *            gravis-Konfigurations-Basis-Verzeichnis
     * @return gravis-Konfiguration
     */
    private static GisConfigFiles loadGisConfig(File configDir) {
        // Lade GravisConfig.xml
        File gravisConfig = new File(configDir, "GravisConfig.xml");
        LOG.debug("loadGisConfig path=" + gravisConfig);

        // XML-Konfiguration einlesen
        XmlBindBase xmlRootConfig = new XmlBindBase();
        // A load failure yields null instead of an instance, so callers must check for null.
        if (!xmlRootConfig.load(gravisConfig.getPath())) {
            LOG.error("loadGisConfig can't load " + gravisConfig);
            return null;
        }

        return new GisConfigFiles(configDir, xmlRootConfig);
    }

    /**
     * Lade GIS-Konfiguration.
     *
     * @param root root directory 
     * @param configName config name 
     * @return GisConfigFiles
     */
    public static GisConfigFiles loadGisConfig(Application.Root root, String configName) {
        // Hole Pfad, wie z.B. {valueDatadir}/gravis
        File gravisDir = getGravisDir(root);

        // Bilde Pfad, wie z.B. {valueDatadir}/gravis/itstd
        File configDir = new File(gravisDir, configName);

        // Lade GravisConfig.xml
        return loadGisConfig(configDir);
    }

    /**
     * Liefere GIS-Projekt-Konfigurationslisten-Name aus globaler Java-Property oder Default, wenn nicht gesetzt.
     *
     * @return projektname
     */
    private static String getGisConfigName() {
        DynamicProperties globalProperties = DynamicProperties.getDynamicProperties();
        // Falls back to "concert" when gis.configName is not set.
        return globalProperties.getProperty("gis.configName", "concert");
    }

    /**
     * Liefere GIS-Projekt-Konfigurationslisten-Name für Customer
     *
     * @param customerIds customerIds
     * @return projektname
     */
    public static String getGisConfigName(String customerIds) {
        CustomerConfigEntry configEntry = CustomerConfigServer.getInstance().getCustomerConfig().getCustomerConfigEntry(customerIds);
        // A customer entry counts only with a non-empty GIS config name. A null or empty name
        // falls back to the global property.
        if (configEntry != null && configEntry.getGisConfigName() != null && configEntry.getGisConfigName().length() > 0) {
            return configEntry.getGisConfigName();
        }
        return getGisConfigName();
    }

    /**
     * Liefere Pfad GRAVIS-Konfigurationslisten.
     *
     * @param root root directory 
     * @return projektpfad (z.B. {valueDatadir}/gravis)
    */
    public static File getGravisDir(Application.Root root) {
        File dataDir = Application.getDataDir(root);
        // Without a data directory for this root, the result is null, and getConfigDir and
        // getGisConfigNames then return null as well.
        if (dataDir != null) {
            return new File(dataDir, "gravis");
        }
        return null;
    }

    /**
     * Liefere Pfad GRAVIS-Konfigurationslisten-Verzeichnis.
     *
     * @param root root directory 
     * @param gisConfigName config
     * @return projektpfad (z.B. {valueDatadir}/gravis/door)
     */
    public static File getConfigDir(Application.Root root, String gisConfigName) {

        File gravisDir = getGravisDir(root);
        if ( gravisDir != null )
        {
            return new File( gravisDir, gisConfigName );
        }
        return null;
    }

    /**
     * Liefere Namen der GRAVIS-Konfigurationslisten-Projekte in {valueDatadir}/gravis.
     *
     * @param root root directory 
     * @return gravisConfigNames Namen der GRAVIS-Konfigurationslisten
     */
    public static ArrayList<String> getGisConfigNames( Application.Root root )
    {
        File gravisDir = getGravisDir(root);
        // Null means there is no data directory. This differs from an empty list, which means a
        // gravis directory without subdirectories.
        if (gravisDir == null) {
            return null;
        }
        ArrayList<String> gisConfigNames = new ArrayList<String>();
        // listFiles gives null when the path is no directory or cannot be read, and the list then
        // stays empty. Plain files are skipped, and the order is that of listFiles, unsorted.
        File[] files = gravisDir.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isDirectory()) {
                    gisConfigNames.add(file.getName());
                }
            }
        }
        return gisConfigNames;
    }

    /**
     * Liefere Datei ColorAndCode.xml im GRAVIS Verzeichnis als Default.
     *
     * @param root root directory 
     * @return colorAndCode File
     */
    public static File getColorAndCodeFile( Application.Root root ) {
        // Unlike the data-dir paths, this lies under the cfg directory and always in the concert
        // subfolder: {cfg}/gravis/concert/ColorAndCode.xml.
        File cfg = Application.getCfgDir( root );
        File gravis = new File(cfg, "gravis");
        File concert = new File(gravis, "concert");
        return new File(concert, "ColorAndCode.xml");
    }

    /**
     * Liefere Datei ColorAndCodeChanges.xml im GRAVIS Verzeichnis als Default.
     *
     * @param root root directory 
     * @return colorAndCode File
     */
    public static File getColorAndCodeChangesFile(Application.Root root) {
        File cfg = Application.getCfgDir(root);
        File gravis = new File(cfg, "gravis");
        File concert = new File(gravis, "concert");
        return new File(concert, "ColorAndCodeChanges.xml");
    }
}

package com.siemens.lanbeto.csc.gen.constants;

import java.io.File;
import java.util.Properties;

/**
 * Shortcuts for System Path information <br/>
 * <br/>
 * Enum-Type with some ability for querying settings.
 */
public enum PathInfo {
    /**
     * Path to the base installation folder.
     */
    BaseInstallDir("install.rootpath", "RootInstallDir", true, false),

    /**
     * Path to the folder containing applications.
     */
    jAppl("application.rootpath", "", true, true),

    /**
     * path to the configuration for the modules. By default a subfolder of jAppl
     */
    cfg("scala.cfg", "", true, true),

    /**
     * path to the application-specific data.
     */
    data("data.rootpath", "RootDataDir", false, true),

    /**
     * path to configuration folder
     */
    config("config.rootpath", "RootConfigDir", false, true),

    /** path to pdata-folder */
    pdata("pdata.rootpath", "RootPDataDir", false, true),

    /** path to database-files */
    database("database.rootpath", "RootDatabaseDir", true, true),

    /** path to logs */
    log("log.rootpath", "RootLogDir", true, true),

    /** location of temp-folder */
    tmp("tmp.rootpath", "RootTmpDir", true, true),

    /** location of release-notes */
    ReleaseNotes("releasenotes.rootpath", "ReleaseNotesLocation", true, false),

    /** location of root for web-documents */
    webdocroot("webdoc.rootpath", "", true, false),

    /** location of process info, default "/proc" */
    proc("_proc", "proc", false, false);

    /**
     * The second path is the Wow6432Node branch, where the Windows registry keeps entries of
     * 32-bit programs on 64-bit systems.
     */
    private final String BASE_REGISTRY_PATH_1 = "HKLM\\Software\\Lanbeto";

    private final String BASE_REGISTRY_PATH_2 = "HKLM\\Software\\Wow6432Node\\Lanbeto";

    public final String propertyName;

    public final String registryKeyPostfix;

    public final boolean overwriteExistingSystemProperty;

    public final boolean defaultIsJApplSubdirectory;

    PathInfo(String pName, String regKey, boolean bOverwriteExistingSystemProperty,
             boolean bDefaultIsJApplSubdirectory) {
        propertyName = pName;
        registryKeyPostfix = regKey;
        overwriteExistingSystemProperty = bOverwriteExistingSystemProperty;
        defaultIsJApplSubdirectory = bDefaultIsJApplSubdirectory;
    }

    /** first Registry path */
    public String getRegistryPath1() {
        if (this == ReleaseNotes) {
            return BASE_REGISTRY_PATH_1 + "\\ReleaseNotes";
        } else {
            return BASE_REGISTRY_PATH_1;
        }
    }

    /** second Registry path, below Wow6432Node */
    public String getRegistryPath2() {
        if (this == ReleaseNotes) {
            return BASE_REGISTRY_PATH_2 + "\\ReleaseNotes";
        } else {
            return BASE_REGISTRY_PATH_2;
        }
    }

    /** registry-key below the first registry path */
    public String getRegistryKey1() {
        // Example for data: the first path plus "\\RootDataDir". Constants with an empty postfix
        // (jAppl, cfg, webdocroot) get a key ending in a backslash.
        return getRegistryPath1() + "\\" + registryKeyPostfix;
    }

    /** registry-key below the second registry path */
    public String getRegistryKey2() {
        return getRegistryPath2() + "\\" + registryKeyPostfix;
    }

    /**
     * default value if the property is not set
     */
    protected String defaultPropertyValue() {
        // Used when the property is unset. proc yields an absolute path. Every other default
        // except BaseInstallDir is the constant's own name, which getPath then resolves as a
        // relative path.
        switch (this) {
            case BaseInstallDir:
                return "";

            case proc:
                return "/proc";

            default:
                // this part is used for default-setting
                return this.name();
        }
    }

    /**
     * A null props reads the live system properties on every call.
     */
    public String propertyContent(final Properties props) {
        final Properties properties;

        if (props == null) {
            properties = System.getProperties();
        } else {
            properties = props;
        }
        return properties.getProperty(propertyName, defaultPropertyValue());
    }

    /** old method-names */
    @Deprecated
    public File getDefault(final Properties props) {
        return getPath(props);
    }

    /** get path ( using system-properties ) */
    public File getPath() {
        return getPath(null);
    }

    /**
     * get path ( using given properties )
     * 
     * @param props properties
     */
    public File getPath(final Properties props) {
        // Absolute values, and jAppl itself, are returned unchanged. Relative ones are placed under
        // jAppl, or under jAppl's parent when defaultIsJApplSubdirectory is false. Example with
        // jAppl=/opt/x/jAppl: data unset gives /opt/x/jAppl/data, and webdocroot unset gives
        // /opt/x/webdocroot.
        final File content = new File(propertyContent(props));
        if (content.isAbsolute() || this == jAppl) {
            return content;
        }
        // Uses jAppl's raw property value, not its resolved path. A relative jAppl stays relative
        // to the working directory.
        File fJAppl = new File(jAppl.propertyContent(props));
        if (!defaultIsJApplSubdirectory) {
            // For a single relative segment getParentFile returns null, and new File(null, child)
            // then equals new File(child).
            fJAppl = fJAppl.getParentFile();
        }
        return new File(fJAppl, content.getPath());
    }

    /**
     * JAppl specific properties
     */
    public static enum JAppl {
        /**
         * This cfg is always the folder named "cfg" under the resolved jAppl path. It ignores the
         * "scala.cfg" property used by the outer cfg constant.
         */
        cfg, internal_releases, extern, nls, tools;

        /** get default filename */
        public File getDefault(final Properties props) {
            // Gives the same result as getPath(props).
            return new File(jAppl.getPath(props), this.name());
        }

        /** get filename ( using given properties ) */
        public File getPath(final Properties props) {
            return new File(jAppl.getPath(props), this.name());
        }

        /** get filename ( using system-properties ) */
        public File getPath() {
          return getPath(null);
      }
        
    }
}

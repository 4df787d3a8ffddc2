package com.siemens.lanbeto.concert.framework.properties;

import com.siemens.lanbeto.concert.framework.util.Application;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Writer;
import java.util.Collection;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This class represents a property list, which can be read from external files.
 * A data file and an optional default file are addressed and by finding out if one
 * of them has changed, the files will be reloaded.
 * 
 * However, that is done synchronously when entering one of the public methods:
 * getProperty(String) getProperty(String, String) getPropertyAsDouble(String, double)
 * getPropertyAsDouble(String) getPropertyAsInteger(String, int) getPropertyAsInteger(String)
 * getPropertyAsBoolean(String, boolean) getPropertyAsBoolean(String) propertyNames() entrySet()
 * keySet() size() values() setProperty(String, String)
 * 
 * Every other public default Hashtable method will work as normally, because DynamicProperties
 * is an Hashtable itself. Cached values are not used for those.
 *
 * Properties can additionally be set by environment variables or JVM system properties
 * named DynProp_&lt;name&gt;_&lt;key&gt;, where &lt;name&gt; is the file name without the
 * .properties suffix.
 */

public class DynamicProperties extends Properties {

    /**
     * Whenever a class implements the Serializable interface, that class can be serialized into a data stream or deserialized
     * from a data stream. In order to do this reliably, Java requires that both ends use an identical version of that class.
     * To assure that identity, a "Serial Version ID" is assigned to a class, which is then used as the identifier for
     * object serialization at both ends of the communication.
     *
     * If the Serial Version IDs do not match, an InvalidClassException is raised.
     * Whenever a class fails to deserialize properly, then the first thing to consider is whether the Serial Version ID
     * might have changed since the portion of the stream was serialized.
     */
    private static final long serialVersionUID = 1L;

    /** General logging object */
    private static final Logger log = LoggerFactory.getLogger(DynamicProperties.class);

    /** common file sub path to all properties files */
    public static final String COMMON_SUB_PATH = "properties";
    /** common properties file used by the getters and reloaders without a file name */
    public static final String GLOBAL_PROPERTIES = "GLOBAL.properties";

    /**
     * We store the unique individual instances
     */
    private static Map<String, DynamicProperties> instances = new HashMap<String, DynamicProperties>();

    /** the file that this properties list is based on */
    private final String filename;

    /** the file in the data properties directory */
    private final DynamicFile dataFile;

    /** the file (optional, may be null) that we could read our defaults from */
    private final DynamicFile defaultFile;

    /** Cache of our key/value pairs */
    private final Hashtable<Object,Object> cache = new Hashtable<>();

    /** hold all fixed properties over reloads of the default and dynamic files */
    private Map<Object, Object> fixedProperties = null;

    /** the time of the last check */
    private long lastCheckTime; // (0=unchecked)


    /**
     * Encapsulate a file for which we can detect changes
     */
    private static class DynamicFile extends File {
        private static final long serialVersionUID = 1L;

        /** the time last modified that we remembered; 0 if it did not exist */
        private long lastModified;

        /**
         * Constructor - create a new file wrapper for change detection
         * @param path the parent directory
         * @param name the file name
         */
        DynamicFile(File path, String name) {
            super(path, name);
        }

        /**
         * See if the file has changed
         *
         * @return true if the lastModified time is different from what we have stored
         */
        boolean hasChanged() {
            // File.lastModified returns 0 for a missing file, so a file that is still missing
            // counts as unchanged. A file that appears or disappears counts as changed. The field
            // starts at 0, so an existing file is loaded on the first check.
            long modified = lastModified();
            return lastModified != modified;
        }

        /**
         * Remember the lastModified of this file
         */
        void setLastModified() {
            if (exists()) {
                long modified = lastModified();
                lastModified = modified;
            }
            else {
                // Stored as 0 to match what File.lastModified reports for a missing file.
                lastModified = 0L;
            }
        }
    }

    /**
     * This gets the shared instance for the GLOBAL.properties file,
     * creating it on first use.
     *
     * IMPORTANT: Never transfer empty values to your properties (=> no more fallbacks)!
     *
     * @return the properties
     */
    public static DynamicProperties getDynamicProperties() {
        return getDynamicProperties(GLOBAL_PROPERTIES, null);
    }

    /**
     * This is the common way to get defined properties as a given name.
     * This does as much as getDynamicProperties(String, Properties) simply using null as
     * default always.
     *
     * @param filename
     * @return the properties with the given filename
     */
    public static DynamicProperties getDynamicProperties(String filename) {
        return getDynamicProperties(filename, null);
    }

    /**
     * This is the common way especially to use a defined default properties set.
     * The instance is created on first use and shared afterwards.
     *
     * @param filename
     * @param defaultProperties
     * @return the properties with the given filename
     */
    public synchronized static DynamicProperties getDynamicProperties(String filename, Properties defaultProperties) {
        // There is one instance per exact filename string, so "X" and "X.properties" are separate
        // instances. defaultProperties is ignored once an instance exists.
        DynamicProperties dp = instances.get(filename);
        if (dp == null) {
            dp = new DynamicProperties(filename, defaultProperties);
            instances.put(filename, dp);
        }
        return dp;
    }

    /**
     * This always creates a new instance for the GLOBAL properties file
     * and replaces the shared one.
     *
     * @return the newly loaded properties
     */
    public static DynamicProperties reloadDynamicProperties() {
        return reloadDynamicProperties(GLOBAL_PROPERTIES, null);
    }

    /**
     * This is the common way to always create a new instance as a given name.
     * This does as much as reloadDynamicProperties(String, Properties) simply using null as
     * default always.
     *
     * @param filename
     * @return the newly loaded properties
     */
    public static DynamicProperties reloadDynamicProperties(String filename) {
        return reloadDynamicProperties(filename, null);
    }

    /**
     * This is the common way especially to reload properties with a defined default.
     *
     * @param filename
     * @param defaultProperties
     * @return the newly loaded properties
     */
    public synchronized static DynamicProperties reloadDynamicProperties(String filename, Properties defaultProperties) {
        DynamicProperties dp = new DynamicProperties(filename, defaultProperties);
        // Only replaces the shared entry. Holders of the previous instance keep it, and it keeps
        // reloading on its own.
        instances.put(filename, dp);
        return dp;
    }

    /**
     * IMPORTANT: Never transfer empty values to your properties (=> no more fallbacks)!
     * @param filename     Relative name ([any/sub/dirs/filename.properties|ending])
     * @param defaultProperties default properties, if the dynamic one does not exist, none if null
     */
    private DynamicProperties(String filename, Properties defaultProperties) {
        // If default properties are present as function parameter,
        // have the superclass (Hashtable) load these as default properties
        super(defaultProperties);
        this.filename = filename;

        // If no default properties object is passed in, look for the filename in the app property defaults
        File cfgPropertiesDir = Application.getCfgDir(Application.Root.APP, COMMON_SUB_PATH);
        File dataPropertiesDir = Application.getDataDir(Application.Root.APP, COMMON_SUB_PATH);
        
        String fullFilename = filename;
        
        // if the name has no suffix (no '.' after the first character), append .properties
        if (filename.indexOf('.') < 1) {
            // Example: "GLOBAL" becomes "GLOBAL.properties" and "a.txt" stays as is. ".x" has its
            // dot at index 0, so it becomes ".x.properties".
            fullFilename = filename + ".properties";
        }
        this.dataFile = new DynamicFile(dataPropertiesDir, fullFilename);        
        // The default file is read only when no defaults object is given. The two are never used
        // together.
        if (defaultProperties == null) {
            this.defaultFile = new DynamicFile(cfgPropertiesDir, fullFilename);
        }
        else {
            this.defaultFile = null;
        }
        
        // Must run after dataFile and defaultFile are set. setProperty calls checkForChanges, and
        // with lastCheckTime still 0 that loads any existing files here during construction.
        loadEnvironment();
    }

    /**
     * Get the name of the actual property file
     *
     * @return the path
     */
    public String getPropertyFilename() {
        return dataFile.getPath();
    }

    /**
     * Get the name of the default property file
     *
     * @return the path, null if default properties were passed in the constructor
     */
    public String getDefaultPropertyFilename() {
        return defaultFile != null ? defaultFile.getPath() : null;
    }

    /**
     * See the description in {@link Properties#getProperty(String)}
     *
     * This implementation first detects changes of the property files - if detected
     * files will be automatically reloaded. Then the value is looked up in this list
     * and its defaults.
     */
    public String getProperty(String key) {
        // Files are stat-checked at most once per second per instance, so an edit can take about a
        // second to show.
        checkForChanges();
        Object oval = getProp(key, String.class);
        return (String) oval;
    }

    /**
     * This does as much as getProperty(String) but this call with a default,
     * which will be returned if no string property could be found.
     * See {@link #getProperty(String)}
     *
     * @see java.util.Properties#getProperty(java.lang.String, java.lang.String)
     */
    public String getProperty(String key, String defaultValue) {
        checkForChanges();
        Object oval = getProp(key, String.class);
        if (oval == null) {
           return defaultValue;
        }
        return (String) oval;
    }

    /**
     * A non-numeric value throws NumberFormatException. Surrounding blanks are trimmed, e.g. " 42
     * " gives 42.
     */
    public Integer getPropertyAsInteger(String key) {
        checkForChanges();
        Object oval = getProp(key, Integer.class);
        return (Integer) oval;
    }

    /**
     * The default applies only to a missing key. A malformed value throws instead of returning the
     * default.
     */
    public int getPropertyAsInteger(String key, int defaultValue) {
        checkForChanges();
        Object oval = getProp(key, Integer.class);
        if (oval == null) {
           return defaultValue;
        }
        return (Integer) oval;
    }

    public Double getPropertyAsDouble(String key) {
        checkForChanges();
        Object oval = getProp(key, Double.class);
        return (Double) oval;
    }

    public double getPropertyAsDouble(String key, double defaultValue) {
        checkForChanges();
        Object oval = getProp(key, Double.class);
        if (oval == null) {
           return defaultValue;
        }
        return (Double) oval;
    }

    /**
     * Any text other than "true" (any case, after trimming) gives false. This never throws.
     */
    public Boolean getPropertyAsBoolean(String key) {
        checkForChanges();
        Object oval = getProp(key, Boolean.class);
        return (Boolean) oval;
    }

    /**
     * The default applies only to a missing key, e.g. "yes" gives false, not the default.
     */
    public boolean getPropertyAsBoolean(String key, boolean defaultValue) {
        checkForChanges();
        Object oval = getProp(key, Boolean.class);
        if (oval == null) {
           return defaultValue;
        }
        return (Boolean) oval;
    }

    /**
     * {@inheritDoc}
     */
    public Enumeration<?> propertyNames() {
        checkForChanges();
        // The enumeration also includes keys from the defaults object passed to the constructor.
        return super.propertyNames();
    }

    /**
     * {@inheritDoc}
     */
    public Set<Map.Entry<Object, Object>> entrySet() {
        checkForChanges();
        // Hashtable view: holds file, environment and set values, but not the defaults object.
        return super.entrySet();
    }

    /**
     * {@inheritDoc}
     */
    public Set<Object> keySet() {
        checkForChanges();
        return super.keySet();
    }

    /**
     * {@inheritDoc}
     */
    public synchronized int size() {
        checkForChanges();
        return super.size();
    }

    /**
     * {@inheritDoc}
     */
    public Collection<Object> values() {
        checkForChanges();
        return super.values();
    }

    @Override
    public synchronized Object setProperty(String key, String value) {
        // Reload first, so the put below lands after any pending reload.
        checkForChanges();
        // drop any typed value cached for this key
        cache.remove(key);
        // remember as fixed property so it survives reloads of the files
        if (fixedProperties == null) {
            fixedProperties = new Hashtable<>();
        }
        // Fixed values are re-applied after every reload, so they always win over file values for
        // the same key.
        fixedProperties.put(key, value);
        return put(key, value);
    }

    @Override
    public void store(Writer writer, String comments) throws IOException {
        // The temporary copy includes keys that come only from the defaults object.
        Properties properties = prepareTempProperties();
        properties.store(writer, comments);
    }

    @Override
    public void store(OutputStream out, String comments) throws IOException {
        Properties properties = prepareTempProperties();
        properties.store(out, comments);
    }

    /**
     * prepares all Strings to store them into a file. using a temporary copy of Properties - Cannot use superclass defaults for storing - they are not written. The strategy is to get all keys that
     * the defaults contain and add them again.
     */
    private synchronized Properties prepareTempProperties() {
        Properties properties = new Properties();
        // propertyNames also triggers a change check before iterating.
        Enumeration<?> propertyNames = propertyNames(); // iterates from all layers
        while (propertyNames.hasMoreElements()) {
            // add current property to temporary properties
            String propertyName = (String) propertyNames.nextElement();
            properties.setProperty(propertyName, (String) getProp(propertyName, String.class));
        }
        return properties;
    }

    /**
     * Get the property and return it
     *
     * @param key
     *            the name of the property
     * @param clazz
     *            the class, if not string
     * @return the requested property value interpreted as class
     */
    private synchronized Object getProp(String key, Class<?> clazz) {
        // String values are never cached. Only parsed Integer, Double and Boolean values are, and
        // a reload clears them.
        if (!clazz.equals(String.class)) {
            Object oval = cache.get(key);
            if (oval != null) {
                if (oval.getClass().equals(clazz)) {
                    return oval;
                }
                // The cache is keyed by name only. Reading one key alternately as Integer and
                // Double evicts and re-parses it on every switch.
                log.warn("get Property " + key + " as type " + clazz.getSimpleName() + " already cached as type: "
                        + oval.getClass().getSimpleName());
                // do not get from cache, remove from cache and go on getting the value again
                cache.remove((Object) key);
            }
        }
        // no cached value:
        // search for key in this and parent layers
        String sval = super.getProperty(key);
        if (sval != null) {
            if (clazz.equals(String.class)) {
                return sval;
            }
            // Reached only when the key exists in this table or its defaults.
            return cache(key, sval, clazz);
        }
        return null;
    }
    
    /**
     * Return value calculated from the given String as property of the given Class.
     * 
     * Those are the following standard classes: 
     * String, Boolean, Double, Integer
     * 
     * @param key the key used to set the cache value
     * @param value the String value to convert
     * @param clazz the Class defining the type of the requested object
     * @return the requested value as the requested type if possible, if not, it stays a string
     */
    private Object cache(String key, String value, Class<?> clazz) {
        log.debug("cache(" + key + ", " + value + ", " + clazz);
        Object v = value;
        if (clazz.equals(Double.class)) {
            // A parse failure propagates and nothing is cached. Example: "1e3" gives 1000.0.
            v = Double.valueOf(value.trim());
            cache.put(key, v);
        }
        else if (clazz.equals(Integer.class)) {
            v = Integer.valueOf(value.trim());
            cache.put(key, v);
        }
        else if (clazz.equals(Boolean.class)) {
            v = Boolean.valueOf(value.trim());
            cache.put(key, v);
        }
        return v;
    }
    
    /**
     * If the actual property file or the default property file has changed, recompute the contents of this list by
     * scanning the file(s).
     */
    void checkForChanges() {
        long callTime = System.currentTimeMillis();
        long elapsedMillis = callTime - lastCheckTime;
        // Only the time check before taking the lock is unsynchronized, which keeps frequent
        // getters from contending for the lock.
        if (elapsedMillis > 1000L) {
            synchronized(this) {
                // If either file changed, both are reloaded.
                if (dataFile.hasChanged() || defaultFile != null && defaultFile.hasChanged()) {
                    clear(); // this does not clear the defaults themself only the current operative properties
                    cache.clear();
                    // Default file first, then data file, so data file values override the default
                    // file for the same key. loadProperties(null) does nothing when a defaults
                    // object was given.
                    loadProperties(defaultFile);
                    loadProperties(dataFile);
                    if (fixedProperties != null) {
                        // add to the end of file properties if there are any 
                        // (may overwrite existing default, cached or just loaded file values)
                        putAll(fixedProperties);
                    }
                    if (dataFile.hasChanged()) {
                        // Remember the current timestamps so the next check reloads only after a
                        // further change.
                        dataFile.setLastModified();
                    }
                    if (defaultFile != null && defaultFile.hasChanged()) {
                        defaultFile.setLastModified();
                    }
                }
                // Updated even when nothing changed, so the next stat waits another second.
                lastCheckTime = callTime;
            }
        }
    }

    /**
     * Load this property file, if found and readable @return true if the file was loaded successfully
     */
    private boolean loadProperties(DynamicFile df) {
        boolean loaded = false;
        if (df != null) {
            if (df.exists()) {
                FileInputStream fis = null;
                try {
                    log.debug("loadProperties " + df.getPath());
                    fis = new FileInputStream(df);
                    // load adds to this table. Keys that were dropped from the file are already
                    // gone through the clear() above.
                    this.load(fis);
                    fis.close();
                    loaded = true;
                }
                catch (FileNotFoundException e) {
                    // Read failures reach the getter's caller as an unchecked exception.
                    throw new RuntimeException("converted checked exception", e);
                }
                catch (IOException e) {
                    throw new RuntimeException("converted checked exception", e);
                }
                finally {
                    try {
                        if (fis != null) {
                            fis.close();
                        }
                    }
                    catch (IOException e) {
                        throw new RuntimeException("converted checked exception", e);
                    }
                }
            }
            else {
                log.debug("loadProperties " + df.getPath() + " does not exist");
            }
        }
        return loaded;
    }

    private void loadEnvironment() {
        // Build prefix of environment variable keys
        // e.g. DynamicProperties("DEFAULT") => "DynProp_DEFAULT_"
        // (this search would also match DynamicProperties("DEFAULT_TAG"))
        String name = new File(filename).getName();
        // The suffix match ignores case, e.g. "Log4j.PROPERTIES" gives "Log4j".
        int index = name.toLowerCase().indexOf(".properties");
        if (index != -1) {
            name = name.substring(0, index);
        }
        // convert file names to environment compatible name; replace "-" to "_", e.g. Default-Tag => Default_Tag.
        name = name.replace('-', '_');
        String DYN_PROP_PREFIX = "DynProp_";
        String prefix = DYN_PROP_PREFIX + name + "_";
        // handle environment variables
        Map<String, String> props = new HashMap<String, String>(System.getenv());
        // enhance by JVM parameter
        for (Map.Entry<Object, Object> entry : System.getProperties().entrySet()) {
            if (((String)entry.getKey()).startsWith(DYN_PROP_PREFIX)) {
                // A JVM system property overrides an environment variable of the same name.
                props.put((String)entry.getKey(), (String)entry.getValue());
            }
        }

        for (Map.Entry<String, String> entry : props.entrySet()) {
            String entryKey = entry.getKey();
            
            if (entryKey.startsWith(prefix)) {
                String key = entryKey.substring(prefix.length());
                // convert the rest of the variable name to the property key,
                // e.g. DynProp_log4j_log_open => log.open in log4j.properties.
                // A single underscore becomes a dot, a double underscore becomes a single underscore.
                key = key.replace('_', '.');
                // Example: "a___b" becomes "a...b" and then "a_.b".
                key = key.replace("..", "_");
                String value = entry.getValue();
                // Goes through setProperty, so these become fixed values that override file
                // contents and survive reloads.
                setProperty(key, value);
            }
        }
    }
    
    @Override
    public synchronized String toString() {
        // Returns the file name as given, not the contents.
        return filename;
    }
}

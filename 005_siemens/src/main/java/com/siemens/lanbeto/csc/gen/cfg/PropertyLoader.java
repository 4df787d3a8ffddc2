package com.siemens.lanbeto.csc.gen.cfg;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Properties;

import org.apache.log4j.Category;
import org.apache.log4j.Logger;

/**
 * Loads resources relative to the cfg-folder
 */
public class PropertyLoader {

    private static final Logger log = Logger.getLogger(PropertyLoader.class);

    private static final String PROPROOT = "/cfg/"; //$NON-NLS-1$

    /**
     * Load properties from a resource; names not starting with "/" are resolved against the cfg-folder
     *
     * @param file resource-name
     * @return {@link Properties}
     */
    public static Properties load(final String file) {
        // Never returns null. An empty or null name, a missing resource or an IOException while
        // reading all end in the error log below, and the returned Properties is then empty or
        // only partly filled.
        final Properties prop = new Properties();
        if (file != null && file.length() > 0) {
            final StringBuffer sb = new StringBuffer(256);
            // Names without a leading "/" go under PROPROOT, e.g. "a.properties" becomes
            // "/cfg/a.properties". Names starting with "/" are used unchanged.
            if (!file.startsWith("/")) { //$NON-NLS-1$
                sb.append(PROPROOT);
            }
            sb.append(file);
            final InputStream is = PropertyLoader.class.getResourceAsStream(sb.toString());
            if (is != null) {
                try {
                    prop.load(is);
                    return prop;
                } catch (final IOException ioe) {
                    ; // ignore
                }
            }
        }
        // The message shows the name as passed, not the resolved resource path.
        log.error("Failed to load Properties " + file + " from " + PROPROOT); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        return prop;
    }

    /**
     * Resolves the name the same way as load without opening anything. Returns null for a null or
     * empty name.
     */
    public static String getRealLoadFile(final String file) {
        if (file != null && file.length() > 0) {
            final StringBuffer sb = new StringBuffer(256);
            if (!file.startsWith("/")) { //$NON-NLS-1$
                sb.append(PROPROOT);
            }
            sb.append(file);            
            return sb.toString();
        }
        return null;        
    }
    
    
    /**
     * Returns null for a null or empty name, and also when no resource exists at the resolved
     * path.
     */
    public static URL getLoadResource(final String file) {
        URL myURL = null;
        if (file != null && file.length() > 0) {
            final StringBuffer sb = new StringBuffer(256);
            if (!file.startsWith("/")) { //$NON-NLS-1$
                sb.append(PROPROOT);
            }
            sb.append(file);
            
            return PropertyLoader.class.getResource(sb.toString());            
        }
        return myURL;
    }

    /**
     * return the content of resource-file as inputstream
     * 
     * @param file contains the resource-name; names not starting with "/" are resolved against the cfg-folder
     * @return null if any failure occures
     */
    public static  InputStream getInputStreamFromCfgFile(final String file) {

        // The caller owns the returned stream and must close it. A missing resource returns null
        // without logging. Only a null or empty name is logged.
        if (file != null && file.length() > 0) {
            final StringBuffer sb = new StringBuffer(256);
            if (!file.startsWith("/")) { //$NON-NLS-1$
                sb.append(PROPROOT);
            }
            sb.append(file);
            
            return PropertyLoader.class.getResourceAsStream(sb.toString());
            
        }
        final Category log = Category.getInstance(PropertyLoader.class);
        log.error(
                "Failed to load file " + file + " from " + PROPROOT); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        return null;
    }

}

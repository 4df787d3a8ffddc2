/*
 * Looks up the short name of a quality control for a key in the names resource bundle; unknown
 * keys come back marked rather than throwing, so a gap shows in the output.
 */
package com.lanbeto.vds.qcreporting.service.connection;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Short name of each quality control, by its object type (OITD), from the bundle names.properties.
 */
public final class Names {
    private static final String BUNDLE_NAME = "com.lanbeto.vds.qcreporting.service.connection.names";
    /**
     * Loaded once during class initialisation; if the bundle itself is missing, the first use of
     * the class fails, not each lookup.
     */
    private static final ResourceBundle RESOURCE_BUNDLE = ResourceBundle.getBundle(BUNDLE_NAME);

    private Names() {
    }

    /** the text of key; a missing key comes back as !key! */
    public static String getString(String key) {
        try {
            return RESOURCE_BUNDLE.getString(key);
        } catch (MissingResourceException e) {
            return '!' + key + '!';
        }
    }
}

/*
 * Looks up the type of a quality control for a key in the types resource bundle; unknown keys come
 * back marked rather than throwing, so a gap shows in the output.
 */
package com.lanbeto.vds.qcreporting.service.connection;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Type (group) of each quality control, by its object type (OITD), from the bundle types.properties.
 */
public final class Types {
    private static final String BUNDLE_NAME = "com.lanbeto.vds.qcreporting.service.connection.types";
    /**
     * Loaded once during class initialisation; if the bundle itself is missing, the first use of
     * the class fails, not each lookup.
     */
    private static final ResourceBundle RESOURCE_BUNDLE = ResourceBundle.getBundle(BUNDLE_NAME);

    private Types() {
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

/*
 * Reads settings and trend marks from the misc bundle, loaded once when the class is initialized.
 */
package com.lanbeto.vds.qcreporting.service.connection;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Settings and trend marks of the daily report's data (XMLConnectionFactory), from the bundle misc.properties.
 */
public final class Misc {
    private static final String BUNDLE_NAME = "com.lanbeto.vds.qcreporting.service.connection.misc";
    /**
     * A missing bundle fails class initialization, so the first use of Misc throws instead of
     * returning marks.
     */
    private static final ResourceBundle RESOURCE_BUNDLE = ResourceBundle.getBundle(BUNDLE_NAME);

    private Misc() {
    }

    /** the text of key; a missing key comes back as !key! */
    public static String getString(String key) {
        try {
            return RESOURCE_BUNDLE.getString(key);
        } catch (MissingResourceException e) {
            // A missing key gives "!" around the key, for example "!trend.up!", instead of an
            // exception.
            return '!' + key + '!';
        }
    }
}

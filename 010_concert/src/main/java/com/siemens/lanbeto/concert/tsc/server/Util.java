package com.siemens.lanbeto.concert.tsc.server;

import com.siemens.lanbeto.concert.framework.properties.DynamicProperties;

import java.net.InetAddress;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Utility methods.
 *
 */
public final class Util {
    private static final Logger LOG = LoggerFactory.getLogger(Util.class.getName());

    private static String hostname = null;

    private static final int ROW_HEIGHT = 32;
    private static final int LINE_HEIGHT = 15;

    /** private constructor to prevent instances of utility class */
    private Util() {
    }

    /**
     * get local hostname.
     *
     * @return local hostname
     */
    public static synchronized String getLocalHostname() {
        // A failed lookup returns "localhost" without caching it, so the next call tries again. A
        // successful lookup is kept for all later calls.
        if (hostname == null) {
            try {
                hostname = InetAddress.getLocalHost().getHostName();
            } catch (Exception ex) {
                LOG.error("getLocalHostname exception", ex);
                return "localhost";
            }
        } else {
            return hostname;
        }
        return hostname;
    }

    /**
     * getDynamicProperty.
     *
     * @param key name of property
     * @param defaultVal if nothing is returned, this value is taken as default.
     * @return the property
     */
    public static boolean getDynamicProperty(String key, boolean defaultVal) {
        DynamicProperties dp = DynamicProperties.getDynamicProperties("TscServer.properties");

        return dp.getPropertyAsBoolean(key, defaultVal);
    }

    /**
     * getDynamicProperty.
     *
     * @param key name of property
     * @param defaultVal if nothing is returned, this value is taken as default.
     * @return the property
     */
    public static int getDynamicProperty(String key, int defaultVal) {
        DynamicProperties dp = DynamicProperties.getDynamicProperties("TscServer.properties");

        return dp.getPropertyAsInteger(key, defaultVal);
    }

    /**
     * get default row height.
     *
     * @return default row height
     */
    public static int getDefaultRowHeight() {
        return Util.ROW_HEIGHT;
    }

    /**
     * get height of multi line text.
     *
     * @param value literal backslash followed by n is used as line separator
     * @return height of multi line text, -1 for null or empty text
     */
    public static int getHeightOfMultilineText(String value) {
        if (value == null) {
            // In calculateRowHeight this -1 loses every Math.max against the default row height.
            return -1;
        }
        if (value.length() <= 0) {
            return -1;
        }

        // split on [literal-backslash]n with ReGex this is "\\\\n"
        String[] multiLineText = value.split("\\\\n");
        int numOfLines = multiLineText.length;

        return numOfLines * Util.LINE_HEIGHT;
    }
}

/*
 * Offers a registry lookup that returns null for every key path and value name.
 */
package com.siemens.lanbeto.concert.framework.util;

public class RegistryUtil {

    public static String readRegKey(String keypath, String valuename) {
        return null;
    }
}

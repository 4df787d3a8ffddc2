/*
 * Adds a folder or jar holding language files to the system class loader by reflection, so
 * ResourceBundle lookups find them.
 */
package com.lanbeto.util;

import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;

/**
 * Class-path help for the language files (NLS) that lie in a folder of the installation.
 */
public final class NLS {
    private NLS() {
    }

    /**
     * Adds url to the class path of the system class loader, so that resource bundles are found
     * there too. Throws IllegalStateException where that loader cannot take more URLs (the
     * application class loader of Java 9 and later); callers then use their class path alone.
     */
    public static void addURLToClassPath(URL url) {
        ClassLoader cl = ClassLoader.getSystemClassLoader();
        // Only a URLClassLoader has addURL; any other loader is refused.
        if (!(cl instanceof URLClassLoader))
            throw new IllegalStateException("class path of " + cl + " cannot be extended by " + url);
        try {
            Method m = URLClassLoader.class.getDeclaredMethod("addURL", URL.class);
            // addURL is protected, so it is called by reflection with access switched on.
            m.setAccessible(true);
            m.invoke(cl, url);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot add " + url + " to the class path", e);
        }
    }
}

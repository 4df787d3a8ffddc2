/*
 * Singleton whose list methods read the cities or districts key from MMConstants.properties on
 * every call and append the comma-separated names to the caller's Vector.
 */
package com.siemens.lanbeto.concert.framework.om;

import com.siemens.lanbeto.concert.framework.properties.DynamicProperties;

import java.util.Vector;

/**
 * Constant lists of the object model that dialogs offer for selection: the cities and districts of
 * the system. They are the comma-separated keys cities and districts of MMConstants.properties.
 */
public final class MMConstants {

    private static final String PROPERTIES = "MMConstants.properties";
    private static final MMConstants instance = new MMConstants();

    private MMConstants() {
    }

    public static MMConstants getInstance() {
        return instance;
    }

    /**
     * Appends the cities to the list.
     */
    public void getCitiesList(Vector<String> cities) {
        addList("cities", cities);
    }

    /**
     * Appends the districts to the list.
     */
    public void getDistrictList(Vector<String> districts) {
        addList("districts", districts);
    }

    private void addList(String key, Vector<String> list) {
        // An absent key yields the empty string, which adds nothing to the list.
        String value = DynamicProperties.getDynamicProperties(PROPERTIES).getProperty(key, "");
        for (String name : value.split(",")) {
            // Names are trimmed and empty pieces skipped, so " a, ,b," adds a and b; entries
            // already in the list stay, and duplicates are not checked.
            if (name.trim().length() > 0) {
                list.add(name.trim());
            }
        }
    }
}

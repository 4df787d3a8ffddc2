/*
 * Holds an ordered set of list-view column definitions. Each definition maps a column name to an
 * object attribute name and a value type that decides how the raw attribute text is shown. Entries
 * are keyed by column name and kept in the order they were added.
 */
package com.siemens.lanbeto.concert.framework.toca.menus;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * ListViewConfig for all
 * lists within applications.
 */
public class ListViewConfig {
    /**
     * List view column configuration entry.
     */
    public static class Entry {
        /**
         * Column value type.
         */
        public static enum Type { TEXT, BOOLEAN, BOOLEAN_INVERTED };

        private String columnName = null;
        private String attributeName = null;
        /**
         * The constructor always overwrites this, so a null type can be stored; with a null type,
         * convertValue returns the value unchanged.
         */
        private Type type = Type.TEXT;

        /**
         * Constructor.
         */
        public Entry(String columnName, String attributeName, Type type) {
            this.columnName = columnName;
            this.attributeName = attributeName;
            this.type = type;
        }

        /**
         * Get column name.
         */
        public String getColumnName() {
            return columnName;
        }

        /**
         * Get attribute name.
         */
        public String getAttributeName() {
            return attributeName;
        }

        /**
         * Get column type.
         */
        public Type getType() {
            return type;
        }

        /**
         * Convert value depending in column type.
         */
        public String convertValue(String value) {
            // Boolean.parseBoolean is true only for "true", ignoring case: BOOLEAN turns "TRUE"
            // into "1" and "yes" into "0", BOOLEAN_INVERTED reverses this, and TEXT passes values
            // through.
            if (value == null) {
                return null;
            }
            if (type == Type.BOOLEAN) {
                if (Boolean.parseBoolean(value)) {
                    return "1";
                } else {
                    return "0";
                }
            } else if (type == Type.BOOLEAN_INVERTED) {
                if (Boolean.parseBoolean(value)) {
                    return "0";
                } else {
                    return "1";
                }
            } else {
                return value;
            }
        }
    };

    /**
     * Adding an entry under an existing column name replaces it but keeps the column's original
     * position in the LinkedHashMap.
     */
    private Map<String, Entry> entries = new LinkedHashMap<String, Entry>();

    /**
     * Add entry.
     */
    public void addEntry(Entry entry) {
        entries.put(entry.getColumnName(), entry);
    }

    /**
     * Get entry.
     */
    public Entry getEntry(String columnName) {
        // Gives null for a column name that was never added.
        return entries.get(columnName);
    }

    /**
     * Get all column names.
     */
    public synchronized Set<String> getColumnNames() {
        // The key set is a live view backed by the map in insertion order, so later addEntry calls
        // appear in it.
        return entries.keySet();
    }
}

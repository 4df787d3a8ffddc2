package com.siemens.lanbeto.concert.tsc.gui.filechooser;

import com.siemens.lanbeto.concert.framework.util.StringUtil;

import java.io.File;
import java.util.ArrayList;

/**
 * Filter entry list.
 */
public class FileFilter {
    /**
     * Filter entry.
     */
    static class FilterEntry implements java.io.FileFilter {
        /** File extensions. */
        private String[] extensions = null;

        /** Filter description. */
        private String description = null;

        /**
         * Creates new FilterEntry object.
         * @param extensions file extensions
         * @param description filter description
         */
        public FilterEntry(String[] extensions, String description) {
            this.extensions = extensions;
            // Commas are removed from the description because the encoded form uses them as
            // separators and the last part is read as the description.
            this.description = StringUtil.replace(description, ",", "");
        }

        /**
         * Returns the default extension.
         * @return the default extension
         */
        public String getDefaultExtension() {
            // The first extension is the default; an empty array makes this throw.
            return extensions[0];
        }

        /**
         * Returns the file extensions.
         * @return the file extensions
         */
        public String[] getExtensions() {
            return extensions;
        }

        /**
         * Tests if a given file is accepted by this filter.
         * @param file the file to test
         * @return true if accepted
         */
        public boolean accept(File file) {
            if (file == null) {
                return false;
            }
            // Directories are never accepted, so listFiles with this filter returns plain files
            // only.
            if (file.isDirectory()) {
                return false;
            }
            for (String extension : extensions) {
                // The match is a case-insensitive suffix test with no implicit dot, so "xml" also
                // matches "fooxml".
                if (file.getName().toLowerCase().endsWith(extension.toLowerCase())) {
                    return true;
                }
            }
            return false;
        }

        /**
         * Returns the filter description.
         * @return the filter description
         */
        public String getDescription() {
            return description;
        }

        /**
         * Returns the filter as a string.
         * @return the filter string
         */
        public String toString() {
            StringBuffer buffer = new StringBuffer();
            for (String extension : extensions) {
                if (buffer.length() > 0) {
                    buffer.append(',');
                }
                buffer.append(extension);
            }
            // The description follows the last comma, e.g. {".xml", ".txt"} with "Data" gives
            // ".xml,.txt,Data".
            buffer.append(',');
            buffer.append(description);
            return buffer.toString();
        }

        /**
         * Parses a string and returns a new FilterEntry.
         * @param string the input string
         * @return the FilterEntry object
         */
        public static FilterEntry parseString(String string) {
            // split drops trailing empty parts, so an entry with an empty description, encoded as
            // ".xml,", yields a single part and parses to null.
            String[] parts = string.split(",");
            if (parts.length < 2) {
                return null;
            }
            String[] extensions = new String[parts.length - 1];
            System.arraycopy(parts, 0, extensions, 0, parts.length - 1);
            String description = parts[parts.length - 1];
            return new FilterEntry(extensions, description);
        }
    }

    /** The filter entry array list. */
    private ArrayList<FilterEntry> filterEntries = new ArrayList<FilterEntry>();

    /**
     * Adds a filter entry.
     * @param extension the file extension
     * @param description the filter description
     */
    public void addFilterEntry(String extension, String description) {
        // A single extension is wrapped in a one-element array.
        addFilterEntry(new String[] {extension}, description);
    }

    /**
     * Adds a filter entry.
     * @param extensions array of file extensions
     * @param description the filter description
     */
    public void addFilterEntry(String[] extensions, String description) {
        addFilterEntry(new FilterEntry(extensions, description));
    }

    /**
     * Adds a filter entry.
     * @param filterEntry the FilterEntry object
     */
    private void addFilterEntry(FilterEntry filterEntry) {
        filterEntries.add(filterEntry);
    }

    /**
     * Returns the filter count.
     * @return the filter count
     */
    public int getFilterEntryCount() {
        return filterEntries.size();
    }

    /**
     * Returns the filter at a given position.
     * @param index the array index
     * @return the filter entry or null
     */
    public FilterEntry getFilterEntryAt(int index) {
        // An out-of-range index returns null instead of throwing.
        try {
            return filterEntries.get(index);
        } catch (Exception ex) {
            return null;
        }
    }
}

/*
 * Accepts regular files whose names end with one of a list of extensions, compared without regard
 * to case. toString writes the extensions and the description as one comma-separated line.
 * parseString splits such a line back, treating the last field as the description and every
 * earlier field as an extension. The constructor strips commas from the description so that it
 * stays a single field in that line.
 */
package com.siemens.lanbeto.concert.tscutilities.imagechooser;

import com.siemens.lanbeto.concert.framework.util.StringUtil;

import java.io.File;
import java.io.FileFilter;

/**
 * FilterEntry is a file filter for image file extensions.<br>
 */
class FilterEntry implements FileFilter {
    /** All extensions. */
    private String[] extensions = null;

    /** Description of extensions. */
    private String description = null;

    /**
     * Creates the object with extension and description.
     * 
     * @param extensions extension list, first entry is default
     * @param description description of extensions
     */
    public FilterEntry(String[] extensions, String description) {
        this.extensions = extensions;
        this.description = StringUtil.replace(description, ",", "");
    }

    /**
     * Returns the first extension of the extension list as default.
     * 
     * @return first extension
     */
    public String getDefaultExtension() {
        // Assumes a non-empty extension list, whose first entry serves as the default.
        return extensions[0];
    }

    /**
     * Returns the extension list.
     * 
     * @return extension list
     */
    public String[] getExtensions() {
        return extensions;
    }

    /**
     * Checks if the file passed should be filtered out, that is, extension does not match the filters.
     * 
     * @param file the file to test
     * @return false if file should be filtered out, otherwise true
     */
    @Override
    public boolean accept(File file) {
        if (file == null) {
            return false;
        }

        // never accept directories
        if (file.isDirectory()) {
            return false;
        }

        // check if extension matches
        for (String extension : extensions) {
            // Extensions are matched as plain name suffixes, including any dot, so with ".png" the
            // name "Logo.PNG" matches; an empty extension list accepts nothing.
            if (file.getName().toLowerCase().endsWith(extension.toLowerCase())) {
                return true;
            }
        }

        return false;
    }

    /**
     * Returns description of extensions.
     * 
     * @return description
     */
    public String getDescription() {
        return description;
    }

    /**
     * @see Object#toString()
     */
    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        for (String extension : extensions) {
            if (buffer.length() > 0) {
                buffer.append(',');
            }
            buffer.append(extension);
        }

        // The description always comes last, after a separating comma, which is what parseString
        // relies on when it takes the final field.
        buffer.append(',');
        buffer.append(description);

        return buffer.toString();
    }

    /**
     * Parses the string created by toString().
     * 
     * @return object, may be null
     */
    public static FilterEntry parseString(String string) {
        String[] parts = string.split(",");
        if (parts.length < 2) {
            return null;
        }

        // Example: ".png,.jpg,Images" gives the extensions ".png" and ".jpg" and the description
        // "Images"; a line without any comma returns null.
        String[] extensions = new String[parts.length - 1];
        System.arraycopy(parts, 0, extensions, 0, parts.length - 1);
        String description = parts[parts.length - 1];
        return new FilterEntry(extensions, description);
    }
}

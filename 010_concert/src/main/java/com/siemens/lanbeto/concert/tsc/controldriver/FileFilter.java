/*
 * Holds an ordered list of file filter entries, each pairing one or more file name extensions with
 * a description. FilterEntry implements java.io.FileFilter, so an entry can be passed wherever the
 * JDK takes that interface, such as File.listFiles. An entry can also be written as a
 * comma-separated string and parsed back. The outer class only collects entries and hands them out
 * by index.
 */
package com.siemens.lanbeto.concert.tsc.controldriver;

import com.siemens.lanbeto.concert.framework.util.StringUtil;

import java.io.File;
import java.util.ArrayList;

public class FileFilter
{

    // ============================================================
    // Static classes
    // ============================================================
    
    static class FilterEntry implements java.io.FileFilter
    {
        // ============================================================
        // Attributes
        // ============================================================

        private String[] extensions = null;
        private String description = null;

        // ============================================================
        // Constructors
        // ============================================================

        /**
         * Constructor
         */
        public FilterEntry(String[] extensions, String description)
        {
            this.extensions = extensions;
            // Commas in the description are replaced by an empty string, so toString and
            // parseString round-trip: parseString always treats the last comma-separated element
            // as the description.
            this.description = StringUtil.replace(description, ",", "");
        }

        // ============================================================
        // Getter/setter methods
        // ============================================================

        public String getDefaultExtension()
        {
            // Takes the first extension as the default; an empty extensions array makes this throw
            // ArrayIndexOutOfBoundsException.
            return extensions[0];
        }
        
        public String[] getExtensions()
        {
            // Returns the stored array itself, so a caller that changes its elements changes what
            // accept matches.
            return extensions;
        }
        
        // ============================================================
        // implement java.io.FileFilter
        // ============================================================

        /* (non-Javadoc)
         * @see java.io.FileFilter#accept(java.io.File)
         */
        public boolean accept(File file)
        {
            if (file == null)
                return false;
            
            // Directories are rejected whatever their name.
            if (file.isDirectory())
                return false;
            
            for(String ext : extensions)
            {
                // A case-insensitive suffix test on the file name, e.g. .xml accepts CONFIG.XML;
                // the extension text is used exactly as given, so whether it includes the dot
                // decides what matches.
                if (file.getName().toLowerCase().endsWith(ext.toLowerCase()))
                    return true;
            }
            return false;
        }

        // ============================================================
        // Methods
        // ============================================================
        
        public String getDescription()
        {
            return description;
        }

        // ============================================================
        // Overwritten methods from Object
        // ============================================================
        
        public String toString()
        {
            // Joins the extensions with commas, then adds one more comma and the description, e.g.
            // {.xml, .tsc} with Config files gives .xml,.tsc,Config files.
            StringBuffer tmp = new StringBuffer();
            
            for(String ext : extensions)
            {
                if (tmp.length()>0)
                    tmp.append(',');
                tmp.append(ext);
            }
            
            tmp.append(',');
            tmp.append(description);
            
            return tmp.toString();
        }

        // ============================================================
        // Static methods
        // ============================================================

        public static FilterEntry  parseString(String str)
        {
            // Inverse of toString: the last element becomes the description and every earlier one
            // an extension. String.split drops trailing empty strings, so .xml, with an empty
            // description leaves a single element.
            String[] elements = str.split(",");
            // Fewer than two elements means there is no extension and description pair, e.g. .xml
            // alone, so null is returned instead of an entry.
            if (elements.length < 2)
                return null;
            
            String[] extensions = new String[elements.length-1];
            System.arraycopy(elements, 0, extensions, 0, elements.length-1);
            String description = elements[elements.length-1];
            
            return new FilterEntry(extensions, description);
        }
    }

    // ============================================================
    // Attributes
    // ============================================================
    
    private ArrayList<FilterEntry>  filterEntries = new ArrayList<FilterEntry>();
    
    // ============================================================
    // Constructors
    // ============================================================
    
    /**
     * Constructor
     */
    public FileFilter()
    {
    }

    // ============================================================
    // Methods
    // ============================================================

    /**
     * @param extension
     * @param description
     */
    public void addFilterEntry(String extension, String description)
    {
        addFilterEntry(new String[]{extension}, description);
    }

    /**
     * @param extensions
     * @param description
     */
    public void addFilterEntry(String[] extensions, String description)
    {
        addFilterEntry(new FilterEntry(extensions, description));
    }
    
    /**
     * @param filterEntry
     */
    private void addFilterEntry(FilterEntry filterEntry)
    {
        // Entries keep insertion order and duplicates are kept; getFilterEntryAt indexes in this
        // same order.
        filterEntries.add(filterEntry);
    }

    // ============================================================
    // Getter/setter methods
    // ============================================================

    public int getFilterEntryCount()
    {
        return filterEntries.size();
    }
    
    public FilterEntry  getFilterEntryAt(int index)
    {
        // An index outside 0 to count minus one makes ArrayList.get throw; the exception is caught
        // and null is returned, e.g. with two entries, index 2 or -1 gives null.
        try
        {
            return filterEntries.get(index);
        }
        catch(Exception ex)
        {
            return null;
        }
    }
    
}

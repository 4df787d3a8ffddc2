/*
 * Reads and writes the customer configuration as lines of the form CustomerConfig.<key>=<value>,
 * keeping the keys in a sorted map with the prefix removed. load keeps only lines that start with
 * the prefix and ignores all others. save writes every stored key back with the prefix. getNames
 * lists the distinct names found just after a given first segment. CustomerConfig creates a fresh
 * instance for each load or save and passes keys such as Customer.A.LayoutFilter through getValue
 * and setValue.
 */
package com.siemens.lanbeto.concert.framework.customer;

import com.siemens.lanbeto.concert.framework.util.StringUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;
import java.util.TreeMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This is a helper class to read/write the customer config file.
 */
final class CustomerProperties
{
    private static final Logger LOG = LoggerFactory.getLogger(CustomerProperties.class.getName());

    /**
     * Stripped on load and added back on save: the line "CustomerConfig.Customer.A.LayoutFilter=x"
     * is stored as key "Customer.A.LayoutFilter" with value "x".
     */
    private static final String CUSTOMER_CONFIG = "CustomerConfig.";

    private final TreeMap<String,String>
    properties = new TreeMap<>();

    /**
     * creates an empty Properties Entry.
     */
    public
    CustomerProperties()
    {}

    /**
     * loads the Customer Config properties contained in a file.
     */
    public boolean
    load(File file)
    {
        if (file.exists()) {
            BufferedReader bufferedReader = null;
            try {
                bufferedReader = new BufferedReader(new FileReader(file));
                String line = bufferedReader.readLine();
                while (line != null) {
                    if (line.startsWith(CUSTOMER_CONFIG)) {
                        // Lines for which split2 returns null are skipped. A later line with the
                        // same key overwrites an earlier one.
                        String[] parts = StringUtil.split2(line.substring(CUSTOMER_CONFIG.length()), '=');
                        if (parts != null) {
                            String key = parts[0];
                            String value = parts[1];
                            properties.put(key, value);
                        }
                    }
                    line = bufferedReader.readLine();
                }
                bufferedReader.close();
                // True is returned only after the whole file has been read. A missing file or an
                // IOException gives false, and any lines read before the error stay in the map.
                return true;
            }
            catch (IOException ex) {
                LOG.error("load exception", ex);
            }
            finally {
                if (bufferedReader != null) {
                    try {
                        bufferedReader.close();
                    }
                    catch (IOException ex) {
                        LOG.error("load exception", ex);
                    }
                }
            }
        }
        return false;
    }

    /**
     * saved the Customer Config properties in a file.
     */
    public void
    save(File file)
    {
        PrintStream ps = null;
        try {
            File dir = file.getParentFile();
            // A failure to create the directory is only logged. If the file then cannot be opened,
            // the FileNotFoundException is caught and logged, and the caller is not told.
            if (dir != null && !dir.exists() && !dir.mkdirs()) {
                LOG.error("save can't create directory " + dir);
            }
            ps = new PrintStream(file);
            // Iteration over the TreeMap writes lines in sorted key order, not in the order they
            // had when loaded.
            for (String key : properties.keySet()) {
                String value = properties.get(key);
                ps.println(CUSTOMER_CONFIG + key + '=' + value);
            }
        }
        catch (FileNotFoundException ex) {
            LOG.error("save exception", ex);
        }
        if (ps != null) {
            ps.close();
        }
    }
    
    public Set<String>
    getNames(String prefix)
    {
        Set<String> names = new HashSet<>();
        String prefixDot = prefix + ".";
        for (String key : properties.keySet()) {
            if (key.startsWith(prefixDot)) {
                // With prefix "Customer", the key "Customer.A.LayoutFilter" finds the dot after A
                // and yields "A". The key "Customer.B" has no further dot and yields "B". The
                // HashSet keeps each name once, in no set order.
                int pos = key.indexOf('.', prefixDot.length());
                if (pos != -1) {
                    names.add(key.substring(prefixDot.length(), pos));
                }
                else {
                    names.add(key.substring(prefixDot.length()));
                }
            }
        }
        return names;
    }
    
    public String
    setValue(String key, String value)
    {
        // Returns the value previously stored under the key, or null.
        return properties.put(key, value);
    }

    public String
    getValue(String key, String defaultValue)
    {
        String value = properties.get(key);
        // A stored value wins even when it is empty; the default is used only when the key is
        // absent.
        if (value != null) {
            return value;
        }
        else {
            return defaultValue;
        }
    }
    
    @Override
    public String
    toString()
    {
        return String.valueOf(properties);
    }
}

/*
 * Holds per-customer settings keyed by customer id and converts them to and from a properties file
 * through CustomerProperties. load reads keys of the form Customer.<id>.LayoutFilter and builds
 * one CustomerConfigEntry for each id it finds. save writes the entries back in the same key form.
 * Lookups take a comma-separated id list and use only its first id. Entries sit in a TreeMap, so
 * toString and save walk them in sorted id order.
 */
package com.siemens.lanbeto.concert.framework.customer;

import com.siemens.lanbeto.concert.framework.util.StringUtil;

import java.io.File;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This class contains a map of customers and theire connected objects like
 * layoutFilterName or gisConfigName.
 */
public class CustomerConfig
{
    private static final Logger LOG = LoggerFactory.getLogger(CustomerConfig.class.getName());

    private static final String CUSTOMER      = "Customer";
    private static final String LAYOUT_FILTER = "LayoutFilter";
    
    /**
     * The key is normally the entry's own customerId, but addCustomerConfigEntry stores the entry
     * under whatever key it is given.
     */
    private TreeMap<String, CustomerConfigEntry> customerConfigEntries = new TreeMap<>();

    public
    CustomerConfig()
    {
        super();
    }

    public Set<String>
    getCustomerIds() {
        // Returns a new set, so callers can change it without touching the map.
        return new TreeSet<>(customerConfigEntries.keySet());
    }

    public static CustomerConfig
    load(String filename)
    {
        LOG.debug("load " + filename);
        File file = new File(filename);
        CustomerConfig customerConfig = new CustomerConfig();
        CustomerProperties properties = new CustomerProperties();
        // A missing or unreadable file makes properties.load return false, so the caller gets an
        // empty config rather than null.
        if (properties.load(file)) {
            // Each id is the segment after "Customer.", so keys Customer.A.LayoutFilter and
            // Customer.B give ids A and B. An id with no LayoutFilter key still gets an entry,
            // with a null filter.
            Set<String> customerIds = properties.getNames(CUSTOMER);
            for (String customerId : customerIds) {
                String key = CUSTOMER + "." + customerId;
                String layoutFilterName = properties.getValue(key + "." + LAYOUT_FILTER, null);
                // null and empty string (means no filter) are handled as the same
                if (layoutFilterName != null && layoutFilterName.length() == 0) {
                    layoutFilterName = null;
                }   
                CustomerConfigEntry customerConfigEntry = new CustomerConfigEntry(
                    customerId, layoutFilterName);
                customerConfig.customerConfigEntries.put(customerId, customerConfigEntry);
            }
        }
        return customerConfig;
    }

    public static boolean
    save(CustomerConfig customerConfig, String filename)
    {
        LOG.debug("save " + filename);
        CustomerProperties properties = new CustomerProperties();
        for (CustomerConfigEntry customerConfigEntry : customerConfig.customerConfigEntries.values()) {
            String key = CUSTOMER + "." + customerConfigEntry.getCustomerId();
            String layoutFilterName = customerConfigEntry.getLayoutFilterName();
            // Only non-empty filter names are written. A customer without a filter leaves no line
            // in the file and therefore has no entry after the next load.
            if (layoutFilterName != null && layoutFilterName.length() > 0) {
                properties.setValue(key + "." + LAYOUT_FILTER, layoutFilterName);
            }
        }
        File file = new File(filename);
        File dir = file.getParentFile();
        // A failure here is only logged, and the write below is still attempted.
        if (dir != null && !dir.exists() && !dir.mkdirs()) {
            LOG.error("save can't create directory " + dir);
        }
        properties.save(file);
        return true;
    }

    /**
     * get the customerConfigEntry for the first customerIds. This is important,
     * if more customers are connected to one entity.
     */
    public CustomerConfigEntry
    getCustomerConfigEntry(String customerIds)
    {
        if (customerIds != null && customerIds.length() > 0) {
            // if more than one customerId is connected to this entity, we take next simple only the
            // first customerId
            String customerId = StringUtil.split(customerIds, ",")[0];
            // Only the part before the first comma is looked up: "B,C" returns the entry for B, or
            // null when B has none.
            return customerConfigEntries.get(customerId);
        }
        else {
            return null;
        }
    }

    public CustomerConfigEntry
    addCustomerConfigEntry(String customerId, CustomerConfigEntry entry)
    {
        // Returns the entry previously stored under this id, or null if there was none.
        return customerConfigEntries.put(customerId, entry);
    }

    @Override
    public String
    toString()
    {
        if (customerConfigEntries.isEmpty()) {
            return "Empty";
        }
        StringBuilder buffer = new StringBuilder();
        for (CustomerConfigEntry entry : customerConfigEntries.values()) {
            if (buffer.length() > 0) {
                buffer.append('\n');
            }
            buffer.append(entry.toString());
        }
        return buffer.toString();
    }
}

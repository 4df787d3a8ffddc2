/*
 * Holds one customer's id and layout filter name, with no setters. The three-argument constructor
 * takes a gisConfigName but keeps only the first two values, and getGisConfigName returns the
 * fixed name "concert" for every entry.
 */
package com.siemens.lanbeto.concert.framework.customer;

/**
 * This Class contains all entries for one customer.
 */
public class CustomerConfigEntry
{
    private String customerId       = null;
    /**
     * Null stands for no filter; CustomerConfig.load turns an empty name into null before building
     * the entry.
     */
    private String layoutFilterName = null;

    public
    CustomerConfigEntry(String customerId, String layoutFilterName, String gisConfigName)
    {
        this(customerId, layoutFilterName);
    }

    public
    CustomerConfigEntry(String customerId, String layoutFilterName)
    {
        this.customerId       = customerId;
        this.layoutFilterName = layoutFilterName;
    }

    public String
    getCustomerId()
    {
        return customerId;
    }

    public String
    getLayoutFilterName()
    {
        return layoutFilterName;
    }

    public String
    getGisConfigName()
    {
        return "concert";
    }

    @Override
    public String
    toString()
    {
        return "customerId=" + customerId + 
        " layoutFilterName=" + layoutFilterName;
    }
}

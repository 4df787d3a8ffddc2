/*
 * Wraps an array of Filter, each holding one Identifier; HeaderFilterRequest carries one
 * FilterList.
 */
package com.siemens.lanbeto.ws.ocit;

/** Bean of the web-service schema type FilterList (SOAP binding): its fields with getters and setters. */
public class FilterList implements java.io.Serializable {
    private static final long serialVersionUID = 1L;

    private com.siemens.lanbeto.ws.ocit.Filter[] filter;

    public FilterList() {
    }

    /**
     * Keeps the caller's array itself, so later changes to its elements show here.
     */
    public FilterList(com.siemens.lanbeto.ws.ocit.Filter[] filter) {
        this.filter = filter;
    }

    public com.siemens.lanbeto.ws.ocit.Filter[] getFilter() {
        return filter;
    }

    public void setFilter(com.siemens.lanbeto.ws.ocit.Filter[] filter) {
        this.filter = filter;
    }
}

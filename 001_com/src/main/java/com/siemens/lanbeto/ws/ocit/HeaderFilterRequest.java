/*
 * Extends HeaderObjectRequest with a DataType in data and a FilterList of Identifier filters in
 * filterList.
 */
package com.siemens.lanbeto.ws.ocit;

/** Bean of the web-service schema type HeaderFilterRequest (SOAP binding): its fields with getters and setters. */
public class HeaderFilterRequest extends com.siemens.lanbeto.ws.ocit.HeaderObjectRequest implements java.io.Serializable {
    private static final long serialVersionUID = 1L;

    private com.siemens.lanbeto.ws.ocit.DataType data;
    /**
     * A FilterList wrapper around the Filter array, so an absent list is null here, while an empty
     * one is a FilterList with an empty or null array.
     */
    private com.siemens.lanbeto.ws.ocit.FilterList filterList;

    public HeaderFilterRequest() {
    }

    public com.siemens.lanbeto.ws.ocit.DataType getData() {
        return data;
    }

    public void setData(com.siemens.lanbeto.ws.ocit.DataType data) {
        this.data = data;
    }

    public com.siemens.lanbeto.ws.ocit.FilterList getFilterList() {
        return filterList;
    }

    public void setFilterList(com.siemens.lanbeto.ws.ocit.FilterList filterList) {
        this.filterList = filterList;
    }
}

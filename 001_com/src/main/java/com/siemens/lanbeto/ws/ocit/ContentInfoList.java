/*
 * Wraps an array of ContentInfo; getContentInfo returns the array given to setContentInfo, not a
 * copy, and null until it is set.
 */
package com.siemens.lanbeto.ws.ocit;

/** Bean of the web-service schema type ContentInfoList (SOAP binding): its fields with getters and setters. */
public class ContentInfoList implements java.io.Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Null and empty arrays are both kept as they are.
     */
    private com.siemens.lanbeto.ws.ocit.ContentInfo[] contentInfo;

    public ContentInfoList() {
    }

    public com.siemens.lanbeto.ws.ocit.ContentInfo[] getContentInfo() {
        return contentInfo;
    }

    public void setContentInfo(com.siemens.lanbeto.ws.ocit.ContentInfo[] contentInfo) {
        this.contentInfo = contentInfo;
    }
}

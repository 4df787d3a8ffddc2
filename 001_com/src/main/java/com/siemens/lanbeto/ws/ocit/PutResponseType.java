/*
 * Response bean of put: the HeaderResponse error fields plus a BadList and a DataType value.
 */
package com.siemens.lanbeto.ws.ocit;

/** Bean of the web-service schema type PutResponseType (SOAP binding): its fields with getters and setters. */
public class PutResponseType extends com.siemens.lanbeto.ws.ocit.HeaderResponse implements java.io.Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Both are plain references with no defaults; a response whose parts were not filled in
     * returns null from getBadList and getData.
     */
    private com.siemens.lanbeto.ws.ocit.BadList badList;
    private com.siemens.lanbeto.ws.ocit.DataType data;

    public PutResponseType() {
    }

    public com.siemens.lanbeto.ws.ocit.BadList getBadList() {
        return badList;
    }

    public void setBadList(com.siemens.lanbeto.ws.ocit.BadList badList) {
        this.badList = badList;
    }

    public com.siemens.lanbeto.ws.ocit.DataType getData() {
        return data;
    }

    public void setData(com.siemens.lanbeto.ws.ocit.DataType data) {
        this.data = data;
    }
}

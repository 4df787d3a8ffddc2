/*
 * Request header bean that adds an object type, held as an Axis NMToken, to the fields inherited
 * from HeaderRequest; PutType and Wait4ChangesType extend it to get that field.
 */
package com.siemens.lanbeto.ws.ocit;

/** Bean of the web-service schema type HeaderObjectRequest (SOAP binding): its fields with getters and setters. */
public class HeaderObjectRequest extends com.siemens.lanbeto.ws.ocit.HeaderRequest implements java.io.Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Stays null until setObjectType is called, since the only constructor sets nothing.
     */
    private org.apache.axis.types.NMToken objectType;

    public HeaderObjectRequest() {
    }

    public org.apache.axis.types.NMToken getObjectType() {
        return objectType;
    }

    public void setObjectType(org.apache.axis.types.NMToken objectType) {
        this.objectType = objectType;
    }
}

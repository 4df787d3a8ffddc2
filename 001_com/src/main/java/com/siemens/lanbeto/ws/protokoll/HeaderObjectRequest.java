/*
 * Request header that extends HeaderRequest with the object type the request is about, held as an
 * Axis NMToken (an XML name token). toString appends " objectType=" and the token after the
 * superclass text, inside its own braces; an unset type prints as null.
 */
package com.siemens.lanbeto.ws.protokoll;

/**
 * Header of a request for one object type.
 */
public class HeaderObjectRequest extends HeaderRequest implements java.io.Serializable {
    private org.apache.axis.types.NMToken objectType;

    private static final long serialVersionUID = 4001L;

    public HeaderObjectRequest() {
    }

    public org.apache.axis.types.NMToken getObjectType() {
        return objectType;
    }

    public void setObjectType(org.apache.axis.types.NMToken objectType) {
        this.objectType = objectType;
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer("{");
        sb.append(super.toString());
        sb.append(" objectType=").append(objectType);
        return sb.append("}").toString();
    }
}

/*
 * Response bean of inquireAll: its content is inherited from HeaderDataResponse, and toString only
 * wraps the superclass text in braces.
 */
package com.siemens.lanbeto.ws.protokoll;

/**
 * Response of an inquireAll.
 */
public class InquireAllResponseType extends HeaderDataResponse implements java.io.Serializable {

    private static final long serialVersionUID = 4001L;

    public InquireAllResponseType() {
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer("{");
        sb.append(super.toString());
        return sb.append("}").toString();
    }
}

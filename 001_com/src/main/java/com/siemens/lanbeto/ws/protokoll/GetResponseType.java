/*
 * Response bean of a get: all its content comes from HeaderDataResponse, and toString wraps the
 * superclass text in one more pair of braces.
 */
package com.siemens.lanbeto.ws.protokoll;

/**
 * Response of a get.
 */
public class GetResponseType extends HeaderDataResponse implements java.io.Serializable {

    private static final long serialVersionUID = 4001L;

    public GetResponseType() {
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer("{");
        sb.append(super.toString());
        return sb.append("}").toString();
    }
}

/*
 * Request bean for getContentInfo that has only the inherited header fields; toString adds one
 * pair of braces around the superclass text.
 */
package com.siemens.lanbeto.ws.protokoll;

/**
 * Request of a getContentInfo
 */
public class GetContentInfoType extends HeaderRequest implements java.io.Serializable {

    private static final long serialVersionUID = 4001L;

    public GetContentInfoType() {
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer("{");
        sb.append(super.toString());
        return sb.append("}").toString();
    }
}

/*
 * Output-data bean of an invoke that has no fields; toString always returns "{}".
 */
package com.siemens.lanbeto.ws.protokoll;

/**
 * Output data of an invoke.
 */
public class OutDataType implements java.io.Serializable {

    private static final long serialVersionUID = 4001L;

    public OutDataType() {
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer("{");
        return sb.append("}").toString();
    }
}

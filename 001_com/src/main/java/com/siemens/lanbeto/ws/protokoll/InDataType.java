/*
 * Input-data bean of an invoke that has no fields; toString always returns "{}".
 */
package com.siemens.lanbeto.ws.protokoll;

/**
 * Input data of an invoke.
 */
public class InDataType implements java.io.Serializable {

    private static final long serialVersionUID = 4001L;

    public InDataType() {
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer("{");
        return sb.append("}").toString();
    }
}

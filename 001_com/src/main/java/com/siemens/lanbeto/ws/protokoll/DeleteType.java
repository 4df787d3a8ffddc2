/*
 * Request bean for a delete: it carries only the object type and filter list inherited from
 * HeaderFilterRequest, and toString wraps the superclass text in one more pair of braces.
 */
package com.siemens.lanbeto.ws.protokoll;

/**
 * Request of a delete
 */
public class DeleteType extends HeaderFilterRequest implements java.io.Serializable {

    private static final long serialVersionUID = 4001L;

    public DeleteType() {
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer("{");
        sb.append(super.toString());
        return sb.append("}").toString();
    }
}

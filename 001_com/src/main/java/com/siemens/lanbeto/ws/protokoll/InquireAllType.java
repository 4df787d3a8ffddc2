/*
 * Request bean for inquireAll, with the object type and filter list inherited from
 * HeaderFilterRequest; toString wraps the superclass text in braces.
 */
package com.siemens.lanbeto.ws.protokoll;

/**
 * Request of an inquireAll
 */
public class InquireAllType extends HeaderFilterRequest implements java.io.Serializable {

    private static final long serialVersionUID = 4001L;

    public InquireAllType() {
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer("{");
        sb.append(super.toString());
        return sb.append("}").toString();
    }
}

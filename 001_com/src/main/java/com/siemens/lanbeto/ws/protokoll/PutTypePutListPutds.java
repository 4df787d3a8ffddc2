/*
 * One data set of a put: the identifier of the object and its data, typed Object so that any
 * mapped value fits. toString prints both fields inside braces, relying on each value's own
 * toString and showing null when a field is unset.
 */
package com.siemens.lanbeto.ws.protokoll;

/**
 * One data set of a put
 */
public class PutTypePutListPutds implements java.io.Serializable {
    private IdentifierType identifier;
    private Object data;

    private static final long serialVersionUID = 4001L;

    public PutTypePutListPutds() {
    }

    public IdentifierType getIdentifier() {
        return identifier;
    }

    public void setIdentifier(IdentifierType identifier) {
        this.identifier = identifier;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer("{");
        sb.append(" identifier=").append(identifier);
        sb.append(" data=").append(data);
        return sb.append("}").toString();
    }
}

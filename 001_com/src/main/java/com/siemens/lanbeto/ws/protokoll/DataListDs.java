/*
 * Bean for one data set of a list: its IdentifierType, its ObjectState, a store time and a data
 * value; toString joins all four for logging.
 */
package com.siemens.lanbeto.ws.protokoll;

/**
 * One data set of a data list
 */
public class DataListDs implements java.io.Serializable {
    private IdentifierType identifier;
    private ObjectState objectState;
    private java.util.Calendar tstore;
    /**
     * Typed as Object, so any payload fits here and readers have to cast it to the concrete type
     * they expect.
     */
    private Object data;

    private static final long serialVersionUID = 4001L;

    public DataListDs() {
    }

    public IdentifierType getIdentifier() {
        return identifier;
    }

    public void setIdentifier(IdentifierType identifier) {
        this.identifier = identifier;
    }

    public ObjectState getObjectState() {
        return objectState;
    }

    public void setObjectState(ObjectState objectState) {
        this.objectState = objectState;
    }

    public java.util.Calendar getTstore() {
        return tstore;
    }

    public void setTstore(java.util.Calendar tstore) {
        this.tstore = tstore;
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
        sb.append(" objectState=").append(objectState);
        // Prints the Calendar through getTime, that is as a Date, which is far shorter than
        // Calendar's own toString; a null tstore prints as null.
        sb.append(" tstore=").append((tstore == null ? null : tstore.getTime()));
        sb.append(" data=").append(data);
        return sb.append("}").toString();
    }
}

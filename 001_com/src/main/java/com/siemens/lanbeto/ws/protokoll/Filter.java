/*
 * Bean for one filter entry that holds a single object identifier; toString renders it as "{
 * identifier=...}", using the identifier's own toString, or "null" when none is set.
 */
package com.siemens.lanbeto.ws.protokoll;

/**
 * One entry of a filter list
 */
public class Filter implements java.io.Serializable {
    private IdentifierType identifier;

    private static final long serialVersionUID = 4001L;

    public Filter() {
    }

    public IdentifierType getIdentifier() {
        return identifier;
    }

    public void setIdentifier(IdentifierType identifier) {
        this.identifier = identifier;
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer("{");
        sb.append(" identifier=").append(identifier);
        return sb.append("}").toString();
    }
}

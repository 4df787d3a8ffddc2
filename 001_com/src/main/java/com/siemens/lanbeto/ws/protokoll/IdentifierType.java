/*
 * Identifies one object by an ident, held as an Axis NMToken, and a source string; Filter and the
 * put data-set beans refer to it. Both fields start out null, and toString prints them as "
 * ident=... source=..." inside braces, showing null for any field that is unset.
 */
package com.siemens.lanbeto.ws.protokoll;

/**
 * Identifies one object
 */
public class IdentifierType implements java.io.Serializable {
    private org.apache.axis.types.NMToken ident;
    private String source;

    private static final long serialVersionUID = 4001L;

    public IdentifierType() {
    }

    public org.apache.axis.types.NMToken getIdent() {
        return ident;
    }

    public void setIdent(org.apache.axis.types.NMToken ident) {
        this.ident = ident;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer("{");
        sb.append(" ident=").append(ident);
        sb.append(" source=").append(source);
        return sb.append("}").toString();
    }
}

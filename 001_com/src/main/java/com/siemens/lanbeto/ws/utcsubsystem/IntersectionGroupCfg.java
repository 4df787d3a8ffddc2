/*
 * Describes an intersection group by its int number, a shortName and the IdentifierType values of
 * its members; number reads 0 until it is set.
 */
package com.siemens.lanbeto.ws.utcsubsystem;

/** Bean of the web-service schema type IntersectionGroupCfg (SOAP binding): its fields with getters and setters. */
public class IntersectionGroupCfg implements java.io.Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * setMembers keeps the passed array itself rather than a copy, so changing that array
     * afterwards changes the group's members. A group that was never given members returns null,
     * not an empty array.
     */
    private com.siemens.lanbeto.ws.protokoll.IdentifierType[] members;
    private int number;
    private java.lang.String shortName;

    public IntersectionGroupCfg() {
    }

    public com.siemens.lanbeto.ws.protokoll.IdentifierType[] getMembers() {
        return members;
    }

    public void setMembers(com.siemens.lanbeto.ws.protokoll.IdentifierType[] members) {
        this.members = members;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public java.lang.String getShortName() {
        return shortName;
    }

    public void setShortName(java.lang.String shortName) {
        this.shortName = shortName;
    }
}

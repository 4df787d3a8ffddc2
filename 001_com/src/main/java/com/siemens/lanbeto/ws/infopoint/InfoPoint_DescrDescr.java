/*
 * Carries an Axis Id, the strings name and subsystem, and an array of
 * InfoPoint_DescrDescrDisplayDescription, each of which holds one caption and one Id.
 */
package com.siemens.lanbeto.ws.infopoint;

/** Bean of the web-service schema type InfoPoint_DescrDescr (SOAP binding): its fields with getters and setters. */
public class InfoPoint_DescrDescr implements java.io.Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * The array is kept and returned as given, not copied, so later writes to its elements show in
     * this bean; null and empty both stay possible.
     */
    private com.siemens.lanbeto.ws.infopoint.InfoPoint_DescrDescrDisplayDescription[] displayDescription;
    private org.apache.axis.types.Id id;
    private java.lang.String name;
    /**
     * Free text; nothing here checks it against any list of subsystems.
     */
    private java.lang.String subsystem;

    public InfoPoint_DescrDescr() {
    }

    public com.siemens.lanbeto.ws.infopoint.InfoPoint_DescrDescrDisplayDescription[] getDisplayDescription() {
        return displayDescription;
    }

    public void setDisplayDescription(com.siemens.lanbeto.ws.infopoint.InfoPoint_DescrDescrDisplayDescription[] displayDescription) {
        this.displayDescription = displayDescription;
    }

    public org.apache.axis.types.Id getId() {
        return id;
    }

    public void setId(org.apache.axis.types.Id id) {
        this.id = id;
    }

    public java.lang.String getName() {
        return name;
    }

    public void setName(java.lang.String name) {
        this.name = name;
    }

    public java.lang.String getSubsystem() {
        return subsystem;
    }

    public void setSubsystem(java.lang.String subsystem) {
        this.subsystem = subsystem;
    }
}

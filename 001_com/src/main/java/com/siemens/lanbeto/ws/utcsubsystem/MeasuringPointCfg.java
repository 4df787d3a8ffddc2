/*
 * Carries four independent values, identifier1, name, subsystem and objNr, with no checks and no
 * link enforced between them. All four are null until set.
 */
package com.siemens.lanbeto.ws.utcsubsystem;

/** Bean of the web-service schema type MeasuringPointCfg (SOAP binding): its fields with getters and setters. */
public class MeasuringPointCfg implements java.io.Serializable {
    private static final long serialVersionUID = 1L;

    private java.lang.String identifier1;
    private java.lang.String name;
    /**
     * Uses the Apache Axis UnsignedInt type, which holds values from 0 to 4294967295 that a Java
     * int could not hold. Unlike a primitive, it is null until set.
     */
    private org.apache.axis.types.UnsignedInt objNr;
    private java.lang.String subsystem;

    public MeasuringPointCfg() {
    }

    public java.lang.String getIdentifier1() {
        return identifier1;
    }

    public void setIdentifier1(java.lang.String identifier1) {
        this.identifier1 = identifier1;
    }

    public java.lang.String getName() {
        return name;
    }

    public void setName(java.lang.String name) {
        this.name = name;
    }

    public org.apache.axis.types.UnsignedInt getObjNr() {
        return objNr;
    }

    public void setObjNr(org.apache.axis.types.UnsignedInt objNr) {
        this.objNr = objNr;
    }

    public java.lang.String getSubsystem() {
        return subsystem;
    }

    public void setSubsystem(java.lang.String subsystem) {
        this.subsystem = subsystem;
    }
}

/*
 * Describes one entry of SignalPlancfg through six values: name, shortName, number, cycleTime,
 * eVRRoute and a lastChange wrapper. Only number is a primitive, so it always has a value and
 * reads 0 until set; the others are null when absent.
 */
package com.siemens.lanbeto.ws.utcsubsystem;

/** Bean of the web-service schema type SignalPlancfgSignalPlans (SOAP binding): its fields with getters and setters. */
public class SignalPlancfgSignalPlans implements java.io.Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * BigDecimal keeps the value as an exact decimal, so a value such as 90.5 is not subject to
     * binary floating-point rounding.
     */
    private java.math.BigDecimal cycleTime;
    /**
     * A Short wrapper, so it can be null. Its accessors are named getEVRRoute and setEVRRoute, the
     * bean property form of the field name eVRRoute.
     */
    private java.lang.Short eVRRoute;
    private com.siemens.lanbeto.ws.utcsubsystem.SignalPlancfgSignalPlansLastChange lastChange;
    private java.lang.String name;
    private short number;
    private java.lang.String shortName;

    public SignalPlancfgSignalPlans() {
    }

    public java.math.BigDecimal getCycleTime() {
        return cycleTime;
    }

    public void setCycleTime(java.math.BigDecimal cycleTime) {
        this.cycleTime = cycleTime;
    }

    public java.lang.Short getEVRRoute() {
        return eVRRoute;
    }

    public void setEVRRoute(java.lang.Short eVRRoute) {
        this.eVRRoute = eVRRoute;
    }

    public com.siemens.lanbeto.ws.utcsubsystem.SignalPlancfgSignalPlansLastChange getLastChange() {
        return lastChange;
    }

    public void setLastChange(com.siemens.lanbeto.ws.utcsubsystem.SignalPlancfgSignalPlansLastChange lastChange) {
        this.lastChange = lastChange;
    }

    public java.lang.String getName() {
        return name;
    }

    public void setName(java.lang.String name) {
        this.name = name;
    }

    public short getNumber() {
        return number;
    }

    public void setNumber(short number) {
        this.number = number;
    }

    public java.lang.String getShortName() {
        return shortName;
    }

    public void setShortName(java.lang.String shortName) {
        this.shortName = shortName;
    }
}

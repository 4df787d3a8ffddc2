/*
 * Holds one subsystem's configuration as a plain serializable bean: name, short name, city, a byte
 * number, a count of fallback levels, tunnel settings, a type and a nested communication bean.
 * Getters and setters only read and write the fields. There are no checks, so every value, null
 * included, is kept as given.
 */
package com.siemens.lanbeto.ws.utcsubsystem;

/** Bean of the web-service schema type SubsystemCfg (SOAP binding): its fields with getters and setters. */
public class SubsystemCfg implements java.io.Serializable {
    /**
     * Fixed at 1, so a stream written by this class reads back wherever the same value is
     * declared. Without it, the JVM would compute one from the class shape.
     */
    private static final long serialVersionUID = 1L;

    private java.lang.String city;
    private com.siemens.lanbeto.ws.utcsubsystem.SubsystemCfgCommunication communication;
    /**
     * Primitive, so it reads 0 until set and has no separate not-set state, unlike tunnelControl.
     */
    private int fallBackLevels;
    private java.lang.String name;
    /**
     * A byte, so only -128 to 127 fit. A larger number must be cast before setNumber, which wraps:
     * (byte) 200 is -56.
     */
    private byte number;
    private java.lang.String shortName;
    /**
     * Boolean wrapper, so it stays null until set. Unboxing the result of getTunnelControl into a
     * boolean throws NullPointerException while it is null.
     */
    private java.lang.Boolean tunnelControl;
    private java.lang.String tunnelName;
    private com.siemens.lanbeto.ws.utcsubsystem.SubsystemType type;

    public SubsystemCfg() {
    }

    public java.lang.String getCity() {
        return city;
    }

    public void setCity(java.lang.String city) {
        this.city = city;
    }

    public com.siemens.lanbeto.ws.utcsubsystem.SubsystemCfgCommunication getCommunication() {
        return communication;
    }

    public void setCommunication(com.siemens.lanbeto.ws.utcsubsystem.SubsystemCfgCommunication communication) {
        this.communication = communication;
    }

    public int getFallBackLevels() {
        return fallBackLevels;
    }

    public void setFallBackLevels(int fallBackLevels) {
        this.fallBackLevels = fallBackLevels;
    }

    public java.lang.String getName() {
        return name;
    }

    public void setName(java.lang.String name) {
        this.name = name;
    }

    public byte getNumber() {
        return number;
    }

    public void setNumber(byte number) {
        this.number = number;
    }

    public java.lang.String getShortName() {
        return shortName;
    }

    public void setShortName(java.lang.String shortName) {
        this.shortName = shortName;
    }

    public java.lang.Boolean getTunnelControl() {
        return tunnelControl;
    }

    public void setTunnelControl(java.lang.Boolean tunnelControl) {
        this.tunnelControl = tunnelControl;
    }

    public java.lang.String getTunnelName() {
        return tunnelName;
    }

    public void setTunnelName(java.lang.String tunnelName) {
        this.tunnelName = tunnelName;
    }

    public com.siemens.lanbeto.ws.utcsubsystem.SubsystemType getType() {
        return type;
    }

    public void setType(com.siemens.lanbeto.ws.utcsubsystem.SubsystemType type) {
        this.type = type;
    }
}

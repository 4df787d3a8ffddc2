/*
 * Pairs a fallback level, one of the shared SubsystemStatusFallbackLevel instances, with a Fault.
 * Both references start null and are stored as given, without copying or checks.
 */
package com.siemens.lanbeto.ws.utcsubsystem;

/** Bean of the web-service schema type SubsystemStatus (SOAP binding): its fields with getters and setters. */
public class SubsystemStatus implements java.io.Serializable {
    private static final long serialVersionUID = 1L;

    private com.siemens.lanbeto.ws.utcsubsystem.SubsystemStatusFallbackLevel fallbackLevel;
    private com.siemens.lanbeto.ws.utcsubsystem.Fault fault;

    public SubsystemStatus() {
    }

    public com.siemens.lanbeto.ws.utcsubsystem.SubsystemStatusFallbackLevel getFallbackLevel() {
        return fallbackLevel;
    }

    public void setFallbackLevel(com.siemens.lanbeto.ws.utcsubsystem.SubsystemStatusFallbackLevel fallbackLevel) {
        this.fallbackLevel = fallbackLevel;
    }

    /**
     * Returns null until setFault is called, so callers check before reading the fault.
     */
    public com.siemens.lanbeto.ws.utcsubsystem.Fault getFault() {
        return fault;
    }

    public void setFault(com.siemens.lanbeto.ws.utcsubsystem.Fault fault) {
        this.fault = fault;
    }
}

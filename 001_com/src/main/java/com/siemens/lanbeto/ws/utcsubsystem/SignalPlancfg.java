/*
 * Wraps one array of SignalPlancfgSignalPlans entries. The array is null until set and is handed
 * out by reference, so edits made through the getter reach this bean.
 */
package com.siemens.lanbeto.ws.utcsubsystem;

/** Bean of the web-service schema type SignalPlancfg (SOAP binding): its fields with getters and setters. */
public class SignalPlancfg implements java.io.Serializable {
    private static final long serialVersionUID = 1L;

    private com.siemens.lanbeto.ws.utcsubsystem.SignalPlancfgSignalPlans[] signalPlans;

    public SignalPlancfg() {
    }

    public com.siemens.lanbeto.ws.utcsubsystem.SignalPlancfgSignalPlans[] getSignalPlans() {
        return signalPlans;
    }

    public void setSignalPlans(com.siemens.lanbeto.ws.utcsubsystem.SignalPlancfgSignalPlans[] signalPlans) {
        this.signalPlans = signalPlans;
    }
}

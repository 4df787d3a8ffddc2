/*
 * One action of a JautPreviewObject: a JautAction type, a start time as a Calendar, and an array
 * of JautPreviewObjectActionParameter entries, each of which pairs a parameter type with a string
 * value.
 */
package com.siemens.lanbeto.ws.utcsubsystem;

/** Bean of the web-service schema type JautPreviewObjectAction (SOAP binding): its fields with getters and setters. */
public class JautPreviewObjectAction implements java.io.Serializable {
    private static final long serialVersionUID = 1L;

    private com.siemens.lanbeto.ws.utcsubsystem.JautAction actionType;
    private com.siemens.lanbeto.ws.utcsubsystem.JautPreviewObjectActionParameter[] parameter;
    /**
     * java.util.Calendar is mutable and the getter returns the stored instance, so changing the
     * returned Calendar also changes this bean's start time.
     */
    private java.util.Calendar startDateTime;

    public JautPreviewObjectAction() {
    }

    public com.siemens.lanbeto.ws.utcsubsystem.JautAction getActionType() {
        return actionType;
    }

    public void setActionType(com.siemens.lanbeto.ws.utcsubsystem.JautAction actionType) {
        this.actionType = actionType;
    }

    public com.siemens.lanbeto.ws.utcsubsystem.JautPreviewObjectActionParameter[] getParameter() {
        return parameter;
    }

    public void setParameter(com.siemens.lanbeto.ws.utcsubsystem.JautPreviewObjectActionParameter[] parameter) {
        this.parameter = parameter;
    }

    public java.util.Calendar getStartDateTime() {
        return startDateTime;
    }

    public void setStartDateTime(java.util.Calendar startDateTime) {
        this.startDateTime = startDateTime;
    }
}

/*
 * Pairs a JautPreviewObjectActionParameterParameterType with a value kept as a plain String. The
 * bean neither parses the string nor checks it against the type, so any conversion is up to the
 * caller.
 */
package com.siemens.lanbeto.ws.utcsubsystem;

/** Bean of the web-service schema type JautPreviewObjectActionParameter (SOAP binding): its fields with getters and setters. */
public class JautPreviewObjectActionParameter implements java.io.Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Null until set; otherwise normally one of the shared constants GROUP or SIGNALPLAN.
     */
    private com.siemens.lanbeto.ws.utcsubsystem.JautPreviewObjectActionParameterParameterType parameterType;
    private java.lang.String parameterValue;

    public JautPreviewObjectActionParameter() {
    }

    public com.siemens.lanbeto.ws.utcsubsystem.JautPreviewObjectActionParameterParameterType getParameterType() {
        return parameterType;
    }

    public void setParameterType(com.siemens.lanbeto.ws.utcsubsystem.JautPreviewObjectActionParameterParameterType parameterType) {
        this.parameterType = parameterType;
    }

    public java.lang.String getParameterValue() {
        return parameterValue;
    }

    public void setParameterValue(java.lang.String parameterValue) {
        this.parameterValue = parameterValue;
    }
}

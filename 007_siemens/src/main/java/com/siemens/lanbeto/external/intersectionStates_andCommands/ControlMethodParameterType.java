/*
 * Carries the parameters of a control method call as five strings: an id, a path, a method name,
 * an interface name and a data payload, each null until set. It holds no logic;
 * IntersectionStates_andCommands wraps one instance as its intersection control parameter.
 */
package com.siemens.lanbeto.external.intersectionStates_andCommands;

/**
 * Bean of the project's intersection states and commands interface (namespace
 * ws/external/intersectionStates_andCommands): only the members that are used.
 */
public class ControlMethodParameterType implements java.io.Serializable {
    private java.lang.String id;
    private java.lang.String path;
    private java.lang.String methodname;
    private java.lang.String interfacename;
    /**
     * The data is kept as one opaque string; nothing here parses or checks it.
     */
    private java.lang.String data;

    public ControlMethodParameterType() {
    }

    public java.lang.String getId() {
        return id;
    }

    public void setId(java.lang.String id) {
        this.id = id;
    }

    public java.lang.String getPath() {
        return path;
    }

    public void setPath(java.lang.String path) {
        this.path = path;
    }

    public java.lang.String getMethodname() {
        return methodname;
    }

    public void setMethodname(java.lang.String methodname) {
        this.methodname = methodname;
    }

    public java.lang.String getInterfacename() {
        return interfacename;
    }

    public void setInterfacename(java.lang.String interfacename) {
        this.interfacename = interfacename;
    }

    public java.lang.String getData() {
        return data;
    }

    public void setData(java.lang.String data) {
        this.data = data;
    }
}

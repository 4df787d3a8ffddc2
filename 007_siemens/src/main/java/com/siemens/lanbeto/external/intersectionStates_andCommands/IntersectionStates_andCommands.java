/*
 * Wraps one ControlMethodParameterType as the intersection control parameter, the single member
 * this bean keeps. The field stays null until the setter is called, so readers must allow for a
 * missing parameter.
 */
package com.siemens.lanbeto.external.intersectionStates_andCommands;

/**
 * Bean of the project's intersection states and commands interface (namespace
 * ws/external/intersectionStates_andCommands): only the members that are used.
 */
public class IntersectionStates_andCommands implements java.io.Serializable {
    private com.siemens.lanbeto.external.intersectionStates_andCommands.ControlMethodParameterType intersectionControlParameter;

    /**
     * The no-argument constructor lets a serializer create the bean before filling it.
     */
    public IntersectionStates_andCommands() {
    }

    public com.siemens.lanbeto.external.intersectionStates_andCommands.ControlMethodParameterType getIntersectionControlParameter() {
        return intersectionControlParameter;
    }

    public void setIntersectionControlParameter(com.siemens.lanbeto.external.intersectionStates_andCommands.ControlMethodParameterType intersectionControlParameter) {
        this.intersectionControlParameter = intersectionControlParameter;
    }
}

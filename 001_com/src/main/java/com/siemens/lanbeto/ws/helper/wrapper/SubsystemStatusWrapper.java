/*
 * Builds a subsystem status from a fault and a fallback level given to the constructor. It gives
 * callers names for the three fallback level constants value1 to value3.
 */
package com.siemens.lanbeto.ws.helper.wrapper;

import com.siemens.lanbeto.ws.utcsubsystem.Fault;
import com.siemens.lanbeto.ws.utcsubsystem.SubsystemStatus;
import com.siemens.lanbeto.ws.utcsubsystem.SubsystemStatusFallbackLevel;

public class SubsystemStatusWrapper extends SubsystemStatus
{
    /**
     * Unlike the constants in StatusWrapper, these aliases are static but not final, so they can
     * be reassigned.
     */
    public static transient SubsystemStatusFallbackLevel HRhasSIEL = SubsystemStatusFallbackLevel.value1;
    public static transient SubsystemStatusFallbackLevel EZhasSIEL = SubsystemStatusFallbackLevel.value2;
    public static transient SubsystemStatusFallbackLevel UNKNOWN = SubsystemStatusFallbackLevel.value3;

    public SubsystemStatusWrapper(Fault status, SubsystemStatusFallbackLevel FallbackLevel)
    {
        setFault(status);
        setFallbackLevel(FallbackLevel);
    }

}

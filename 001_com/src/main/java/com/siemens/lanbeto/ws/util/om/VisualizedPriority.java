package com.siemens.lanbeto.ws.util.om;

import com.siemens.lanbeto.ws.utcsubsystem.Priority;

import org.apache.axis.types.NMToken;

/*
 * Priority extended by values that are not defined in Priority itself.
 */
public class VisualizedPriority extends Priority {

    // Additional statically defined possible value of Priority
    public static final NMToken _Virtual = new NMToken("Virtual");
    /**
     * In ValueMapper this has code 10 and ranks as the highest priority.
     */
    public static final VisualizedPriority Virtual = new VisualizedPriority(_Virtual);

    protected VisualizedPriority(NMToken value) {
        super(value);
    }
}

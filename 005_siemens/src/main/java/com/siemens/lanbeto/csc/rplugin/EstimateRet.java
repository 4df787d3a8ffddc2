/*
 * Serializable estimation result holding a cost and a handle. The no-argument form sets the cost
 * to Integer.MAX_VALUE and leaves the handle at 0.
 */
package com.siemens.lanbeto.csc.rplugin;

import java.io.Serializable;

public final class EstimateRet implements Serializable {
    private static final long serialVersionUID = 1L;
    int m_costs;
    int m_svcHandle;
    public EstimateRet(){
        super();
        m_costs = Integer.MAX_VALUE;
    }    
    public EstimateRet(int costs, int handle) {
        super();
        m_costs = costs;
        m_svcHandle = handle;
    }
    public String toString() {
        return super.toString()+" costs="+m_costs+", estimationHandle="+m_svcHandle;
    }
}

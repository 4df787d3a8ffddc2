package com.siemens.lanbeto.concert.externalinterface.ws.portable.om;

import com.siemens.lanbeto.concert.externalinterface.ws.portable.WSWritableIF;

import java.io.Serializable;

import org.dom4j.Element;

public abstract class WSDynamicDataPoint_RW extends WSDynamicDataPoint_R implements WSWritableIF {
    
    /**
     * Only stores the data; nothing is written to the OM here.
     */
    public void setFromWSData(Serializable wsData, String source) {
        this.wsData = wsData;
        this.source = source;
    }

    /**
     * Only stores the data; nothing is written to the OM here.
     */
    public void setFromWSData(Object wsData, String source) {
        this.wsData = wsData;
        this.source = source;
    }

    /**
     * The result of importToOm decides success, replacing the read-only parent's true.
     */
    @Override
    /**
     * import from the wsData object into the om representation
     */
    protected boolean applyDataPointData(Element dpElement) {
        return importToOm(this.wsData, this.source, dpElement);
    }

    /**
     *  Copy from the wsData object into the dpElement OM representation
     */
    abstract protected boolean importToOm(Object wsData, String source, Element dpElement);
}

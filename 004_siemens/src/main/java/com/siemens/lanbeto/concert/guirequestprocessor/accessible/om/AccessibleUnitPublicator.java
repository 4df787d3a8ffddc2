/*
 * Forwards the type, subtype, XML extract and apply, and acceptance hooks to a wrapped
 * AccessibleUnit, so the inherited load, save, initialize and OM event handling run with the
 * wrapped unit's rules; the other overridable methods keep the base defaults.
 */
package com.siemens.lanbeto.concert.guirequestprocessor.accessible.om;

import com.siemens.lanbeto.concert.guirequestprocessor.accessible.om.syncdao.SyncUnit;
import com.siemens.lanbeto.csc.module.ombridge.OMDatapoint;

import org.dom4j.Element;

/**
 * This class is used as wrapper for another accessible unit.
 */
public class AccessibleUnitPublicator extends AccessibleUnit {

    /** the wrapped instance. */
    protected final AccessibleUnit inst;

    /**
     * Constructor.
     * @param inst a wrapped instance.
     */
    public AccessibleUnitPublicator(final AccessibleUnit inst) {
        this.inst = inst;
    }


    @Override
    public String getUnitType() {
        // The inherited getAccessClassId and toString build on this, so the wrapper reports the
        // wrapped unit's "MD/type/subtype" id.
        return this.inst.getUnitType();
    }

    @Override
    public String getUnitSubType() {
        return this.inst.getUnitSubType();
    }

    @Override
    public boolean extractUnitData(Element unitXml) {
        return this.inst.extractUnitData(unitXml);
    }

    @Override
    public boolean applyUnitData(String dpName, Element dpXml) {
        return this.inst.applyUnitData(dpName, dpXml);
    }
    
    @Override
    public boolean accept(String unitName, SyncUnit unit) {
        // Decides whether a unit enters or leaves the active unit map.
        return this.inst.accept(unitName, unit);
    }

    @Override
    public boolean acceptChanging(OMDatapoint dp) {
        return this.inst.acceptChanging(dp);
    }
}

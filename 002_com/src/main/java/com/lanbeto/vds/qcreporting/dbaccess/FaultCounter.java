/*
 * Counts, for each fault, how many times an intersection entered it (added) and left it (leaved).
 * countChange records one transition, add sums another counter into this one, and the insert
 * methods copy the totals into report rows keyed by fault.
 */
package com.lanbeto.vds.qcreporting.dbaccess;

import com.siemens.lanbeto.ws.utcsubsystem.Fault;
import com.lanbeto.vds.qcreporting.jaxb.IntersectionStateType;

import java.util.HashMap;
import java.util.Map;
import java.util.Map.Entry;

class FaultCounter 
{
    static final Integer zero = new Integer(0);
    
    @Override
    public String toString() {
        return "FC:" + f2kg;
    }

    /**
     * Pair of counters for one fault; toString gives "+added-leaved", for example "+2-1".
     */
    static class Kg {
        public String toString() {
            return "+" + added + '-' + leaved  ;
        }
        int added = 0, leaved = 0;
        void add(Kg o) {
            added += o.added;
            leaved += o.leaved;
        }
    }
    private Map<Fault, Kg> f2kg = new HashMap<>();
    /**
     * Creates a zeroed counter the first time a fault is seen, so the callers can increment
     * without checking for null.
     */
    private Kg get(Fault f) {
        Kg kg = f2kg.get(f);
        if (kg == null) {
            kg =  new Kg(); 
            f2kg.put(f, kg);
        }
        return kg;
    }
    /**
     * A change A to B counts one leave for A and one add for B; the sequence A to B to A gives A
     * +1-1 and B +1-1.
     */
    void countChange(Fault from, Fault to) {
        get(from).leaved++;
        get(to).added++;
    }
    void add(FaultCounter o) {
        for(Entry<Fault, Kg> e : o.f2kg.entrySet()) {
            get(e.getKey()).add(e.getValue());
        }
    }
    
    
    int getFaultTypeCount() { return f2kg.size(); }
    
    /**
     * Creates a row named after the fault with all four counts set to zero, so a row only set by
     * one insert method still has zeros in the other fields.
     */
    static IntersectionStateType getOrCreate(Map<Fault, IntersectionStateType> m, Fault f) {
        IntersectionStateType ist  = m.get(f);            
        if (ist == null) {
            ist = new IntersectionStateType();
            ist.setStateName(f.toString());
            ist.setBegin(zero);
            ist.setEnd(zero);
            ist.setNew(zero);
            ist.setGone(zero);
            m.put(f, ist);
        } 
        return ist;
    }
    
    /**
     * Writes adds into Begin and leaves into End, replacing any earlier values for faults in this
     * counter; rows for other faults are left untouched.
     */
    Map<Fault, IntersectionStateType> insertAsBeginEnd(Map<Fault, IntersectionStateType> m) {
        for(Entry<Fault, Kg> e : f2kg.entrySet()) {
            IntersectionStateType ist = getOrCreate(m, e.getKey());
            ist.setBegin(e.getValue().added);
            ist.setEnd(e.getValue().leaved);
        }
        return m;
    }
    /**
     * Same as insertAsBeginEnd, but writes the adds into New and the leaves into Gone.
     */
    Map<Fault, IntersectionStateType> insertAsNewGone(Map<Fault, IntersectionStateType> m) {
        for(Entry<Fault, Kg> e : f2kg.entrySet()) {
            IntersectionStateType ist = getOrCreate(m, e.getKey());
            ist.setNew(e.getValue().added);
            ist.setGone(e.getValue().leaved);
        }
        return m;
    }

}

package com.siemens.lanbeto.concert.guirequestprocessor.accessible.om.syncdao;

import com.siemens.lanbeto.concert.md.server.data.MDUnit;
import com.siemens.lanbeto.concert.md.server.data.UnitFactory;
import com.siemens.lanbeto.csc.gen.exceptions.OperationFailedException;
import com.siemens.lanbeto.csc.module.ombridge.OMObserver;

import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This class implements dynamic access and change of particular unit with all its DPs.
 */
public class SyncUnit {

    /** logger for debugging */
    private static final Logger LOG = LoggerFactory.getLogger(SyncUnit.class.getName());

    /* class data */
    private MDUnit unit = null;
    private SyncDataPointsList listDataPoints = null;

    /**
     * Here happens an initialization of particular unit
     * and all its datapoints which list is represented by "dataPoints"
     *
     */
    public synchronized void initialize(String unitName)
            throws OperationFailedException {
        // Unit and its dps are initializing...
        SyncDataPointsList list = new SyncDataPointsList();
        // unit is assigned before the null check. A failed lookup leaves unit null and the
        // previous list in place, and isInitialized then returns false.
        unit = UnitFactory.getInstance().getUnit(unitName);
        if (unit == null) {
            throw new OperationFailedException();
        }
        // The unit is looked up a second time inside initializeAll. The list is published only
        // once it is complete.
        list.initializeAll(unitName);
        // Taking this lock again here is reentrant, because the method is already synchronized.
        synchronized (this) {
                listDataPoints = list;
        }
    }

    /**
     * Registers the owner as observer of the unit.
     */
    public void synchronize(OMObserver owner)
            throws OperationFailedException{

        if (LOG.isDebugEnabled()) {
                LOG.debug("Calling synchronize for " + this);
        }

        // Only the owner is registered on the unit. The per-DP list is not synchronized with it
        // here.
        if (!isInitialized()) {
                LOG.error("Calling synchronize() for the uninitialized "
                            + this);
                throw new OperationFailedException(
                            "The object was not correctly initialized");
        }
        
        // Notifying our listener about unit-changes:
        unit.addObserver(owner);
        
    }

    /**
     * Only checks the initialization state; nothing is detached here
     */
    public void desynchronize() {
        if (LOG.isDebugEnabled()) {
            LOG.debug("Calling deinitialize for " + this);
        }

        if (!isInitialized()) {
            LOG.warn("Calling desynchronize() for the uninitialialized "
                        + this);
            return;
        }
    }

    public synchronized boolean isInitialized() {
        // listDataPoints is consulted only when unit is non-null, which requires a successful
        // initialize that also set the list.
        return ((unit != null) && listDataPoints.isInitialized());
    }

    /**
     * Always reports the synchronized state
     * @return true
     */
    public boolean isSynchronized() {
        // The state is not tracked, so the value is constant.
        return true;
    }

    @Override
    public String toString() {
        MDUnit u = unit;
        if (u != null) {
                return "SyncUnit " + u.getName();
        } else {
            return "SyncUnit [not initialzied]";
        }
    }

    /**
     * Returns the observed unit
     * @return
     */
    public MDUnit getUnit() {
        return unit;
    }

    /**
     * Returns all the DP names of synchronized unit datapoints stored in whole container
     * made by initializeAll
     * @return
     */
    public Set getAllDPNames() {
        // Throws NullPointerException before a successful initialize.
        return listDataPoints.getAllDPNames();
    }
    
    /**
	 * returns a datapoint by its name from "SyncDataPointsList.getDataPoint"
	 * @param dpName
	 * @return
	 */
    public SyncDataPoint getDataPoint(String dpName) {
    	return listDataPoints.getDataPoint(dpName);
    }

    /**
     * Issue addDatapoint request to listDataPoints
     * @param dpName
     */
    public void addDatapoint(String dpName){
        // The list takes its own lock while this one is held, always in the order unit then list.
        synchronized (this) {
    	    listDataPoints.addDatapoint(dpName);
        }
    }

    /**
     * Issue removeDataPoint request to listDataPoints
     * @param dpName
     */
    public void removeDatapoint(String dpName){
        synchronized (this) {
    	    listDataPoints.removeDatapoint(dpName);
        }
    }
}

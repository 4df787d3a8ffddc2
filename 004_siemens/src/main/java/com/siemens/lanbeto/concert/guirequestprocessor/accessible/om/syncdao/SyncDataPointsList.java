package com.siemens.lanbeto.concert.guirequestprocessor.accessible.om.syncdao;

import com.siemens.lanbeto.concert.md.server.data.MDDatapoint;
import com.siemens.lanbeto.concert.md.server.data.MDEvent;
import com.siemens.lanbeto.concert.md.server.data.MDUnit;
import com.siemens.lanbeto.concert.md.server.data.UnitEvent;
import com.siemens.lanbeto.concert.md.server.data.UnitFactory;
import com.siemens.lanbeto.csc.gen.exceptions.OperationFailedException;
import com.siemens.lanbeto.csc.module.ombridge.OMObservable;
import com.siemens.lanbeto.csc.module.ombridge.OMObserver;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This class implements dynamic access and change of all DPs of one unit: initialization and synchronization.
 */
public class SyncDataPointsList implements OMObserver {

    /** logger for debugging */
    private static final Logger LOG = LoggerFactory.getLogger(SyncDataPointsList.class);

    /* class data */
    /// Map containing links for all DPs
    private Map<String, SyncDataPoint> dataPoints = null;
    /// A link to unit containing the DPs above
    private MDUnit unit = null;
    /// An reference to object need to be notified about changes in observed units
    private OMObserver owner = null;
 
   /**
     * Here happens an initialization of particular unit
     * and all its datapoints which list is represented by "dataPoints"
     */
    public void initializeAll(String unitName) {

        // The map is filled completely before it is published under the lock. Readers see either
        // the old map or the complete new one.
        Map<String, SyncDataPoint> dps =
        Collections.synchronizedMap(new HashMap<String, SyncDataPoint>());
        // An unknown unit still gives an initialized but empty list, with unit left null.
        MDUnit myUnit = UnitFactory.getInstance().getUnit(unitName);

        // ...now operating with unit and get all its DPs, i.e. set all
        if (myUnit != null) {
            Set<MDDatapoint> dpSet = myUnit.getDatapoints();
            if ( dpSet != null ) {
                for (MDDatapoint dp : dpSet) {
                    SyncDataPoint syncDataPoint = new SyncDataPoint();
                    syncDataPoint.initialize(dp);
                    // Keys come from each datapoint's name. Two datapoints with the same name keep
                    // only the last one.
                    dps.put(syncDataPoint.getName(), syncDataPoint);
                }
            }
        }
        
        synchronized (this) {
            dataPoints = dps;
            unit = myUnit;
        }
    }

    /**
     * Stores the owner and synchronizes all DPs of the unit with it.
     */
    public void synchronizeAll(OMObserver owner) throws OperationFailedException{

        if (LOG.isDebugEnabled()) {
            LOG.debug("Calling synchronizeAll for " + this);
        }

        // dataPoints is never set back to null in this class, so once initializeAll has run this
        // check always passes.
        if (!isInitialized()) {
            LOG.error("Calling synchronize() for the uninitialized "
                        + this);
            throw new OperationFailedException(
                        "The object was not correctly initialized");
        }

        // Hold the owner and get those DPs:
        Iterator<SyncDataPoint> i;
        // The owner is stored before the DPs are synchronized, so update() already has an owner to
        // forward to.
        synchronized (this) {
            this.owner = owner;
            if (unit != null) {
                unit.addObserver(this);
            }
            // Iterating over a copy, so the DPs are synchronized outside the lock
            i = (new HashSet(dataPoints.values())).iterator();
        }

        // Attach our owner receptor to the DPs:
        while (i.hasNext()) {
            i.next().synchronize(owner);
        }
    }

    /**
     * Handles a set of changes arrived from OM's unit notification
     * and is an OBSERVER for a unit contained in this class instance
     * These changes happens to dp instances and we delete or add some of them.
     */
    // All the set of DPs of a unit is represented by local "dataPoints" container
    @Override
    public void update(OMObservable observable, MDEvent event) {
        // Events other than UnitEvent are ignored and are not forwarded to the owner.
        if (event instanceof UnitEvent) {
            UnitEvent unitEvent = (UnitEvent) event;
            MDUnit obsUnit = (MDUnit) observable;

            //Handling lists of ALL changes in unit
            Map<String, MDUnit.ChangeTypeEnum> changedDpTypes = unitEvent.getChangedDpTypes();
            Set<String> changeTypeKeys = changedDpTypes.keySet();
            for(String dpName: changeTypeKeys) {
                // Handling each particular change:
                MDUnit.ChangeTypeEnum changeTypeEnum = changedDpTypes.get(dpName);
                SyncDataPoint syncDatapoint;

                // Change types other than DpAdded and DpRemoved only reach the owner through the
                // final forward.
                if (changeTypeEnum == MDUnit.ChangeTypeEnum.DpAdded) {
                    try {
                        // Getting and attaching (via synchronize) a new dp to holder
                        MDDatapoint datapoint = obsUnit.getDatapoint(dpName);
                        // If the unit returns null for dpName, the entry is still stored and
                        // synchronize throws. That failure is only logged below.
                        syncDatapoint = new SyncDataPoint();
                        syncDatapoint.initialize(datapoint);
                        synchronized(this) {
                            dataPoints.put(dpName, syncDatapoint);
                        }
                        // Synchronizing happens outside the lock with the owner stored by
                        // synchronizeAll. A null owner ends in an exception that is caught below.
                        syncDatapoint.synchronize(owner);
                    } catch (Exception e) {
                        // The exception itself is not logged. The remaining names are still
                        // processed.
                        LOG.error("Unknown exception synchronizing new datapoint " + dpName +
                                " of the unit" + obsUnit + " in the accessible class " + this);
                    }
                    // Removing the removed and desynchronization
                } else if (changeTypeEnum == MDUnit.ChangeTypeEnum.DpRemoved) {
                    try {
                        synchronized(this) {
                            // Removal happens under the lock, while desynchronize runs after the
                            // lock is released.
                            syncDatapoint = dataPoints.remove(dpName);
                        }
                        // De-synchronizing the removed:
                        if (syncDatapoint != null) {
                            syncDatapoint.desynchronize();
                        }
                    } catch (Exception e) {
                        LOG.error("Unknown exception releasing removed datapoint " + dpName +
                                " of the unit" + obsUnit + " in the accessible class " + this);
                    }
                }
            }
            // Now notifying the owner of ALL changes in unit:
            owner.update(obsUnit, unitEvent);
        }
    }

    /**
     * Desynchronizes all DPs and cancels the link to unit
     */
    public void desynchronizeAll() {
        if (LOG.isDebugEnabled()) {
            LOG.debug("Calling deinitializeAll of " + this);
        }

        if (!isInitialized()) {
            LOG.warn("Calling desynchronize() for uninitialialized "
                        + this);
            return;
        }

        // Unlike synchronizeAll, this desynchronizes the DPs while holding the lock. The map keeps
        // its entries, so isInitialized stays true.
        synchronized (this) {
            Iterator<SyncDataPoint> i = dataPoints.values().iterator();
            while (i.hasNext()) {
                SyncDataPoint point = i.next();
                point.desynchronize();
            }
            if (unit != null) {
                // A list built for an unknown unit has no unit to detach from.
                unit.deleteObserver(this);
            }
            this.owner = null;
        }
    }

    public boolean isInitialized() {
        if (dataPoints != null) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public String toString() {
        if (dataPoints != null) {
            return "SyncDataPointList["
                    + dataPoints.size() + " items]";
        } else {
            return "SyncDataPointList[not initialized]";
        }
    }

    /**
     * Returns all the DP names of synchronized unit datapoints stored in whole container
     * made by initializeAll
     * @return
     */
    public synchronized Set<String> getAllDPNames() {
            // Returns a copy so callers can iterate without the lock. Throws NullPointerException
            // before initializeAll.
            return new HashSet<String>(dataPoints.keySet());
    }

    /**
     * Getting a datapoint by its name from local container
     * @param dpName
     * @return
     */
    public synchronized SyncDataPoint getDataPoint(String dpName) {
            if (dataPoints != null) {
                    return dataPoints.get(dpName);
            } else {
                    return null;
            }
    }

    /**
     * Adding new datapoint in local container
     * @param dpName
     */
    public void addDatapoint(String dpName){
        // Needs initializeAll to have found the unit; otherwise unit is null here.
        MDDatapoint dp = unit.getDatapoint(dpName);
        if (dp == null) {
            LOG.error("Dp not found: " + unit.getName() + "." + dpName);
            return;
        }

        SyncDataPoint syncDataPoint = new SyncDataPoint();
        syncDataPoint.initialize(dp);

        // Put the created datapoint "synchronized" individual object (link) in map:
        synchronized (this) {
            // An existing entry with the same name is replaced without being desynchronized.
            dataPoints.put(syncDataPoint.getName(), syncDataPoint);
        }
    }

    /**
     * Removing a datapoint from local container
     * @param dpName
     */
    public void removeDatapoint(String dpName) {
        synchronized (this) {
            // Unknown names are ignored.
            SyncDataPoint remove = dataPoints.remove(dpName);
            if (remove != null)
                remove.desynchronize();
        }
    }
}

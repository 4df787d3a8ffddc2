package com.siemens.lanbeto.concert.guirequestprocessor.accessible.om.syncdao;

import com.siemens.lanbeto.concert.md.server.data.MDUnit;
import com.siemens.lanbeto.concert.md.server.data.UnitFactory;
import com.siemens.lanbeto.csc.gen.exceptions.OperationFailedException;
import com.siemens.lanbeto.csc.module.ombridge.OMObserver;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This class holds the synchronized units matching a unit type/subtype criteria.
 */
public class SyncUnitList {

    /** logger for debugging */
    private static final Logger LOG = LoggerFactory.getLogger(SyncUnitList.class);

    /**
     * Map of all the associated accessible class Units, keyed by unit name
     */
    private Map<String, SyncUnit> units = null;

    /**
     * Here happens an initialization of all units
     * matching the unit type/subtype criteria
     *
     */
    public void initializeAll(String unitType,
            String unitSubtype,
            OMObserver owner)
            throws OperationFailedException {

        if (LOG.isDebugEnabled()) {
            LOG.debug("Calling initializeAll for " + unitType + "/" + unitSubtype);
        }

        // prepare map of desired accessible-units-objects
        Map<String, SyncUnit> syncUnitMap = new HashMap<String, SyncUnit>();

        // The whole scan, including initializing and synchronizing each unit, runs under this
        // lock. Other calls on this list wait until it ends.
        synchronized (this) {
            // Iterate over all known unit names
            Set<String> unitList = UnitFactory.getInstance().getUnitList();
            for (String unitName : unitList) {
                //..now operating with capable units
                MDUnit unit = UnitFactory.getInstance().getUnit(unitName);
                // An empty subtype matches every subtype of the requested type
                if (unit.getType() != null
                        && unit.getType().equals(unitType)
                        && unitSubtype != null
                        && (unitSubtype.length() == 0
                        || unitSubtype.equals(unit.getSubtype()))) {

                    // Reached only for units of the requested type. A null unitSubtype never
                    // reaches here, and an empty one lets every subtype through.
                    String uName = unit.getName();
                    SyncUnit syncUnit = new SyncUnit();
                    // An OperationFailedException from one unit aborts the scan and leaves units
                    // unchanged, since the map is assigned only at the end.
                    syncUnit.initialize(uName);
                    // The owner is registered as observer of each matching unit.
                    syncUnit.synchronize(owner);

                    //... and now put syncUnit in container with name as a key:
                    syncUnitMap.put(uName, syncUnit);
                }
            }
            // units is a plain HashMap, so every access below goes through this lock.
            units = syncUnitMap;
        }
    }


    /**
     * Links (and connects) new SyncUnit to holding SyncUnitList.
     * Connects new SyncUnit to that holding SyncUnitList, with specific owner.
     *
     * @param unitName String.
     * @param owner OMObserver.
     * @return SyncUnit, or null on failure
     */
    public SyncUnit addUnit(String unitName, OMObserver owner) {
        // Lookup and initialization run outside the lock; only the map insert is guarded.
        MDUnit unit = UnitFactory.getInstance().getUnit(unitName);
        if (unit == null) {
            LOG.error("Can't get unit from factory: " + unitName);
            return null;
        }

        // Attach the created SyncUnit as a proxy to real ones
        String uName = unit.getName();
        SyncUnit syncUnit = new SyncUnit();
        
        try {
                syncUnit.initialize(uName);
                
                // Registers the owner as observer of the unit
                syncUnit.synchronize(owner);
        } catch (OperationFailedException e) {
            LOG.error("Error in addUnit", e);
            return null;
        }
        
        // Requires initializeAll first. An existing entry with the same name is replaced without
        // being desynchronized.
        synchronized (this) {
            // Adding a new SyncUnit in internal container
            units.put(uName, syncUnit);
        }
        
        return syncUnit;
    }


    /**
     * Unlink and delete accessible-unit-instance from SyncUnitList.
     * Does not handle the related DPs.
     *
     * @param unitName String.
     * @return SyncUnit
     */
    public SyncUnit removeUnit(String unitName) {
        SyncUnit unit;
        synchronized (this) {
            unit = units.remove(unitName);
            if (unit != null) {
                // SyncUnit.desynchronize detaches nothing, so the owner stays registered as
                // observer of the unit.
                unit.desynchronize();
            }
        }
        return unit;
    }

    /**
     * Synchronizes all units with the given owner
     */
    public void synchronizeAll(OMObserver owner)
            throws OperationFailedException{
        if (LOG.isDebugEnabled()) {
            LOG.debug("Calling synchronizeAll for the " + this);
        }

        if (!isInitialized()) {
            LOG.error("Calling synchronize() for the not initialized "
                        + this);
            throw new OperationFailedException(
                        "The object was not correctly initialized");
        }

        synchronized (this) {
            Map.Entry<String, SyncUnit> unitInfo;
            // A failure on one unit stops the loop. Units handled earlier stay registered.
            for (Iterator j = units.entrySet().iterator(); j.hasNext();) {
                    unitInfo = (Map.Entry<String, SyncUnit>) j.next();
                    
                    unitInfo.getValue().synchronize(owner);
            }
        }
    }

    /**
     * Desynchronizes all units
     */
    public void desynchronizeAll() {
        if (LOG.isDebugEnabled()) {
            LOG.debug("Calling deinitializeAll of " + this);
        }

        if (!isInitialized()) {
            LOG.warn("Calling desynchronize() for the not initialialized "
                        + this);
            return;
        }

        synchronized (this) {
            Map.Entry<String, SyncUnit> unitInfo;
            for (Iterator j = units.entrySet().iterator(); j.hasNext(); ) {
                unitInfo = (Map.Entry<String, SyncUnit>) j.next();
                unitInfo.getValue().desynchronize();
            }
        }
    }

    /**
     * Says about initialized state of unit list
     *
     * @return
     */
    public boolean isInitialized() {
        // Read without the lock. units is set only after initializeAll finishes its scan.
        return units != null;
    }

    @Override
    public String toString() {
        if (units != null) {
                return "SyncUnitList["
                            + units.size() + " items]";
        } else {
                return "SyncUnitList[not initialized]";
        }
    }

    /**
     * Gets all known units names for requested list
     * @return Set of String
     */
    public Set<String> getAllUnitNames() {
        synchronized (this) {
            // Returns a copy so callers can iterate after the lock is released.
            return new HashSet(units.keySet());
        }
    }

    /**
     * Getting a unit by its name
     * @param unitName
     * @return
     */
    public SyncUnit getUnit(String unitName) {
        synchronized (this) {
            return units.get(unitName);
        }
    }

    /**
     * Throws NullPointerException before initializeAll.
     */
    public int size() {
        synchronized (this) {
            return units.size();
        }
    }
}

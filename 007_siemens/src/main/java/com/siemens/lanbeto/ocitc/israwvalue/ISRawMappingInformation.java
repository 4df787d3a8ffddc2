/*
 * Keeps an in-memory index of raw-data description entries read from units of type
 * "KnotenRawData", and keeps it in step with the object model through listeners. On construction
 * it scans every existing such unit and reads each unit's description array into entries. Each
 * entry is indexed twice: by external name and then internal id, and by unit name and then
 * datapoint name. It registers a DescriptionDP change listener per unit and one unit-type listener
 * for added and removed units. One instance is cached per concrete access class through
 * getInstance.
 */
package com.siemens.lanbeto.ocitc.israwvalue;

import com.siemens.lanbeto.concert.framework.properties.DynamicProperties;
import com.siemens.lanbeto.concert.omaccess.EventIF;
import com.siemens.lanbeto.concert.omaccess.OMAccess;
import com.siemens.lanbeto.concert.omaccess.OMAccessException;
import com.siemens.lanbeto.concert.omaccess.OMAccessIF;
import com.siemens.lanbeto.concert.omaccess.OMAccessSource;
import com.siemens.lanbeto.concert.omaccess.OMCollectionReadIF;
import com.siemens.lanbeto.concert.omaccess.OMCollectionWriteIF;
import com.siemens.lanbeto.concert.omaccess.OMDatapointEvent;
import com.siemens.lanbeto.concert.omaccess.OMEvent;
import com.siemens.lanbeto.concert.omaccess.OMEventType;
import com.siemens.lanbeto.concert.omaccess.OMSubCollectionReadIF;
import com.siemens.lanbeto.concert.omaccess.OMUnitIF;
import com.siemens.lanbeto.external.ObjectIdentifier;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ISRawMappingInformation {
    private static final Logger LOG = LoggerFactory.getLogger(ISRawMappingInformation.class);

    /**
     * Immutable record of one description. extId holds the external name together with the source
     * and customer ids, intId is its key under that name, datapointName is its key under the unit,
     * and index is the array child name it was read from.
     */
    public static final class ISRawDataMappingEntry {
        final ObjectIdentifier extId;
        final String intId;
        final String unitName;
        final String datapointName;
        final String index;

        public ISRawDataMappingEntry(ObjectIdentifier extId, String intId, String unitName, String datapointName, String index) {
            this.extId = extId;
            this.intId = intId;
            this.unitName = unitName;
            this.datapointName = datapointName;
            this.index = index;
        }

        @Override
        public String toString() {
            return "ISRawDataMappingEntry [extId=" + extId + ", intId=" + intId + ", unitName=" + unitName + ", datapointName=" + datapointName + ", index=" + index
                    + "]";
        }
    }

    /**
     * Re-reads a unit's whole description array when its DescriptionDP changes and puts every
     * valid entry again; this path only adds or overwrites entries and removes none.
     */
    private class DescriptionDPListener implements EventIF<OMDatapointEvent> {

        protected DescriptionDPListener() {
            super();
        }

        @Override
        public void onEvent(OMDatapointEvent event) {
            // The description collection comes from the event, while the unit and its CustomerIds
            // are fetched again through the shared access.
            OMCollectionReadIF readCollection = event.getCollection(OMAccessSource.EXT_IF);
            String unitName = readCollection.getUnitName();
            try {
                // DataPoint: DescriptionDP
                OMSubCollectionReadIF readSubCollection = readCollection.getReadSubCollection(arrayName);
                OMAccessIF omAccess = ISRawMappingInformation.getOMAccess();
                OMUnitIF unit = omAccess.getUnit(unitName);
                OMCollectionReadIF readCustCollection = unit.getReadCollection("CustomerIds");
                String customerIds = readCustCollection.getValueString("");
                // For a unit name without the "Raw" prefix the source is null; a missing
                // intersection unit throws, and the catch below skips the whole update.
                String isSource = getWsSourceOfIntersection(unitName, omAccess);

                List<ISRawDataMappingEntry> idDataList = readDescriptions(readSubCollection, unitName, customerIds, isSource);
                for (ISRawDataMappingEntry idData : idDataList) {
                    // An entry with an empty external name or internal id is not indexed at all.
                    if (idData.extId.getName().length() > 0 && idData.intId.length() > 0) {
                        // A non-empty datapoint name that the unit lacks first gets an empty value
                        // datapoint, built with this instance's structure, persistence and archive
                        // settings; the entry is stored after that.
                        if (idData.datapointName.length() > 0 && !unit.isDatapointExisting(idData.datapointName)) { // add
                            unit = getOMAccess().getUnit(unitName);
                            OMCollectionWriteIF writeCollectionValueDP = unit.getEmptyWriteCollection(idData.datapointName, valueDPStructName, valueDPPersistanceType,
                                    valueDPArchiveType, false);
                            unit.setWriteCollection(writeCollectionValueDP);
                        }
                        putDescription(idData);
                    }
                }
            } catch (OMAccessException e) {
                LOG.warn("exception: ", e);
            }
            if (LOG.isDebugEnabled()) {
                LOG.debug("DescriptionDPListener.onEvent: unit=" + unitName);
            }
        }
    }

    /**
     * Tracks units of type KnotenRawData. On UNIT_ADDED it indexes the new unit the same way
     * DescriptionDPListener does and then subscribes one to the unit's DescriptionDP. On
     * UNIT_REMOVED it drops all of the unit's entries.
     */
    private class UnitTypeListener implements EventIF<OMEvent> {

        protected UnitTypeListener() {
            super();
        }

        @Override
        public void onEvent(OMEvent event) {
            OMEventType type = event.getType();
            String unitName = event.getUnitName();
            if (type == OMEventType.UNIT_ADDED) {
                try {
                    OMUnitIF unit = event.getUnit(OMAccessSource.EXT_IF);
                    OMCollectionReadIF readCollectionCustIds = unit.getReadCollection("CustomerIds");
                    String customerIdStr = readCollectionCustIds.getValue("");
                    String isSource = getWsSourceOfIntersection(unitName, getOMAccess());
                    OMCollectionReadIF readCollectionDescription = unit.getReadCollection("DescriptionDP");
                    OMSubCollectionReadIF readSubCollection = readCollectionDescription.getReadSubCollection(arrayName);
                    List<ISRawDataMappingEntry> idDataList = readDescriptions(readSubCollection, unitName, customerIdStr, isSource);
                    for (ISRawDataMappingEntry idData : idDataList) {
                        if (idData.extId.getName().length() > 0 && idData.intId.length() > 0) {
                            if (idData.datapointName.length() > 0 && !unit.isDatapointExisting(idData.datapointName)) { // add
                                unit = getOMAccess().getUnit(unitName);
                                OMCollectionWriteIF writeCollectionValueDP = unit.getEmptyWriteCollection(idData.datapointName, valueDPStructName,
                                        valueDPPersistanceType, valueDPArchiveType, false);
                                unit.setWriteCollection(writeCollectionValueDP);
                            }
                            putDescription(idData);
                        }
                    }
                    // Subscribing comes after the first indexing pass; if anything above throws,
                    // this unit gets no DescriptionDP listener.
                    OMAccess.getInstance(OMAccessSource.EXT_IF).addDatapointChangeListener(unitName, "DescriptionDP", new DescriptionDPListener());
                } catch (OMAccessException e) {
                    LOG.warn("exception handling unit type event: rawUnit=" + unitName, e);
                }
            } else if (type == OMEventType.UNIT_REMOVED) {
                // getDescriptionsOfUnit lists only one entry per datapoint name, so the sweep
                // afterwards clears any entry still recorded under this unit.
                List<ISRawDataMappingEntry> descriptionsOfUnit = getDescriptionsOfUnit(unitName);
                for (ISRawDataMappingEntry unitDatapoint : descriptionsOfUnit) {
                    removeDescription(unitDatapoint);
                }
                removeRemainingDescriptionsOfUnit(unitName);
            }
            if (LOG.isDebugEnabled()) {
                LOG.debug("UnitTypeListener.onEvent: type=" + type + " unit=" + unitName);
            }
        }
    }

    // Member
    private static class OMAccessHolder {
        /**
         * Class initialisation creates this single EXT_IF access the first time getOMAccess is
         * called.
         */
        private static final OMAccessIF instance = OMAccess.getInstance(OMAccessSource.EXT_IF);
    }

    /**
     * Keyed by the runtime class of the access object, so each subclass gets its own description
     * array and value datapoint settings.
     */
    private static final Map<Class<? extends ISRawValueObjectAccessBase>, ISRawMappingInformation> instances = new ConcurrentHashMap<Class<? extends ISRawValueObjectAccessBase>, ISRawMappingInformation>();

    /**
     * Returns the cached mapping, building one on the first request; building it scans units and
     * registers listeners, so that first call does the object-model work.
     */
    public static <T> ISRawMappingInformation getInstance(ISRawValueObjectAccessBase<T> reference) {
        @SuppressWarnings("unchecked")
        Class<? extends ISRawValueObjectAccessBase> key = reference.getClass();
        ISRawMappingInformation mapping = instances.get(key);
        if (mapping == null) {
            mapping = new ISRawMappingInformation(reference);
            instances.put(key, mapping);
        }
        return mapping;
    }

    private final String arrayName;
    private final String valueDPStructName;
    private final String valueDPPersistanceType;
    private final String valueDPArchiveType;
    /**
     * External name to internal id to entry; used for lookups coming from the external side.
     */
    private final Map<String, Map<String, ISRawDataMappingEntry>> ext2mapping;
    /**
     * Unit name to datapoint name to entry; all entries of a unit with an empty datapoint name
     * share the key "".
     */
    private final Map<String, Map<String, ISRawDataMappingEntry>> unit2mapping;
    // property file where OC-ITC specific properties are set
    private final static DynamicProperties dynProperties = DynamicProperties.getDynamicProperties("OCPI-2_OCIT-C.properties");

    // Constructor
    public <T> ISRawMappingInformation(ISRawValueObjectAccessBase<T> reference) {
        // Both maps must exist before parseDescriptionDP fills them, and the settings are stored
        // because the listeners read them later.
        ext2mapping = new HashMap<String, Map<String, ISRawDataMappingEntry>>();
        unit2mapping = new HashMap<String, Map<String, ISRawDataMappingEntry>>();
        arrayName = reference.getDescriptionArrayName();
        valueDPStructName = reference.getValueDPStructureName();
        valueDPPersistanceType = reference.getValueDPPersistanceType();
        valueDPArchiveType = reference.getValueDPArchiveType();
        parseDescriptionDP(reference);
        // Registered last, after existing units are indexed; from then on, added and removed units
        // update the maps.
        addUnitTypeListener();
    }

    // accessors
    public synchronized ISRawDataMappingEntry getDescription(ObjectIdentifier ident, String id) {
        // Looks up by external name, then internal id. When the property
        // OcitC.IntersectionRawData.cmpSource is true or absent, a hit counts only if its source
        // matches the caller's. For example, name N and id 5 found with source A, asked for with
        // source B, gives null.
        ISRawDataMappingEntry retVal = null;
        Map<String, ISRawDataMappingEntry> map = ext2mapping.get(ident.getName());
        if (map != null) {
            retVal = map.get(id);
            if (dynProperties.getPropertyAsBoolean("OcitC.IntersectionRawData.cmpSource", true)) {
                // ensure the source of the corresponding intersection-unit is identical to the source given in Callback/externalId
                if (retVal != null && !(ident.getSource().equals(retVal.extId.getSource()))) {
                    retVal = null;
                }
            }
        }
        if (LOG.isDebugEnabled()) {
            LOG.debug("getDescription: retVal=" + retVal + " ident=" + ident + " id=" + id);
        }
        return retVal;
    }

    public synchronized boolean addDescription(ObjectIdentifier extId, String intId, String unitName, String datapointName, String index) {
        // Returns true when an entry with the same external name and internal id was replaced.
        return putDescription(new ISRawDataMappingEntry(extId, intId, unitName, datapointName, index));
    }

    public synchronized List<ISRawDataMappingEntry> getDescriptionsOfUnit(String unitName) {
        // Returns a new list, so callers such as the removal loop can change the maps while
        // walking it; an unknown unit yields an empty list.
        Map<String, ISRawDataMappingEntry> map = unit2mapping.get(unitName);
        if (map != null) {
            return new ArrayList<ISRawDataMappingEntry>(map.values());
        } else {
            return new ArrayList<ISRawDataMappingEntry>(0);
        }
    }

    public synchronized ISRawDataMappingEntry getDescription(String unitName, String dpName) {
        // Returns null when either the unit or the datapoint name is unknown.
        ISRawDataMappingEntry retVal = null;
        Map<String, ISRawDataMappingEntry> map = unit2mapping.get(unitName);
        if (map != null) {
            return map.get(dpName);
        }
        return retVal;
    }

    private <T> void parseDescriptionDP(ISRawValueObjectAccessBase<T> reference) {
        // Startup scan: each unit whose intersection unit cannot be read is deleted; each other
        // unit is indexed and subscribed.
        OMAccessIF omAccess = getOMAccess();
        Set<String> units = omAccess.getUnits("KnotenRawData", "None", false);
        if (units.size() > 0) {
            for (String unitName : units) {
                String isSource;
                try {
                    // Throws only for a "Raw"-prefixed name whose intersection unit is missing,
                    // and that is treated as an orphaned raw unit.
                    isSource = getWsSourceOfIntersection(unitName, omAccess);
                } catch (OMAccessException e1) {
                    // Used only for the log message: "RawX" gives "X".
                    String intersectionUnitName = unitName.substring(("Raw").length());
                    LOG.error("related intersection unit missing: deleting raw unit: unit=" + unitName + " intersectionUnit=" + intersectionUnitName);
                    try {
                        omAccess.removeUnit(unitName);
                    } catch (OMAccessException e) {
                        LOG.error("error deleting raw unit: unit=" + unitName, e);
                    }
                    // Moves on to the next unit; nothing of the deleted unit is indexed.
                    continue;
                }
                try {
                    OMUnitIF unit = omAccess.getUnit(unitName);
                    OMCollectionReadIF readCollectionCustIds = unit.getReadCollection("CustomerIds");
                    String customerIdStr = readCollectionCustIds.getValue("");
                    OMCollectionReadIF readCollectionDescription = unit.getReadCollection("DescriptionDP");
                    OMSubCollectionReadIF readSubCollection = readCollectionDescription.getReadSubCollection(reference.getDescriptionArrayName());

                    List<ISRawDataMappingEntry> idDataList = readDescriptions(readSubCollection, unitName, customerIdStr, isSource);
                    for (ISRawDataMappingEntry idData : idDataList) {
                        // Unlike the listeners, this pass creates no datapoints and does not
                        // filter out empty ids. An entry whose datapoint is missing is kept under
                        // an empty datapoint name.
                        if (unit.isDatapointExisting(idData.datapointName)) {
                            putDescription(idData);
                        } else {
                            // keep the mapping entry even if the datapoint does not exist, without a datapoint name
                            putDescription(new ISRawDataMappingEntry(idData.extId, idData.intId, idData.unitName, "", idData.index));
                        }
                    }
                    // From here on, changes to this unit's descriptions are applied by the
                    // listener.
                    omAccess.addDatapointChangeListener(unitName, "DescriptionDP", new DescriptionDPListener());
                } catch (OMAccessException e1) {
                    LOG.warn("exception reading unit: unit=" + unitName, e1);
                }
            }
        }
        if (LOG.isInfoEnabled()) {
            LOG.info("parseDescriptionDP: units=" + units.size());
        }
    }

    /**
     * Derives the source from the raw unit's name: for "RawX" it reads WsSource from InterfaceDP
     * of unit "X". A name without the prefix returns null, and a missing intersection unit throws.
     */
    private String getWsSourceOfIntersection(String rawUnitName, OMAccessIF omAccess) throws OMAccessException {
        String wsSource = null;
        if (rawUnitName.startsWith("Raw")) {
            String intersectionUnitName = rawUnitName.substring(("Raw").length()); // get intersection name from raw data unit name
            OMUnitIF intersectionUnit = omAccess.getUnit(intersectionUnitName);
            if (LOG.isDebugEnabled()) {
                LOG.debug("intersection unit found: unit=" + intersectionUnitName);
            }
            wsSource = intersectionUnit.getReadCollection("InterfaceDP").getValueString("WsSource");
        }
        return wsSource;
    }

    private void addUnitTypeListener() {
        EventIF<OMEvent> unitTypeListener = new UnitTypeListener();
        try {
            // If this fails it is only logged, and later added or removed units are not tracked.
            getOMAccess().addUnitTypeListener("KnotenRawData", "None", unitTypeListener);
        } catch (OMAccessException e2) {
            LOG.warn("exception adding listener: ", e2);
        }
    }

    private List<ISRawDataMappingEntry> readDescriptions(OMSubCollectionReadIF readSubCollection, String unitName, String custIdStr, String source) throws OMAccessException {
        // Reads each child of the description array. An element that fails is logged and skipped
        // while the others are still returned; a failure of getChildNames itself propagates.
        List<ISRawDataMappingEntry> retList = new ArrayList<ISRawDataMappingEntry>();
        Set<String> childNames = readSubCollection.getChildNames("");
        for (String childName : childNames) {
            OMSubCollectionReadIF readCollectionArrayElem = readSubCollection.getReadSubCollection(childName);
            try {
                retList.add(readDescriptionElement(readCollectionArrayElem, unitName, custIdStr, source, childName));
            } catch (Exception e) {
                LOG.warn("exception reading description array element: " + readCollectionArrayElem.getRolename(), e);
            }
        }
        if (LOG.isInfoEnabled()) {
            LOG.info("IdData::readDescriptions: read " + retList.size() + " descriptions: " + readSubCollection.getRolename());
        }
        return retList;
    }

    private ISRawDataMappingEntry readDescriptionElement(OMSubCollectionReadIF arrElem, String unitName, String custIdStr, String source, String index)
            throws OMAccessException {
        // The child name becomes the index, and every entry of a unit shares that unit's source
        // and customer ids in its ObjectIdentifier.
        String extId = arrElem.getValueString("ExternalId");
        String intId = arrElem.getValueString("InternalId");
        String datapointName = arrElem.getValueString("DatapointName");
        ISRawDataMappingEntry idData = new ISRawDataMappingEntry(new ObjectIdentifier(extId, source, custIdStr), intId, unitName, datapointName, index);
        if (LOG.isDebugEnabled()) {
            LOG.debug("parsed ISRawDataMappingEntry: " + idData);
        }
        return idData;
    }

    private synchronized boolean putDescription(ISRawDataMappingEntry description) {
        // Writes to both indexes and creates inner maps on demand. A later entry with the same
        // name and id, or the same unit and datapoint, replaces the earlier one; only the first
        // index decides the return value.
        Map<String, ISRawDataMappingEntry> map = ext2mapping.get(description.extId.getName());
        if (map == null) {
            map = new HashMap<String, ISRawDataMappingEntry>();
            ext2mapping.put(description.extId.getName(), map);
        }
        boolean retVal = map.put(description.intId, description) != null;
        Map<String, ISRawDataMappingEntry> map2 = unit2mapping.get(description.unitName);
        if (map2 == null) {
            map2 = new HashMap<String, ISRawDataMappingEntry>();
            unit2mapping.put(description.unitName, map2);
        }
        map2.put(description.datapointName, description);
        if (LOG.isDebugEnabled()) {
            LOG.debug("IdMap.putDescription: retVal=" + retVal + " descr=" + description);
        }
        return retVal;
    }

    private synchronized boolean removeDescription(ISRawDataMappingEntry description) {
        // The unit index is touched only when the external-index removal succeeded. Inner maps
        // left empty are dropped so that no empty buckets remain.
        boolean removed;
        Map<String, ISRawDataMappingEntry> map = ext2mapping.get(description.extId.getName());
        if (map != null) {
            removed = map.remove(description.intId) != null;
            if (map.isEmpty()) {
                ext2mapping.remove(description.extId.getName());
            }
            if (removed) {
                Map<String, ISRawDataMappingEntry> map2 = unit2mapping.get(description.unitName);
                if (map2 != null) {
                    if (map2.remove(description.datapointName) != null) {
                        if (map2.isEmpty()) {
                            unit2mapping.remove(description.unitName);
                        }
                    }
                }
            }
        } else {
            removed = false;
        }
        if (LOG.isDebugEnabled()) {
            LOG.debug("IdMap.removeDescription: removed=" + removed + " descr=" + description);
        }
        return removed;
    }

    /**
     * Removes every entry of the unit from both indexes, including entries that share a datapoint
     * name in the unit index.
     */
    private synchronized void removeRemainingDescriptionsOfUnit(String unitName) {
        // Removing through the iterators lets both levels shrink during the scan without a
        // ConcurrentModificationException; the scan costs time in proportion to every entry held.
        Iterator<Map<String, ISRawDataMappingEntry>> mapIt = ext2mapping.values().iterator();
        while (mapIt.hasNext()) {
            Map<String, ISRawDataMappingEntry> map = mapIt.next();
            Iterator<ISRawDataMappingEntry> entryIt = map.values().iterator();
            while (entryIt.hasNext()) {
                if (unitName.equals(entryIt.next().unitName)) {
                    entryIt.remove();
                }
            }
            if (map.isEmpty()) {
                mapIt.remove();
            }
        }
        unit2mapping.remove(unitName);
    }

    /**
     * Every listener and the startup scan share this one access through this method.
     */
    private static OMAccessIF getOMAccess() {
        return OMAccessHolder.instance;
    }
}

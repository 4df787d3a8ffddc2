/*
 * Builds archive-style keys and records from the live in-memory MD-Server state instead of stored
 * data. A lazily created single instance walks the units known to UnitFactory and their
 * datapoints. getKeys keeps the datapoints whose archive partition type was requested and names
 * each "unit.datapoint". getCurrentValues splits such keys apart, re-reads each datapoint's
 * archive data and packs it, with its timestamps, into DatapointValues through the key's
 * registered byte sizer.
 */
package com.siemens.lanbeto.concert.archive.mdserver;

import com.siemens.lanbeto.archive.contract.ByTeSizerRegistryProvider;
import com.siemens.lanbeto.archive.contract.application.ByTeSizerIF;
import com.siemens.lanbeto.archive.contract.application.ValuesIF;
import com.siemens.lanbeto.concert.archive.data.DatapointByTeSizer;
import com.siemens.lanbeto.concert.archive.data.DatapointValues;
import com.siemens.lanbeto.concert.archive.data.DatapointVersion;
import com.siemens.lanbeto.concert.framework.util.StringUtil;
import com.siemens.lanbeto.concert.md.server.data.MDDataValue;
import com.siemens.lanbeto.concert.md.server.data.MDDatapoint;
import com.siemens.lanbeto.concert.md.server.data.MDUnit;
import com.siemens.lanbeto.concert.md.server.data.UnitFactory;
import com.siemens.lanbeto.contract.common.ObjectKey;
import com.siemens.lanbeto.contract.common.PartitionType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Set;
import java.util.zip.CRC32;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Gets current values from the MD-Server (in-memory).
 */
public final class MDServerArchiveView {

    private static final Logger LOG = LoggerFactory.getLogger(MDServerArchiveView.class.getName());

    private static MDServerArchiveView instance = null;

    private MDServerArchiveView() {
        // empty
    }

    /**
     * Synchronized on the class so that racing first calls cannot create two instances; later
     * calls just return the stored one.
     */
    public synchronized static MDServerArchiveView getInstance() {
        if (instance == null) {
            instance = new MDServerArchiveView();
        }
        return instance;
    }

    /**
     * A null partitionTypes matches nothing, so the result is then an empty set. Units or
     * datapoints that are gone between listing and lookup are skipped, and so are datapoints
     * without a partition type.
     */
    public Set<ObjectKey> getKeys(Set<PartitionType> partitionTypes) {
        if (LOG.isDebugEnabled()) {
            LOG.debug("getKeys " + partitionTypes);
        }
        Set<ObjectKey> objectKeys = new HashSet<ObjectKey>();
        Set<String> unitNames = UnitFactory.getInstance().getUnitList();
        for (String unitName : unitNames) {
            MDUnit unit = UnitFactory.getInstance().getUnit(unitName);
            if (unit == null) {
                continue;
            }
            Set<String> dpNames = unit.getDatapointNames();
            for (String dpName : dpNames) {
                MDDatapoint datapoint = unit.getDatapoint(dpName);
                if (datapoint == null) {
                    continue;
                }
                CRC32 crc32 = new CRC32();
                LinkedHashMap<String, MDDataValue> values = new LinkedHashMap<String, MDDataValue>();
                // Its checksum, value map and boolean result are not used here, so a datapoint is
                // still listed even if its archive data could not be read.
                datapoint.getArchiveData(crc32, values);
                String archivePartitionType = datapoint.getArchivePartitionType();
                if (archivePartitionType == null) {
                    continue;
                }
                // Enum valueOf throws IllegalArgumentException unless the string names a
                // PartitionType constant exactly, and that exception ends the whole scan.
                PartitionType partitionType = PartitionType.valueOf(archivePartitionType);
                if (partitionTypes == null || !partitionTypes.contains(partitionType)) {
                    continue;
                }
                // Unit "U1" with datapoint "Temp" gives "U1.Temp", which getCurrentValues splits
                // back apart at the dot.
                String dpRoleName = unitName + "." + dpName;
                ObjectKey objectKey = ObjectKey.dpObjectKey(dpRoleName);
                objectKeys.add(objectKey);
            }
        }
        if (LOG.isDebugEnabled()) {
            LOG.debug("getKeys returned " + objectKeys.size() + " keys");
        }
        return objectKeys;
    }

    /**
     * objectKeys must not be null. A key is silently left out if it cannot be split or resolved,
     * if its archive data cannot be read, or if its sizer is not a DatapointByTeSizer, so the
     * result can be shorter than the input.
     */
    public Collection<ValuesIF> getCurrentValues(Set<ObjectKey> objectKeys) {
        if (LOG.isDebugEnabled()) {
            LOG.debug("getCurrentValues " + objectKeys.size() + " keys");
        }
        Collection<ValuesIF> result = new ArrayList<ValuesIF>();
        for (ObjectKey objectKey : objectKeys) {
            String dpRoleName = objectKey.dpRoleName();
            String[] parts = StringUtil.split2(dpRoleName, '.');
            if (parts == null) {
                continue;
            }
            String unitName = parts[0];
            String dpName = parts[1];
            MDUnit unit = UnitFactory.getInstance().getUnit(unitName);
            if (unit == null) {
                continue;
            }
            MDDatapoint datapoint = unit.getDatapoint(dpName);
            if (datapoint == null) {
                continue;
            }
            CRC32 crc32 = new CRC32();
            LinkedHashMap<String, MDDataValue> dataValues = new LinkedHashMap<String, MDDataValue>();
            if (!datapoint.getArchiveData(crc32, dataValues)) {
                continue;
            }
            // The version comes from the current time, not from the datapoint. It both selects the
            // sizer and tags the record.
            int version = DatapointVersion.getUniqueVersion(System.currentTimeMillis(), 0);
            int shortMetaInfo = 4; 
            // The record's data timestamp is the original timestamp; the OM timestamp travels only
            // as the SaveTimestamp value.
            long dataTimestamp = datapoint.getTimestampOrig().getTime();
            long saveTimestamp = datapoint.getTimestampOM().getTime();
            ByTeSizerIF byTeSizer = ByTeSizerRegistryProvider.getInstance().get(objectKey, version);
            // instanceof is also false for null, so a missing registration skips the key as well,
            // and the cast below cannot fail.
            if (!(byTeSizer instanceof DatapointByTeSizer)) {
                continue;
            }
            DatapointByTeSizer datapointByTeSizer = (DatapointByTeSizer) byTeSizer;
            LinkedHashMap<String, Object> values = datapointByTeSizer.convertMDObjects(dataValues);
            values.put("SaveTimestamp", saveTimestamp);
            // Only the description datapoint also carries its unit's type and subtype.
            if (dpName.equals("DescriptionDP")) {
                values.put("UnitType", unit.getType());
                values.put("UnitSubtype", unit.getSubtype());
            }
            DatapointValues datapointValues = DatapointValues.create(objectKey, version, shortMetaInfo, dataTimestamp, values);
            result.add(datapointValues);
        }
        if (LOG.isDebugEnabled()) {
            LOG.debug("getCurrentValues returned " + result.size() + " values");
        }
        return result;
    }
}

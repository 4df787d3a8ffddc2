package com.siemens.lanbeto.concert.archive.mdserver;

import com.siemens.lanbeto.archive.contract.application.MetaInfoIF;
import com.siemens.lanbeto.archive.contract.application.StructureIF;
import com.siemens.lanbeto.archive.contract.application.ValuesIF;
import com.siemens.lanbeto.concert.archive.common.ShortMetaInfo;
import com.siemens.lanbeto.concert.framework.util.DateUtil;
import com.siemens.lanbeto.concert.md.server.archive.DatapointStructureIF;
import com.siemens.lanbeto.concert.md.server.archive.DatapointStructureValueIF;
import com.siemens.lanbeto.concert.md.server.data.MDDataValue;
import com.siemens.lanbeto.contract.common.ObjectKey;

import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.annotation.concurrent.Immutable;

/**
 * This class represents a datapoint in an archive.
 * 
 */

@Immutable
public class MDArchiveDatapoint implements StructureIF, ValuesIF {

    /**
     * Datapoint name.
     */
    private final String dpName;

    /**
     * Description incl. values.
     */
    private final DatapointStructureIF structure;

    /**
     * Save time.
     */
    private final long saveTimestamp;

    /**
     * Event time.
     */
    private final long originalTimestamp;

    /**
     * Values.
     */
    private final List<MDDataValue> values;

    /**
     * Meta Information.
     */
    private final int shortMetaInfo;

    /**
     * Public constructor.
     * 
     * @param dpName - datapoint name
     * @param structure - description incl. values
     * @param saveTimestamp - save time
     * @param originalTimestamp - event time
     * @param values - values
     * @param shortMetaInfo - meta information
     */
    public MDArchiveDatapoint(String dpName, DatapointStructureIF structure, long saveTimestamp,
            long originalTimestamp, List<MDDataValue> values, int shortMetaInfo) {
        this.dpName = dpName;
        this.structure = structure;
        this.saveTimestamp = saveTimestamp;
        this.originalTimestamp = originalTimestamp;
        // The list is held as given, not copied.
        this.values = values;
        this.shortMetaInfo = shortMetaInfo;
    }

    /**
     * Get data point name.
     * 
     * @return datapoint name
     */
    public String getDpName() {
        return dpName;
    }

    /**
     * Get datapoint structure.
     * 
     * @return datapoint structure
     */
    public DatapointStructureIF getDescription() {
        return structure;
    }

    /**
     * get save time from datapoint.
     * 
     * @return save time
     */
    public long getSaveTimestamp() {
        return saveTimestamp;
    }

    /**
     * get event time from datapoint.
     * 
     * @return original time
     */
    public long getOriginalTimestamp() {
        return originalTimestamp;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public StructureIF getStructure() {
        // This object acts as its own structure, so callers see its key, version and structure
        // hash.
        return this;
    }

    /**
     * Not supported.
     */
    public Map<String, Object> getValues() {
        // Values are read through getMDDataValues. This map view always throws.
        throw new UnsupportedOperationException();
    }
    public List<MDDataValue> getMDDataValues() {
        return values;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public ObjectKey getKey() {
        // A new ObjectKey is built from dpName on every call.
        return ObjectKey.dpObjectKey(dpName);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int getVersion() {
        return structure.getVersion();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int getStructureHash() {
        // The result is the value count plus one, so three values give 4 and an empty list gives
        // 1. MDArchiveStructure uses the same formula on its structure's value count.
        return values.size() + 1;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public MetaInfoIF getMetaInfo() {
        // A new ShortMetaInfo wrapper is created from the stored int on every call.
        return new ShortMetaInfo(shortMetaInfo);
    }

    /**
     * Get MetaInfo (special version).
     * 
     * @return special version of meta info
     */
    public int getShortMetaInfo() {
        return shortMetaInfo;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public long getDataTimestamp() {
        // The data timestamp is the event time, not the save time.
        return originalTimestamp;
    }

    /**
     * Not supported.
     */
    public Map<String, Class<?>> getValueElements() {
        throw new UnsupportedOperationException();
    }

    /**
     * Return DP as String.
     * 
     * @return string representation
     */
    @Override
    public String toString() {
        StringBuilder buffer = new StringBuilder();
        buffer.append(dpName);
        buffer.append(';');
        buffer.append(DateUtil.toDebugString(new Date(originalTimestamp)));
        buffer.append(';');
        buffer.append(DateUtil.toDebugString(new Date(saveTimestamp)));

        List<DatapointStructureValueIF> structureValues = structure.getValues();
        int count = structureValues.size();
        // Values are paired with role names by index, stopping at the shorter list. Extra values
        // or roles are left out instead of raising IndexOutOfBoundsException.
        count = Math.min(count, values.size());
        for (int i = 0; i < count; i++) {
            MDDataValue value = values.get(i);
            buffer.append(';');
            buffer.append(structureValues.get(i).getRolename());
            buffer.append('=');
            buffer.append(value.valueToString());
        }
        return buffer.toString();
    }
}

package com.siemens.lanbeto.concert.archive.mdserver;

import com.siemens.lanbeto.archive.contract.application.StructureIF;
import com.siemens.lanbeto.concert.md.server.archive.DatapointStructureIF;
import com.siemens.lanbeto.concert.md.server.archive.DatapointStructureValueIF;
import com.siemens.lanbeto.contract.common.ObjectKey;

import java.util.List;
import java.util.Map;

import javax.annotation.concurrent.Immutable;

/**
 * Immutable class representing the structure of an archive.
 * 
 */

@Immutable
public class MDArchiveStructure implements StructureIF {

    /**
     * Data point name.
     */
    private final String dpName;

    /**
     * Structure.
     */
    private final DatapointStructureIF structure;

    /**
     * Public constructor.
     * 
     * @param dpName - data point name
     * @param structure - structure
     */
    public MDArchiveStructure(String dpName, DatapointStructureIF structure) {
        this.dpName = dpName;
        this.structure = structure;
    }

    /**
     * Get data point name.
     * 
     * @return data point name
     */
    public String getDpName() {
        return dpName;
    }

    /**
     * Get structure.
     * 
     * @return structure
     */
    public DatapointStructureIF getDescription() {
        return structure;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public ObjectKey getKey() {
        // Built the same way as in MDArchiveDatapoint, from the datapoint name alone.
        return ObjectKey.dpObjectKey(dpName);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int getVersion() {
        // The version is read from the structure on every call, not cached.
        return structure.getVersion();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int getStructureHash() {
        List<DatapointStructureValueIF> values = structure.getValues();
        // The result is the structure's value count plus one, so three values give 4 and an empty
        // structure gives 1.
        return values.size() + 1;
    }

    /**
     * Not supported.
     */
    public Map<String, Class<?>> getValueElements() {
        // This always throws; no value element map is provided.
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
        List<DatapointStructureValueIF> values = structure.getValues();
        // Only role names are listed. An empty structure prints the datapoint name alone.
        int count = values.size();
        for (int i = 0; i < count; i++) {
            buffer.append(';');
            buffer.append(values.get(i).getRolename());
        }
        return buffer.toString();
    }
}

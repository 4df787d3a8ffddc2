package com.siemens.lanbeto.concert.archive.mdserver;

import com.siemens.lanbeto.concert.md.server.archive.ArchiveWriterIF;
import com.siemens.lanbeto.concert.md.server.archive.DatapointStructureIF;
import com.siemens.lanbeto.concert.md.server.data.MDDataValue;

import java.util.List;

/**
 * Dummy implementation for the archive writer interface. This class implements no functionality, it
 * does nothing.
 * 
 */

public class MDDummyArchiveWriterImpl implements ArchiveWriterIF {

    /**
     * Always returns 0.
     */
    public int getInitialVersion(String dpName, String partitionType, DatapointStructureIF description) {
        // The value 0 has an all-zero date field, which DatapointVersion.validateVersion rejects.
        return 0;
    }

    /**
     * Always returns 0.
     */
    public int getNewVersion(String dpName, String partitionType, long originalTimestamp) {
        // The value 0 has an all-zero date field, which DatapointVersion.validateVersion rejects.
        return 0;
    }

    /**
     * Does nothing.
     */
    public void write(String dpName, String partitionType, long saveTimestamp, long originalTimestamp,
            DatapointStructureIF structure, List<MDDataValue> valueList, boolean simulation, boolean deleted) {
        // do nothing
    }

}

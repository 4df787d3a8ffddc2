package com.siemens.lanbeto.concert.archive.mdserver;

import com.siemens.lanbeto.archive.contract.application.ArchiveException;
import com.siemens.lanbeto.archive.contract.application.ArchiveFactoryIF;
import com.siemens.lanbeto.archive.contract.application.ArchiveIdIF;
import com.siemens.lanbeto.archive.contract.application.ArchiveWriteIF;
import com.siemens.lanbeto.archive.contract.application.StructureIF;
import com.siemens.lanbeto.concert.archive.client.ArchiveClient;
import com.siemens.lanbeto.concert.archive.data.DatapointVersion;
import com.siemens.lanbeto.concert.archive.server.ArchiveServer;
import com.siemens.lanbeto.concert.framework.util.DateUtil;
import com.siemens.lanbeto.concert.md.server.archive.ArchiveWriterIF;
import com.siemens.lanbeto.concert.md.server.archive.DatapointStructureIF;
import com.siemens.lanbeto.concert.md.server.data.MDDataValue;
import com.siemens.lanbeto.contract.common.ObjectKey;
import com.siemens.lanbeto.contract.common.PartitionType;

import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This class is a concrete implementation of an archive writer. It uses a concrete implementation
 * of the Archive API.
 * 
 */

public class MDArchiveWriterImpl implements ArchiveWriterIF {
    /**
     * Logging.
     */
    private static final Logger LOG = LoggerFactory.getLogger(MDArchiveWriterImpl.class.getName());
    /**
     * ID of the archive to store a data.
     */
    private ArchiveIdIF archiveId;
    /**
     * Reference to the interface for data storing to archive.
     */
    private ArchiveWriteIF archive;
    /**
     * Millisecond value for getting a warning for writing data to the past.
     */
    private final long warnMillis;
    /**
     * Millisecond value for getting an error for writing data to the past.
     */
    private final long pastMillis;
    /**
     * Millisecond value for getting an error for writing data in to the future.
     */
    private final long futureMillis;
    /**
     * Used for error messages if an error occurs while validating an dp.
     */
    private static final int LEVEL_ERROR = 1;
    /**
     * Used for warning messages if an warning occurs while validating an dp.
     */
    private static final int LEVEL_WARN = 2;
    /**
     * Number of milliseconds in a day.
     */
    private static final long DAY_MS = 24L * 60 * 60 * 1000;

    /**
     * Constructor for archive writer API implementation.
     * 
     * @param writeArchiveName - the name of the archive for writing data to
     * @param clear - flag to indicate whether archive should be wiped before writing to it.
     *             <table>
     *             <tr>
     *             <td><code>true</code>:</td>
     *             <td>archive will be cleared</td>
     *             </tr>
     *             <tr>
     *             <td><code>false</code>:</td>
     *             <td>archive will not be cleared</td>
     *             </tr>
     *             </table>
     */
    public MDArchiveWriterImpl(String writeArchiveName, boolean clear) {
        LOG.debug("ctor archiveName=" + writeArchiveName + " clear=" + clear);
        // Without an ArchiveServer all three limits stay 0, which turns off every timestamp range
        // check in write.
        ArchiveServer archiveServer = ArchiveServer.getInstance();
        if (archiveServer != null) {
            // Days are converted to milliseconds as a long. For example, 30 days × 86,400,000 =
            // 2,592,000,000 ms.
            warnMillis = archiveServer.getConfig().getNumberOfDaysWriteWarn() * DAY_MS;
            pastMillis = archiveServer.getConfig().getNumberOfDaysWritePast() * DAY_MS;
            futureMillis = archiveServer.getConfig().getNumberOfDaysWriteFuture() * DAY_MS;
        } else {
            warnMillis = 0L;
            pastMillis = 0L;
            futureMillis = 0L;
        }
        try {
            ArchiveClient client = new ArchiveClient();
            ArchiveFactoryIF archiveFactory = client.getArchiveFactory();
            
            ArchiveIdIF defaultArchiveId = archiveFactory.getDefaultArchiveId();
            if(writeArchiveName != null){
                this.archiveId = archiveFactory.getArchiveId(writeArchiveName);
            }else{
                this.archiveId = defaultArchiveId;
            }
            
            // This IllegalArgumentException is not an ArchiveException, so it leaves the
            // constructor instead of being logged.
            if(clear && archiveId.equals(defaultArchiveId)){
                throw new IllegalArgumentException("default Archive may not be cleared");
            }
            if(clear){
                // The archive is cleared before getWrite, so writing starts on an emptied archive.
                archiveFactory.clear(archiveId);
            }
            this.archive = archiveFactory.getWrite(archiveId);
            
        } catch (ArchiveException ex) {
            // An ArchiveException is logged and leaves the constructor as an unchecked exception,
            // so no writer without an archive is created.
            LOG.error("ctor exception", ex);
            throw new IllegalStateException("archive writer could not be created", ex);
        }
    }

    /**
     * Constructor for the default archive, which is not cleared.
     */
    public MDArchiveWriterImpl(){
        this(null, false);
    }

    /**
     * Write the values of a datapoint to the archive.
     */
    public void write(String dpName, String partitionType, long saveTimestamp, long originalTimestamp,
            DatapointStructureIF structure, List<MDDataValue> valueList, boolean simulation, boolean deleted) {
        if (dpName == null) {
            throw new NullPointerException("dpName is null");
        }

        // A null or "default" partition type, in any letter case, is logged and the write is
        // dropped without an exception.
        if ((partitionType == null) || partitionType.equalsIgnoreCase("default")) {
            // invalid partition type
            log(LEVEL_ERROR, "write invalid partition type", dpName, originalTimestamp, saveTimestamp);
            return;
        }

        // Simulated writes skip all range checks. A limit of 0 turns off its check. The hard past
        // and future limits return before the warning test, so a warning is logged only for values
        // that are still written.
        if (!simulation) {
            // check original timestamp
            long currenMillis = System.currentTimeMillis();

            // check for the past
            if (pastMillis > 0 && originalTimestamp < currenMillis - pastMillis) {
                log(LEVEL_ERROR, "write original timestamp range error (past)", dpName, originalTimestamp,
                        saveTimestamp);
                return;
            }

            // check for the future
            if (futureMillis > 0 && originalTimestamp >= currenMillis + futureMillis) {
                log(LEVEL_ERROR, "write original timestamp range error (future)", dpName, originalTimestamp,
                        saveTimestamp);
                return;
            }

            // check for the past (warning)
            if (warnMillis > 0 && originalTimestamp < currenMillis - warnMillis) {
                // This is a warning only, and the value is still written below.
                log(LEVEL_WARN, "write original timestamp range error (past)", dpName, originalTimestamp,
                        saveTimestamp);
            }
        }

        try {
            // meta info bit 1: set for every write, bit 4: deleted
            int metaInfo = 1;
            if (deleted) {
                metaInfo |= 4;
            }
            // The metaInfo value is always 1 or 5.
            MDArchiveDatapoint values = new MDArchiveDatapoint(dpName, structure, saveTimestamp, originalTimestamp,
                    valueList,
                    metaInfo);
            archive.add(values, PartitionType.valueOf(partitionType));
        } catch (ArchiveException ex) {
            // Archive failures are logged and swallowed, and the caller is not told.
            LOG.error("write exception", ex);
        }

    }

    /**
     * Log a message including datapoint name, original timestamp, and save time stamp.
     * 
     * @param level log level, from constants LEVEL_*
     * @param msg additional message prefix
     * @param dpName datapoint name
     * @param originalTimestamp original timestamp
     * @param saveTimestamp save time stamp
     */
    private void log(int level, String msg, String dpName, long originalTimestamp, long saveTimestamp) {
        StringBuilder buffer = new StringBuilder();
        buffer.append(msg);
        buffer.append(": ");
        buffer.append(dpName);
        buffer.append(';');
        buffer.append(DateUtil.toDebugString(new Date(originalTimestamp)));
        buffer.append(';');
        buffer.append(DateUtil.toDebugString(new Date(saveTimestamp)));

        // Levels other than LEVEL_WARN and LEVEL_ERROR log nothing.
        if (level == LEVEL_WARN) {
            LOG.warn(buffer.toString());
        } else if (level == LEVEL_ERROR) {
            LOG.error(buffer.toString());
        }
    }

    /**
     * Get a new unique version for a datapoint.
     */
    public int getNewVersion(String dpName, String partitionType, long originalTimestamp) {
        if ((partitionType == null) || partitionType.equalsIgnoreCase("default")) {
            // invalid partition type
            LOG.error("getNewVersion invalid partition type for " + dpName);
            // The fallback version is the date of originalTimestamp with intraday version 0.
            return DatapointVersion.getUniqueVersion(originalTimestamp, 0);
        }

        int uniqueVersion;
        try {
            ObjectKey objectKey = ObjectKey.dpObjectKey(dpName);
            int encodedVersion = archive.getNewVersion(originalTimestamp, objectKey,
                    PartitionType.valueOf(partitionType));
            // Only the intraday part of the archive's answer is kept. The date bits are rebuilt
            // from originalTimestamp.
            int intradayVersion = DatapointVersion.getIntradayVersion(encodedVersion);
            // 0xffff is the largest value the 16-bit field holds. Wrapping it to 0 keeps the
            // result out of the date bits, and version 0 is handed out again for that day.
            if (intradayVersion == 0xffff) {
                LOG.error("getNewVersion version at upper bound for " + objectKey
                        + ", reset intradayVersion " + intradayVersion + " to 0");
                intradayVersion = 0;
            }
            uniqueVersion = DatapointVersion.getUniqueVersion(originalTimestamp, intradayVersion);
            if (LOG.isDebugEnabled()) {
                LOG.debug("getNewVersion new version for " + dpName + ": "
                        + DatapointVersion.toString(uniqueVersion));
            }
            return uniqueVersion;
        } catch (ArchiveException ex) {
            LOG.error("getNewVersion exception", ex);
        }
        // return some valid number for later processing of this value
        uniqueVersion = DatapointVersion.getUniqueVersion(originalTimestamp, 0);
        return uniqueVersion;
    }

    /**
     * Get the initial version for a datapoint: the stored version if there is one, else a new one.
     */
    public int getInitialVersion(String dpName, String partitionType, DatapointStructureIF description) {

        if ((partitionType == null) || partitionType.equalsIgnoreCase("default")) {
            // invalid partition type
            LOG.error("getInitialVersion invalid partition type for " + dpName);
            return DatapointVersion.getUniqueVersion(System.currentTimeMillis(), 0);
        }

        // One timestamp serves both the lookup and any new version, so both refer to the same day.
        long currentTime = System.currentTimeMillis();
        try {
            StructureIF structure = new MDArchiveStructure(dpName, description);  
            int version = archive.getInitialVersion(currentTime, structure, PartitionType.valueOf(partitionType));
            // A result of 0 means no stored version, and any other value is returned unchanged.
            if (version != 0) {
                if (LOG.isDebugEnabled()) {
                    LOG.debug("getInitialVersion old version for " + dpName + ": "
                            + DatapointVersion.toString(version));
                }
                return version;
            }

        } catch (ArchiveException ex) {
            LOG.error("getInitialVersion exception dpName=" + dpName, ex);
        }

        // This is reached when the archive has no version or threw. The new version is dated by
        // the current time.
        return getNewVersion(dpName, partitionType, currentTime);
    }

    /**
     * Method returns a string with the information of the corresponding archive id.
     * 
     * @see java.lang.Object#toString()
     * @return Returns a string representation of the archive id
     */
    @Override
    public String toString() {
        return String.valueOf(archiveId);
    }
}

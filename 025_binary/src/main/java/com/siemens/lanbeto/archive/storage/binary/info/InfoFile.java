/*
 * Keeps the index of one day archive in memory and saves it as an info file. The index has two
 * maps. One maps each partition type to its ordered partitions, each recording how far its
 * structures, values and timestamps files are filled. The other maps each object key to its
 * partition and to its first and last value positions. write saves the index to info file index
 * -1, and makeBackup then shifts that file to index 0 and every older file up by one. The
 * verifying read tries indices 0 upward, so the newest file is tried first, and returns the first
 * copy whose recorded positions match the data files on disk. The modified flag is set by
 * setReadOnly and removePartition and cleared only after a write succeeds.
 */
package com.siemens.lanbeto.archive.storage.binary.info;

import com.siemens.lanbeto.archive.storage.binary.common.ArchiveFileInfo;
import com.siemens.lanbeto.archive.storage.binary.common.FileStreamReader;
import com.siemens.lanbeto.archive.storage.binary.common.FileStreamWriter;
import com.siemens.lanbeto.archive.storage.binary.common.StorageConfig;
import com.siemens.lanbeto.contract.common.ObjectKey;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.annotation.concurrent.NotThreadSafe;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@NotThreadSafe
public final class InfoFile {

    /**
     * Only used for diagnostics; every debug message is guarded or cheap to skip.
     */
    private static final Logger LOG = LoggerFactory.getLogger(InfoFile.class.getName());

    private final ArchiveFileInfo fileInfo;
    public static final short VERSION_1 = 1;
    public static final short VERSION_2 = 2;
    /**
     * Format of this index: files of version 1 hold no first or last value data per key, while
     * version 2 adds two relative timestamps and two file positions per key.
     */
    private final short version;
    /**
     * Null for an index built with create; set to the plain file name when the index comes from
     * read.
     */
    private final String filename;

    private boolean readOnly = false;
    private boolean modified = false;

    // mapping partitionType -> ArrayList<Partition> for partition index
    private Map<String, ArrayList<Partition>> partitionMap;

    // ObjectKey -> ObjectInfo for last partition used for a valueStructure
    private final Map<ObjectKey, ObjectInfo> objectKeyMap;

    /**
     * Holds the outcome of verify. The levels grow from worst (MISSING) to best (CLOSED), so
     * verify keeps the lowest level seen. Level 0 means no verification ran yet, and toString
     * shows it as UNKNOWN.
     */
    public static class VerificationResult {

        public static final int MISSING = 1;
        public static final int INVALID = 2;
        public static final int PREMATURE = 3;
        public static final int CLOSED = 4;

        private int level = 0;

        public void setLevel(int level) {
            this.level = level;
        }

        public int getLevel() {
            return level;
        }

        @Override
        public String toString() {
            switch (level) {
                case MISSING: return "MISSING";
                case INVALID: return "INVALID";
                case PREMATURE: return "PREMATURE";
                case CLOSED: return "CLOSED";
                default: return "UNKNOWN";
            }
        }
    }

    /**
     * The given maps are stored as they are, so later changes made through them by the caller also
     * change this index.
     */
    private InfoFile(ArchiveFileInfo fileInfo, String filename, short version,
        boolean readOnly, Map<String, ArrayList<Partition>> partitions,
        Map<ObjectKey, ObjectInfo> objectKeyMap) {
        this.fileInfo = fileInfo;
        this.filename = filename;
        this.version = version;
        this.readOnly = readOnly;
        this.partitionMap = partitions;
        this.objectKeyMap = objectKeyMap;
    }

    /**
     * A new index is writable, uses the newest format and is empty; its modified flag starts false
     * even though nothing has been written yet.
     */
    public static InfoFile create(ArchiveFileInfo fileInfo) {
        return new InfoFile(fileInfo, null, VERSION_2, false,
            new HashMap<String, ArrayList<Partition>>(),
            new HashMap<ObjectKey, ObjectInfo>());
    }

    public ArchiveFileInfo getFileInfo() {
        return fileInfo;
    }

    public String getFilename() {
        return filename;
    }

    public short getVersion() {
        return version;
    }

    /**
     * Sets modified even when the value does not change, so the next write always saves it.
     */
    public void setReadOnly(boolean readOnly) {
        this.readOnly = readOnly;
        this.modified = true;
    }

    public boolean isReadOnly() {
        return readOnly;
    }

    public boolean isModified() {
        return modified;
    }

    /**
     * Compares the file position recorded for a data file with the file's real length. Example:
     * recorded 1000 with length 1000 gives CLOSED, and length 1500 gives PREMATURE because the
     * file holds more than the index records. Length 800 or a negative position gives INVALID. The
     * equality test runs first, so an empty file with recorded position 0 counts as CLOSED.
     */
    private int verifyFile(File file, long position, int infoFileIndex) {
        if (!file.exists()) {
            LOG.error("verifyFile missing file file=" + file);
            return VerificationResult.MISSING;
        }
        if (position == file.length()) {
            return VerificationResult.CLOSED;
        }
        if (position < 0 || position > file.length()) {
            LOG.error("verifyFile invalid file file=" + file + " position="
                + position + " length=" + file.length() + " storage=" + this
                + " infoFileIndex=" + infoFileIndex);
            return VerificationResult.INVALID;
        }
        LOG.debug("verifyFile interrupted file file=" + file + " position="
            + position + " length=" + file.length() + " storage=" + this
            + " infoFileIndex=" + infoFileIndex);
        return VerificationResult.PREMATURE;
    }

    /**
     * Starts at the best level and takes the minimum over three files per partition, so a single
     * missing file makes the whole result MISSING. An empty partition map gives CLOSED; count is
     * used only in the debug log.
     */
    public void verify(VerificationResult result, int infoFileIndex) {
        long start = System.currentTimeMillis();
        int level = VerificationResult.CLOSED;
        int count = 0;
        for (Map.Entry<String, ArrayList<Partition>> entry : partitionMap.entrySet()) {
            String partitionType = entry.getKey();
            ArrayList<Partition> partitionList = entry.getValue();
            for (Partition partition: partitionList) {
                int index = partition.getIndex();
                level = Math.min(level, verifyFile(
                    fileInfo.getStructuresFile(partitionType, index),
                    partition.getStructuresFilePos(), infoFileIndex));
                level = Math.min(level, verifyFile(
                    fileInfo.getValuesFile(partitionType, index),
                    partition.getValuesFilePos(), infoFileIndex));
                level = Math.min(level, verifyFile(
                    fileInfo.getTimestampsFile(partitionType, index),
                    partition.getTimestampsFilePos(), infoFileIndex));
                count += 3;
            }
        }
        result.setLevel(level);
        if (LOG.isDebugEnabled()) {
            long duration = System.currentTimeMillis() - start;
            LOG.debug("verify " + this + " count=" + count + " duration="
                + duration + "ms");
        }
    }

    /**
     * Static synchronized methods share the class lock, so a write never overlaps the verifying
     * read or another write, even for different archives.
     */
    public synchronized static void write(InfoFile infoFile) {
        if (LOG.isDebugEnabled()) {
            LOG.debug("write " + infoFile);
        }
        // Writes to the working slot -1; only after a successful close does makeBackup move it to
        // slot 0, where read looks first.
        File file = infoFile.getFileInfo().getInfoFile(-1);
        FileStreamWriter writer = null;
        try {
            long start = System.currentTimeMillis();
            writer = new FileStreamWriter(file, 64 * 1024);
            writer.create();
            // Header layout: version short, read-only flag short (1 or 0), then 12 reserved zero
            // bytes that read skips.
            writer.writeShort(infoFile.version);
            if (infoFile.isReadOnly()) {
                writer.writeShort((short) 1);
            } else {
                writer.writeShort((short) 0);
            }
            writer.write(new byte[12]); // 12 bytes unused
            writer.writeInt(infoFile.partitionMap.size());
            for (Map.Entry<String, ArrayList<Partition>> entry : infoFile.partitionMap.entrySet()) {
                String partitionType = entry.getKey();
                ArrayList<Partition> partitionList = entry.getValue();
                writer.writeString(partitionType);
                writer.writeInt(partitionList.size());
                // Partitions carry no stored index; read rebuilds each index from its position in
                // the list, so list position must equal getIndex, as the asserts state.
                for (int partitionIndex = 0; partitionIndex < partitionList.size(); partitionIndex++) {
                    Partition partition = partitionList.get(partitionIndex);
                    assert(partitionType.equals(partition.getPartitionType()));
                    assert(partitionIndex == partition.getIndex());
                    writer.writeInt(partition.getNumberOfObjectKeys());
                    writer.writeLong(partition.getStructuresFilePos());
                    writer.writeLong(partition.getValuesFilePos());
                    writer.writeLong(partition.getTimestampsFilePos());
                }
            }
            // The type names are written again in sorted order so each object key can refer to its
            // type by a short position found with binarySearch, which needs this sorted array.
            Set<String> partitionTypesSet = infoFile.partitionMap.keySet();
            String[] partitionTypes = partitionTypesSet.toArray(new String[partitionTypesSet.size()]);
            Arrays.sort(partitionTypes);
            writer.writeInt(partitionTypes.length);
            for (int i = 0; i < partitionTypes.length; i++) {
                writer.writeString(partitionTypes[i]);
            }
            long startOfDay = infoFile.fileInfo.getDayTimeRange().getStartOfDay();
            writer.writeInt(infoFile.objectKeyMap.size());
            for (Map.Entry<ObjectKey, ObjectInfo> entry : infoFile.objectKeyMap.entrySet()) {
                // Each key entry refers to its partition by the type's position in the sorted
                // table and by the partition's index within that type.
                String partitionType = entry.getValue().getPartitionInfo().getPartitionType();
                int partitionTypeIndex = Arrays.binarySearch(partitionTypes, partitionType);
                if (partitionTypeIndex >= 0) {
                    writer.writeObjectKey(entry.getKey());
                    writer.writeShort((short) partitionTypeIndex);
                    writer.writeShort((short) entry.getValue().getPartitionInfo().getIndex());
                    // Timestamps are stored as int offsets from the day's start, with
                    // Integer.MIN_VALUE standing for an unset value (see
                    // ObjectInfo.getFirstTimestamp).
                    if (infoFile.version >= VERSION_2) {
                        writer.writeInt(entry.getValue().getFirstTimestamp(startOfDay));
                        writer.writeLong(entry.getValue().getFirstValueFilepos());
                        writer.writeInt(entry.getValue().getLastTimestamp(startOfDay));
                        writer.writeLong(entry.getValue().getLastValueFilepos());
                    }
                } else {
                    LOG.error("read invalid partitionTypeIndex " + partitionTypeIndex
                        + " for " + partitionType);
                }
            }
            writer.flush();
            writer.close();
            // Backups rotate and modified is cleared only once the new file is fully written and
            // closed.
            makeBackup(infoFile);
            infoFile.modified = false;
            if (LOG.isDebugEnabled()) {
                long duration = System.currentTimeMillis() - start;
                LOG.debug("write file=" + file + " duration="
                    + duration + "ms");
            }
        } catch (IOException ex) {
            // The partly written file at slot -1 is deleted, no backups rotate and modified stays
            // as it was.
            LOG.error("write exception " + file, ex);
            writer.close();
            file.delete();
        }
    }

    /**
     * Reads the info file at one slot in the same order write produced it. Returns null when the
     * file is absent or an IOException occurs. No verification happens here.
     */
    public static InfoFile read(ArchiveFileInfo fileInfo, int index) {
        if (LOG.isDebugEnabled()) {
            LOG.debug("read " + fileInfo + " index=" + index);
        }
        File file = fileInfo.getInfoFile(index);
        if (!file.exists()) {
            return null;
        }
        FileStreamReader reader = new FileStreamReader(file,
            file.length(), 64 * 1024);
        try {
            long start = System.currentTimeMillis();
            reader.open();
            short version = reader.readShort();
            boolean readOnly = reader.readShort() > 0;
            // Skips the 12 reserved header bytes.
            reader.skip(12);
            Map<String, ArrayList<Partition>> tmpPartitionTypeMap
                = new HashMap<String, ArrayList<Partition>>();
            Map<ObjectKey, ObjectInfo> objectKeyMap
                = new HashMap<ObjectKey, ObjectInfo>();
            int numberOfPartitionTypes = reader.readInt();
            for (int i = 0; i < numberOfPartitionTypes; i++) {
                String partitionType = reader.readString();
                int numberOfPartitions = reader.readInt();
                for (int partitionIndex = 0; partitionIndex < numberOfPartitions; partitionIndex++) {
                    int numberOfObjectKeys = reader.readInt();
                    long structuresFilePos = reader.readLong();
                    long valuesFilePos = reader.readLong();
                    long timestampsFilePos = reader.readLong();
                    // Partition index comes from the loop counter, matching the list position that
                    // write relied on.
                    Partition partition = new Partition(partitionType,
                        partitionIndex);
                    partition.update(numberOfObjectKeys, structuresFilePos,
                        valuesFilePos, timestampsFilePos);
                    ArrayList<Partition> tmpPartitions
                        = tmpPartitionTypeMap.get(partitionType);
                    if (tmpPartitions == null) {
                        tmpPartitions = new ArrayList<Partition>();
                        tmpPartitionTypeMap.put(partitionType, tmpPartitions);
                    }
                    tmpPartitions.add(partition);
                }
            }
            // Sorted type table; key entries below refer to it by position.
            numberOfPartitionTypes = reader.readInt();
            String partitionTypes[] = new String[numberOfPartitionTypes];
            for (int i = 0; i < numberOfPartitionTypes; i++) {
                partitionTypes[i] = reader.readString();
            }
            long startOfDay = fileInfo.getDayTimeRange().getStartOfDay();
            int numberOfObjectKeys = reader.readInt();
            for (int i = 0; i < numberOfObjectKeys; i++) {
                ObjectKey objectKey = reader.readObjectKey();
                int partitionTypeIndex = reader.readShort();
                String partitionType = partitionTypes[partitionTypeIndex];
                int partitionIndex = reader.readShort();
                // Relies on every key entry naming a type and partition index that the partition
                // section above defined.
                Partition partition = tmpPartitionTypeMap.get(partitionType).get(partitionIndex);
                ObjectInfo objectInfo = new ObjectInfo(partition);
                // For version 1 files the ObjectInfo keeps its unset first and last values, so the
                // file position queries skip these keys.
                if (version >= VERSION_2) {
                    int firstValueTimestamp = reader.readInt();
                    long firstValueFilepos = reader.readLong();
                    objectInfo.setFirstValueTimestamp(firstValueTimestamp, startOfDay,
                        firstValueFilepos);
                    int lastValueTimestamp = reader.readInt();
                    long lastValueFilepos = reader.readLong();
                    objectInfo.setLastValueTimestamp(lastValueTimestamp, startOfDay,
                        lastValueFilepos);
                }
                objectKeyMap.put(objectKey, objectInfo);
            }
            reader.close();
            if (LOG.isDebugEnabled()) {
                long duration = System.currentTimeMillis() - start;
                LOG.debug("read file=" + file + " duration="
                    + duration + "ms");
            }
            return new InfoFile(fileInfo, file.getName(), version, readOnly,
                tmpPartitionTypeMap, objectKeyMap);
        } catch (IOException ex) {
            LOG.error("read exception " + file, ex);
        } finally {
            reader.close();
        }
        return null;
    }

    /**
     * Tries slots 0 to N-1, newest first, and returns the first index whose verification is CLOSED
     * or PREMATURE. MISSING or INVALID copies are logged and the next older backup is tried.
     * Example: slot 0 finds a values file shorter than recorded (INVALID) and slot 1 is CLOSED, so
     * slot 1 is returned. The write flag only affects logging. result holds the level of the last
     * candidate checked, even when null is returned.
     */
    public synchronized static InfoFile read(ArchiveFileInfo fileInfo,
        boolean write, VerificationResult result) {
        if (LOG.isDebugEnabled()) {
            LOG.debug("read " + fileInfo + " write=" + write);
        }
        int numberOfBackupInfoFiles = StorageConfig.getInstance().getNumberOfInfoBackupFiles();
        for (int i = 0; i < numberOfBackupInfoFiles; i++) {
            InfoFile infoFile = read(fileInfo, i);
            if (infoFile != null) {
                infoFile.verify(result, i);
                if (result.getLevel() == VerificationResult.CLOSED) {
                    // no update, all files properly closed
                    return infoFile;
                }
                if (result.getLevel() == VerificationResult.PREMATURE) {
                    if (write) {
                        LOG.info("read premature archive " + fileInfo
                            + " index=" + i);
                    }
                    return infoFile;
                }
                LOG.error("read invalid archive result=" + result);
            }
        }
        return null;
    }

    /**
     * Walks from the oldest slot down to -1 so each rename target is already free. Example with
     * N=3: delete 2, rename 1 to 2, 0 to 1, -1 to 0. Failed deletes or renames are only logged.
     */
    private static void makeBackup(InfoFile infoFile) {
        if (LOG.isDebugEnabled()) {
            LOG.debug("makeBackup infoFile=" + infoFile);
        }
        int numberOfBackupInfoFiles = StorageConfig.getInstance().getNumberOfInfoBackupFiles();
        for (int i = numberOfBackupInfoFiles - 1; i >= -1; i--) {
            File backupFile = infoFile.getFileInfo().getInfoFile(i);
            if (backupFile.exists()) {
                if (i == numberOfBackupInfoFiles - 1) {
                    if (backupFile.delete()) {
                        if (LOG.isDebugEnabled()) {
                            LOG.debug("makeBackup deleted " + backupFile);
                        }
                    } else {
                        LOG.error("makeBackup failed to delete " + backupFile);
                    }
                } else {
                    File renameFile = infoFile.getFileInfo().getInfoFile(i + 1);
                    if (backupFile.renameTo(renameFile)) {
                        if (LOG.isDebugEnabled()) {
                            LOG.debug("makeBackup renamed " + backupFile + " to " + renameFile);
                        }
                    } else {
                        LOG.error("makeBackup failed to rename " + backupFile + " to " + renameFile);
                    }
                }
            }
        }
    }

    /**
     * Returns the live map; changes through it are not tracked by modified.
     */
    public Map<String, ArrayList<Partition>> getPartitionMap() {
        return partitionMap;
    }

    /**
     * Replaces the partition index without setting modified.
     */
    public void setPartitionMap(Map<String, ArrayList<Partition>> partitionMap) {
        this.partitionMap = partitionMap;
    }

    /**
     * Replaces any existing entry for the key with a fresh ObjectInfo, dropping its first and last
     * value data; modified is not set.
     */
    public void addPartitionInfo(ObjectKey objectKey, Partition partitionInfo) {
        this.objectKeyMap.put(objectKey, new ObjectInfo(partitionInfo));
    }

    /**
     * Drops only the key entries of that type; the type's list in partitionMap stays, so verify
     * and write still include it.
     */
    public void removePartition(String partitionType) {
        for (Iterator<Map.Entry<ObjectKey, ObjectInfo>> i = objectKeyMap.entrySet().iterator(); i.hasNext(); ) {
            Map.Entry<ObjectKey, ObjectInfo> entry = i.next();
            if (entry.getValue().getPartitionInfo().getPartitionType().equals(partitionType)) {
                i.remove();
            }
        }
        this.modified = true;
    }

    public PartitionInfo getPartitionInfo(ObjectKey objectKey) {
        ObjectInfo objectInfo = objectKeyMap.get(objectKey);
        if (objectInfo != null) {
            return objectInfo.getPartitionInfo();
        }
        return null;
    }

    /**
     * Keys not yet registered through addPartitionInfo are ignored.
     */
    public void updateValueFilePositions(ObjectKey objectKey, long timestamp,
        long filepos) {
        ObjectInfo objectInfo = objectKeyMap.get(objectKey);
        if (objectInfo != null) {
            objectInfo.update(timestamp, filepos);
        }
    }

    /**
     * Keys with no entry are left out, as are keys whose position is unset (Long.MIN_VALUE) or 0.
     * The list may therefore be shorter than the set, and it follows the set's iteration order.
     */
    public List<Long> getFirstValueFilePositions(Set<ObjectKey> objectKeys) {
        ArrayList<Long> filePositions = new ArrayList<Long>();
        for (ObjectKey objectKey : objectKeys) {
            ObjectInfo objectInfo = objectKeyMap.get(objectKey);
            if (objectInfo != null) {
                long valueFilepos = objectInfo.getFirstValueFilepos();
                if (valueFilepos > 0) {
                    filePositions.add(valueFilepos);
                }
            }
        }
        return filePositions;
    }

    public List<Long> getLastValueFilePositions(Set<ObjectKey> objectKeys) {
        ArrayList<Long> filePositions = new ArrayList<Long>();
        for (ObjectKey objectKey : objectKeys) {
            ObjectInfo objectInfo = objectKeyMap.get(objectKey);
            if (objectInfo != null) {
                long valueFilepos = objectInfo.getLastValueFilepos();
                if (valueFilepos > 0) {
                    filePositions.add(valueFilepos);
                }
            }
        }
        return filePositions;
    }

    /**
     * Returns the map's live key view, backed by objectKeyMap.
     */
    public Set<ObjectKey> getKeys() {
        return objectKeyMap.keySet();
    }

    /**
     * A negative partitionIndex matches every partition of the type.
     */
    public Set<ObjectKey> getKeys(String partitionType, int partitionIndex) {
        Set<ObjectKey> result = new HashSet<ObjectKey>();
        for (Map.Entry<ObjectKey, ObjectInfo> entry : objectKeyMap.entrySet()) {
            PartitionInfo partitionInfo = entry.getValue().getPartitionInfo();
            if (partitionInfo.getPartitionType().equals(partitionType)
                && (partitionIndex < 0 || partitionInfo.getIndex() == partitionIndex)) {
                result.add(entry.getKey());
            }
        }
        return result;
    }

    @Override
    public String toString() {
        return String.valueOf(fileInfo) + "-" + filename;
    }
}

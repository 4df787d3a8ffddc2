package com.siemens.lanbeto.archive.storage.binary.reader.timestamps;

import com.siemens.lanbeto.archive.contract.storage.StorageReadIF;
import com.siemens.lanbeto.archive.contract.storage.StorageValuesIF;
import com.siemens.lanbeto.archive.storage.binary.common.ArchiveFileInfo;
import com.siemens.lanbeto.archive.storage.binary.common.FileChannelReader;
import com.siemens.lanbeto.archive.storage.binary.debug.LogIF;
import com.siemens.lanbeto.archive.storage.binary.debug.LogLevel;
import com.siemens.lanbeto.archive.storage.binary.reader.structures.StructureMap;
import com.siemens.lanbeto.archive.storage.binary.util.MutableLong;
import com.siemens.lanbeto.contract.common.ObjectKey;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Date;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.annotation.concurrent.NotThreadSafe;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Reads a timestamps file: a 16-byte header, then 16-byte records of int delta to timestampBase,
 * int structureId and long position into the structures file. Every search scans the whole file
 * once.
 */
@NotThreadSafe
public class TimestampsFile {
    private static final Logger LOG = LoggerFactory.getLogger(TimestampsFile.class.getName());

    private ArchiveFileInfo fileInfo = null;
    /**
     * The scan stops at fileLength; bytes past it are never read.
     */
    private final long fileLength;
    private final long timestampBase;
    private final File file;



    public TimestampsFile(ArchiveFileInfo fileInfo, long fileLength, long timestampBase,
                          String partitionType, int index) {
        this.fileInfo = fileInfo;
        this.fileLength = fileLength;
        this.timestampBase = timestampBase;
        this.file = fileInfo.getTimestampsFile(partitionType, index);
    }


    public long getTimestampBase() { return this.timestampBase; }

    /**
     * Called once per record, in file order.
     */
    private interface ScanIF {
        void onEntry(long timestamp, int structureId, long filePos);
    }

    /**
     * IOExceptions are logged and swallowed, so a search then works only on the records seen
     * before the failure.
     */
    private void scanFile(ScanIF scanIF) {
        if (LOG.isDebugEnabled())
            LOG.debug("scanFile " + this.file);

        int count = 0;
        FileInputStream fis = null;
        FileChannel fileChannel = null;
        try {
            // open file
            fis = new FileInputStream(this.file);
            fileChannel = fis.getChannel();

            // read complete file for search
            int bufferSize = 64 * 1024;
            ByteBuffer byteBuffer = ByteBuffer.allocate(bufferSize);

            // read in buffer-blocks, skipping the 16 byte header
            fileChannel.position(16);
            long position = fileChannel.position();
            while (position < this.fileLength) {
                // read in byte-buffer (point must ba at start, limit at end)
                if (this.fileLength-position < bufferSize) byteBuffer = ByteBuffer.allocate((int)(this.fileLength-position));

                // read all data from file into buffer
                int temp = fileChannel.read(byteBuffer);
                position += temp;
                // Switches the buffer from filling to reading back the bytes just read.
                byteBuffer.flip();

                // scan buffer
                while (byteBuffer.remaining() > 0) {
                    // get data (represents one structure entry)
                    int timestampDelta = byteBuffer.getInt();
                    int structureId = byteBuffer.getInt();
                    long filePos = byteBuffer.getLong();
                    // The stored delta is an int, so a record lies within about 24.8 days (2^31
                    // ms) of timestampBase. For example, a base of 1000 and a delta of 250 give
                    // 1250.
                    long timestamp = this.timestampBase + timestampDelta;

                    // test for searched entry
                    scanIF.onEntry(timestamp, structureId, filePos);
                    count++;
                }

                // clear buffer
                byteBuffer.clear();
            }

        } catch (IOException ex) {
            LOG.error("scanFile exception", ex);
        } finally {
            if (fileChannel != null) {
                try {
                    fileChannel.close();
                } catch (IOException ex) {
                    LOG.error("scanFile exception", ex);
                }
            }
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException ex) {
                    LOG.error("scanFile exception", ex);
                }
            }
        }
        if (LOG.isDebugEnabled())
            LOG.debug("scanFile count="+count);
    }


    /**
     * verifyFile
     */
     public void verify(LogIF log) {
        log.log(LogLevel.INFO, "verifying " + this.file);
        FileChannelReader reader = new FileChannelReader(this.file);
        try {
            reader.open(this.fileLength);
            while (reader.getPosition() < this.fileLength) {
                // read values: timestampDelta, structureId, filePos
                reader.readInt();
                reader.readInt();
                reader.readLong();
            }
        } catch (IOException ex) {
            LOG.error("verify exception", ex);
            long pos = -1L;
            try {
                pos = reader.getPosition();
            } catch (IOException e2) {
                LOG.error("verify exception", ex);
            }
            log.log(LogLevel.ERROR, "verify error at position 0x"+Integer.toHexString((int)pos));
        } finally {
            reader.close();
        }
    }


    /**
     * Union of the ids of all given keys. Keys absent from the map add nothing, so an empty set
     * makes every search return an empty list.
     */
    private Set<Integer> getStructureIds(Set<ObjectKey> objectKeys, StructureMap structureMap) {
        // get all structureIs found in structures-map for given objectkeys
        Set<Integer> structureIds = new HashSet<Integer>();
        for (ObjectKey objectKey : objectKeys) {
            List<Integer> objectStructureIds = structureMap.getStructureIds(objectKey);
            if (objectStructureIds != null) {
                structureIds.addAll(objectStructureIds);
            }
        }
        return structureIds;
    }


    /**
     * internal searchLatest
     */
    public List<Long> searchLatest(Set<ObjectKey> objectKeys, StructureMap structureMap, long searchTimestamp) {
        long start = System.currentTimeMillis();

        final Set<Integer> structureIds = getStructureIds(objectKeys, structureMap);

        // scan timestamps and search latest fore all keys
        final Map<ObjectKey, long[]> filePosMap = new HashMap<ObjectKey, long[]>();
        scanFile(new ScanIF() {
            @Override
            public void onEntry(long timestamp, int structureId, long filePos) {
                if (timestamp <= searchTimestamp && structureIds.contains(structureId)) {
                    // Grouped by object key, not by id, so all ids of one key compete for a single
                    // slot.
                    ObjectKey objectKey = structureMap.getKey(structureId);
                    long[] entry = filePosMap.get(objectKey);
                    if (entry != null) {
                        // With >=, a later record with an equal timestamp replaces the earlier
                        // one.
                        if (timestamp >= entry[0]) {
                            filePosMap.put(objectKey, new long[]{timestamp, filePos});
                        }
                    } else {
                        filePosMap.put(objectKey, new long[]{timestamp, filePos});
                    }
                }
            }
        });

        // calculate result
        List<Long> result = new ArrayList<Long>();
        for (long[] entry : filePosMap.values()) {
            result.add(entry[1]);
        }

        // debug output
        if (LOG.isDebugEnabled()) {
            long duration = System.currentTimeMillis() - start;
            LOG.debug("searchLatest time=" + new Date(this.timestampBase) + " result=" + result.size() + " duration="+duration+"ms");
        }
        return result;
    }


    /**
     * internal searchNext
     */
    public List<Long> searchNext(Set<ObjectKey> objectKeys, StructureMap structureMap, long searchTimestamp, final MutableLong foundTimestamp, List<StorageValuesIF> overall) {
        long start = System.currentTimeMillis();

        final Set<Integer> structureIds = getStructureIds(objectKeys, structureMap);

        // scan timestamps and search next timestamp for all
        final Map<ObjectKey, long[]> filePosMap = new HashMap<ObjectKey, long[]>();
        scanFile(new ScanIF() {
            @Override
            public void onEntry(long timestamp, int structureId, long filePos) {
                if (timestamp > searchTimestamp && structureIds.contains(structureId)) {
                    if (foundTimestamp.getValue() == -1) {
                        // set first found timestamp and add to map
                        ObjectKey objectKey = structureMap.getKey(structureId);
                        filePosMap.put(objectKey, new long[]{timestamp, filePos});
                        foundTimestamp.setValue(timestamp);
                    } else if (foundTimestamp.getValue() == timestamp) {
                        // put next values to map
                        ObjectKey objectKey = structureMap.getKey(structureId);
                        filePosMap.put(objectKey, new long[]{timestamp, filePos});
                        foundTimestamp.setValue(timestamp);
                    } else if (foundTimestamp.getValue() > timestamp) {
                        // timestamp is nearer to search timestamp --> replace maps
                        filePosMap.clear();
                        overall.clear();
                        ObjectKey objectKey = structureMap.getKey(structureId);
                        filePosMap.put(objectKey, new long[]{timestamp, filePos});
                        foundTimestamp.setValue(timestamp);
                    }
                }
            }
        });


        // calculate result
        List<Long> result = new ArrayList<Long>();
        for (long[] entry : filePosMap.values()) {
            result.add(entry[1]);
        }

        // debug output
        if (LOG.isDebugEnabled()) {
            long duration = System.currentTimeMillis() - start;
            LOG.debug("searchNext time=" + new Date(this.timestampBase) + " result=" + result.size() + " duration="+duration+"ms");
        }
        return result;
    }



    /**
     * Returns null when the option is absent; a null map disables its branch in the scan and adds
     * nothing in addFilePos.
     */
    private Map<ObjectKey,TimestampFilePos> getFilePosMap(EnumSet<StorageReadIF.Option> options, StorageReadIF.Option option) {
        if (options.contains(option)) {
            return new HashMap<ObjectKey, TimestampFilePos>();
        } else {
            return null;
        }
    }



    private void addFilePos(Map<ObjectKey,TimestampFilePos> map, List<Long> result)  {
        if (map != null) {
            for (TimestampFilePos filePos : map.values()) {
                result.add(filePos.getFilePos());
            }
        }
    }


    /**
     * internal searchAllSingle
     */
    public List<Long> searchAllSingle(Set<ObjectKey> objectKeys, StructureMap structureMap, long from, long to, EnumSet<StorageReadIF.Option> options) {
        long start = System.currentTimeMillis();
        final Set<Integer> structureIds = getStructureIds(objectKeys, structureMap);
        final Map<ObjectKey,TimestampFilePos> beforeMap = getFilePosMap(options, StorageReadIF.Option.INCLUDE_LAST);
        final Map<ObjectKey,TimestampFilePos> afterMap = getFilePosMap(options, StorageReadIF.Option.INCLUDE_FIRST);

        // scan timestamps and collect entries for all keys
        final Map<ObjectKey,Map<Long,Long> > filePosMap = new HashMap<ObjectKey,Map<Long,Long> >();
        scanFile(new ScanIF() {
            @Override
            public void onEntry(long timestamp, int structureId, long filePos) {
                if (!structureIds.contains(structureId))
                    return;

                ObjectKey objectKey = structureMap.getKey(structureId);
                // The range is half-open, so a record at exactly to can only go to afterMap.
                if (timestamp >= from && timestamp < to) {
                    // timestamp in range --> add to filePosMap
                    Map<Long,Long> timestampMap = filePosMap.get(objectKey);
                    if (timestampMap == null) {
                        timestampMap = new HashMap<Long,Long>();
                        filePosMap.put(objectKey, timestampMap);
                    }
                    timestampMap.put(timestamp, filePos);
                } else if (beforeMap != null && timestamp<from) {
                    // option INCLUDE_LAST --> to beforeMap
                    TimestampFilePos beforeFilePos = beforeMap.get(objectKey);
                    if (beforeFilePos != null) {
                        // only take this values if timestamp is younger than already stored one
                        if (timestamp >= beforeFilePos.getTimestamp()) {
                            beforeFilePos.update(timestamp, filePos);
                        }
                    } else {
                        // first entry found
                        beforeFilePos = new TimestampFilePos(timestamp, filePos);
                        beforeMap.put(objectKey, beforeFilePos);
                    }
                } else if (afterMap != null && timestamp >= to) {
                    TimestampFilePos afterFilePos = afterMap.get(objectKey);
                    if (afterFilePos != null) {
                        // only take this values if timestamp is older than already stored one
                        if (timestamp <= afterFilePos.getTimestamp()) {
                            afterFilePos.update(timestamp, filePos);
                        }
                    } else {
                        // first entry found
                        afterFilePos = new TimestampFilePos(timestamp, filePos);
                        afterMap.put(objectKey, afterFilePos);
                    }

                }
            }
        });

        // calculate result
        List<Long> result = new ArrayList<Long>();
        // Result order: in-range positions, unordered across keys and within a key, then
        // INCLUDE_LAST, then INCLUDE_FIRST. Nothing is sorted by time.
        for (Map.Entry<ObjectKey,Map<Long,Long> > entry : filePosMap.entrySet()) {
            result.addAll(entry.getValue().values());
        }

        // add INCLUDE_LAST value
        addFilePos(beforeMap, result);

        // add INCLUDE_FIRST value
        addFilePos(afterMap, result);

        // debug output
        if (LOG.isDebugEnabled()) {
            long duration = System.currentTimeMillis() - start;
            LOG.debug("searchAllSingle time=" + new Date(this.timestampBase) + " result=" + result.size() + " duration="+duration+"ms");
        }
        return result;
    }


    /**
     * internal searchAllList
     */
    public List<Long> searchAllList(Set<ObjectKey> objectKeys, StructureMap structureMap, long from, long to, EnumSet<StorageReadIF.Option> options) {
        long start = System.currentTimeMillis();
        final Set<Integer> structureIds = getStructureIds(objectKeys, structureMap);

        // scan timestamps and collect entries for all keys
        final Map<ObjectKey,List<Long> > filePosMap = new HashMap<ObjectKey,List<Long> >();
        final Map<ObjectKey,TimestampFilePos> beforeMap = getFilePosMap(options, StorageReadIF.Option.INCLUDE_LAST);
        final Map<ObjectKey,TimestampFilePos> afterMap = getFilePosMap(options, StorageReadIF.Option.INCLUDE_FIRST);
        scanFile(new ScanIF() {
            @Override
            public void onEntry(long timestamp, int structureId, long filePos) {
                if (!structureIds.contains(structureId))
                    return;

                ObjectKey objectKey = structureMap.getKey(structureId);
                if (timestamp >= from && timestamp < to) {
                    // timestamp in range --> add to filePosMap
                    List<Long> filePosList = filePosMap.get(objectKey);
                    if (filePosList == null) {
                        filePosList = new ArrayList<Long>();
                        filePosMap.put(objectKey, filePosList);
                    }
                    filePosList.add(filePos);
                } else if (beforeMap != null && timestamp<from) {
                    // option INCLUDE_LAST --> to beforeMap
                    TimestampFilePos beforeFilePos = beforeMap.get(objectKey);
                    if (beforeFilePos != null) {
                        // only take this values if timestamp is younger than already stored one
                        if (timestamp >= beforeFilePos.getTimestamp()) {
                            beforeFilePos.update(timestamp, filePos);
                        }
                    } else {
                        // first entry found
                        beforeFilePos = new TimestampFilePos(timestamp, filePos);
                        beforeMap.put(objectKey, beforeFilePos);
                    }
                } else if (afterMap != null && timestamp >= to) {
                    TimestampFilePos afterFilePos = afterMap.get(objectKey);
                    if (afterFilePos != null) {
                        // only take this values if timestamp is older than already stored one
                        if (timestamp <= afterFilePos.getTimestamp()) {
                            afterFilePos.update(timestamp, filePos);
                        }
                    } else {
                        // first entry found
                        afterFilePos = new TimestampFilePos(timestamp, filePos);
                        afterMap.put(objectKey, afterFilePos);
                    }

                }
            }
        });

        // calculate result
        List<Long> result = new ArrayList<Long>();
        for (Map.Entry<ObjectKey,List<Long> > entry : filePosMap.entrySet()) {
            result.addAll(entry.getValue());
        }

        // add INCLUDE_LAST value
        addFilePos(beforeMap, result);

        // add INCLUDE_FIRST value
        addFilePos(afterMap, result);

        // debug output
        if (LOG.isDebugEnabled()) {
            long duration = System.currentTimeMillis() - start;
            LOG.debug("searchAllList time=" + new Date(this.timestampBase) + " result=" + result.size() + " duration="+duration+"ms");
        }
        return result;
    }



    /**
     * internal searchFirstLastValues
     * @param first true--> first values, false-->last values
     */
    public List<Long> searchFirstLastValues(Set<ObjectKey> objectKeys, StructureMap structureMap, boolean first) {
        long start = System.currentTimeMillis();
        final Set<Integer> structureIds = getStructureIds(objectKeys, structureMap);

        // scan timestamps and search first or last for all keys
        final Map<ObjectKey, long[]> filePosMap = new HashMap<ObjectKey, long[]>();
        scanFile(new ScanIF() {
            @Override
            public void onEntry(long timestamp, int structureId, long filePos) {
                if (!structureIds.contains(structureId))
                    return;

                ObjectKey objectKey = structureMap.getKey(structureId);
                long[] entry = filePosMap.get(objectKey);
                if (entry != null) {
                    if (first) {
                        // search first values --> take value with smallest timestamp
                        if (timestamp <= entry[0]) {
                            filePosMap.put(objectKey, new long[]{timestamp, filePos});
                        }
                    } else {
                        // search last values --> take value with greatest timestamp
                        if (timestamp >= entry[0]) {
                            filePosMap.put(objectKey, new long[]{timestamp, filePos});
                        }
                    }
                } else {
                    // no entry in filePosMap yet
                    filePosMap.put(objectKey, new long[]{timestamp, filePos});
                }
            }
        });

        // calculate result
        List<Long> result = new ArrayList<Long>();
        for (Map.Entry<ObjectKey, long[]> entry : filePosMap.entrySet()) {
            result.add(entry.getValue()[1]);
        }

        // debug output
        if (LOG.isDebugEnabled()) {
            long duration = System.currentTimeMillis() - start;
            LOG.debug("searchLastValues time=" + new Date(this.timestampBase) + " result=" + result.size() + " duration="+duration+"ms");
        }
        return result;
    }




    /**
     * Nothing to release: scanFile opens and closes its own channel on each call.
     */
    public void close() {}


    /**
     * Shows fileInfo, not the timestamps file itself.
     */
    public String toString() {
        return String.valueOf(this.fileInfo);
    }
}

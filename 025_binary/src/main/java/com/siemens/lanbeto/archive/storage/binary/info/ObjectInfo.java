/*
 * Tracks, for one object key, the partition that holds it and the earliest and latest value
 * timestamps with their file positions. Long.MIN_VALUE marks a value not known yet. update widens
 * the first and last bounds as values are written. The setters and the relative getters convert
 * between absolute timestamps and int offsets from the day's start, using Integer.MIN_VALUE as the
 * stored marker for an unset value.
 */
package com.siemens.lanbeto.archive.storage.binary.info;

import com.siemens.lanbeto.archive.storage.binary.util.DateUtil;

import java.util.Date;

import javax.annotation.concurrent.NotThreadSafe;

@NotThreadSafe
public class ObjectInfo {

    private final PartitionInfo partitionInfo;
    private long firstValueTimestamp = Long.MIN_VALUE;
    private long firstValueFilepos = Long.MIN_VALUE;
    private long lastValueTimestamp = Long.MIN_VALUE;
    private long lastValueFilepos = Long.MIN_VALUE;

    public ObjectInfo(PartitionInfo partitionInfo) {
        this.partitionInfo = partitionInfo;
    }

    public PartitionInfo getPartitionInfo() {
        return partitionInfo;
    }

    /**
     * Example: offset 5000 with startOfDay S gives absolute S+5000; offset Integer.MIN_VALUE
     * resets both timestamp and position to unset.
     */
    public void setFirstValueTimestamp(int firstValueTimestamp, long startOfDay,
        long firstValueFilepos) {
        // set to MIN_VALUE if NA signalled, else resolved to absolute timestamp
        if (firstValueTimestamp == Integer.MIN_VALUE) {
            this.firstValueTimestamp = Long.MIN_VALUE;
            this.firstValueFilepos = Long.MIN_VALUE;
        } else {
            this.firstValueTimestamp = startOfDay + firstValueTimestamp;
            this.firstValueFilepos = firstValueFilepos;
        }
    }

    public long getFirstValueTimestamp() {
        return firstValueTimestamp;
    }

    public long getFirstValueFilepos() {
        return firstValueFilepos;
    }

    public int getFirstTimestamp(long startOfDay) {
        // return Integer.MIN_VALUE if NA signalled, else timestamp relative to startOfDay
        if (this.firstValueTimestamp == Long.MIN_VALUE) {
            return Integer.MIN_VALUE;
        }
        // The difference must fit in an int or the cast wraps. Example: absolute S+5000 with
        // startOfDay S returns 5000.
        return (int) (this.firstValueTimestamp - startOfDay);
    }

    /**
     * The first call sets first and last to the same value. Ties replace the position because of
     * <= and >=. Example: first 100 at position 10, then update(100, 50) moves first to position
     * 50.
     */
    public void update(long timestamp, long filepos) {
        // set first timestamp & pos
        if (firstValueTimestamp == Long.MIN_VALUE) {
            firstValueTimestamp = timestamp;
            firstValueFilepos = filepos;
        } else if (timestamp <= firstValueTimestamp) {
            firstValueTimestamp = timestamp;
            firstValueFilepos = filepos;
        }
        // set last timestamp & pos
        if (lastValueTimestamp == Long.MIN_VALUE) {
            lastValueTimestamp = timestamp;
            lastValueFilepos = filepos;
        } else if (timestamp >= lastValueTimestamp) {
            lastValueTimestamp = timestamp;
            lastValueFilepos = filepos;
        }
    }

    public void setLastValueTimestamp(int lastValueTimestamp, long startOfDay,
        long lastValueFilepos) {
        // set to MIN_VALUE if NA signalled, else resolved to absolute timestamp
        if (lastValueTimestamp == Integer.MIN_VALUE) {
            this.lastValueTimestamp = Long.MIN_VALUE;
            this.lastValueFilepos = Long.MIN_VALUE;
        } else {
            this.lastValueTimestamp = startOfDay + lastValueTimestamp;
            this.lastValueFilepos = lastValueFilepos;
        }
    }

    public long getLastValueTimestamp() {
        return lastValueTimestamp;
    }

    public long getLastValueFilepos() {
        return lastValueFilepos;
    }

    public int getLastTimestamp(long startOfDay) {
        // return Integer.MIN_VALUE if NA signalled, else timestamp relative to startOfDay
        if (this.lastValueTimestamp == Long.MIN_VALUE) {
            return Integer.MIN_VALUE;
        }
        return (int) (this.lastValueTimestamp - startOfDay);
    }

    @Override
    public String toString() {
        // Unset timestamps show as the date for Long.MIN_VALUE.
        return "partition=" + partitionInfo
            + " first=" + DateUtil.toDebugString(new Date(this.firstValueTimestamp))
            + "@" + this.firstValueFilepos
            + " last=" + DateUtil.toDebugString(new Date(this.lastValueTimestamp))
            + "@" + this.lastValueFilepos;
    }
}

/*
 * Pairs an epoch-millisecond timestamp with a file position in one mutable holder; update replaces
 * both at once so they stay matched.
 */
package com.siemens.lanbeto.archive.storage.binary.reader.timestamps;

import com.siemens.lanbeto.archive.storage.binary.util.DateUtil;

import java.util.Date;

public class TimestampFilePos {
    private long timestamp = -1;
    private long filePos = -1;

    public TimestampFilePos(long timestamp, long filePos) {
        this.timestamp = timestamp;
        this.filePos = filePos;
    }

    /**
     * Overwrites this instance in place, so every holder of it sees the new pair.
     */
    public void update(long newTimestamp,long newFilePos) {
        this.timestamp = newTimestamp;
        this.filePos = newFilePos;
    }

    public long getTimestamp() {
        return this.timestamp;
    }

    public long getFilePos() {
        return this.filePos;
    }

    @Override
    public String toString() {
        // Renders as the DateUtil debug form of the time, then "@", then the position.
        return DateUtil.toDebugString(new Date(this.timestamp)) + "@" + filePos;
    }
}

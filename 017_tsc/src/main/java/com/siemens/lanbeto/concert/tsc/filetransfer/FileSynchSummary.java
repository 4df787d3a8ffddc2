/*
 * Holds the statistics of one synchronization run: files checked, files sent, bytes sent, rate and
 * duration. The constructor fixes all the values and no setter exists, so an instance never
 * changes. toString joins them into one line.
 */
package com.siemens.lanbeto.concert.tsc.filetransfer;

/**
 * Summary of a create or update files transaction, including statistical information.
 */
public class FileSynchSummary {
    private int checkedFileCount = 0;
    private int sentFileCount = 0;
    private long sentBytes = 0;
    private int kbps = 0;
    private long durationMs = 0;
    
    public FileSynchSummary(int checkedFileCount, int sentFileCount, long sentBytes, int kbps, long durationMs) {
        super();
        this.checkedFileCount = checkedFileCount;
        this.sentFileCount = sentFileCount;
        this.sentBytes = sentBytes;
        this.kbps = kbps;
        this.durationMs = durationMs;
    }

    public int getCheckedFileCount() {
        return checkedFileCount;
    }

    public int getSentFileCount() {
        return sentFileCount;
    }

    public long getSentBytes() {
        return sentBytes;
    }

    public int getKbps() {
        return kbps;
    }

    public long getDurationMs() {
        return durationMs;
    }
    
    public String toString() {
        // Example: 10, 2, 4096, 64 and 500 give "checked 10 files, sent 2 files, 4096 bytes, 64
        // kbit/s, 500ms".
        return "checked " + checkedFileCount + " files, sent " + sentFileCount + " files, " + sentBytes + " bytes, " + kbps + " kbit/s, " + durationMs + "ms";
    }
}

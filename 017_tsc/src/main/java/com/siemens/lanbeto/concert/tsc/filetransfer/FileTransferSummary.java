/*
 * Holds the statistics of one put or get run: files sent, bytes sent, rate and duration. The
 * constructor fixes all the values and no setter exists. toString formats them into one line.
 */
package com.siemens.lanbeto.concert.tsc.filetransfer;

/**
 * Summary of a put or get transaction, including statistical information.
 */
public class FileTransferSummary {
    private int sentFileCount = 0;
    private long sentBytes = 0;
    private int kbps = 0;
    private long durationMs = 0;
    
    public FileTransferSummary(int sentFileCount, long sentBytes, int kbps, long durationMs) {
        super();
        this.sentFileCount = sentFileCount;
        this.sentBytes = sentBytes;
        this.kbps = kbps;
        this.durationMs = durationMs;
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
        // Example: 3, 1024, 8 and 250 give "sent 3 files, 1024 bytes, 8 kbit/s, 250ms".
        return "sent " + sentFileCount + " files, " + sentBytes + " bytes, " + kbps + " kbit/s, " + durationMs + "ms";
    }
}

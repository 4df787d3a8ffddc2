package com.siemens.lanbeto.concert.tsc.filetransfer;

/**
 * Progress interface
 */
public interface ProgressIF {
    /**
     * Progress information
     *
     * @param currentFilename the name of the current file
     * @param sentFileCount number of sent (put/get) files
     * @param summaryFileCount number of all files to be sent
     * @param sentBytes sent bytes
     * @param summaryBytes all bytes to be sent
     * @param summaryKbps transfer rate in kbit/s
     * @param durationMs duration of transfer in milliseconds
     * @param sentFileCountChanged true currentFilename changed since last call of this method, sentFileCount incremented
     */
    public void update(String currentFilename, int sentFileCount, int summaryFileCount, long sentBytes, long summaryBytes, int summaryKbps, long durationMs, boolean sentFileCountChanged);
}

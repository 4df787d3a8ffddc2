package com.siemens.lanbeto.archive.storage.binary.contract;

import java.util.Date;

/**
 * Administration of the last values background task.
 *
 */
public interface LastValuesControlIF {

    /**
     * Enable or disable background creation of last value timestamps.
     *
     * @param enabled whether background creation is enabled
     */
    void setBackgroundCreationEnabled(boolean enabled);

    /**
     * Query whether background creation of last value timestamps is enabled.
     *
     * @return whether background creation is enabled
     */
    boolean isBackgroundCreationEnabled();

    /**
     * Query the schedule for the next run of the background task for creating
     * last value timestamps.
     *
     * @return date of the next run
     */
    Date getNextRuntime();

    /**
     * Query the date of the last run of the background task for creating last
     * value timestamps.
     *
     * @return date of the last run
     */
    Date getLastRuntime();

    /**
     * Query the status of the background task for creating last value
     * timestamps.
     *
     * @return status of the background task
     */
    String getStatus();

    /**
     * Start the background task for creating last value timestamps.
     */
    void startNow();

    /**
     * Stop the background task for creating last value timestamps.
     *
     */
    void stop();

    /**
     * Trigger the creation of the last value timestamp of all partitions of all
     * stored day archives.
     *
     * @param force whether last values of closed archives should be recreated
     */
    void createLastValues(boolean force);

    /**
     * Trigger creation of the last value timestamp of a range of stored day
     * archives, optionally only for a specific partition type.
     *
     * @param endDayBegin the end of the range of monthly archives of day begin
     * timestamp (e.g. the date of the archive changed event)
     * @param partitionType the partition type of the monthly archive or null
     */
    void createLastValues(long endDayBegin, String partitionType);

}

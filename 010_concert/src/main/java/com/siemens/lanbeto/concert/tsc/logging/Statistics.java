/*
 * Aggregates call durations per subsystem, operation, sequence and action into StatisticsEntry
 * objects kept in a map. Every read and write of the map is synchronized on the map itself, so
 * updates, snapshots and resets from different threads run one at a time. Readers get cloned
 * entries rather than the live ones.
 */
package com.siemens.lanbeto.concert.tsc.logging;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Statistics {

    private static final Logger LOG = LoggerFactory.getLogger(Statistics.class
            .getName());

    /**
     * Keyed by the joined four-part id built in updateStatistics, and used as the lock for all
     * access to the map.
     */
    private Map<String, StatisticsEntry> statisticsEntries = new HashMap<String, StatisticsEntry>();

    /**
     * The method updateStatistics is called to update statistics
     * 
     * @param subsystemId
     * @param operationId
     * @param sequenceId
     * @param actionId
     * @param duration
     */
    public void updateStatistics(String subsystemId, String operationId,
            String sequenceId, String actionId, long duration) {
        try {
            // The key joins the four ids with '-', e.g. "s1", "op", "seq", "act" give
            // "s1-op-seq-act"; a null id is appended as "null".
            StringBuilder keyBuffer = new StringBuilder();
            keyBuffer.append(subsystemId);
            keyBuffer.append('-');
            keyBuffer.append(operationId);
            keyBuffer.append('-');
            keyBuffer.append(sequenceId);
            keyBuffer.append('-');
            keyBuffer.append(actionId);
            String key = keyBuffer.toString();

            synchronized (statisticsEntries) {
                StatisticsEntry entry = statisticsEntries.get(key);
                // The first duration seen for a key creates its entry, so entries exist only for
                // keys that have been updated.
                if (entry == null) {
                    entry = new StatisticsEntry(key);
                    statisticsEntries.put(key, entry);
                }
                entry.update(duration);
            }
        } catch (Exception ex) {
            // Any failure is logged and swallowed, so the caller being timed is never disturbed by
            // the statistics.
            LOG.error("updateStatistics exception", ex);
        }
    }

    /**
     * The method getStatisticsEntries returns the complete statistical data as
     * clone
     * 
     * @return cloned data
     */
    public ArrayList<StatisticsEntry> getStatisticsEntries() {
        ArrayList<StatisticsEntry> result = new ArrayList<StatisticsEntry>();
        synchronized (statisticsEntries) {
            for (StatisticsEntry statisticsEntry : statisticsEntries.values()) {
                // clone needs to be created synchronized
                result.add((StatisticsEntry) statisticsEntry.clone());
            }
        }
        return result;
    }

    /**
     * The method resetStatisticsEntries resets all statistical data
     */
    public void resetStatisticsEntries() {
        synchronized (statisticsEntries) {
            // Entries are reset in place, not removed, so every key stays listed afterwards with a
            // count of 0.
            for (StatisticsEntry statisticsEntry : statisticsEntries.values()) {
                statisticsEntry.reset();
            }
        }
    }
}

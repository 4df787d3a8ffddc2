/*
 * Keeps running figures for one key: the call count, the minimum, maximum and sum of durations,
 * the time counting started, and the last ten update times, newest first. Every method that reads
 * or changes these fields is synchronized on the instance, so one entry can be updated and cloned
 * from different threads.
 */
package com.siemens.lanbeto.concert.tsc.logging;

import java.io.Serializable;
import java.util.ArrayList;

public class StatisticsEntry implements Serializable, Cloneable {

    private static final long serialVersionUID = 1L;

    private String key = null;

    private int             count           = 0;

    /**
     * MAX_VALUE and MIN_VALUE act as sentinels so the first update sets both bounds; until then
     * the getters return these sentinels.
     */
    private long            minDuration     = Long.MAX_VALUE;

    private long            maxDuration     = Long.MIN_VALUE;

    private long            sumDuration     = 0;

    /**
     * Set at construction and at each reset; getInterval measures elapsed time from here.
     */
    private long            start           = 0;
    
    private ArrayList<Long> timestamps = new ArrayList<Long>();

    public StatisticsEntry(String key) {
        this.key = key;
        this.start = System.currentTimeMillis();
    }

    /**
     * The method reset resets all statistical data
     */
    public synchronized void reset() {
        count = 0;
        minDuration = Long.MAX_VALUE;
        maxDuration = Long.MIN_VALUE;
        sumDuration = 0;
        start = System.currentTimeMillis();
        timestamps.clear();
    }

    /**
     * The method update collect statistical data
     * @param duration
     */
    public synchronized void update(long duration) {
        count++;
        minDuration = Math.min(duration, minDuration);
        maxDuration = Math.max(duration, maxDuration);
        sumDuration += duration;
        
        // Caps the history at ten entries: when it is full, the oldest entry at index 9 is dropped
        // before the new time goes in at index 0.
        if (timestamps.size() >= 10) {
            timestamps.remove(9);
        }
        timestamps.add(0, System.currentTimeMillis());
    }

    public synchronized String getKey() {
        return key;
    }

    public synchronized int getCount() {
        return count;
    }

    public synchronized long getMinDuration() {
        return minDuration;
    }

    public synchronized long getMaxDuration() {
        return maxDuration;
    }

    /**
     * Truncates toward zero, e.g. a sum of 25 ms over 2 calls gives 12; with no calls it returns
     * 0.
     */
    public synchronized long getAvgDuration() {
        if (count > 0) {
            return (long) (((double) sumDuration) / ((double) count));
        } else {
            return 0;
        }
    }
    
    /**
     * Average seconds between updates since start, using integer division, e.g. 60000 ms elapsed
     * with 4 updates gives 60000/4/1000 = 15; 0 when there are no updates.
     */
    public synchronized int getInterval() {
        long durationMs = System.currentTimeMillis() - this.start;
        if (count > 0) {
            long averageDurationSec = durationMs / (long)count / 1000L;
            return (int)averageDurationSec;
        } else {
            return 0;
        }
    }

    public synchronized ArrayList<Long> getTimestamps() {
        return new ArrayList<Long>(timestamps);
    }

    /**
     * super.clone copies the numbers and the key, and timestamps is replaced by a copy, so the
     * snapshot does not share the list that later updates change. The class implements Cloneable,
     * which makes the catch branch unreachable in practice.
     */
    protected synchronized Object clone() {
        try {
            StatisticsEntry copy = (StatisticsEntry) super.clone();
            copy.timestamps = new ArrayList<Long>(timestamps);
            return copy;
        } catch (CloneNotSupportedException ex) {
            return null;
        }
    }

    public String toString() {
        return key +": " + String.valueOf(count); 
    }
}

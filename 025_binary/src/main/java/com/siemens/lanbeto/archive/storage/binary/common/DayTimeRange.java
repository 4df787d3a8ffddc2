/*
 * Represents one calendar day as the half-open millisecond range from startOfDay to endOfDay and
 * keeps a static, start-sorted list so repeated lookups reuse instances. getInstance answers from
 * that list by binary search and otherwise computes the day through DateUtil. Ordering, equality
 * and hashing look only at startOfDay.
 */
package com.siemens.lanbeto.archive.storage.binary.common;

import com.siemens.lanbeto.archive.storage.binary.util.DateUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;

import javax.annotation.concurrent.GuardedBy;
import javax.annotation.concurrent.Immutable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Immutable
final public class DayTimeRange implements Comparable<DayTimeRange>, Serializable
{
    private static final long serialVersionUID = 1L;
    
    private final static Logger LOG = LoggerFactory.getLogger(DayTimeRange.class.getName());

    // time in MILLISECONDS since January 1, 1970, 00:00:00 UTC.
    private final long startOfDay;
    
    private final long endOfDay;
    
    /**
     * Sorted ascending by startOfDay; it is only read or changed inside the static synchronized
     * methods, which lock on the class.
     */
    @GuardedBy("DayTimeRange.class")
    private static ArrayList<DayTimeRange> dayTimeRanges = new ArrayList<DayTimeRange>();

    private DayTimeRange(final long startOfDay, final long endOfDay)
    {
        this.startOfDay = startOfDay;
        this.endOfDay = endOfDay;
    }
    
    public long getStartOfDay()
    {
        return startOfDay;
    }

    public long getEndOfDay()
    {
        return endOfDay;
    }

    public static synchronized DayTimeRange getInstance(final long timestamp, final boolean addToCache)
    {
        // Check exact match
        int pos = Collections.binarySearch(dayTimeRanges, new DayTimeRange(timestamp, 0));
        // The probe is compared by start only, so this hits exactly when the timestamp equals a
        // cached day start.
        if (pos >= 0)
            return dayTimeRanges.get(pos);
        
        // The range just before the insertion point has the largest start below the timestamp. It
        // is reused if the timestamp falls before its end, for example noon of a cached day.
        final int insertionPoint = -pos - 1;
        if (insertionPoint > 0 && insertionPoint <= dayTimeRanges.size())
        {
            final DayTimeRange timeRange = dayTimeRanges.get(insertionPoint - 1);
            if (timestamp >= timeRange.getStartOfDay() && timestamp < timeRange.getEndOfDay())
                return timeRange;
        }
        
        // Compute day
        final Calendar dateTime = DateUtil.getCalendarFromMs(timestamp);
        
        final Calendar day = DateUtil.getDateOnly(dateTime);
        
        // Adding one calendar day instead of 24 hours puts the end at the next day's start even on
        // days the calendar makes shorter or longer.
        final Calendar nextDay = (Calendar) day.clone();
        nextDay.add(Calendar.DAY_OF_MONTH, 1); 
        final DayTimeRange timeRange = new DayTimeRange(day.getTimeInMillis(), nextDay.getTimeInMillis());
        // Inserting at the insertion point keeps the list sorted; with addToCache false the range
        // is returned but not stored.
        if (addToCache)
            dayTimeRanges.add(insertionPoint, timeRange);
        
        if (LOG.isDebugEnabled())
            LOG.debug("create inserted "+timeRange+" at "+insertionPoint);

        return timeRange;
    }

    /**
     * Get next day-time-range.
     * @return Next day-time-range.
     */
    public DayTimeRange getNext()
    {
        // Stepping 12 hours past the end lands mid-day in the next day, so days of 23 or 25 hours
        // still resolve correctly. getPrevious steps back the same way, and neither adds new
        // ranges to the cache.
        return getInstance(endOfDay + (12L * 60 * 60 * 1000), false);
    }
    
    /**
     * Get previous day-time-range, one day before current day.
     * @return Previous day-time-range.
     */
    public DayTimeRange getPrevious()
    {
        return getInstance(startOfDay - (12L * 60 * 60 * 1000), false);
    }
    
    /**
     * Ranges handed out earlier stay usable and still equal new ones for the same day, because
     * equality compares only startOfDay.
     */
    public static synchronized void clear()
    {
        dayTimeRanges.clear();
    }
    
    @Override
    public int compareTo(final DayTimeRange other)
    {
        if (startOfDay < other.getStartOfDay())
            return -1;
        if (startOfDay == other.getStartOfDay())
            return 0;
        else
            return 1;
    }
    
    @Override
    public boolean equals(final Object other)
    {
        if (this == other)
        {
           return true;
        }
        if (other instanceof DayTimeRange)
        {
           return ((DayTimeRange) other).startOfDay == startOfDay;
        }
        return false;
    }
    
    @Override
    public int hashCode()
    {
        return Long.valueOf(startOfDay).hashCode();
    }

    @Override
    public String toString()
    {
        return DateUtil.toDebugString(new Date(startOfDay)) + "-" +
                DateUtil.toDebugString(new Date(endOfDay));
    }
}

package com.siemens.lanbeto.concert.tscutilities.common;

/**
 * Common class to suppress log text
 * where repeated warnings are reduced to a single warn
 */
public class LogRepeatedFilter
{
    /**
     * Integer.MAX_VALUE keeps this marker apart from 0, -1 and the small suppressed counts that
     * suppress returns.
     */
    static final int START_SUPPRESS = Integer.MAX_VALUE;  //marker for StartSuppressing
    static final int DEFAULT_DURATION = 60000;     // Count repeated warnings only inside timespan
    static final int DEFAULT_NOT_SUPPRESSED = 10;  // Suppress after max 10 similar warns

    /**
     * Internal states:<br>
     * count is : >=10 suppress<br>
     * =10 last warning<br>
     * <10 not suppress
     */
    private int count = 0;
    private long lastOutTimestamp;
    private int notSuppressed;
    private int duration;

    /**
     * Constructor: Setup suppress duration
     */
    public LogRepeatedFilter()
    {
        this( DEFAULT_DURATION, DEFAULT_NOT_SUPPRESSED );
    }

    /**
     * Constructor to allow for different relevant settings for duration and count
     */
    public LogRepeatedFilter( int dur, int notSupp )
    {
        duration = dur;
        notSuppressed = notSupp;
    }

    /**
     * Suppresses further similar warnings<br>
     * Special return mark Suppressing:<br>
     * '0' or count of previous warnings
     */
    public final int suppress( final long currentTimeStamp )
    {
        // Counting happens before the checks, so with the defaults calls 1 to 9 return 0 and call
        // 10 returns START_SUPPRESS.
        count++;

        if ( count < notSuppressed ) // less than 10 not suppressed
        {
            lastOutTimestamp = currentTimeStamp;  // remember
            return 0;
        }
        if ( count == notSuppressed )
        {
            lastOutTimestamp = currentTimeStamp;  // remember
            return START_SUPPRESS;
        }
        else
        {
            // suppressed
            int prevSuppressed = count - notSuppressed; // get preceding errors - startsuppressing error also

            // The timestamp is not renewed while suppressed, so the span runs from the last call
            // let through. With 10 allowed and count 15, this returns 5 and restarts counting from
            // zero.
            if ( currentTimeStamp - lastOutTimestamp > duration )
            {
                // renew
                count = 0;
                lastOutTimestamp = currentTimeStamp;

                // now return suppressed
                return prevSuppressed;
            }

            // -1 tells the caller to drop this warning.
            return -1; // stay suppressing
        }
    }

    /**
     * Examine check result
     */
    public static String getHint( final int suppressed )
    {
        if ( suppressed == 0 )
        {
            return "";
        }

        if ( suppressed == START_SUPPRESS )
        {
            return " (start suppressing this kind of warning) ... ";
        }

        return " ... ( suppressed " + suppressed + " previous similar warns)";
    }
}

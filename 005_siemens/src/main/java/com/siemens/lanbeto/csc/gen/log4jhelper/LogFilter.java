package com.siemens.lanbeto.csc.gen.log4jhelper;

/**
 * Class to suppress logging messages within a defined time interval and suppress
 * more than one message.
 * Simple use case:
 * In a method write messages to log. In case of MANY/LOTS of messages the first (notSuppressed) messages
 * are written; further messages are suppressed until the interval (duration) since the last written
 * message has passed.
 *
 *  Make sure that there is only ONE instance per logging origin (e.g. for each
 *  method or class), otherwise Logging will be messed up.
 *	Intended to be used static (class variable) for one (or more) distinct logging method(s)
 *	so it must be thread save (no concurrent use). No synchronization !!!
 *
 *  If it is used in methods and each call of the method uses the individual next LogFilter instance,
 *  then extenstion using concurrent maps and keys might be necessary
 */
public class LogFilter {

    static final int DEFAULT_DURATION = 60000;
    static final int DEFAULT_NOT_SUPPRESSED = 10;
    static final int START_SUPPRESS = Integer.MAX_VALUE;


    /**
     * Nothing is synchronized, so one instance must not be used by two threads at once.
     */
    private int count = 0;
    private int duration;
    private int notSuppressed;
    private long lastOutTimestamp;

    public LogFilter() {
        this(DEFAULT_DURATION, DEFAULT_NOT_SUPPRESSED);
    }

    /**
     * constructor to create a logFilter for a certain time (duration) with a call related individual counter for logging
     *
     * @param duration {milli sec} = minimum pause between two relevant messages or bursts of relevant messages
     * @param notSuppressed  messages to create the burst
     */
    public LogFilter(final int duration, final int notSuppressed) {
        this.duration = duration;
        this.notSuppressed = notSuppressed;
    }

    /**
     * @param duration {milli sec} = minimum pause between two relevant messages or bursts of relevant messages
     * @param notSuppressed  messages to create the burst
     * @param suppressMax not used
     */
    @Deprecated
    public LogFilter(final int duration, final int notSuppressed, final int suppressMax) {
        this.duration = duration;
        this.notSuppressed = notSuppressed;
    }


    /**
     * @param now timestamp of the message {milli sec}
     * @return -1 don't log at all - or value of previosly suppressed counts (>=0),
     *         START_SUPPRESS when suppressing starts
     */
    public final int suppress(final long now) {
        count++;
        // Example with notSuppressed = 10: calls 1 to 9 return 0, call 10 returns START_SUPPRESS,
        // and later calls return -1 until the interval has passed. If the interval passes at count
        // 15, that call returns 15 - 10 = 5. Values of notSuppressed below 1 skip the first two
        // branches.
        if (count < notSuppressed) {
            // lastOutTimestamp moves only when a message is let through, so the interval is
            // measured from the last output. The interval must be strictly exceeded.
            lastOutTimestamp = now;
            return 0;
        } else if (count == notSuppressed) {
            lastOutTimestamp = now;
            return START_SUPPRESS; // indicate that suppressing starts
        } else {
            // this value is >= 1
            int prevSuppressed = count - notSuppressed;

            // must be located after previous if's
            if (((now - lastOutTimestamp) > duration)) {
                // The reset starts a new burst, and the next call counts as 1 again.
                count = 0;
                lastOutTimestamp = now;
                return prevSuppressed; // count of previously suppressed messages
            }
            // suppress until the interval has passed
            return -1;
        }

    }

    /**
     * Meant for non-negative results of suppress(). A result of 0 yields "", so callers can append
     * the hint unconditionally.
     */
    public static String getHint(final int prevSuppressed) {

        if(prevSuppressed == 0) {
            return "";
        }
        if(prevSuppressed == START_SUPPRESS) {
            return " (start suppressing this kind of warning) ... ";
        }
        return " ... ( suppressed "+ prevSuppressed + " previous similar warns)";
    }


}

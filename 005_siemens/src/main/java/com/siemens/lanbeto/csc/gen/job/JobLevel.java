/*
 * Defines nine extra log4j levels whose int values sit just below FATAL's, and maps standard and
 * ExtLevel levels onto them. With FATAL at 100, the values run from 49 (JOB_ALWAYS) to 95
 * (JOB_TRACE). All of them lie between OFF at 0 and FATAL, so any logger enabled for FATAL or
 * finer lets every job level through. JobImpl logs with the mapped level when a message is at
 * least as severe as the job's own level.
 */
package com.siemens.lanbeto.csc.gen.job;

import com.siemens.lanbeto.csc.gen.log4jhelper.ExtLevel;

import org.apache.logging.log4j.Level;

public class JobLevel
{
    private static final long serialVersionUID = 1L;

    /**
     * The spacing keeps the standard order: ERROR maps to 60 and WARN to 70, so a smaller value
     * stays more severe, and each extra level sits one below a neighbour (STATE 59 beside ERROR
     * 60, EVENT 69 beside WARN 70).
     */
    private static final int JOB_ALWAYS_INT = Level.FATAL.intLevel() - 51;
    private static final int JOB_FATAL_INT  = Level.FATAL.intLevel() - 50;
    private static final int JOB_STATE_INT  = Level.FATAL.intLevel() - 41;
    private static final int JOB_ERROR_INT  = Level.FATAL.intLevel() - 40;
    private static final int JOB_EVENT_INT  = Level.FATAL.intLevel() - 31;
    private static final int JOB_WARN_INT   = Level.FATAL.intLevel() - 30;
    private static final int JOB_INFO_INT   = Level.FATAL.intLevel() - 20;
    private static final int JOB_DEBUG_INT  = Level.FATAL.intLevel() - 10;
    private static final int JOB_TRACE_INT  = Level.FATAL.intLevel() - 5;

    
    private static String JOB_ALWAYS_STR = "JOB_ALWAYS";
    private static String JOB_FATAL_STR = "JOB_FATAL";
    private static String JOB_STATE_STR = "JOB_STATE";
    private static String JOB_ERROR_STR = "JOB_ERROR";
    private static String JOB_EVENT_STR = "JOB_EVENT";
    private static String JOB_WARN_STR  = "JOB_WARN";
    private static String JOB_INFO_STR  = "JOB_INFO";
    private static String JOB_DEBUG_STR = "JOB_DEBUG";
    private static String JOB_TRACE_STR = "JOB_TRACE";
   
    /**
     * Level.forName registers each name with its value when the class is initialized, and these
     * instances are what fromLevel returns.
     */
    public static final Level JOB_ALWAYS = Level.forName(JOB_ALWAYS_STR, JOB_ALWAYS_INT);  //always log
    public static final Level JOB_FATAL  = Level.forName(JOB_FATAL_STR,  JOB_FATAL_INT);  //fatal conditions
    public static final Level JOB_STATE  = Level.forName(JOB_STATE_STR,  JOB_STATE_INT); //state changes
    public static final Level JOB_ERROR  = Level.forName(JOB_ERROR_STR,  JOB_ERROR_INT);  //error conditions
    public static final Level JOB_EVENT  = Level.forName(JOB_EVENT_STR,  JOB_EVENT_INT);  //occurences of assorted incidents
    public static final Level JOB_WARN   = Level.forName(JOB_WARN_STR,   JOB_WARN_INT);  //"close calls"
    public static final Level JOB_INFO   = Level.forName(JOB_INFO_STR,   JOB_INFO_INT);  //general info
    public static final Level JOB_DEBUG  = Level.forName(JOB_DEBUG_STR,  JOB_DEBUG_INT);  //debug info
    public static final Level JOB_TRACE  = Level.forName(JOB_TRACE_STR,  JOB_TRACE_INT);  //detailed trace info
    
    /**
     * Maps a standard level to the corresponding job level.
     * @param levelToBeCast level to map
     * @return job level, or the given level if there is no corresponding job level
     */
    static public Level fromLevel(Level levelToBeCast)
    {
    	// Each branch compares one source level by equals, so the order of the branches does not
    	// change the result. A level that matches none of them, such as OFF, ALL or null, is
    	// returned unchanged by the final branch.
    	if(ExtLevel.ALWAYS.equals(levelToBeCast))
    	{
    		return JobLevel.JOB_ALWAYS;
    	}
    	else if (Level.FATAL.equals(levelToBeCast))
    	{
    	    return JobLevel.JOB_FATAL;
    	}
    	else if (ExtLevel.STATE.equals(levelToBeCast)) {
    	    return JobLevel.JOB_STATE;
    	}
    	else if (Level.ERROR.equals(levelToBeCast))
    	{
    		return JobLevel.JOB_ERROR;
    	}
        else if (ExtLevel.EVENT.equals(levelToBeCast))
        {
            return JobLevel.JOB_EVENT;
        }
    	else if (Level.WARN.equals(levelToBeCast))
    	{
    		return JobLevel.JOB_WARN;
    	}
        else if (Level.INFO.equals(levelToBeCast) )
        {
            return JobLevel.JOB_INFO;
        }
    	else if (Level.DEBUG.equals(levelToBeCast))
    	{
    		return JobLevel.JOB_DEBUG;
    	}
    	else if (Level.TRACE.equals(levelToBeCast))
    	{
    		return JobLevel.JOB_TRACE;
    	}
    	else
    	{
    		return levelToBeCast;
    	}		
    }
    
}

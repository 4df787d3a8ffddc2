package com.siemens.lanbeto.csc.gen.job;

import org.apache.logging.log4j.Level;

/**
 * Multiple callback job.
 * Callback will not set the state to ST_FINISHED.
 * The timeout will be never interpreted.
 *
 */
public abstract class MultipleCallbackJob extends JobAsyncImpl
{
	/**
     * Creates new Job
     * Callback will not set the state to ST_FINISHED.
     * The timeout will be never interpreted.
	 * @param why parent job
	 */
	public MultipleCallbackJob( Job why)
	{
		// A timeout of Long.MAX_VALUE means it never expires.
		super (why, Long.MAX_VALUE);
		// Set in the constructor, before any callback. Since flags cannot be cleared, callback
		// never marks this job finished.
		setState (ST_MULTIPLE_CALLBACK);
	}

	/**
	 * @param why parent job
	 * @param level level to log this job
	 */
	public MultipleCallbackJob( Job why, Level level)
	{
		super (why, Long.MAX_VALUE, level );
		setState (ST_MULTIPLE_CALLBACK);
	}

}

package com.siemens.lanbeto.csc.gen.job;

/**
 * JobPolling represents an asynchronous Job whose result is polled.
 * 
 *
 */
public interface JobPolling extends JobAsync
{
	/**
	 * Returns the result of this job.
	 * @return result object, null if result is null.
	 * @throws IllegalStateException if there is no result, for example if an exception occured.
	 */
	public Object getResult () throws IllegalStateException;
	
	/**
	 * Returns an exception occured.
	 * @return exception if an exception occured, otherwise null.
	 */
	public Exception getException ();
	
}

package com.siemens.lanbeto.csc.gen.job;

/**
 * JobAsync represents an asynchronous Job.
 * 
 */
public interface JobAsync extends Job
{
	/**
	 * Returns current state of this job.
	 * @return current state of this job.
	 */
	public int getState ();

	/**
	 * Determines if this job is finished.
	 * @return true if this job is finished, otherwise false;
	 */
	public boolean isFinished ();
	
	/**
	 * Sets new state.
	 * The current state of this job is kept, only the parameter state flags are set added to the new state.
	 * E.g., assume ST_REQUEST_SENT was set before, the call setState (ST_REPLY_RECEIVED) is remembered additonially.
	 * @param state new state.
	 */
	public void setState (int state);
	
	/**
	 * Callback.
	 * @param resultOrException result object or exception if the jobs is finished.
	 */
	public void callback (Object resultOrException);	
	
	/**
	 * Initial state.
	 */
	public static final int ST_INITIAL = 0;
	
	/**
	 * Job has been initiated, and request has been sent.
	 */
	public static final int ST_REQUEST_SENT = 1;
	
	/**
	 * Reply has been received for this job.
	 */
	public static final int ST_REPLY_RECEIVED = 2;

	/**
	 * Job has been finished.
	 */
	public static final int ST_FINISHED = 4;
	
	/**
	 * Warning occured.
	 */
	public static final int ST_WARNING = 8;
	
	/**
	 * Callback may be invoked more than once. 
	 */
	public static final int ST_MULTIPLE_CALLBACK = 16;
}

package com.siemens.lanbeto.csc.gen.job;

/**
 * JobPolling implementation.
 * JobPollingImpl is NOT thread safe.
 * 
 *
 */
public class JobPollingImpl extends JobAsyncImpl implements JobPolling
{
	/**
	 * CTor.
	 * @param why job causing this job.
	 */
	public JobPollingImpl (Job why)
	{
		super (why);
	}

	/**
	 * CTor.
	 * @param why job causing this job.
	 * @param timeout timeout for this job.
	 */
    public JobPollingImpl (Job why, long timeout)
    {
        super (why, timeout);
    }
 
	/* (non-Javadoc)
	 * @see com.siemens.lanbeto.csc.gen.job.JobAsyncImpl#onResult(java.lang.Object)
	 */
	protected void onResult (Object result)
	{
		m_result = result;
		// Only a result sets ST_REPLY_RECEIVED. callback has already set ST_FINISHED, unless the
		// job takes multiple callbacks.
		setState (ST_REPLY_RECEIVED);
	}

	/* (non-Javadoc)
	 * @see com.siemens.lanbeto.csc.gen.job.JobAsyncImpl#onException(java.lang.Exception)
	 */
	protected void onException (Exception ex)
	{
		// An exception does not set ST_REPLY_RECEIVED, so getResult keeps throwing and callers
		// must check getException.
		m_exception = ex;
	}
	/**
	 * @see com.siemens.lanbeto.csc.gen.job.JobPolling#getResult()
	 */
	public Object getResult ()	throws IllegalStateException
	{
		// The state bit tells "no reply yet" apart from a reply whose result is null.
		if ( (getState() & ST_REPLY_RECEIVED) == 0)
		{ // no result received!!!
			throw new IllegalStateException ("no result");
		}
		return m_result;
	}

	/**
     * Gets the result and clears it.
     * @return result object
     */
	public Object getResetResult() {
        Object ret = getResult();
        // ST_REPLY_RECEIVED stays set, so a second call returns null instead of throwing.
        m_result = null;
	    return ret;
	}
	
	/**
	 * @see com.siemens.lanbeto.csc.gen.job.JobPolling#getException()
	 */
	public Exception getException ()
	{
		return m_exception;
	}

	/**
	 * Result object if set.
	 */
	private Object m_result;
	
	/**
	 * Exception if set (occured).
	 */
	private Exception m_exception;

}

package com.siemens.lanbeto.csc.gen.job;

import java.util.Collection;

import org.apache.logging.log4j.Level;

/**
 * JobAsync implementation.
 * JobAsyncImpl is NOT thread safe.
 * 
 *
 */
public abstract class JobAsyncImpl extends JobImpl implements JobAsync
{
	/**
	 * CTor.
	 * @param why job causing this job.
	 */
	public JobAsyncImpl (Job why)
	{
		super (why);
	}

	/**
	 * CTor.
	 * @param why job causing this job.
	 * @param timeout timeout in millisec.
	 */
	public JobAsyncImpl (Job why, long timeout)
	{
		super (why, timeout);
	}

    /**
     * CTor with explicit log level.
     */
    protected JobAsyncImpl (Job why, long timeout, Level level)
    {
        super (why, timeout, level);
    }
    
	/**
	 * Removes this job from the given job table.
	 * @param jt job table.
	 */
	public void removeFromJobTable (Collection jt)
	{
		// Collection.remove uses equals, which compares id strings, so any entry with the same id
		// is removed, not only this instance.
		jt.remove(this);
	}
	
	/* (non-Javadoc)
	 * @see com.siemens.lanbeto.csc.gen.job.JobAsync#callback(java.lang.Object)
	 */
	public void callback (Object resultOrException)
	{
		// Unless ST_MULTIPLE_CALLBACK is set, the first callback marks the job finished. This
		// happens before onResult or onException runs, so the handlers already see isFinished() as
		// true.
		if ( (getState() & ST_MULTIPLE_CALLBACK) == 0)
		{
			setState (ST_FINISHED);
		}
		// Only an Exception goes to onException. Any other object, null or a non-Exception
		// Throwable, is passed to onResult as a result.
		if (resultOrException instanceof Exception)
		{
			onException ((Exception)resultOrException);
		}
		else
		{
			onResult (resultOrException);
		}
	}

	/**
	 * Called to notify about an asynchronous result.
	 * MUST be override by sub classes.
	 * @param result asynchronous result.
	 */
	protected abstract void onResult (Object result);

	/**
	 * Called to notify about an exception resp. an asynchronous error.
	 * MUST be override by sub classes.
	 * @param ex asynchronous exception.
	 */
	protected abstract void onException (Exception ex);
	
	/* (non-Javadoc)
	 * @see com.siemens.lanbeto.csc.gen.job.JobAsync#getState()
	 */
	public int getState ()
	{
		return m_state;
	}
	
	/* (non-Javadoc)
	 * @see com.siemens.lanbeto.csc.gen.job.JobAsync#setState(int)
	 */
	final public void setState (int newstate)
	{
		// Flags are OR-ed and can never be cleared. For example, ST_REQUEST_SENT (1) and then
		// ST_REPLY_RECEIVED (2) give the state 3.
		m_state |= newstate;
	}

	/* (non-Javadoc)
	 * @see com.siemens.lanbeto.csc.gen.job.JobAsync#isFinished()
	 */
	public boolean isFinished ()
	{
		return (getState() & ST_FINISHED) != 0;
	}
	
	/**
	 * Current state.
	 */
	protected int m_state = 0;
    
}

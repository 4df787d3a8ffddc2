package com.siemens.lanbeto.csc.gen.job;

import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.security.auth.Subject;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Job implementation.
 * JobImpl is NOT thread safe.
 * 
 * 
 */
public class JobImpl implements Job
{
    static final String sm_FQCN = Job.class.getName ();

    private static final Logger joblog = LogManager.getLogger(JobImpl.class); 
    /**
     * When this logger is at debug, newSubJobIdString logs a call stack for every sub job id it
     * creates.
     */
    private static final Logger logTrace = LogManager.getLogger("sal_trace");

    public static final long DEFAULT_TIMEOUT = 25000L;

    private static final long serialVersionUID = 2L;
        
	/**
	 * CTor.
	 * @param parent parent job instance causing this job.
	 */
	public JobImpl (Job parent)
	{
	    // A null parent means the root job becomes the parent and the timeout is 25000 ms.
	    // Otherwise the job inherits the parent's timeout.
	    this (parent == null ? RootJob.instance() : parent, 
	           parent == null ? DEFAULT_TIMEOUT: parent.getTimeoutMillis()); 
	}
	
	/**
	 * CTor.
	 * @param parent parent job instance causing this job.
	 * @param to timeout.
	 */
	public JobImpl (Job parent, long to)
	{
		m_parent = parent;
		// Takes a number from the parent's counter, so each construction advances that counter
		// even if the job is then discarded.
		m_idString = parent.newSubJobIdString();
		m_jobLevel = parent.getLevel();
		m_timeout = to;
		m_info = parent.getInfo();
	}

    /**
     * CTor with explicit log level.
     */
    protected JobImpl (Job why, long timeout, Level level)
    {
        // Same as the two-argument constructor, except the log level is given instead of
        // inherited. `why` must not be null.
        m_parent = why;
        m_idString = why.newSubJobIdString ();
        m_jobLevel = level;
        m_timeout = timeout;
        m_info = why.getInfo ();
    }

	/**
	 * CTor for a job without parent.
	 * @param jobId String ID of the job.
	 */
	JobImpl (String jobId, Level level)
	{
	    // Used for jobs without a parent, such as the root job. The timeout stays at
	    // DEFAULT_TIMEOUT and info stays null.
	    m_idString = jobId;
	    m_jobLevel = level;
	    m_parent = null;
	}

	/* (non-Javadoc)
	 * @see com.siemens.lanbeto.csc.gen.job.Job#getJobIdString()
	 */
	public String getJobIdString ()
	{
		return m_idString;
	}

    /* (non-Javadoc)
     * @see com.siemens.lanbeto.csc.gen.job.Job#extractClientVMId()
     */
    public String extractClientVMId (int lastidx) throws ClientVMIdNotFoundException
    {
        return extractClientVMId (lastidx, m_idString);
    }
    
    /**
     * Extracts client vm id from jobIdString.
     * @return client vm id.
     * @throws ClientVMIdNotFoundException jobIdString does not contain a client vm id.
     */
    public static String extractClientVMId (int lastidx, String jobIdString) throws ClientVMIdNotFoundException
    {
        // Matches "vmId:host:digits", where the vm id has no ':' or '.'. For "a:h:3.5.b:k:8.2" the
        // matches are "a:h:3" and then "b:k:8". lastidx 0 returns the last match ("b:k:8"), 1
        // returns the one before it ("a:h:3"). Any other index, or too few matches, throws.
        Pattern p = Pattern.compile("[^:.]+:[^:]+:\\d+");
        Matcher m = p.matcher(jobIdString);
        String g1 = null; 
        String g2 = null;
        while (m.find())
        {
            g2 = g1; 
            g1=m.group();
        }
        if (lastidx == 0 && g1 != null)
        {
            return g1;
        }
        else if (lastidx == 1 && g2 != null)
        {
            return g2;
        }
        joblog.debug( "The jobId ["+jobIdString+"} does not contain a client vm id");
        throw new ClientVMIdNotFoundException( "The jobId ["+jobIdString+"] does not contain a client vm id");
        
    }
    
    /*
     * (non-Javadoc)
     * 
     * @see com.siemens.lanbeto.csc.gen.job.Job#getParent()
     */
    public Job getParent ()
    {
        return m_parent;
    }

    /**
     * After this, sub job ids get the root job id inserted, and getSubject needs a subject of its
     * own.
     */
    protected void invalidate ()
    {
        logDebug (joblog, "invalidated");
        m_parent = null;
    }

    /**
     * Creates id for a sub job.
     * 
     * @return new sub job id with self as parent.
     */
    public String newSubJobIdString ()
    {
        StringBuffer ret = new StringBuffer (m_idString).append ( Job.SUBJOB_SEPARATOR );
        // Parentless jobs (invalidated or read from a stream) insert the root id. For example, id
        // "X" with counter 1 gives "X.<root id>.1". RootJob overrides this method so it does not
        // repeat its own id.
        if (m_parent == null)
        { // job without parent: insert the root job id
            ret.append (RootJob.instance().getJobIdString()).append (Job.SUBJOB_SEPARATOR);
        }
        String newSubJobId = ret.append (newSubJobNr ()).toString();
        // The check means the Throwable used for the call stack is only built when sal_trace debug
        // is on.
        if (logTrace.isDebugEnabled())
        {
            logTrace.debug("newSubJobIdString == "+newSubJobId+" callstack ="+new Throwable());            
        }
        
        return newSubJobId ;
         
        
    }

    /**
     * Returns next sub job number.
     * 
     * @return next sub job number.
     */
    synchronized int newSubJobNr ()
    {
        // Synchronized so concurrent callers get distinct numbers. The first sub job gets 1.
        return ++m_subCnt;
    }

    public Level getLevel ()
    {
    	return m_jobLevel;
    }

    /**
     * Debug is enabled if this job is set to debug or the
     * input logger has debug level enabled.
     * @return true if debug enabled
     */
    public boolean isDebugEnabled(Logger logg)
    {
        // isMoreSpecificThan is true when DEBUG's intLevel (500) is at most the job's. So this
        // holds for a job level of DEBUG or finer, or when the logger itself allows debug.
        return ( Level.DEBUG.isMoreSpecificThan(m_jobLevel) || logg.isDebugEnabled() );
    }

    /**
     * Info is enabled if this job is set to info or the
     * input logger has info level enabled.
     * @return true if info enabled
     */
    public boolean isInfoEnabled(Logger logg)
    {
        // Holds for a job level of INFO (400) or finer, or when the logger allows info.
        return ( Level.INFO.isMoreSpecificThan(m_jobLevel) ||  logg.isInfoEnabled());
    }
    
    /**
     * Logs the message with the job id; if no level is given the job's level is used.
     */
    public void log (Logger logger, Level msglvl, Object message, Throwable t)
    {
        logInternal (logger, msglvl, new JobTrace (m_idString, message), t);
    }

    public void logDebug (Logger logger, Object message)
    {
        logInternal (logger, Level.DEBUG, new JobTrace (m_idString, message), null);
    }

    public void logInfo (Logger logger, Object message)
    {
        logInternal (logger, Level.INFO, new JobTrace (m_idString, message), null);
    }

    public void logWarn (Logger logger, Object message)
    {
        logInternal (logger, Level.WARN, new JobTrace (m_idString, message), null);
    }

    public void logWarn (Logger logger, Object message, Throwable t)
    {
        logInternal (logger, Level.WARN, new JobTrace (m_idString, message), t);
    }    
    
    public void logError (Logger logger, Object message, Throwable t)
    {
        logInternal (logger, Level.ERROR, new JobTrace (m_idString, message), t);
    }

    public void logFatal (Logger logger, Object message, Throwable t)
    {
        logInternal (logger, Level.FATAL, new JobTrace (m_idString, message), t);
    }
    
    
    public void logSend(Logger logg)
    {
    	if (isInfoEnabled (logg))
    	{
    		logInternal (logg, Level.INFO, new JobTraceSend (m_idString), null);
    	}
    }

    public void logReceive(Logger logg, Object answer)
    {
    	if (isInfoEnabled (logg))
    	{
    		logInternal (logg, Level.INFO, new JobTraceReceive (m_idString, answer), null);
    	}
    }
    
    private void logInternal (Logger logger, Level msglvl, JobTrace message, Throwable t)
    {
        if (msglvl == null)
        {
            msglvl = m_jobLevel;
        }
        
        // A message at least as severe as the job level is sent under its JOB_ level, which is
        // more severe than FATAL. Example: job level INFO with a WARN message is logged as
        // JOB_WARN (70). A DEBUG message under the same job uses plain DEBUG, so the logger's own
        // configuration decides.
        if ( msglvl.isMoreSpecificThan(m_jobLevel) )
        {
            logger.log(JobLevel.fromLevel(msglvl), message, t);
        }
        else
        {
            logger.log(msglvl, message, t);
        }
    }

    /**
     * Equality and hash use only the id string, so a job read from a stream equals the job it was
     * written from.
     */
    public boolean equals (Object o)
    {
        if (this == o)
            return true;
        
        if (o instanceof Job)
        {
            return m_idString.equals ( ((Job)o).getJobIdString ());
        }
        return false;
    }
    
    public int hashCode()
    {
        return m_idString.hashCode ();
    }
    
    /**
     * Returns RootJob.
     * @return RootJob.
     */
    public static JobImpl getRootJob()
    {
        return RootJob.instance();
    }

    /**
     * Returns timeout in millisec.
     * @return timeout in millisec.
     */
    public long getTimeoutMillis ()
    {
        return m_timeout;
    }
    
    /**
     * Returns additional info.
     * @return additional info.
     */
    public Object getInfo ()
    {
    	return m_info;
    }

    /**
     * Returns number of sub jobs.
     * @return number of sub jobs.
     */
    public int getSubJobCount ()
    {
    	return m_subCnt;
    }

    public void readExternal(ObjectInput in)
    {
    	try
    	{
	    	// Level.values() includes custom levels already registered, such as the JOB_ levels.
	    	// If no level matches, m_jobLevel keeps its previous value.
	    	int intLevel = in.readInt(); 
	    	for (Level level : Level.values())
	    	{
	    		if (level.intLevel() == intLevel )
	    		{
	    			m_jobLevel = level;
	    			break;
	    		}
	    	}

	    	// Parent and counter are not written, so a job read from a stream is parentless and
	    	// its sub job numbering restarts at 1.
	    	m_parent = null;
	        m_subCnt = 0;            
	    	
	    	m_idString = (String)in.readObject ();
	    	
	    	m_info = in.readObject ();
    	}
    	catch (Exception ex)
    	{
    		// Failures are logged, not rethrown. Fields read before the failure keep their new
    		// values.
    		JobImpl.joblog.fatal ("Failed to read job from stream", ex);
    	}
    } // readExternal
    
    public void writeExternal(ObjectOutput out)
    {
    	try
    	{
	    	// The write order (level intLevel, id, info) must match the read order in
	    	// readExternal.
	    	out.writeInt (getLevel().intLevel());
	    	out.writeObject (m_idString);
	    	out.writeObject (m_info);
    	}
    	catch (Exception ex)
    	{
    		joblog.fatal ("Failed to write job to stream", ex);
    	}
    }


    /**
     * Additional info.
     */
    protected Object m_info = null;
    
	/**
	 * Sub job number counter.
	 */
	transient private int m_subCnt = 0;

	/**
	 * Job causing this job.
	 */
	transient private Job m_parent = null;

	/**
	 * id for this job;
	 */
	private String m_idString;

	/**
	 * Log level of this job.
	 */
	transient private Level m_jobLevel;

    /**
     * Timeout in millisecs.
     */
    protected long m_timeout = DEFAULT_TIMEOUT;

    transient protected Subject m_subject;
    
    
	/**
	 * @see com.siemens.lanbeto.csc.gen.job.Job#getSubject()
	 */
	@Override
	public Subject getSubject()
	{
		// Walks up the parent chain to the first job with a subject. A job without its own subject
		// must have a parent.
		return m_subject==null?m_parent.getSubject():m_subject;    
	}

	
	/**
	 * @see com.siemens.lanbeto.csc.gen.job.Job#setSubject(javax.security.auth.Subject)
	 */
	@Override
	public void setSubject(Subject subject)
    {
		m_subject = subject;
    }


	@Override
	public int getVmCount()
    {
        int c = 0;
        
        for(int i = 0; i < m_idString.length(); i++ )
        {
            if( m_idString.charAt(i) == ':' )
            {
                c++;
            }
        }
        // Each root id adds two colons. "a:h:3.5.b:k:8.2" has 4 colons, so the count is 2.
        return c / 2;
    }


}

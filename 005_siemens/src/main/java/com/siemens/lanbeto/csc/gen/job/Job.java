package com.siemens.lanbeto.csc.gen.job;

import javax.security.auth.Subject;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.Logger;

/**
 * Job represents abstract piece of work.
 * Jobs are structured.
 * 
 * 
 */
public interface Job
{
    /**
     * Sits between a job id and its sub job number. A job with id "vm:host:7" gives sub jobs
     * "vm:host:7.1", "vm:host:7.2" and so on. Colons only come from root job ids, so getVmCount
     * and extractClientVMId work on the colons and never on this separator. A value that matches
     * no line in this interface has to stay in use by the implementations, which build every sub
     * job id from it.
     */
    char SUBJOB_SEPARATOR = '.';
    
    /**
     * Returns String identifier of this job.
     * @return String identifier of this job.
     */
    public String getJobIdString ();
	
    /**
     * Creates id (identifier) for subjob of this job.
     * @return new id for subjob of this job.
     */
    public String newSubJobIdString ();

    /**
     * Extracts client vm id from jobIdString.
     * @return client vm id.
     * @throws ClientVMIdNotFoundException jobIdString does not contain a client vm id.
     */
    String extractClientVMId (int lastidx) throws ClientVMIdNotFoundException;
    
    /**
     * Checks the log level of the input Logger and the log level of this job.
     * @param logg Logger
     * @return true or false
     */
    public boolean isDebugEnabled(Logger logg); 

    /**
     * Checks the log level of the input Logger and the log level of this job.
     * @param logg Logger
     * @return true or false
     */
    public boolean isInfoEnabled(Logger logg);
    
    
    /**
     * Log message.
     * @param logger logger.
     * @param msglvl log level.
     * @param message any object resp. log message.
     * @param t throwable.
     */
    public void log (Logger logger, Level msglvl, Object message, Throwable t);
	
    /**
     * Log debug message.
     * @param logger logger.
     * @param message any object resp. log message.
     */
    public void logDebug (Logger logger, Object message);

    /**
     * Log info message.
     * @param logger logger.
     * @param message any object resp. log message.
     */
    public void logInfo (Logger logger, Object message);

    /**
     * Log warning.
     * @param logger logger.
     * @param message any object resp. log message.
     */
    public void logWarn (Logger logger, Object message);

    /**
     * Log error.
     * @param log logger.
     * @param message any object resp. log message.
     * @param t throwable.
     */
    public void logError (Logger log, Object message, Throwable t);

    /**
     * Log fatal error.
     * @param log logger.
     * @param message any object resp. log message.
     * @param t throwable.
     */
    public void logFatal (Logger log, Object message, Throwable t);

    /**
     * Log sending of request.
     * Log only if level info is enabled for the logger or this job.
     * @param logger logger.
     */
    public void logSend(Logger logger);
    
    /**
     * Log received answer.
     * Log only if level info is enabled for the logger or this job.
     * @param logg Logger.
     * @param answer answer to be logged.
     */
    public void logReceive(Logger logg, Object answer);
    
    /**
     * Returns timeout in millisec.
     * @return timeout in millisec.
     */
    public long getTimeoutMillis();
    
	/**
	 * Returns the parent job of this job.
	 * Top level job (some kind of root job) has no parent (that mean, result is null for that top level job).  
	 * @return parent job. 
	 */
	public Job getParent ();
	
	/**
	 * Returns this job's log level.
     * @return this job's log level.
	 */
	public Level getLevel();

	/**
	 * Returns additional info.
	 * @return additional info.
	 */
	public Object getInfo();
	
	/**
	 * Returns the subject of the job, which is optionally
	 * stored inside each job.
	 * @return the subject of the job
	 */
	public Subject getSubject();
    
    /**
     * Sets a subject in the job, which is optionally
     * stored inside each job.
     * @param subject
     */
    public void setSubject(Subject subject);	
    
    /**
     * Gets the number of vms in the job id (half the number of colons).
     * @return number of vms in job id
     */
    public int getVmCount();
}

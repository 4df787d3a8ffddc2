/*
 * Builds the single parentless job from which other job ids descend; its id is the VM id, real
 * host name and startup count joined by colons. instance() creates it lazily under a class lock.
 * Its sub-job ids are the root id plus a counter, such as "<id>.1" and then "<id>.2". The root
 * holds its own Subject, so getSubject on it never reaches the null parent.
 */
package com.siemens.lanbeto.csc.gen.job;

import com.siemens.lanbeto.csc.gen.appstarter.AppStarter;
import com.siemens.lanbeto.csc.security.login.CACSCredential;
import com.siemens.lanbeto.csc.security.login.CACSPrincipal;

import java.util.HashSet;
import java.util.Set;

import javax.security.auth.Subject;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * root job.
 *
 */
public class RootJob extends JobImpl
{
    private static final Logger log = LogManager.getLogger(RootJob.class);
    public static final char FIELD_SEP = ':';
    
	/**
	 * CTor.
	 * @param idString id of RootJob.
	 */
	private RootJob (String idString, Level lvl)
	{
		super (idString, lvl);
		
        // initialize subject
        Set userNames = new HashSet();
        Set creds = new HashSet();

        userNames.add(new CACSPrincipal("default"));
        creds.add(new CACSCredential("cax"));

        // The Subject is not read-only, and the same credential set serves as both the public and
        // the private credentials.
        m_subject = new Subject(false, userNames, creds, creds);
	}

	/**
	 * Creates id for a sub job.
	 * @return new sub job id with self as parent.
	 */
	public String newSubJobIdString ()
	{
		// Overrides JobImpl's version, which for a job without a parent would insert the root id a
		// second time.
		StringBuffer ret = new StringBuffer (getJobIdString()).append ( Job.SUBJOB_SEPARATOR );
		return ret.append (newSubJobNr ()).toString();
	}

	
	/**
	 * Return instance of RootJob.
	 * @return instance of RootJob.
	 */
	public static RootJob instance()
	{
		if (sm_instance == null)
		{
			synchronized (RootJob.class)
			{
				// The second null test inside the lock stops two threads that both saw null from
				// each building a root.
				if (sm_instance == null)
				{
					AppStarter appStart = AppStarter.getInstance();
                    String id = appStart.getVmID()
                    + ':'
                    + AppStarter.getRealHostname ()
                    + ':' 
                    + appStart.getStartupCount ();

                    // The rootLevel system property picks the level, with ERROR if it is unset;
                    // Level.toLevel gives DEBUG for an unrecognized name.
                    Level rootLevel = Level.toLevel( System.getProperty("rootLevel", "ERROR") );
                    sm_instance = new RootJob (id, rootLevel);
                    log.info("Created root job for "+id+" rootLevel="+rootLevel.toString());
				}
			}
		}
		return sm_instance;
	}

    /**
     * Instance of RootJob.
     */
    private static RootJob sm_instance = null;
}

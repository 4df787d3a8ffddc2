package com.siemens.lanbeto.csc.sal.communication.queue;

import org.apache.log4j.Logger;

/**
 * Singleton für die Jobtable
 */
public class JobTableFactory {
    private static Logger log = Logger.getLogger(JobTableFactory.class);
    private volatile JobTable jobTable = null;
    private static JobTableFactory jobTableFac = null;

    /**
     * 
     * Default Constructor for access protection
     */
     protected JobTableFactory() {
        super();
    }
    
	/**
	 * Method to get the Instance of the Singleton
	 * 
	 * @return the singleton JobTableFactory
	 */
	public static JobTableFactory getInstance() {
		// Lazily creates the single factory. The second null check inside the lock stops two
		// threads from each creating an instance.
		if (jobTableFac == null) {
			synchronized (JobTableFactory.class) {
				if (jobTableFac == null) {
					jobTableFac = new JobTableFactory();
				}
			}
		}
		return jobTableFac;
	}
    
    /**
     * @return joblist for requests
     */
    public JobTable getJobTable() {
        if (jobTable == null) {
			// The table is created at most once per factory, under the lock on the JobTable class.
			synchronized (JobTable.class) {
				if (jobTable == null) {
			        jobTable = new JobTable();    
				}
			}
		}
        return jobTable;
    }
}

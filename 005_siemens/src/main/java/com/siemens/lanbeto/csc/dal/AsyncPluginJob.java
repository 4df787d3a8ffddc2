package com.siemens.lanbeto.csc.dal;

import com.siemens.lanbeto.csc.gen.job.Job;

// ContrStat
public abstract class AsyncPluginJob extends AsyncDaoJob {

    /**
     * Constructor
     * 
     * The timeout is captured from the parent job and decremented by 10%.
     * It is assured that the job times out before the parent job.
     * If the parent job has no timeout, the job is never timing out.
     * 
     * The TrafficRegion is initialized depending on the parent job.
     * If one of the parent jobs is a DaoJob,
     * i.e. the DaoJob which initiated the current job,
     * then the region of this DaoJob is used.
     * Else, the created Dao get a TrafficRegion(*,*).
     * 
     * @param parentJob parent job, may NOT be null.
     * If the parent job is or is derived from a DaoJob,
     * then the region of the parent is applied.
     */
    public AsyncPluginJob(Job parentJob,Object ctx) {
        super(parentJob);
    	// The context goes into the field inherited from AsyncDaoJob and is read back through
    	// getPluginContext.
    	m_pluginContext = ctx;
    }
    
    /**
     * Constructor
     * 
     * The region is initialized depending on the parent job.
     * If one of the parent jobs is a DaoJob,
     * i.e. the DaoJob which initiated the current job,
     * then the region of this DaoJob is used.
     * Else, the created Dao get a TrafficRegion(*,*).
     * 
     * @param parentJob parent job, may NOT be null.
     * If the parent job is or is derived from a DaoJob,
     * then the region of the parent is applied.
     * 
     * @param timeout timeout in milliseconds. If 0 then there is never a timeout
     */
    public AsyncPluginJob(Job parentJob, long timeout, Object ctx) {
        super(parentJob, timeout);
    	m_pluginContext = ctx;
    }

    /**
     * Set in the AsyncGetDaoObjectListPluginJob constructor; for other jobs it stays null unless a
     * subclass sets it.
     */
    void setPlugin(DaoPlugin plugin) {
		m_plugin = plugin;
	}
    DaoPlugin getPlugin() {
		return m_plugin;
	}

    DaoPlugin m_plugin; 	// ein Plugin kann mehrere Daos bedienen ! 
}

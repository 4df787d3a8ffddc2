package com.siemens.lanbeto.csc.dal;

import com.siemens.lanbeto.csc.gen.job.Job;
import com.siemens.lanbeto.csc.gen.xpathparser.CaXPath;

// ContrStat
public abstract class AsyncDeleteDaoObjectPluginJob extends AsyncPluginJob {

    /**
     * @param parentJob
     * @param key the <code>CaXPath</code> key of the <code>DaoObject</code>
     * representing the <code>DaoInstance</code> to be removed 
     */
    public AsyncDeleteDaoObjectPluginJob(Job parentJob, CaXPath key) {
        // No plugin context is passed, so getPluginContext returns null; the instance is
        // identified by m_key alone.
        super(parentJob, null);
        m_key = key;
    }
    
    /**
     * @param parentJob
     * @param timeout timeout in milliseconds, must be >=0 !
     * @param key the <code>CaXPath</code> key of the <code>DaoObject</code>
     * representing the <code>DaoInstance</code> to be removed 
     */
    public AsyncDeleteDaoObjectPluginJob(Job parentJob, long timeout, CaXPath key) {
        super(parentJob, timeout, null);
        m_key = key;
    }
    /**
     * Key of the instance to delete; subclasses read it directly.
     */
    protected CaXPath m_key;
}

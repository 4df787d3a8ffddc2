package com.siemens.lanbeto.csc.dal;

import com.siemens.lanbeto.csc.gen.job.Job;

// ContrStat
public class AsyncGetDaoObjectPluginJob extends AsyncPluginJob {

    /**
     * Constructor
     * 
     * @param parentJob the parent Job for this job
     * 
     * @param dao the Dao to be updated by the job
     * 
     * @param ctx additional write plugin context info
     */
    public AsyncGetDaoObjectPluginJob(Job parentJob, DaoImpl dao, Object ctx) {
        // The Dao is kept for the life of the job and updated in place when the result arrives.
        super(parentJob, ctx);
        m_dao = dao;
    }

    /**
     * 
     * @param parentJob the parent Job for this job
     * 
     * @param dao the Dao to be updated by the job
     * 
     * @param timeout in milliseconds. If set to 0 there is no timeout!
     * 
     * @param ctx additional write plugin context info
     */
    public AsyncGetDaoObjectPluginJob(Job parentJob, DaoImpl dao, long timeout, Object ctx) {
        super(parentJob, timeout, ctx);
        m_dao = dao;
    }

    @Override
    protected void onResult(Object result) {
        // Only a DaoValue replaces the Dao's current value; any other result goes to onException
        // and leaves the Dao as it was.
        if (result instanceof DaoValue) {
            m_dao.setCurrentValue((DaoValue) result);
        } else {
            this.onException(new java.lang.ClassCastException("expected DaoValue, got:" + result.getClass()));
        }
    }

    public DaoImpl getDao() {
        return m_dao;
    }

    private DaoImpl m_dao; 
}

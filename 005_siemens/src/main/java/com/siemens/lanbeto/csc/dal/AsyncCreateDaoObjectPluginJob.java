/*
 * Base for asynchronous plugin jobs that hand their result to a DaoImpl. onResult casts a non-null
 * result to DaoValue and stores it as that Dao's current value. A failed cast, or any other
 * exception while storing, is passed to onException rather than thrown.
 */
package com.siemens.lanbeto.csc.dal;

import com.siemens.lanbeto.csc.gen.job.Job;

public abstract class AsyncCreateDaoObjectPluginJob extends AsyncPluginJob {

    /**
     * Constructor.
     * 
     * @param parentJob
     * @param dao
     * @param ctx plugin context
     */
    public AsyncCreateDaoObjectPluginJob(Job parentJob, DaoImpl dao, Object ctx) {
        super(parentJob, ctx);
        m_dao = dao;
    }

    /**
     * @param parentJob
     * @param dao
     * @param timeout in milliseconds. If set to 0 there is no timeout!
     */
    public AsyncCreateDaoObjectPluginJob(Job parentJob, DaoImpl dao, long timeout, Object ctx) {
        super(parentJob, timeout, ctx);
        m_dao = dao;
    }

    @Override
    protected void onResult(Object result) {
        try {
            // A null result leaves the Dao's current value unchanged and raises no error.
            if (result != null) {
                m_dao.setCurrentValue((DaoValue) result);
            }
        } catch (java.lang.ClassCastException e) {
            // Casting null never fails, so the result is non-null here and its class can go into
            // the message.
            this.onException(new java.lang.ClassCastException("expected DaoValue, got:" + result.getClass()));
        } catch (Exception e) {
            this.onException(new java.lang.ClassCastException("expected DaoValue, got:" + result));
        }
    }

    DaoImpl getDao() {
        return m_dao;
    }

    /**
     * Returns the same DaoImpl as getDao, typed as its DaoListenerMan view.
     */
    public DaoListenerMan getDaoListenerMan() {
        return m_dao;
    }

    private DaoImpl m_dao;
}

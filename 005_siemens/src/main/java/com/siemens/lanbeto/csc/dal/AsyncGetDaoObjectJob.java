package com.siemens.lanbeto.csc.dal;

import com.siemens.lanbeto.csc.gen.jini.TrafficRegion;
import com.siemens.lanbeto.csc.gen.job.Job;

// ContrStat
public abstract class AsyncGetDaoObjectJob extends AsyncDaoJob {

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
    public AsyncGetDaoObjectJob(Job parentJob) {
        // Takes the region of the nearest DaoJob up the parent chain.
        super(parentJob);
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
    public AsyncGetDaoObjectJob(Job parentJob, long timeout) {
        super(parentJob, timeout);
    }

    /**
     * @param parentJob parent job, may NOT be null.
     * 
     * @param timeout timeout in milliseconds. If 0 then there is never a timeout
     * 
     * @param region the region this Job is responsible, may be null (i.e., region= *,*)
     */
    public AsyncGetDaoObjectJob(Job parentJob, long timeout, TrafficRegion region) {
        // The region is given explicitly and not taken from the parent chain; null means (*,*).
        super(parentJob, timeout, region);
    }

    /**
     * Called with the single Dao delivered as the job result; the subclass decides how to pass it
     * on.
     */
    public abstract void onResultDao(Dao dao);

    @Override
    protected void onResult(Object result) {
        // Any other result, including a Dao[] from a list request, goes to onException and
        // onResultDao is not called.
        if (result instanceof Dao) {
            onResultDao((Dao) result);
        } else {
            this.onException(new java.lang.ClassCastException("expected Dao, got:" + result.getClass()));
        }
    }

    // kein Vor-Polling auf dao requests
    public PluginEstimateResult estimateResult() {
        return null;
    }

}

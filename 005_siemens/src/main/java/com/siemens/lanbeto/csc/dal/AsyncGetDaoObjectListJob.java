package com.siemens.lanbeto.csc.dal;

import com.siemens.lanbeto.csc.gen.jini.TrafficRegion;
import com.siemens.lanbeto.csc.gen.job.Job;

/**
 * Single job for the getDaoObjectList API. 
 */
// ContrStat
public abstract class AsyncGetDaoObjectListJob extends AsyncDaoJob {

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
    public AsyncGetDaoObjectListJob(Job parentJob) {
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
    public AsyncGetDaoObjectListJob(Job parentJob, long timeout) {
        super(parentJob, timeout);
    }

    /**
     * @param parentJob parent job, may NOT be null.
     * 
     * @param timeout timeout in milliseconds. If 0 then there is never a timeout
     * 
     * @param region the region this Job is responsible, may be null (i.e., region= *,*)
     */
    public AsyncGetDaoObjectListJob(Job parentJob, long timeout, TrafficRegion region) {
        // The region is given explicitly and not taken from the parent chain; null means (*,*).
        super(parentJob, timeout, region);
    }

    /**
     * Receives the whole array at once; an empty array passes the type check and is delivered as
     * it is.
     */
    public abstract void onResultDaos(Dao[] daos);

    protected void onResult(Object result) {
        // Only an array is accepted, not a java.util.Collection. An array of a Dao subtype also
        // passes, because Java arrays are covariant.
        if (result instanceof Dao[]) {
            onResultDaos((Dao[]) result);
        } else {
            this.onException(new java.lang.ClassCastException("expected Collection of Dao's, got:" + result.getClass()));
        }
    }

    // kein Prio1-Polling (auf Ergebnisse der result calls)
    @Override
    public PluginEstimateResult[] estimateResults() {
        return null;
    }

}

package com.siemens.lanbeto.csc.dal;

import com.siemens.lanbeto.csc.gen.jini.TrafficRegion;
import com.siemens.lanbeto.csc.gen.job.Job;

/**
 * Concrete class, so it can be created directly, unlike most of the other Dao jobs.
 */
public class AsyncSaveDaoObjectJob extends AsyncDaoJob {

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
    public AsyncSaveDaoObjectJob(Job parentJob) {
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
    public AsyncSaveDaoObjectJob(Job parentJob, long timeout) {
        super(parentJob, timeout);
    }

    /**
     * @param parentJob parent job, may NOT be null.
     * 
     * @param timeout timeout in milliseconds. If 0 then there is never a timeout
     * 
     * @param region the region this Job is responsible, may be null (i.e., region= *,*)
     */
    public AsyncSaveDaoObjectJob(Job parentJob, long timeout, TrafficRegion region) {
        // The region is given explicitly and not taken from the parent chain; null means (*,*).
        super(parentJob, timeout, region);
    }

    /**
     * Any result, of any type or null, is ignored; unlike the get jobs nothing is checked or
     * passed to onException.
     */
    protected void onResult(Object result) {
    }
}

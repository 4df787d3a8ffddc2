package com.siemens.lanbeto.csc.dal;

import com.siemens.lanbeto.csc.gen.jini.TrafficRegion;
import com.siemens.lanbeto.csc.gen.job.Job;

// ContrStat
public abstract class AsyncDeleteDaoObjectJob extends AsyncDaoJob {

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
    public AsyncDeleteDaoObjectJob(Job parentJob) {
        // Takes the region of the nearest DaoJob up the parent chain; the deletion itself and
        // onResult are left to the subclass.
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
    public AsyncDeleteDaoObjectJob(Job parentJob, long timeout) {
        // Same region lookup as the one-argument constructor, but with an explicit timeout in
        // milliseconds.
        super(parentJob, timeout);
    }

    /**
     * @param parentJob parent job, may NOT be null.
     * 
     * @param timeout timeout in milliseconds. If 0 then there is never a timeout
     * 
     * @param region the region this Job is responsible, may be null (i.e., region= *,*)
     */
    public AsyncDeleteDaoObjectJob(Job parentJob, long timeout, TrafficRegion region) {
        // The parent chain is not searched here: the given region is used, and null stands for
        // (*,*).
        super(parentJob, timeout, region);
    }
}

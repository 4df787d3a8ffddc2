package com.siemens.lanbeto.csc.dal;

import com.siemens.lanbeto.csc.gen.jini.TrafficRegion;
import com.siemens.lanbeto.csc.gen.job.Job;
import com.siemens.lanbeto.csc.gen.xpathparser.CaXPath;

// ContrStat
public class AsyncGetInstanceKeysJob extends AsyncDaoJob {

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
    public AsyncGetInstanceKeysJob(Job parentJob) {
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
    public AsyncGetInstanceKeysJob(Job parentJob, long timeout) {
        super(parentJob, timeout);
    }

    /**
     * @param parentJob parent job, may NOT be null.
     * 
     * @param timeout timeout in milliseconds. If 0 then there is never a timeout
     * 
     * @param region the region this Job is responsible, may be null (i.e., region= *,*)
     */
    public AsyncGetInstanceKeysJob(Job parentJob, long timeout, TrafficRegion region) {
        // The region is given explicitly and not taken from the parent chain; null means (*,*).
        super(parentJob, timeout, region);
    }

    /**
     * Stores the array as delivered, without a copy; getKeys returns that same array.
     */
    public void onResultKeys(CaXPath[] keys) {
        m_keys = keys;
    }

    /**
     * Returns null until a result has arrived.
     */
    public CaXPath[] getKeys() {
        return m_keys;
    }

    @Override
    protected void onResult(Object result) {
        // Only CaXPath[] is accepted; anything else goes to onException and m_keys keeps its
        // previous value.
        if (result instanceof CaXPath[]) {
            onResultKeys((CaXPath[]) result);
        } else {
            this.onException(new java.lang.ClassCastException("expected Collection, got:" + result.getClass()));
        }

    }

    private CaXPath[] m_keys;
}

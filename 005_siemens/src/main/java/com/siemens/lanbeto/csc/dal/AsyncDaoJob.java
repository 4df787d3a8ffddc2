package com.siemens.lanbeto.csc.dal;

import com.siemens.lanbeto.csc.gen.jini.TrafficRegion;
import com.siemens.lanbeto.csc.gen.job.Job;
import com.siemens.lanbeto.csc.gen.job.JobPollingImpl;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

// ContrStat
public abstract class AsyncDaoJob extends JobPollingImpl implements DaoJob {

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
    public AsyncDaoJob(Job parentJob) {
        // The region is resolved once, at construction, so later setRegion calls on a parent are
        // not seen by this job.
        super(parentJob);
        m_region = getRegionFromParent(parentJob);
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
    public AsyncDaoJob(Job parentJob, long timeout) {
        super(parentJob, timeout);
        m_region = getRegionFromParent(parentJob);
    }

    /**
     * Constructor.
     * 
     * The region is set to the given region, or to a TrafficRegion(*,*) if region==null
     * 
     * The timeout is captured from the parent job and decremented by 10%.
     * It is assured that the job times out before the parent job.
     * If the parent job has no timeout, the job is never timing out.
     * 
     * @param parentJob parent job, may NOT be null.
     * 
     * @param region the region this Job is responsible, may be null (i.e., region= *,*)
     */
    public AsyncDaoJob(Job parentJob, long timeout, TrafficRegion region) {
        super(parentJob, timeout);

        // A null region stands for the whole area, so the field holds TrafficRegion(*,*) and not
        // null.
        m_region = (region == null) ? new TrafficRegion() : region;
    }

    public Object getPluginContext() {
        return m_pluginContext;
    }

    /**
     * Default has no estimate result; subclasses may override it.
     */
    public PluginEstimateResult estimateResult() {
        return null;
    }

    public PluginEstimateResult[] estimateResults() {
        return null;
    }

    @Override
    public TrafficRegion getRegion() {
        return m_region;
    }

    /**
     * Same null rule as the three-argument constructor: null becomes TrafficRegion(*,*).
     */
    protected void setRegion(TrafficRegion region) {
        m_region = (region == null) ? new TrafficRegion() : region;
    }

    /**
     * The walk starts at parentJob itself, so a parent that is a DaoJob gives its own region, and
     * the nearest DaoJob ancestor wins. With no DaoJob in the chain, or a null parent, the region
     * is (*,*).
     */
    private TrafficRegion getRegionFromParent(Job parentJob) {
        Job curJob = parentJob;
        while (curJob != null) {
            if (curJob instanceof DaoJob) {
                // The check keeps the string concatenation off the path when debug logging is off.
                if (isDebugEnabled(sm_log)) {
                    logDebug(sm_log, "Using region from parent job " + curJob.getJobIdString());
                }
                return ((DaoJob) curJob).getRegion();
            }
            curJob = curJob.getParent();
        }
        if (isDebugEnabled(sm_log)) {
            logDebug(sm_log, "No region in parent job hierarchy -> using region(*,*)");
        }
        return new TrafficRegion();
    }

    private TrafficRegion m_region;

    private static Logger sm_log = LogManager.getLogger(AsyncDaoJob.class);

    /**
     * Assigned by the AsyncPluginJob constructors; other subclasses leave it null unless they set
     * it.
     */
    protected Object m_pluginContext;
}

package com.siemens.lanbeto.csc.dal;

import com.siemens.lanbeto.csc.gen.jini.TrafficRegion;
import com.siemens.lanbeto.csc.gen.job.Job;
import com.siemens.lanbeto.csc.gen.job.JobImpl;
import com.siemens.lanbeto.csc.gen.job.RootJob;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * DaoJob carrying a TrafficRegion. It can be used to execute immediate DAO operations.
 * 
 */
public class SyncDaoJob extends JobImpl implements DaoJob {
    private static final Logger sm_log = LogManager.getLogger(SyncDaoJob.class);

    private TrafficRegion m_region;

    /**
     * Creates a Job with RootJob as parent and the default region (*,*)
     */
    public SyncDaoJob() {
        super(RootJob.instance());
        // use default region
        m_region = new TrafficRegion();
    }

    /**
     * Creates a Job with the specified parent Job.
     * The TrafficRegion will be taken from the parent hierarchy, see {@link #getRegionFromParent}
     * @param parentJob the parent job
     */
    public SyncDaoJob(Job parentJob) {
        super(parentJob);
        // The region is resolved once at construction. A region set on an ancestor later is not
        // picked up by this job.
        m_region = getRegionFromParent(parentJob);
    }

    /**
     * Creates a Job with the specified parent Job and a timeout.
     * The TrafficRegion will be taken from the parent hierarchy, see {@link #getRegionFromParent}
     * 
     * @param parentJob the parent job
     * @param timeout the timeout
     */
    public SyncDaoJob(Job parentJob, long timeout) {
        super(parentJob, timeout);
        m_region = getRegionFromParent(parentJob);
    }

    /**
     * Creates a Job with the specified parent Job, a timeout and a region.
     * @param parentJob the parent job
     * @param timeout the timeout
     * @param region TrafficRegion (applies to sub jobs), null for region(*,*).
     */
    public SyncDaoJob(Job parentJob, long timeout, TrafficRegion region) {
        super(parentJob, timeout);
        if (region == null) {
            // no region given -> use region(*,*)
            m_region = new TrafficRegion();
        } else {
            m_region = region;
        }
    }

    /**
     * Creates a Job with the specified parent Job, a timeout and a log level.
     * 
     * @param parent
     * @param timeout
     * @param level
     */
    protected SyncDaoJob(Job parent, long timeout, Level level) {
        // Same region lookup as the other parent-based constructors; only the log level differs.
        super(parent, timeout, level);
        m_region = getRegionFromParent(parent);
    }
    
    
    /**
     * Always null: this job carries no plugin estimate, so callers must handle null.
     */
    public PluginEstimateResult estimateResult() {
        return null;
    }

    /**
     * Always null, not an empty array.
     */
    public PluginEstimateResult[] estimateResults() {
        return null;
    }

    public TrafficRegion getRegion() {
        return m_region;
    }

    /**
     * Follows the same rule as the constructor: null falls back to the default region instead of
     * being stored.
     */
    protected void setRegion(TrafficRegion region) {
        if (region == null) {
            // no region given -> use region(*,*)
            m_region = new TrafficRegion();
        } else {
            m_region = region;
        }
    }
    
    /**
     * Returns the region of the nearest DaoJob, starting with the given job itself. That region is
     * returned as is. The default region is used only when no DaoJob is found before getParent
     * returns null.
     */
    private TrafficRegion getRegionFromParent(Job job) {
        // walk up the job hierarchy to the first DaoJob
        Job curJob = job; 
        while (curJob != null) {
            if (curJob instanceof DaoJob) {
                // The guard avoids building the message string when debug is off.
                if (isDebugEnabled(sm_log)) {
                    logDebug(sm_log, "Using region from parent job " + curJob.getJobIdString());
                }
                return  ((DaoJob)curJob).getRegion();
            }
            curJob = curJob.getParent();
        }
        // no region found -> use region (*,*) (default)
        if (isDebugEnabled(sm_log)) {
            logDebug(sm_log, "No region in parent job hierarchy -> using region(*,*)");
        }
        return new TrafficRegion();
    }
}

/*
 * Abstract base for asynchronous plugin jobs that pass parent job, optional timeout and plugin
 * context unchanged to AsyncPluginJob.
 */
package com.siemens.lanbeto.csc.dal;

import com.siemens.lanbeto.csc.gen.job.Job;

// ContrStat
public abstract class AsyncGetDaoValuesPluginJob extends AsyncPluginJob {


    public AsyncGetDaoValuesPluginJob(Job parentJob, Object ctx) {
		super(parentJob, ctx);
	}

    public AsyncGetDaoValuesPluginJob(Job parentJob, long timeout, Object ctx) {
    	super(parentJob ,timeout ,ctx);
	}

    DaoValue[] m_daoValues;
}

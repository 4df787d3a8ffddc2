/*
 * A DAL estimate job that, once every plugin has estimated, adds the client VM's cost increment to
 * the accumulated costs and reports the result to its parent through EstimateRet. A result below
 * Integer.MAX_VALUE registers the job with the client VM context and passes the returned handle
 * along. An unreachable cost is reported as Integer.MAX_VALUE with handle -1.
 */
package com.siemens.lanbeto.csc.rplugin;

import com.siemens.lanbeto.csc.dal.DalEstimateJob;
import com.siemens.lanbeto.csc.dal.DaoFactory;
import com.siemens.lanbeto.csc.gen.job.Job;
import com.siemens.lanbeto.csc.gen.job.JobAsync;
import com.siemens.lanbeto.csc.gen.xpathparser.CaXPath;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

class SvcEstimateJob extends DalEstimateJob {
	DaoFactory m_daoFactory;
	private final CltVmContext m_cltVmCtxt;
	private static final Logger log = LogManager.getLogger(SvcEstimateJob.class);
	
	SvcEstimateJob(Job parentJob, String operation, CaXPath key, DaoFactory daoFactory, CltVmContext cltVmCtxt ) {
		super(parentJob,operation,key);
		m_daoFactory = daoFactory;
		m_cltVmCtxt = cltVmCtxt;
	}

	/**
	 * registerEstimateJob is called only on the finite branch, so a job that cannot serve the
	 * request is never registered.
	 */
	protected void allEstimated() {
		final int incrementedCosts = m_cltVmCtxt.incrementedCosts(m_costs);
		if(isDebugEnabled(log)) {
			logDebug(log, "allEstimated costs="+m_costs+"+"+m_cltVmCtxt.cfgCostIncrement()+" = "+
					incrementedCosts+" plugin="+m_plugin);
		}
		if (incrementedCosts < Integer.MAX_VALUE) {
			getMyParent().callback(new EstimateRet(incrementedCosts, m_cltVmCtxt.registerEstimateJob(this) ) );
		}
		else {
			getMyParent().callback(new EstimateRet(Integer.MAX_VALUE, -1) );
		}
	}

	/**
	 * The parent is cast to JobAsync, so a parent of any other type causes a ClassCastException.
	 */
	JobAsync getMyParent() {
		return (JobAsync)getParent();
	}

}

/*
 * A variant of the estimate job that also collects, as PluginEstimateResult entries, the plugins
 * that returned a usable cost.
 */
package com.siemens.lanbeto.csc.rplugin;

import com.siemens.lanbeto.csc.dal.DaoFactory;
import com.siemens.lanbeto.csc.dal.DaoPlugin;
import com.siemens.lanbeto.csc.dal.PluginEstimateResult;
import com.siemens.lanbeto.csc.gen.job.Job;
import com.siemens.lanbeto.csc.gen.xpathparser.CaXPath;

class SvcEstimateListJob extends SvcEstimateJob {

	SvcEstimateListJob(Job parentJob,  String operation, CaXPath key, DaoFactory daoFactory, CltVmContext cltVmCtxt) {
		super(parentJob, operation, key, daoFactory, cltVmCtxt);
	}
	
	/**
	 * A plugin reporting Integer.MAX_VALUE is left out of the list, but it is still passed to the
	 * base class so that every estimate is counted.
	 */
	public void estimated(DaoPlugin plugin, int costs, Object pluginCtxt) {
		if (costs != Integer.MAX_VALUE) {
			add(new PluginEstimateResult(plugin, costs, pluginCtxt));
		}
		super.estimated(plugin, costs, pluginCtxt);
	}

}

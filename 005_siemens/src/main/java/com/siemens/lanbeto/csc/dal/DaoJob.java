/*
 * A Job that adds plugin result estimates and a TrafficRegion, for data access calls.
 */
package com.siemens.lanbeto.csc.dal;

import com.siemens.lanbeto.csc.gen.jini.TrafficRegion;
import com.siemens.lanbeto.csc.gen.job.Job;

public interface DaoJob extends Job {

    public PluginEstimateResult estimateResult();

    public PluginEstimateResult[] estimateResults();

    public TrafficRegion getRegion();
}

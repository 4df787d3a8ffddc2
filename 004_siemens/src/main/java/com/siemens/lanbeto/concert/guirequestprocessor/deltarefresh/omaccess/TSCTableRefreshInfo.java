/*
 * Holds the parameters of one table refresh request and sends it to the TSC server when a watched
 * object changes. TSCTableType calls initiateRefresh with the changed object's id for each
 * registered info.
 */
package com.siemens.lanbeto.concert.guirequestprocessor.deltarefresh.omaccess;

import com.siemens.lanbeto.concert.tsc.server.TSCServer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Describes how to trigger a table refresh for an object
 * after any connected event
 */
public class TSCTableRefreshInfo { 

    /**
     * Logger for this class
     */
    private static final Logger LOG = LoggerFactory.getLogger(TSCTableRefreshInfo.class.getName());

    private String subsystemId = null;
    private String operationId = null;
    private String sequenceId = null;
    private String objectId = null;
    private int holdOffTime = 0;
    private int maxTime = 0;
    /**
     * When true, the refresh targets the changed object's id instead of the fixed objectId.
     */
    private boolean replaceObjectId = false;
    /**
     * Selects the server's refreshWithAddObjId call instead of refresh. It can only be set after
     * construction.
     */
    private boolean useAddObjId = false;

    public TSCTableRefreshInfo(String subsystemId,String operationId,String sequenceId,String objectId,
	    final int holdOffTime, final int maxTime,final boolean replaceObjectId) {
	this.subsystemId = subsystemId;
	this.operationId = operationId;
	this.sequenceId = sequenceId;
	this.objectId = objectId;
	this.holdOffTime = holdOffTime;
	this.maxTime = maxTime;
	this.replaceObjectId = replaceObjectId;
    }

    public void setUseAddObjId(final boolean useAddObjId) {
	this.useAddObjId = useAddObjId;
    }

    void initiateRefresh(String actualObjectId) {
	if (LOG.isDebugEnabled()) {
	    LOG.debug("initiateRefresh for "+actualObjectId+" refreshInfo="+this);
	}
	// If the server is not available yet, this refresh is only logged and nothing is sent.
	TSCServer tscServer = TSCServer.getServer();
	if (tscServer != null) {
	    String refreshObjectId = objectId;
	    if (replaceObjectId) {
		refreshObjectId = actualObjectId;
	    }
	    if (useAddObjId) {
		tscServer.refreshWithAddObjId(subsystemId,operationId,sequenceId,refreshObjectId,holdOffTime,maxTime);
	    }
	    else {
		tscServer.refresh(subsystemId,operationId,sequenceId,refreshObjectId,holdOffTime,maxTime);
	    }
	}
	else {
	    LOG.error("initiateRefresh TSC Server is not initialized");
	}
    }

    @Override
    public String toString() {
	// For example, subsystem S, operation O, sequence Q, object X, times 100 and 500 and no
	// replace give "S-O-Q-X 100/500/false".
	return subsystemId+"-"+operationId+"-"+sequenceId+"-"+objectId+" "+holdOffTime+"/"+maxTime+"/"+replaceObjectId;
    }

}

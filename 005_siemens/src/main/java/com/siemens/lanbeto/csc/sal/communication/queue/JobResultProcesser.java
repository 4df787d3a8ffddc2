/*
 * Applies one CallResponse to its pending job in the shared JobTable. A last response removes the
 * job, marks it finished and passes the result to its callback. A non-last response leaves the job
 * in the table for further callbacks. A SalSyncJobImpl is the exception: it is removed and
 * receives an OperationFailedException. If the key is no longer in the table, the response is
 * dropped.
 */
package com.siemens.lanbeto.csc.sal.communication.queue;

import com.siemens.lanbeto.csc.gen.exceptions.OperationFailedException;
import com.siemens.lanbeto.csc.gen.job.JobAsync;
import com.siemens.lanbeto.csc.sal.communication.util.CallResponse;
import com.siemens.lanbeto.csc.sal.util.SalSyncJobImpl;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class JobResultProcesser implements Runnable {
	private CallResponse response = null;
	private static Logger log = LogManager.getLogger(JobResultProcesser.class);

	public JobResultProcesser(CallResponse response) {
		this.response = response;
	}

	public void run() {
		// Hashtable rejects null keys, so this check keeps a null key from reaching the table
		// lookup.
		if (response.getJobKey() == null) {
			log.warn("ignoring response with null jobKey:" + response);
			return;
		}
		JobAsync origin = null;
		JobTable table = JobTableFactory.getInstance().getJobTable();
		try {
			if (response.isLast()) {
				// Removing before the callback means a later timeout task finds nothing and does
				// not call back a second time.
				origin = table.removeJob(response.getJobKey());
				origin.logReceive(log, "result received");
				synchronized (origin) {
					origin.setState(JobAsync.ST_FINISHED);
					origin.callback(response.getResult());
				}
			} else {
				origin = table.fetchJob(response.getJobKey());
				origin.logReceive(log, "result received");
				if (origin instanceof SalSyncJobImpl) {
					// Removed so that later responses with this key hit JobTimeOutException and
					// are ignored.
					origin = table.removeJob(response.getJobKey());
					log.error("A synchronous method call doesn't support multiple callbacks");
					synchronized (origin) {
						origin.setState(JobAsync.ST_FINISHED);
						origin
								.callback(new OperationFailedException(
										"A synchronous method call doesn't support multiple callbacks"));
					}
				} else {
					synchronized (origin) {
						origin.callback(response.getResult());
					}
				}
			}
		} catch (JobTimeOutException e) {
			if (log.isDebugEnabled()) {
				log.debug("A time out occured, or a OperationFailed exception occured and the job was removed from the job table");
			}
		}
	}
}

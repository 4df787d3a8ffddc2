package com.siemens.lanbeto.csc.sal.util;

import com.siemens.lanbeto.csc.gen.job.JobAsync;
import com.siemens.lanbeto.csc.sal.service.ServiceProxyInvocationHandler;

import java.io.Externalizable;

/**
 * JobInterface used for jobs that are transmitted across a connection to a remote site.
 * For that reason they must be {@link Externalizable} and define getter and setter for
 *  a key in order to repair jobs after a reconnect or restart (not implemented now).
 */
public interface TransmitJob extends JobAsync, Externalizable {

	/**
	 * @return the {@link ServiceProxyInvocationHandler} instance of this job
	 */
	ServiceProxyInvocationHandler getSpInvokationHandler();

    /**
     * Set the key in order to be able to find the job by key again 
     * @param key the key value of the job
     */
    void setJobIdKey(Integer key);

    /**
     * Get the key in order to be able to find the job by key again 
     * @return the key value of the job
     */
    Integer getJobIdKey();
}

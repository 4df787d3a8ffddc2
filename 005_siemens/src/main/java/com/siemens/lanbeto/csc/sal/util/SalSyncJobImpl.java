/*
 * Wraps a remote Job as a polling job whose result another thread waits for. callback marks the
 * reply received, stores the result through the superclass and wakes every thread waiting on this
 * object's monitor. As in SalJobAsyncImpl, the key travels through Externalizable and the handler
 * is transient.
 */
package com.siemens.lanbeto.csc.sal.util;

import com.siemens.lanbeto.csc.gen.job.Job;
import com.siemens.lanbeto.csc.gen.job.JobPollingImpl;
import com.siemens.lanbeto.csc.sal.service.ServiceProxyInvocationHandler;

import java.io.ObjectInput;
import java.io.ObjectOutput;

import org.apache.log4j.Logger;

/**
 * Implementation of remote imported setup {@link JobPollingImpl}
 */
public class SalSyncJobImpl extends JobPollingImpl implements TransmitJob {
    private static final long serialVersionUID = 1L;

	private transient ServiceProxyInvocationHandler m_spih = null;
	
	private static final Logger joblog = Logger.getLogger(SalSyncJobImpl.class);

	private Integer m_key;

	/**
	 * Constructor for serialization
	 */
	public SalSyncJobImpl() {
		super(null);
	}

	/**
	 * Constructor with parent
	 * @param why the imported remote job
	 * @param spih the {@link ServiceProxyInvocationHandler} on which the job will be performed
	 */
	public SalSyncJobImpl(Job why, ServiceProxyInvocationHandler spih) {
		super(why, why.getTimeoutMillis());
		m_spih = spih;
		//TODO persistence mechanism
	}

	/**
	 * The state is set to the reply flag alone, not combined with earlier bits, before the
	 * superclass sees the result; the whole method holds this object's monitor.
	 */
	@Override
    public synchronized void callback(Object resultOrException) {
		// marks the job's reply as received
		setState(ST_REPLY_RECEIVED);
		super.callback(resultOrException);
		// Needs the monitor that the synchronized method holds; without it notifyAll would throw
		// IllegalMonitorStateException.
		notifyAll();
	}

	@Override
    public Object getResult() throws IllegalStateException {
		return super.getResult();
	}
	/**
	 * Set the key in order to be able to find the job by key again 
	 * @param key the key value of the job
	 */
	@Override
	public void setJobIdKey(Integer key) {
		m_key = key;
		//TODO implement persistence
	}

	/**
	 * Get the key in order to be able to find the job by key again 
	 * @return the key value of the job
	 */
	@Override
	public Integer getJobIdKey() {
		return m_key;
	}


	// implementation of serializable
	@Override
    public void readExternal(ObjectInput in) {
		super.readExternal(in);
		try {
			// Read after the superclass data, in the order writeExternal writes it. A failure is
			// logged and not rethrown.
			m_key = (Integer) in.readObject();
		} catch (Exception ex) {
			joblog.fatal("Failed to read job from stream", ex);
		}
	}

	@Override
    public void writeExternal(ObjectOutput out) {
		super.writeExternal(out);
		try {
			out.writeObject(this.m_key);
		} catch (Exception ex) {
			joblog.fatal("Failed to write job to stream", ex);
		}
	}

	
	@Override
    public String toString() {
		return "SJS:"+getParent();
	}

	/**
	 * @return the {@link ServiceProxyInvocationHandler} on which the job will be performed
	 */
	@Override
	public ServiceProxyInvocationHandler getSpInvokationHandler() {
		return m_spih;
	}
}

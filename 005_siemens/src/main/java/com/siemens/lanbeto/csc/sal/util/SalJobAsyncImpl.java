/*
 * Wraps a remote JobAsync so that a reply arriving through a ServiceProxyInvocationHandler reaches
 * that job. callback forwards the result or exception to the wrapped job and invalidates the
 * wrapper once it reports finished. The key and the superclass data travel through Externalizable,
 * while the handler is transient and is not restored on the receiving side.
 */
package com.siemens.lanbeto.csc.sal.util;

import com.siemens.lanbeto.csc.gen.job.JobAsync;
import com.siemens.lanbeto.csc.gen.job.JobAsyncImpl;
import com.siemens.lanbeto.csc.sal.service.ServiceProxyInvocationHandler;

import java.io.ObjectInput;
import java.io.ObjectOutput;

import org.apache.log4j.Logger;

/**
 * Implementation of remote imported server side setup {@link JobAsync}
 */
public class SalJobAsyncImpl extends JobAsyncImpl implements TransmitJob {
    private static final long serialVersionUID = 1L;

    /**
     * Not written by writeExternal, so an instance built by the no-arg constructor and filled by
     * readExternal has no handler.
     */
    private transient ServiceProxyInvocationHandler m_spih = null;

    private static final Logger joblog = Logger.getLogger(SalJobAsyncImpl.class);

    private Integer m_key;

    /**
     * Constructor for serialization
     */
    public SalJobAsyncImpl() {
        // Public no-arg constructor that Externalizable needs to create the instance before
        // readExternal fills it.
        super(null);
    }

    /**
     * Constructor with parent
     * @param job the imported remote job
     * @param spih the {@link ServiceProxyInvocationHandler} on which the job will be performed
     */
    public SalJobAsyncImpl(JobAsync job, ServiceProxyInvocationHandler spih) {
        super(job, job.getTimeoutMillis());
        m_spih = spih;
        // TODO persistence mechanism
    }

    @Override
    public void callback(Object resultOrException) {
        // The parent gets this wrapper's state bits plus the reply flag. That flag is set before
        // parent.callback, so the parent already carries it while handling the result.
        JobAsync parent = (JobAsync)getParent();
        // marks the parent's reply as received
        parent.setState(ST_REPLY_RECEIVED | getState());
        parent.callback(resultOrException);
        // Checked only after forwarding, so the wrapper is invalidated only once the parent has
        // been handed the reply.
        if(isFinished()){
            // Job fertig -> kann verworfen werden
            invalidate();
        }
    }

    @Override
    public void onResult(Object result) {
        // never used
    }

    @Override
    public void onException(Exception e) {
        // never used
    }

    // implementation of TransmitJob
    /**
     * Set the key in order to be able to find the job by key again 
     * @param key the key value of the job
     */
    @Override
    public void setJobIdKey(Integer key) {
        m_key = key;
        // TODO persistence mechanism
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
        // Superclass data is read first and the key after it, the same order writeExternal writes
        // them. A read failure is only logged, and m_key keeps its previous value.
        super.readExternal(in);
        try {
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
        return "SJA:"+getParent();
    }

    /**
     * @return the {@link ServiceProxyInvocationHandler} on which the job will be performed
     */
    @Override
    public ServiceProxyInvocationHandler getSpInvokationHandler() {
        return m_spih;
    }
}

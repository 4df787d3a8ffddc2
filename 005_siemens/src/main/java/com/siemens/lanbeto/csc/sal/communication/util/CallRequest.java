/*
 * Carries one serializable call of a service method and starts it on a service invoker's thread
 * pool. enqueue picks the invoker, asks it for a ServiceInvokerTask built from this request and
 * the response forwarder, and gives the pool a Runnable that calls runTask. runTask sits between
 * the pool thread and the task, so a subclass can change how the task runs without changing the
 * lookup. If no invoker is found, no task is made and a LastCallResponse with the failure is sent
 * instead.
 */
package com.siemens.lanbeto.csc.sal.communication.util;

import com.siemens.lanbeto.csc.gen.exceptions.OperationFailedException;
import com.siemens.lanbeto.csc.sal.communication.Dispatcher;
import com.siemens.lanbeto.csc.sal.communication.ResponseForwarder;
import com.siemens.lanbeto.csc.sal.communication.ServiceInvoker;
import com.siemens.lanbeto.csc.sal.communication.ServiceInvokerTask;
import com.siemens.lanbeto.csc.sal.util.TransmitJob;

import java.io.Serializable;

/**
 * A call of a service method, sent from a service proxy to the service invoker: the method key of the
 * interface mapping, the call arguments (the first is the job), the handle of the service invoker and the job.
 */
public class CallRequest implements Serializable {

    private static final long serialVersionUID = 1L;

    private final Integer m_methodKey;
    private final Object[] m_callArgs;
    private final Integer m_serviceInvokerKey;
    private final TransmitJob m_job;

    public CallRequest(Integer methodKey, Object[] callArgs, Integer serviceInvokerKey, TransmitJob job) {
        m_methodKey = methodKey;
        m_callArgs = callArgs;
        m_serviceInvokerKey = serviceInvokerKey;
        m_job = job;
    }

    public Integer getMethodKey() {
        return m_methodKey;
    }

    public Object[] getCallArgs() {
        return m_callArgs;
    }

    public Integer getServiceInvokerKey() {
        return m_serviceInvokerKey;
    }

    public TransmitJob getJob() {
        return m_job;
    }

    /**
     * Hands the request to the thread pool of the service invoker; the result goes back through the response
     * forwarder. Without an invoker, the one registered under the request's handle is used.
     */
    public void enqueue(ResponseForwarder responseForwarder, ServiceInvoker invoker) {
        // A non-null invoker argument always wins; the registry lookup by m_serviceInvokerKey
        // happens only when invoker is null.
        ServiceInvoker svcInvoker = invoker != null ? invoker : Dispatcher.getServiceInvoker(m_serviceInvokerKey);
        if (svcInvoker == null) {
            // The failure is sent only when the job has a job id key to address it to; without one
            // the request is dropped. m_job is dereferenced here, so it must not be null on this
            // path.
            if (m_job.getJobIdKey() != null) {
                responseForwarder.sendMessage(new LastCallResponse(m_job.getJobIdKey(),
                        new OperationFailedException("no service invoker #" + m_serviceInvokerKey)));
            }
            return;
        }
        // The task is built on the calling thread before the pool runs it. runTask is a virtual
        // call, so a subclass override takes effect on the pool thread.
        final ServiceInvokerTask task = svcInvoker.getServiceInvokerTask(this, responseForwarder);
        svcInvoker.execute(new Runnable() {
            public void run() {
                runTask(task);
            }
        });
    }

    /** Runs the task on the pool thread; subclasses run it in another context. */
    protected void runTask(ServiceInvokerTask task) {
        task.run();
    }

    @Override
    public String toString() {
        // Unlike enqueue, this tolerates a null job and prints null for it instead of the job id
        // string.
        return getClass().getSimpleName() + "[method=" + m_methodKey + " invoker=" + m_serviceInvokerKey + " job="
                + (m_job == null ? null : m_job.getJobIdString()) + "]";
    }
}

/*
 * Adds a Subject to the call request and overrides runTask, so the task runs on the pool thread
 * inside Subject.doAs with that subject. The lookup and queueing in enqueue stay as inherited.
 */
package com.siemens.lanbeto.csc.sal.communication.util;

import com.siemens.lanbeto.csc.sal.communication.ServiceInvokerTask;
import com.siemens.lanbeto.csc.sal.util.TransmitJob;

import javax.security.auth.Subject;

/**
 * A call request that carries the caller's subject; the service method runs as that subject
 * (Subject.doAs). A request without a subject is refused.
 */
public class SecureCallRequest extends CallRequest {

    private static final long serialVersionUID = 1L;

    private final Subject m_subject;

    public SecureCallRequest(Integer methodKey, Object[] callArgs, Integer serviceInvokerKey, TransmitJob job,
                             Subject subject) {
        super(methodKey, callArgs, serviceInvokerKey, job);
        m_subject = subject;
    }

    public Subject getSubject() {
        return m_subject;
    }

    @Override
    protected void runTask(ServiceInvokerTask task) {
        // A null subject never reaches the task; the refusal is reported through the task's
        // forwardException, and nothing else runs.
        if (m_subject == null) {
            task.forwardException(new SecurityException("call without subject refused"));
            return;
        }
        // The task itself is passed as the privileged action, so its run happens with m_subject as
        // the current subject.
        Subject.doAs(m_subject, task);
    }
}

/*
 * Holds one result of a service call for the job with the given key. Both flags return false here,
 * and subclasses override them to mark the last response and the multiple-callback kind.
 */
package com.siemens.lanbeto.csc.sal.communication.util;

import java.io.Serializable;

/**
 * A result of a service call, sent back to the caller's job under the key of the job table. This plain
 * response is an intermediate one; the subclasses mark the last and the multiple callbacks.
 */
public class CallResponse implements Serializable {

    private static final long serialVersionUID = 1L;

    private final Integer m_jobKey;
    /**
     * The result is stored as Serializable so that the whole response stays serializable, while
     * getResult hands it out as a plain Object.
     */
    private final Serializable m_result;

    public CallResponse(Integer jobKey, Serializable result) {
        m_jobKey = jobKey;
        m_result = result;
    }

    public Integer getJobKey() {
        return m_jobKey;
    }

    public Object getResult() {
        return m_result;
    }

    /** @return true when the job ends with this response */
    public boolean isLast() {
        return false;
    }

    /** @return true when this response belongs to a job with several callbacks */
    public boolean isMultipleCallback() {
        return false;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "[jobKey=" + m_jobKey + " result=" + m_result + "]";
    }
}

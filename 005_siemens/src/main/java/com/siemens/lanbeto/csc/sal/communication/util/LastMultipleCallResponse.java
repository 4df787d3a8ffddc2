/*
 * Marks the final response of a job that gets several callbacks. Both flags are true, so the job
 * ends with this result.
 */
package com.siemens.lanbeto.csc.sal.communication.util;

import java.io.Serializable;

/**
 * Response of a service call: last=true, multiple callback=true.
 */
public class LastMultipleCallResponse extends CallResponse {

    private static final long serialVersionUID = 1L;

    public LastMultipleCallResponse(Integer jobKey, Serializable result) {
        super(jobKey, result);
    }

    @Override
    public boolean isLast() {
        return true;
    }

    @Override
    public boolean isMultipleCallback() {
        return true;
    }
}

/*
 * Marks an intermediate response of a job with several callbacks: isMultipleCallback is true and
 * isLast is false, so further responses under the same job key can follow.
 */
package com.siemens.lanbeto.csc.sal.communication.util;

import java.io.Serializable;

/**
 * Response of a service call: last=false, multiple callback=true.
 */
public class MultipleCallResponse extends CallResponse {

    private static final long serialVersionUID = 1L;

    public MultipleCallResponse(Integer jobKey, Serializable result) {
        super(jobKey, result);
    }

    @Override
    public boolean isLast() {
        return false;
    }

    @Override
    public boolean isMultipleCallback() {
        return true;
    }
}

/*
 * Receives the outcome of a launched process: success, or an error.
 */
package com.siemens.lanbeto.concert.tsc.start;

import com.siemens.lanbeto.concert.tsc.control.CommunicationException;

public interface ProcessProgressIF {

    void onSuccess();

    void onError(CommunicationException ce);
    
}

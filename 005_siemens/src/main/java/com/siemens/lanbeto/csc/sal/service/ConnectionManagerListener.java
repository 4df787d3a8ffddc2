package com.siemens.lanbeto.csc.sal.service;

/**
 * Implemented by a service that is told when the connection to a client VM is lost.
 */
public interface ConnectionManagerListener {

    /**
     * @param cltVmString the job id string of the client VM
     */
    void clientConnectionLost(String cltVmString);
}

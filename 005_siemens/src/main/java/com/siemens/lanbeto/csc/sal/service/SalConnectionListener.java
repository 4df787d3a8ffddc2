/*
 * Callback pair for a client connection's state: srvConnectionOk when the connection is made,
 * srvConnectionLost with the exception for the loss.
 */
package com.siemens.lanbeto.csc.sal.service;

import com.siemens.lanbeto.csc.sal.client.SalConnectionLostException;

/**
 * Told by a client connection when the connection to the service provider is made or lost.
 */
public interface SalConnectionListener {

    void srvConnectionOk();

    void srvConnectionLost(SalConnectionLostException e);
}

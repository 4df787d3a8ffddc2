/*
 * Serializable forwarder for a CallRequest, with two entry points: sendMessage and deliverMessage.
 */
package com.siemens.lanbeto.csc.sal.communication;

import com.siemens.lanbeto.csc.sal.communication.util.CallRequest;

import java.io.Serializable;

public interface RequestForwarder extends Serializable
{
	public void sendMessage(CallRequest req);
	
	public void deliverMessage(CallRequest req);
}

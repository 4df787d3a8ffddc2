/*
 * Serializable forwarder for a CallResponse, with two entry points: sendMessage and
 * deliverMessage.
 */
package com.siemens.lanbeto.csc.sal.communication;

import com.siemens.lanbeto.csc.sal.communication.util.CallResponse;

import java.io.Serializable;

public interface ResponseForwarder extends Serializable
{
	
	public void sendMessage(CallResponse resp);
	

	public void deliverMessage(CallResponse resp);
}

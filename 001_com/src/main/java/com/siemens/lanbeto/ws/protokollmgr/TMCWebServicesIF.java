package com.siemens.lanbeto.ws.protokollmgr;

/**
 * Interface for WebServices
 */
public interface TMCWebServicesIF extends TMCWebServices {

	/** 
	 * Timeoutwert für alle Operations
	 */
	public void setTimeout(int nTimeoutMS);
	 
}

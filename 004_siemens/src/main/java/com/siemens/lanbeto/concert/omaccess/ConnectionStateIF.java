package com.siemens.lanbeto.concert.omaccess;

/**
 * Told whether the object model can be reached (OMAccessIF.adviseConnectionStateIF).
 */
public interface ConnectionStateIF {

	void onConnectionState(boolean connectionOK);
}

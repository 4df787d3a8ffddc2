/*
 * Client connection used by the secure proxy handler; it adds nothing to SCltConnection beyond its
 * own type.
 */
package com.siemens.lanbeto.csc.sal.communication.socket;

import org.apache.log4j.Logger;

class SecureSCltConnection extends SCltConnection{
	
    private static final long serialVersionUID = 1L;
    private static Logger log= Logger.getLogger(SecureSCltConnection.class);
    
	protected SecureSCltConnection(String server, int port) {
		super(server, port);
	}

}

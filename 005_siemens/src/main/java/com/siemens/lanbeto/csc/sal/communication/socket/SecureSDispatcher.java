/*
 * Dispatcher variant that builds secure proxy handlers and secure server connections, so it only
 * accepts SecureCallRequests. It overrides the two factory methods SDispatcher calls. Accepted
 * sockets still get the dispatcher's configured write timeout.
 */
package com.siemens.lanbeto.csc.sal.communication.socket;

import com.siemens.lanbeto.csc.gen.appstarter.AppStarterComponentCfg;
import com.siemens.lanbeto.csc.gen.appstarter.AppStarterComponentException;

import java.io.IOException;
import java.net.Socket;
import java.util.Map;

class SecureSDispatcher extends SDispatcher {

	SecureSDispatcher(AppStarterComponentCfg cfg)throws AppStarterComponentException {
		super(cfg);
	}
	
    @Override
    protected SProxyInvocationHandler createProxyInvokationHandler(Map<String,Integer> proxyMapping, 
    		Class<?>[] adminInterfaces, 
    		Integer serviceInvokerHandle, 
    		String vmID,
    		String Host,
    		int port) 
    {
    	return new SecureSProxyInvocationHandler(proxyMapping,adminInterfaces,serviceInvokerHandle, vmID, Host, port);
    }
    
    @Override
    protected SSrvConnection createSrvConnection(Socket s) throws IOException {
        // Passes the dispatcher's write timeout rather than the connection's 15000 ms default.
        return new SecureSSrvConnection(s, m_writeTimeout);
    }

}

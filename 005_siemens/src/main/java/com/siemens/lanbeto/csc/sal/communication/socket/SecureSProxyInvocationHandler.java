/*
 * Proxy handler that attaches the caller's JAAS Subject to each outgoing call by building
 * SecureCallRequests, and uses the secure client connection type. The Subject comes from the
 * current access-control context, or from the transmit job when the context has none.
 */
package com.siemens.lanbeto.csc.sal.communication.socket;

import com.siemens.lanbeto.csc.sal.communication.util.CallRequest;
import com.siemens.lanbeto.csc.sal.communication.util.SecureCallRequest;
import com.siemens.lanbeto.csc.sal.util.TransmitJob;

import java.security.AccessController;
import java.util.Map;

import javax.security.auth.Subject;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

class SecureSProxyInvocationHandler extends SProxyInvocationHandler{

	private static final long serialVersionUID = 1L;
	private static final Logger log = LogManager.getLogger(SecureSProxyInvocationHandler.class);
	

	SecureSProxyInvocationHandler(Map<String,Integer> proxyMapping, 
				Class[] adminInterfaces, 
				Integer serviceInvokerHandle, 
				String vmID, String Host, int port) {
		super(proxyMapping, adminInterfaces, serviceInvokerHandle, vmID, Host, port);
	}
    
    protected CallRequest createMessage(Integer methodKey,Object[] args,Integer svcInvokerHandle,TransmitJob job){
    	// Returns null when the calling code is not running inside a Subject's context.
    	Subject subject = Subject.getSubject(AccessController.getContext());
    	if(subject == null) 
    		subject = job.getSubject();
    	job.logDebug(log,"subject=" + subject);
    	// The subject may still be null here if the job also carries none.
    	return new SecureCallRequest( methodKey,args,svcInvokerHandle,job,subject);
    }

    /**
     * Keeps the connection type matched to the secure server side.
     */
    @Override
    SCltConnection createCltConnection() {
        return new SecureSCltConnection(m_host,m_port);
    }

}

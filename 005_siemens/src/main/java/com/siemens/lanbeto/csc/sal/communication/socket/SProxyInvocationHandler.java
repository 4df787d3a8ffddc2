/*
 * Client-side proxy handler that sends non-local calls over a pooled socket connection, obtained
 * by host and port, to a remote dispatcher. The connection is fetched on the first non-local call,
 * or again if the current one has shut down. It is given back to the pool once no availability
 * listeners remain, whether they close or are removed or the server connection is lost. The
 * release path runs under the handler's monitor.
 */
package com.siemens.lanbeto.csc.sal.communication.socket;

import com.siemens.lanbeto.csc.sal.client.SalConnectionLostException;
import com.siemens.lanbeto.csc.sal.client.ServiceAvailabilityListener;
import com.siemens.lanbeto.csc.sal.communication.RequestForwarder;
import com.siemens.lanbeto.csc.sal.service.ServiceProxyInvocationHandler;

import java.util.Map;

import org.apache.log4j.Logger;

class SProxyInvocationHandler extends ServiceProxyInvocationHandler  {

	private static final long serialVersionUID = 1L;
	private static final Logger log= Logger.getLogger(SProxyInvocationHandler.class);
    

	
	
	final String m_host;
	final int m_port ;
	
	protected SProxyInvocationHandler(Map<String,Integer> proxyMapping, Class<?>[] adminInterfaces, 
									  Integer serviceInvokerHandle,	String vmID, String Host, int port) 
	{
		super(proxyMapping,adminInterfaces,serviceInvokerHandle,vmID);
		m_host=Host;
		m_port=port;
	}
	
	@Override
	protected RequestForwarder onFirstNonLocalCall() {
		// Passes this handler along with host and port, so the connection is tied to the caller
		// that will later release it.
		return SCltConnection.getCltConnection(m_host,m_port,this);
	}

	private SCltConnection getCltConnection() {

		// Reuses the current forwarder unless it is missing or a shut-down connection; the cast
		// below assumes any other forwarder is an SCltConnection.
		RequestForwarder f = getForwarder();
		if( (f==null) || ((f instanceof SCltConnection) && (((SCltConnection)f).isShutdown())) ) {
			f = SCltConnection.getCltConnection(m_host,m_port,this);
			setForwarder(f);
		}
		return (SCltConnection)f;
	}	
	
	
	/**
	 * Factory that the secure subclass overrides to build its own connection type.
	 */
	SCltConnection createCltConnection() {
		return new SCltConnection(m_host,m_port);
	}
	
	@Override 
	public boolean isServiceAvailable() {
		if( super.isServiceAvailable() ) {
			return true;
		}
		// When the superclass reports the service unavailable, the socket's connected state is the
		// last check, which may open a connection first.
		return getCltConnection().isConnected();
	}
	
	@Override 
	public synchronized void closeServiceAvailability() {
		super.closeServiceAvailability();
		checkReleaseConnection();
	}
	

	@Override  
	public synchronized void removeServiceAvailabilityListener(ServiceAvailabilityListener scl) {
		super.removeServiceAvailabilityListener(scl);
		checkReleaseConnection();
	}


	private void checkReleaseConnection() {
		// Releases only when the last availability listener is gone; it then sets firstCall back
		// to true.
		if( cntAvailabilityListeners()==0 ) {
			log.debug("releasing Connection "+m_host+":"+m_port);
			SCltConnection.release(m_host,m_port,this);
			firstCall= true;
		}
	}
	
	/**
	 * Synchronized entry point for package callers, so they release under the same lock as the
	 * overridden methods.
	 */
	synchronized void sCheckReleaseConnection() {
		checkReleaseConnection();
	}
	
	
	public void srvConnectionLost(SalConnectionLostException e ) {
		// The superclass is notified outside the lock; only the release step takes the monitor.
		super.srvConnectionLost(e); 
		synchronized(this) {
			checkReleaseConnection();
		}
	}
	

}

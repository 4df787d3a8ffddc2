/*
 * Service proxy handler that carries its calls over a JMSRequestForwarder built from the given
 * connection factory and service queue, passing itself as the connection listener. The forwarder
 * is created and initialized either in onFirstNonLocalCall or lazily in getCltConnection, which
 * also stores it via setForwarder. isServiceAvailable falls back to this forwarder's connection
 * state, and closeServiceAvailability releases its session.
 */
package com.siemens.lanbeto.csc.sal.communication.jms;

import com.siemens.lanbeto.csc.sal.communication.RequestForwarder;
import com.siemens.lanbeto.csc.sal.service.ServiceProxyInvocationHandler;

import java.util.Map;

import javax.jms.Queue;
import javax.jms.QueueConnectionFactory;

import org.apache.log4j.Logger;

/**
 * JMSHandler is a proxy Handler for the JMS communication selected in client.
 * Its just a dynamic proxyHandler for the JMS communication.
 */
class JMSServiceProxyInvocationHandler
	extends ServiceProxyInvocationHandler
{

	private static final long serialVersionUID = 1L;
	private QueueConnectionFactory m_factory;
    private Queue m_serviceQueue;
    
    private static Logger log = Logger.getLogger(JMSServiceProxyInvocationHandler.class);
    
    public JMSServiceProxyInvocationHandler(	Map<String, Integer> proxyMapping,
			Class<?>[] adminInterfaces,
			Integer serviceInvokerHandle,
			String vmID,
	                                        QueueConnectionFactory factory,
	                                        Queue serviceQueue )
    {
    	super( proxyMapping, adminInterfaces, serviceInvokerHandle, vmID );
        m_factory = factory;
        m_serviceQueue = serviceQueue;
    }
    
	@Override
	protected RequestForwarder onFirstNonLocalCall()
	{
		JMSRequestForwarder forw = new JMSRequestForwarder(m_factory, m_serviceQueue, this);
		// initialize reports failures through the listener callbacks instead of throwing, so the
		// forwarder is returned even when it could not connect.
		forw.initialize();
		
		return forw;
	}

    private final JMSRequestForwarder getCltConnection()
    {
    	RequestForwarder f = getForwarder();
    	
    	if ( f == null )
    	{
        	f = new JMSRequestForwarder( m_factory,
					 m_serviceQueue,
					 this );
    		((JMSRequestForwarder)f).initialize();
    		
    		setForwarder( f );
        }
    	
    	return (JMSRequestForwarder) f;
    }
    
	@Override
	public boolean isServiceAvailable()
	{
		if ( super.isServiceAvailable() )
		{
			return true;
		}
		else 
		{
			// When no forwarder is stored yet, this creates one and tries to connect as a side
			// effect of the availability check.
			return getCltConnection().isConnected();
		}
	}

	public synchronized void closeServiceAvailability()
	{
		try
		{
			super.closeServiceAvailability();
			
			RequestForwarder f = getForwarder();
			// The stored forwarder is cast to JMSRequestForwarder; any exception here, including
			// one from the superclass call, is only logged.
			if ( f != null )
			{
				((JMSRequestForwarder)f).release();
			}
		} catch (Exception e )
		{
			log.error( "Error during closeServiceAvailability", e );
		}
	}
	
}

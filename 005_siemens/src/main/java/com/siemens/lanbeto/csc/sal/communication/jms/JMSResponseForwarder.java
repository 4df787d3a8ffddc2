/*
 * Sends call responses to a client's temporary reply queue, using its own session and sender on
 * the given connection. As on the request side, sendMessage enqueues a pair of this forwarder and
 * the response on the shared response send queue, while deliverMessage does the JMS send. Any JMS
 * failure other than a message format error is reported to Dispatcher as a lost client connection,
 * keyed by the client VM id given to the constructor, which may be null.
 */
package com.siemens.lanbeto.csc.sal.communication.jms;

import com.siemens.lanbeto.csc.sal.communication.Dispatcher;
import com.siemens.lanbeto.csc.sal.communication.ResponseForwarder;
import com.siemens.lanbeto.csc.sal.communication.queue.ResponseSendQueue;
import com.siemens.lanbeto.csc.sal.communication.queue.SendQueueFactory;
import com.siemens.lanbeto.csc.sal.communication.util.CallResponse;

import java.io.Serializable;

import javax.jms.DeliveryMode;
import javax.jms.Destination;
import javax.jms.InvalidDestinationException;
import javax.jms.JMSException;
import javax.jms.MessageFormatException;
import javax.jms.ObjectMessage;
import javax.jms.QueueConnection;
import javax.jms.QueueSender;
import javax.jms.QueueSession;
import javax.jms.Session;
import javax.jms.TemporaryQueue;

import org.apache.log4j.Logger;

/**
 * Implementation of a ResponseForwarder based on Jms
 */
public class JMSResponseForwarder 		
	implements ResponseForwarder
{

	private static final long serialVersionUID = 1L;
	
	private QueueConnection connection;
    private QueueSession session;
    private QueueSender sender;
    private TemporaryQueue replyTo;
    private ResponseSendQueue sendQueue;
    private int count = 0;
    private String m_clientVMId;

    private static Logger log = Logger.getLogger(JMSResponseForwarder.class);

    public JMSResponseForwarder( Destination replyTo, QueueConnection connection, String clientVMId )
    {
        try
        {
            // replyTo must be a TemporaryQueue. Any failure in this block, including a failed
            // cast, is logged and rethrown as an unchecked exception.
            this.replyTo = (TemporaryQueue)replyTo;
            this.connection = connection;
            sendQueue = SendQueueFactory.getInstance().getResponseSendQueue(connection);
            session = connection.createQueueSession(false, Session.AUTO_ACKNOWLEDGE);
            sender = session.createSender(this.replyTo);
            
            m_clientVMId = clientVMId;
            
        }
        catch (Exception e) 
        {
            log.error("Error while creating the JMSResponseForwarder", e);
            // The session is non-null only if the failure came after createQueueSession, for
            // example in createSender; it is closed so the failed forwarder leaves no open session
            // behind.
            if (session != null)
            {
                try
                {
                    session.close();
                }
                catch (JMSException closeExp)
                {
                    log.warn("Error while closing the session", closeExp);
                }
            }
            throw new IllegalStateException("Error while creating the JMSResponseForwarder", e);
        }
    }

    /**
     * Closing the session on finalization is the only place this class closes it.
     */
    @Override
    protected void finalize()
        throws Throwable
    {
        super.finalize();
        session.close();
    }

    public void sendMessage(CallResponse message)
    {
        // Element 0 is this forwarder and element 1 the response, the same layout as the request
        // side.
        Serializable[] sendQueueItem = new Serializable[2];
        sendQueueItem[0] = this;
        sendQueueItem[1] = message;

        sendQueue.addToQueue(sendQueueItem);
    }

    public void deliverMessage(CallResponse message)
    {
        try
        {
            ObjectMessage objMessage = session.createObjectMessage(message);
            // Non-persistent, priority 0, and time-to-live 0, meaning no expiry.
            sender.send(objMessage, DeliveryMode.NON_PERSISTENT, 0, 0);
        }
        catch(MessageFormatException mfe)
        {
            // A format error only gets logged; the client is not notified and the response is
            // dropped.
            log.error(mfe.toString()+"!!! --> Maybe result is not Serializable", mfe);
        }
        catch(InvalidDestinationException ide)
        {
        	// InvalidDestinationException is a JMSException subclass caught first only to log a
        	// distinct message; both paths notify Dispatcher the same way.
        	log.error("Error during send - it seems that the client connection get lost", ide);
        	
        	Dispatcher.notifyClientConnectionLost( m_clientVMId );
        }
        catch( JMSException jmsExp )
        {
        	log.error("Error during send", jmsExp);
        	
        	Dispatcher.notifyClientConnectionLost( m_clientVMId );
        }
    }
    
    /**
     * returns the client virtual machine identifier
     * 
     * @return null if the client vm identifier isn't provided
     */
    public String getClientVMId()
    {
    	return m_clientVMId;
    }
}

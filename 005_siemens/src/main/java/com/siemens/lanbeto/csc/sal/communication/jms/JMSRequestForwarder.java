/*
 * Sends call requests to a service over a JMS queue and directs replies to a temporary queue.
 * initialize builds the connection, session, sender, reply queue and request send queue from
 * shared factories, and reports success or failure to the connection listener; the other methods
 * use these objects, so it must run first. sendMessage does not touch JMS: it hands a pair of this
 * forwarder and the request to the send queue. deliverMessage performs the actual send, and on
 * failure removes the job from the job table and passes the exception to the job's callback.
 */
package com.siemens.lanbeto.csc.sal.communication.jms;

import com.siemens.lanbeto.csc.sal.client.SalConnectionLostException;
import com.siemens.lanbeto.csc.sal.communication.RequestForwarder;
import com.siemens.lanbeto.csc.sal.communication.queue.JobTable;
import com.siemens.lanbeto.csc.sal.communication.queue.JobTableFactory;
import com.siemens.lanbeto.csc.sal.communication.queue.JobTimeOutException;
import com.siemens.lanbeto.csc.sal.communication.queue.RequestSendQueue;
import com.siemens.lanbeto.csc.sal.communication.queue.SendQueueFactory;
import com.siemens.lanbeto.csc.sal.communication.util.CallRequest;
import com.siemens.lanbeto.csc.sal.service.SalConnectionListener;
import com.siemens.lanbeto.csc.sal.util.TransmitJob;

import java.io.Serializable;

import javax.jms.DeliveryMode;
import javax.jms.ExceptionListener;
import javax.jms.JMSException;
import javax.jms.ObjectMessage;
import javax.jms.Queue;
import javax.jms.QueueConnection;
import javax.jms.QueueConnectionFactory;
import javax.jms.QueueReceiver;
import javax.jms.QueueSender;
import javax.jms.QueueSession;
import javax.jms.Session;
import javax.jms.TemporaryQueue;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Implementation of RequestForwarder based on JMS.
 */
public class JMSRequestForwarder
    implements RequestForwarder,
               ExceptionListener
{
    private QueueConnectionFactory factory;
    private Queue serviceQueue;
    private QueueConnection connection;
    private QueueSession session;
    private QueueSender sender;
    private TemporaryQueue tempQueue;
    private QueueReceiver tempreceiver;
    private RequestSendQueue sendQueue;

    private static Logger log = LogManager.getLogger( JMSRequestForwarder.class );
    private static final long serialVersionUID = 1L;
    
    private SalConnectionListener listener = null;

    public JMSRequestForwarder(QueueConnectionFactory factory, Queue serviceQueue, SalConnectionListener listener)
    {
        this.factory = factory;
        this.serviceQueue = serviceQueue;
        this.listener = listener;
    }

    public void initialize()
    {
        // The lock is the QueueConnection class object, so setup is serialized across every
        // forwarder instance and not just this one. Once setup has completed, later calls do
        // nothing.
        synchronized (QueueConnection.class)
        {
        	if ( connection == null )
        	{
	            try
	            {
	                connection = JMSClientConnectionFactory.getInstance().getConnection(factory);
	
	                session = connection.createQueueSession(false, Session.AUTO_ACKNOWLEDGE);
	                sender = session.createSender(serviceQueue);
	                // This temporary queue becomes the JMSReplyTo of every request sent by
	                // deliverMessage.
	                tempQueue = JMSReceiverFactory.getInstance().getJMSReceiver(connection);
	                sendQueue = SendQueueFactory.getInstance().getRequestSendQueue(connection);
	                // Connection OK
	                listener.srvConnectionOk();
	            }
	            catch(Exception e) 
	            {
	                // Clearing the connection makes isConnected report false and lets a later
	                // initialize retry the whole setup.
	                connection = null;
	                listener.srvConnectionLost( new SalConnectionLostException("The initial connection couldn't be established") );
	                log.error("Error JMS initialization in JMSForwarder", e);
	            }
        	}
        }
    }

    /**
     * The listener gets the cause of the JMS exception, not the JMSException itself, wrapped in a
     * SalConnectionLostException.
     */
    public void onException(JMSException exception )
    {
    	listener.srvConnectionLost( new SalConnectionLostException("JMS Connection lost", exception.getCause() ) ); 
    }
    
    public void release()
    {
        // close the session
        try
        {
            // Only the session is closed here; the connection field stays set, so isConnected
            // still returns true after release.
            session.close();
        }
        catch(JMSException e) 
        {
            log.error("Error during releasing the JMS session", e);
        }
    }
    
    public boolean isConnected()
    {
    	// True once initialize has completed setup; a failed setup leaves the connection unset.
    	return connection != null;
    }
    
    public void sendMessage(CallRequest message)
    {
        // Element 0 is this forwarder and element 1 the request; the send queue receives both as
        // one item.
        Serializable[] sendQueueItem = new Serializable[2];
        sendQueueItem[0] = this;
        sendQueueItem[1] = message;

        sendQueue.addToQueue(sendQueueItem);
    }

    public void deliverMessage(CallRequest message)
    {
    	try
        {      	
            ObjectMessage objMessage = session.createObjectMessage(message);
            objMessage.setJMSReplyTo(tempQueue);
            // Non-persistent, priority 0, and a time-to-live of 0, which in JMS means the message
            // never expires.
            sender.send(objMessage, DeliveryMode.NON_PERSISTENT, 0, 0);
        	
        	TransmitJob job = message.getJob();
        	// The send is logged on the job only after sender.send returned without an exception.
        	job.logSend( log );
        }
        catch(Exception e) 
        {
            log.error("JMSForwarder:: deliverMsg", e);
        	TransmitJob job = message.getJob();
        	JobTable table = JobTableFactory.getInstance().getJobTable();
        	try
        	{
        		// Removing the job from the table before the callback means the failure is
        		// reported to the job once; a JobTimeOutException from removal is swallowed, so no
        		// callback happens then.
        		TransmitJob origin = table.removeJob( job.getJobIdKey() ); 
        		origin.callback( e );
        	}
        	catch (JobTimeOutException timeOutException)
        	{
        	}
        }
    }
}

/*
 * Service-side entry point for calls arriving over OpenJMS: the constructor connects through JNDI,
 * looks up the service queue and registers this object as its listener. onMessage unpacks each
 * CallRequest, builds a forwarder for the client's reply destination and passes the request to the
 * ServiceInvoker that Dispatcher finds by the request's key. getProxy builds the client view: a
 * dynamic proxy over the sync, async and extern interfaces plus ServiceAvailability. Its handler
 * sends calls into the same queue through the same connection factory.
 */
package com.siemens.lanbeto.csc.sal.communication.jms;

import com.siemens.lanbeto.csc.gen.appstarter.AppStarterComponentCfg;
import com.siemens.lanbeto.csc.gen.appstarter.AppStarterComponentException;
import com.siemens.lanbeto.csc.gen.job.RootJob;
import com.siemens.lanbeto.csc.sal.client.ServiceAvailability;
import com.siemens.lanbeto.csc.sal.communication.Dispatcher;
import com.siemens.lanbeto.csc.sal.communication.ResponseForwarder;
import com.siemens.lanbeto.csc.sal.communication.ServiceInvoker;
import com.siemens.lanbeto.csc.sal.communication.util.CallRequest;
import com.siemens.lanbeto.csc.sal.service.MappingException;

import java.lang.reflect.Proxy;
import java.util.Hashtable;

import javax.jms.Destination;
import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.MessageListener;
import javax.jms.ObjectMessage;
import javax.jms.Queue;
import javax.jms.QueueConnection;
import javax.jms.QueueConnectionFactory;
import javax.jms.QueueReceiver;
import javax.jms.QueueSession;
import javax.jms.Session;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;

import org.apache.log4j.Logger;

public class JMSDispatcher extends Dispatcher implements MessageListener{
	
	/**
	 * Config keys read by the constructor and required by JMSDispatcherStarter before startup.
	 */
	static final String OPENJMS_HOST_NAME = "OPENJMS_HOST_NAME";

	static final String OPENJMS_JNDI_PORT = "OPENJMS_JNDI_PORT";

	/* a QueueConnectionFactory is kind of a tool for generating a QueueConnection
	 */
	private QueueConnectionFactory queueConFact = null;

	// Connection to the JMS-Server
	private QueueConnection connection = null;

	// Destination = Queue on Server 
	private Queue m_servQueue = null;
	
	private static Logger log = Logger.getLogger(JMSDispatcher.class);


	/**
	 * The constructor.
	 * Fetches the value for the providerURL and the contextFactoryName.
	 * Performs a lookup-Call. Looks up the service queue on the server-side
	 * and registers this dispatcher as its listener.
	 * @param cfg
	 * @throws NamingException
	 * @throws JMSException
	 */
	public JMSDispatcher(AppStarterComponentCfg cfg) throws NamingException, JMSException {
		super(cfg.getName());
		Context context;
		Hashtable<String, String> props = new Hashtable<>();

		String host = cfg.getParam(OPENJMS_HOST_NAME);
		String port = cfg.getParam(OPENJMS_JNDI_PORT, "3035");
		String modeType = "org.exolab.jms.jndi.mipc.IpcJndiInitialContextFactory";

		props.put( Context.PROVIDER_URL, "tcp://" + host + ":" + port + "/" );
		log.debug("Using provider url " + props.get( Context.PROVIDER_URL ));
		props.put( Context.INITIAL_CONTEXT_FACTORY, modeType);

		context = new InitialContext(props);

		// The factory's JNDI name defaults to "JmsQueueConnectionFactory".
		queueConFact = (QueueConnectionFactory)
		context.lookup(cfg.getParam("JmsQueueConnectionFactory", "JmsQueueConnectionFactory"));
		connection = queueConFact.createQueueConnection();

		// Starting the connection enables delivery to the listener registered below.
		connection.start();

		// Non-transacted session with automatic acknowledgement: a message counts as consumed once
		// onMessage returns.
		QueueSession session = connection.createQueueSession(false, Session.AUTO_ACKNOWLEDGE);

		// The service queue's JNDI name defaults to "queue1".
		m_servQueue = (Queue) context.lookup(cfg.getParam("Queue", "queue1"));
		//JMS Receiver instantiation
		QueueReceiver receiver = session.createReceiver(m_servQueue);
		MessageListener messageList;
		messageList = (MessageListener) this;
		receiver.setMessageListener(messageList);

	}

	
	/**
	 * Forwards the received call requests to the matching service invoker.
	 */
	public void onMessage(Message message) {
		// Only JMSException is caught below; the casts assume an ObjectMessage carrying a
		// CallRequest.
		ObjectMessage objMessage = (ObjectMessage)message;
		ResponseForwarder forwarder = null;
		
		try {
			Destination client = objMessage.getJMSReplyTo();
			CallRequest request = (CallRequest)objMessage.getObject();
			// Replies go to the client's JMSReplyTo destination, sent over this dispatcher's
			// connection.
			forwarder = JMSResponseForwarderFactory.getInstance().getJMSForwarder(client, connection, request);
			
			ServiceInvoker svcInvoker = getServiceInvoker(request.getServiceInvokerKey());
			
			svcInvoker.invoke(request, forwarder);
		}
		
		catch (JMSException e) {
			log.error("can't get request: " + e);
		}
	}

	@Override
	public Object getProxy(AppStarterComponentCfg cfg, Object serviceImplRef,
			Class<?>[] syncInterfaces, Class<?>[] asyncInterfaces, Class<?>[] adminInterfaces, Class<?>[] externInterfaces)
	throws MappingException, AppStarterComponentException {
		
		// Creates the invoker for this service and the mapping data the proxy's handler needs to
		// address it.
		Dispatcher.InvokeInfo info = createServiceInvoker(cfg,
				serviceImplRef, syncInterfaces, asyncInterfaces, adminInterfaces, externInterfaces);
		
		// The handler gets the root job's id and this dispatcher's factory and service queue, so
		// proxy calls arrive on the queue onMessage listens to.
		JMSServiceProxyInvocationHandler handler = 
			new JMSServiceProxyInvocationHandler (
					info.proxyMapping, adminInterfaces, info.serviceInvokerHandle, 
					RootJob.getRootJob().getJobIdString(), queueConFact, m_servQueue);
		log.debug("ServiceProxyInvocationHandler created");
		// One extra slot holds ServiceAvailability, e.g. 2 sync, 1 async and 0 extern interfaces
		// give 4 entries with ServiceAvailability last; admin interfaces are not part of the
		// proxy.
		Class<?>[] allInterfaces = new Class[syncInterfaces.length + asyncInterfaces.length + externInterfaces.length + 1];
		System.arraycopy(syncInterfaces, 0, allInterfaces, 0, syncInterfaces.length);
		System.arraycopy(asyncInterfaces, 0, allInterfaces, syncInterfaces.length, asyncInterfaces.length);
		System.arraycopy(externInterfaces, 0, allInterfaces, syncInterfaces.length + asyncInterfaces.length, externInterfaces.length);
		allInterfaces[allInterfaces.length - 1] = ServiceAvailability.class;
		// The handler's class loader must see every listed interface, or newProxyInstance throws
		// IllegalArgumentException.
		Object proxy = Proxy.newProxyInstance(handler.getClass().getClassLoader(), allInterfaces, handler); 
		log.debug("dynamic proxy created");
		return proxy;	
	
	}
}

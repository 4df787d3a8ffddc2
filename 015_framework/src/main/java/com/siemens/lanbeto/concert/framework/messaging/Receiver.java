/*
 * An abstract JMS client base over ActiveMQ. A dedicated receive thread consumes from one queue or
 * topic and passes each message to the subclass's onMessage. The send methods publish
 * non-persistent bytes messages on short-lived sessions. Receiving and sending share one cached
 * connection, built from a static factory with the subclass's broker URL and replaced when it is
 * found closed or dropped by onException. After any error the receive loop sleeps, then rebuilds
 * its session and consumer, and it keeps going until shutdown sets terminate. The expected order
 * of calls is construct, start once, then shutdown.
 */
package com.siemens.lanbeto.concert.framework.messaging;

import java.io.EOFException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import javax.jms.BytesMessage;
import javax.jms.Connection;
import javax.jms.DeliveryMode;
import javax.jms.Destination;
import javax.jms.ExceptionListener;
import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.MessageConsumer;
import javax.jms.MessageProducer;
import javax.jms.Queue;
import javax.jms.Session;
import javax.jms.Topic;

import org.apache.activemq.ActiveMQConnection;
import org.apache.activemq.ActiveMQConnectionFactory;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Base class for JMS message receiver.
 */
public abstract class Receiver implements ExceptionListener
{
	private static final Logger LOG = LoggerFactory.getLogger( Receiver.class.getName() );

	/**
	 * When true, a temporary queue or topic is created and queueOrTopicName is used only to name
	 * the thread.
	 */
	private final boolean temporary;
	/**
	 * Shared by the receive thread and all senders; set to null by onException and shutdown, so
	 * the next getConnection builds a new connection.
	 */
	private AtomicReference<Connection> cachedConnection = new AtomicReference<Connection>( null );
	private final String queueOrTopicName;
	/**
	 * Passed to createConsumer; null receives every message.
	 */
	private String messageSelector;
	/**
	 * Set by the receive thread when its consumer is created; null until then.
	 */
	private Destination destination = null;
	private final Thread receiveThread;
	/**
	 * Volatile because shutdown writes it from another thread while the receive loop reads it.
	 */
	private volatile boolean terminate = false;

	private AtomicInteger jobIdCounter = new AtomicInteger();
	private AtomicInteger msgIdCounter = new AtomicInteger();

	/**
	 * Changed only by receiving calls, so the first connection is logged at debug and every later
	 * one as a reconnect error.
	 */
	private boolean connected = false;

	/**
	 * SimpleDateFormat holds mutable state, so getJobId formats only while holding a lock on this
	 * instance.
	 */
	private static final DateFormat DATE_FORMAT = new SimpleDateFormat( "HH:mm:ss.SSS" );

	/**
	 * One factory shared by all Receiver instances. Setting the URL and creating the connection
	 * happen under its lock, so one receiver cannot create a connection with another receiver's
	 * URL.
	 */
	private static final ActiveMQConnectionFactory CONNECTION_FACTORY = new ActiveMQConnectionFactory();


	public Receiver( final String queueOrTopicName, final boolean topic, final boolean temporary )
	{
		this( queueOrTopicName, topic, temporary, null );
	}


	/**
	 * The thread is created here but not started. The topic flag, captured by the runnable, fixes
	 * which loop it runs.
	 */
	public Receiver( final String queueOrTopicName, final boolean topic, final boolean temporary, final String messageSelector )
	{
		this.queueOrTopicName = queueOrTopicName;
		this.temporary = temporary;
		this.messageSelector = messageSelector;

		String receiveThreadName = queueOrTopicName + "-ReceiveThread";

		receiveThread = new Thread( new Runnable()
		{
			public void run()
			{
				if ( topic )
				{
					onReceiveTopic();
				}
				else
				{
					onReceiveQueue();
				}
			}
		}, receiveThreadName );
	}


	/**
	 * Called at each connect, so a changed URL takes effect at the next reconnect.
	 */
	public abstract String getBrokerURL();


	public void start()
	{
		// A Thread can start only once, so a second start, even after shutdown, only logs an
		// error.
		if ( receiveThread.getState() == Thread.State.NEW )
		{
			receiveThread.start();
		}
		else
		{
			LOG.error( "start thread already started" );
		}
	}


	/**
	 * Returns the cached connection only if it is an ActiveMQConnection that is started and not
	 * closed. Otherwise it creates and starts a new one, caches it and closes the old one. The
	 * receive flag only affects logging.
	 */
	private Connection getConnection( final boolean receive ) throws JMSException
	{
		String brokerURL = getBrokerURL();

		Connection connection = cachedConnection.get();

		if ( connection instanceof ActiveMQConnection )
		{
			ActiveMQConnection activeMQConnection = ( ActiveMQConnection ) connection;

			if ( !activeMQConnection.isStarted() )
			{
				LOG.error( "getConnection connection not started broker=" + brokerURL );
			}
			else if ( !activeMQConnection.isClosed() )
			{
				return connection;
			}
			else
			{
				LOG.error( "getConnection connection closed started broker=" + brokerURL );
			}
		}

		final Connection newConnection;

		synchronized ( CONNECTION_FACTORY )
		{
			CONNECTION_FACTORY.setBrokerURL( brokerURL );
			// Producer window of 1 MiB (1024 × 1024 bytes).
			CONNECTION_FACTORY.setProducerWindowSize( 1024 * 1024 );
			newConnection = CONNECTION_FACTORY.createConnection();
		}

		try
		{
			// The listener is set before start, so failures after this point reach onException. If
			// start fails, the new connection is closed and the cache is left unchanged.
			newConnection.setExceptionListener( this );
			newConnection.start();
		}
		catch ( JMSException ex )
		{
			closeConnection( newConnection );
			throw ex;
		}

		// Closing the replaced connection also closes any sessions created on it.
		Connection oldConnection = cachedConnection.getAndSet( newConnection );

		if ( oldConnection != null )
		{
			closeConnection( oldConnection );
		}

		if ( receive )
		{
			if ( connected )
			{
				LOG.error( "getConnection reconnected broker=" + brokerURL );
			}
			else
			{
				LOG.debug( "getConnection connect broker=" + brokerURL );
				connected = true;
			}
		}

		return newConnection;
	}


	protected Session createSession( final boolean receive ) throws JMSException
	{
		Connection connection = getConnection( receive );
		// Sessions are non-transacted with automatic acknowledgement, so a message counts as
		// consumed when receive returns it.
		return connection.createSession( false, Session.AUTO_ACKNOWLEDGE );
	}


	protected Session createSession() throws JMSException
	{
		return createSession( false );
	}


	protected void closeSession( final Session session )
	{
		// Accepts null, so cleanup in finally blocks works even when createSession failed.
		if ( session != null )
		{
			try
			{
				session.close();
			}
			catch ( JMSException ex )
			{
				LOG.error( "closeSession exception", ex );
			}
		}
	}


	private void closeConnection( final Connection connection )
	{
		try
		{
			connection.close();
		}
		catch ( JMSException ex )
		{
			// Close failures are expected on broken connections, so they are logged only at debug.
			LOG.debug( "closeConnection close " + ex.getMessage() );
		}
	}


	protected Queue createQueue( final Session session ) throws JMSException
	{
		if ( temporary )
		{
			return session.createTemporaryQueue();
		}
		else
		{
			return session.createQueue( queueOrTopicName );
		}
	}


	private Topic createTopic( final Session session ) throws JMSException
	{
		if ( temporary )
		{
			return session.createTemporaryTopic();
		}
		else
		{
			return session.createTopic( queueOrTopicName );
		}
	}


	public void onException( final JMSException ex )
	{
		LOG.error( "onException " + ex.getMessage() );

		// Dropping the cached connection makes the next getConnection build a new one. The receive
		// loop's session on the old connection then fails and is rebuilt in the catch.
		Connection oldConnection = cachedConnection.getAndSet( null );

		if ( oldConnection != null )
		{
			closeConnection( oldConnection );
		}
	}


	/**
	 * Queue message reception loop, run on the receive thread.
	 */
	private void onReceiveQueue()
	{
		// The session and consumer live across iterations and are recreated only after an
		// exception nulls them.
		MessageConsumer messageConsumer = null;
		Session session = null;

		while ( !terminate )
		{
			try
			{
				Connection connection = getConnection( true );

				if ( connection instanceof ActiveMQConnection )
				{
					ActiveMQConnection activeMQConnection = ( ActiveMQConnection ) connection;

					if ( !activeMQConnection.isStarted() )
					{
						LOG.debug( "onReceiveQueue queue=" + destination + " connection not started " + activeMQConnection );
						Thread.sleep( 5000 );

						continue;
					}
				}

				if ( session == null )
				{
					session = createSession( true );
				}

				if ( messageConsumer == null )
				{
					Queue queue = createQueue( session );
					destination = queue;
					LOG.debug( "onReceiveQueue created queue, broker=" + getBrokerURL() + " queue=" + destination );
					messageConsumer = session.createConsumer( queue, messageSelector );
				}

				// The 5-second timeout makes the loop check terminate at least every 5 seconds
				// while idle.
				Message msg = messageConsumer.receive( 5 * 1000 );

				if ( msg != null )
				{
					// log message
					LogMessage.log( msg );

					// An exception thrown by onMessage lands in the catch below and tears down the
					// session and consumer like a broker error.
					onMessage( msg );
				}
				else
				{
					LOG.debug( "onReceiveQueue queue=" + destination + " no message received" );
				}
			}
			catch ( Throwable ex )
			{
				// A broken connection whose cause is an EOFException is logged only at debug;
				// every other error is logged as an error.
				if ( ex.getCause() instanceof EOFException )
				{
					LOG.debug( "onReceiveQueue queue=" + destination + " " + ex.getMessage() );
				}
				else
				{
					LOG.error( "onReceiveQueue queue=" + destination + " " + ex.getMessage() );
				}

				try
				{
					// The queue loop waits 10 seconds before rebuilding; the topic loop waits 1
					// second.
					Thread.sleep( 10000 );
				}
				catch ( InterruptedException ex1 )
				{
					LOG.error( "onReceiveQueue queue=" + destination + " " + ex1.getMessage() );
				}

				closeSession( session );

				messageConsumer = null;
				session = null;
			}
		}
		// Closes the session left open when the loop ended normally.
		closeSession( session );

		LOG.info( "onReceiveQueue thread " + Thread.currentThread().getName() + " terminated, queue=" + destination );
	}


	/**
	 * Topic message reception loop, run on the receive thread.
	 */
	private void onReceiveTopic()
	{
		// The same structure as onReceiveQueue, except for the topic destination and the 1-second
		// back-off after an error.
		MessageConsumer messageConsumer = null;
		Session session = null;

		while ( !terminate )
		{
			try
			{
				Connection connection = getConnection( true );

				if ( connection instanceof ActiveMQConnection )
				{
					ActiveMQConnection activeMQConnection = ( ActiveMQConnection ) connection;

					if ( !activeMQConnection.isStarted() )
					{
						LOG.debug( "onReceiveTopic connection not started " + activeMQConnection );
						Thread.sleep( 5000 );

						continue;
					}
				}

				if ( session == null )
				{
					session = createSession( true );
				}

				if ( messageConsumer == null )
				{
					Topic topic = createTopic( session );
					destination = topic;
					LOG.debug( "onReceiveTopic created topic, broker=" + getBrokerURL() + " topic=" + topic.getTopicName() );
					messageConsumer = session.createConsumer( topic, messageSelector );
				}

				// Blocks at most 5 seconds, so terminate is rechecked regularly.
				Message msg = messageConsumer.receive( 5 * 1000 );

				if ( msg != null )
				{
					// log message
					LogMessage.log( msg );

					onMessage( msg );
				}
				else
				{
					LOG.debug( "onReceiveTopic topic=" + destination + " no message received" );
				}
			}
			catch ( Throwable ex )
			{
				if ( ex.getCause() instanceof EOFException )
				{
					LOG.debug( "onReceiveTopic topic=" + destination + " " + ex.getMessage() );
				}
				else
				{
					LOG.error( "onReceiveTopic topic=" + destination + " " + ex.getMessage() );
				}

				try
				{
					Thread.sleep( 1000 );
				}
				catch ( InterruptedException ex1 )
				{
					LOG.error( "onReceiveTopic topic=" + destination + " " + ex1.getMessage() );
				}

				// Clearing both references makes the next iteration create a fresh session and
				// consumer on whatever connection getConnection returns.
				closeSession( session );

				messageConsumer = null;
				session = null;
			}
		}
		closeSession( session );

		LOG.info( "onReceiveTopic thread " + Thread.currentThread().getName() + " terminated, topic=" + destination );
	}


	protected abstract void onMessage( final Message message );


	protected BytesMessage createBytesMessage( final Session session ) throws JMSException
	{
		BytesMessage bytesMessage = session.createBytesMessage();

		// The message id is a per-Receiver counter starting at 0; the creation time is
		// System.currentTimeMillis.
		bytesMessage.setStringProperty( Msg.PROP_MSG_ID, String.valueOf( msgIdCounter.getAndIncrement() ) );
		bytesMessage.setLongProperty( Msg.PROP_CREATION_TIMESTAMP, System.currentTimeMillis() );

		return bytesMessage;
	}


	public BytesMessage createBytesMessage() throws JMSException
	{
		// The message is created on a session of its own, which is closed in finally before the
		// method returns; any failure propagates to the caller.
		Session session = null;
		try
		{
			session = createSession( false );

			return createBytesMessage( session );
		}
		catch ( Exception ex )
		{
			throw ex;
		}
		finally
		{
			closeSession( session );
		}
	}


	public void send( final MessageProducer producer, final BytesMessage msg ) throws JMSException
	{
		// The properties are read only when debug is on, to avoid the extra calls otherwise.
		if ( LOG.isDebugEnabled() )
		{
			String jobId = msg.getStringProperty( Msg.PROP_JOB_ID );
			String msgId = msg.getStringProperty( Msg.PROP_MSG_ID );
			Destination dest = producer.getDestination();

			LOG.debug( "send msgId=" + msgId + " dest=" + dest + " jobId=" + jobId );
		}

		try
		{
			producer.send( msg );
		}
		catch ( JMSException ex )
		{
			// A send failure drops the cached connection before the exception is rethrown, so the
			// next send reconnects.
			onException( ex );
			throw ex;
		}
	}


	/**
	 * Send message.
	 */
	public void send( final String queueOrTopicName, final boolean useTopic, final BytesMessage msg )
	{
		// Always targets a named, non-temporary destination. Failures are logged and not thrown,
		// and the session is closed in every case.
		Session session = null;

		try
		{
			session = createSession( false );

			final MessageProducer producer;

			if ( useTopic )
			{
				final Topic topic = session.createTopic( queueOrTopicName );

				producer = session.createProducer( topic );
			}
			else
			{
				final Destination queue = session.createQueue( queueOrTopicName );

				producer = session.createProducer( queue );
			}

			producer.setDeliveryMode( DeliveryMode.NON_PERSISTENT );

			send( producer, msg );
		}
		catch ( JMSException ex )
		{
			LOG.error( "send exception " + ex.getMessage() );
		}
		finally
		{
			closeSession( session );
		}
	}


	/**
	 * Send message.
	 */
	public void send( final Destination destination, final BytesMessage msg )
	{
		// Sends to a given Destination object, such as one returned by getDestination. Errors are
		// logged and not thrown.
		Session session = null;

		try
		{
			session = createSession( false );

			final MessageProducer producer = session.createProducer( destination );
			producer.setDeliveryMode( DeliveryMode.NON_PERSISTENT );

			if ( LOG.isDebugEnabled() )
			{
				String jobId = msg.getStringProperty( Msg.PROP_JOB_ID );
				String msgId = msg.getStringProperty( Msg.PROP_MSG_ID );

				LOG.debug( "send msgId=" + msgId + " dest=" + destination + " jobId=" + jobId );
			}

			send( producer, msg );
		}
		catch ( JMSException ex )
		{
			LOG.error( "sendToFrontend exception", ex );
		}
		finally
		{
			closeSession( session );
		}
	}


	/**
	 * Return job id built from current time and a counter.
	 */
	public String getJobId()
	{
		// The counter is taken before the lock, so ids stay distinct even when two calls format
		// the same millisecond, for example "12:00:00.000-0" and "12:00:00.000-1".
		int counter = jobIdCounter.getAndIncrement();

		synchronized ( DATE_FORMAT )
		{
			String time = DATE_FORMAT.format( new Date() );

			return time + "-" + counter;
		}
	}


	public Destination getDestination()
	{
		// Null until the receive thread has created its consumer; after a rebuild it is the new
		// queue or topic.
		return destination;
	}


	public void shutdown()
	{
		try
		{
			// The loop sees terminate after its current receive or back-off sleep, which can take
			// longer than the 5-second join. The connection is closed afterwards in any case.
			terminate = true;
			receiveThread.join( 5 * 1000 );
		}
		catch ( InterruptedException ex )
		{
			LOG.error( "shutdown exception", ex );
		}

		Connection oldConnection = cachedConnection.getAndSet( null );

		if ( oldConnection != null )
		{
			closeConnection( oldConnection );
		}
	}
}

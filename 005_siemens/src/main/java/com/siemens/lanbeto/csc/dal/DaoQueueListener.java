package com.siemens.lanbeto.csc.dal;

import com.siemens.lanbeto.csc.gen.threads.ThreadPool;

import org.apache.log4j.Logger;

/**
 * DaoQueueListener wird verwendet, um den tatsächlichen User-DaoListener 
 * zu entkoppeln: jedes empfangene DaoEvent wird nicht direkt, sondern
 * über einen ThreadPool an den eigentlichen Listener weitergereicht.
 *
 * Damit wird der benachrichtigende Thread vom Client-Thread entkoppelt,
 * so dass ein 'Blockieren' des Listeners nicht den Sender blockiert.
 * 
 */
public class DaoQueueListener 
	implements DaoListener
{
	private static final Logger log   = Logger.getLogger(DaoQueueListener.class);

	// defaultThread wird nur verwendet, um dem Client einen Thread Pool
	// zu geben, auch wenn keiner spezifiziert wird. Er wird beim ersten
	// Bedarf erzeugt und danach nie freigegeben.
	private static ThreadPool m_defaultThread = null;
		
	private ThreadPool m_threadPool;
	private DaoListener m_listener;
	
	/**
	 * Pool shared by every instance built without an explicit pool; it is created on the first
	 * call and never released.
	 */
	static ThreadPool getDefaultThreadPool()
	{
		if(m_defaultThread==null)
		{
			m_defaultThread = new ThreadPool(1,"DaoQueueListener");
		}
		return m_defaultThread;
	}
	
	/**
	 * listener must not be null, because equals and hashCode dereference it.
	 */
	public DaoQueueListener(DaoListener listener)
	{
		m_threadPool=getDefaultThreadPool();
		m_listener =listener;
	}
	
	public DaoQueueListener(DaoListener listener,ThreadPool threadPool)
	{
		m_threadPool=threadPool;
		m_listener =listener;
	}
	
   public void notify(DaoEvent event)
   {
   	if(log.isDebugEnabled())
   	{
   		log.debug("notify event=" + event + " listener=" + m_listener);
   	}
   	// Only queues the event on the pool, so a slow or blocking listener never holds up the
   	// notifying thread.
   	m_threadPool.execute(new DaoEventRunnable(event,m_listener));
   }
   
   public boolean equals(Object object)
   {
   	if(object instanceof DaoQueueListener)
   	{
   		// Two wrappers are equal only when both the listener and the pool are equal. A bare
   		// DaoListener compares equal when it equals the wrapped listener.
   		return m_listener.equals(((DaoQueueListener)object).m_listener)&&m_threadPool.equals(((DaoQueueListener)object).m_threadPool);
   	}
   	else
   	if(object instanceof DaoListener)
   	{
   		return m_listener.equals(object);
   	}
   	else
   	{	
   	   return false;
   	}
   }
   
   public int hashCode()
   {
   	// Hashes the listener alone, so it agrees with both equals branches; the pool is deliberately
   	// left out.
   	return m_listener.hashCode();
   }
}

package com.siemens.lanbeto.csc.gen.threads;

import com.siemens.lanbeto.csc.gen.appstarter.AppStarterRMIShutdown;

import java.util.LinkedList;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;

/**
 * a thread safe blocking queue of runnable elements
 */
public class BlockingQueue
{
	/**
	 * threshold that defines a healthy growth of the queue (used for reporting)
	 * queue will report all growth to determine mayor increase of queue-size
	 */
	private static final int QUEUE_SIZE_GROWTH = 100;
	
	/**
	 * the queue data structure
	 */
	private final LinkedList<Runnable> queue = new LinkedList<Runnable>();

	/**
	 * the log instance
	 */
	private static Category log = Category.getInstance(BlockingQueue.class);

	/**
	 * the maximum threshold for the size of the queue after which the corresponding shutdown mechanism is activated
	 */
	final int maxSize;

	/**
	 * time to wait for empty queue so that its contents are processed completely
	 */
	public static final int WAIT_FOR_EMPTY_INTERVAL = 100;
	/**
	 * the maximum number of iterations for 'waitForEmpty' until waiting for an empty queue is given up
	 */
	public static final int WAIT_FOR_EMPTY_MAX = 50;

	/**
	 * threshold at which generic logging gets supplemented by an error log for very big sizes and the system is closed. 
	 */
	public static final int EMERGENCY_EMPTY_THRESHOLD = 20000;

	/**
	 * threshold at which listeners that analyze system health should get a warning log message.
	 */
	public static final int MAX_HEALTHY_SIZE = 10000;

	/**
	 * @return - a healthy size for the BlockingQueue
	 */
	public int getHealthySize()
	{
		// Half of maxSize: the default 20000 gives 10000, which equals MAX_HEALTHY_SIZE.
		return this.maxSize / 2;
	}

	public BlockingQueue()
	{
	    this.maxSize = EMERGENCY_EMPTY_THRESHOLD;
	}

	public BlockingQueue( Integer _maxSize )
	{
	    // Null falls back to 20000. No lower bound is applied.
	    this.maxSize = ((_maxSize == null) ? EMERGENCY_EMPTY_THRESHOLD : _maxSize.intValue() );
	}


	/**
	 * add a runnable to the queue. may result in shutdown of the entire application
	 * 
	 * @param obj the object to be added to the queue
	 */
	public final synchronized void add(Runnable obj)
	{
		// Accepts while size is at most maxSize, so the queue can hold maxSize + 1 entries. Beyond
		// that the object is dropped, a remote shutdown is requested, and add still returns
		// normally.
		if (size() <= this.maxSize)
		{
		    this.queue.addLast(obj);
		}
		else
		{
			/*
			 * classified as unhealthy, so a shutdown should be attempted gracefully
			 * increasing the size any more will most likely cause a stall of the system.
			 */
			log.error("BlockingQueue.add() very unhealthy big size reached!! Shutdown forced with size: " + size() );
			AppStarterRMIShutdown.remoteShutdown();
		}
		// With the default limit, the warning fires only above 10000 and at multiples of 100, e.g.
		// 10100 and 10200. With debug on, every add is logged at debug level instead.
		int mod = size() % QUEUE_SIZE_GROWTH;

		if ((log.isDebugEnabled()))
		{
			log.debug("BlockingQueue.add() current size: " + size());
		}
		else if (log.isEnabledFor(Priority.WARN) && 
				 size() > getHealthySize() && 
				 mod == 0)
		{
			log.warn("BlockingQueue.add() big size!! " + size());
		}
		// Wakes one waiting remover. This also runs when the element was dropped, and for the null
		// entries queued by ThreadPool.shutdown.
		notify();
	}

	/**
	 * remove the first Object from this queue.
	 * 
	 * @return Object removed from the queue
	 * @throws InterruptedException if interrupted while waiting for an element
	 */
	public final synchronized Runnable remove() throws InterruptedException
	{
		while (queue.isEmpty())
		{
			// The loop rechecks after waking, since the wakeup may come from another add or
			// remove, or be spurious.
			wait();
		}
		Runnable result = queue.removeFirst();

		// Passes the signal on to another waiter on the same monitor, such as a waitForEmpty
		// caller.
		notify();
		return( result );
	}

	/**
	 * method that checks if queue is empty
	 * @return true if queue was emptied, false eo the contrary
	 */
	public final synchronized boolean waitForEmpty()
	{
		try
		{
			// Checks at i = 0 to 50, each followed by a 100 ms wait that releases the lock for
			// consumers. That is 51 waits, about 5.1 s, and no check follows the last wait. An
			// empty queue only means no command is waiting; some may still be running.
			int i = 0;
			do
			{
				if (this.queue.isEmpty())
				    return true;
				log.info(	"Waiting for " + this.queue.size() + " commands to complete");
				wait(WAIT_FOR_EMPTY_INTERVAL);
			}
			while (++i <= WAIT_FOR_EMPTY_MAX);
			log.warn("unable to empty queue, breaking with size: "
					+ this.queue.size());
			return false;
		}
		catch (InterruptedException e)
		{
			// Interruption gives false, and the thrown exception has cleared the thread's
			// interrupt flag.
			return false;
		}
	}

	/**
	 * @return size of queue
	 */
	public synchronized int size()
	{
		return queue.size();
	}
}

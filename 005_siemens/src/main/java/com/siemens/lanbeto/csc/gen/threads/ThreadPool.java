package com.siemens.lanbeto.csc.gen.threads;

import java.util.List;

import javax.management.InstanceNotFoundException;
import javax.management.MBeanServer;
import javax.management.MBeanServerFactory;
import javax.management.MalformedObjectNameException;
import javax.management.NotCompliantMBeanException;
import javax.management.ObjectName;
import javax.management.StandardMBean;

import org.apache.log4j.BasicConfigurator;
import org.apache.log4j.Category;

/**
 * Class that manages a set of threads that can queue commands.
 */
public class ThreadPool
{
	/** Array of threads */
	private final PooledThread[] threads;
	/** Command queue */
	private final BlockingQueue commands;
	/** indicator that threadpool is closing */
	private boolean closing = false;

	private final String m_name;

	//logging
	private static Category log = Category.getInstance(ThreadPool.class);

	/**
	 * create the ThreadPool with given size
	 * @param nThreads nunber of threads working on the commands
	 * @param name name of the threadpool
	 * @param cmdQueueMaxSize maximum size of the command-queue. When exceeded, new commands are dropped and a shutdown is triggered.
	 */
	public ThreadPool(int nThreads, String name, Integer cmdQueueMaxSize)
	{
		// A null cmdQueueMaxSize makes the queue use 20000.
		commands = new BlockingQueue(cmdQueueMaxSize);

		// At least one thread. 0 or a negative count gives 1.
		nThreads = Math.max(1, nThreads);
		threads = new PooledThread[nThreads];
		if (name == null)
		{
			// Threads are named from this name plus their index, e.g. "ThreadPool" plus the hash
			// and then "0".
			m_name = "ThreadPool" + System.identityHashCode(this);
		}
		else
		{
			m_name = name;
		}
		// Needs m_name, so it must follow the assignment above. It runs before the threads start.
		registerMBean(true);
		for (int i = 0; i < threads.length; ++i)
		{
			PooledThread current = new PooledThread(m_name + i);
			threads[i] = current;
			current.start();
		}
	}
	/**
	 * create the ThreadPool with given size and command-queue-max-size set to default (20000)
	 * @param nThreads nunber of threads working on the commands
	 * @param name name of the threadpool
	 */
	public ThreadPool(int nThreads, String name)
	{
		this(nThreads,name,Integer.valueOf(20000));
	}
	/**
	 * create the ThreadPool with given size and a default name (hash-code based name) and
	 * command-queue-max-size set to default (20000)
	 * @param nThreads nunber of threads working on the commands
	 */
	@Deprecated
	public ThreadPool(int nThreads)
	{
		this(nThreads,null);
	}

	private final class PooledThread extends Thread
	{
		public boolean close = false;
		private Runnable command;

		Runnable getCommand()
		{
			return command;
		}

		public PooledThread(String name)
		{
			super(name);
		}

		public void run()
		{
			// Close is checked only between items, so a thread finishes its current command before
			// stopping.
			while (!close)
			{
				try
				{
					// removes the command
					command = commands.remove();
					// runs the command
					if (command != null) command.run();
					// Cleared so the MBean listing shows only running commands.
					command = null;
				}
				catch (InterruptedException e)
				{
					e.printStackTrace();
					log.info("interrupted",e);
					// The loop continues after an interruption; only close ends it.
					interrupted();
				}
				catch (Exception e)
				{
					// Exceptions and linkage errors from a command are logged and the thread keeps
					// serving. Other Errors end the thread.
					log.error("unexpected Exception ignored in PooledThread:",e);
				}
				catch (LinkageError e)
				{
					log.error("LinkageError in ThreadPool: " ,e);
				}
			}
		}
	}

	/**
	 * run given command in threadpool
	 * @param command the command
	 * @return true if command was executed, false if threadpool is currently closing
	 */
	public synchronized boolean execute(Runnable command)
	{
		// Shares the monitor with shutdown, so nothing is accepted once closing is set. A command
		// dropped by a full queue still returns true.
		if( !closing )
		{
			commands.add(command); // will wake up waiting threads
			return true;
		}
		//commands will be ignored when threadpool is about to be closed
		return false;
	}

	/**
	 * Close command queue and stop all threads.
	 * @param waitForCommands if true, this method will not return until all queued
	 * commands have finished executing
	 */
	public void shutdown(boolean waitForCommands)
	{
		// Set first so execute rejects new commands while this waits.
		synchronized (this)
		{
			closing = true;
		}
		if (waitForCommands)
		{
		    // The result is not checked. After about 5 s the shutdown goes on with commands still
		    // queued.
		    commands.waitForEmpty();
		}

		for( int i=0; i < threads.length; i++)
		{
			// Set before the nulls are queued, so each thread leaves after the item it takes next.
			threads[ i ].close = true;
		}

		for (int i = 0; i < threads.length; ++i)
		{
			// The nulls go to the end, so blocked threads may take queued commands first. Each
			// thread runs at most one more item, and leftover items stay in the queue.
			commands.add(null); // will wake up waiting threads
		}
		try
		{
			// Wait for all of the threads to finish
			for (int i = 0; i < threads.length; ++i)
			{
				// An interruption stops waiting for the remaining threads, but the MBean is still
				// unregistered.
				threads[i].join();
			}
		}
		catch (InterruptedException e)
		{
			log.error("Caught exception while shutting down thread pool: ");
			log.error(e);
		}
		registerMBean(false);
	}

	/**
	 * generated main method for test-purposes
	 * @param args commandline arguments (may be <code>null</code>)
	 */
	public static void main(String args[])
	{
		// Sends log4j output to the console.
		BasicConfigurator.configure();

	    // Test that all commands are done before returning from shutdown.
	    log.info( "This should test to make sure all commands complete first" );
	    new Test( 10, 100, 10, true);

	    // Test that all commands don't need to complete before returning from
	    //shutdown.
	    log.info( "This test should terminate early" );
	    new Test(10, 100, 10, false);

		// A "0" size pool should force the number of threads to 1
	    log.info( "This test should default to one thread" );
	    // A size of 0 is raised to one thread.
	    new Test(0, 100, 0, true);

	    // The following tests are for manually observing behavior
	    // and ensuring that threads are doing something.

	    // For the following two tests, if run in sequence, single thread
	    // behavior should occur
	    log.info( "These tests should complete in sequence" );
	    new Test(100, 100, 0, true);

	    log.info( "These tests should complete out of sequence" );
	    new Test(100, 100, 10, true);

	    // While this test is manual, if the tests complete in sequence,
	    //it means that while blocked waiting to read the next command,
	    //the commands allocator is waiting to write the next commands;
	    //this is BAD
	    log.info( "This test should guarantee that commands can be added event while threads are busy" );
	    new Test(10, 1000, 1000, false);
	}

	protected ObjectName getMBeanName() throws MalformedObjectNameException
	{
		// ':' and '=' are special in ObjectName values and are replaced. Other reserved
		// characters, such as ',', make the constructor throw, which registerMBean catches and
		// logs.
		String escapedName = m_name.replace(':' , ';') + ".ThreadPool";
		escapedName = escapedName.replace('=',' ');
		// Name "Pool:A" gives "CACS_ThreadPool:name=Pool;A.ThreadPool".
		return new ObjectName("CACS_ThreadPool","name", escapedName );
	}

	protected void registerMBean( boolean isRegister)
	{
		// Looks in every server created through MBeanServerFactory. With none, nothing happens.
		List<MBeanServer> mBeanServers = MBeanServerFactory.findMBeanServer( null );

		if ( mBeanServers != null )
		{
			try
			{
				ThreadPoolMBeanImpl mbean = null;
				if ( isRegister ) mbean = new ThreadPoolMBeanImpl();
				ObjectName on = getMBeanName();
				// An exception on one server skips the remaining servers. A second pool with the
				// same name fails to register and is only logged.
				for ( MBeanServer mbs : mBeanServers )
				{
					if (isRegister) mbs.registerMBean( mbean , on );
					else
					{
						try
						{
							mbs.unregisterMBean( on );
						}
						catch (InstanceNotFoundException e)
						{
							// A name that is already absent is only logged.
							log.info("unregistering " + m_name + " from " + mbs + " ignoring:",e);
						}
					}
				}
			}
			catch (Exception e)
			{
				log.warn("trouble " + (isRegister ? "" : "un") + "registering MBean for name " + m_name , e);
			}
		}
	}


	private class ThreadPoolMBeanImpl extends StandardMBean implements ThreadPoolMBean
	{
		/**
		 * constructor
		 * @throws NotCompliantMBeanException
		 */
		protected ThreadPoolMBeanImpl() throws NotCompliantMBeanException
		{
			super (ThreadPoolMBean.class );
			setImplementation( this );
		}

		/**
		 * get number of queued jobs
		 * @return number of jobs queued
		 */
		public int getQueuedJobs()
		{
			// Counts only waiting commands, not running ones.
			return commands.size();
		}

		/**
		 * get the currently used commands to a HTML formatted string
		 */
		@SuppressWarnings("synthetic-access")
		public String getCurrentCommandsToString()
		{
			StringBuilder sb = new StringBuilder();
			int i = 0;
			// Idle threads are skipped but still advance the index, so the output could be "[2]"
			// plus the command's text and "<br/>\n".
			for ( PooledThread pt : threads)
			{
				Object cmd = pt.getCommand();
				if ( cmd != null )
				{
					sb.append('[').append(i).append(']');
					sb.append(cmd);
					sb.append("<br/>\n");
				}
				i++;
			}
			return sb.toString();
		}

		/**
		 * get the number of threads in this pool
		 */
		@SuppressWarnings("synthetic-access")
		public int getPoolSize()
		{
			return threads.length;
		}

		/**
		 * get the maximum number of jobs that might be queued
		 */
		public int getMaxJobQueueSize()
		{
			// Because add accepts while size is at most maxSize, the queue can actually hold one
			// more entry than this.
			return commands.maxSize;
		}


	}
}

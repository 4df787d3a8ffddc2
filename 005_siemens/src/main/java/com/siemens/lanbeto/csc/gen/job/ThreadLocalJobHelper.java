package com.siemens.lanbeto.csc.gen.job;

import java.util.Map;
import java.util.WeakHashMap;

import org.apache.logging.log4j.Level;

/**
 * Provides a Thread local job to hold state in async calls.
 *
 */
public class ThreadLocalJobHelper
{
	private static final class MutableJob
	{
		Job job = null;
		Level level = Level.OFF;
		int prio = level.intLevel();

		MutableJob()
		{
		}

		void setJob(Job job)
		{
			this.job = job;
			// Passing null resets the holder to OFF (intLevel 0).
			this.level = (job == null) ? Level.OFF : job.getLevel();
			this.prio = level.intLevel();
		}
	}

	/**
	 * Each thread gets its own holder on first use. setJob(null) resets it rather than removing
	 * it.
	 */
	private static ThreadLocal<MutableJob> threadLocals = new ThreadLocal<MutableJob>()
	{
		@Override
		protected MutableJob initialValue()
		{
			return new MutableJob();
		}
	};

	/**
	 * Weak keys let entries of ended threads disappear. The map is only touched inside the
	 * synchronized setJob.
	 */
	private static Map<Thread, MutableJob> weakMap = new WeakHashMap<Thread, MutableJob>();
	private static volatile int finestPrio = Level.OFF.intLevel();

	private ThreadLocalJobHelper()
	{
		throw new UnsupportedOperationException("static helper class");
	}

	public static final synchronized void setJob(Job job)
	{
		MutableJob mj = threadLocals.get();
		mj.setJob(job);
        
		Thread t = Thread.currentThread();

		// Threads whose level intLevel is below 100 (FATAL) leave the map, and all others stay
		// in it.
		if( mj.prio < Level.FATAL.intLevel() )
		{
			weakMap.remove( t );
		}
		else
		{
			weakMap.put( t, mj);
		}

		// finest level over all threads with a job
		int fine = Level.OFF.intLevel();
		for (MutableJob j: weakMap.values())
		{
			if (j == null)
			{
				continue;
			}
			if ( fine < j.prio )
			{
				fine = j.prio;
			}
		}
		// The largest intLevel in the map, never below OFF's 0, is published through the volatile
		// field.
		finestPrio = fine;
	}

	public static final Job getJob()
	{
		return threadLocals.get().job;
	}
	
	public static final Level getLevel()
	{
		return  threadLocals.get().level;
	}
	
	
	public static boolean isDebug()
	{
		// True only when both finestPrio and this thread's intLevel are at least DEBUG's 500.
		return (finestPrio >= Level.DEBUG.intLevel() )
			&& (threadLocals.get().prio >= Level.DEBUG.intLevel());
	}

	public static boolean isInfo()
	{
		return (finestPrio >= Level.INFO.intLevel() )
			&& (threadLocals.get().prio >= Level.INFO.intLevel());
	}
}

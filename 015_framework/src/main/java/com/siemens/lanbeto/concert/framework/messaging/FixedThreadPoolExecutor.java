/*
 * A fixed-size thread pool over an unbounded linked queue, whose execute drops a task instead of
 * queuing it once more than 300 tasks are waiting. Instances come only from newInstance, and core
 * and maximum size are the same thread count. Threads come from NamedThreadFactory, which names
 * them after the pool, and toString shows that name with the current queue length.
 */
package com.siemens.lanbeto.concert.framework.messaging;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Thread executor with fixed thread pool size and guarded queue.
 */
public final class FixedThreadPoolExecutor extends ThreadPoolExecutor
{
	private static final Logger LOG = LoggerFactory.getLogger(FixedThreadPoolExecutor.class.getName());

	/**
	 * Limit on waiting tasks, not on running ones; running tasks have already left the queue.
	 */
	private static final int MAX_TASK_COUNT = 300;


	private static class NamedThreadFactory implements ThreadFactory
	{
		private final String name;
		private final AtomicInteger number = new AtomicInteger(1);

		NamedThreadFactory(String name)
		{
			this.name = name;
		}

		public Thread newThread(Runnable runnable)
		{
			// The counter starts at 1, so a pool named "worker" creates "worker-1", "worker-2" and
			// so on.
			String threadName = name + "-" + number.getAndIncrement();
			return new Thread(runnable, threadName);
		}

		@Override
		public String toString()
		{
			return String.valueOf(name);
		}
	}


	private FixedThreadPoolExecutor(String name, int nThreads)
	{
		// Core size equals maximum size, so the pool never shrinks and the zero keep-alive has no
		// effect.
		super(nThreads, nThreads, 0L, TimeUnit.MILLISECONDS,
				new LinkedBlockingQueue<Runnable>(),
				new NamedThreadFactory(name));
	}


	public static ExecutorService newInstance(String name, int nThreads)
	{
		return new FixedThreadPoolExecutor(name, nThreads);
	}


	public void execute(Runnable command)
	{
		// With 300 tasks waiting the task is still queued; with 301 it is dropped. The caller gets
		// no exception, and the only trace is the error log.
		int size = getQueue().size();

		if (size > MAX_TASK_COUNT)
		{
			LOG.error("execute queue size exceeded size=" + size + " max=" + MAX_TASK_COUNT);
			return;
		}

		super.execute(command);
	}


	public String toString()
	{
		// For a pool named "worker" with 12 waiting tasks this gives "worker-12".
		return getThreadFactory() + "-" + getQueue().size();
    }
}

/*
 * Exercises ThreadPool from a constructor: it builds a pool of threadCount threads, queues
 * commandCount tasks that each print their number and sleep a random time, then shuts the pool
 * down, waiting for queued tasks only when wait is true.
 */
package com.siemens.lanbeto.csc.gen.threads;

import org.apache.log4j.Category;

class Test
{
	public static Category log = Category.getInstance(Test.class);
	public Test(final int threadCount, final int commandCount, final int sleepInterval, boolean wait )
	{
		log.info("Creating a thread pool with " + threadCount + " threads");
		ThreadPool pool = new ThreadPool( threadCount );

		log.info("Assigning " + commandCount + " commands to the thread pool.");
		log.info("This test will " + (wait ? "" : "not") + " wait for all commands to finish.");
		for( int i=0;i<commandCount;i++)
		{
			// A final copy of the loop index, so each anonymous task captures its own value.
			final int number = i;
			pool.execute(
					new Runnable()
					{
						@Override
						public void run()
						{
							System.out.print( " (" + number + ") ");
							try
							{
								// Sleeps a random time from 0 to sleepInterval ms; with 10, that
								// is 0 to 10 ms.
								Thread.sleep( Math.round( Math.random() * sleepInterval ));
							}
							catch (InterruptedException e)
							{
								e.printStackTrace();
							}
						}
					});
			System.out.print( "+");
		}
		pool.shutdown( wait );
		log.info("Test Finished");
	}
}

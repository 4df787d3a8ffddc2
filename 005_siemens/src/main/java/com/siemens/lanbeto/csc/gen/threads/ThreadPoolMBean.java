package com.siemens.lanbeto.csc.gen.threads;

/**
 * MBean interface for Threadpool
 */
public interface ThreadPoolMBean
{
	/**
	 * get number of queued jobs
	 * @return number of jobs queued
	 */
	public int getQueuedJobs();

	/**
	 * get the currently used commands to a string
	 * @return formatted string with entry for every command
	 */
	public String getCurrentCommandsToString();

	/**
	 * get the number of threads in this pool
	 */
	public int getPoolSize();

	/**
	 * get the maximum number of jobs that might be queued
	 */
	public int getMaxJobQueueSize();
}

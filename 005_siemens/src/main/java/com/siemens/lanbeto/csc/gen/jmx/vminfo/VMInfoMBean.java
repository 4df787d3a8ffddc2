package com.siemens.lanbeto.csc.gen.jmx.vminfo;

/**
 * JMX management interface. Getters become attributes and the other methods operations. Memory
 * values are in bytes.
 */
public interface VMInfoMBean {
	public long getTotalMemory();
	public long getMaxMemory();
	public long getFreeMemory();
	
	public long getUsedMemory();
	
	/**
	 * Pool usage in bytes. The shown implementation returns -1 when the matching memory pool was
	 * not found.
	 */
	public long getOldMemoryUsed();
	public long getSurvivorMemoryUsed();
	public long getMetaspaceUsed();
	
	public abstract void runGarbageCollector();
	public String getStartedAt();
	public String getRootJob();
	
	/** Period of VMInfo log outputs in milliseconds.
	 * @return a negative value if logging is disabled
	 */
	public int getLogPeriodMs();

	/** Set period for the VMInfo log output in milliseconds.
	 * @param logPeriodMs Period of VMInfo log outputs in milliseconds.
	 *  Negative value disables LOG
	 */
	public void setLogPeriodMs(int logPeriodMs);
	
	public boolean isLogVMInfo();
	public void setLogVMInfo(boolean logVMInfo);

	/**
	 * @return a string that contains informations about threads
	 */
	public String printThreads();

	/** get the current threshold of threads where we should log the
	 * stack traces in log vminfo task.
	 * @return the current value of stack trace threshold
	 */
	public int getThreadLogThreshold();

	/** sets the threshold value where we should log stack traces of all
	 * VM threads in vminfo task.
	 * @param threadLogThreshold the current threshold value.
	 */
	public void setThreadLogThreshold(int threadLogThreshold);
	
}

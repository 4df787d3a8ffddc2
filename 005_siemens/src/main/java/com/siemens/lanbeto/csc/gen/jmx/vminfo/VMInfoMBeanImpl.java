/*
 * Exposes JVM memory, start time, root job id and thread details as a standard MBean, and can run
 * a daemon thread that logs the same figures at a fixed period. The constructor locates the heap
 * and metaspace memory pools once, records the start time, then starts the log thread when the
 * period is positive; changing the period or the log flag later restarts or stops that thread
 * through updateLogThread. printThreads builds HTML tables per thread group through JmxHelper and
 * keeps the CPU time of each listed thread in a static map keyed by group name, so the next call
 * can show how much CPU each thread used in between. Deregistering the bean stops the log thread.
 */
package com.siemens.lanbeto.csc.gen.jmx.vminfo;

import com.siemens.lanbeto.csc.gen.jmx.JmxHelper;
import com.siemens.lanbeto.csc.gen.job.JobImpl;
import com.siemens.lanbeto.csc.gen.job.RootJob;
import com.siemens.lanbeto.csc.gen.log4jhelper.ExtLevel;

import java.lang.management.ManagementFactory;
import java.lang.management.MemoryPoolMXBean;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.management.MBeanAttributeInfo;
import javax.management.MBeanInfo;
import javax.management.MBeanOperationInfo;
import javax.management.MBeanRegistration;
import javax.management.MBeanServer;
import javax.management.NotCompliantMBeanException;
import javax.management.ObjectName;
import javax.management.StandardMBean;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class VMInfoMBeanImpl extends StandardMBean implements VMInfoMBean, MBeanRegistration
{

    /**
     * Name given to the thread that calls printThreads, so that thread can be recognised in its
     * own printout.
     */
    private static final String VMINFOMBEANIMPL_THREADPRINTER = "VMInfoMBeanImpl ThreadPrinter";

    /*
     * A comparator that compares two threads and finds the higher consumer
     * between them.
     */
    public class ThreadCpuComparator implements Comparator<Thread>
    {
        /**
         * Orders threads by total CPU time, highest first: the operands are swapped, so a thread
         * with 5,000,000 ns sorts before one with 2,000,000 ns.
         */
        public int compare(Thread th1, Thread th2)
        {
            // CPU time is read again on every comparison, so a running thread's value can change
            // while the list is being sorted.
            long cpu1 = ManagementFactory.getThreadMXBean().getThreadCpuTime(th1.getId());
            long cpu2 = ManagementFactory.getThreadMXBean().getThreadCpuTime(th2.getId());
            return Long.valueOf(cpu2).compareTo(Long.valueOf(cpu1));
        }

    }

    private static final Logger log = LogManager.getLogger(VMInfoMBeanImpl.class);

    private String m_startDate = "unknown";
    /**
     * Used when no period is passed to the constructor, when logging is switched on through
     * setLogVMInfo, and by the log thread as its sleep time whenever the period is negative.
     */
    public static int	DefaultLogPeriodMs	= 300000;

    /**
     * Period in milliseconds; only a positive value keeps the log thread running.
     */
    private int			logPeriodMs;
    private Thread		m_logThread			= null;

    /**
     * The threshold where we should log current stack traces of all
     * threads running on the VM during vminfo task execution.
     */
    private int			threadLogThreshold;
    
    
	@Override
	public int getLogPeriodMs() {
		return logPeriodMs;
	}

	/**
	 * Starts or stops the log thread.
	 * @param logPeriodMs Time between two Loggings. <= 0 deactivates the VMInfo logging completely.
	 */
	@Override
	public void setLogPeriodMs(int logPeriodMs) {
		// Returning early avoids restarting the log thread, and with it its sleep, when the value
		// is unchanged.
		if (logPeriodMs == this.logPeriodMs)
			return;
		this.logPeriodMs = logPeriodMs;
		updateLogThread();
	}

	@Override
	public boolean isLogVMInfo()
	{
		return logPeriodMs > 0;
	}

	@Override
	public void setLogVMInfo(boolean logVMInfo)
	{
		// Switching on uses DefaultLogPeriodMs rather than any earlier period; switching off
		// stores -1, which both stops the thread and makes getLogPeriodMs negative.
		if (logVMInfo == isLogVMInfo())
			return;
		if (logVMInfo)
			setLogPeriodMs(DefaultLogPeriodMs);
		else
			setLogPeriodMs(-1);
	}

	public VMInfoMBeanImpl() throws NotCompliantMBeanException {
		this(DefaultLogPeriodMs);
	}
	
	public VMInfoMBeanImpl(int logPeriodMs) throws NotCompliantMBeanException {
		// The interface class tells StandardMBean which getters and operations to expose as
		// attributes and operations.
		super(VMInfoMBean.class);
		// The pools are looked up before the log thread can start, because the thread reads
		// mpMetaspace and the pool getters.
		setupMemoryPoolRefs();
		setImplementation(this);
		this.logPeriodMs = logPeriodMs;
		Calendar cal = Calendar.getInstance();
		Date dt = cal.getTime();
		// The start time is formatted once with the default locale and then served unchanged by
		// getStartedAt.
		m_startDate = DateFormat.getDateTimeInstance().format(dt);
		// Called last so the log thread only starts once the period and start date are set.
		updateLogThread();
	}
	
	private void updateLogThread()
	{
		if (logPeriodMs>0)
		{
			startLogThread();
		}
		else
			stopLogThread();
	}

	/**
	 * An old thread is always interrupted before a new one is created, so at most one VMInfoLog
	 * thread is referenced at a time; the daemon flag lets the JVM exit while it sleeps.
	 */
	private synchronized void startLogThread() {
		stopLogThread();
		m_logThread = new Thread(new LogThread(), "VMInfoLog");
		m_logThread.setDaemon(true);
		m_logThread.start();
	}
	
	private synchronized void stopLogThread()
	{
		// Interrupting makes the sleeping log thread leave through its InterruptedException
		// handler.
		if (m_logThread != null && m_logThread.isAlive())
			m_logThread.interrupt();
		m_logThread = null;
	}
	
	public long getTotalMemory() {
		return Runtime.getRuntime().totalMemory();
	}

	public long getMaxMemory() {
		return Runtime.getRuntime().maxMemory();
	}

	public long getFreeMemory() {
		return Runtime.getRuntime().freeMemory();
	}

	public void runGarbageCollector() {
		Runtime.getRuntime().gc();
	}
	
	public String getStartedAt() {
		return m_startDate;
	}
	
	public String getRootJob() {
		return JobImpl.getRootJob().getJobIdString();
	}
	
	protected String getDescription(MBeanInfo info) {
		return "This MBean provides informations about the running VM it belongs to.";
	}

	/**
	 * Descriptions are chosen by matching the attribute name; any attribute without a match, such
	 * as UsedMemory or ThreadLogThreshold, gets the generic text.
	 */
	protected String getDescription(MBeanAttributeInfo info) {
		if ("TotalMemory".equals(info.getName()))
			return "Returns the total amount of memory measured in bytes in the Java virtual machine. " +
					"The value may vary over time, depending on the host environment.";
		if ("FreeMemory".equals(info.getName()))
			return "Returns the amount of free memory measured in bytes in the Java Virtual Machine. " +
					"Garbage collection may result in increasing this value.";
		if ("MaxMemory".equals(info.getName()))
			return "Returns the maximum amount of memory that the Java virtual machine will attempt to use measured in bytes.";
		if ("StartedAt".equals(info.getName()))
			return "Returns the date and time, at which the server has been started.";
		if ("RootJob".equals(info.getName()))
			return "The RootJob contains an identification string for the current Java virtual machine. " +
					"The last number is incremented each time, the Java virtual machine is (re)started.";
		if ("LogPeriodMs".equals(info.getName()))
			return "Period of VMInfo log outputs in milliseconds. If Param is negative, no periodic log output takes place.";
		if ("OldMemoryUsed".equals(info.getName()))
			return "Amount of memory that is used at Old(tenure) space.";
		if ("SurvivorMemoryUsed".equals(info.getName()))
			return "Amount of memory that is used at Survivor space.";
		return "Undocumented administration attribute";
	}

	protected String getDescription(MBeanOperationInfo info) {
		if ("runGarbageCollector".equals(info.getName()))
			return "Give the Java garbage collector a hint that it should run. This may increase the free memory in " +
					"the Java virtual machine. " +
					"Because the garbage collector algorithm is non deterministic, " +
					"the memory may not be freed immediately.";
		return "Undocumented administration attribute";
	}    

	private class LogThread implements Runnable
	{

		public void run() {
			// The job id is read once when the thread starts and prefixed to every line it logs.
			String vmid = RootJob.instance().getJobIdString();
			log.info("entering run()");
			try
			{
				while (!Thread.currentThread().isInterrupted())
				{
					// The period is read again on every cycle, and a negative value still gives a
					// finite sleep of DefaultLogPeriodMs.
					long sms = logPeriodMs;
					if (sms < 0)
						sms = DefaultLogPeriodMs;
					Thread.sleep(sms);
					// Checked after the sleep, so a switch-off during the sleep suppresses that
					// cycle's output.
					if (isLogVMInfo()) {
						StringBuffer temp = new StringBuffer();
						temp.append(vmid).append(" VM_INFO usedMemory: ");
						// Used memory is the part of the current heap not free, e.g. 256 MB total
						// minus 100 MB free gives 156 MB.
						long used = Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory();;
						temp.append(used);
						temp.append(" freeMemory: ");
						temp.append(Runtime.getRuntime().freeMemory());
						temp.append(" maxMemory: ");
						temp.append(Runtime.getRuntime().maxMemory());
						temp.append(" totalMemory: ");
						temp.append(Runtime.getRuntime().totalMemory());
						temp.append(" oldMemoryUsage: ").append(VMInfoMBeanImpl.this.getOldMemoryUsed());
						temp.append(" survivorMemoryUsage: ").append(VMInfoMBeanImpl.this.getSurvivorMemoryUsed());
						// Metaspace is only added when that pool was found, while the old and
						// survivor figures are always added, showing -1 when their pool is
						// missing.
						if (mpMetaspace != null)
						temp.append(" MetaspaceUsed: ").append(VMInfoMBeanImpl.this.getMetaspaceUsed());
						temp.append(" Thread.activeCount: ");
						temp.append(Thread.activeCount());
                        if (Thread.activeCount() >= VMInfoMBeanImpl.this.threadLogThreshold) {
                            // collect the stack traces of all threads
                            temp.append("\nStackTraces: ");
                            Map<Thread, StackTraceElement[]> stackTraces = Thread.getAllStackTraces();
                            for (Map.Entry<Thread, StackTraceElement[]> entry : stackTraces.entrySet()) {
                            	temp.append(entry.getKey().getName()).append('\n');
                                StackTraceElement[] es = entry.getValue();
                                // Stack arrays and their elements are checked for null before use,
                                // and null entries are skipped.
                                if (es != null) {
                                    for (StackTraceElement e : es) {
                                        if (e != null) {
                                        	temp.append("   ").append(e.toString()).append('\n');
                                        }
                                    }
                                }
                            }
                        }
						// The message is logged at the ExtLevel.ALWAYS level.
						log.log(ExtLevel.ALWAYS, temp, null);
					}
				}
			} catch (InterruptedException e) {
				// The only exit from the loop is this interrupt: an interrupt flag set outside
				// sleep is also seen by the while condition.
				log.debug("run() caught interrupt during sleep(), terminating", e);
				return;
			} finally {
				log.info("exiting run()");
			}
		}
		
	}


	/**
	 * Computed like the log thread's usedMemory: total heap minus free heap.
	 */
	public long getUsedMemory() {
		return Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory();
	}


	public ObjectName preRegister(MBeanServer arg0, ObjectName on) throws Exception {
		// Supplies a fixed object name when the bean is registered without one.
		if (on == null)
			on = new ObjectName("CACS:name=VMInfo");
		return on;
	}


	public void postRegister(Boolean arg0) {
	}


	public void preDeregister() throws Exception {
	}


	public void postDeregister() {
		stopLogThread();
	}    

	
	/** {@inheritDoc} */
	public String printThreads() {
		// Any exception is logged and returned as text, so the caller gets a string instead of an
		// error.
		try {
			Thread curr = Thread.currentThread();
			if (curr == null)
				return "Thread.currentThread() is null!";
			// make this thread identifiable in thread printout, doesn't matter a lot if the log task is running...
			curr.setName(VMINFOMBEANIMPL_THREADPRINTER);
			ThreadGroup o = curr.getThreadGroup();
			if (o == null)
				return "Without ThreadGroup Thread=[" +curr.getName()+","+curr.getPriority()+","+curr.isDaemon()+"]";
			StringBuilder sbuf = new StringBuilder();
			// Works one level above the caller's group; parent.enumerate fills the array with all
			// groups below the parent, nested ones included.
			ThreadGroup parent = o.getParent(); // one level up the hierarchy
			ThreadGroup main = null;
        	ThreadGroup[] groupArr = new ThreadGroup[parent.activeGroupCount()];
        	parent.enumerate(groupArr);
        	for (int i = 0; i < groupArr.length; i++) {
        		ThreadGroup tg = groupArr[i];
        		// Each group is printed in full, and the group named "main" is noted so the parent
        		// table printed next can leave out threads already shown for it.
        		if (tg.getName().equals("main")) main = tg;
    			appendThreadGroup(sbuf, tg, null);
        	}
    		// Printed after the loop on purpose: the exclusion reads the map entry that the "main"
    		// group's table has just stored during this same call.
    		appendThreadGroup(sbuf, parent, main);
			return sbuf.toString();
		} catch (Exception e) {
			log.error("caught: ", e);
			return e.toString();
		}
	}


	/**
	 * Maps a thread group name to thread id and CPU nanoseconds as recorded by the last
	 * printThreads call; groups sharing a name share one entry.
	 */
	private static Map<String, Map<Long, Long>>	cpuTimesOldMap	= new HashMap<String, Map<Long, Long>>();


	/**
	 * print informations about ThreadGroup
	 * @param html the StringBuilder where the informations must be writen
	 * @param tg the ThreadGroup we want to print informations about
	 * @param mainTg if not null, threads already recorded for this group on the previous call are left out
	 */
	@SuppressWarnings("deprecation")
	private void appendThreadGroup(StringBuilder html, ThreadGroup tg, ThreadGroup mainTg)
	{
		if (tg != null)
		{
			// The array is sized from an estimate, so slots enumerate does not fill stay null and
			// are dropped below.
			Thread[] ta = new Thread[tg.activeCount()];
			tg.enumerate(ta);
			ArrayList<Thread> threads = new ArrayList<Thread>();
			for (int k = 0; k < ta.length; k++)
				if (ta[k] != null)
					threads.add(ta[k]);
			Collections.sort(threads, new ThreadCpuComparator());

			Map<Long, Long> mainThreads = null;
			String without = "";
			if (mainTg != null) {
				without = " without 'main' threads";
				mainThreads = cpuTimesOldMap.get(mainTg.getName());
			}
			JmxHelper.appendTableHeader(html, "ThreadGroup[" + tg.getName() + ", maxpri=" + tg.getMaxPriority() + "]" + without);
			JmxHelper.appendTitles(html,
					"Nr","Name","Id","Prio","isDaemon", "isAlive" ,"isInterrupted",
					"State", "User time [nanos]", "CPU time [nanos]", "CPU time increase", "StackTrace"
					);
			Map<Long, Long> cpuTimesOld = cpuTimesOldMap.get(tg.getName());
			Map<Long, Long> cpuTimes = new HashMap<Long, Long>();
			// The Nr column shows the position in the CPU-sorted list, so numbers of left-out
			// threads are missing from the table.
			for (int k = 0; k < threads.size(); k++)
			{
				Thread t = threads.get(k);
				if (t != null && mainThreads != null && mainThreads.get(t.getId()) != null)
					t = null;
				if (t != null) {
					// get the CPU time from thread and its increase since the previous call
					long cpu = ManagementFactory.getThreadMXBean().getThreadCpuTime(t.getId());
					// -1 means this group has no earlier record, -2 means the group has one but
					// this thread is new; otherwise e.g. 1,500,000 now minus 1,000,000 before
					// gives 500,000.
					long cpuDiff = -1L;
					if (cpuTimesOld != null) {
						Long cpuOld = cpuTimesOld.get(t.getId());
						if (cpuOld != null)
							cpuDiff = cpu - cpuOld;
						else
							cpuDiff = -2L;
					}
					cpuTimes.put(t.getId(), cpu);
					long user = ManagementFactory.getThreadMXBean().getThreadUserTime(t.getId());
					JmxHelper.appendItems(html,
							String.valueOf(k),t.getName(), String.valueOf(t.getId()),String.valueOf(t.getPriority()),
							t.isDaemon()?"Daemon":".", t.isAlive()?"ok":"NOT alive",
							t.isInterrupted()?"INTERRUPTED":"-",
							String.valueOf(t.getState()),
							String.format("%,d", user),		// user time
							String.format("%,d", cpu),		// cpu time total
							String.format("%,d", cpuDiff),	// cpu time diff
							stackTraceAsString(t)
							);
				}
			}
			JmxHelper.appendTableEnd(html);
			// remember all CPU times of threads to compare them on the next call.
			cpuTimesOldMap.put(tg.getName(), cpuTimes);
		}
	}



	/**
	 * returns the stack trace of the passed thread.
	 * @param t the thread whoes stack trace must be retrieved
	 * @return the stack trace of the given thread
	 */
    public static String stackTraceAsString(Thread t)
    {
        // Threads parked in LockSupport or waiting in a timer loop are shortened to one line,
        // judged by the frame directly below the top one.
        Thread.State state = t.getState();
        StackTraceElement[] stack = t.getStackTrace();
        if (stack.length > 1
            && (state == Thread.State.WAITING || state == Thread.State.TIMED_WAITING)
            && stack[1].toString().contains("java.util.concurrent.locks.LockSupport.park")) {
            return "... java.util.concurrent.locks.LockSupport.park ...";
        }
        else if (stack.length > 1
            && (state == Thread.State.TIMED_WAITING)
            && stack[1].toString().contains("java.util.TimerThread.mainLoop")) {
            return "... java.util.TimerThread.mainLoop ...";
        }
        StringBuilder html = new StringBuilder();
        try
        {
            for (int i = 0; i < stack.length; i++)
            {
                StackTraceElement ste = stack[i];
                // Frames are separated by HTML line breaks because the text ends up in the table
                // cells built by appendThreadGroup.
                html.append(ste.toString()).append("<br>");
            }
        }
        // in case we get can get no stack trace entries.
        catch (Exception e)
        {
            html.append(e.getMessage());
        }
        return html.toString();
    }


    /** {@inheritDoc} */
    public final int getThreadLogThreshold() {
        return threadLogThreshold;
    }


    /** {@inheritDoc} */
    public final void setThreadLogThreshold(int threadLogThreshold) {
        this.threadLogThreshold = threadLogThreshold;
    }


    private MemoryPoolMXBean mpOldGen = null;
    private MemoryPoolMXBean mpSurvivor = null;
    private MemoryPoolMXBean mpMetaspace = null;

    /**
     * Initializes Old Generation, Survivor Space and Metaspace MemoryPoolMXBean references.
     * <pre>
     * OldGen - "... Old Gen", "Tenured Gen"
     * Survivor - "... Survivor Space"
     * Metaspace - "Metaspace"
     * </pre>
     */
	private void setupMemoryPoolRefs()
	{
		// Lookup is skipped only when all three pools are already set; a missing pool makes every
		// later call scan again.
		if (mpOldGen != null && mpSurvivor != null && mpMetaspace != null)
			return;
		for (MemoryPoolMXBean mp : ManagementFactory.getMemoryPoolMXBeans())
		{
			switch (mp.getType())
			{
			case HEAP:
				// Pools are matched by name, so a collector whose pools use other names leaves the
				// field null and its getter returns -1.
				if (mp.getName().endsWith("Old Gen") || mp.getName().equals("Tenured Gen"))
					mpOldGen = mp;
				else if (mp.getName().endsWith("Survivor Space")) {
					mpSurvivor = mp;
				}
				break;
			case NON_HEAP:
				if (mp.getName().equals("Metaspace"))
					mpMetaspace = mp;
				break;
			}
		}
	}

	private long getMemoryUsed(MemoryPoolMXBean mp) {
		if (mp != null)
			return mp.getUsage().getUsed();
		// -1 marks a pool that was not found, distinct from any real usage, which is never
		// negative.
		return -1;
	}

    @Override
	public long getOldMemoryUsed() {
		return getMemoryUsed(mpOldGen);
	}

    @Override
	public long getSurvivorMemoryUsed()
	{
		return getMemoryUsed(mpSurvivor);
	}

    @Override
	public long getMetaspaceUsed()
	{
		return getMemoryUsed(mpMetaspace);
	}

}

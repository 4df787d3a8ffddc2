package com.siemens.lanbeto.csc.dal;

import com.siemens.lanbeto.csc.dal.jmx.JMXInfoMBeanImpl;
import com.siemens.lanbeto.csc.gen.constants.Line;
import com.siemens.lanbeto.csc.gen.log4jhelper.ExtLevel;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import javax.management.MBeanServer;
import javax.management.MBeanServerFactory;
import javax.management.ObjectName;
import javax.management.StandardMBean;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * <P>
 * The DAL class is the initial class to use the DAL system. It allows to generate
 * DAO contexts and allows to get or create DAO factories.
 * </P>
 */
public class Dal
{
	private static final Logger log = LogManager.getLogger(Dal.class);

	/**
	 * DAL date formating object; the format is "dd.MM.yyyy HH:mm:ss,SSS".
	 * Dal管理的时间格式，"dd.MM.yyyy HH:mm:ss,SSS"
	 */
	static final DateFormat dateFormat = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss,SSS");		//$NON-NLS-1$

	/**
	 * Factories are held weakly, so one can be collected once no caller holds it. Lookup uses
	 * DaoContext equals and hashCode, so a context changed after use as a key is no longer found.
	 */
	private static final HashMap<DaoContext, DaoFactoryWeakReference> sm_Factories = new HashMap<DaoContext, DaoFactoryWeakReference>();
	/**
	 * Receives each DaoFactoryWeakReference after its factory has been collected.
	 */
	private static final ReferenceQueue<DaoFactory> sm_refQueue = new ReferenceQueue<DaoFactory>();

	static
	{
		// Runs once at class load; if no MBeanServer exists yet, registration is retried on a
		// background thread.
		registerJMXInfoMBean();

	}


	/**
	 * DaoContext, used to adjust some behaviour of DaoFactory
	 * @return DaoContext
	 */
	@Deprecated
	public static DaoContext createDaoContext()
	{
		return new DaoContextImpl();
	}	// createDaoContext

	/**
	 * @param mode
	 * @return a new DaoContext with the given mode
	 */
	public static DaoContext createDaoContext(final String mode)
	{
		// The resulting context has only the MODE attribute set.
		DaoContext ctx = new DaoContextImpl();
		ctx.setAttribute(DaoContext.K_MODE, mode);
		return ctx;
	}	// createDaoContext

	//@sonar:off
	static class DaoFactoryWeakReference extends WeakReference<DaoFactory>
	{
		/**
		 * The DaoContext specific for this DaoFactory instance.The client specifies different or the same DaoContext to get
		 * the DaoFactory proxy to use. For DaoFactory with different DaoContext and some part of the DaoContext are
		 * initialized the same (for example: startTime), the DaoFactory may fetch the same things with other DaoFactory.
		 */
		private DaoContext m_context;

		/**
		 * Setup an object for the weak reference.
		 *
		 * @param obj object; NULL not allowed
		 * @param refQueue reference queue
		 * @param context the DaoContext
		 */
		DaoFactoryWeakReference(final DaoFactory obj, final ReferenceQueue<DaoFactory> refQueue, final DaoContext context)
		{
			// Keeps the context because get() returns null after collection, and the map entry can
			// then only be found by this key.
			super(obj, refQueue);
			m_context = context;
		}	// DaoFactoryWeakReference

		/**
		 * Returns the DaoContext object connect to this WeakRereference.
		 *
		 * @return the DaoContext object
		 */
		DaoContext getDaoContext()
		{
			return m_context;
		}
	}
	//@sonar:on


	/**
	 * Gets a new or an existing DAOFactory object for a given DaoContext.If there is an existing DAOFactory object of the
	 * same Dao context can be found, then the existing object is returned.In the other case
	 * a new DAOFactory object is created and returned.
	 * 
	 * NOT synchronized by ConsumerInfo; the DAL does not know the consumer
	 * @param daoContext DaoContext; NULL not allowed
	 * @return DaoFactory; primary PLUGINLIST container
	 */
	public static synchronized DaoFactory getDaoFactory(final DaoJob daoJob, final DaoContext daoContext) {
		if (daoJob.isInfoEnabled(log))
			daoJob.logInfo(log, "getDaoFactory " + daoContext);		//$NON-NLS-1$

		// check if reference queue contains a weak reference that should be removed.

		for (DaoFactoryWeakReference dwref; (dwref=(DaoFactoryWeakReference)sm_refQueue.poll()) != null;) {
			final DaoContext fcontext = dwref.getDaoContext();

			log.info("DaoFactory with context " + fcontext + " was finalized");		//$NON-NLS-1$

			{
				// if there is a different DaoFactory object in the Factories HashMap present with the same DaoContext,
				// remove this DaoContext information too.
				addHistoryItem("remove DaoFactory from " + sm_Factories.size() + " " + getCtxInfoString(fcontext), " -gc- ");
				sm_Factories.remove(fcontext);
			}
		}
		// An entry may exist whose factory is already collected but not yet queued; that case
		// falls through and creates a new factory.
		if (sm_Factories.containsKey(daoContext))	// existing DaoFactory ?
		{
			final DaoFactoryWeakReference wref = sm_Factories.get(daoContext);
			final DaoFactory factory = wref.get();
			if (factory != null)
			{
				if (daoJob.isDebugEnabled(log))
					daoJob.logDebug(log, "returning DaoFactory=" + factory + " Ctx=" + daoContext 		//$NON-NLS-1$
						+ " PluginCount=" + ((DaoPluginContainer)factory).getPluginList().size()	//$NON-NLS-1$
					  		+ " plugins=" + ((DaoPluginContainer)factory).getPluginList());	//$NON-NLS-1$

				return factory;			// return existing DaoFactory
			}
		}
		// none of the existing DaoFactory object matches the given context; we create a new DaoFactory object

		if (daoJob.isDebugEnabled(log))
			daoJob.logDebug(log, "create DaoFactory Ctx=" + daoContext);		//$NON-NLS-1$

		final DaoPluginContainer factory = new DaoPluginContainer(daoContext);

		if (daoJob.isDebugEnabled(log))
			daoJob.logDebug(log, "created DaoFactory=" + factory + " Ctx=" + daoContext);		//$NON-NLS-1$		//$NON-NLS-2$


		// Removal on collection later uses the factory's own context, not the daoContext argument.
		final DaoFactoryWeakReference wref = new DaoFactoryWeakReference(factory, sm_refQueue, factory.getDaoContext());

		// Stack index 0 is this method, so index 1 records the caller of getDaoFactory.
		addHistoryItem("add DaoFactory to " + sm_Factories.size() + " " + getInfoString(factory), new Throwable().getStackTrace()[1].toString());
		// Replaces any entry whose referent has been cleared.
		sm_Factories.put(daoContext, wref);

		if (daoJob.isDebugEnabled(log))
			daoJob.logDebug(log, "returning DaoFactory=" + factory + " Ctx=" + daoContext 		//$NON-NLS-1$
				+ " PluginCount=" + factory.getPluginList().size()	//$NON-NLS-1$
			  		+ " plugins=" + factory.getPluginList());	//$NON-NLS-1$

		return factory;
	}

	/**
	 * Removes all factories and unregisters the JMXInfoMBean.
	 */
	public static void reset()
	{
		// Only the map is cleared; factories already handed out stay usable, and later calls
		// create new ones.
		log.log(ExtLevel.ALWAYS, "!!!!!!!!!!!!============== DAL.reset() ==============!!!!!!!!!!");
		addHistoryItem("clear all DaoFactories ", new Throwable().getStackTrace()[1].toString());
		sm_Factories.clear();
		unregisterJMXInfoMBean();
	}	// reset



	/**
	 * Returns only live factories; entries with collected referents are skipped, not removed.
	 */
	public static Collection<DaoFactory> getAllFactories()
	{
		final List<DaoFactory> factories = new ArrayList<DaoFactory>();

		synchronized (Dal.class)
		{
			for (Iterator<DaoFactoryWeakReference> it = sm_Factories.values().iterator(); it.hasNext();)
			{
				final DaoFactoryWeakReference wref = it.next();
				final DaoFactory fact = wref.get();
				if (fact != null)
				{
					factories.add(fact);
				}
			}
		}

		return factories;
	}

	/**
	 * Registers a JMXInfoMBean for the DAL; retries later with a growing delay
	 * if no MBeanServer is available yet.
	 */

	private static void registerJMXInfoMBean()
	{
		// access MBeanServer

		MBeanServer server = null;
		// findMBeanServer(null) returns all registered servers; the first one is used.
		final List mBeanServer = MBeanServerFactory.findMBeanServer(null);
		if (!(mBeanServer == null || mBeanServer.isEmpty()))
			server = (MBeanServer)mBeanServer.get(0);

		if (server == null)
		{
			log.warn("Could not find MBeanServer for Dal JMXInfoMBean");
			Thread t = new Thread()
			{
				public void run()
				{
					try
					{
						// Waits 10000 ms before the first retry, then 20000, 40000, and so on. An
						// interrupt ends the retries.
						Thread.sleep(delay);
						delay *= 2;
						registerJMXInfoMBean();
					}
					catch (InterruptedException e) {}
				}
			};
			t.start();
			return;
		}

		// generate ObjectName and register MBean

		try
		{
			final StandardMBean mbean = new JMXInfoMBeanImpl();
			// This name must match the one passed to unregisterMBean.
			server.registerMBean(mbean, new ObjectName("CACS:name=DAL"));

			log.log(ExtLevel.STATE, "Dal JMXInfoMBean registered");
		}
		catch (Exception e)
		{
			log.error("Could not create and register the Dal JMXInfoMBean", e);
		}
	}	// registerJMXInfoMBean

	/**
	 * Initial retry delay in ms (2 * 5000 = 10000); it doubles after each wait.
	 */
	static int delay = 2 * 5000;



	/**
	 * Unregisters the JMXInfoMBean
	 */
	private static void unregisterJMXInfoMBean()
	{
		// access MBeanServer
		MBeanServer server = null;
		final List mBeanServer = MBeanServerFactory.findMBeanServer(null);
		if (!(mBeanServer == null || mBeanServer.isEmpty()))
			server = (MBeanServer)mBeanServer.get(0);

		if (server == null)
			return;

		try
		{
			server.unregisterMBean(new ObjectName("CACS:name=DAL"));
		}
		catch (Exception e)
		{
			log.error("Could not unregister the DAl JMXInfoMBean", e);
		}
	}	// unregisterJMXInfoMBean

	static String getInfoString(final DaoFactory factory) {
		return factory.toString() + " " + getCtxInfoString(factory.getDaoContext());
	}

	/**
	 * Unlike the DaoContext.toString, returns a one line string representation.
	 * @param daoContext
	 * @return
	 */
	static String getCtxInfoString(final DaoContext daoContext) {
		// replaceAll treats Line.SEP as a regular expression.
		return daoContext.toString().replaceAll(Line.SEP, "; ");		//$NON-NLS-1$
	}

	public static class HistoryItem {
		long ts;
		String comment;
		String caller;
		String thread;
		public HistoryItem(final long ts, final String comment, final String caller, final String thread) {
			super();
			this.ts = ts;
			this.comment = comment;
			this.caller = caller;
			this.thread = thread;
		}
	}
	/**
	 * Entries are appended with the current time, so list order is timestamp order.
	 */
	private static final List<HistoryItem> stateHistory = new ArrayList<HistoryItem>();

	/**
	 * Synchronized on Dal.class, the same lock as getDaoFactory.
	 */
	static final synchronized void addHistoryItem(final String comment, final String caller){
		final String thread = Thread.currentThread().getName();
		stateHistory.add(new HistoryItem(System.currentTimeMillis(), comment, caller, thread));
		final int screenLen = 80;
		// Trimming only starts above 80 entries and drops only entries older than 90 days, so the
		// list can stay above 80.
		if(stateHistory.size() > screenLen){
			final int limitDays = 90;
			// 24L forces long arithmetic: 90 days = 7,776,000,000 ms, which exceeds the int range.
			final long limitSpan = 24L * 60 * 60 * 1000 * limitDays;
			final long limit = System.currentTimeMillis() - limitSpan;
			// drop entries older than limitDays
			while(!stateHistory.isEmpty() && stateHistory.get(0).ts < limit)
				stateHistory.remove(0);
		}
	}


	/**
	 * Prepare comment, sorted by ts.
	 * @return
	 */
	public static String getHistory() {
		final StringBuilder sb = new StringBuilder(2000);
		sb.append("History entries: ").append(stateHistory.size()).append("\n");
		for(HistoryItem i : stateHistory){
			sb.append("[").append(i.thread).append("]: ");
			sb.append(i.caller).append(": ");
			sb.append(formatTime(i.ts)).append(": ");
			sb.append(i.comment);
			sb.append("\n");
		}
		return sb.toString();
	}


	public static String formatTime(final long time)
	{
		final Date date = new Date(time);
		return dateFormat.format(date);
	}



} // Dal

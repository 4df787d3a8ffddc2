/*
 * Blocks a caller until the remote plugins for one DAO context are connected. A listener registers
 * with the module repository, and each add, change or removal of a remote module recounts all
 * plugins and connected plugins under the object lock, then wakes any waiters. wait4All loops on
 * that same lock until the counts satisfy areAllReady or the deadline passes. The static wait4All
 * sleeps first, creates a listener, waits on it, and unregisters it in a finally block.
 */
package com.lanbeto.vds.qcreporting.rdsaccess;

import com.siemens.lanbeto.csc.dal.DaoContext;
import com.siemens.lanbeto.csc.dal.DaoPlugin;
import com.siemens.lanbeto.csc.module.CacsModule;
import com.siemens.lanbeto.csc.module.CacsModuleFilter;
import com.siemens.lanbeto.csc.module.CacsModuleRepository;
import com.siemens.lanbeto.csc.module.CacsModuleRepositoryListener;
import com.siemens.lanbeto.csc.rplugin.RemoteModul;
import com.siemens.lanbeto.csc.rplugin.RemotePlugin;

import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;

/*
 * logic: get number of RemotePlugins from CACS-Modules and count connected
 * RemotePlugins. return ready, if all plugins are connected
 */

public class RemotePluginsReadyListener implements CacsModuleRepositoryListener
{
	static final Logger log = Logger.getLogger(RemotePluginsReadyListener.class);

	@Override
	public String toString()
	{
		return "RemotePluginsReadyListener for ctxt=" + daoCtxt + " nRemotePlugins=" + nRemotePlugins + " nconnected="
				+ nConnectedRemotePlugins;
	}

	/**
	 * Returns true once ready and false on timeout or interrupt. If the initial sleep is
	 * interrupted, no listener exists and the warning prints it as null.
	 */
	public static boolean wait4All(DaoContext ctxt, long maxTime, int nPluginsExpected, long initialWait)
	{
		RemotePluginsReadyListener listener = null;
		try
		{
			Thread.sleep(initialWait);

			// The constructor registers before its first count, so module events arriving after
			// the count still trigger a recount.
			listener = new RemotePluginsReadyListener(ctxt, nPluginsExpected);
			listener.wait4All(maxTime);
			log.info("got all remote plugins connected" + ctxt + " n=" + listener.nRemotePlugins + " nconnected="
					+ listener.nConnectedRemotePlugins);
			return true;
		} catch (InterruptedException e)
		{
			log.warn("got not all remote plugins connected in " + maxTime + "ms " + listener, e);
			return false;
		} finally
		{
			if (listener != null)
				listener.remove();
		}
	}

	public RemotePluginsReadyListener(DaoContext ctxt, int nPluginsExpected)
	{
		daoCtxt = ctxt;
		this.nPluginsExpected = nPluginsExpected;

		CacsModuleRepository.getInstance().addCacsModuleRepositoryListener(this);
		update();
	}

	/**
	 * A timeout is signalled as InterruptedException. The ready check comes first, so an
	 * already-ready state returns at once even with maxTime 0, and early wakeups just loop back to
	 * recheck.
	 */
	public void wait4All(long maxTime) throws InterruptedException
	{
		final long tend = System.currentTimeMillis() + maxTime;

		synchronized (this)
		{
			while (true)
			{
				if (areAllReady())
					break;

				final long timeToWait = tend - System.currentTimeMillis();
				// extra check as the spec says: wait(0) means wait forever
				if (timeToWait > 0)
					this.wait(timeToWait);

				// With maxTime 20000 the deadline is start plus 20 s; a wakeup at or after it
				// throws even if the counts became ready during the last wait.
				if (System.currentTimeMillis() >= tend)
					throw new InterruptedException("timeout waited " + maxTime + " ms");
			}
		}
	}

	public synchronized int getNConnectedRPlugins()
	{
		return nConnectedRemotePlugins;
	}

	/**
	 * The filter lets only RemoteModul instances trigger a recount; other modules are ignored.
	 */
	@Override
	public void cacsModuleAdded(final CacsModule cacsmodule)
	{
		if (s_RemoteModuleFilter.accept(cacsmodule))
			update();
	}

	@Override
	public void cacsModuleChanged(final CacsModule cacsmodule)
	{
		if (s_RemoteModuleFilter.accept(cacsmodule))
			update();
	}

	@Override
	public void cacsModuleRemoved(final CacsModule cacsmodule)
	{
		if (s_RemoteModuleFilter.accept(cacsmodule))
			update();
	}

	@Override
	protected void finalize() throws Throwable
	{
		remove();
	}

	public void remove()
	{
		log.debug("removing RemotePluginsReadyListener for " + daoCtxt);
		CacsModuleRepository.getInstance().removeCacsModuleRepositoryListener(this);
	}

	// -----------------------------------------------------------

	private static final CacsModuleFilter s_RemoteModuleFilter = new CacsModuleFilter()
	{
		@Override
		public boolean accept(final CacsModule module)
		{
			return (module instanceof RemoteModul);
		}
	};

	private final DaoContext daoCtxt;
	private final int nPluginsExpected;
	private int nRemotePlugins;
	private int nConnectedRemotePlugins;

	private boolean areAllReady()
	{
		// At least the expected number must be connected and none may be unconnected. With 1
		// expected, 0 of 0 is not ready, 2 of 2 is ready, and 2 of 3 is not ready.
		return (nConnectedRemotePlugins >= nPluginsExpected) && (nRemotePlugins == nConnectedRemotePlugins);
	}

	private List<CacsModule> getRemoteModules()
	{
		return CacsModuleRepository.getInstance().getCacsModules(s_RemoteModuleFilter);
	}

	/**
	 * Counts are rebuilt from scratch over every remote module's plugins for this context, and
	 * each plugin is cast to RemotePlugin to test its handle. Holding the lock here makes
	 * notifyAll legal and keeps readers from seeing partial counts.
	 */
	private synchronized void update()
	{
		final List<CacsModule> rmoduls = getRemoteModules();
		nRemotePlugins = 0;
		nConnectedRemotePlugins = 0;

		for (final Iterator<CacsModule> i = rmoduls.iterator(); i.hasNext();)
		{
			final CacsModule m = i.next();
			final DaoPlugin plugins[] = m.getModuleDalPlugin().getPlugins(daoCtxt);
			for (final DaoPlugin p : plugins)
			{
				nRemotePlugins++;
				if (((RemotePlugin) (Object) p).hasFactoryHandle())
					nConnectedRemotePlugins++;
			}

		}

		// wake up threads waiting in wait4All()
		this.notifyAll();
	}

}

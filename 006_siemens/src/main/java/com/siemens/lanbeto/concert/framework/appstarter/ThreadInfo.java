/*
 * Runs one daemon thread that wakes about once a second and checks two independent schedules. One
 * writes a full dump of every thread in the root thread group with stack traces. The other
 * compares the live threads with those seen on the previous check and reports each as new, still
 * running or deleted. Scheduled output goes to debug or info depending on a static flag and is not
 * built at all when that level is off. Menu entries registered through MenuRegistry change that
 * flag or either period, or set one-shot flags that the loop picks up on its next pass. infoMap
 * carries the per-thread Info records from one change check to the next.
 */
package com.siemens.lanbeto.concert.framework.appstarter;

import com.siemens.lanbeto.concert.framework.guiutil.MenuRegistry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class ThreadInfo extends Thread {
	private static final Logger LOG = LoggerFactory.getLogger(ThreadInfo.class.getName());

	private static ThreadInfo instance = null;
	/**
	 * Milliseconds between scheduled full dumps: 10 * 60 * 1000 = 600000. A menu preset replaces
	 * it with its seconds value times 1000.
	 */
	private static long writeDumpPeriod = 10 * 60 * 1000; // every 10 minutes
	private static long writeChangePeriod = 5 * 60 * 1000; // every 5 minutes
	/**
	 * Level for scheduled output only: true logs at info and false at debug. One-shot runs
	 * requested from the menu always log at info.
	 */
	private static boolean infoLevel = false; // false=log with debug
	/**
	 * Absolute due time in epoch milliseconds. init() sets it, each scheduled run advances it, and
	 * choosing a period preset moves it to now plus the new period.
	 */
	private long nextRunDump = 0;
	private long nextRunChange = 0;
	/**
	 * One-shot requests set by menu actions. The loop performs the output at info level and clears
	 * the flag without touching the due time.
	 */
	private boolean runNowDump = false; // if menu called
	private boolean runNowChange = false;

	/**
	 * Per-thread record kept across change checks: the thread's id and name, when a check first
	 * saw it, and how many checks found it in each Thread.State.
	 */
	public static class Info {
		private final long id;
		private final String name;
		/**
		 * Time this record was created, which is when a change check first saw the thread, not
		 * when the thread itself started.
		 */
		private final long runSince;
		private Map<String, Long> stateMap = new HashMap<String, Long>();

		public Info(final long id, final String name) {
			this.id = id;
			this.name = name;
			this.runSince = System.currentTimeMillis();
		}

		/**
		 * Increments the counter for the thread's current state name. For example, a thread seen
		 * RUNNABLE twice and then WAITING once ends with RUNNABLE: 2 and WAITING: 1. Any exception
		 * is logged at debug and leaves the counts as they were.
		 */
		public void addStateThread(final Thread t) {
			try {
				final String key = t.getState().toString();
				Long l = stateMap.get(key);
				if (l == null) {
					l = new Long(0);
				}
				l = new Long(l.intValue() + 1);
				stateMap.put(key, l);
			} catch (final Exception e) {
				LOG.debug("", e);
			}
		}

		public long getRunSince() {
			return runSince;
		}

		public String getTextInfo() {
			// Splits the record's age into whole hours, minutes and seconds; for example, 3725 s
			// becomes 01:02:05. Hours do not wrap at 24, so %02d simply grows past two digits.
			long runDuration = (int) ((System.currentTimeMillis() - runSince) / 1000);
			final int hours = (int) (runDuration / 3600);
			runDuration = runDuration % 3600;
			final int mins = (int) (runDuration / 60);
			final int secs = (int) (runDuration % 60);
			final StringBuffer sb = new StringBuffer();
			// State counts follow HashMap iteration order, so their order in the text is not
			// fixed.
			for (final String key : stateMap.keySet()) {
				sb.append(" ");
				sb.append(key);
				sb.append(": ");
				sb.append(stateMap.get(key));
			}
			return String.format("Run Since %02d:%02d:%02d, State Count: %s", hours, mins, secs, sb.toString());
		}

		public String getName() {
			return name;
		}

		public String getId() {
			return String.valueOf(id);
		}
	};

	/**
	 * Records from the previous change check, keyed by thread name plus id. The end of each
	 * getThreadChanges call replaces its contents.
	 */
	private Map<String, Info> infoMap = new HashMap<String, Info>();

	/**
	 * Synchronized and guarded by the null check, so calls through init() create and start at most
	 * one instance. Menus are registered before the thread starts.
	 */
	public static synchronized void init() {
		if (instance == null) {
			LOG.debug("Init ThreadInfo");
			instance = new ThreadInfo();
			instance.setName("ThreadInfo");
			instance.setDaemon(true);
			instance.registerMenues();
			instance.start();
			instance.nextRunDump = System.currentTimeMillis() + writeDumpPeriod;
			instance.nextRunChange = System.currentTimeMillis() + writeChangePeriod;
		}
	}

	@Override
	public void run() {
		// Runs until the JVM exits; the daemon flag set in init() stops it from keeping the JVM
		// alive.
		while (true) {
			if (System.currentTimeMillis() >= nextRunDump || runNowDump) {
				try {
					String strAll;
					// A menu-requested dump leaves nextRunDump alone, so the scheduled dump still
					// comes due at its own time.
					if (runNowDump) {
						strAll = allThreads();
						LOG.info(strAll);
						runNowDump = false;
					} else if (infoLevel) {
						if (LOG.isInfoEnabled()) {
							strAll = allThreads();
							LOG.info(strAll);
						}
						nextRunDump = System.currentTimeMillis() + writeDumpPeriod;
					} else {
						if (LOG.isDebugEnabled()) {
							strAll = allThreads();
							LOG.debug(strAll);
						}
						nextRunDump = System.currentTimeMillis() + writeDumpPeriod;
					}
				} catch (final Exception e) {
					LOG.error("Exception in ThreadInfo: " + e);
				}
			}
			// Same pattern for the change report. getThreadChanges catches its own exceptions and
			// returns their text, so this block logs that text instead.
			if (System.currentTimeMillis() >= nextRunChange || runNowChange) {
				String strChanges;
				if (runNowChange) {
					strChanges = getThreadChanges();
					LOG.info(strChanges);
					runNowChange = false;
				} else if (infoLevel) {
					if (LOG.isInfoEnabled()) {
						strChanges = getThreadChanges();
						LOG.info(strChanges);
					}
					nextRunChange = System.currentTimeMillis() + writeChangePeriod;
				} else {
					if (LOG.isDebugEnabled()) {
						strChanges = getThreadChanges();
						LOG.debug(strChanges);
					}
					nextRunChange = System.currentTimeMillis() + writeChangePeriod;
				}
			}
			try {
				// One-second polling bounds how late a due run or a menu request is handled.
				Thread.sleep(1000);
			} catch (final Exception e) {
			}
		}
	}

	/**
	 * Looks up each live thread in infoMap by name plus id. A thread not found is reported as new
	 * and gets a fresh Info. A thread found has its state counted, is reported with its age and
	 * counts, and is removed from infoMap. Whatever remains in infoMap was not seen this time and
	 * is reported as deleted. The carried and new records then become infoMap for the next call.
	 */
	private String getThreadChanges() {
		ThreadGroup root = null;
		try {
			// Falls back to the current thread's group if climbing to the root throws, for example
			// a SecurityException from getParent.
			root = rootThreadGroup();
		} catch (final Exception e) {
			root = Thread.currentThread().getThreadGroup();
		}
		try {
			final StringBuffer results = new StringBuffer("Threads: " + root.activeCount() + "\n");
			// activeCount is only an estimate. The array can keep trailing nulls if threads ended
			// in between, and enumerate leaves out threads beyond its length.
			final Thread[] threads = new Thread[root.activeCount()];
			root.enumerate(threads);

			Map<String, Info> newInfoMap = new HashMap<String, Info>();
			for (int i = 0; i < threads.length; i++) {
				final Thread t = threads[i];
				if (t == null) {
					continue;
				}
				// Name and id are joined without a separator. A renamed thread therefore gets a
				// new key and shows up as one deleted entry and one new entry.
				final String key = t.getName() + t.getId();
				Info info = infoMap.get(key);
				if (info == null) {
					results.append("*new* " + getThreadMainDesc(t));
					final Info ti = new Info(t.getId(), t.getName());
					ti.addStateThread(t);
					newInfoMap.put(key, ti);
				} else {
					info.addStateThread(t);
					newInfoMap.put(key, info);
					// Removing matched entries leaves infoMap holding only threads that have
					// disappeared, which the loop below reports.
					infoMap.remove(key);
					results.append(info.getTextInfo() + ", " + getThreadMainDesc(t));
				}
			}
			for (final Info info : infoMap.values()) {
				final long runDuration = (System.currentTimeMillis() - info.getRunSince()) / 1000;
				results.append(
						"*deleted* " + info.getTextInfo() + ", \"" + info.getName() + "\", ID: " + info.getId()
								+ ", Duration: " + runDuration + "\n");
			}
			// Clearing and refilling keeps the same map object rather than assigning a new one.
			infoMap.clear();
			infoMap.putAll(newInfoMap);
			return (results.toString());
		} catch (final Exception ex) {
			return (ex.toString());
		}

	}

	/**
	 * <P>
	 * Return a reference to the root ThreadGroup object.
	 * </P>
	 *
	 * @return A reference to the root ThreadGroup object.
	 */
	public static ThreadGroup rootThreadGroup() {
		ThreadGroup currentThreadGroup;

		ThreadGroup rootThreadGroup;
		ThreadGroup parent;

		currentThreadGroup = Thread.currentThread().getThreadGroup();
		rootThreadGroup = currentThreadGroup;

		parent = rootThreadGroup.getParent();
		// Climbs parent links until getParent returns null. The last group reached is the top of
		// the hierarchy, so enumerating it covers every thread.
		while (parent != null) {
			rootThreadGroup = parent;
			parent = parent.getParent();
		}

		return (rootThreadGroup);
	}

	/**
	 * <P>
	 * Print to String information about each active thread:
	 * its main description followed by its stack trace.
	 * </P>
	 *
	 * @return description of all threads
	 */
	public static String allThreads() {
		ThreadGroup root = null;
		try {
			root = rootThreadGroup();
		} catch (final Exception e) {
			root = Thread.currentThread().getThreadGroup();
		}
		try {
			final StringBuffer results = new StringBuffer("Threads: " + root.activeCount() + "\n");
			final Thread[] threads = new Thread[root.activeCount()];
			root.enumerate(threads);

			// Null slots, left when fewer threads exist than activeCount estimated, are passed on
			// and rendered as the null-argument message.
			for (int i = 0; i < threads.length; i++) {
				final Thread t = threads[i];
				results.append(toThreadDescription(t) + "\n");
			}
			return (results.toString());
		} catch (final Exception ex) {
			return (ex.toString());
		}
	}

	/****************************************************************************************
	 * <P>
	 * Return the specified Thread object as a formatted string.
	 *
	 * @param thread Thread object for which the formatted string is returned
	 * @return formatted Thread object description
	 */
	public static String toThreadDescription(final Thread thread) {
		// Any exception while reading the thread, such as a security exception from getStackTrace,
		// is returned as text instead of propagating.
		try {
			if (thread == null) {
				return (
						"PrintThreads.toThreadDescription(): thread argument == null\n   This can happen if the thread was killed while PrintThreads was called");
			}

			StringBuffer ret = getThreadMainDesc(thread);
			StackTraceElement[] stackTrace = null;
			stackTrace = thread.getStackTrace();

			// Each stack frame goes on its own line, indented five spaces under the summary line.
			for (int ii = 0; ii < stackTrace.length; ii++) {
				final StackTraceElement ste = stackTrace[ii];
				ret.append("     ");
				ret.append(ste.toString());
				ret.append("\n");
			}
			return (ret.toString());
		} catch (Exception e) {
			return "PrintThread.toThreadDescription(): Bad State!: " + e;
		}
	}

	/**
	 * Builds a one-line summary ending in a newline. The id is in hex (id 26 prints as 0x1a),
	 * while Info.getId in the change report gives the decimal form.
	 */
	private static StringBuffer getThreadMainDesc(final Thread t) {
		String name = "Unnamed thread";
		String group = "Unnamed group";

		if (t.getName() != null) {
			name = t.getName();
		}

		if (t.getThreadGroup() != null && t.getThreadGroup().getName() != null) {
			group = t.getThreadGroup().getName();
		}

		StringBuffer ret = new StringBuffer();

		ret.append("\"" + name + "\"");
		ret.append(", Group: " + group);
		ret.append(", ID: 0x" + Long.toHexString(t.getId()));
		ret.append(", Prio: " + t.getPriority());
		ret.append(", Deamon: " + t.isDaemon());
		ret.append(", Alive: " + t.isAlive());
		ret.append(", State: " + t.getState().toString());
		ret.append("\n");
		return (ret);
	}

	/******************************************************************************
	 * this will register the menus
	 */
	public void registerMenues() {
		// getMenuEntries builds new entries on each call, so the " *" marker reflects the period
		// in effect at that call. The callbacks write the static flags and this instance's fields,
		// which the run loop reads.
		MenuRegistry.getInstance().register("Framework", new MenuRegistry.MenuIF() {
			/**
			 * returns the menu to register
			 *
			 * @return MenuEntries to register
			 */
			public ArrayList<MenuRegistry.MenuEntry> getMenuEntries() {
				final ArrayList<MenuRegistry.MenuEntry> list = new ArrayList<MenuRegistry.MenuEntry>();
				String menuStr = "ThreadInfo: LogLevel: DEBUG";
				MenuRegistry.MenuEntry menuEntry = new MenuRegistry.MenuEntry(menuStr,
						new MenuRegistry.ActionListenerResult() {
							@Override
							public String actionPerformed() {
								infoLevel = false;
								return ("OK: LogLevel DEBUG");
							}
						});
				list.add(menuEntry);

				menuStr = "ThreadInfo: LogLevel: INFO";
				menuEntry = new MenuRegistry.MenuEntry(menuStr, new MenuRegistry.ActionListenerResult() {
					@Override
					public String actionPerformed() {
						infoLevel = true;
						return ("OK: LogLevel INFO");
					}
				});
				list.add(menuEntry);

				menuEntry = new MenuRegistry.MenuEntry("ThreadInfo: Log full Dump to File now",
						new MenuRegistry.ActionListenerResult() {
							@Override
							public String actionPerformed() {
								runNowDump = true;
								return ("OK: Log full Dump to File now");
							}
						});
				list.add(menuEntry);

				menuEntry = new MenuRegistry.MenuEntry("ThreadInfo: Show full Dump now",
						new MenuRegistry.ActionListenerResult() {
							@Override
							public String actionPerformed() {
								return (allThreads());
							}
						});
				list.add(menuEntry);

				// Presets in seconds. The preset equal to the current period gets a trailing " *".
				// Choosing 30, for example, sets writeDumpPeriod to 30000 and moves the next dump
				// to now + 30000 ms, so a shorter period applies at once.
				final int[] runAll = { 5, 10, 30, 60, 5 * 60, 10 * 60 };
				for (int i = 0; i < runAll.length; i++) {
					final int period = runAll[i];
					menuStr = "ThreadInfo: Log full Dump all " + period + " seconds";
					// period * 1000 is computed as an int, at most 600000, and widened to long for
					// the comparison.
					if (writeDumpPeriod == period * 1000) {
						menuStr = menuStr + " *";
					}
					menuEntry = new MenuRegistry.MenuEntry(menuStr, new MenuRegistry.ActionListenerResult() {
						@Override
						public String actionPerformed() {
							writeDumpPeriod = period * 1000;
							nextRunDump = System.currentTimeMillis() + writeDumpPeriod;
							return ("OK: Log full Dump");
						}
					});
					list.add(menuEntry);
				}

				menuEntry = new MenuRegistry.MenuEntry("ThreadInfo: Log Changes now",
						new MenuRegistry.ActionListenerResult() {
							@Override
							public String actionPerformed() {
								runNowChange = true;
								return ("OK: Log Changes now");
							}
						});
				list.add(menuEntry);

				// Same presets for the change check. Choosing one also resets nextRunChange to now
				// plus the new period.
				final int[] runChanges = { 5, 10, 30, 60, 5 * 60, 10 * 60 };
				for (int i = 0; i < runChanges.length; i++) {
					final int period = runChanges[i];
					menuStr = "ThreadInfo: Check Changes all " + period + " seconds";
					if (writeChangePeriod == period * 1000) {
						menuStr = menuStr + " *";
					}
					menuEntry = new MenuRegistry.MenuEntry(menuStr, new MenuRegistry.ActionListenerResult() {
						@Override
						public String actionPerformed() {
							writeChangePeriod = period * 1000;
							nextRunChange = System.currentTimeMillis() + writeChangePeriod;
							return ("OK: Check changes");
						}
					});
					list.add(menuEntry);
				}

				return list;
			}
		});
	}

}

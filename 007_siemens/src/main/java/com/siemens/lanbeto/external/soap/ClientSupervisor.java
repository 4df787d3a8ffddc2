/*
 * Keeps, per client id, a deadline and the set of sources the client delivers, in static
 * concurrent maps shared by the callers and one daemon thread. Each client call moves its deadline
 * forward and clears the error of its sources. Every ten seconds, check puts the sources of each
 * client past its deadline into error. The periodic check only runs after initialize has been
 * called; before that, notifications just update the maps.
 */
package com.siemens.lanbeto.external.soap;

import com.siemens.lanbeto.external.om.SubsystemErrorstateServer;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import odg_und_partner.OCIT_C.Watchdog;

/**
 * Supervises the clients of an external interface by their watchdogs: each call of a client
 * tells its id and the time (in minutes) within which it calls again. A client not heard of in
 * that time puts the sources it delivered into error, its next call takes them out again.
 */
public final class ClientSupervisor {

	private static final long CHECK_PERIOD_MILLIS = 10000;

	/**
	 * Holds each client's deadline in epoch milliseconds. Entries are replaced but never removed,
	 * so a silent client has its sources set into error again at every check until it calls.
	 */
	private static final Map<String, Long> DEADLINES = new ConcurrentHashMap<String, Long>();
	private static final Map<String, Set<String>> SOURCES = new ConcurrentHashMap<String, Set<String>>();
	private static ScheduledExecutorService supervision = null;

	private ClientSupervisor() {
	}

	/**
	 * Starts the supervision unless it runs.
	 */
	public static synchronized void initialize() {
		if (supervision == null) {
			// The thread is a daemon, so the supervision does not keep the JVM from exiting.
			supervision = Executors.newSingleThreadScheduledExecutor(r -> {
				Thread t = new Thread(r, "ClientSupervisor");
				t.setDaemon(true);
				return t;
			});
			supervision.scheduleWithFixedDelay(() -> check(System.currentTimeMillis()), CHECK_PERIOD_MILLIS,
					CHECK_PERIOD_MILLIS, TimeUnit.MILLISECONDS);
		}
	}

	/**
	 * A call of the client with this watchdog; no watchdog, no supervision.
	 */
	public static void notifyClientCommunication(Watchdog watchdog) {
		if (watchdog != null && watchdog.getClientId() != null) {
			notifyClientCommunication(watchdog.getClientId(), watchdog.getTimeOut());
		}
	}

	/**
	 * A call of the client, which calls again within timeOutMinutes.
	 */
	public static void notifyClientCommunication(String clientId, int timeOutMinutes) {
		// Minutes become milliseconds in long arithmetic, so large timeouts do not overflow: 5
		// minutes gives now + 300000. A zero timeout errs at the next check. A null clientId makes
		// the map throw NullPointerException, which the Watchdog overload screens out.
		DEADLINES.put(clientId, System.currentTimeMillis() + timeOutMinutes * 60000L);
		for (String source : sourcesOf(clientId)) {
			SubsystemErrorstateServer.setErrorstate(source, false);
		}
	}

	/**
	 * The client of this watchdog delivers objects of that source.
	 */
	public static void registerSource(Watchdog watchdog, String source) {
		if (watchdog != null && watchdog.getClientId() != null) {
			registerSource(watchdog.getClientId(), source);
		}
	}

	public static void registerSource(String clientId, String source) {
		if (source != null && !source.isEmpty()) {
			sourcesOf(clientId).add(source);
		}
	}

	private static Set<String> sourcesOf(String clientId) {
		// Creates an empty copy-on-write set on first use, so iterating it during a concurrent add
		// sees a snapshot.
		return SOURCES.computeIfAbsent(clientId, id -> new CopyOnWriteArraySet<String>());
	}

	/**
	 * Puts the sources of each client whose time is over into error.
	 */
	static void check(long now) {
		for (Map.Entry<String, Long> deadline : DEADLINES.entrySet()) {
			// The comparison is strictly later, so a client checked exactly at its deadline is
			// still in time.
			if (now > deadline.getValue()) {
				for (String source : sourcesOf(deadline.getKey())) {
					SubsystemErrorstateServer.setErrorstate(source, true);
				}
			}
		}
	}
}

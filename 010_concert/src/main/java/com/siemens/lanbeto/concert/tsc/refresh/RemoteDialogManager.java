/*
 * Keeps the dialogs that remote clients register, grouped by subsystem, operation and sequence id,
 * and passes refresh, unlock, removal and client-info requests to the matching DialogGroup. Groups
 * live in a concurrent map. Only updateDialog creates them; every other lookup returns null or
 * does nothing when the group is absent. A timer started in the constructor periodically lets each
 * group handle its pending refresh requests and then removes the dialogs the groups collected.
 * Listeners added here receive the RefreshEvent objects handed to fireEvent.
 */
package com.siemens.lanbeto.concert.tsc.refresh;

import com.siemens.lanbeto.concert.framework.properties.DynamicProperties;
import com.siemens.lanbeto.concert.framework.tsc.TSCServiceIF;
import com.siemens.lanbeto.concert.framework.util.event.EventIF;
import com.siemens.lanbeto.concert.framework.util.event.EventListenerList;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Stores refresh requests.
 */
public class RemoteDialogManager {
	private static final Logger LOG = LoggerFactory.getLogger(RemoteDialogManager.class.getName());
	private static RemoteDialogManager instance;
	private RefreshLogger logger;
	/**
	 * Keyed by the joined string from getKey, so the timer thread can iterate the groups while
	 * request threads add new ones.
	 */
	private final ConcurrentHashMap<String, DialogGroup> dialogGroups;
	private final Timer timer;
	private final EventListenerList<RefreshEvent> eventListenerList;

	public enum UpdateType {
		NONE, ADD, UPDATE, REMOVE_CLIENT, REMOVE_DIALOG;
	}

	public RemoteDialogManager() {
		logger = new RefreshLogger();
		dialogGroups = new ConcurrentHashMap<String, DialogGroup>();
		eventListenerList = new EventListenerList<RefreshEvent>();

		DynamicProperties properties = DynamicProperties.getDynamicProperties("TscServer.properties");
		// The refresh period in milliseconds falls back to 250 when the property is absent, and
		// the same value serves as both the initial delay and the period.
		int interval = properties.getPropertyAsInteger("TscServer.refreshInterval", 250);
		// Timer(String) starts a non-daemon thread, which keeps running until shutdown cancels it.
		timer = new Timer("RemoteDialogManagerTimer");
		timer.schedule(new TimerTask() {
			@Override
			public void run() {
				onTimer();
			}
		}, interval, interval);
	}

	/**
	 * Synchronized, so two concurrent first calls cannot build two managers, each with its own
	 * timer thread.
	 */
	public synchronized static RemoteDialogManager getInstance() {
		if (instance == null) {
			LOG.debug("getInstance create new instance");
			instance = new RemoteDialogManager();
		}
		return instance;
	}

	public RefreshLogger getLogger() {
		return logger;
	}

	/**
	 * Joins the three ids with '-', for example "A", "B", "C" gives "A-B-C"; a null id is appended
	 * as the text "null".
	 */
	private String getKey(String subsystemId, String operationId, String sequenceId) {
		StringBuilder key = new StringBuilder();
		key.append(subsystemId);
		key.append('-');
		key.append(operationId);
		key.append('-');
		key.append(sequenceId);
		return key.toString();
	}

	private DialogGroup getDialogGroup(final String subsystemId, final String operationId, final String sequenceId,
			boolean create) {
		String key = getKey(subsystemId, operationId, sequenceId);
		DialogGroup group = dialogGroups.get(key);
		if (group == null && create) {
			DialogGroup newGroup = new DialogGroup(subsystemId, operationId, sequenceId, logger);
			// putIfAbsent makes creation atomic: if another thread stored a group for the same key
			// after the get above, that group is returned and newGroup is discarded, so all
			// callers share one group per key.
			group = dialogGroups.putIfAbsent(key, newGroup);
			if (group == null) {
				group = newGroup;
			}
		}
		return group;
	}

	/**
	 * Registers or updates a dialog in its group and returns the resulting
	 * dialog id.
	 */
	public String updateDialog(final String hostname, final String userId, final String vmid,
			final String subsystemId, final String operationId, final String sequenceId, final String dialogId,
			final String objectId, final String additionalObjectIds, final String singletonObjectIds,
			final String title, final boolean updateAdditionalObjectIds, final int timeout,
			final TSCServiceIF.RefreshIF refreshIf, boolean singleton) {
		if (LOG.isDebugEnabled()) {
			LOG.debug("updateDialog hostname=" + hostname + " subsystemId=" + subsystemId + " operationId="
					+ operationId + " sequenceId=" + sequenceId + " dialogId=" + dialogId + " objectId=" + objectId
					+ " additionalObjectIds=" + additionalObjectIds + " singletonObjectIds=" + singletonObjectIds
					+ " updateAdditionalObjectIds=" + updateAdditionalObjectIds + " timeout=" + timeout + "s singleton="
					+ singleton);
		}
		// This is the only call that passes create=true, so a group comes into existence only when
		// its first dialog is registered.
		final DialogGroup group = getDialogGroup(subsystemId, operationId, sequenceId, true);
		// The caller passes the timeout in seconds, for example 30 becomes 30000; inputs above
		// 2147483 seconds overflow int.
		final int timeoutMs = timeout * 1000; // convert timeout in milliseconds
		return group.updateDialog(hostname, userId, vmid, dialogId, objectId, additionalObjectIds,
				singletonObjectIds, title, updateAdditionalObjectIds, timeoutMs, refreshIf, singleton);

	}

	/**
	 * Removes a dialog from its group, if the group exists.
	 */
	public void removeDialog(final String subsystemId, final String operationId, final String sequenceId,
			String objectId, final String dialogId, final String vmid, UpdateType updateType) {
		if (LOG.isDebugEnabled()) {
			LOG.debug("removeDialog subsystemId=" + subsystemId + " operationId=" + operationId + " sequenceId="
					+ sequenceId + " objectId=" + objectId + " dialogId=" + dialogId + " updateType=" + updateType);
		}
		// Looks up without creating, so removing from an unknown group is silently ignored.
		final DialogGroup group = getDialogGroup(subsystemId, operationId, sequenceId, false);
		if (group != null) {
			group.removeDialog(objectId, dialogId, vmid, updateType);
		}
	}

	public TSCClientInfo getClientInfo(String subsystemId, String operationId, String sequenceId, String objectId) {
		if (LOG.isDebugEnabled()) {
			LOG.debug("getClientInfo subsystemId=" + subsystemId + " operationId=" + operationId + " sequenceId="
					+ sequenceId + " objectId=" + objectId);
		}
		final DialogGroup group = getDialogGroup(subsystemId, operationId, sequenceId, false);
		if (group != null) {
			// Which client info counts as the first for objectId is decided inside DialogGroup.
			return group.getFirstClientInfo(objectId);
		}
		return null;
	}

	public TSCClientInfo getClientInfo(String subsystemId, String operationId, String sequenceId, String objectId,
			String vmid) {
		if (LOG.isDebugEnabled()) {
			LOG.debug("getClientInfo subsystemId=" + subsystemId + " operationId=" + operationId + " sequenceId="
					+ sequenceId + " objectId=" + objectId + " vmid=" + vmid);
		}
		final DialogGroup group = getDialogGroup(subsystemId, operationId, sequenceId, false);
		if (group != null) {
			return group.getClientInfo(objectId, vmid);
		}
		return null;
	}

	public ArrayList<TSCClientInfo> getClientInfos(String subsystemId, String operationId, String sequenceId,
			String objectId) {
		if (LOG.isDebugEnabled()) {
			LOG.debug("getClientInfos subsystemId=" + subsystemId + " operationId=" + operationId + " sequenceId="
					+ sequenceId + " objectId=" + objectId);
		}
		final DialogGroup dialogGroup = getDialogGroup(subsystemId, operationId, sequenceId, false);

		if (dialogGroup != null) {
			return dialogGroup.getClientInfos(objectId);
		}

		// Returns null rather than an empty list when no group exists, so callers must check, as
		// getLockClientInfos does.
		return null;
	}

	public void getAdminInfo(ArrayList<DialogInfo> adminInfos) {
		for (DialogGroup dialogGroup : dialogGroups.values()) {
			dialogGroup.getAdminInfo(adminInfos);
		}
	}

	/**
	 * Never returns null: the list is empty when there is no group or no client, and otherwise
	 * holds only clients for which isLocked is true, that is, at least one of their dialogs is
	 * LOCKED.
	 */
	public List<TSCClientInfo> getLockClientInfos(String subsystemId, String operationId, String sequenceId,
			String objectId) {
		ArrayList<TSCClientInfo> lockClientInfos = new ArrayList<TSCClientInfo>();
		final ArrayList<TSCClientInfo> clientInfos = getClientInfos(subsystemId, operationId, sequenceId, objectId);

		if (clientInfos != null && !clientInfos.isEmpty()) {

			for (TSCClientInfo clientInfo : clientInfos) {
				if (clientInfo.isLocked()) {
					lockClientInfos.add(clientInfo);
				}
			}

			return lockClientInfos;

		} else {
			return lockClientInfos;
		}
	}

	public void refresh(final String subsystemId, final String operationId, final String sequenceId,
			final String objectId, final int holdOffTime, final int maxTime, boolean searchAdditionalObjectId) {
		// Stays 0 when no group matches, which is what the debug line then reports.
		int found = 0;
		final DialogGroup group = getDialogGroup(subsystemId, operationId, sequenceId, false);
		if (group != null) {
			found = group.requestRefresh(objectId, searchAdditionalObjectId, holdOffTime, maxTime);
		}
		if (LOG.isDebugEnabled()) {
			LOG.debug("refresh subsystemId=" + subsystemId + " operationId=" + operationId + " sequenceId=" + sequenceId
					+ " objectId=" + objectId + " holdOffTime=" + holdOffTime + " maxTime=" + maxTime
					+ " searchAdditionalObjectId=" + searchAdditionalObjectId + " found=" + found);
		}
	}

	public void refreshAll(final String subsystemId, final String operationId, final String sequenceId,
			final int holdOffTime, final int maxTime) {
		if (LOG.isDebugEnabled()) {
			LOG.debug("refreshAll subsystemId=" + subsystemId + " operationId=" + operationId + " sequenceId="
					+ sequenceId + " holdOffTime=" + holdOffTime + " maxTime=" + maxTime);
		}
		final DialogGroup group = getDialogGroup(subsystemId, operationId, sequenceId, false);
		if (group != null) {
			group.requestRefreshAll(holdOffTime, maxTime);
		}
	}

	public void unlock(String subsystemId, String operationId, String sequenceId, String objectId, String dialogId) {
		if (LOG.isDebugEnabled()) {
			LOG.debug("unlock subsystemId=" + subsystemId + " operationId=" + operationId + " sequenceId=" + sequenceId
					+ " objectId=" + objectId);
		}
		DialogGroup group = getDialogGroup(subsystemId, operationId, sequenceId, false);
		if (group != null) {
			group.unlock(dialogId);
		}
		// After the unlock, asks for a refresh of objectId with holdOffTime 200 and maxTime 0.
		// This runs even when no group exists, in which case refresh only logs found=0.
		refresh(subsystemId, operationId, sequenceId, objectId, 200, 0, false);
	}

	/**
	 * Handles pending refresh requests of all groups, then removes the dialogs
	 * collected for removal.
	 */
	private void onTimer() {
		final long start = System.currentTimeMillis();
		// The counters are passed to every group, which adds its own counts to them.
		final AtomicInteger processed = new AtomicInteger(0);
		final AtomicInteger refreshed = new AtomicInteger(0);
		// Ids are gathered from all groups before any removal starts, and then every group
		// receives the full set, so removal happens only after all pending refresh requests of
		// this tick have been handled.
		final Set<String> removeDialogIds = new HashSet<String>();
		for (DialogGroup dialogGroup : dialogGroups.values()) {
			dialogGroup.handleRefreshRequests(processed, refreshed, removeDialogIds);
		}
		// This counts distinct collected ids, not how many dialogs the groups actually removed.
		final int removed = removeDialogIds.size();
		for (DialogGroup dialogGroup : dialogGroups.values()) {
			dialogGroup.removeDialogs(removeDialogIds);
		}

		// Logs only on ticks that did work, so an idle server does not write a debug line every
		// period.
		if (refreshed.get() > 0 || removed > 0) {
			if (LOG.isDebugEnabled()) {
				final long duration = System.currentTimeMillis() - start;
				LOG.debug("onTimer groups=" + dialogGroups.size() + " processed=" + processed + " refreshed="
						+ refreshed + " removed=" + removed + " duration=" + duration + "ms");
			}
		}
	}

	public void shutdown() {
		// Timer.cancel lets a running onTimer finish but schedules no further ticks; the singleton
		// stays in place, so a later getInstance returns this manager with refresh processing
		// stopped.
		timer.cancel();
	}

	public void addRefreshListener(EventIF<RefreshEvent> listener) {
		eventListenerList.addListener(listener);
	}

	public void removeRefreshListener(EventIF<RefreshEvent> listener) {
		eventListenerList.removeListener(listener);
	}

	/**
	 * Package-private, so only classes in this package can fire events; delivery to the listeners
	 * is left to EventListenerList.
	 */
	void fireEvent(RefreshEvent event) {
		eventListenerList.fireEvent(event);
	}
}

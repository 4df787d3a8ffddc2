/*
 * Describes one client by user id and hostname, together with a lock state and a set of locked
 * object ids per dialog id. The package fills these maps through addLockState, and the public
 * queries read them; RemoteDialogManager.getLockClientInfos, for example, filters clients by
 * isLocked. The maps are plain HashMaps without synchronization.
 */
package com.siemens.lanbeto.concert.tsc.refresh;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class TSCClientInfo {
	private final String userId;
	private final String hostname;
	private final Map<String, LockState> lockStateMap;
	private final Map<String, Set<String>> lockObjectMap;

	public static enum LockState {
		NONE, LOCKED, UNLOCKED
	}

	public TSCClientInfo(String userId, String hostname) {
		this.lockStateMap = new HashMap<String, LockState>();
		this.lockObjectMap = new HashMap<String, Set<String>>();
		this.userId = userId;
		this.hostname = hostname;
	}

	/**
	 * A null argument leaves that map untouched, so an earlier entry for the dialog stays; a
	 * non-null one replaces it, and the set is stored as given.
	 */
	void addLockState(String dialogId, LockState lockState, Set<String> lockObjects) {
		if (lockState != null) {
			lockStateMap.put(dialogId, lockState);
		}
		if (lockObjects != null) {
			lockObjectMap.put(dialogId, lockObjects);
		}
	}

	public String getUserId() {
		return userId;
	}

	public String getHostname() {
		return hostname;
	}

	/**
	 * True if any dialog is LOCKED; a client with no recorded dialogs gives false.
	 */
	public boolean isLocked() {
		return lockStateMap.containsValue(LockState.LOCKED);
	}

	public boolean isUnlocked(String dialogId) {
		// False for a null or unknown dialogId and for the states NONE and LOCKED.
		return dialogId != null && lockStateMap.get(dialogId) == LockState.UNLOCKED;
	}

	/**
	 * Returns on the first shared id, for example lock objects {"a","b"} against {"b"} give true.
	 */
	public boolean containsLockObjects(Set<String> singletonObjectIds) {
		for (Set<String> lockObjects : lockObjectMap.values()) {
			for (String lockObject : lockObjects) {
				if (singletonObjectIds.contains(lockObject)) {
					return true;
				}
			}
		}
		return false;
	}

	@Override
	public String toString() {
		StringBuilder buffer = new StringBuilder();
		buffer.append(userId);
		buffer.append('@');
		buffer.append(hostname);
		// Gives text such as "u@h d1=LOCKED d2=UNLOCKED", with the dialog order set by the
		// HashMap.
		final String[] dialogIds = lockStateMap.keySet().toArray(new String[lockStateMap.size()]);
		for (String dialogId : dialogIds) {
			buffer.append(' ');
			buffer.append(dialogId);
			buffer.append('=');
			buffer.append(lockStateMap.get(dialogId));
		}
		return buffer.toString();
	}
}

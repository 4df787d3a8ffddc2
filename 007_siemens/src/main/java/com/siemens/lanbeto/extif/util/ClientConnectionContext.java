/*
 * Wraps one server entry of the client document. The client id is fixed in the constructor; every
 * other getter reads the entry anew on each call.
 */
package com.siemens.lanbeto.extif.util;

import com.siemens.lanbeto.external.cfg.ClientDocument;
import com.siemens.lanbeto.external.http.JettyServer;

import java.util.Arrays;
import java.util.Calendar;
import java.util.HashSet;
import java.util.Set;

/**
 * The connection of a client to one server of an external interface, from its entry in the
 * client document: address (may hold ${NAME:-default}), user, client id (the project's name if
 * not configured), default source, owner, customer ids and the daily synchronization time.
 */
public class ClientConnectionContext {

	private final ClientDocument.Client.Server server;
	private final String clientId;

	public ClientConnectionContext(ClientDocument.Client.Server server, String projectName) {
		this.server = server;
		// An id set in the entry wins; otherwise the given project name is used as it is, even if
		// null.
		this.clientId = server.isSetClientId() ? server.getClientId() : projectName;
	}

	public String getAddress() {
		// The address is resolved on every call, not stored.
		return JettyServer.resolve(server.getAddress());
	}

	public String getUsername() {
		return server.getUsername();
	}

	public String getPassword() {
		return server.getPassword();
	}

	public String getClientId() {
		return clientId;
	}

	/**
	 * @return the source of the objects that come without one
	 */
	public String getDefaultSource() {
		return server.getDefaultSource();
	}

	/**
	 * @return the user whose rights and customer ids the objects read from the server get, null if
	 *         none
	 */
	public String getOwner() {
		return server.getOwner();
	}

	/**
	 * @return the customer ids of the objects read from the server
	 */
	public Set<String> getServerCustomerIdSet() {
		Set<String> set = new HashSet<String>();
		if (server.getCustomerIds() != null) {
			// Trims the comma-separated items and drops empty ones: "7, ,8" gives {7, 8}. No list
			// gives an empty set, and each call builds a new one.
			for (String id : Arrays.asList(server.getCustomerIds().split(","))) {
				if (!id.trim().isEmpty()) {
					set.add(id.trim());
				}
			}
		}
		return set;
	}

	/**
	 * @return today at the configured synchronization time (a new calendar each call), null if no
	 *         time is configured
	 */
	public Calendar getSyncTimeStart() {
		if (!server.isSetSyncTimeStart()) {
			return null;
		}
		Calendar time = server.getSyncTimeStart();
		Calendar today = Calendar.getInstance();
		// Copies only hour, minute and second into the current date: a configured 06:30:15 gives
		// today at 06:30:15.000, even if that moment has already passed.
		today.set(Calendar.HOUR_OF_DAY, time.get(Calendar.HOUR_OF_DAY));
		today.set(Calendar.MINUTE, time.get(Calendar.MINUTE));
		today.set(Calendar.SECOND, time.get(Calendar.SECOND));
		today.set(Calendar.MILLISECOND, 0);
		return today;
	}
}

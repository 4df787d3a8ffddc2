/*
 * Discovery listener that writes one debug line per lookup service in each discovered or discarded
 * event, giving its service ID and the discovery manager it was built with.
 */
package com.siemens.lanbeto.csc.sal.client;

import net.jini.core.lookup.ServiceRegistrar;
import net.jini.discovery.DiscoveryEvent;
import net.jini.discovery.DiscoveryListener;
import net.jini.discovery.DiscoveryManagement;

import org.apache.log4j.Logger;

/**
 * Logs the lookup services that a discovery manager finds and loses.
 */
public class PrintingListener implements DiscoveryListener {

	private static final Logger log = Logger.getLogger(PrintingListener.class);

	/**
	 * Used only for its string form in the log line.
	 */
	private final DiscoveryManagement discoveryManagement;

	public PrintingListener(DiscoveryManagement discoveryManagement) {
		this.discoveryManagement = discoveryManagement;
	}

	public void discovered(DiscoveryEvent event) {
		print("discovered", event);
	}

	public void discarded(DiscoveryEvent event) {
		print("discarded", event);
	}

	private void print(String what, DiscoveryEvent event) {
		ServiceRegistrar[] registrars = event.getRegistrars();
		// An event with several registrars gives one line each.
		for (int i = 0; i < registrars.length; i++) {
			log.debug(what + " lookup service " + registrars[i].getServiceID() + " by " + discoveryManagement);
		}
	}
}

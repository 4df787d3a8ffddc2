/*
 * Checks that notifyUpAndRunning on a ServerFrameworkWrapper subclass implementing Monitorable
 * registers it with the ProcessSystemManager singleton; the test expects unregisterMonitorable to
 * return true, and the call also leaves the singleton without this object for later tests.
 */
package com.siemens.lanbeto.ngs.gen.ServerFramework;

import static org.junit.Assert.assertTrue;

import com.siemens.lanbeto.csc.gen.watchdog.Monitorable;
import com.siemens.lanbeto.csc.gen.watchdog.ProcessSystemManager;

import org.junit.Test;

public class ServerFrameworkWrapperTest {

	private static class MonitoredComponent extends ServerFrameworkWrapper implements Monitorable {
		@Override
		public boolean isAlive() {
			return true;
		}
	}

	@Test
	public void upAndRunningRegistersTheMonitorableWithTheWatchdog() throws Exception {
		MonitoredComponent monitored = new MonitoredComponent();
		monitored.notifyUpAndRunning();
		assertTrue(ProcessSystemManager.getInstance().unregisterMonitorable(monitored));
	}
}

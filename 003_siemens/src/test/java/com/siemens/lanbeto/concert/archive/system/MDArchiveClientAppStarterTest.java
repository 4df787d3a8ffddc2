/*
 * Runs the client app starter's startup and checks two results. First, datapoint keys then get a
 * DatapointByTeSizer from the registry. Second, ArchiveClient's factory depends on the VM's server
 * role: in the AS role it is the local ArchiveServer (or an IllegalStateException when none was
 * started); otherwise it is an ArchiveFactoryProxy.
 */
package com.siemens.lanbeto.concert.archive.system;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.siemens.lanbeto.archive.contract.ByTeSizerRegistryProvider;
import com.siemens.lanbeto.archive.contract.application.ArchiveFactoryIF;
import com.siemens.lanbeto.concert.archive.client.ArchiveClient;
import com.siemens.lanbeto.concert.archive.client.ArchiveFactoryProxy;
import com.siemens.lanbeto.concert.archive.data.DatapointByTeSizer;
import com.siemens.lanbeto.concert.archive.server.ArchiveServer;
import com.siemens.lanbeto.concert.framework.util.ServerRoleUtil;
import com.siemens.lanbeto.contract.common.ObjectKey;

import org.junit.Test;

public class MDArchiveClientAppStarterTest {

	@Test
	public void clientVmGetsTheCodecsAndTheArchiveOfItsServerRole() throws Exception {
		// Clears any registry left by earlier tests, so the assertion below depends only on what
		// onStartup installs.
		ByTeSizerRegistryProvider.setInstance(null);
		new MDArchiveClientAppStarter().onStartup();
		assertTrue(ByTeSizerRegistryProvider.getInstance().get(ObjectKey.dpObjectKey("U1.Speed"), 0) instanceof DatapointByTeSizer);

		ArchiveClient client = new ArchiveClient();
		// The role of the VM running the test picks the branch, so only one of the two branches
		// runs in any given run.
		if (ServerRoleUtil.getInstance().isAS()) {
			try {
				// Depending on whether an ArchiveServer was started in this VM, getArchiveFactory
				// either returns that singleton or throws IllegalStateException.
				assertSame(ArchiveServer.getInstance(), client.getArchiveFactory());
			} catch (IllegalStateException ex) {
				// local archive and no archive server in this VM
				assertSame(null, ArchiveServer.getInstance());
			}
		} else {
			ArchiveFactoryIF factory = client.getArchiveFactory();
			assertTrue(factory instanceof ArchiveFactoryProxy);
		}
	}
}

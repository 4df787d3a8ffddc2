/*
 * Starts an RMI registry and the archive server in one VM, then talks to the archive only through
 * an ArchiveClient that looks it up in that registry. The order of the setup matters. The port
 * property is set and reloaded before the registry starts, and the registry runs before
 * ArchiveServer.initialize so that the server can bind into it. Teardown reverses this order. The
 * single test writes a value, reads it back, and handles the first run of the VM's last-startup
 * phase.
 */
package com.siemens.lanbeto.concert.archive.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.siemens.lanbeto.archive.contract.application.ArchiveFactoryIF;
import com.siemens.lanbeto.archive.contract.application.ArchiveIdIF;
import com.siemens.lanbeto.archive.contract.application.ArchiveReadIF;
import com.siemens.lanbeto.archive.contract.application.ValuesIF;
import com.siemens.lanbeto.concert.archive.client.ArchiveClient;
import com.siemens.lanbeto.concert.archive.data.DatapointValues;
import com.siemens.lanbeto.concert.archive.data.DatapointVersion;
import com.siemens.lanbeto.concert.framework.appstarter.LastStartupComponent;
import com.siemens.lanbeto.concert.framework.properties.DynamicProperties;
import com.siemens.lanbeto.concert.framework.rmi.RMIRegistryServer;
import com.siemens.lanbeto.concert.framework.system.LastStartupService;
import com.siemens.lanbeto.contract.common.ObjectKey;
import com.siemens.lanbeto.contract.common.PartitionType;

import java.net.ServerSocket;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ArchiveServerTest {

	/**
	 * Every write in this test goes to this partition.
	 */
	private static final PartitionType PARTITION = PartitionType.valueOf("Detector");

	@ClassRule
	public static TemporaryFolder folder = new TemporaryFolder();

	private static int registryPort;

	/**
	 * Port 0 lets the OS pick a free port. The socket is closed again by try-with-resources, so
	 * the port is only likely, not certain, to be free when it is used.
	 */
	private static int freePort() throws Exception {
		try (ServerSocket socket = new ServerSocket(0)) {
			return socket.getLocalPort();
		}
	}

	@BeforeClass
	public static void startServer() throws Exception {
		// The registry and the exported objects get two different ports.
		registryPort = freePort();
		// exported objects listen on RMI.Service.port of GLOBAL.properties
		System.setProperty("DynProp_GLOBAL_RMI.Service.port", String.valueOf(freePort()));
		// Reloading makes the system property set just above visible to the RMI setup.
		DynamicProperties.reloadDynamicProperties();
		assertTrue(RMIRegistryServer.initialize(registryPort, true));
		Map<String, String> config = new HashMap<>();
		config.put("BaseStoragePath", folder.getRoot().getPath());
		// Unlike MDArchiveWriterImplTest, initialize must succeed here, because the registry is
		// already running.
		assertTrue(ArchiveServer.initialize(config));
	}

	@AfterClass
	public static void stopServer() {
		// The archive is stopped before the registry it is bound in.
		ArchiveServer.shutdown();
		RMIRegistryServer.getInstance().shutdown();
	}

	/**
	 * The LinkedHashMap puts the save timestamp first and Speed second. The version comes from the
	 * same time with getUniqueVersion(time, 1), so all values written on one day share a version.
	 */
	private static DatapointValues values(ObjectKey key, long time, int speed) {
		LinkedHashMap<String, Object> values = new LinkedHashMap<>();
		values.put(DatapointValues.VALUE_KEY_SAVE_TIMESTAMP, time);
		values.put("Speed", speed);
		return DatapointValues.create(key, DatapointVersion.getUniqueVersion(time, 1), 1, time, values);
	}

	@Test
	public void clientWritesAndReadsThroughTheBoundServer() throws Exception {
		ArchiveFactoryIF factory = new ArchiveClient("localhost", String.valueOf(registryPort)).getArchiveFactory();
		ArchiveIdIF archiveId = factory.getDefaultArchiveId();
		ArchiveReadIF read = factory.getRead(archiveId);
		long now = System.currentTimeMillis();
		// Turns now into a version with second argument 0 and back into a date; that date is the
		// lower end of the read below.
		long startOfDay = DatapointVersion.getDate(DatapointVersion.getUniqueVersion(now, 0)).getTime();
		ObjectKey early = ObjectKey.dpObjectKey("U1.Early");
		ObjectKey key = ObjectKey.dpObjectKey("U1.Speed");

		// Runs only while the VM's last-startup phase is unfinished. A value written then is not
		// yet reported as available. After LastStartupService.startup() the later write is
		// visible.
		if (!LastStartupComponent.isStartupFinished()) {
			factory.getWrite(archiveId).add(values(early, now, 1), PARTITION);
			assertEquals(Collections.emptySet(), read.isDataAvailable(now, Collections.singleton(early)));
			LastStartupService.getInstance().startup();
		}

		factory.getWrite(archiveId).add(values(key, now, 42), PARTITION);

		Set<ObjectKey> keys = Collections.singleton(key);
		// A read over [startOfDay, now + 1] gives one map per stored time; only one value exists
		// for this key, so the list has one entry.
		List<Map<ObjectKey, ValuesIF>> result = read.getValues(keys, startOfDay, now + 1, null);
		assertEquals(1, result.size());
		DatapointValues stored = (DatapointValues) result.get(0).get(key);
		assertEquals(42, stored.getValues().get("Speed"));
		assertEquals(now, stored.getDataTimestamp());
		assertEquals(keys, read.getKeys(now, false));
		assertEquals(keys, read.isDataAvailable(now, keys));
		// Besides keys, availability can be asked for a type string; "DP" is the type of datapoint
		// keys such as U1.Speed.
		assertTrue(read.isDataAvailable(now, "DP"));
	}
}

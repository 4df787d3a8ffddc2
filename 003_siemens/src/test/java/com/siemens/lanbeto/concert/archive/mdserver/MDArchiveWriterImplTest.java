/*
 * Checks MDArchiveWriterImpl and MDServerArchiveView against a local archive kept in a temporary
 * folder. The archive is started once for the class, with a write window of 5, 10 and 2 days, and
 * every test reads through the shared ArchiveReadIF of its default archive. One test writes a
 * value and reads it back. Another writes at times around the window limits and checks what was
 * kept. The last registers a unit in the UnitFactory singleton and reads its current values
 * through the view.
 */
package com.siemens.lanbeto.concert.archive.mdserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.siemens.lanbeto.archive.contract.application.ArchiveReadIF;
import com.siemens.lanbeto.archive.contract.application.ValuesIF;
import com.siemens.lanbeto.concert.archive.data.DatapointValues;
import com.siemens.lanbeto.concert.archive.data.DatapointVersion;
import com.siemens.lanbeto.concert.archive.server.ArchiveServer;
import com.siemens.lanbeto.concert.md.server.archive.DatapointStructureIF;
import com.siemens.lanbeto.concert.md.server.archive.DatapointStructureValueIF;
import com.siemens.lanbeto.concert.md.server.data.MDDataValue;
import com.siemens.lanbeto.concert.md.server.data.MDDatapoint;
import com.siemens.lanbeto.concert.md.server.data.MDIntValue;
import com.siemens.lanbeto.concert.md.server.data.MDUnit;
import com.siemens.lanbeto.concert.md.server.data.UnitFactory;
import com.siemens.lanbeto.contract.common.ObjectKey;
import com.siemens.lanbeto.contract.common.PartitionType;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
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

public class MDArchiveWriterImplTest {

	/**
	 * Milliseconds per day: 24 * 3600 * 1000 = 86,400,000; the long literal makes the whole
	 * product long.
	 */
	private static final long DAY = 24L * 3600 * 1000;

	/**
	 * As a class rule the folder exists before startArchive runs and is deleted after stopArchive,
	 * so all tests share the same storage.
	 */
	@ClassRule
	public static TemporaryFolder folder = new TemporaryFolder();

	/**
	 * Set once in startArchive and used by every test and by archived().
	 */
	private static ArchiveReadIF read;

	@BeforeClass
	public static void startArchive() throws Exception {
		Map<String, String> config = new HashMap<>();
		config.put("BaseStoragePath", folder.getRoot().getPath());
		// The second test shows the effect: a value 6 days old is still archived, while one 11
		// days old (past 10) or 3 days ahead (past 2) is dropped.
		config.put("NumberOfDaysWriteWarn", "5");
		config.put("NumberOfDaysWritePast", "10");
		config.put("NumberOfDaysWriteFuture", "2");
		// binds only where an RMI registry runs; the local archive works without
		ArchiveServer.initialize(config);
		// All reads go to the default archive, which is the one MDArchiveWriterImpl writes into in
		// these tests.
		read = ArchiveServer.getInstance().getRead(ArchiveServer.getInstance().getDefaultArchiveId());
	}

	@AfterClass
	public static void stopArchive() {
		// Runs after all tests and before the rule deletes the storage folder.
		ArchiveServer.shutdown();
	}

	/**
	 * A structure with a single role "Speed" of type char 'l'. Its version is computed anew on
	 * each call from the current time with getUniqueVersion(time, 1), so two calls on different
	 * days give different versions.
	 */
	private static final DatapointStructureIF SPEED_STRUCTURE = new DatapointStructureIF() {
		public int getVersion() {
			return DatapointVersion.getUniqueVersion(System.currentTimeMillis(), 1);
		}

		public List<DatapointStructureValueIF> getValues() {
			return Collections.singletonList(new DatapointStructureValueIF() {
				public char getType() {
					return 'l';
				}

				public String getRolename() {
					return "Speed";
				}
			});
		}
	};

	/**
	 * isDataAvailable returns the subset of the given keys that has data at that time, so a
	 * non-empty result means the datapoint was stored.
	 */
	private static boolean archived(String dpName, long time) throws Exception {
		return !read.isDataAvailable(time, Collections.singleton(ObjectKey.dpObjectKey(dpName))).isEmpty();
	}

	@Test
	public void writesDatapointValuesIntoTheDefaultArchive() throws Exception {
		MDArchiveWriterImpl writer = new MDArchiveWriterImpl();
		long now = System.currentTimeMillis();
		// The datapoint name and partition are the same ones the write below uses.
		int version = writer.getInitialVersion("U1.Speed", "Detector", SPEED_STRUCTURE);
		DatapointVersion.validateVersion(version);

		List<MDDataValue> values = Collections.singletonList(new MDIntValue(42));
		// The first time (now + 5) ends up as the first stored value and the second (now) is the
		// time the data is filed under, which is why the read window [now, now + 1] finds it.
		writer.write("U1.Speed", "Detector", now + 5, now, SPEED_STRUCTURE, values, false, false);

		ObjectKey key = ObjectKey.dpObjectKey("U1.Speed");
		Map<ObjectKey, List<ValuesIF>> result = read.getValuesAll(Collections.singleton(key), now, now + 1, null);
		DatapointValues stored = (DatapointValues) result.get(key).get(0);
		// The stored map keeps its order: first the time passed first to write (now + 5), then the
		// role's value 42.
		assertEquals(Arrays.asList(now + 5, 42), Arrays.asList(stored.getValues().values().toArray()));
		assertTrue(stored.getMetaInfo().isFlagSet(1));
	}

	@Test
	public void writeWindowDropsValuesTooOldOrTooNew() throws Exception {
		MDArchiveWriterImpl writer = new MDArchiveWriterImpl();
		long now = System.currentTimeMillis();
		List<MDDataValue> values = Collections.singletonList(new MDIntValue(1));

		// Each datapoint gets its own name so that every availability check below sees only its
		// own write.
		writer.write("U1.Past", "Detector", now, now - 11 * DAY, SPEED_STRUCTURE, values, false, false);
		writer.write("U1.Future", "Detector", now, now + 3 * DAY, SPEED_STRUCTURE, values, false, false);
		writer.write("U1.Warn", "Detector", now, now - 6 * DAY, SPEED_STRUCTURE, values, false, false);
		// Same age as U1.Past, but with the first boolean set to true the value is kept.
		writer.write("U1.Simulated", "Detector", now, now - 11 * DAY, SPEED_STRUCTURE, values, true, false);
		// The partition "default" leads to nothing being stored, even at the current time.
		writer.write("U1.NoPartition", "default", now, now, SPEED_STRUCTURE, values, false, false);
		// Pushes the writes into storage before the availability checks.
		ArchiveServer.getInstance().flush();

		assertEquals(false, archived("U1.Past", now - 11 * DAY));
		assertEquals(false, archived("U1.Future", now + 3 * DAY));
		assertEquals(true, archived("U1.Warn", now - 6 * DAY));
		assertEquals(true, archived("U1.Simulated", now - 11 * DAY));
		assertEquals(false, archived("U1.NoPartition", now));
	}

	@Test
	public void archiveViewShowsTheCurrentValuesOfTheUnits() throws Exception {
		LinkedHashMap<String, MDDataValue> dpValues = new LinkedHashMap<>();
		dpValues.put("Speed", new MDIntValue(77));
		// One second in the past, and the save time is set 10 ms later, so the test can tell the
		// two dates apart in the result.
		long orig = System.currentTimeMillis() - 1000;
		MDDatapoint datapoint = new MDDatapoint(dpValues, "Detector", new Date(orig), new Date(orig + 10));
		// A null partition keeps this datapoint out of the view, so only D7.Speed is expected
		// below.
		MDDatapoint notArchived = new MDDatapoint(dpValues, null, new Date(orig), new Date(orig));
		Map<String, MDDatapoint> datapoints = new LinkedHashMap<>();
		datapoints.put("Speed", datapoint);
		datapoints.put("Local", notArchived);
		// Registering the unit in the factory is all the view needs: its keys are built as unit
		// name + "." + datapoint name.
		UnitFactory.getInstance().setUnit(new MDUnit("D7", "Detector", "Loop", datapoints));

		MDServerArchiveView view = MDServerArchiveView.getInstance();
		Set<ObjectKey> keys = view.getKeys(Collections.singleton(PartitionType.valueOf("Detector")));
		assertEquals(Collections.singleton(ObjectKey.dpObjectKey("D7.Speed")), keys);
		// A partition with no datapoints gives an empty set, not null.
		assertEquals(Collections.emptySet(), view.getKeys(Collections.singleton(PartitionType.valueOf("Other"))));

		Collection<ValuesIF> current = view.getCurrentValues(keys);
		DatapointValues values = (DatapointValues) current.iterator().next();
		// The datapoint's first date becomes the data timestamp and its second date becomes the
		// save-timestamp value, as the next asserts show.
		assertEquals(orig, values.getDataTimestamp());
		assertEquals(77, values.getValues().get("Speed"));
		assertEquals(orig + 10, values.getValues().get(DatapointValues.VALUE_KEY_SAVE_TIMESTAMP));
	}
}

/*
 * JUnit tests of the binary StorageFactory on a temporary folder: each test initializes a factory,
 * takes it from StorageFactoryProvider and shuts it down afterwards. They cover writing, flushing
 * and reading a day, falling back to the previous day's last value, reading a non-ASCII partition
 * after re-initialization, rejecting values outside a storage's day, and how storage ids compare
 * and step.
 */
package com.siemens.lanbeto.archive.storage.binary;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.siemens.lanbeto.archive.contract.StorageFactoryProvider;
import com.siemens.lanbeto.archive.contract.storage.StorageException;
import com.siemens.lanbeto.archive.contract.storage.StorageIdIF;
import com.siemens.lanbeto.archive.contract.storage.StorageReadIF;
import com.siemens.lanbeto.archive.contract.storage.StorageValuesIF;
import com.siemens.lanbeto.archive.contract.storage.StorageWriteIF;
import com.siemens.lanbeto.archive.storage.binary.debug.LogLevel;
import com.siemens.lanbeto.contract.common.ObjectKey;
import com.siemens.lanbeto.contract.common.PartitionType;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class StorageFactoryTest {

	private static final PartitionType PARTITION = PartitionType.valueOf("Detector");

	private static final ObjectKey KEY = ObjectKey.dpObjectKey("U1.Speed");

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private StorageFactory factory;

	private long startOfDay;

	@Before
	public void setUp() {
		Map<String, String> config = new HashMap<>();
		// Each test gets a fresh storage directory under the TemporaryFolder, which JUnit deletes
		// afterwards, so no data carries over between tests.
		config.put(StorageFactory.CONFIG_BASE_STORAGE_PATH, new File(folder.getRoot(), "storage").getPath());
		assertTrue(StorageFactory.initialize(config));
		// The cast ties the test to StorageFactory, because verify and shutdown are not part of
		// StorageFactoryIF.
		factory = (StorageFactory) StorageFactoryProvider.getInstance();
		Calendar day = Calendar.getInstance();
		// Calendar.set with date and time fields leaves the milliseconds of the current time, so
		// they are cleared separately to get an exact local midnight.
		day.set(2024, Calendar.MARCH, 10, 0, 0, 0);
		day.set(Calendar.MILLISECOND, 0);
		startOfDay = day.getTimeInMillis();
	}

	@After
	public void tearDown() {
		factory.shutdown();
	}

	private static StorageValuesIF values(long timestamp, int value) {
		return values(KEY, timestamp, value);
	}

	private static StorageValuesIF values(ObjectKey key, long timestamp, int value) {
		// Anonymous record with fixed version 1, structure hash 1 and fixed structure bytes; only
		// the key, the timestamp and one value byte vary, and the value is narrowed to a byte.
		return new StorageValuesIF() {
			public ObjectKey getKey() {
				return key;
			}

			public int getVersion() {
				return 1;
			}

			public int getStructureHash() {
				return 1;
			}

			public byte[] getStructureAsBytes() {
				return new byte[] { 's', 1 };
			}

			public long getDataTimestamp() {
				return timestamp;
			}

			public byte[] getValuesAsBytes() {
				return new byte[] { (byte) value };
			}

			public boolean isDeleted() {
				return false;
			}
		};
	}

	@Test
	public void writesFlushesAndReadsADay() throws Exception {
		StorageIdIF storageId = factory.getStorageId(startOfDay + 1000, "default");
		StorageWriteIF write = factory.getStorageWrite(storageId);
		// One hour in ms; records go in at 1h, 2h and 3h after midnight with values 1, 2 and 3.
		long hour = 3600 * 1000L;
		for (int i = 1; i <= 3; i++) {
			write.add(values(startOfDay + i * hour, i), PARTITION);
		}
		factory.flush();
		assertTrue(factory.isStorageAvailable(storageId));

		Set<ObjectKey> keys = Collections.singleton(KEY);
		StorageReadIF read = factory.getStorageRead(storageId);
		// The range [1h, 3h) with no options returns the 1h and 2h records and excludes the one at
		// exactly 3h, so the size is 2.
		List<StorageValuesIF> range = new ArrayList<>(read.getValues(startOfDay + hour, startOfDay + 3 * hour, keys,
				EnumSet.noneOf(StorageReadIF.Option.class)));
		assertEquals(2, range.size());
		assertEquals(startOfDay + hour, range.get(0).getDataTimestamp());
		assertArrayEquals(new byte[] { 1 }, range.get(0).getValuesAsBytes());
		assertArrayEquals(new byte[] { 's', 1 }, range.get(0).getStructureAsBytes());
		assertEquals(KEY, range.get(1).getKey());
		assertEquals(keys, read.getKeys(false));

		// At 2h + 1 ms the latest value is the 2h record, value 2, not the later 3h one.
		Collection<StorageValuesIF> latest = read.getLatestValues(startOfDay + 2 * hour + 1, keys);
		assertEquals(1, latest.size());
		assertArrayEquals(new byte[] { 2 }, latest.iterator().next().getValuesAsBytes());
		// the next day has no value of the key yet: its last value is the one of the day before
		StorageIdIF nextDay = storageId.getNext();
		// Writes a different key so that the next day's storage exists; reading KEY there at 1h
		// must fall back to the previous day's last value, 3.
		factory.getStorageWrite(nextDay).add(values(ObjectKey.dpObjectKey("U2.Speed"), nextDay.getStartOfDay(), 9), PARTITION);
		latest = factory.getStorageRead(nextDay).getLatestValues(nextDay.getStartOfDay() + hour, keys);
		assertEquals(1, latest.size());
		assertArrayEquals(new byte[] { 3 }, latest.iterator().next().getValuesAsBytes());

		List<String> errors = new ArrayList<>();
		// verify reports through a level and message callback; only ERROR messages are collected,
		// and the day must produce none.
		factory.verify(storageId, PARTITION.getName(), (level, msg) -> {
			if (level == LogLevel.ERROR) {
				errors.add(msg);
			}
		});
		assertEquals(Collections.emptyList(), errors);
	}

	@Test
	public void aDayOfAPartitionTypeWithAnUmlautIsReadAfterARestart() throws Exception {
		StorageIdIF storageId = factory.getStorageId(startOfDay, "default");
		// The partition name holds a non-ASCII character; the data is flushed and the factory shut
		// down and initialized again on the same path, so a new factory instance does the read.
		factory.getStorageWrite(storageId).add(values(startOfDay + 1000, 5), PartitionType.valueOf("Zähler"));
		factory.flush();
		factory.shutdown();
		Map<String, String> config = new HashMap<>();
		config.put(StorageFactory.CONFIG_BASE_STORAGE_PATH, new File(folder.getRoot(), "storage").getPath());
		assertTrue(StorageFactory.initialize(config));
		factory = (StorageFactory) StorageFactoryProvider.getInstance();

		// The storageId taken from the old factory is reused with the new one.
		Collection<StorageValuesIF> latest = factory.getStorageRead(storageId).getLatestValues(startOfDay + 2000,
				Collections.singleton(KEY));
		assertEquals(1, latest.size());
		assertArrayEquals(new byte[] { 5 }, latest.iterator().next().getValuesAsBytes());
	}

	@Test
	public void storageOfADayTakesOnlyThatDaysValues() throws Exception {
		StorageWriteIF write = factory.getStorageWrite(factory.getStorageId(startOfDay, "default"));
		long endOfDay = factory.getStorageId(startOfDay, "default").getNext().getStartOfDay();
		// endOfDay - 1 is the last millisecond of the day and is accepted; endOfDay itself and
		// startOfDay - 1 belong to the neighbouring days and must throw StorageException.
		write.add(values(endOfDay - 1, 1), PARTITION);
		try {
			write.add(values(endOfDay, 2), PARTITION);
			fail("value of the next day accepted");
		} catch (StorageException expected) {
			// the next day starts a storage of its own
		}
		try {
			write.add(values(startOfDay - 1, 3), PARTITION);
			fail("value of the day before accepted");
		} catch (StorageException expected) {
			// the day before has a storage of its own
		}
	}

	@Test
	public void storageIdsCountDaysAndIgnoreTheCaseOfTheArchiveName() {
		// Noon of the day maps back to its midnight, and archive names that differ only in case
		// give equal ids with equal hash codes.
		StorageIdIF day = factory.getStorageId(startOfDay + 12 * 3600 * 1000L, "Main");
		assertEquals(startOfDay, day.getStartOfDay());
		assertEquals(day, factory.getStorageId(startOfDay, "main"));
		assertEquals(day.hashCode(), factory.getStorageId(startOfDay, "MAIN").hashCode());

		StorageIdIF next = day.getNext();
		// The expected next start uses Calendar.add on the day field, so a day of 23 or 25 hours
		// at a clock change still lands on midnight.
		Calendar nextDay = Calendar.getInstance();
		nextDay.setTimeInMillis(startOfDay);
		nextDay.add(Calendar.DAY_OF_MONTH, 1);
		assertEquals(nextDay.getTimeInMillis(), next.getStartOfDay());
		assertEquals(day, next.getPrevious());
		// Ids of one archive sort by day, and a different archive name on the same day is not
		// equal.
		assertTrue(day.compareTo(next) < 0);
		assertFalse(day.equals(factory.getStorageId(startOfDay, "other")));
	}
}

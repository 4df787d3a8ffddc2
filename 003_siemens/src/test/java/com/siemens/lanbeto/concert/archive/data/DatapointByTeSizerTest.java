/*
 * Round-trips datapoint values through DatapointByTeSizer: each test packs a structure and a value
 * record, unpacks both and compares the result with the input. Because the helper unpack repacks
 * the structure first, every test also checks structure packing. The cases cover every value type
 * given as plain objects, and the MD server value types given through MDArchiveDatapoint with its
 * save timestamp placed first. They also cover filtering and the rejection of a record whose value
 * count does not fit the structure.
 */
package com.siemens.lanbeto.concert.archive.data;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.siemens.lanbeto.archive.contract.application.StructureIF;
import com.siemens.lanbeto.concert.archive.mdserver.MDArchiveDatapoint;
import com.siemens.lanbeto.concert.md.server.archive.DatapointStructureIF;
import com.siemens.lanbeto.concert.md.server.archive.DatapointStructureValueIF;
import com.siemens.lanbeto.concert.md.server.data.MDBitFieldValue;
import com.siemens.lanbeto.concert.md.server.data.MDBoolValue;
import com.siemens.lanbeto.concert.md.server.data.MDByteFieldValue;
import com.siemens.lanbeto.concert.md.server.data.MDByteValue;
import com.siemens.lanbeto.concert.md.server.data.MDDataValue;
import com.siemens.lanbeto.concert.md.server.data.MDDoubleValue;
import com.siemens.lanbeto.concert.md.server.data.MDFloatValue;
import com.siemens.lanbeto.concert.md.server.data.MDIntValue;
import com.siemens.lanbeto.concert.md.server.data.MDLongValue;
import com.siemens.lanbeto.concert.md.server.data.MDShortValue;
import com.siemens.lanbeto.concert.md.server.data.MDStringValue;
import com.siemens.lanbeto.contract.common.ObjectKey;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.BitSet;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class DatapointByTeSizerTest {

	private static final ObjectKey KEY = ObjectKey.dpObjectKey("U1.Values");

	private static final long TIME = 1_700_000_000_000L;

	private final DatapointByTeSizer byTeSizer = new DatapointByTeSizer();

	/**
	 * One structure version derived from TIME and 3, shared by all tests and passed to
	 * unpackStructure.
	 */
	private final int version = DatapointVersion.getUniqueVersion(TIME, 3);

	/**
	 * The structure is packed and unpacked before the values are read, so the values are always
	 * decoded against the unpacked structure, not the given one.
	 */
	private DatapointValues unpack(StructureIF structure, byte[] valuesBytes, DatapointValuesFilter filter)
			throws Exception {
		StructureIF unpacked = byTeSizer.unpackStructure(KEY, version, byTeSizer.packStructure(structure));
		// Casting null is allowed, so a null result passes through to the caller, as the last test
		// needs.
		return (DatapointValues) byTeSizer.unpackValues(KEY, TIME, unpacked, valuesBytes, filter);
	}

	@Test
	public void packsAndUnpacksEachValueType() throws Exception {
		LinkedHashMap<String, Object> values = new LinkedHashMap<>();
		// The save timestamp is stored as an ordinary value under its own key and comes first.
		values.put(DatapointValues.VALUE_KEY_SAVE_TIMESTAMP, TIME + 5);
		values.put("b", (byte) -3);
		values.put("h", (short) 300);
		values.put("l", 70000);
		values.put("f", 1.5f);
		values.put("d", -2.25d);
		values.put("s", "\u00e4b");
		values.put("y", new byte[] { 1, 2 });
		values.put("i", BitSet.valueOf(new long[] { 0x80000009L }));
		values.put("o", Boolean.TRUE);
		DatapointValues datapointValues = DatapointValues.create(KEY, version, 1, TIME, values);

		// The DatapointValues object serves both as the structure and as the values; a null filter
		// keeps every value.
		DatapointValues result = unpack(datapointValues, byTeSizer.packValues(datapointValues), null);

		assertEquals(version, result.getVersion());
		assertEquals(TIME, result.getDataTimestamp());
		Map<String, Object> resultValues = result.getValues();
		// Compares lists of keys, not sets, so the order of the values must survive the round
		// trip.
		assertEquals(new ArrayList<>(values.keySet()), new ArrayList<>(resultValues.keySet()));
		for (Map.Entry<String, Object> entry : values.entrySet()) {
			// Arrays need assertArrayEquals because equals on arrays compares identity.
			if (entry.getValue() instanceof byte[]) {
				assertArrayEquals((byte[]) entry.getValue(), (byte[]) resultValues.get(entry.getKey()));
			} else {
				assertEquals(entry.getKey(), entry.getValue(), resultValues.get(entry.getKey()));
			}
		}
	}

	/**
	 * An anonymous structure entry; the type chars given to it below include 'L', the char of
	 * OMDatavalue.EnumType.CTLong.
	 */
	private static DatapointStructureValueIF structureValue(char type, String rolename) {
		return new DatapointStructureValueIF() {
			public char getType() {
				return type;
			}

			public String getRolename() {
				return rolename;
			}
		};
	}

	@Test
	public void packsMDValuesAfterTheirSaveTimestamp() throws Exception {
		// One entry per type char, in the same order as mdValues below, since the values are
		// matched to the structure by position.
		List<DatapointStructureValueIF> structureValues = Arrays.asList(structureValue('b', "b"), structureValue('h', "h"),
				structureValue('l', "l"), structureValue('L', "L"), structureValue('f', "f"), structureValue('d', "d"),
				structureValue('s', "s"), structureValue('y', "y"), structureValue('i', "i"), structureValue('o', "o"));
		DatapointStructureIF description = new DatapointStructureIF() {
			public int getVersion() {
				return version;
			}

			public List<DatapointStructureValueIF> getValues() {
				return structureValues;
			}
		};
		// The byte field wraps a null array; the assertions below expect it back as an empty
		// array.
		List<MDDataValue> mdValues = Arrays.asList(new MDByteValue((byte) 7), new MDShortValue((short) -2),
				new MDIntValue(12), new MDLongValue(1L << 40), new MDFloatValue(0.5f), new MDDoubleValue(3.5),
				new MDStringValue("x"), new MDByteFieldValue(null), new MDBitFieldValue(5), new MDBoolValue(false));
		// TIME + 9 is passed before TIME; the expected list puts TIME + 9 first, as the save
		// timestamp.
		MDArchiveDatapoint datapoint = new MDArchiveDatapoint("U1.Values", description, TIME + 9, TIME, mdValues, 1);

		DatapointValues result = unpack(datapoint, byTeSizer.packValues(datapoint), null);

		// The bit field 5 comes back as a BitSet with bits 0 and 2 set, and the other MD values as
		// their plain Java objects.
		List<Object> expected = Arrays.asList(TIME + 9, (byte) 7, (short) -2, 12, 1L << 40, 0.5f, 3.5, "x", null,
				BitSet.valueOf(new long[] { 5 }), false);
		List<Object> actual = new ArrayList<>(result.getValues().values());
		// The byte field arrives as an empty array, not null; it is checked for length 0 and then
		// set to null so the lists can be compared with equals.
		assertEquals(0, ((byte[]) actual.get(8)).length);
		actual.set(8, null);
		assertEquals(expected, actual);
		// The save timestamp's key leads the unpacked values.
		assertEquals(DatapointValues.VALUE_KEY_SAVE_TIMESTAMP, result.getValues().keySet().iterator().next());
	}

	@Test
	public void filterKeepsTheNamedValuesAndCountMismatchDropsTheRecord() throws Exception {
		LinkedHashMap<String, Object> values = new LinkedHashMap<>();
		values.put(DatapointValues.VALUE_KEY_SAVE_TIMESTAMP, TIME);
		values.put("Speed", 50);
		values.put("Count", 3);
		DatapointValues datapointValues = DatapointValues.create(KEY, version, 1, TIME, values);
		DatapointValuesFilter filter = new DatapointValuesFilter();
		// The filter names one value of KEY; every other value, the save timestamp included, is
		// dropped, as the expected singleton map shows.
		filter.add(KEY, "Count");

		DatapointValues filtered = unpack(datapointValues, byTeSizer.packValues(datapointValues), filter);
		assertEquals(Collections.singletonMap("Count", 3), filtered.getValues());

		// A record with one value fewer than the structure expects.
		LinkedHashMap<String, Object> fewer = new LinkedHashMap<>(values);
		fewer.remove("Count");
		byte[] fewerBytes = byTeSizer.packValues(DatapointValues.create(KEY, version, 1, TIME, fewer));
		// Unpacked against the three-value structure, the two-value record gives null rather than
		// a partial result.
		assertNull(unpack(datapointValues, fewerBytes, null));
	}
}

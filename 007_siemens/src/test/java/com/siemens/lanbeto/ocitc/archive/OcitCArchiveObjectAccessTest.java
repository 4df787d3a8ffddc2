/*
 * Sets up an archive server in a temporary folder and registers two detector units in UnitFactory.
 * It writes three description records through MDArchiveWriterImpl, a minute in the past. The tests
 * then run OcitCArchiveObjectAccess over the window t0 to t0 + 10 s and check the DataListDs
 * entries of the GetResponseType. Setup and teardown share static state (t0, the archive server
 * and the units), so every test reads the same three records.
 */
package com.siemens.lanbeto.ocitc.archive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.siemens.lanbeto.concert.archive.data.DatapointVersion;
import com.siemens.lanbeto.concert.archive.mdserver.MDArchiveWriterImpl;
import com.siemens.lanbeto.concert.archive.server.ArchiveServer;
import com.siemens.lanbeto.concert.md.server.archive.DatapointStructureIF;
import com.siemens.lanbeto.concert.md.server.archive.DatapointStructureValueIF;
import com.siemens.lanbeto.concert.md.server.data.MDDataValue;
import com.siemens.lanbeto.concert.md.server.data.MDDatapoint;
import com.siemens.lanbeto.concert.md.server.data.MDStringValue;
import com.siemens.lanbeto.concert.md.server.data.MDUnit;
import com.siemens.lanbeto.concert.md.server.data.UnitFactory;
import com.siemens.lanbeto.external.ObjectIdentifier;
import com.siemens.lanbeto.extif.util.StandardObjectTypeCfgIds;
import com.siemens.lanbeto.ocitc.soap.OcitCNameMapper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import odg_und_partner.OCIT_C.DataListDs;
import odg_und_partner.OCIT_C.ErrorCode;
import odg_und_partner.OCIT_C.GetResponseType;
import odg_und_partner.external.global.Description;

import org.apache.axis.types.NMToken;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * An OCIT-C get over a time range, as the server hands it to the archive access: the detector
 * descriptions archived by the MD archive writer come back as one data set per save time.
 */
public class OcitCArchiveObjectAccessTest {

	/**
	 * As a class rule the folder wraps the static setup and teardown, so it outlives the archive
	 * server that stores into it.
	 */
	@ClassRule
	public static TemporaryFolder folder = new TemporaryFolder();

	/**
	 * Set once in setup and read by get() to place the query window around the written records.
	 */
	private static long t0;

	/**
	 * Record structure of the description datapoint: two string values, ShortName then Name, the
	 * same order as the value lists the writer receives.
	 */
	private static final DatapointStructureIF DESCRIPTION = new DatapointStructureIF() {
		// Computed once, so every write uses the same structure version.
		private final int version = DatapointVersion.getUniqueVersion(System.currentTimeMillis(), 1);

		public int getVersion() {
			return version;
		}

		public List<DatapointStructureValueIF> getValues() {
			List<DatapointStructureValueIF> values = new ArrayList<DatapointStructureValueIF>();
			for (final String role : Arrays.asList("ShortName", "Name")) {
				values.add(new DatapointStructureValueIF() {
					public char getType() {
						return 's';
					}

					public String getRolename() {
						return role;
					}
				});
			}
			return values;
		}
	};

	/**
	 * Registers a unit of type Detector with one DescriptionDP datapoint; the response identifies
	 * objects by this short name, DET1 and DET2, not by the unit names ArchD1 and ArchD2.
	 */
	private static void addDetector(String unitName, String shortName) {
		LinkedHashMap<String, MDDataValue> values = new LinkedHashMap<String, MDDataValue>();
		values.put("ShortName", new MDStringValue(shortName));
		// The current Name in the object model; the tests expect the archived names, "first" and
		// "second", instead.
		values.put("Name", new MDStringValue("now"));
		Map<String, MDDatapoint> datapoints = new LinkedHashMap<String, MDDatapoint>();
		datapoints.put("DescriptionDP", new MDDatapoint(values, "Detector", new Date(), new Date()));
		UnitFactory.getInstance().setUnit(new MDUnit(unitName, "Detector", "None", datapoints));
	}

	@BeforeClass
	public static void archiveTwoDescriptions() throws Exception {
		Map<String, String> config = new HashMap<String, String>();
		config.put("BaseStoragePath", folder.getRoot().getPath());
		ArchiveServer.initialize(config);
		addDetector("ArchD1", "DET1");
		addDetector("ArchD2", "DET2");
		MDArchiveWriterImpl writer = new MDArchiveWriterImpl();
		// The structure version is registered before the first write.
		writer.getInitialVersion("ArchD1.DescriptionDP", "Detector", DESCRIPTION);
		// One minute back, so all save times lie in the past and inside the queried window t0 to
		// t0 + 10000.
		t0 = System.currentTimeMillis() - 60000;
		// The first of the two times is the save time the response reports as Tstore, t0 + 2000
		// for this record.
		writer.write("ArchD1.DescriptionDP", "Detector", t0 + 2000, t0 + 1000, DESCRIPTION,
				Arrays.<MDDataValue> asList(new MDStringValue("DET1"), new MDStringValue("first")), false, false);
		writer.write("ArchD1.DescriptionDP", "Detector", t0 + 5000, t0 + 4000, DESCRIPTION,
				Arrays.<MDDataValue> asList(new MDStringValue("DET1"), new MDStringValue("second")), false, false);
		writer.write("ArchD2.DescriptionDP", "Detector", t0 + 3000, t0 + 3000, DESCRIPTION,
				Arrays.<MDDataValue> asList(new MDStringValue("DET2"), new MDStringValue("other")), false, false);
		// Flushed so that the records are readable when the tests query.
		ArchiveServer.getInstance().flush();
	}

	@AfterClass
	public static void stopArchive() {
		UnitFactory.getInstance().removeUnit("ArchD1");
		UnitFactory.getInstance().removeUnit("ArchD2");
		ArchiveServer.shutdown();
	}

	private static Calendar at(long millis) {
		Calendar c = Calendar.getInstance();
		c.setTimeInMillis(millis);
		return c;
	}

	/**
	 * Builds an access for the type, identifiers and client id over t0 to t0 + 10 s and fills a
	 * fresh response through the shared name mapper; with no identifiers, all objects of the type
	 * come back.
	 */
	private static GetResponseType get(NMToken type, String clientId, ObjectIdentifier... ids) {
		GetResponseType response = new GetResponseType();
		new OcitCArchiveObjectAccess(type, ids, clientId, at(t0), at(t0 + 10000))
				.fillFromArchive(response, OcitCNameMapper.getInstance());
		return response;
	}

	@Test
	public void archivedDescriptionsComeBackByNameAndSaveTime() {
		GetResponseType response = get(StandardObjectTypeCfgIds.TRAFFIC_DATA_DETECTOR_DESCRIPTION, "C1");
		assertNull(response.getErrorCode());
		DataListDs[] ds = response.getDataList().getDs();
		// There are three records, ordered by name and then by save time: DET1 at t0 + 2000, DET1
		// at t0 + 5000, then DET2 at t0 + 3000.
		assertEquals(3, ds.length);
		assertEquals(Arrays.asList("DET1", "DET1", "DET2"), Arrays.asList(ds[0].getIdentifier().getIdent().toString(),
				ds[1].getIdentifier().getIdent().toString(), ds[2].getIdentifier().getIdent().toString()));
		assertEquals(t0 + 2000, ds[0].getTstore().getTimeInMillis());
		assertEquals("first", ((Description) ds[0].getData()).getName());
		assertEquals("second", ((Description) ds[1].getData()).getName());

		// only the requested objects
		ds = get(StandardObjectTypeCfgIds.TRAFFIC_DATA_DETECTOR_DESCRIPTION, "C2",
				new ObjectIdentifier("DET2", Collections.<String> emptySet())).getDataList().getDs();
		// With DET2 requested, only its single record remains.
		assertEquals(1, ds.length);
		assertEquals("other", ((Description) ds[0].getData()).getName());
	}

	@Test
	public void typeWithoutArchiveIsRefused() {
		// An unknown type is answered with an error code rather than with an empty data list.
		GetResponseType response = get(new NMToken("NoSuchType"), "C3");
		assertEquals(ErrorCode.value9, response.getErrorCode());
	}
}

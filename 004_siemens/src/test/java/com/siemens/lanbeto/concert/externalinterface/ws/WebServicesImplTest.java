/*
 * Runs WebServicesImpl for subsystem EXTTEST against a temporary application root. startService
 * writes a topology, the copied object-type config, the data config and a users file there, and
 * points system properties at them. It puts two Schild units into the UnitFactory and only then
 * starts the service; stopService shuts it down and restores what it changed. One test checks that
 * units are offered per customer through getContentInfo and inquireAll, the other that put and
 * delete of Tag reach the container.
 */
package com.siemens.lanbeto.concert.externalinterface.ws;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.siemens.lanbeto.concert.md.server.data.MDDatapoint;
import com.siemens.lanbeto.concert.md.server.data.MDDataValue;
import com.siemens.lanbeto.concert.md.server.data.MDStringValue;
import com.siemens.lanbeto.concert.md.server.data.MDUnit;
import com.siemens.lanbeto.concert.md.server.data.UnitFactory;
import com.siemens.lanbeto.concert.omaccess.container.ContainerRegistry;
import com.siemens.lanbeto.csc.gen.appstarter.AppStarterComponentCfg;
import com.siemens.lanbeto.ws.helper.topology.Topology4;
import com.siemens.lanbeto.ws.protokoll.DataListDs;
import com.siemens.lanbeto.ws.protokoll.DeleteType;
import com.siemens.lanbeto.ws.protokoll.Filter;
import com.siemens.lanbeto.ws.protokoll.FilterList;
import com.siemens.lanbeto.ws.protokoll.GetContentInfoResponseTypeContentInfoListContentInfo;
import com.siemens.lanbeto.ws.protokoll.GetContentInfoType;
import com.siemens.lanbeto.ws.protokoll.HeaderFilterRequest;
import com.siemens.lanbeto.ws.protokoll.IdentifierType;
import com.siemens.lanbeto.ws.protokoll.InquireAllResponseType;
import com.siemens.lanbeto.ws.protokoll.InquireAllType;
import com.siemens.lanbeto.ws.protokoll.PutType;
import com.siemens.lanbeto.ws.protokoll.PutTypePutList;
import com.siemens.lanbeto.ws.protokoll.PutTypePutListPutds;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.apache.axis.types.NMToken;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The subsystem web service as WSManager starts it (onInit, onStartup) with the data config cfg/EXTTESTDataConfig.xml of
 * a temporary application root: the units Schild/None of the object model as type Unit_Schilder (WSSchilder), and the
 * tag container as type Tag (WebServiceConnector).
 */
public class WebServicesImplTest {

	/**
	 * Two types: WSSchilder with UpdateCycle 0, and the dynamic type Tag backed by TagContainer
	 * with initFromReal false.
	 */
	private static final String CONFIG = "<DataConfig><DeltaRefreshTypes>"
			+ "<Type><ClassName>com.siemens.lanbeto.concert.externalinterface.test.WSSchilder</ClassName>"
			+ "<UpdateCycle>0</UpdateCycle></Type>"
			+ "<DynType type=\"Tag\"><ContainerConfig containerClass=\"" + TagContainer.class.getName()
			+ "\" initFromReal=\"false\"/><WebServiceConfig namespaceURI=\"http://lanbeto.siemens.com/ws/test\"/></DynType>"
			+ "</DeltaRefreshTypes></DataConfig>";

	/** The subsystem of the test in a topology of its own, so that it shares no ring buffer with the subsystems of other tests. */
	private static final String TOPOLOGY = "<HostList xmlns=\"http://lanbeto.siemens.com/ws/topology\"><region>R1</region>"
			+ "<version>4</version><host><shortname>127.0.0.1</shortname><VM><vmID>TccServer</vmID>"
			+ "<objecttypeConfigFile>objecttypeConfigFile.xml</objecttypeConfigFile><webservice><login>tcc</login>"
			+ "<password>tcc</password></webservice><subsystem><shortname>EXTTEST</shortname><hostname>127.0.0.1</hostname>"
			+ "<serverClassname>" + WebServicesImpl.class.getName() + "</serverClassname>"
			+ "<webservicename>TMCWebServicesEXTTEST</webservicename><subsystemType>LOCAL</subsystemType></subsystem>"
			+ "</VM></host></HostList>";

	/**
	 * Saved in startService and restored in stopService, so tests run later in the same VM see the
	 * previous settings.
	 */
	private static String savedRoot;

	private static String savedRingBufferPath;

	/**
	 * Shared by both tests; created once per class.
	 */
	private static WebServicesImpl service;

	@BeforeClass
	public static void startService() throws Exception {
		// SCHILD1 has empty customer ids and SCHILD2 belongs to customer B; the visibility
		// expected in unitsArePublishedPerCustomer follows from these.
		MDUnit schild = unit("SCHILD1", "Fog ahead", "");
		UnitFactory.getInstance().setUnit(schild);
		UnitFactory.getInstance().setUnit(unit("SCHILD2", "Exit closed", "B"));

		File root = Files.createTempDirectory("wsimpltest").toFile();
		File cfg = new File(root, "cfg");
		cfg.mkdirs();
		// Needs root/cfg/objecttypeConfigFile.xml relative to the working directory; a missing
		// file makes Files.copy throw and the class fails before any test.
		Files.copy(new File("root/cfg/objecttypeConfigFile.xml").toPath(), new File(cfg, "objecttypeConfigFile.xml").toPath());
		File topology = new File(cfg, "topology.xml");
		Files.write(topology.toPath(), TOPOLOGY.getBytes(StandardCharsets.UTF_8));
		// Topology4 is given the new topology before the service is constructed.
		Topology4.getInstance(topology.getPath());
		savedRingBufferPath = System.getProperty("WSRBPath");
		// Ring buffers go under dat of the temporary root.
		System.setProperty("WSRBPath", new File(root, "dat").getPath());
		Files.write(new File(cfg, "EXTTESTDataConfig.xml").toPath(), CONFIG.getBytes(StandardCharsets.UTF_8));
		File users = new File(root, "users.properties");
		// operator has no customer ids, clerkB has B and clerkC has C; nobody is not listed.
		Files.write(users.toPath(), "operator=\nclerkB=B\nclerkC=C\n".getBytes(StandardCharsets.UTF_8));
		System.setProperty("iam.users", users.getPath());
		savedRoot = System.getProperty("application.rootpath");
		// Set before the service is created, so it reads its data config from the temporary root.
		System.setProperty("application.rootpath", root.getPath());

		service = new WebServicesImpl("EXTTEST");
		service.onInit(AppStarterComponentCfg.getCfgComponent("WSManager", "com.siemens.lanbeto.ws.WSManager"));
		service.onStartup();
	}

	@AfterClass
	public static void stopService() throws Exception {
		service.onShutdown();
		service.cleanUp();
		// The units are removed so other tests in the VM do not see them.
		UnitFactory.getInstance().removeUnit("SCHILD1");
		UnitFactory.getInstance().removeUnit("SCHILD2");
		System.clearProperty("iam.users");
		// Restored only when a root was set before; the topology is then reloaded from that root's
		// cfg.
		if (savedRoot != null) {
			System.setProperty("application.rootpath", savedRoot);
			Topology4.getInstance(new File(savedRoot, "cfg/topology.xml").getPath());
		}
		if (savedRingBufferPath != null) {
			System.setProperty("WSRBPath", savedRingBufferPath);
		} else {
			System.clearProperty("WSRBPath");
		}
	}

	/**
	 * Each unit has the datapoints Text and CustomerIds, each a collection with one String value.
	 */
	static MDUnit unit(String name, String text, String customerIds) {
		Map<String, MDDatapoint> dps = new LinkedHashMap<>();
		dps.put("Text", datapoint(text));
		dps.put("CustomerIds", datapoint(customerIds));
		return new MDUnit(name, "Schild", "None", dps);
	}

	private static MDDatapoint datapoint(String value) {
		LinkedHashMap<String, MDDataValue> values = new LinkedHashMap<>();
		values.put("String", new MDStringValue(value));
		return new MDDatapoint(values, null, null, null);
	}

	/**
	 * Without ids no filter list is set; each id becomes one filter on an identifier of source
	 * test.
	 */
	private static <T extends HeaderFilterRequest> T request(T request, String type, String user, String... ids) {
		request.setObjectType(new NMToken(type));
		request.setUserName(new NMToken(user));
		if (ids.length > 0) {
			Filter[] filters = new Filter[ids.length];
			for (int i = 0; i < ids.length; i++) {
				filters[i] = new Filter();
				filters[i].setIdentifier(identifier(ids[i]));
			}
			FilterList list = new FilterList();
			list.setFilter(filters);
			request.setFilterList(list);
		}
		return request;
	}

	private static IdentifierType identifier(String id) {
		IdentifierType identifier = new IdentifierType();
		identifier.setIdent(new NMToken(id));
		// Matches Tag.getWSSource.
		identifier.setSource("test");
		return identifier;
	}

	/**
	 * Fails the test on a non-zero error code; a response without entries gives an empty map,
	 * otherwise keyed by ident text.
	 */
	private static Map<String, Object> inquireAll(String type, String user) throws Exception {
		InquireAllResponseType response = service.inquireAll(request(new InquireAllType(), type, user));
		assertEquals(0, response.getErrorCode().getValue());
		Map<String, Object> data = new LinkedHashMap<>();
		DataListDs[] ds = response.getDataList().getDs();
		for (int i = 0; ds != null && i < ds.length; i++) {
			data.put(ds[i].getIdentifier().getIdent().toString(), ds[i].getData());
		}
		return data;
	}

	/** Job: the units of the object model are published, follow their changes, and each user sees his customers' units. */
	@Test
	public void unitsArePublishedPerCustomer() throws Exception {
		GetContentInfoType info = new GetContentInfoType();
		info.setUserName(new NMToken("operator"));
		Set<String> types = new HashSet<>();
		for (GetContentInfoResponseTypeContentInfoListContentInfo type : service.getContentInfo(info).getContentInfoList()
				.getContentInfo()) {
			types.add(type.getObjectTypeName().toString());
		}
		// Both configured types must be offered to operator.
		assertTrue(types.contains("Unit_Schilder"));
		assertTrue(types.contains("Tag"));

		Map<String, Object> all = inquireAll("Unit_Schilder", "operator");
		assertTrue(String.valueOf(all.get("SCHILD1")).contains("Fog ahead"));
		// Trace: SCHILD1's empty customer ids make it visible to all, and SCHILD2's B makes it
		// visible only to clerkB, so clerkB gets both and clerkC only SCHILD1.
		assertEquals(Set.of("SCHILD1", "SCHILD2"), inquireAll("Unit_Schilder", "clerkB").keySet());
		assertEquals(Set.of("SCHILD1"), inquireAll("Unit_Schilder", "clerkC").keySet());

		// Replacing SCHILD1 in the UnitFactory must show in the very next inquireAll, with no
		// wait.
		UnitFactory.getInstance().setUnit(unit("SCHILD1", "Road clear", ""));
		assertTrue(String.valueOf(inquireAll("Unit_Schilder", "operator").get("SCHILD1")).contains("Road clear"));

		// A user missing from the users file gets error code 1.
		assertEquals(1, service.inquireAll(request(new InquireAllType(), "Unit_Schilder", "nobody")).getErrorCode().getValue());
	}

	/** Job: put and delete of the type Tag reach the container the data config names. */
	@Test
	public void putAndDeleteReachTheContainer() throws Exception {
		// Registers the test as user test of the registry's single TagContainer; om null with
		// initFromReal false hands null to its constructor.
		TagContainer container = ContainerRegistry.getInstance().genericInitialize(TagContainer.class, "Tag", "test", null,
				false);
		PutTypePutListPutds ds = new PutTypePutListPutds();
		ds.setIdentifier(identifier("fog"));
		ds.setData("fog");
		PutTypePutList list = new PutTypePutList();
		list.setPutds(new PutTypePutListPutds[] { ds });
		PutType put = new PutType();
		put.setObjectType(new NMToken("Tag"));
		put.setUserName(new NMToken("clerkB"));
		put.setPutList(list);
		// Put by clerkB with one entry, whose ident and data are both fog.
		assertEquals(0, service.put(put).getErrorCode().getValue());

		assertEquals(1, container.getAllIds().size());
		Tag tag = container.getReadAccess(container.getAllIds().iterator().next());
		assertEquals("fog", tag.getExternalId());
		// The object carries clerkB's customer id B.
		assertEquals("B", tag.getCustomerIds());
		assertEquals("fog", inquireAll("Tag", "clerkB").get("fog"));

		// The delete filter names ident fog, so the one tag goes.
		assertEquals(0, service.delete(request(new DeleteType(), "Tag", "clerkB", "fog")).getErrorCode().getValue());
		assertTrue(container.getAllIds().isEmpty());
		// Ends the test's use; the container is shut down only when no other id uses it.
		ContainerRegistry.getInstance().shutdownById("test");
	}
}

/*
 * Starts one OcitCServerComponent for the whole class on a free port and talks to it over SOAP
 * through SimpleOCIT_CSoapClient. The helpers build put, delete, get and inquireAll requests and
 * read a type's current position, setting user name and password on each request; the object model
 * is checked through OMAccess. All tests share the one server and its object model, so each first
 * reads the current position of a type and judges later answers from there. The last test starts
 * an OcitCClientComponentImpl from a generated configuration against the same server.
 */
package com.siemens.lanbeto.ocitc.soap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.siemens.lanbeto.concert.framework.system.LastStartupService;
import com.siemens.lanbeto.concert.omaccess.OMAccess;
import com.siemens.lanbeto.csc.gen.appstarter.AppStarterComponentCfg;
import com.siemens.lanbeto.external.ObjectIdentifier;
import com.siemens.lanbeto.extif.util.StandardObjectTypeCfgIds;

import java.io.File;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;

import odg_und_partner.OCIT_C.DataListDs;
import odg_und_partner.OCIT_C.DeleteResponseType;
import odg_und_partner.OCIT_C.DeleteType;
import odg_und_partner.OCIT_C.ErrorCode;
import odg_und_partner.OCIT_C.Filter;
import odg_und_partner.OCIT_C.FilterList;
import odg_und_partner.OCIT_C.GetContentInfoResponseType;
import odg_und_partner.OCIT_C.GetContentInfoResponseTypeContentInfoListContentInfo;
import odg_und_partner.OCIT_C.GetContentInfoType;
import odg_und_partner.OCIT_C.GetResponseType;
import odg_und_partner.OCIT_C.GetType;
import odg_und_partner.OCIT_C.IdentifierType;
import odg_und_partner.OCIT_C.InquireAllType;
import odg_und_partner.OCIT_C.ObjectState;
import odg_und_partner.OCIT_C.PutResponseType;
import odg_und_partner.OCIT_C.PutType;
import odg_und_partner.OCIT_C.PutTypePutList;
import odg_und_partner.OCIT_C.PutTypePutListPutds;
import odg_und_partner.OCIT_C.Wait4GetResponseType;
import odg_und_partner.OCIT_C.Wait4GetType;
import odg_und_partner.OCIT_C.WaitResponseListType;
import odg_und_partner.external.global.Description;
import odg_und_partner.external.trafficmessages.TMTypeAdmin;
import odg_und_partner.external.trafficmessages.TMTypeEx;
import odg_und_partner.external.trafficmessages.ValidityType;
import odg_und_partner.external.trafficmessages.ValidityTypeKind;

import org.apache.axis.types.NMToken;
import org.apache.axis.types.UnsignedInt;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The OCIT-C server as cfg/OcitC.xml starts it (component OcitCServer: cfg/ocitcserver.xml, users
 * cfg/ExtIfUsers.properties), on a free port of its own, called over SOAP; and the OCIT-C client
 * against it, which writes what it reads into the object model and sends the local objects.
 */
public class OcitCServerComponentTest {

	/**
	 * Holds the generated client configuration file.
	 */
	@ClassRule
	public static TemporaryFolder tmp = new TemporaryFolder();

	private static OcitCServerComponent server;
	private static SimpleOCIT_CSoapClient soap;
	/**
	 * The SOAP endpoint, built from the port and the service name and also written into the client
	 * configuration.
	 */
	private static String address;

	@BeforeClass
	public static void startServer() throws Exception {
		// Port 0 lets the system pick a free port. The socket is closed before the server starts,
		// so the server can bind that port.
		try (ServerSocket socket = new ServerSocket(0)) {
			// The chosen port goes into the system property OCITC_PORT, which also builds the
			// address below.
			System.setProperty("OCITC_PORT", String.valueOf(socket.getLocalPort()));
		}
		server = new OcitCServerComponent();
		// Initialised from the OcitCServer entry of the app starter configuration before startup.
		server.init(AppStarterComponentCfg.getCfgComponent("OcitCServer", OcitCServerComponent.class.getName()));
		server.startup(1);
		LastStartupService.getInstance().startup();
		address = "http://127.0.0.1:" + System.getProperty("OCITC_PORT") + "/OCIT-C/" + OcitCServlet.SERVICE_NAME;
		soap = new SimpleOCIT_CSoapClient(address);
	}

	@AfterClass
	public static void stopServer() throws Exception {
		server.shutdown(1);
	}

	/**
	 * Sets the credentials by reflection, so any request type with setUserName(NMToken) and
	 * setPassWord(String) can be used. A type without these methods fails with
	 * NoSuchMethodException. The request itself is returned so the call can wrap a constructor.
	 */
	private static <T> T as(T request, String user, String password) throws Exception {
		request.getClass().getMethod("setUserName", NMToken.class).invoke(request, new NMToken(user));
		request.getClass().getMethod("setPassWord", String.class).invoke(request, password);
		return request;
	}

	/**
	 * A traffic message with the fixed start 1700000000000 ms and kind planned. Equal arguments
	 * give equal messages, which the repeated put relies on.
	 */
	private static TMTypeEx message(String id, String description) {
		Calendar from = Calendar.getInstance();
		from.setTimeInMillis(1700000000000L);
		return new TMTypeEx(new TMTypeAdmin(id, null, "Bridge", "works", "high", "roadworks", null),
				new ValidityType[] {new ValidityType(from, null, ValidityTypeKind.fromValue("planned"))}, null,
				description, null, null, null, null);
	}

	private static IdentifierType identifier(String ident, String source) {
		IdentifierType identifier = new IdentifierType();
		identifier.setIdent(new NMToken(ident));
		identifier.setSource(source);
		return identifier;
	}

	/**
	 * The password is the user name for every user in these tests.
	 */
	private static PutResponseType put(String user, String type, String ident, String source, Object data)
			throws Exception {
		PutType put = as(new PutType(), user, user);
		put.setObjectType(new NMToken(type));
		PutTypePutListPutds ds = new PutTypePutListPutds();
		ds.setIdentifier(identifier(ident, source));
		ds.setData(data);
		PutTypePutList list = new PutTypePutList();
		list.setPutds(new PutTypePutListPutds[] {ds});
		put.setPutList(list);
		return soap.put(put);
	}

	private static DeleteResponseType delete(String user, String type, String ident, String source) throws Exception {
		DeleteType delete = as(new DeleteType(), user, user);
		delete.setObjectType(new NMToken(type));
		Filter filter = new Filter();
		filter.setIdentifier(identifier(ident, source));
		FilterList filters = new FilterList();
		filters.setFilter(new Filter[] {filter});
		delete.setFilterList(filters);
		return soap.delete(delete);
	}

	/**
	 * A get of one type from a position, still without credentials; the overload below adds them.
	 */
	private static GetType get(String type, long position) {
		GetType get = new GetType();
		get.setObjectType(new NMToken(type));
		get.setPosition(new UnsignedInt(position));
		return get;
	}

	private static GetResponseType get(String user, GetType get) throws Exception {
		return soap.get(as(get, user, user));
	}

	/** the data of each object in the answer to a get from the position, by identifier */
	private static Map<String, DataListDs> getFrom(String type, long position) throws Exception {
		// Always runs as ocitc and fails the test unless the error code is value1.
		GetResponseType response = get("ocitc", get(type, position));
		assertEquals(ErrorCode.value1, response.getErrorCode());
		Map<String, DataListDs> objects = new HashMap<String, DataListDs>();
		DataListDs[] ds = response.getDataList().getDs();
		// A null ds array means no objects, so the loop is skipped.
		for (int i = 0; ds != null && i < ds.length; i++) {
			objects.put(ds[i].getIdentifier().getIdent().toString(), ds[i]);
		}
		return objects;
	}

	/** the identifiers the user gets by inquireAll */
	private static Set<String> inquireAll(String user, String type) throws Exception {
		InquireAllType inquireAll = as(new InquireAllType(), user, user);
		inquireAll.setObjectType(new NMToken(type));
		Set<String> idents = new HashSet<String>();
		DataListDs[] ds = soap.inquireAll(inquireAll).getDataList().getDs();
		for (int i = 0; ds != null && i < ds.length; i++) {
			idents.add(ds[i].getIdentifier().getIdent().toString());
		}
		return idents;
	}

	/**
	 * A get from position 0 returns the type's current position, which later gets start from.
	 */
	private static long position(String type) throws Exception {
		return get("ocitc", get(type, 0)).getPosition().longValue();
	}

	private static int size(Object[] array) {
		// Treats a null array as empty.
		return array == null ? 0 : array.length;
	}

	/**
	 * Polls every 100 ms and fails once 15 seconds pass without the condition being met. An
	 * exception thrown by the condition ends the wait at once.
	 */
	private static void await(Callable<Boolean> condition) throws Exception {
		long end = System.currentTimeMillis() + 15000;
		while (!condition.call()) {
			assertTrue("condition not met in time", System.currentTimeMillis() < end);
			Thread.sleep(100);
		}
	}

	private static Callable<Boolean> unitExists(final String name, final boolean exists) {
		return new Callable<Boolean>() {
			public Boolean call() throws Exception {
				// Compares presence with the wanted state, so the same helper waits for both
				// creation and deletion.
				return (OMAccess.getInstance().getUnit(name) != null) == exists;
			}
		};
	}

	@Test
	public void putGetWaitAndDeleteAnObjectOfTheObjectModel() throws Exception {
		GetContentInfoType contentInfo = as(new GetContentInfoType(), "ocitc", "ocitc");
		boolean listed = false;
		for (GetContentInfoResponseTypeContentInfoListContentInfo info : soap.getContentInfo(contentInfo)
				.getContentInfoList().getContentInfo()) {
			// Only the roadworks type is checked; for ocitc it must allow all four operations.
			if (info.getObjectTypeName().toString().equals("TrafficMessageRoadWorks")) {
				listed = info.isReadable() && info.isWriteable() && info.isCreateable() && info.isDeleteable();
			}
		}
		assertTrue(listed);
		// Gets from this position see only the changes made after it.
		long start = position("TrafficMessageRoadWorks");

		PutResponseType put = put("ocitc", "TrafficMessageRoadWorks", "RW1", "srv", message("RW1", "closed"));
		assertEquals(ErrorCode.value1, put.getErrorCode());
		assertEquals(0, size(put.getBadList().getBadds()));
		// The put with source srv creates a unit whose name carries the source and the ident.
		assertEquals("closed", OMAccess.getInstance().getUnit("Roadworks.srv.RW1").getReadCollection("MessageDP")
				.getValueString("Description"));
		// The get lags behind the put, so the test waits until RW1 shows up.
		await(() -> getFrom("TrafficMessageRoadWorks", start).containsKey("RW1"));
		DataListDs created = getFrom("TrafficMessageRoadWorks", start).get("RW1");
		assertEquals("srv", created.getIdentifier().getSource());
		// value1 marks a newly created object; further on, value2 marks a change and value3 a
		// delete.
		assertEquals(ObjectState.value1, created.getObjectState());
		assertEquals("closed", ((TMTypeEx) created.getData()).getDescription());

		// the same message again changes nothing; a change wakes a waiting wait4Get
		final long afterPut = position("TrafficMessageRoadWorks");
		put("ocitc", "TrafficMessageRoadWorks", "RW1", "srv", message("RW1", "closed"));
		// Half a second for any change to appear. The position must stay where it was, because the
		// message is equal.
		Thread.sleep(500);
		assertEquals(afterPut, position("TrafficMessageRoadWorks"));
		Wait4GetType wait4Get = as(new Wait4GetType(), "ocitc", "ocitc");
		wait4Get.setMaxWaitTime(30);
		wait4Get.setGet(new GetType[] {get("TrafficMessageRoadWorks", afterPut)});
		// Puts a changed description half a second later, while wait4Get blocks on this thread.
		new Thread(() -> {
			try {
				Thread.sleep(500);
				put("ocitc", "TrafficMessageRoadWorks", "RW1", "srv", message("RW1", "one lane open"));
			} catch (Exception e) {
				throw new IllegalStateException(e);
			}
		}).start();
		long waitStart = System.currentTimeMillis();
		WaitResponseListType[] changed = soap.wait4Get(wait4Get).getWaitResponseList();
		// Returning within 10 s shows that the change woke the wait before it ran out.
		assertTrue(System.currentTimeMillis() - waitStart < 10000);
		assertEquals(1, changed.length);
		assertEquals(ObjectState.value2, changed[0].getDataList().getDs()[0].getObjectState());
		assertEquals("one lane open", ((TMTypeEx) changed[0].getDataList().getDs()[0].getData()).getDescription());

		DeleteResponseType delete = delete("ocitc", "TrafficMessageRoadWorks", "RW1", "srv");
		assertEquals(ErrorCode.value1, delete.getErrorCode());
		assertEquals(0, size(delete.getDeleteBadList().getBadds()));
		assertNull(OMAccess.getInstance().getUnit("Roadworks.srv.RW1"));
		// The deleted object still appears in the get answer with state value3, but inquireAll no
		// longer lists it.
		await(() -> getFrom("TrafficMessageRoadWorks", afterPut).get("RW1").getObjectState() == ObjectState.value3);
		assertFalse(inquireAll("ocitc", "TrafficMessageRoadWorks").contains("RW1"));
	}

	@Test
	public void usersRightsAndRequestsAreChecked() throws Exception {
		// A wrong password gives error value2 and an empty content list.
		GetContentInfoResponseType wrongPassword = soap.getContentInfo(as(new GetContentInfoType(), "ocitc", "x"));
		assertEquals(ErrorCode.value2, wrongPassword.getErrorCode());
		assertEquals(0, size(wrongPassword.getContentInfoList().getContentInfo()));

		// the reader may read every type, and neither write, create nor delete
		for (GetContentInfoResponseTypeContentInfoListContentInfo info : soap
				.getContentInfo(as(new GetContentInfoType(), "reader", "reader")).getContentInfoList().getContentInfo()) {
			assertTrue(info.isReadable());
			assertFalse(info.isWriteable() || info.isCreateable() || info.isDeleteable());
		}
		// Passing source null sends the identifier without a source.
		assertEquals(ErrorCode.value2, put("reader", "TrafficMessageIncidents", "DI1", null, message("DI1", "x")).getErrorCode());
		assertEquals(ErrorCode.value2, delete("reader", "TrafficMessageIncidents", "DI1", null).getErrorCode());
		assertEquals(ErrorCode.value1, get("reader", get("TrafficMessageIncidents", 0)).getErrorCode());
		// The reader's get is refused for TrafficMessageNotServed.
		assertEquals(ErrorCode.value2, get("reader", get("TrafficMessageNotServed", 0)).getErrorCode());

		// a detector description names an existing detector: the type creates none
		PutResponseType notCreated = put("ocitc", "TrafficDataDetectorDescription", "D404", null, new Description());
		// D404 does not exist: the put as a whole answers value1, but its single entry is reported
		// bad and no unit appears.
		assertEquals(ErrorCode.value1, notCreated.getErrorCode());
		assertEquals(ErrorCode.value2, notCreated.getBadList().getBadds()[0].getErrorCode());
		assertNull(OMAccess.getInstance().getUnit("D404"));

		// current values by position, archived values by storetime and endStore
		GetType storetimeOnly = get("TrafficMessageIncidents", 0);
		storetimeOnly.setStoretime(Calendar.getInstance());
		// Position 0 and a storetime are set with no endStore, and the answer is value28.
		assertEquals(ErrorCode.value28, get("ocitc", storetimeOnly).getErrorCode());
		GetType noSelection = get("TrafficMessageIncidents", 0);
		noSelection.setPosition(null);
		// With neither position nor storetime, the answer is value15.
		assertEquals(ErrorCode.value15, get("ocitc", noSelection).getErrorCode());
	}

	@Test
	public void wait4GetAnswersTheTypesWithNewObjectsOnly() throws Exception {
		long roadWorks = position("TrafficMessageRoadWorks");
		long incidents = position("TrafficMessageIncidents");
		put("ocitc", "TrafficMessageIncidents", "DI2", "srv", message("DI2", "accident"));
		// Waits until the incident is in, so the wait4Get below has something to answer at once.
		await(() -> position("TrafficMessageIncidents") > incidents);

		Wait4GetType wait4Get = as(new Wait4GetType(), "ocitc", "ocitc");
		wait4Get.setGet(new GetType[] {get("TrafficMessageRoadWorks", roadWorks), get("TrafficMessageIncidents", incidents)});
		Wait4GetResponseType response = soap.wait4Get(wait4Get);
		assertEquals(ErrorCode.value1, response.getErrorCode());
		// Only the type with new objects is answered; roadworks, unchanged since its position, is
		// left out.
		assertEquals(1, response.getWaitResponseList().length);
		WaitResponseListType answer = response.getWaitResponseList()[0];
		assertEquals("TrafficMessageIncidents", answer.getObjectType().toString());
		// The answer carries the type's current position, usable as the next start.
		assertEquals(position("TrafficMessageIncidents"), answer.getPosition().longValue());
		assertEquals("DI2", answer.getDataList().getDs()[0].getIdentifier().getIdent().toString());

		wait4Get.setGet(new GetType[] {get("TrafficMessageIncidents", incidents), get("TrafficMessageNotServed", 0)});
		// A single type the user may not read makes the whole wait4Get fail with value2.
		assertEquals(ErrorCode.value2, soap.wait4Get(wait4Get).getErrorCode());
	}

	@Test
	public void clientReadsIntoTheObjectModelAndSendsTheLocalObjects() throws Exception {
		File cfg = tmp.newFile("ocitcclient.xml");
		// The client polls roadworks every 200 ms and sends the events type every 200 ms. It reads
		// incidents and detector descriptions through one grouped wait4Get of at most 10 s.
		// Objects without a source take the source T1.
		Files.write(cfg.toPath(), ("<client xmlns='http://lanbeto.siemens.com/external/cfg'>"
				+ "<server address='" + address + "' username='ocitc' password='ocitc' clientId='T' defaultSource='T1' owner='ocitc'>"
				+ "<objectTypeInput id='TrafficMessageRoadWorks' updateCycleMillis='200'/>"
				+ "<objectTypeOutput id='TrafficMessageEvents' updateCycleMillis='200'/>"
				+ "<wait4Gets maxWaitSeconds='10'><objectTypeInput id='TrafficMessageIncidents'/>"
				+ "<objectTypeInput id='TrafficDataDetectorDescription'/></wait4Gets>"
				+ "</server></client>").getBytes(StandardCharsets.UTF_8));
		OcitCClientComponentImpl client = new OcitCClientComponentImpl(cfg);
		client.start();
		try {
			// read by inquireAll and get: a server object without a source comes in under the default source
			put("ocitc", "TrafficMessageRoadWorks", "RW5", null, message("RW5", "closed"));
			// The put had no source, so the unit lands under the client's default source T1.
			await(unitExists("Roadworks.T1.RW5", true));

			// read by the wait4Get of the group
			put("ocitc", "TrafficMessageIncidents", "DI5", null, message("DI5", "accident"));
			await(unitExists("Disturbances.T1.DI5", true));

			// a local object is sent without the default source, and its delete too
			OcitCType<?> events = OcitCObjectTypes.getObjectType(StandardObjectTypeCfgIds.TRAFFIC_MESSAGE_EVENTS);
			// The object is written locally under source T1. The server gets it without that
			// source, hence the empty middle part in Organisations..EV5.
			ObjectIdentifier local = new ObjectIdentifier("EV5", "T1", "");
			((OcitCType<Object>) events).writeObject(local, message("EV5", "fair"), true);
			await(unitExists("Organisations..EV5", true));
			events.deleteObject(local);
			await(unitExists("Organisations..EV5", false));
		} finally {
			// Shut down in finally, so the client stops even when a wait fails.
			client.shutdown();
		}
	}
}

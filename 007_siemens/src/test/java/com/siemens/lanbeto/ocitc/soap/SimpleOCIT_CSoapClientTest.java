/*
 * Starts a Jetty server on a loopback port that the system chooses, serving OcitCServlet with
 * AnsweringService registered on the SOAP skeleton. It then calls inquireAll through
 * SimpleOCIT_CSoapClient and checks the decoded answer field by field. The class-level setup must
 * finish before the test runs, because the client's port comes from the running server. The server
 * is stopped once, after all tests. AnsweringService answers only inquireAll, and its other
 * operations throw RemoteException.
 */
package com.siemens.lanbeto.ocitc.soap;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.siemens.lanbeto.external.cfg.ServerDocument;
import com.siemens.lanbeto.external.http.JettyServer;

import java.rmi.RemoteException;
import java.util.Calendar;

import odg.external.soap.OCIT_C;
import odg.external.soap.OCIT_CSOAPBindingSkeleton;
import odg_und_partner.OCIT_C.DataList;
import odg_und_partner.OCIT_C.DataListDs;
import odg_und_partner.OCIT_C.DeleteResponseType;
import odg_und_partner.OCIT_C.DeleteType;
import odg_und_partner.OCIT_C.ErrorCode;
import odg_und_partner.OCIT_C.GetContentInfoResponseType;
import odg_und_partner.OCIT_C.GetContentInfoType;
import odg_und_partner.OCIT_C.GetResponseType;
import odg_und_partner.OCIT_C.GetType;
import odg_und_partner.OCIT_C.IdentifierType;
import odg_und_partner.OCIT_C.InquireAllResponseType;
import odg_und_partner.OCIT_C.InquireAllType;
import odg_und_partner.OCIT_C.ObjectState;
import odg_und_partner.OCIT_C.PutResponseType;
import odg_und_partner.OCIT_C.PutType;
import odg_und_partner.OCIT_C.Wait4GetResponseType;
import odg_und_partner.OCIT_C.Wait4GetType;
import odg_und_partner.external.operatingmessages.MessageTypeExt;
import odg_und_partner.external.operatingmessages.OperatingMessage;

import org.apache.axis.types.NMToken;
import org.apache.axis.types.UnsignedInt;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The SOAP client job: SimpleOCIT_CSoapClient calls an OCIT-C service served by the OCIT-C servlet
 * on a loopback port and gets its answers, data objects of the interface included.
 */
public class SimpleOCIT_CSoapClientTest {

	/** answers inquireAll for user "u" with one operating message of the requested type */
	public static class AnsweringService implements OCIT_C {
		@Override
		public InquireAllResponseType inquireAll(InquireAllType request) {
			InquireAllResponseType response = new InquireAllResponseType();
			// Any user other than "u" gets ErrorCode.value2 and no data list. The second call of
			// the test depends on this.
			if (!"u".equals(request.getUserName().toString())) {
				response.setErrorCode(ErrorCode.value2);
				return response;
			}
			MessageTypeExt message = new MessageTypeExt();
			message.setMsgDefId("17");
			// The requested object type is put into the text so the test can see that it travelled
			// with the request; for "OperatingMessages" the text is "Message 17 of
			// OperatingMessages".
			message.setCompleteText("Message 17 of " + request.getObjectType());
			DataListDs ds = new DataListDs();
			IdentifierType identifier = new IdentifierType();
			identifier.setIdent(new NMToken("M1"));
			ds.setIdentifier(identifier);
			ds.setObjectState(ObjectState.value1);
			// The data is an OperatingMessage because the test casts getData() back to that type
			// after the round trip.
			ds.setData(new OperatingMessage("host", new MessageTypeExt[] { message }));
			response.setErrorCode(ErrorCode.value1);
			response.setPosition(new UnsignedInt(5));
			// The storetime is filled in, but the test does not check it.
			response.setStoretime(Calendar.getInstance());
			response.setDataList(new DataList(new DataListDs[] { ds }));
			return response;
		}

		@Override
		public GetContentInfoResponseType getContentInfo(GetContentInfoType request) throws RemoteException {
			// The test never calls this operation or the ones below.
			throw new RemoteException("not served");
		}

		@Override
		public GetResponseType get(GetType request) throws RemoteException {
			throw new RemoteException("not served");
		}

		@Override
		public Wait4GetResponseType wait4Get(Wait4GetType request) throws RemoteException {
			throw new RemoteException("not served");
		}

		@Override
		public PutResponseType put(PutType request) throws RemoteException {
			throw new RemoteException("not served");
		}

		@Override
		public DeleteResponseType delete(DeleteType request) throws RemoteException {
			throw new RemoteException("not served");
		}
	}

	private static JettyServer server;

	@BeforeClass
	public static void startServer() throws Exception {
		// This must come before the server starts, so that requests reach AnsweringService.
		OCIT_CSOAPBindingSkeleton.setImplClass(AnsweringService.class);
		// Port 0 lets the system pick a free port; the test reads the real one through
		// getLocalPort.
		ServerDocument cfg = ServerDocument.Factory.parse(
				"<server xmlns='http://lanbeto.siemens.com/external/cfg' host='127.0.0.1' port='0' path='/OCIT-C'/>");
		server = new JettyServer(cfg.getServer(), new OcitCServlet());
		server.start();
	}

	@AfterClass
	public static void stopServer() throws Exception {
		server.stop();
	}

	@Test
	public void inquireAllReturnsTheServedObjects() throws Exception {
		// The path joins the configured '/OCIT-C' path with the servlet's service name.
		SimpleOCIT_CSoapClient client = new SimpleOCIT_CSoapClient("127.0.0.1", server.getLocalPort(),
				"OCIT-C/" + OcitCServlet.SERVICE_NAME);
		InquireAllType request = new InquireAllType();
		request.setUserName(new NMToken("u"));
		request.setPassWord("p");
		request.setObjectType(new NMToken("OperatingMessages"));
		InquireAllResponseType response = client.inquireAll(request);

		// The values are compared rather than the instances, so the check does not depend on which
		// ErrorCode object deserialization returns.
		assertEquals(ErrorCode.value1.getValue(), response.getErrorCode().getValue());
		assertEquals(5L, response.getPosition().longValue());
		DataListDs[] ds = response.getDataList().getDs();
		assertEquals(1, ds.length);
		assertEquals("M1", ds[0].getIdentifier().getIdent().toString());
		assertEquals(ObjectState.value1.getValue(), ds[0].getObjectState().getValue());
		OperatingMessage message = (OperatingMessage) ds[0].getData();
		assertEquals("host", message.getHostname());
		assertArrayEquals(new String[] { "Message 17 of OperatingMessages" },
				new String[] { message.getMessage()[0].getCompleteText() });

		// The same request is sent again with a user the service rejects, so value2 is expected.
		request.setUserName(new NMToken("other"));
		assertEquals(ErrorCode.value2.getValue(), client.inquireAll(request).getErrorCode().getValue());
	}
}

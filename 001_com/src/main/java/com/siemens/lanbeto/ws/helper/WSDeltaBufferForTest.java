/*
 * Implements TMCWebServices over an in-memory Hashtable that later calls read back. put files each
 * incoming data record, paired with its identifier, under the request's object type.
 * getContentInfo lists the stored object types, and inquireAll returns every record stored for one
 * requested type. get ignores the table and returns one fixed record whose job id rises on each
 * call. Each header carries the construction time as lastStart; activate, deactivate, delete and
 * put answer with error code 15, while getContentInfo and inquireAll answer with 0.
 */
package com.siemens.lanbeto.ws.helper;

import com.siemens.lanbeto.ws.protokoll.ActivateResponseType;
import com.siemens.lanbeto.ws.protokoll.ActivateType;
import com.siemens.lanbeto.ws.protokoll.DataList;
import com.siemens.lanbeto.ws.protokoll.DataListDs;
import com.siemens.lanbeto.ws.protokoll.DeactivateResponseType;
import com.siemens.lanbeto.ws.protokoll.DeactivateType;
import com.siemens.lanbeto.ws.protokoll.DeleteResponseType;
import com.siemens.lanbeto.ws.protokoll.DeleteType;
import com.siemens.lanbeto.ws.protokoll.ErrorCode;
import com.siemens.lanbeto.ws.protokoll.GetContentInfoResponseType;
import com.siemens.lanbeto.ws.protokoll.GetContentInfoResponseTypeContentInfoList;
import com.siemens.lanbeto.ws.protokoll.GetContentInfoResponseTypeContentInfoListContentInfo;
import com.siemens.lanbeto.ws.protokoll.GetContentInfoType;
import com.siemens.lanbeto.ws.protokoll.GetResponseType;
import com.siemens.lanbeto.ws.protokoll.GetType;
import com.siemens.lanbeto.ws.protokoll.HeaderResponse;
import com.siemens.lanbeto.ws.protokoll.IdentifierType;
import com.siemens.lanbeto.ws.protokoll.InquireAllResponseType;
import com.siemens.lanbeto.ws.protokoll.InquireAllType;
import com.siemens.lanbeto.ws.protokoll.InvokeResponseType;
import com.siemens.lanbeto.ws.protokoll.InvokeType;
import com.siemens.lanbeto.ws.protokoll.ObjectState;
import com.siemens.lanbeto.ws.protokoll.PutResponseType;
import com.siemens.lanbeto.ws.protokoll.PutType;
import com.siemens.lanbeto.ws.protokoll.PutTypePutList;
import com.siemens.lanbeto.ws.protokoll.PutTypePutListPutds;
import com.siemens.lanbeto.ws.protokoll.Wait4GetsResponseType;
import com.siemens.lanbeto.ws.protokoll.Wait4GetsType;
import com.siemens.lanbeto.ws.protokollmgr.TMCWebServices;
import com.siemens.lanbeto.ws.utcsubsystem.IsCmdNp;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Enumeration;
import java.util.Hashtable;

import org.apache.axis.types.NMToken;
import org.apache.axis.types.UnsignedInt;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class WSDeltaBufferForTest implements TMCWebServices {
	private static WSDeltaBufferForTest sm_WSDeltaBuffer = null;

	/**
	 * Logging singleton.
	 */
	private static Log log = LogFactory.getLog(WSDeltaBufferForTest.class
			.getName());

	/**
	 * Reference to a "halfway" usual error message value.
	 */
	public final static String ErrorText15 = "Objekttyp nicht gefunden.";

	/**
	 * Job id source for get; post-incremented, so the first get reports 0, the second 1, and so
	 * on.
	 */
	private long m_cnt = 0;
	/**
	 * Captured once in the constructor and passed to every response header, so all responses
	 * report the same start time.
	 */
	private Calendar m_lastStart;

	/**
	 * Set the HeaderResponse with all necessary information.
	 * 
	 * @param hr
	 *            HeaderResponse
	 * @param errorCode
	 *            ErrorCode
	 */
	private void fillHeaderResponse(HeaderResponse hr, int errorCode) {
		hr.setLastStart(m_lastStart);
		// Within this class only the values 0 and 15 are passed in.
		hr.setErrorCode(ErrorCode.fromValue(errorCode));
		// Only code 15 gets an error text; for code 0 no text is set here.
		if (errorCode == 15) {
			hr.setErrorText(ErrorText15);
		}
	}

	/**
	 * Package-private; the start time is fixed here, once per instance.
	 */
	WSDeltaBufferForTest() {
		m_lastStart = Calendar.getInstance();
	}

	/**
	 * @see com.siemens.lanbeto.ws.protokollmgr.TMCWebServices#activate(com.siemens.lanbeto.ws.protokoll.ActivateType)
	 */
	public ActivateResponseType activate(ActivateType activate)
			throws RemoteException {
		log.info("activate: " + activate);
		ActivateResponseType rt = new ActivateResponseType();
		// Replies with code 15 without acting on the request beyond logging it.
		fillHeaderResponse(rt, 15);
		return rt;
	}

	/**
	 * @see com.siemens.lanbeto.ws.protokollmgr.TMCWebServices#deactivate(com.siemens.lanbeto.ws.protokoll.DeactivateType)
	 */
	public DeactivateResponseType deactivate(DeactivateType deactivate)
			throws RemoteException {
		log.info("deactivate: " + deactivate);
		DeactivateResponseType rt = new DeactivateResponseType();
		// Same fixed code 15 reply as activate.
		fillHeaderResponse(rt, 15);
		return rt;
	}

	/**
	 * @see com.siemens.lanbeto.ws.protokollmgr.TMCWebServices#delete(com.siemens.lanbeto.ws.protokoll.DeleteType)
	 */
	public DeleteResponseType delete(DeleteType delete) throws RemoteException {
		log.info("delete: " + delete);
		DeleteResponseType rt = new DeleteResponseType();
		// Stored records are not touched; entries put earlier stay visible to inquireAll.
		fillHeaderResponse(rt, 15);
		return rt;
	}

	/**
	 * @see com.siemens.lanbeto.ws.protokollmgr.TMCWebServices#get(com.siemens.lanbeto.ws.protokoll.GetType)
	 */
	public GetResponseType get(GetType get) throws RemoteException {
		log.info("get: " + get);
		GetResponseType rt = new GetResponseType();
		fillHeaderResponse(rt, 15);
		DataList dl = new DataList();
		DataListDs dsval = new DataListDs();
		IdentifierType id = new IdentifierType();
		// The identifier is the same on every call; only the job id in the payload changes.
		id.setIdent(new NMToken("PmTestIdentifier_0"));
		dsval.setIdentifier(id);
		dsval.setObjectState(ObjectState.fromString("new"));
		IsCmdNp data = new IsCmdNp();
		// Post-increment: the value before the increase goes into the record, e.g. m_cnt 3 yields
		// job id 3 and leaves 4.
		data.setJobId(m_cnt++);
		data.setOffline(Boolean.TRUE);
		dsval.setData(data);

		DataListDs dla[] = new DataListDs[1];
		dla[0] = dsval;

		dl.setDs(dla);
		rt.setLastStart(m_lastStart);
		rt.setDataList(dl);
		return rt;
	}

	/**
	 * @see com.siemens.lanbeto.ws.protokollmgr.TMCWebServices#getContentInfo(com.siemens.lanbeto.ws.protokoll.GetContentInfoType)
	 */
	public GetContentInfoResponseType getContentInfo(
			GetContentInfoType getContentInfo) throws RemoteException {
		log.info("getContentInfo: " + getContentInfo);
		GetContentInfoResponseType rt = new GetContentInfoResponseType();
		GetContentInfoResponseTypeContentInfoList cil = new GetContentInfoResponseTypeContentInfoList();

		// Hilfsarray anlegen fuer die Objecte
		// zunaechst die Liste der verfuegbaren Objekttypen aufbauen ...
		Enumeration myDatabaseEnumeration = m_TestDatabase.keys();
		// Collects the table's keys; Hashtable enumeration order is not insertion order, so the
		// types may be listed in any order.
		ArrayList myArrayListObjectTypes = new ArrayList();
		while (myDatabaseEnumeration.hasMoreElements() == true) {
			NMToken myObjectType = (NMToken) myDatabaseEnumeration
					.nextElement();

			ArrayList myObjectArrayList = (ArrayList) m_TestDatabase
					.get(myObjectType);

			myArrayListObjectTypes.add(myObjectType);
		}

		// da uns die Anzahl der Objekte bekannt ist, kann hier ein Array stehen
		GetContentInfoResponseTypeContentInfoListContentInfo ciarray[] = new GetContentInfoResponseTypeContentInfoListContentInfo[myArrayListObjectTypes
		                                                         .size()];
		// One entry per stored type, each marked readable but not createable; with no prior put
		// the array has length 0.
		for (int nArrayListObjectTypesCounter = 0; nArrayListObjectTypesCounter < myArrayListObjectTypes
				.size(); nArrayListObjectTypesCounter++) {
			GetContentInfoResponseTypeContentInfoListContentInfo ci = new GetContentInfoResponseTypeContentInfoListContentInfo();
			ci.setCreateable(false);
			ci.setObjectTypeName((NMToken) myArrayListObjectTypes
					.get(nArrayListObjectTypesCounter));
			ci.setReadable(true);
			ciarray[nArrayListObjectTypesCounter] = ci;

		}
		cil.setContentInfo(ciarray);

		// Answers with code 0 even when the list is empty.
		fillHeaderResponse(rt, 0);
		rt.setContentInfoList(cil);

		return rt;
	}

	/**
	 * @see com.siemens.lanbeto.ws.protokollmgr.TMCWebServices#inquireAll(com.siemens.lanbeto.ws.protokoll.InquireAllType)
	 */
	public InquireAllResponseType inquireAll(InquireAllType inquireAll)
			throws RemoteException {
		log.info("Start inquireAll: " + inquireAll);
		InquireAllResponseType rt = new InquireAllResponseType();
		fillHeaderResponse(rt, 0);
		// Position is always reported as 1 and storetime as the current time.
		rt.setPosition(new UnsignedInt(1));
		rt.setStoretime(Calendar.getInstance());

		// Alle Objekte zum bestimmten ObjectType Zurueckgeben
		DataList myDataList = new DataList();

		// Hilfsarray anlegen fuer die Objecte
		Enumeration myDatabaseEnumeration = m_TestDatabase.keys();
		DataListDs[] myDataListDsArray = null;

		while (myDatabaseEnumeration.hasMoreElements() == true) {
			NMToken myObjectType = (NMToken) myDatabaseEnumeration
					.nextElement();

			ArrayList myObjectArrayList = (ArrayList) m_TestDatabase
					.get(myObjectType);

			// Types are matched by their string forms, so a request names a type exactly as it was
			// given to put.
			if (inquireAll.getObjectType().toString()
					.compareTo(myObjectType.toString()) != 0) {
				continue;
			}

			// da uns die Anzahl der Objekte bekannt ist, kann hier ein Array
			// stehen
			myDataListDsArray = new DataListDs[myObjectArrayList.size()];
			for (int nObjectArrayListCounter = 0; nObjectArrayListCounter < myObjectArrayList
					.size(); nObjectArrayListCounter++) {
				DataListDs myDataListDs = new DataListDs();
				// tricky to get an object information
				SoapObjectIdentifierHelper mySoapObjectIdentifierHelper = (SoapObjectIdentifierHelper) myObjectArrayList
						.get(nObjectArrayListCounter);

				myDataListDs.setData(mySoapObjectIdentifierHelper.getObject());
				// Tstore is the time of this inquiry, not the time the record was put.
				myDataListDs.setTstore(Calendar.getInstance());
				myDataListDs.setObjectState(ObjectState.value1);
				myDataListDs.setIdentifier(mySoapObjectIdentifierHelper
						.getIdentifierType());
				myDataListDsArray[nObjectArrayListCounter] = myDataListDs;
			}
			// Stops after the first matching type; table keys are unique, so at most one type
			// matches.
			break;
		}

		// If no stored type matches, the DataList is returned without any ds array set.
		if (myDataListDsArray != null) {
			myDataList.setDs(myDataListDsArray);
		}

		rt.setDataList(myDataList);

		log.info("Ready inquireAll: " + inquireAll);
		return rt;
	}

	/**
	 * Pairs a stored payload with the identifier it arrived with, so inquireAll can return both
	 * together.
	 */
	class SoapObjectIdentifierHelper {
		IdentifierType m_IdentifierType = null;
		Object m_Object = null;

		public SoapObjectIdentifierHelper(Object myObject,
				IdentifierType myIdentifierType) {
			m_Object = myObject;
			m_IdentifierType = myIdentifierType;
		}

		public IdentifierType getIdentifierType() {
			return m_IdentifierType;
		}

		public Object getObject() {
			return m_Object;
		}
	}

	/**
	 * Maps each object type token from put to an ArrayList of SoapObjectIdentifierHelper entries,
	 * kept in arrival order.
	 */
	Hashtable m_TestDatabase = new Hashtable();

	/**
	 * @see com.siemens.lanbeto.ws.protokollmgr.TMCWebServices#put(com.siemens.lanbeto.ws.protokoll.PutType)
	 */
	public PutResponseType put(PutType put) throws RemoteException {
		PutTypePutList myPutList = put.getPutList();
		// A missing put list or ds array is only logged; the reply below is the same code 15
		// response.
		if (myPutList != null) {
			PutTypePutListPutds[] myPutDs = myPutList.getPutds();
			if (myPutDs != null) {
				for (int objectCounter = 0; objectCounter < myPutDs.length; objectCounter++) {
					// Each record is appended as is; putting the same identifier twice stores two
					// entries, and inquireAll returns both.
					Object mySoapObject = myPutDs[objectCounter].getData();

					IdentifierType myIdentifierType = myPutDs[objectCounter]
							.getIdentifier();

					// Objekte je Objekttyp in der Testdatenbank sammeln
					SoapObjectIdentifierHelper mySoapObjectIdentifierHelper = new SoapObjectIdentifierHelper(
							mySoapObject, myIdentifierType);
					// The object type comes from the request, so every record of one put lands in
					// the same list.
					org.apache.axis.types.NMToken objectType = put
							.getObjectType();
					ArrayList objectArray = (ArrayList) m_TestDatabase
							.get(objectType);
					// The first record of a new type creates and registers its list; later ones
					// append to it.
					if (objectArray == null) {
						objectArray = new ArrayList();
						objectArray.add(mySoapObjectIdentifierHelper);
						m_TestDatabase.put(objectType, objectArray);
					} else {
						objectArray.add(mySoapObjectIdentifierHelper);
					}
				}
			} else {
				log.error("put() no PutDs Found");

			}
		} else {
			log.error("put() no PutList Found");

		}
		PutResponseType rt = new PutResponseType();
		// Code 15 is returned even when records were stored.
		fillHeaderResponse(rt, 15);
		return rt;
	}

	/**
	 * @see com.siemens.lanbeto.ws.protokollmgr.TMCWebServices#invoke(com.siemens.lanbeto.ws.protokoll.InvokeType)
	 */
	public InvokeResponseType invoke(InvokeType invoke) throws RemoteException {
		// TODO Implement
		return null;
	}

	/**
	 * @see com.siemens.lanbeto.ws.protokollmgr.TMCWebServices#wait4Gets(com.siemens.lanbeto.ws.protokoll.Wait4GetsType)
	 */
	public Wait4GetsResponseType wait4Gets(Wait4GetsType wait4Gets)
			throws RemoteException {
		// Logged at error level; the caller receives null instead of a response object.
		log.error("unexpected wait4Gets called " + wait4Gets);
		return null;
	}
}

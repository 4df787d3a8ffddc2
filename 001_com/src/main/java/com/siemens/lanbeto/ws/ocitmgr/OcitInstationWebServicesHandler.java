/*
 * Wraps a SOAP client stub for one object type of one subsystem and turns its get, inquireAll and
 * put calls into arrays of data sets or success flags. Each request is built by an init*Type
 * method, which adds the login, password, a watchdog and the object type. It is then converted
 * with OcitWebSoapBindingImpl.toOcit, sent through ocitWebservice, and the reply is converted back
 * with toSiemens. The instance keeps a read position and the server's lastStart: inquireAll and
 * get store them through storeBufferParams, and later get calls send the position and compare
 * lastStart. After a reported overflow or a changed lastStart, get falls back to a full
 * inquireAll. Static helpers handle ping, content info and name trimming without needing an
 * instance.
 */
package com.siemens.lanbeto.ws.ocitmgr;

import com.siemens.lanbeto.ws.helper.InstanceLogger;
import com.siemens.lanbeto.ws.helper.InstanceLoggerHelper;
import com.siemens.lanbeto.ws.helper.TMCWebServicesCfg;
import com.siemens.lanbeto.ws.helper.TMCWebServicesFactory;
import com.siemens.lanbeto.ws.helper.handler.TMCWebServicesHandlerInterface;
import com.siemens.lanbeto.ws.helper.handler.VersionInfoHandler;
import com.siemens.lanbeto.ws.helper.topology.TopologyFactory;
import com.siemens.lanbeto.ws.helper.topology.TopologyIF;
import com.siemens.lanbeto.ws.helper.topology.WebserviceParam;
import com.siemens.lanbeto.ws.ocit.InquireAllResponseType;
import com.siemens.lanbeto.ws.protokoll.DataList;
import com.siemens.lanbeto.ws.protokoll.DataListDs;
import com.siemens.lanbeto.ws.protokoll.ErrorCode;
import com.siemens.lanbeto.ws.protokoll.Filter;
import com.siemens.lanbeto.ws.protokoll.FilterList;
import com.siemens.lanbeto.ws.protokoll.GetContentInfoResponseType;
import com.siemens.lanbeto.ws.protokoll.GetContentInfoResponseTypeContentInfoList;
import com.siemens.lanbeto.ws.protokoll.GetContentInfoResponseTypeContentInfoListContentInfo;
import com.siemens.lanbeto.ws.protokoll.GetContentInfoType;
import com.siemens.lanbeto.ws.protokoll.GetResponseType;
import com.siemens.lanbeto.ws.protokoll.GetType;
import com.siemens.lanbeto.ws.protokoll.HeaderDataResponse;
import com.siemens.lanbeto.ws.protokoll.IdentifierType;
import com.siemens.lanbeto.ws.protokoll.InquireAllType;
import com.siemens.lanbeto.ws.protokoll.PutResponseType;
import com.siemens.lanbeto.ws.protokoll.PutResponseTypeBadList;
import com.siemens.lanbeto.ws.protokoll.PutResponseTypeBadListBadds;
import com.siemens.lanbeto.ws.protokoll.PutType;
import com.siemens.lanbeto.ws.protokoll.PutTypePutList;
import com.siemens.lanbeto.ws.protokoll.PutTypePutListPutds;
import com.siemens.lanbeto.ws.protokoll.Watchdog;
import com.siemens.lanbeto.ws.protokollmgr.TMCWebServices;
import com.siemens.lanbeto.ws.util.ser.TypesDeployment;

import java.net.URL;
import java.rmi.RemoteException;
import java.util.Calendar;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;

import org.apache.axis.types.NMToken;
import org.apache.axis.types.UnsignedInt;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class OcitInstationWebServicesHandler implements TMCWebServicesHandlerInterface {

	/**
	 * Static, so all instances share one logger: the guid constructor replaces it on every
	 * construction, while the address constructor sets it only while it is still null.
	 */
	private static InstanceLogger m_logTMCWebServicesHandler;

	/**
	 * Shared empty result for "no data" or a server error, so callers get a zero-length array
	 * rather than null; null is returned only when ocitWebservice is null.
	 */
	private static final DataListDs[] NULL_DATASET_ARRAY = new DataListDs[0];

	/**
	 * Remote stub that every request goes through; the constructors throw rather than leave it
	 * null.
	 */
	protected OcitWebServices ocitWebservice = null;

	/**
	 * Stays null when the address constructor is used; initPutType then falls back to its built-in
	 * login.
	 */
	private String m_strGuid = null;

	private String m_strObjectType = "ObjectTypeNotDefined";

	/**
	 * Buffer position sent with every incremental get and advanced by storeBufferParams; zero
	 * makes getSince do a full inquireAll.
	 */
	protected UnsignedInt position = new UnsignedInt(0);

	private boolean m_CheckForLastStart = true; // For Resync its possible to ignore CheckLastStart

	/**
	 * Set by get only when it resynchronised through inquireAll, and cleared at the start of every
	 * get call; read through isServerRestart.
	 */
	private boolean m_ServerRestart = false;

	/**
	 * Starts as the construction time, so a get before any storeBufferParams call resynchronises
	 * unless the server's lastStart equals this Calendar exactly.
	 */
	protected Calendar lastStart = Calendar.getInstance();

	/**
	 * @param strObjectType
	 */
	public OcitInstationWebServicesHandler(String strObjectType, String guid)
	{
		TopologyIF topo = TopologyFactory.getTopology();
		m_strGuid = guid;
		WebserviceParam params = topo.getWebserviceParam(guid);
		int nPort = params.getSoapPort();
		String strService = params.getWebservicename();
		String subsysHost = topo.getSubsystemHostname(guid);
		String strAddress = null;

		// A subsystem hostname from the topology takes precedence over the plain host entry for
		// the same guid.
		if (subsysHost != null) {
			strAddress = subsysHost;
		} else {
			String hostHost = topo.getHost(guid);
			strAddress = hostHost;
		}
		m_logTMCWebServicesHandler = InstanceLoggerHelper.getInstance().getLogger(
				OcitInstationWebServicesHandler.class.getName(), guid);

		// Only the part after the last dot is kept, so a fully qualified class name such as
		// a.b.Foo is sent as the object type Foo.
		m_strObjectType = getObjectType(strObjectType);
		String url = "http://" + strAddress + ":" + nPort + "/" + strService;

		try {
			URL portAddress = new URL(url);
			ocitWebservice = new OcitWebSoapServiceLocator().getOcitWebSoapServices(portAddress);
			// The TypesDeployment calls are inside the try, so a failure there is also wrapped as
			// "Could not locate service".
			TypesDeployment.getTypeMapping();
			TypesDeployment.getMessageContext();
		} catch (Exception e) {
			IllegalArgumentException ill = new IllegalArgumentException("Could not locate service: " + url);
			// The original exception is kept as the cause, so the real lookup error stays visible
			// to callers.
			ill.initCause(e);
			throw ill;
		}

		// Even when no exception occurs, a null stub is rejected here, so a constructed handler
		// always has a stub.
		if (ocitWebservice == null) {
			String strMessage = "TMCWebServicesFactory: Could not create TMCWebServices because Subsystem=\"" + guid
					+ "\" does not exist in Topology";
			m_logTMCWebServicesHandler.error(strMessage);
			throw new IllegalArgumentException(strMessage);
		}

	}

	public OcitInstationWebServicesHandler(String strObjectType, String guid, UnsignedInt position) {
		this(strObjectType, guid);
		// Sets a non-zero start position so that getSince continues with incremental get instead
		// of a full inquireAll.
		this.position = position;
	}

	public OcitInstationWebServicesHandler(String strObjectType, String strAddress, int nPort,
    	String strService, int timeout) {
        // Used as given, without trimming to the part after the last dot as the guid constructor
        // does.
        m_strObjectType = strObjectType;

        String url = "http://" + strAddress + ":" + nPort + "/" + strService;
        // The logger name is built from address and service because no guid is known here.
        if (m_logTMCWebServicesHandler == null) {
        	m_logTMCWebServicesHandler = InstanceLoggerHelper.getInstance().getLogger(
        			OcitInstationWebServicesHandler.class.getName(), strAddress + "_" + strService);
        }
        try {
        	URL portAddress = new URL(url);
        	OcitWebSoapServiceLocator locator = new OcitWebSoapServiceLocator();
			ocitWebservice = locator.getOcitWebSoapServices(portAddress);
			TypesDeployment.getTypeMapping();
			TypesDeployment.getMessageContext();
        }
        catch (Exception e) {
            IllegalArgumentException ill =
                    new IllegalArgumentException("Could not locate service: " + url);
            ill.initCause(e);
            throw ill;
        }

        if (ocitWebservice == null)
        {
        	String strMessage = "TMCWebServicesFactory: Could not create TMCWebServices because Subsystem=\"" + url + "\" does not exist in Topology";
        	m_logTMCWebServicesHandler.error( strMessage );
        	throw new IllegalArgumentException( strMessage );
        }
    }
	/**
	 * Position 0 means nothing has been read yet: inquireAll with setBufferParams true loads
	 * everything and stores the position, so later calls take the incremental get branch.
	 */
	public DataListDs[] getSince(FilterList filter) throws RemoteException {
		if (position.intValue() == 0)
			return inquireAll(filter, true);
		else
			return get(filter);
	}

	public DataListDs[] get(FilterList filter) throws RemoteException {
		return get(filter, null);
	}

	/**
	 * Liste aller Daten im Puffer der Instation (Position nach abgeholten
	 * Datensätze weitersetzen !!!)
	 */
	public DataListDs[] get(FilterList filter, GetType getType) throws RemoteException {
		// A null filter is replaced by an empty filter list before it is put into the request.
		if(filter == null) {
			filter = new FilterList();
			filter.setFilter(new Filter[] {});
		}

		GetResponseType getResponse = null;

		// A GetType from the caller keeps its own fields, but its filter list and position are
		// overwritten just below.
		if (getType == null) {
			getType = new GetType();
			getType = initGetType(getType);
		}

		getType.setFilterList(filter);
		getType.setPosition(position);

		m_ServerRestart = false;

		if (ocitWebservice == null) {
			return null;
		}

		// The request is converted to the remote type before sending, and the reply is converted
		// back right after.
		com.siemens.lanbeto.ws.ocit.GetResponseType ocitResp = ocitWebservice.get(OcitWebSoapBindingImpl.toOcit(getType));
		getResponse = OcitWebSoapBindingImpl.toSiemens(ocitResp);

		if (getResponse != null) {
			// For any error, position and lastStart are left unchanged, so the next call asks for
			// the same position again.
			if (getResponse.getErrorCode().getValue() > 0) {
				// Code 2 is handled as a buffer overflow: the incremental read cannot continue, so
				// everything is fetched again with inquireAll, which also resets position and
				// lastStart.
				if (getResponse.getErrorCode().getValue() == 2) {
					if (m_logTMCWebServicesHandler.isDebugEnabled()) {
						StringBuffer sb = new StringBuffer();
						sb.append("get Buffer Overflow. 0 ").append(m_strObjectType);
						sb.append("-elements. Resynchronisation will be done!");
						m_logTMCWebServicesHandler.debug(sb.toString());
					}
					m_ServerRestart = true;
					return inquireAll(filter, true);
				}

				else {
					if (m_logTMCWebServicesHandler.isDebugEnabled()) {
						StringBuffer sb = new StringBuffer();
						sb.append("get successful. 0 ").append(m_strObjectType);
						sb.append("-elements. ErrorCode=").append(getResponse.getErrorCode().getValue());
						sb.append(" , ErrorText=").append(getResponse.getErrorText());
						m_logTMCWebServicesHandler.debug(sb.toString());
					}

					// Any other positive error code gives an empty result rather than an
					// exception.
					return NULL_DATASET_ARRAY;
				}
			}
			if (m_CheckForLastStart) {
				// A lastStart different from the stored one is treated as a server restart, so the
				// position is considered invalid and a full inquireAll is done;
				// setCheckForLastStart(false) skips this test.
				if (!lastStart.equals(getResponse.getLastStart())) {
					if (m_logTMCWebServicesHandler.isDebugEnabled()) {
						StringBuffer sb = new StringBuffer();

						sb.append("get Server Restart. 0 ").append(m_strObjectType);
						sb.append("-elements. Resynchronisation will be done!");

						m_logTMCWebServicesHandler.debug(sb.toString());
					}
					m_ServerRestart = true;
					return inquireAll(filter, true);
				}
			}

			// Stored before the data set is checked, so the position advances even when the reply
			// carries no data sets.
			storeBufferParams(getResponse);

			DataListDs[] datas = getResponse.getDataList().getDs();
			if (datas == null) {
				if (m_logTMCWebServicesHandler.isDebugEnabled()) {
					StringBuffer sb = new StringBuffer();
					sb.append("get successful. 0 ").append(m_strObjectType);
					sb.append("-elements. lastStart=").append(lastStart.getTime().toString());
					sb.append(" position=").append(position.intValue());

					m_logTMCWebServicesHandler.debug(sb.toString());
				}
				return NULL_DATASET_ARRAY;
			}

			if (m_logTMCWebServicesHandler.isDebugEnabled()) {
				StringBuffer sb = new StringBuffer();

				sb.append("get successful. ").append(datas.length).append(" ");
				sb.append(m_strObjectType).append("-elements. lastStart=").append(lastStart.getTime().toString());
				sb.append(" position=").append(position.intValue());

				m_logTMCWebServicesHandler.debug(sb.toString());
			}

			return datas;
		}

		return NULL_DATASET_ARRAY;
	}

	/**
	 * Adds an optional store-time window to a fresh GetType; null bounds are left unset, and
	 * filter and position are filled in by the delegate.
	 */
	public DataListDs[] get(FilterList filter, Calendar storeTime, Calendar endStore) throws RemoteException {
		GetType getType = new GetType();
		getType = initGetType(getType);

		if (storeTime != null)
			getType.setStoretime(storeTime);
		if (endStore != null)
			getType.setEndStore(endStore);

		return get(filter, getType);
	}

	/**
	 * Sends the same request as get but returns the converted reply unchanged: no error codes are
	 * checked, position and lastStart are not updated, and a null filter is passed on as null.
	 */
	public GetResponseType getRaw(FilterList filter, Calendar storeTime, Calendar endStore, Watchdog watchdog)
			throws RemoteException {
		GetType getType = new GetType();
		getType = initGetType(getType);

		if (storeTime != null)
			getType.setStoretime(storeTime);

		if (endStore != null)
			getType.setEndStore(endStore);

		if (watchdog != null)
			getType.setWatchdog(watchdog);

		getType.setFilterList(filter);
		getType.setPosition(position);

		if (ocitWebservice == null) {
			return null;
		}

		com.siemens.lanbeto.ws.ocit.GetResponseType ocitResp = ocitWebservice.get(OcitWebSoapBindingImpl.toOcit(getType));
		return OcitWebSoapBindingImpl.toSiemens(ocitResp);
	}

	/**
	 * Liste aller Daten im Puffer der Instation, seitenweise per get ab
	 * Position 0 abgeholt und nach Identifier zusammengefasst.
	 */
	public DataListDs[] inquireAllwithoutQueryResultLimit(FilterList filter, boolean setBufferParams)
			throws RemoteException {
		// Starts as the shared empty array, so if no page returns data sets the result is empty
		// rather than null.
		DataListDs[] dlResponse = NULL_DATASET_ARRAY;
		GetType getType = null;
		UnsignedInt newPosition = null;
		Hashtable hashGetIdent = null;

		getType = new GetType();
		getType = initGetType(getType);
		getType.setFilterList(filter);
		// Paging always starts at position 0, independent of the instance's stored position, which
		// this method neither reads nor changes.
		newPosition = new UnsignedInt(0);
		if (ocitWebservice == null) {
			return null;
		}

		hashGetIdent = new Hashtable();

		// Each pass asks for the position returned by the previous reply; the loop ends on the
		// first reply with no data list, no data set array or an empty array.
		while (true) {
			getType.setPosition(newPosition);
			com.siemens.lanbeto.ws.ocit.GetResponseType ocitResp = ocitWebservice.get(OcitWebSoapBindingImpl
					.toOcit(getType));
			GetResponseType getResponse = OcitWebSoapBindingImpl.toSiemens(ocitResp);
			newPosition = getResponse.getPosition();
			DataList dlGet = getResponse.getDataList();

			if (dlGet == null) {
				break;
			}
			DataListDs[] dlGetDS = dlGet.getDs();
			if (dlGetDS == null) {
				break;
			}

			int dlGetLength = (dlGet == null) ? 0 : dlGetDS.length;

			if (dlGetLength == 0) {
				break;
			}

			for (int ndlCounter = 0; ndlCounter < dlGetLength; ndlCounter++) {
				IdentifierType myIdentifierType = dlGetDS[ndlCounter].getIdentifier();
				String strIdent = myIdentifierType.getIdent().toString();

				// Keyed by ident, so a data set seen again on a later page replaces the earlier
				// one; pages with A,B and then B,C give three entries holding the later B.
				hashGetIdent.put(strIdent, dlGetDS[ndlCounter]);
			}

		}
		Enumeration ehashIdent = hashGetIdent.keys();

		int nPutListCounter = 0;
		int nHashGetIdent = hashGetIdent.size();
		if (nHashGetIdent > 0) {
			int nGetListCounter = 0;
			dlResponse = new DataListDs[hashGetIdent.size()];

			// Hashtable enumeration order is unspecified, so the result is not in server order.
			while (ehashIdent.hasMoreElements()) {
				String strIdent = (String) ehashIdent.nextElement();
				DataListDs myDS = (DataListDs) hashGetIdent.get(strIdent);

				dlResponse[nGetListCounter] = myDS;

				nGetListCounter++;

			}
		}
		m_logTMCWebServicesHandler.info("inquireAllwithoutQueryResultLimit(): got " + dlResponse.length
				+ " Elements of Objecttype=" + this.m_strObjectType);
		return dlResponse;
	}

	/**
	 * Liste aller Daten im Puffer der Instation.
	 */
	public DataListDs[] inquireAll(FilterList filter, boolean setBufferParams) throws RemoteException {

		if(filter == null) {
			filter = new FilterList();
			filter.setFilter(new Filter[] {});
		}
		// The request gets its login, watchdog and object type from initInquireAllType before the
		// filter is set.
		InquireAllType inqAllType = new InquireAllType();
		inqAllType = initInquireAllType(inqAllType);
		inqAllType.setFilterList(filter);

		if (ocitWebservice == null) {
			return null;
		}

		InquireAllResponseType ocitResp = ocitWebservice.inquireAll(OcitWebSoapBindingImpl.toOcit(inqAllType));
		com.siemens.lanbeto.ws.protokoll.InquireAllResponseType inqAllResponse = OcitWebSoapBindingImpl
				.toSiemens(ocitResp);

		if (inqAllResponse != null) {
			// Any positive error code gives an empty array; position and lastStart stay unchanged.
			if (inqAllResponse.getErrorCode().getValue() > 0) {
				if (m_logTMCWebServicesHandler.isDebugEnabled()) {
					StringBuffer sb = new StringBuffer();
					sb.append("inquireAll returned error. 0 ").append(m_strObjectType);
					sb.append("-elements. ErrorCode=").append(inqAllResponse.getErrorCode().getValue());
					sb.append(" , ErrorText=").append(inqAllResponse.getErrorText());

					m_logTMCWebServicesHandler.debug(sb.toString());
				}

				return NULL_DATASET_ARRAY;
			}

			DataListDs[] datas = inqAllResponse.getDataList().getDs();
			// When there are no data sets, buffer parameters are not stored even if
			// setBufferParams is true.
			if (datas == null) {
				if (m_logTMCWebServicesHandler.isDebugEnabled()) {
					m_logTMCWebServicesHandler.debug("inquireAll successful. 0 " + m_strObjectType + "-elements");
				}
				return NULL_DATASET_ARRAY;
			}

			// Passing false lets a caller read everything without moving this handler's
			// incremental position.
			if (setBufferParams)
				storeBufferParams(inqAllResponse);

			StringBuffer sb = new StringBuffer();

			sb.append("inquireAll successful. Got ").append(datas.length).append(" ");
			sb.append(m_strObjectType).append("-elements. lastStart=");
			// The guard is needed because storeBufferParams may have stored a null lastStart from
			// the reply.
			if (lastStart != null)
				sb.append(lastStart.getTime().toString());
			sb.append(" position=").append(position.intValue());

			if (m_logTMCWebServicesHandler.isDebugEnabled())
				m_logTMCWebServicesHandler.debug(sb.toString());

			return datas;
		}

		return NULL_DATASET_ARRAY;
	}

	/**
	 * Saves the server's lastStart and position for the next incremental get; lastStart is always
	 * taken, but a null position keeps the previous one.
	 */
	void storeBufferParams(HeaderDataResponse hdResp) {
		lastStart = hdResp.getLastStart();

		if (hdResp.getPosition() != null) {
			position = hdResp.getPosition();
		}
	}

	/**
	 * @param mapOfObjectsToIdent -
	 *        ordnet jedem Transportobjekt (Schluessel) seinen Identifier (Wert) zu
	 * @throws RemoteException
	 */
	public boolean put(Map mapOfObjectsToIdent) throws RemoteException {

		PutTypePutList putList = new PutTypePutList();
		// Sized by entry count and filled in iteration order, one entry per map pair, with no
		// source set on the identifiers.
		PutTypePutListPutds[] myPutDs = new PutTypePutListPutds[mapOfObjectsToIdent.entrySet().size()];

		int nListCounter = 0;

		Iterator iMap = mapOfObjectsToIdent.entrySet().iterator();
		while (iMap.hasNext()) {
			Map.Entry pairs = (Map.Entry) iMap.next();
			// The map runs from transport object (key) to identifier string (value), the reverse
			// of a lookup by ident.
			String strIdentifier = (String) pairs.getValue();
			Object oTransport = pairs.getKey();

			PutTypePutListPutds myPutDs1 = new PutTypePutListPutds();
			myPutDs1.setData(oTransport);
 
			
			IdentifierType myIdentifierType = new IdentifierType();
			myIdentifierType.setIdent(new NMToken(strIdentifier));
			myPutDs1.setIdentifier(myIdentifierType);

			myPutDs[nListCounter] = myPutDs1;
			nListCounter++;
		}

		putList.setPutds(myPutDs);

		return put(putList);
	}

	/**
	 * @param oTransport
	 * @param strIdentifier
	 * @param strSource
	 * @throws RemoteException
	 */
	public boolean put(Object oTransport, String strIdentifier, String strSource) throws RemoteException {
		// Builds a one-element list and reports success as put(PutTypePutList) does.
		PutTypePutList putList = createPutList(oTransport, strIdentifier, strSource);
		return put(putList);
	}

	/**
	 * @param oTransport
	 * @param strIdentifier
	 * @param strSource
	 * @throws RemoteException
	 */
	public PutResponseType putRaw(Object oTransport, String strIdentifier, String strSource) throws RemoteException {
		// Same single-item request as put, but the converted reply is returned for the caller to
		// inspect, with no logging or interpretation.
		PutType putType = new PutType();
		putType = initPutType(putType);
		putType.setPutList(createPutList(oTransport, strIdentifier, strSource));

		if (ocitWebservice == null) {
			return null;
		}

		com.siemens.lanbeto.ws.ocit.PutResponseType ocitResp = ocitWebservice.put(OcitWebSoapBindingImpl.toOcit(putType));
		return OcitWebSoapBindingImpl.toSiemens(ocitResp);
	}

	/**
	 * Static and independent of instance state, so it can build a single-entry list for any
	 * request; strSource may be null, as put(Object, String) passes.
	 */
	public static PutTypePutList createPutList(Object oTransport, String strIdentifier, String strSource)
			throws RemoteException {
		PutTypePutList putList = new PutTypePutList();
		PutTypePutListPutds myPutDs1 = new PutTypePutListPutds();
		
		
		myPutDs1.setData(oTransport);
		IdentifierType myIdentifierType = new IdentifierType();
		
		myIdentifierType.setIdent(new NMToken(strIdentifier));
		myIdentifierType.setSource(strSource);
		
		myPutDs1.setIdentifier(myIdentifierType);

		PutTypePutListPutds[] myPutDs =
		{ myPutDs1 };
		putList.setPutds(myPutDs);
		
		return putList;
	}

	/**
	 * @param oTransport
	 * @param strIdentifier
	 * @throws RemoteException
	 */
	public boolean put(Object oTransport, String strIdentifier) throws RemoteException {
		// Delegates with a null source.
		return put(oTransport, strIdentifier, null);
	}

	/**
	 * @param putList
	 * @throws RemoteException
	 */
	public boolean put(PutTypePutList putList) throws RemoteException {
		// The request gets login, watchdog and object type from initPutType before the list is
		// attached.
		PutType putType = new PutType();
		putType = initPutType(putType);
		putType.setPutList(putList);

		if (ocitWebservice == null) {
			return false;
		}

		com.siemens.lanbeto.ws.ocit.PutResponseType ocitResp = ocitWebservice.put(OcitWebSoapBindingImpl.toOcit(putType));
		PutResponseType myPutResponseType = OcitWebSoapBindingImpl.toSiemens(ocitResp);

		if (myPutResponseType != null) {
			// ErrorCode.value1 is the only code taken as full success.
			if (myPutResponseType.getErrorCode().equals(ErrorCode.value1)) {
				if (m_logTMCWebServicesHandler.isDebugEnabled()) {
					StringBuffer sb = new StringBuffer();
					sb.append("Put was successful: ObjectType=").append(m_strObjectType);

					m_logTMCWebServicesHandler.debug(sb.toString());
				}
				return true;
			} else {
				// For other codes, an empty bad list still counts as success; a non-empty one logs
				// each entry and returns false, and a missing bad list returns false without
				// logging.
				PutResponseTypeBadList myBadList = myPutResponseType.getBadList();
				if (myBadList != null) {
					PutResponseTypeBadListBadds[] badds = myBadList.getBadds();
					if (badds != null) {
						if (badds.length > 0) {
							StringBuffer sb = new StringBuffer();

							for (int i = 0; i < badds.length; i++) {
								PutResponseTypeBadListBadds list_badds = badds[i];

								sb.append("Put wasn\ufffdt successful: Ident=").append(
										list_badds.getIdentifier().toString());
								sb.append(" Errorcode=").append(list_badds.getErrorCode().toString());
								sb.append(" Errortext=").append(list_badds.getErrorText());

								m_logTMCWebServicesHandler.error(sb.toString());
							}
						} else {
							if (m_logTMCWebServicesHandler.isDebugEnabled()) {
								StringBuffer sb = new StringBuffer();

								sb.append("Put was successful: ObjectType=").append(m_strObjectType);

								m_logTMCWebServicesHandler.debug(sb.toString());
							}
							return true;
						}
					} else {
						m_logTMCWebServicesHandler.error("Error: badds==null");
					}
				}
			}
		} else {
			m_logTMCWebServicesHandler.error("Error: PutResponseType==null");
		}

		return false;
	}

	/**
	 * Both delete variants always throw UnsupportedOperationException and never contact the
	 * server.
	 */
	public boolean delete(String strObjectType, String strIdentifier) throws RemoteException {
		throw new UnsupportedOperationException("delete not defined in ocit instation");

	}

	public boolean delete(String objectType, String[] identifierList) throws RemoteException {
		throw new UnsupportedOperationException("delete not defined in ocit instation");
	}

	/**
	 * @return Returns the m_strObjectType.
	 */
	@Override
	public String getObjectType() {
		return m_strObjectType;
	}

	/**
	 * @param strObjectType
	 */
	public static String getObjectType(String strObjectType) {
		// Same trimming as the constructor applies: a.b.Foo becomes Foo.
		return getStringBehindLastPoint(strObjectType);
	}

	/**
	 * @param strIdent
	 */
	public static String getIdent(String strIdent) {
		return getStringBehindLastPoint(strIdent);
	}

	/**
	 * Extrahiere Klassennamen
	 *
	 * @param strCompleteString
	 *        der Form de.siemens....KLassenName
	 * @return KLassenName
	 */
	public static String getStringBehindLastPoint(String strCompleteString) {
		// lastIndexOf gives -1 when there is no dot, and the string is then returned whole; for
		// a.b. the result is the empty string.
		int nLastIndexOf = strCompleteString.lastIndexOf(".");
		if (nLastIndexOf != -1)
			return strCompleteString.substring(nLastIndexOf + 1);
		else
			return strCompleteString;
	}

	/**
	 * After this, the next getSince does a full inquireAll instead of an incremental get.
	 */
	public void resetPosition() {
		position = new UnsignedInt(0);
	}

	/**
	 * @param guid
	 *        Guid des Subsystem
	 * @return String-Array mit den von der Instation uebertragenen Datentypen
	 */
	public static String[] getContentInfo(String guid) {
		// Static, so it uses its own logger rather than the shared instance logger.
		Logger logTMCWebServicesHandler = LoggerFactory.getLogger(OcitInstationWebServicesHandler.class.getName());
		String[] astrGetContentInfo = null;

		// Goes through the TMCWebServices client from TMCWebServicesFactory for the guid, not
		// through an ocitWebservice stub.
		TMCWebServices myTMCWebServices = TMCWebServicesFactory.getInstance().getTMCWebServices(guid);
		NMToken userName = TMCWebServicesCfg.getInstance().getLogin(guid);
		String password = TMCWebServicesCfg.getInstance().getPassword(guid);

		GetContentInfoType myGetContentInfoType = new GetContentInfoType();
		myGetContentInfoType.setUserName(userName);
		myGetContentInfoType.setPassWord(password);

		Watchdog watchdog = new Watchdog();
		watchdog.setClientId("Dummy");
		watchdog.setTimeOut(1440);
		myGetContentInfoType.setWatchdog(watchdog);

		GetContentInfoResponseType myGetContentInfoResponse = null;

		long lStarttime = System.currentTimeMillis();
		// The result stays null if the call throws RemoteException or the reply, its list or its
		// array is missing; the elapsed time is logged in every case.
		try {
			myGetContentInfoResponse = myTMCWebServices.getContentInfo(myGetContentInfoType);

			if (myGetContentInfoResponse != null) {

				GetContentInfoResponseTypeContentInfoList myGetContentInfoList = myGetContentInfoResponse
						.getContentInfoList();
				if (myGetContentInfoList != null) {
					GetContentInfoResponseTypeContentInfoListContentInfo[] myGetContentInfo = null;
					myGetContentInfo = myGetContentInfoList.getContentInfo();
					if (myGetContentInfo != null) {
						int nLengthContentInfo = myGetContentInfo.length;
						astrGetContentInfo = new String[nLengthContentInfo];

						for (int i = 0; i < nLengthContentInfo; i++)
							astrGetContentInfo[i] = myGetContentInfo[i].getObjectTypeName().toString();
					}
				}
			}
		} catch (RemoteException e) {
			e.printStackTrace();
			logTMCWebServicesHandler.warn("failed with Exception=" + e.toString());
		}
		long lStoptime = System.currentTimeMillis();
		long lDiffTime = (lStoptime - lStarttime);
		logTMCWebServicesHandler.info("Time for method getContentInfo() for subsystem/guid=\"" + guid + "\" "
				+ lDiffTime + "ms");

		return astrGetContentInfo;
	}

	/**
	 * @param guid
	 *        Guid des Subsystem
	 * @param bCheckForVersionInfo
	 *        - wenn true => Abfrage auf versionInfo wird durchgeführt
	 * @return true Subsystem kann erreicht werden
	 */
	public static boolean ping(String guid, boolean bCheckForVersionInfo) {
		Logger logTMCWebServicesHandler = LoggerFactory.getLogger(OcitInstationWebServicesHandler.class.getName());
		// Reachability is tested by a full inquireAll through a VersionInfoHandler for the same
		// guid.
		VersionInfoHandler myVersionInfoHandler = new VersionInfoHandler(guid);

		logTMCWebServicesHandler.info("Start method ping() for subsystem/guid=\"" + guid + "\" ");

		long lStarttime = System.currentTimeMillis();
		boolean bRet = false;

		try {
			// Abfrage
			DataListDs[] myDataList = myVersionInfoHandler.inquireAll(null, true);
			// An empty answer fails only when bCheckForVersionInfo is true; otherwise any reply
			// that does not throw counts as reachable.
			if ((myDataList.length == 0) && (bCheckForVersionInfo)) {
				bRet = false;
			} else
				bRet = true;
		} catch (RemoteException e) {
			// A RemoteException means the subsystem is not reachable; other exceptions are not
			// caught here.
			bRet = false;
		}

		long lStoptime = System.currentTimeMillis();
		long lDiffTime = (lStoptime - lStarttime);
		logTMCWebServicesHandler.info("Time for method ping() for subsystem/guid=\"" + guid + "\" " + lDiffTime + "ms");
		return bRet;

	}

	/**
	 * True only when the most recent get call resynchronised through inquireAll.
	 */
	public boolean isServerRestart() {
		return m_ServerRestart;
	}

	public void setCheckForLastStart(boolean checkForLastStart) {
		m_CheckForLastStart = checkForLastStart;
	}

	/**
	 * Fills in login, password, watchdog and object type; without a guid, the built-in login and
	 * password are used instead of the configured ones.
	 */
	public PutType initPutType(PutType putType) {
		NMToken userName = new NMToken("default");
		String password = "defaultPWD";
		if (m_strGuid != null) {
			userName = TMCWebServicesCfg.getInstance().getLogin(m_strGuid);
			password = TMCWebServicesCfg.getInstance().getPassword(m_strGuid);
		}

		Watchdog watchdog = new Watchdog();
		watchdog.setClientId("Dummy");
		watchdog.setTimeOut(1440);

		putType.setUserName(userName);
		putType.setPassWord(password);
		putType.setWatchdog(watchdog);

		putType.setObjectType(new NMToken(m_strObjectType));

		return putType;
	}

	/**
	 * Unlike initPutType, this always asks the configuration for m_strGuid, without a fallback
	 * when the guid is null.
	 */
	public InquireAllType initInquireAllType(InquireAllType inqAllType) {
		NMToken userName = TMCWebServicesCfg.getInstance().getLogin(m_strGuid);
		String password = TMCWebServicesCfg.getInstance().getPassword(m_strGuid);

		Watchdog watchdog = new Watchdog();
		watchdog.setClientId("Dummy");
		watchdog.setTimeOut(1440);

		inqAllType.setUserName(userName);
		inqAllType.setPassWord(password);
		inqAllType.setWatchdog(watchdog);
		inqAllType.setObjectType(new NMToken(m_strObjectType));

		return inqAllType;
	}

	/**
	 * Fills in the same header fields as initInquireAllType; filter, position and any time window
	 * are set by the callers.
	 */
	public GetType initGetType(GetType getType) {
		NMToken userName = TMCWebServicesCfg.getInstance().getLogin(m_strGuid);
		String password = TMCWebServicesCfg.getInstance().getPassword(m_strGuid);

		Watchdog watchdog = new Watchdog();
		watchdog.setClientId("Dummy");
		watchdog.setTimeOut(1440);

		getType.setUserName(userName);
		getType.setPassWord(password);
		getType.setWatchdog(watchdog);
		getType.setObjectType(new NMToken(m_strObjectType));

		return getType;
	}

	/**
	 * Sends a caller-built request unchanged and returns the converted reply; it does not check
	 * error codes or update position or lastStart.
	 */
	public com.siemens.lanbeto.ws.protokoll.InquireAllResponseType inquireAllRaw(InquireAllType inqAllType)
			throws RemoteException {
		if (ocitWebservice == null) {
			return null;
		}
		InquireAllResponseType ocitResp = ocitWebservice.inquireAll(OcitWebSoapBindingImpl.toOcit(inqAllType));
		return OcitWebSoapBindingImpl
				.toSiemens(ocitResp);
	}
}

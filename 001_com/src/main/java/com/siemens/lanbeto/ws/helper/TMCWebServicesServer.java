/*
 * Answers web service requests (get, put, inquireAll, delete, getContentInfo, invoke, wait4Gets)
 * for one subsystem. Each request is first offered to listeners registered for its object type,
 * and falls back to a WSDeltaBuffer that the constructor creates and fills. invoke runs its
 * sub-requests one kind at a time through the same single-request methods. wait4Gets registers a
 * temporary listener, runs its gets, and blocks until a matching put wakes it or the wait time
 * runs out. The listener maps are the shared state and are guarded by locking on the maps
 * themselves; most answers get WSManager.getLastStart() as their last start.
 */
package com.siemens.lanbeto.ws.helper;

import com.siemens.lanbeto.csc.gen.appstarter.AppStarterComponentCfg;
import com.siemens.lanbeto.csc.gen.appstarter.AppStarterComponentException;
import com.siemens.lanbeto.deltabuffer.ObjectType;
import com.siemens.lanbeto.ws.WSManager;
import com.siemens.lanbeto.ws.deltabuffer.WSDeltaBuffer;
import com.siemens.lanbeto.ws.helper.handler.VersionInfoHandler;
import com.siemens.lanbeto.ws.protokoll.ActivateResponseType;
import com.siemens.lanbeto.ws.protokoll.ActivateType;
import com.siemens.lanbeto.ws.protokoll.DataList;
import com.siemens.lanbeto.ws.protokoll.DataListDs;
import com.siemens.lanbeto.ws.protokoll.DeactivateResponseType;
import com.siemens.lanbeto.ws.protokoll.DeactivateType;
import com.siemens.lanbeto.ws.protokoll.DeleteResponseType;
import com.siemens.lanbeto.ws.protokoll.DeleteType;
import com.siemens.lanbeto.ws.protokoll.ErrorCode;
import com.siemens.lanbeto.ws.protokoll.Filter;
import com.siemens.lanbeto.ws.protokoll.FilterList;
import com.siemens.lanbeto.ws.protokoll.GetContentInfoResponseType;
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
import com.siemens.lanbeto.ws.protokoll.ProtocolVersionInfo;
import com.siemens.lanbeto.ws.protokoll.PutResponseType;
import com.siemens.lanbeto.ws.protokoll.PutType;
import com.siemens.lanbeto.ws.protokoll.PutTypePutList;
import com.siemens.lanbeto.ws.protokoll.PutTypePutListPutds;
import com.siemens.lanbeto.ws.protokoll.Wait4GetsResponseType;
import com.siemens.lanbeto.ws.protokoll.Wait4GetsType;
import com.siemens.lanbeto.ws.protokollmgr.TMCWebServices;
import com.siemens.lanbeto.ws.utcsubsystem.DataVersionInfo;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import org.apache.axis.types.NMToken;
import org.apache.axis.types.UnsignedInt;

/**
 * One instance serves one subsystem shortname, which selects the logger, the DBObjectType
 * registrations and the WSRB data read into the buffer.
 */
public class TMCWebServicesServer implements TMCWebServices {
	InstanceLogger log;

	// Members
	private WSDeltaBuffer m_WSDeltaBuffer = null;
	/**
	 * Maps an object type string to its listeners in registration order. All reads and writes lock
	 * this table, and dispatch works on array copies from getProtocolListeners, so listeners can
	 * be added or removed while a request iterates.
	 */
	private Hashtable<String, ArrayList<TMCWebServicesServerListenerIF>> m_hashProtocolListener = new Hashtable();
	/**
	 * Holds at most one inquireAll listener per object type, because addInquireAllListener refuses
	 * a second one.
	 */
	private Map<String, TMCWebServicesInquireAllListener> m_hashInquireAllListener = new HashMap();
	private String m_strSubsystemShortname = null;
	/**
	 * When false, the constructor registers no object types and registerObjectType does nothing,
	 * so the buffer only knows types registered some other way.
	 */
	private boolean m_bRegisterObjecttypes = true;

	public TMCWebServicesServer(String strSubsystemShortname) {
		log = InstanceLoggerHelper.getInstance().getLogger(TMCWebServicesServer.class.getName(), strSubsystemShortname);
		initInstance(strSubsystemShortname);
	}

	public TMCWebServicesServer(String strSubsystemShortname, boolean bRegisterObjecttypes) {
		log = InstanceLoggerHelper.getInstance().getLogger(TMCWebServicesServer.class.getName(), strSubsystemShortname);
		// Must be assigned before initInstance, because initInstance reads this flag to decide
		// whether to register the object types.
		m_bRegisterObjecttypes = bRegisterObjecttypes;
		if (!m_bRegisterObjecttypes) {
			log.info("Delta Buffer Register of Objecttypes is deactivated by Constructor");
		}
		initInstance(strSubsystemShortname);
	}

	/**
	 * Each call replaces the delta buffer with a new one, dropping anything stored in the old one.
	 */
	public void initInstance(String strSubsystemShortname) {
		m_strSubsystemShortname = strSubsystemShortname;
		m_WSDeltaBuffer = new WSDeltaBuffer();
		if (m_bRegisterObjecttypes) {
			// register all objecttypes to the m_WSDeltaBuffer
			DBObjectType.registerToWSDeltaBuffer(m_WSDeltaBuffer, strSubsystemShortname);
		}

		// A failed WSRB read is only logged, so construction still finishes and the server answers
		// from whatever the buffer holds.
		try {
			readWSRBData(strSubsystemShortname);
		} catch (Exception e) {
			log.error("Exception reading WSRB Data \"" + e.getMessage() + "\"", e);
		}
	}

	public void readWSRBData(String strSubsystemShortname) throws Exception {
		DBObjectType.readWSRBData(m_WSDeltaBuffer, strSubsystemShortname);
	}

	/**
	 * Creates the list on first use; the same listener added twice is held twice and then gets two
	 * calls per event. Wait4GetsListener registrations are not logged because one is added for
	 * each wait4Gets request.
	 */
	public void addProtocolListener(String strObjectType, com.siemens.lanbeto.ws.helper.TMCWebServicesServerListenerIF listener) {
		synchronized (m_hashProtocolListener) {
			ArrayList<com.siemens.lanbeto.ws.helper.TMCWebServicesServerListenerIF> myArrayList = m_hashProtocolListener.get(strObjectType);
			if (myArrayList == null) {
				myArrayList = new ArrayList();
			}
			myArrayList.add(listener);
			if (log.isDebugEnabled()) {
				if (!(listener instanceof Wait4GetsListener)) {
					log.debug("Listener " + listener + " added for Objecttype \"" + strObjectType + "\"(Subsystem=" + getSubsystemShortname() + ")");
				}
			}
			m_hashProtocolListener.put(strObjectType, myArrayList);
		}
		return;
	}

	/**
	 * The first listener for a type wins; a later one is logged and rejected with false, and the
	 * first one stays.
	 */
	public boolean addInquireAllListener(String strObjectType, com.siemens.lanbeto.ws.helper.TMCWebServicesInquireAllListener listener) {
		boolean ret = false;
		synchronized (m_hashInquireAllListener) {
			TMCWebServicesInquireAllListener myListener = m_hashInquireAllListener.get(strObjectType);
			if (myListener == null) {
				m_hashInquireAllListener.put(strObjectType, listener);
				ret = true;
			} else {
				StringBuffer temp = new StringBuffer("addInquireAllListener() for ");
				temp.append(strObjectType);
				temp.append(" is already a Listener registered!! No more possible!!");
				log.error(temp.toString());
			}
		}
		return ret;
	}

	/**
	 * Stores two version records under object type "Version", one built from ProtocolVersionInfo
	 * and one from DataVersionInfo, each keyed by the ident TMCWebServicesHandler.getIdent returns
	 * for its class name. They are put straight into the delta buffer, so protocol listeners never
	 * see them.
	 */
	public void generateVersionInfo() {
		ProtocolVersionInfo myProtocolVersionInfo = new ProtocolVersionInfo();
		DataVersionInfo myDataVersionInfo = new DataVersionInfo();
		com.siemens.lanbeto.ws.helper.handler.VersionInfoHandler myVersionInfoHandler = new VersionInfoHandler(getSubsystemShortname());
		try {
			String strProtocolVersionIdent = TMCWebServicesHandler.getIdent(ProtocolVersionInfo.class.getName());
			PutType putTypeProtocolVersionInfo = new PutType();
			putTypeProtocolVersionInfo.setObjectType(new NMToken("Version"));
			putTypeProtocolVersionInfo.setPutList(TMCWebServicesHandler.createPutList(myProtocolVersionInfo, strProtocolVersionIdent, null));
			registerObjectType("Version");
			if (m_WSDeltaBuffer != null) {
				m_WSDeltaBuffer.put(putTypeProtocolVersionInfo);
			}
			String strDataVersionIdent = TMCWebServicesHandler.getIdent(DataVersionInfo.class.getName());
			PutType putTypeDataVersionInfo = new PutType();
			putTypeDataVersionInfo.setObjectType(new NMToken("Version"));
			putTypeDataVersionInfo.setPutList(TMCWebServicesHandler.createPutList(myDataVersionInfo, strDataVersionIdent, null));
			registerObjectType("Version");
			if (m_WSDeltaBuffer != null) {
				m_WSDeltaBuffer.put(putTypeDataVersionInfo);
			}
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Removes one occurrence of the listener. Returns false when the type has no list or the
	 * listener is not in it. An emptied list stays in the map, which getProtocolListeners then
	 * turns into an empty array.
	 */
	public boolean removeProtocolListener(String strObjectType, com.siemens.lanbeto.ws.helper.TMCWebServicesServerListenerIF listener) {
		boolean ret = false;
		synchronized (m_hashProtocolListener) {
			ArrayList<com.siemens.lanbeto.ws.helper.TMCWebServicesServerListenerIF> myArrayList = m_hashProtocolListener.get(strObjectType);
			if (myArrayList == null) {
				log.error("Cannot remove Listener for ObjectType=" + strObjectType + ". No ArrayList found!");
				return false;
			}
			ret = myArrayList.remove(listener);
		}
		if (ret == false) {
			log.error("Cannot remove Listener for ObjectType=" + strObjectType + ". No Listener found!");
		}
		return ret;
	}

	/**
	 * Returns a copy made under the lock, or the shared empty array when the type has no list, so
	 * callers can iterate without holding the lock.
	 */
	public com.siemens.lanbeto.ws.helper.TMCWebServicesServerListenerIF[] getProtocolListeners(String strObjectType) {
		synchronized (m_hashProtocolListener) {
			List<com.siemens.lanbeto.ws.helper.TMCWebServicesServerListenerIF> ret = m_hashProtocolListener.get(strObjectType);
			if (ret != null) {
				return ret.toArray(new TMCWebServicesServerListenerIF[ret.size()]);
			}

			return sm_emptyProtocolListeners;
		}
	}

	// Get
	@Override
	public GetResponseType get(GetType get) throws RemoteException {
		// check for Listener
		NMToken objectType = get.getObjectType();
		String strObjectType = objectType.toString();
		// Adds a default type for an unknown object type before any listener or the buffer sees
		// the request.
		registerObjectType(strObjectType);

		com.siemens.lanbeto.ws.helper.TMCWebServicesServerListenerIF[] protocolListeners = getProtocolListeners(strObjectType);

		Object[] aObjects = null;
		IdentifierType[] aIdentifierTypes = null;
		IdentifierType[] myIdentifierTypes = null;
		TMCWebServicesServerListenerGetRet myTMCWebServicesServerListenerGetRet = null;
		boolean bDelegateToDeltaBuffer = true;
		// Listeners are asked only when at least one is registered; otherwise the request goes
		// straight to the delta buffer.
		if ((protocolListeners != null) && (protocolListeners.length != 0)) {
			Calendar endStore = get.getEndStore();
			Calendar storetime = get.getStoretime();

			// The filter identifiers are collected once and passed to every listener; without a
			// filter list or filters the array stays null.
			FilterList myFilterList = get.getFilterList();
			if (myFilterList != null) {
				Filter[] myFilter = myFilterList.getFilter();
				if (myFilter != null) {
					int nFilterLength = myFilter.length;
					myIdentifierTypes = new IdentifierType[nFilterLength];

					for (int nFilterCounter = 0; nFilterCounter < nFilterLength; nFilterCounter++) {
						myIdentifierTypes[nFilterCounter] = myFilter[nFilterCounter].getIdentifier();
					}
				}
			}

			int nProtocolListenersLength = protocolListeners == null ? 0 : protocolListeners.length;
			// Listeners are asked in registration order, and the first one whose result can be
			// used ends the request.
			for (int nArrayListCounter = 0; nArrayListCounter < nProtocolListenersLength; nArrayListCounter++) {
				myTMCWebServicesServerListenerGetRet = null; // reset
				com.siemens.lanbeto.ws.helper.TMCWebServicesServerListenerIF myTMCWebServicesServerListenerIF = protocolListeners[nArrayListCounter];
				if (myTMCWebServicesServerListenerIF != null) {
					try {
						myTMCWebServicesServerListenerGetRet = myTMCWebServicesServerListenerIF.getEvent(strObjectType, myIdentifierTypes, storetime,
								endStore);
					} catch (Exception e) {
						log.fatal(
								"get() Exception while calling ProtocolListener \"" + myTMCWebServicesServerListenerIF.getClass().toString()
										+ "\" ObjectType=" + strObjectType,
								e);
					}
				} else {
					log.fatal("get() Fatal Error getting ProtocolListener from Array \"protocolListeners\" ObjectType=" + strObjectType);
				}

				if (myTMCWebServicesServerListenerGetRet != null) {
					aObjects = myTMCWebServicesServerListenerGetRet.getGetObjects();
					aIdentifierTypes = myTMCWebServicesServerListenerGetRet.getIdentifierTypes();

					// A listener result is used in one of two ways: as parallel arrays of objects
					// and identifiers, or as a ready-made response. If it has neither, the next
					// listener is asked.
					if ((aObjects != null) && (aIdentifierTypes != null)) {
						int aObjectsLength = aObjects.length;
						int nIdentifierTypesLength = aIdentifierTypes.length;

						// Arrays of different lengths can't be paired, so this listener is skipped
						// and the next one is asked.
						if (aObjectsLength != nIdentifierTypesLength) {
							log.error("get() Error length of GetObjects() and getIdentifierTypes() are different!!");
							continue;
						}

						// The listener can ask the delta buffer to answer. Its objects are then
						// dropped and the buffer answers the original request, even if later
						// listeners were not asked.
						bDelegateToDeltaBuffer = myTMCWebServicesServerListenerGetRet.isDelegateToDeltaBuffer();
						if (bDelegateToDeltaBuffer) {
							// let the delta buffer answer
							if (m_WSDeltaBuffer != null) {
								GetResponseType myGetResponseType = m_WSDeltaBuffer.get(get);
								myGetResponseType.setLastStart(WSManager.getLastStart());

								return myGetResponseType;
							}

							return null;
						}

						// build the response from the listener's objects
						GetResponseType rt = new GetResponseType();
						rt.setLastStart(WSManager.getLastStart());
						rt.setErrorCode(ErrorCode.value1);
						rt.setErrorText("NoError");
						rt.setLastStart(WSManager.getLastStart());
						rt.setStoretime(Calendar.getInstance());

						// Fill The Datalist with the Returnvalues of the Listemplementer
						DataListDs[] dla = new DataListDs[aObjectsLength];

						for (int nDatalistCounter = 0; nDatalistCounter < aObjectsLength; nDatalistCounter++) {
							DataListDs dsval = new DataListDs();

							dsval.setIdentifier(aIdentifierTypes[nDatalistCounter]);
							dsval.setObjectState(ObjectState.fromString("new"));

							dsval.setData(aObjects[nDatalistCounter]);

							// Data gets the timestamp of WSManager.getLastStart, like data from the DeltaBuffer
							dsval.setTstore(WSManager.getLastStart());

							dla[nDatalistCounter] = dsval;
						}

						DataList dl = new DataList();
						dl.setDs(dla);

						rt.setDataList(dl);
						return rt;
					}

					// The listener's own response is returned with only the last start stamp
					// changed.
					GetResponseType myGetResponseType = myTMCWebServicesServerListenerGetRet.getGetResponseType();
					if (myGetResponseType != null) {
						myGetResponseType.setLastStart(WSManager.getLastStart());

						return myGetResponseType;
					}
					log.error("get() Error getObjects() or getIdentifierTypes() and getGetResponseType() are null!!");

					// go to next
				}
			}
		}

		// Reached when no listener is registered, or when none returned usable data.
		if (m_WSDeltaBuffer != null) {
			GetResponseType myGetResponseType = m_WSDeltaBuffer.get(get);
			myGetResponseType.setLastStart(WSManager.getLastStart());
			// Logs the count and the start and end positions, and only when the answer holds at
			// least one entry.
			if (log.isDebugEnabled()) {
				UnsignedInt nStartPosition = get.getPosition();
				UnsignedInt nEndPosition = myGetResponseType.getPosition();

				DataList myGetDataList = myGetResponseType.getDataList();
				if (myGetDataList != null) {
					DataListDs[] myGetDataListDS = myGetDataList.getDs();
					if (myGetDataListDS != null) {
						int nLenDatalist = myGetDataListDS.length;
						if (nLenDatalist > 0) {
							log.debug("get: got " + nLenDatalist + " Elements of Objecttype=" + strObjectType + " von Position=" + nStartPosition
									+ " bis Position=" + nEndPosition);
						}
					}
				}
			}
			return myGetResponseType;
		}
		return null;
	}

	/**
	 * Registers a default DBObjectType for any object type not yet known for this subsystem and
	 * hands it to the delta buffer. get, put and inquireAll call this; delete and getContentInfo
	 * do not.
	 */
	public void registerObjectType(String strObjectType) {
		if (!m_bRegisterObjecttypes) {
			return;
		}
		// check for registered objecttype in ws delta buffer
		// if not add default
		DBObjectType myDBObjectType = DBObjectType.getDBObjectType(strObjectType, m_strSubsystemShortname);
		if (myDBObjectType == null) {
			myDBObjectType = DBObjectType.addDefaultDBObjectType(strObjectType, m_strSubsystemShortname);

			// register default type
			DBObjectType.registerToWSDeltaBuffer(m_WSDeltaBuffer, myDBObjectType, m_strSubsystemShortname);
		}
	}

	/**
	 * Delegates straight to the buffer, which initInstance has set.
	 */
	public int getElementCount(String strObjectType) {
		return m_WSDeltaBuffer.getElementCount(strObjectType);
	}

	/**
	 * Returns -1 when the buffer doesn't know the type, so callers can tell an unknown type from a
	 * real hold time.
	 */
	public long getDeleteHoldTime(String strObjectType) {
		ObjectType myObjectType = m_WSDeltaBuffer.getType(strObjectType);
		if (myObjectType == null) {
			return -1L;
		}
		return myObjectType.getDeleteHoldTime();
	}

	public long getChangesHoldTime(String strObjectType) {
		ObjectType myObjectType = m_WSDeltaBuffer.getType(strObjectType);
		if (myObjectType == null) {
			return -1L;
		}
		return myObjectType.getChangesHoldTime();
	}

	/**
	 * Returns the fixed text "not added" when the buffer doesn't know the type.
	 */
	public String getTypeName(String strObjectType) {
		ObjectType myObjectType = m_WSDeltaBuffer.getType(strObjectType);
		if (myObjectType == null) {
			return "not added";
		}
		return myObjectType.getTypename();
	}

	// Put
	@Override
	public PutResponseType put(PutType put) throws RemoteException {
		PutTypePutList myPutList = put.getPutList();
		NMToken objectType = put.getObjectType();
		String strObjectType = objectType.toString();

		registerObjectType(strObjectType);
		// getProtocolListeners never returns null, so both loops below index the array directly.
		com.siemens.lanbeto.ws.helper.TMCWebServicesServerListenerIF[] putListeners = getProtocolListeners(strObjectType);
		TMCWebServicesServerListenerExtIF myTMCWebServicesServerListenerExtIF = null;
		boolean bTMCWebServicesServerListenerIFFound = false;
		// Sorts the listeners: the first extended listener is kept, later extended ones are logged
		// and ignored, and plain listeners are only recorded as present.
		for (int nArrayListCounter = 0; nArrayListCounter < putListeners.length; nArrayListCounter++) {
			com.siemens.lanbeto.ws.helper.TMCWebServicesServerListenerIF myTMCWebServicesServerListenerIFFound = putListeners[nArrayListCounter];
			if (myTMCWebServicesServerListenerIFFound instanceof com.siemens.lanbeto.ws.helper.TMCWebServicesServerListenerExtIF) {
				if (myTMCWebServicesServerListenerExtIF != null) {

					log.error("Found more then one Listener of Type TMCWebServicesServerListenerExtIF for Objecttype \"" + strObjectType
							+ "\"! Second TMCWebServicesServerListenerExtIF Listener ignored!");

				} else {
					myTMCWebServicesServerListenerExtIF = (TMCWebServicesServerListenerExtIF) myTMCWebServicesServerListenerIFFound;
				}
			} else {
				bTMCWebServicesServerListenerIFFound = true;
			}
		}
		// An extended listener handles the whole request with access to the buffer. Its response
		// is returned as is: this method neither stores the put in the buffer nor stamps the last
		// start time.
		if (myTMCWebServicesServerListenerExtIF != null) {
			if (bTMCWebServicesServerListenerIFFound) {
				log.error("Found Listener of Type TMCWebServicesServerListenerIF and(!) TMCWebServicesServerListenerExtIF for same Objecttype \""
						+ strObjectType + "\"! TMCWebServicesServerListenerIF Listener ignored!");
			}
			return myTMCWebServicesServerListenerExtIF.putEvent(put, getWSDeltaBuffer());
		}

		if (myPutList != null) {
			PutTypePutListPutds[] myPutDs = myPutList.getPutds();

			if (myPutDs != null) {
				// Every put entry is offered to every plain listener. For example, three entries
				// and two listeners give up to six putEvent calls.
				for (int objectCounter = 0; objectCounter < myPutDs.length; objectCounter++) {
					Object mySoapObject = myPutDs[objectCounter].getData();

					// get the identifier;
					IdentifierType myIdentifierType = myPutDs[objectCounter].getIdentifier();
					String strSource = myIdentifierType.getSource();

					for (int nArrayListCounter = 0; nArrayListCounter < putListeners.length; nArrayListCounter++) {
						TMCWebServicesServerListenerPutRet myTMCWebServicesServerListenerRet = putListeners[nArrayListCounter]
								.putEvent(strObjectType, myIdentifierType.getIdent().toString(), strSource, mySoapObject);

						// The first listener that returns a result without delegation stops the
						// whole put. Entries already passed to listeners are not rolled back, and
						// nothing from this request reaches the buffer, because the buffer write
						// comes after the loops.
						if ((myTMCWebServicesServerListenerRet != null) && (!myTMCWebServicesServerListenerRet.isDelegateToDeltaBuffer())) {
							String strMessage = "Put for instance of Class=" + mySoapObject.getClass().toString() + " was refused!";
							log.info(strMessage);

							PutResponseType myPutResponseType = myTMCWebServicesServerListenerRet.getPutResponseType();

							if (myPutResponseType == null) {
								PutResponseType rt = new PutResponseType();
								// Uses the same error code that fillHeaderResponseMethodNotExist
								// uses, because the listener gave no response of its own.
								int nErrorCode = 15;
								rt.setErrorCode(ErrorCode.fromValue(nErrorCode));
								rt.setErrorText(strMessage);
								rt.setLastStart(WSManager.getLastStart());
								return rt;
							}

							myPutResponseType.setLastStart(WSManager.getLastStart());
							return myPutResponseType;
						}
					}

				}
			} else {
				// A missing entry array is only logged; the request still goes on to the delta
				// buffer below.
				log.error("put() no PutDs Found");
			}

		} else {
			log.error("put() no myPutList Found");
		}

		// Reached only if no listener refused, and then the whole request is stored in one call.
		if (m_WSDeltaBuffer != null) {
			PutResponseType myPutResponseType = m_WSDeltaBuffer.put(put);
			myPutResponseType.setLastStart(WSManager.getLastStart());
			return myPutResponseType;
		}
		return null;
	}

	// Inquire All
	@Override
	public InquireAllResponseType inquireAll(InquireAllType inquireAll) throws RemoteException {
		NMToken objectType = inquireAll.getObjectType();
		String strObjectType = objectType.toString();

		registerObjectType(strObjectType);

		TMCWebServicesInquireAllListener tempListener;
		// Only the lookup holds the lock, so a slow listener call does not block other
		// registrations.
		synchronized (m_hashInquireAllListener) {
			tempListener = m_hashInquireAllListener.get(strObjectType);
		}
		if (tempListener != null) {
			// The listener's answer is returned unchanged, without the last start stamp the buffer
			// path adds.
			return tempListener.inquireAllEvent(inquireAll);
		}
		if (m_WSDeltaBuffer != null) {

			InquireAllResponseType myInquireAllResponseType = m_WSDeltaBuffer.inquireAll(inquireAll);
			if (log.isDebugEnabled()) {
				UnsignedInt nPosition = myInquireAllResponseType.getPosition();

				DataList myInquireAllDataList = myInquireAllResponseType.getDataList();
				if (myInquireAllDataList != null) {
					DataListDs[] myInquireAllDataListDS = myInquireAllDataList.getDs();
					if (myInquireAllDataListDS != null) {
						int nLenDatalist = myInquireAllDataListDS.length;
						if (nLenDatalist > 0) {
							log.debug("inquireAll: got " + nLenDatalist + " Elements of Objecttype=" + strObjectType + " Position=" + nPosition);
						}
					}
				}
			}
			myInquireAllResponseType.setLastStart(WSManager.getLastStart());
			return myInquireAllResponseType;
		}
		return null;
	}

	@Override
	public DeleteResponseType delete(DeleteType delete) throws RemoteException {
		NMToken objectType = delete.getObjectType();
		String strObjectType = objectType.toString();

		com.siemens.lanbeto.ws.helper.TMCWebServicesServerListenerIF[] deleteListeners = getProtocolListeners(strObjectType);

		if ((deleteListeners != null) && (deleteListeners.length > 0)) {
			if (deleteListeners.length > 1) {
				log.error("Found more then one Listener of Type TMCWebServicesServerListenerIF for Objecttype \"" + strObjectType
						+ "\"! Second TMCWebServicesServerListenerIF Listener ignored!");
			}
			DeleteResponseType myDeleteResponseType = deleteListeners[0].deleteEvent(delete, getWSDeltaBuffer());
			if (myDeleteResponseType != null) {
				return myDeleteResponseType;
			}
		}

		if (m_WSDeltaBuffer != null) {
			DeleteResponseType myDeleteResponseType = m_WSDeltaBuffer.delete(delete);
			myDeleteResponseType.setLastStart(WSManager.getLastStart());
			return myDeleteResponseType;
		}
		return null;
	}

	// Get Content Info
	@Override
	public GetContentInfoResponseType getContentInfo(GetContentInfoType getContentInfo) throws RemoteException {
		if (m_WSDeltaBuffer != null) {
			GetContentInfoResponseType myGetContentInfoResponseType = m_WSDeltaBuffer.getContentInfo(getContentInfo);
			myGetContentInfoResponseType.setLastStart(WSManager.getLastStart());
			return myGetContentInfoResponseType;
		}
		return null;
	}

	// Activate
	// TODO: Implement!
	@Override
	public ActivateResponseType activate(ActivateType activate) throws RemoteException {
		ActivateResponseType rt = new ActivateResponseType();
		fillHeaderResponseMethodNotExist(rt, "activate");
		return rt;
	}

	// Deactivate
	// TODO: Implement!
	@Override
	public DeactivateResponseType deactivate(DeactivateType deactivate) throws RemoteException {
		DeactivateResponseType rt = new DeactivateResponseType();
		fillHeaderResponseMethodNotExist(rt, "deactivate");
		return rt;
	}

	// Invoke
	@Override
	public InvokeResponseType invoke(InvokeType invoke) throws RemoteException {
		// Sub-requests run in this fixed order: activate, deactivate, put, get, inquireAll,
		// delete. A put stored in the buffer can therefore already be seen by a get in the same
		// invoke.
		InvokeResponseType myInvokeResponseType = new InvokeResponseType();

		// Activiate
		ActivateType[] myaActivateType = invoke.getActivate();
		// Gives one error response no matter how many activate entries were sent.
		if (myaActivateType != null) {
			ActivateResponseType art = new ActivateResponseType();
			ActivateResponseType[] amyActivateResponseType = new ActivateResponseType[1];
			amyActivateResponseType[0] = art;
			fillHeaderResponseMethodNotExist(art, "activate");
			myInvokeResponseType.setActivateResponse(amyActivateResponseType);
		}

		// Deactivate
		DeactivateType[] myaDeactivateType = invoke.getDeactivate();
		if (myaDeactivateType != null) {
			DeactivateResponseType drt = new DeactivateResponseType();
			DeactivateResponseType[] amyDeactivateResponseType = new DeactivateResponseType[1];
			amyDeactivateResponseType[0] = drt;
			fillHeaderResponseMethodNotExist(drt, "Deactivate");
			myInvokeResponseType.setDeactivateResponse(amyDeactivateResponseType);
		}

		// Put
		PutType[] myaPutType = invoke.getPut();
		// Puts run one after another, and each adds its response at its own index, even a null
		// one.
		if (myaPutType != null) {
			ArrayList<PutResponseType> myArrayListPutResponseType = new ArrayList();
			for (int i = 0; i < myaPutType.length; i++) {
				PutResponseType myPutResponseType = put(myaPutType[i]);
				myArrayListPutResponseType.add(myPutResponseType);
			}

			PutResponseType[] aPutResponseType = new PutResponseType[myArrayListPutResponseType.size()];
			for (int i = 0; i < myArrayListPutResponseType.size(); i++) {
				aPutResponseType[i] = myArrayListPutResponseType.get(i);
			}

			myInvokeResponseType.setPutResponse(aPutResponseType);
		}

		// Get
		GetType[] myaGetType = invoke.getGet();
		if (myaGetType != null) {
			// doGets drops empty and failed answers, so this array can be shorter than the
			// request, and each response's request index points back to its get.
			GetResponseType[] aGetResponseType = doGets(myaGetType);

			myInvokeResponseType.setGetResponse(aGetResponseType);
		}

		// InquireAll
		InquireAllType[] myaInquireAllType = invoke.getInquireAll();
		if (myaInquireAllType != null) {
			ArrayList<InquireAllResponseType> myArrayListInquireAllResponseType = new ArrayList();
			for (int i = 0; i < myaInquireAllType.length; i++) {
				InquireAllResponseType myInquireAllResponseType = inquireAll(myaInquireAllType[i]);
				myArrayListInquireAllResponseType.add(myInquireAllResponseType);
			}
			InquireAllResponseType[] aInquireAllResponseType = new InquireAllResponseType[myArrayListInquireAllResponseType.size()];
			for (int i = 0; i < myArrayListInquireAllResponseType.size(); i++) {
				aInquireAllResponseType[i] = myArrayListInquireAllResponseType.get(i);
			}
			myInvokeResponseType.setInquireAllResponse(aInquireAllResponseType);
		}

		// Delete
		DeleteType[] myaDeleteType = invoke.getDelete();
		if (myaDeleteType != null) {
			ArrayList<DeleteResponseType> myArrayListDeleteResponseType = new ArrayList();
			for (int i = 0; i < myaDeleteType.length; i++) {
				DeleteResponseType myDeleteResponseType = delete(myaDeleteType[i]);
				myArrayListDeleteResponseType.add(myDeleteResponseType);
			}
			DeleteResponseType[] aDeleteResponseType = new DeleteResponseType[myArrayListDeleteResponseType.size()];
			for (int i = 0; i < myArrayListDeleteResponseType.size(); i++) {
				aDeleteResponseType[i] = myArrayListDeleteResponseType.get(i);
			}
			myInvokeResponseType.setDeleteResponse(aDeleteResponseType);
		}

		return myInvokeResponseType;
	}

	/**
	 * Keeps only responses with error code value 0 and at least one data entry, and records each
	 * one's position in the request. For example, with three gets where the second returns
	 * nothing, the result has two responses with request indexes 0 and 2.
	 */
	private GetResponseType[] doGets(GetType[] myaGetType) throws RemoteException {
		ArrayList<GetResponseType> myArrayListGetResponseType = new ArrayList();

		// call the gets one after another, keep only responses with data
		for (int i = 0; i < myaGetType.length; i++) {
			GetResponseType myGetResponseType = get(myaGetType[i]);
			if ((myGetResponseType.getErrorCode().getValue() == 0) && (myGetResponseType != null) && (myGetResponseType.getDataList() != null)
					&& (myGetResponseType.getDataList().getDs() != null)) {
				if (myGetResponseType.getDataList().getDs().length > 0) {
					myGetResponseType.setRequestIndex(new Integer(i));
					myArrayListGetResponseType.add(myGetResponseType);
				}
			}
		}

		return myArrayListGetResponseType.toArray(new GetResponseType[myArrayListGetResponseType.size()]);
	}

	/**
	 * Gives activate, deactivate and the matching parts of invoke a filled-in error header instead
	 * of a result.
	 */
	private void fillHeaderResponseMethodNotExist(HeaderResponse rt, String strMethodName) {
		int nErrorCode = 15;
		rt.setErrorCode(ErrorCode.fromValue(nErrorCode));
		rt.setErrorText("WebService Method\"" + strMethodName + "\" not found");
		rt.setLastStart(WSManager.getLastStart());
	}

	/**
	 * Lifecycle hooks that only log.
	 */
	public void onInit(AppStarterComponentCfg cfg) throws AppStarterComponentException {
		log.debug("onInit");
	}

	public void onStartup() throws AppStarterComponentException {
		log.debug("onStartup");
	}

	public void onShutdown() throws AppStarterComponentException {
		log.debug("onShutdown");
	}

	public WSDeltaBuffer getWSDeltaBuffer() {
		return m_WSDeltaBuffer;
	}

	public String getSubsystemShortname() {
		return m_strSubsystemShortname;
	}

	// wait for ... GetResponse
	private static boolean isEmpty(Wait4GetsResponseType rt) {
		GetResponseType[] grs = rt.getGetResponse();
		if (grs != null) {
			for (int i = 0; i < grs.length; i++) {
				if (grs[i].getDataList().getDs().length > 0)
					return false;
			}
		}
		return true;
	}

	@Override
	public Wait4GetsResponseType wait4Gets(Wait4GetsType wait4Gets) throws RemoteException {
		Wait4GetsResponseType ret = new Wait4GetsResponseType();
		if (wait4Gets.getGet() != null) {
			// One listener instance is registered for every object type in the request, so a put
			// to any of them can wake the waiting thread.
			Wait4GetsListener wgl = new Wait4GetsListener();
			StringBuffer mySBLogAdd = new StringBuffer();
			mySBLogAdd.append("\" ");
			for (int i = 0; i < wait4Gets.getGet().length; i++) {
				String objtype = wait4Gets.getGet()[i].getObjectType().toString();
				// Filters from all the gets go into one set of identifiers, with no link to the
				// object type they came with.
				wgl.addObjectFilter(wait4Gets.getGet()[i].getFilterList());
				addProtocolListener(objtype, wgl);
				mySBLogAdd.append(objtype + " ");
			}
			mySBLogAdd.append("\"");
			log.debug("Listener for following " + wait4Gets.getGet().length + " ObjectTypes added: (Thread: " + Thread.currentThread().getName() + ") "
					+ mySBLogAdd.toString());
			try {
				boolean wasEmpty;
				// Running the gets and waiting under the listener's monitor closes a gap. putEvent
				// is synchronized on the same object, so a put arriving after the empty check
				// blocks until wait releases the monitor, and its notifyAll is not lost.
				synchronized (wgl) {
					ret.setGetResponse(doGets(wait4Gets.getGet()));
					wasEmpty = isEmpty(ret);
					if (wasEmpty) {
						try {
							// Converts seconds to milliseconds; for example, a max wait time of 5
							// gives 5000. With no max wait time the value is 0, and Object.wait(0)
							// waits with no timeout until a notification arrives.
							long lWaitTime = (wait4Gets.getMaxWaitTime() != null ? wait4Gets.getMaxWaitTime().intValue() : 0) * 1000;
							log.debug("Wait4Gets: Thread (" + Thread.currentThread().getName() + ") waits for " + lWaitTime + " msec");
							wgl.wait(lWaitTime);
						} catch (InterruptedException e) {
							log.error("wait4Gets interrupted:" + wait4Gets, e);
						}
					}
				}

				// The gets run again only if the wait began on an empty answer and a matching put
				// came in. After a plain timeout the empty answer is returned.
				if (wasEmpty && wgl.getNputs() > 0) {
					ret.setGetResponse(doGets(wait4Gets.getGet()));
				}
			} finally {
				// Remove ProtocolListener from System again!
				StringBuffer mySBLogRemove = new StringBuffer();
				mySBLogRemove.append("\" ");
				// Runs even when the gets throw, so the temporary listener is taken off every
				// object type and later puts and gets no longer call it. A type listed twice was
				// added twice and is removed twice.
				for (int i = 0; i < wait4Gets.getGet().length; i++) {
					String objtype = wait4Gets.getGet()[i].getObjectType().toString();
					boolean bRet = removeProtocolListener(objtype, wgl);
					if (bRet) {
						mySBLogRemove.append(objtype + " ");
					}
				}
				mySBLogRemove.append("\"");
				log.debug("Listeners for ObjectTypes removed! (Thread: " + Thread.currentThread().getName() + ")");
			}
		}
		return ret;
	}

	// inner class for waiting for a each mmsget

	private static final com.siemens.lanbeto.ws.helper.TMCWebServicesServerListenerIF[] sm_emptyProtocolListeners = new com.siemens.lanbeto.ws.helper.TMCWebServicesServerListenerIF[0];

	/**
	 * Shared put result that delegates to the buffer with no response of its own.
	 * Wait4GetsListener returns it, so its puts always go on to be stored.
	 */
	static final com.siemens.lanbeto.ws.helper.TMCWebServicesServerListenerPutRet sm_myTMCWebServicesServerListenerRet = new TMCWebServicesServerListenerPutRet(
			true, null);

	/**
	 * Counts the puts that match the waiting request and wakes the thread blocked in wait4Gets.
	 */
	protected class Wait4GetsListener extends com.siemens.lanbeto.ws.helper.TMCWebServicesServerListener {
		private int m_nputs = 0;
		/**
		 * Stays null when no get carried filter identifiers, and then every put matches. Once any
		 * get adds identifiers, only those identifiers match, for all object types.
		 */
		private HashSet<String> m_setObjectIds = null;

		public void addObjectFilter(FilterList filterList) {
			if ((filterList == null) || (filterList.getFilter() == null)) {
				// no filter => each object fullfills the demand of this wait4gets-call
				return;
			}

			Filter[] filters = filterList.getFilter();

			if (filters.length == 0)
				return;

			if (m_setObjectIds == null)
				m_setObjectIds = new HashSet();

			for (Filter flt : filters) {
				// Matching uses only the identifier's ident text; the object type is not compared.
				String objId = flt.getIdentifier().getIdent().toString();
				m_setObjectIds.add(objId);
			}
		}

		/**
		 * Synchronized so the count written by putEvent under the same monitor is read correctly.
		 */
		public synchronized int getNputs() {
			return m_nputs;
		}

		@Override
		public synchronized com.siemens.lanbeto.ws.helper.TMCWebServicesServerListenerPutRet putEvent(String strObjectType, String strIdentifier,
				String strSource, Object o) {
			// Counts a matching put and wakes every thread waiting on this listener, while still
			// returning delegation, so the put also goes on to the buffer.
			if ((m_setObjectIds == null) || (m_setObjectIds.contains(strIdentifier))) {
				++m_nputs;
				notifyAll();
			}
			return sm_myTMCWebServicesServerListenerRet;
		}
	}

	@Override
	public String toString() {
		// Adds the subsystem shortname so log lines show which server instance is meant.
		return super.toString() + " " + m_strSubsystemShortname;
	}

}

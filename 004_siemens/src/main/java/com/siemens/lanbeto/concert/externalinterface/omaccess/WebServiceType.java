package com.siemens.lanbeto.concert.externalinterface.omaccess;

import com.siemens.lanbeto.concert.externalinterface.omaccess.xmlbind.XMLParam;
import com.siemens.lanbeto.concert.externalinterface.ws.WebServicesImpl;
import com.siemens.lanbeto.concert.framework.customer.CustomerIds;
import com.siemens.lanbeto.concert.framework.util.StringUtil;
import com.siemens.lanbeto.concert.omaccess.EventIF;
import com.siemens.lanbeto.concert.omaccess.container.ContainerBase;
import com.siemens.lanbeto.concert.omaccess.container.ContainerEvent;
import com.siemens.lanbeto.concert.omaccess.container.CustomerIF;
import com.siemens.lanbeto.concert.omaccess.container.ObjectIF;
import com.siemens.lanbeto.deltabuffer.DeltaBuffer;
import com.siemens.lanbeto.deltabuffer.engine.History;
import com.siemens.lanbeto.deltabuffer.engine.hashing.LinkedSimpleHistory;
import com.siemens.lanbeto.deltabuffer.view.DeltaBufferViewer;
import com.siemens.lanbeto.ws.protokoll.BaddsType;
import com.siemens.lanbeto.ws.protokoll.DeleteResponseType;
import com.siemens.lanbeto.ws.protokoll.DeleteResponseTypeDeleteBadList;
import com.siemens.lanbeto.ws.protokoll.DeleteType;
import com.siemens.lanbeto.ws.protokoll.ErrorCode;
import com.siemens.lanbeto.ws.protokoll.Filter;
import com.siemens.lanbeto.ws.protokoll.HeaderResponse;
import com.siemens.lanbeto.ws.protokoll.IdentifierType;
import com.siemens.lanbeto.ws.protokoll.PutResponseType;
import com.siemens.lanbeto.ws.protokoll.PutResponseTypeBadList;
import com.siemens.lanbeto.ws.protokoll.PutResponseTypeBadListBadds;
import com.siemens.lanbeto.ws.protokoll.PutType;
import com.siemens.lanbeto.ws.protokoll.PutTypePutListPutds;

import java.util.Hashtable;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import org.apache.axis.types.NMToken;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Verbindet einen Container mit einem WebService-Typ im Delta-Buffer und
 * bearbeitet die Put- und Delete-Anfragen fuer diesen Typ.
 */
class WebServiceType implements EventIF<ContainerEvent<ObjectIF>>,
		WebServicesImpl.WriteDelegateIF {
	private static final Logger LOG = LoggerFactory.getLogger(WebServiceType.class.getName());

	// der WebService, bei dem der Typ registriert wird
	private WebServicesImpl webService = null;
	// Links direkt ins Delta-Buffer
	private DeltaBuffer deltaBuffer = null;
	/** the name of the configurable type as used in the XML file */
	private String serviceName = null;
	/** the type of the object as used in the delta buffer and web service */
	private String type = null;
	// is the WebService type creatable
	private boolean creatable = false;
	// is the WebService type deletable
	private boolean deletable = false;
	// is the WebService type writable
	private boolean writeable = false;
	/**
	 * When true, CHANGED events with an unchanged object are ignored (see onEvent).
	 */
	private boolean compareOnChangeEvents = false;
	private boolean buffered = false;
	private ContainerBase<?, ?, ?> container = null;
	// Mapping von extern -> intern
	private Map<String, String> extToIntMap = new Hashtable<String, String>();

	// user defined attributes
	private Map<String, String> userParams = new Hashtable<String, String>();

	// Fehlercodes
	private static final int ERROR_SUCCESS = 0;
	/**
	 * These values go through ErrorCode.fromValue, so each one has to be a code that ErrorCode
	 * accepts.
	 */
	private static final int ERROR_UNKNOWN_OBJECT = 10;
	private static final int ERROR_MODIFY_ERROR = 16;
	private static final int ERROR_CREATE_ERROR = 17;
	private static final int ERROR_DELETE_ERROR = 18;

	/**
	 * Konstruktor
	 */
	public WebServiceType(final String serviceName, final String type, final WebServicesImpl webService, final ContainerBase<?, ?, ?> container) {
		this.serviceName = serviceName;
		this.type = type;
		this.webService = webService;
		// The delta buffer is fetched once, here. If it is null, initialize returns false, and
		// shutdown skips removeType.
		this.deltaBuffer = webService.getDeltaBuffer();
		this.container = container;
	} // end of constructor

	/**
	 * Initialisiert den WebService (und registriert ihn beim WebService)
	 */
	@SuppressWarnings("unchecked")
	public boolean initialize(final String namespaceURI, final boolean isCreatable, final boolean isDeletable, final boolean isWriteable,
			final boolean readable, final int updateTime, final long keepTime, final long deleteTime, final boolean buffered,
			final boolean compareOnChangeEvents, final XMLParam[] params) {
		this.creatable = isCreatable;
		this.deletable = isDeletable;
		this.writeable = isWriteable;
		this.buffered = buffered;
		this.compareOnChangeEvents = compareOnChangeEvents;
		// register the user defined parameters
		if (params != null) {
			for (int j = 0; j < params.length; j++) {
				final XMLParam param = params[j];
				// With duplicate names the last entry wins. Hashtable throws NullPointerException
				// for a null name or value.
				this.userParams.put(param.getName(), param.getValue());
			}
		}

		// User params are stored before this check, so getUserParam answers even when initialize
		// returns false.
		if (this.deltaBuffer == null) {
			// Initialisierung fehlgeschlagen!
			LOG.error("initialize can't find delta buffer " + serviceName);
			return false;
		}
		// If the type is already registered, nothing is registered with the WebService and no
		// listener is added.
		if (this.deltaBuffer.getType(this.type) != null) {
			// der Typ ist bereits registriert
			LOG.error("initialize type is already registered " +
					"serviceName=" + serviceName + " type=" + this.type);
			return false;
		}
		try {
			this.webService.addWSType(this.type, namespaceURI, creatable,
					isDeletable, isWriteable, readable, updateTime, keepTime, deleteTime);
			// After this call, put and delete requests for this type are routed to this object.
			this.webService.setWriteDelegate(this.type, this);
		} catch (final Exception ex) {
			LOG.error("initialize exception " +
					"serviceName=" + this.serviceName + " type=" + this.type, ex);
			return false;
		} // end of if catch

		// Anmeldung beim Container (ruft dann onEvent() für Updates auf)
		this.container.addChangeListener(this);

		// alle bereits bestehenden Datensaetze, die fuer die
		// externe Schnittstelle bestimmt sind, uebernehmen
		final Set<String> ids = this.container.getAllIds();
		// The change listener is registered before this snapshot is taken. A change made while the
		// loop runs therefore reaches onEvent, and the same object may be put twice.
		for (final String internalId : ids) {
			// Nur-Lese-Datensatz vom Container holen
			Object readObject = this.container.getReadAccess(internalId);
			// Every object in the container must implement WSObjectIF. Otherwise the cast throws
			// ClassCastException, which is not caught here, and initialize stops partway through.
			WSObjectIF<?> wsObject = (WSObjectIF<?>)readObject;
			if (wsObject.isExternalVisible()) {
				Object wsData = wsObject.getWSData();
				final String externalId = wsObject.getExternalId();
				// An object with a null or empty external id is logged only. It is neither mapped
				// nor published, in this loop and in onEvent alike.
				if (externalId != null && externalId.length() > 0) {
					// Objekt in den externen Nachrichtenpool einstellen
					this.extToIntMap.put(externalId, internalId);
					// The delta buffer always receives a non-null customer string, with "" for
					// objects without customer ids.
					String customerIds = "";
					if (wsObject instanceof CustomerIF) {
						customerIds = ((CustomerIF) wsObject).getCustomerIds();
						if (customerIds == null) {
							customerIds = "";
						}
					}
					this.deltaBuffer.put(this.type, externalId, customerIds, wsData);
				} else {
					// Eigentlich Fehler
					LOG.error("initialize no externalId " +
							"type=" + this.type + " internalId=" + internalId);
				}
			}
		}

		return true;
	} // end of initialize()

	/**
	 * Gibt den WebService frei
	 */
	public void shutdown() {
		// Abmelden beim Container
		this.container.removeChangeListener(this);
		if (this.deltaBuffer != null) {
			this.deltaBuffer.removeType(this.type);
		}
	}

	/**
	 * Gets the user param.
	 *
	 * @param name the name
	 * @return the user param
	 */
	public String getUserParam(final String name) {
		return this.userParams.get(name);
	}

	// Called for every container change, updates the delta buffer
	@Override
	public void onEvent(final ContainerEvent<ObjectIF> event) {
		if (event.getType().equals(ContainerEvent.Type.CHANGED)) {
			final WSObjectIF<?> wsObject = (WSObjectIF<?>) event.getNewObject();
			if (wsObject.isExternalVisible()) {
				final Object wsData = wsObject.getWSData();
				final String internalId = event.getId();
				final String externalId = wsObject.getExternalId();
				if (externalId != null && externalId.length() > 0) {
					// When enabled, a CHANGED event whose new object equals the old one is dropped
					// completely. Neither extToIntMap nor the delta buffer is touched.
					if (this.compareOnChangeEvents) {
						if (wsObject.equals(event.getOldObject())) {
							return;
						}
					}

					// Objekt im Zeigerset eintragen oder ersetzen
					this.extToIntMap.put(externalId, internalId);
					
					String newCustomerIds = "";
					if (event.getNewObject() instanceof CustomerIF) {
						newCustomerIds = ((CustomerIF)event.getNewObject()).getCustomerIds();
						if (newCustomerIds == null) {
							newCustomerIds = "";
						}
					}

					String oldCustomerIds = "";
					if (event.getOldObject() instanceof CustomerIF) {
						oldCustomerIds = ((CustomerIF)event.getOldObject()).getCustomerIds();
						if (oldCustomerIds == null) {
							oldCustomerIds = "";
						}
					}
					
					// A delete followed by a put is needed only when the customer ids differ. Both
					// sides default to "" first, so an object that is not a CustomerIF, or one
					// whose ids are null, compares equal and gets a plain put.
					if (newCustomerIds.equals(oldCustomerIds)) {
						// Objekt in lokale Datenhaltung (Nachrichtenpool) einstellen
						this.deltaBuffer.put(this.type, externalId, newCustomerIds, wsData);
					} else {
						// This branch is only reached for CHANGED events, so the condition always
						// holds. A customer change therefore always sends a delete for the old
						// entry before the put below, and clients of the old customers get a
						// delete telegram.
						if (event.getType().equals(ContainerEvent.Type.CHANGED)) {
							// Customer has changed, object no longer visible for old client
							this.deltaBuffer.delete(this.type, externalId);
						}
						// Objekt in lokale Datenhaltung (Nachrichtenpool) einstellen
						this.deltaBuffer.put(this.type, externalId, newCustomerIds, wsData);
					}
					
				} else {
					// Eigentlich Fehler
					LOG.error("onEvent no externalId " +
							"type=" + this.type + " internalId=" + internalId);
				}
			} else {
				// Once an object becomes invisible, its external id leaves extToIntMap. A later
				// WebService put with that id is then handled as a create, and a delete is
				// answered with ERROR_UNKNOWN_OBJECT.
				final String externalId = wsObject.getExternalId();
				if (externalId != null && externalId.length() > 0) {
					// aus dem Zeigerset entfernen
					this.extToIntMap.remove(externalId);
					// einen Loeschtelegramm rausschicken, falls notwendig

					// check whether the delta buffer still holds values for this object
					final History history = new LinkedSimpleHistory();
					this.deltaBuffer.queryLastValues(history, this.type, externalId);
					// A delete telegram goes out only if the delta buffer still holds values for
					// this id. An object that was never published, or was already deleted,
					// produces no telegram.
					if (history.size() > 0) {
						// generate a delete telegram
						this.deltaBuffer.delete(this.type, externalId);
					}
				} // end of if
			}
		} else if (event.getType().equals(ContainerEvent.Type.ADDED)) {
			final WSObjectIF<?> wsObject = (WSObjectIF<?>) event.getNewObject();
			if (wsObject.isExternalVisible()) {
				final Object wsData = wsObject.getWSData();
				final String internalId = event.getId();
				final String externalId = wsObject.getExternalId();
				// The delta buffer keeps the customer ids with each object, as initialize and CHANGED do.
				String customerIds = "";
				if (wsObject instanceof CustomerIF && ((CustomerIF) wsObject).getCustomerIds() != null) {
					customerIds = ((CustomerIF) wsObject).getCustomerIds();
				}
				if (externalId != null && externalId.length() > 0) {
					// Objekt im Zeigerset eintragen oder ersetzen
					this.extToIntMap.put(externalId, internalId);
					// Objekt in den externen Nachrichtenpool einstellen
					this.deltaBuffer.put(this.type, externalId, customerIds, wsData);
				} else {
					// Eigentlich Fehler
					LOG.error("onEvent no externalId " +
							"type=" + this.type + " internalId=" + internalId);
				}
			}
		} else if (event.getType().equals(ContainerEvent.Type.REMOVED)) {
			final WSObjectIF<?> wsObject = (WSObjectIF<?>) event.getNewObject();
			final String externalId = wsObject.getExternalId();
			if (externalId != null && externalId.length() > 0) {
				// aus dem Zeigerset entfernen
				this.extToIntMap.remove(externalId);
				// Objekt aus lokaler Datenhaltung (Nachrichtenpool) entfernen
				this.deltaBuffer.delete(this.type, externalId);
			} else {
				// Eigentlich Fehler
				LOG.error("onEvent no externalId " +
						"type=" + this.type + " id=" + event.getId());
			} // end of if
		} // end of if enumAction
	} // end of onEvent()

	/**
	 * Returns the internal id of the given externalObject
	 * 
	 * @param externalId
	 *        the external id of the element in the map
	 * @return the internal id or null.
	 */
	public String getInternalId(final String externalId) {
		// extToIntMap is a Hashtable, so a null externalId throws NullPointerException instead of
		// returning null.
		return this.extToIntMap.get(externalId);
	}

	public synchronized boolean isBuffered() {
		return this.buffered;
	}

	/**
	 * Shows the delta buffer viewer for this WebService type.
	 */
	public void showViewer() {
		final DeltaBufferViewer deltaBufferViewer = new DeltaBufferViewer(this.deltaBuffer);
		deltaBufferViewer.setVisible(true);
	}

	/**
	 * Setzt die Informationen im Response-Objekt
	 **/
	private void setResult(final String errorText, final int errorCode, final HeaderResponse response) {
		response.setErrorText(errorText);
		response.setErrorCode(ErrorCode.fromValue(errorCode));
		// Each response carries the delta buffer start time.
		response.setLastStart(this.deltaBuffer.getStartTime());
	} // end of setResult()

	/**
	 * Löscht ein Objekt nach seinem Identifier
	 **/
	private int deleteObject(final Filter filter, final String clientCustomerIds, final StringBuffer error) {
		error.setLength(0);
		try {
			// When the identifier is missing, the filter gets the placeholder "Invalid". The
			// bad-list entry that echoes the filter then still carries an identifier.
			if (filter.getIdentifier() == null || filter.getIdentifier().getIdent() == null) {
				LOG.error("deleteObject type " + this.type + " missing identifier");
				error.append("Missing identifier");
				filter.setIdentifier(new IdentifierType());
				filter.getIdentifier().setIdent(new NMToken("Invalid"));
				return ERROR_MODIFY_ERROR;
			}
			String externalId = filter.getIdentifier().getIdent().toString();
			String internalId = this.extToIntMap.get(externalId);

			// The unknown-object check comes before the deletable check. An unknown id is reported
			// as ERROR_UNKNOWN_OBJECT even for a type that does not allow deletes.
			if (internalId == null) {
				LOG.error("deleteObject type " + this.type + " object " + externalId + " not found");
				error.append("External object " + externalId + " to be removed was not found");
				return ERROR_UNKNOWN_OBJECT;
			}
			if (this.deletable == false) {
				LOG.error("deleteObject type " + this.type + " is not allowed to be deleted via WebService");
				error.append("The type does not support deleting");
				return ERROR_DELETE_ERROR;
			}

			// connect to the object with write access
			WSObjectIF<?> wsObject = (WSObjectIF<?>) this.container.getWriteAccess(internalId);
			if (wsObject == null) {
				LOG.error("deleteObject type " + this.type + " object " + internalId + " not found");
				error.append("Internal object " + internalId + " to be removed was not found");
				return ERROR_UNKNOWN_OBJECT;
			}

			if (wsObject instanceof CustomerIF) {
				String objectCustomerIds = ((CustomerIF)wsObject).getCustomerIds();
				// The client may delete only objects that are visible to its customer ids. Objects
				// that are not a CustomerIF skip this check.
				if (CustomerIds.isVisible(objectCustomerIds, clientCustomerIds) == false) {
					LOG.error("deleteObject delete rejected: " +
							"clientCustomerIds=" + clientCustomerIds + " objectCustomerIds=" + objectCustomerIds);
					error.append("Object cannot be deleted (customerId)");
					return ERROR_DELETE_ERROR;
				}
			}

			// Objekt im Container loeschen
			boolean succ = this.container.delete(internalId);

			if (succ) {
				return ERROR_SUCCESS;
			} else {
				error.append("Object cannot be deleted (delete error)");
				return ERROR_DELETE_ERROR;
			}
		} catch (final Exception ex) {
			LOG.error("deleteObject type " + this.type + " exception", ex);
			error.append("Exception " + ex.getMessage());
			return ERROR_DELETE_ERROR;
		}
	} // end of deleteObject()

	/**
	 * Der Delete-Service des Daten-Servers.
	 */
	@Override
	public DeleteResponseType delete(final DeleteType request, final String[] userCustomerId) {
		LOG.debug("delete");
		final DeleteResponseType response = new DeleteResponseType();

		final Vector<BaddsType> badListSet = new Vector<BaddsType>();
		// die Antwort muss in der Reihenfolge der angeforderten Daten erfolgen. Fuer jeden
		// Eintrag wird ein Status benoetigt; war er 'ERROR_SUCCESS', ist die Verarbeitung
		// erfolgreich gewesen.
		final Filter[] filterArray = request.getFilterList().getFilter();
		String clientCustomerIds = StringUtil.createCSVString(userCustomerId, false);
		// Each filter is handled on its own. A failure neither stops the later entries nor undoes
		// the earlier ones.
		for (int i = 0; i < filterArray.length; i++) {
			final Filter filter = filterArray[i];
			final StringBuffer errorText = new StringBuffer();
			final int errorCode = deleteObject(filter, clientCustomerIds, errorText);
			if (errorCode != ERROR_SUCCESS) {
				// Wenn das Loeschen des Objektes nicht moeglich war (also nicht ERROR_SUCCESS)
				final BaddsType badDs = new BaddsType();
				badDs.setFilter(filter);
				badDs.setErrorText(errorText.toString());
				badDs.setErrorCode(ErrorCode.fromValue(errorCode));
				badListSet.add(badDs);
			} // end of if
		} // end of for i
		// Antwortdatenstruktur um die Badlist erweitern
		final DeleteResponseTypeDeleteBadList badList = new DeleteResponseTypeDeleteBadList();
		// The bad list is always set, as an empty array when every entry succeeded.
		final BaddsType[] badListArray = new BaddsType[badListSet.size()];
		badListSet.toArray(badListArray);
		badList.setDelds(badListArray);
		response.setDeleteBadList(badList);
		// The overall code is ERROR_DELETE_ERROR as soon as one entry failed, whatever the entry
		// codes were. For example, one unknown object (10) still gives 18 in the header.
		if (badListSet.isEmpty() == true) {
			setResult("Success", ERROR_SUCCESS, response);
		} else {
			setResult("See the badlist", ERROR_DELETE_ERROR, response);
		}
		return response;
	} // end of delete()

	/**
	 * Put single object
	 **/
	private int putObject(final PutTypePutListPutds ds, final String clientCustomerIds, final StringBuffer error) {
		error.setLength(0);
		try {
			// Same placeholder as in deleteObject, so put() can copy ds.getIdentifier() into the
			// bad list.
			if (ds.getIdentifier() == null || ds.getIdentifier().getIdent() == null) {
				LOG.error("putObject type " + this.type + " missing identifier");
				error.append("Missing identifier");
				ds.setIdentifier(new IdentifierType());
				ds.getIdentifier().setIdent(new NMToken("Invalid"));
				return ERROR_MODIFY_ERROR;
			}
			String externalId = ds.getIdentifier().getIdent().toString();
			String internalId = this.extToIntMap.get(externalId);

			// An unknown external id means a create, allowed only if the type is creatable. This
			// method never adds to extToIntMap; the mapping appears only when the container
			// reports the new object through onEvent.
			if (internalId == null) {
				if (this.creatable == false) {
					LOG.error("putObject type " + this.type + " is not allowed to be created via WebService");
					error.append("The id " + ds.getIdentifier().getIdent() + " was not found and the type does not support creating");
					return ERROR_CREATE_ERROR;
				}

				// create new object
				WSObjectIF wsObject = (WSObjectIF) this.container.newInstance();
				String source = wsObject.getWSSource();
				if (wsObject.putWSData(source, ds.getData()) == false) {
					error.append("Object cannot be created (put error)");
					return ERROR_CREATE_ERROR;
				}
				// A created object gets the caller's customer ids, so only those customers see it
				// afterwards.
				if (wsObject instanceof CustomerIF) {
					((CustomerIF) wsObject).setCustomerIds(clientCustomerIds);
				}
				
				// save new object in container
				if (this.container.saveAsNew(wsObject, null, null) == false) {
					error.append("Object cannot be created (save error))");
					return ERROR_CREATE_ERROR;
				}
				return ERROR_SUCCESS;
			}

			// Writeable governs changes to existing objects only. Creation depends solely on
			// creatable.
			if (this.writeable == false) {
				LOG.error("putObject type " + this.type + " is not allowed to be modified via WebService");
				error.append("The type does not support writing");
				return ERROR_MODIFY_ERROR;
			}

			// get existing object
			WSObjectIF wsObject = (WSObjectIF) this.container.getWriteAccess(internalId);
			if (wsObject == null) {
				LOG.error("putObject type " + this.type + " object " + internalId + " not found");
				error.append("Object cannot be modified (get error)");
				return ERROR_UNKNOWN_OBJECT;
			}

			if (wsObject instanceof CustomerIF) {
				String objectCustomerIds = ((CustomerIF)wsObject).getCustomerIds();
				if (CustomerIds.isVisible(objectCustomerIds, clientCustomerIds) == false) {
					LOG.error("putObject put rejected: " +
							"clientCustomerIds=" + clientCustomerIds + " objectCustomerIds=" + objectCustomerIds);
					error.append("Object cannot be modified (customerId)");
					return ERROR_MODIFY_ERROR;
				}
			}

			// modify the object
			String source = wsObject.getWSSource();
			if (wsObject.putWSData(source, ds.getData()) == false) {
				error.append("Object cannot be modified (put error)");
				return ERROR_MODIFY_ERROR;
			}

			// save modified object in container
			if (this.container.saveExisting(wsObject) == true) {
				return ERROR_SUCCESS;
			}

			error.append("Object cannot be modified (save error)");
			return ERROR_MODIFY_ERROR;
		} catch (final Exception ex) {
			LOG.error("putObject type " + this.type + " exception", ex);
			error.append("Exception " + ex.getMessage());
			return ERROR_MODIFY_ERROR;
		}
	}

	/**
	 * Der Put-Service des Daten-Servers.
	 * 
	 * @param request
	 *        incoming operation
	 * @return outgoing operation
	 */
	@Override
	public PutResponseType put(final PutType request, final String[] userCustomerId) {
		LOG.debug("put");
		final PutResponseType response = new PutResponseType();

		final Vector<PutResponseTypeBadListBadds> badListSet = new Vector<PutResponseTypeBadListBadds>();
		// die Antwort muss in der Reihenfolge der angeforderten Daten erfolgen. Fuer jeden
		// Eintrag wird ein Status benoetigt; war er 'ERROR_SUCCESS', ist die Verarbeitung
		// erfolgreich gewesen.
		final PutTypePutListPutds[] dsArray = request.getPutList().getPutds();
		String clientCustomerIds = StringUtil.createCSVString(userCustomerId, false);
		for (int i = 0; i < dsArray.length; i++) {
			final PutTypePutListPutds ds = dsArray[i];
			final StringBuffer errorText = new StringBuffer();
			final int errorCode = putObject(ds, clientCustomerIds, errorText);
			if (errorCode != ERROR_SUCCESS) {
				// Wenn das Setzen des Objektes nicht moeglich war (also nicht ERROR_SUCCESS)
				final PutResponseTypeBadListBadds badDs = new PutResponseTypeBadListBadds();
				badDs.setIdentifier(ds.getIdentifier());
				badDs.setData(ds.getData());
				badDs.setErrorText(errorText.toString());
				badDs.setErrorCode(ErrorCode.fromValue(errorCode));
				badListSet.add(badDs);
			} // end of if
		} // end of for i
		// Antwortdatenstruktur um die Badlist erweitern
		final PutResponseTypeBadList badList = new PutResponseTypeBadList();
		final PutResponseTypeBadListBadds[] badListArr = new PutResponseTypeBadListBadds[badListSet.size()];
		badListSet.toArray(badListArr);
		badList.setBadds(badListArr);
		response.setBadList(badList);
		// The same pattern as in delete: any failed entry makes the header code ERROR_MODIFY_ERROR
		// (16).
		if (badListSet.isEmpty() == true) {
			setResult("Success", ERROR_SUCCESS, response);
		} else {
			setResult("See the badlist", ERROR_MODIFY_ERROR, response);
		}
		return response;
	} // end of put()

} // end of class WebServiceType

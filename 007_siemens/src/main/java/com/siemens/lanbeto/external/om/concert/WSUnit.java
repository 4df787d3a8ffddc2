/*
 * Keeps, for an object of the external interfaces, the datapoint names it reads, writes, listens
 * to and creates with, plus the state shared by all such objects: source, customer ids and the set
 * of locally changed roles. The constructor seeds all four name sets with InterfaceDP and
 * CustomerIds, and subclass constructors then add theirs. readFromCollection and writeToCollection
 * are called once per datapoint name and act only on those two names, so subclasses call super
 * first and handle their own names after it. The unit access is set from outside and is what getId
 * reads.
 */
package com.siemens.lanbeto.external.om.concert;

import com.siemens.lanbeto.concert.externalinterface.omaccess.WSObjectIF;
import com.siemens.lanbeto.concert.omaccess.OMAccessException;
import com.siemens.lanbeto.concert.omaccess.OMCollectionReadIF;
import com.siemens.lanbeto.concert.omaccess.OMCollectionWriteIF;
import com.siemens.lanbeto.concert.omaccess.OMUnitIF;
import com.siemens.lanbeto.concert.omaccess.container.CustomerIF;
import com.siemens.lanbeto.concert.omaccess.container.ObjectIF;
import com.siemens.lanbeto.concert.omaccess.container.UnitObjectIF;
import com.siemens.lanbeto.external.om.CreateWSUnitIF;

import java.io.Serializable;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Base of the objects of the external interfaces over a unit of the object model: the datapoints the
 * object reads, writes, listens to and creates its unit with (subclasses add theirs), and what all of
 * them keep in the unit: the customer ids (datapoint CustomerIds), the source of the object on the
 * external interface (InterfaceDP.WsSource) and the roles an operator changed here, which the
 * interface does not overwrite (InterfaceDP.LocalModified, comma separated).
 *
 * @param <T> the data of the object on the external interface
 */
public abstract class WSUnit<T> implements UnitObjectIF, WSObjectIF<T>, ObjectIF, CustomerIF, CreateWSUnitIF,
		Serializable {

	private static final long serialVersionUID = 1L;

	protected static final String INTERFACE_DP = "InterfaceDP";
	protected static final String CUSTOMER_IDS_DP = "CustomerIds";
	private static final String WS_SOURCE = "WsSource";
	private static final String LOCAL_MODIFIED = "LocalModified";

	/**
	 * LinkedHashSets keep insertion order, so the two base datapoints always come first and a name
	 * added twice by a subclass is kept once; the getters hand out these live sets, not copies.
	 */
	protected final Set<String> readDpNameSet = new LinkedHashSet<String>();
	protected final Set<String> writeDpNameSet = new LinkedHashSet<String>();
	protected final Set<String> listenDpNameSet = new LinkedHashSet<String>();
	protected final Set<String> createDpNameSet = new LinkedHashSet<String>();

	/** external id given on creation (CreateWSUnitIF); subclasses may take theirs from the unit */
	protected String externalId;
	private String wsSource;
	private String customerIds = "";
	/**
	 * Filled from InterfaceDP.LocalModified, rebuilt on every read of InterfaceDP and never
	 * written back by this class.
	 */
	private Set<String> localModified = new HashSet<String>();
	/**
	 * Transient, so after deserialization it is null and getId returns null until setUnitAccess is
	 * called again.
	 */
	private transient OMUnitIF unitAccess;

	protected WSUnit() {
		for (String dp : new String[] {INTERFACE_DP, CUSTOMER_IDS_DP}) {
			readDpNameSet.add(dp);
			writeDpNameSet.add(dp);
			listenDpNameSet.add(dp);
			createDpNameSet.add(dp);
		}
	}

	public Set<String> getReadDpNames() {
		return readDpNameSet;
	}

	public Set<String> getWriteDpNames() {
		return writeDpNameSet;
	}

	public Set<String> getListenDpNames() {
		return listenDpNameSet;
	}

	public Set<String> getCreateDpNames() {
		return createDpNameSet;
	}

	/** Reads what all objects keep in their unit; subclasses read their datapoints after it. */
	public boolean readFromCollection(String dpName, boolean initialize, OMCollectionReadIF collection)
			throws OMAccessException {
		// InterfaceDP carries two values: WsSource is copied as is (null stays null), while
		// LocalModified is split on commas with surrounding blanks dropped, e.g. " speed ,
		// flow,state " gives {speed, flow, state}; null or blank leaves the set empty.
		if (INTERFACE_DP.equals(dpName)) {
			wsSource = collection.getValueString(WS_SOURCE);
			String modified = collection.getValueString(LOCAL_MODIFIED);
			// A fresh set replaces the old one, so roles dropped from the datapoint stop counting
			// as locally modified.
			localModified = new HashSet<String>();
			if (modified != null && !modified.trim().isEmpty()) {
				localModified.addAll(Arrays.asList(modified.trim().split("\\s*,\\s*")));
			}
		} else if (CUSTOMER_IDS_DP.equals(dpName)) {
			customerIds = collection.getValueString("");
		}
		// Always true, so subclass overrides that check the result go on with their own
		// datapoints.
		return true;
	}

	/** Writes what all objects keep in their unit; subclasses write their datapoints after it. */
	public boolean writeToCollection(String dpName, OMCollectionWriteIF collection) throws OMAccessException {
		if (INTERFACE_DP.equals(dpName)) {
			// A null source is written as an empty string; LocalModified is not written, so it
			// stays as stored in the unit.
			collection.setValueString(WS_SOURCE, wsSource == null ? "" : wsSource);
		} else if (CUSTOMER_IDS_DP.equals(dpName)) {
			collection.setValueString("", customerIds == null ? "" : customerIds);
		}
		return true;
	}

	/** @return whether an operator changed the role (datapoint.role) here */
	protected boolean isLocalModified(String role) {
		return localModified.contains(role);
	}

	public OMUnitIF getUnitAccess() {
		return unitAccess;
	}

	public void setUnitAccess(OMUnitIF unit) {
		this.unitAccess = unit;
	}

	/** @return the unit's name */
	public String getId() {
		return unitAccess == null ? null : unitAccess.getName();
	}

	public boolean isExternalVisible() {
		return true;
	}

	public String getExternalId() {
		return externalId;
	}

	public void setExternalId(String externalId) {
		this.externalId = externalId;
	}

	/** @return null: a new unit gets its container's subtype */
	public String getSubtype() {
		return null;
	}

	public String getWSSource() {
		return wsSource;
	}

	public void setWsSource(String wsSource) {
		this.wsSource = wsSource;
	}

	public String getCustomerIds() {
		return customerIds;
	}

	public void setCustomerIds(String customerIds) {
		this.customerIds = customerIds;
	}
}

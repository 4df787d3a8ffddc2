/*
 * Maps a traffic message to and from the collection of the datapoint MessageDP. readFromCollection
 * rebuilds a TMTypeEx from the collection's values and item arrays. writeToCollection stores the
 * current message back, clearing each array first. Messages put by an external interface are
 * copied into a TMTypeEx, and both data getters return that same object. The unit link is
 * transient and must be set again through setUnitAccess after deserialization.
 */
package com.siemens.lanbeto.concert.accessible.om;

import com.siemens.lanbeto.concert.accessible.omaccess.geoRef.GeoRefHelper;
import com.siemens.lanbeto.concert.omaccess.OMAccessException;
import com.siemens.lanbeto.concert.omaccess.OMCollectionReadIF;
import com.siemens.lanbeto.concert.omaccess.OMCollectionWriteIF;
import com.siemens.lanbeto.concert.omaccess.OMSubCollectionReadIF;
import com.siemens.lanbeto.concert.omaccess.OMSubCollectionWriteIF;
import com.siemens.lanbeto.concert.omaccess.OMUnitIF;
import com.siemens.lanbeto.concert.omaccess.container.UnitObjectIF;
import com.siemens.lanbeto.external.trafficmessages.LocationType;
import com.siemens.lanbeto.external.trafficmessages.TMType;
import com.siemens.lanbeto.external.trafficmessages.TMTypeAdmin;
import com.siemens.lanbeto.external.trafficmessages.TMTypeComment;
import com.siemens.lanbeto.external.trafficmessages.TMTypeEx;
import com.siemens.lanbeto.external.trafficmessages.TMTypeExAddInfo;
import com.siemens.lanbeto.external.trafficmessages.ValidityType;
import com.siemens.lanbeto.external.trafficmessages.ValidityTypeKind;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Collections;
import java.util.Set;

/**
 * A traffic message kept in a unit of the object model (MsgContainer), in its datapoint MessageDP:
 * identifier and source at the interfaces, the administrative data, validities, locations (as
 * GeoRefHelper keeps them), description, diversion, comment and additional information.
 */
public class AccessibleMessage implements MessageWriteIF, UnitObjectIF, Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * The only datapoint this class reads, writes, listens to or creates; all four name getters
	 * return the same immutable set.
	 */
	public static final String MESSAGE_DP = "MessageDP";

	private static final Set<String> DP_NAMES = Collections.singleton(MESSAGE_DP);

	/**
	 * Transient, so it is null after deserialization until setUnitAccess is called.
	 */
	private transient OMUnitIF unit;

	private String externalId;

	private String source;

	/**
	 * Null until putSecondWSData or readFromCollection sets it; while null, writeToCollection
	 * writes nothing.
	 */
	private TMTypeEx message;

	@Override
	public boolean isExternalVisible() {
		return true;
	}

	@Override
	public String getExternalId() {
		return externalId;
	}

	@Override
	public void setExternalId(String externalId) {
		this.externalId = externalId;
	}

	/** the container's subtype */
	@Override
	public String getSubtype() {
		return null;
	}

	@Override
	public String getWSSource() {
		return source;
	}

	@Override
	public TMType getWSData() {
		return message;
	}

	@Override
	public boolean putWSData(String internalName, TMType data) {
		// Same as putSecondWSData: the first argument is stored as the source.
		return putSecondWSData(internalName, data);
	}

	@Override
	public TMType getSecondWSData() {
		return message;
	}

	@Override
	public boolean putSecondWSData(String source, TMType data) {
		// A null message is refused and leaves the source and the previous message as they were.
		if (data == null) {
			return false;
		}
		this.source = source;
		// Every field is copied into a TMTypeEx, so later reads and writes see one type. Add info
		// survives only when the data is already a TMTypeEx.
		TMTypeEx ex = new TMTypeEx(data.getAdmin(), data.getValidity(), data.getLocation(), data.getDescription(),
				data.getDiversion(), data.getDependingmessages(), data.getComment(), data.getServiceExtension(),
				data instanceof TMTypeEx ? ((TMTypeEx) data).getAddInfo() : null);
		message = ex;
		return true;
	}

	@Override
	public Set<String> getReadDpNames() {
		return DP_NAMES;
	}

	@Override
	public Set<String> getWriteDpNames() {
		return DP_NAMES;
	}

	@Override
	public Set<String> getListenDpNames() {
		return DP_NAMES;
	}

	@Override
	public Set<String> getCreateDpNames() {
		return DP_NAMES;
	}

	/**
	 * Returns null for an absent role, which setString produces by clearing the role for a null
	 * value, so null round-trips.
	 */
	private static String string(OMSubCollectionReadIF collection, String role) throws OMAccessException {
		return collection.isChildExisting(role) ? collection.getValueString(role) : null;
	}

	private static void setString(OMSubCollectionWriteIF collection, String role, String value)
			throws OMAccessException {
		if (value != null) {
			collection.setValueString(role, value);
		} else {
			collection.clear(role);
		}
	}

	/**
	 * Times are stored as epoch milliseconds via getValueLong; the Calendar comes back in the
	 * default time zone.
	 */
	private static Calendar calendar(OMSubCollectionReadIF collection, String role) throws OMAccessException {
		if (!collection.isChildExisting(role)) {
			return null;
		}
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(collection.getValueLong(role));
		return calendar;
	}

	@Override
	public boolean readFromCollection(String dpName, boolean initialize, OMCollectionReadIF collection)
			throws OMAccessException {
		// Any other datapoint is ignored and leaves this object unchanged.
		if (!MESSAGE_DP.equals(dpName)) {
			return false;
		}
		externalId = string(collection, "ExternalId");
		source = string(collection, "Source");
		OMSubCollectionReadIF admin = collection.getReadSubCollection("Admin");
		// Only the seven admin strings that writeToCollection stores are read back; the two
		// remaining constructor arguments stay null.
		TMTypeAdmin tmAdmin = new TMTypeAdmin(string(admin, "Id"), string(admin, "Subsystem"), string(admin, "Name"),
				string(admin, "Subtype"), string(admin, "Severity"), string(admin, "Category"), null,
				string(admin, "AddInfo"), null);
		// Arrays are sized by getSize and their items are read from sub-collections named "0",
		// "1", …; for example, a size of 2 reads items "0" and "1".
		ValidityType[] validity = new ValidityType[collection.getSize("Validity")];
		OMSubCollectionReadIF validities = collection.getReadSubCollection("Validity");
		for (int i = 0; i < validity.length; i++) {
			OMSubCollectionReadIF item = validities.getReadSubCollection(String.valueOf(i));
			String kind = string(item, "Kind");
			validity[i] = new ValidityType(calendar(item, "From"), calendar(item, "Until"),
					kind != null ? ValidityTypeKind.fromValue(kind) : null);
		}
		LocationType[] location = new LocationType[collection.getSize("Location")];
		OMSubCollectionReadIF locations = collection.getReadSubCollection("Location");
		for (int i = 0; i < location.length; i++) {
			location[i] = GeoRefHelper.readLocation(locations.getReadSubCollection(String.valueOf(i)));
		}
		TMTypeComment comment = null;
		if (collection.isChildExisting("Comment")) {
			comment = new TMTypeComment(collection.getValueString("Comment"));
			if (collection.isChildExisting("CommentPublic")) {
				// Boolean.valueOf gives false for anything but "true" (ignoring case); an absent
				// flag stays null.
				comment.setPublicFlag(Boolean.valueOf(collection.getValueString("CommentPublic")));
			}
		}
		TMTypeExAddInfo[] addInfo = new TMTypeExAddInfo[collection.getSize("AddInfo")];
		OMSubCollectionReadIF addInfos = collection.getReadSubCollection("AddInfo");
		for (int i = 0; i < addInfo.length; i++) {
			OMSubCollectionReadIF item = addInfos.getReadSubCollection(String.valueOf(i));
			addInfo[i] = new TMTypeExAddInfo(string(item, "Value"));
			addInfo[i].setInfoType(string(item, "InfoType"));
		}
		// Empty arrays become null, matching what writeToCollection skips, so a message without
		// validities reads back with null rather than an empty array. Depending messages and the
		// service extension are not stored and come back null.
		message = new TMTypeEx(tmAdmin, validity.length > 0 ? validity : null,
				location.length > 0 ? location : null,
				string(collection, "Description"), string(collection, "Diversion"), null, comment, null,
				addInfo.length > 0 ? addInfo : null);
		return true;
	}

	@Override
	public boolean writeToCollection(String dpName, OMCollectionWriteIF collection) throws OMAccessException {
		// Returning false tells the caller that nothing was written, for another datapoint or
		// while no message is held.
		if (!MESSAGE_DP.equals(dpName) || message == null) {
			return false;
		}
		setString(collection, "ExternalId", externalId);
		setString(collection, "Source", source);
		TMTypeAdmin tmAdmin = message.getAdmin();
		// Admin and every array are cleared before being written, so items left from a longer
		// earlier message do not remain; addItemArray then appends new items from index 0.
		collection.clear("Admin");
		if (tmAdmin != null) {
			OMSubCollectionWriteIF admin = collection.getWriteSubCollection("Admin");
			setString(admin, "Id", tmAdmin.getId());
			setString(admin, "Subsystem", tmAdmin.getSubsystem());
			setString(admin, "Name", tmAdmin.getName());
			setString(admin, "Subtype", tmAdmin.getSubtype());
			setString(admin, "Severity", tmAdmin.getSeverity());
			setString(admin, "Category", tmAdmin.getCategory());
			setString(admin, "AddInfo", tmAdmin.getAddInfo());
		}
		collection.clear("Validity");
		if (message.getValidity() != null) {
			for (ValidityType validity : message.getValidity()) {
				OMSubCollectionWriteIF item = collection.addItemArray("Validity");
				// Each item is new after the clear, so skipping a null From or Until leaves it
				// absent, and calendar() reads it back as null.
				if (validity.getFrom() != null) {
					item.setValueLong("From", validity.getFrom().getTimeInMillis());
				}
				if (validity.getUntil() != null) {
					item.setValueLong("Until", validity.getUntil().getTimeInMillis());
				}
				setString(item, "Kind", validity.getKind() != null ? validity.getKind().getValue() : null);
			}
		}
		collection.clear("Location");
		if (message.getLocation() != null) {
			for (LocationType location : message.getLocation()) {
				GeoRefHelper.writeLocation(location, collection.addItemArray("Location"));
			}
		}
		setString(collection, "Description", message.getDescription());
		setString(collection, "Diversion", message.getDiversion());
		TMTypeComment comment = message.getComment();
		setString(collection, "Comment", comment != null ? comment.get_value() : null);
		setString(collection, "CommentPublic",
				comment != null && comment.getPublicFlag() != null ? comment.getPublicFlag().toString() : null);
		collection.clear("AddInfo");
		if (message.getAddInfo() != null) {
			for (TMTypeExAddInfo addInfo : message.getAddInfo()) {
				OMSubCollectionWriteIF item = collection.addItemArray("AddInfo");
				setString(item, "Value", addInfo.get_value());
				setString(item, "InfoType", addInfo.getInfoType());
			}
		}
		return true;
	}

	@Override
	public OMUnitIF getUnitAccess() {
		return unit;
	}

	@Override
	public void setUnitAccess(OMUnitIF unit) {
		this.unit = unit;
	}
}

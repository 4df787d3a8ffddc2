package com.siemens.lanbeto.concert.tsc.xmlapi;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.dom4j.DocumentFactory;
import org.dom4j.Element;

public class XMLRequest extends XmlBindBase {

	/**
	 * These are the only two values the convenience setters write into macroRecordingMode.
	 */
	public static final String MACRORECORDINGMODE_RECORDING = "recording";
	public static final String MACRORECORDINGMODE_PLAYING = "playing";

	@Deprecated
	public static final String VERSION = "version";
	/**
	 * These strings are the attribute names used in the XML. Set, get, has and delete all use the
	 * same constant, so renaming one changes the wire format for all four accessors.
	 */
	public static final String CLIENTADDR = "clientAddr";
	public static final String CLIENTHOSTNAME = "clientHostname";
	public static final String CLIENTVMID = "clientVmid";
	public static final String USERID = "userId";
	public static final String GROUPS = "groups";
	public static final String CUSTOMERIDS = "customerIds";
	@Deprecated
	public static final String CONTROLUSERID = "controlUserId";
	@Deprecated
	public static final String CONTROLPASSWORD = "controlPassword";
	public static final String LANGUAGE = "language";
	public static final String COUNTRY = "country";
	public static final String TIMEZONEOFFSET = "timezoneOffset";
	public static final String PERMISSIONS = "permissions";
	@Deprecated
	public static final String SERVERNAME = "serverName";
	public static final String SERVERHOSTNAME = "serverHostname";
	public static final String SERVERPORT = "serverPort";
	public static final String DEBUG = "debug";

	public static final String MACRORECORDINGMODE = "macroRecordingMode";
	public static final String IGNOREERROR = "ignoreError";
	public static final String HTML = "html";
	public static final String TOKEN = "token";

	/**
	 * This stays null until getPermissionSet first builds it from the permissions attribute.
	 */
	private Set<String> permissionSet = null;

	public XMLRequest() {
		super();
		// Creates a detached "request" element with no parent document. The other constructors
		// wrap what they are given and do not check the tag name.
		element = DocumentFactory.getInstance().createElement(TAGNAME);
	}

	public XMLRequest(XmlBindBase root) {
		super(root);
	}

	public XMLRequest(Element element) {
		super(element);
	}

	/**
	 * Senders version: set the current version of TSC XML commands (optional)
	 */
	@Deprecated
	public void setVersion(String val) {
		setValueString(VERSION, val);
	}

	/**
	 * Senders version: get the current version of TSC XML commands (optional)
	 */
	@Deprecated
	public String getVersion() {
		return getValueString(VERSION);
	}

	/**
	 * Senders version: has current version of TSC XML commands (optional)
	 */
	@Deprecated
	public boolean hasVersion() {
		return hasAttribute(VERSION);
	}

	/**
	 * Senders version: delete current version of TSC XML commands (optional)
	 */
	@Deprecated
	public void deleteVersion() {
		deleteAttribute(VERSION);
	}

	/**
	 * Request Parameter: set ip/hostname of the sender (optional)
	 */
	public void setClientAddr(String val) {
		setValueString(CLIENTADDR, val);
	}

	/**
	 * Request Parameter: get ip/hostname of the sender (optional)
	 */
	public String getClientAddr() {
		return getValueString(CLIENTADDR);
	}

	/**
	 * Request Parameter: has ip/hostname of the sender (optional)
	 */
	public boolean hasClientAddr() {
		return hasAttribute(CLIENTADDR);
	}

	/**
	 * Request Parameter: delete ip/hostname of the sender (optional)
	 */
	public void deleteClientAddr() {
		deleteAttribute(CLIENTADDR);
	}

	/**
	 * Request Parameter: set hostname of the sender (optional)
	 */
	public void setClientHostname(String val) {
		setValueString(CLIENTHOSTNAME, val);
	}

	/**
	 * Request Parameter: get hostname of the sender (optional)
	 */
	public String getClientHostname() {
		return getValueString(CLIENTHOSTNAME);
	}

	/**
	 * Request Parameter: has hostname of the sender (optional)
	 */
	public boolean hasClientHostname() {
		return hasAttribute(CLIENTHOSTNAME);
	}

	/**
	 * Request Parameter: delete hostname of the sender (optional)
	 */
	public void deleteClientHostname() {
		deleteAttribute(CLIENTHOSTNAME);
	}

	/**
	 * Request Parameter: set VMID hostname of the sender (optional)
	 */
	public void setClientVmid(String val) {
		setValueString(CLIENTVMID, val);
	}

	/**
	 * Request Parameter: get VMID hostname of the sender (optional)
	 */
	public String getClientVmid() {
		return getValueString(CLIENTVMID);
	}

	/**
	 * Request Parameter: has VMID hostname of the sender (optional)
	 */
	public boolean hasClientVmid() {
		return hasAttribute(CLIENTVMID);
	}

	/**
	 * Request Parameter: delete VMID hostname of the sender (optional)
	 */
	public void deleteClientVmid() {
		deleteAttribute(CLIENTVMID);
	}

	/**
	 * Request Parameter: set user id (optional)
	 */
	public void setUserId(String val) {
		setValueString(USERID, val);
	}

	/**
	 * Request Parameter: get user id (optional)
	 */
	public String getUserId() {
		return getValueString(USERID);
	}

	/**
	 * Request Parameter: has user id (optional)
	 */
	public boolean hasUserId() {
		return hasAttribute(USERID);
	}

	/**
	 * Request Parameter: delete user id (optional)
	 */
	public void deleteUserId() {
		deleteAttribute(USERID);
	}

	/**
	 * Request Parameter: set list of groups of the user (optional)
	 */
	public void setGroups(String val) {
		setValueString(GROUPS, val);
	}

	/**
	 * Request Parameter: get list of groups of the user (optional)
	 */
	public String getGroups() {
		return getValueString(GROUPS);
	}

	/**
	 * Request Parameter: has list of groups of the user (optional)
	 */
	public boolean hasGroups() {
		return hasAttribute(GROUPS);
	}

	/**
	 * Request Parameter: delete list of groups of the user (optional)
	 */
	public void deleteGroups() {
		deleteAttribute(GROUPS);
	}

	/**
	 * Request Parameter: set list of customer-id of the user (optional)
	 */
	public void setCustomerIds(String val) {
		setValueString(CUSTOMERIDS, val);
	}

	/**
	 * Request Parameter: get list of customer-id of the user (optional)
	 */
	public String getCustomerIds() {
		return getValueString(CUSTOMERIDS);
	}

	/**
	 * Request Parameter: has list of customer-id of the user (optional)
	 */
	public boolean hasCustomerIds() {
		return hasAttribute(CUSTOMERIDS);
	}

	/**
	 * Request Parameter: delete list of customer-id of the user (optional)
	 */
	public void deleteCustomerIds() {
		deleteAttribute(CUSTOMERIDS);
	}

	/**
	 * Setup Parameter: set user ID (optional)
	 */
	@Deprecated
	public void setControlUserId(String val) {
		setValueString(CONTROLUSERID, val);
	}

	/**
	 * Setup Parameter: get user ID (optional)
	 */
	@Deprecated
	public String getControlUserId() {
		return getValueString(CONTROLUSERID);
	}

	/**
	 * Setup Parameter: has user ID (optional)
	 */
	@Deprecated
	public boolean hasControlUserId() {
		return hasAttribute(CONTROLUSERID);
	}

	/**
	 * Setup Parameter: delete user ID (optional)
	 */
	@Deprecated
	public void deleteControlUserId() {
		deleteAttribute(CONTROLUSERID);
	}

	/**
	 * Setup Parameter: set password (optional)
	 */
	@Deprecated
	public void setControlPassword(String val) {
		setValueString(CONTROLPASSWORD, val);
	}

	/**
	 * Setup Parameter: get password (optional)
	 */
	@Deprecated
	public String getControlPassword() {
		return getValueString(CONTROLPASSWORD);
	}

	/**
	 * Setup Parameter: has password (optional)
	 */
	@Deprecated
	public boolean hasControlPassword() {
		return hasAttribute(CONTROLPASSWORD);
	}

	/**
	 * Setup Parameter: delete password (optional)
	 */
	@Deprecated
	public void deleteControlPassword() {
		deleteAttribute(CONTROLPASSWORD);
	}

	/**
	 * Setup Parameter: set language (optional)
	 */
	public void setLanguage(String val) {
		setValueString(LANGUAGE, val);
	}

	/**
	 * Setup Parameter: get language (optional)
	 */
	public String getLanguage() {
		return getValueString(LANGUAGE);
	}

	/**
	 * Setup Parameter: has language (optional)
	 */
	public boolean hasLanguage() {
		return hasAttribute(LANGUAGE);
	}

	/**
	 * Setup Parameter: delete language (optional)
	 */
	public void deleteLanguage() {
		deleteAttribute(LANGUAGE);
	}

	/**
	 * Setup Parameter: set country (optional)
	 */
	public void setCountry(String val) {
		setValueString(COUNTRY, val);
	}

	/**
	 * Setup Parameter: get country (optional)
	 */
	public String getCountry() {
		return getValueString(COUNTRY);
	}

	/**
	 * Setup Parameter: has country (optional)
	 */
	public boolean hasCountry() {
		return hasAttribute(COUNTRY);
	}

	/**
	 * Setup Parameter: delete country (optional)
	 */
	public void deleteCountry() {
		deleteAttribute(COUNTRY);
	}

	/**
	 * Setup Parameter: set the timezone delta (to UTC) from the client
	 * application (optional)
	 */
	public void setTimezoneOffset(long val) {
		setValueLong(TIMEZONEOFFSET, val);
	}

	/**
	 * Setup Parameter: get the timezone delta (to UTC) from the client
	 * application (optional)
	 */
	public long getTimezoneOffset() {
		return getValueLong(TIMEZONEOFFSET);
	}

	/**
	 * Setup Parameter: has the timezone delta (to UTC) from the client
	 * application (optional)
	 */
	public boolean hasTimezoneOffset() {
		return hasAttribute(TIMEZONEOFFSET);
	}

	/**
	 * Setup Parameter: delete the timezone delta (to UTC) from the client
	 * application (optional)
	 */
	public void deleteTimezoneOffset() {
		deleteAttribute(TIMEZONEOFFSET);
	}

	/**
	 * Setup Parameter: set comma separated permissions (optional)
	 */
	public void setPermissions(String val) {
		setValueString(PERMISSIONS, val);
	}

	/**
	 * Setup Parameter: get comma separated permissions (optional)
	 */
	public String getPermissions() {
		return getValueString(PERMISSIONS);
	}

	/**
	 * Setup Parameter: has comma separated permissions (optional)
	 */
	public boolean hasPermissions() {
		return hasAttribute(PERMISSIONS);
	}

	/**
	 * Setup Parameter: delete comma separated permissions (optional)
	 */
	public void deletePermissions() {
		deleteAttribute(PERMISSIONS);
	}

	/**
	 * Setup Parameter: set IP/hostname of the TSC server
	 */
	@Deprecated
	public void setServerName(String val) {
		setValueString(SERVERNAME, val);
	}

	/**
	 * Setup Parameter: get IP/hostname of the TSC server
	 */
	@Deprecated
	public String getServerName() {
		return getValueString(SERVERNAME);
	}

	/**
	 * Setup Parameter: has IP/hostname of the TSC server
	 */
	@Deprecated
	public boolean hasServerName() {
		return hasAttribute(SERVERNAME);
	}

	/**
	 * Setup Parameter: delete IP/hostname of the TSC server
	 */
	@Deprecated
	public void deleteServerName() {
		deleteAttribute(SERVERNAME);
	}

	/**
	 * Setup Parameter: set hostname of the TSC server
	 */
	public void setServerHostname(String val) {
		setValueString(SERVERHOSTNAME, val);
	}

	/**
	 * Setup Parameter: get hostname of the TSC server
	 */
	public String getServerHostname() {
		return getValueString(SERVERHOSTNAME);
	}

	/**
	 * Setup Parameter: has hostname of the TSC server
	 */
	public boolean hasServerHostname() {
		return hasAttribute(SERVERHOSTNAME);
	}

	/**
	 * Setup Parameter: delete hostname of the TSC server
	 */
	public void deleteServerHostname() {
		deleteAttribute(SERVERHOSTNAME);
	}

	/**
	 * Setup Parameter: set port of the TSC server (optional)
	 */
	public void setServerPort(int val) {
		setValueInt(SERVERPORT, val);
	}

	/**
	 * Setup Parameter: get port of the TSC server (optional)
	 */
	public int getServerPort() {
		return getValueInt(SERVERPORT);
	}

	/**
	 * Setup Parameter: has port of the TSC server (optional)
	 */
	public boolean hasServerPort() {
		return hasAttribute(SERVERPORT);
	}

	/**
	 * Setup Parameter: delete port of the TSC server (optional)
	 */
	public void deleteServerPort() {
		deleteAttribute(SERVERPORT);
	}

	/**
	 * Debugging: set if debugging messages are on the console (usually TSC
	 * client side)
	 */
	public void setDebug(boolean val) {
		setValueBool(DEBUG, val);
	}

	/**
	 * Debugging: get if debugging messages are on the console (usually TSC
	 * client side)
	 */
	public boolean getDebug() {
		return getValueBool(DEBUG);
	}

	/**
	 * Debugging: has if debugging messages are on the console (usually TSC
	 * client side)
	 */
	public boolean hasDebug() {
		return hasAttribute(DEBUG);
	}

	/**
	 * Debugging: delete if debugging messages are on the console (usually TSC
	 * client side)
	 */
	public void deleteDebug() {
		deleteAttribute(DEBUG);
	}

	/**
	 * Macro Recording Parameter: set state macro recording (optional)
	 */
	public void setMacroRecordingMode(String val) {
		setValueString(MACRORECORDINGMODE, val);
	}

	/**
	 * Macro Recording Parameter: get state macro recording (optional)
	 */
	public String getMacroRecordingMode() {
		return getValueString(MACRORECORDINGMODE);
	}

	/**
	 * Macro Recording Parameter: has state macro recording (optional)
	 */
	public boolean hasMacroRecordingMode() {
		return hasAttribute(MACRORECORDINGMODE);
	}

	/**
	 * Macro Recording Parameter: delete state macro recording (optional)
	 */
	public void deleteMacroRecordingMode() {
		deleteAttribute(MACRORECORDINGMODE);
	}

	/**
	 * Macro Recording Parameter: set ignore SetConrol errors while playing a
	 * macro (optional)
	 */
	public void setIgnoreError(boolean val) {
		setValueBool(IGNOREERROR, val);
	}

	/**
	 * Macro Recording Parameter: get ignore SetConrol errors while playing a
	 * macro (optional)
	 */
	public boolean getIgnoreError() {
		return getValueBool(IGNOREERROR);
	}

	/**
	 * Macro Recording Parameter: has ignore SetConrol errors while playing a
	 * macro (optional)
	 */
	public boolean hasIgnoreError() {
		return hasAttribute(IGNOREERROR);
	}

	/**
	 * Macro Recording Parameter: delete ignore SetConrol errors while playing a
	 * macro (optional)
	 */
	public void deleteIgnoreError() {
		deleteAttribute(IGNOREERROR);
	}

	/**
	 * Flag: activate HTML Output, when supported!
	 */
	public void setHtml(boolean val) {
		setValueBool(HTML, val);
	}

	/**
	 * Flag: get HTML Output, when supported!
	 */
	public boolean getHtml() {
		return getValueBool(HTML);
	}

	/**
	 * Flag: has HTML Output, when supported!
	 */
	public boolean hasHtml() {
		return hasAttribute(HTML);
	}

	/**
	 * Flag: delete HTML Output, when supported!
	 */
	public void deleteHtml() {
		deleteAttribute(HTML);
	}

	/**
	 * XSRF token: set token (optional)
	 */
	public void setToken(String val) {
		setValueString(TOKEN, val);
	}

	/**
	 * XSRF token: get token (optional)
	 */
	public String getToken() {
		return getValueString(TOKEN);
	}

	/**
	 * XSRF token: has token (optional)
	 */
	public boolean hasToken() {
		return hasAttribute(TOKEN);
	}

	/**
	 * XSRF token: delete token (optional)
	 */
	public void deleteToken() {
		deleteAttribute(TOKEN);
	}

	/**
	 * Macro Recording Parameter: set state macro recording to recording
	 */
	public void setMacroRecordingModeRecording() {
		setMacroRecordingMode(MACRORECORDINGMODE_RECORDING);
	}

	/**
	 * Macro Recording Parameter: is state macro recording recording
	 */
	public boolean isMacroRecordingModeRecording() {
		// The comparison is exact and case-sensitive against "recording". A stored value in any
		// other spelling reads as not recording.
		return MACRORECORDINGMODE_RECORDING.equals(getMacroRecordingMode());
	}

	/**
	 * Macro Recording Parameter: set state macro recording to playing
	 */
	public void setMacroRecordingModePlaying() {
		setMacroRecordingMode(MACRORECORDINGMODE_PLAYING);
	}

	/**
	 * Macro Recording Parameter: is state macro recording playing
	 */
	public boolean isMacroRecordingModePlaying() {
		// The comparison is exact and case-sensitive against "playing", so the recording and
		// playing checks can both be false at once.
		return MACRORECORDINGMODE_PLAYING.equals(getMacroRecordingMode());
	}

	public static final String TAGNAME = "request";

	/*
	 * Node getControlDataRequest
	 */
	public XMLGetControlDataRequest getGetControlDataRequest(int idx) {
		warnIfNull();
		if (element != null) {
			// The index counts every child element of any name, not only getControlDataRequest
			// nodes. If the child at idx has another name, this returns null, and an idx outside
			// the child count throws IndexOutOfBoundsException from List.get.
			Element child = element.elements().get(idx);
			if ((child != null) && child.getName().equals("getControlDataRequest")) {
				return new XMLGetControlDataRequest(child);
			}
			return null;
		}
		return null;
	}

	// create and add node getControlDataRequest
	public XMLGetControlDataRequest appendGetControlDataRequest() {
		warnIfNull();
		if (element == null) {
			return null;
		}
		XMLGetControlDataRequest child = new XMLGetControlDataRequest();
		// The new node is added after all existing children, whatever their names.
		element.add(child.getDomElement());
		return child;
	}

	// create and insert node getControlDataRequest
	public XMLGetControlDataRequest insertGetControlDataRequest(int idx) {
		warnIfNull();
		if (element == null) {
			return null;
		}
		XMLGetControlDataRequest child = new XMLGetControlDataRequest();
		// dom4j's elements() list is backed by the element, so adding to it inserts the new node
		// into the tree. The index counts all child elements, and an index past the end throws.
		element.elements().add(idx, child.getDomElement());
		return child;
	}

	// create and insert node getControlDataRequest
	public XMLGetControlDataRequest insertGetControlDataRequest(
			Element beforeElement) {
		warnIfNull();
		if ((element == null) || (beforeElement == null)) {
			return null;
		}
		XMLGetControlDataRequest child = new XMLGetControlDataRequest();
		@SuppressWarnings("unchecked")
		List<Element> children = element.elements();
		// The match must be a direct child of this element. If beforeElement is not found, the
		// newly created node is discarded and the method returns null without changing the tree.
		for (int i = 0, icnt = children.size(); i < icnt; i++) {
			Element childChild = children.get(i);
			if (childChild.equals(beforeElement)) {
				// Inserting shifts the matched element one place later, so the new node ends up
				// directly before it. The method returns at once, so the loop never continues over
				// the changed list.
				children.add(i, child.getDomElement());
				return child;
			}
		}
		return null;
	}

	// get/create first node getControlDataRequest
	public XMLGetControlDataRequest getFirstGetControlDataRequest(
			boolean createIfNull) {
		warnIfNull();
		if (element == null) {
			return null;
		}
		@SuppressWarnings("unchecked")
		Element child = element.element("getControlDataRequest");
		if ((child == null) && createIfNull) {
			return appendGetControlDataRequest();
		}
		// When no such child exists and createIfNull is false, this still returns a non-null
		// wrapper around a null element. Callers have to test the wrapper's element, not the
		// reference.
		return new XMLGetControlDataRequest(child);
	}

	// array of all child node getControlDataRequest
	public XMLGetControlDataRequest[] getAllGetControlDataRequest() {
		warnIfNull();
		if (element == null) {
			return null;
		}
		@SuppressWarnings("unchecked")
		List<Element> children = element.elements();
		ArrayList<XMLGetControlDataRequest> list = new ArrayList<XMLGetControlDataRequest>(children.size());
		for (int i = 0, icnt = children.size(); i < icnt; i++) {
			Element child = children.get(i);
			if (child.getName().equals("getControlDataRequest")) {
				list.add(new XMLGetControlDataRequest(child));
			}
		}
		// Children keep document order. When none match, the result is an empty array. Null is
		// returned only when this wrapper has no element.
		return list.toArray(new XMLGetControlDataRequest[list.size()]);
	}

	// remove node getControlDataRequest
	public void removeGetControlDataRequest(XMLGetControlDataRequest child) {
		this.removeChild(child);
	}

	// find node getControlDataRequest by attribute (last match wins)
	public XMLGetControlDataRequest findGetControlDataRequest(String attName,
			String attValue) {
		warnIfNull();
		if (element == null) {
			return null;
		}
		XMLGetControlDataRequest st = null;
		@SuppressWarnings("unchecked")
		List<Element> children = element.elements();
		// Every matching child is checked and each later match overwrites st, so with two nodes
		// carrying the same attribute value the last one in document order is returned. A null
		// attValue never matches.
		for (int i = 0, icnt = children.size(); i < icnt; i++) {
			Element child = children.get(i);
			if (child.getName().equals("getControlDataRequest")) {
				String attVal = child.attributeValue(attName);
				if ((attVal != null) && attVal.equals(attValue)) {
					st = new XMLGetControlDataRequest(child);
				}
			}
		}
		return st;
	}

	/*
	 * Node dialogExchangeRequest
	 */
	public XMLDialogExchangeRequest getDialogExchangeRequest(int idx) {
		warnIfNull();
		if (element != null) {
			// The index counts all child elements of any name. A child with another name gives
			// null, and an index outside the child count throws.
			Element child = element.elements().get(idx);
			if ((child != null)
					&& child.getName().equals("dialogExchangeRequest")) {
				return new XMLDialogExchangeRequest(child);
			}
			return null;
		}
		return null;
	}

	// create and add node dialogExchangeRequest
	public XMLDialogExchangeRequest appendDialogExchangeRequest() {
		warnIfNull();
		if (element == null) {
			return null;
		}
		XMLDialogExchangeRequest child = new XMLDialogExchangeRequest();
		element.add(child.getDomElement());
		return child;
	}

	// create and insert node dialogExchangeRequest
	public XMLDialogExchangeRequest insertDialogExchangeRequest(int idx) {
		warnIfNull();
		if (element == null) {
			return null;
		}
		XMLDialogExchangeRequest child = new XMLDialogExchangeRequest();
		// The list is backed by the element, so this add places the node in the tree at that
		// position among all children.
		element.elements().add(idx, child.getDomElement());
		return child;
	}

	// create and insert node dialogExchangeRequest
	@SuppressWarnings("unchecked")
	public XMLDialogExchangeRequest insertDialogExchangeRequest(
			Element beforeElement) {
		warnIfNull();
		if ((element == null) || (beforeElement == null)) {
			return null;
		}
		XMLDialogExchangeRequest child = new XMLDialogExchangeRequest();
		List<Element> children = element.elements();
		for (int i = 0, icnt = children.size(); i < icnt; i++) {
			Element childChild = children.get(i);
			// A beforeElement that is not a direct child leaves the tree unchanged, and the new
			// node is dropped.
			if (childChild.equals(beforeElement)) {
				children.add(i, child.getDomElement());
				return child;
			}
		}
		return null;
	}

	// get/create first node dialogExchangeRequest
	public XMLDialogExchangeRequest getFirstDialogExchangeRequest(
			boolean createIfNull) {
		warnIfNull();
		if (element == null) {
			return null;
		}
		@SuppressWarnings("unchecked")
		Element child = element.element("dialogExchangeRequest");
		if ((child == null) && createIfNull) {
			return appendDialogExchangeRequest();
		}
		// If none is found and createIfNull is false, the returned wrapper is non-null but holds a
		// null element.
		return new XMLDialogExchangeRequest(child);
	}

	// array of all child node dialogExchangeRequest
	public XMLDialogExchangeRequest[] getAllDialogExchangeRequest() {
		warnIfNull();
		if (element == null) {
			return null;
		}
		@SuppressWarnings("unchecked")
		List<Element> children = element.elements();
		ArrayList<XMLDialogExchangeRequest> list = new ArrayList<XMLDialogExchangeRequest>(children.size());
		for (int i = 0, icnt = children.size(); i < icnt; i++) {
			Element child = children.get(i);
			if (child.getName().equals("dialogExchangeRequest")) {
				list.add(new XMLDialogExchangeRequest(child));
			}
		}
		return list.toArray(new XMLDialogExchangeRequest[list.size()]);
	}

	// remove node dialogExchangeRequest
	public void removeDialogExchangeRequest(XMLDialogExchangeRequest child) {
		this.removeChild(child);
	}

	// find node dialogExchangeRequest by attribute (last match wins)
	public XMLDialogExchangeRequest findDialogExchangeRequest(String attName,
			String attValue) {
		warnIfNull();
		if (element == null) {
			return null;
		}
		XMLDialogExchangeRequest st = null;
		@SuppressWarnings("unchecked")
		List<Element> children = element.elements();
		// A later match replaces an earlier one, so the last matching node in document order is
		// returned.
		for (int i = 0, icnt = children.size(); i < icnt; i++) {
			Element child = children.get(i);
			if (child.getName().equals("dialogExchangeRequest")) {
				String attVal = child.attributeValue(attName);
				if ((attVal != null) && attVal.equals(attValue)) {
					st = new XMLDialogExchangeRequest(child);
				}
			}
		}
		return st;
	}

	/*
	 * Node getPrintDataRequest
	 */
	public XMLGetPrintDataRequest getGetPrintDataRequest(int idx) {
		warnIfNull();
		if (element != null) {
			// idx counts every child element. A child with a different name at that position gives
			// null.
			Element child = element.elements().get(idx);
			if ((child != null)
					&& child.getName().equals("getPrintDataRequest")) {
				return new XMLGetPrintDataRequest(child);
			}
			return null;
		}
		return null;
	}

	// create and add node getPrintDataRequest
	public XMLGetPrintDataRequest appendGetPrintDataRequest() {
		warnIfNull();
		if (element == null) {
			return null;
		}
		XMLGetPrintDataRequest child = new XMLGetPrintDataRequest();
		element.add(child.getDomElement());
		return child;
	}

	// create and insert node getPrintDataRequest
	public XMLGetPrintDataRequest insertGetPrintDataRequest(int idx) {
		warnIfNull();
		if (element == null) {
			return null;
		}
		XMLGetPrintDataRequest child = new XMLGetPrintDataRequest();
		// This inserts at idx among all child elements through the backed list. An index past the
		// end throws.
		element.elements().add(idx, child.getDomElement());
		return child;
	}

	// create and insert node getPrintDataRequest
	@SuppressWarnings("unchecked")
	public XMLGetPrintDataRequest insertGetPrintDataRequest(
			Element beforeElement) {
		warnIfNull();
		if ((element == null) || (beforeElement == null)) {
			return null;
		}
		XMLGetPrintDataRequest child = new XMLGetPrintDataRequest();
		List<Element> children = element.elements();
		for (int i = 0, icnt = children.size(); i < icnt; i++) {
			Element childChild = children.get(i);
			// Only direct children are searched. If no child matches, nothing is inserted and null
			// is returned.
			if (childChild.equals(beforeElement)) {
				children.add(i, child.getDomElement());
				return child;
			}
		}
		return null;
	}

	// get/create first node getPrintDataRequest
	public XMLGetPrintDataRequest getFirstGetPrintDataRequest(
			boolean createIfNull) {
		warnIfNull();
		if (element == null) {
			return null;
		}
		@SuppressWarnings("unchecked")
		Element child = element.element("getPrintDataRequest");
		if ((child == null) && createIfNull) {
			return appendGetPrintDataRequest();
		}
		// With createIfNull false and no match, this returns a wrapper around a null element, not
		// null.
		return new XMLGetPrintDataRequest(child);
	}

	// array of all child node getPrintDataRequest
	public XMLGetPrintDataRequest[] getAllGetPrintDataRequest() {
		warnIfNull();
		if (element == null) {
			return null;
		}
		@SuppressWarnings("unchecked")
		List<Element> children = element.elements();
		ArrayList<XMLGetPrintDataRequest> list = new ArrayList<XMLGetPrintDataRequest>(children.size());
		for (int i = 0, icnt = children.size(); i < icnt; i++) {
			Element child = children.get(i);
			if (child.getName().equals("getPrintDataRequest")) {
				list.add(new XMLGetPrintDataRequest(child));
			}
		}
		return list.toArray(new XMLGetPrintDataRequest[list.size()]);
	}

	// remove node getPrintDataRequest
	public void removeGetPrintDataRequest(XMLGetPrintDataRequest child) {
		this.removeChild(child);
	}

	// find node getPrintDataRequest by attribute (last match wins)
	public XMLGetPrintDataRequest findGetPrintDataRequest(String attName,
			String attValue) {
		warnIfNull();
		if (element == null) {
			return null;
		}
		XMLGetPrintDataRequest st = null;
		@SuppressWarnings("unchecked")
		List<Element> children = element.elements();
		// All children are scanned and the last match in document order is kept.
		for (int i = 0, icnt = children.size(); i < icnt; i++) {
			Element child = children.get(i);
			if (child.getName().equals("getPrintDataRequest")) {
				String attVal = child.attributeValue(attName);
				if ((attVal != null) && attVal.equals(attValue)) {
					st = new XMLGetPrintDataRequest(child);
				}
			}
		}
		return st;
	}

	public static boolean isXMLRequest(XmlBindBase node) {
		// node must be non-null, because its element is read before any check. A node with no
		// element is reported as not a request.
		Element element = node.getDomElement();
		if ((element != null) && element.getName().equals(TAGNAME)) {
			return true;
		}
		return false;
	}

	public XMLRequest exportXMLRequest(boolean dup) {
		warnIfNull();
		if (element == null) {
			return null;
		}
		XMLRequest xmlNode;
		if (dup) {
			// A copy from createCopy includes all child nodes, so the result is independent of
			// this tree.
			xmlNode = new XMLRequest(element.createCopy());
		} else {
			// Without dup, the result is a fresh "request" element carrying only this element's
			// attributes. Child request nodes are not carried over.
			xmlNode = new XMLRequest();
			xmlNode.element.appendAttributes(this.element);
		}
		return xmlNode;
	}

	public void importXMLRequest(XMLRequest xmlNode, boolean dup) {
		// The dup flag is passed through unchanged to the base class's import.
		importXML(xmlNode, dup);
	}

	public static final XMLRequest fromStringXMLRequest(String imp) {
		XmlBindBase node = new XmlBindBase();
		node.fromString(imp);
		// Returns null when the string did not parse into an element or when its root tag is not
		// "request". Any other root is rejected rather than wrapped.
		if (node.isNull() || !node.getTagName().equals(TAGNAME)) {
			return null;
		}
		return new XMLRequest(node);
	}

	@Override
	protected String getPackageName() {
		// This uses XMLRequest.class explicitly, so a subclass in another package still reports
		// this package.
		return XMLRequest.class.getPackage().getName();
	}

	/**
	 * The set is built on the first call and cached in permissionSet, so later setPermissions or
	 * deletePermissions calls are not reflected in what this returns. Callers that change the
	 * attribute after that see the old set.
	 */
	public Set<String> getPermissionSet() {
		if (permissionSet != null) {
			return permissionSet;
		}

		permissionSet = new HashSet<String>();
		String permissionsVal = getPermissions();
		if (permissionsVal != null) {
			// The value is split on bare commas with no trimming, so "read, write" yields "read"
			// and " write" (leading space) as two distinct entries. Duplicates collapse into one
			// entry. A missing attribute leaves the set empty rather than null.
			permissionSet.addAll(Arrays.asList(permissionsVal.split(",")));
		}
		return permissionSet;
	}

}

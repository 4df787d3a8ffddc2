/*
 * Wraps a single dom4j "menuItem" element and reads and writes its settings as named string and
 * boolean values through the inherited XmlBindBase helpers, keyed by the constants declared here.
 * The four enums supply the lower-case words written for call type, condition type,
 * multi-selection mode and details type, and the *Enum getters turn the stored word back into a
 * constant by upper-casing it. Child "param" and "paramGroupRef" elements are listed, found,
 * inserted and appended directly on the wrapped element's child list, and each result is a new
 * wrapper around the same DOM node. Instances come from a fresh detached element, from an existing
 * element or wrapper, or from parsing an XML string.
 */
package com.siemens.lanbeto.concert.framework.toca.menus.xmlbind;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;

import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.dom4j.DocumentFactory;
import org.dom4j.Element;

public class XMLMenuItem extends XmlBindBase {

	/**
	 * The constant names are the upper-cased form of each text, which getCallTypeEnum relies on
	 * when it maps a stored word back to a constant.
	 */
	public enum CallType {TSC("tsc"), PROCESS("process"), CLASS("class");

		private String text;

		CallType(String text) {
			this.text = text;
		}

		@Override
		public String toString() {
			return text;
		}
	};

	/**
	 * Unlike the other enums, the stored text here is already upper case, so isConditionTypeOR
	 * compares against "OR" exactly.
	 */
	public enum ConditionType {OR("OR"), AND("AND");

		private String text;

		ConditionType(String text) {
			this.text = text;
		}

		@Override
		public String toString() {
			return text;
		}
	};

	public enum MultiSelMode {NONE("none"), SEQUENTIAL("sequential"), COMBINED("combined");

		private String text;

		MultiSelMode(String text) {
			this.text = text;
		}

		@Override
		public String toString() {
			return text;
		}
	};

	/**
	 * Several texts are camel case; upper-casing them still yields the constant name, e.g.
	 * "embeddedCameraView" becomes "EMBEDDEDCAMERAVIEW".
	 */
	public enum DetailsType {DETAILS("details"), EDIT("edit"), CONTROL("control"), ACCEPT("accept"), OTHER("other"), EXTERNALLINK("externalLink"), EMBEDDEDCAMERAVIEW("embeddedCameraView");

		private String text;

		DetailsType(String text) {
			this.text = text;
		}

		@Override
		public String toString() {
			return text;
		}
	};

	/**
	 * Keys passed to the inherited value, has and delete helpers; each setter, getter, has and
	 * delete method for a setting uses the same key, so they all act on one stored value.
	 */
	public static final String ID = "id";
	public static final String CAPTION = "caption";
	public static final String CAPTIONNLSID = "captionNlsId";
	public static final String NLSPROJECT = "nlsProject";
	public static final String REQUIREDPERMISSION = "requiredPermission";
	public static final String CALLBYDBLCLICK = "callByDblClick";
	public static final String CALLTYPE = "callType";
	public static final String CLAZZ = "clazz";
	public static final String CONDITION = "condition";
	public static final String CONDITIONTYPE = "conditionType";
	public static final String MULTISELMODE = "multiSelMode";
	public static final String MULTISELMERGEID = "multiSelMergeId";
	public static final String DETAILSTYPE = "detailsType";
	public static final String SHOWINLIST = "showInList";
	public static final String USERGROUPS = "userGroups";

	/**
	 * Tag name of the wrapped element, checked by isXMLMenuItem and fromStringXMLMenuItem to
	 * accept only menu items.
	 */
	public static final String TAGNAME = "menuItem";

	public XMLMenuItem()
	{
		super();
		// Creates a new element with no parent document; it becomes part of a tree only when a
		// caller adds it somewhere.
		element = DocumentFactory.getInstance().createElement(TAGNAME);
	}
	
	public XMLMenuItem(Element ele) {
		super(ele);
	}

	public XMLMenuItem(XmlBindBase xmlBase) {
		super(xmlBase);
	}
	
	/**
	 * Throws NullPointerException for a null value because toString is called on it before
	 * anything is stored.
	 */
	public void setCallType(final CallType value) {
		setValueString(CALLTYPE, value.toString());	
	}
	
	public void setConditionType(final ConditionType value) {
		setValueString(CONDITIONTYPE, value.toString());	
	}
	
	public void setMultiSelMode(final MultiSelMode value) {
		setValueString(MULTISELMODE, value.toString());	
	}
	
	public void setDetailsType(final DetailsType value) {
		setValueString(DETAILSTYPE, value.toString());	
	}
	
	public void setId(String value) {
		setValueString(ID, value);
	}

	public String getId() {
		return getValueString(ID);
	}

	public boolean hasId() {
		return hasAttribute(ID);
	}

	public void deleteId() {
		deleteAttribute(ID);
	}

	public void setCaption(String value) {
		setValueString(CAPTION, value);
	}

	public String getCaption() {
		return getValueString(CAPTION);
	}

	public boolean hasCaption() {
		return hasAttribute(CAPTION);
	}

	public void deleteCaption() {
		deleteAttribute(CAPTION);
	}

	public void setCaptionNlsId(String value) {
		setValueString(CAPTIONNLSID, value);
	}

	public String getCaptionNlsId() {
		return getValueString(CAPTIONNLSID);
	}

	public boolean hasCaptionNlsId() {
		return hasAttribute(CAPTIONNLSID);
	}

	public void deleteCaptionNlsId() {
		deleteAttribute(CAPTIONNLSID);
	}

	public void setNlsProject(String value) {
		setValueString(NLSPROJECT, value);
	}

	public String getNlsProject() {
		return getValueString(NLSPROJECT);
	}

	public boolean hasNlsProject() {
		return hasAttribute(NLSPROJECT);
	}

	public void deleteNlsProject() {
		deleteAttribute(NLSPROJECT);
	}

	public void setRequiredPermission(String value) {
		setValueString(REQUIREDPERMISSION, value);
	}

	public String getRequiredPermission() {
		return getValueString(REQUIREDPERMISSION);
	}

	public boolean hasRequiredPermission() {
		return hasAttribute(REQUIREDPERMISSION);
	}

	public void deleteRequiredPermission() {
		deleteAttribute(REQUIREDPERMISSION);
	}

	/**
	 * Boolean settings go through setValueBool/getValueBool instead of the string helpers, so
	 * their stored form is whatever those helpers use.
	 */
	public void setCallByDblClick(boolean value) {
		setValueBool(CALLBYDBLCLICK, value);
	}

	public boolean getCallByDblClick() {
		return getValueBool(CALLBYDBLCLICK);
	}

	public boolean hasCallByDblClick() {
		return hasAttribute(CALLBYDBLCLICK);
	}

	public void deleteCallByDblClick() {
		deleteAttribute(CALLBYDBLCLICK);
	}

	/**
	 * Accepts any string, so a value outside CallType can be stored; such a value makes
	 * getCallTypeEnum throw and every isCallType* method return false.
	 */
	public void setCallType(String value) {
		setValueString(CALLTYPE, value);
	}

	public String getCallType() {
		return getValueString(CALLTYPE);
	}

	public boolean hasCallType() {
		return hasAttribute(CALLTYPE);
	}

	public void deleteCallType() {
		deleteAttribute(CALLTYPE);
	}

	public void setClazz(String value) {
		setValueString(CLAZZ, value);
	}

	public String getClazz() {
		return getValueString(CLAZZ);
	}

	public boolean hasClazz() {
		return hasAttribute(CLAZZ);
	}

	public void deleteClazz() {
		deleteAttribute(CLAZZ);
	}

	public void setCondition(String value) {
		setValueString(CONDITION, value);
	}

	public String getCondition() {
		return getValueString(CONDITION);
	}

	public boolean hasCondition() {
		return hasAttribute(CONDITION);
	}

	public void deleteCondition() {
		deleteAttribute(CONDITION);
	}

	public void setConditionType(String value) {
		setValueString(CONDITIONTYPE, value);
	}

	public String getConditionType() {
		return getValueString(CONDITIONTYPE);
	}

	public boolean hasConditionType() {
		return hasAttribute(CONDITIONTYPE);
	}

	public void deleteConditionType() {
		deleteAttribute(CONDITIONTYPE);
	}

	public void setMultiSelMode(String value) {
		setValueString(MULTISELMODE, value);
	}

	public String getMultiSelMode() {
		return getValueString(MULTISELMODE);
	}

	public boolean hasMultiSelMode() {
		return hasAttribute(MULTISELMODE);
	}

	public void deleteMultiSelMode() {
		deleteAttribute(MULTISELMODE);
	}

	public void setMultiSelMergeId(String value) {
		setValueString(MULTISELMERGEID, value);
	}

	public String getMultiSelMergeId() {
		return getValueString(MULTISELMERGEID);
	}

	public boolean hasMultiSelMergeId() {
		return hasAttribute(MULTISELMERGEID);
	}

	public void deleteMultiSelMergeId() {
		deleteAttribute(MULTISELMERGEID);
	}

	public void setDetailsType(String value) {
		setValueString(DETAILSTYPE, value);
	}

	public String getDetailsType() {
		return getValueString(DETAILSTYPE);
	}

	public boolean hasDetailsType() {
		return hasAttribute(DETAILSTYPE);
	}

	public void deleteDetailsType() {
		deleteAttribute(DETAILSTYPE);
	}

	public void setShowInList(boolean value) {
		setValueBool(SHOWINLIST, value);
	}

	public boolean getShowInList() {
		return getValueBool(SHOWINLIST);
	}

	public boolean hasShowInList() {
		return hasAttribute(SHOWINLIST);
	}

	public void deleteShowInList() {
		deleteAttribute(SHOWINLIST);
	}

	public void setUserGroups(String value) {
		setValueString(USERGROUPS, value);
	}

	public String getUserGroups() {
		return getValueString(USERGROUPS);
	}

	public boolean hasUserGroups() {
		return hasAttribute(USERGROUPS);
	}

	public void deleteUserGroups() {
		deleteAttribute(USERGROUPS);
	}
	
	/**
	 * Upper-cases the stored word and looks it up by constant name: "process" gives "PROCESS" and
	 * CallType.PROCESS. Enum.valueOf throws IllegalArgumentException for a word matching no
	 * constant.
	 */
	public CallType getCallTypeEnum() {
		return CallType.valueOf(getValueString(CALLTYPE).toUpperCase());
	}
	
	public ConditionType getConditionTypeEnum() {
		return ConditionType.valueOf(getValueString(CONDITIONTYPE).toUpperCase());
	}
	
	public MultiSelMode getMultiSelModeEnum() {
		return MultiSelMode.valueOf(getValueString(MULTISELMODE).toUpperCase());
	}
	
	/**
	 * "externalLink" upper-cases to "EXTERNALLINK", matching that constant, so camel-case texts
	 * resolve just like single words.
	 */
	public DetailsType getDetailsTypeEnum() {
		return DetailsType.valueOf(getValueString(DETAILSTYPE).toUpperCase());
	}
	
	public void setCallTypeTsc() {
		setCallType(CallType.TSC.toString());
	}

	/**
	 * Checking hasCallType first makes a missing setting read as false instead of calling equals
	 * on an absent value. The comparison is case-sensitive, so a stored "TSC" fails here even
	 * though getCallTypeEnum would accept it.
	 */
	public boolean isCallTypeTsc() {
		if (!hasCallType())
			return false;
		return getCallType().equals(CallType.TSC.toString());
	}
	
	public void setCallTypeProcess() {
		setCallType(CallType.PROCESS.toString());
	}
	
	public boolean isCallTypeProcess() {
		if (!hasCallType())
			return false;
		return getCallType().equals(CallType.PROCESS.toString());
	}

	public void setCallTypeClass(){
		setCallType(CallType.CLASS.toString());
	}
	
	public boolean isCallTypeClass() {
		if (!hasCallType())
			return false;
		return getCallType().equals(CallType.CLASS.toString());
	}
	
	public void setConditionTypeOR() {
		setConditionType(ConditionType.OR.toString());
	}

	public boolean isConditionTypeOR() {
		if (!hasConditionType())
			return false;
		return getConditionType().equals(ConditionType.OR.toString());
	}

	public void setConditionTypeAND(){
		setConditionType(ConditionType.AND.toString());
	}
	
	public boolean isConditionTypeAND() {
		if (!hasConditionType())
			return false;
		return getConditionType().equals(ConditionType.AND.toString());
	}
	
	public void setMultiSelModeNone() {
		setMultiSelMode(MultiSelMode.NONE.toString());
	}

	public boolean isMultiSelModeNone() {
		if (!hasMultiSelMode())
			return false;
		return getMultiSelMode().equals(MultiSelMode.NONE.toString());
	}

	public void setMultiSelModeSequential(){
		setMultiSelMode(MultiSelMode.SEQUENTIAL.toString());
	}
	
	public boolean isMultiSelModeSequential() {
		if (!hasMultiSelMode())
			return false;
		return getMultiSelMode().equals(MultiSelMode.SEQUENTIAL.toString());
	}
	
	public void setMultiSelModeCombined() {
		setMultiSelMode(MultiSelMode.COMBINED.toString());
	}

	public boolean isMultiSelModeCombined() {
		if (!hasMultiSelMode())
			return false;
		return getMultiSelMode().equals(MultiSelMode.COMBINED.toString());
	}

	public void setDetailsTypeDetails() {
		setDetailsType(DetailsType.DETAILS.toString());
	}

	public boolean isDetailsTypeDetails() {
		if (!hasDetailsType())
			return false;
		return getDetailsType().equals(DetailsType.DETAILS.toString());
	}

	public void setDetailsTypeEdit() {
		setDetailsType(DetailsType.EDIT.toString());
	}

	public boolean isDetailsTypeEdit() {
		if (!hasDetailsType())
			return false;
		return getDetailsType().equals(DetailsType.EDIT.toString());
	}

	public void setDetailsTypeControl() {
		setDetailsType(DetailsType.CONTROL.toString());
	}

	public boolean isDetailsTypeControl() {
		if (!hasDetailsType())
			return false;
		return getDetailsType().equals(DetailsType.CONTROL.toString());
	}

	public void setDetailsTypeAccept() {
		setDetailsType(DetailsType.ACCEPT.toString());
	}

	public boolean isDetailsTypeAccept() {
		if (!hasDetailsType())
			return false;
		return getDetailsType().equals(DetailsType.ACCEPT.toString());
	}

	public void setDetailsTypeOther() {
		setDetailsType(DetailsType.OTHER.toString());
	}

	public boolean isDetailsTypeOther() {
		if (!hasDetailsType())
			return false;
		return getDetailsType().equals(DetailsType.OTHER.toString());
	}

	public void setDetailsTypeExternalLink() {
		setDetailsType(DetailsType.EXTERNALLINK.toString());
	}

	public boolean isDetailsTypeExternalLink() {
		if (!hasDetailsType())
			return false;
		return getDetailsType().equals(DetailsType.EXTERNALLINK.toString());
	}
	
	public void setDetailsTypeEmbeddedCameraView() {
		setDetailsType(DetailsType.EMBEDDEDCAMERAVIEW.toString());
	}
	
	public boolean isDetailsTypeEmbeddedCameraView() {
		if (!hasDetailsType())
			return false;
		return getDetailsType().equals(DetailsType.EMBEDDEDCAMERAVIEW.toString());
	}

	/**
	 * The index counts all child elements, not only "paramGroupRef" ones, so for children [param,
	 * paramGroupRef] index 1 returns the ref while index 0 returns null. An index outside the
	 * child list makes List.get throw IndexOutOfBoundsException.
	 */
	public XMLParamGroupRef getParamGroupRef(int index) {
		warnIfNull();
		if (element != null) {
			@SuppressWarnings("unchecked")
			List<Element> list = element.elements();
			Element elem = list.get(index);
			if (elem != null && elem.getName().equals("paramGroupRef"))
				return new XMLParamGroupRef(elem);
		}
		return null;
	}

	/**
	 * Adds the new element after all existing content of the wrapped element, so it follows any
	 * "param" children as well.
	 */
	public XMLParamGroupRef appendParamGroupRef() {
		warnIfNull();
		if (element == null)
			return null;
		XMLParamGroupRef elem = new XMLParamGroupRef();
		element.content().add(elem.getDomElement());
		return elem;
	}

	/**
	 * The new element goes into the elements() list at pos, which counts child elements only;
	 * dom4j places it in the underlying content at that element position.
	 */
	public XMLParamGroupRef insertParamGroupRef(int pos) {
		warnIfNull();
		if (element == null)
			return null;
		XMLParamGroupRef elem = new XMLParamGroupRef();
		element.elements().add(pos, elem.getDomElement());
		return elem;
	}

	/**
	 * Returns null, leaving the new element detached, when before is null or is not a child of
	 * this element.
	 */
	public XMLParamGroupRef insertParamGroupRef(final Element before) {
		warnIfNull();
		if ((element != null) && (before != null)) {
			XMLParamGroupRef elem = new XMLParamGroupRef();
			@SuppressWarnings("unchecked")
			List<Element> list = element.elements();
			Iterator<Element> iter = list.iterator();
			Element el;
			int i = 0;
			boolean done = false;
			// The loop tracks the position i in the element list and leaves right after inserting,
			// so the iterator is never advanced again over the changed list, which would raise
			// ConcurrentModificationException.
			while (iter.hasNext()) {
				el = iter.next();

				if (el.equals(before)) {
					list.add(i, elem.getDomElement());
					done = true;
					break;
				}
				i++;
			}

			return done ? elem : null;
		}
		return null;
	}

	public XMLParamGroupRef getFirstParamGroupRef(boolean bCreateIfNull) {
		warnIfNull();
		if (element == null)
			return null;

		// dom4j's element(name) returns the first direct child with that name; with bCreateIfNull
		// set and no such child, a new one is appended and returned.
		Element childElem = element.element("paramGroupRef");
		if (childElem == null && bCreateIfNull)
			return appendParamGroupRef();
		return new XMLParamGroupRef(childElem);
	}

	/**
	 * Returns an empty array when no "paramGroupRef" children exist and null only when there is no
	 * wrapped element; the order follows the children in the document.
	 */
	@SuppressWarnings("unchecked")
	public XMLParamGroupRef[] getAllParamGroupRef() {
		warnIfNull();
		if (element == null)
			return null;
		// Matching elements are gathered first so the result array can be sized exactly before the
		// wrappers are built.
		Vector<Element> vector = new Vector<Element>();
		List<Element> list = element.elements();
		Element elem;
		Iterator<Element> iter = list.iterator();
		while (iter.hasNext()) {
			elem = iter.next();
			if (elem.getName().equals("paramGroupRef"))
				vector.add(elem);
		}
		XMLParamGroupRef[] retVal = new XMLParamGroupRef[vector.size()];
		for (int i = 0; i < vector.size(); i++)
			retVal[i] = new XMLParamGroupRef(vector.get(i));
		return retVal;
	}

	/**
	 * Removal goes through the inherited removeChild, so it is handled there for whichever node
	 * the wrapper holds.
	 */
	public void removeParamGroupRef(XMLParamGroupRef elem) {
		removeChild(elem);
	}

	/**
	 * Returns the first "paramGroupRef" child, in document order, whose given attribute equals
	 * value. Children lacking the attribute are skipped, and a null value never matches because
	 * equals(null) is false.
	 */
	@SuppressWarnings("unchecked")
	public XMLParamGroupRef findParamGroupRef(String attribute, String value) {
		warnIfNull();

		if (element == null)
			return null;
		XMLParamGroupRef retVal = null;
		List<Element> list = element.elements();
		Iterator<Element> iter = list.iterator();
		Element elem;
		String val;

		while (iter.hasNext()) {
			elem = iter.next();
			if (!elem.getName().equals("paramGroupRef"))
				continue;
			val = elem.attributeValue(attribute);
			if (val == null)
				continue;
			if (val.equals(value)) {
				retVal = new XMLParamGroupRef(elem);
				break;
			}
		}
		return retVal;
	}

	/**
	 * Same indexing rule as getParamGroupRef: the index counts every child element, and a child at
	 * that position with another name gives null.
	 */
	public XMLParam getParam(int index) {
		warnIfNull();
		if (element != null) {
			@SuppressWarnings("unchecked")
			List<Element> list = element.elements();
			Element elem = list.get(index);
			if (elem != null && elem.getName().equals("param"))
				return new XMLParam(elem);
		}
		return null;
	}

	/**
	 * Appended after all existing content, including any "paramGroupRef" children.
	 */
	public XMLParam appendParam() {
		warnIfNull();
		if (element == null)
			return null;
		XMLParam elem = new XMLParam();
		element.content().add(elem.getDomElement());
		return elem;
	}

	/**
	 * pos is an index among all child elements, not among "param" children alone.
	 */
	public XMLParam insertParam(int pos) {
		warnIfNull();
		if (element == null)
			return null;
		XMLParam elem = new XMLParam();
		element.elements().add(pos, elem.getDomElement());
		return elem;
	}

	/**
	 * Mirrors insertParamGroupRef(Element): the new "param" goes at the position of before, which
	 * must be a direct child, otherwise null is returned.
	 */
	public XMLParam insertParam(final Element before) {
		warnIfNull();
		if ((element != null) && (before != null)) {
			XMLParam elem = new XMLParam();
			@SuppressWarnings("unchecked")
			List<Element> list = element.elements();
			Iterator<Element> iter = list.iterator();
			Element el;
			int i = 0;
			boolean done = false;
			while (iter.hasNext()) {
				el = iter.next();

				if (el.equals(before)) {
					list.add(i, elem.getDomElement());
					done = true;
					break;
				}
				i++;
			}

			return done ? elem : null;
		}
		return null;
	}

	/**
	 * Returns the first direct "param" child, or with bCreateIfNull appends and returns a new one
	 * when there is none.
	 */
	public XMLParam getFirstParam(boolean bCreateIfNull) {
		warnIfNull();
		if (element == null)
			return null;

		Element childElem = element.element("param");
		if (childElem == null && bCreateIfNull)
			return appendParam();
		return new XMLParam(childElem);
	}

	/**
	 * Collects direct "param" children in document order; an element with no such children gives
	 * an empty array rather than null.
	 */
	@SuppressWarnings("unchecked")
	public XMLParam[] getAllParam() {
		warnIfNull();
		if (element == null)
			return null;
		Vector<Element> vector = new Vector<Element>();
		List<Element> list = element.elements();
		Element elem;
		Iterator<Element> iter = list.iterator();
		while (iter.hasNext()) {
			elem = iter.next();
			if (elem.getName().equals("param"))
				vector.add(elem);
		}
		XMLParam[] retVal = new XMLParam[vector.size()];
		for (int i = 0; i < vector.size(); i++)
			retVal[i] = new XMLParam(vector.get(i));
		return retVal;
	}

	public void removeParam(XMLParam elem) {
		removeChild(elem);
	}

	/**
	 * First "param" child whose attribute matches wins; later duplicates with the same value are
	 * never returned.
	 */
	@SuppressWarnings("unchecked")
	public XMLParam findParam(String attribute, String value) {
		warnIfNull();

		if (element == null)
			return null;
		XMLParam retVal = null;
		List<Element> list = element.elements();
		Iterator<Element> iter = list.iterator();
		Element elem;
		String val;

		while (iter.hasNext()) {
			elem = iter.next();
			if (!elem.getName().equals("param"))
				continue;
			val = elem.attributeValue(attribute);
			if (val == null)
				continue;
			if (val.equals(value)) {
				retVal = new XMLParam(elem);
				break;
			}
		}
		return retVal;
	}

	/**
	 * Checks only the tag name of the wrapped element; a base with no element gives false, and a
	 * null base throws NullPointerException.
	 */
	public static boolean isXMLMenuItem(XmlBindBase base) {
		Element ele = base.getDomElement();
		if (ele != null && ele.getName().equals(XMLMenuItem.TAGNAME))
			return true;
		return false;
	}

	/**
	 * dom4j's createCopy makes a detached copy of the element with its attributes and children, so
	 * the result can be changed without touching this item. With deepCopy false the children are
	 * then deleted from that copy, leaving only the menu item's own settings.
	 */
	public XMLMenuItem exportXMLMenuItem(boolean deepCopy) {
		warnIfNull();
		if (element == null)
			return null;
		XMLMenuItem elem = new XMLMenuItem(element.createCopy());
		if (!deepCopy)
			elem.deleteChilds();
		return elem;
	}

	/**
	 * Delegates to the inherited importXML with the same deepCopy flag; how the other item's
	 * content is merged is decided there.
	 */
	public void importXMLMenuItem(XMLMenuItem item, boolean deepCopy) {
		importXML(item, deepCopy);
	}

	/**
	 * Parses into a generic XmlBindBase first and wraps it only when parsing produced an element
	 * whose tag is "menuItem"; any other root tag or an empty result gives null.
	 */
	public final static XMLMenuItem fromStringXMLMenuItem(String xml) {
		XmlBindBase base = new XmlBindBase();
		base.fromString(xml);
		if (!base.isNull() && base.getTagName().equals(XMLMenuItem.TAGNAME))
			return new XMLMenuItem(base); 
		return null;
	}
	
	/**
	 * Returns the package shared by this class and the XMLParam and XMLParamGroupRef types it
	 * creates, which it uses without imports.
	 */
	@Override
	protected String getPackageName() {
		 return XMLMenuItem.class.getPackage().getName();
	}
}

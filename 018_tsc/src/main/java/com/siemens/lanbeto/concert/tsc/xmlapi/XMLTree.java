/*
 * Wraps a dom4j element tagged tree and exposes its attributes as typed properties. Each property
 * has set/get/has/delete methods built on the inherited bool, int and string helpers. Several
 * properties are marked deprecated but still read and write their attributes in the same way.
 * Three string properties, expand, lineStyle and submitOnPasteClipboardType, also get convenience
 * setters and tests for fixed values defined as constants at the top. Those tests compare the
 * stored text exactly. Like the sibling wrapper classes, it offers a tag check, export and import
 * of content, and parsing from XML text, on top of what it inherits from XMLComponentType.
 */
package com.siemens.lanbeto.concert.tsc.xmlapi;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;

import org.dom4j.DocumentFactory;
import org.dom4j.Element;

public class XMLTree
	extends XMLComponentType
{
	/**
	 * These are the values for the expand attribute that the predefined methods further down set
	 * and test. setExpand itself accepts any string, so nothing limits the attribute to these
	 * four.
	 */
	public final static String EXPAND_EXPANDROOT="expandRoot";
	public final static String EXPAND_EXPANDALL="expandAll";
	public final static String EXPAND_INITIALLYEXPANDROOT="initiallyExpandRoot";
	public final static String EXPAND_INITIALLYEXPANDALL="initiallyExpandAll";
	/**
	 * Values for lineStyle, used only by setLineStyleNone, setLineStyleHorizontal,
	 * setLineStyleAngled and the matching is-tests.
	 */
	public final static String LINESTYLE_NONE="none";
	public final static String LINESTYLE_HORIZONTAL="horizontal";
	public final static String LINESTYLE_ANGLED="angled";
	/**
	 * Values for submitOnPasteClipboardType. They share one attribute, so setting one of them
	 * replaces the other two.
	 */
	public final static String SUBMITONPASTECLIPBOARDTYPE_TEXT="text";
	public final static String SUBMITONPASTECLIPBOARDTYPE_IMAGE="image";
	public final static String SUBMITONPASTECLIPBOARDTYPE_FILE="file";
	/**
	 * Attribute names, one per property. The accessor groups below pass them to the inherited
	 * helpers, and changing one changes the XML that is read and written.
	 */
	public final static String ROOTVISIBLE="rootVisible";
	public final static String EXPAND="expand";
	/** @deprecated */
	@Deprecated
	public final static String ROWHEIGHT="rowHeight";
	public final static String DISALLOWSUBTREESELECTION="disallowSubTreeSelection";
	public final static String EDITABLE="editable";
	public final static String DOUBLECLICKDEFAULT="doubleClickDefault";
	/** @deprecated */
	@Deprecated
	public final static String USEDATETIMEPICKER="useDateTimePicker";
	public final static String LINESTYLE="lineStyle";
	public final static String SUBMITONDOUBLECLICK="submitOnDoubleClick";
	public final static String SUBMITONDOUBLECLICKACTIONID="submitOnDoubleClickActionId";
	public final static String POPUPBUTTONSREF="popupButtonsRef";
	public final static String RETAINEXPANSIONSTATES="retainExpansionStates";
	public final static String SUBMITONCUTACTIONID="submitOnCutActionId";
	public final static String SUBMITONCOPYACTIONID="submitOnCopyActionId";
	public final static String SUBMITONPASTEACTIONID="submitOnPasteActionId";
	public final static String SUBMITONPASTECLIPBOARDTYPE="submitOnPasteClipboardType";
	/** @deprecated */
	@Deprecated
	public final static String DRAG="drag";
	/** @deprecated */
	@Deprecated
	public final static String ALLOWEDDROPSOURCES="allowedDropSources";
	/** @deprecated */
	@Deprecated
	public final static String DROPACTIONID="dropActionId";

	/**
	 * Tag name checked by isXMLTree and fromStringXMLTree, and used when the no-argument
	 * constructor creates a new element.
	 */
	public final static String TAGNAME="tree";




	public XMLTree()
	{
		// Creates an element with no parent; it stays detached until a caller adds it to a tree.
		element=DocumentFactory.getInstance().createElement(TAGNAME);
	}

	public XMLTree(XmlBindBase base)
	{
		super(base);
	}

	public XMLTree(Element element)
	{
		super(element);
	}




	// ----------- ROOTVISIBLE -----------

	public void setRootVisible(boolean value)
	{
		// Boolean properties go through setValueBool/getValueBool. Use hasRootVisible to tell an
		// absent attribute apart from one that is stored.
		setValueBool(ROOTVISIBLE, value);
	}
	
	public boolean getRootVisible()
	{
		return getValueBool(ROOTVISIBLE);
	}

	public boolean hasRootVisible()
	{
		return hasAttribute(ROOTVISIBLE);
	}
	
	public void deleteRootVisible()
	{
		deleteAttribute(ROOTVISIBLE);
	}




	// ----------- EXPAND -----------

	public void setExpand(String value)
	{
		// Any string is stored as given. The EXPAND_ constants list the values that
		// setExpandExpandRoot and its siblings write.
		setValueString(EXPAND, value);
	}
	
	public String getExpand()
	{
		return getValueString(EXPAND);
	}

	public boolean hasExpand()
	{
		return hasAttribute(EXPAND);
	}
	
	public void deleteExpand()
	{
		deleteAttribute(EXPAND);
	}




	// ----------- ROWHEIGHT -----------

	/**
	 * @deprecated
	 */
	@Deprecated
	public void setRowHeight(int value)
	{
		// Still writes the rowHeight attribute as an int even though it is deprecated, so existing
		// documents keep the value.
		setValueInt(ROWHEIGHT, value);
	}
	
	/**
	 * @deprecated
	 */
	@Deprecated
	public int getRowHeight()
	{
		return getValueInt(ROWHEIGHT);
	}

	/**
	 * @deprecated
	 */
	@Deprecated
	public boolean hasRowHeight()
	{
		return hasAttribute(ROWHEIGHT);
	}
	
	/**
	 * @deprecated
	 */
	@Deprecated
	public void deleteRowHeight()
	{
		deleteAttribute(ROWHEIGHT);
	}




	// ----------- DISALLOWSUBTREESELECTION -----------

	public void setDisallowSubTreeSelection(boolean value)
	{
		setValueBool(DISALLOWSUBTREESELECTION, value);
	}
	
	public boolean getDisallowSubTreeSelection()
	{
		return getValueBool(DISALLOWSUBTREESELECTION);
	}

	public boolean hasDisallowSubTreeSelection()
	{
		return hasAttribute(DISALLOWSUBTREESELECTION);
	}
	
	public void deleteDisallowSubTreeSelection()
	{
		deleteAttribute(DISALLOWSUBTREESELECTION);
	}




	// ----------- EDITABLE -----------

	public void setEditable(boolean value)
	{
		setValueBool(EDITABLE, value);
	}
	
	public boolean getEditable()
	{
		return getValueBool(EDITABLE);
	}

	public boolean hasEditable()
	{
		return hasAttribute(EDITABLE);
	}
	
	public void deleteEditable()
	{
		deleteAttribute(EDITABLE);
	}




	// ----------- DOUBLECLICKDEFAULT -----------

	public void setDoubleClickDefault(boolean value)
	{
		setValueBool(DOUBLECLICKDEFAULT, value);
	}
	
	public boolean getDoubleClickDefault()
	{
		return getValueBool(DOUBLECLICKDEFAULT);
	}

	public boolean hasDoubleClickDefault()
	{
		return hasAttribute(DOUBLECLICKDEFAULT);
	}
	
	public void deleteDoubleClickDefault()
	{
		deleteAttribute(DOUBLECLICKDEFAULT);
	}




	// ----------- USEDATETIMEPICKER -----------

	/**
	 * @deprecated
	 */
	@Deprecated
	public void setUseDateTimePicker(boolean value)
	{
		// Deprecated, but the flag is still stored as a normal boolean attribute and kept by
		// export and import like any other.
		setValueBool(USEDATETIMEPICKER, value);
	}
	
	/**
	 * @deprecated
	 */
	@Deprecated
	public boolean getUseDateTimePicker()
	{
		return getValueBool(USEDATETIMEPICKER);
	}

	/**
	 * @deprecated
	 */
	@Deprecated
	public boolean hasUseDateTimePicker()
	{
		return hasAttribute(USEDATETIMEPICKER);
	}
	
	/**
	 * @deprecated
	 */
	@Deprecated
	public void deleteUseDateTimePicker()
	{
		deleteAttribute(USEDATETIMEPICKER);
	}




	// ----------- LINESTYLE -----------

	public void setLineStyle(String value)
	{
		// Free string; setLineStyleNone, setLineStyleHorizontal and setLineStyleAngled write one
		// of the LINESTYLE_ constants through this setter.
		setValueString(LINESTYLE, value);
	}
	
	public String getLineStyle()
	{
		return getValueString(LINESTYLE);
	}

	public boolean hasLineStyle()
	{
		return hasAttribute(LINESTYLE);
	}
	
	public void deleteLineStyle()
	{
		deleteAttribute(LINESTYLE);
	}




	// ----------- SUBMITONDOUBLECLICK -----------

	public void setSubmitOnDoubleClick(boolean value)
	{
		// This flag and submitOnDoubleClickActionId are separate attributes, so setting one leaves
		// the other untouched.
		setValueBool(SUBMITONDOUBLECLICK, value);
	}
	
	public boolean getSubmitOnDoubleClick()
	{
		return getValueBool(SUBMITONDOUBLECLICK);
	}

	public boolean hasSubmitOnDoubleClick()
	{
		return hasAttribute(SUBMITONDOUBLECLICK);
	}
	
	public void deleteSubmitOnDoubleClick()
	{
		deleteAttribute(SUBMITONDOUBLECLICK);
	}




	// ----------- SUBMITONDOUBLECLICKACTIONID -----------

	public void setSubmitOnDoubleClickActionId(String value)
	{
		setValueString(SUBMITONDOUBLECLICKACTIONID, value);
	}
	
	public String getSubmitOnDoubleClickActionId()
	{
		return getValueString(SUBMITONDOUBLECLICKACTIONID);
	}

	public boolean hasSubmitOnDoubleClickActionId()
	{
		return hasAttribute(SUBMITONDOUBLECLICKACTIONID);
	}
	
	public void deleteSubmitOnDoubleClickActionId()
	{
		deleteAttribute(SUBMITONDOUBLECLICKACTIONID);
	}




	// ----------- POPUPBUTTONSREF -----------

	public void setPopupButtonsRef(String value)
	{
		// Stored as a plain string; nothing here checks that it refers to an existing element.
		setValueString(POPUPBUTTONSREF, value);
	}
	
	public String getPopupButtonsRef()
	{
		return getValueString(POPUPBUTTONSREF);
	}

	public boolean hasPopupButtonsRef()
	{
		return hasAttribute(POPUPBUTTONSREF);
	}
	
	public void deletePopupButtonsRef()
	{
		deleteAttribute(POPUPBUTTONSREF);
	}




	// ----------- RETAINEXPANSIONSTATES -----------

	public void setRetainExpansionStates(boolean value)
	{
		setValueBool(RETAINEXPANSIONSTATES, value);
	}
	
	public boolean getRetainExpansionStates()
	{
		return getValueBool(RETAINEXPANSIONSTATES);
	}

	public boolean hasRetainExpansionStates()
	{
		return hasAttribute(RETAINEXPANSIONSTATES);
	}
	
	public void deleteRetainExpansionStates()
	{
		deleteAttribute(RETAINEXPANSIONSTATES);
	}




	// ----------- SUBMITONCUTACTIONID -----------

	public void setSubmitOnCutActionId(String value)
	{
		setValueString(SUBMITONCUTACTIONID, value);
	}
	
	public String getSubmitOnCutActionId()
	{
		return getValueString(SUBMITONCUTACTIONID);
	}

	public boolean hasSubmitOnCutActionId()
	{
		return hasAttribute(SUBMITONCUTACTIONID);
	}
	
	public void deleteSubmitOnCutActionId()
	{
		deleteAttribute(SUBMITONCUTACTIONID);
	}




	// ----------- SUBMITONCOPYACTIONID -----------

	public void setSubmitOnCopyActionId(String value)
	{
		setValueString(SUBMITONCOPYACTIONID, value);
	}
	
	public String getSubmitOnCopyActionId()
	{
		return getValueString(SUBMITONCOPYACTIONID);
	}

	public boolean hasSubmitOnCopyActionId()
	{
		return hasAttribute(SUBMITONCOPYACTIONID);
	}
	
	public void deleteSubmitOnCopyActionId()
	{
		deleteAttribute(SUBMITONCOPYACTIONID);
	}




	// ----------- SUBMITONPASTEACTIONID -----------

	public void setSubmitOnPasteActionId(String value)
	{
		setValueString(SUBMITONPASTEACTIONID, value);
	}
	
	public String getSubmitOnPasteActionId()
	{
		return getValueString(SUBMITONPASTEACTIONID);
	}

	public boolean hasSubmitOnPasteActionId()
	{
		return hasAttribute(SUBMITONPASTEACTIONID);
	}
	
	public void deleteSubmitOnPasteActionId()
	{
		deleteAttribute(SUBMITONPASTEACTIONID);
	}




	// ----------- SUBMITONPASTECLIPBOARDTYPE -----------

	public void setSubmitOnPasteClipboardType(String value)
	{
		// Free string. The SUBMITONPASTECLIPBOARDTYPE_ constants are the values the predefined
		// setters and tests below use.
		setValueString(SUBMITONPASTECLIPBOARDTYPE, value);
	}
	
	public String getSubmitOnPasteClipboardType()
	{
		return getValueString(SUBMITONPASTECLIPBOARDTYPE);
	}

	public boolean hasSubmitOnPasteClipboardType()
	{
		return hasAttribute(SUBMITONPASTECLIPBOARDTYPE);
	}
	
	public void deleteSubmitOnPasteClipboardType()
	{
		deleteAttribute(SUBMITONPASTECLIPBOARDTYPE);
	}




	// ----------- DRAG -----------

	/**
	 * @deprecated
	 */
	@Deprecated
	public void setDrag(boolean value)
	{
		// Deprecated, yet it still writes the drag attribute, as do the allowedDropSources and
		// dropActionId groups below.
		setValueBool(DRAG, value);
	}
	
	/**
	 * @deprecated
	 */
	@Deprecated
	public boolean getDrag()
	{
		return getValueBool(DRAG);
	}

	/**
	 * @deprecated
	 */
	@Deprecated
	public boolean hasDrag()
	{
		return hasAttribute(DRAG);
	}
	
	/**
	 * @deprecated
	 */
	@Deprecated
	public void deleteDrag()
	{
		deleteAttribute(DRAG);
	}




	// ----------- ALLOWEDDROPSOURCES -----------

	/**
	 * @deprecated
	 */
	@Deprecated
	public void setAllowedDropSources(String value)
	{
		setValueString(ALLOWEDDROPSOURCES, value);
	}
	
	/**
	 * @deprecated
	 */
	@Deprecated
	public String getAllowedDropSources()
	{
		return getValueString(ALLOWEDDROPSOURCES);
	}

	/**
	 * @deprecated
	 */
	@Deprecated
	public boolean hasAllowedDropSources()
	{
		return hasAttribute(ALLOWEDDROPSOURCES);
	}
	
	/**
	 * @deprecated
	 */
	@Deprecated
	public void deleteAllowedDropSources()
	{
		deleteAttribute(ALLOWEDDROPSOURCES);
	}




	// ----------- DROPACTIONID -----------

	/**
	 * @deprecated
	 */
	@Deprecated
	public void setDropActionId(String value)
	{
		setValueString(DROPACTIONID, value);
	}
	
	/**
	 * @deprecated
	 */
	@Deprecated
	public String getDropActionId()
	{
		return getValueString(DROPACTIONID);
	}

	/**
	 * @deprecated
	 */
	@Deprecated
	public boolean hasDropActionId()
	{
		return hasAttribute(DROPACTIONID);
	}
	
	/**
	 * @deprecated
	 */
	@Deprecated
	public void deleteDropActionId()
	{
		deleteAttribute(DROPACTIONID);
	}




	// ----------- predefined values for tag EXPAND -----------

	public void setExpandExpandRoot()
	{
		// Goes through setExpand, so it overwrites whatever value is already stored. Only one of
		// the four expand values can be present at a time.
		setExpand(EXPAND_EXPANDROOT);
	}

	public boolean isExpandExpandRoot()
	{
		// String.equals is exact and case-sensitive, so a stored "ExpandRoot" does not count as
		// expandRoot.
		return getExpand().equals(EXPAND_EXPANDROOT);
	}

	public void setExpandExpandAll()
	{
		setExpand(EXPAND_EXPANDALL);
	}

	public boolean isExpandExpandAll()
	{
		return getExpand().equals(EXPAND_EXPANDALL);
	}

	public void setExpandInitiallyExpandRoot()
	{
		setExpand(EXPAND_INITIALLYEXPANDROOT);
	}

	public boolean isExpandInitiallyExpandRoot()
	{
		return getExpand().equals(EXPAND_INITIALLYEXPANDROOT);
	}

	public void setExpandInitiallyExpandAll()
	{
		setExpand(EXPAND_INITIALLYEXPANDALL);
	}

	public boolean isExpandInitiallyExpandAll()
	{
		return getExpand().equals(EXPAND_INITIALLYEXPANDALL);
	}


	
	// ----------- predefined values for tag LINESTYLE -----------

	public void setLineStyleNone()
	{
		// All three line-style setters write the same attribute, so the last one called wins.
		setLineStyle(LINESTYLE_NONE);
	}

	public boolean isLineStyleNone()
	{
		// Exact, case-sensitive comparison with the stored lineStyle text.
		return getLineStyle().equals(LINESTYLE_NONE);
	}

	public void setLineStyleHorizontal()
	{
		setLineStyle(LINESTYLE_HORIZONTAL);
	}

	public boolean isLineStyleHorizontal()
	{
		return getLineStyle().equals(LINESTYLE_HORIZONTAL);
	}

	public void setLineStyleAngled()
	{
		setLineStyle(LINESTYLE_ANGLED);
	}

	public boolean isLineStyleAngled()
	{
		return getLineStyle().equals(LINESTYLE_ANGLED);
	}


	
	// ----------- predefined values for tag SUBMITONPASTECLIPBOARDTYPE -----------

	public void setSubmitOnPasteClipboardTypeText()
	{
		// Delegates to setSubmitOnPasteClipboardType, replacing any earlier clipboard type.
		setSubmitOnPasteClipboardType(SUBMITONPASTECLIPBOARDTYPE_TEXT);
	}

	public boolean isSubmitOnPasteClipboardTypeText()
	{
		// True only when the stored text equals "text" exactly.
		return getSubmitOnPasteClipboardType().equals(SUBMITONPASTECLIPBOARDTYPE_TEXT);
	}

	public void setSubmitOnPasteClipboardTypeImage()
	{
		setSubmitOnPasteClipboardType(SUBMITONPASTECLIPBOARDTYPE_IMAGE);
	}

	public boolean isSubmitOnPasteClipboardTypeImage()
	{
		return getSubmitOnPasteClipboardType().equals(SUBMITONPASTECLIPBOARDTYPE_IMAGE);
	}

	public void setSubmitOnPasteClipboardTypeFile()
	{
		setSubmitOnPasteClipboardType(SUBMITONPASTECLIPBOARDTYPE_FILE);
	}

	public boolean isSubmitOnPasteClipboardTypeFile()
	{
		return getSubmitOnPasteClipboardType().equals(SUBMITONPASTECLIPBOARDTYPE_FILE);
	}


	// ----------- other methods -----------

	public static boolean isXMLTree(XmlBindBase base)
	{
		Element elem=base.getDomElement();
		// Only the tag name is compared, so any element tagged tree passes, whatever its
		// attributes.
		if (elem!=null && elem.getName().equals(TAGNAME) ) return true;
		return false;
	}

	public XMLTree exportXMLTree(boolean deepCopy)
	{
		warnIfNull();
		if (element==null) return null;
		XMLTree elem;
		// A deep copy duplicates the whole subtree. The shallow branch copies attributes onto a
		// fresh tree element, so child elements are not carried over.
		if (deepCopy)
		{
			elem=new XMLTree(element.createCopy());
		}
		else
		{
			elem=new XMLTree();
			elem.element.appendAttributes(element);
		}
		return elem;
	}

	/**
	 * Übernimmt den Inhalt der Referenz in das aktuelle Element.
	 * @param deepCopy Soll der Inhalt als Kopie übernommen werden
	 */
	public void importXMLTree(XMLTree ref, boolean deepCopy)
	{
		importXML(ref, deepCopy);
	}

	/**
	 * Erzeugt das Element aus XML-Text; null, wenn der Text kein passendes Element enthält.
	 */
	public static final XMLTree fromStringXMLTree(String xmlText)
	{
		XmlBindBase base=new XmlBindBase();
		base.fromString(xmlText);

		// Returns a wrapper only when parsing produced an element whose tag is exactly tree;
		// otherwise it returns null.
		if (!base.isNull() && base.getTagName().equals(TAGNAME))
			return new XMLTree(base);
		else
			return null;
	}

	/**
	 * gibt das Javapackage dieser Klasse zurück
	 */
	@Override
	protected String getPackageName()
	{
		// Overrides the inherited method so that it reports this class's own runtime package.
		return XMLTree.class.getPackage().getName();
	}



}

package com.siemens.lanbeto.concert.tsc.xmlapi;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;

import java.util.ArrayList;
import java.util.List;

import org.dom4j.DocumentFactory;
import org.dom4j.Element;

/**
 * Binds a dialogDataSequence element. Its scalar fields are stored as attributes. Its dlg and
 * dlgReference children share one ordered child list, so their indexes interleave.
 */
public class XMLDialogDataSequence extends XmlBindBase
{
	/**
	 * Construct a XMLDialogDataSequence.
	 */
	public XMLDialogDataSequence( )
	{
		// Creates a detached element named dialogDataSequence. It has no document or parent until
		// a caller adds it.
		element = DocumentFactory.getInstance().createElement(TAGNAME);
	}

	/**
	 * Construct a XMLDialogDataSequence.
	 * 
	 * @param element A DOM element for bind to XML object.
	 */
	public XMLDialogDataSequence(Element element)
	{
		super( element );
	}

	/**
	 * Construct a XMLDialogDataSequence.
	 * 
	 * @param base A XMLBase object bound to another XML object.
	 */
	public XMLDialogDataSequence(XmlBindBase base)
	{
		super( base );
	}

	/**
	 * These are the XML attribute names read and written by the accessors below. Renaming one
	 * changes which attribute existing documents map to.
	 */
	public static final String OPERATIONID = "operationId";
	public static final String DESCRIPTION = "description";
	public static final String REQUIREDPERMISSION = "requiredPermission";
	public static final String TEXT = "text";
	public static final String TEXTNLSID = "textNlsId";
	public static final String TAGNAME = "dialogDataSequence";

	/**
	 * Set the operationId of the dialogDataSequence element. The expected format can be found also in the documentation text (if available).
	 * 
	 * @param value = The operationId of the dialogDataSequence element of type String.
	 */
	public void setOperationId(String value)
	{
		setValueString(OPERATIONID, value);
	}

	/**
	 * Returns the operationId of the dialogDataSequence element.
	 * 
	 * @return The operationId of the dialogDataSequence element from type String.
	 */
	public String getOperationId()
	{
		return getValueString(OPERATIONID);
	}

	/**
	 * Returns a boolean that indicates if operationId is set in the XML tree.
	 * 
	 * @return Has the dialogDataSequence element a operationId already set.
	 */
	public boolean hasOperationId()
	{
		return hasAttribute(OPERATIONID);
	}

	/**
	 * Delete the attribute operationId.
	 */
	public void deleteOperationId()
	{
		deleteAttribute(OPERATIONID);
	}

	/**
	 * Set the description of the dialogDataSequence element. The expected format can be found also in the documentation text (if available).
	 * 
	 * @param value = The description of the dialogDataSequence element of type String.
	 */
	public void setDescription(String value)
	{
		setValueString(DESCRIPTION, value);
	}

	/**
	 * Returns the description of the dialogDataSequence element.
	 * 
	 * @return The description of the dialogDataSequence element from type String.
	 */
	public String getDescription()
	{
		return getValueString(DESCRIPTION);
	}

	/**
	 * Returns a boolean that indicates if description is set in the XML tree.
	 * 
	 * @return Has the dialogDataSequence element a description already set.
	 */
	public boolean hasDescription()
	{
		return hasAttribute(DESCRIPTION);
	}

	/**
	 * Delete the attribute description.
	 */
	public void deleteDescription()
	{
		deleteAttribute(DESCRIPTION);
	}

	/**
	 * Set the requiredPermission of the dialogDataSequence element. The expected format can be found also in the documentation text (if available).
	 * 
	 * @param value = The requiredPermission of the dialogDataSequence element of type String.
	 */
	public void setRequiredPermission(String value)
	{
		setValueString(REQUIREDPERMISSION, value);
	}

	/**
	 * Returns the requiredPermission of the dialogDataSequence element.
	 * 
	 * @return The requiredPermission of the dialogDataSequence element from type String.
	 */
	public String getRequiredPermission()
	{
		return getValueString(REQUIREDPERMISSION);
	}

	/**
	 * Returns a boolean that indicates if requiredPermission is set in the XML tree.
	 * 
	 * @return Has the dialogDataSequence element a requiredPermission already set.
	 */
	public boolean hasRequiredPermission()
	{
		return hasAttribute(REQUIREDPERMISSION);
	}

	/**
	 * Delete the attribute requiredPermission.
	 */
	public void deleteRequiredPermission()
	{
		deleteAttribute(REQUIREDPERMISSION);
	}

	/**
	 * Set the text of the dialogDataSequence element. The expected format can be found also in the documentation text (if available).
	 * 
	 * @param value = The text of the dialogDataSequence element of type String.
	 */
	@Override
	public void setText(String value)
	{
		// Overrides the base text accessor. The value is written to a "text" attribute, not to the
		// element's text content.
		setValueString(TEXT, value);
	}

	/**
	 * Returns the text of the dialogDataSequence element.
	 * 
	 * @return The text of the dialogDataSequence element from type String.
	 */
	@Override
	public String getText()
	{
		// Reads the "text" attribute, so element body text is never returned here.
		return getValueString(TEXT);
	}

	/**
	 * Returns a boolean that indicates if text is set in the XML tree.
	 * 
	 * @return Has the dialogDataSequence element a text already set.
	 */
	public boolean hasText()
	{
		return hasAttribute(TEXT);
	}

	/**
	 * Delete the attribute text.
	 */
	public void deleteText()
	{
		deleteAttribute(TEXT);
	}

	/**
	 * Set the textNlsId of the dialogDataSequence element. The expected format can be found also in the documentation text (if available).
	 * 
	 * @param value = The textNlsId of the dialogDataSequence element of type String.
	 */
	public void setTextNlsId(String value)
	{
		setValueString(TEXTNLSID, value);
	}

	/**
	 * Returns the textNlsId of the dialogDataSequence element.
	 * 
	 * @return The textNlsId of the dialogDataSequence element from type String.
	 */
	public String getTextNlsId()
	{
		return getValueString(TEXTNLSID);
	}

	/**
	 * Returns a boolean that indicates if textNlsId is set in the XML tree.
	 * 
	 * @return Has the dialogDataSequence element a textNlsId already set.
	 */
	public boolean hasTextNlsId()
	{
		return hasAttribute(TEXTNLSID);
	}

	/**
	 * Delete the attribute textNlsId.
	 */
	public void deleteTextNlsId()
	{
		deleteAttribute(TEXTNLSID);
	}

	/**
	 * Get a dlg element of the dialogDataSequence element.
	 * 
	 * @param index The index of the searched dlg element.
	 * @return A dlg element at the specified position in the dialogDataSequence element.
	 */
	public XMLDlg getDlg(int index)
	{
		warnIfNull();
		if (element != null)
		{
			// The index counts every child element, dlg and dlgReference alike, not only dlg
			// children. An index past the end throws from the list lookup instead of returning
			// null.
			Element elem = element.elements().get(index);
			// If the child at that position has a different tag, such as a dlgReference, null is
			// returned even though a dlg may exist elsewhere.
			if (elem != null && elem.getName().equals("dlg")) return new XMLDlg(elem);
		}
		return null;
	}

	/**
	 * Appends a dlg element to the dialogDataSequence element.
	 * 
	 * @return A created dlg element at the end of the dialogDataSequence element as XMLBase object.
	 */
	public XMLDlg appendDlg()
	{
		warnIfNull();
		if (element == null) return null;
		XMLDlg elem = new XMLDlg();
		element.add(elem.getDomElement());
		return elem;
	}

	/**
	 * Insert a dlg element in the dialogDataSequence element.
	 * 
	 * @param index The index in the dialogDataSequence element where the new dlg element will be inserted.
	 * @return A created dlg element at the specified location in the dialogDataSequence element as XMLBase object.
	 */
	public XMLDlg insertDlg(int index)
	{
		warnIfNull();
		if (element == null) return null;
		XMLDlg elem = new XMLDlg();
		// The index is a position among all children, and elements() is the element's live dom4j
		// list, so adding to it inserts the new dlg into the tree. An index greater than the child
		// count throws.
		element.elements().add(index, elem.getDomElement());
		return elem;
	}

	/**
	 * Insert a dlg element in the dialogDataSequence element before the given XMLBase object.
	 * 
	 * @param before The insert of the dlg element will be perform before this XMLBase object.
	 * @return A created dlg element before the given XMLBase in the dialogDataSequence element as XMLBase object.
	 */
	public XMLDlg insertDlg(Element before)
	{
		warnIfNull();
		if (element == null || before == null) return null;
		XMLDlg elem = new XMLDlg();
		List list = element.elements();
		int size = list.size();
		for (int i=0 ; i<size ; i++)
		{
			// Only the first child equal to before is used. The new dlg takes its position, which
			// pushes before one place back.
			if (((Element)list.get(i)).equals( before ))
			{
				list.add( i, elem.getDomElement());
				return elem;
			}
		}
		// If before is not a direct child, the created dlg is dropped and never attached.
		return null;
	}

	/**
	 * Returns the first dlg element of the dialogDataSequence element.
	 * 
	 * @param bCreateIfNull If the first dlg element not found, then create and return one
	 * @return the first dlg element as XMLBase object, or an unbound object if no one exist.
	 */
	public XMLDlg getFirstDlg(boolean bCreateIfNull)
	{
		warnIfNull();
		if (element == null) return null;
		Element childElem = element.element("dlg");
		if (childElem == null && bCreateIfNull)
			return appendDlg();
		// When no dlg exists and bCreateIfNull is false, this returns a wrapper around null, not
		// null itself. Callers have to check the wrapper.
		return new XMLDlg(childElem);
	}

	/**
	 * Return all dlg elements as array.
	 * 
	 * @return An array of XMLBase objects represents all dlg elements in the dialogDataSequence element.
	 */
	public XMLDlg[] getAllDlg()
	{
		warnIfNull();
		if (element == null) return null;
		List list = element.elements();
		ArrayList<XMLDlg> vector = new ArrayList<XMLDlg>( list.size());
		int size = list.size();
		for (int i=0 ; i<size ; i++)
		{
			Element elem = (Element)list.get(i);
			if (elem.getName().equals("dlg"))
				vector.add( new XMLDlg(elem));
		}

		// The array is empty when there are no dlg children. Null is returned only when no element
		// is bound. Each entry wraps the live child, so edits to it change this tree.
		return vector.toArray( new XMLDlg[vector.size()]);
	}

	/**
	 * Delete the dlg element.
	 * 
	 * @param elem The dlg element which will be deleted in the dialogDataSequence element. The content of the dlg element parameter will not be deleted.
	 */
	public void removeDlg(XMLDlg elem)
	{
		removeChild(elem);
	}

	/**
	 * Returns the last found dlg element which contains a specified attribute value. If the specified value not found null will be returned.
	 * 
	 * @param attribute The name of the attribute which contains the searched value in the subsequent parameter. See the parameter value for more information.
	 * @param value The string value which will be searched in the attribute of the parameter attribute.
	 * @return The last occurring XMLBase object which contains the value in the named attribute or null of it is not found.
	 */
	public XMLDlg findDlg(String attribute, String value)
	{
		warnIfNull();
		if (element == null) return null;
		XMLDlg retVal = null;
		List list = element.elements();
		int size = list.size();
		for (int i=0 ; i<size ; i++)
		{
			Element elem = (Element)list.get(i);
			if (elem.getName().equals("dlg"))
			{
				String val = elem.attributeValue(attribute);
				// A null value never matches. The loop does not stop at a hit, so with duplicates
				// the last matching dlg in document order wins.
				if (val != null && val.equals(value))
				{
					retVal = new XMLDlg(elem);
				}
			}
		}
		return retVal;
	}

	/**
	 * Get a dlgReference element of the dialogDataSequence element.
	 * 
	 * @param index The index of the searched dlgReference element.
	 * @return A dlgReference element at the specified position in the dialogDataSequence element.
	 */
	public XMLDlgReference getDlgReference(int index)
	{
		warnIfNull();
		if (element != null)
		{
			// As with getDlg, the index counts all children. A dlg at that position yields null.
			Element elem = element.elements().get(index);
			if (elem != null && elem.getName().equals("dlgReference")) return new XMLDlgReference(elem);
		}
		return null;
	}

	/**
	 * Appends a dlgReference element to the dialogDataSequence element.
	 * 
	 * @return A created dlgReference element at the end of the dialogDataSequence element as XMLBase object.
	 */
	public XMLDlgReference appendDlgReference()
	{
		warnIfNull();
		if (element == null) return null;
		XMLDlgReference elem = new XMLDlgReference();
		element.add(elem.getDomElement());
		return elem;
	}

	/**
	 * Insert a dlgReference element in the dialogDataSequence element.
	 * 
	 * @param index The index in the dialogDataSequence element where the new dlgReference element will be inserted.
	 * @return A created dlgReference element at the specified location in the dialogDataSequence element as XMLBase object.
	 */
	public XMLDlgReference insertDlgReference(int index)
	{
		warnIfNull();
		if (element == null) return null;
		XMLDlgReference elem = new XMLDlgReference();
		// Inserts through the live child list. The index counts dlg and dlgReference children
		// together.
		element.elements().add(index, elem.getDomElement());
		return elem;
	}

	/**
	 * Insert a dlgReference element in the dialogDataSequence element before the given XMLBase object.
	 * 
	 * @param before The insert of the dlgReference element will be perform before this XMLBase object.
	 * @return A created dlgReference element before the given XMLBase in the dialogDataSequence element as XMLBase object.
	 */
	public XMLDlgReference insertDlgReference(Element before)
	{
		warnIfNull();
		if (element == null || before == null) return null;
		XMLDlgReference elem = new XMLDlgReference();
		List list = element.elements();
		int size = list.size();
		for (int i=0 ; i<size ; i++)
		{
			if (((Element)list.get(i)).equals( before ))
			{
				list.add( i, elem.getDomElement());
				return elem;
			}
		}
		// If before is not a direct child, nothing is inserted and the new dlgReference is
		// discarded.
		return null;
	}

	/**
	 * Returns the first dlgReference element of the dialogDataSequence element.
	 * 
	 * @param bCreateIfNull If the first dlgReference element not found, then create and return one
	 * @return the first dlgReference element as XMLBase object, or an unbound object if no one exist.
	 */
	public XMLDlgReference getFirstDlgReference(boolean bCreateIfNull)
	{
		warnIfNull();
		if (element == null) return null;
		Element childElem = element.element("dlgReference");
		if (childElem == null && bCreateIfNull)
			return appendDlgReference();
		// When no dlgReference is found and creation is off, this returns a wrapper around null
		// rather than null.
		return new XMLDlgReference(childElem);
	}

	/**
	 * Return all dlgReference elements as array.
	 * 
	 * @return An array of XMLBase objects represents all dlgReference elements in the dialogDataSequence element.
	 */
	public XMLDlgReference[] getAllDlgReference()
	{
		warnIfNull();
		if (element == null) return null;
		List list = element.elements();
		ArrayList<XMLDlgReference> vector = new ArrayList<XMLDlgReference>( list.size());
		int size = list.size();
		for (int i=0 ; i<size ; i++)
		{
			Element elem = (Element)list.get(i);
			if (elem.getName().equals("dlgReference"))
				vector.add( new XMLDlgReference(elem));
		}

		return vector.toArray( new XMLDlgReference[vector.size()]);
	}

	/**
	 * Delete the dlgReference element.
	 * 
	 * @param elem The dlgReference element which will be deleted in the dialogDataSequence element. The content of the dlgReference element parameter will not be deleted.
	 */
	public void removeDlgReference(XMLDlgReference elem)
	{
		removeChild(elem);
	}

	/**
	 * Returns the last found dlgReference element which contains a specified attribute value. If the specified value not found null will be returned.
	 * 
	 * @param attribute The name of the attribute which contains the searched value in the subsequent parameter. See the parameter value for more information.
	 * @param value The string value which will be searched in the attribute of the parameter attribute.
	 * @return The last occurring XMLBase object which contains the value in the named attribute or null of it is not found.
	 */
	public XMLDlgReference findDlgReference(String attribute, String value)
	{
		warnIfNull();
		if (element == null) return null;
		XMLDlgReference retVal = null;
		List list = element.elements();
		int size = list.size();
		for (int i=0 ; i<size ; i++)
		{
			Element elem = (Element)list.get(i);
			if (elem.getName().equals("dlgReference"))
			{
				String val = elem.attributeValue(attribute);
				// A null value never matches. The last matching dlgReference in document order is
				// returned.
				if (val != null && val.equals(value))
				{
					retVal = new XMLDlgReference(elem);
				}
			}
		}
		return retVal;
	}

	/**
	 * Returns a boolean whether the XMLBase can cast to XMLDialogDataSequence.
	 * 
	 * @return Has the XMLBase object the expected dialogDataSequence tag name.
	 */
	public static boolean isXMLDialogDataSequence(XmlBindBase base)
	{
		Element elem = base.getDomElement();
		// Only the local tag name is compared. Attributes and children are not checked.
		if (elem != null && elem.getName().equals(TAGNAME)) return true;
		return false;
	}

	/**
	 * Returns an XMLDialogDataSequence object of the current object.
	 * 
	 * @param deepCopy Boolean value to indicate if a deep copy will be performed. If false, only the attributes are copied.
	 * @return The XMLDialogDataSequence object to the current object.
	 */
	public XMLDialogDataSequence exportXMLDialogDataSequence(boolean deepCopy)
	{
		warnIfNull();
		if (element == null) return null;
		XMLDialogDataSequence elem;
		// A deep copy clones the whole subtree, children included, into a detached element.
		if (deepCopy) elem = new XMLDialogDataSequence(element.createCopy());
		else
		{
			elem = new XMLDialogDataSequence( );
			// A shallow copy gets a fresh dialogDataSequence element carrying the attributes only.
			// dlg and dlgReference children are not copied.
			elem.element.appendAttributes( element );
		}
		return elem;
	}

	/**
	 * Import another XMLBase object which can cast to an XMLDialogDataSequence.
	 * 
	 * @param other The other XMLBase object which can cast to an XMLDialogDataSequence.
	 * @param deepCopy Boolean value to indicate if a deep copy will be performed.
	 */
	public void importXMLDialogDataSequence(XMLDialogDataSequence other, boolean deepCopy)
	{
		importXML(other, deepCopy);
	}

	/**
	 * Returns an XMLDialogDataSequence object from a string.
	 * 
	 * @param xmlText The string contains the XML tree formatted.
	 * @return The XMLDialogDataSequence object to the XML string or null if not valid.
	 */
	public static final XMLDialogDataSequence fromStringXMLDialogDataSequence(String xmlText)
	{
		XmlBindBase base = new XmlBindBase();
		base.fromString( xmlText );
		// Null is returned when parsing leaves nothing bound or when the root tag is not
		// dialogDataSequence.
		if (!base.isNull() && base.getTagName().equals(TAGNAME))
		{
			return new XMLDialogDataSequence( base );
		}
		return null;
	}

	/**
	 * Reports the package of this class, so the value follows the class if it is moved.
	 */
	protected String getPackageName() {return XMLDialogDataSequence.class.getPackage().getName();}
}

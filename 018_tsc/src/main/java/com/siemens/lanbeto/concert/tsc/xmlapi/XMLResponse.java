package com.siemens.lanbeto.concert.tsc.xmlapi;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;

import java.util.List;

import org.dom4j.DocumentFactory;
import org.dom4j.Element;

public class XMLResponse extends XmlBindBase {
	
	/**
	 * These values go into the result attribute. Comparisons against them are exact and
	 * case-sensitive.
	 */
	public static final String RESULT_SUCCESS = "success";
	public static final String RESULT_FAILURE = "failure";
	public static final String RESULT_FAILURESERVER = "failureServer";
	public static final String RESULT_FAILURESTATUS = "failureStatus";

	/**
	 * These share text with the result constants but belong to the separate bemaType attribute.
	 */
	public static final String BEMATYPE_SUCCESS = "success";
	public static final String BEMATYPE_FAILURE = "failure";
	public static final String BEMATYPE_CUSTOM = "custom";

	public static final String RESULT = "result";
	public static final String ERRORTITLE = "errorTitle";
	public static final String ERRORDETAILS = "errorDetails";
	public static final String BEMATYPE = "bemaType";
	public static final String CUSTOMBEMAID = "customBemaId";
	public static final String CUSTOMBEMAPARAMS = "customBemaParams";
	public static final String LICENSEINFO = "licenseInfo";
	public static final String LICENSEINFOTOOLTIP = "licenseInfoTooltip";
	
	public String overwriteWaitDlgResponseType = null; /** optional overwrite for the wait dialog's response type, default: none */

	public static final String TAGNAME = "response";


	/** Creates an empty XMLResponse element.
	 */
	public  XMLResponse()	{
		// The new element is not attached to any document until a caller adds it.
		element = DocumentFactory.getInstance().createElement(TAGNAME);
	}

	/* Creates a XMLResponse bound to element found in base.
	 * @param base, the base may be parsed XML document or any node.
	 */
	public  XMLResponse(XmlBindBase base) {	super(base);  }
	/* Creates a XMLResponse bound to element.
	 * @param  element
	 */
	public  XMLResponse(Element element) {  super(element); }

		// accessors: attributes
	public void setResult (String result) { setValueString(RESULT, result); }
	public String getResult()  { return getValueString(RESULT); }
	/**
	 * This tells an absent attribute apart from one that is set, which the getter alone may not.
	 */
	public boolean hasResult() {   return hasAttribute(RESULT); }
	public void deleteResult() {   deleteAttribute(RESULT); }

	public void setErrorTitle (String errorTitle) { setValueString(ERRORTITLE, errorTitle); }
	public String getErrorTitle()  { return getValueString(ERRORTITLE); }
	public boolean hasErrorTitle() {   return hasAttribute(ERRORTITLE); }
	public void deleteErrorTitle() {   deleteAttribute(ERRORTITLE); }

	public void setErrorDetails (String errorDetails) { setValueString(ERRORDETAILS, errorDetails); }
	public String getErrorDetails()  { return getValueString(ERRORDETAILS); }
	public boolean hasErrorDetails() {   return hasAttribute(ERRORDETAILS); }
	public void deleteErrorDetails() {   deleteAttribute(ERRORDETAILS); }

	public void setBemaType (String bemaType) { setValueString(BEMATYPE, bemaType); }
	public String getBemaType()  { return getValueString(BEMATYPE); }
	public boolean hasBemaType() {   return hasAttribute(BEMATYPE); }
	public void deleteBemaType() {   deleteAttribute(BEMATYPE); }

	/**
	 * The int is stored as attribute text and is read back through getValueInt.
	 */
	public void setCustomBemaId (int customBemaId) { setValueInt(CUSTOMBEMAID, customBemaId); }
	public int getCustomBemaId()  { return getValueInt(CUSTOMBEMAID); }
	public boolean hasCustomBemaId() {   return hasAttribute(CUSTOMBEMAID); }
	public void deleteCustomBemaId() {   deleteAttribute(CUSTOMBEMAID); }

	public void setCustomBemaParams (String customBemaParams) { setValueString(CUSTOMBEMAPARAMS, customBemaParams); }
	public String getCustomBemaParams()  { return getValueString(CUSTOMBEMAPARAMS); }
	public boolean hasCustomBemaParams() {   return hasAttribute(CUSTOMBEMAPARAMS); }
	public void deleteCustomBemaParams() {   deleteAttribute(CUSTOMBEMAPARAMS); }

	public void setLicenseInfo(String licenseInfo) { setValueString(LICENSEINFO, licenseInfo); }
	public String getLicenseInfo()  { return getValueString(LICENSEINFO); }
	public boolean hasLicenseInfo() {   return hasAttribute(LICENSEINFO); }
	public void deleteLicenseInfo() {   deleteAttribute(LICENSEINFO); }

	public void setLicenseInfoTooltip(String licenseInfoTooltip) { setValueString(LICENSEINFOTOOLTIP, licenseInfoTooltip); }
	public String getLicenseInfoTooltip()  { return getValueString(LICENSEINFOTOOLTIP); }
	public boolean hasLicenseInfoTooltip() {   return hasAttribute(LICENSEINFOTOOLTIP); }
	public void deleteLicenseInfoTooltip() {   deleteAttribute(LICENSEINFOTOOLTIP); }


	/** Convenience methods for accessors: attributes, enumeration types.
	 */
	/////////////////// attribute result, enumeration
	public void setResultSuccess()       { setResult(RESULT_SUCCESS); }
	/**
	 * An exact string match against RESULT_SUCCESS. Any other text, including a different case,
	 * gives false.
	 */
	public boolean isResultSuccess()     { return getResult().equals(RESULT_SUCCESS); }
	public void setResultFailure()       { setResult(RESULT_FAILURE); }
	public boolean isResultFailure()     { return getResult().equals(RESULT_FAILURE); }
	public void setResultFailureServer() { setResult(RESULT_FAILURESERVER); }
	public boolean isResultFailureServer() { return getResult().equals(RESULT_FAILURESERVER); }
	public void setResultFailureStatus() { setResult(RESULT_FAILURESTATUS); }
	public boolean isResultFailureStatus() { return getResult().equals(RESULT_FAILURESTATUS); }
	/////////////////// attribute bemaType, enumeration
	public void setBemaTypeSuccess() { setBemaType(BEMATYPE_SUCCESS); }
	/**
	 * An exact match on the bemaType attribute. This is independent of the result attribute.
	 */
	public boolean isBemaTypeSuccess()    { return getBemaType().equals(BEMATYPE_SUCCESS); }
	public void setBemaTypeFailure() { setBemaType(BEMATYPE_FAILURE); }
	public boolean isBemaTypeFailure()    { return getBemaType().equals(BEMATYPE_FAILURE); }
	public void setBemaTypeCustom() { setBemaType(BEMATYPE_CUSTOM); }
	public boolean isBemaTypeCustom()    { return getBemaType().equals(BEMATYPE_CUSTOM); }


	//==============  'class getControlDataResponse' elements	====================
	
	/** Get getControlDataResponse at position index.
	 * @param index, should be in [0, getChildCount()-1]
	 * @return XmlBind object of getControlDataResponse type, or null.
     */
	public XMLGetControlDataResponse getGetControlDataResponse(int index)
	{ warnIfNull();  
	// The index counts every child element, whatever its name, so a child of another type at that
	// index gives null. An index outside the child list throws IndexOutOfBoundsException from
	// List.get, so null is not returned for that case.
	if (element != null) 
		{  Element elem = element.elements().get(index);
		if (elem != null &&  elem.getName().equals("getControlDataResponse"))
			return new XMLGetControlDataResponse(elem);
		} 
	return null;
	}

	/** append new getControlDataResponse element.
	 * @return the added child element wrapped in getControlDataResponse.
	 */
	public XMLGetControlDataResponse appendGetControlDataResponse()
	{ warnIfNull(); if (element == null) { return null; } 
	XMLGetControlDataResponse elem = new XMLGetControlDataResponse();
	// The new child is added after all existing children, whatever their names.
	element.add(elem.getDomElement()); return elem;
	}

	/** Insert new getControlDataResponse at position index.
	 * @param index, should be in [0, getChildCount()-1]
	 * @return the inserted child element, of getControlDataResponse type.
	 */
	public XMLGetControlDataResponse insertGetControlDataResponse(int index)
	{ warnIfNull(); if (element == null) { return null; } 
	XMLGetControlDataResponse elem = new XMLGetControlDataResponse();
	// The list from elements() is backed by element, so adding to it inserts into the document.
	// The index counts all child elements, not only getControlDataResponse ones. For example, with
	// children [a, b] an index of 1 gives [a, new, b].
	element.elements().add(index, elem.getDomElement()); return elem;
	}

	/** insert new getControlDataResponse before Element before 
	 * @param before, inserted before this element
	 * @return the inserted child element, of getControlDataResponse type.
	 */
	public XMLGetControlDataResponse insertGetControlDataResponse(Element before)
	{ warnIfNull(); if (element == null || before == null) {return null; } 
	XMLGetControlDataResponse elem = new XMLGetControlDataResponse();
	List list;
	int size; int i;
	list = element.elements();
	size = list.size();
	// The new wrapper is created before the search. If before is not a direct child of this
	// element, it is dropped unattached and null is returned.
	for (i=0; i<size; i++)
		{  if (((Element)list.get(i)).equals(before))
			{  list.add(i, elem.getDomElement()); return elem; }
		} 
	return null;
	}

	/** Find first named getControlDataResponse.
	 * @param bCreateIfNull, create a new named object, if none is found.
	 * @return the XmlBind object of getControlDataResponse type, wrapping the first element found, 
	 *         or wrapping null if not found and bCreateIfNull == false.
	 */
	public XMLGetControlDataResponse getFirstGetControlDataResponse(boolean bCreateIfNull)
	{ warnIfNull();  if (element == null) { return null; } 
	// Only the first direct child with this exact name is found; deeper descendants are not
	// searched.
	Element childElem =	element.element("getControlDataResponse");
	if(childElem == null && bCreateIfNull) 
		{	return appendGetControlDataResponse(); }
	// When no child is found and bCreateIfNull is false, this returns a wrapper holding a null
	// element, not null itself. Callers must check the wrapper before using it.
	return new XMLGetControlDataResponse(childElem);

	}


	/** Get all getControlDataResponse elements of current node.
	 * @return an array of getControlDataResponse objects. Maybe empty.
	 */
	public XMLGetControlDataResponse[] getAllGetControlDataResponse()
	{ warnIfNull();  if (element == null) { return null; } 
	java.util.List list = element.elements();
	java.util.List<XMLGetControlDataResponse> vector = new java.util.ArrayList<XMLGetControlDataResponse>(list.size());
	int size; int i;
	size = list.size();
	
	for (i=0; i<size; i++)
		{ Element elem = (Element) list.get(i);
		if (elem.getName().equals("getControlDataResponse")) 
			{ vector.add(new XMLGetControlDataResponse(elem)); }
		}
	// The result is an empty array, not null, when no child has this name. Null is returned only
	// when this object has no element.
	return vector.toArray(new XMLGetControlDataResponse[vector.size()]);
	}

	/** Remove the getControlDataResponse element wrapped in elem from current document.
	 * @param elem, element to be removed.
	 */
	public void removeGetControlDataResponse(XMLGetControlDataResponse elem)
	{ removeChild(elem);	}

	/** get child getControlDataResponse element(s) with specified attribute.
	 * @param attribute, the attribute of the searched element. 
	 * @param value, the attribute value must fit to value.
	 * @return last child element with specified attribute - value, or null.
	 *      If no such child element can be found, also returns null.
	 */
	public XMLGetControlDataResponse findGetControlDataResponse(String attribute, String value)
	{ warnIfNull();  if (element == null) { return null; } 
	// The loop does not stop at the first match, so the last matching child is returned. With
	// three matching children, the third one wins.
	XMLGetControlDataResponse retVal = null;
	java.util.List list = element.elements();
	
	int size; int i;
	size = list.size();
	
	for (i=0; i<size; i++)
		{ Element elem = (Element) list.get(i);
		if (elem.getName().equals("getControlDataResponse")) 
			{ String val = elem.attributeValue(attribute);
			
			// Children that lack the attribute are skipped. A null value never matches, because
			// val.equals(null) is false.
			if (val != null)
				if (val.equals(value))
					{ retVal =  new XMLGetControlDataResponse(elem); }
			}
		} 
	return retVal;
	}



	//==============  'class dialogExchangeResponse' elements	====================
	
	/** Get dialogExchangeResponse at position index.
	 * @param index, should be in [0, getChildCount()-1]
	 * @return XmlBind object of dialogExchangeResponse type, or null.
     */
	public XMLDialogExchangeResponse getDialogExchangeResponse(int index)
	{ warnIfNull();  
	// Same index rules as getGetControlDataResponse: the index counts all child elements, and a
	// name mismatch gives null.
	if (element != null) 
		{  Element elem = element.elements().get(index);
		if (elem != null &&  elem.getName().equals("dialogExchangeResponse"))
			return new XMLDialogExchangeResponse(elem);
		} 
	return null;
	}

	/** append new dialogExchangeResponse element.
	 * @return the added child element wrapped in dialogExchangeResponse.
	 */
	public XMLDialogExchangeResponse appendDialogExchangeResponse()
	{ warnIfNull(); if (element == null) { return null; } 
	XMLDialogExchangeResponse elem = new XMLDialogExchangeResponse();
	element.add(elem.getDomElement()); return elem;
	}

	/** Insert new dialogExchangeResponse at position index.
	 * @param index, should be in [0, getChildCount()-1]
	 * @return the inserted child element, of dialogExchangeResponse type.
	 */
	public XMLDialogExchangeResponse insertDialogExchangeResponse(int index)
	{ warnIfNull(); if (element == null) { return null; } 
	XMLDialogExchangeResponse elem = new XMLDialogExchangeResponse();
	// Written through to element like the other indexed insert. The index is over all child
	// elements.
	element.elements().add(index, elem.getDomElement()); return elem;
	}

	/** insert new dialogExchangeResponse before Element before 
	 * @param before, inserted before this element
	 * @return the inserted child element, of dialogExchangeResponse type.
	 */
	public XMLDialogExchangeResponse insertDialogExchangeResponse(Element before)
	{ warnIfNull(); if (element == null || before == null) {return null; } 
	XMLDialogExchangeResponse elem = new XMLDialogExchangeResponse();
	List list;
	int size; int i;
	list = element.elements();
	size = list.size();
	// If before is not a direct child, the created wrapper is dropped and null is returned.
	for (i=0; i<size; i++)
		{  if (((Element)list.get(i)).equals(before))
			{  list.add(i, elem.getDomElement()); return elem; }
		} 
	return null;
	}

	/** Find first named dialogExchangeResponse.
	 * @param bCreateIfNull, create a new named object, if none is found.
	 * @return the XmlBind object of dialogExchangeResponse type, wrapping the first element found, 
	 *         or wrapping null if not found and bCreateIfNull == false.
	 */
	public XMLDialogExchangeResponse getFirstDialogExchangeResponse(boolean bCreateIfNull)
	{ warnIfNull();  if (element == null) { return null; } 
	Element childElem =	element.element("dialogExchangeResponse");
	if(childElem == null && bCreateIfNull) 
		{	return appendDialogExchangeResponse(); }
	// Wraps a null element, rather than returning null, when nothing is found and bCreateIfNull is
	// false.
	return new XMLDialogExchangeResponse(childElem);

	}


	/** Get all dialogExchangeResponse elements of current node.
	 * @return an array of dialogExchangeResponse objects. Maybe empty.
	 */
	public XMLDialogExchangeResponse[] getAllDialogExchangeResponse()
	{ warnIfNull();  if (element == null) { return null; } 
	java.util.List list = element.elements();
	java.util.List<XMLDialogExchangeResponse> vector = new java.util.ArrayList<XMLDialogExchangeResponse>(list.size());
	int size; int i;
	size = list.size();
	
	for (i=0; i<size; i++)
		{ Element elem = (Element) list.get(i);
		if (elem.getName().equals("dialogExchangeResponse")) 
			{ vector.add(new XMLDialogExchangeResponse(elem)); }
		}
	return vector.toArray(new XMLDialogExchangeResponse[vector.size()]);
	}

	/** Remove the dialogExchangeResponse element wrapped in elem from current document.
	 * @param elem, element to be removed.
	 */
	public void removeDialogExchangeResponse(XMLDialogExchangeResponse elem)
	{ removeChild(elem);	}

	/** get child dialogExchangeResponse element(s) with specified attribute.
	 * @param attribute, the attribute of the searched element. 
	 * @param value, the attribute value must fit to value.
	 * @return last child element with specified attribute - value, or null.
	 *      If no such child element can be found, also returns null.
	 */
	public XMLDialogExchangeResponse findDialogExchangeResponse(String attribute, String value)
	{ warnIfNull();  if (element == null) { return null; } 
	// The last matching child wins, and a null value never matches.
	XMLDialogExchangeResponse retVal = null;
	java.util.List list = element.elements();
	
	int size; int i;
	size = list.size();
	
	for (i=0; i<size; i++)
		{ Element elem = (Element) list.get(i);
		if (elem.getName().equals("dialogExchangeResponse")) 
			{ String val = elem.attributeValue(attribute);
			
			if (val != null)
				if (val.equals(value))
					{ retVal =  new XMLDialogExchangeResponse(elem); }
			}
		} 
	return retVal;
	}



	//==============  'class getPrintDataResponse' elements	====================
	
	/** Get getPrintDataResponse at position index.
	 * @param index, should be in [0, getChildCount()-1]
	 * @return XmlBind object of getPrintDataResponse type, or null.
     */
	public XMLGetPrintDataResponse getGetPrintDataResponse(int index)
	{ warnIfNull();  
	// Same index rules as getGetControlDataResponse.
	if (element != null) 
		{  Element elem = element.elements().get(index);
		if (elem != null &&  elem.getName().equals("getPrintDataResponse"))
			return new XMLGetPrintDataResponse(elem);
		} 
	return null;
	}

	/** append new getPrintDataResponse element.
	 * @return the added child element wrapped in getPrintDataResponse.
	 */
	public XMLGetPrintDataResponse appendGetPrintDataResponse()
	{ warnIfNull(); if (element == null) { return null; } 
	XMLGetPrintDataResponse elem = new XMLGetPrintDataResponse();
	element.add(elem.getDomElement()); return elem;
	}

	/** Insert new getPrintDataResponse at position index.
	 * @param index, should be in [0, getChildCount()-1]
	 * @return the inserted child element, of getPrintDataResponse type.
	 */
	public XMLGetPrintDataResponse insertGetPrintDataResponse(int index)
	{ warnIfNull(); if (element == null) { return null; } 
	XMLGetPrintDataResponse elem = new XMLGetPrintDataResponse();
	// Written through to element. The index is over all child elements.
	element.elements().add(index, elem.getDomElement()); return elem;
	}

	/** insert new getPrintDataResponse before Element before 
	 * @param before, inserted before this element
	 * @return the inserted child element, of getPrintDataResponse type.
	 */
	public XMLGetPrintDataResponse insertGetPrintDataResponse(Element before)
	{ warnIfNull(); if (element == null || before == null) {return null; } 
	XMLGetPrintDataResponse elem = new XMLGetPrintDataResponse();
	List list;
	int size; int i;
	list = element.elements();
	size = list.size();
	// If before is not a direct child, the created wrapper is dropped and null is returned.
	for (i=0; i<size; i++)
		{  if (((Element)list.get(i)).equals(before))
			{  list.add(i, elem.getDomElement()); return elem; }
		} 
	return null;
	}

	/** Find first named getPrintDataResponse.
	 * @param bCreateIfNull, create a new named object, if none is found.
	 * @return the XmlBind object of getPrintDataResponse type, wrapping the first element found, 
	 *         or wrapping null if not found and bCreateIfNull == false.
	 */
	public XMLGetPrintDataResponse getFirstGetPrintDataResponse(boolean bCreateIfNull)
	{ warnIfNull();  if (element == null) { return null; } 
	Element childElem =	element.element("getPrintDataResponse");
	if(childElem == null && bCreateIfNull) 
		{	return appendGetPrintDataResponse(); }
	// Wraps a null element, rather than returning null, when nothing is found and bCreateIfNull is
	// false.
	return new XMLGetPrintDataResponse(childElem);

	}


	/** Get all getPrintDataResponse elements of current node.
	 * @return an array of getPrintDataResponse objects. Maybe empty.
	 */
	public XMLGetPrintDataResponse[] getAllGetPrintDataResponse()
	{ warnIfNull();  if (element == null) { return null; } 
	java.util.List list = element.elements();
	java.util.List<XMLGetPrintDataResponse> vector = new java.util.ArrayList<XMLGetPrintDataResponse>(list.size());
	int size; int i;
	size = list.size();
	
	for (i=0; i<size; i++)
		{ Element elem = (Element) list.get(i);
		if (elem.getName().equals("getPrintDataResponse")) 
			{ vector.add(new XMLGetPrintDataResponse(elem)); }
		}
	return vector.toArray(new XMLGetPrintDataResponse[vector.size()]);
	}

	/** Remove the getPrintDataResponse element wrapped in elem from current document.
	 * @param elem, element to be removed.
	 */
	public void removeGetPrintDataResponse(XMLGetPrintDataResponse elem)
	{ removeChild(elem);	}

	/** get child getPrintDataResponse element(s) with specified attribute.
	 * @param attribute, the attribute of the searched element. 
	 * @param value, the attribute value must fit to value.
	 * @return last child element with specified attribute - value, or null.
	 *      If no such child element can be found, also returns null.
	 */
	public XMLGetPrintDataResponse findGetPrintDataResponse(String attribute, String value)
	{ warnIfNull();  if (element == null) { return null; } 
	// The last matching child wins, and a null value never matches.
	XMLGetPrintDataResponse retVal = null;
	java.util.List list = element.elements();
	
	int size; int i;
	size = list.size();
	
	for (i=0; i<size; i++)
		{ Element elem = (Element) list.get(i);
		if (elem.getName().equals("getPrintDataResponse")) 
			{ String val = elem.attributeValue(attribute);
			
			if (val != null)
				if (val.equals(value))
					{ retVal =  new XMLGetPrintDataResponse(elem); }
			}
		} 
	return retVal;
	}



	/** Tests whether base is of type XMLResponse.
	 * @return whether base is of XMLResponse type or not
	 */
	public static boolean isXMLResponse(XmlBindBase base)	
	{	Element elem;
	// base must not be null. Only the tag name is compared, so any element named "response"
	// counts.
	elem = base.getDomElement();
	if (elem != null) 
		{ if (elem.getName().equals(TAGNAME)) { return true; } }
	return false;
	}

	/** Exports the actual XMLResponse object.
	 *  A shallow copy exports only the attributes, a deep copy exports also children.
	 *  @param deepCopy, flag to set the copy depth: true= deep copy
	 *  @return the exported XMLResponse object.
     */
	public XMLResponse  exportXMLResponse(boolean deepCopy) 
	{ warnIfNull();
	XMLResponse  elem;
	if (element == null) { return null; }
	// Both branches give a copy detached from this document, so later changes to it do not touch
	// this response.
	if (deepCopy)
		{ elem = new XMLResponse (element.createCopy()); }
	else
		{ elem = new XMLResponse (); elem.element.appendAttributes(element); }
	return elem;
	}

	/** Imports XMLResponse from other.
	 *  @param other, the XMLResponse to be imported.
	 *  @param deepCopy, copy depth passed on to importXML.
	 */
	public void importXMLResponse(XMLResponse other, boolean deepCopy)
	{ importXML(other, deepCopy); }

	/** Creates XMLResponse from specified string.
	 * The result must be checked against null.
	 * @return new XMLResponse(), or null, if not created
	 */
	public static final XMLResponse fromStringXMLResponse(String xmlText)
	{ XmlBindBase bindBase = new XmlBindBase();
	bindBase.fromString(xmlText);
	// Null is returned both when no element results from parsing and when the root tag is not
	// "response".
	if (!bindBase.isNull())
		{ if (bindBase.getTagName().equals(TAGNAME))
			{ return new  XMLResponse(bindBase); }
		}
	return null;
	}

	/** Package name of this class.
	 */
	protected String getPackageName() { return XMLResponse.class.getPackage().getName(); }

}

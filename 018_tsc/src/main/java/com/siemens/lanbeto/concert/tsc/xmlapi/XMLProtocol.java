/*
 * Wraps a dom4j element tagged "protocol" and gives typed access to its child elements of four
 * kinds: request, response, ftpRequest and ftpResponse. Each kind has the same set of methods (get
 * by position, append, insert by position or before a sibling, get first, get all, remove and find
 * by attribute), and all of them work on the one inherited element field and its shared list of
 * children. Positional methods index the full child list, so a position counts children of every
 * kind, while the other lookups filter that list by tag name. Apart from the remove methods, every
 * accessor calls warnIfNull first and returns null without touching the tree when no element is
 * wrapped. Static helpers test a wrapper's tag and parse XML text into a protocol, and export
 * copies the element either whole or attributes only.
 */
package com.siemens.lanbeto.concert.tsc.xmlapi;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;

import java.util.ArrayList;
import java.util.List;

import org.dom4j.DocumentFactory;
import org.dom4j.Element;

/**
 * All state lives in the inherited element field, which every method below reads or modifies in
 * place.
 */
public class XMLProtocol extends XmlBindBase
{
    public static final String TAGNAME = "protocol";

    
    /**
     * Creates a new protocol element that is not yet attached to any document or parent.
     */
    public XMLProtocol()
    {
		element = DocumentFactory.getInstance().createElement(TAGNAME);
    }

    
    public XMLProtocol(XmlBindBase wrapper)
    {
    	super(wrapper);
    }

    
    public XMLProtocol(Element element)
    {
        super(element);
    }

    
    /**
     * The index is a position among all child elements, not among requests only: with children
     * [request, response, request], getRequest(1) returns null because position 1 holds a
     * response, and getRequest(2) returns the second request.
     */
    public XMLRequest getRequest(int index)
    {
    	warnIfNull();
        if(element != null)
        {
	        // An index below zero or at or past the number of children makes List.get throw
	        // IndexOutOfBoundsException rather than return null.
	        Element elem = element.elements().get(index);
	        if((elem != null) && (elem.getName().equals("request")))
	        	return new XMLRequest(elem);
        }
        return null;
    }

    
    /**
     * The new request goes after every existing child of any kind, so it may follow responses or
     * ftp elements.
     */
    public XMLRequest appendRequest()
    {
    	warnIfNull();
    	if(element == null)
    		return null;
        XMLRequest elem = new XMLRequest();
        element.add(elem.getDomElement());
        return elem;
    }

    
    /**
     * The index counts all child elements; an index equal to their number appends, and a larger
     * one throws IndexOutOfBoundsException. Insertion goes into the list returned by elements(),
     * which in dom4j writes through to this element's content.
     */
    public XMLRequest insertRequest(int index)
    {
    	warnIfNull();
    	if(element == null)
    		return null;
        XMLRequest elem = new XMLRequest();
        element.elements().add(index, elem.getDomElement());
        return elem;
    }

    
    /**
     * Places the new request directly before the given child, matched with equals, so any kind of
     * child can serve as the anchor. If before is not a direct child of this element, the new
     * request is dropped and null is returned.
     */
    public XMLRequest insertRequest(Element before)
    {
    	warnIfNull();
    	if((element == null)||(before == null))
    		return null;
        XMLRequest elem = new XMLRequest();
        List list = element.elements();
        int size = list.size();
        for(int i = 0; i < size; i++)
        {
            if(((Element)list.get(i)).equals(before))
            {
                list.add(i, elem.getDomElement());
                return elem;
            }
        }

        return null;
    }

    
    /**
     * Finds the first child named request in document order. With bCreateIfNull true and none
     * present, a new request is appended at the end; with it false and none present, the result is
     * a wrapper around a null element rather than null itself.
     */
    public XMLRequest getFirstRequest(boolean bCreateIfNull)
    {
    	warnIfNull();
    	if(element == null)
    		return null;
    	Element childElem = element.element("request");
    	if((childElem == null)&&(bCreateIfNull == true))
    		return appendRequest();
        return new XMLRequest(childElem);
    }

    
    /**
     * Keeps document order and skips children of other kinds; it returns an empty array when there
     * are no requests, and null only when no element is wrapped.
     */
    public  XMLRequest[] getAllRequest()
    {
    	warnIfNull();
    	if(element == null)
    		return null;
        List list = element.elements();
        // The number of all children is an upper bound on the number of requests, so the list
        // never has to grow.
        ArrayList<XMLRequest> vector = new ArrayList<XMLRequest>(list.size());
        int size = list.size();
        for(int i = 0; i < size; i++)
        {
            Element elem = (Element)list.get(i);
            if(elem.getName().equals("request"))
                vector.add(new XMLRequest(elem));
        }

        return vector.toArray(new XMLRequest[vector.size()]);
    }

    
    public void removeRequest(XMLRequest elem)
    {
        removeChild(elem );
    }

    
    /**
     * Compares the attribute value exactly and case-sensitively, and keeps scanning after a hit,
     * so the last match wins: with two requests both carrying id="a", findRequest("id", "a")
     * returns the second one.
     */
    public XMLRequest findRequest(String attribute, String value)
    {
    	warnIfNull();
    	if(element == null)
    		return null;
        XMLRequest retVal = null;
        List list = element.elements();
        int size = list.size();
        for(int i = 0; i < size; i++)
        {
            Element elem = (Element)list.get(i);
            if(elem.getName().equals("request"))
            {
                String val = elem.attributeValue(attribute);
                // attributeValue yields null when the attribute is missing, and such requests are
                // skipped; a null value argument therefore never matches anything.
                if((val != null) && (val.equals(value)))
                    retVal = new XMLRequest(elem);
            }
        }

        return retVal;
    }

    
    /**
     * Same positional rule as getRequest: with children [request, response], getResponse(0)
     * returns null and getResponse(1) returns the response.
     */
    public XMLResponse getResponse(int index)
    {
    	warnIfNull();
    	if(element != null)
    	{
	        Element elem = element.elements().get(index);
	        if((elem != null) && (elem.getName().equals("response")))
	        	return new XMLResponse(elem);
    	}
        return null;
    }

    
    /**
     * Appends after all existing children of any kind.
     */
    public XMLResponse appendResponse()
    {
    	warnIfNull();
    	if(element == null)
    		return null;
        XMLResponse elem = new XMLResponse();
        element.add(elem.getDomElement());
        return elem;
    }

    
    /**
     * Same index rule as insertRequest(int): the position counts every child, and the number of
     * children is the largest index allowed.
     */
    public XMLResponse insertResponse(int index)
    {
    	warnIfNull();
    	if(element == null)
    		return null;
        XMLResponse elem = new XMLResponse();
        element.elements().add(index, elem.getDomElement());
        return elem;
    }

    
    /**
     * Returns null, discarding the new response, when before is null or is not a direct child.
     */
    public XMLResponse insertResponse(Element before)
    {
    	warnIfNull();
    	if((element == null)||(before == null))
    		return null;
        XMLResponse elem = new XMLResponse();
        List list = element.elements();
        int size = list.size();
        for(int i = 0; i < size; i++)
        {
            if(((Element)list.get(i)).equals(before))
            {
                list.add(i, elem.getDomElement());
                return elem;
            }
        }

        return null;
    }

    
    /**
     * With no response and bCreateIfNull false, this returns a wrapper around a null element, not
     * null.
     */
    public XMLResponse getFirstResponse(boolean bCreateIfNull)
    {
    	warnIfNull();
    	if(element == null)
    		return null;
    	Element childElem = element.element("response");
    	if((childElem == null)&&(bCreateIfNull == true))
    		return appendResponse();
        return new XMLResponse(childElem);
    }

    
    public  XMLResponse[] getAllResponse()
    {
    	warnIfNull();
    	if(element == null)
    		return null;
        List list = element.elements();
        ArrayList<XMLResponse> vector = new ArrayList<XMLResponse>(list.size());
        int size = list.size();
        for(int i = 0; i < size; i++)
        {
            Element elem = (Element)list.get(i);
            if(elem.getName().equals("response"))
                vector.add(new XMLResponse(elem));
        }

        return vector.toArray(new XMLResponse[vector.size()]);
    }

    
    public void removeResponse(XMLResponse elem)
    {
        removeChild(elem );
    }

    
    /**
     * Last matching response wins, as in findRequest.
     */
    public XMLResponse findResponse(String attribute, String value)
    {
    	warnIfNull();
    	if(element == null)
    		return null;
        XMLResponse retVal = null;
        List list = element.elements();
        int size = list.size();
        for(int i = 0; i < size; i++)
        {
            Element elem = (Element)list.get(i);
            if(elem.getName().equals("response"))
            {
                String val = elem.attributeValue(attribute);
                if((val != null) && (val.equals(value)))
                    retVal = new XMLResponse(elem);
            }
        }

        return retVal;
    }

    
    /**
     * Index counts all children; null when the child at that position is not an ftpRequest.
     */
    public XMLFtpRequest getFtpRequest(int index)
    {
    	warnIfNull();
    	if(element != null)
    	{
	        Element elem = element.elements().get(index);
	        if((elem != null) && (elem.getName().equals("ftpRequest")))
	        	return new XMLFtpRequest(elem);
    	}
        return null;
    }

    
    /**
     * Appends after every existing child.
     */
    public XMLFtpRequest appendFtpRequest()
    {
    	warnIfNull();
    	if(element == null)
    		return null;
        XMLFtpRequest elem = new XMLFtpRequest();
        element.add(elem.getDomElement());
        return elem;
    }

    
    /**
     * Index is a position among all children, up to and including their number.
     */
    public XMLFtpRequest insertFtpRequest(int index)
    {
    	warnIfNull();
    	if(element == null)
    		return null;
        XMLFtpRequest elem = new XMLFtpRequest();
        element.elements().add(index, elem.getDomElement());
        return elem;
    }

    
    /**
     * Null, with the new element dropped, when before is not found among the direct children.
     */
    public XMLFtpRequest insertFtpRequest(Element before)
    {
    	warnIfNull();
    	if((element == null)||(before == null))
    		return null;
        XMLFtpRequest elem = new XMLFtpRequest();
        List list = element.elements();
        int size = list.size();
        for(int i = 0; i < size; i++)
        {
            if(((Element)list.get(i)).equals(before))
            {
                list.add(i, elem.getDomElement());
                return elem;
            }
        }

        return null;
    }

    
    /**
     * Wraps a null element when nothing is found and bCreateIfNull is false.
     */
    public XMLFtpRequest getFirstFtpRequest(boolean bCreateIfNull)
    {
    	warnIfNull();
    	if(element == null)
    		return null;
    	Element childElem = element.element("ftpRequest");
    	if((childElem == null)&&(bCreateIfNull == true))
    		return appendFtpRequest();
        return new XMLFtpRequest(childElem);
    }

    
    public  XMLFtpRequest[] getAllFtpRequest()
    {
    	warnIfNull();
    	if(element == null)
    		return null;
        List list = element.elements();
        ArrayList<XMLFtpRequest> vector = new ArrayList<XMLFtpRequest>(list.size());
        int size = list.size();
        for(int i = 0; i < size; i++)
        {
            Element elem = (Element)list.get(i);
            if(elem.getName().equals("ftpRequest"))
                vector.add(new XMLFtpRequest(elem));
        }

        return vector.toArray(new XMLFtpRequest[vector.size()]);
    }

    
    public void removeFtpRequest(XMLFtpRequest elem)
    {
        removeChild(elem );
    }

    
    /**
     * Last ftpRequest whose attribute equals value is returned.
     */
    public XMLFtpRequest findFtpRequest(String attribute, String value)
    {
    	warnIfNull();
    	if(element == null)
    		return null;
        XMLFtpRequest retVal = null;
        List list = element.elements();
        int size = list.size();
        for(int i = 0; i < size; i++)
        {
            Element elem = (Element)list.get(i);
            if(elem.getName().equals("ftpRequest"))
            {
                String val = elem.attributeValue(attribute);
                if((val != null) && (val.equals(value)))
                    retVal = new XMLFtpRequest(elem);
            }
        }

        return retVal;
    }

    
    /**
     * Index counts all children; null when that position holds another kind.
     */
    public XMLFtpResponse getFtpResponse(int index)
    {
    	warnIfNull();
    	if(element != null)
    	{
	        Element elem = element.elements().get(index);
	        if((elem != null) && (elem.getName().equals("ftpResponse")))
	        	return new XMLFtpResponse(elem);
    	}
        return null;
    }

    
    public XMLFtpResponse appendFtpResponse()
    {
    	warnIfNull();
    	if(element == null)
    		return null;
        XMLFtpResponse elem = new XMLFtpResponse();
        element.add(elem.getDomElement());
        return elem;
    }

    
    /**
     * Index counts all children, up to and including their number.
     */
    public XMLFtpResponse insertFtpResponse(int index)
    {
    	warnIfNull();
    	if(element == null)
    		return null;
        XMLFtpResponse elem = new XMLFtpResponse();
        element.elements().add(index, elem.getDomElement());
        return elem;
    }

    
    /**
     * Null, with the new element dropped, when before is not a direct child.
     */
    public XMLFtpResponse insertFtpResponse(Element before)
    {
    	warnIfNull();
    	if((element == null)||(before == null))
    		return null;
        XMLFtpResponse elem = new XMLFtpResponse();
        List list = element.elements();
        int size = list.size();
        for(int i = 0; i < size; i++)
        {
            if(((Element)list.get(i)).equals(before))
            {
                list.add(i, elem.getDomElement());
                return elem;
            }
        }

        return null;
    }

    
    /**
     * Wraps a null element when nothing is found and bCreateIfNull is false.
     */
    public XMLFtpResponse getFirstFtpResponse(boolean bCreateIfNull)
    {
    	warnIfNull();
    	if(element == null)
    		return null;
    	Element childElem = element.element("ftpResponse");
    	if((childElem == null)&&(bCreateIfNull == true))
    		return appendFtpResponse();
        return new XMLFtpResponse(childElem);
    }

    
    public  XMLFtpResponse[] getAllFtpResponse()
    {
    	warnIfNull();
    	if(element == null)
    		return null;
        List list = element.elements();
        ArrayList<XMLFtpResponse> vector = new ArrayList<XMLFtpResponse>(list.size());
        int size = list.size();
        for(int i = 0; i < size; i++)
        {
            Element elem = (Element)list.get(i);
            if(elem.getName().equals("ftpResponse"))
                vector.add(new XMLFtpResponse(elem));
        }

        return vector.toArray(new XMLFtpResponse[vector.size()]);
    }

    
    public void removeFtpResponse(XMLFtpResponse elem)
    {
        removeChild(elem );
    }

    
    /**
     * Last matching ftpResponse is returned; null when none matches.
     */
    public XMLFtpResponse findFtpResponse(String attribute, String value)
    {
    	warnIfNull();
    	if(element == null)
    		return null;
        XMLFtpResponse retVal = null;
        List list = element.elements();
        int size = list.size();
        for(int i = 0; i < size; i++)
        {
            Element elem = (Element)list.get(i);
            if(elem.getName().equals("ftpResponse"))
            {
                String val = elem.attributeValue(attribute);
                if((val != null) && (val.equals(value)))
                    retVal = new XMLFtpResponse(elem);
            }
        }

        return retVal;
    }

    
    /**
     * Checks only the wrapped element's tag name, exactly and case-sensitively; the wrapper
     * argument itself must not be null, or getDomElement is called on null.
     */
    public static boolean isXMLProtocol(XmlBindBase wrapper)
    {
        Element elem = wrapper.getDomElement();
        if((elem != null) && (elem.getName().equals(XMLProtocol.TAGNAME)))
            return true;
        else
            return false;
    }

    
    /**
     * A deep copy clones the whole subtree with createCopy. A shallow copy is a new, empty
     * protocol element that receives only this element's attributes, so all request, response and
     * ftp children are left out.
     */
    public XMLProtocol exportXMLProtocol(boolean deepCopy)
    {
    	warnIfNull();
    	if(element == null)
    		return null;
        
    	XMLProtocol elem;
    	if(deepCopy)
    		elem = new XMLProtocol(element.createCopy());
    	else
    	{
    		elem = new XMLProtocol();
        	elem.element.appendAttributes(element);
    	}
    	return elem;
    }

    
    public void importXMLProtocol(XMLProtocol parentNode, boolean deepCopy)
    {
    	importXML(parentNode, deepCopy);
    }

    
    /**
     * The text is parsed into a plain base wrapper first so that its root tag can be checked
     * before the typed wrapper is built. Null comes back when parsing yields no element or the
     * root is not "protocol"; for example, "<response/>" gives null.
     */
    public static final XMLProtocol fromStringXMLProtocol(String xmlText)
    {
    	XmlBindBase wrapper = new XmlBindBase();
    	wrapper.fromString(xmlText);
    	if((wrapper.isNull() == true)||(wrapper.getTagName().equals(XMLProtocol.TAGNAME) == false))
    		return null;
    	else
    		return new XMLProtocol(wrapper);
    }

    
    protected String getPackageName()
    {
        return XMLProtocol.class.getPackage().getName();
	}


}

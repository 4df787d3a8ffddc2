package com.siemens.lanbeto.concert.tsc.xmlapi;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;

import java.util.ArrayList;
import java.util.List;

import org.dom4j.DocumentFactory;
import org.dom4j.Element;

/**
 * Wraps a dom4j element tagged "ftpResponse". It carries two string attributes, result and
 * errorDetails. It may hold any mix of ftpListResponse, ftpGetResponse and ftpPutResponse
 * children. Each child family has its own get, insert, find and remove methods, and they all work
 * on one shared child list, so indexes count children of every name.
 */
public class XMLFtpResponse extends XmlBindBase
{	

	/**
	 * success
	 */
	public static final String RESULT_SUCCESS = "success";
	
	/**
	 * failure
	 */
	public static final String RESULT_FAILURE = "failure";
	

		

    /*
     * Element constants
     */

	
	/**
	 * Attribute name for data:? 	result
	 */
	public static final String RESULT = "result";
	
	/**
	 * Attribute name for data:? 	errorDetails
	 */
	public static final String ERRORDETAILS = "errorDetails";
	
	/**
	 * XML tag name
	 */
	public static final String TAGNAME = "ftpResponse";

        
        public XMLFtpResponse()
        {
                super();
                // The element is created on its own, with no parent or document. It only joins a
                // tree when a caller adds it, as the append methods here do with their child
                // wrappers.
                element = DocumentFactory.getInstance().createElement(TAGNAME);
        }
        
        /**
         * Construct an XML element wrapper for C1:ftpResponse
         * 
         * @param baseXML element to wrap
         *
         */
        public XMLFtpResponse(XmlBindBase baseXML)
        {
                // The tag name is not checked, so any element can be wrapped. Call
                // isXMLFtpResponse first when the source is unknown.
                super(baseXML);
        }
        
        public XMLFtpResponse(Element e)
        {
                // As with the wrapper constructor, the element's name is not checked.
                super(e);
        }

        

    /*
     * xs:simpleType attributes
     */

	
	/** 
	 * Sets result
	 * 
	 * @param val new value for result
	 */
	public void setResult(String val)
	{		
		// Any string is stored. Nothing here limits result to RESULT_SUCCESS or RESULT_FAILURE.
		setValueString(RESULT, val);
	}

	/**
	 * Gets result
	 * 
	 * @return current value for result
	 */
	public String getResult()
	{		
		return getValueString(RESULT);
	}
	
	/**
	 * Check if attribute has been set
	 *
	 * @return true if attribute is set
	 */
	public boolean hasResult()
	{		
		return hasAttribute(RESULT);
	}
	
	/**
	 * Delete the attribute
	 */
	public void deleteResult()
	{
		deleteAttribute(RESULT);
	}

	
	/** 
	 * Sets errorDetails
	 * 
	 * @param val new value for errorDetails
	 */
	public void setErrorDetails(String val)
	{		
		setValueString(ERRORDETAILS, val);
	}

	/**
	 * Gets errorDetails
	 * 
	 * @return current value for errorDetails
	 */
	public String getErrorDetails()
	{		
		return getValueString(ERRORDETAILS);
	}
	
	/**
	 * Check if attribute has been set
	 *
	 * @return true if attribute is set
	 */
	public boolean hasErrorDetails()
	{		
		return hasAttribute(ERRORDETAILS);
	}
	
	/**
	 * Delete the attribute
	 */
	public void deleteErrorDetails()
	{
		deleteAttribute(ERRORDETAILS);
	}

    /*
     * Extra methods
     */

	
	/** 
	 * Sets result to SUCCESS
	 * 
	 */
	public void setResultSuccess()
	{
		setResult(RESULT_SUCCESS);
	}
	
	/**
	 * Is result set to SUCCESS
	 * 
	 * @return true if set to SUCCESS, false otherwise
	 */
	public boolean isResultSuccess()
	{
		// The match is exact and case-sensitive. A result such as "Success", or any value other
		// than the two constants, makes both isResultSuccess and isResultFailure return false.
		return getResult().equals(RESULT_SUCCESS);
	}
	

	/** 
	 * Sets result to FAILURE
	 * 
	 */
	public void setResultFailure()
	{
		setResult(RESULT_FAILURE);
	}
	
	/**
	 * Is result set to FAILURE
	 * 
	 * @return true if set to FAILURE, false otherwise
	 */
	public boolean isResultFailure()
	{
		return getResult().equals(RESULT_FAILURE);
	}
	

    /*
     * Element accessor methods
     */

	/**
     * Get element C1:ftpListResponse at index
     *
     * @param index index of C1:ftpListResponse to retrieve
     *
     * @return element C1:ftpListResponse at index
     *
     */
    public XMLFtpListResponse getFtpListResponse(int index)
	{
		warnIfNull();
            if (element!=null)
            {
                // The index counts every child element, whatever its name. With children
                // [ftpGetResponse, ftpListResponse], getFtpListResponse(1) returns the list
                // response and getFtpListResponse(0) returns null.
                List list=element.elements();
                // An index outside 0..size-1 throws IndexOutOfBoundsException rather than
                // returning null.
                Element e=(Element)list.get(index);
                if (e!=null && e.getName().equals("ftpListResponse"))
                {                
                    return(new XMLFtpListResponse(e));
                }
            }
            return(null);
	}

    /**
     * Append XMLFtpListResponse element C1:ftpListResponse
     *
     * @return appended element C1:ftpListResponse
     *
     */
    public XMLFtpListResponse appendFtpListResponse()
	{
		warnIfNull();
            if (element==null)
            {
                return(null);
            }
            
            XMLFtpListResponse e=new XMLFtpListResponse();
            // add places the new child after all existing children of every name.
            element.add(e.getDomElement());
            return(e);
	}	

    /**
     * Insert XMLFtpListResponse element C1:ftpListResponse at index
     *
     * @param index index to insert at
     *
     * @return inserted element C1:ftpListResponse
     *
     */
    public XMLFtpListResponse insertFtpListResponse(int index)
	{
		warnIfNull();
            if (element==null)
            {
                return(null);
            }
            XMLFtpListResponse e=new XMLFtpListResponse();
            // The insert works only because dom4j's elements() list is backed by this element, so
            // adding to the list adds the child to the tree.
            List list=element.elements();
            // The index counts children of every name. An index equal to the child count appends;
            // a larger or negative one throws IndexOutOfBoundsException.
            list.add(index,e.getDomElement());
            return(e);
	}

    /**
     * Insert XMLFtpListResponse element C1:ftpListResponse before e
     *
     * @param before element to insert before
     *
     * @return inserted element C1:ftpListResponse
     *
     */
    public XMLFtpListResponse insertFtpListResponse(Element before)
	{
		warnIfNull();
            if (element!=null && before!=null)
            {
                // The wrapper is built before the search. If before is not a direct child, it is
                // discarded and nothing is added.
                XMLFtpListResponse e=new XMLFtpListResponse();
                List list=element.elements();
                int size=list.size();
                for(int loop=0;loop<size;loop++)
                {
                    if (((Element)list.get(loop)).equals(before))
                    {
                        // Adding at the matched position shifts before one place later, so the new
                        // child lands directly ahead of it.
                        list.add(loop,e.getDomElement());
                        return(e);
                    }
                }
            }
            // null comes back when this wrapper has no element, when before is null, or when
            // before is not among the children.
            return(null);
	}
 
    /**
     * Get first element C1:ftpListResponse. 
     *
     * @param bCreateIfNull 
     *
     * @return element C1:ftpListResponse. If 
     *         bCreateIfNull is true and element does
     *         not exist it will be created. If 
     *         bCreateIfNull is false and element does
     *         not exist a wrapper without element will be returned.
     *
     */
    public XMLFtpListResponse getFirstFtpListResponse(boolean bCreateIfNull)
	{
		warnIfNull();
            if (element==null)
            {
                return(null);
            }
            
            // element(name) returns the first child with that name, or null when there is none.
            Element e=this.element.element("ftpListResponse");            
            if (e==null && bCreateIfNull)
            {
                return(appendFtpListResponse());
            }
            // With bCreateIfNull false and no such child, e is null here. The wrapper returned
            // then holds no element, but the wrapper itself is not null.
            return(new XMLFtpListResponse(e));
	}

    /**
     * Get array of all element C1:ftpListResponse of this element
     *
     * @return element C1:ftpListResponse list
     *
     */
    public XMLFtpListResponse[] getAllFtpListResponse()
	{
		warnIfNull();
            if (element==null)
            {
                return(null);
            }
            

            List list=element.elements();
            // The capacity is the count of all children, an upper bound on the matches kept.
            ArrayList<XMLFtpListResponse> vector=new ArrayList<XMLFtpListResponse>(list.size());
            
            int size=list.size();
            for(int loop=0;loop<size;loop++)
            {
                Element e=(Element)list.get(loop);
                if (e.getName().equals("ftpListResponse"))
                {
                    vector.add(new XMLFtpListResponse(e));
                }
            }
            // When no child matches, the result is an empty array. null comes back only when this
            // wrapper has no element.
            return(vector.toArray(new XMLFtpListResponse[vector.size()]));
	}

    /**
     * Remove specified element C1:ftpListResponse
     *
     */
    public void removeFtpListResponse(XMLFtpListResponse e)
	{
		removeChild(e);
	}
	
    /**
     * Find element C1:ftpListResponse with attribute is set to value
     *
     * @param attribute attribute name to test against  \n
     * @param value value to test attribute against
     *
     * @return XMLFtpListResponse with matching attribute
     *
     */
    public XMLFtpListResponse findFtpListResponse(String attribute, String value)
	{
		warnIfNull();
            if (element==null)
            {
                return(null);
            }
            
            // The loop does not stop at a match. When several children match, the last one is
            // returned.
            XMLFtpListResponse retVal=null;
            List list=element.elements();
            int size=list.size();
            for(int loop=0;loop<size;loop++)
            {
                Element e=(Element)list.get(loop);
                if (e.getName().equals("ftpListResponse"))
                {                
                    String val=e.attributeValue(attribute);
                    // A child without the attribute is skipped, and a null value never matches
                    // anything.
                    if (val!=null && val.equals(value))
                    {
                        retVal=new XMLFtpListResponse(e);
                    }
                }
            }
            return(retVal);
	}

	/**
     * Get element C1:ftpGetResponse at index
     *
     * @param index index of C1:ftpGetResponse to retrieve
     *
     * @return element C1:ftpGetResponse at index
     *
     */
    public XMLFtpGetResponse getFtpGetResponse(int index)
	{
		// Same rules as the ftpListResponse accessors. The index counts children of every name,
		// and an out-of-range index throws.
		warnIfNull();
            if (element!=null)
            {
                List list=element.elements();
                Element e=(Element)list.get(index);
                if (e!=null && e.getName().equals("ftpGetResponse"))
                {                
                    return(new XMLFtpGetResponse(e));
                }
            }
            return(null);
	}

    /**
     * Append XMLFtpGetResponse element C1:ftpGetResponse
     *
     * @return appended element C1:ftpGetResponse
     *
     */
    public XMLFtpGetResponse appendFtpGetResponse()
	{
		warnIfNull();
            if (element==null)
            {
                return(null);
            }
            
            XMLFtpGetResponse e=new XMLFtpGetResponse();
            element.add(e.getDomElement());
            return(e);
	}	

    /**
     * Insert XMLFtpGetResponse element C1:ftpGetResponse at index
     *
     * @param index index to insert at
     *
     * @return inserted element C1:ftpGetResponse
     *
     */
    public XMLFtpGetResponse insertFtpGetResponse(int index)
	{
		warnIfNull();
            if (element==null)
            {
                return(null);
            }
            XMLFtpGetResponse e=new XMLFtpGetResponse();
            List list=element.elements();
            // Relies on the backed elements() list, like insertFtpListResponse. The index counts
            // children of every name.
            list.add(index,e.getDomElement());
            return(e);
	}

    /**
     * Insert XMLFtpGetResponse element C1:ftpGetResponse before e
     *
     * @param before element to insert before
     *
     * @return inserted element C1:ftpGetResponse
     *
     */
    public XMLFtpGetResponse insertFtpGetResponse(Element before)
	{
		warnIfNull();
            if (element!=null && before!=null)
            {
                XMLFtpGetResponse e=new XMLFtpGetResponse();
                List list=element.elements();
                int size=list.size();
                for(int loop=0;loop<size;loop++)
                {
                    if (((Element)list.get(loop)).equals(before))
                    {
                        list.add(loop,e.getDomElement());
                        return(e);
                    }
                }
            }
            return(null);
	}
 
    /**
     * Get first element C1:ftpGetResponse. 
     *
     * @param bCreateIfNull 
     *
     * @return element C1:ftpGetResponse. If 
     *         bCreateIfNull is true and element does
     *         not exist it will be created. If 
     *         bCreateIfNull is false and element does
     *         not exist a wrapper without element will be returned.
     *
     */
    public XMLFtpGetResponse getFirstFtpGetResponse(boolean bCreateIfNull)
	{
		warnIfNull();
            if (element==null)
            {
                return(null);
            }
            
            Element e=this.element.element("ftpGetResponse");            
            if (e==null && bCreateIfNull)
            {
                return(appendFtpGetResponse());
            }
            return(new XMLFtpGetResponse(e));
	}

    /**
     * Get array of all element C1:ftpGetResponse of this element
     *
     * @return element C1:ftpGetResponse list
     *
     */
    public XMLFtpGetResponse[] getAllFtpGetResponse()
	{
		warnIfNull();
            if (element==null)
            {
                return(null);
            }
            

            List list=element.elements();
            ArrayList<XMLFtpGetResponse> vector=new ArrayList<XMLFtpGetResponse>(list.size());
            
            int size=list.size();
            for(int loop=0;loop<size;loop++)
            {
                Element e=(Element)list.get(loop);
                if (e.getName().equals("ftpGetResponse"))
                {
                    vector.add(new XMLFtpGetResponse(e));
                }
            }
            return(vector.toArray(new XMLFtpGetResponse[vector.size()]));
	}

    /**
     * Remove specified element C1:ftpGetResponse
     *
     */
    public void removeFtpGetResponse(XMLFtpGetResponse e)
	{
		removeChild(e);
	}
	
    /**
     * Find element C1:ftpGetResponse with attribute is set to value
     *
     * @param attribute attribute name to test against  \n
     * @param value value to test attribute against
     *
     * @return XMLFtpGetResponse with matching attribute
     *
     */
    public XMLFtpGetResponse findFtpGetResponse(String attribute, String value)
	{
		warnIfNull();
            if (element==null)
            {
                return(null);
            }
            
            // The last matching child wins; a missing attribute or a null value never matches.
            XMLFtpGetResponse retVal=null;
            List list=element.elements();
            int size=list.size();
            for(int loop=0;loop<size;loop++)
            {
                Element e=(Element)list.get(loop);
                if (e.getName().equals("ftpGetResponse"))
                {                
                    String val=e.attributeValue(attribute);
                    if (val!=null && val.equals(value))
                    {
                        retVal=new XMLFtpGetResponse(e);
                    }
                }
            }
            return(retVal);
	}

	/**
     * Get element C1:ftpPutResponse at index
     *
     * @param index index of C1:ftpPutResponse to retrieve
     *
     * @return element C1:ftpPutResponse at index
     *
     */
    public XMLFtpPutResponse getFtpPutResponse(int index)
	{
		// Same rules as the ftpListResponse accessors. The index counts children of every name,
		// and an out-of-range index throws.
		warnIfNull();
            if (element!=null)
            {
                List list=element.elements();
                Element e=(Element)list.get(index);
                if (e!=null && e.getName().equals("ftpPutResponse"))
                {                
                    return(new XMLFtpPutResponse(e));
                }
            }
            return(null);
	}

    /**
     * Append XMLFtpPutResponse element C1:ftpPutResponse
     *
     * @return appended element C1:ftpPutResponse
     *
     */
    public XMLFtpPutResponse appendFtpPutResponse()
	{
		warnIfNull();
            if (element==null)
            {
                return(null);
            }
            
            XMLFtpPutResponse e=new XMLFtpPutResponse();
            element.add(e.getDomElement());
            return(e);
	}	

    /**
     * Insert XMLFtpPutResponse element C1:ftpPutResponse at index
     *
     * @param index index to insert at
     *
     * @return inserted element C1:ftpPutResponse
     *
     */
    public XMLFtpPutResponse insertFtpPutResponse(int index)
	{
		warnIfNull();
            if (element==null)
            {
                return(null);
            }
            XMLFtpPutResponse e=new XMLFtpPutResponse();
            List list=element.elements();
            // Relies on the backed elements() list, like insertFtpListResponse. The index counts
            // children of every name.
            list.add(index,e.getDomElement());
            return(e);
	}

    /**
     * Insert XMLFtpPutResponse element C1:ftpPutResponse before e
     *
     * @param before element to insert before
     *
     * @return inserted element C1:ftpPutResponse
     *
     */
    public XMLFtpPutResponse insertFtpPutResponse(Element before)
	{
		warnIfNull();
            if (element!=null && before!=null)
            {
                XMLFtpPutResponse e=new XMLFtpPutResponse();
                List list=element.elements();
                int size=list.size();
                for(int loop=0;loop<size;loop++)
                {
                    if (((Element)list.get(loop)).equals(before))
                    {
                        list.add(loop,e.getDomElement());
                        return(e);
                    }
                }
            }
            return(null);
	}
 
    /**
     * Get first element C1:ftpPutResponse. 
     *
     * @param bCreateIfNull 
     *
     * @return element C1:ftpPutResponse. If 
     *         bCreateIfNull is true and element does
     *         not exist it will be created. If 
     *         bCreateIfNull is false and element does
     *         not exist a wrapper without element will be returned.
     *
     */
    public XMLFtpPutResponse getFirstFtpPutResponse(boolean bCreateIfNull)
	{
		warnIfNull();
            if (element==null)
            {
                return(null);
            }
            
            Element e=this.element.element("ftpPutResponse");            
            if (e==null && bCreateIfNull)
            {
                return(appendFtpPutResponse());
            }
            return(new XMLFtpPutResponse(e));
	}

    /**
     * Get array of all element C1:ftpPutResponse of this element
     *
     * @return element C1:ftpPutResponse list
     *
     */
    public XMLFtpPutResponse[] getAllFtpPutResponse()
	{
		warnIfNull();
            if (element==null)
            {
                return(null);
            }
            

            List list=element.elements();
            ArrayList<XMLFtpPutResponse> vector=new ArrayList<XMLFtpPutResponse>(list.size());
            
            int size=list.size();
            for(int loop=0;loop<size;loop++)
            {
                Element e=(Element)list.get(loop);
                if (e.getName().equals("ftpPutResponse"))
                {
                    vector.add(new XMLFtpPutResponse(e));
                }
            }
            return(vector.toArray(new XMLFtpPutResponse[vector.size()]));
	}

    /**
     * Remove specified element C1:ftpPutResponse
     *
     */
    public void removeFtpPutResponse(XMLFtpPutResponse e)
	{
		removeChild(e);
	}
	
    /**
     * Find element C1:ftpPutResponse with attribute is set to value
     *
     * @param attribute attribute name to test against  \n
     * @param value value to test attribute against
     *
     * @return XMLFtpPutResponse with matching attribute
     *
     */
    public XMLFtpPutResponse findFtpPutResponse(String attribute, String value)
	{
		warnIfNull();
            if (element==null)
            {
                return(null);
            }
            
            // The last matching child wins; a missing attribute or a null value never matches.
            XMLFtpPutResponse retVal=null;
            List list=element.elements();
            int size=list.size();
            for(int loop=0;loop<size;loop++)
            {
                Element e=(Element)list.get(loop);
                if (e.getName().equals("ftpPutResponse"))
                {                
                    String val=e.attributeValue(attribute);
                    if (val!=null && val.equals(value))
                    {
                        retVal=new XMLFtpPutResponse(e);
                    }
                }
            }
            return(retVal);
	}


	/**
	 * Is XMLBase element compatible with wrapper
	 *
	 * @param baseXML element to test
	 *
	 * @return true if compatible, otherwise false
	 */
	public static boolean isXMLFtpResponse(XmlBindBase baseXML)
	{
		Element e=baseXML.getDomElement();
		// getName is the local name without any namespace prefix, so a prefixed ftpResponse
		// element also matches. A wrapper holding no element gives false.
		if (e!=null && e.getName().equals(TAGNAME))
		{
			return(true);
		}
		return(false);
	}

	/**
	 * Export this object to a new object
	 * 
	 * @param deepCopy true if all child elements are to be copied
	 *
	 * @return copy of this object
	 */
	public XMLFtpResponse exportXMLFtpResponse(boolean deepCopy)
	{
		warnIfNull();
		if (element==null)
		{
			return(null);
		}
		else
		{
			XMLFtpResponse retVal;
			
			if (deepCopy)
			{
				// createCopy copies the element with all attributes and descendants. The copy has
				// no parent, so changing it leaves this object untouched.
				retVal=new XMLFtpResponse(element.createCopy());
			}
			else
			{
				// A shallow export keeps only the attributes. No children are copied, and the tag
				// is always TAGNAME whatever this element is named.
				retVal=new XMLFtpResponse();
				retVal.element.appendAttributes(element);
			}
			return(retVal);
		}
	}

	/**
	 * Import another XMLFtpResponse in to this object
	 * 
	 * @param importXML element to import
	 * @param deepCopy true if all child elements are to be copied
	 */
	public void importXMLFtpResponse(XMLFtpResponse importXML, boolean deepCopy)
	{
		importXML(importXML, deepCopy);
	}
		
	/**
	 * Parse a string in to an XMLFtpResponse
         *
         * @param xmlText text to parse in to object

	 * @return object if text was successfully parsed. If the XML failed to parse, or was not compatible with this object null is returned
	 */
	public static final XMLFtpResponse fromStringXMLFtpResponse(String xmlText)
	{
		XmlBindBase baseXML=new XmlBindBase();
		baseXML.fromString(xmlText);
		
		// The tag is compared only after isNull() reports false. A parsed root with any tag other
		// than ftpResponse gives null.
		if (!baseXML.isNull() && baseXML.getTagName().equals(XMLFtpResponse.TAGNAME))
		{
			return(new XMLFtpResponse(baseXML));
		}
		return(null);
	}
	
    @Override
    protected String getPackageName()
    {
        return(XMLFtpResponse.class.getPackage().getName());
    }

   
}

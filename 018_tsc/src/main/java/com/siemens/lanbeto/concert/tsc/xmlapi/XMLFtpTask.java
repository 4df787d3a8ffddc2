package com.siemens.lanbeto.concert.tsc.xmlapi;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;

import java.util.ArrayList;
import java.util.List;

import org.dom4j.DocumentFactory;
import org.dom4j.Element;

/**
 * Wraps a dom4j element tagged "ftpTask". It holds boolean, integer and string attributes and a
 * list of ftpTaskFile children. The controlUserId, controlPassword and serverName attributes are
 * marked deprecated along with their accessors.
 */
public class XMLFtpTask extends XmlBindBase
{	

    /*
     * Element constants
     */

	
	/**
	 * Attribute name for data:? 	fileSynch
	 */
	public static final String FILESYNCH = "fileSynch";
	
	/**
	 * Attribute name for data:? 	closeActionId
	 */
	public static final String CLOSEACTIONID = "closeActionId";
	
	/**
	 * Attribute name for data:? 	userId
	 */
	public static final String USERID = "userId";
	
	/**
	 * Attribute name for data:? 	customerIds
	 */
	public static final String CUSTOMERIDS = "customerIds";
	
	/**
	 * Attribute name for data:? 	controlUserId
	 */
	@Deprecated
	public static final String CONTROLUSERID = "controlUserId";
	
	/**
	 * Attribute name for data:? 	controlPassword
	 */
	@Deprecated
	public static final String CONTROLPASSWORD = "controlPassword";
	
	/**
	 * Attribute name for data:? 	serverName
	 */
	@Deprecated
	public static final String SERVERNAME = "serverName";
	
	/**
	 * Attribute name for data:? 	serverHostname
	 */
	public static final String SERVERHOSTNAME = "serverHostname";
	
	/**
	 * Attribute name for data:? 	serverPort
	 */
	public static final String SERVERPORT = "serverPort";
	
	/**
	 * Attribute name for data:? 	delete
	 */
	public static final String DELETE = "delete";
	
	/**
	 * Attribute name for data:? 	overwriteNewer
	 */
	public static final String OVERWRITENEWER = "overwriteNewer";
	
	/**
	 * Attribute name for data:? 	download
	 */
	public static final String DOWNLOAD = "download";
	
	/**
	 * Attribute name for data:? 	user1
	 */
	public static final String USER1 = "user1";
	
	/**
	 * Attribute name for data:? 	user2
	 */
	public static final String USER2 = "user2";
	
	/**
	 * Attribute name for data:? 	user3
	 */
	public static final String USER3 = "user3";
	
	/**
	 * Attribute name for data:? 	user4
	 */
	public static final String USER4 = "user4";
	
	/**
	 * Attribute name for data:? 	resultSuccess
	 */
	public static final String RESULTSUCCESS = "resultSuccess";
	
	/**
	 * Attribute name for data:? 	resultSummaryFileCount
	 */
	public static final String RESULTSUMMARYFILECOUNT = "resultSummaryFileCount";
	
	/**
	 * Attribute name for data:? 	resultSentFileCount
	 */
	public static final String RESULTSENTFILECOUNT = "resultSentFileCount";
	
	/**
	 * XML tag name
	 */
	public static final String TAGNAME = "ftpTask";

        
        public XMLFtpTask()
        {
                super();
                // The element is created with no parent or document. It joins a tree only when a
                // caller adds it.
                element = DocumentFactory.getInstance().createElement(TAGNAME);
        }
        
        /**
         * Construct an XML element wrapper for C1:ftpTask
         * 
         * @param baseXML element to wrap
         *
         */
        public XMLFtpTask(XmlBindBase baseXML)
        {
                // The tag name is not checked here. Call isXMLFtpTask first when the source is
                // unknown.
                super(baseXML);
        }
        
        public XMLFtpTask(Element e)
        {
                // As with the wrapper constructor, the element's name is not checked.
                super(e);
        }

        

    /*
     * xs:simpleType attributes
     */

	
	/** 
	 * Sets fileSynch
	 * 
	 * @param val new value for fileSynch
	 */
	public void setFileSynch(boolean val)
	{		
		// The value is written through setValueBool and read back with getValueBool. To tell an
		// unset attribute from a stored false, call hasFileSynch rather than relying on the
		// getter.
		setValueBool(FILESYNCH, val);
	}

	/**
	 * Gets fileSynch
	 * 
	 * @return current value for fileSynch
	 */
	public boolean getFileSynch()
	{		
		return(getValueBool(FILESYNCH));
	}
	
	/**
	 * Check if attribute has been set
	 *
	 * @return true if attribute is set
	 */
	public boolean hasFileSynch()
	{		
		return(hasAttribute(FILESYNCH));
	}
	
	/**
	 * Delete the attribute
	 */
	public void deleteFileSynch()
	{
		deleteAttribute(FILESYNCH);
	}

	
	/** 
	 * Sets closeActionId
	 * 
	 * @param val new value for closeActionId
	 */
	public void setCloseActionId(String val)
	{		
		setValueString(CLOSEACTIONID, val);
	}

	/**
	 * Gets closeActionId
	 * 
	 * @return current value for closeActionId
	 */
	public String getCloseActionId()
	{		
		return(getValueString(CLOSEACTIONID));
	}
	
	/**
	 * Check if attribute has been set
	 *
	 * @return true if attribute is set
	 */
	public boolean hasCloseActionId()
	{		
		return(hasAttribute(CLOSEACTIONID));
	}
	
	/**
	 * Delete the attribute
	 */
	public void deleteCloseActionId()
	{
		deleteAttribute(CLOSEACTIONID);
	}

	
	/** 
	 * Sets userId
	 * 
	 * @param val new value for userId
	 */
	public void setUserId(String val)
	{		
		setValueString(USERID, val);
	}

	/**
	 * Gets userId
	 * 
	 * @return current value for userId
	 */
	public String getUserId()
	{		
		return(getValueString(USERID));
	}
	
	/**
	 * Check if attribute has been set
	 *
	 * @return true if attribute is set
	 */
	public boolean hasUserId()
	{		
		return(hasAttribute(USERID));
	}
	
	/**
	 * Delete the attribute
	 */
	public void deleteUserId()
	{
		deleteAttribute(USERID);
	}

	
	/** 
	 * Sets customerIds
	 * 
	 * @param val new value for customerIds
	 */
	public void setCustomerIds(String val)
	{		
		setValueString(CUSTOMERIDS, val);
	}

	/**
	 * Gets customerIds
	 * 
	 * @return current value for customerIds
	 */
	public String getCustomerIds()
	{		
		return(getValueString(CUSTOMERIDS));
	}
	
	/**
	 * Check if attribute has been set
	 *
	 * @return true if attribute is set
	 */
	public boolean hasCustomerIds()
	{		
		return(hasAttribute(CUSTOMERIDS));
	}
	
	/**
	 * Delete the attribute
	 */
	public void deleteCustomerIds()
	{
		deleteAttribute(CUSTOMERIDS);
	}

	
	
	/** 
	 * Sets controlUserId
	 * 
	 * @param val new value for controlUserId
	 */
	@Deprecated
	public void setControlUserId(String val)
	{		
		setValueString(CONTROLUSERID, val);
	}

	/**
	 * Gets controlUserId
	 * 
	 * @return current value for controlUserId
	 */
	@Deprecated
	public String getControlUserId()
	{		
		return(getValueString(CONTROLUSERID));
	}
	
	/**
	 * Check if attribute has been set
	 *
	 * @return true if attribute is set
	 */
	@Deprecated
	public boolean hasControlUserId()
	{		
		return(hasAttribute(CONTROLUSERID));
	}
	
	/**
	 * Delete the attribute
	 */
	@Deprecated
	public void deleteControlUserId()
	{
		deleteAttribute(CONTROLUSERID);
	}

	
	
	/** 
	 * Sets controlPassword
	 * 
	 * @param val new value for controlPassword
	 */
	@Deprecated
	public void setControlPassword(String val)
	{		
		// The password is held as an ordinary attribute. Both deep and shallow exports of this
		// task carry it along with the other attributes.
		setValueString(CONTROLPASSWORD, val);
	}

	/**
	 * Gets controlPassword
	 * 
	 * @return current value for controlPassword
	 */
	@Deprecated
	public String getControlPassword()
	{		
		return(getValueString(CONTROLPASSWORD));
	}
	
	/**
	 * Check if attribute has been set
	 *
	 * @return true if attribute is set
	 */
	@Deprecated
	public boolean hasControlPassword()
	{		
		return(hasAttribute(CONTROLPASSWORD));
	}
	
	/**
	 * Delete the attribute
	 */
	@Deprecated
	public void deleteControlPassword()
	{
		deleteAttribute(CONTROLPASSWORD);
	}

	
	
	/** 
	 * Sets serverName
	 * 
	 * @param val new value for serverName
	 */
	@Deprecated
	public void setServerName(String val)
	{		
		setValueString(SERVERNAME, val);
	}

	/**
	 * Gets serverName
	 * 
	 * @return current value for serverName
	 */
	@Deprecated
	public String getServerName()
	{		
		return(getValueString(SERVERNAME));
	}
	
	/**
	 * Check if attribute has been set
	 *
	 * @return true if attribute is set
	 */
	@Deprecated
	public boolean hasServerName()
	{		
		return(hasAttribute(SERVERNAME));
	}
	
	/**
	 * Delete the attribute
	 */
	@Deprecated
	public void deleteServerName()
	{
		deleteAttribute(SERVERNAME);
	}

	
	/** 
	 * Sets serverHostname
	 * 
	 * @param val new value for serverHostname
	 */
	public void setServerHostname(String val)
	{		
		setValueString(SERVERHOSTNAME, val);
	}

	/**
	 * Gets serverHostname
	 * 
	 * @return current value for serverHostname
	 */
	public String getServerHostname()
	{		
		return(getValueString(SERVERHOSTNAME));
	}
	
	/**
	 * Check if attribute has been set
	 *
	 * @return true if attribute is set
	 */
	public boolean hasServerHostname()
	{		
		return(hasAttribute(SERVERHOSTNAME));
	}
	
	/**
	 * Delete the attribute
	 */
	public void deleteServerHostname()
	{
		deleteAttribute(SERVERHOSTNAME);
	}

	
	/** 
	 * Sets serverPort
	 * 
	 * @param val new value for serverPort
	 */
	public void setServerPort(String val)
	{		
		// The port is kept as a string. No numeric or range check happens here.
		setValueString(SERVERPORT, val);
	}

	/**
	 * Gets serverPort
	 * 
	 * @return current value for serverPort
	 */
	public String getServerPort()
	{		
		return(getValueString(SERVERPORT));
	}
	
	/**
	 * Check if attribute has been set
	 *
	 * @return true if attribute is set
	 */
	public boolean hasServerPort()
	{		
		return(hasAttribute(SERVERPORT));
	}
	
	/**
	 * Delete the attribute
	 */
	public void deleteServerPort()
	{
		deleteAttribute(SERVERPORT);
	}

	
	/** 
	 * Sets delete
	 * 
	 * @param val new value for delete
	 */
	public void setDelete(boolean val)
	{		
		// Like the other boolean attributes, use hasDelete to tell an unset attribute from a
		// stored false.
		setValueBool(DELETE, val);
	}

	/**
	 * Gets delete
	 * 
	 * @return current value for delete
	 */
	public boolean getDelete()
	{		
		return(getValueBool(DELETE));
	}
	
	/**
	 * Check if attribute has been set
	 *
	 * @return true if attribute is set
	 */
	public boolean hasDelete()
	{		
		return(hasAttribute(DELETE));
	}
	
	/**
	 * Delete the attribute
	 */
	public void deleteDelete()
	{
		deleteAttribute(DELETE);
	}

	
	/** 
	 * Sets overwriteNewer
	 * 
	 * @param val new value for overwriteNewer
	 */
	public void setOverwriteNewer(boolean val)
	{		
		setValueBool(OVERWRITENEWER, val);
	}

	/**
	 * Gets overwriteNewer
	 * 
	 * @return current value for overwriteNewer
	 */
	public boolean getOverwriteNewer()
	{		
		return(getValueBool(OVERWRITENEWER));
	}
	
	/**
	 * Check if attribute has been set
	 *
	 * @return true if attribute is set
	 */
	public boolean hasOverwriteNewer()
	{		
		return(hasAttribute(OVERWRITENEWER));
	}
	
	/**
	 * Delete the attribute
	 */
	public void deleteOverwriteNewer()
	{
		deleteAttribute(OVERWRITENEWER);
	}

	
	/** 
	 * Sets download
	 * 
	 * @param val new value for download
	 */
	public void setDownload(boolean val)
	{		
		setValueBool(DOWNLOAD, val);
	}

	/**
	 * Gets download
	 * 
	 * @return current value for download
	 */
	public boolean getDownload()
	{		
		return(getValueBool(DOWNLOAD));
	}
	
	/**
	 * Check if attribute has been set
	 *
	 * @return true if attribute is set
	 */
	public boolean hasDownload()
	{		
		return(hasAttribute(DOWNLOAD));
	}
	
	/**
	 * Delete the attribute
	 */
	public void deleteDownload()
	{
		deleteAttribute(DOWNLOAD);
	}

	
	/** 
	 * Sets user1
	 * 
	 * @param val new value for user1
	 */
	public void setUser1(String val)
	{		
		setValueString(USER1, val);
	}

	/**
	 * Gets user1
	 * 
	 * @return current value for user1
	 */
	public String getUser1()
	{		
		return(getValueString(USER1));
	}
	
	/**
	 * Check if attribute has been set
	 *
	 * @return true if attribute is set
	 */
	public boolean hasUser1()
	{		
		return(hasAttribute(USER1));
	}
	
	/**
	 * Delete the attribute
	 */
	public void deleteUser1()
	{
		deleteAttribute(USER1);
	}

	
	/** 
	 * Sets user2
	 * 
	 * @param val new value for user2
	 */
	public void setUser2(String val)
	{		
		setValueString(USER2, val);
	}

	/**
	 * Gets user2
	 * 
	 * @return current value for user2
	 */
	public String getUser2()
	{		
		return(getValueString(USER2));
	}
	
	/**
	 * Check if attribute has been set
	 *
	 * @return true if attribute is set
	 */
	public boolean hasUser2()
	{		
		return(hasAttribute(USER2));
	}
	
	/**
	 * Delete the attribute
	 */
	public void deleteUser2()
	{
		deleteAttribute(USER2);
	}

	
	/** 
	 * Sets user3
	 * 
	 * @param val new value for user3
	 */
	public void setUser3(String val)
	{		
		setValueString(USER3, val);
	}

	/**
	 * Gets user3
	 * 
	 * @return current value for user3
	 */
	public String getUser3()
	{		
		return(getValueString(USER3));
	}
	
	/**
	 * Check if attribute has been set
	 *
	 * @return true if attribute is set
	 */
	public boolean hasUser3()
	{		
		return(hasAttribute(USER3));
	}
	
	/**
	 * Delete the attribute
	 */
	public void deleteUser3()
	{
		deleteAttribute(USER3);
	}

	
	/** 
	 * Sets user4
	 * 
	 * @param val new value for user4
	 */
	public void setUser4(String val)
	{		
		setValueString(USER4, val);
	}

	/**
	 * Gets user4
	 * 
	 * @return current value for user4
	 */
	public String getUser4()
	{		
		return(getValueString(USER4));
	}
	
	/**
	 * Check if attribute has been set
	 *
	 * @return true if attribute is set
	 */
	public boolean hasUser4()
	{		
		return(hasAttribute(USER4));
	}
	
	/**
	 * Delete the attribute
	 */
	public void deleteUser4()
	{
		deleteAttribute(USER4);
	}

	
	/** 
	 * Sets resultSuccess
	 * 
	 * @param val new value for resultSuccess
	 */
	public void setResultSuccess(boolean val)
	{		
		// This is a boolean attribute, unlike the "success"/"failure" strings that XMLFtpResponse
		// stores in result.
		setValueBool(RESULTSUCCESS, val);
	}

	/**
	 * Gets resultSuccess
	 * 
	 * @return current value for resultSuccess
	 */
	public boolean getResultSuccess()
	{		
		return(getValueBool(RESULTSUCCESS));
	}
	
	/**
	 * Check if attribute has been set
	 *
	 * @return true if attribute is set
	 */
	public boolean hasResultSuccess()
	{		
		return(hasAttribute(RESULTSUCCESS));
	}
	
	/**
	 * Delete the attribute
	 */
	public void deleteResultSuccess()
	{
		deleteAttribute(RESULTSUCCESS);
	}

	
	/** 
	 * Sets resultSummaryFileCount
	 * 
	 * @param val new value for resultSummaryFileCount
	 */
	public void setResultSummaryFileCount(int val)
	{		
		// The value is written through setValueInt. Use hasResultSummaryFileCount to tell an unset
		// count from a stored one.
		setValueInt(RESULTSUMMARYFILECOUNT, val);
	}

	/**
	 * Gets resultSummaryFileCount
	 * 
	 * @return current value for resultSummaryFileCount
	 */
	public int getResultSummaryFileCount()
	{		
		return(getValueInt(RESULTSUMMARYFILECOUNT));
	}
	
	/**
	 * Check if attribute has been set
	 *
	 * @return true if attribute is set
	 */
	public boolean hasResultSummaryFileCount()
	{		
		return(hasAttribute(RESULTSUMMARYFILECOUNT));
	}
	
	/**
	 * Delete the attribute
	 */
	public void deleteResultSummaryFileCount()
	{
		deleteAttribute(RESULTSUMMARYFILECOUNT);
	}

	
	/** 
	 * Sets resultSentFileCount
	 * 
	 * @param val new value for resultSentFileCount
	 */
	public void setResultSentFileCount(int val)
	{		
		// The two counts are stored independently. Nothing here keeps resultSentFileCount at or
		// below resultSummaryFileCount.
		setValueInt(RESULTSENTFILECOUNT, val);
	}

	/**
	 * Gets resultSentFileCount
	 * 
	 * @return current value for resultSentFileCount
	 */
	public int getResultSentFileCount()
	{		
		return(getValueInt(RESULTSENTFILECOUNT));
	}
	
	/**
	 * Check if attribute has been set
	 *
	 * @return true if attribute is set
	 */
	public boolean hasResultSentFileCount()
	{		
		return(hasAttribute(RESULTSENTFILECOUNT));
	}
	
	/**
	 * Delete the attribute
	 */
	public void deleteResultSentFileCount()
	{
		deleteAttribute(RESULTSENTFILECOUNT);
	}

    /*
     * Element accessor methods
     */

	/**
     * Get element C1:ftpTaskFile at index
     *
     * @param index index of C1:ftpTaskFile to retrieve
     *
     * @return element C1:ftpTaskFile at index
     *
     */
    public XMLFtpTaskFile getFtpTaskFile(int index)
	{
		warnIfNull();
            if (element!=null)
            {
                List list=element.elements();
                // The index counts every child element, whatever its name, and an index outside
                // 0..size-1 throws IndexOutOfBoundsException. With children [ftpTaskFile, other,
                // ftpTaskFile], getFtpTaskFile(1) returns null and getFtpTaskFile(2) returns the
                // second file.
                Element e=(Element)list.get(index);
                if (e!=null && e.getName().equals("ftpTaskFile"))
                {                
                    return(new XMLFtpTaskFile(e));
                }
            }
            return(null);
	}

    /**
     * Append XMLFtpTaskFile element C1:ftpTaskFile
     *
     * @return appended element C1:ftpTaskFile
     *
     */
    public XMLFtpTaskFile appendFtpTaskFile()
	{
		warnIfNull();
            if (element==null)
            {
                return(null);
            }
            
            XMLFtpTaskFile e=new XMLFtpTaskFile();
            // add places the new child after all existing children.
            element.add(e.getDomElement());
            return(e);
	}	

    /**
     * Insert XMLFtpTaskFile element C1:ftpTaskFile at index
     *
     * @param index index to insert at
     *
     * @return inserted element C1:ftpTaskFile
     *
     */
    public XMLFtpTaskFile insertFtpTaskFile(int index)
	{
		warnIfNull();
            if (element==null)
            {
                return(null);
            }
            XMLFtpTaskFile e=new XMLFtpTaskFile();
            // The insert works only because dom4j's elements() list is backed by this element, so
            // adding to it adds the child to the tree.
            List list=element.elements();
            // An index equal to the child count appends; a larger or negative one throws
            // IndexOutOfBoundsException.
            list.add(index,e.getDomElement());
            return(e);
	}

    /**
     * Insert XMLFtpTaskFile element C1:ftpTaskFile before e
     *
     * @param before element to insert before
     *
     * @return inserted element C1:ftpTaskFile
     *
     */
    public XMLFtpTaskFile insertFtpTaskFile(Element before)
	{
		warnIfNull();
            if (element!=null && before!=null)
            {
                // The wrapper is built before the search. If before is not a direct child, it is
                // discarded and nothing is added.
                XMLFtpTaskFile e=new XMLFtpTaskFile();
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
     * Get first element C1:ftpTaskFile. 
     *
     * @param bCreateIfNull 
     *
     * @return element C1:ftpTaskFile. If 
     *         bCreateIfNull is true and element does
     *         not exist it will be created. If 
     *         bCreateIfNull is false and element does
     *         not exist a wrapper without element will be returned.
     *
     */
    public XMLFtpTaskFile getFirstFtpTaskFile(boolean bCreateIfNull)
	{
		warnIfNull();
            if (element==null)
            {
                return(null);
            }
            
            // element(name) returns the first ftpTaskFile child, or null when there is none.
            Element e=this.element.element("ftpTaskFile");            
            if (e==null && bCreateIfNull)
            {
                return(appendFtpTaskFile());
            }
            // With bCreateIfNull false and no child, the wrapper returned holds no element, but
            // the wrapper itself is not null.
            return(new XMLFtpTaskFile(e));
	}

    /**
     * Get array of all element C1:ftpTaskFile of this element
     *
     * @return element C1:ftpTaskFile list
     *
     */
    public XMLFtpTaskFile[] getAllFtpTaskFile()
	{
		warnIfNull();
            if (element==null)
            {
                return(null);
            }
            

            List list=element.elements();
            // The capacity is the count of all children, an upper bound on the matches kept.
            ArrayList<XMLFtpTaskFile> vector=new ArrayList<XMLFtpTaskFile>(list.size());
            
            int size=list.size();
            for(int loop=0;loop<size;loop++)
            {
                Element e=(Element)list.get(loop);
                if (e.getName().equals("ftpTaskFile"))
                {
                    vector.add(new XMLFtpTaskFile(e));
                }
            }
            // When no child matches, the result is an empty array. null comes back only when this
            // wrapper has no element.
            return(vector.toArray(new XMLFtpTaskFile[vector.size()]));
	}

    /**
     * Remove specified element C1:ftpTaskFile
     *
     */
    public void removeFtpTaskFile(XMLFtpTaskFile e)
	{
		removeChild(e);
	}
	
    /**
     * Find element C1:ftpTaskFile with attribute is set to value
     *
     * @param attribute attribute name to test against  \n
     * @param value value to test attribute against
     *
     * @return XMLFtpTaskFile with matching attribute
     *
     */
    public XMLFtpTaskFile findFtpTaskFile(String attribute, String value)
	{
		warnIfNull();
            if (element==null)
            {
                return(null);
            }
            
            // The loop does not stop at a match. When several children match, the last one is
            // returned.
            XMLFtpTaskFile retVal=null;
            List list=element.elements();
            int size=list.size();
            for(int loop=0;loop<size;loop++)
            {
                Element e=(Element)list.get(loop);
                if (e.getName().equals("ftpTaskFile"))
                {                
                    String val=e.attributeValue(attribute);
                    // A child without the attribute is skipped, and a null value never matches
                    // anything.
                    if (val!=null && val.equals(value))
                    {
                        retVal=new XMLFtpTaskFile(e);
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
	public static boolean isXMLFtpTask(XmlBindBase baseXML)
	{
		Element e=baseXML.getDomElement();
		// getName is the local name without any namespace prefix. A wrapper holding no element
		// gives false.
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
	public XMLFtpTask exportXMLFtpTask(boolean deepCopy)
	{
		warnIfNull();
		if (element==null)
		{
			return(null);
		}
		else
		{
			XMLFtpTask retVal;
			
			if (deepCopy)
			{
				// createCopy copies the element with all attributes and descendants. The copy has
				// no parent.
				retVal=new XMLFtpTask(element.createCopy());
			}
			else
			{
				// A shallow export keeps only the attributes, including the deprecated ones. No
				// ftpTaskFile children are copied.
				retVal=new XMLFtpTask();
				retVal.element.appendAttributes(element);
			}
			return(retVal);
		}
	}

	/**
	 * Import another XMLFtpTask in to this object
	 * 
	 * @param importXML element to import
	 * @param deepCopy true if all child elements are to be copied
	 */
	public void importXMLFtpTask(XMLFtpTask importXML, boolean deepCopy)
	{
		importXML(importXML, deepCopy);
	}
		
	/**
	 * Parse a string in to an XMLFtpTask
         *
         * @param xmlText text to parse in to object

	 * @return object if text was successfully parsed. If the XML failed to parse, or was not compatible with this object null is returned
	 */
	public static final XMLFtpTask fromStringXMLFtpTask(String xmlText)
	{
		XmlBindBase baseXML=new XmlBindBase();
		baseXML.fromString(xmlText);
		
		// The tag is compared only after isNull() reports false. A parsed root with any tag other
		// than ftpTask gives null.
		if (!baseXML.isNull() && baseXML.getTagName().equals(XMLFtpTask.TAGNAME))
		{
			return(new XMLFtpTask(baseXML));
		}
		return(null);
	}
	
    @Override
    protected String getPackageName()
    {
        return(XMLFtpTask.class.getPackage().getName());
    }

   
}

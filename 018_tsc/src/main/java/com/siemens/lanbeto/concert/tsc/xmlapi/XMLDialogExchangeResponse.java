package com.siemens.lanbeto.concert.tsc.xmlapi;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;

import java.util.ArrayList;
import java.util.List;

import org.dom4j.DocumentFactory;
import org.dom4j.Element;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

//! Class to represent a <dialogExchangeResponse> xml message
// A <dialogExchangeResponse> message is returned by <app> to athe dialog <fgens> as 
// result of a <dialogExchangeRequest>

public class XMLDialogExchangeResponse extends XmlBindBase
{
    /**
     * These are the three values the clipboardType helper methods below set and test.
     * setClipboardType itself accepts any string.
     */
    public static final String CLIPBOARDTYPE_TEXT = "text";
    public static final String CLIPBOARDTYPE_IMAGE = "image";
    public static final String CLIPBOARDTYPE_FILE = "file";

    public static final String SUBSYSTEMID = "subsystemId";
    public static final String OPERATIONID = "operationId";
    public static final String OPERATIONNAME = "operationName";
    public static final String SEQUENCEID = "sequenceId";
    public static final String OPERATIONOBJECTID = "operationObjectId";
    public static final String OPERATIONOBJECTNAME = "operationObjectName";
    public static final String DIALOGID = "dialogId";
    public static final String BACKENDID = "backendId";
    public static final String ADDITIONALOBJECTIDS = "additionalObjectIds";
    public static final String UPDATEADDITIONALOBJECTIDS = "updateAdditionalObjectIds";
    public static final String SINGLETONOBJECTIDS = "singletonObjectIds";
    public static final String SESSIONID = "sessionId";
    public static final String SOUNDFILENAME = "soundFilename";
    public static final String DEFAULTDATASOURCEID = "defaultDataSourceId";
    public static final String TIMEZONE = "timezone";
    public static final String TSCDFILENAME = "tscdFilename";
    public static final String CLIPBOARDDATA = "clipboardData";
    public static final String CLIPBOARDTYPE = "clipboardType";
    public static final String PRINT = "print";
    public static final String SPELLCHECK = "spellCheck";
    ////////////////

    private static final Logger log = LoggerFactory
        .getLogger(XMLDialogExchangeResponse.class.getName());
    //! Name of this xml structure
    public static final String TAGNAME = "dialogExchangeResponse";

    //! Constructor to create a new XMLDialogExchangeResponse object in memory
    // The structure contains an empty top level <dialogExchangeResponse> structure
    public XMLDialogExchangeResponse()
    {
        // Starts as a detached element with no parent document, attributes or children.
        element = DocumentFactory.getInstance().createElement(TAGNAME);
    }

    //! Constructor
    // Create an XMLDialogExchangeResponse object from another XmlBindBase.
    // If the xml object does not contain a <dialogExchangeResponse> structure,
    // the new XMLDialogExchangeResponse object will not contain a valid top-level <dialogExchangeResponse>
    // structure.
    // @param root The root xml object. A value of <null> is ignored.
    public XMLDialogExchangeResponse(XmlBindBase root)
    {
        // The tag name is not checked here. isXMLDialogExchangeResponse can be used to test it
        // first.
        super(root);
    }

    //! Constructor
    // Create an XMLDialogExchangeResponse object from a dom4j element.
    // If the dom4j element is not the root element of the xml document,
    // the new XMLDialogExchangeResponse object will not contain a valid top-level <dialogExchangeResponse>
    // structure.
    // @param root The root dom4j element. A value of <null> is ignored.
    public XMLDialogExchangeResponse(Element root)
    {
        super(root);
    }

    //! sets the attribute "subsystemId".
    public void setSubsystemId(String value)
    {
        setValueString(SUBSYSTEMID, value);
    }

    //! returns value from attribute "subsystemId".
    public String getSubsystemId()
    {
        return getValueString(SUBSYSTEMID);
    }

    //! returns true if the attribute "subsystemId" is defined.
    public boolean hasSubsystemId()
    {
        return hasAttribute(SUBSYSTEMID);
    }

    //! deletes an existing attribute "subsystemId"
    public void deleteSubsystemId()
    {
        deleteAttribute(SUBSYSTEMID);
    }

    //! sets the attribute "operationId".
    // The "operationId" attribute specifies the id of a particular operation dialog. For orders and user created 
    // sequences the "operationId" is used for resources and variables located in a certan section of the tscd 
    // structure. It is an error if it is empty and a section has to be accessed. But it is valid to have an empty 
    // operationId if absolut sequence identification is used to specify the operation. 
    // @param value "operationId" attribute. A <null> value is changed to an empty string.
    public void setOperationId(String value)
    {
        setValueString(OPERATIONID, value);
    }

    //! returns value from attribute "operationId".
    // @return the "operationId" attribute. Never returns <null>.
    // If the attribute is not defined, it returns an empty string.  
    // If the attribute value is invalid, it returns an empty string - no error.
    public String getOperationId()
    {
        return getValueString(OPERATIONID);
    }

    //! returns true if the attribute "operationId" is defined.
    // @return true if the attribute "operationId" is defined even if its value is an empty string.
    public boolean hasOperationId()
    {
        return hasAttribute(OPERATIONID);
    }

    //! deletes an existing attribute "operationId"
    // If the attribute is not defined, no operation is performed.
    public void deleteOperationId()
    {
        deleteAttribute(OPERATIONID);
    }

    ///////////////////

    //! sets the attribute "operationName".
    // @param value "operationName" attribute. A <null> value is changed to an empty string.
    public void setOperationName(String value)
    {
        setValueString(OPERATIONNAME, value);
    }

    //! returns value from attribute "operationName".
    // @return the "operationName" attribute. Never returns <null>.
    // If the attribute is not defined, it returns an empty string.  
    // If the attribute value is invalid, it returns an empty string - no error.
    public String getOperationName()
    {
        return getValueString(OPERATIONNAME);
    }

    //! returns true if the attribute "operationName" is defined.
    // @return true if the attribute "operationName" is defined even if its value is an empty string.
    public boolean hasOperationName()
    {
        return hasAttribute(OPERATIONNAME);
    }

    //! deletes an existing attribute "operationName"
    // If the attribute is not defined, no operation is performed.
    public void deleteOperationName()
    {
        deleteAttribute(OPERATIONNAME);
    }

    ///////////////////

    //! sets the attribute "sequenceId".
    // The "sequenceId" attribute specifies the id of a particular step in a operation dialog sequence. For orders and user created 
    // sequences the "sequenceId" is combined with a optional "operationId" and is used for resources and variables located in a certan section of the tscd 
    // structure. It is an error if it is empty and a section has to be accessed. 
    // @param value "sequenceId" attribute. A <null> value is changed to an empty string.
    public void setSequenceId(String value)
    {
        setValueString(SEQUENCEID, value);
    }

    //! returns value from attribute "sequenceId".
    // @return the "sequenceId" attribute. Never returns <null>.
    // If the attribute is not defined, it returns an empty string.  
    // If the attribute value is invalid, it returns an empty string - no error.
    public String getSequenceId()
    {
        return getValueString(SEQUENCEID);
    }

    //! returns true if the attribute "sequenceId" is defined.
    // @return true if the attribute "sequenceId" is defined even if its value is an empty string.
    public boolean hasSequenceId()
    {
        return hasAttribute(SEQUENCEID);
    }

    //! deletes an existing attribute "sequenceId"
    // If the attribute is not defined, no operation is performed.
    public void deleteSequenceId()
    {
        deleteAttribute(SEQUENCEID);
    }

    ///////////////////

    //! sets the attribute "operationObjectId".
    // @param value "operationObjectId" attribute. A <null> value is changed to an empty string.
    public void setOperationObjectId(String value)
    {
        setValueString(OPERATIONOBJECTID, value);
    }

    //! returns value from attribute "operationObjectId".
    // @return the "operationObjectId" attribute. Never returns <null>.
    // If the attribute is not defined, it returns an empty string.  
    // If the attribute value is invalid, it returns an empty string - no error.
    public String getOperationObjectId()
    {
        return getValueString(OPERATIONOBJECTID);
    }

    //! returns true if the attribute "operationObjectId" is defined.
    // @return true if the attribute "operationObjectId" is defined even if its value is an empty string.
    public boolean hasOperationObjectId()
    {
        return hasAttribute(OPERATIONOBJECTID);
    }

    //! deletes an existing attribute "operationObjectId"
    // If the attribute is not defined, no operation is performed.
    public void deleteOperationObjectId()
    {
        deleteAttribute(OPERATIONOBJECTID);
    }

    ///////////////////

    //! sets the attribute "operationObjectName".
    // @param value "operationObjectName" attribute. A <null> value is changed to an empty string.
    public void setOperationObjectName(String value)
    {
        setValueString(OPERATIONOBJECTNAME, value);
    }

    //! returns value from attribute "operationObjectName".
    // @return the "operationObjectName" attribute. Never returns <null>.
    // If the attribute is not defined, it returns an empty string.  
    // If the attribute value is invalid, it returns an empty string - no error.
    public String getOperationObjectName()
    {
        return getValueString(OPERATIONOBJECTNAME);
    }

    //! returns true if the attribute "operationObjectName" is defined.
    // @return true if the attribute "operationObjectName" is defined even if its value is an empty string.
    public boolean hasOperationObjectName()
    {
        return hasAttribute(OPERATIONOBJECTNAME);
    }

    //! deletes an existing attribute "operationObjectName"
    // If the attribute is not defined, no operation is performed.
    public void deleteOperationObjectName()
    {
        deleteAttribute(OPERATIONOBJECTNAME);
    }

    ///////////////////

    //! sets the attribute "dialogId".
    // @param value "dialogId" attribute. A <null> value is changed to an empty string.
    public void setDialogId(String value)
    {
        setValueString(DIALOGID, value);
    }

    //! returns value from attribute "dialogId".
    // @return the "dialogId" attribute. Never returns <null>.
    // If the attribute is not defined, it returns an empty string.  
    // If the attribute value is invalid, it returns an empty string - no error.
    public String getDialogId()
    {
        return getValueString(DIALOGID);
    }

    //! returns true if the attribute "dialogId" is defined.
    // @return true if the attribute "dialogId" is defined even if its value is an empty string.
    public boolean hasDialogId()
    {
        return hasAttribute(DIALOGID);
    }

    //! deletes an existing attribute "dialogId"
    // If the attribute is not defined, no operation is performed.
    public void deleteDialogId()
    {
        deleteAttribute(DIALOGID);
    }

    ///////////////////

    //! sets the attribute "backendId".
    // @param value "backendId" attribute. A <null> value is changed to an empty string.
    public void setBackendId(String value)
    {
        setValueString(BACKENDID, value);
    }

    //! returns value from attribute "backendId".
    // @return the "backendId" attribute. Never returns <null>.
    // If the attribute is not defined, it returns an empty string.  
    // If the attribute value is invalid, it returns an empty string - no error.
    public String getBackendId()
    {
        return getValueString(BACKENDID);
    }

    //! returns true if the attribute "backendId" is defined.
    // @return true if the attribute "backendId" is defined even if its value is an empty string.
    public boolean hasBackendId()
    {
        return hasAttribute(BACKENDID);
    }

    //! deletes an existing attribute "backendId"
    // If the attribute is not defined, no operation is performed.
    public void deleteBackendId()
    {
        deleteAttribute(BACKENDID);
    }

    ///////////////////

    //! sets the attribute "additionalObjectIds".
    // @param value "additionalObjectIds" attribute. A <null> value is changed to an empty string.
    public void setAdditionalObjectIds(String value)
    {
        setValueString(ADDITIONALOBJECTIDS, value);
    }

    //! returns value from attribute "additionalObjectIds".
    // @return the "additionalObjectIds" attribute. Never returns <null>.
    // If the attribute is not defined, it returns an empty string.  
    // If the attribute value is invalid, it returns an empty string - no error.
    public String getAdditionalObjectIds()
    {
        return getValueString(ADDITIONALOBJECTIDS);
    }

    //! returns true if the attribute "additionalObjectIds" is defined.
    // @return true if the attribute "additionalObjectIds" is defined even if its value is an empty string.
    public boolean hasAdditionalObjectIds()
    {
        return hasAttribute(ADDITIONALOBJECTIDS);
    }

    //! deletes an existing attribute "additionalObjectIds"
    // If the attribute is not defined, no operation is performed.
    public void deleteAdditionalObjectIds()
    {
        deleteAttribute(ADDITIONALOBJECTIDS);
    }

    ///////////////////

    //! sets the attribute "updateAdditionalObjectIds".
    // @param value The "updateAdditionalObjectIds" attribute.
    public void setUpdateAdditionalObjectIds(boolean value)
    {
        // Uses the same boolean encoding as setPrint.
        setValueBool(UPDATEADDITIONALOBJECTIDS, value);
    }

    //! returns the value of the attribute "updateAdditionalObjectIds".
    // @return the value of the attribute "updateAdditionalObjectIds".
    public boolean getUpdateAdditionalObjectIds()
    {
        // A missing attribute reads as false, as for getPrint.
        return getValueBool(UPDATEADDITIONALOBJECTIDS);
    }

    //! returns true if the attribute "updateAdditionalObjectIds" is defined.
    // @return true if the attribute "updateAdditionalObjectIds" is defined even if its value is an empty string.
    public boolean hasUpdateAdditionalObjectIds()
    {
        return hasAttribute(UPDATEADDITIONALOBJECTIDS);
    }

    //! deletes an existing attribute "updateAdditionalObjectIds"
    // If the attribute is not defined, no operation is performed.
    public void deleteUpdateAdditionalObjectIds()
    {
        deleteAttribute(UPDATEADDITIONALOBJECTIDS);
    }

    ///////////////////

    //! sets the attribute "singletonObjectIds".
    // @param value "singletonObjectIds" attribute. A <null> value is changed to an empty string.
    public void setSingletonObjectIds(String value)
    {
        setValueString(SINGLETONOBJECTIDS, value);
    }

    //! returns value from attribute "singletonObjectIds".
    // @return the "singletonObjectIds" attribute. Never returns <null>.
    // If the attribute is not defined, it returns an empty string.  
    // If the attribute value is invalid, it returns an empty string - no error.
    public String getSingletonObjectIds()
    {
        return getValueString(SINGLETONOBJECTIDS);
    }

    //! returns true if the attribute "singletonObjectIds" is defined.
    // @return true if the attribute "singletonObjectIds" is defined even if its value is an empty string.
    public boolean hasSingletonObjectIds()
    {
        return hasAttribute(SINGLETONOBJECTIDS);
    }

    //! deletes an existing attribute "singletonObjectIds"
    // If the attribute is not defined, no operation is performed.
    public void deleteSingletonObjectIds()
    {
        deleteAttribute(SINGLETONOBJECTIDS);
    }

    ///////////////////

    //! sets the attribute "sessionId".
    // @param value "sessionId" attribute. A <null> value is changed to an empty string.
    public void setSessionId(String value)
    {
        setValueString(SESSIONID, value);
    }

    //! returns value from attribute "sessionId".
    // @return the "sessionId" attribute. Never returns <null>.
    // If the attribute is not defined, it returns an empty string.  
    // If the attribute value is invalid, it returns an empty string - no error.
    public String getSessionId()
    {
        return getValueString(SESSIONID);
    }

    //! returns true if the attribute "sessionId" is defined.
    // @return true if the attribute "sessionId" is defined even if its value is an empty string.
    public boolean hasSessionId()
    {
        return hasAttribute(SESSIONID);
    }

    //! deletes an existing attribute "sessionId"
    // If the attribute is not defined, no operation is performed.
    public void deleteSessionId()
    {
        deleteAttribute(SESSIONID);
    }

    ///////////////////

    //! sets the attribute "soundFilename".
    // @param value "soundFilename" attribute. A <null> value is changed to an empty string.
    public void setSoundFilename(String value)
    {
        setValueString(SOUNDFILENAME, value);
    }

    //! returns value from attribute "soundFilename".
    // @return the "soundFilename" attribute. Never returns <null>.
    // If the attribute is not defined, it returns an empty string.  
    // If the attribute value is invalid, it returns an empty string - no error.
    public String getSoundFilename()
    {
        return getValueString(SOUNDFILENAME);
    }

    //! returns true if the attribute "soundFilename" is defined.
    // @return true if the attribute "soundFilename" is defined even if its value is an empty string.
    public boolean hasSoundFilename()
    {
        return hasAttribute(SOUNDFILENAME);
    }

    //! deletes an existing attribute "soundFilename"
    // If the attribute is not defined, no operation is performed.
    public void deleteSoundFilename()
    {
        deleteAttribute(SOUNDFILENAME);
    }

    ///////////////////

    //! sets the attribute "defaultDataSourceId".
    // @param value "defaultDataSourceId" attribute. A <null> value is changed to an empty string.
    public void setDefaultDataSourceId(String value)
    {
        setValueString(DEFAULTDATASOURCEID, value);
    }

    //! returns value from attribute "defaultDataSourceId".
    // @return the "defaultDataSourceId" attribute. Never returns <null>.
    // If the attribute is not defined, it returns an empty string.  
    // If the attribute value is invalid, it returns an empty string - no error.
    public String getDefaultDataSourceId()
    {
        return getValueString(DEFAULTDATASOURCEID);
    }

    //! returns true if the attribute "defaultDataSourceId" is defined.
    // @return true if the attribute "defaultDataSourceId" is defined even if its value is an empty string.
    public boolean hasDefaultDataSourceId()
    {
        return hasAttribute(DEFAULTDATASOURCEID);
    }

    //! deletes an existing attribute "defaultDataSourceId"
    // If the attribute is not defined, no operation is performed.
    public void deleteDefaultDataSourceId()
    {
        deleteAttribute(DEFAULTDATASOURCEID);
    }

    ///////////////////

    //! sets the attribute "timezone".
    // @param value "timezone" attribute. A <null> value is changed to an empty string.
    public void setTimezone(String value)
    {
        setValueString(TIMEZONE, value);
    }

    //! returns value from attribute "timezone".
    // @return the "timezone" attribute. Never returns <null>.
    // If the attribute is not defined, it returns an empty string.  
    // If the attribute value is invalid, it returns an empty string - no error.
    public String getTimezone()
    {
        return getValueString(TIMEZONE);
    }

    //! returns true if the attribute "timezone" is defined.
    // @return true if the attribute "timezone" is defined even if its value is an empty string.
    public boolean hasTimezone()
    {
        return hasAttribute(TIMEZONE);
    }

    //! deletes an existing attribute "timezone"
    // If the attribute is not defined, no operation is performed.
    public void deleteTimezone()
    {
        deleteAttribute(TIMEZONE);
    }

    ///////////////////

    //! sets the attribute "tscdFilename".
    // @param value "tscdFilename" attribute. A <null> value is changed to an empty string.
    public void setTscdFilename(String value)
    {
        setValueString(TSCDFILENAME, value);
    }

    //! returns value from attribute "tscdFilename".
    // @return the "tscdFilename" attribute. Never returns <null>.
    // If the attribute is not defined, it returns an empty string.  
    // If the attribute value is invalid, it returns an empty string - no error.
    public String getTscdFilename()
    {
        return getValueString(TSCDFILENAME);
    }

    //! returns true if the attribute "tscdFilename" is defined.
    // @return true if the attribute "tscdFilename" is defined even if its value is an empty string.
    public boolean hasTscdFilename()
    {
        return hasAttribute(TSCDFILENAME);
    }

    //! deletes an existing attribute "tscdFilename"
    // If the attribute is not defined, no operation is performed.
    public void deleteTscdFilename()
    {
        deleteAttribute(TSCDFILENAME);
    }

    ///////////////////

    //! sets the attribute "clipboardData".
    // @param value "clipboardData" attribute. A <null> value is changed to an empty string.
    public void setClipboardData(String value)
    {
        setValueString(CLIPBOARDDATA, value);
    }

    //! returns value from attribute "clipboardData".
    // @return the "clipboardData" attribute. Never returns <null>.
    // If the attribute is not defined, it returns an empty string.  
    // If the attribute value is invalid, it returns an empty string - no error.
    public String getClipboardData()
    {
        return getValueString(CLIPBOARDDATA);
    }

    //! returns true if the attribute "clipboardData" is defined.
    // @return true if the attribute "clipboardData" is defined even if its value is an empty string.
    public boolean hasClipboardData()
    {
        return hasAttribute(CLIPBOARDDATA);
    }

    //! deletes an existing attribute "clipboardData"
    // If the attribute is not defined, no operation is performed.
    public void deleteClipboardData()
    {
        deleteAttribute(CLIPBOARDDATA);
    }

    ///////////////////

    //! sets the attribute "clipboardType".
    // @param value "clipboardType" attribute. A <null> value is changed to an empty string.
    public void setClipboardType(String value)
    {
        setValueString(CLIPBOARDTYPE, value);
    }

    //! returns value from attribute "clipboardType".
    // @return the "clipboardType" attribute. Never returns <null>.
    // If the attribute is not defined, it returns an empty string.  
    // If the attribute value is invalid, it returns an empty string - no error.
    public String getClipboardType()
    {
        return getValueString(CLIPBOARDTYPE);
    }

    //! returns true if the attribute "clipboardType" is defined.
    // @return true if the attribute "clipboardType" is defined even if its value is an empty string.
    public boolean hasClipboardType()
    {
        return hasAttribute(CLIPBOARDTYPE);
    }

    //! deletes an existing attribute "clipboardType"
    // If the attribute is not defined, no operation is performed.
    public void deleteClipboardType()
    {
        deleteAttribute(CLIPBOARDTYPE);
    }

    ///////////////////

    //! sets the attribute "print".
    // If the attribute is defined, its value is changed to "1" if the 
    // argument value is <true> and to "0" if it's <false>.
    // If the attribute is not defined, it is created and if the parameter value is <true>, the 
    // value "1" is set. Otherwise no value is set, which is the same as a value of "0".
    // @param value The "print" attribute.
    public void setPrint(boolean value)
    {
        setValueBool(PRINT, value);
    }

    //! returns the value of the attribute "print".
    // The shema definition for xml boolean attributes is "0|1|false|true". The
    // function returns <true> if the first characte of the attribute value is 
    // '1' or 't'. Otherwise it returns <false>. A return value of <false> 
    // include the case of no attribute at all.
    // @return the value of the attribute "print".
    public boolean getPrint()
    {
        return getValueBool(PRINT);
    }

    //! returns <true> if the attribute "print" is defined.
    // Returns <true> independent of the attribute value, but <false> if 
    // the attribute is not defined.
    // @return <true> if the attribute "print" is defined.
    public boolean hasPrint()
    {
        return hasAttribute(PRINT);
    }

    //! deletes the attribute "print" if it exists.
    public void deletePrint()
    {
        deleteAttribute(PRINT);
    }

    ///////////////////

    //! sets the attribute "spellCheck".
    // If the attribute is defined, its value is changed to "1" if the 
    // argument value is <true> and to "0" if it's <false>.
    // If the attribute is not defined, it is created and if the parameter value is <true>, the 
    // value "1" is set. Otherwise no value is set, which is the same as a value of "0".
    // @param value The "spellCheck" attribute.
    public void setSpellCheck(boolean value)
    {
        setValueBool(SPELLCHECK, value);
    }

    //! returns the value of the attribute "spellCheck".
    // The shema definition for xml boolean attributes is "0|1|false|true". The
    // function returns <true> if the first characte of the attribute value is 
    // '1' or 't'. Otherwise it returns <false>. A return value of <false> 
    // include the case of no attribute at all.
    // @return the value of the attribute "spellCheck".
    public boolean getSpellCheck()
    {
        return getValueBool(SPELLCHECK);
    }

    //! returns <true> if the attribute "spellCheck" is defined.
    // Returns <true> independent of the attribute value, but <false> if 
    // the attribute is not defined.
    // @return <true> if the attribute "spellCheck" is defined.
    public boolean hasSpellCheck()
    {
        return hasAttribute(SPELLCHECK);
    }

    //! deletes the attribute "spellCheck" if it exists.
    public void deleteSpellCheck()
    {
        deleteAttribute(SPELLCHECK);
    }

    // Helper functions to support enumerated datatypes
    ///////////////////////////////////////////////////

    public void setClipboardTypeText()
    {
        setClipboardType(CLIPBOARDTYPE_TEXT);
    }

    /**
     * The comparison is exact and case-sensitive. A missing clipboardType reads as an empty
     * string, so all three is-methods return false for it.
     */
    public boolean isClipboardTypeText()
    {
        return getClipboardType().equals(CLIPBOARDTYPE_TEXT);
    }

    public void setClipboardTypeImage()
    {
        setClipboardType(CLIPBOARDTYPE_IMAGE);
    }

    public boolean isClipboardTypeImage()
    {
        return getClipboardType().equals(CLIPBOARDTYPE_IMAGE);
    }

    public void setClipboardTypeFile()
    {
        setClipboardType(CLIPBOARDTYPE_FILE);
    }

    public boolean isClipboardTypeFile()
    {
        return getClipboardType().equals(CLIPBOARDTYPE_FILE);
    }



    //DialogData substructure support
    public XMLDialogData getDialogData(int index)
    {
        // index counts all child elements of the root, whatever their name, not only dialogData
        // ones. A child of another name at that position gives null, and an index outside 0 to
        // count-1 throws IndexOutOfBoundsException. Example: for children dialogLayout,
        // dialogData, index 1 returns the dialogData and index 0 returns null.
        warnIfNull();
        if (element != null)
        {
            Element elem = element.elements().get(index);
            if (elem != null && elem.getName().equals("dialogData"))
                return new XMLDialogData(elem);
        }
        return null;
    }

    /**
     * Adds the new dialogData as the last child. null is returned only when this object wraps no
     * element.
     */
    public XMLDialogData appendDialogData()
    {
        warnIfNull();
        if (element == null)
            return null;

        XMLDialogData elem = new XMLDialogData();
        element.add(elem.getDomElement());
        return elem;
    }

    /**
     * index is a position among all children. 0 inserts first, the child count appends last, and
     * anything outside that range throws IndexOutOfBoundsException. The insert goes through the
     * list from elements(), which in dom4j writes through to the element.
     */
    public XMLDialogData insertDialogData(int index)
    {
        warnIfNull();
        if (element == null)
            return null;

        XMLDialogData elem = new XMLDialogData();
        element.elements().add(index, elem.getDomElement());
        return elem;
    }

    /**
     * The new dialogData goes directly before the child that equals before, searched among direct
     * children only. If before is not a direct child, null is returned and the new element stays
     * unattached.
     */
    public XMLDialogData insertDialogData(Element before)
    {
        warnIfNull();
        if (element == null || before == null)
            return null;
        XMLDialogData elem = new XMLDialogData();
        @SuppressWarnings("unchecked")
        List<Element> list = element.elements();
        int size = list.size();
        for (int i = 0; i < size; i++)
        {
            if (list.get(i).equals(before))
            {
                list.add(i, elem.getDomElement());
                return elem;
            }
        }
        return null;
    }

    /**
     * Returns the first child named dialogData. When there is none and bCreateIfNull is false, the
     * result is a wrapper built from a null element, not null, so absence cannot be tested with ==
     * null.
     */
    public XMLDialogData getFirstDialogData( 
        boolean bCreateIfNull)
    {
        warnIfNull();
        if (element == null)
            return null;

        Element childElem = element.element("dialogData");
        if (childElem == null && bCreateIfNull)
            return appendDialogData();
        return new XMLDialogData(childElem);
    }

    //! get all "dialogData" children of this node
    public XMLDialogData[] getAllDialogData()
    {
        // Returns the dialogData children in document order. The array is empty when there are
        // none, and null only when this object wraps no element.
        warnIfNull();
        if (element == null)
            return null;

        @SuppressWarnings("unchecked")
        List<Element> list = element.elements();
        ArrayList<XMLDialogData> vector = new ArrayList<XMLDialogData>(list.size());
        int size = list.size();
        Element elem;
        for (int i = 0; i < size; i++)
        {
            elem = list.get(i);
            if (elem.getName().equals("dialogData"))
                vector.add(new XMLDialogData(elem));
        }

        return vector.toArray(new XMLDialogData[vector.size()]);
    }

    //! removes the passed argument from the root node
    public void removeDialogData(XMLDialogData elem)
    {
        removeChild(elem);
    }

    /**
     * The attribute must equal value exactly. The scan does not stop at a hit, so with several
     * matches the last one in document order is returned. A child without the attribute never
     * matches, and a null value matches nothing.
     */
    public XMLDialogData findDialogData( String attribute, 
        String value)
    {
        warnIfNull();
        if (element == null)
            return null;

        XMLDialogData retVal = null;
        @SuppressWarnings("unchecked")
        List<Element> list = element.elements();
        int size = list.size();
        Element elem;
        String val;
        for (int i = 0; i < size; i++)
        {
            elem = list.get(i);
            if (elem.getName().equals("dialogData"))
            {
                val = elem.attributeValue(attribute);
                if (val != null && val.equals(value))
                    retVal = new XMLDialogData(elem);
            }
        }
        return retVal;
    }

    //DialogLayout substructure support
    public XMLDialogLayout getDialogLayout(int index)
    {
        // Same index rules as getDialogData: index counts children of any name, and a mismatch
        // returns null.
        warnIfNull();
        if (element != null)
        {
            Element elem = element.elements().get(index);
            if (elem != null && elem.getName().equals("dialogLayout"))
                return new XMLDialogLayout(elem);
        }
        return null;
    }

    public XMLDialogLayout appendDialogLayout()
    {
        warnIfNull();
        if (element == null)
            return null;

        XMLDialogLayout elem = new XMLDialogLayout();
        element.add(elem.getDomElement());
        return elem;
    }

    /**
     * index counts all children, as in insertDialogData.
     */
    public XMLDialogLayout insertDialogLayout(int index)
    {
        warnIfNull();
        if (element == null)
            return null;

        XMLDialogLayout elem = new XMLDialogLayout();
        element.elements().add(index, elem.getDomElement());
        return elem;
    }

    /**
     * null is returned and nothing is attached when before is not a direct child.
     */
    public XMLDialogLayout insertDialogLayout(Element before)
    {
        warnIfNull();
        if (element == null || before == null)
            return null;
        XMLDialogLayout elem = new XMLDialogLayout();
        @SuppressWarnings("unchecked")
        List<Element> list = element.elements();
        int size = list.size();
        for (int i = 0; i < size; i++)
        {
            if (list.get(i).equals(before))
            {
                list.add(i, elem.getDomElement());
                return elem;
            }
        }
        return null;
    }

    /**
     * When absent and bCreateIfNull is false, this returns a wrapper around a null element, not
     * null.
     */
    public XMLDialogLayout getFirstDialogLayout( 
        boolean bCreateIfNull)
    {
        warnIfNull();
        if (element == null)
            return null;

        Element childElem = element.element("dialogLayout");
        if (childElem == null && bCreateIfNull)
            return appendDialogLayout();
        return new XMLDialogLayout(childElem);
    }

    //! get all "dialogLayout" children of this node
    public XMLDialogLayout[] getAllDialogLayout()
    {
        warnIfNull();
        if (element == null)
            return null;

        @SuppressWarnings("unchecked")
        List<Element> list = element.elements();
        ArrayList<XMLDialogLayout> vector = new ArrayList<XMLDialogLayout>(list.size());
        int size = list.size();
        Element elem;
        for (int i = 0; i < size; i++)
        {
            elem = list.get(i);
            if (elem.getName().equals("dialogLayout"))
                vector.add(new XMLDialogLayout(elem));
        }

        return vector.toArray(new XMLDialogLayout[vector.size()]);
    }

    //! removes the passed argument from the root node
    public void removeDialogLayout(XMLDialogLayout elem)
    {
        removeChild(elem);
    }

    /**
     * Returns the last match in document order, as findDialogData does.
     */
    public XMLDialogLayout findDialogLayout( String attribute, 
        String value)
    {
        warnIfNull();
        if (element == null)
            return null;

        XMLDialogLayout retVal = null;
        @SuppressWarnings("unchecked")
        List<Element> list = element.elements();
        int size = list.size();
        Element elem;
        String val;
        for (int i = 0; i < size; i++)
        {
            elem = list.get(i);
            if (elem.getName().equals("dialogLayout"))
            {
                val = elem.attributeValue(attribute);
                if (val != null && val.equals(value))
                    retVal = new XMLDialogLayout(elem);
            }
        }
        return retVal;
    }

    //DialogHelp substructure support
    public XMLDialogHelp getDialogHelp(int index)
    {
        // Same index rules as getDialogData: index counts children of any name, and a mismatch
        // returns null.
        warnIfNull();
        if (element != null)
        {
            Element elem = element.elements().get(index);
            if (elem != null && elem.getName().equals("dialogHelp"))
                return new XMLDialogHelp(elem);
        }
        return null;
    }

    public XMLDialogHelp appendDialogHelp()
    {
        warnIfNull();
        if (element == null)
            return null;

        XMLDialogHelp elem = new XMLDialogHelp();
        element.add(elem.getDomElement());
        return elem;
    }

    /**
     * index counts all children, as in insertDialogData.
     */
    public XMLDialogHelp insertDialogHelp(int index)
    {
        warnIfNull();
        if (element == null)
            return null;

        XMLDialogHelp elem = new XMLDialogHelp();
        element.elements().add(index, elem.getDomElement());
        return elem;
    }

    /**
     * null is returned and nothing is attached when before is not a direct child.
     */
    public XMLDialogHelp insertDialogHelp(Element before)
    {
        warnIfNull();
        if (element == null || before == null)
            return null;
        XMLDialogHelp elem = new XMLDialogHelp();
        @SuppressWarnings("unchecked")
        List<Element> list = element.elements();
        int size = list.size();
        for (int i = 0; i < size; i++)
        {
            if (list.get(i).equals(before))
            {
                list.add(i, elem.getDomElement());
                return elem;
            }
        }
        return null;
    }

    /**
     * When absent and bCreateIfNull is false, this returns a wrapper around a null element, not
     * null.
     */
    public XMLDialogHelp getFirstDialogHelp( 
        boolean bCreateIfNull)
    {
        warnIfNull();
        if (element == null)
            return null;

        Element childElem = element.element("dialogHelp");
        if (childElem == null && bCreateIfNull)
            return appendDialogHelp();
        return new XMLDialogHelp(childElem);
    }

    //! get all "dialogHelp" children of this node
    public XMLDialogHelp[] getAllDialogHelp()
    {
        warnIfNull();
        if (element == null)
            return null;

        @SuppressWarnings("unchecked")
        List<Element> list = element.elements();
        ArrayList<XMLDialogHelp> vector = new ArrayList<XMLDialogHelp>(list.size());
        int size = list.size();
        Element elem;
        for (int i = 0; i < size; i++)
        {
            elem = list.get(i);
            if (elem.getName().equals("dialogHelp"))
                vector.add(new XMLDialogHelp(elem));
        }

        return vector.toArray(new XMLDialogHelp[vector.size()]);
    }

    //! removes the passed argument from the root node
    public void removeDialogHelp(XMLDialogHelp elem)
    {
        removeChild(elem);
    }

    /**
     * Returns the last match in document order, as findDialogData does.
     */
    public XMLDialogHelp findDialogHelp( String attribute, 
        String value)
    {
        warnIfNull();
        if (element == null)
            return null;

        XMLDialogHelp retVal = null;
        @SuppressWarnings("unchecked")
        List<Element> list = element.elements();
        int size = list.size();
        Element elem;
        String val;
        for (int i = 0; i < size; i++)
        {
            elem = list.get(i);
            if (elem.getName().equals("dialogHelp"))
            {
                val = elem.attributeValue(attribute);
                if (val != null && val.equals(value))
                    retVal = new XMLDialogHelp(elem);
            }
        }
        return retVal;
    }

    //Cookie substructure support
    public XMLCookie getCookie(int index)
    {
        // Same index rules as getDialogData: index counts children of any name, and a mismatch
        // returns null.
        warnIfNull();
        if (element != null)
        {
            Element elem = element.elements().get(index);
            if (elem != null && elem.getName().equals("cookie"))
                return new XMLCookie(elem);
        }
        return null;
    }

    public XMLCookie appendCookie()
    {
        warnIfNull();
        if (element == null)
            return null;

        XMLCookie elem = new XMLCookie();
        element.add(elem.getDomElement());
        return elem;
    }

    /**
     * index counts all children, as in insertDialogData.
     */
    public XMLCookie insertCookie(int index)
    {
        warnIfNull();
        if (element == null)
            return null;

        XMLCookie elem = new XMLCookie();
        element.elements().add(index, elem.getDomElement());
        return elem;
    }

    /**
     * null is returned and nothing is attached when before is not a direct child.
     */
    public XMLCookie insertCookie(Element before)
    {
        warnIfNull();
        if (element == null || before == null)
            return null;
        XMLCookie elem = new XMLCookie();
        @SuppressWarnings("unchecked")
        List<Element> list = element.elements();
        int size = list.size();
        for (int i = 0; i < size; i++)
        {
            if (list.get(i).equals(before))
            {
                list.add(i, elem.getDomElement());
                return elem;
            }
        }
        return null;
    }

    /**
     * When absent and bCreateIfNull is false, this returns a wrapper around a null element, not
     * null.
     */
    public XMLCookie getFirstCookie( 
        boolean bCreateIfNull)
    {
        warnIfNull();
        if (element == null)
            return null;

        Element childElem = element.element("cookie");
        if (childElem == null && bCreateIfNull)
            return appendCookie();
        return new XMLCookie(childElem);
    }

    //! get all "cookie" children of this node
    public XMLCookie[] getAllCookie()
    {
        warnIfNull();
        if (element == null)
            return null;

        @SuppressWarnings("unchecked")
        List<Element> list = element.elements();
        ArrayList<XMLCookie> vector = new ArrayList<XMLCookie>(list.size());
        int size = list.size();
        Element elem;
        for (int i = 0; i < size; i++)
        {
            elem = list.get(i);
            if (elem.getName().equals("cookie"))
                vector.add(new XMLCookie(elem));
        }

        return vector.toArray(new XMLCookie[vector.size()]);
    }

    //! removes the passed argument from the root node
    public void removeCookie(XMLCookie elem)
    {
        removeChild(elem);
    }

    /**
     * Returns the last match in document order, as findDialogData does.
     */
    public XMLCookie findCookie( String attribute, 
        String value)
    {
        warnIfNull();
        if (element == null)
            return null;

        XMLCookie retVal = null;
        @SuppressWarnings("unchecked")
        List<Element> list = element.elements();
        int size = list.size();
        Element elem;
        String val;
        for (int i = 0; i < size; i++)
        {
            elem = list.get(i);
            if (elem.getName().equals("cookie"))
            {
                val = elem.attributeValue(attribute);
                if (val != null && val.equals(value))
                    retVal = new XMLCookie(elem);
            }
        }
        return retVal;
    }

    //Preferences substructure support
    public XMLPreferences getPreferences(int index)
    {
        // Same index rules as getDialogData: index counts children of any name, and a mismatch
        // returns null.
        warnIfNull();
        if (element != null)
        {
            Element elem = element.elements().get(index);
            if (elem != null && elem.getName().equals("preferences"))
                return new XMLPreferences(elem);
        }
        return null;
    }

    public XMLPreferences appendPreferences()
    {
        warnIfNull();
        if (element == null)
            return null;

        XMLPreferences elem = new XMLPreferences();
        element.add(elem.getDomElement());
        return elem;
    }

    /**
     * index counts all children, as in insertDialogData.
     */
    public XMLPreferences insertPreferences(int index)
    {
        warnIfNull();
        if (element == null)
            return null;

        XMLPreferences elem = new XMLPreferences();
        element.elements().add(index, elem.getDomElement());
        return elem;
    }

    /**
     * null is returned and nothing is attached when before is not a direct child.
     */
    public XMLPreferences insertPreferences(Element before)
    {
        warnIfNull();
        if (element == null || before == null)
            return null;
        XMLPreferences elem = new XMLPreferences();
        @SuppressWarnings("unchecked")
        List<Element> list = element.elements();
        int size = list.size();
        for (int i = 0; i < size; i++)
        {
            if (list.get(i).equals(before))
            {
                list.add(i, elem.getDomElement());
                return elem;
            }
        }
        return null;
    }

    /**
     * When absent and bCreateIfNull is false, this returns a wrapper around a null element, not
     * null.
     */
    public XMLPreferences getFirstPreferences( 
        boolean bCreateIfNull)
    {
        warnIfNull();
        if (element == null)
            return null;

        Element childElem = element.element("preferences");
        if (childElem == null && bCreateIfNull)
            return appendPreferences();
        return new XMLPreferences(childElem);
    }

    //! get all "preferences" children of this node
    public XMLPreferences[] getAllPreferences()
    {
        warnIfNull();
        if (element == null)
            return null;

        @SuppressWarnings("unchecked")
        List<Element> list = element.elements();
        ArrayList<XMLPreferences> vector = new ArrayList<XMLPreferences>(list.size());
        int size = list.size();
        Element elem;
        for (int i = 0; i < size; i++)
        {
            elem = list.get(i);
            if (elem.getName().equals("preferences"))
                vector.add(new XMLPreferences(elem));
        }

        return vector.toArray(new XMLPreferences[vector.size()]);
    }

    //! removes the passed argument from the root node
    public void removePreferences(XMLPreferences elem)
    {
        removeChild(elem);
    }

    /**
     * Returns the last match in document order, as findDialogData does.
     */
    public XMLPreferences findPreferences( String attribute, 
        String value)
    {
        warnIfNull();
        if (element == null)
            return null;

        XMLPreferences retVal = null;
        @SuppressWarnings("unchecked")
        List<Element> list = element.elements();
        int size = list.size();
        Element elem;
        String val;
        for (int i = 0; i < size; i++)
        {
            elem = list.get(i);
            if (elem.getName().equals("preferences"))
            {
                val = elem.attributeValue(attribute);
                if (val != null && val.equals(value))
                    retVal = new XMLPreferences(elem);
            }
        }
        return retVal;
    }

    // tests if this XmlBindBase object is a XMLDialogExchangeResponse structure
    public static boolean isXMLDialogExchangeResponse(  ///< XmlBindBase object to test
    XmlBindBase another)
    {
        // Only the tag name of the wrapped element is checked, not its content. A null argument
        // throws NullPointerException.
        Element elem = another.getDomElement();
        if (elem != null && elem.getName().equals(TAGNAME))
            return true;
        return false;
    }

    // return a copy of this object as a XMLDialogExchangeResponse object. The 
    // base class for valid XML messages does never contain valid XML so we return 
    // new copies for the correct XML type here.
    public XMLDialogExchangeResponse exportXMLDialogExchangeResponse( boolean deepCopy)
    {
        warnIfNull();
        if (element == null)
            return null;

        XMLDialogExchangeResponse elem;
        // With deepCopy true, the whole subtree, children included, is copied into a detached
        // element. With false, the result is a new top-level element that carries only this
        // element's attributes and no child elements.
        if (deepCopy)
            elem = new XMLDialogExchangeResponse(element.createCopy());
        else
        {
            elem = new XMLDialogExchangeResponse();
            elem.element.appendAttributes(element);
        }
        return elem;
    }

    // Import data from a XMLDialogExchangeResponse object. The 
    // base class for valid XML messages does never contain valid XML so we copy
    // the correct XML type here.
    public void importXMLDialogExchangeResponse(  ///< XMLDialogExchangeResponse object to copy from
    XMLDialogExchangeResponse an_Object, 
        boolean deepCopy)
    {
        importXML(an_Object, deepCopy);
    }

    public static final XMLDialogExchangeResponse fromStringXMLDialogExchangeResponse(  ///< parameter
    String asPlainXML)
    {
        // The text is parsed into a plain XmlBindBase first, so the tag can be checked before the
        // typed wrapper is built.
        XmlBindBase another = new XmlBindBase();
        another.fromString(asPlainXML);
        // null is returned unless the text yields an element tagged dialogExchangeResponse. Any
        // other root tag is rejected rather than wrapped.
        if (!another.isNull() && another.getTagName().equals(TAGNAME))
            return new XMLDialogExchangeResponse(another);
        return null;
    }

    //This function returns the name of the package that contains all the classes
    //of the XML tree. It will be used to import automatically all functionalities
    //			needed to access the XML tree
    protected String getPackageName()
    {
        return XMLDialogExchangeResponse.class.getPackage().getName();
    }

    /////////////////////////////////////////////////
    /////////////////////////////////////////////////
    /////////////////////////////////////////////////
    // Query helper functions

    //! load associated dialog data from contained TSC-Description
    public boolean loadDialogData(  ///< containing TSCD
    XMLTrafficSubControlDescription tscd,  ///< specifies operationId
    String operationID,  ///< specifies sequenceId
    String sequenceID)
    {
        // Resolution order: find the operation's dialogDataSequence, then a dlg with the
        // sequenceId, and only if there is none, a dlgReference with it. A reference may point at
        // another reference, and each level recurses once more. When false is returned, anything
        // an inner call already imported stays in this response, along with the ids it set.
        boolean retVal = false;
        // The attribute-name constants of this class double as lookup keys in the tscd, so
        // renaming one also changes what is found here.
        XMLDialogDataSequence dds = tscd.findDialogDataSequence(OPERATIONID, operationID);
        if (dds == null)
        {
            log.error("XMLDialogData::loadDialogData(" + ") No Operation >" + operationID + "< found");
        }
        else
        {
            // findDlg is tried before findDlgReference, so a dlg and a reference with the same
            // sequenceId resolve to the dlg.
            XMLDlg dlg = dds.findDlg(SEQUENCEID, sequenceID);
            if (dlg == null)
            {
                XMLDlgReference ref = dds.findDlgReference(SEQUENCEID, sequenceID);
                if (ref == null)
                {
                    log.error("XMLDialogData::loadDialogData(" + ") SequenceID >" + sequenceID
                        + "< of Operation " + operationID + " not found");
                }
                else
                {
                    // Get references from reference
                    String operation = ref.getOperationIdReference();
                    String sequence = ref.getSequenceIdReference();
                    // The recursive call loads the referenced dialog into this same response. On
                    // success it also sets operationId and sequenceId to the referenced pair. The
                    // block at the end of this method then writes back the pair that was asked
                    // for, so that block has to stay after this branch.
                    if (loadDialogData(tscd, operation, sequence))
                    {
                        retVal = true; // Found referenced point in tscd!
                        // For a layout definition, the referenced dialog's data is kept, but the
                        // layout comes from the one held in the reference itself. A reference of
                        // neither type keeps the recursive result unchanged.
                        if (ref.isReferenceTypeLayoutDefinition())
                        {
                            // Referenced layout definiton
                            XMLDialogLayout layout = ref.getFirstDialogLayout(/*create*/true);
                            if (layout != null)
                            {
                                // Passing true creates a layout on this response when none exists,
                                // so the import always has a target.
                                getFirstDialogLayout(true).importXMLDialogLayout(layout, true);
                            }
                            else
                            {
                                log.error("XMLDialogData::loadDialogData(" + ") SequenceID=" + sequenceID
                                    + ", OperationId=" + operationID
                                    + " No DialogLayout structure defined in dlgReference");
                                // The data imported by the recursive call is left in place even
                                // though the result turns false.
                                retVal = false; // New overloading is not possible
                            }
                        }
                        else if (ref.isReferenceTypeLayoutReference())
                        {
                            // Referenced layout reference, overload layout data with newly referenced
                            // ones
                            operation = ref.getLayoutOperationIdReference();
                            sequence = ref.getLayoutSequenceIdReference();
                            // Create temporary response for overloading layout definition
                            XMLDialogExchangeResponse responseTmp = new XMLDialogExchangeResponse();
                            // A separate response is loaded so that the layout source's dialog
                            // data cannot overwrite the data already imported into this one. Only
                            // its layout is copied over, and that source may itself be a
                            // reference.
                            if (responseTmp.loadDialogData(tscd, operation, sequence))
                            {
                                // Overwrite existing layout
                                getFirstDialogLayout(true).importXMLDialogLayout(
                                    responseTmp.getFirstDialogLayout(true), true);
                                retVal = true;
                            }
                            else
                            {
                                log.error("XMLDialogData::loadDialogData(" + ") SequenceID=" + sequenceID
                                    + ", OperationId=" + operationID
                                    + " Overwritten layout reference incorrect");
                                retVal = false; // New overloading is not possible
                            }
                        }
                    }
                }
            }
            else
            {
                // Dialog found directly in the operation's sequence
                getFirstDialogData(true).importXMLDialogData(dlg.getFirstDialogData(true), true);
                getFirstDialogLayout(true).importXMLDialogLayout(dlg.getFirstDialogLayout(true), true);
                retVal = true;
            }
        }
        // Set relevant data into response
        if (retVal)
        {
            // This runs on every successful path, including after a reference was followed. So a
            // successful load always leaves the requested operationId and sequenceId, never the
            // ones a reference pointed to.
            setOperationId(operationID);
            setSequenceId(sequenceID);
        }
        return retVal;
    }

    //! Load a followup dialog data into the response
    // Load dialog data which is to be processed after request.
    public boolean loadNextDialogData(  ///< containing TSCD
    XMLTrafficSubControlDescription tscd,  ///< holding followup informations
    XMLDialogExchangeRequest request)
    {
        boolean retVal = false;
        // The operation is looked up by the request's operationId. If it is missing, the error is
        // logged and false is returned without touching this response.
        XMLDialogDataSequence dds = tscd.findDialogDataSequence(OPERATIONID, request
            .getOperationId());
        if (dds == null)
        {
            log.error("XMLDialogData::loadDialogData(" + ") No Operation >" + request.getOperationId()
                + "< found");
        }
        else
        {
            int i;
            XmlBindBase allContent[] = dds.getAllContent();
            // Entries are scanned in document order. The entry whose sequenceId equals the
            // request's is found, and the entry right after it is loaded. Example: with
            // sequenceIds s1, s2, s3, a request for s2 loads s3. A request for s3 (the last) or an
            // unknown id changes nothing and returns false.
            for (i = 0; i < allContent.length; i++)
            {
                // getValueString gives an empty string for a missing attribute, so an entry
                // without sequenceId only matches a request whose sequenceId is empty.
                if (allContent[i].getValueString(SEQUENCEID).equals(request.getSequenceId()))
                {
                    // Found current sequenceId in sequence
                    if (i < allContent.length - 1)
                    {
                        // Current element is not last in sequence
                        retVal = loadDialogData(tscd, request.getOperationId(), allContent[i + 1].getValueString(SEQUENCEID));
                        // The ids are set even when the load failed, so on false the response
                        // still names the following step.
                        setOperationId(request.getOperationId());
                        setSequenceId(allContent[i + 1].getValueString(SEQUENCEID));
                        return retVal;
                    }
                }
            }
        }
        return retVal;
    }

    //! append currently set dialog data to backend cookie
    // Append current dialog data to backend cookie structure. Create cookie structure if not available
    public XMLCookieSequence appendDataAndCookie(  ///< Exchange request for appending dialog data
    XMLDialogExchangeRequest request)
    {
        // This creates a cookie child on this response if there is none. Each call appends one
        // more cookieSequence, so calling twice adds two entries.
        XMLCookie cookie = getFirstCookie(/*create*/true);
        // Import existing cookie, if dialogResponse is used 
        // sucessively (e.g. for dialog-element 
        // specific call of readWrite method)
        if (request.getFirstCookie(/*create*/false) != null)
        {
            // The request's cookie is imported before the new sequence is appended, so the new one
            // comes after whatever the import brings in.
            cookie.importXMLCookie(request.getFirstCookie(/*create*/false), true);
        }
        XMLCookieSequence cs = cookie.appendCookieSequence();
        // The new sequence records the request's dialog data and ids, not this response's.
        cs.getFirstDialogData(true).importXMLDialogData(request.getFirstDialogData(/*create*/false), true);
        cs.setOperationId(request.getOperationId());
        cs.setSequenceId(request.getSequenceId());
        return cs;
    }
}

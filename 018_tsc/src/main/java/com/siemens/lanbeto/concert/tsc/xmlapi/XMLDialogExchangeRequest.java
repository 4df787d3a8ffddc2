package com.siemens.lanbeto.concert.tsc.xmlapi;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;

import java.util.ArrayList;
import java.util.List;

import org.dom4j.DocumentFactory;
import org.dom4j.Element;

/**
 * Class XMLDialogExchangeRequest enhancing class 
 * com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase with some useful methods.
 */
public class XMLDialogExchangeRequest extends XmlBindBase
{
	//
	// constants for "clipboardType" attribute
	//
	static public final String CLIPBOARDTYPE_TEXT = "text";
	static public final String CLIPBOARDTYPE_IMAGE = "image";
	static public final String CLIPBOARDTYPE_FILE = "file";
	//
	// constants for "actionType" attribute
	//
	static public final String ACTIONTYPE_CLOSE = "close";
	static public final String ACTIONTYPE_CANCEL = "cancel";
	static public final String ACTIONTYPE_HELP = "help";
	static public final String ACTIONTYPE_SUBMIT = "submit";
	static public final String ACTIONTYPE_SUBMITNOVALIDATION = "submitNoValidation";
	static public final String ACTIONTYPE_SUBMITONSELECT = "submitOnSelect";
	static public final String ACTIONTYPE_SUBMITCLIPBOARD = "submitClipboard";
	static public final String ACTIONTYPE_SUBMITDROP = "submitDrop";
	static public final String ACTIONTYPE_REFRESH = "refresh";
	static public final String ACTIONTYPE_PRINT = "print";
	static public final String ACTIONTYPE_HARDCOPY = "hardcopy";
	static public final String ACTIONTYPE_SPELLCHECK = "spellCheck";

	//
	// attribute names
	//
	static public final String SUBSYSTEMID = "subsystemId";
	static public final String OPERATIONOBJECTID = "operationObjectId";
	static public final String OPERATIONID = "operationId";
	static public final String SEQUENCEID = "sequenceId";
	static public final String DIALOGID = "dialogId";
	static public final String ACTIONID = "actionId";
	static public final String MODIFIERS = "modifiers";
	static public final String SESSIONID = "sessionId";
	static public final String CLIPBOARDDATA = "clipboardData";
	static public final String CLIPBOARDTYPE = "clipboardType";
	static public final String ACTIONTYPE = "actionType";
	static public final String DASHBOARD = "dashboard";
	static public final String REOPEN = "reopen";
	/**
	 * These three are values of the modifiers attribute, not attribute names. The isModifiers
	 * methods compare against them.
	 */
	static public final String MODIFIERS_CTRL = "ctrl";
	static public final String MODIFIERS_ALT = "alt";
	static public final String MODIFIERS_SHIFT = "shift";
	
	//
	// tag name
	//
	static public final String TAGNAME = "dialogExchangeRequest";

	/** 
	 * Standard constructor.
	 * Creates instance of class XMLDialogExchangeRequest.
	 */ 
	public XMLDialogExchangeRequest()
	{ 
		// The element starts detached from any document, with no attributes and no children.
		this.element = DocumentFactory.getInstance().createElement(TAGNAME);
	}

	/**
	 * Copy constructor.  
	 * Creates a copy of class XMLDialogExchangeRequest from class XmlBindBase.
	 * @param aElem
	 */
	public XMLDialogExchangeRequest(XmlBindBase aElem)
	{
		// The tag name of aElem is not checked here either.
		super(aElem);
	}

	/**
	 * Copy constructor.  
	 * Creates a copy of this XML element.
	 * @param aElem
	 */
	public XMLDialogExchangeRequest(Element aElem)
	{
		// No tag-name check is made, so any dom4j element is accepted and the accessors act on it.
		// isXMLDialogExchangeRequest, or parsing through fromStringXMLDialogExchangeRequest, is
		// where the name gets checked.
		super(aElem);
	}

	/**
	 * Sets the subsystemId.
	 * 
	 * 
	 * @param aSubsystemId The subsystemId value.
	 */
	public void setSubsystemId(String aSubsystemId)
	{
		// The literal here must stay equal to SUBSYSTEMID. The accessors use literals rather than
		// the constants, so renaming an attribute means changing both places.
		setValueString("subsystemId", aSubsystemId);
	}
	/**
	 * Gets the subsystemId.
	 * 
	 * 
	 * @return The subsystemId of the element value.
	 */
	public String getSubsystemId()
	{
		return getValueString("subsystemId");
	}
	/**
	 * Checks for the existance of the subsystemId.
	 * 
	 * 
	 * @return true, if subsystemId exist
	 */
	public boolean hasSubsystemId() 
	{
		return hasAttribute("subsystemId");
	}
	
	/** 
	 * deletes the subsystemId attribute.
	 */
	public void deleteSubsystemId()
	{
		deleteAttribute("subsystemId");
	}

	/**
	 * Sets the operationObjectId.
	 * 
	 * 
	 * @param aOperationObjectId The operationObjectId value.
	 */
	public void setOperationObjectId(String aOperationObjectId)
	{
		setValueString("operationObjectId", aOperationObjectId);
	}
	/**
	 * Gets the operationObjectId.
	 * 
	 * 
	 * @return The operationObjectId of the element value.
	 */
	public String getOperationObjectId()
	{
		return getValueString("operationObjectId");
	}
	/**
	 * Checks for the existance of the operationObjectId.
	 * 
	 * 
	 * @return true, if operationObjectId exist
	 */
	public boolean hasOperationObjectId() 
	{
		return hasAttribute("operationObjectId");
	}
	
	/** 
	 * deletes the operationObjectId attribute.
	 */
	public void deleteOperationObjectId()
	{
		deleteAttribute("operationObjectId");
	}

	/**
	 * Sets the operationId.
	 * 
	 * 
	 * @param aOperationId The operationId value.
	 */
	public void setOperationId(String aOperationId)
	{
		setValueString("operationId", aOperationId);
	}
	/**
	 * Gets the operationId.
	 * 
	 * 
	 * @return The operationId of the element value.
	 */
	public String getOperationId()
	{
		return getValueString("operationId");
	}
	/**
	 * Checks for the existance of the operationId.
	 * 
	 * 
	 * @return true, if operationId exist
	 */
	public boolean hasOperationId() 
	{
		return hasAttribute("operationId");
	}
	
	/** 
	 * deletes the operationId attribute.
	 */
	public void deleteOperationId()
	{
		deleteAttribute("operationId");
	}

	/**
	 * Sets the sequenceId.
	 * 
	 * 
	 * @param aSequenceId The sequenceId value.
	 */
	public void setSequenceId(String aSequenceId)
	{
		setValueString("sequenceId", aSequenceId);
	}
	/**
	 * Gets the sequenceId.
	 * 
	 * 
	 * @return The sequenceId of the element value.
	 */
	public String getSequenceId()
	{
		return getValueString("sequenceId");
	}
	/**
	 * Checks for the existance of the sequenceId.
	 * 
	 * 
	 * @return true, if sequenceId exist
	 */
	public boolean hasSequenceId() 
	{
		return hasAttribute("sequenceId");
	}
	
	/** 
	 * deletes the sequenceId attribute.
	 */
	public void deleteSequenceId()
	{
		deleteAttribute("sequenceId");
	}

	/**
	 * Sets the dialogId.
	 * 
	 * 
	 * @param aDialogId The dialogId value.
	 */
	public void setDialogId(String aDialogId)
	{
		setValueString("dialogId", aDialogId);
	}
	/**
	 * Gets the dialogId.
	 * 
	 * 
	 * @return The dialogId of the element value.
	 */
	public String getDialogId()
	{
		return getValueString("dialogId");
	}
	/**
	 * Checks for the existance of the dialogId.
	 * 
	 * 
	 * @return true, if dialogId exist
	 */
	public boolean hasDialogId() 
	{
		return hasAttribute("dialogId");
	}
	
	/** 
	 * deletes the dialogId attribute.
	 */
	public void deleteDialogId()
	{
		deleteAttribute("dialogId");
	}

	/**
	 * Sets the actionId.
	 * 
	 * 
	 * @param aActionId The actionId value.
	 */
	public void setActionId(String aActionId)
	{
		setValueString("actionId", aActionId);
	}
	/**
	 * Gets the actionId.
	 * 
	 * 
	 * @return The actionId of the element value.
	 */
	public String getActionId()
	{
		return getValueString("actionId");
	}
	/**
	 * Checks for the existance of the actionId.
	 * 
	 * 
	 * @return true, if actionId exist
	 */
	public boolean hasActionId() 
	{
		return hasAttribute("actionId");
	}
	
	/** 
	 * deletes the actionId attribute.
	 */
	public void deleteActionId()
	{
		deleteAttribute("actionId");
	}

	/**
	 * Sets the modifiers.
	 * 
	 * 
	 * @param aModifiers The modifiers value.
	 */
	public void setModifiers(String aModifiers)
	{
		setValueString("modifiers", aModifiers);
	}
	/**
	 * Gets the modifiers.
	 * 
	 * 
	 * @return The modifiers of the element value.
	 */
	public String getModifiers()
	{
		return getValueString("modifiers");
	}
	/**
	 * Checks for the existance of the modifiers.
	 * 
	 * 
	 * @return true, if modifiers exist
	 */
	public boolean hasModifiers() 
	{
		return hasAttribute("modifiers");
	}
	
	/** 
	 * deletes the modifiers attribute.
	 */
	public void deleteModifiers()
	{
		deleteAttribute("modifiers");
	}

	/**
	 * Sets the sessionId.
	 * 
	 * 
	 * @param aSessionId The sessionId value.
	 */
	public void setSessionId(String aSessionId)
	{
		setValueString("sessionId", aSessionId);
	}
	/**
	 * Gets the sessionId.
	 * 
	 * 
	 * @return The sessionId of the element value.
	 */
	public String getSessionId()
	{
		return getValueString("sessionId");
	}
	/**
	 * Checks for the existance of the sessionId.
	 * 
	 * 
	 * @return true, if sessionId exist
	 */
	public boolean hasSessionId() 
	{
		return hasAttribute("sessionId");
	}
	
	/** 
	 * deletes the sessionId attribute.
	 */
	public void deleteSessionId()
	{
		deleteAttribute("sessionId");
	}

	/**
	 * Sets the clipboardData.
	 * 
	 * 
	 * @param aClipboardData The clipboardData value.
	 */
	public void setClipboardData(String aClipboardData)
	{
		setValueString("clipboardData", aClipboardData);
	}
	/**
	 * Gets the clipboardData.
	 * 
	 * 
	 * @return The clipboardData of the element value.
	 */
	public String getClipboardData()
	{
		return getValueString("clipboardData");
	}
	/**
	 * Checks for the existance of the clipboardData.
	 * 
	 * 
	 * @return true, if clipboardData exist
	 */
	public boolean hasClipboardData() 
	{
		return hasAttribute("clipboardData");
	}
	
	/** 
	 * deletes the clipboardData attribute.
	 */
	public void deleteClipboardData()
	{
		deleteAttribute("clipboardData");
	}

	/**
	 * Sets the clipboardType.
	 * 
	 * 
	 * @param aClipboardType The clipboardType value.
	 */
	public void setClipboardType(String aClipboardType)
	{
		setValueString("clipboardType", aClipboardType);
	}
	/**
	 * Gets the clipboardType.
	 * 
	 * 
	 * @return The clipboardType of the element value.
	 */
	public String getClipboardType()
	{
		return getValueString("clipboardType");
	}
	/**
	 * Checks for the existance of the clipboardType.
	 * 
	 * 
	 * @return true, if clipboardType exist
	 */
	public boolean hasClipboardType() 
	{
		return hasAttribute("clipboardType");
	}
	
	/** 
	 * deletes the clipboardType attribute.
	 */
	public void deleteClipboardType()
	{
		deleteAttribute("clipboardType");
	}

	/**
	 * Sets the actionType.
	 * 
	 * 
	 * @param aActionType The actionType value.
	 */
	public void setActionType(String aActionType)
	{
		setValueString("actionType", aActionType);
	}
	/**
	 * Gets the actionType.
	 * 
	 * 
	 * @return The actionType of the element value.
	 */
	public String getActionType()
	{
		return getValueString("actionType");
	}
	/**
	 * Checks for the existance of the actionType.
	 * 
	 * 
	 * @return true, if actionType exist
	 */
	public boolean hasActionType() 
	{
		return hasAttribute("actionType");
	}
	
	/** 
	 * deletes the actionType attribute.
	 */
	public void deleteActionType()
	{
		deleteAttribute("actionType");
	}

	/**
	 * Sets the dashboard.
	 * Defines whether the dialog shall be opened in a separate frame.
	 * 
	 * @param aDashboard The dashboard value.
	 */
	public void setDashboard(boolean aDashboard)
	{
		// hasDashboard tells an absent attribute apart from one set explicitly. deleteDashboard
		// removes it rather than storing false.
		setValueBool("dashboard", aDashboard);
	}
	/**
	 * Gets the dashboard.
	 * Defines whether the dialog shall be opened in a separate frame.
	 * 
	 * @return The dashboard of the element value.
	 */
	public boolean getDashboard()
	{
		return getValueBool("dashboard");
	}
	/**
	 * Checks for the existance of the dashboard.
	 * Defines whether the dialog shall be opened in a separate frame.
	 * 
	 * @return true, if dashboard exist
	 */
	public boolean hasDashboard() 
	{
		return hasAttribute("dashboard");
	}
	
	/** 
	 * deletes the dashboard attribute.
	 * Defines whether the dialog shall be opened in a separate frame.
	 */
	public void deleteDashboard()
	{
		deleteAttribute("dashboard");
	}

	/**
	 * Sets the reopen.
	 * Indicates that the detail view of an object shall be reinitialized when reopening it.
	 * 
	 * @param aReopen The reopen value.
	 */
	public void setReopen(boolean aReopen)
	{
		// hasReopen tells an absent attribute apart from one set explicitly. deleteReopen removes
		// it rather than storing false.
		setValueBool("reopen", aReopen);
	}
	/**
	 * Gets the reopen.
	 * Indicates that the detail view of an object shall be reinitialized when reopening it.
	 * 
	 * @return The reopen of the element value.
	 */
	public boolean getReopen()
	{
		return getValueBool("reopen");
	}
	/**
	 * Checks for the existance of the reopen.
	 * Indicates that the detail view of an object shall be reinitialized when reopening it.
	 * 
	 * @return true, if reopen exist
	 */
	public boolean hasReopen() 
	{
		return hasAttribute("reopen");
	}
	
	/** 
	 * deletes the reopen attribute.
	 * Indicates that the detail view of an object shall be reinitialized when reopening it.
	 */
	public void deleteReopen()
	{
		deleteAttribute("reopen");
	}

   /**
	 * Sets the clipboardType attribute to text.
	 */
	public void setClipboardTypeText()
    {
		setClipboardType(CLIPBOARDTYPE_TEXT);
    }
	/**
	 * Checks whether the attribute clipboardType is set to text.
	 *
	 * @return boolean true attribute clipboardType = text. false otherwise.
	 */
	public boolean isClipboardTypeText()
	{
		// Matches only the exact, case-sensitive value text.
		return getClipboardType().equals(CLIPBOARDTYPE_TEXT);
	}
   /**
	 * Sets the clipboardType attribute to image.
	 */
	public void setClipboardTypeImage()
    {
		setClipboardType(CLIPBOARDTYPE_IMAGE);
    }
	/**
	 * Checks whether the attribute clipboardType is set to image.
	 *
	 * @return boolean true attribute clipboardType = image. false otherwise.
	 */
	public boolean isClipboardTypeImage()
	{
		return getClipboardType().equals(CLIPBOARDTYPE_IMAGE);
	}
   /**
	 * Sets the clipboardType attribute to file.
	 */
	public void setClipboardTypeFile()
    {
		setClipboardType(CLIPBOARDTYPE_FILE);
    }
	/**
	 * Checks whether the attribute clipboardType is set to file.
	 *
	 * @return boolean true attribute clipboardType = file. false otherwise.
	 */
	public boolean isClipboardTypeFile()
	{
		return getClipboardType().equals(CLIPBOARDTYPE_FILE);
	}

   /**
	 * Sets the actionType attribute to close.
	 */
	public void setActionTypeClose()
    {
		setActionType(ACTIONTYPE_CLOSE);
    }
	/**
	 * Checks whether the attribute actionType is set to close.
	 *
	 * @return boolean true attribute actionType = close. false otherwise.
	 */
	public boolean isActionTypeClose()
	{
		// Matches only the exact, case-sensitive value close.
		return getActionType().equals(ACTIONTYPE_CLOSE);
	}
   /**
	 * Sets the actionType attribute to cancel.
	 */
	public void setActionTypeCancel()
    {
		setActionType(ACTIONTYPE_CANCEL);
    }
	/**
	 * Checks whether the attribute actionType is set to cancel.
	 *
	 * @return boolean true attribute actionType = cancel. false otherwise.
	 */
	public boolean isActionTypeCancel()
	{
		return getActionType().equals(ACTIONTYPE_CANCEL);
	}
   /**
	 * Sets the actionType attribute to help.
	 */
	public void setActionTypeHelp()
    {
		setActionType(ACTIONTYPE_HELP);
    }
	/**
	 * Checks whether the attribute actionType is set to help.
	 *
	 * @return boolean true attribute actionType = help. false otherwise.
	 */
	public boolean isActionTypeHelp()
	{
		return getActionType().equals(ACTIONTYPE_HELP);
	}
   /**
	 * Sets the actionType attribute to submit.
	 */
	public void setActionTypeSubmit()
    {
		setActionType(ACTIONTYPE_SUBMIT);
    }
	/**
	 * Checks whether the attribute actionType is set to submit.
	 *
	 * @return boolean true attribute actionType = submit. false otherwise.
	 */
	public boolean isActionTypeSubmit()
	{
		return getActionType().equals(ACTIONTYPE_SUBMIT);
	}
   /**
	 * Sets the actionType attribute to submitNoValidation.
	 */
	public void setActionTypeSubmitNoValidation()
    {
		setActionType(ACTIONTYPE_SUBMITNOVALIDATION);
    }
	/**
	 * Checks whether the attribute actionType is set to submitNoValidation.
	 *
	 * @return boolean true attribute actionType = submitNoValidation. false otherwise.
	 */
	public boolean isActionTypeSubmitNoValidation()
	{
		return getActionType().equals(ACTIONTYPE_SUBMITNOVALIDATION);
	}
   /**
	 * Sets the actionType attribute to submitOnSelect.
	 */
	public void setActionTypeSubmitOnSelect()
    {
		setActionType(ACTIONTYPE_SUBMITONSELECT);
    }
	/**
	 * Checks whether the attribute actionType is set to submitOnSelect.
	 *
	 * @return boolean true attribute actionType = submitOnSelect. false otherwise.
	 */
	public boolean isActionTypeSubmitOnSelect()
	{
		return getActionType().equals(ACTIONTYPE_SUBMITONSELECT);
	}
   /**
	 * Sets the actionType attribute to submitClipboard.
	 */
	public void setActionTypeSubmitClipboard()
    {
		setActionType(ACTIONTYPE_SUBMITCLIPBOARD);
    }
	/**
	 * Checks whether the attribute actionType is set to submitClipboard.
	 *
	 * @return boolean true attribute actionType = submitClipboard. false otherwise.
	 */
	public boolean isActionTypeSubmitClipboard()
	{
		return getActionType().equals(ACTIONTYPE_SUBMITCLIPBOARD);
	}
   /**
	 * Sets the actionType attribute to submitDrop.
	 */
	public void setActionTypeSubmitDrop()
    {
		setActionType(ACTIONTYPE_SUBMITDROP);
    }
	/**
	 * Checks whether the attribute actionType is set to submitDrop.
	 *
	 * @return boolean true attribute actionType = submitDrop. false otherwise.
	 */
	public boolean isActionTypeSubmitDrop()
	{
		return getActionType().equals(ACTIONTYPE_SUBMITDROP);
	}
   /**
	 * Sets the actionType attribute to refresh.
	 */
	public void setActionTypeRefresh()
    {
		setActionType(ACTIONTYPE_REFRESH);
    }
	/**
	 * Checks whether the attribute actionType is set to refresh.
	 *
	 * @return boolean true attribute actionType = refresh. false otherwise.
	 */
	public boolean isActionTypeRefresh()
	{
		return getActionType().equals(ACTIONTYPE_REFRESH);
	}
   /**
	 * Sets the actionType attribute to print.
	 */
	public void setActionTypePrint()
    {
		setActionType(ACTIONTYPE_PRINT);
    }
	/**
	 * Checks whether the attribute actionType is set to print.
	 *
	 * @return boolean true attribute actionType = print. false otherwise.
	 */
	public boolean isActionTypePrint()
	{
		return getActionType().equals(ACTIONTYPE_PRINT);
	}
   /**
	 * Sets the actionType attribute to hardcopy.
	 */
	public void setActionTypeHardcopy()
    {
		setActionType(ACTIONTYPE_HARDCOPY);
    }
	/**
	 * Checks whether the attribute actionType is set to hardcopy.
	 *
	 * @return boolean true attribute actionType = hardcopy. false otherwise.
	 */
	public boolean isActionTypeHardcopy()
	{
		return getActionType().equals(ACTIONTYPE_HARDCOPY);
	}
   /**
	 * Sets the actionType attribute to spellCheck.
	 */
	public void setActionTypeSpellCheck()
    {
		setActionType(ACTIONTYPE_SPELLCHECK);
    }
	/**
	 * Checks whether the attribute actionType is set to spellCheck.
	 *
	 * @return boolean true attribute actionType = spellCheck. false otherwise.
	 */
	public boolean isActionTypeSpellCheck()
	{
		return getActionType().equals(ACTIONTYPE_SPELLCHECK);
	}

	/**
	 * Returns the dialogData with the specified index.
	 *
	 *
	 * @param aIndex the index of the dialog data to get.
	 *
	 * @return XMLDialogData The dialog data or null if the child at the index is no dialogData.
	 */
	public XMLDialogData getDialogData(int aIndex)
	{
		warnIfNull();
		if (element != null)
		{
			// The index counts every child element, not only dialogData children. With children
			// cookie, dialogData, dialogData, index 0 gives null and index 1 gives the first
			// dialogData. An index below 0 or not less than the child count makes List.get throw
			// IndexOutOfBoundsException instead of returning null.
			Element elem = element.elements().get(aIndex);
			if ((elem != null) && (elem.getName().equals("dialogData")))
			{
				return new XMLDialogData(elem);
			}
		}
		return null;
	}
	
	/**
	 * Appends a new XML sub-element with tag name "dialogData".
	 *
	 *
	 * @return XMLDialogData A dialogData XmlBindBase, or null on error.
	 */
	public XMLDialogData appendDialogData()
	{
		warnIfNull();
		if (element == null)
			return null;
		XMLDialogData elem = new XMLDialogData();
		// The new child goes after all existing children, whatever their tag.
		element.add(elem.getDomElement());
		return elem;
	}

	/**
	 * Inserts a new XML sub-element with tag name "dialogData" before
	 * the existing sub-element specified by its index.
	 *
	 *
	 * @param aIndex The index to insert the new dialogData in front of.
	 *
	 * @return XMLDialogData A dialogData XmlBindBase, or null on error.
	 */
	public XMLDialogData insertDialogData(int aIndex)
	{
		warnIfNull();
		if (element == null)
			return null;
		XMLDialogData elem = new XMLDialogData();
		// dom4j returns elements() as a list backed by this element, which is why adding to it
		// puts the new child into the document. The index is over all child elements and may run
		// from 0 to the child count. The count itself appends at the end, and anything outside
		// that range throws IndexOutOfBoundsException.
		element.elements().add(aIndex, elem.getDomElement());
		return elem;
	}

	/**
	 * Inserts a new XML sub-element with tag name "dialogData" before
	 * the existing sub-element specified by the reference parameter.
	 *
	 * @param aRef The existing sub-element where to insert the new dialogData.
	 *
	 * @return XMLDialogData A dialogData XmlBindBase, or null on error.
	 */
	public XMLDialogData insertDialogData(org.dom4j.Element aRef)
	{
		warnIfNull();
		if ((element == null) || (aRef == null))
			return null;
		XMLDialogData elem = new XMLDialogData();
		List list = element.elements();
		int size = list.size();
		for (int i = 0; i < size; i++)
		{
			// The position found is among all child elements, so the new dialogData lands directly
			// before aRef whatever its tag. Returning right after the insert keeps the size taken
			// before the loop valid.
			if (((Element) list.get(i)).equals(aRef))
			{
				list.add(i, elem.getDomElement());
				return elem;
			}
		}
		// If aRef is not a child of this element, nothing is inserted and the dialogData created
		// above is dropped.
		return null;
	}

	/**
	 * Returns a dialogData.
	 * Creates it, if not already there and the createIfNull is true.
	 *
	 * @param createIfNull Create the dialogData if they are not available.
	 *
	 * @return XMLDialogData The first occurance of the dialog data or null on error.
	 */
	public XMLDialogData getFirstDialogData(boolean createIfNull)
	{
		warnIfNull();
		if (element == null)
			return null;
		Element childElem = element.element("dialogData");
		// Creating appends, so the new dialogData goes after all existing children, not
		// necessarily next to others of its kind.
		if (childElem == null && createIfNull)
			return appendDialogData();
		// When no dialogData child exists and createIfNull is false, this wraps a null element.
		// The returned object is never null itself, so callers have to test the wrapped element
		// rather than the reference.
		return new XMLDialogData(childElem);
	}

	/**
	 * Returns an Array of all children with the tag name "dialogData".
	 *
	 *
	 * @return XMLDialogData[] An Array of the children or null on error.
	 */
	public XMLDialogData[] getAllDialogData()
	{
		warnIfNull();
		if (element == null)
			return null;
		final List list = element.elements();
		// The capacity is the child count, an upper bound. The array keeps document order and is
		// empty, not null, when there is no dialogData child; null comes only when element is
		// null.
		final List<XMLDialogData> vector = new ArrayList<XMLDialogData>(list.size());
		int size = list.size();
		for (int i = 0; i < size; i++)
		{
			Element elem = (Element) list.get(i);
			if (elem.getName().equals("dialogData"))
			{
				vector.add(new XMLDialogData(elem));
			}
		}
		return vector.toArray(new XMLDialogData[vector.size()]);
	}

	/**
	 * Removes the children from its parent.
	 * 
	 *
	 * @param aChild The children of to remove.
	 */
	public void removeDialogData(XMLDialogData aChild)
	{
		// The work is left to removeChild in the base class; the tag name of aChild is not checked
		// here.
		removeChild(aChild);
	}

	/**
	 * Checks whether ther is a children with the given tag name and given attribute.
	 * with the corresponding value.
	 *
	 * @param aAttrib Attribute to search for.
	 * @param aValue Value of the attribute to search for.
	 *
	 * @return XMLDialogData The last matching element or null if no such element has been found.
	 */
	public XMLDialogData findDialogData(String aAttrib, String aValue)
	{
		warnIfNull();
		if (element == null)
			return null;

		XMLDialogData retVal = null;
		List list = element.elements();
		int size = list.size();
		for (int i = 0; i < size; i++)
		{
			Element elem = (Element) list.get(i);
			if (elem.getName().equals("dialogData"))
			{
				String val = elem.attributeValue(aAttrib);
				// A child lacking the attribute never matches, and a null aValue matches nothing
				// because equals(null) is false. The loop does not stop at the first hit, so with
				// several matches the last one in document order is returned.
				if (val != null && val.equals(aValue))
				{
					retVal = new XMLDialogData(elem);
				}
			}
		}
		return retVal;
	}

	/**
	 * Returns the cookie with the specified index.
	 *
	 *
	 * @param aIndex the index of the cookie to get.
	 *
	 * @return XMLCookie The cookie or null if the child at the index is no cookie.
	 */
	public XMLCookie getCookie(int aIndex)
	{
		warnIfNull();
		if (element != null)
		{
			// As for dialogData, the index counts all child elements. A non-cookie child at that
			// index gives null, and an out-of-range index throws.
			Element elem = element.elements().get(aIndex);
			if ((elem != null) && (elem.getName().equals("cookie")))
			{
				return new XMLCookie(elem);
			}
		}
		return null;
	}
	
	/**
	 * Appends a new XML sub-element with tag name "cookie".
	 *
	 *
	 * @return XMLCookie A cookie XmlBindBase, or null on error.
	 */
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
	 * Inserts a new XML sub-element with tag name "cookie" before
	 * the existing sub-element specified by its index.
	 *
	 *
	 * @param aIndex The index to insert the new cookie in front of.
	 *
	 * @return XMLCookie A cookie XmlBindBase, or null on error.
	 */
	public XMLCookie insertCookie(int aIndex)
	{
		warnIfNull();
		if (element == null)
			return null;
		XMLCookie elem = new XMLCookie();
		// Adds through the backed list. The index runs over all children from 0 to the child
		// count, and the count appends at the end.
		element.elements().add(aIndex, elem.getDomElement());
		return elem;
	}

	/**
	 * Inserts a new XML sub-element with tag name "cookie" before
	 * the existing sub-element specified by the reference parameter.
	 *
	 * @param aRef The existing sub-element where to insert the new cookie.
	 *
	 * @return XMLCookie A cookie XmlBindBase, or null on error.
	 */
	public XMLCookie insertCookie(org.dom4j.Element aRef)
	{
		warnIfNull();
		if ((element == null) || (aRef == null))
			return null;
		XMLCookie elem = new XMLCookie();
		List list = element.elements();
		int size = list.size();
		for (int i = 0; i < size; i++)
		{
			// The new cookie goes directly before aRef among all children. If aRef is not a child,
			// null is returned and nothing is added.
			if (((Element) list.get(i)).equals(aRef))
			{
				list.add(i, elem.getDomElement());
				return elem;
			}
		}
		return null;
	}

	/**
	 * Returns a cookie.
	 * Creates it, if not already there and the createIfNull is true.
	 *
	 * @param createIfNull Create the cookie if they are not available.
	 *
	 * @return XMLCookie The first occurance of the cookie or null on error.
	 */
	public XMLCookie getFirstCookie(boolean createIfNull)
	{
		warnIfNull();
		if (element == null)
			return null;
		Element childElem = element.element("cookie");
		if (childElem == null && createIfNull)
			return appendCookie();
		// Without a cookie child and with createIfNull false, the result wraps a null element
		// instead of being null.
		return new XMLCookie(childElem);
	}

	/**
	 * Returns an Array of all children with the tag name "cookie".
	 *
	 *
	 * @return XMLCookie[] An Array of the children or null on error.
	 */
	public XMLCookie[] getAllCookie()
	{
		warnIfNull();
		if (element == null)
			return null;
		final List list = element.elements();
		// Document order is kept, and the array is empty when no cookie child exists.
		final List<XMLCookie> vector = new ArrayList<XMLCookie>(list.size());
		int size = list.size();
		for (int i = 0; i < size; i++)
		{
			Element elem = (Element) list.get(i);
			if (elem.getName().equals("cookie"))
			{
				vector.add(new XMLCookie(elem));
			}
		}
		return vector.toArray(new XMLCookie[vector.size()]);
	}

	/**
	 * Removes the children from its parent.
	 * 
	 *
	 * @param aChild The children of to remove.
	 */
	public void removeCookie(XMLCookie aChild)
	{
		removeChild(aChild);
	}

	/**
	 * Checks whether ther is a children with the given tag name and given attribute.
	 * with the corresponding value.
	 *
	 * @param aAttrib Attribute to search for.
	 * @param aValue Value of the attribute to search for.
	 *
	 * @return XMLCookie The last matching element or null if no such element has been found.
	 */
	public XMLCookie findCookie(String aAttrib, String aValue)
	{
		warnIfNull();
		if (element == null)
			return null;

		XMLCookie retVal = null;
		List list = element.elements();
		int size = list.size();
		for (int i = 0; i < size; i++)
		{
			Element elem = (Element) list.get(i);
			if (elem.getName().equals("cookie"))
			{
				String val = elem.attributeValue(aAttrib);
				// A missing attribute or a null aValue never matches, and the last match in
				// document order wins.
				if (val != null && val.equals(aValue))
				{
					retVal = new XMLCookie(elem);
				}
			}
		}
		return retVal;
	}

	/**
	 * Returns the dialogLayout with the specified index.
	 *
	 *
	 * @param aIndex the index of the dialogLayout to get.
	 *
	 * @return XMLDialogLayout The dialogLayout or null if the child at the index is no dialogLayout.
	 */
	public XMLDialogLayout getDialogLayout(int aIndex)
	{
		warnIfNull();
		if (element != null)
		{
			// The index counts all child elements. A child with another tag gives null, and an
			// out-of-range index throws.
			Element elem = element.elements().get(aIndex);
			if ((elem != null) && (elem.getName().equals("dialogLayout")))
			{
				return new XMLDialogLayout(elem);
			}
		}
		return null;
	}
	
	/**
	 * Appends a new XML sub-element with tag name "dialogLayout".
	 *
	 *
	 * @return XMLDialogLayout A dialogLayout XmlBindBase, or null on error.
	 */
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
	 * Inserts a new XML sub-element with tag name "dialogLayout" before
	 * the existing sub-element specified by its index.
	 *
	 *
	 * @param aIndex The index to insert the new dialogLayout in front of.
	 *
	 * @return XMLDialogLayout A dialogLayout XmlBindBase, or null on error.
	 */
	public XMLDialogLayout insertDialogLayout(int aIndex)
	{
		warnIfNull();
		if (element == null)
			return null;
		XMLDialogLayout elem = new XMLDialogLayout();
		// Adds through the backed list. The index runs over all children from 0 to the child
		// count.
		element.elements().add(aIndex, elem.getDomElement());
		return elem;
	}

	/**
	 * Inserts a new XML sub-element with tag name "dialogLayout" before
	 * the existing sub-element specified by the reference parameter.
	 *
	 * @param aRef The existing sub-element where to insert the new dialogLayout.
	 *
	 * @return XMLDialogLayout A dialogLayout XmlBindBase, or null on error.
	 */
	public XMLDialogLayout insertDialogLayout(org.dom4j.Element aRef)
	{
		warnIfNull();
		if ((element == null) || (aRef == null))
			return null;
		XMLDialogLayout elem = new XMLDialogLayout();
		List list = element.elements();
		int size = list.size();
		for (int i = 0; i < size; i++)
		{
			// The new dialogLayout goes directly before aRef among all children. An aRef that is
			// not a child gives null and no insert.
			if (((Element) list.get(i)).equals(aRef))
			{
				list.add(i, elem.getDomElement());
				return elem;
			}
		}
		return null;
	}

	/**
	 * Returns a dialogLayout.
	 * Creates it, if not already there and the createIfNull is true.
	 *
	 * @param createIfNull Create the dialogLayout if they are not available.
	 *
	 * @return XMLDialogLayout The first occurance of the dialogLayout or null on error.
	 */
	public XMLDialogLayout getFirstDialogLayout(boolean createIfNull)
	{
		warnIfNull();
		if (element == null)
			return null;
		Element childElem = element.element("dialogLayout");
		if (childElem == null && createIfNull)
			return appendDialogLayout();
		// Without a dialogLayout child and with createIfNull false, the result wraps a null
		// element.
		return new XMLDialogLayout(childElem);
	}

	/**
	 * Returns an Array of all children with the tag name "dialogLayout".
	 *
	 *
	 * @return XMLDialogLayout[] An Array of the children or null on error.
	 */
	public XMLDialogLayout[] getAllDialogLayout()
	{
		warnIfNull();
		if (element == null)
			return null;
		final List list = element.elements();
		// Document order is kept, and the array is empty when no dialogLayout child exists.
		final List<XMLDialogLayout> vector = new ArrayList<XMLDialogLayout>(list.size());
		int size = list.size();
		for (int i = 0; i < size; i++)
		{
			Element elem = (Element) list.get(i);
			if (elem.getName().equals("dialogLayout"))
			{
				vector.add(new XMLDialogLayout(elem));
			}
		}
		return vector.toArray(new XMLDialogLayout[vector.size()]);
	}

	/**
	 * Removes the children from its parent.
	 * 
	 *
	 * @param aChild The children of to remove.
	 */
	public void removeDialogLayout(XMLDialogLayout aChild)
	{
		removeChild(aChild);
	}

	/**
	 * Checks whether ther is a children with the given tag name and given attribute.
	 * with the corresponding value.
	 *
	 * @param aAttrib Attribute to search for.
	 * @param aValue Value of the attribute to search for.
	 *
	 * @return XMLDialogLayout The last matching element or null if no such element has been found.
	 */
	public XMLDialogLayout findDialogLayout(String aAttrib, String aValue)
	{
		warnIfNull();
		if (element == null)
			return null;

		XMLDialogLayout retVal = null;
		List list = element.elements();
		int size = list.size();
		for (int i = 0; i < size; i++)
		{
			Element elem = (Element) list.get(i);
			if (elem.getName().equals("dialogLayout"))
			{
				String val = elem.attributeValue(aAttrib);
				// A missing attribute or a null aValue never matches, and the last match in
				// document order wins.
				if (val != null && val.equals(aValue))
				{
					retVal = new XMLDialogLayout(elem);
				}
			}
		}
		return retVal;
	}

	/**
	 * Returns the preferences with the specified index.
	 *
	 *
	 * @param aIndex the index of the preferences to get.
	 *
	 * @return XMLPreferences The preferences or null if the child at the index is no preferences.
	 */
	public XMLPreferences getPreferences(int aIndex)
	{
		warnIfNull();
		if (element != null)
		{
			// The index counts all child elements. A child with another tag gives null, and an
			// out-of-range index throws.
			Element elem = element.elements().get(aIndex);
			if ((elem != null) && (elem.getName().equals("preferences")))
			{
				return new XMLPreferences(elem);
			}
		}
		return null;
	}
	
	/**
	 * Appends a new XML sub-element with tag name "preferences".
	 *
	 *
	 * @return XMLPreferences A preferences XmlBindBase, or null on error.
	 */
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
	 * Inserts a new XML sub-element with tag name "preferences" before
	 * the existing sub-element specified by its index.
	 *
	 *
	 * @param aIndex The index to insert the new preferences in front of.
	 *
	 * @return XMLPreferences A preferences XmlBindBase, or null on error.
	 */
	public XMLPreferences insertPreferences(int aIndex)
	{
		warnIfNull();
		if (element == null)
			return null;
		XMLPreferences elem = new XMLPreferences();
		// Adds through the backed list. The index runs over all children from 0 to the child
		// count.
		element.elements().add(aIndex, elem.getDomElement());
		return elem;
	}

	/**
	 * Inserts a new XML sub-element with tag name "preferences" before
	 * the existing sub-element specified by the reference parameter.
	 *
	 * @param aRef The existing sub-element where to insert the new preferences.
	 *
	 * @return XMLPreferences A preferences XmlBindBase, or null on error.
	 */
	public XMLPreferences insertPreferences(org.dom4j.Element aRef)
	{
		warnIfNull();
		if ((element == null) || (aRef == null))
			return null;
		XMLPreferences elem = new XMLPreferences();
		List list = element.elements();
		int size = list.size();
		for (int i = 0; i < size; i++)
		{
			// The new preferences goes directly before aRef among all children. An aRef that is
			// not a child gives null and no insert.
			if (((Element) list.get(i)).equals(aRef))
			{
				list.add(i, elem.getDomElement());
				return elem;
			}
		}
		return null;
	}

	/**
	 * Returns a preferences.
	 * Creates it, if not already there and the createIfNull is true.
	 *
	 * @param createIfNull Create the preferences if they are not available.
	 *
	 * @return XMLPreferences The first occurance of the preferences or null on error.
	 */
	public XMLPreferences getFirstPreferences(boolean createIfNull)
	{
		warnIfNull();
		if (element == null)
			return null;
		Element childElem = element.element("preferences");
		if (childElem == null && createIfNull)
			return appendPreferences();
		// Without a preferences child and with createIfNull false, the result wraps a null
		// element.
		return new XMLPreferences(childElem);
	}

	/**
	 * Returns an Array of all children with the tag name "preferences".
	 *
	 *
	 * @return XMLPreferences[] An Array of the children or null on error.
	 */
	public XMLPreferences[] getAllPreferences()
	{
		warnIfNull();
		if (element == null)
			return null;
		final List list = element.elements();
		// Document order is kept, and the array is empty when no preferences child exists.
		final List<XMLPreferences> vector = new ArrayList<XMLPreferences>(list.size());
		int size = list.size();
		for (int i = 0; i < size; i++)
		{
			Element elem = (Element) list.get(i);
			if (elem.getName().equals("preferences"))
			{
				vector.add(new XMLPreferences(elem));
			}
		}
		return vector.toArray(new XMLPreferences[vector.size()]);
	}

	/**
	 * Removes the children from its parent.
	 * 
	 *
	 * @param aChild The children of to remove.
	 */
	public void removePreferences(XMLPreferences aChild)
	{
		removeChild(aChild);
	}

	/**
	 * Checks whether ther is a children with the given tag name and given attribute.
	 * with the corresponding value.
	 *
	 * @param aAttrib Attribute to search for.
	 * @param aValue Value of the attribute to search for.
	 *
	 * @return XMLPreferences The last matching element or null if no such element has been found.
	 */
	public XMLPreferences findPreferences(String aAttrib, String aValue)
	{
		warnIfNull();
		if (element == null)
			return null;

		XMLPreferences retVal = null;
		List list = element.elements();
		int size = list.size();
		for (int i = 0; i < size; i++)
		{
			Element elem = (Element) list.get(i);
			if (elem.getName().equals("preferences"))
			{
				String val = elem.attributeValue(aAttrib);
				// A missing attribute or a null aValue never matches, and the last match in
				// document order wins.
				if (val != null && val.equals(aValue))
				{
					retVal = new XMLPreferences(elem);
				}
			}
		}
		return retVal;
	}

	/**
	 * Returns the userSettings with the specified index.
	 *
	 *
	 * @param aIndex the index of the userSettings to get.
	 *
	 * @return XMLUserSettings The userSettings or null if the child at the index is no userSettings.
	 */
	public XMLUserSettings getUserSettings(int aIndex)
	{
		warnIfNull();
		if (element != null)
		{
			// The index counts all child elements. A child with another tag gives null, and an
			// out-of-range index throws.
			Element elem = element.elements().get(aIndex);
			if ((elem != null) && (elem.getName().equals("userSettings")))
			{
				return new XMLUserSettings(elem);
			}
		}
		return null;
	}
	
	/**
	 * Appends a new XML sub-element with tag name "userSettings".
	 *
	 *
	 * @return XMLUserSettings A userSettings XmlBindBase, or null on error.
	 */
	public XMLUserSettings appendUserSettings()
	{
		warnIfNull();
		if (element == null)
			return null;
		XMLUserSettings elem = new XMLUserSettings();
		element.add(elem.getDomElement());
		return elem;
	}

	/**
	 * Inserts a new XML sub-element with tag name "userSettings" before
	 * the existing sub-element specified by its index.
	 *
	 *
	 * @param aIndex The index to insert the new userSettings in front of.
	 *
	 * @return XMLUserSettings A userSettings XmlBindBase, or null on error.
	 */
	public XMLUserSettings insertUserSettings(int aIndex)
	{
		warnIfNull();
		if (element == null)
			return null;
		XMLUserSettings elem = new XMLUserSettings();
		// Adds through the backed list. The index runs over all children from 0 to the child
		// count.
		element.elements().add(aIndex, elem.getDomElement());
		return elem;
	}

	/**
	 * Inserts a new XML sub-element with tag name "userSettings" before
	 * the existing sub-element specified by the reference parameter.
	 *
	 * @param aRef The existing sub-element where to insert the new userSettings.
	 *
	 * @return XMLUserSettings A userSettings XmlBindBase, or null on error.
	 */
	public XMLUserSettings insertUserSettings(org.dom4j.Element aRef)
	{
		warnIfNull();
		if ((element == null) || (aRef == null))
			return null;
		XMLUserSettings elem = new XMLUserSettings();
		List list = element.elements();
		int size = list.size();
		for (int i = 0; i < size; i++)
		{
			// The new userSettings goes directly before aRef among all children. An aRef that is
			// not a child gives null and no insert.
			if (((Element) list.get(i)).equals(aRef))
			{
				list.add(i, elem.getDomElement());
				return elem;
			}
		}
		return null;
	}

	/**
	 * Returns a userSettings.
	 * Creates it, if not already there and the createIfNull is true.
	 *
	 * @param createIfNull Create the userSettings if they are not available.
	 *
	 * @return XMLUserSettings The first occurance of the userSettings or null on error.
	 */
	public XMLUserSettings getFirstUserSettings(boolean createIfNull)
	{
		warnIfNull();
		if (element == null)
			return null;
		Element childElem = element.element("userSettings");
		if (childElem == null && createIfNull)
			return appendUserSettings();
		// Without a userSettings child and with createIfNull false, the result wraps a null
		// element.
		return new XMLUserSettings(childElem);
	}

	/**
	 * Returns an Array of all children with the tag name "userSettings".
	 *
	 *
	 * @return XMLUserSettings[] An Array of the children or null on error.
	 */
	public XMLUserSettings[] getAllUserSettings()
	{
		warnIfNull();
		if (element == null)
			return null;
		final List list = element.elements();
		// Document order is kept, and the array is empty when no userSettings child exists.
		final List<XMLUserSettings> vector = new ArrayList<XMLUserSettings>(list.size());
		int size = list.size();
		for (int i = 0; i < size; i++)
		{
			Element elem = (Element) list.get(i);
			if (elem.getName().equals("userSettings"))
			{
				vector.add(new XMLUserSettings(elem));
			}
		}
		return vector.toArray(new XMLUserSettings[vector.size()]);
	}

	/**
	 * Removes the children from its parent.
	 * 
	 *
	 * @param aChild The children of to remove.
	 */
	public void removeUserSettings(XMLUserSettings aChild)
	{
		removeChild(aChild);
	}

	/**
	 * Checks whether ther is a children with the given tag name and given attribute.
	 * with the corresponding value.
	 *
	 * @param aAttrib Attribute to search for.
	 * @param aValue Value of the attribute to search for.
	 *
	 * @return XMLUserSettings The last matching element or null if no such element has been found.
	 */
	public XMLUserSettings findUserSettings(String aAttrib, String aValue)
	{
		warnIfNull();
		if (element == null)
			return null;

		XMLUserSettings retVal = null;
		List list = element.elements();
		int size = list.size();
		for (int i = 0; i < size; i++)
		{
			Element elem = (Element) list.get(i);
			if (elem.getName().equals("userSettings"))
			{
				String val = elem.attributeValue(aAttrib);
				// A missing attribute or a null aValue never matches, and the last match in
				// document order wins.
				if (val != null && val.equals(aValue))
				{
					retVal = new XMLUserSettings(elem);
				}
			}
		}
		return retVal;
	}

	/**
	 * Checks whether a XmlBindBase is a XMLDialogExchangeRequest element.
	 *
	 * @param aXpoElement Element to check.
	 * @return boolean true if aXpoElement is of type XMLDialogExchangeRequest
	 *                 and false otherwise.
	 */
	public static boolean isXMLDialogExchangeRequest(XmlBindBase aXpoElement)
	{
		// aXpoElement must not be null, because it is dereferenced at once. dom4j getName gives
		// the local name, so a namespace prefix or URI is not compared.
		Element elem = aXpoElement.getDomElement();
		if (elem != null && elem.getName().equals(XMLDialogExchangeRequest.TAGNAME))
		{
			return true;
		}
		return false;
	}

	/**
	 * Creates a copy of this element as a new XMLDialogExchangeRequest element.
	 *
	 * @param deepCopy Indicates wether a deep copy is preformed or only a shallow one.
	 * @return XMLDialogExchangeRequest A XMLDialogExchangeRequest element or null on error.
	 */
	public XMLDialogExchangeRequest exportXMLDialogExchangeRequest(boolean deepCopy)
	{
		warnIfNull();
		if (element == null)
			return null;

		XMLDialogExchangeRequest elem;
		// The shallow branch builds a fresh element named TAGNAME and copies attributes only.
		// Children are dropped, and the tag name can differ from this element's if it was wrapped
		// from an element with another name.
		if (deepCopy)
		{
			// get copy of the current node
			elem = new XMLDialogExchangeRequest(element.createCopy());
		}
		else
		{
			// create new node
			elem = new XMLDialogExchangeRequest();
			// copy attributes only
			elem.element.appendAttributes(element);
		}
		return elem;
	}

	/**
	 * Maps XMLDialogExchangeRequest to the current instance of XmlBindBase.
	 *
	 * @param aXpoElement the new element
	 * @param deepCopy passed on to importXML.
	 */
	public void importXMLDialogExchangeRequest(XMLDialogExchangeRequest aXpoElement, boolean deepCopy)
	{
		importXML(aXpoElement, deepCopy);
	}

	/**
	 * Maps the instance of this class to the given XML string.
	 *
	 * @param aXmlString the xml string to create an instance of this class from.
	 * @return XMLDialogExchangeRequest The created instance or null on error.
	 */
	final public static XMLDialogExchangeRequest fromStringXMLDialogExchangeRequest(String aXmlString)
	{
		XmlBindBase doc = new XmlBindBase();
		doc.fromString(aXmlString);
		// A string that does not parse leaves doc null and yields null here. A well-formed
		// document with a different root tag also yields null, further down.
		if (doc.isNull())
			return null;

		if (doc.getTagName().equals(XMLDialogExchangeRequest.TAGNAME))
		{
			return new XMLDialogExchangeRequest(doc);
		}
		return null;
	}


	/**
	 * returns the name of the package that contains the xml schema
	 *
	 * @return String packagename
	 */
	protected String getPackageName()
	{
		// The class literal is used instead of getClass(), so a subclass in another package still
		// reports this package.
		return XMLDialogExchangeRequest.class.getPackage().getName();
	}
	
	/**
	 * returns true if the modifiers attribute is ctrl
	 *
	 * @return ctrl pressed
	 */
	public boolean isModifiersCtrl()
	{
		// hasModifiers guards the comparison, so an absent attribute gives false. Only the exact,
		// case-sensitive string ctrl counts.
		return hasModifiers() && getModifiers().equals(MODIFIERS_CTRL);
	}
	
	/**
	 * returns true if the modifiers attribute is alt
	 *
	 * @return altkey pressed
	 */
	public boolean isModifiersAlt()
	{
		// Same rule as for ctrl: absent gives false, and only the exact value alt counts.
		return hasModifiers() && getModifiers().equals(MODIFIERS_ALT);
	}
	
	/**
	 * returns true if the modifiers attribute is shift
	 *
	 * @return shiftkey pressed
	 */
	public boolean isModifiersShift()
	{
		// Same rule as for ctrl: absent gives false, and only the exact value shift counts.
		return hasModifiers() && getModifiers().equals(MODIFIERS_SHIFT);
	}
	
}

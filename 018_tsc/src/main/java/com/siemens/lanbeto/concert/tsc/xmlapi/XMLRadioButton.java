/*
 * Wraps a dom4j element tagged "radioButton" and adds two string attributes, buttonGroupId and
 * selectionSaveKey, to what XMLComponentType provides. Each attribute has set, get, has and delete
 * methods that pass the attribute name held in the constants to the inherited attribute helpers.
 * Static helpers test a wrapper's tag and parse XML text into a radio button, and export copies
 * the element either whole or attributes only.
 */
package com.siemens.lanbeto.concert.tsc.xmlapi;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;

import org.dom4j.DocumentFactory;
import org.dom4j.Element;

public class XMLRadioButton extends XMLComponentType
{
    /**
     * Attribute name under which the group id is stored on the element.
     */
    public static final String BUTTONGROUPID = "buttonGroupId";
    /**
     * Attribute name under which the selection save key is stored on the element.
     */
    public static final String SELECTIONSAVEKEY = "selectionSaveKey";
    public static final String TAGNAME = "radioButton";

    
    /**
     * Creates a new radioButton element that is not attached to any parent.
     */
    public XMLRadioButton()
    {
		element = DocumentFactory.getInstance().createElement(TAGNAME);
    }

    
    public XMLRadioButton(XmlBindBase wrapper)
    {
    	super(wrapper);
    }

    
    public XMLRadioButton(Element element)
    {
        super(element);
    }

    
    public void setButtonGroupId(String value)
    {
        setValueString(BUTTONGROUPID, value);
    }

    
    public String getButtonGroupId()
    {
        return getValueString(BUTTONGROUPID);
    }

    
    public boolean hasButtonGroupId()
    {
        return hasAttribute(BUTTONGROUPID);
    }

    
    public void deleteButtonGroupId()
    {
        deleteAttribute(BUTTONGROUPID);
    }

    
    public void setSelectionSaveKey(String value)
    {
        setValueString(SELECTIONSAVEKEY, value);
    }

    
    public String getSelectionSaveKey()
    {
        return getValueString(SELECTIONSAVEKEY);
    }

    
    public boolean hasSelectionSaveKey()
    {
        return hasAttribute(SELECTIONSAVEKEY);
    }

    
    public void deleteSelectionSaveKey()
    {
        deleteAttribute(SELECTIONSAVEKEY);
    }

    
    public static boolean isXMLRadioButton(XmlBindBase wrapper)
    {
        Element elem = wrapper.getDomElement();
        if((elem != null) && (elem.getName().equals(XMLRadioButton.TAGNAME)))
            return true;
        else
            return false;
    }

    
    /**
     * A shallow copy takes every attribute of this element, including those handled by
     * XMLComponentType, but none of its children.
     */
    public XMLRadioButton exportXMLRadioButton(boolean deepCopy)
    {
    	warnIfNull();
    	if(element == null)
    		return null;
        
    	XMLRadioButton elem;
    	if(deepCopy)
    		elem = new XMLRadioButton(element.createCopy());
    	else
    	{
    		elem = new XMLRadioButton();
        	elem.element.appendAttributes(element);
    	}
    	return elem;
    }

    
    public void importXMLRadioButton(XMLRadioButton parentNode, boolean deepCopy)
    {
    	importXML(parentNode, deepCopy);
    }

    
    /**
     * Returns null when the text yields no element or the root tag is not "radioButton"; for
     * example, "<protocol/>" gives null.
     */
    public static final XMLRadioButton fromStringXMLRadioButton(String xmlText)
    {
    	XmlBindBase wrapper = new XmlBindBase();
    	wrapper.fromString(xmlText);
    	if((wrapper.isNull() == true)||(wrapper.getTagName().equals(XMLRadioButton.TAGNAME) == false))
    		return null;
    	else
    		return new XMLRadioButton(wrapper);
    }

    
    @Override
    protected String getPackageName()
    {
        return XMLRadioButton.class.getPackage().getName();
	}


}

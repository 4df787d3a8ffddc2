package com.siemens.lanbeto.concert.framework.globalusersettings.xmlbind;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;

import org.dom4j.DocumentFactory;
import org.dom4j.Element;

// XmlBind wrapper for the "Config" element
// provide read/write access to the element with the XmlBind API
public class XMLConfig extends XmlBindBase 
{


	// tag-name of this XmlBind class
	final static public String TAGNAME = "Config"; 

	// attributes of the XML schema element 
	final static public String FILESHARE = "fileShare"; 

    
    //constructor 
    // (1) empty constructor 
    public XMLConfig ()
    {
        super();
        // The new element is detached and belongs to no document until a parent adds it.
        element = DocumentFactory.getInstance().createElement( TAGNAME );        
    }
    // (2) constructor 2 - wraps the XmlBindBase which is a parent of this class
    public XMLConfig (XmlBindBase x)
    {
        super(x);
    }
	// (3) constructor 3 - direct dom4j::Element
	public XMLConfig (Element x)
	{
		super(x);
	}    


    // Write-method for string
	public void setFileShare( String value )
	{
		setValueString( FILESHARE, value );
	}
	

    // Get-method for string 
	public  String getFileShare()
	{
        // Use hasFileShare to test whether the attribute is present before relying on this value.
        return getValueString( FILESHARE ); 
	}


	
    /**
     * exists "fileShare"? 
     * @return true if attribute exists
     */
    public boolean hasFileShare() 
    {
        return hasAttribute(FILESHARE);
    }


    /**
     * Delete "fileShare" attribute
     */
    public void deleteFileShare() {
        deleteAttribute(FILESHARE);
    }

        
    // is there XMLConfig object
    public static boolean isXMLConfig( XmlBindBase element )
    {
        // The argument must not be null; the tag match is exact and case-sensitive.
        Element domElem = element.getDomElement();
        if ( ( domElem != null ) && ( domElem.getName().compareTo( TAGNAME ) == 0 ) )
            return true;
        else
            return false;  
    }
                
    
     
    // clone XmlBindBase 
	//    deepCopy = "true" -> clone childs, too.
	//					"false"- > no childs are cloned. 
    public XMLConfig exportXMLConfig( boolean deepCopy )
    {
    	warnIfNull();
        if (element == null  )
            return null;
	  	// this element can't be inserted into two positions in the xml
		// if attached in another document  
        XMLConfig exported = new XMLConfig(element.createCopy()); 
    
		// Only the copy loses its children when deepCopy is false; this element keeps its own.
		if (!deepCopy)
			{
				exported.deleteChilds();
			}
		return exported;
    }

                        
        
    // import XMLConfig
    public void importXMLConfig( XMLConfig rhs, boolean deepCopy )
    {
    	importXML(rhs,deepCopy);
    }


    // static-method (fabrique) allows to import this chart from a text string
    // the xml will be checked if it fits to this XmlBind-Class,
	// if not, the method returns "null"
    public static final XMLConfig fromStringXMLConfig( String xmlText )
    {
		XmlBindBase xmlElem = new XmlBindBase();
        xmlElem.fromString( xmlText );
		// The tag name is read only once parsing has left an element; any other root tag, such as
		// "GlobalObject", gives null.
		if (!xmlElem.isNull())
			if (xmlElem.getTagName().compareTo(TAGNAME) == 0)	
            {
				return new XMLConfig(xmlElem);
            }
		return null;
	}
	       
       
    
	// get addition package for lookup packages to create Objects
	protected String getPackageName()
	{
		// Gives this class's package,
		// "com.siemens.lanbeto.concert.framework.globalusersettings.xmlbind".
		return XMLConfig.class.getPackage().getName();
	}
}

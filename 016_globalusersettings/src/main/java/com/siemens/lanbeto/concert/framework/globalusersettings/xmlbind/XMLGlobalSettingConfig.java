package com.siemens.lanbeto.concert.framework.globalusersettings.xmlbind;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;

import java.util.List;
import java.util.Vector;

import org.dom4j.DocumentFactory;
import org.dom4j.Element;

// XmlBind wrapper for the "GlobalSettingConfig" element
// provide read/write access to the element with the XmlBind API
public class XMLGlobalSettingConfig extends XmlBindBase 
{


	// tag-name of this XmlBind class
	final static public String TAGNAME = "GlobalSettingConfig"; 


    //constructor 
    // (1) empty constructor 
    public XMLGlobalSettingConfig ()
    {
        super();
        element = DocumentFactory.getInstance().createElement( TAGNAME );        
    }
    // (2) constructor 2 - wraps the XmlBindBase which is a parent of this class
    public XMLGlobalSettingConfig (XmlBindBase x)
    {
        super(x);
    }
	// (3) constructor 3 - direct dom4j::Element
	public XMLGlobalSettingConfig (Element x)
	{
		super(x);
	}    

	// childs

	// get Config - Element i 
    public XMLConfig getConfig( int i )
    {
    	warnIfNull();
        // i counts every child element, not only Config ones. An index outside 0..size-1 throws
        // IndexOutOfBoundsException, and a child with another tag gives null.
        if ( element != null )
        {
          //	get all elements
          Element binding = element.elements().get(i);					
          if (binding==null) 
					return null;
          
					// look for correct tag-Name
		  if (binding.getName().compareTo("Config") == 0 )     
			{ 
				return new XMLConfig(binding);
			}      
        }	
        return null;
    }

    
    // append Config - Element  
    public XMLConfig appendConfig()
    {
	    warnIfNull();
        if ( element == null )
            return null;
        
        XMLConfig elem = new XMLConfig();
        // content() also holds text and other nodes, so the new child lands after all of them,
        // last among the elements.
        element.content().add(elem.getDomElement());
        return elem;
        
    }

                    
    // insert Config - Element
    public XMLConfig insertConfig( int i )
    {
    	warnIfNull();
        if ( element == null )
            return null;
        
        XMLConfig elem = new XMLConfig();
        // The index counts child elements only. With 3 children, i = 3 appends, i = 1 puts the new
        // one second and shifts the rest up, and i = 4 throws.
        element.elements().add( i, elem.getDomElement() );
        
        return elem;
    }
            
    // insert Config 
	public XMLConfig insertConfig( Element binding  )
	{
	   warnIfNull();
       if ( (element == null) || (binding == null) )
            return null;
        
        // The new element is built before the search but attached only when binding is found;
        // otherwise null is returned and the tree is unchanged.
        XMLConfig elem   = new XMLConfig();
        boolean         fFound = false;

        List list = element.elements();
        for( int i = 0; i < list.size(); i++ )
        {
   			if (((Element) list.get(i)).equals(binding))
   				{
   					// found position
        			list.add( i, elem.getDomElement());
                    fFound = true;
   					// The break is required: after the insert, binding sits at i+1, so the next
   					// pass would find it again and insert without end.
   					break;
   				}
		}
        if (!fFound)
            elem = null;        
    
        return elem;
	}

	
    // get first Config 
    public XMLConfig getFirstConfig( boolean bCreateIfNull )
    {
        warnIfNull();
        if ( element == null )
            return null;
        
        Element tmp = element.element("Config");        
        // With the flag set and no Config child, a new one is appended and returned.
        if ( tmp == null && bCreateIfNull )
        {
            return  appendConfig();
        }
        
        return new XMLConfig( tmp );
            
    }

    
    // get all Config s - Elements 
    public XMLConfig[] getAllConfig()
    {
 	    warnIfNull();
        if ( element == null )
            return null;
            
        Vector vector = new Vector();

        // Only Config children are collected, in document order; none gives an empty array, not
        // null.
        List list = element.elements();
        for( int i = 0; i < list.size(); i++ )
        {
        	if (((Element) list.get( i )).getName().compareTo( "Config" ) == 0 ) 
    			vector.add( (Element) list.get( i ) );
        }		
		
        XMLConfig []retVal = new XMLConfig[vector.size()];
		
        int i = 0;
		for (i=0; i<vector.size(); ++i )
			retVal[i] = new XMLConfig( (Element) vector.get(i) );
            
        return retVal;
    }

    
    // remove Config 
	public void removeConfig( XMLConfig elem )
	{
	  	removeChild(elem);
		return;
	}					


	// find Config 
	// 
	// 		attrName:  name of attribute to search for 
	//		attrValue: value of attribute to search for 
	//
	// returns -> last matching object, or null if none found
	public XMLConfig findConfig( String attrName, String attrValue )
	{  
 	    warnIfNull();
        if ( element == null )
            return null;
	    	
    	XMLConfig retVal =  null;
        
        List list = element.elements();
         
        // There is no break, so with several matches the last one in document order wins.
        // attrValue must not be null once a Config carries attrName.
        for( int i = 0; i < list.size(); i++ )
        {
            Element x = (Element) list.get(i);
            
        	if (x.getName().compareTo( "Config" ) != 0 )
                continue;
                
            String val = x.attributeValue( attrName );
            
            if ( ( val != null ) && ( val.compareTo(attrValue) == 0 ))
            {
            	retVal = new XMLConfig(x);
            }
					
        }	
            
        return retVal;
    }

        
    // is there XMLGlobalSettingConfig object
    public static boolean isXMLGlobalSettingConfig( XmlBindBase element )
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
    public XMLGlobalSettingConfig exportXMLGlobalSettingConfig( boolean deepCopy )
    {
    	warnIfNull();
        if (element == null  )
            return null;
	  	// this element can't be inserted into two positions in the xml
		// if attached in another document  
        XMLGlobalSettingConfig exported = new XMLGlobalSettingConfig(element.createCopy()); 
    
		// Only the copy loses its children when deepCopy is false; this element keeps its own.
		if (!deepCopy)
			{
				exported.deleteChilds();
			}
		return exported;
    }

                        
        
    // import XMLGlobalSettingConfig
    public void importXMLGlobalSettingConfig( XMLGlobalSettingConfig rhs, boolean deepCopy )
    {
    	importXML(rhs,deepCopy);
    }


    // static-method (fabrique) allows to import this chart from a text string
    // the xml will be checked if it fits to this XmlBind-Class,
	// if not, the method returns "null"
    public static final XMLGlobalSettingConfig fromStringXMLGlobalSettingConfig( String xmlText )
    {
		XmlBindBase xmlElem = new XmlBindBase();
        xmlElem.fromString( xmlText );
		// The tag name is read only once parsing has left an element; any other root tag gives
		// null.
		if (!xmlElem.isNull())
			if (xmlElem.getTagName().compareTo(TAGNAME) == 0)	
            {
				return new XMLGlobalSettingConfig(xmlElem);
            }
		return null;
	}
	       
       
    
	// get addition package for lookup packages to create Objects
	protected String getPackageName()
	{
		return XMLGlobalSettingConfig.class.getPackage().getName();
	}
}

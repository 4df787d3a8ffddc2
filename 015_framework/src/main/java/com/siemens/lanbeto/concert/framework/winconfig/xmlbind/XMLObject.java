package com.siemens.lanbeto.concert.framework.winconfig.xmlbind;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;

import java.util.List;
import java.util.Vector;

import org.dom4j.DocumentFactory;
import org.dom4j.Element;

/**
 * Binding for an "Object" element with the attributes objectId and configType and with children
 * named "LocationOnScreen" and "Size".
 */
public class XMLObject extends XmlBindBase {

   /**
    * These are attribute names as written in the XML. After renaming one, its accessors no longer
    * find the values in documents stored under the old name.
    */
   public static final String OBJECTID = "objectId";

   public static final String CONFIGTYPE = "configType";

   public static final String TAGNAME = "Object";

    /**
     * Konstruktor mit neuem Element (ohne Dokument-Tag)
     */
    public  XMLObject() 
    {
        super();
        // The new element has no parent, so the caller must add it to a tree before it appears in
        // any document.
        element = DocumentFactory.getInstance().createElement(TAGNAME);
    }

    /**
     * Konstruktor mit anderer Basisinstanz
     */
    public  XMLObject(XmlBindBase elem) 
    {
        super(elem);
    }

    /**
     * Konstruktor mit DOM-Element
     */
    public XMLObject( Element elem) 
    {
        super(elem);
    }

    /**
     * Setzt das Attribute objectId
     */
    public void setObjectId(String val) 
    {
        setValueString(OBJECTID, val);
    }

    /**
     * Liest das Attribute objectId
     */
    public String getObjectId() 
    {
        return getValueString(OBJECTID);
    }

    /**
     * Test, ob das Attribute objectId existiert
     */
    public boolean hasObjectId() 
    {
        return hasAttribute(OBJECTID);
    }

    /**
     * Loescht das Attribute objectId
     */
    public void deleteObjectId() 
    {
        deleteAttribute(OBJECTID);
    }

    /**
     * Setzt das Attribute configType
     */
    public void setConfigType(String val) 
    {
        setValueString(CONFIGTYPE, val);
    }

    /**
     * Liest das Attribute configType
     */
    public String getConfigType() 
    {
        return getValueString(CONFIGTYPE);
    }

    /**
     * Test, ob das Attribute configType existiert
     */
    public boolean hasConfigType() 
    {
        return hasAttribute(CONFIGTYPE);
    }

    /**
     * Loescht das Attribute configType
     */
    public void deleteConfigType() 
    {
        deleteAttribute(CONFIGTYPE);
    }

    /**
     * liefert das Kind-Element zurueck
     */
    public XMLLocationOnScreen getLocationOnScreen(int index) 
    {
        warnIfNull();
        if (element != null)
        {
            // The index counts every child element. For example, with children Size,
            // LocationOnScreen, index 0 gives null. An out-of-range index throws
            // IndexOutOfBoundsException.
            Element childElem = element.elements().get(index);
            // The tag comes from XMLLocationOnScreen.TAGNAME, so this lookup follows any change to
            // that constant.
            if (childElem != null && childElem.getName().compareTo(XMLLocationOnScreen.TAGNAME) == 0)
                return new XMLLocationOnScreen(childElem);
        }
        return null;
    }
    
    /**
     * Anhaengen eines neuen LocationOnScreen-Elements
     */
    public XMLLocationOnScreen appendLocationOnScreen() 
    {
        warnIfNull();
        if (element == null)
            return null;
    
        XMLLocationOnScreen elem = new XMLLocationOnScreen();
        // The new child is added after all existing content, so it ends up last among the
        // children.
        element.content().add(elem.getDomElement());
    
        return elem;
    }

    /**
     * Einfuegen eines neuen LocationOnScreen-Elements an der Position 'index'
     */
    public XMLLocationOnScreen insertLocationOnScreen(int index) 
    {
        warnIfNull();
        if (element == null)
            return null;
        XMLLocationOnScreen elem = new XMLLocationOnScreen();
        // The index counts all child elements, not only LocationOnScreen ones. An index above the
        // child count throws IndexOutOfBoundsException.
        element.elements().add(index, elem.getDomElement());
        return elem;
    }

    /**
     * Einfuegen eines neuen LocationOnScreen-Elements vor dem Element 'oldElem'.
     * Ist 'oldElem' <code>null</code> wird das Element nicht eingefügt.
     */
    public XMLLocationOnScreen insertLocationOnScreen(Element oldElem) 
    {
        warnIfNull();
        if (element == null || oldElem == null)
            return null;
        
        XMLLocationOnScreen elem = new XMLLocationOnScreen();
        // The new element is added through this element list, so oldElem must be a direct child of
        // this element to be found.
        List list = element.elements();
        boolean found = false;
        for (int i=0;i<list.size();i++)
        {
            if (((Element)list.get(i)).equals(oldElem))
            {
                // It is inserted before the first child equal to oldElem, and the loop stops so
                // that only one copy is added.
                list.add(i, elem.getDomElement());
                found = true;
                break;
            }
        }
        if (found == false)
            elem = null;
        
        return elem;
    }
    
    /**
     * Liefert das erste LocationOnScreen-Element zurueck.
     * Ist bCreateIfNull <code>true</code> wird ein neues Element erzeugt,
     * wenn es nicht vorhanden ist (bestehende werden nicht veraendert).
     */
    
    public XMLLocationOnScreen getFirstLocationOnScreen(boolean bCreateIfNull) 
    {
        warnIfNull();
        if (element == null)
            return null;
        // Only the first direct child with that tag is considered.
        Element childElem = element.element(XMLLocationOnScreen.TAGNAME);
        if (childElem == null && bCreateIfNull == true)
            return appendLocationOnScreen();
        else
            return new XMLLocationOnScreen(childElem);
        
    }
    
    /**
     * Liefert alle LocationOnScreen-Elemente zurueck.
     */
    
    public XMLLocationOnScreen[] getAllLocationOnScreen() 
    {
        warnIfNull();
        if (element == null)
            return null;
        // The result is an empty array when there are no matching children. It is null only when
        // this binding has no element.
        Vector vector = new Vector();
        List list = element.elements();
        for (int i=0;i<list.size();i++)
        {
            if (((Element)list.get(i)).getName().compareTo(XMLLocationOnScreen.TAGNAME) == 0)
                vector.add(list.get(i));
        }
        XMLLocationOnScreen[] retVal = new XMLLocationOnScreen[vector.size()];
        for (int i=0;i<vector.size();i++)
            retVal[i] = new XMLLocationOnScreen((Element) vector.get(i));
            
        return retVal;
    }
    
    /**
     * Entfernt 'elem' aus der Liste der LocationOnScreen-Elemente
     */
    
    public void removeLocationOnScreen(XMLLocationOnScreen elem) 
    {
        removeChild(elem);
    }
    
    /**
     * Finden eines LocationOnScreen-Elements anhand eines Attributes und dessen String-Wert
     */
    
    public XMLLocationOnScreen findLocationOnScreen( String attrName, String attrValue) 
    {
        warnIfNull();
        if (element == null)
            return null;
        
        XMLLocationOnScreen retVal = null;
        
        List list = element.elements();
        // The loop does not stop at a hit, so when several children match, the last one in
        // document order is returned.
        for (int i=0;i<list.size();i++)
        {
            Element tmp = (Element) list.get(i);
            if (tmp.getName().compareTo(XMLLocationOnScreen.TAGNAME) == 0)
            {
                // Children without attrName are skipped. A null attrValue throws
                // NullPointerException once a child carrying that attribute is reached.
                String val = tmp.attributeValue(attrName);
                if (val != null && val.compareTo(attrValue) == 0)
                    retVal = new XMLLocationOnScreen(tmp);
            }
        }
        
        return retVal;
    }


    /**
     * liefert das Kind-Element zurueck
     */
    public XMLSize getSize(int index) 
    {
        warnIfNull();
        if (element != null)
        {
            Element childElem = element.elements().get(index);
            // Unlike LocationOnScreen, the "Size" tag is a literal here and in the methods below,
            // so each of them must be kept in line with the tag XMLSize actually writes.
            if (childElem != null && childElem.getName().compareTo("Size") == 0)
                return new XMLSize(childElem);
        }
        return null;
    }
    
    /**
     * Anhaengen eines neuen Size-Elements
     */
    public XMLSize appendSize() 
    {
        warnIfNull();
        if (element == null)
            return null;
    
        XMLSize elem = new XMLSize();
        // The new child is added after all existing content, so it ends up last.
        element.content().add(elem.getDomElement());
    
        return elem;
    }

    /**
     * Einfuegen eines neuen Size-Elements an der Position 'index'
     */
    public XMLSize insertSize(int index) 
    {
        warnIfNull();
        if (element == null)
            return null;
        XMLSize elem = new XMLSize();
        // The index counts all child elements, not only Size children.
        element.elements().add(index, elem.getDomElement());
        return elem;
    }

    /**
     * Einfuegen eines neuen Size-Elements vor dem Element 'oldElem'.
     * Ist 'oldElem' <code>null</code> wird das Element nicht eingefügt.
     */
    public XMLSize insertSize(Element oldElem) 
    {
        warnIfNull();
        if (element == null || oldElem == null)
            return null;
        
        XMLSize elem = new XMLSize();
        List list = element.elements();
        boolean found = false;
        for (int i=0;i<list.size();i++)
        {
            if (((Element)list.get(i)).equals(oldElem))
            {
                // It is inserted before the first child equal to oldElem. If none matches, null is
                // returned and nothing is added.
                list.add(i, elem.getDomElement());
                found = true;
                break;
            }
        }
        if (found == false)
            elem = null;
        
        return elem;
    }
    
    /**
     * Liefert das erste Size-Element zurueck.
     * Ist bCreateIfNull <code>true</code> wird ein neues Element erzeugt,
     * wenn es nicht vorhanden ist (bestehende werden nicht veraendert).
     */
    
    public XMLSize getFirstSize(boolean bCreateIfNull) 
    {
        warnIfNull();
        if (element == null)
            return null;
        Element childElem = element.element("Size");
        // With no Size child and bCreateIfNull false, this returns a binding around a null
        // element, not null.
        if (childElem == null && bCreateIfNull == true)
            return appendSize();
        else
            return new XMLSize(childElem);
        
    }
    
    /**
     * Liefert alle Size-Elemente zurueck.
     */
    
    public XMLSize[] getAllSize() 
    {
        warnIfNull();
        if (element == null)
            return null;
        // The result is an empty array when there are no Size children, and it keeps document
        // order.
        Vector vector = new Vector();
        List list = element.elements();
        for (int i=0;i<list.size();i++)
        {
            if (((Element)list.get(i)).getName().compareTo("Size") == 0)
                vector.add(list.get(i));
        }
        XMLSize[] retVal = new XMLSize[vector.size()];
        for (int i=0;i<vector.size();i++)
            retVal[i] = new XMLSize((Element) vector.get(i));
            
        return retVal;
    }
    
    /**
     * Entfernt 'elem' aus der Liste der Size-Elemente
     */
    
    public void removeSize(XMLSize elem) 
    {
        removeChild(elem);
    }
    
    /**
     * Finden eines Size-Elements anhand eines Attributes und dessen String-Wert
     */
    
    public XMLSize findSize( String attrName, String attrValue) 
    {
        warnIfNull();
        if (element == null)
            return null;
        
        XMLSize retVal = null;
        
        List list = element.elements();
        // When several Size children match, the last one in document order is returned.
        for (int i=0;i<list.size();i++)
        {
            Element tmp = (Element) list.get(i);
            if (tmp.getName().compareTo("Size") == 0)
            {
                String val = tmp.attributeValue(attrName);
                if (val != null && val.compareTo(attrValue) == 0)
                    retVal = new XMLSize(tmp);
            }
        }
        
        return retVal;
    }


    /**
     * Test, ob die Instanz vom Typ XMLObject ist,
     * bzw das Element vom entsprechenden Typ ist.
     */
    public static boolean isXMLObject(XmlBindBase xmlBase) 
    {
        Element elem = xmlBase.getDomElement();
        // The name match is exact and case-sensitive. A null xmlBase throws NullPointerException.
        if (elem != null && elem.getName().compareTo(TAGNAME) == 0)
		    return true;
        return false;
    }

    /**
     * Liefert Kopie der aktuellen Instanz als XMLObject.
     */
    public XMLObject exportXMLObject( boolean deep) 
    {
        warnIfNull();
        if (element == null)
            return null;
        // createCopy gives a deep copy with no parent, so removing its children below leaves this
        // instance and its attributes unchanged.
        XMLObject elem = new XMLObject(element.createCopy());
        if (deep == false)
            elem.deleteChilds();
        return elem;
    }

    /**
     * Kopiert alle Attribute und Childs der uebergebenen Instanz in die aktuelle Instanz.
     */
    public void importXMLObject( XMLObject elem, boolean deep) 
    {
        importXML(elem, deep);
    }

    /**
     * Erzeugt eine neue Instanz vom Typ XMLObject,
     * falls der XML-String nicht mit der entsprechenden Tagdefinition 
     * uebereinstimmt wird <code>null</code> zurueck gegeben.
     */
    public static final XMLObject fromStringXMLObject( String xmlStr) 
    {
        XmlBindBase tmp = new XmlBindBase();
        tmp.fromString(xmlStr);
        // A root with any other tag name, including a different case, returns null rather than a
        // binding of the wrong type.
        if (tmp.isNull() || tmp.getTagName().compareTo(TAGNAME) != 0)
            return null;
        
        return new XMLObject(tmp);
    }

    /**
     * @see com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase#getPackageName()
     */
    @Override
    protected String getPackageName()
    {
        return XMLObject.class.getPackage().getName();
    }

}

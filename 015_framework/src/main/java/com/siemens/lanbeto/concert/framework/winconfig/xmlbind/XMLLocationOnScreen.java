package com.siemens.lanbeto.concert.framework.winconfig.xmlbind;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;

import java.util.List;
import java.util.Vector;

import org.dom4j.DocumentFactory;
import org.dom4j.Element;

/**
 * Binding for a "LocationOnScreen" element that holds children named "x", "y" and "style". Each
 * child kind has the same set of get, append, insert, find and remove methods.
 */
public class XMLLocationOnScreen extends XmlBindBase {

   public static final String TAGNAME = "LocationOnScreen";

    /**
     * Konstruktor mit neuem Element (ohne Dokument-Tag)
     */
    public  XMLLocationOnScreen() 
    {
        super();
        // The new element has no parent, so the caller must add it to a tree before it appears in
        // any document.
        element = DocumentFactory.getInstance().createElement(TAGNAME);
    }

    /**
     * Konstruktor mit anderer Basisinstanz
     */
    public  XMLLocationOnScreen(XmlBindBase elem) 
    {
        super(elem);
    }

    /**
     * Konstruktor mit DOM-Element
     */
    public XMLLocationOnScreen( Element elem) 
    {
        super(elem);
    }

    /**
     * liefert das Kind-Element zurueck
     */
    public XMLX getX(int index) 
    {
        warnIfNull();
        if (element != null)
        {
            // The index counts every child element, not only x children. An index outside
            // 0..size-1 throws IndexOutOfBoundsException from List.get.
            Element childElem = element.elements().get(index);
            // If the element at that position has another name, such as "y" at index 0, the result
            // is null rather than the next x.
            if (childElem != null && childElem.getName().compareTo("x") == 0)
                return new XMLX(childElem);
        }
        return null;
    }
    
    /**
     * Anhaengen eines neuen x-Elements
     */
    public XMLX appendX() 
    {
        warnIfNull();
        if (element == null)
            return null;
    
        XMLX elem = new XMLX();
        // The new child goes after all existing content, including text nodes, so it ends up last
        // among the children.
        element.content().add(elem.getDomElement());
    
        return elem;
    }

    /**
     * Einfuegen eines neuen x-Elements an der Position 'index'
     */
    public XMLX insertX(int index) 
    {
        warnIfNull();
        if (element == null)
            return null;
        XMLX elem = new XMLX();
        // The index counts all child elements. For example, with children y, style, index 1 places
        // the new x between them. An index above the child count throws IndexOutOfBoundsException.
        element.elements().add(index, elem.getDomElement());
        return elem;
    }

    /**
     * Einfuegen eines neuen x-Elements vor dem Element 'oldElem'.
     * Ist 'oldElem' <code>null</code> wird das Element nicht eingefügt.
     */
    public XMLX insertX(Element oldElem) 
    {
        warnIfNull();
        if (element == null || oldElem == null)
            return null;
        
        XMLX elem = new XMLX();
        // The new element is added through this element list, so oldElem is only found if it is a
        // direct child of this element.
        List list = element.elements();
        boolean found = false;
        for (int i=0;i<list.size();i++)
        {
            if (((Element)list.get(i)).equals(oldElem))
            {
                // It is inserted before the first child equal to oldElem, and the loop stops there
                // so that only one copy is added.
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
     * Liefert das erste x-Element zurueck.
     * Ist bCreateIfNull <code>true</code> wird ein neues Element erzeugt,
     * wenn es nicht vorhanden ist (bestehende werden nicht veraendert).
     */
    
    public XMLX getFirstX(boolean bCreateIfNull) 
    {
        warnIfNull();
        if (element == null)
            return null;
        // Only the first direct child named "x" is considered. Deeper descendants are ignored.
        Element childElem = element.element("x");
        if (childElem == null && bCreateIfNull == true)
            return appendX();
        else
            return new XMLX(childElem);
        
    }
    
    /**
     * Liefert alle x-Elemente zurueck.
     */
    
    public XMLX[] getAllX() 
    {
        warnIfNull();
        if (element == null)
            return null;
        // The result is an empty array when there are no x children. It is null only when this
        // binding has no element.
        Vector vector = new Vector();
        List list = element.elements();
        for (int i=0;i<list.size();i++)
        {
            if (((Element)list.get(i)).getName().compareTo("x") == 0)
                vector.add(list.get(i));
        }
        // The array keeps document order and wraps the live children, so changes made through it
        // alter this tree.
        XMLX[] retVal = new XMLX[vector.size()];
        for (int i=0;i<vector.size();i++)
            retVal[i] = new XMLX((Element) vector.get(i));
            
        return retVal;
    }
    
    /**
     * Entfernt 'elem' aus der Liste der x-Elemente
     */
    
    public void removeX(XMLX elem) 
    {
        removeChild(elem);
    }
    
    /**
     * Finden eines x-Elements anhand eines Attributes und dessen String-Wert
     */
    
    public XMLX findX( String attrName, String attrValue) 
    {
        warnIfNull();
        if (element == null)
            return null;
        
        XMLX retVal = null;
        
        List list = element.elements();
        // The loop does not stop at a hit, so when several x children match, the last one in
        // document order is returned.
        for (int i=0;i<list.size();i++)
        {
            Element tmp = (Element) list.get(i);
            if (tmp.getName().compareTo("x") == 0)
            {
                // Children without attrName are skipped. A null attrValue throws
                // NullPointerException once a child carrying that attribute is reached.
                String val = tmp.attributeValue(attrName);
                if (val != null && val.compareTo(attrValue) == 0)
                    retVal = new XMLX(tmp);
            }
        }
        
        return retVal;
    }


    /**
     * liefert das Kind-Element zurueck
     */
    public XMLY getY(int index) 
    {
        warnIfNull();
        if (element != null)
        {
            // The index counts every child element. A non-y element at that position gives null,
            // and an out-of-range index throws IndexOutOfBoundsException.
            Element childElem = element.elements().get(index);
            if (childElem != null && childElem.getName().compareTo("y") == 0)
                return new XMLY(childElem);
        }
        return null;
    }
    
    /**
     * Anhaengen eines neuen y-Elements
     */
    public XMLY appendY() 
    {
        warnIfNull();
        if (element == null)
            return null;
    
        XMLY elem = new XMLY();
        // The new child is added after all existing content, so it ends up last.
        element.content().add(elem.getDomElement());
    
        return elem;
    }

    /**
     * Einfuegen eines neuen y-Elements an der Position 'index'
     */
    public XMLY insertY(int index) 
    {
        warnIfNull();
        if (element == null)
            return null;
        XMLY elem = new XMLY();
        // The index counts all child elements, not only y children.
        element.elements().add(index, elem.getDomElement());
        return elem;
    }

    /**
     * Einfuegen eines neuen y-Elements vor dem Element 'oldElem'.
     * Ist 'oldElem' <code>null</code> wird das Element nicht eingefügt.
     */
    public XMLY insertY(Element oldElem) 
    {
        warnIfNull();
        if (element == null || oldElem == null)
            return null;
        
        XMLY elem = new XMLY();
        List list = element.elements();
        boolean found = false;
        for (int i=0;i<list.size();i++)
        {
            if (((Element)list.get(i)).equals(oldElem))
            {
                // It is inserted before the first child equal to oldElem. If none matches, the new
                // element stays unattached and null is returned.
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
     * Liefert das erste y-Element zurueck.
     * Ist bCreateIfNull <code>true</code> wird ein neues Element erzeugt,
     * wenn es nicht vorhanden ist (bestehende werden nicht veraendert).
     */
    
    public XMLY getFirstY(boolean bCreateIfNull) 
    {
        warnIfNull();
        if (element == null)
            return null;
        Element childElem = element.element("y");
        // With no y child and bCreateIfNull false, this returns a binding around a null element,
        // not null.
        if (childElem == null && bCreateIfNull == true)
            return appendY();
        else
            return new XMLY(childElem);
        
    }
    
    /**
     * Liefert alle y-Elemente zurueck.
     */
    
    public XMLY[] getAllY() 
    {
        warnIfNull();
        if (element == null)
            return null;
        // The result is an empty array when there are no y children, and it keeps document order.
        Vector vector = new Vector();
        List list = element.elements();
        for (int i=0;i<list.size();i++)
        {
            if (((Element)list.get(i)).getName().compareTo("y") == 0)
                vector.add(list.get(i));
        }
        XMLY[] retVal = new XMLY[vector.size()];
        for (int i=0;i<vector.size();i++)
            retVal[i] = new XMLY((Element) vector.get(i));
            
        return retVal;
    }
    
    /**
     * Entfernt 'elem' aus der Liste der y-Elemente
     */
    
    public void removeY(XMLY elem) 
    {
        removeChild(elem);
    }
    
    /**
     * Finden eines y-Elements anhand eines Attributes und dessen String-Wert
     */
    
    public XMLY findY( String attrName, String attrValue) 
    {
        warnIfNull();
        if (element == null)
            return null;
        
        XMLY retVal = null;
        
        List list = element.elements();
        // When several y children match, the last one in document order is returned.
        for (int i=0;i<list.size();i++)
        {
            Element tmp = (Element) list.get(i);
            if (tmp.getName().compareTo("y") == 0)
            {
                String val = tmp.attributeValue(attrName);
                if (val != null && val.compareTo(attrValue) == 0)
                    retVal = new XMLY(tmp);
            }
        }
        
        return retVal;
    }


    /**
     * liefert das Kind-Element zurueck
     */
    public XMLStyle getStyle(int index) 
    {
        warnIfNull();
        if (element != null)
        {
            // The index counts every child element. A non-style element at that position gives
            // null, and an out-of-range index throws IndexOutOfBoundsException.
            Element childElem = element.elements().get(index);
            if (childElem != null && childElem.getName().compareTo("style") == 0)
                return new XMLStyle(childElem);
        }
        return null;
    }
    
    /**
     * Anhaengen eines neuen style-Elements
     */
    public XMLStyle appendStyle() 
    {
        warnIfNull();
        if (element == null)
            return null;
    
        XMLStyle elem = new XMLStyle();
        element.content().add(elem.getDomElement());
    
        return elem;
    }

    /**
     * Einfuegen eines neuen style-Elements an der Position 'index'
     */
    public XMLStyle insertStyle(int index) 
    {
        warnIfNull();
        if (element == null)
            return null;
        XMLStyle elem = new XMLStyle();
        // The index counts all child elements, not only style children.
        element.elements().add(index, elem.getDomElement());
        return elem;
    }

    /**
     * Einfuegen eines neuen style-Elements vor dem Element 'oldElem'.
     * Ist 'oldElem' <code>null</code> wird das Element nicht eingefügt.
     */
    public XMLStyle insertStyle(Element oldElem) 
    {
        warnIfNull();
        if (element == null || oldElem == null)
            return null;
        
        XMLStyle elem = new XMLStyle();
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
     * Liefert das erste style-Element zurueck.
     * Ist bCreateIfNull <code>true</code> wird ein neues Element erzeugt,
     * wenn es nicht vorhanden ist (bestehende werden nicht veraendert).
     */
    
    public XMLStyle getFirstStyle(boolean bCreateIfNull) 
    {
        warnIfNull();
        if (element == null)
            return null;
        Element childElem = element.element("style");
        // With no style child and bCreateIfNull false, this returns a binding around a null
        // element, not null.
        if (childElem == null && bCreateIfNull == true)
            return appendStyle();
        else
            return new XMLStyle(childElem);
        
    }
    
    /**
     * Liefert alle style-Elemente zurueck.
     */
    
    public XMLStyle[] getAllStyle() 
    {
        warnIfNull();
        if (element == null)
            return null;
        // The result is an empty array when there are no style children, and it keeps document
        // order.
        Vector vector = new Vector();
        List list = element.elements();
        for (int i=0;i<list.size();i++)
        {
            if (((Element)list.get(i)).getName().compareTo("style") == 0)
                vector.add(list.get(i));
        }
        XMLStyle[] retVal = new XMLStyle[vector.size()];
        for (int i=0;i<vector.size();i++)
            retVal[i] = new XMLStyle((Element) vector.get(i));
            
        return retVal;
    }
    
    /**
     * Entfernt 'elem' aus der Liste der style-Elemente
     */
    
    public void removeStyle(XMLStyle elem) 
    {
        removeChild(elem);
    }
    
    /**
     * Finden eines style-Elements anhand eines Attributes und dessen String-Wert
     */
    
    public XMLStyle findStyle( String attrName, String attrValue) 
    {
        warnIfNull();
        if (element == null)
            return null;
        
        XMLStyle retVal = null;
        
        List list = element.elements();
        // When several style children match, the last one in document order is returned.
        for (int i=0;i<list.size();i++)
        {
            Element tmp = (Element) list.get(i);
            if (tmp.getName().compareTo("style") == 0)
            {
                String val = tmp.attributeValue(attrName);
                if (val != null && val.compareTo(attrValue) == 0)
                    retVal = new XMLStyle(tmp);
            }
        }
        
        return retVal;
    }


    /**
     * Test, ob die Instanz vom Typ XMLLocationOnScreen ist,
     * bzw das Element vom entsprechenden Typ ist.
     */
    public static boolean isXMLLocationOnScreen(XmlBindBase xmlBase) 
    {
        Element elem = xmlBase.getDomElement();
        // The name match is exact and case-sensitive. A null xmlBase throws NullPointerException.
        if (elem != null && elem.getName().compareTo(TAGNAME) == 0)
		    return true;
        return false;
    }

    /**
     * Liefert Kopie der aktuellen Instanz als XMLLocationOnScreen.
     */
    public XMLLocationOnScreen exportXMLLocationOnScreen( boolean deep) 
    {
        warnIfNull();
        if (element == null)
            return null;
        // createCopy gives a deep copy with no parent, so removing its children below never
        // touches this tree.
        XMLLocationOnScreen elem = new XMLLocationOnScreen(element.createCopy());
        if (deep == false)
            elem.deleteChilds();
        return elem;
    }

    /**
     * Kopiert alle Attribute und Childs der uebergebenen Instanz in die aktuelle Instanz.
     */
    public void importXMLLocationOnScreen( XMLLocationOnScreen elem, boolean deep) 
    {
        importXML(elem, deep);
    }

    /**
     * Erzeugt eine neue Instanz vom Typ XMLLocationOnScreen,
     * falls der XML-String nicht mit der entsprechenden Tagdefinition 
     * uebereinstimmt wird <code>null</code> zurueck gegeben.
     */
    public static final XMLLocationOnScreen fromStringXMLLocationOnScreen( String xmlStr) 
    {
        XmlBindBase tmp = new XmlBindBase();
        tmp.fromString(xmlStr);
        // A root with any other tag name, including a different case, returns null.
        if (tmp.isNull() || tmp.getTagName().compareTo(TAGNAME) != 0)
            return null;
        
        return new XMLLocationOnScreen(tmp);
    }

    /**
     * @see com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase#getPackageName()
     */
    @Override
    protected String getPackageName()
    {
        return XMLLocationOnScreen.class.getPackage().getName();
    }

}

package com.siemens.lanbeto.concert.framework.winconfig.xmlbind;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;

import org.dom4j.DocumentFactory;
import org.dom4j.Element;

/**
 * Binding for an element named "height". It declares no attributes or child accessors of its own,
 * so everything beyond copy and parse comes from XmlBindBase.
 */
public class XMLHeight extends XmlBindBase {

   public static final String TAGNAME = "height";

    /**
     * Konstruktor mit neuem Element (ohne Dokument-Tag)
     */
    public  XMLHeight() 
    {
        super();
        // The new element has no parent, so the caller must add it to a tree before it appears in
        // any document.
        element = DocumentFactory.getInstance().createElement(TAGNAME);
    }

    /**
     * Konstruktor mit anderer Basisinstanz
     */
    public  XMLHeight(XmlBindBase elem) 
    {
        super(elem);
    }

    /**
     * Konstruktor mit DOM-Element
     */
    public XMLHeight( Element elem) 
    {
        super(elem);
    }

    /**
     * Test, ob die Instanz vom Typ XMLHeight ist,
     * bzw das Element vom entsprechenden Typ ist.
     */
    public static boolean isXMLHeight(XmlBindBase xmlBase) 
    {
        Element elem = xmlBase.getDomElement();
        // The name match is exact and case-sensitive, so "Height" does not count. A null xmlBase
        // throws NullPointerException.
        if (elem != null && elem.getName().compareTo(TAGNAME) == 0)
		    return true;
        return false;
    }

    /**
     * Liefert Kopie der aktuellen Instanz als XMLHeight.
     */
    public XMLHeight exportXMLHeight( boolean deep) 
    {
        warnIfNull();
        if (element == null)
            return null;
        // createCopy gives a deep copy with no parent, so deleting its children below leaves this
        // instance unchanged.
        XMLHeight elem = new XMLHeight(element.createCopy());
        if (deep == false)
            elem.deleteChilds();
        return elem;
    }

    /**
     * Kopiert alle Attribute und Childs der uebergebenen Instanz in die aktuelle Instanz.
     */
    public void importXMLHeight( XMLHeight elem, boolean deep) 
    {
        importXML(elem, deep);
    }

    /**
     * Erzeugt eine neue Instanz vom Typ XMLHeight,
     * falls der XML-String nicht mit der entsprechenden Tagdefinition 
     * uebereinstimmt wird <code>null</code> zurueck gegeben.
     */
    public static final XMLHeight fromStringXMLHeight( String xmlStr) 
    {
        XmlBindBase tmp = new XmlBindBase();
        tmp.fromString(xmlStr);
        // A root with any other tag name, including a different case, returns null rather than a
        // binding of the wrong type.
        if (tmp.isNull() || tmp.getTagName().compareTo(TAGNAME) != 0)
            return null;
        
        return new XMLHeight(tmp);
    }

    /**
     * @see com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase#getPackageName()
     */
    @Override
    protected String getPackageName()
    {
        return XMLHeight.class.getPackage().getName();
    }

}

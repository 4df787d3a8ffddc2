package com.siemens.lanbeto.concert.framework.winconfig.xmlbind;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;

import org.dom4j.DocumentFactory;
import org.dom4j.Element;

/**
 * Binding for a "LastUser" element whose only declared attribute is userId.
 */
public class XMLLastUser extends XmlBindBase {

   /**
    * This is the attribute name as written in the XML. After renaming it, these accessors no
    * longer find the attribute in documents stored under the old name.
    */
   public static final String USERID = "userId";

   public static final String TAGNAME = "LastUser";

    /**
     * Konstruktor mit neuem Element (ohne Dokument-Tag)
     */
    public  XMLLastUser() 
    {
        super();
        // The new element has no parent, so the caller must add it to a tree before it appears in
        // any document.
        element = DocumentFactory.getInstance().createElement(TAGNAME);
    }

    /**
     * Konstruktor mit anderer Basisinstanz
     */
    public  XMLLastUser(XmlBindBase elem) 
    {
        super(elem);
    }

    /**
     * Konstruktor mit DOM-Element
     */
    public XMLLastUser( Element elem) 
    {
        super(elem);
    }

    /**
     * Setzt das Attribute userId
     */
    public void setUserId(String val) 
    {
        // The value is stored as the userId attribute of this element, not as a child element.
        setValueString(USERID, val);
    }

    /**
     * Liest das Attribute userId
     */
    public String getUserId() 
    {
        return getValueString(USERID);
    }

    /**
     * Test, ob das Attribute userId existiert
     */
    public boolean hasUserId() 
    {
        return hasAttribute(USERID);
    }

    /**
     * Loescht das Attribute userId
     */
    public void deleteUserId() 
    {
        deleteAttribute(USERID);
    }

    /**
     * Test, ob die Instanz vom Typ XMLLastUser ist,
     * bzw das Element vom entsprechenden Typ ist.
     */
    public static boolean isXMLLastUser(XmlBindBase xmlBase) 
    {
        Element elem = xmlBase.getDomElement();
        // The name match is exact and case-sensitive. A null xmlBase throws NullPointerException.
        if (elem != null && elem.getName().compareTo(TAGNAME) == 0)
		    return true;
        return false;
    }

    /**
     * Liefert Kopie der aktuellen Instanz als XMLLastUser.
     */
    public XMLLastUser exportXMLLastUser( boolean deep) 
    {
        warnIfNull();
        if (element == null)
            return null;
        // createCopy gives a deep copy with no parent, so removing its children below leaves this
        // instance and its attributes unchanged.
        XMLLastUser elem = new XMLLastUser(element.createCopy());
        if (deep == false)
            elem.deleteChilds();
        return elem;
    }

    /**
     * Kopiert alle Attribute und Childs der uebergebenen Instanz in die aktuelle Instanz.
     */
    public void importXMLLastUser( XMLLastUser elem, boolean deep) 
    {
        importXML(elem, deep);
    }

    /**
     * Erzeugt eine neue Instanz vom Typ XMLLastUser,
     * falls der XML-String nicht mit der entsprechenden Tagdefinition 
     * uebereinstimmt wird <code>null</code> zurueck gegeben.
     */
    public static final XMLLastUser fromStringXMLLastUser( String xmlStr) 
    {
        XmlBindBase tmp = new XmlBindBase();
        tmp.fromString(xmlStr);
        // A root with any other tag name, including a different case, returns null rather than a
        // binding of the wrong type.
        if (tmp.isNull() || tmp.getTagName().compareTo(TAGNAME) != 0)
            return null;
        
        return new XMLLastUser(tmp);
    }

    /**
     * @see com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase#getPackageName()
     */
    @Override
    protected String getPackageName()
    {
        return XMLLastUser.class.getPackage().getName();
    }

}

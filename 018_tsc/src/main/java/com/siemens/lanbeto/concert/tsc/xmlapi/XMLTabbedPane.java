package com.siemens.lanbeto.concert.tsc.xmlapi;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;

import java.util.ArrayList;
import java.util.List;

import org.dom4j.DocumentFactory;
import org.dom4j.Element;

/**
 * Component whose 'panel' and 'embeddedDialog' children share one list of child elements. The
 * tabbedPaneType attribute holds one of the two type values below.
 */
public class XMLTabbedPane
    extends XMLComponentType
{

    // attributes

    
    public final static String TABBEDPANETYPE_TABBEDPANE  = "tabbedPane";
    public final static String TABBEDPANETYPE_EXPANDERPANE = "expanderPane";
    public final static String TABBEDPANETYPE                  = "tabbedPaneType";
    public final static String TABBEDCONFSAVEKEY               = "tabbedConfSaveKey";
    
        
    // elements
    //<embeddedDialog>
    //<panel>
    
    public  static final String TAGNAME = "tabbedPane";

    
    
    /**
     * Create a new element with tagName 'tabbedPane'.
     */
    public XMLTabbedPane() {
        element = DocumentFactory.getInstance().createElement(TAGNAME);
    }

    /**
     * Create a wrapper for an existing XmlBindBase.
     */
    public XMLTabbedPane(XmlBindBase xbBase) {
        super(xbBase);
    }

    /**
     * Create a wrapper for an existing dom4j element.
     */
    public XMLTabbedPane(Element elem) {
        super(elem);
    }

    

    

    public void setTabbedPaneType(String tabbedPaneType)
    {
        setValueString(TABBEDPANETYPE, tabbedPaneType);
    }

    public String getTabbedPaneType()
    {
        return getValueString(TABBEDPANETYPE);
    }

    public boolean hasTabbedPaneType()
    {
        return (hasAttribute(TABBEDPANETYPE));
    }
    
    public void deleteTabbedPaneType()
    {
        deleteAttribute(TABBEDPANETYPE);
    }
    
    public void setTabbedConfSaveKey(String tabbedConfSaveKey)
    {
        setValueString(TABBEDCONFSAVEKEY, tabbedConfSaveKey);
    }

    public String getTabbedConfSaveKey()
    {
        return getValueString(TABBEDCONFSAVEKEY);
    }

    public boolean hasTabbedConfSaveKey()
    {
        return (hasAttribute(TABBEDCONFSAVEKEY));
    }
    
    public void deleteTabbedConfSaveKey()
    {
        deleteAttribute(TABBEDCONFSAVEKEY);
    }
    
    
    //Convenience-Funktion
    public void setTabbedPaneTypeTabbedPane()
    {
        setTabbedPaneType(TABBEDPANETYPE_TABBEDPANE);
    }  

    //Convenience-Funktion
    public boolean isTabbedPaneTypeTabbedPane()
    {
        // The comparison is exact and case-sensitive and runs on whatever getTabbedPaneType
        // returns. Check hasTabbedPaneType first when the attribute may be missing.
        return (getTabbedPaneType().equals(TABBEDPANETYPE_TABBEDPANE));
    }
    
    //Convenience-Funktion
    public void setTabbedPaneTypeExpanderPane()
    {
        setTabbedPaneType(TABBEDPANETYPE_EXPANDERPANE);
    }  

    //Convenience-Funktion
    public boolean isTabbedPaneTypeExpanderPane()
    {
        return (getTabbedPaneType().equals(TABBEDPANETYPE_EXPANDERPANE));
    }

    
    public XMLPanel getPanel(int nPos) {
        warnIfNull();
        if (element != null) {
            // nPos counts every child element, panels and embedded dialogs alike. A position
            // holding another kind of child yields null, and a position outside the list throws
            // IndexOutOfBoundsException.
            Element el = element.elements().get(nPos);
            if (el != null) {
            	if (el.getName().equals("panel")) {
            		return new XMLPanel(el);
            	}
            }
        }
        return null;
    }

    public XMLPanel appendPanel() {
        warnIfNull();
        if (element == null) {
            return null;
        }
        
        XMLPanel comp = new XMLPanel();
        // The panel goes after all existing children, including embedded dialogs.
        element.add(comp.getDomElement());
        return comp;
    }

    public XMLPanel insertPanel(int pos) {
        warnIfNull();
        if (element == null) {
            return null;
        }
        
        XMLPanel comp = new XMLPanel();
        // The list from dom4j's elements() is backed by this element, so adding to it inserts into
        // the document. pos counts all child elements and may equal their count to append.
        element.elements().add(pos, comp.getDomElement());
        return comp;
    }

    /**
     * Add a panel to this tabbed pane before an existing child element of
     *  this tabbed pane.
     * @param refNode
     *          Reference element.
     * @return  The new panel or null if this tabbed pane or refNode is
     *          null or refNode is no child of this tabbed pane.
     */
    public XMLPanel insertPanel(Element refNode) {
        warnIfNull();
        if ((element == null) || (refNode == null)) {
            return null;
        }

        XMLPanel comp = new XMLPanel();
        List l = element.elements();
        int nCnt = l.size();
        for (int i = 0; i < nCnt; i++) {
            // The new panel takes the reference child's index, so it lands directly before
            // refNode. Returning at once avoids walking the list after it has grown. If refNode is
            // not found, the created panel is dropped and null is returned.
            if (((Element)l.get(i)).equals(refNode)) {
                l.add(i, comp.getDomElement());
                return comp;
            }
        }
        return null;
    }

    /**
     * Get the first 'panel' child of this tabbed pane.
     * @param bCreateIfNull
     *          set to true if a new empty 'panel' must be created if
     *          no child exist.
     * @return  The first 'panel' child, if exists or if it could be
     *          created, null if this tabbed pane is null.
     */
    public XMLPanel getFirstPanel(boolean bCreateIfNull) {
        warnIfNull();
        if (element == null) {
            return null;
        }

        Element elChild = element.element("panel");
        // When no panel exists and bCreateIfNull is false, the result is a wrapper around a null
        // element, not null.
        if ((elChild == null) && bCreateIfNull) {
            return appendPanel();
        }
        return new XMLPanel(elChild);
    }

    /**
     * Get an array of children elements.
     * @return  An empty array if this tabbed pane has no 'panel' children,
     *          null if this tabbed pane is null.
     */
    public XMLPanel[] getAllPanel() {
        warnIfNull();
        if (element == null) {
            return null;
        }

        List l = element.elements();
        ArrayList vec = new ArrayList(l.size());
        Element el;
        int nCnt = l.size();
        // Panels are returned in document order, and embedded dialogs are skipped.
        for (int i = 0; i < nCnt; i++) {
            el = (Element)l.get(i);
            if (el.getName().equals("panel")) {
                vec.add(new XMLPanel(el));
            }
        }
        return (XMLPanel[])vec.toArray(new XMLPanel[vec.size()]);
    }

    /**
     * Remove a child element from this tabbed pane.
     * @param elChild
     *          The child element to be removed.
     */
    public void removePanel(XMLPanel elChild) {
        removeChild(elChild);
    }

    /**
     * Search for a 'panel' child element with a given attribute value.
     * @param strAttr
     *          name of the attribute to search.
     * @param strValue
     *          value of strAttr to find.
     * @return  The last 'panel' child with the given attribute value
     *          or null if no child panel could be found or this tabbed pane
     *          is null.
     */
    public XMLPanel findPanel(String strAttr, String strValue) {
        warnIfNull();
        if ((element == null)) {
            return null;
        }

        XMLPanel comp = null;
        Element el;
        List l = element.elements();
        int nCnt = l.size();
        String strVal;
        // The scan does not stop at the first hit, so the last matching panel wins. A panel
        // without strAttr never matches, even when strValue is null.
        for (int i = 0; i < nCnt; i++) {
            el = (Element)l.get(i);
            if (el.getName().equals("panel")) {
                strVal = el.attributeValue(strAttr);
                if ((strVal != null) && (strVal.equals(strValue))) {
                    comp = new XMLPanel(el);
                }
            }
        }

        return comp;
    }

    
    public XMLEmbeddedDialog getEmbeddedDialog(int nPos) {
        warnIfNull();
        if (element != null) {
            // As in getPanel, nPos counts all child elements, and a position holding something
            // other than a dialog yields null.
            Element el = element.elements().get(nPos);
            if (el != null) {
            	if (el.getName().equals("embeddedDialog")) {
            		return new XMLEmbeddedDialog(el);
            	}
            }
        }
        return null;
    }

    public XMLEmbeddedDialog appendEmbeddedDialog() {
        warnIfNull();
        if (element == null) {
            return null;
        }
        
        XMLEmbeddedDialog comp = new XMLEmbeddedDialog();
        element.add(comp.getDomElement());
        return comp;
    }

    public XMLEmbeddedDialog insertEmbeddedDialog(int pos) {
        warnIfNull();
        if (element == null) {
            return null;
        }
        
        XMLEmbeddedDialog comp = new XMLEmbeddedDialog();
        // Inserts through the backed elements() list. pos counts all child elements.
        element.elements().add(pos, comp.getDomElement());
        return comp;
    }

    /**
     * Add a embeddedDialog to this tabbed pane before an existing child element of
     *  this tabbed pane.
     * @param refNode
     *          Reference element.
     * @return  The new embeddedDialog or null if this tabbed pane or refNode is
     *          null or refNode is no child of this tabbed pane.
     */
    public XMLEmbeddedDialog insertEmbeddedDialog(Element refNode) {
        warnIfNull();
        if ((element == null) || (refNode == null)) {
            return null;
        }

        XMLEmbeddedDialog comp = new XMLEmbeddedDialog();
        List l = element.elements();
        int nCnt = l.size();
        for (int i = 0; i < nCnt; i++) {
            // The dialog lands directly before refNode. If refNode is not a child, the tree stays
            // unchanged and null is returned.
            if (((Element)l.get(i)).equals(refNode)) {
                l.add(i, comp.getDomElement());
                return comp;
            }
        }
        return null;
    }

    /**
     * Get the first 'embeddedDialog' child of this tabbed pane.
     * @param bCreateIfNull
     *          set to true if a new empty 'embeddedDialog' must be created if
     *          no child exist.
     * @return  The first 'embeddedDialog' child, if exists or if it could be
     *          created, null if this tabbed pane is null.
     */
    public XMLEmbeddedDialog getFirstEmbeddedDialog(boolean bCreateIfNull) {
        warnIfNull();
        if (element == null) {
            return null;
        }

        Element elChild = element.element("embeddedDialog");
        // With no dialog and bCreateIfNull false, the result wraps a null element instead of being
        // null.
        if ((elChild == null) && bCreateIfNull) {
            return appendEmbeddedDialog();
        }
        return new XMLEmbeddedDialog(elChild);
    }

    /**
     * Get an array of children elements.
     * @return  An empty array if this tabbed pane has no 'embeddedDialog' children,
     *          null if this tabbed pane is null.
     */
    public XMLEmbeddedDialog[] getAllEmbeddedDialog() {
        warnIfNull();
        if (element == null) {
            return null;
        }

        List l = element.elements();
        ArrayList vec = new ArrayList(l.size());
        Element el;
        int nCnt = l.size();
        for (int i = 0; i < nCnt; i++) {
            el = (Element)l.get(i);
            if (el.getName().equals("embeddedDialog")) {
                vec.add(new XMLEmbeddedDialog(el));
            }
        }
        return (XMLEmbeddedDialog[])vec.toArray(new XMLEmbeddedDialog[vec.size()]);
    }

    /**
     * Remove a child element from this tabbed pane.
     * @param elChild
     *          The child element to be removed.
     */
    public void removeEmbeddedDialog(XMLEmbeddedDialog elChild) {
        removeChild(elChild);
    }

    /**
     * Search for a 'embeddedDialog' child element with a given attribute value.
     * @param strAttr
     *          name of the attribute to search.
     * @param strValue
     *          value of strAttr to find.
     * @return  The last 'embeddedDialog' child with the given attribute value
     *          or null if no child embeddedDialog could be found or this tabbed pane
     *          is null.
     */
    public XMLEmbeddedDialog findEmbeddedDialog(String strAttr, String strValue) {
        warnIfNull();
        if ((element == null)) {
            return null;
        }

        XMLEmbeddedDialog comp = null;
        Element el;
        List l = element.elements();
        int nCnt = l.size();
        String strVal;
        for (int i = 0; i < nCnt; i++) {
            el = (Element)l.get(i);
            // The last matching dialog wins. Dialogs without strAttr never match.
            if (el.getName().equals("embeddedDialog")) {
                strVal = el.attributeValue(strAttr);
                if ((strVal != null) && (strVal.equals(strValue))) {
                    comp = new XMLEmbeddedDialog(el);
                }
            }
        }

        return comp;
    }

    
    
    
    /**
     * Checks whether the bind object contains a tabbedPane element or not.
     * @param xbBase
     *          The xml bind object.
     * @return  true if xbBase is an XMLTabbedPane
     *          false otherwise.
     */
    public static boolean isXMLTabbedPane(XmlBindBase xbBase)
    {
        // xbBase must not be null. Only the element name is compared.
        Element elem = xbBase.getDomElement();

        if (elem != null) {
            if (elem.getName().equals(TAGNAME)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Get a bind object containing a tabbedPane element. If no valid 
     *  tabbedPane object is present, i.e. the element does not exist
     *  or cannot be casted to tabbedPane, null is returned.
     * @param bCopy
     *          Set to true if the returned bind object must contain a
     *          copy of the internal xml data.
     * @return  A bind object containing an XMLTabbedPane element.
     */
    public XMLTabbedPane exportXMLTabbedPane(boolean bCopy)
    {
        warnIfNull();
        if (element == null) {
            return null;
        }

        XMLTabbedPane xmlTabbedPane;
        // A true bCopy deep-copies the pane with all its panels and dialogs. Otherwise the new
        // pane gets only the attributes and no children.
        if (bCopy) {
            xmlTabbedPane = new XMLTabbedPane(element.createCopy());
        }
        else {
            xmlTabbedPane = new XMLTabbedPane();
            xmlTabbedPane.element.appendAttributes(element);
        }
        return xmlTabbedPane;
    }

    /**
     * Copies the internal xml data to this xml object.
     * @param xmlTabbedPane
     *          This xml object is copied into this object.
     * @param bCopy
     *          Set to true if the content of this object must be a
     *          copy of the XMLTabbedPane.
     */
    public void importXMLTabbedPane(XMLTabbedPane xmlTabbedPane, boolean bCopy)
    {
        importXML((XmlBindBase)xmlTabbedPane, bCopy);
    }
    
    /**
     * Create a XMLTabbedPane object from the given xml string.
     * @param strXML
     *          The xml data the object is initialized with.
     * @return  An XMLTabbedPane object, if strXML is valid xml data and contains a
     *          tabbedPane.
     *          
     *          null if no valid tabbedPane is found in strXML.
     */
    public static final XMLTabbedPane fromStringXMLTabbedPane(String strXML)
    {
        XmlBindBase base = new XmlBindBase();

        // The string is parsed first and the root tag is checked before wrapping. A failed parse
        // or a different root yields null.
        base.fromString(strXML);
        if (!base.isNull()) {
            if (base.getTagName().equals(TAGNAME)) {
                return new XMLTabbedPane(base);
            }
        }
        return null;
    }

    @Override
    protected String getPackageName() {
    	return XMLTabbedPane.class.getPackage().getName();
    }
    
}

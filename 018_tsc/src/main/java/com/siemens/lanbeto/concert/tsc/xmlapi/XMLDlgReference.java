/*
 * Wraps a dom4j element tagged dlgReference and exposes its string properties, such as sequence
 * and operation id references, text, tooltip and reference type. Each property has
 * set/get/has/delete methods that pass a fixed key to the inherited value helpers. Child elements
 * named dialogLayout are read, appended, inserted, listed and searched directly in the wrapped
 * element's child list, and each returned XMLDialogLayout wraps that same child node. Static
 * helpers test tag names and parse text into an instance, and export copies the element either
 * whole or attributes only. When the wrapped element is null, the child lookup, insert and export
 * helpers return null.
 */
package com.siemens.lanbeto.concert.tsc.xmlapi;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;

import java.util.ArrayList;
import java.util.List;

import org.dom4j.DocumentFactory;
import org.dom4j.Element;

public class XMLDlgReference extends XmlBindBase {

    /**
     * The three REFERENCETYPE_ values are the ones the setReferenceType* shortcuts write and the
     * isReferenceType* tests compare against; setReferenceType itself accepts any string.
     */
    public final static String REFERENCETYPE_STANDARD = "standard";

    public final static String REFERENCETYPE_LAYOUTREFERENCE = "layoutReference";

    public final static String REFERENCETYPE_LAYOUTDEFINITION = "layoutDefinition";

    /**
     * Keys passed to the value helpers; each is also the name the matching has/delete method
     * checks or removes.
     */
    public final static String SEQUENCEID = "sequenceId";

    public final static String OPERATIONIDREFERENCE = "operationIdReference";

    public final static String SEQUENCEIDREFERENCE = "sequenceIdReference";

    public final static String TEXT = "text";

    public final static String TEXTNLSID = "textNlsId";

    public final static String DESCRIPTION = "description";

    public final static String REFERENCETYPE = "referenceType";

    public final static String LAYOUTOPERATIONIDREFERENCE = "layoutOperationIdReference";

    public final static String LAYOUTSEQUENCEIDREFERENCE = "layoutSequenceIdReference";

    public final static String TOOLTIP = "tooltip";

    public final static String TOOLTIPNLSID = "tooltipNlsId";

    /**
     * Element name created by the no-argument constructor and required by isXMLDlgReference and
     * fromStringXMLDlgReference.
     */
    public static final String TAGNAME = "dlgReference";

    /**
     * Builds a new, detached dlgReference element; it joins a tree only when a caller adds
     * getDomElement() to a parent.
     */
    public XMLDlgReference() {
        super();
        element = DocumentFactory.getInstance().createElement(TAGNAME);
    }

    /**
     * Wraps the given object's content as is; the tag name is not checked, so callers can test it
     * with isXMLDlgReference first.
     */
    public XMLDlgReference(XmlBindBase in) {
        super(in);
    }

    /**
     * Wraps the given element without checking its name.
     */
    public XMLDlgReference(Element e) {
        super(e);
    }

    public void setSequenceId(String val) {
        setValueString(SEQUENCEID, val);
    }

    public String getSequenceId() {
        return getValueString(SEQUENCEID);
    }

    public boolean hasSequenceId() {
        return hasAttribute(SEQUENCEID);
    }

    public void deleteSequenceId() {
        deleteAttribute(SEQUENCEID);
    }

    public void setOperationIdReference(String val) {
        setValueString(OPERATIONIDREFERENCE, val);
    }

    public String getOperationIdReference() {
        return getValueString(OPERATIONIDREFERENCE);
    }

    public boolean hasOperationIdReference() {
        return hasAttribute(OPERATIONIDREFERENCE);
    }

    public void deleteOperationIdReference() {
        deleteAttribute(OPERATIONIDREFERENCE);
    }

    public void setSequenceIdReference(String val) {
        setValueString(SEQUENCEIDREFERENCE, val);
    }

    public String getSequenceIdReference() {
        return getValueString(SEQUENCEIDREFERENCE);
    }

    public boolean hasSequenceIdReference() {
        return hasAttribute(SEQUENCEIDREFERENCE);
    }

    public void deleteSequenceIdReference() {
        deleteAttribute(SEQUENCEIDREFERENCE);
    }

    /**
     * Overrides the base text accessors so text goes through the keyed value helpers like every
     * other property here.
     */
    @Override
    public void setText(String val) {
        setValueString(TEXT, val);
    }

    @Override
    public String getText() {
        return getValueString(TEXT);
    }

    public boolean hasText() {
        return hasAttribute(TEXT);
    }

    public void deleteText() {
        deleteAttribute(TEXT);
    }

    public void setTextNlsId(String val) {
        setValueString(TEXTNLSID, val);
    }

    public String getTextNlsId() {
        return getValueString(TEXTNLSID);
    }

    public boolean hasTextNlsId() {
        return hasAttribute(TEXTNLSID);
    }

    public void deleteTextNlsId() {
        deleteAttribute(TEXTNLSID);
    }

    public void setDescription(String val) {
        setValueString(DESCRIPTION, val);
    }

    public String getDescription() {
        return getValueString(DESCRIPTION);
    }

    public boolean hasDescription() {
        return hasAttribute(DESCRIPTION);
    }

    public void deleteDescription() {
        deleteAttribute(DESCRIPTION);
    }

    public void setReferenceType(String val) {
        setValueString(REFERENCETYPE, val);
    }

    public String getReferenceType() {
        return getValueString(REFERENCETYPE);
    }

    public boolean hasReferenceType() {
        return hasAttribute(REFERENCETYPE);
    }

    public void deleteReferenceType() {
        deleteAttribute(REFERENCETYPE);
    }

    public void setLayoutOperationIdReference(String val) {
        setValueString(LAYOUTOPERATIONIDREFERENCE, val);
    }

    public String getLayoutOperationIdReference() {
        return getValueString(LAYOUTOPERATIONIDREFERENCE);
    }

    public boolean hasLayoutOperationIdReference() {
        return hasAttribute(LAYOUTOPERATIONIDREFERENCE);
    }

    public void deleteLayoutOperationIdReference() {
        deleteAttribute(LAYOUTOPERATIONIDREFERENCE);
    }

    public void setLayoutSequenceIdReference(String val) {
        setValueString(LAYOUTSEQUENCEIDREFERENCE, val);
    }

    public String getLayoutSequenceIdReference() {
        return getValueString(LAYOUTSEQUENCEIDREFERENCE);
    }

    public boolean hasLayoutSequenceIdReference() {
        return hasAttribute(LAYOUTSEQUENCEIDREFERENCE);
    }

    public void deleteLayoutSequenceIdReference() {
        deleteAttribute(LAYOUTSEQUENCEIDREFERENCE);
    }

    public void setTooltip(String val) {
        setValueString(TOOLTIP, val);
    }

    public String getTooltip() {
        return getValueString(TOOLTIP);
    }

    public boolean hasTooltip() {
        return hasAttribute(TOOLTIP);
    }

    public void deleteTooltip() {
        deleteAttribute(TOOLTIP);
    }

    public void setTooltipNlsId(String val) {
        setValueString(TOOLTIPNLSID, val);
    }

    public String getTooltipNlsId() {
        return getValueString(TOOLTIPNLSID);
    }

    public boolean hasTooltipNlsId() {
        return hasAttribute(TOOLTIPNLSID);
    }

    public void deleteTooltipNlsId() {
        deleteAttribute(TOOLTIPNLSID);
    }

    public void setReferenceTypeStandard() {
        setReferenceType(REFERENCETYPE_STANDARD);
    }

    /**
     * Case-sensitive exact match of the stored reference type; for example, a stored Standard does
     * not match standard.
     */
    public boolean isReferenceTypeStandard() {
        return getReferenceType().equals(REFERENCETYPE_STANDARD);
    }

    public void setReferenceTypeLayoutReference() {
        setReferenceType(REFERENCETYPE_LAYOUTREFERENCE);
    }

    public boolean isReferenceTypeLayoutReference() {
        return getReferenceType().equals(REFERENCETYPE_LAYOUTREFERENCE);
    }

    public void setReferenceTypeLayoutDefinition() {
        setReferenceType(REFERENCETYPE_LAYOUTDEFINITION);
    }

    public boolean isReferenceTypeLayoutDefinition() {
        return getReferenceType().equals(REFERENCETYPE_LAYOUTDEFINITION);
    }

    // Object DialogLayout
    public XMLDialogLayout getDialogLayout(int idx) {
        // idx counts every child element, not only dialogLayout children: with children [label,
        // dialogLayout], idx 1 returns a wrapper and idx 0 returns null because the name does not
        // match, while an idx outside the child list makes List.get throw
        // IndexOutOfBoundsException.
        warnIfNull();
        if (element != null) {
            Element e = element.elements().get(idx);

            if (e != null) {
                if (e.getName().equals("dialogLayout")) {
                    return new XMLDialogLayout(e);
                }
            }
        }
        return null;
    }

    /**
     * Creates a new dialogLayout element and adds it after all existing children; the returned
     * wrapper shares that node, so properties set on it show up in this element's tree.
     */
    public XMLDialogLayout appendDialogLayout() {
        warnIfNull();
        if (element == null) {
            return null;
        }
        XMLDialogLayout e = new XMLDialogLayout();
        element.add(e.getDomElement());
        return e;
    }

    /**
     * Inserts through dom4j's live child list, so idx counts all child elements and must lie
     * between 0 and the child count; with three children, idx 3 appends and idx 0 puts the new
     * layout first.
     */
    public XMLDialogLayout insertDialogLayout(int idx) {
        warnIfNull();
        if (element == null) {
            return null;
        }
        XMLDialogLayout e = new XMLDialogLayout();
        element.elements().add(idx, e.getDomElement());
        return e;
    }

    /**
     * Places the new layout directly before old, matched with equals among the direct children
     * only; returns null when old is null or not a direct child, and the element made for the
     * attempt is then dropped.
     */
    public XMLDialogLayout insertDialogLayout(Element old) {
        warnIfNull();
        if (element == null) {
            return null;
        }
        if (old == null) {
            return null;
        }
        XMLDialogLayout e = new XMLDialogLayout();
        List<Element> ret = element.elements();
        int size = ret.size();
        for (int i = 0; i < size; i++) {
            Element subElement = ret.get(i);
            if (subElement.equals(old)) {
                ret.add(i, e.getDomElement());
                return e;
            }
        }
        return null;
    }

    /**
     * Returns the first dialogLayout child in document order; if none exists and bCreateIfNull is
     * true, one is appended at the end so later calls find it.
     */
    public XMLDialogLayout getFirstDialogLayout(boolean bCreateIfNull) {
        warnIfNull();
        if (element == null) {
            return null;
        }
        Element e = element.element("dialogLayout");
        if (e == null) {
            if (bCreateIfNull) {
                return appendDialogLayout();
            }
        }
        return new XMLDialogLayout(e);
    }

    /**
     * Collects dialogLayout children in document order and skips all others; returns an empty
     * array, not null, when the element has none.
     */
    public XMLDialogLayout[] getAllDialogLayout() {
        warnIfNull();
        if (element == null) {
            return null;
        }
        List<?> ret = element.elements();
        ArrayList<XMLDialogLayout> list = new ArrayList<XMLDialogLayout>(
                ret.size());
        int size = ret.size();
        for (int i = 0; i < size; i++) {
            Element e = (Element) ret.get(i);
            if (e.getName().equals("dialogLayout")) {
                list.add(new XMLDialogLayout(e));
            }
        }
        return list.toArray(new XMLDialogLayout[list
                .size()]);
    }

    /**
     * Delegates to the inherited removeChild, passing the wrapper.
     */
    public void removeDialogLayout(XMLDialogLayout e) {
        removeChild(e);
    }

    /**
     * Scans every dialogLayout child and overwrites the result on each match, so the last match
     * wins: with two layouts whose id attribute is x, the second is returned. Children without
     * searchAttrib are skipped, and a null searchAttribValue never matches.
     */
    public XMLDialogLayout findDialogLayout(String searchAttrib,
            String searchAttribValue) {
        warnIfNull();
        if (element == null) {
            return null;
        }
        XMLDialogLayout retVal = null;
        List<?> ret = element.elements();
        int size = ret.size();
        for (int i = 0; i < size; i++) {
            Element e = (Element) ret.get(i);
            if (e.getName().equals("dialogLayout")) {
                String v = e.attributeValue(searchAttrib);
                if (v != null) {
                    if (v.equals(searchAttribValue)) {
                        retVal = new XMLDialogLayout(e);
                    }
                }
            }
        }
        return retVal;
    }

    /*******************************************************************
     * global helper functions
     *******************************************************************/
    public static boolean isXMLDlgReference(XmlBindBase obj) {
        // Checks only the wrapped element's name; obj itself must not be null, and an object
        // wrapping no element gives false.
        Element e = obj.getDomElement();
        if (e != null) {
            if (e.getName().equals(TAGNAME)) {
                return true;
            }
        }
        return false;
    }

    /**
     * deepCopy true clones the element with all attributes and children via createCopy. False
     * builds a fresh dlgReference element and copies only the attributes, so a reference holding
     * two dialogLayout children exports with none. Either copy is detached from this tree.
     */
    public XMLDlgReference exportXMLDlgReference(boolean deepCopy) {
        warnIfNull();
        if (element == null) {
            return null;
        }
        XMLDlgReference newObj;
        if (deepCopy) {
            newObj = new XMLDlgReference(element.createCopy());
        } else {
            newObj = new XMLDlgReference();
            newObj.element.appendAttributes(element);
        }
        return newObj;
    }

    /**
     * Hands the work to the inherited importXML, passing the deep flag unchanged.
     */
    public void importXMLDlgReference(XMLDlgReference obj, boolean deep) {
        importXML(obj, deep);
    }

    /**
     * Parses the text into a temporary base object and wraps it only when parsing produced an
     * element tagged dlgReference; for example, a parsed doubleInput root yields null.
     */
    public static final XMLDlgReference fromStringXMLDlgReference(
            String valueToParse) {
        XmlBindBase base = new XmlBindBase();
        base.fromString(valueToParse);

        if (!base.isNull()) {
            if (base.getTagName().equals(TAGNAME)) {
                return new XMLDlgReference(base);
            }
        }
        return null;
    }

    /**
     * Supplies this class's package name to the base class hook.
     */
    protected String getPackageName() {
        return XMLDlgReference.class.getPackage().getName();
    }
}

package com.siemens.lanbeto.concert.tsc.xmlapi;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;

import java.util.ArrayList;
import java.util.List;

import org.dom4j.DocumentFactory;
import org.dom4j.Element;

/**
 * Panel type extension to the DOM4j library
 * 
 */
public class XMLPanelType extends XMLComponentType {

    /**Define a static attribute name*/
    public static final String	UXLIST = "uxList";

    /**Define a static value*/
    public static final String	UXLIST_SEPARATOR = "separator";

    /**Define a static value*/
    public static final String	UXLIST_NOSEPARATOR = "noSeparator";

    /**Define a static attribute name*/
    public static final String	CARDBACKGROUND = "cardBackground";

    /**Define a static value*/
    public static final String	CARDBACKGROUND_NONE = "none";

    /**Define a static value*/
    public static final String	CARDBACKGROUND_BRIGHT = "bright";

    /**Define a static value*/
    public static final String	CARDBACKGROUND_DARK = "dark";

    /**
     * Define a static attribute name
     */
    public static final String	VERTICALLAYOUT = "verticalLayout";

    /**
     * Define a static attribute name
     */
    public static final String	LAYOUTSPACING = "layoutSpacing";

    /**
     * Define a static attribute name
     */
    public static final String	LAYOUTMARGIN = "layoutMargin";

    /**
     * Define a static attribute name
     */
    @Deprecated
    public static final String	TRANSPARENT = "transparent";

    /**
     * Define a static attribute name
     */
    public static final String	NORESIZE = "noResize";

    /**
     * Define a static attribute name
     */
    public static final String	RESIZEPERCENTAGE = "resizePercentage";

    /**
     * Define a static attribute name
     */
    public static final String	USESCROLLPANE = "useScrollPane";

    /**
     * Define a static attribute name
     */
    public static final String	SUSPENDABLE = "suspendable";

    /**
     * Define a static attribute name
     */
    public static final String	NOSUPERVISION = "noSupervision";

    /**
     * Root tag of this binding. The no-argument constructor, isXMLPanelType and
     * fromStringXMLPanelType all compare against it, so changing it changes which documents are
     * accepted.
     */
    public static final String	TAGNAME = "panelType";

    /**
     * Constructs a new instance.
     */
    public XMLPanelType() {
        // super() runs first. Then element is set to a new <panelType> element with no attributes
        // or children, which belongs to no document until it is added to a parent.
        super();
        element = DocumentFactory.getInstance().createElement(TAGNAME);
    }

    /**
     * Binds an existing XmlBindBase
     * 
     * @param other
     */
    public XMLPanelType(XmlBindBase other) {
        super(other);
    }

    /**
     * Binds an existing DOM Element
     * 
     * @param domElem
     */
    public XMLPanelType(Element domElem) {
        super(domElem);
    }

    /**
     * Set a attribute
     *
     * @param value
     */
    public void setVerticalLayout(boolean value) {
        // Stored under the attribute name verticalLayout. deleteVerticalLayout removes it again,
        // after which hasVerticalLayout returns false.
        setValueBool(VERTICALLAYOUT, value);
    }

    /**
     * Get a attribute
     *
     * @return the value
     */
    public boolean getVerticalLayout() {
        // The primitive boolean has no value kept for "absent", so call hasVerticalLayout first
        // when a missing attribute must be told apart from a stored value.
        return getValueBool(VERTICALLAYOUT);
    }

    /**
     * Determine an attribute
     *
     * @return true if available
     */
    public boolean hasVerticalLayout(){
        return hasAttribute(VERTICALLAYOUT);
    }

    /**
     * Delete an attribute
     */
    public void deleteVerticalLayout(){
        deleteAttribute(VERTICALLAYOUT);
    }

    /**
     * Set a attribute
     *
     * @param value
     */
    public void setLayoutSpacing(int value) {
        // No range check happens here; any int, negatives included, is written as the
        // layoutSpacing attribute.
        setValueInt(LAYOUTSPACING, value);
    }

    /**
     * Get a attribute
     *
     * @return the value
     */
    public int getLayoutSpacing() {
        // The int return has no value kept for a missing attribute; hasLayoutSpacing is the only
        // way to tell absence apart.
        return getValueInt(LAYOUTSPACING);
    }

    /**
     * Determine an attribute
     *
     * @return true if available
     */
    public boolean hasLayoutSpacing(){
        return hasAttribute(LAYOUTSPACING);
    }

    /**
     * Delete an attribute
     */
    public void deleteLayoutSpacing(){
        deleteAttribute(LAYOUTSPACING);
    }

    /**
     * Set a attribute
     *
     * @param value
     */
    public void setLayoutMargin(int value) {
        // Any int is accepted for layoutMargin, including negatives; nothing here bounds it.
        setValueInt(LAYOUTMARGIN, value);
    }

    /**
     * Get a attribute
     *
     * @return the value
     */
    public int getLayoutMargin() {
        // As with layoutSpacing, use hasLayoutMargin to tell a missing attribute from a stored
        // number.
        return getValueInt(LAYOUTMARGIN);
    }

    /**
     * Determine an attribute
     *
     * @return true if available
     */
    public boolean hasLayoutMargin(){
        return hasAttribute(LAYOUTMARGIN);
    }

    /**
     * Delete an attribute
     */
    public void deleteLayoutMargin(){
        deleteAttribute(LAYOUTMARGIN);
    }

    /**
     * Set a attribute
     *
     * @param value
     */
    @Deprecated
    public void setTransparent(boolean value) {
        // Still reads and writes the transparent attribute under the deprecated name, so documents
        // that carry it keep round-tripping.
        setValueBool(TRANSPARENT, value);
    }

    /**
     * Get a attribute
     *
     * @return the value
     */
    @Deprecated
    public boolean getTransparent() {
        return getValueBool(TRANSPARENT);
    }

    /**
     * Determine an attribute
     *
     * @return true if available
     */
    @Deprecated
    public boolean hasTransparent(){
        return hasAttribute(TRANSPARENT);
    }

    /**
     * Delete an attribute
     */
    @Deprecated
    public void deleteTransparent(){
        deleteAttribute(TRANSPARENT);
    }

    /**
     * Set a attribute
     *
     * @param value
     */
    public void setNoResize(boolean value) {
        setValueBool(NORESIZE, value);
    }

    /**
     * Get a attribute
     *
     * @return the value
     */
    public boolean getNoResize() {
        // A plain boolean cannot say the attribute is missing; pair with hasNoResize when that
        // matters.
        return getValueBool(NORESIZE);
    }

    /**
     * Determine an attribute
     *
     * @return true if available
     */
    public boolean hasNoResize(){
        return hasAttribute(NORESIZE);
    }

    /**
     * Delete an attribute
     */
    public void deleteNoResize(){
        deleteAttribute(NORESIZE);
    }

    /**
     * Set a attribute
     *
     * @param value
     */
    public void setResizePercentage(int value) {
        // The value is stored as given. Nothing here keeps it within 0..100, so 150 or -5 are
        // written unchanged.
        setValueInt(RESIZEPERCENTAGE, value);
    }

    /**
     * Get a attribute
     *
     * @return the value
     */
    public int getResizePercentage() {
        // Returns the int as stored, with no clamping; check hasResizePercentage before relying on
        // the value.
        return getValueInt(RESIZEPERCENTAGE);
    }

    /**
     * Determine an attribute
     *
     * @return true if available
     */
    public boolean hasResizePercentage(){
        return hasAttribute(RESIZEPERCENTAGE);
    }

    /**
     * Delete an attribute
     */
    public void deleteResizePercentage(){
        deleteAttribute(RESIZEPERCENTAGE);
    }

    /**
     * Set a attribute
     *
     * @param value
     */
    public void setUseScrollPane(boolean value) {
        setValueBool(USESCROLLPANE, value);
    }

    /**
     * Get a attribute
     *
     * @return the value
     */
    public boolean getUseScrollPane() {
        // Pair with hasUseScrollPane when a missing attribute must not be read as a setting.
        return getValueBool(USESCROLLPANE);
    }

    /**
     * Determine an attribute
     *
     * @return true if available
     */
    public boolean hasUseScrollPane(){
        return hasAttribute(USESCROLLPANE);
    }

    /**
     * Delete an attribute
     */
    public void deleteUseScrollPane(){
        deleteAttribute(USESCROLLPANE);
    }

    /**
     * Set a attribute
     *
     * @param value
     */
    public void setSuspendable(boolean value) {
        setValueBool(SUSPENDABLE, value);
    }

    /**
     * Get a attribute
     *
     * @return the value
     */
    public boolean getSuspendable() {
        // Pair with hasSuspendable when absence must be told apart from a stored false.
        return getValueBool(SUSPENDABLE);
    }

    /**
     * Determine an attribute
     *
     * @return true if available
     */
    public boolean hasSuspendable(){
        return hasAttribute(SUSPENDABLE);
    }

    /**
     * Delete an attribute
     */
    public void deleteSuspendable(){
        deleteAttribute(SUSPENDABLE);
    }

    /**
     * Set a attribute
     *
     * @param value
     */
    public void setNoSupervision(boolean value) {
        setValueBool(NOSUPERVISION, value);
    }

    /**
     * Get a attribute
     *
     * @return the value
     */
    public boolean getNoSupervision() {
        // Pair with hasNoSupervision when absence must be told apart from a stored false.
        return getValueBool(NOSUPERVISION);
    }

    /**
     * Determine an attribute
     *
     * @return true if available
     */
    public boolean hasNoSupervision(){
        return hasAttribute(NOSUPERVISION);
    }

    /**
     * Delete an attribute
     */
    public void deleteNoSupervision(){
        deleteAttribute(NOSUPERVISION);
    }

    /**
     * Set an attribute for an instance of PanelType
     *
     * @param value
     */
    public void setUxList(String value) {
        // Any string is stored. Values other than UXLIST_SEPARATOR and UXLIST_NOSEPARATOR are kept
        // as they are, and both isUxList... tests then return false.
        setValueString(UXLIST, value);
    }

    /**
     * Get the value of an attribute as string
     *
     * @return
     */
    public String getUxList() {
        return getValueString(UXLIST);
    }

    /**
     * Returns true if an attribute with the given name exists in a XMLPanelType
     * instance
     *
     * @return
     */
    public boolean hasUxList() {
        return hasAttribute(UXLIST);
    }

    /**
     * Deletes an attribute from an instance of PanelType
     */
    public void deleteUxList() {
        deleteAttribute(UXLIST);
    }

    /**
     * Set an attribute for an instance of PanelType
     *
     * @param value
     */
    public void setCardBackground(String value) {
        // Any string is stored. Only CARDBACKGROUND_NONE, CARDBACKGROUND_BRIGHT and
        // CARDBACKGROUND_DARK are recognised by the isCardBackground... tests.
        setValueString(CARDBACKGROUND, value);
    }

    /**
     * Get the value of an attribute as string
     *
     * @return
     */
    public String getCardBackground() {
        return getValueString(CARDBACKGROUND);
    }

    /**
     * Returns true if an attribute with the given name exists in a XMLPanelType
     * instance
     *
     * @return
     */
    public boolean hasCardBackground() {
        return hasAttribute(CARDBACKGROUND);
    }

    /**
     * Deletes an attribute from an instance of PanelType
     */
    public void deleteCardBackground() {
        deleteAttribute(CARDBACKGROUND);
    }


    public void setUxListSeparator() {
        // Writes the literal "separator" into uxList. This is an attribute value and has nothing
        // to do with <separator> child elements.
        setUxList(UXLIST_SEPARATOR);
    }

    public boolean isUxListSeparator() {
        // The comparison is exact and case-sensitive, so a stored "Separator" does not count as
        // UXLIST_SEPARATOR.
        return getUxList().equals(UXLIST_SEPARATOR);
    }

    public void setUxListNoSeparator() {
        setUxList(UXLIST_NOSEPARATOR);
    }

    public boolean isUxListNoSeparator() {
        // Exact, case-sensitive match against "noSeparator". Any other stored text makes both
        // uxList tests false.
        return getUxList().equals(UXLIST_NOSEPARATOR);
    }

    public void setCardBackgroundNone() {
        setCardBackground(CARDBACKGROUND_NONE);
    }

    public boolean isCardBackgroundNone() {
        // Exact match only. When none of the three card background tests is true, the attribute
        // holds some other string.
        return getCardBackground().equals(CARDBACKGROUND_NONE);
    }

    public void setCardBackgroundBright() {
        setCardBackground(CARDBACKGROUND_BRIGHT);
    }

    public boolean isCardBackgroundBright() {
        // Case-sensitive: a stored "Bright" is not recognised as CARDBACKGROUND_BRIGHT.
        return getCardBackground().equals(CARDBACKGROUND_BRIGHT);
    }

    public void setCardBackgroundDark() {
        setCardBackground(CARDBACKGROUND_DARK);
    }

    public boolean isCardBackgroundDark() {
        // Case-sensitive comparison against "dark"; the three isCardBackground... tests never hold
        // at the same time.
        return getCardBackground().equals(CARDBACKGROUND_DARK);
    }

    /**
     * Gets an element in the vector of XMLLabel at position index as a pointer.
     * Pointer will be null if at position index there is not an XMLLabel, but
     * something else.
     *
     * Note: The vectors index also depends on previous children having other
     * names than "label".
     *
     * @param index
     * @return
     */
    public XMLLabel getLabel(int index) {
        warnIfNull();
        // With no bound element the method returns null instead of reading children.
        if (element != null) {
            // Indexes all child elements of the panel, not only labels. An index below 0 or at or
            // past the child count makes List.get throw IndexOutOfBoundsException instead of
            // returning null.
            @SuppressWarnings("unchecked") Element           elem = element.elements().get(index);
            // Example: with children [button, label], getLabel(1) wraps the label and getLabel(0)
            // returns null because that slot holds a button.
            if ((elem != null) && elem.getName().equals("label")) {
                return new XMLLabel(elem);
            }
        }
        return null;
    }

    /**
     * Appends a new XMLLabel element to this vector
     *
     * @return
     */
    public XMLLabel appendLabel() {
        warnIfNull();
        if (element == null) {
            return null;
        }
        // The new label always goes after every existing child of any kind. Use insertLabel to
        // place it earlier.
        XMLLabel elem = new XMLLabel();
        element.add(elem.getDomElement());
        return elem;
    }

    /**
     * Inserts a new XMLLabel element at position index, before an existing
     * element in this vector
     *
     * @param index
     * @return
     */
    public XMLLabel insertLabel(int index) {
        warnIfNull();
        if (element == null) {
            return null;
        }
        XMLLabel elem = new XMLLabel();
        // The list from elements() is backed by the element, so adding to it inserts into the
        // panel. The index counts children of every kind: insertLabel(1) on [button, table] gives
        // [button, label, table]. An index equal to the child count appends; a larger or negative
        // index throws IndexOutOfBoundsException.
        element.elements().add(index, elem.getDomElement());
        return elem;
    }

    /**
     * Inserts a new XMLLabel element before a specified element in this vector.
     * If the element is not in the vector, nothing happens.
     *
     * @param before
     * @return
     */
    public XMLLabel insertLabel(Element before) {
        warnIfNull();
        if ((element != null) && (before != null)) {
            // The label is built before the search and dropped if before is not found, so a miss
            // leaves the panel unchanged.
            XMLLabel elem = new XMLLabel();
            List                               list =
                    element.elements();
            int                                size = list.size();
            for (int i = 0; i < size; i++) {
                // Only direct children are searched, and the first child that equals before wins;
                // a node nested deeper never matches.
                if (((Element) list.get(i)).equals(before)) {
                    // Adding at i moves before and every later child back by one slot, so the new
                    // label sits directly in front of it.
                    list.add(i, elem.getDomElement());
                    return elem;
                }
            }
        }
        // Reached when there is no bound element, before is null, or before is not a direct child;
        // no node was added in any of these cases.
        return null;
    }

    /**
     * Gets the first XMLLabel or creates a new one if bCreateIfNull is true
     * (create only if vector sizes zero)
     *
     * @param bCreateIfNull
     * @return
     */
    public XMLLabel getFirstLabel(boolean bCreateIfNull) {
        warnIfNull();
        if (element == null) {
            return null;
        }
        // Takes the first direct child named label, skipping children of other kinds, so it need
        // not be the first child overall.
        Element childElem = element.element("label");
        // Creates a label only when none exists. An existing one is returned even if bCreateIfNull
        // is true.
        if ((childElem == null) && bCreateIfNull) {
            return appendLabel();
        }
        // With no label and bCreateIfNull false, childElem is null here, so the caller gets a
        // wrapper around null rather than null itself.
        return new XMLLabel(childElem);
    }

    /**
     * Gets all elements of this vector as a pointer.
     *
     * @return
     */
    public XMLLabel[] getAllLabel() {
        warnIfNull();
        if (element == null) {
            return null;
        }
        List             list = element.elements();
        // Capacity is the count of all children, an upper bound on the number of labels.
        ArrayList<XMLLabel> vector = new ArrayList<XMLLabel>(list.size());
        int              size = list.size();
        for (int i = 0; i < size; i++) {
            @SuppressWarnings("unchecked")
            Element  elem = (Element) list.get(i);
            // Keeps document order. Children of other kinds are skipped without affecting the
            // order of the labels.
            if (elem.getName().equals("label")) {
                vector.add(new XMLLabel(elem));
            }
        }
        // A panel without labels yields an empty array; only a missing panel element yields null.
        // The array is a snapshot that later appends or removals do not change.
        return vector.toArray(new XMLLabel[vector.size()]);

    }

    /**
     * Removes the label and all child nodes from this vector
     *
     * @param elem
     */
    public void removeLabel(XMLLabel elem) {
        removeChild(elem);
    }

    /**
     * Finds a label in vector with a specific attribute and value.
     *
     * @param attribute
     * @param value
     * @return
     */
    public XMLLabel findLabel(String attribute, String value) {
        warnIfNull();
        if (element == null) {
            return null;
        }
        // The loop never breaks after a hit, so when several labels match, the last one in
        // document order is returned.
        XMLLabel retVal = null;
        List           list = element.elements();
        int            size = list.size();
        for (int i = 0; i < size; i++) {
            @SuppressWarnings("unchecked")
            Element    elem = (Element) list.get(i);
            if (elem.getName().equals("label")) {
                String     val = elem.attributeValue(attribute);
                // A label without the attribute gives val null and is skipped, so a null value
                // argument never matches. The comparison is exact and case-sensitive.
                if ((val != null) && val.equals(value)) {
                    retVal = new XMLLabel(elem);
                }
            }
        }
        return retVal;
    }

    /**
     * Gets an element in the vector of XMLSingleLineText at position index as a
     * pointer. Pointer will be null if at position index there is not an
     * XMLSingleLineText, but something else.
     *
     * Note: The vectors index also depends on previous children having other
     * names than "singleLineText".
     *
     * @param index
     * @return
     */
    public XMLSingleLineText getSingleLineText(int index) {
        warnIfNull();
        if (element != null) {
            // The index spans all children. For [label, singleLineText], getSingleLineText(0) is
            // null and getSingleLineText(1) wraps the text. Out-of-range indices throw
            // IndexOutOfBoundsException.
            @SuppressWarnings("unchecked") Element           elem = element.elements().get(index);
            if ((elem != null) && (elem.getName().equals("singleLineText"))) {
                return new XMLSingleLineText(elem);
            }
        }
        return null;
    }

    /**
     * Appends a new XMLSingleLineText element to this vector
     *
     * @return
     */
    public XMLSingleLineText appendSingleLineText() {
        warnIfNull();
        if (element == null) {
            return null;
        }
        XMLSingleLineText elem = new XMLSingleLineText();
        element.add(elem.getDomElement());
        return elem;
    }

    /**
     * Inserts a new XMLSingleLineText element at position index, before an
     * existing element in this vector
     *
     * @param index
     * @return
     */
    public XMLSingleLineText insertSingleLineText(int index) {
        warnIfNull();
        if (element == null) {
            return null;
        }
        XMLSingleLineText elem = new XMLSingleLineText();
        // Inserts through the backed list of child elements. insertSingleLineText(0) puts it
        // before every existing child; an index equal to the child count appends.
        element.elements().add(index, elem.getDomElement());
        return elem;
    }

    /**
     * Inserts a new XMLSingleLineText element before a specified element in
     * this vector. If the element is not in the vector, nothing happens.
     *
     * @param before
     * @return
     */
    public XMLSingleLineText insertSingleLineText(Element before) {
        warnIfNull();
        if ((element != null) && (before != null)) {
            // Built before the search; if before is null or not a direct child, this instance is
            // dropped and null is returned.
            XMLSingleLineText elem = new XMLSingleLineText();
            List                                     list =
                    element.elements();
            int                                      size = list.size();
            for (int i = 0; i < size; i++) {
                // Stops at the first child equal to before, so the new text lands directly ahead
                // of that child.
                if (((Element) list.get(i)).equals(before)) {
                    list.add(i, elem.getDomElement());
                    return elem;
                }
            }
        }
        return null;
    }

    /**
     * Gets the first XMLSingleLineText or creates a new one if bCreateIfNull is
     * true (create only if vector sizes zero)
     *
     * @param bCreateIfNull
     * @return
     */
    public XMLSingleLineText getFirstSingleLineText(boolean bCreateIfNull) {
        warnIfNull();
        if (element == null) {
            return null;
        }
        Element childElem = element.element("singleLineText");
        if ((childElem == null) && bCreateIfNull) {
            return appendSingleLineText();
        }
        // When no singleLineText exists and bCreateIfNull is false, this wraps null instead of
        // returning null.
        return new XMLSingleLineText(childElem);
    }

    /**
     * Gets all elements of this vector as a pointer.
     *
     * @return
     */
    public XMLSingleLineText[] getAllSingleLineText() {
        warnIfNull();
        if (element == null) {
            return null;
        }
        List                       list =
                element.elements();
        ArrayList<XMLSingleLineText> vector =
                new ArrayList<XMLSingleLineText>(list.size());
        int                        size = list.size();
        for (int i = 0; i < size; i++) {
            @SuppressWarnings("unchecked")
            Element                    elem = (Element) list.get(i);
            // Only children named exactly singleLineText are collected; multiLineText children are
            // a separate kind.
            if (elem.getName().equals("singleLineText")) {
                vector.add(new XMLSingleLineText(elem));
            }
        }
        // Empty array when the panel has no singleLineText children; null only when no element is
        // bound.
        return vector.toArray(new XMLSingleLineText[vector.size()]);

    }

    /**
     * Removes the singleLineText and all child nodes from this vector
     *
     * @param elem
     */
    public void removeSingleLineText(XMLSingleLineText elem) {
        removeChild(elem);
    }

    /**
     * Finds a singleLineText in vector with a specific attribute and value.
     *
     * @param attribute
     * @param value
     * @return
     */
    public XMLSingleLineText findSingleLineText(String attribute, String value) {
        warnIfNull();
        if (element == null) {
            return null;
        }
        // No early exit, so of several matching singleLineText children the last one is returned.
        XMLSingleLineText retVal = null;
        List                         list =
                element.elements();
        int                          size = list.size();
        for (int i = 0; i < size; i++) {
            @SuppressWarnings("unchecked")
            Element     elem = (Element) list.get(i);
            if (elem.getName().equals("singleLineText")) {
                // A missing attribute reads as null and never matches, which also means a null
                // value finds nothing.
                String      val = elem.attributeValue(attribute);
                if ((val != null) && val.equals(value)) {
                    retVal = new XMLSingleLineText(elem);
                }
            }
        }
        return retVal;
    }

    /**
     * Gets an element in the vector of XMLMultiLineText at position index as a
     * pointer. Pointer will be null if at position index there is not an
     * XMLMultiLineText, but something else.
     *
     * Note: The vectors index also depends on previous children having other
     * names than "multiLineText".
     *
     * @param index
     * @return
     */
    public XMLMultiLineText getMultiLineText(int index) {
        warnIfNull();
        if (element != null) {
            // Counts children of every kind. For [singleLineText, multiLineText], only index 1
            // returns a wrapper, and indices past the end throw.
            @SuppressWarnings("unchecked") Element           elem = element.elements().get(index);
            if ((elem != null) && (elem.getName().equals("multiLineText"))) {
                return new XMLMultiLineText(elem);
            }
        }
        return null;
    }

    /**
     * Appends a new XMLMultiLineText element to this vector
     *
     * @return
     */
    public XMLMultiLineText appendMultiLineText() {
        warnIfNull();
        if (element == null) {
            return null;
        }
        XMLMultiLineText elem = new XMLMultiLineText();
        element.add(elem.getDomElement());
        return elem;
    }

    /**
     * Inserts a new XMLMultiLineText element at position index, before an
     * existing element in this vector
     *
     * @param index
     * @return
     */
    public XMLMultiLineText insertMultiLineText(int index) {
        warnIfNull();
        if (element == null) {
            return null;
        }
        XMLMultiLineText elem = new XMLMultiLineText();
        // Position is among all child elements: insertMultiLineText(2) on [a, b, c] gives [a, b,
        // multiLineText, c].
        element.elements().add(index, elem.getDomElement());
        return elem;
    }

    /**
     * Inserts a new XMLMultiLineText element before a specified element in this
     * vector. If the element is not in the vector, nothing happens.
     *
     * @param before
     * @return
     */
    public XMLMultiLineText insertMultiLineText(Element before) {
        warnIfNull();
        if ((element != null) && (before != null)) {
            // If before cannot be found, this unattached instance is thrown away and the panel is
            // not changed.
            XMLMultiLineText elem = new XMLMultiLineText();
            List                                    list =
                    element.elements();
            int                                     size = list.size();
            for (int i = 0; i < size; i++) {
                if (((Element) list.get(i)).equals(before)) {
                    list.add(i, elem.getDomElement());
                    return elem;
                }
            }
        }
        return null;
    }

    /**
     * Gets the first XMLMultiLineText or creates a new one if bCreateIfNull is
     * true (create only if vector sizes zero)
     *
     * @param bCreateIfNull
     * @return
     */
    public XMLMultiLineText getFirstMultiLineText(boolean bCreateIfNull) {
        warnIfNull();
        if (element == null) {
            return null;
        }
        Element childElem = element.element("multiLineText");
        if ((childElem == null) && bCreateIfNull) {
            return appendMultiLineText();
        }
        // Without a multiLineText child and with bCreateIfNull false, the result wraps a null
        // element.
        return new XMLMultiLineText(childElem);
    }

    /**
     * Gets all elements of this vector as a pointer.
     *
     * @return
     */
    public XMLMultiLineText[] getAllMultiLineText() {
        warnIfNull();
        if (element == null) {
            return null;
        }
        List                      list =
                element.elements();
        ArrayList<XMLMultiLineText> vector = new ArrayList<XMLMultiLineText>(list.size());
        int                       size = list.size();
        for (int i = 0; i < size; i++) {
            @SuppressWarnings("unchecked")
            Element                   elem = (Element) list.get(i);
            if (elem.getName().equals("multiLineText")) {
                vector.add(new XMLMultiLineText(elem));
            }
        }
        // Preserves document order; the array is empty, not null, when a bound panel has no
        // multiLineText.
        return vector.toArray(new XMLMultiLineText[vector.size()]);

    }

    /**
     * Removes the multiLineText and all child nodes from this vector
     *
     * @param elem
     */
    public void removeMultiLineText(XMLMultiLineText elem) {
        removeChild(elem);
    }

    /**
     * Finds a multiLineText in vector with a specific attribute and value.
     *
     * @param attribute
     * @param value
     * @return
     */
    public XMLMultiLineText findMultiLineText(String attribute, String value) {
        warnIfNull();
        if (element == null) {
            return null;
        }
        // Later matches overwrite earlier ones, so the last matching multiLineText wins.
        XMLMultiLineText retVal = null;
        List                        list =
                element.elements();
        int                         size = list.size();
        for (int i = 0; i < size; i++) {
            @SuppressWarnings("unchecked")
            Element    elem = (Element) list.get(i);
            if (elem.getName().equals("multiLineText")) {
                // Exact, case-sensitive match; children lacking the attribute are passed over.
                String     val = elem.attributeValue(attribute);
                if ((val != null) && val.equals(value)) {
                    retVal = new XMLMultiLineText(elem);
                }
            }
        }
        return retVal;
    }

    /**
     * Gets an element in the vector of XMLButton at position index as a
     * pointer. Pointer will be null if at position index there is not an
     * XMLButton, but something else.
     *
     * Note: The vectors index also depends on previous children having other
     * names than "button".
     *
     * @param index
     * @return
     */
    public XMLButton getButton(int index) {
        warnIfNull();
        if (element != null) {
            // Index into all children, not only buttons. dropDownButton children are a different
            // name and return null here.
            @SuppressWarnings("unchecked") Element           elem = element.elements().get(index);
            if ((elem != null) && (elem.getName().equals("button"))) {
                return new XMLButton(elem);
            }
        }
        return null;
    }

    /**
     * Appends a new XMLButton element to this vector
     *
     * @return
     */
    public XMLButton appendButton() {
        warnIfNull();
        if (element == null) {
            return null;
        }
        XMLButton elem = new XMLButton();
        element.add(elem.getDomElement());
        return elem;
    }

    /**
     * Inserts a new XMLButton element at position index, before an existing
     * element in this vector
     *
     * @param index
     * @return
     */
    public XMLButton insertButton(int index) {
        warnIfNull();
        if (element == null) {
            return null;
        }
        XMLButton elem = new XMLButton();
        // The backed list from elements() puts the new button at index among all children.
        // Example: insertButton(0) on [label] gives [button, label].
        element.elements().add(index, elem.getDomElement());
        return elem;
    }

    /**
     * Inserts a new XMLButton element before a specified element in this
     * vector. If the element is not in the vector, nothing happens.
     *
     * @param before
     * @return
     */
    public XMLButton insertButton(Element before) {
        warnIfNull();
        if ((element != null) && (before != null)) {
            // The new button exists before the lookup and is discarded on a miss, so only a found
            // before changes the tree.
            XMLButton elem = new XMLButton();
            List                                     list =
                    element.elements();
            int                                      size = list.size();
            for (int i = 0; i < size; i++) {
                if (((Element) list.get(i)).equals(before)) {
                    list.add(i, elem.getDomElement());
                    return elem;
                }
            }
        }
        return null;
    }

    /**
     * Gets the first XMLButton or creates a new one if bCreateIfNull is
     * true (create only if vector sizes zero)
     *
     * @param bCreateIfNull
     * @return
     */
    public XMLButton getFirstButton(boolean bCreateIfNull) {
        warnIfNull();
        if (element == null) {
            return null;
        }
        Element childElem = element.element("button");
        if ((childElem == null) && bCreateIfNull) {
            return appendButton();
        }
        // If no button child exists and creation was not requested, the returned XMLButton holds a
        // null element.
        return new XMLButton(childElem);
    }

    /**
     * Gets all elements of this vector as a pointer.
     *
     * @return
     */
    public XMLButton[] getAllButton() {
        warnIfNull();
        if (element == null) {
            return null;
        }
        List                       list =
                element.elements();
        ArrayList<XMLButton> vector =
                new ArrayList<XMLButton>(list.size());
        int                        size = list.size();
        for (int i = 0; i < size; i++) {
            @SuppressWarnings("unchecked")
            Element                    elem = (Element) list.get(i);
            if (elem.getName().equals("button")) {
                vector.add(new XMLButton(elem));
            }
        }
        // Collects only children named button, in document order. The result is a copy of the
        // selection, so later edits do not show up in it.
        return vector.toArray(new XMLButton[vector.size()]);

    }

    /**
     * Removes the button and all child nodes from this vector
     *
     * @param elem
     */
    public void removeButton(XMLButton elem) {
        removeChild(elem);
    }

    /**
     * Finds a button in vector with a specific attribute and value.
     *
     * @param attribute
     * @param value
     * @return
     */
    public XMLButton findButton(String attribute, String value) {
        warnIfNull();
        if (element == null) {
            return null;
        }
        // The scan runs to the end, so duplicate attribute values resolve to the last matching
        // button.
        XMLButton retVal = null;
        List                         list =
                element.elements();
        int                          size = list.size();
        for (int i = 0; i < size; i++) {
            @SuppressWarnings("unchecked")
            Element     elem = (Element) list.get(i);
            if (elem.getName().equals("button")) {
                String      val = elem.attributeValue(attribute);
                if ((val != null) && val.equals(value)) {
                    retVal = new XMLButton(elem);
                }
            }
        }
        return retVal;
    }

    /**
     * Gets an element in the vector of XMLDropDownButton at position index as a
     * pointer. Pointer will be null if at position index there is not an
     * XMLDropDownButton, but something else.
     *
     * Note: The vectors index also depends on previous children having other
     * names than "dropDownButton".
     *
     * @param index
     * @return
     */
    public XMLDropDownButton getDropDownButton(int index) {
        warnIfNull();
        if (element != null) {
            // The index covers every child. A plain button at that position yields null, because
            // the name must be dropDownButton.
            @SuppressWarnings("unchecked") Element           elem = element.elements().get(index);
            if ((elem != null) && (elem.getName().equals("dropDownButton"))) {
                return new XMLDropDownButton(elem);
            }
        }
        return null;
    }

    /**
     * Appends a new XMLDropDownButton element to this vector
     *
     * @return
     */
    public XMLDropDownButton appendDropDownButton() {
        warnIfNull();
        if (element == null) {
            return null;
        }
        XMLDropDownButton elem = new XMLDropDownButton();
        element.add(elem.getDomElement());
        return elem;
    }

    /**
     * Inserts a new XMLDropDownButton element at position index, before an
     * existing element in this vector
     *
     * @param index
     * @return
     */
    public XMLDropDownButton insertDropDownButton(int index) {
        warnIfNull();
        if (element == null) {
            return null;
        }
        XMLDropDownButton elem = new XMLDropDownButton();
        // Inserts among all children through the backed list; index 0 places it first, and an
        // index equal to the child count appends.
        element.elements().add(index, elem.getDomElement());
        return elem;
    }

    /**
     * Inserts a new XMLDropDownButton element before a specified element in this
     * vector. If the element is not in the vector, nothing happens.
     *
     * @param before
     * @return
     */
    public XMLDropDownButton insertDropDownButton(Element before) {
        warnIfNull();
        if ((element != null) && (before != null)) {
            // Discarded without effect when before is null or not among the direct children.
            XMLDropDownButton elem = new XMLDropDownButton();
            List            list = element.elements();
            int             size = list.size();
            for (int i = 0; i < size; i++) {
                if (((Element) list.get(i)).equals(before)) {
                    list.add(i, elem.getDomElement());
                    return elem;
                }
            }
        }
        return null;
    }

    /**
     * Gets the first XMLDropDownButton or creates a new one if bCreateIfNull is
     * true (create only if vector sizes zero)
     *
     * @param bCreateIfNull
     * @return
     */
    public XMLDropDownButton getFirstDropDownButton(boolean bCreateIfNull) {
        warnIfNull();
        if (element == null) {
            return null;
        }
        Element childElem = element.element("dropDownButton");
        if ((childElem == null) && bCreateIfNull) {
            return appendDropDownButton();
        }
        // Wraps null when no dropDownButton exists and bCreateIfNull is false.
        return new XMLDropDownButton(childElem);
    }

    /**
     * Gets all elements of this vector as a pointer.
     *
     * @return
     */
    public XMLDropDownButton[] getAllDropDownButton() {
        warnIfNull();
        if (element == null) {
            return null;
        }
        List                       list =
                element.elements();
        ArrayList<XMLDropDownButton> vector =
                new ArrayList<XMLDropDownButton>(list.size());
        int                        size = list.size();
        for (int i = 0; i < size; i++) {
            @SuppressWarnings("unchecked")
            Element                    elem = (Element) list.get(i);
            if (elem.getName().equals("dropDownButton")) {
                vector.add(new XMLDropDownButton(elem));
            }
        }
        // Empty array for a panel with no dropDownButton children; null only when no element is
        // bound.
        return vector.toArray(new XMLDropDownButton[vector.size()]);

    }

    /**
     * Removes the dropDownButton and all child nodes from this vector
     *
     * @param elem
     */
    public void removeDropDownButton(XMLDropDownButton elem) {
        removeChild(elem);
    }

    /**
     * Finds a dropDownButton in vector with a specific attribute and value.
     *
     * @param attribute
     * @param value
     * @return
     */
    public XMLDropDownButton findDropDownButton(String attribute, String value) {
        warnIfNull();
        if (element == null) {
            return null;
        }
        // When several dropDownButton children carry the value, the last one in document order is
        // returned.
        XMLDropDownButton retVal = null;
        List                         list =
                element.elements();
        int                          size = list.size();
        for (int i = 0; i < size; i++) {
            @SuppressWarnings("unchecked")
            Element     elem = (Element) list.get(i);
            if (elem.getName().equals("dropDownButton")) {
                String      val = elem.attributeValue(attribute);
                if ((val != null) && val.equals(value)) {
                    retVal = new XMLDropDownButton(elem);
                }
            }
        }
        return retVal;
    }

    /**
     * Gets an element in the vector of XMLAccelerator at position index as a
     * pointer. Pointer will be null if at position index there is not an
     * XMLAccelerator, but something else.
     *
     * Note: The vectors index also depends on previous children having other
     * names than "accelerator".
     *
     * @param index
     * @return
     */
    public XMLAccelerator getAccelerator(int index) {
        warnIfNull();
        if (element != null) {
            // Counts children of all kinds; an index past the last child throws rather than
            // returning null.
            @SuppressWarnings("unchecked") Element           elem = element.elements().get(index);
            if ((elem != null) && (elem.getName().equals("accelerator"))) {
                return new XMLAccelerator(elem);
            }
        }
        return null;
    }

    /**
     * Appends a new XMLAccelerator element to this vector
     *
     * @return
     */
    public XMLAccelerator appendAccelerator() {
        warnIfNull();
        if (element == null) {
            return null;
        }
        XMLAccelerator elem = new XMLAccelerator();
        element.add(elem.getDomElement());
        return elem;
    }

    /**
     * Inserts a new XMLAccelerator element at position index, before an
     * existing element in this vector
     *
     * @param index
     * @return
     */
    public XMLAccelerator insertAccelerator(int index) {
        warnIfNull();
        if (element == null) {
            return null;
        }
        XMLAccelerator elem = new XMLAccelerator();
        // Index counts every child: insertAccelerator(1) on [button, label] gives [button,
        // accelerator, label].
        element.elements().add(index, elem.getDomElement());
        return elem;
    }

    /**
     * Inserts a new XMLAccelerator element before a specified element in this
     * vector. If the element is not in the vector, nothing happens.
     *
     * @param before
     * @return
     */
    public XMLAccelerator insertAccelerator(Element before) {
        warnIfNull();
        if ((element != null) && (before != null)) {
            // Created up front and dropped on a miss; nothing is added unless before is a direct
            // child.
            XMLAccelerator elem = new XMLAccelerator();
            List                                     list =
                    element.elements();
            int                                      size = list.size();
            for (int i = 0; i < size; i++) {
                if (((Element) list.get(i)).equals(before)) {
                    list.add(i, elem.getDomElement());
                    return elem;
                }
            }
        }
        return null;
    }

    /**
     * Gets the first XMLAccelerator or creates a new one if bCreateIfNull is
     * true (create only if vector sizes zero)
     *
     * @param bCreateIfNull
     * @return
     */
    public XMLAccelerator getFirstAccelerator(boolean bCreateIfNull) {
        warnIfNull();
        if (element == null) {
            return null;
        }
        Element childElem = element.element("accelerator");
        if ((childElem == null) && bCreateIfNull) {
            return appendAccelerator();
        }
        // Without an accelerator child and with bCreateIfNull false, the returned wrapper holds
        // null.
        return new XMLAccelerator(childElem);
    }

    /**
     * Gets all elements of this vector as a pointer.
     *
     * @return
     */
    public XMLAccelerator[] getAllAccelerator() {
        warnIfNull();
        if (element == null) {
            return null;
        }
        List                       list =
                element.elements();
        ArrayList<XMLAccelerator> vector =
                new ArrayList<XMLAccelerator>(list.size());
        int                        size = list.size();
        for (int i = 0; i < size; i++) {
            @SuppressWarnings("unchecked")
            Element                    elem = (Element) list.get(i);
            if (elem.getName().equals("accelerator")) {
                vector.add(new XMLAccelerator(elem));
            }
        }
        // Only accelerator children, in document order; an empty array means none, null means no
        // bound element.
        return vector.toArray(new XMLAccelerator[vector.size()]);

    }

    /**
     * Removes the accelerator and all child nodes from this vector
     *
     * @param elem
     */
    public void removeAccelerator(XMLAccelerator elem) {
        removeChild(elem);
    }

    /**
     * Finds an accelerator in vector with a specific attribute and value.
     *
     * @param attribute
     * @param value
     * @return
     */
    public XMLAccelerator findAccelerator(String attribute, String value) {
        warnIfNull();
        if (element == null) {
            return null;
        }
        // Keeps the last match, not the first, because the loop does not stop on a hit.
        XMLAccelerator retVal = null;
        List                         list =
                element.elements();
        int                          size = list.size();
        for (int i = 0; i < size; i++) {
            @SuppressWarnings("unchecked")
            Element     elem = (Element) list.get(i);
            if (elem.getName().equals("accelerator")) {
                String      val = elem.attributeValue(attribute);
                if ((val != null) && val.equals(value)) {
                    retVal = new XMLAccelerator(elem);
                }
            }
        }
        return retVal;
    }

    /**
     * Gets an element in the vector of XMLCheckBox at position index as a
     * pointer. Pointer will be null if at position index there is not an
     * XMLCheckBox, but something else.
     *
     * Note: The vectors index also depends on previous children having other
     * names than "checkBox".
     *
     * @param index
     * @return
     */
    public XMLCheckBox getCheckBox(int index) {
        warnIfNull();
        if (element != null) {
            // Index over all children. A triStateCheckBox at that position returns null, since the
            // name must be checkBox exactly.
            @SuppressWarnings("unchecked") Element           elem = element.elements().get(index);
            if ((elem != null) && (elem.getName().equals("checkBox"))) {
                return new XMLCheckBox(elem);
            }
        }
        return null;
    }

    /**
     * Appends a new XMLCheckBox element to this vector
     *
     * @return
     */
    public XMLCheckBox appendCheckBox() {
        warnIfNull();
        if (element == null) {
            return null;
        }
        XMLCheckBox elem = new XMLCheckBox();
        element.add(elem.getDomElement());
        return elem;
    }

    /**
     * Inserts a new XMLCheckBox element at position index, before an
     * existing element in this vector
     *
     * @param index
     * @return
     */
    public XMLCheckBox insertCheckBox(int index) {
        warnIfNull();
        if (element == null) {
            return null;
        }
        XMLCheckBox elem = new XMLCheckBox();
        // Position is among all child elements; indices outside 0..count throw
        // IndexOutOfBoundsException.
        element.elements().add(index, elem.getDomElement());
        return elem;
    }

    /**
     * Inserts a new XMLCheckBox element before a specified element in this
     * vector. If the element is not in the vector, nothing happens.
     *
     * @param before
     * @return
     */
    public XMLCheckBox insertCheckBox(Element before) {
        warnIfNull();
        if ((element != null) && (before != null)) {
            // If before is absent, this new checkBox is discarded and the method returns null.
            XMLCheckBox elem = new XMLCheckBox();
            List          list = element.elements();
            int           size = list.size();
            for (int i = 0; i < size; i++) {
                if (((Element) list.get(i)).equals(before)) {
                    list.add(i, elem.getDomElement());
                    return elem;
                }
            }
        }
        return null;
    }

    /**
     * Gets the first XMLCheckBox or creates a new one if bCreateIfNull is
     * true (create only if vector sizes zero)
     *
     * @param bCreateIfNull
     * @return
     */
    public XMLCheckBox getFirstCheckBox(boolean bCreateIfNull) {
        warnIfNull();
        if (element == null) {
            return null;
        }
        Element childElem = element.element("checkBox");
        if ((childElem == null) && bCreateIfNull) {
            return appendCheckBox();
        }
        // A missing checkBox with bCreateIfNull false yields a wrapper whose element is null.
        return new XMLCheckBox(childElem);
    }

    /**
     * Gets all elements of this vector as a pointer.
     *
     * @return
     */
    public XMLCheckBox[] getAllCheckBox() {
        warnIfNull();
        if (element == null) {
            return null;
        }
        List                       list =
                element.elements();
        ArrayList<XMLCheckBox> vector = new ArrayList<XMLCheckBox>(list.size());
        int                        size = list.size();
        for (int i = 0; i < size; i++) {
            @SuppressWarnings("unchecked")
            Element                    elem = (Element) list.get(i);
            if (elem.getName().equals("checkBox")) {
                vector.add(new XMLCheckBox(elem));
            }
        }
        // Collects only children named checkBox; triStateCheckBox children are not included.
        return vector.toArray(new XMLCheckBox[vector.size()]);

    }

    /**
     * Removes the checkBox and all child nodes from this vector
     *
     * @param elem
     */
    public void removeCheckBox(XMLCheckBox elem) {
        removeChild(elem);
    }

    /**
     * Finds a checkBox in vector with a specific attribute and value.
     *
     * @param attribute
     * @param value
     * @return
     */
    public XMLCheckBox findCheckBox(String attribute, String value) {
        warnIfNull();
        if (element == null) {
            return null;
        }
        // Several matching checkBox children resolve to the last one in document order.
        XMLCheckBox retVal = null;
        List                         list =
                element.elements();
        int                          size = list.size();
        for (int i = 0; i < size; i++) {
            @SuppressWarnings("unchecked")
            Element     elem = (Element) list.get(i);
            if (elem.getName().equals("checkBox")) {
                String      val = elem.attributeValue(attribute);
                if ((val != null) && val.equals(value)) {
                    retVal = new XMLCheckBox(elem);
                }
            }
        }
        return retVal;
    }

    /**
     * Gets an element in the vector of XMLTriStateCheckBox at position index as
     * a pointer. Pointer will be null if at position index there is not an
     * XMLTriStateCheckBox, but something else.
     *
     * Note: The vectors index also depends on previous children having other
     * names than "triStateCheckBox".
     *
     * @param index
     * @return
     */
    public XMLTriStateCheckBox getTriStateCheckBox(int index) {
        warnIfNull();
        if (element != null) {
            // The index spans all children; only a child named triStateCheckBox gives a wrapper.
            @SuppressWarnings("unchecked") Element           elem = element.elements().get(index);
            if ((elem != null) && (elem.getName().equals("triStateCheckBox"))) {
                return new XMLTriStateCheckBox(elem);
            }
        }
        return null;
    }

    /**
     * Appends a new XMLTriStateCheckBox element to this vector
     *
     * @return
     */
    public XMLTriStateCheckBox appendTriStateCheckBox() {
        warnIfNull();
        if (element == null) {
            return null;
        }
        XMLTriStateCheckBox elem = new XMLTriStateCheckBox();
        element.add(elem.getDomElement());
        return elem;
    }

    /**
     * Inserts a new XMLTriStateCheckBox element at position index, before an
     * existing element in this vector
     *
     * @param index
     * @return
     */
    public XMLTriStateCheckBox insertTriStateCheckBox(int index) {
        warnIfNull();
        if (element == null) {
            return null;
        }
        XMLTriStateCheckBox elem = new XMLTriStateCheckBox();
        // Inserts at index among all children through the backed list. Example:
        // insertTriStateCheckBox(1) on [checkBox] gives [checkBox, triStateCheckBox].
        element.elements().add(index, elem.getDomElement());
        return elem;
    }

    /**
     * Inserts a new XMLTriStateCheckBox element before a specified element in
     * this vector. If the element is not in the vector, nothing happens.
     *
     * @param before
     * @return
     */
    public XMLTriStateCheckBox insertTriStateCheckBox(Element before) {
        warnIfNull();
        if ((element != null) && (before != null)) {
            // Dropped without changing the panel when before is null or not a direct child.
            XMLTriStateCheckBox elem = new XMLTriStateCheckBox();
            List          list = element.elements();
            int           size = list.size();
            for (int i = 0; i < size; i++) {
                if (((Element) list.get(i)).equals(before)) {
                    list.add(i, elem.getDomElement());
                    return elem;
                }
            }
        }
        return null;
    }

    /**
     * Gets the first XMLTriStateCheckBox or creates a new one if bCreateIfNull
     * is true (create only if vector sizes zero)
     *
     * @param bCreateIfNull
     * @return
     */
    public XMLTriStateCheckBox getFirstTriStateCheckBox(boolean bCreateIfNull) {
        warnIfNull();
        if (element == null) {
            return null;
        }
        Element childElem = element.element("triStateCheckBox");
        if ((childElem == null) && bCreateIfNull) {
            return appendTriStateCheckBox();
        }
        // Wraps null when there is no triStateCheckBox child and creation was not requested.
        return new XMLTriStateCheckBox(childElem);
    }

    /**
     * Gets all elements of this vector as a pointer.
     *
     * @return
     */
    public XMLTriStateCheckBox[] getAllTriStateCheckBox() {
        warnIfNull();
        if (element == null) {
            return null;
        }
        List                            list = element.elements();
        ArrayList<XMLTriStateCheckBox> vector =
                new ArrayList<XMLTriStateCheckBox>(list.size());
        int                             size = list.size();
        for (int i = 0; i < size; i++) {
            @SuppressWarnings("unchecked")
            Element                         elem = (Element) list.get(i);
            if (elem.getName().equals("triStateCheckBox")) {
                vector.add(new XMLTriStateCheckBox(elem));
            }
        }
        // Order follows the document; the array is empty rather than null for a bound panel with
        // none.
        return vector.toArray(new XMLTriStateCheckBox[vector.size()]);

    }

    /**
     * Removes the triStateCheckBox and all child nodes from this vector
     *
     * @param elem
     */
    public void removeTriStateCheckBox(XMLTriStateCheckBox elem) {
        removeChild(elem);
    }

    /**
     * Finds a triStateCheckBox in vector with a specific attribute and value.
     *
     * @param attribute
     * @param value
     * @return
     */
    public XMLTriStateCheckBox findTriStateCheckBox(String attribute, String value) {
        warnIfNull();
        if (element == null) {
            return null;
        }
        // The last triStateCheckBox whose attribute equals value is returned.
        XMLTriStateCheckBox retVal = null;
        List                              list = element.elements();
        int                               size = list.size();
        for (int i = 0; i < size; i++) {
            @SuppressWarnings("unchecked")
            Element          elem = (Element) list.get(i);
            if (elem.getName().equals("triStateCheckBox")) {
                String           val = elem.attributeValue(attribute);
                if ((val != null) && val.equals(value)) {
                    retVal = new XMLTriStateCheckBox(elem);
                }
            }
        }
        return retVal;
    }

    /**
     * Gets an element in the vector of XMLRadioButton at position index as a
     * pointer. Pointer will be null if at position index there is not an
     * XMLRadioButton, but something else.
     *
     * Note: The vectors index also depends on previous children having other
     * names than "radioButton".
     *
     * @param index
     * @return
     */
    public XMLRadioButton getRadioButton(int index) {
        warnIfNull();
        if (element != null) {
            // Counts every child. For [buttonGroup, radioButton], getRadioButton(0) is null and
            // getRadioButton(1) wraps the radio button.
            @SuppressWarnings("unchecked") Element           elem = element.elements().get(index);
            if ((elem != null) && (elem.getName().equals("radioButton"))) {
                return new XMLRadioButton(elem);
            }
        }
        return null;
    }

    /**
     * Appends a new XMLRadioButton element to this vector
     *
     * @return
     */
    public XMLRadioButton appendRadioButton() {
        warnIfNull();
        if (element == null) {
            return null;
        }
        XMLRadioButton elem = new XMLRadioButton();
        element.add(elem.getDomElement());
        return elem;
    }

    /**
     * Inserts a new XMLRadioButton element at position index, before an
     * existing element in this vector
     *
     * @param index
     * @return
     */
    public XMLRadioButton insertRadioButton(int index) {
        warnIfNull();
        if (element == null) {
            return null;
        }
        XMLRadioButton elem = new XMLRadioButton();
        // Index is among all children; an index equal to the child count appends at the end.
        element.elements().add(index, elem.getDomElement());
        return elem;
    }

    /**
     * Inserts a new XMLRadioButton element before a specified element in this
     * vector. If the element is not in the vector, nothing happens.
     *
     * @param before
     * @return
     */
    public XMLRadioButton insertRadioButton(Element before) {
        warnIfNull();
        if ((element != null) && (before != null)) {
            // Built before the search and discarded if before is not found.
            XMLRadioButton elem = new XMLRadioButton();
            List                                   list =
                    element.elements();
            int                                    size = list.size();
            for (int i = 0; i < size; i++) {
                if (((Element) list.get(i)).equals(before)) {
                    list.add(i, elem.getDomElement());
                    return elem;
                }
            }
        }
        return null;
    }

    /**
     * Gets the first XMLRadioButton or creates a new one if bCreateIfNull is
     * true (create only if vector sizes zero)
     *
     * @param bCreateIfNull
     * @return
     */
    public XMLRadioButton getFirstRadioButton(boolean bCreateIfNull) {
        warnIfNull();
        if (element == null) {
            return null;
        }
        Element childElem = element.element("radioButton");
        if ((childElem == null) && bCreateIfNull) {
            return appendRadioButton();
        }
        // With no radioButton and bCreateIfNull false, the XMLRadioButton returned holds null.
        return new XMLRadioButton(childElem);
    }

    /**
     * Gets all elements of this vector as a pointer.
     *
     * @return
     */
    public XMLRadioButton[] getAllRadioButton() {
        warnIfNull();
        if (element == null) {
            return null;
        }
        List                         list =
                element.elements();
        ArrayList<XMLRadioButton> vector =
                new ArrayList<XMLRadioButton>(list.size());
        int                          size = list.size();
        for (int i = 0; i < size; i++) {
            @SuppressWarnings("unchecked")
            Element                      elem = (Element) list.get(i);
            if (elem.getName().equals("radioButton")) {
                vector.add(new XMLRadioButton(elem));
            }
        }
        // Returns every radioButton that is a direct child, in document order; ones nested in
        // other children are not included.
        return vector.toArray(new XMLRadioButton[vector.size()]);

    }

    /**
     * Removes the radioButton and all child nodes from this vector
     *
     * @param elem
     */
    public void removeRadioButton(XMLRadioButton elem) {
        removeChild(elem);
    }

    /**
     * Finds a radioButton in vector with a specific attribute and value.
     *
     * @param attribute
     * @param value
     * @return
     */
    public XMLRadioButton findRadioButton(String attribute, String value) {
        warnIfNull();
        if (element == null) {
            return null;
        }
        // The scan continues after a hit, so the last matching radioButton wins.
        XMLRadioButton retVal = null;
        List                           list =
                element.elements();
        int                            size = list.size();
        for (int i = 0; i < size; i++) {
            @SuppressWarnings("unchecked")
            Element        elem = (Element) list.get(i);
            if (elem.getName().equals("radioButton")) {
                String         val = elem.attributeValue(attribute);
                if ((val != null) && val.equals(value)) {
                    retVal = new XMLRadioButton(elem);
                }
            }
        }
        return retVal;
    }

    /**
     * Gets an element in the vector of XMLButtonGroup at position index as a
     * pointer. Pointer will be null if at position index there is not an
     * XMLButtonGroup, but something else.
     *
     * Note: The vectors index also depends on previous children having other
     * names than "buttonGroup".
     *
     * @param index
     * @return
     */
    public XMLButtonGroup getButtonGroup(int index) {
        warnIfNull();
        if (element != null) {
            // The index covers children of all kinds, not only button groups; out-of-range indices
            // throw.
            @SuppressWarnings("unchecked") Element           elem = element.elements().get(index);
            if ((elem != null) && (elem.getName().equals("buttonGroup"))) {
                return new XMLButtonGroup(elem);
            }
        }
        return null;
    }

    /**
     * Appends a new XMLButtonGroup element to this vector
     *
     * @return
     */
    public XMLButtonGroup appendButtonGroup() {
        warnIfNull();
        if (element == null) {
            return null;
        }
        XMLButtonGroup elem = new XMLButtonGroup();
        element.add(elem.getDomElement());
        return elem;
    }

    /**
     * Inserts a new XMLButtonGroup element at position index, before an existing
     * element in this vector
     *
     * @param index
     * @return
     */
    public XMLButtonGroup insertButtonGroup(int index) {
        warnIfNull();
        if (element == null) {
            return null;
        }
        XMLButtonGroup elem = new XMLButtonGroup();
        // The backed child list inserts the group before the child now at index;
        // insertButtonGroup(0) puts it first.
        element.elements().add(index, elem.getDomElement());
        return elem;
    }

    /**
     * Inserts a new XMLButtonGroup element before a specified element in this
     * vector. If the element is not in the vector, nothing happens.
     *
     * @param before
     * @return
     */
    public XMLButtonGroup insertButtonGroup(Element before) {
        warnIfNull();
        if ((element != null) && (before != null)) {
            // A miss on before leaves this group unattached and the panel unchanged.
            XMLButtonGroup elem = new XMLButtonGroup();
            List                                    list =
                    element.elements();
            int                                     size = list.size();
            for (int i = 0; i < size; i++) {
                if (((Element) list.get(i)).equals(before)) {
                    list.add(i, elem.getDomElement());
                    return elem;
                }
            }
        }
        return null;
    }

    /**
     * Gets the first XMLButtonGroup or creates a new one if bCreateIfNull is
     * true (create only if vector sizes zero)
     *
     * @param bCreateIfNull
     * @return
     */
    public XMLButtonGroup getFirstButtonGroup(boolean bCreateIfNull) {
        warnIfNull();
        if (element == null) {
            return null;
        }
        Element childElem = element.element("buttonGroup");
        if ((childElem == null) && bCreateIfNull) {
            return appendButtonGroup();
        }
        // Without a buttonGroup and with bCreateIfNull false, the result wraps a null element.
        return new XMLButtonGroup(childElem);
    }

    /**
     * Gets all elements of this vector as a pointer.
     *
     * @return
     */
    public XMLButtonGroup[] getAllButtonGroup() {
        warnIfNull();
        if (element == null) {
            return null;
        }
        List                        list =
                element.elements();
        ArrayList<XMLButtonGroup> vector =
                new ArrayList<XMLButtonGroup>(list.size());
        int                         size = list.size();
        for (int i = 0; i < size; i++) {
            @SuppressWarnings("unchecked")
            Element                     elem = (Element) list.get(i);
            if (elem.getName().equals("buttonGroup")) {
                vector.add(new XMLButtonGroup(elem));
            }
        }
        // Empty array when the bound panel has no buttonGroup children.
        return vector.toArray(new XMLButtonGroup[vector.size()]);

    }

    /**
     * Removes the buttonGroup and all child nodes from this vector
     *
     * @param elem
     */
    public void removeButtonGroup(XMLButtonGroup elem) {
        removeChild(elem);
    }

    /**
     * Finds a buttonGroup in vector with a specific attribute and value.
     *
     * @param attribute
     * @param value
     * @return
     */
    public XMLButtonGroup findButtonGroup(String attribute, String value) {
        warnIfNull();
        if (element == null) {
            return null;
        }
        // For duplicate attribute values the last buttonGroup in document order is returned.
        XMLButtonGroup retVal = null;
        List                          list =
                element.elements();
        int                           size = list.size();
        for (int i = 0; i < size; i++) {
            @SuppressWarnings("unchecked")
            Element       elem = (Element) list.get(i);
            if (elem.getName().equals("buttonGroup")) {
                String        val = elem.attributeValue(attribute);
                if ((val != null) && val.equals(value)) {
                    retVal = new XMLButtonGroup(elem);
                }
            }
        }
        return retVal;
    }

    /**
     * Gets an element in the vector of XMLBitmap at position index as a
     * pointer. Pointer will be null if at position index there is not an
     * XMLBitmap, but something else.
     *
     * Note: The vectors index also depends on previous children having other
     * names than "bitmap".
     *
     * @param index
     * @return
     */
    public XMLBitmap getBitmap(int index) {
        warnIfNull();
        if (element != null) {
            // Index over all children; a bitmap elsewhere in the list does not make this slot
            // match.
            @SuppressWarnings("unchecked") Element           elem = element.elements().get(index);
            if ((elem != null) && (elem.getName().equals("bitmap"))) {
                return new XMLBitmap(elem);
            }
        }
        return null;
    }

    /**
     * Appends a new XMLBitmap element to this vector
     *
     * @return
     */
    public XMLBitmap appendBitmap() {
        warnIfNull();
        if (element == null) {
            return null;
        }
        XMLBitmap elem = new XMLBitmap();
        element.add(elem.getDomElement());
        return elem;
    }

    /**
     * Inserts a new XMLBitmap element at position index, before an existing
     * element in this vector
     *
     * @param index
     * @return
     */
    public XMLBitmap insertBitmap(int index) {
        warnIfNull();
        if (element == null) {
            return null;
        }
        XMLBitmap elem = new XMLBitmap();
        // Example: insertBitmap(2) on [label, button] appends, since 2 equals the child count;
        // insertBitmap(3) throws.
        element.elements().add(index, elem.getDomElement());
        return elem;
    }

    /**
     * Inserts a new XMLBitmap element before a specified element in this
     * vector. If the element is not in the vector, nothing happens.
     *
     * @param before
     * @return
     */
    public XMLBitmap insertBitmap(Element before) {
        warnIfNull();
        if ((element != null) && (before != null)) {
            // Created first and discarded when before is null or not a direct child.
            XMLBitmap elem = new XMLBitmap();
            List                              list =
                    element.elements();
            int                               size = list.size();
            for (int i = 0; i < size; i++) {
                if (((Element) list.get(i)).equals(before)) {
                    list.add(i, elem.getDomElement());
                    return elem;
                }
            }
        }
        return null;
    }

    /**
     * Gets the first XMLBitmap or creates a new one if bCreateIfNull is
     * true (create only if vector sizes zero)
     *
     * @param bCreateIfNull
     * @return
     */
    public XMLBitmap getFirstBitmap(boolean bCreateIfNull) {
        warnIfNull();
        if (element == null) {
            return null;
        }
        Element childElem = element.element("bitmap");
        if ((childElem == null) && bCreateIfNull) {
            return appendBitmap();
        }
        // Wraps null when there is no bitmap child and creation was not requested.
        return new XMLBitmap(childElem);
    }

    /**
     * Gets all elements of this vector as a pointer.
     *
     * @return
     */
    public XMLBitmap[] getAllBitmap() {
        warnIfNull();
        if (element == null) {
            return null;
        }
        List                   list = element.elements();
        ArrayList<XMLBitmap> vector = new ArrayList<XMLBitmap>(list.size());
        int                    size = list.size();
        for (int i = 0; i < size; i++) {
            @SuppressWarnings("unchecked")
            Element                elem = (Element) list.get(i);
            if (elem.getName().equals("bitmap")) {
                vector.add(new XMLBitmap(elem));
            }
        }
        // Only children named bitmap are included, in the order they appear.
        return vector.toArray(new XMLBitmap[vector.size()]);

    }

    /**
     * Removes the bitmap and all child nodes from this vector
     *
     * @param elem
     */
    public void removeBitmap(XMLBitmap elem) {
        removeChild(elem);
    }

    /**
     * Finds a bitmap in vector with a specific attribute and value.
     *
     * @param attribute
     * @param value
     * @return
     */
    public XMLBitmap findBitmap(String attribute, String value) {
        warnIfNull();
        if (element == null) {
            return null;
        }
        // Keeps the last matching bitmap, since the loop does not break.
        XMLBitmap retVal = null;
        List                     list = element.elements();
        int                      size = list.size();
        for (int i = 0; i < size; i++) {
            @SuppressWarnings("unchecked")
            Element    elem = (Element) list.get(i);
            if (elem.getName().equals("bitmap")) {
                String     val = elem.attributeValue(attribute);
                if ((val != null) && val.equals(value)) {
                    retVal = new XMLBitmap(elem);
                }
            }
        }
        return retVal;
    }

    /**
     * Gets an element in the vector of XMLComboBox at position index as a
     * pointer. Pointer will be null if at position index there is not an
     * XMLComboBox, but something else.
     *
     * Note: The vectors index also depends on previous children having other
     * names than "comboBox".
     *
     * @param index
     * @return
     */
    public XMLComboBox getComboBox(int index) {
        warnIfNull();
        if (element != null) {
            // Counts all children. A listBox at that position returns null; the name must be
            // comboBox.
            @SuppressWarnings("unchecked") Element           elem = element.elements().get(index);
            if ((elem != null) && (elem.getName().equals("comboBox"))) {
                return new XMLComboBox(elem);
            }
        }
        return null;
    }

    /**
     * Appends a new XMLComboBox element to this vector
     *
     * @return
     */
    public XMLComboBox appendComboBox() {
        warnIfNull();
        if (element == null) {
            return null;
        }
        XMLComboBox elem = new XMLComboBox();
        element.add(elem.getDomElement());
        return elem;
    }

    /**
     * Inserts a new XMLComboBox element at position index, before an existing
     * element in this vector
     *
     * @param index
     * @return
     */
    public XMLComboBox insertComboBox(int index) {
        warnIfNull();
        if (element == null) {
            return null;
        }
        XMLComboBox elem = new XMLComboBox();
        // Inserted among all children by index through the backed list; a negative index throws.
        element.elements().add(index, elem.getDomElement());
        return elem;
    }

    /**
     * Inserts a new XMLComboBox element before a specified element in this
     * vector. If the element is not in the vector, nothing happens.
     *
     * @param before
     * @return
     */
    public XMLComboBox insertComboBox(Element before) {
        warnIfNull();
        if ((element != null) && (before != null)) {
            // Thrown away on a miss, so the panel only changes when before is found.
            XMLComboBox elem = new XMLComboBox();
            List                               list =
                    element.elements();
            int                               size = list.size();
            for (int i = 0; i < size; i++) {
                if (((Element) list.get(i)).equals(before)) {
                    list.add(i, elem.getDomElement());
                    return elem;
                }
            }
        }
        return null;
    }

    /**
     * Gets the first XMLComboBox or creates a new one if bCreateIfNull is
     * true (create only if vector sizes zero)
     *
     * @param bCreateIfNull
     * @return
     */
    public XMLComboBox getFirstComboBox(boolean bCreateIfNull) {
        warnIfNull();
        if (element == null) {
            return null;
        }
        Element childElem = element.element("comboBox");
        if ((childElem == null) && bCreateIfNull) {
            return appendComboBox();
        }
        // With no comboBox and bCreateIfNull false, the returned wrapper holds null.
        return new XMLComboBox(childElem);
    }

    /**
     * Gets all elements of this vector as a pointer.
     *
     * @return
     */
    public XMLComboBox[] getAllComboBox() {
        warnIfNull();
        if (element == null) {
            return null;
        }
        List                          list =
                element.elements();
        ArrayList<XMLComboBox> vector =
                new ArrayList<XMLComboBox>(list.size());
        int                           size = list.size();
        for (int i = 0; i < size; i++) {
            @SuppressWarnings("unchecked")
            Element                       elem = (Element) list.get(i);
            if (elem.getName().equals("comboBox")) {
                vector.add(new XMLComboBox(elem));
            }
        }
        // Empty array when no comboBox children exist; the array does not follow later changes.
        return vector.toArray(new XMLComboBox[vector.size()]);

    }

    /**
     * Removes the comboBox and all child nodes from this vector
     *
     * @param elem
     */
    public void removeComboBox(XMLComboBox elem) {
        removeChild(elem);
    }

    /**
     * Finds a comboBox in vector with a specific attribute and value.
     *
     * @param attribute
     * @param value
     * @return
     */
    public XMLComboBox findComboBox(String attribute, String value) {
        warnIfNull();
        if (element == null) {
            return null;
        }
        // The last comboBox with a matching attribute is returned, not the first.
        XMLComboBox retVal = null;
        List                          list =
                element.elements();
        int                           size = list.size();
        for (int i = 0; i < size; i++) {
            @SuppressWarnings("unchecked")
            Element       elem = (Element) list.get(i);
            if (elem.getName().equals("comboBox")) {
                String        val = elem.attributeValue(attribute);
                if ((val != null) && val.equals(value)) {
                    retVal = new XMLComboBox(elem);
                }
            }
        }
        return retVal;
    }

    /**
     * Gets an element in the vector of XMLListBox at position index as a
     * pointer. Pointer will be null if at position index there is not an
     * XMLListBox, but something else.
     *
     * Note: The vectors index also depends on previous children having other
     * names than "listBox".
     *
     * @param index
     * @return
     */
    public XMLListBox getListBox(int index) {
        warnIfNull();
        if (element != null) {
            // The index covers every child. For [comboBox, listBox], index 1 gives the listBox and
            // index 0 gives null.
            @SuppressWarnings("unchecked") Element           elem = element.elements().get(index);
            if ((elem != null) && (elem.getName().equals("listBox"))) {
                return new XMLListBox(elem);
            }
        }
        return null;
    }

    /**
     * Appends a new XMLListBox element to this vector
     *
     * @return
     */
    public XMLListBox appendListBox() {
        warnIfNull();
        if (element == null) {
            return null;
        }
        XMLListBox elem = new XMLListBox();
        element.add(elem.getDomElement());
        return elem;
    }

    /**
     * Inserts a new XMLListBox element at position index, before an existing
     * element in this vector
     *
     * @param index
     * @return
     */
    public XMLListBox insertListBox(int index) {
        warnIfNull();
        if (element == null) {
            return null;
        }
        XMLListBox elem = new XMLListBox();
        // Position is among all children; insertListBox(0) on an empty panel simply adds the first
        // child.
        element.elements().add(index, elem.getDomElement());
        return elem;
    }

    /**
     * Inserts a new XMLListBox element before a specified element in this
     * vector. If the element is not in the vector, nothing happens.
     *
     * @param before
     * @return
     */
    public XMLListBox insertListBox(Element before) {
        warnIfNull();
        if ((element != null) && (before != null)) {
            // Built ahead of the search and dropped if before is not a direct child.
            XMLListBox elem = new XMLListBox();
            List                              list =
                    element.elements();
            int                               size = list.size();
            for (int i = 0; i < size; i++) {
                if (((Element) list.get(i)).equals(before)) {
                    list.add(i, elem.getDomElement());
                    return elem;
                }
            }
        }
        return null;
    }

    /**
     * Gets the first XMLListBox or creates a new one if bCreateIfNull is
     * true (create only if vector sizes zero)
     *
     * @param bCreateIfNull
     * @return
     */
    public XMLListBox getFirstListBox(boolean bCreateIfNull) {
        warnIfNull();
        if (element == null) {
            return null;
        }
        Element childElem = element.element("listBox");
        if ((childElem == null) && bCreateIfNull) {
            return appendListBox();
        }
        // Wraps null when no listBox exists and bCreateIfNull is false.
        return new XMLListBox(childElem);
    }

    /**
     * Gets all elements of this vector as a pointer.
     *
     * @return
     */
    public XMLListBox[] getAllListBox() {
        warnIfNull();
        if (element == null) {
            return null;
        }
        List                          list =
                element.elements();
        ArrayList<XMLListBox> vector =
                new ArrayList<XMLListBox>(list.size());
        int                           size = list.size();
        for (int i = 0; i < size; i++) {
            @SuppressWarnings("unchecked")
            Element                       elem = (Element) list.get(i);
            if (elem.getName().equals("listBox")) {
                vector.add(new XMLListBox(elem));
            }
        }
        // Collects listBox children in document order; an empty array means none were found.
        return vector.toArray(new XMLListBox[vector.size()]);

    }

    /**
     * Removes the listBox and all child nodes from this vector
     *
     * @param elem
     */
    public void removeListBox(XMLListBox elem) {
        removeChild(elem);
    }

    /**
     * Finds a listBox in vector with a specific attribute and value.
     *
     * @param attribute
     * @param value
     * @return
     */
    public XMLListBox findListBox(String attribute, String value) {
        warnIfNull();
        if (element == null) {
            return null;
        }
        // When several listBox children match, the last one wins.
        XMLListBox retVal = null;
        List                          list =
                element.elements();
        int                           size = list.size();
        for (int i = 0; i < size; i++) {
            @SuppressWarnings("unchecked")
            Element       elem = (Element) list.get(i);
            if (elem.getName().equals("listBox")) {
                String        val = elem.attributeValue(attribute);
                if ((val != null) && val.equals(value)) {
                    retVal = new XMLListBox(elem);
                }
            }
        }
        return retVal;
    }

    /**
     * Gets an element in the vector of XMLTable at position index as a
     * pointer. Pointer will be null if at position index there is not an
     * XMLTable, but something else.
     *
     * Note: The vectors index also depends on previous children having other
     * names than "table".
     *
     * @param index
     * @return
     */
    public XMLTable getTable(int index) {
        warnIfNull();
        if (element != null) {
            // Index into all children, not only tables; a position past the end throws
            // IndexOutOfBoundsException.
            @SuppressWarnings("unchecked") Element           elem = element.elements().get(index);
            if ((elem != null) && (elem.getName().equals("table"))) {
                return new XMLTable(elem);
            }
        }
        return null;
    }

    /**
     * Appends a new XMLTable element to this vector
     *
     * @return
     */
    public XMLTable appendTable() {
        warnIfNull();
        if (element == null) {
            return null;
        }
        XMLTable elem = new XMLTable();
        element.add(elem.getDomElement());
        return elem;
    }

    /**
     * Inserts a new XMLTable element at position index, before an existing
     * element in this vector
     *
     * @param index
     * @return
     */
    public XMLTable insertTable(int index) {
        warnIfNull();
        if (element == null) {
            return null;
        }
        XMLTable elem = new XMLTable();
        // Index among all children. Example: insertTable(1) on [label, button] gives [label,
        // table, button].
        element.elements().add(index, elem.getDomElement());
        return elem;
    }

    /**
     * Inserts a new XMLTable element before a specified element in this
     * vector. If the element is not in the vector, nothing happens.
     *
     * @param before
     * @return
     */
    public XMLTable insertTable(Element before) {
        warnIfNull();
        if ((element != null) && (before != null)) {
            // If before is null or missing, this table is discarded and nothing is inserted.
            XMLTable elem = new XMLTable();
            List                              list =
                    element.elements();
            int                               size = list.size();
            for (int i = 0; i < size; i++) {
                if (((Element) list.get(i)).equals(before)) {
                    list.add(i, elem.getDomElement());
                    return elem;
                }
            }
        }
        return null;
    }

    /**
     * Gets the first XMLTable or creates a new one if bCreateIfNull is
     * true (create only if vector sizes zero)
     *
     * @param bCreateIfNull
     * @return
     */
    public XMLTable getFirstTable(boolean bCreateIfNull) {
        warnIfNull();
        if (element == null) {
            return null;
        }
        Element childElem = element.element("table");
        if ((childElem == null) && bCreateIfNull) {
            return appendTable();
        }
        // A missing table with bCreateIfNull false gives an XMLTable around null.
        return new XMLTable(childElem);
    }

    /**
     * Gets all elements of this vector as a pointer.
     *
     * @return
     */
    public XMLTable[] getAllTable() {
        warnIfNull();
        if (element == null) {
            return null;
        }
        List                      list = element.elements();
        ArrayList<XMLTable> vector =
                new ArrayList<XMLTable>(list.size());
        int                       size = list.size();
        for (int i = 0; i < size; i++) {
            @SuppressWarnings("unchecked")
            Element                   elem = (Element) list.get(i);
            if (elem.getName().equals("table")) {
                vector.add(new XMLTable(elem));
            }
        }
        // Only direct table children are returned; tables nested in sub-panels are not.
        return vector.toArray(new XMLTable[vector.size()]);

    }

    /**
     * Removes the table and all child nodes from this vector
     *
     * @param elem
     */
    public void removeTable(XMLTable elem) {
        removeChild(elem);
    }

    /**
     * Finds a table in vector with a specific attribute and value.
     *
     * @param attribute
     * @param value
     * @return
     */
    public XMLTable findTable(String attribute, String value) {
        warnIfNull();
        if (element == null) {
            return null;
        }
        // The loop keeps the last table whose attribute matches.
        XMLTable retVal = null;
        List                      list =
                element.elements();
        int                       size = list.size();
        for (int i = 0; i < size; i++) {
            @SuppressWarnings("unchecked")
            Element   elem = (Element) list.get(i);
            if (elem.getName().equals("table")) {
                String    val = elem.attributeValue(attribute);
                if ((val != null) && val.equals(value)) {
                    retVal = new XMLTable(elem);
                }
            }
        }
        return retVal;
    }

    /**
     * Gets an element in the vector of XMLIconView at position index as a
     * pointer. Pointer will be null if at position index there is not an
     * XMLIconView, but something else.
     *
     * Note: The vectors index also depends on previous children having other
     * names than "iconView".
     *
     * @param index
     * @return
     */
    public XMLIconView getIconView(int index) {
        warnIfNull();
        if (element != null) {
            // The index counts children of every kind; only an iconView at that position yields a
            // wrapper.
            @SuppressWarnings("unchecked") Element           elem = element.elements().get(index);
            if ((elem != null) && (elem.getName().equals("iconView"))) {
                return new XMLIconView(elem);
            }
        }
        return null;
    }

    /**
     * Appends a new XMLIconView element to this vector
     *
     * @return
     */
    public XMLIconView appendIconView() {
        warnIfNull();
        if (element == null) {
            return null;
        }
        XMLIconView elem = new XMLIconView();
        element.add(elem.getDomElement());
        return elem;
    }

    /**
     * Inserts a new XMLIconView element at position index, before an existing
     * element in this vector
     *
     * @param index
     * @return
     */
    public XMLIconView insertIconView(int index) {
        warnIfNull();
        if (element == null) {
            return null;
        }
        XMLIconView elem = new XMLIconView();
        // Inserts at index among all children; an index equal to the child count appends.
        element.elements().add(index, elem.getDomElement());
        return elem;
    }

    /**
     * Inserts a new XMLIconView element before a specified element in this
     * vector. If the element is not in the vector, nothing happens.
     *
     * @param before
     * @return
     */
    public XMLIconView insertIconView(Element before) {
        warnIfNull();
        if ((element != null) && (before != null)) {
            // Dropped when before is not a direct child, leaving the panel unchanged.
            XMLIconView elem = new XMLIconView();
            List                              list =
                    element.elements();
            int                               size = list.size();
            for (int i = 0; i < size; i++) {
                if (((Element) list.get(i)).equals(before)) {
                    list.add(i, elem.getDomElement());
                    return elem;
                }
            }
        }
        return null;
    }

    /**
     * Gets the first XMLIconView or creates a new one if bCreateIfNull is
     * true (create only if vector sizes zero)
     *
     * @param bCreateIfNull
     * @return
     */
    public XMLIconView getFirstIconView(boolean bCreateIfNull) {
        warnIfNull();
        if (element == null) {
            return null;
        }
        Element childElem = element.element("iconView");
        if ((childElem == null) && bCreateIfNull) {
            return appendIconView();
        }
        // Without an iconView and with bCreateIfNull false, the result holds a null element.
        return new XMLIconView(childElem);
    }

    /**
     * Gets all elements of this vector as a pointer.
     *
     * @return
     */
    public XMLIconView[] getAllIconView() {
        warnIfNull();
        if (element == null) {
            return null;
        }
        List                          list =
                element.elements();
        ArrayList<XMLIconView> vector =
                new ArrayList<XMLIconView>(list.size());
        int                           size = list.size();
        for (int i = 0; i < size; i++) {
            @SuppressWarnings("unchecked")
            Element                       elem = (Element) list.get(i);
            if (elem.getName().equals("iconView")) {
                vector.add(new XMLIconView(elem));
            }
        }
        // Empty array, not null, when a bound panel has no iconView children.
        return vector.toArray(new XMLIconView[vector.size()]);

    }

    /**
     * Removes the iconView and all child nodes from this vector
     *
     * @param elem
     */
    public void removeIconView(XMLIconView elem) {
        removeChild(elem);
    }

    /**
     * Finds a iconView in vector with a specific attribute and value.
     *
     * @param attribute
     * @param value
     * @return
     */
    public XMLIconView findIconView(String attribute, String value) {
        warnIfNull();
        if (element == null) {
            return null;
        }
        // Several matching iconView children resolve to the last one.
        XMLIconView retVal = null;
        List                          list =
                element.elements();
        int                           size = list.size();
        for (int i = 0; i < size; i++) {
            @SuppressWarnings("unchecked")
            Element       elem = (Element) list.get(i);
            if (elem.getName().equals("iconView")) {
                String        val = elem.attributeValue(attribute);
                if ((val != null) && val.equals(value)) {
                    retVal = new XMLIconView(elem);
                }
            }
        }
        return retVal;
    }

    /**
     * Gets an element in the vector of XMLTree at position index as a
     * pointer. Pointer will be null if at position index there is not an
     * XMLTree, but something else.
     *
     * Note: The vectors index also depends on previous children having other
     * names than "tree".
     *
     * @param index
     * @return
     */
    public XMLTree getTree(int index) {
        warnIfNull();
        if (element != null) {
            // Index over all children; a tree anywhere else in the list does not help this slot
            // match.
            @SuppressWarnings("unchecked") Element           elem = element.elements().get(index);
            if ((elem != null) && (elem.getName().equals("tree"))) {
                return new XMLTree(elem);
            }
        }
        return null;
    }

    /**
     * Appends a new XMLTree element to this vector
     *
     * @return
     */
    public XMLTree appendTree() {
        warnIfNull();
        if (element == null) {
            return null;
        }
        XMLTree elem = new XMLTree();
        element.add(elem.getDomElement());
        return elem;
    }

    /**
     * Inserts a new XMLTree element at position index, before an existing
     * element in this vector
     *
     * @param index
     * @return
     */
    public XMLTree insertTree(int index) {
        warnIfNull();
        if (element == null) {
            return null;
        }
        XMLTree elem = new XMLTree();
        // Position counts every child. insertTree(0) puts the tree before all existing children.
        element.elements().add(index, elem.getDomElement());
        return elem;
    }

    /**
     * Inserts a new XMLTree element before a specified element in this
     * vector. If the element is not in the vector, nothing happens.
     *
     * @param before
     * @return
     */
    public XMLTree insertTree(Element before) {
        warnIfNull();
        if ((element != null) && (before != null)) {
            // Created before the search; if before is null or missing, the tree is discarded.
            XMLTree elem = new XMLTree();
            List                       list = element.elements();
            int                        size = list.size();
            for (int i = 0; i < size; i++) {
                if (((Element) list.get(i)).equals(before)) {
                    list.add(i, elem.getDomElement());
                    return elem;
                }
            }
        }
        return null;
    }

    /**
     * Gets the first XMLTree or creates a new one if bCreateIfNull is
     * true (create only if vector sizes zero)
     *
     * @param bCreateIfNull
     * @return
     */
    public XMLTree getFirstTree(boolean bCreateIfNull) {
        warnIfNull();
        if (element == null) {
            return null;
        }
        Element childElem = element.element("tree");
        if ((childElem == null) && bCreateIfNull) {
            return appendTree();
        }
        // Wraps null when no tree child exists and creation was not requested.
        return new XMLTree(childElem);
    }

    /**
     * Gets all elements of this vector as a pointer.
     *
     * @return
     */
    public XMLTree[] getAllTree() {
        warnIfNull();
        if (element == null) {
            return null;
        }
        List                       list = element.elements();
        ArrayList<XMLTree> vector =
                new ArrayList<XMLTree>(list.size());
        int                        size = list.size();
        for (int i = 0; i < size; i++) {
            Element elem = (Element) list.get(i);
            if (elem.getName().equals("tree")) {
                vector.add(new XMLTree(elem));
            }
        }
        // Only direct children named tree, in document order; an empty array means none.
        return vector.toArray(new XMLTree[vector.size()]);

    }

    /**
     * Removes the tree and all child nodes from this vector
     *
     * @param elem
     */
    public void removeTree(XMLTree elem) {
        removeChild(elem);
    }

    /**
     * Finds a tree in vector with a specific attribute and value.
     *
     * @param attribute
     * @param value
     * @return
     */
    public XMLTree findTree(String attribute, String value) {
        warnIfNull();
        if (element == null) {
            return null;
        }
        // Returns the last tree whose attribute equals value.
        XMLTree retVal = null;
        List                       list = element.elements();
        int                        size = list.size();
        for (int i = 0; i < size; i++) {
            Element  elem = (Element) list.get(i);
            if (elem.getName().equals("tree")) {
                String   val = elem.attributeValue(attribute);
                if ((val != null) && val.equals(value)) {
                    retVal = new XMLTree(elem);
                }
            }
        }
        return retVal;
    }

    /**
     * Gets an element in the vector of XMLProgressBar at position index as a
     * pointer. Pointer will be null if at position index there is not an
     * XMLProgressBar, but something else.
     *
     * Note: The vectors index also depends on previous children having other
     * names than "progressBar".
     *
     * @param index
     * @return
     */
    public XMLProgressBar getProgressBar(int index) {
        warnIfNull();
        if (element != null) {
            // Counts all children. For [slider, progressBar], getProgressBar(1) wraps the bar and
            // getProgressBar(0) is null.
            @SuppressWarnings("unchecked") Element           elem = element.elements().get(index);
            if ((elem != null) && (elem.getName().equals("progressBar"))) {
                return new XMLProgressBar(elem);
            }
        }
        return null;
    }

    /**
     * Appends a new XMLProgressBar element to this vector
     *
     * @return
     */
    public XMLProgressBar appendProgressBar() {
        warnIfNull();
        if (element == null) {
            return null;
        }
        XMLProgressBar elem = new XMLProgressBar();
        element.add(elem.getDomElement());
        return elem;
    }

    /**
     * Inserts a new XMLProgressBar element at position index, before an existing
     * element in this vector
     *
     * @param index
     * @return
     */
    public XMLProgressBar insertProgressBar(int index) {
        warnIfNull();
        if (element == null) {
            return null;
        }
        XMLProgressBar elem = new XMLProgressBar();
        // Index among all children through the backed list; out-of-range values throw.
        element.elements().add(index, elem.getDomElement());
        return elem;
    }

    /**
     * Inserts a new XMLProgressBar element before a specified element in this
     * vector. If the element is not in the vector, nothing happens.
     *
     * @param before
     * @return
     */
    public XMLProgressBar insertProgressBar(Element before) {
        warnIfNull();
        if ((element != null) && (before != null)) {
            // A miss on before drops this progressBar and returns null.
            XMLProgressBar elem = new XMLProgressBar();
            List                              list =
                    element.elements();
            int                               size = list.size();
            for (int i = 0; i < size; i++) {
                if (((Element) list.get(i)).equals(before)) {
                    list.add(i, elem.getDomElement());
                    return elem;
                }
            }
        }
        return null;
    }

    /**
     * Gets the first XMLProgressBar or creates a new one if bCreateIfNull is
     * true (create only if vector sizes zero)
     *
     * @param bCreateIfNull
     * @return
     */
    public XMLProgressBar getFirstProgressBar(boolean bCreateIfNull) {
        warnIfNull();
        if (element == null) {
            return null;
        }
        Element childElem = element.element("progressBar");
        if ((childElem == null) && bCreateIfNull) {
            return appendProgressBar();
        }
        // With no progressBar and bCreateIfNull false, the wrapper holds null.
        return new XMLProgressBar(childElem);
    }

    /**
     * Gets all elements of this vector as a pointer.
     *
     * @return
     */
    public XMLProgressBar[] getAllProgressBar() {
        warnIfNull();
        if (element == null) {
            return null;
        }
        List                          list =
                element.elements();
        ArrayList<XMLProgressBar> vector =
                new ArrayList<XMLProgressBar>(list.size());
        int                           size = list.size();
        for (int i = 0; i < size; i++) {
            @SuppressWarnings("unchecked")
            Element                       elem = (Element) list.get(i);
            if (elem.getName().equals("progressBar")) {
                vector.add(new XMLProgressBar(elem));
            }
        }
        // Collects progressBar children in order; the result is a snapshot.
        return vector.toArray(new XMLProgressBar[vector.size()]);

    }

    /**
     * Removes the progressBar and all child nodes from this vector
     *
     * @param elem
     */
    public void removeProgressBar(XMLProgressBar elem) {
        removeChild(elem);
    }

    /**
     * Finds a progressBar in vector with a specific attribute and value.
     *
     * @param attribute
     * @param value
     * @return
     */
    public XMLProgressBar findProgressBar(String attribute, String value) {
        warnIfNull();
        if (element == null) {
            return null;
        }
        // The scan does not stop early, so the last matching progressBar is returned.
        XMLProgressBar retVal = null;
        List                          list =
                element.elements();
        int                           size = list.size();
        for (int i = 0; i < size; i++) {
            @SuppressWarnings("unchecked")
            Element       elem = (Element) list.get(i);
            if (elem.getName().equals("progressBar")) {
                String        val = elem.attributeValue(attribute);
                if ((val != null) && val.equals(value)) {
                    retVal = new XMLProgressBar(elem);
                }
            }
        }
        return retVal;
    }

    /**
     * Gets an element in the vector of XMLSlider at position index as a
     * pointer. Pointer will be null if at position index there is not an
     * XMLSlider, but something else.
     *
     * Note: The vectors index also depends on previous children having other
     * names than "slider".
     *
     * @param index
     * @return
     */
    public XMLSlider getSlider(int index) {
        warnIfNull();
        if (element != null) {
            // The index spans every child, so a slider at index 0 of [slider, label] is found only
            // with getSlider(0).
            @SuppressWarnings("unchecked") Element           elem = element.elements().get(index);
            if ((elem != null) && (elem.getName().equals("slider"))) {
                return new XMLSlider(elem);
            }
        }
        return null;
    }

    /**
     * Appends a new XMLSlider element to this vector
     *
     * @return
     */
    public XMLSlider appendSlider() {
        warnIfNull();
        if (element == null) {
            return null;
        }
        XMLSlider elem = new XMLSlider();
        element.add(elem.getDomElement());
        return elem;
    }

    /**
     * Inserts a new XMLSlider element at position index, before an existing
     * element in this vector
     *
     * @param index
     * @return
     */
    public XMLSlider insertSlider(int index) {
        warnIfNull();
        if (element == null) {
            return null;
        }
        XMLSlider elem = new XMLSlider();
        // Example: insertSlider(1) on [progressBar, label] gives [progressBar, slider, label].
        element.elements().add(index, elem.getDomElement());
        return elem;
    }

    /**
     * Inserts a new XMLSlider element before a specified element in this
     * vector. If the element is not in the vector, nothing happens.
     *
     * @param before
     * @return
     */
    public XMLSlider insertSlider(Element before) {
        warnIfNull();
        if ((element != null) && (before != null)) {
            // Discarded on a miss; the panel changes only when before is a direct child.
            XMLSlider elem = new XMLSlider();
            List                          list = element.elements();
            int                           size = list.size();
            for (int i = 0; i < size; i++) {
                if (((Element) list.get(i)).equals(before)) {
                    list.add(i, elem.getDomElement());
                    return elem;
                }
            }
        }
        return null;
    }

    /**
     * Gets the first XMLSlider or creates a new one if bCreateIfNull is
     * true (create only if vector sizes zero)
     *
     * @param bCreateIfNull
     * @return
     */
    public XMLSlider getFirstSlider(boolean bCreateIfNull) {
        warnIfNull();
        if (element == null) {
            return null;
        }
        Element childElem = element.element("slider");
        if ((childElem == null) && bCreateIfNull) {
            return appendSlider();
        }
        // Wraps null if there is no slider child and bCreateIfNull is false.
        return new XMLSlider(childElem);
    }

    /**
     * Gets all elements of this vector as a pointer.
     *
     * @return
     */
    public XMLSlider[] getAllSlider() {
        warnIfNull();
        if (element == null) {
            return null;
        }
        List                      list = element.elements();
        ArrayList<XMLSlider> vector =
                new ArrayList<XMLSlider>(list.size());
        int                       size = list.size();
        for (int i = 0; i < size; i++) {
            @SuppressWarnings("unchecked")
            Element                   elem = (Element) list.get(i);
            if (elem.getName().equals("slider")) {
                vector.add(new XMLSlider(elem));
            }
        }
        // Empty array for a bound panel with no slider children.
        return vector.toArray(new XMLSlider[vector.size()]);

    }

    /**
     * Removes the slider and all child nodes from this vector
     *
     * @param elem
     */
    public void removeSlider(XMLSlider elem) {
        removeChild(elem);
    }

    /**
     * Finds a slider in vector with a specific attribute and value.
     *
     * @param attribute
     * @param value
     * @return
     */
    public XMLSlider findSlider(String attribute, String value) {
        warnIfNull();
        if (element == null) {
            return null;
        }
        // With several matching sliders the last one in document order wins.
        XMLSlider retVal = null;
        List                      list = element.elements();
        int                       size = list.size();
        for (int i = 0; i < size; i++) {
            @SuppressWarnings("unchecked")
            Element   elem = (Element) list.get(i);
            if (elem.getName().equals("slider")) {
                String    val = elem.attributeValue(attribute);
                if ((val != null) && val.equals(value)) {
                    retVal = new XMLSlider(elem);
                }
            }
        }
        return retVal;
    }

    /**
     * Gets an element in the vector of XMLDateTimePicker at position index as a
     * pointer. Pointer will be null if at position index there is not an
     * XMLDateTimePicker, but something else.
     *
     * Note: The vectors index also depends on previous children having other
     * names than "dateTimePicker".
     *
     * @param index
     * @return
     */
    public XMLDateTimePicker getDateTimePicker(int index) {
        warnIfNull();
        if (element != null) {
            // Index over all children. A durationPicker at that slot yields null, since the name
            // must be dateTimePicker.
            @SuppressWarnings("unchecked") Element           elem = element.elements().get(index);
            if ((elem != null) && (elem.getName().equals("dateTimePicker"))) {
                return new XMLDateTimePicker(elem);
            }
        }
        return null;
    }

    /**
     * Appends a new XMLDateTimePicker element to this vector
     *
     * @return
     */
    public XMLDateTimePicker appendDateTimePicker() {
        warnIfNull();
        if (element == null) {
            return null;
        }
        XMLDateTimePicker elem = new XMLDateTimePicker();
        element.add(elem.getDomElement());
        return elem;
    }

    /**
     * Inserts a new XMLDateTimePicker element at position index, before an existing
     * element in this vector
     *
     * @param index
     * @return
     */
    public XMLDateTimePicker insertDateTimePicker(int index) {
        warnIfNull();
        if (element == null) {
            return null;
        }
        XMLDateTimePicker elem = new XMLDateTimePicker();
        // Inserted among all children at index; an index equal to the child count appends.
        element.elements().add(index, elem.getDomElement());
        return elem;
    }

    /**
     * Inserts a new XMLDateTimePicker element before a specified element in this
     * vector. If the element is not in the vector, nothing happens.
     *
     * @param before
     * @return
     */
    public XMLDateTimePicker insertDateTimePicker(Element before) {
        warnIfNull();
        if ((element != null) && (before != null)) {
            // Built first and dropped when before cannot be found.
            XMLDateTimePicker elem = new XMLDateTimePicker();
            List          list = element.elements();
            int           size = list.size();
            for (int i = 0; i < size; i++) {
                if (((Element) list.get(i)).equals(before)) {
                    list.add(i, elem.getDomElement());
                    return elem;
                }
            }
        }
        return null;
    }

    /**
     * Gets the first XMLDateTimePicker or creates a new one if bCreateIfNull is
     * true (create only if vector sizes zero)
     *
     * @param bCreateIfNull
     * @return
     */
    public XMLDateTimePicker getFirstDateTimePicker(boolean bCreateIfNull) {
        warnIfNull();
        if (element == null) {
            return null;
        }
        Element childElem = element.element("dateTimePicker");
        if ((childElem == null) && bCreateIfNull) {
            return appendDateTimePicker();
        }
        // Without a dateTimePicker and with bCreateIfNull false, the returned wrapper holds null.
        return new XMLDateTimePicker(childElem);
    }

    /**
     * Gets all elements of this vector as a pointer.
     *
     * @return
     */
    public XMLDateTimePicker[] getAllDateTimePicker() {
        warnIfNull();
        if (element == null) {
            return null;
        }
        List                           list =
                element.elements();
        ArrayList<XMLDateTimePicker> vector =
                new ArrayList<XMLDateTimePicker>(list.size());
        int                            size = list.size();
        for (int i = 0; i < size; i++) {
            @SuppressWarnings("unchecked")
            Element                        elem = (Element) list.get(i);
            if (elem.getName().equals("dateTimePicker")) {
                vector.add(new XMLDateTimePicker(elem));
            }
        }
        // Only dateTimePicker children, in the order they appear; durationPicker children are
        // separate.
        return vector.toArray(new XMLDateTimePicker[vector.size()]);

    }

    /**
     * Removes the dateTimePicker and all child nodes from this vector
     *
     * @param elem
     */
    public void removeDateTimePicker(XMLDateTimePicker elem) {
        removeChild(elem);
    }

    /**
     * Finds a dateTimePicker in vector with a specific attribute and value.
     *
     * @param attribute
     * @param value
     * @return
     */
    public XMLDateTimePicker findDateTimePicker(String attribute, String value) {
        warnIfNull();
        if (element == null) {
            return null;
        }
        // The last dateTimePicker with a matching attribute is returned.
        XMLDateTimePicker retVal = null;
        List                           list =
                element.elements();
        int                            size = list.size();
        for (int i = 0; i < size; i++) {
            @SuppressWarnings("unchecked")
            Element         elem = (Element) list.get(i);
            if (elem.getName().equals("dateTimePicker")) {
                String          val = elem.attributeValue(attribute);
                if ((val != null) && val.equals(value)) {
                    retVal = new XMLDateTimePicker(elem);
                }
            }
        }
        return retVal;
    }

    /**
     * Gets an element in the vector of XMLDurationPicker at position index as a
     * pointer. Pointer will be null if at position index there is not an
     * XMLDurationPicker, but something else.
     *
     * Note: The vectors index also depends on previous children having other
     * names than "durationPicker".
     *
     * @param index
     * @return
     */
    public XMLDurationPicker getDurationPicker(int index) {
        warnIfNull();
        if (element != null) {
            // Counts children of every kind; a dateTimePicker in this slot returns null.
            @SuppressWarnings("unchecked") Element           elem = element.elements().get(index);
            if ((elem != null) && (elem.getName().equals("durationPicker"))) {
                return new XMLDurationPicker(elem);
            }
        }
        return null;
    }

    /**
     * Appends a new XMLDurationPicker element to this vector
     *
     * @return
     */
    public XMLDurationPicker appendDurationPicker() {
        warnIfNull();
        if (element == null) {
            return null;
        }
        XMLDurationPicker elem = new XMLDurationPicker();
        element.add(elem.getDomElement());
        return elem;
    }

    /**
     * Inserts a new XMLDurationPicker element at position index, before an existing
     * element in this vector
     *
     * @param index
     * @return
     */
    public XMLDurationPicker insertDurationPicker(int index) {
        warnIfNull();
        if (element == null) {
            return null;
        }
        XMLDurationPicker elem = new XMLDurationPicker();
        // Position is among all children; a negative index or one past the count throws.
        element.elements().add(index, elem.getDomElement());
        return elem;
    }

    /**
     * Inserts a new XMLDurationPicker element before a specified element in this
     * vector. If the element is not in the vector, nothing happens.
     *
     * @param before
     * @return
     */
    public XMLDurationPicker insertDurationPicker(Element before) {
        warnIfNull();
        if ((element != null) && (before != null)) {
            // If before is missing, this picker is discarded and nothing is added.
            XMLDurationPicker elem = new XMLDurationPicker();
            List          list = element.elements();
            int           size = list.size();
            for (int i = 0; i < size; i++) {
                if (((Element) list.get(i)).equals(before)) {
                    list.add(i, elem.getDomElement());
                    return elem;
                }
            }
        }
        return null;
    }

    /**
     * Gets the first XMLDurationPicker or creates a new one if bCreateIfNull is
     * true (create only if vector sizes zero)
     *
     * @param bCreateIfNull
     * @return
     */
    public XMLDurationPicker getFirstDurationPicker(boolean bCreateIfNull) {
        warnIfNull();
        if (element == null) {
            return null;
        }
        Element childElem = element.element("durationPicker");
        if ((childElem == null) && bCreateIfNull) {
            return appendDurationPicker();
        }
        // Wraps null when no durationPicker exists and creation was not requested.
        return new XMLDurationPicker(childElem);
    }

    /**
     * Gets all elements of this vector as a pointer.
     *
     * @return
     */
    public XMLDurationPicker[] getAllDurationPicker() {
        warnIfNull();
        if (element == null) {
            return null;
        }
        List                           list =
                element.elements();
        ArrayList<XMLDurationPicker> vector =
                new ArrayList<XMLDurationPicker>(list.size());
        int                            size = list.size();
        for (int i = 0; i < size; i++) {
            @SuppressWarnings("unchecked")
            Element                        elem = (Element) list.get(i);
            if (elem.getName().equals("durationPicker")) {
                vector.add(new XMLDurationPicker(elem));
            }
        }
        // Empty array, not null, when a bound panel has no durationPicker.
        return vector.toArray(new XMLDurationPicker[vector.size()]);

    }

    /**
     * Removes the durationPicker and all child nodes from this vector
     *
     * @param elem
     */
    public void removeDurationPicker(XMLDurationPicker elem) {
        removeChild(elem);
    }

    /**
     * Finds a durationPicker in vector with a specific attribute and value.
     *
     * @param attribute
     * @param value
     * @return
     */
    public XMLDurationPicker findDurationPicker(String attribute, String value) {
        warnIfNull();
        if (element == null) {
            return null;
        }
        // Keeps overwriting on each hit, so the last match wins.
        XMLDurationPicker retVal = null;
        List                           list =
                element.elements();
        int                            size = list.size();
        for (int i = 0; i < size; i++) {
            @SuppressWarnings("unchecked")
            Element         elem = (Element) list.get(i);
            if (elem.getName().equals("durationPicker")) {
                String          val = elem.attributeValue(attribute);
                if ((val != null) && val.equals(value)) {
                    retVal = new XMLDurationPicker(elem);
                }
            }
        }
        return retVal;
    }

    /**
     * Gets an element in the vector of XMLCustomComponent at position index as a
     * pointer. Pointer will be null if at position index there is not an
     * XMLCustomComponent, but something else.
     *
     * Note: The vectors index also depends on previous children having other
     * names than "customComponent".
     *
     * @param index
     * @return
     */
    public XMLCustomComponent getCustomComponent(int index) {
        warnIfNull();
        if (element != null) {
            // The index covers all children; only a child named customComponent gives a wrapper.
            @SuppressWarnings("unchecked") Element           elem = element.elements().get(index);
            if ((elem != null) && (elem.getName().equals("customComponent"))) {
                return new XMLCustomComponent(elem);
            }
        }
        return null;
    }

    /**
     * Appends a new XMLCustomComponent element to this vector
     *
     * @return
     */
    public XMLCustomComponent appendCustomComponent() {
        warnIfNull();
        if (element == null) {
            return null;
        }
        XMLCustomComponent elem = new XMLCustomComponent();
        element.add(elem.getDomElement());
        return elem;
    }

    /**
     * Inserts a new XMLCustomComponent element at position index, before an
     * existing element in this vector
     *
     * @param index
     * @return
     */
    public XMLCustomComponent insertCustomComponent(int index) {
        warnIfNull();
        if (element == null) {
            return null;
        }
        XMLCustomComponent elem = new XMLCustomComponent();
        // Example: insertCustomComponent(0) on [table] gives [customComponent, table].
        element.elements().add(index, elem.getDomElement());
        return elem;
    }

    /**
     * Inserts a new XMLCustomComponent element before a specified element in
     * this vector. If the element is not in the vector, nothing happens.
     *
     * @param before
     * @return
     */
    public XMLCustomComponent insertCustomComponent(Element before) {
        warnIfNull();
        if ((element != null) && (before != null)) {
            // Created up front and dropped if before is null or not a direct child.
            XMLCustomComponent elem = new XMLCustomComponent();
            List          list = element.elements();
            int           size = list.size();
            for (int i = 0; i < size; i++) {
                if (((Element) list.get(i)).equals(before)) {
                    list.add(i, elem.getDomElement());
                    return elem;
                }
            }
        }
        return null;
    }

    /**
     * Gets the first XMLCustomComponent or creates a new one if bCreateIfNull
     * is true (create only if vector sizes zero)
     *
     * @param bCreateIfNull
     * @return
     */
    public XMLCustomComponent getFirstCustomComponent(boolean bCreateIfNull) {
        warnIfNull();
        if (element == null) {
            return null;
        }
        Element childElem = element.element("customComponent");
        if ((childElem == null) && bCreateIfNull) {
            return appendCustomComponent();
        }
        // With no customComponent and bCreateIfNull false, the result wraps null.
        return new XMLCustomComponent(childElem);
    }

    /**
     * Gets all elements of this vector as a pointer.
     *
     * @return
     */
    public XMLCustomComponent[] getAllCustomComponent() {
        warnIfNull();
        if (element == null) {
            return null;
        }
        List                             list = element.elements();
        ArrayList<XMLCustomComponent> vector =
                new ArrayList<XMLCustomComponent>(list.size());
        int                              size = list.size();
        for (int i = 0; i < size; i++) {
            @SuppressWarnings("unchecked")
            Element                          elem = (Element) list.get(i);
            if (elem.getName().equals("customComponent")) {
                vector.add(new XMLCustomComponent(elem));
            }
        }
        // Returns customComponent children in document order; the array does not track later
        // edits.
        return vector.toArray(new XMLCustomComponent[vector.size()]);

    }

    /**
     * Removes the xMLCustomComponent and all child nodes from this vector
     *
     * @param elem
     */
    public void removeCustomComponent(XMLCustomComponent elem) {
        removeChild(elem);
    }

    /**
     * Finds a xMLCustomComponent in vector with a specific attribute and value.
     *
     * @param attribute
     * @param value
     * @return
     */
    public XMLCustomComponent findCustomComponent(String attribute, String value) {
        warnIfNull();
        if (element == null) {
            return null;
        }
        // Several matching customComponent children resolve to the last one.
        XMLCustomComponent retVal = null;
        List                              list =
                element.elements();
        int                               size = list.size();
        for (int i = 0; i < size; i++) {
            @SuppressWarnings("unchecked")
            Element             elem = (Element) list.get(i);
            if (elem.getName().equals("customComponent")) {
                String              val = elem.attributeValue(attribute);
                if ((val != null) && val.equals(value)) {
                    retVal = new XMLCustomComponent(elem);
                }
            }
        }
        return retVal;
    }

    /**
     * Gets an element in the vector of XMLTabbedPane at position index as a
     * pointer. Pointer will be null if at position index there is not an
     * XMLTabbedPane, but something else.
     *
     * Note: The vectors index also depends on previous children having other
     * names than "tabbedPane".
     *
     * @param index
     * @return
     */
    public XMLTabbedPane getTabbedPane(int index) {
        warnIfNull();
        if (element != null) {
            // Index over all children. An overlayPane or splitPane at that position returns null.
            @SuppressWarnings("unchecked") Element           elem = element.elements().get(index);
            if ((elem != null) && (elem.getName().equals("tabbedPane"))) {
                return new XMLTabbedPane(elem);
            }
        }
        return null;
    }

    /**
     * Appends a new XMLTabbedPane element to this vector
     *
     * @return
     */
    public XMLTabbedPane appendTabbedPane() {
        warnIfNull();
        if (element == null) {
            return null;
        }
        XMLTabbedPane elem = new XMLTabbedPane();
        element.add(elem.getDomElement());
        return elem;
    }

    /**
     * Inserts a new XMLTabbedPane element at position index, before an existing
     * element in this vector
     *
     * @param index
     * @return
     */
    public XMLTabbedPane insertTabbedPane(int index) {
        warnIfNull();
        if (element == null) {
            return null;
        }
        XMLTabbedPane elem = new XMLTabbedPane();
        // Inserts before the child currently at index, counting every kind of child.
        element.elements().add(index, elem.getDomElement());
        return elem;
    }

    /**
     * Inserts a new XMLTabbedPane element before a specified element in this
     * vector. If the element is not in the vector, nothing happens.
     *
     * @param before
     * @return
     */
    public XMLTabbedPane insertTabbedPane(Element before) {
        warnIfNull();
        if ((element != null) && (before != null)) {
            // A miss on before discards this tabbedPane and leaves the panel as it was.
            XMLTabbedPane elem = new XMLTabbedPane();
            List          list = element.elements();
            int           size = list.size();
            for (int i = 0; i < size; i++) {
                if (((Element) list.get(i)).equals(before)) {
                    list.add(i, elem.getDomElement());
                    return elem;
                }
            }
        }
        return null;
    }

    /**
     * Gets the first XMLTabbedPane or creates a new one if bCreateIfNull is
     * true (create only if vector sizes zero)
     *
     * @param bCreateIfNull
     * @return
     */
    public XMLTabbedPane getFirstTabbedPane(boolean bCreateIfNull) {
        warnIfNull();
        if (element == null) {
            return null;
        }
        Element childElem = element.element("tabbedPane");
        if ((childElem == null) && bCreateIfNull) {
            return appendTabbedPane();
        }
        // Wraps null when there is no tabbedPane and bCreateIfNull is false.
        return new XMLTabbedPane(childElem);
    }

    /**
     * Gets all elements of this vector as a pointer.
     *
     * @return
     */
    public XMLTabbedPane[] getAllTabbedPane() {
        warnIfNull();
        if (element == null) {
            return null;
        }
        List                         list = element.elements();
        ArrayList<XMLTabbedPane> vector =
                new ArrayList<XMLTabbedPane>(list.size());
        int                          size = list.size();
        for (int i = 0; i < size; i++) {
            @SuppressWarnings("unchecked")
            Element                      elem = (Element) list.get(i);
            if (elem.getName().equals("tabbedPane")) {
                vector.add(new XMLTabbedPane(elem));
            }
        }
        // Only direct tabbedPane children; an empty array means none are present.
        return vector.toArray(new XMLTabbedPane[vector.size()]);

    }

    /**
     * Removes the tabbedPane and all child nodes from this vector
     *
     * @param elem
     */
    public void removeTabbedPane(XMLTabbedPane elem) {
        removeChild(elem);
    }

    /**
     * Finds a tabbedPane in vector with a specific attribute and value.
     *
     * @param attribute
     * @param value
     * @return
     */
    public XMLTabbedPane findTabbedPane(String attribute, String value) {
        warnIfNull();
        if (element == null) {
            return null;
        }
        // The last tabbedPane whose attribute equals value is returned.
        XMLTabbedPane retVal = null;
        List                         list =
                element.elements();
        int                          size = list.size();
        for (int i = 0; i < size; i++) {
            @SuppressWarnings("unchecked")
            Element      elem = (Element) list.get(i);
            if (elem.getName().equals("tabbedPane")) {
                String       val = elem.attributeValue(attribute);
                if ((val != null) && val.equals(value)) {
                    retVal = new XMLTabbedPane(elem);
                }
            }
        }
        return retVal;
    }

    /**
     * Gets an element in the vector of XMLOverlayPane at position index as a
     * pointer. Pointer will be null if at position index there is not an
     * XMLOverlayPane, but something else.
     *
     * Note: The vectors index also depends on previous children having other
     * names than "overlayPane".
     *
     * @param index
     * @return
     */
    public XMLOverlayPane getOverlayPane(int index) {
        warnIfNull();
        if (element != null) {
            // The index counts every child, not only overlay panes; out-of-range values throw.
            @SuppressWarnings("unchecked") Element           elem = element.elements().get(index);
            if ((elem != null) && (elem.getName().equals("overlayPane"))) {
                return new XMLOverlayPane(elem);
            }
        }
        return null;
    }

    /**
     * Appends a new XMLOverlayPane element to this vector
     *
     * @return
     */
    public XMLOverlayPane appendOverlayPane() {
        warnIfNull();
        if (element == null) {
            return null;
        }
        XMLOverlayPane elem = new XMLOverlayPane();
        element.add(elem.getDomElement());
        return elem;
    }

    /**
     * Inserts a new XMLOverlayPane element at position index, before an existing
     * element in this vector
     *
     * @param index
     * @return
     */
    public XMLOverlayPane insertOverlayPane(int index) {
        warnIfNull();
        if (element == null) {
            return null;
        }
        XMLOverlayPane elem = new XMLOverlayPane();
        // Position among all children through the backed list; an index equal to the count
        // appends.
        element.elements().add(index, elem.getDomElement());
        return elem;
    }

    /**
     * Inserts a new XMLOverlayPane element before a specified element in this
     * vector. If the element is not in the vector, nothing happens.
     *
     * @param before
     * @return
     */
    public XMLOverlayPane insertOverlayPane(Element before) {
        warnIfNull();
        if ((element != null) && (before != null)) {
            // Built before the search and discarded when before is not found.
            XMLOverlayPane elem = new XMLOverlayPane();
            List          list = element.elements();
            int           size = list.size();
            for (int i = 0; i < size; i++) {
                if (((Element) list.get(i)).equals(before)) {
                    list.add(i, elem.getDomElement());
                    return elem;
                }
            }
        }
        return null;
    }

    /**
     * Gets the first XMLOverlayPane or creates a new one if bCreateIfNull is
     * true (create only if vector sizes zero)
     *
     * @param bCreateIfNull
     * @return
     */
    public XMLOverlayPane getFirstOverlayPane(boolean bCreateIfNull) {
        warnIfNull();
        if (element == null) {
            return null;
        }
        Element childElem = element.element("overlayPane");
        if ((childElem == null) && bCreateIfNull) {
            return appendOverlayPane();
        }
        // Without an overlayPane and with bCreateIfNull false, the wrapper holds a null element.
        return new XMLOverlayPane(childElem);
    }

    /**
     * Gets all elements of this vector as a pointer.
     *
     * @return
     */
    public XMLOverlayPane[] getAllOverlayPane() {
        warnIfNull();
        if (element == null) {
            return null;
        }
        List                           list = element.elements();
        ArrayList<XMLOverlayPane> vector =
                new ArrayList<XMLOverlayPane>(list.size());
        int                            size = list.size();
        for (int i = 0; i < size; i++) {
            @SuppressWarnings("unchecked")
            Element                        elem = (Element) list.get(i);
            if (elem.getName().equals("overlayPane")) {
                vector.add(new XMLOverlayPane(elem));
            }
        }
        // Empty array when the bound panel has no overlayPane children.
        return vector.toArray(new XMLOverlayPane[vector.size()]);

    }

    /**
     * Removes the overlayPane and all child nodes from this vector
     *
     * @param elem
     */
    public void removeOverlayPane(XMLOverlayPane elem) {
        removeChild(elem);
    }

    /**
     * Finds a overlayPane in vector with a specific attribute and value.
     *
     * @param attribute
     * @param value
     * @return
     */
    public XMLOverlayPane findOverlayPane(String attribute, String value) {
        warnIfNull();
        if (element == null) {
            return null;
        }
        // For duplicate attribute values the last overlayPane wins.
        XMLOverlayPane retVal = null;
        List                           list =
                element.elements();
        int                            size = list.size();
        for (int i = 0; i < size; i++) {
            @SuppressWarnings("unchecked")
            Element        elem = (Element) list.get(i);
            if (elem.getName().equals("overlayPane")) {
                String         val = elem.attributeValue(attribute);
                if ((val != null) && val.equals(value)) {
                    retVal = new XMLOverlayPane(elem);
                }
            }
        }
        return retVal;
    }

    /**
     * Gets an element in the vector of XMLPanel at position index as a
     * pointer. Pointer will be null if at position index there is not an
     * XMLPanel, but something else.
     *
     * Note: The vectors index also depends on previous children having other
     * names than "panel".
     *
     * @param index
     * @return
     */
    public XMLPanel getPanel(int index) {
        warnIfNull();
        if (element != null) {
            // Counts all children. Here the child tag is panel, not panelType, so a nested
            // panelType element never matches.
            @SuppressWarnings("unchecked") Element           elem = element.elements().get(index);
            if ((elem != null) && (elem.getName().equals("panel"))) {
                return new XMLPanel(elem);
            }
        }
        return null;
    }

    /**
     * Appends a new XMLPanel element to this vector
     *
     * @return
     */
    public XMLPanel appendPanel() {
        warnIfNull();
        if (element == null) {
            return null;
        }
        XMLPanel elem = new XMLPanel();
        element.add(elem.getDomElement());
        return elem;
    }

    /**
     * Inserts a new XMLPanel element at position index, before an existing
     * element in this vector
     *
     * @param index
     * @return
     */
    public XMLPanel insertPanel(int index) {
        warnIfNull();
        if (element == null) {
            return null;
        }
        XMLPanel elem = new XMLPanel();
        // Example: insertPanel(1) on [label, button] gives [label, panel, button].
        element.elements().add(index, elem.getDomElement());
        return elem;
    }

    /**
     * Inserts a new XMLPanel element before a specified element in this
     * vector. If the element is not in the vector, nothing happens.
     *
     * @param before
     * @return
     */
    public XMLPanel insertPanel(Element before) {
        warnIfNull();
        if ((element != null) && (before != null)) {
            // Dropped without effect if before is null or not a direct child.
            XMLPanel elem = new XMLPanel();
            List          list = element.elements();
            int           size = list.size();
            for (int i = 0; i < size; i++) {
                if (((Element) list.get(i)).equals(before)) {
                    list.add(i, elem.getDomElement());
                    return elem;
                }
            }
        }
        return null;
    }

    /**
     * Gets the first XMLPanel or creates a new one if bCreateIfNull is
     * true (create only if vector sizes zero)
     *
     * @param bCreateIfNull
     * @return
     */
    public XMLPanel getFirstPanel(boolean bCreateIfNull) {
        warnIfNull();
        if (element == null) {
            return null;
        }
        Element childElem = element.element("panel");
        if ((childElem == null) && bCreateIfNull) {
            return appendPanel();
        }
        // With no panel child and bCreateIfNull false, the result is an XMLPanel around null.
        return new XMLPanel(childElem);
    }

    /**
     * Gets all elements of this vector as a pointer.
     *
     * @return
     */
    public XMLPanel[] getAllPanel() {
        warnIfNull();
        if (element == null) {
            return null;
        }
        List                      list = element.elements();
        ArrayList<XMLPanel> vector = new ArrayList<XMLPanel>(list.size());
        int                       size = list.size();
        for (int i = 0; i < size; i++) {
            @SuppressWarnings("unchecked")
            Element                   elem = (Element) list.get(i);
            if (elem.getName().equals("panel")) {
                vector.add(new XMLPanel(elem));
            }
        }
        // Only direct panel children are collected; panels nested inside them are not walked.
        return vector.toArray(new XMLPanel[vector.size()]);

    }

    /**
     * Removes the panel and all child nodes from this vector
     *
     * @param elem
     */
    public void removePanel(XMLPanel elem) {
        removeChild(elem);
    }

    /**
     * Finds a panel in vector with a specific attribute and value.
     *
     * @param attribute
     * @param value
     * @return
     */
    public XMLPanel findPanel(String attribute, String value) {
        warnIfNull();
        if (element == null) {
            return null;
        }
        // The last matching panel in document order is returned.
        XMLPanel retVal = null;
        List                      list =
                element.elements();
        int                       size = list.size();
        for (int i = 0; i < size; i++) {
            @SuppressWarnings("unchecked")
            Element   elem = (Element) list.get(i);
            if (elem.getName().equals("panel")) {
                String    val = elem.attributeValue(attribute);
                if ((val != null) && val.equals(value)) {
                    retVal = new XMLPanel(elem);
                }
            }
        }
        return retVal;
    }

    /**
     * Gets an element in the vector of XMLSeparator at position index as a
     * pointer. Pointer will be null if at position index there is not an
     * XMLSeparator, but something else.
     *
     * Note: The vectors index also depends on previous children having other
     * names than "separator".
     *
     * @param index
     * @return
     */
    public XMLSeparator getSeparator(int index) {
        warnIfNull();
        if (element != null) {
            @SuppressWarnings("unchecked") Element           elem = element.elements().get(index);
            // Here "separator" is a child element name. The equal string UXLIST_SEPARATOR is a
            // uxList attribute value and does not affect this check.
            if ((elem != null) && (elem.getName().equals("separator"))) {
                return new XMLSeparator(elem);
            }
        }
        return null;
    }

    /**
     * Appends a new XMLSeparator element to this vector
     *
     * @return
     */
    public XMLSeparator appendSeparator() {
        warnIfNull();
        if (element == null) {
            return null;
        }
        XMLSeparator elem = new XMLSeparator();
        element.add(elem.getDomElement());
        return elem;
    }

    /**
     * Inserts a new XMLSeparator element at position index, before an existing
     * element in this vector
     *
     * @param index
     * @return
     */
    public XMLSeparator insertSeparator(int index) {
        warnIfNull();
        if (element == null) {
            return null;
        }
        XMLSeparator elem = new XMLSeparator();
        // Inserts at index among all children; insertSeparator(0) puts it first.
        element.elements().add(index, elem.getDomElement());
        return elem;
    }

    /**
     * Inserts a new XMLSeparator element before a specified element in this
     * vector. If the element is not in the vector, nothing happens.
     *
     * @param before
     * @return
     */
    public XMLSeparator insertSeparator(Element before) {
        warnIfNull();
        if ((element != null) && (before != null)) {
            // Created before the lookup and discarded if before is missing.
            XMLSeparator elem = new XMLSeparator();
            List          list = element.elements();
            int           size = list.size();
            for (int i = 0; i < size; i++) {
                if (((Element) list.get(i)).equals(before)) {
                    list.add(i, elem.getDomElement());
                    return elem;
                }
            }
        }
        return null;
    }

    /**
     * Gets the first XMLSeparator or creates a new one if bCreateIfNull is
     * true (create only if vector sizes zero)
     *
     * @param bCreateIfNull
     * @return
     */
    public XMLSeparator getFirstSeparator(boolean bCreateIfNull) {
        warnIfNull();
        if (element == null) {
            return null;
        }
        Element childElem = element.element("separator");
        if ((childElem == null) && bCreateIfNull) {
            return appendSeparator();
        }
        // Wraps null when there is no separator child and creation was not requested.
        return new XMLSeparator(childElem);
    }

    /**
     * Gets all elements of this vector as a pointer.
     *
     * @return
     */
    public XMLSeparator[] getAllSeparator() {
        warnIfNull();
        if (element == null) {
            return null;
        }
        List                         list = element.elements();
        ArrayList<XMLSeparator> vector =
                new ArrayList<XMLSeparator>(list.size());
        int                          size = list.size();
        for (int i = 0; i < size; i++) {
            @SuppressWarnings("unchecked")
            Element                      elem = (Element) list.get(i);
            if (elem.getName().equals("separator")) {
                vector.add(new XMLSeparator(elem));
            }
        }
        // Collects separator elements only; the uxList attribute value plays no part.
        return vector.toArray(new XMLSeparator[vector.size()]);

    }

    /**
     * Removes the separator and all child nodes from this vector
     *
     * @param elem
     */
    public void removeSeparator(XMLSeparator elem) {
        removeChild(elem);
    }

    /**
     * Finds a separator in vector with a specific attribute and value.
     *
     * @param attribute
     * @param value
     * @return
     */
    public XMLSeparator findSeparator(String attribute, String value) {
        warnIfNull();
        if (element == null) {
            return null;
        }
        // With several matching separators the last one is returned.
        XMLSeparator retVal = null;
        List                         list =
                element.elements();
        int                          size = list.size();
        for (int i = 0; i < size; i++) {
            @SuppressWarnings("unchecked")
            Element      elem = (Element) list.get(i);
            if (elem.getName().equals("separator")) {
                String       val = elem.attributeValue(attribute);
                if ((val != null) && val.equals(value)) {
                    retVal = new XMLSeparator(elem);
                }
            }
        }
        return retVal;
    }

    /**
     * Gets an element in the vector of XMLHorizontalBox at position index as a
     * pointer. Pointer will be null if at position index there is not an
     * XMLHorizontalBox, but something else.
     *
     * Note: The vectors index also depends on previous children having other
     * names than "horizontalBox".
     *
     * @param index
     * @return
     */
    public XMLHorizontalBox getHorizontalBox(int index) {
        warnIfNull();
        if (element != null) {
            // Index over all children. A verticalBox at that position yields null, since the name
            // must be horizontalBox.
            @SuppressWarnings("unchecked") Element           elem = element.elements().get(index);
            if ((elem != null) && (elem.getName().equals("horizontalBox"))) {
                return new XMLHorizontalBox(elem);
            }
        }
        return null;
    }

    /**
     * Appends a new XMLHorizontalBox element to this vector
     *
     * @return
     */
    public XMLHorizontalBox appendHorizontalBox() {
        warnIfNull();
        if (element == null) {
            return null;
        }
        XMLHorizontalBox elem = new XMLHorizontalBox();
        element.add(elem.getDomElement());
        return elem;
    }

    /**
     * Inserts a new XMLHorizontalBox element at position index, before an existing
     * element in this vector
     *
     * @param index
     * @return
     */
    public XMLHorizontalBox insertHorizontalBox(int index) {
        warnIfNull();
        if (element == null) {
            return null;
        }
        XMLHorizontalBox elem = new XMLHorizontalBox();
        // Position counts every kind of child; an index past the count throws
        // IndexOutOfBoundsException.
        element.elements().add(index, elem.getDomElement());
        return elem;
    }

    /**
     * Inserts a new XMLHorizontalBox element before a specified element in this
     * vector. If the element is not in the vector, nothing happens.
     *
     * @param before
     * @return
     */
    public XMLHorizontalBox insertHorizontalBox(Element before) {
        warnIfNull();
        if ((element != null) && (before != null)) {
            // A miss on before drops this box and returns null.
            XMLHorizontalBox elem = new XMLHorizontalBox();
            List          list = element.elements();
            int           size = list.size();
            for (int i = 0; i < size; i++) {
                if (((Element) list.get(i)).equals(before)) {
                    list.add(i, elem.getDomElement());
                    return elem;
                }
            }
        }
        return null;
    }

    /**
     * Gets the first XMLHorizontalBox or creates a new one if bCreateIfNull is
     * true (create only if vector sizes zero)
     *
     * @param bCreateIfNull
     * @return
     */
    public XMLHorizontalBox getFirstHorizontalBox(boolean bCreateIfNull) {
        warnIfNull();
        if (element == null) {
            return null;
        }
        Element childElem = element.element("horizontalBox");
        if ((childElem == null) && bCreateIfNull) {
            return appendHorizontalBox();
        }
        // Without a horizontalBox and with bCreateIfNull false, the wrapper holds null.
        return new XMLHorizontalBox(childElem);
    }

    /**
     * Gets all elements of this vector as a pointer.
     *
     * @return
     */
    public XMLHorizontalBox[] getAllHorizontalBox() {
        warnIfNull();
        if (element == null) {
            return null;
        }
        List                               list = element.elements();
        ArrayList<XMLHorizontalBox> vector =
                new ArrayList<XMLHorizontalBox>(list.size());
        int                                size = list.size();
        for (int i = 0; i < size; i++) {
            @SuppressWarnings("unchecked")
            Element                            elem = (Element) list.get(i);
            if (elem.getName().equals("horizontalBox")) {
                vector.add(new XMLHorizontalBox(elem));
            }
        }
        // Empty array for a bound panel with no horizontalBox children.
        return vector.toArray(new XMLHorizontalBox[vector.size()]);

    }

    /**
     * Removes the horizontalBox and all child nodes from this vector
     *
     * @param elem
     */
    public void removeHorizontalBox(XMLHorizontalBox elem) {
        removeChild(elem);
    }

    /**
     * Finds a horizontalBox in vector with a specific attribute and value.
     *
     * @param attribute
     * @param value
     * @return
     */
    public XMLHorizontalBox findHorizontalBox(String attribute, String value) {
        warnIfNull();
        if (element == null) {
            return null;
        }
        // The scan does not break, so the last matching horizontalBox wins.
        XMLHorizontalBox retVal = null;
        List                               list =
                element.elements();
        int                                size = list.size();
        for (int i = 0; i < size; i++) {
            @SuppressWarnings("unchecked")
            Element            elem = (Element) list.get(i);
            if (elem.getName().equals("horizontalBox")) {
                String             val = elem.attributeValue(attribute);
                if ((val != null) && val.equals(value)) {
                    retVal = new XMLHorizontalBox(elem);
                }
            }
        }
        return retVal;
    }

    /**
     * Gets an element in the vector of XMLVerticalBox at position index as a
     * pointer. Pointer will be null if at position index there is not an
     * XMLVerticalBox, but something else.
     *
     * Note: The vectors index also depends on previous children having other
     * names than "verticalBox".
     *
     * @param index
     * @return
     */
    public XMLVerticalBox getVerticalBox(int index) {
        warnIfNull();
        if (element != null) {
            // The index spans all children. The child element verticalBox is separate from the
            // verticalLayout attribute.
            @SuppressWarnings("unchecked") Element           elem = element.elements().get(index);
            if ((elem != null) && (elem.getName().equals("verticalBox"))) {
                return new XMLVerticalBox(elem);
            }
        }
        return null;
    }

    /**
     * Appends a new XMLVerticalBox element to this vector
     *
     * @return
     */
    public XMLVerticalBox appendVerticalBox() {
        warnIfNull();
        if (element == null) {
            return null;
        }
        XMLVerticalBox elem = new XMLVerticalBox();
        element.add(elem.getDomElement());
        return elem;
    }

    /**
     * Inserts a new XMLVerticalBox element at position index, before an existing
     * element in this vector
     *
     * @param index
     * @return
     */
    public XMLVerticalBox insertVerticalBox(int index) {
        warnIfNull();
        if (element == null) {
            return null;
        }
        XMLVerticalBox elem = new XMLVerticalBox();
        // Example: insertVerticalBox(2) on [a, b, c] gives [a, b, verticalBox, c].
        element.elements().add(index, elem.getDomElement());
        return elem;
    }

    /**
     * Inserts a new XMLVerticalBox element before a specified element in this
     * vector. If the element is not in the vector, nothing happens.
     *
     * @param before
     * @return
     */
    public XMLVerticalBox insertVerticalBox(Element before) {
        warnIfNull();
        if ((element != null) && (before != null)) {
            // Discarded when before is null or not a direct child.
            XMLVerticalBox elem = new XMLVerticalBox();
            List          list = element.elements();
            int           size = list.size();
            for (int i = 0; i < size; i++) {
                if (((Element) list.get(i)).equals(before)) {
                    list.add(i, elem.getDomElement());
                    return elem;
                }
            }
        }
        return null;
    }

    /**
     * Gets the first XMLVerticalBox or creates a new one if bCreateIfNull is
     * true (create only if vector sizes zero)
     *
     * @param bCreateIfNull
     * @return
     */
    public XMLVerticalBox getFirstVerticalBox(boolean bCreateIfNull) {
        warnIfNull();
        if (element == null) {
            return null;
        }
        Element childElem = element.element("verticalBox");
        if ((childElem == null) && bCreateIfNull) {
            return appendVerticalBox();
        }
        // Wraps null when no verticalBox exists and bCreateIfNull is false.
        return new XMLVerticalBox(childElem);
    }

    /**
     * Gets all elements of this vector as a pointer.
     *
     * @return
     */
    public XMLVerticalBox[] getAllVerticalBox() {
        warnIfNull();
        if (element == null) {
            return null;
        }
        List                             list = element.elements();
        ArrayList<XMLVerticalBox> vector =
                new ArrayList<XMLVerticalBox>(list.size());
        int                              size = list.size();
        for (int i = 0; i < size; i++) {
            @SuppressWarnings("unchecked")
            Element                          elem = (Element) list.get(i);
            if (elem.getName().equals("verticalBox")) {
                vector.add(new XMLVerticalBox(elem));
            }
        }
        // Returns verticalBox children in document order; an empty array means none.
        return vector.toArray(new XMLVerticalBox[vector.size()]);

    }

    /**
     * Removes the verticalBox and all child nodes from this vector
     *
     * @param elem
     */
    public void removeVerticalBox(XMLVerticalBox elem) {
        removeChild(elem);
    }

    /**
     * Finds a verticalBox in vector with a specific attribute and value.
     *
     * @param attribute
     * @param value
     * @return
     */
    public XMLVerticalBox findVerticalBox(String attribute, String value) {
        warnIfNull();
        if (element == null) {
            return null;
        }
        // The last verticalBox whose attribute matches is returned.
        XMLVerticalBox retVal = null;
        List                             list =
                element.elements();
        int                              size = list.size();
        for (int i = 0; i < size; i++) {
            @SuppressWarnings("unchecked")
            Element          elem = (Element) list.get(i);
            if (elem.getName().equals("verticalBox")) {
                String           val = elem.attributeValue(attribute);
                if ((val != null) && val.equals(value)) {
                    retVal = new XMLVerticalBox(elem);
                }
            }
        }
        return retVal;
    }

    /**
     * Gets an element in the vector of XMLFixedSpacer at position index as a
     * pointer. Pointer will be null if at position index there is not an
     * XMLFixedSpacer, but something else.
     *
     * Note: The vectors index also depends on previous children having other
     * names than "fixedSpacer".
     *
     * @param index
     * @return
     */
    public XMLFixedSpacer getFixedSpacer(int index) {
        warnIfNull();
        if (element != null) {
            // Counts children of every kind; an expandingSpacer at that slot returns null.
            @SuppressWarnings("unchecked") Element           elem = element.elements().get(index);
            if ((elem != null) && (elem.getName().equals("fixedSpacer"))) {
                return new XMLFixedSpacer(elem);
            }
        }
        return null;
    }

    /**
     * Appends a new XMLFixedSpacer element to this vector
     *
     * @return
     */
    public XMLFixedSpacer appendFixedSpacer() {
        warnIfNull();
        if (element == null) {
            return null;
        }
        XMLFixedSpacer elem = new XMLFixedSpacer();
        element.add(elem.getDomElement());
        return elem;
    }

    /**
     * Inserts a new XMLFixedSpacer element at position index, before an existing
     * element in this vector
     *
     * @param index
     * @return
     */
    public XMLFixedSpacer insertFixedSpacer(int index) {
        warnIfNull();
        if (element == null) {
            return null;
        }
        XMLFixedSpacer elem = new XMLFixedSpacer();
        // Inserts among all children at index; an index equal to the child count appends.
        element.elements().add(index, elem.getDomElement());
        return elem;
    }

    /**
     * Inserts a new XMLFixedSpacer element before a specified element in this
     * vector. If the element is not in the vector, nothing happens.
     *
     * @param before
     * @return
     */
    public XMLFixedSpacer insertFixedSpacer(Element before) {
        warnIfNull();
        if ((element != null) && (before != null)) {
            // Built first and dropped if before cannot be found.
            XMLFixedSpacer elem = new XMLFixedSpacer();
            List          list = element.elements();
            int           size = list.size();
            for (int i = 0; i < size; i++) {
                if (((Element) list.get(i)).equals(before)) {
                    list.add(i, elem.getDomElement());
                    return elem;
                }
            }
        }
        return null;
    }

    /**
     * Gets the first XMLFixedSpacer or creates a new one if bCreateIfNull is
     * true (create only if vector sizes zero)
     *
     * @param bCreateIfNull
     * @return
     */
    public XMLFixedSpacer getFirstFixedSpacer(boolean bCreateIfNull) {
        warnIfNull();
        if (element == null) {
            return null;
        }
        Element childElem = element.element("fixedSpacer");
        if ((childElem == null) && bCreateIfNull) {
            return appendFixedSpacer();
        }
        // With no fixedSpacer and bCreateIfNull false, the result wraps null.
        return new XMLFixedSpacer(childElem);
    }

    /**
     * Gets all elements of this vector as a pointer.
     *
     * @return
     */
    public XMLFixedSpacer[] getAllFixedSpacer() {
        warnIfNull();
        if (element == null) {
            return null;
        }
        List                             list =
                element.elements();
        ArrayList<XMLFixedSpacer> vector =
                new ArrayList<XMLFixedSpacer>(list.size());
        int                              size = list.size();
        for (int i = 0; i < size; i++) {
            @SuppressWarnings("unchecked")
            Element                          elem = (Element) list.get(i);
            if (elem.getName().equals("fixedSpacer")) {
                vector.add(new XMLFixedSpacer(elem));
            }
        }
        // Only fixedSpacer children; expandingSpacer children are collected separately.
        return vector.toArray(new XMLFixedSpacer[vector.size()]);

    }

    /**
     * Removes the fixedSpacer and all child nodes from this vector
     *
     * @param elem
     */
    public void removeFixedSpacer(XMLFixedSpacer elem) {
        removeChild(elem);
    }

    /**
     * Finds a fixedSpacer in vector with a specific attribute and value.
     *
     * @param attribute
     * @param value
     * @return
     */
    public XMLFixedSpacer findFixedSpacer(String attribute, String value) {
        warnIfNull();
        if (element == null) {
            return null;
        }
        // Several matching fixedSpacer children resolve to the last one.
        XMLFixedSpacer retVal = null;
        List                              list =
                element.elements();
        int                               size = list.size();
        for (int i = 0; i < size; i++) {
            @SuppressWarnings("unchecked")
            Element             elem = (Element) list.get(i);
            if (elem.getName().equals("fixedSpacer")) {
                String              val = elem.attributeValue(attribute);
                if ((val != null) && val.equals(value)) {
                    retVal = new XMLFixedSpacer(elem);
                }
            }
        }
        return retVal;
    }

    /**
     * Gets an element in the vector of XMLExpandingSpacer at position index as a
     * pointer. Pointer will be null if at position index there is not an
     * XMLExpandingSpacer, but something else.
     *
     * Note: The vectors index also depends on previous children having other
     * names than "expandingSpacer".
     *
     * @param index
     * @return
     */
    public XMLExpandingSpacer getExpandingSpacer(int index) {
        warnIfNull();
        if (element != null) {
            // Index over all children; a fixedSpacer in this position does not match.
            @SuppressWarnings("unchecked") Element           elem = element.elements().get(index);
            if ((elem != null) && (elem.getName().equals("expandingSpacer"))) {
                return new XMLExpandingSpacer(elem);
            }
        }
        return null;
    }

    /**
     * Appends a new XMLExpandingSpacer element to this vector
     *
     * @return
     */
    public XMLExpandingSpacer appendExpandingSpacer() {
        warnIfNull();
        if (element == null) {
            return null;
        }
        XMLExpandingSpacer elem = new XMLExpandingSpacer();
        element.add(elem.getDomElement());
        return elem;
    }

    /**
     * Inserts a new XMLExpandingSpacer element at position index, before an existing
     * element in this vector
     *
     * @param index
     * @return
     */
    public XMLExpandingSpacer insertExpandingSpacer(int index) {
        warnIfNull();
        if (element == null) {
            return null;
        }
        XMLExpandingSpacer elem = new XMLExpandingSpacer();
        // Position among all children through the backed list; a negative index throws.
        element.elements().add(index, elem.getDomElement());
        return elem;
    }

    /**
     * Inserts a new XMLExpandingSpacer element before a specified element in this
     * vector. If the element is not in the vector, nothing happens.
     *
     * @param before
     * @return
     */
    public XMLExpandingSpacer insertExpandingSpacer(Element before) {
        warnIfNull();
        if ((element != null) && (before != null)) {
            // A miss on before discards this spacer and leaves the panel unchanged.
            XMLExpandingSpacer elem = new XMLExpandingSpacer();
            List          list = element.elements();
            int           size = list.size();
            for (int i = 0; i < size; i++) {
                if (((Element) list.get(i)).equals(before)) {
                    list.add(i, elem.getDomElement());
                    return elem;
                }
            }
        }
        return null;
    }

    /**
     * Gets the first XMLExpandingSpacer or creates a new one if bCreateIfNull is
     * true (create only if vector sizes zero)
     *
     * @param bCreateIfNull
     * @return
     */
    public XMLExpandingSpacer getFirstExpandingSpacer(boolean bCreateIfNull) {
        warnIfNull();
        if (element == null) {
            return null;
        }
        Element childElem = element.element("expandingSpacer");
        if ((childElem == null) && bCreateIfNull) {
            return appendExpandingSpacer();
        }
        // Wraps null when no expandingSpacer exists and creation was not requested.
        return new XMLExpandingSpacer(childElem);
    }

    /**
     * Gets all elements of this vector as a pointer.
     *
     * @return
     */
    public XMLExpandingSpacer[] getAllExpandingSpacer() {
        warnIfNull();
        if (element == null) {
            return null;
        }
        List                                 list =
                element.elements();
        ArrayList<XMLExpandingSpacer> vector =
                new ArrayList<XMLExpandingSpacer>(list.size());
        int                                  size = list.size();
        for (int i = 0; i < size; i++) {
            @SuppressWarnings("unchecked")
            Element                              elem = (Element) list.get(i);
            if (elem.getName().equals("expandingSpacer")) {
                vector.add(new XMLExpandingSpacer(elem));
            }
        }
        // Empty array, not null, when a bound panel has none.
        return vector.toArray(new XMLExpandingSpacer[vector.size()]);

    }

    /**
     * Removes the expandingSpacer and all child nodes from this vector
     *
     * @param elem
     */
    public void removeExpandingSpacer(XMLExpandingSpacer elem) {
        removeChild(elem);
    }

    /**
     * Finds a expandingSpacer in vector with a specific attribute and value.
     *
     * @param attribute
     * @param value
     * @return
     */
    public XMLExpandingSpacer findExpandingSpacer(String attribute, String value) {
        warnIfNull();
        if (element == null) {
            return null;
        }
        // The last matching expandingSpacer is returned.
        XMLExpandingSpacer retVal = null;
        List                                  list =
                element.elements();
        int                                   size = list.size();
        for (int i = 0; i < size; i++) {
            @SuppressWarnings("unchecked")
            Element                 elem = (Element) list.get(i);
            if (elem.getName().equals("expandingSpacer")) {
                String                  val = elem.attributeValue(attribute);
                if ((val != null) && val.equals(value)) {
                    retVal = new XMLExpandingSpacer(elem);
                }
            }
        }
        return retVal;
    }

    /**
     * Gets an element in the vector of XMLSplitPane at position index as a
     * pointer. Pointer will be null if at position index there is not an
     * XMLSplitPane, but something else.
     *
     * Note: The vectors index also depends on previous children having other
     * names than "splitPane".
     *
     * @param index
     * @return
     */
    public XMLSplitPane getSplitPane(int index) {
        warnIfNull();
        if (element != null) {
            // The index counts all children; only a child named splitPane gives a wrapper.
            @SuppressWarnings("unchecked") Element           elem = element.elements().get(index);
            if ((elem != null) && (elem.getName().equals("splitPane"))) {
                return new XMLSplitPane(elem);
            }
        }
        return null;
    }

    /**
     * Appends a new XMLSplitPane element to this vector
     *
     * @return
     */
    public XMLSplitPane appendSplitPane() {
        warnIfNull();
        if (element == null) {
            return null;
        }
        XMLSplitPane elem = new XMLSplitPane();
        element.add(elem.getDomElement());
        return elem;
    }

    /**
     * Inserts a new XMLSplitPane element at position index, before an existing
     * element in this vector
     *
     * @param index
     * @return
     */
    public XMLSplitPane insertSplitPane(int index) {
        warnIfNull();
        if (element == null) {
            return null;
        }
        XMLSplitPane elem = new XMLSplitPane();
        // Example: insertSplitPane(0) on [tabbedPane] gives [splitPane, tabbedPane].
        element.elements().add(index, elem.getDomElement());
        return elem;
    }

    /**
     * Inserts a new XMLSplitPane element before a specified element in this
     * vector. If the element is not in the vector, nothing happens.
     *
     * @param before
     * @return
     */
    public XMLSplitPane insertSplitPane(Element before) {
        warnIfNull();
        if ((element != null) && (before != null)) {
            // Created before the search and dropped when before is null or missing.
            XMLSplitPane elem = new XMLSplitPane();
            List          list = element.elements();
            int           size = list.size();
            for (int i = 0; i < size; i++) {
                if (((Element) list.get(i)).equals(before)) {
                    list.add(i, elem.getDomElement());
                    return elem;
                }
            }
        }
        return null;
    }

    /**
     * Gets the first XMLSplitPane or creates a new one if bCreateIfNull is
     * true (create only if vector sizes zero)
     *
     * @param bCreateIfNull
     * @return
     */
    public XMLSplitPane getFirstSplitPane(boolean bCreateIfNull) {
        warnIfNull();
        if (element == null) {
            return null;
        }
        Element childElem = element.element("splitPane");
        if ((childElem == null) && bCreateIfNull) {
            return appendSplitPane();
        }
        // Without a splitPane and with bCreateIfNull false, the returned wrapper holds null.
        return new XMLSplitPane(childElem);
    }

    /**
     * Gets all elements of this vector as a pointer.
     *
     * @return
     */
    public XMLSplitPane[] getAllSplitPane() {
        warnIfNull();
        if (element == null) {
            return null;
        }
        List                          list =
                element.elements();
        ArrayList<XMLSplitPane> vector =
                new ArrayList<XMLSplitPane>(list.size());
        int                           size = list.size();
        for (int i = 0; i < size; i++) {
            @SuppressWarnings("unchecked")
            Element                       elem = (Element) list.get(i);
            if (elem.getName().equals("splitPane")) {
                vector.add(new XMLSplitPane(elem));
            }
        }
        // Only direct splitPane children, in document order.
        return vector.toArray(new XMLSplitPane[vector.size()]);

    }

    /**
     * Removes the splitPane and all child nodes from this vector
     *
     * @param elem
     */
    public void removeSplitPane(XMLSplitPane elem) {
        removeChild(elem);
    }

    /**
     * Finds a splitPane in vector with a specific attribute and value.
     *
     * @param attribute
     * @param value
     * @return
     */
    public XMLSplitPane findSplitPane(String attribute, String value) {
        warnIfNull();
        if (element == null) {
            return null;
        }
        // With duplicate values the last splitPane in document order wins.
        XMLSplitPane retVal = null;
        List                          list =
                element.elements();
        int                           size = list.size();
        for (int i = 0; i < size; i++) {
            @SuppressWarnings("unchecked")
            Element       elem = (Element) list.get(i);
            if (elem.getName().equals("splitPane")) {
                String        val = elem.attributeValue(attribute);
                if ((val != null) && val.equals(value)) {
                    retVal = new XMLSplitPane(elem);
                }
            }
        }
        return retVal;
    }

    /**
     * Gets an element in the vector of XMLSidebarPane at position index as a
     * pointer. Pointer will be null if at position index there is not an
     * XMLSidebarPane, but something else.
     *
     * Note: The vectors index also depends on previous children having other
     * names than "sidebarPane".
     *
     * @param index
     * @return
     */
    public XMLSidebarPane getSidebarPane(int index) {
        warnIfNull();
        if (element != null) {
            // Index over every child. A splitPane or tabbedPane in this slot returns null.
            @SuppressWarnings("unchecked") Element           elem = element.elements().get(index);
            if ((elem != null) && (elem.getName().equals("sidebarPane"))) {
                return new XMLSidebarPane(elem);
            }
        }
        return null;
    }

    /**
     * Appends a new XMLSidebarPane element to this vector
     *
     * @return
     */
    public XMLSidebarPane appendSidebarPane() {
        warnIfNull();
        if (element == null) {
            return null;
        }
        XMLSidebarPane elem = new XMLSidebarPane();
        element.add(elem.getDomElement());
        return elem;
    }

    /**
     * Inserts a new XMLSidebarPane element at position index, before an existing
     * element in this vector
     *
     * @param index
     * @return
     */
    public XMLSidebarPane insertSidebarPane(int index) {
        warnIfNull();
        if (element == null) {
            return null;
        }
        XMLSidebarPane elem = new XMLSidebarPane();
        // Inserts before the child now at index, counting all kinds; an index equal to the count
        // appends.
        element.elements().add(index, elem.getDomElement());
        return elem;
    }

    /**
     * Inserts a new XMLSidebarPane element before a specified element in this
     * vector. If the element is not in the vector, nothing happens.
     *
     * @param before
     * @return
     */
    public XMLSidebarPane insertSidebarPane(Element before) {
        warnIfNull();
        if ((element != null) && (before != null)) {
            // Discarded without changing the panel when before is not a direct child.
            XMLSidebarPane elem = new XMLSidebarPane();
            List          list = element.elements();
            int           size = list.size();
            for (int i = 0; i < size; i++) {
                if (((Element) list.get(i)).equals(before)) {
                    list.add(i, elem.getDomElement());
                    return elem;
                }
            }
        }
        return null;
    }

    /**
     * Gets the first XMLSidebarPane or creates a new one if bCreateIfNull is
     * true (create only if vector sizes zero)
     *
     * @param bCreateIfNull
     * @return
     */
    public XMLSidebarPane getFirstSidebarPane(boolean bCreateIfNull) {
        warnIfNull();
        if (element == null) {
            return null;
        }
        Element childElem = element.element("sidebarPane");
        if ((childElem == null) && bCreateIfNull) {
            return appendSidebarPane();
        }
        // Wraps null when there is no sidebarPane and bCreateIfNull is false.
        return new XMLSidebarPane(childElem);
    }

    /**
     * Gets all elements of this vector as a pointer.
     *
     * @return
     */
    public XMLSidebarPane[] getAllSidebarPane() {
        warnIfNull();
        if (element == null) {
            return null;
        }
        List                            list =
                element.elements();
        ArrayList<XMLSidebarPane> vector =
                new ArrayList<XMLSidebarPane>(list.size());
        int                             size = list.size();
        for (int i = 0; i < size; i++) {
            @SuppressWarnings("unchecked")
            Element                         elem = (Element) list.get(i);
            if (elem.getName().equals("sidebarPane")) {
                vector.add(new XMLSidebarPane(elem));
            }
        }
        // Empty array for a bound panel with no sidebarPane children.
        return vector.toArray(new XMLSidebarPane[vector.size()]);

    }

    /**
     * Removes the sidebarPane and all child nodes from this vector
     *
     * @param elem
     */
    public void removeSidebarPane(XMLSidebarPane elem) {
        removeChild(elem);
    }

    /**
     * Finds a sidebarPane in vector with a specific attribute and value.
     *
     * @param attribute
     * @param value
     * @return
     */
    public XMLSidebarPane findSidebarPane(String attribute, String value) {
        warnIfNull();
        if (element == null) {
            return null;
        }
        // The last sidebarPane with a matching attribute is returned.
        XMLSidebarPane retVal = null;
        List                            list =
                element.elements();
        int                             size = list.size();
        for (int i = 0; i < size; i++) {
            @SuppressWarnings("unchecked")
            Element           elem = (Element) list.get(i);
            if (elem.getName().equals("sidebarPane")) {
                String            val = elem.attributeValue(attribute);
                if ((val != null) && val.equals(value)) {
                    retVal = new XMLSidebarPane(elem);
                }
            }
        }
        return retVal;
    }

    /**
     * Gets an element in the vector of XMLEmbeddedDialog at position index as a
     * pointer. Pointer will be null if at position index there is not an
     * XMLEmbeddedDialog, but something else.
     *
     * Note: The vectors index also depends on previous children having other
     * names than "embeddedDialog".
     *
     * @param index
     * @return
     */
    public XMLEmbeddedDialog getEmbeddedDialog(int index) {
        warnIfNull();
        if (element != null) {
            // The index counts every child; an out-of-range index throws rather than returning
            // null.
            @SuppressWarnings("unchecked") Element           elem = element.elements().get(index);
            if ((elem != null) && (elem.getName().equals("embeddedDialog"))) {
                return new XMLEmbeddedDialog(elem);
            }
        }
        return null;
    }

    /**
     * Appends a new XMLEmbeddedDialog element to this vector
     *
     * @return
     */
    public XMLEmbeddedDialog appendEmbeddedDialog() {
        warnIfNull();
        if (element == null) {
            return null;
        }
        XMLEmbeddedDialog elem = new XMLEmbeddedDialog();
        element.add(elem.getDomElement());
        return elem;
    }

    /**
     * Inserts a new XMLEmbeddedDialog element at position index, before an existing
     * element in this vector
     *
     * @param index
     * @return
     */
    public XMLEmbeddedDialog insertEmbeddedDialog(int index) {
        warnIfNull();
        if (element == null) {
            return null;
        }
        XMLEmbeddedDialog elem = new XMLEmbeddedDialog();
        // Position among all children. Example: insertEmbeddedDialog(1) on [label, panel] gives
        // [label, embeddedDialog, panel].
        element.elements().add(index, elem.getDomElement());
        return elem;
    }

    /**
     * Inserts a new XMLEmbeddedDialog element before a specified element in this
     * vector. If the element is not in the vector, nothing happens.
     *
     * @param before
     * @return
     */
    public XMLEmbeddedDialog insertEmbeddedDialog(Element before) {
        warnIfNull();
        if ((element != null) && (before != null)) {
            // Created up front and dropped if before is null or not found among the direct
            // children.
            XMLEmbeddedDialog elem = new XMLEmbeddedDialog();
            List          list = element.elements();
            int           size = list.size();
            for (int i = 0; i < size; i++) {
                if (((Element) list.get(i)).equals(before)) {
                    list.add(i, elem.getDomElement());
                    return elem;
                }
            }
        }
        return null;
    }

    /**
     * Gets the first XMLEmbeddedDialog or creates a new one if bCreateIfNull is
     * true (create only if vector sizes zero)
     *
     * @param bCreateIfNull
     * @return
     */
    public XMLEmbeddedDialog getFirstEmbeddedDialog(boolean bCreateIfNull) {
        warnIfNull();
        if (element == null) {
            return null;
        }
        Element childElem = element.element("embeddedDialog");
        if ((childElem == null) && bCreateIfNull) {
            return appendEmbeddedDialog();
        }
        // Without an embeddedDialog and with bCreateIfNull false, the result holds a null element.
        return new XMLEmbeddedDialog(childElem);
    }

    /**
     * Gets all elements of this vector as a pointer.
     *
     * @return
     */
    public XMLEmbeddedDialog[] getAllEmbeddedDialog() {
        warnIfNull();
        if (element == null) {
            return null;
        }
        List                              list =
                element.elements();
        ArrayList<XMLEmbeddedDialog> vector =
                new ArrayList<XMLEmbeddedDialog>(list.size());
        int                               size = list.size();
        for (int i = 0; i < size; i++) {
            @SuppressWarnings("unchecked")
            Element                           elem = (Element) list.get(i);
            if (elem.getName().equals("embeddedDialog")) {
                vector.add(new XMLEmbeddedDialog(elem));
            }
        }
        // Returns embeddedDialog children in order; the array is a snapshot.
        return vector.toArray(new XMLEmbeddedDialog[vector.size()]);

    }

    /**
     * Removes the embeddedDialog and all child nodes from this vector
     *
     * @param elem
     */
    public void removeEmbeddedDialog(XMLEmbeddedDialog elem) {
        removeChild(elem);
    }

    /**
     * Finds a embeddedDialog in vector with a specific attribute and value.
     *
     * @param attribute
     * @param value
     * @return
     */
    public XMLEmbeddedDialog findEmbeddedDialog(String attribute, String value) {
        warnIfNull();
        if (element == null) {
            return null;
        }
        // The loop keeps the last matching embeddedDialog, not the first.
        XMLEmbeddedDialog retVal = null;
        List                              list =
                element.elements();
        int                               size = list.size();
        for (int i = 0; i < size; i++) {
            @SuppressWarnings("unchecked")
            Element              elem = (Element) list.get(i);
            if (elem.getName().equals("embeddedDialog")) {
                String               val = elem.attributeValue(attribute);
                if ((val != null) && val.equals(value)) {
                    retVal = new XMLEmbeddedDialog(elem);
                }
            }
        }
        return retVal;
    }

    /**
     * Get package name for class specialisation
     */
    @Override
    protected String getPackageName() {
        // Uses the class literal rather than getClass(), so a subclass in another package still
        // reports this package.
        return XMLPanelType.class.getPackage().getName();
    }

    /**
     * Determine if the given XmlBindBase has a panelType tag name 
     */
    public static boolean isXMLPanelType(XmlBindBase base) {
        // Only the tag name is tested, so any element named panelType counts, whatever wrapper
        // class holds it.
        Element elem = base.getDomElement();
        // A base with no element gives false instead of failing on getName.
        if (elem != null && elem.getName().equals(TAGNAME)) {
            return true;
        }
        else {
            return false;
        }
    }

    /**
     * deepcopy: deep copies the element and returns it as XMLPanelType
     * shallow copy: copies all attributes to a newly created element of type XMLPanelType
     * if the current object doesn't have a active element (NULL) the method
     * returns null
     */
    public XMLPanelType exportXMLPanelType(boolean deepCopy) {
        warnIfNull();
        if (element == null) {
            return null;
        }
        XMLPanelType retVal;
        if (deepCopy) {
            // createCopy copies attributes and all descendants into a new detached element, so
            // edits to the copy leave this panel untouched.
            retVal = new XMLPanelType(element.createCopy());
        }
        else {
            // Shallow path: a fresh panelType element receives copies of this element's attributes
            // only. Child components are not carried over.
            retVal = new XMLPanelType();
            retVal.element.appendAttributes(element);
        }
        return retVal;
    }

    /**
     * deepcopy: deep copies the element
     * shallow copy: moves all attributes from the <panelType> object to this object
     */
    public void importXMLPanelType(XMLPanelType other, boolean deepCopy) {
        importXML(other, deepCopy);
    }

    /**
     * Parses the given text and returns it as XMLPanelType, or null if its
     * root tag is not panelType
     */
    public static final XMLPanelType fromStringXMLPanelType(String text) {
        XmlBindBase base = new XmlBindBase();
        base.fromString(text);
        // isNull is tested first, so getTagName never runs when it reports true. Text whose root
        // has another tag gives null rather than a wrapper of the wrong type.
        if (base.isNull() || !base.getTagName().equals(TAGNAME)) {
            return null;
        }
        return new XMLPanelType(base);
    }
}

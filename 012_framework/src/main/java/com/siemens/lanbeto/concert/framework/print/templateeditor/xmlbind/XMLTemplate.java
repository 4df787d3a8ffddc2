/*
 * Wraps a dom4j element tagged "template" and gives typed access to its child elements, with one
 * family of methods per child tag: name, mastership, tableHeader, tableShrinkToFit, pageFormat,
 * title, dynamicTitle, showTitle, href, leftLogo, rightLogo, L1 to L5, R1 to R5 and C1. Each
 * family reads, appends, inserts, lists, searches and removes children of one tag by walking the
 * child element list of the element field inherited from XmlBindBase, and wraps each match in a
 * new typed wrapper. The get, append, insert, list, find and export methods call warnIfNull first
 * and return null when no element is bound. A template comes from the no-argument constructor,
 * from an existing element or wrapper, or from parsing a string in fromStringXMLTemplate, which
 * rejects any root whose tag is not "template".
 */
package com.siemens.lanbeto.concert.framework.print.templateeditor.xmlbind;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.dom4j.DocumentFactory;
import org.dom4j.Element;

/**
 * Extends XmlBindBase, whose element field holds the bound dom4j node that every accessor here
 * reads and changes; when that field is null, the accessors return null instead of touching it.
 */
public class XMLTemplate extends XmlBindBase
{
    /**
     * Tag of the root element. The no-argument constructor creates an element with this name, and
     * isXMLTemplate and fromStringXMLTemplate accept only elements whose name equals it exactly,
     * compared case-sensitively.
     */
    public static final String TAGNAME = "template";
    
    /**
     * Creates a fresh, detached element named "template" through the shared dom4j DocumentFactory.
     * The assignment comes after super() returns, so whatever the base no-argument constructor
     * leaves in element is replaced.
     */
    public XMLTemplate()
    {
        super();
        element = DocumentFactory.getInstance().createElement(TAGNAME);
    }

    /**
     * Wraps the node held by another XmlBindBase; the tag is not checked here, and isXMLTemplate
     * can test it beforehand when it matters.
     */
    public XMLTemplate(XmlBindBase elem)
    {
        super(elem);
    }

    /**
     * Wraps an existing dom4j element as given, with no check that its tag is "template".
     */
    public XMLTemplate(Element elem)
    {
        super(elem);
    }
    
    /**
     * Looks at the child at position index among all child elements, of any tag, and wraps it only
     * if its tag is "name". Example: with children [title, name], getName(1) wraps the name
     * element, getName(0) returns null because child 0 is a title, and getName(2) throws
     * IndexOutOfBoundsException from List.get. The index is therefore not a count of name
     * children; getAllName gives those.
     */
    public XMLName getName(int index)
    {
        warnIfNull();
        if (element != null)
        {
            // dom4j declares elements() as a raw List, so this cast to List<Element> is unchecked;
            // the list holds only the element children, not text or comment nodes.
            @SuppressWarnings("unchecked")
            List<Element> list = element.elements();
            Element elem = list.get(index);
            if (elem != null && elem.getName().equals("name")) return new XMLName(
                elem);
        }
        return null;
    }

    /**
     * Creates a new name wrapper, adds its DOM element as the last child of this template, after
     * every existing child of any tag, and returns the wrapper so the caller can fill it.
     */
    public XMLName appendName()
    {
        warnIfNull();
        if (element == null) return null;
        XMLName elem = new XMLName();
        element.add(elem.getDomElement());
        return elem;
    }

    /**
     * Inserts a new name element at position index in the child element list that dom4j keeps for
     * this element, so adding to that list changes the document. The index counts all child
     * elements: 0 puts it first, the current child count appends it, and a larger or negative
     * value throws IndexOutOfBoundsException. Example: children [title, href] with insertName(1)
     * become [title, name, href].
     */
    public XMLName insertName(int index)
    {
        warnIfNull();
        if (element == null) return null;
        XMLName elem = new XMLName();
        element.elements().add(index, elem.getDomElement());
        return elem;
    }

    /**
     * Inserts a new name element directly before ref, which may be a child of any tag. The loop
     * counts positions until it meets an element equal to ref and inserts at that position,
     * pushing ref one place on. Example: children [title, href, L1] and ref = href give index 1,
     * so the result is [title, name, href, L1]. If ref is null or is not among the children,
     * nothing is inserted and null is returned.
     */
    public XMLName insertName(Element ref)
    {
        warnIfNull();
        if (element == null || ref == null) return null;
        XMLName elem = new XMLName();

        @SuppressWarnings("unchecked")
        List<Element> list = element.elements();
        int index = 0;
        for (Iterator<Element> iter = list.iterator(); iter.hasNext();)
        {
            Element el = iter.next();
            if (el.equals(ref))
            {
                // The return right after this add ends the loop, so the iterator is never advanced
                // over the list it has just changed.
                list.add(index, elem.getDomElement());
                return elem;
            }
            // Counts every child, matching or not, so index always equals the position of the
            // element just examined.
            index++;
        }
        return null;
    }

    /**
     * Returns the first child tagged "name", found by dom4j's element(String). When none exists
     * and createIfNull is true, a new one is appended at the end through appendName. When none
     * exists and createIfNull is false, null is passed to the XMLName constructor, so the result
     * is a wrapper built from null, not a null reference.
     */
    public XMLName getFirstName(boolean createIfNull)
    {
        warnIfNull();
        if (element == null) return null;

        Element el = element.element("name");
        if (el == null && createIfNull)
        {
            return appendName();
        }
        return new XMLName(el);
    }

    /**
     * Collects every child tagged "name" in document order, skipping children of other tags.
     * Example: children [name, title, name] give an array of two wrappers. An empty array means
     * the template has no name children, while null means no element is bound.
     */
    public XMLName[] getAllName()
    {
        warnIfNull();
        if (element == null) return null;

        @SuppressWarnings("unchecked")
        List<Element> list = element.elements();
        // Sized to the total child count as an upper bound, since at most every child can match.
        ArrayList<XMLName> vector = new ArrayList<XMLName>(list.size());
        for (Iterator<Element> iter = list.iterator(); iter.hasNext();)
        {
            Element elem = iter.next();
            if (elem.getName().equals("name"))
            {
                vector.add(new XMLName(elem));
            }
        }
        return vector.toArray(new XMLName[vector.size()]);
    }

    /**
     * Delegates to the inherited removeChild with the wrapper; unlike the other accessors it calls
     * neither warnIfNull nor checks element itself.
     */
    public void removeName(XMLName obj)
    {
        removeChild(obj);
    }

    /**
     * Returns the first name child whose attribute named attribut has exactly the value attrval,
     * compared with String.equals, so case matters. Children lacking the attribute get null from
     * attributeValue and are skipped. Example: with <name lang="de"/> and <name lang="en"/>,
     * findName("lang", "en") returns the second; a null attrval never matches, so the result is
     * then null.
     */
    public XMLName findName(String attribut, String attrval)
    {
        warnIfNull();
        if (element == null) return null;

        @SuppressWarnings("unchecked")
        List<Element> list = element.elements();
        for (Iterator<Element> iter = list.iterator(); iter.hasNext();)
        {
            Element elem = iter.next();
            if (elem.getName().equals("name"))
            {
                String val = elem.attributeValue(attribut);
                if (val != null && val.equals(attrval))
                {
                    return new XMLName(elem);
                }
            }
        }
        return null;
    }

    /**
     * Same positional rule as getName but for tag "mastership": the index selects among all
     * children, so with [name, mastership] getMastership(1) succeeds while getMastership(0) yields
     * null.
     */
    public XMLMastership getMastership(int index)
    {
        warnIfNull();
        if (element != null)
        {
            @SuppressWarnings("unchecked")
            List<Element> list = element.elements();
            Element elem = list.get(index);
            if (elem != null && elem.getName().equals("mastership")) return new XMLMastership(
                elem);
        }
        return null;
    }

    /**
     * Adds a new mastership element after the last existing child and returns the wrapper whose
     * DOM element was attached.
     */
    public XMLMastership appendMastership()
    {
        warnIfNull();
        if (element == null) return null;
        XMLMastership elem = new XMLMastership();
        element.add(elem.getDomElement());
        return elem;
    }

    /**
     * Inserts a new mastership at a position in the full child list; with [name, title],
     * insertMastership(0) gives [mastership, name, title] and insertMastership(2) appends after
     * title.
     */
    public XMLMastership insertMastership(int index)
    {
        warnIfNull();
        if (element == null) return null;
        XMLMastership elem = new XMLMastership();
        element.elements().add(index, elem.getDomElement());
        return elem;
    }

    /**
     * Places a new mastership immediately before ref; the loop index equals ref's position among
     * all children, so ref = title in [name, title] inserts at 1. An unknown ref leaves the tree
     * unchanged and returns null.
     */
    public XMLMastership insertMastership(Element ref)
    {
        warnIfNull();
        if (element == null || ref == null) return null;
        XMLMastership elem = new XMLMastership();

        @SuppressWarnings("unchecked")
        List<Element> list = element.elements();
        int index = 0;
        for (Iterator<Element> iter = list.iterator(); iter.hasNext();)
        {
            Element el = iter.next();
            if (el.equals(ref))
            {
                list.add(index, elem.getDomElement());
                return elem;
            }
            index++;
        }
        return null;
    }

    /**
     * First mastership child or, when there is none, either a freshly appended one (createIfNull
     * true) or a wrapper built from null (createIfNull false).
     */
    public XMLMastership getFirstMastership(boolean createIfNull)
    {
        warnIfNull();
        if (element == null) return null;

        Element el = element.element("mastership");
        if (el == null && createIfNull)
        {
            return appendMastership();
        }
        return new XMLMastership(el);
    }

    /**
     * All mastership children in document order; a zero-length array when there are none, which
     * callers can iterate without a null check once an element is bound.
     */
    public XMLMastership[] getAllMastership()
    {
        warnIfNull();
        if (element == null) return null;

        @SuppressWarnings("unchecked")
        List<Element> list = element.elements();
        ArrayList<XMLMastership> vector = new ArrayList<XMLMastership>(list.size());
        for (Iterator<Element> iter = list.iterator(); iter.hasNext();)
        {
            Element elem = iter.next();
            if (elem.getName().equals("mastership"))
            {
                vector.add(new XMLMastership(elem));
            }
        }
        return vector.toArray(new XMLMastership[vector.size()]);
    }

    /**
     * Removal goes through the inherited removeChild, with no warnIfNull call here.
     */
    public void removeMastership(XMLMastership obj)
    {
        removeChild(obj);
    }

    /**
     * Linear scan for the first mastership whose given attribute equals attrval exactly; later
     * matches are ignored, so duplicates resolve to the earliest one in document order.
     */
    public XMLMastership findMastership(String attribut, String attrval)
    {
        warnIfNull();
        if (element == null) return null;

        @SuppressWarnings("unchecked")
        List<Element> list = element.elements();
        for (Iterator<Element> iter = list.iterator(); iter.hasNext();)
        {
            Element elem = iter.next();
            if (elem.getName().equals("mastership"))
            {
                String val = elem.attributeValue(attribut);
                if (val != null && val.equals(attrval))
                {
                    return new XMLMastership(elem);
                }
            }
        }
        return null;
    }

    /**
     * Returns the child at index wrapped as a table header only when that child's tag is
     * "tableHeader"; the tag comparison is case-sensitive, so a child named "tableheader" yields
     * null.
     */
    public XMLTableHeader getTableHeader(int index)
    {
        warnIfNull();
        if (element != null)
        {
            @SuppressWarnings("unchecked")
            List<Element> list = element.elements();
            Element elem = list.get(index);
            if (elem != null && elem.getName().equals("tableHeader")) return new XMLTableHeader(
                elem);
        }
        return null;
    }

    /**
     * Appends a new tableHeader as the last child. Calling it twice creates two tableHeader
     * children; nothing here prevents duplicates.
     */
    public XMLTableHeader appendTableHeader()
    {
        warnIfNull();
        if (element == null) return null;
        XMLTableHeader elem = new XMLTableHeader();
        element.add(elem.getDomElement());
        return elem;
    }

    /**
     * Inserts at index counted over all children; a negative index or one above the child count
     * throws IndexOutOfBoundsException from the list add.
     */
    public XMLTableHeader insertTableHeader(int index)
    {
        warnIfNull();
        if (element == null) return null;
        XMLTableHeader elem = new XMLTableHeader();
        element.elements().add(index, elem.getDomElement());
        return elem;
    }

    /**
     * Inserts a new tableHeader before ref. Each direct child is compared with ref through equals,
     * so ref must be a direct child of this template; a grandchild is not found and null is
     * returned.
     */
    public XMLTableHeader insertTableHeader(Element ref)
    {
        warnIfNull();
        if (element == null || ref == null) return null;
        XMLTableHeader elem = new XMLTableHeader();

        @SuppressWarnings("unchecked")
        List<Element> list = element.elements();
        int index = 0;
        for (Iterator<Element> iter = list.iterator(); iter.hasNext();)
        {
            Element el = iter.next();
            if (el.equals(ref))
            {
                list.add(index, elem.getDomElement());
                return elem;
            }
            index++;
        }
        return null;
    }

    /**
     * Gets the first tableHeader. With createIfNull true, a repeated call returns the child
     * appended by the first call instead of appending again, because element(String) finds it the
     * next time.
     */
    public XMLTableHeader getFirstTableHeader(boolean createIfNull)
    {
        warnIfNull();
        if (element == null) return null;

        Element el = element.element("tableHeader");
        if (el == null && createIfNull)
        {
            return appendTableHeader();
        }
        return new XMLTableHeader(el);
    }

    /**
     * Wraps each tableHeader child in order; children of other tags, such as tableShrinkToFit, are
     * passed over.
     */
    public XMLTableHeader[] getAllTableHeader()
    {
        warnIfNull();
        if (element == null) return null;

        @SuppressWarnings("unchecked")
        List<Element> list = element.elements();
        ArrayList<XMLTableHeader> vector = new ArrayList<XMLTableHeader>(list.size());
        for (Iterator<Element> iter = list.iterator(); iter.hasNext();)
        {
            Element elem = iter.next();
            if (elem.getName().equals("tableHeader"))
            {
                vector.add(new XMLTableHeader(elem));
            }
        }
        return vector.toArray(new XMLTableHeader[vector.size()]);
    }

    /**
     * Hands the given tableHeader wrapper to removeChild.
     */
    public void removeTableHeader(XMLTableHeader obj)
    {
        removeChild(obj);
    }

    /**
     * Finds the first tableHeader whose attribute matches; for example findTableHeader("id", "2")
     * over tableHeader id="1" and id="2" returns the second.
     */
    public XMLTableHeader findTableHeader(String attribut, String attrval)
    {
        warnIfNull();
        if (element == null) return null;

        @SuppressWarnings("unchecked")
        List<Element> list = element.elements();
        for (Iterator<Element> iter = list.iterator(); iter.hasNext();)
        {
            Element elem = iter.next();
            if (elem.getName().equals("tableHeader"))
            {
                String val = elem.attributeValue(attribut);
                if (val != null && val.equals(attrval))
                {
                    return new XMLTableHeader(elem);
                }
            }
        }
        return null;
    }

    /**
     * Wraps the child at index if its tag is "tableShrinkToFit"; children [tableHeader,
     * tableShrinkToFit] make index 1 succeed and index 0 return null.
     */
    public XMLTableShrinkToFit getTableShrinkToFit(int index)
    {
        warnIfNull();
        if (element != null)
        {
            @SuppressWarnings("unchecked")
            List<Element> list = element.elements();
            Element elem = list.get(index);
            if (elem != null && elem.getName().equals("tableShrinkToFit")) return new XMLTableShrinkToFit(
                elem);
        }
        return null;
    }

    /**
     * Adds a tableShrinkToFit element at the end of the child list and returns its wrapper.
     */
    public XMLTableShrinkToFit appendTableShrinkToFit()
    {
        warnIfNull();
        if (element == null) return null;
        XMLTableShrinkToFit elem = new XMLTableShrinkToFit();
        element.add(elem.getDomElement());
        return elem;
    }

    /**
     * Positional insert of a new tableShrinkToFit; passing the current child count as index has
     * the same effect as appendTableShrinkToFit.
     */
    public XMLTableShrinkToFit insertTableShrinkToFit(int index)
    {
        warnIfNull();
        if (element == null) return null;
        XMLTableShrinkToFit elem = new XMLTableShrinkToFit();
        element.elements().add(index, elem.getDomElement());
        return elem;
    }

    /**
     * Puts a new tableShrinkToFit right before ref, for example before an existing tableHeader, so
     * the new element takes ref's old index and ref moves up by one.
     */
    public XMLTableShrinkToFit insertTableShrinkToFit(Element ref)
    {
        warnIfNull();
        if (element == null || ref == null) return null;
        XMLTableShrinkToFit elem = new XMLTableShrinkToFit();

        @SuppressWarnings("unchecked")
        List<Element> list = element.elements();
        int index = 0;
        for (Iterator<Element> iter = list.iterator(); iter.hasNext();)
        {
            Element el = iter.next();
            if (el.equals(ref))
            {
                list.add(index, elem.getDomElement());
                return elem;
            }
            index++;
        }
        return null;
    }

    /**
     * First tableShrinkToFit child, with a new one created and appended only when none exists and
     * createIfNull is true.
     */
    public XMLTableShrinkToFit getFirstTableShrinkToFit(boolean createIfNull)
    {
        warnIfNull();
        if (element == null) return null;

        Element el = element.element("tableShrinkToFit");
        if (el == null && createIfNull)
        {
            return appendTableShrinkToFit();
        }
        return new XMLTableShrinkToFit(el);
    }

    /**
     * All tableShrinkToFit children; the array length equals the number of children with that
     * exact tag.
     */
    public XMLTableShrinkToFit[] getAllTableShrinkToFit()
    {
        warnIfNull();
        if (element == null) return null;

        @SuppressWarnings("unchecked")
        List<Element> list = element.elements();
        ArrayList<XMLTableShrinkToFit> vector = new ArrayList<XMLTableShrinkToFit>(list.size());
        for (Iterator<Element> iter = list.iterator(); iter.hasNext();)
        {
            Element elem = iter.next();
            if (elem.getName().equals("tableShrinkToFit"))
            {
                vector.add(new XMLTableShrinkToFit(elem));
            }
        }
        return vector.toArray(new XMLTableShrinkToFit[vector.size()]);
    }

    /**
     * Removes a tableShrinkToFit child through removeChild.
     */
    public void removeTableShrinkToFit(XMLTableShrinkToFit obj)
    {
        removeChild(obj);
    }

    /**
     * First tableShrinkToFit whose attribute attribut equals attrval; null when no child matches
     * or no element is bound.
     */
    public XMLTableShrinkToFit findTableShrinkToFit(String attribut, String attrval)
    {
        warnIfNull();
        if (element == null) return null;

        @SuppressWarnings("unchecked")
        List<Element> list = element.elements();
        for (Iterator<Element> iter = list.iterator(); iter.hasNext();)
        {
            Element elem = iter.next();
            if (elem.getName().equals("tableShrinkToFit"))
            {
                String val = elem.attributeValue(attribut);
                if (val != null && val.equals(attrval))
                {
                    return new XMLTableShrinkToFit(elem);
                }
            }
        }
        return null;
    }

    /**
     * Positional get for "pageFormat". The index is not limited to pageFormat children, and a
     * different tag at that position gives null rather than a search further along the list.
     */
    public XMLPageFormat getPageFormat(int index)
    {
        warnIfNull();
        if (element != null)
        {
            @SuppressWarnings("unchecked")
            List<Element> list = element.elements();
            Element elem = list.get(index);
            if (elem != null && elem.getName().equals("pageFormat")) return new XMLPageFormat(
                elem);
        }
        return null;
    }

    /**
     * Appends a new pageFormat after all existing children.
     */
    public XMLPageFormat appendPageFormat()
    {
        warnIfNull();
        if (element == null) return null;
        XMLPageFormat elem = new XMLPageFormat();
        element.add(elem.getDomElement());
        return elem;
    }

    /**
     * Inserts a new pageFormat at the given overall child position; every later child shifts one
     * place to the right.
     */
    public XMLPageFormat insertPageFormat(int index)
    {
        warnIfNull();
        if (element == null) return null;
        XMLPageFormat elem = new XMLPageFormat();
        element.elements().add(index, elem.getDomElement());
        return elem;
    }

    /**
     * Inserts a new pageFormat before ref; when ref is the first child, the loop stops at index 0
     * and the new element becomes child 0.
     */
    public XMLPageFormat insertPageFormat(Element ref)
    {
        warnIfNull();
        if (element == null || ref == null) return null;
        XMLPageFormat elem = new XMLPageFormat();

        @SuppressWarnings("unchecked")
        List<Element> list = element.elements();
        int index = 0;
        for (Iterator<Element> iter = list.iterator(); iter.hasNext();)
        {
            Element el = iter.next();
            if (el.equals(ref))
            {
                list.add(index, elem.getDomElement());
                return elem;
            }
            index++;
        }
        return null;
    }

    /**
     * First pageFormat, or a newly appended one when createIfNull is true and none exists;
     * otherwise a wrapper built from null.
     */
    public XMLPageFormat getFirstPageFormat(boolean createIfNull)
    {
        warnIfNull();
        if (element == null) return null;

        Element el = element.element("pageFormat");
        if (el == null && createIfNull)
        {
            return appendPageFormat();
        }
        return new XMLPageFormat(el);
    }

    /**
     * Every pageFormat child in document order, returned as a new array, so changing the array
     * adds or removes no children.
     */
    public XMLPageFormat[] getAllPageFormat()
    {
        warnIfNull();
        if (element == null) return null;

        @SuppressWarnings("unchecked")
        List<Element> list = element.elements();
        ArrayList<XMLPageFormat> vector = new ArrayList<XMLPageFormat>(list.size());
        for (Iterator<Element> iter = list.iterator(); iter.hasNext();)
        {
            Element elem = iter.next();
            if (elem.getName().equals("pageFormat"))
            {
                vector.add(new XMLPageFormat(elem));
            }
        }
        return vector.toArray(new XMLPageFormat[vector.size()]);
    }

    /**
     * Removes the given pageFormat through the inherited removeChild.
     */
    public void removePageFormat(XMLPageFormat obj)
    {
        removeChild(obj);
    }

    /**
     * Scans pageFormat children for the first whose attribute equals attrval; a child without that
     * attribute counts as no match.
     */
    public XMLPageFormat findPageFormat(String attribut, String attrval)
    {
        warnIfNull();
        if (element == null) return null;

        @SuppressWarnings("unchecked")
        List<Element> list = element.elements();
        for (Iterator<Element> iter = list.iterator(); iter.hasNext();)
        {
            Element elem = iter.next();
            if (elem.getName().equals("pageFormat"))
            {
                String val = elem.attributeValue(attribut);
                if (val != null && val.equals(attrval))
                {
                    return new XMLPageFormat(elem);
                }
            }
        }
        return null;
    }

    /**
     * Returns the child at index as a title wrapper if it is tagged "title"; a dynamicTitle or
     * showTitle at that position gives null, since the name must equal "title" exactly.
     */
    public XMLTitle getTitle(int index)
    {
        warnIfNull();
        if (element != null)
        {
            @SuppressWarnings("unchecked")
            List<Element> list = element.elements();
            Element elem = list.get(index);
            if (elem != null && elem.getName().equals("title")) return new XMLTitle(
                elem);
        }
        return null;
    }

    /**
     * Appends a new title child at the end.
     */
    public XMLTitle appendTitle()
    {
        warnIfNull();
        if (element == null) return null;
        XMLTitle elem = new XMLTitle();
        element.add(elem.getDomElement());
        return elem;
    }

    /**
     * Positional insert of a new title; with [name, pageFormat] and index 1 the result is [name,
     * title, pageFormat].
     */
    public XMLTitle insertTitle(int index)
    {
        warnIfNull();
        if (element == null) return null;
        XMLTitle elem = new XMLTitle();
        element.elements().add(index, elem.getDomElement());
        return elem;
    }

    /**
     * Inserts a new title before ref, found by walking all children from the first.
     */
    public XMLTitle insertTitle(Element ref)
    {
        warnIfNull();
        if (element == null || ref == null) return null;
        XMLTitle elem = new XMLTitle();

        @SuppressWarnings("unchecked")
        List<Element> list = element.elements();
        int index = 0;
        for (Iterator<Element> iter = list.iterator(); iter.hasNext();)
        {
            Element el = iter.next();
            if (el.equals(ref))
            {
                list.add(index, elem.getDomElement());
                return elem;
            }
            index++;
        }
        return null;
    }

    /**
     * First child named exactly "title"; dom4j's element(String) matches the whole name, so
     * dynamicTitle and showTitle children are not returned.
     */
    public XMLTitle getFirstTitle(boolean createIfNull)
    {
        warnIfNull();
        if (element == null) return null;

        Element el = element.element("title");
        if (el == null && createIfNull)
        {
            return appendTitle();
        }
        return new XMLTitle(el);
    }

    /**
     * All children tagged "title" in order, excluding dynamicTitle and showTitle.
     */
    public XMLTitle[] getAllTitle()
    {
        warnIfNull();
        if (element == null) return null;

        @SuppressWarnings("unchecked")
        List<Element> list = element.elements();
        ArrayList<XMLTitle> vector = new ArrayList<XMLTitle>(list.size());
        for (Iterator<Element> iter = list.iterator(); iter.hasNext();)
        {
            Element elem = iter.next();
            if (elem.getName().equals("title"))
            {
                vector.add(new XMLTitle(elem));
            }
        }
        return vector.toArray(new XMLTitle[vector.size()]);
    }

    /**
     * Removes a title wrapper through removeChild.
     */
    public void removeTitle(XMLTitle obj)
    {
        removeChild(obj);
    }

    /**
     * First title with a matching attribute value; the comparison is exact, so the values "Main"
     * and "main" differ.
     */
    public XMLTitle findTitle(String attribut, String attrval)
    {
        warnIfNull();
        if (element == null) return null;

        @SuppressWarnings("unchecked")
        List<Element> list = element.elements();
        for (Iterator<Element> iter = list.iterator(); iter.hasNext();)
        {
            Element elem = iter.next();
            if (elem.getName().equals("title"))
            {
                String val = elem.attributeValue(attribut);
                if (val != null && val.equals(attrval))
                {
                    return new XMLTitle(elem);
                }
            }
        }
        return null;
    }

    /**
     * Positional get for "dynamicTitle"; with [title, dynamicTitle], index 1 gives the wrapper and
     * index 0 gives null.
     */
    public XMLDynamicTitle getDynamicTitle(int index)
    {
        warnIfNull();
        if (element != null)
        {
            @SuppressWarnings("unchecked")
            List<Element> list = element.elements();
            Element elem = list.get(index);
            if (elem != null && elem.getName().equals("dynamicTitle")) return new XMLDynamicTitle(
                elem);
        }
        return null;
    }

    /**
     * Appends a new dynamicTitle as the last child.
     */
    public XMLDynamicTitle appendDynamicTitle()
    {
        warnIfNull();
        if (element == null) return null;
        XMLDynamicTitle elem = new XMLDynamicTitle();
        element.add(elem.getDomElement());
        return elem;
    }

    /**
     * Inserts a new dynamicTitle at the given position, counted over children of every tag.
     */
    public XMLDynamicTitle insertDynamicTitle(int index)
    {
        warnIfNull();
        if (element == null) return null;
        XMLDynamicTitle elem = new XMLDynamicTitle();
        element.elements().add(index, elem.getDomElement());
        return elem;
    }

    /**
     * Inserts a new dynamicTitle before ref; a null ref returns null at once, before any scan.
     */
    public XMLDynamicTitle insertDynamicTitle(Element ref)
    {
        warnIfNull();
        if (element == null || ref == null) return null;
        XMLDynamicTitle elem = new XMLDynamicTitle();

        @SuppressWarnings("unchecked")
        List<Element> list = element.elements();
        int index = 0;
        for (Iterator<Element> iter = list.iterator(); iter.hasNext();)
        {
            Element el = iter.next();
            if (el.equals(ref))
            {
                list.add(index, elem.getDomElement());
                return elem;
            }
            index++;
        }
        return null;
    }

    /**
     * First dynamicTitle, or a newly appended one when createIfNull allows it; absent and not
     * allowed gives a wrapper built from null.
     */
    public XMLDynamicTitle getFirstDynamicTitle(boolean createIfNull)
    {
        warnIfNull();
        if (element == null) return null;

        Element el = element.element("dynamicTitle");
        if (el == null && createIfNull)
        {
            return appendDynamicTitle();
        }
        return new XMLDynamicTitle(el);
    }

    /**
     * All dynamicTitle children in document order, or an empty array when there are none.
     */
    public XMLDynamicTitle[] getAllDynamicTitle()
    {
        warnIfNull();
        if (element == null) return null;

        @SuppressWarnings("unchecked")
        List<Element> list = element.elements();
        ArrayList<XMLDynamicTitle> vector = new ArrayList<XMLDynamicTitle>(list.size());
        for (Iterator<Element> iter = list.iterator(); iter.hasNext();)
        {
            Element elem = iter.next();
            if (elem.getName().equals("dynamicTitle"))
            {
                vector.add(new XMLDynamicTitle(elem));
            }
        }
        return vector.toArray(new XMLDynamicTitle[vector.size()]);
    }

    /**
     * Removes the given dynamicTitle through removeChild.
     */
    public void removeDynamicTitle(XMLDynamicTitle obj)
    {
        removeChild(obj);
    }

    /**
     * First dynamicTitle whose attribute attribut equals attrval; children of other tags are never
     * inspected for the attribute.
     */
    public XMLDynamicTitle findDynamicTitle(String attribut, String attrval)
    {
        warnIfNull();
        if (element == null) return null;

        @SuppressWarnings("unchecked")
        List<Element> list = element.elements();
        for (Iterator<Element> iter = list.iterator(); iter.hasNext();)
        {
            Element elem = iter.next();
            if (elem.getName().equals("dynamicTitle"))
            {
                String val = elem.attributeValue(attribut);
                if (val != null && val.equals(attrval))
                {
                    return new XMLDynamicTitle(elem);
                }
            }
        }
        return null;
    }

    /**
     * Positional get for "showTitle"; an out-of-range index throws rather than returning null,
     * because List.get runs before any tag check.
     */
    public XMLShowTitle getShowTitle(int index)
    {
        warnIfNull();
        if (element != null)
        {
            @SuppressWarnings("unchecked")
            List<Element> list = element.elements();
            Element elem = list.get(index);
            if (elem != null && elem.getName().equals("showTitle")) return new XMLShowTitle(
                elem);
        }
        return null;
    }

    /**
     * Adds a new showTitle after all other children.
     */
    public XMLShowTitle appendShowTitle()
    {
        warnIfNull();
        if (element == null) return null;
        XMLShowTitle elem = new XMLShowTitle();
        element.add(elem.getDomElement());
        return elem;
    }

    /**
     * Inserts a new showTitle at index; in a template with no children only index 0 is accepted.
     */
    public XMLShowTitle insertShowTitle(int index)
    {
        warnIfNull();
        if (element == null) return null;
        XMLShowTitle elem = new XMLShowTitle();
        element.elements().add(index, elem.getDomElement());
        return elem;
    }

    /**
     * Inserts a new showTitle before ref; with ref at position 3 the loop counts 0, 1, 2, 3 and
     * inserts at 3, leaving ref at 4.
     */
    public XMLShowTitle insertShowTitle(Element ref)
    {
        warnIfNull();
        if (element == null || ref == null) return null;
        XMLShowTitle elem = new XMLShowTitle();

        @SuppressWarnings("unchecked")
        List<Element> list = element.elements();
        int index = 0;
        for (Iterator<Element> iter = list.iterator(); iter.hasNext();)
        {
            Element el = iter.next();
            if (el.equals(ref))
            {
                list.add(index, elem.getDomElement());
                return elem;
            }
            index++;
        }
        return null;
    }

    /**
     * First showTitle; if absent and createIfNull is true, appendShowTitle adds one at the end and
     * that wrapper is returned.
     */
    public XMLShowTitle getFirstShowTitle(boolean createIfNull)
    {
        warnIfNull();
        if (element == null) return null;

        Element el = element.element("showTitle");
        if (el == null && createIfNull)
        {
            return appendShowTitle();
        }
        return new XMLShowTitle(el);
    }

    /**
     * All showTitle children, each wrapped in a new XMLShowTitle, in document order.
     */
    public XMLShowTitle[] getAllShowTitle()
    {
        warnIfNull();
        if (element == null) return null;

        @SuppressWarnings("unchecked")
        List<Element> list = element.elements();
        ArrayList<XMLShowTitle> vector = new ArrayList<XMLShowTitle>(list.size());
        for (Iterator<Element> iter = list.iterator(); iter.hasNext();)
        {
            Element elem = iter.next();
            if (elem.getName().equals("showTitle"))
            {
                vector.add(new XMLShowTitle(elem));
            }
        }
        return vector.toArray(new XMLShowTitle[vector.size()]);
    }

    /**
     * Removes a showTitle via removeChild.
     */
    public void removeShowTitle(XMLShowTitle obj)
    {
        removeChild(obj);
    }

    /**
     * First showTitle matching on attribute value, or null if none matches.
     */
    public XMLShowTitle findShowTitle(String attribut, String attrval)
    {
        warnIfNull();
        if (element == null) return null;

        @SuppressWarnings("unchecked")
        List<Element> list = element.elements();
        for (Iterator<Element> iter = list.iterator(); iter.hasNext();)
        {
            Element elem = iter.next();
            if (elem.getName().equals("showTitle"))
            {
                String val = elem.attributeValue(attribut);
                if (val != null && val.equals(attrval))
                {
                    return new XMLShowTitle(elem);
                }
            }
        }
        return null;
    }

    /**
     * Positional get for the child element tagged "href"; this reads a child element, not an
     * attribute of the template.
     */
    public XMLHref getHref(int index)
    {
        warnIfNull();
        if (element != null)
        {
            @SuppressWarnings("unchecked")
            List<Element> list = element.elements();
            Element elem = list.get(index);
            if (elem != null && elem.getName().equals("href")) return new XMLHref(
                elem);
        }
        return null;
    }

    /**
     * Appends a new href element as the last child.
     */
    public XMLHref appendHref()
    {
        warnIfNull();
        if (element == null) return null;
        XMLHref elem = new XMLHref();
        element.add(elem.getDomElement());
        return elem;
    }

    /**
     * Inserts a new href at a position over all children; with [title] and index 0 the result is
     * [href, title].
     */
    public XMLHref insertHref(int index)
    {
        warnIfNull();
        if (element == null) return null;
        XMLHref elem = new XMLHref();
        element.elements().add(index, elem.getDomElement());
        return elem;
    }

    /**
     * Inserts a new href directly before ref; a ref from another template is never equal to a
     * child here, so null is returned and nothing changes.
     */
    public XMLHref insertHref(Element ref)
    {
        warnIfNull();
        if (element == null || ref == null) return null;
        XMLHref elem = new XMLHref();

        @SuppressWarnings("unchecked")
        List<Element> list = element.elements();
        int index = 0;
        for (Iterator<Element> iter = list.iterator(); iter.hasNext();)
        {
            Element el = iter.next();
            if (el.equals(ref))
            {
                list.add(index, elem.getDomElement());
                return elem;
            }
            index++;
        }
        return null;
    }

    /**
     * First href child; with createIfNull false and no href present, the result is a wrapper built
     * from null.
     */
    public XMLHref getFirstHref(boolean createIfNull)
    {
        warnIfNull();
        if (element == null) return null;

        Element el = element.element("href");
        if (el == null && createIfNull)
        {
            return appendHref();
        }
        return new XMLHref(el);
    }

    /**
     * Every href child in document order.
     */
    public XMLHref[] getAllHref()
    {
        warnIfNull();
        if (element == null) return null;

        @SuppressWarnings("unchecked")
        List<Element> list = element.elements();
        ArrayList<XMLHref> vector = new ArrayList<XMLHref>(list.size());
        for (Iterator<Element> iter = list.iterator(); iter.hasNext();)
        {
            Element elem = iter.next();
            if (elem.getName().equals("href"))
            {
                vector.add(new XMLHref(elem));
            }
        }
        return vector.toArray(new XMLHref[vector.size()]);
    }

    /**
     * Removes the given href through removeChild.
     */
    public void removeHref(XMLHref obj)
    {
        removeChild(obj);
    }

    /**
     * First href whose attribute attribut equals attrval, scanning from the first child.
     */
    public XMLHref findHref(String attribut, String attrval)
    {
        warnIfNull();
        if (element == null) return null;

        @SuppressWarnings("unchecked")
        List<Element> list = element.elements();
        for (Iterator<Element> iter = list.iterator(); iter.hasNext();)
        {
            Element elem = iter.next();
            if (elem.getName().equals("href"))
            {
                String val = elem.attributeValue(attribut);
                if (val != null && val.equals(attrval))
                {
                    return new XMLHref(elem);
                }
            }
        }
        return null;
    }

    /**
     * Positional get for "leftLogo"; with [leftLogo, rightLogo], index 0 gives a wrapper and index
     * 1 gives null.
     */
    public XMLLeftLogo getLeftLogo(int index)
    {
        warnIfNull();
        if (element != null)
        {
            @SuppressWarnings("unchecked")
            List<Element> list = element.elements();
            Element elem = list.get(index);
            if (elem != null && elem.getName().equals("leftLogo")) return new XMLLeftLogo(
                elem);
        }
        return null;
    }

    /**
     * Appends a new leftLogo after every existing child.
     */
    public XMLLeftLogo appendLeftLogo()
    {
        warnIfNull();
        if (element == null) return null;
        XMLLeftLogo elem = new XMLLeftLogo();
        element.add(elem.getDomElement());
        return elem;
    }

    /**
     * Inserts a new leftLogo at the given overall child position.
     */
    public XMLLeftLogo insertLeftLogo(int index)
    {
        warnIfNull();
        if (element == null) return null;
        XMLLeftLogo elem = new XMLLeftLogo();
        element.elements().add(index, elem.getDomElement());
        return elem;
    }

    /**
     * Inserts a new leftLogo before ref; for [title, rightLogo] with ref = rightLogo the result is
     * [title, leftLogo, rightLogo].
     */
    public XMLLeftLogo insertLeftLogo(Element ref)
    {
        warnIfNull();
        if (element == null || ref == null) return null;
        XMLLeftLogo elem = new XMLLeftLogo();

        @SuppressWarnings("unchecked")
        List<Element> list = element.elements();
        int index = 0;
        for (Iterator<Element> iter = list.iterator(); iter.hasNext();)
        {
            Element el = iter.next();
            if (el.equals(ref))
            {
                list.add(index, elem.getDomElement());
                return elem;
            }
            index++;
        }
        return null;
    }

    /**
     * First leftLogo, appended on demand when createIfNull is true and none exists.
     */
    public XMLLeftLogo getFirstLeftLogo(boolean createIfNull)
    {
        warnIfNull();
        if (element == null) return null;

        Element el = element.element("leftLogo");
        if (el == null && createIfNull)
        {
            return appendLeftLogo();
        }
        return new XMLLeftLogo(el);
    }

    /**
     * All leftLogo children; rightLogo children are excluded because the name must equal
     * "leftLogo".
     */
    public XMLLeftLogo[] getAllLeftLogo()
    {
        warnIfNull();
        if (element == null) return null;

        @SuppressWarnings("unchecked")
        List<Element> list = element.elements();
        ArrayList<XMLLeftLogo> vector = new ArrayList<XMLLeftLogo>(list.size());
        for (Iterator<Element> iter = list.iterator(); iter.hasNext();)
        {
            Element elem = iter.next();
            if (elem.getName().equals("leftLogo"))
            {
                vector.add(new XMLLeftLogo(elem));
            }
        }
        return vector.toArray(new XMLLeftLogo[vector.size()]);
    }

    /**
     * Removes a leftLogo through removeChild.
     */
    public void removeLeftLogo(XMLLeftLogo obj)
    {
        removeChild(obj);
    }

    /**
     * First leftLogo with the given attribute value, or null when none has it.
     */
    public XMLLeftLogo findLeftLogo(String attribut, String attrval)
    {
        warnIfNull();
        if (element == null) return null;

        @SuppressWarnings("unchecked")
        List<Element> list = element.elements();
        for (Iterator<Element> iter = list.iterator(); iter.hasNext();)
        {
            Element elem = iter.next();
            if (elem.getName().equals("leftLogo"))
            {
                String val = elem.attributeValue(attribut);
                if (val != null && val.equals(attrval))
                {
                    return new XMLLeftLogo(elem);
                }
            }
        }
        return null;
    }

    /**
     * Positional get for "rightLogo"; a leftLogo at that index returns null, not a rightLogo
     * further on.
     */
    public XMLRightLogo getRightLogo(int index)
    {
        warnIfNull();
        if (element != null)
        {
            @SuppressWarnings("unchecked")
            List<Element> list = element.elements();
            Element elem = list.get(index);
            if (elem != null && elem.getName().equals("rightLogo")) return new XMLRightLogo(
                elem);
        }
        return null;
    }

    /**
     * Appends a new rightLogo as the last child.
     */
    public XMLRightLogo appendRightLogo()
    {
        warnIfNull();
        if (element == null) return null;
        XMLRightLogo elem = new XMLRightLogo();
        element.add(elem.getDomElement());
        return elem;
    }

    /**
     * Inserts a new rightLogo at index over all children; index equal to the child count appends.
     */
    public XMLRightLogo insertRightLogo(int index)
    {
        warnIfNull();
        if (element == null) return null;
        XMLRightLogo elem = new XMLRightLogo();
        element.elements().add(index, elem.getDomElement());
        return elem;
    }

    /**
     * Inserts a new rightLogo before ref, shifting ref and every later child one position to the
     * right.
     */
    public XMLRightLogo insertRightLogo(Element ref)
    {
        warnIfNull();
        if (element == null || ref == null) return null;
        XMLRightLogo elem = new XMLRightLogo();

        @SuppressWarnings("unchecked")
        List<Element> list = element.elements();
        int index = 0;
        for (Iterator<Element> iter = list.iterator(); iter.hasNext();)
        {
            Element el = iter.next();
            if (el.equals(ref))
            {
                list.add(index, elem.getDomElement());
                return elem;
            }
            index++;
        }
        return null;
    }

    /**
     * First rightLogo, or a new one appended when createIfNull is true and none exists.
     */
    public XMLRightLogo getFirstRightLogo(boolean createIfNull)
    {
        warnIfNull();
        if (element == null) return null;

        Element el = element.element("rightLogo");
        if (el == null && createIfNull)
        {
            return appendRightLogo();
        }
        return new XMLRightLogo(el);
    }

    /**
     * All rightLogo children in document order.
     */
    public XMLRightLogo[] getAllRightLogo()
    {
        warnIfNull();
        if (element == null) return null;

        @SuppressWarnings("unchecked")
        List<Element> list = element.elements();
        ArrayList<XMLRightLogo> vector = new ArrayList<XMLRightLogo>(list.size());
        for (Iterator<Element> iter = list.iterator(); iter.hasNext();)
        {
            Element elem = iter.next();
            if (elem.getName().equals("rightLogo"))
            {
                vector.add(new XMLRightLogo(elem));
            }
        }
        return vector.toArray(new XMLRightLogo[vector.size()]);
    }

    /**
     * Removes a rightLogo via removeChild.
     */
    public void removeRightLogo(XMLRightLogo obj)
    {
        removeChild(obj);
    }

    /**
     * First rightLogo whose attribute attribut equals attrval.
     */
    public XMLRightLogo findRightLogo(String attribut, String attrval)
    {
        warnIfNull();
        if (element == null) return null;

        @SuppressWarnings("unchecked")
        List<Element> list = element.elements();
        for (Iterator<Element> iter = list.iterator(); iter.hasNext();)
        {
            Element elem = iter.next();
            if (elem.getName().equals("rightLogo"))
            {
                String val = elem.attributeValue(attribut);
                if (val != null && val.equals(attrval))
                {
                    return new XMLRightLogo(elem);
                }
            }
        }
        return null;
    }

    /**
     * Positional get for tag "L1"; tags compare case-sensitively, so a child named "l1" gives
     * null.
     */
    public XMLL1 getL1(int index)
    {
        warnIfNull();
        if (element != null)
        {
            @SuppressWarnings("unchecked")
            List<Element> list = element.elements();
            Element elem = list.get(index);
            if (elem != null && elem.getName().equals("L1")) return new XMLL1(
                elem);
        }
        return null;
    }

    /**
     * Appends a new L1 element as the last child.
     */
    public XMLL1 appendL1()
    {
        warnIfNull();
        if (element == null) return null;
        XMLL1 elem = new XMLL1();
        element.add(elem.getDomElement());
        return elem;
    }

    /**
     * Inserts a new L1 at index counted over all children; with [L2] and index 0 the result is
     * [L1, L2].
     */
    public XMLL1 insertL1(int index)
    {
        warnIfNull();
        if (element == null) return null;
        XMLL1 elem = new XMLL1();
        element.elements().add(index, elem.getDomElement());
        return elem;
    }

    /**
     * Inserts a new L1 before ref; an element equal to ref must appear among the direct children,
     * otherwise null.
     */
    public XMLL1 insertL1(Element ref)
    {
        warnIfNull();
        if (element == null || ref == null) return null;
        XMLL1 elem = new XMLL1();

        @SuppressWarnings("unchecked")
        List<Element> list = element.elements();
        int index = 0;
        for (Iterator<Element> iter = list.iterator(); iter.hasNext();)
        {
            Element el = iter.next();
            if (el.equals(ref))
            {
                list.add(index, elem.getDomElement());
                return elem;
            }
            index++;
        }
        return null;
    }

    /**
     * First L1 child; element(String) returns the earliest in document order when several exist.
     */
    public XMLL1 getFirstL1(boolean createIfNull)
    {
        warnIfNull();
        if (element == null) return null;

        Element el = element.element("L1");
        if (el == null && createIfNull)
        {
            return appendL1();
        }
        return new XMLL1(el);
    }

    /**
     * All L1 children; L2 to L5 children are skipped since the tag must be exactly "L1".
     */
    public XMLL1[] getAllL1()
    {
        warnIfNull();
        if (element == null) return null;

        @SuppressWarnings("unchecked")
        List<Element> list = element.elements();
        ArrayList<XMLL1> vector = new ArrayList<XMLL1>(list.size());
        for (Iterator<Element> iter = list.iterator(); iter.hasNext();)
        {
            Element elem = iter.next();
            if (elem.getName().equals("L1"))
            {
                vector.add(new XMLL1(elem));
            }
        }
        return vector.toArray(new XMLL1[vector.size()]);
    }

    /**
     * Removes an L1 via removeChild.
     */
    public void removeL1(XMLL1 obj)
    {
        removeChild(obj);
    }

    /**
     * First L1 with a matching attribute value, or null.
     */
    public XMLL1 findL1(String attribut, String attrval)
    {
        warnIfNull();
        if (element == null) return null;

        @SuppressWarnings("unchecked")
        List<Element> list = element.elements();
        for (Iterator<Element> iter = list.iterator(); iter.hasNext();)
        {
            Element elem = iter.next();
            if (elem.getName().equals("L1"))
            {
                String val = elem.attributeValue(attribut);
                if (val != null && val.equals(attrval))
                {
                    return new XMLL1(elem);
                }
            }
        }
        return null;
    }

    /**
     * Positional get for tag "L2"; with [L1, L2] only index 1 yields a wrapper.
     */
    public XMLL2 getL2(int index)
    {
        warnIfNull();
        if (element != null)
        {
            @SuppressWarnings("unchecked")
            List<Element> list = element.elements();
            Element elem = list.get(index);
            if (elem != null && elem.getName().equals("L2")) return new XMLL2(
                elem);
        }
        return null;
    }

    /**
     * Appends a new L2 after all existing children, including any L3 to L5 already present.
     */
    public XMLL2 appendL2()
    {
        warnIfNull();
        if (element == null) return null;
        XMLL2 elem = new XMLL2();
        element.add(elem.getDomElement());
        return elem;
    }

    /**
     * Inserts a new L2 at the given overall position, so callers can keep L1 to L5 in order, for
     * example index 1 after a single L1.
     */
    public XMLL2 insertL2(int index)
    {
        warnIfNull();
        if (element == null) return null;
        XMLL2 elem = new XMLL2();
        element.elements().add(index, elem.getDomElement());
        return elem;
    }

    /**
     * Inserts a new L2 immediately before ref, taking ref's former index.
     */
    public XMLL2 insertL2(Element ref)
    {
        warnIfNull();
        if (element == null || ref == null) return null;
        XMLL2 elem = new XMLL2();

        @SuppressWarnings("unchecked")
        List<Element> list = element.elements();
        int index = 0;
        for (Iterator<Element> iter = list.iterator(); iter.hasNext();)
        {
            Element el = iter.next();
            if (el.equals(ref))
            {
                list.add(index, elem.getDomElement());
                return elem;
            }
            index++;
        }
        return null;
    }

    /**
     * First L2, created at the end when missing and createIfNull is true; otherwise a wrapper
     * built from null when missing.
     */
    public XMLL2 getFirstL2(boolean createIfNull)
    {
        warnIfNull();
        if (element == null) return null;

        Element el = element.element("L2");
        if (el == null && createIfNull)
        {
            return appendL2();
        }
        return new XMLL2(el);
    }

    /**
     * All L2 children in document order.
     */
    public XMLL2[] getAllL2()
    {
        warnIfNull();
        if (element == null) return null;

        @SuppressWarnings("unchecked")
        List<Element> list = element.elements();
        ArrayList<XMLL2> vector = new ArrayList<XMLL2>(list.size());
        for (Iterator<Element> iter = list.iterator(); iter.hasNext();)
        {
            Element elem = iter.next();
            if (elem.getName().equals("L2"))
            {
                vector.add(new XMLL2(elem));
            }
        }
        return vector.toArray(new XMLL2[vector.size()]);
    }

    /**
     * Removes an L2 through removeChild.
     */
    public void removeL2(XMLL2 obj)
    {
        removeChild(obj);
    }

    /**
     * First L2 whose attribute attribut equals attrval.
     */
    public XMLL2 findL2(String attribut, String attrval)
    {
        warnIfNull();
        if (element == null) return null;

        @SuppressWarnings("unchecked")
        List<Element> list = element.elements();
        for (Iterator<Element> iter = list.iterator(); iter.hasNext();)
        {
            Element elem = iter.next();
            if (elem.getName().equals("L2"))
            {
                String val = elem.attributeValue(attribut);
                if (val != null && val.equals(attrval))
                {
                    return new XMLL2(elem);
                }
            }
        }
        return null;
    }

    /**
     * Positional get for tag "L3"; an index beyond the last child throws
     * IndexOutOfBoundsException.
     */
    public XMLL3 getL3(int index)
    {
        warnIfNull();
        if (element != null)
        {
            @SuppressWarnings("unchecked")
            List<Element> list = element.elements();
            Element elem = list.get(index);
            if (elem != null && elem.getName().equals("L3")) return new XMLL3(
                elem);
        }
        return null;
    }

    /**
     * Appends a new L3 as the last child.
     */
    public XMLL3 appendL3()
    {
        warnIfNull();
        if (element == null) return null;
        XMLL3 elem = new XMLL3();
        element.add(elem.getDomElement());
        return elem;
    }

    /**
     * Inserts a new L3 at a position counted over every child tag.
     */
    public XMLL3 insertL3(int index)
    {
        warnIfNull();
        if (element == null) return null;
        XMLL3 elem = new XMLL3();
        element.elements().add(index, elem.getDomElement());
        return elem;
    }

    /**
     * Inserts a new L3 before ref; with [L1, L2, L4] and ref = L4 the loop stops at 2 and gives
     * [L1, L2, L3, L4].
     */
    public XMLL3 insertL3(Element ref)
    {
        warnIfNull();
        if (element == null || ref == null) return null;
        XMLL3 elem = new XMLL3();

        @SuppressWarnings("unchecked")
        List<Element> list = element.elements();
        int index = 0;
        for (Iterator<Element> iter = list.iterator(); iter.hasNext();)
        {
            Element el = iter.next();
            if (el.equals(ref))
            {
                list.add(index, elem.getDomElement());
                return elem;
            }
            index++;
        }
        return null;
    }

    /**
     * First L3, appended on demand when createIfNull is true.
     */
    public XMLL3 getFirstL3(boolean createIfNull)
    {
        warnIfNull();
        if (element == null) return null;

        Element el = element.element("L3");
        if (el == null && createIfNull)
        {
            return appendL3();
        }
        return new XMLL3(el);
    }

    /**
     * All L3 children, in the order they appear.
     */
    public XMLL3[] getAllL3()
    {
        warnIfNull();
        if (element == null) return null;

        @SuppressWarnings("unchecked")
        List<Element> list = element.elements();
        ArrayList<XMLL3> vector = new ArrayList<XMLL3>(list.size());
        for (Iterator<Element> iter = list.iterator(); iter.hasNext();)
        {
            Element elem = iter.next();
            if (elem.getName().equals("L3"))
            {
                vector.add(new XMLL3(elem));
            }
        }
        return vector.toArray(new XMLL3[vector.size()]);
    }

    /**
     * Removes an L3 through removeChild.
     */
    public void removeL3(XMLL3 obj)
    {
        removeChild(obj);
    }

    /**
     * First L3 with the requested attribute value.
     */
    public XMLL3 findL3(String attribut, String attrval)
    {
        warnIfNull();
        if (element == null) return null;

        @SuppressWarnings("unchecked")
        List<Element> list = element.elements();
        for (Iterator<Element> iter = list.iterator(); iter.hasNext();)
        {
            Element elem = iter.next();
            if (elem.getName().equals("L3"))
            {
                String val = elem.attributeValue(attribut);
                if (val != null && val.equals(attrval))
                {
                    return new XMLL3(elem);
                }
            }
        }
        return null;
    }

    /**
     * Positional get for tag "L4"; the child at that index must be an L4 or null is returned.
     */
    public XMLL4 getL4(int index)
    {
        warnIfNull();
        if (element != null)
        {
            @SuppressWarnings("unchecked")
            List<Element> list = element.elements();
            Element elem = list.get(index);
            if (elem != null && elem.getName().equals("L4")) return new XMLL4(
                elem);
        }
        return null;
    }

    /**
     * Appends a new L4 at the end of the child list.
     */
    public XMLL4 appendL4()
    {
        warnIfNull();
        if (element == null) return null;
        XMLL4 elem = new XMLL4();
        element.add(elem.getDomElement());
        return elem;
    }

    /**
     * Inserts a new L4 at index; a negative index throws IndexOutOfBoundsException.
     */
    public XMLL4 insertL4(int index)
    {
        warnIfNull();
        if (element == null) return null;
        XMLL4 elem = new XMLL4();
        element.elements().add(index, elem.getDomElement());
        return elem;
    }

    /**
     * Inserts a new L4 before ref, or returns null without changes when ref is absent.
     */
    public XMLL4 insertL4(Element ref)
    {
        warnIfNull();
        if (element == null || ref == null) return null;
        XMLL4 elem = new XMLL4();

        @SuppressWarnings("unchecked")
        List<Element> list = element.elements();
        int index = 0;
        for (Iterator<Element> iter = list.iterator(); iter.hasNext();)
        {
            Element el = iter.next();
            if (el.equals(ref))
            {
                list.add(index, elem.getDomElement());
                return elem;
            }
            index++;
        }
        return null;
    }

    /**
     * First L4, or a newly appended one when none exists and createIfNull is true.
     */
    public XMLL4 getFirstL4(boolean createIfNull)
    {
        warnIfNull();
        if (element == null) return null;

        Element el = element.element("L4");
        if (el == null && createIfNull)
        {
            return appendL4();
        }
        return new XMLL4(el);
    }

    /**
     * All L4 children in document order.
     */
    public XMLL4[] getAllL4()
    {
        warnIfNull();
        if (element == null) return null;

        @SuppressWarnings("unchecked")
        List<Element> list = element.elements();
        ArrayList<XMLL4> vector = new ArrayList<XMLL4>(list.size());
        for (Iterator<Element> iter = list.iterator(); iter.hasNext();)
        {
            Element elem = iter.next();
            if (elem.getName().equals("L4"))
            {
                vector.add(new XMLL4(elem));
            }
        }
        return vector.toArray(new XMLL4[vector.size()]);
    }

    /**
     * Removes an L4 via removeChild.
     */
    public void removeL4(XMLL4 obj)
    {
        removeChild(obj);
    }

    /**
     * First L4 whose attribute attribut equals attrval exactly.
     */
    public XMLL4 findL4(String attribut, String attrval)
    {
        warnIfNull();
        if (element == null) return null;

        @SuppressWarnings("unchecked")
        List<Element> list = element.elements();
        for (Iterator<Element> iter = list.iterator(); iter.hasNext();)
        {
            Element elem = iter.next();
            if (elem.getName().equals("L4"))
            {
                String val = elem.attributeValue(attribut);
                if (val != null && val.equals(attrval))
                {
                    return new XMLL4(elem);
                }
            }
        }
        return null;
    }

    /**
     * Positional get for tag "L5"; with five children L1 to L5 in order, getL5(4) returns the
     * wrapper.
     */
    public XMLL5 getL5(int index)
    {
        warnIfNull();
        if (element != null)
        {
            @SuppressWarnings("unchecked")
            List<Element> list = element.elements();
            Element elem = list.get(index);
            if (elem != null && elem.getName().equals("L5")) return new XMLL5(
                elem);
        }
        return null;
    }

    /**
     * Appends a new L5 after all current children.
     */
    public XMLL5 appendL5()
    {
        warnIfNull();
        if (element == null) return null;
        XMLL5 elem = new XMLL5();
        element.add(elem.getDomElement());
        return elem;
    }

    /**
     * Inserts a new L5 at the given overall child index.
     */
    public XMLL5 insertL5(int index)
    {
        warnIfNull();
        if (element == null) return null;
        XMLL5 elem = new XMLL5();
        element.elements().add(index, elem.getDomElement());
        return elem;
    }

    /**
     * Inserts a new L5 directly before ref among the children.
     */
    public XMLL5 insertL5(Element ref)
    {
        warnIfNull();
        if (element == null || ref == null) return null;
        XMLL5 elem = new XMLL5();

        @SuppressWarnings("unchecked")
        List<Element> list = element.elements();
        int index = 0;
        for (Iterator<Element> iter = list.iterator(); iter.hasNext();)
        {
            Element el = iter.next();
            if (el.equals(ref))
            {
                list.add(index, elem.getDomElement());
                return elem;
            }
            index++;
        }
        return null;
    }

    /**
     * First L5 child, or an appended one when createIfNull is true and none exists.
     */
    public XMLL5 getFirstL5(boolean createIfNull)
    {
        warnIfNull();
        if (element == null) return null;

        Element el = element.element("L5");
        if (el == null && createIfNull)
        {
            return appendL5();
        }
        return new XMLL5(el);
    }

    /**
     * All L5 children in order; an empty array when there are none.
     */
    public XMLL5[] getAllL5()
    {
        warnIfNull();
        if (element == null) return null;

        @SuppressWarnings("unchecked")
        List<Element> list = element.elements();
        ArrayList<XMLL5> vector = new ArrayList<XMLL5>(list.size());
        for (Iterator<Element> iter = list.iterator(); iter.hasNext();)
        {
            Element elem = iter.next();
            if (elem.getName().equals("L5"))
            {
                vector.add(new XMLL5(elem));
            }
        }
        return vector.toArray(new XMLL5[vector.size()]);
    }

    /**
     * Removes an L5 through removeChild.
     */
    public void removeL5(XMLL5 obj)
    {
        removeChild(obj);
    }

    /**
     * First L5 with the given attribute value.
     */
    public XMLL5 findL5(String attribut, String attrval)
    {
        warnIfNull();
        if (element == null) return null;

        @SuppressWarnings("unchecked")
        List<Element> list = element.elements();
        for (Iterator<Element> iter = list.iterator(); iter.hasNext();)
        {
            Element elem = iter.next();
            if (elem.getName().equals("L5"))
            {
                String val = elem.attributeValue(attribut);
                if (val != null && val.equals(attrval))
                {
                    return new XMLL5(elem);
                }
            }
        }
        return null;
    }

    /**
     * Positional get for tag "R1"; an L1 at the same index gives null, since only the tag name
     * decides the match.
     */
    public XMLR1 getR1(int index)
    {
        warnIfNull();
        if (element != null)
        {
            @SuppressWarnings("unchecked")
            List<Element> list = element.elements();
            Element elem = list.get(index);
            if (elem != null && elem.getName().equals("R1")) return new XMLR1(
                elem);
        }
        return null;
    }

    /**
     * Appends a new R1 as the last child.
     */
    public XMLR1 appendR1()
    {
        warnIfNull();
        if (element == null) return null;
        XMLR1 elem = new XMLR1();
        element.add(elem.getDomElement());
        return elem;
    }

    /**
     * Inserts a new R1 at index over all children; with [L1, L2] and index 2 the R1 is appended.
     */
    public XMLR1 insertR1(int index)
    {
        warnIfNull();
        if (element == null) return null;
        XMLR1 elem = new XMLR1();
        element.elements().add(index, elem.getDomElement());
        return elem;
    }

    /**
     * Inserts a new R1 before ref, so R1 takes ref's position.
     */
    public XMLR1 insertR1(Element ref)
    {
        warnIfNull();
        if (element == null || ref == null) return null;
        XMLR1 elem = new XMLR1();

        @SuppressWarnings("unchecked")
        List<Element> list = element.elements();
        int index = 0;
        for (Iterator<Element> iter = list.iterator(); iter.hasNext();)
        {
            Element el = iter.next();
            if (el.equals(ref))
            {
                list.add(index, elem.getDomElement());
                return elem;
            }
            index++;
        }
        return null;
    }

    /**
     * First R1, appended on demand when createIfNull is true.
     */
    public XMLR1 getFirstR1(boolean createIfNull)
    {
        warnIfNull();
        if (element == null) return null;

        Element el = element.element("R1");
        if (el == null && createIfNull)
        {
            return appendR1();
        }
        return new XMLR1(el);
    }

    /**
     * All R1 children in document order.
     */
    public XMLR1[] getAllR1()
    {
        warnIfNull();
        if (element == null) return null;

        @SuppressWarnings("unchecked")
        List<Element> list = element.elements();
        ArrayList<XMLR1> vector = new ArrayList<XMLR1>(list.size());
        for (Iterator<Element> iter = list.iterator(); iter.hasNext();)
        {
            Element elem = iter.next();
            if (elem.getName().equals("R1"))
            {
                vector.add(new XMLR1(elem));
            }
        }
        return vector.toArray(new XMLR1[vector.size()]);
    }

    /**
     * Removes an R1 through removeChild.
     */
    public void removeR1(XMLR1 obj)
    {
        removeChild(obj);
    }

    /**
     * First R1 whose attribute attribut equals attrval.
     */
    public XMLR1 findR1(String attribut, String attrval)
    {
        warnIfNull();
        if (element == null) return null;

        @SuppressWarnings("unchecked")
        List<Element> list = element.elements();
        for (Iterator<Element> iter = list.iterator(); iter.hasNext();)
        {
            Element elem = iter.next();
            if (elem.getName().equals("R1"))
            {
                String val = elem.attributeValue(attribut);
                if (val != null && val.equals(attrval))
                {
                    return new XMLR1(elem);
                }
            }
        }
        return null;
    }

    /**
     * Positional get for tag "R2"; the wrapper is returned only when the tag at that index is
     * exactly "R2".
     */
    public XMLR2 getR2(int index)
    {
        warnIfNull();
        if (element != null)
        {
            @SuppressWarnings("unchecked")
            List<Element> list = element.elements();
            Element elem = list.get(index);
            if (elem != null && elem.getName().equals("R2")) return new XMLR2(
                elem);
        }
        return null;
    }

    /**
     * Appends a new R2 after every existing child.
     */
    public XMLR2 appendR2()
    {
        warnIfNull();
        if (element == null) return null;
        XMLR2 elem = new XMLR2();
        element.add(elem.getDomElement());
        return elem;
    }

    /**
     * Inserts a new R2 at the given overall position.
     */
    public XMLR2 insertR2(int index)
    {
        warnIfNull();
        if (element == null) return null;
        XMLR2 elem = new XMLR2();
        element.elements().add(index, elem.getDomElement());
        return elem;
    }

    /**
     * Inserts a new R2 before ref; with [R1, R3] and ref = R3 the result is [R1, R2, R3].
     */
    public XMLR2 insertR2(Element ref)
    {
        warnIfNull();
        if (element == null || ref == null) return null;
        XMLR2 elem = new XMLR2();

        @SuppressWarnings("unchecked")
        List<Element> list = element.elements();
        int index = 0;
        for (Iterator<Element> iter = list.iterator(); iter.hasNext();)
        {
            Element el = iter.next();
            if (el.equals(ref))
            {
                list.add(index, elem.getDomElement());
                return elem;
            }
            index++;
        }
        return null;
    }

    /**
     * First R2, or a new one appended when missing and createIfNull is true.
     */
    public XMLR2 getFirstR2(boolean createIfNull)
    {
        warnIfNull();
        if (element == null) return null;

        Element el = element.element("R2");
        if (el == null && createIfNull)
        {
            return appendR2();
        }
        return new XMLR2(el);
    }

    /**
     * All R2 children in order of appearance.
     */
    public XMLR2[] getAllR2()
    {
        warnIfNull();
        if (element == null) return null;

        @SuppressWarnings("unchecked")
        List<Element> list = element.elements();
        ArrayList<XMLR2> vector = new ArrayList<XMLR2>(list.size());
        for (Iterator<Element> iter = list.iterator(); iter.hasNext();)
        {
            Element elem = iter.next();
            if (elem.getName().equals("R2"))
            {
                vector.add(new XMLR2(elem));
            }
        }
        return vector.toArray(new XMLR2[vector.size()]);
    }

    /**
     * Removes an R2 through removeChild.
     */
    public void removeR2(XMLR2 obj)
    {
        removeChild(obj);
    }

    /**
     * First R2 with a matching attribute value, or null.
     */
    public XMLR2 findR2(String attribut, String attrval)
    {
        warnIfNull();
        if (element == null) return null;

        @SuppressWarnings("unchecked")
        List<Element> list = element.elements();
        for (Iterator<Element> iter = list.iterator(); iter.hasNext();)
        {
            Element elem = iter.next();
            if (elem.getName().equals("R2"))
            {
                String val = elem.attributeValue(attribut);
                if (val != null && val.equals(attrval))
                {
                    return new XMLR2(elem);
                }
            }
        }
        return null;
    }

    /**
     * Positional get for tag "R3"; index 0 on a template without children throws
     * IndexOutOfBoundsException.
     */
    public XMLR3 getR3(int index)
    {
        warnIfNull();
        if (element != null)
        {
            @SuppressWarnings("unchecked")
            List<Element> list = element.elements();
            Element elem = list.get(index);
            if (elem != null && elem.getName().equals("R3")) return new XMLR3(
                elem);
        }
        return null;
    }

    /**
     * Appends a new R3 at the end.
     */
    public XMLR3 appendR3()
    {
        warnIfNull();
        if (element == null) return null;
        XMLR3 elem = new XMLR3();
        element.add(elem.getDomElement());
        return elem;
    }

    /**
     * Inserts a new R3 at index, shifting later children right.
     */
    public XMLR3 insertR3(int index)
    {
        warnIfNull();
        if (element == null) return null;
        XMLR3 elem = new XMLR3();
        element.elements().add(index, elem.getDomElement());
        return elem;
    }

    /**
     * Inserts a new R3 before ref, or does nothing and returns null when ref is not a direct
     * child.
     */
    public XMLR3 insertR3(Element ref)
    {
        warnIfNull();
        if (element == null || ref == null) return null;
        XMLR3 elem = new XMLR3();

        @SuppressWarnings("unchecked")
        List<Element> list = element.elements();
        int index = 0;
        for (Iterator<Element> iter = list.iterator(); iter.hasNext();)
        {
            Element el = iter.next();
            if (el.equals(ref))
            {
                list.add(index, elem.getDomElement());
                return elem;
            }
            index++;
        }
        return null;
    }

    /**
     * First R3, created at the end when missing and createIfNull is true.
     */
    public XMLR3 getFirstR3(boolean createIfNull)
    {
        warnIfNull();
        if (element == null) return null;

        Element el = element.element("R3");
        if (el == null && createIfNull)
        {
            return appendR3();
        }
        return new XMLR3(el);
    }

    /**
     * All R3 children in document order.
     */
    public XMLR3[] getAllR3()
    {
        warnIfNull();
        if (element == null) return null;

        @SuppressWarnings("unchecked")
        List<Element> list = element.elements();
        ArrayList<XMLR3> vector = new ArrayList<XMLR3>(list.size());
        for (Iterator<Element> iter = list.iterator(); iter.hasNext();)
        {
            Element elem = iter.next();
            if (elem.getName().equals("R3"))
            {
                vector.add(new XMLR3(elem));
            }
        }
        return vector.toArray(new XMLR3[vector.size()]);
    }

    /**
     * Removes an R3 via removeChild.
     */
    public void removeR3(XMLR3 obj)
    {
        removeChild(obj);
    }

    /**
     * First R3 whose attribute attribut equals attrval.
     */
    public XMLR3 findR3(String attribut, String attrval)
    {
        warnIfNull();
        if (element == null) return null;

        @SuppressWarnings("unchecked")
        List<Element> list = element.elements();
        for (Iterator<Element> iter = list.iterator(); iter.hasNext();)
        {
            Element elem = iter.next();
            if (elem.getName().equals("R3"))
            {
                String val = elem.attributeValue(attribut);
                if (val != null && val.equals(attrval))
                {
                    return new XMLR3(elem);
                }
            }
        }
        return null;
    }

    /**
     * Positional get for tag "R4"; a child tagged "R5" at that index gives null.
     */
    public XMLR4 getR4(int index)
    {
        warnIfNull();
        if (element != null)
        {
            @SuppressWarnings("unchecked")
            List<Element> list = element.elements();
            Element elem = list.get(index);
            if (elem != null && elem.getName().equals("R4")) return new XMLR4(
                elem);
        }
        return null;
    }

    /**
     * Appends a new R4 as the last child.
     */
    public XMLR4 appendR4()
    {
        warnIfNull();
        if (element == null) return null;
        XMLR4 elem = new XMLR4();
        element.add(elem.getDomElement());
        return elem;
    }

    /**
     * Inserts a new R4 at the given overall child index.
     */
    public XMLR4 insertR4(int index)
    {
        warnIfNull();
        if (element == null) return null;
        XMLR4 elem = new XMLR4();
        element.elements().add(index, elem.getDomElement());
        return elem;
    }

    /**
     * Inserts a new R4 immediately before ref among the children.
     */
    public XMLR4 insertR4(Element ref)
    {
        warnIfNull();
        if (element == null || ref == null) return null;
        XMLR4 elem = new XMLR4();

        @SuppressWarnings("unchecked")
        List<Element> list = element.elements();
        int index = 0;
        for (Iterator<Element> iter = list.iterator(); iter.hasNext();)
        {
            Element el = iter.next();
            if (el.equals(ref))
            {
                list.add(index, elem.getDomElement());
                return elem;
            }
            index++;
        }
        return null;
    }

    /**
     * First R4, or an appended one when none exists and createIfNull is true.
     */
    public XMLR4 getFirstR4(boolean createIfNull)
    {
        warnIfNull();
        if (element == null) return null;

        Element el = element.element("R4");
        if (el == null && createIfNull)
        {
            return appendR4();
        }
        return new XMLR4(el);
    }

    /**
     * All R4 children, in order.
     */
    public XMLR4[] getAllR4()
    {
        warnIfNull();
        if (element == null) return null;

        @SuppressWarnings("unchecked")
        List<Element> list = element.elements();
        ArrayList<XMLR4> vector = new ArrayList<XMLR4>(list.size());
        for (Iterator<Element> iter = list.iterator(); iter.hasNext();)
        {
            Element elem = iter.next();
            if (elem.getName().equals("R4"))
            {
                vector.add(new XMLR4(elem));
            }
        }
        return vector.toArray(new XMLR4[vector.size()]);
    }

    /**
     * Removes an R4 through removeChild.
     */
    public void removeR4(XMLR4 obj)
    {
        removeChild(obj);
    }

    /**
     * First R4 with the requested attribute value.
     */
    public XMLR4 findR4(String attribut, String attrval)
    {
        warnIfNull();
        if (element == null) return null;

        @SuppressWarnings("unchecked")
        List<Element> list = element.elements();
        for (Iterator<Element> iter = list.iterator(); iter.hasNext();)
        {
            Element elem = iter.next();
            if (elem.getName().equals("R4"))
            {
                String val = elem.attributeValue(attribut);
                if (val != null && val.equals(attrval))
                {
                    return new XMLR4(elem);
                }
            }
        }
        return null;
    }

    /**
     * Positional get for tag "R5"; with children [R1, R2, R3, R4, R5], getR5(4) returns the
     * wrapper and getR5(5) throws.
     */
    public XMLR5 getR5(int index)
    {
        warnIfNull();
        if (element != null)
        {
            @SuppressWarnings("unchecked")
            List<Element> list = element.elements();
            Element elem = list.get(index);
            if (elem != null && elem.getName().equals("R5")) return new XMLR5(
                elem);
        }
        return null;
    }

    /**
     * Appends a new R5 after all existing children.
     */
    public XMLR5 appendR5()
    {
        warnIfNull();
        if (element == null) return null;
        XMLR5 elem = new XMLR5();
        element.add(elem.getDomElement());
        return elem;
    }

    /**
     * Inserts a new R5 at index over all children.
     */
    public XMLR5 insertR5(int index)
    {
        warnIfNull();
        if (element == null) return null;
        XMLR5 elem = new XMLR5();
        element.elements().add(index, elem.getDomElement());
        return elem;
    }

    /**
     * Inserts a new R5 before ref, which moves one place on.
     */
    public XMLR5 insertR5(Element ref)
    {
        warnIfNull();
        if (element == null || ref == null) return null;
        XMLR5 elem = new XMLR5();

        @SuppressWarnings("unchecked")
        List<Element> list = element.elements();
        int index = 0;
        for (Iterator<Element> iter = list.iterator(); iter.hasNext();)
        {
            Element el = iter.next();
            if (el.equals(ref))
            {
                list.add(index, elem.getDomElement());
                return elem;
            }
            index++;
        }
        return null;
    }

    /**
     * First R5, appended on demand when createIfNull is true.
     */
    public XMLR5 getFirstR5(boolean createIfNull)
    {
        warnIfNull();
        if (element == null) return null;

        Element el = element.element("R5");
        if (el == null && createIfNull)
        {
            return appendR5();
        }
        return new XMLR5(el);
    }

    /**
     * All R5 children in document order.
     */
    public XMLR5[] getAllR5()
    {
        warnIfNull();
        if (element == null) return null;

        @SuppressWarnings("unchecked")
        List<Element> list = element.elements();
        ArrayList<XMLR5> vector = new ArrayList<XMLR5>(list.size());
        for (Iterator<Element> iter = list.iterator(); iter.hasNext();)
        {
            Element elem = iter.next();
            if (elem.getName().equals("R5"))
            {
                vector.add(new XMLR5(elem));
            }
        }
        return vector.toArray(new XMLR5[vector.size()]);
    }

    /**
     * Removes an R5 via removeChild.
     */
    public void removeR5(XMLR5 obj)
    {
        removeChild(obj);
    }

    /**
     * First R5 whose attribute attribut equals attrval.
     */
    public XMLR5 findR5(String attribut, String attrval)
    {
        warnIfNull();
        if (element == null) return null;

        @SuppressWarnings("unchecked")
        List<Element> list = element.elements();
        for (Iterator<Element> iter = list.iterator(); iter.hasNext();)
        {
            Element elem = iter.next();
            if (elem.getName().equals("R5"))
            {
                String val = elem.attributeValue(attribut);
                if (val != null && val.equals(attrval))
                {
                    return new XMLR5(elem);
                }
            }
        }
        return null;
    }

    /**
     * Positional get for tag "C1"; the index counts every child, including L and R children before
     * it.
     */
    public XMLC1 getC1(int index)
    {
        warnIfNull();
        if (element != null)
        {
            @SuppressWarnings("unchecked")
            List<Element> list = element.elements();
            Element elem = list.get(index);
            if (elem != null && elem.getName().equals("C1")) return new XMLC1(
                elem);
        }
        return null;
    }

    /**
     * Appends a new C1 as the last child.
     */
    public XMLC1 appendC1()
    {
        warnIfNull();
        if (element == null) return null;
        XMLC1 elem = new XMLC1();
        element.add(elem.getDomElement());
        return elem;
    }

    /**
     * Inserts a new C1 at a chosen position; with [L1, R1] and index 1 the result is [L1, C1, R1].
     */
    public XMLC1 insertC1(int index)
    {
        warnIfNull();
        if (element == null) return null;
        XMLC1 elem = new XMLC1();
        element.elements().add(index, elem.getDomElement());
        return elem;
    }

    /**
     * Inserts a new C1 before ref; a null ref returns null without scanning.
     */
    public XMLC1 insertC1(Element ref)
    {
        warnIfNull();
        if (element == null || ref == null) return null;
        XMLC1 elem = new XMLC1();

        @SuppressWarnings("unchecked")
        List<Element> list = element.elements();
        int index = 0;
        for (Iterator<Element> iter = list.iterator(); iter.hasNext();)
        {
            Element el = iter.next();
            if (el.equals(ref))
            {
                list.add(index, elem.getDomElement());
                return elem;
            }
            index++;
        }
        return null;
    }

    /**
     * First C1, appended when missing and createIfNull is true; a wrapper built from null when
     * missing and createIfNull is false.
     */
    public XMLC1 getFirstC1(boolean createIfNull)
    {
        warnIfNull();
        if (element == null) return null;

        Element el = element.element("C1");
        if (el == null && createIfNull)
        {
            return appendC1();
        }
        return new XMLC1(el);
    }

    /**
     * All C1 children in order; an empty array when none exist.
     */
    public XMLC1[] getAllC1()
    {
        warnIfNull();
        if (element == null) return null;

        @SuppressWarnings("unchecked")
        List<Element> list = element.elements();
        ArrayList<XMLC1> vector = new ArrayList<XMLC1>(list.size());
        for (Iterator<Element> iter = list.iterator(); iter.hasNext();)
        {
            Element elem = iter.next();
            if (elem.getName().equals("C1"))
            {
                vector.add(new XMLC1(elem));
            }
        }
        return vector.toArray(new XMLC1[vector.size()]);
    }

    /**
     * Removes a C1 through removeChild.
     */
    public void removeC1(XMLC1 obj)
    {
        removeChild(obj);
    }

    /**
     * First C1 whose attribute attribut equals attrval, or null when none matches.
     */
    public XMLC1 findC1(String attribut, String attrval)
    {
        warnIfNull();
        if (element == null) return null;

        @SuppressWarnings("unchecked")
        List<Element> list = element.elements();
        for (Iterator<Element> iter = list.iterator(); iter.hasNext();)
        {
            Element elem = iter.next();
            if (elem.getName().equals("C1"))
            {
                String val = elem.attributeValue(attribut);
                if (val != null && val.equals(attrval))
                {
                    return new XMLC1(elem);
                }
            }
        }
        return null;
    }

    /**
     * Tests whether a wrapper's DOM element exists and is tagged "template"; a wrapper with no
     * element gives false. The wrapper itself must not be null, since getDomElement is called on
     * it directly.
     */
    public static boolean isXMLTemplate(XmlBindBase elem)
    {
        Element el = elem.getDomElement();
        if (el != null && el.getName().equals(TAGNAME))
        {
            return true;
        }
        return false;
    }

    /**
     * With bCopy true, returns a template around dom4j's createCopy of this element, a detached
     * deep copy including all children, so later edits to either tree do not reach the other. With
     * bCopy false, builds a new empty "template" element and copies only this element's attributes
     * onto it, leaving out every child; for example <template id="a"><name/></template> exports as
     * <template id="a"/>.
     */
    public XMLTemplate exportXMLTemplate(boolean bCopy)
    {
        warnIfNull();
        if (element == null) return null;
        XMLTemplate n;
        if (bCopy)
        {
            n = new XMLTemplate(element.createCopy());
        } else
        {
            n = new XMLTemplate();
            // appendAttributes adds copies of this element's attributes to the new element, which
            // stays a separate node.
            n.element.appendAttributes(element);
        }
        return n;
    }

    /**
     * Delegates to the inherited importXML, passing the bCopy flag through unchanged; the
     * XMLTemplate parameter type only narrows what callers can pass.
     */
    public void importXMLTemplate(XMLTemplate obj, boolean bCopy)
    {
        importXML(obj, bCopy);
    }
    
    /**
     * Parses xml into a plain XmlBindBase first and wraps it only if parsing left a node whose tag
     * is "template"; any other root tag, such as <name>, makes the method return null.
     */
    public static final XMLTemplate fromStringXMLTemplate(String xml)
    {
        XmlBindBase n = new XmlBindBase();
        
        n.fromString(xml);
        // The short-circuit && evaluates getTagName only when isNull is false.
        if(!n.isNull() && n.getTagName().equals(TAGNAME))
        {
            return new XMLTemplate(n);
        }
        return null;
    }

    /**
     * Overrides the base method to report the package of XMLTemplate, the same package that holds
     * the wrapper classes such as XMLName and XMLTitle used here without imports.
     */
    @Override
    protected String getPackageName()
    {
        return XMLTemplate.class.getPackage().getName();
    }
}

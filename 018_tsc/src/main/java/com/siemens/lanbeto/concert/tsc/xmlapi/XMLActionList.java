/*
 * Wraps a DOM element named actionList and manages its action children: reading one by index,
 * appending, inserting by index or before a given element, listing, searching by attribute value
 * and removing. Every lookup works on the child-element list of the dom4j element, so each
 * XMLAction returned wraps an element that is inside this list. Like the other wrappers, it can be
 * built from a string and exported deeply or with attributes only.
 */
package com.siemens.lanbeto.concert.tsc.xmlapi;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;

import java.util.ArrayList;
import java.util.List;

import org.dom4j.DocumentFactory;
import org.dom4j.Element;

public class XMLActionList extends XMLInputType {

    public static final String TAGNAME = "actionList";

    public XMLActionList() {
        super();
        element = DocumentFactory.getInstance().createElement(TAGNAME);
    }

    public XMLActionList(XmlBindBase instance) {
        super(instance);
    }

    public XMLActionList(Element aElement) {
        super(aElement);
    }

    public XMLAction getAction(int aIndex) {
        warnIfNull();
        if (this.element != null) {
            // aIndex counts every child element, not only actions, and must lie below the child
            // count, since List.get throws otherwise. If the child at that index has another name,
            // null is returned.
            Element elem = this.element.elements().get(aIndex);
            if ((elem != null) && elem.getName().equals(XMLAction.TAGNAME)) {
                return new XMLAction(elem);
            }
            return null;
        }
        return null;
    }

    public XMLAction appendAction() {
        warnIfNull();
        if (this.element == null) {
            return null;
        }
        XMLAction action = new XMLAction();
        // The new action is attached at the end, and the returned wrapper shares its element, so
        // attributes set on it show up in this list.
        this.element.add(action.getDomElement());
        return action;
    }

    public XMLAction insertAction(int aIndex) {
        warnIfNull();
        if (this.element == null) {
            return null;
        }
        XMLAction action = new XMLAction();
        // The insert goes through the dom4j element list, which is backed by the element. The
        // index counts all child elements, so 0 puts the action first.
        this.element.elements().add(aIndex, action.getDomElement());
        return action;
    }

    public XMLAction insertAction(Element aCurrentElement) {
        warnIfNull();
        if ((this.element == null) || (aCurrentElement == null)) {
            return null;
        }
        XMLAction action = new XMLAction();
        List list = this.element.elements();
        int elemCount = list.size();
        // Walks the children and inserts before the first one equal to aCurrentElement. If none
        // matches, the created action is dropped and null is returned.
        for (int i = 0; i < elemCount; i++) {
            if (((Element) list.get(i)).equals(aCurrentElement)) {
                list.add(i, action.getDomElement());
                return action;
            }
        }
        return null;
    }

    public XMLAction getFirstAction(boolean aAppendIfEmpty) {
        warnIfNull();
        if (this.element == null) {
            return null;
        }
        // Picks the first child named action and skips children with other names before it.
        Element elem = this.element.element(XMLAction.TAGNAME);
        // A new action is appended only when no action exists and the caller asked for it.
        if (elem == null && aAppendIfEmpty) {
            return appendAction();
        }
        return new XMLAction(elem);
    }

    public XMLAction[] getAllAction() {
        warnIfNull();
        if (this.element == null) {
            return null;
        }
        List list = this.element.elements();
        ArrayList<XMLAction> vector = new ArrayList<XMLAction>(list.size());
        int elemCount = list.size();
        for (int i = 0; i < elemCount; i++) {
            Element elem = (Element) list.get(i);
            // Children with other names are skipped and the order is kept. A list with no actions
            // gives an empty array, not null.
            if (elem.getName().equals(XMLAction.TAGNAME)) {
                vector.add(new XMLAction(elem));
            }
        }
        return vector.toArray(new XMLAction[vector.size()]);

    }

    public void removeAction(XMLAction aElement) {
        removeChild(aElement);
    }

    public XMLAction findAction(String aAttribute, String aValue) {
        warnIfNull();
        if (this.element == null) {
            return null;
        }
        XMLAction retVal = null;
        List list = this.element.elements();
        int elemCount = list.size();
        for (int i = 0; i < elemCount; i++) {
            Element elem = (Element) list.get(i);
            // Every action is visited and retVal is overwritten on each match, so if two actions
            // have actionId ok, the later one is returned. A null aValue never matches, because
            // only non-null values are compared.
            if (elem.getName().equals(XMLAction.TAGNAME)) {
                String val = elem.attributeValue(aAttribute);
                if (val != null && val.equals(aValue)) {
                    retVal = new XMLAction(elem);
                }
            }
        }
        return retVal;
    }


    public static boolean isXMLActionList(XmlBindBase aInstance) {
        Element elem = aInstance.getDomElement();
        if ((elem != null) && elem.getName().equals(TAGNAME)) {
            return true;
        }
        return false;
    }

    public XMLActionList exportXMLActionList(boolean deep) {
        XMLActionList instance;
        warnIfNull();
        if (this.element == null) {
            return null;
        }
        if (deep) {
            // A deep export copies all child actions; the shallow one gives an empty actionList
            // carrying only this element's attributes.
            instance = new XMLActionList(this.element.createCopy());
        } else {
            instance = new XMLActionList();
                    instance.element.appendAttributes(this.element);
                }
                return instance;
    }

    public void importXMLActionList(XMLActionList aInstance, boolean deep) {
        importXML(aInstance, deep);
    }

    public static final XMLActionList fromStringXMLActionList(String aString) {
        XmlBindBase instance = new XmlBindBase();
        instance.fromString(aString);
        if ((!instance.isNull()) && instance.getTagName().equals(TAGNAME)) {
            return new XMLActionList(instance);
        }
        else {
            return null;
        }
    }

protected String getPackageName() {
    return XMLActionList.class.getPackage().getName();
}

}

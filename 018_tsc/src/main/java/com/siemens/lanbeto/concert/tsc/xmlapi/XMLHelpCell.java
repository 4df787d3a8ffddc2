/*
 * Wraps one helpCell element from dom4j so callers can read and write its four string attributes,
 * test a node's tag, copy the element and parse it from text. Each accessor group passes its
 * attribute name constant to the inherited set, get, has and delete helpers, so the constant
 * string is the only link between a method and the XML attribute. A wrapper is built around a new
 * detached element, around an existing dom4j element, or from another binding node. XMLHelpRow
 * creates, lists and looks up these wrappers for its helpCell children.
 */
package com.siemens.lanbeto.concert.tsc.xmlapi;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;

import org.dom4j.DocumentFactory;
import org.dom4j.Element;

/**
 * Beinhaltet den Hilfetext inklusive der Verkn√ºpfung zum Online-Hilfe-System
 */
public class XMLHelpCell
    extends XMLTextType
{
    ///////////////////////////////////////////////////////////////////////////
    // Attribute define
    ///////////////////////////////////////////////////////////////////////////
    public final static String SUBSYSTEM = "subsystem";
    /**
     * Attribute names exactly as written in the XML. Changing one changes the attribute that all
     * four of its accessors touch, and documents that use the old name are then no longer matched.
     */
    public final static String OPERATIONID = "operationId";
    public final static String SEQUENCEID = "sequenceId";
    public final static String TOPICREF = "topicRef";

    ///////////////////////////////////////////////////////////////////////////
    // Methods for attribute SUBSYSTEM
    ///////////////////////////////////////////////////////////////////////////
    public void setSubsystem( String subsystem )
    {
        // Setter, getter, has and delete for one attribute all pass the same name constant to the
        // inherited helpers, so they always act on the same attribute of the wrapped element.
        setValueString(  SUBSYSTEM, subsystem );
    }

    public String getSubsystem()
    {
        return  getValueString(  SUBSYSTEM );
    }

    public boolean hasSubsystem()
    {
        return  hasAttribute(  SUBSYSTEM );
    }

    public void deleteSubsystem()
    {
        deleteAttribute(  SUBSYSTEM );
    }

    ///////////////////////////////////////////////////////////////////////////
    // Methods for attribute OPERATIONID
    ///////////////////////////////////////////////////////////////////////////
    public void setOperationId( String operationId )
    {
        setValueString(  OPERATIONID, operationId );
    }

    public String getOperationId()
    {
        return  getValueString(  OPERATIONID );
    }

    public boolean hasOperationId()
    {
        return  hasAttribute(  OPERATIONID );
    }

    public void deleteOperationId()
    {
        deleteAttribute(  OPERATIONID );
    }

    ///////////////////////////////////////////////////////////////////////////
    // Methods for attribute SEQUENCEID
    ///////////////////////////////////////////////////////////////////////////
    public void setSequenceId( String sequenceId )
    {
        setValueString(  SEQUENCEID, sequenceId );
    }

    public String getSequenceId()
    {
        return  getValueString(  SEQUENCEID );
    }

    public boolean hasSequenceId()
    {
        return  hasAttribute(  SEQUENCEID );
    }

    public void deleteSequenceId()
    {
        deleteAttribute(  SEQUENCEID );
    }

    ///////////////////////////////////////////////////////////////////////////
    // Methods for attribute TOPICREF
    ///////////////////////////////////////////////////////////////////////////
    public void setTopicRef( String topicRef )
    {
        setValueString(  TOPICREF, topicRef );
    }

    public String getTopicRef()
    {
        return  getValueString(  TOPICREF );
    }

    public boolean hasTopicRef()
    {
        return  hasAttribute(  TOPICREF );
    }

    public void deleteTopicRef()
    {
        deleteAttribute(  TOPICREF );
    }

    ///////////////////////////////////////////////////////////////////////////
    // Helper methods
    ///////////////////////////////////////////////////////////////////////////
    public final static String TAGNAME = "helpCell";

    public XMLHelpCell()
    {
        super();
        // Replaces the element with a new detached helpCell element from the shared dom4j factory.
        // It has no attributes or children until they are set, and it joins a tree only when a
        // parent adds it, as XMLHelpRow.appendHelpCell does.
        element = DocumentFactory.getInstance().createElement(TAGNAME);
    }

    public XMLHelpCell(XmlBindBase node)
    {
        super(node);
    }

    public XMLHelpCell(Element elt)
    {
        super(elt);
    }

    public static boolean isXMLHelpCell(XmlBindBase node)
    {
        Element ele = node.getDomElement();
        // Decides by tag name alone, whatever the wrapper class of node. A node without a DOM
        // element gives false.
        if (ele != null && ele.getName().equals(TAGNAME)) {
            return true;
        }
        return false;
    }

    public XMLHelpCell exportXMLHelpCell( boolean deepCopy )
    {
        XMLHelpCell elem;
        warnIfNull();

        if (element == null)
            return null;

        // A deep copy clones the element with its attributes, text and children. A shallow copy
        // builds a new helpCell element and copies only the attributes, so text and children are
        // left out.
        if (deepCopy) {
            elem = new XMLHelpCell  ( element.createCopy() );
        } else {
            elem = new XMLHelpCell  ();
            elem.element.appendAttributes( element );
        }
        return elem;
    }

    public void importXMLHelpCell( XMLHelpCell node, boolean deepCopy )
    {
        importXML( node, deepCopy );
    }

    public final static XMLHelpCell fromStringXMLHelpCell( String xmlString )
    {
        XmlBindBase base = new XmlBindBase();
        base.fromString( xmlString );
        // Returns null when the text yields no element or when its root tag is not helpCell; for
        // example, a string whose root is helpRow gives null rather than a wrapper of the wrong
        // kind.
        if (!base.isNull()) {
            if (base.getTagName().equals(TAGNAME)) {
                return new XMLHelpCell( base );
            }
        }
        return null;
    }

    protected String getPackageName()
    {
        // Reports the package of this class itself, so a subclass in another package does not
        // change the answer unless it overrides this method.
        return(XMLHelpCell.class.getPackage().getName());
    }
}

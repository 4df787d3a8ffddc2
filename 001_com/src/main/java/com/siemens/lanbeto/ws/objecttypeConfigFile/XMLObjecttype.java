/*
 * Typed wrapper, built on XmlBindBase, around a dom4j element with the objecttype tag; it stores
 * per-object-type settings as XML attributes. Each attribute has a constant holding its XML name,
 * plus set, get, has and delete methods that pass that name to the base class's typed helpers, so
 * values live only in the element. Static helpers test whether a binding carries this tag and
 * parse XML text into an instance. Export produces a detached copy, with or without child nodes,
 * and currentValueTypeWSRB has convenience methods for two known string values.
 */
package com.siemens.lanbeto.ws.objecttypeConfigFile;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;

import org.dom4j.DocumentFactory;
import org.dom4j.Element;

public class XMLObjecttype extends com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase
{
   /**
    * These are the two values the enum methods below write and test for currentValueTypeWSRB; the
    * tests are case-sensitive.
    */
   public static final String CURRENTVALUETYPEWSRB_DEFAULT
      = "default";
   public static final String CURRENTVALUETYPEWSRB_CONCERTLIVE
      = "concertlive";

   // static Strings for all known XMLObjecttype attributes
   public static final String NAME                       = "name";
   /**
    * Attribute names are matched exactly in the XML, so changing one of these strings stops
    * attributes in existing documents from being found.
    */
   public static final String UPDATETIME                 = "updateTime";
   public static final String KEEPTIME                   = "keepTime";
   public static final String DELETETIME                 = "deleteTime";
   public static final String CREATEABLE                 = "createable";
   public static final String DELETEABLE                 = "deleteable";
   public static final String WRITEABLE                  = "writeable";
   public static final String READABLE                   = "readable";
   public static final String MAXNUMBER                  = "maxNumber";
   public static final String ENABLEWSRB                 = "enableWSRB";
   public static final String MAXOBJECTSWSRBPERFILE      = "maxObjectsWSRBperFile";
   public static final String MAXOBJECTSWSRB             = "maxObjectsWSRB";
   public static final String MAXTIMEWSRB                = "maxTimeWSRB";
   public static final String MAXDISKSPACEWSRB           = "maxDiskspaceWSRB";
   public static final String ENABLEUNIQUEIDENTWSRB      = "enableUniqueIdentWSRB";
   public static final String CURRENTVALUETYPEWSRB       = "currentValueTypeWSRB";

   // name of the xml-element
   public static final String TAGNAME = "objecttype";

   // constructors
   public XMLObjecttype()
   {
      super();
      // Starts from a new, empty element with TAGNAME, created by the dom4j DocumentFactory and
      // not attached to any document.
      element = DocumentFactory.getInstance().createElement(TAGNAME);
   }
   public XMLObjecttype(final com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase source)
   {
       // Lets a generic XmlBindBase, such as the one fromStringXMLObjecttype parses, be used
       // through this typed interface; the tag name is not checked here.
       super(source);
   }
   public XMLObjecttype(final Element element)
   {
       // Wraps an existing dom4j element of any name; call isXMLObjecttype first if the tag
       // matters.
       super(element);
   }

   //***** attribute methods *****

   public void setName(final String value)
   {
      // Every attribute follows this pattern: set writes through the typed helper, get reads the
      // value back, has tells whether the attribute is present and delete removes it; check has
      // first when a missing value must be told apart from a stored one.
      setValueString(NAME,value);
   }

   public String getName()
   {
      return getValueString(NAME);
   }

   public boolean hasName()
   {
      return hasAttribute(NAME);
   }

   public void deleteName()
   {
      deleteAttribute(NAME);
   }

   public void setUpdateTime(final int value)
   {
      // updateTime is stored and read as int, while the time and size limits that follow use long.
      setValueInt(UPDATETIME,value);
   }

   public int getUpdateTime()
   {
      return getValueInt(UPDATETIME);
   }

   public boolean hasUpdateTime()
   {
      return hasAttribute(UPDATETIME);
   }

   public void deleteUpdateTime()
   {
      deleteAttribute(UPDATETIME);
   }

   public void setKeepTime(final long value)
   {
      setValueLong(KEEPTIME,value);
   }

   public long getKeepTime()
   {
      return getValueLong(KEEPTIME);
   }

   public boolean hasKeepTime()
   {
      return hasAttribute(KEEPTIME);
   }

   public void deleteKeepTime()
   {
      deleteAttribute(KEEPTIME);
   }

   public void setDeleteTime(final long value)
   {
      setValueLong(DELETETIME,value);
   }

   public long getDeleteTime()
   {
      return getValueLong(DELETETIME);
   }

   public boolean hasDeleteTime()
   {
      return hasAttribute(DELETETIME);
   }

   public void deleteDeleteTime()
   {
      deleteAttribute(DELETETIME);
   }

   public void setCreateable(final boolean value)
   {
      // Boolean attributes go through setValueBool and getValueBool, and their text form in the
      // XML comes from those helpers.
      setValueBool(CREATEABLE,value);
   }

   public boolean getCreateable()
   {
      return getValueBool(CREATEABLE);
   }

   public boolean hasCreateable()
   {
      return hasAttribute(CREATEABLE);
   }

   public void deleteCreateable()
   {
      deleteAttribute(CREATEABLE);
   }

   public void setDeleteable(final boolean value)
   {
      setValueBool(DELETEABLE,value);
   }

   public boolean getDeleteable()
   {
      return getValueBool(DELETEABLE);
   }

   public boolean hasDeleteable()
   {
      return hasAttribute(DELETEABLE);
   }

   public void deleteDeleteable()
   {
      deleteAttribute(DELETEABLE);
   }

   public void setWriteable(final boolean value)
   {
      setValueBool(WRITEABLE,value);
   }

   public boolean getWriteable()
   {
      return getValueBool(WRITEABLE);
   }

   public boolean hasWriteable()
   {
      return hasAttribute(WRITEABLE);
   }

   public void deleteWriteable()
   {
      deleteAttribute(WRITEABLE);
   }

   public void setReadable(final boolean value)
   {
      setValueBool(READABLE,value);
   }

   public boolean getReadable()
   {
      return getValueBool(READABLE);
   }

   public boolean hasReadable()
   {
      return hasAttribute(READABLE);
   }

   public void deleteReadable()
   {
      deleteAttribute(READABLE);
   }

   public void setMaxNumber(final long value)
   {
      setValueLong(MAXNUMBER,value);
   }

   public long getMaxNumber()
   {
      return getValueLong(MAXNUMBER);
   }

   public boolean hasMaxNumber()
   {
      return hasAttribute(MAXNUMBER);
   }

   public void deleteMaxNumber()
   {
      deleteAttribute(MAXNUMBER);
   }

   public void setEnableWSRB(final boolean value)
   {
      setValueBool(ENABLEWSRB,value);
   }

   public boolean getEnableWSRB()
   {
      return getValueBool(ENABLEWSRB);
   }

   public boolean hasEnableWSRB()
   {
      return hasAttribute(ENABLEWSRB);
   }

   public void deleteEnableWSRB()
   {
      deleteAttribute(ENABLEWSRB);
   }

   public void setMaxObjectsWSRBperFile(final long value)
   {
      // The WSRB limits, including this per-file count, are separate long attributes, each set,
      // read and removed independently of enableWSRB.
      setValueLong(MAXOBJECTSWSRBPERFILE,value);
   }

   public long getMaxObjectsWSRBperFile()
   {
      return getValueLong(MAXOBJECTSWSRBPERFILE);
   }

   public boolean hasMaxObjectsWSRBperFile()
   {
      return hasAttribute(MAXOBJECTSWSRBPERFILE);
   }

   public void deleteMaxObjectsWSRBperFile()
   {
      deleteAttribute(MAXOBJECTSWSRBPERFILE);
   }

   public void setMaxObjectsWSRB(final long value)
   {
      setValueLong(MAXOBJECTSWSRB,value);
   }

   public long getMaxObjectsWSRB()
   {
      return getValueLong(MAXOBJECTSWSRB);
   }

   public boolean hasMaxObjectsWSRB()
   {
      return hasAttribute(MAXOBJECTSWSRB);
   }

   public void deleteMaxObjectsWSRB()
   {
      deleteAttribute(MAXOBJECTSWSRB);
   }

   public void setMaxTimeWSRB(final long value)
   {
      setValueLong(MAXTIMEWSRB,value);
   }

   public long getMaxTimeWSRB()
   {
      return getValueLong(MAXTIMEWSRB);
   }

   public boolean hasMaxTimeWSRB()
   {
      return hasAttribute(MAXTIMEWSRB);
   }

   public void deleteMaxTimeWSRB()
   {
      deleteAttribute(MAXTIMEWSRB);
   }

   public void setMaxDiskspaceWSRB(final long value)
   {
      setValueLong(MAXDISKSPACEWSRB,value);
   }

   public long getMaxDiskspaceWSRB()
   {
      return getValueLong(MAXDISKSPACEWSRB);
   }

   public boolean hasMaxDiskspaceWSRB()
   {
      return hasAttribute(MAXDISKSPACEWSRB);
   }

   public void deleteMaxDiskspaceWSRB()
   {
      deleteAttribute(MAXDISKSPACEWSRB);
   }

   public void setEnableUniqueIdentWSRB(final boolean value)
   {
      setValueBool(ENABLEUNIQUEIDENTWSRB,value);
   }

   public boolean getEnableUniqueIdentWSRB()
   {
      return getValueBool(ENABLEUNIQUEIDENTWSRB);
   }

   public boolean hasEnableUniqueIdentWSRB()
   {
      return hasAttribute(ENABLEUNIQUEIDENTWSRB);
   }

   public void deleteEnableUniqueIdentWSRB()
   {
      deleteAttribute(ENABLEUNIQUEIDENTWSRB);
   }

   public void setCurrentValueTypeWSRB(final String value)
   {
      // Accepts any string; the two constants above are only the values the enum methods use.
      setValueString(CURRENTVALUETYPEWSRB,value);
   }

   public String getCurrentValueTypeWSRB()
   {
      return getValueString(CURRENTVALUETYPEWSRB);
   }

   public boolean hasCurrentValueTypeWSRB()
   {
      return hasAttribute(CURRENTVALUETYPEWSRB);
   }

   public void deleteCurrentValueTypeWSRB()
   {
      deleteAttribute(CURRENTVALUETYPEWSRB);
   }

   //***** enum methods *****

   public void setCurrentValueTypeWSRBDefault() 
   {
      // Writes the default constant through the regular string setter.
      setCurrentValueTypeWSRB(CURRENTVALUETYPEWSRB_DEFAULT);
   }

   public boolean isCurrentValueTypeWSRBDefault() 
   {
      // Calls equals on the value read back, so the attribute is expected to be present; check
      // hasCurrentValueTypeWSRB first when it may be missing.
      return getCurrentValueTypeWSRB().equals(CURRENTVALUETYPEWSRB_DEFAULT);
   }

   public void setCurrentValueTypeWSRBConcertlive() 
   {
      setCurrentValueTypeWSRB(CURRENTVALUETYPEWSRB_CONCERTLIVE);
   }

   public boolean isCurrentValueTypeWSRBConcertlive() 
   {
      return getCurrentValueTypeWSRB().equals(CURRENTVALUETYPEWSRB_CONCERTLIVE);
   }

   //***** static methods *****

   public static boolean isXMLObjecttype(com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase element)
   {
      // The argument must not be null, since its DOM element is read at once; a binding whose
      // element is null yields false.
      final Element elem = element.getDomElement();
      // A compareTo result of 0 means an exact name match, so objecttype passes and ObjectType
      // does not.
      if ((elem != null) && (elem.getName().compareTo(TAGNAME) == 0))
      {
         return true;
      }
      else
      {
         return false;
      }
   }

   public XMLObjecttype exportXMLObjecttype(boolean usedNodes)
   {
      warnIfNull();
      // An instance without an element yields null after the warnIfNull check.
      if (element == null) 
      {
         return null;
      }
      else
      {
         // dom4j's createCopy makes a deep copy without a parent, so changes to the exported
         // object never reach this element.
         final XMLObjecttype elem = new XMLObjecttype(element.createCopy());
         // When usedNodes is false, children are removed from the copy only, and this element
         // keeps its own.
         if (!usedNodes)
         {
            elem.deleteChilds();
         }
         return elem;
      }
   }

   public void importXMLObjecttype(final XMLObjecttype xmlobj,boolean copyusedNodes)
   {
      // Delegates to the base class's importXML, passing xmlobj and the copy flag unchanged.
      importXML(xmlobj,copyusedNodes);
   }
   
   public static final XMLObjecttype fromStringXMLObjecttype(final String xmltext)
   {
      final XmlBindBase newBase = new XmlBindBase();
      // Parses into a generic binding first so the root tag can be checked before wrapping.
      newBase.fromString(xmltext);
      // Returns null when the binding reports isNull or the root tag differs: <objecttype
      // name="a"/> gives an instance, <other/> gives null.
      if ((!newBase.isNull()) && (newBase.getTagName().compareTo(TAGNAME) == 0))
      {
         return new XMLObjecttype(newBase);
      }
      else
      {
         return null;
      }
   }
   
   protected String getPackageName()
   {
      // The class is named literally, so a subclass still reports the objecttypeConfigFile
      // package.
      return XMLObjecttype.class.getPackage().getName();
   }
   
}

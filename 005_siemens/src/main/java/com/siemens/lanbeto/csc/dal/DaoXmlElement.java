/*
 * Gives read and write access to a dom4j XML document held by DaoXmlValue, where each key is an
 * XPath expression evaluated against the document's root element. Most operations require the key
 * to match exactly one node and throw when it matches none or several. Reads of sub-elements write
 * the selected node out with XMLWriter and wrap the bytes in a new DaoXmlElement, so the result is
 * a separate copy whose reference joins this element's reference with the key. Writes and list
 * operations change this document in place. Adding or replacing with another DaoXmlElement finds
 * the target node from the path of that element's reference relative to this one. Other value
 * types are passed on to DaoXmlValue.
 */
package com.siemens.lanbeto.csc.dal;

import com.siemens.lanbeto.csc.gen.constants.Line;
import com.siemens.lanbeto.csc.gen.exceptions.OperationFailedException;
import com.siemens.lanbeto.csc.gen.xpathparser.CaXPath;
import com.siemens.lanbeto.csc.gen.xpathparser.CaXPathUtil;
import com.siemens.lanbeto.csc.gen.xpathparser.StringEscape;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;
import org.apache.xml.serialize.BaseMarkupSerializer;
import org.apache.xml.serialize.DOMSerializer;
import org.apache.xml.serialize.OutputFormat;
import org.apache.xml.serialize.XMLSerializer;
import org.dom4j.Branch;
import org.dom4j.Document;
import org.dom4j.io.SAXReader;
import org.dom4j.io.XMLWriter;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * XML backed DaoElement implementation based on dom4j.
 */
public class DaoXmlElement extends DaoXmlValue
  implements DaoElement
{
  private static final long serialVersionUID = 1L;
  /** log and trace variable for this class */
  private final static Logger log = Logger.getLogger(DaoXmlElement.class);

  /**
   * The reference and raw XML bytes are passed unchanged to DaoXmlValue.
   */
  public DaoXmlElement (CaXPath ref, byte[] baObj)
  {
    super (ref, baObj);
  }

  public DaoXmlElement (CaXPath ref, Document doc)
  {
    super (ref, doc);
  }

  public DaoXmlElement (DaoXmlValue val)
  {
    super (val);
  }

  /**
   * Replaces the content of the single node matched by key with the content of a W3C DOM element.
   * The whole body sits in the try block, so the DaoInvalidKeyException for a missing or ambiguous
   * key is caught too and reaches the caller as DaoInvalidArgumentException with the same message.
   * A val that is not an Element fails its cast and is reported the same way.
   */
  public void setXmlValue (String key, Node val)
  throws DaoInvalidKeyException, DaoInvalidArgumentException
  {
    try
    {
      List elemList = getDoc().getRootElement().selectNodes (key);
      if (elemList.size() == 0)
        throw new DaoInvalidKeyException ("Object does not exist.");

      if (elemList.size() > 1)
        throw new DaoInvalidKeyException ("Key is ambiguous");

      org.dom4j.Node existingElem = (org.dom4j.Node) elemList.get(0);
      // A W3C node cannot be attached to a dom4j tree, so val is written by Xerces to UTF-8 bytes
      // without indenting and parsed back by SAXReader into a dom4j document.
      OutputFormat xercesOutformat = new OutputFormat("XML","UTF-8",false);
      BaseMarkupSerializer ser = new XMLSerializer(xercesOutformat);
      ByteArrayOutputStream os = new ByteArrayOutputStream();
      ser.setOutputByteStream (os);
      DOMSerializer ds = ser.asDOMSerializer();
      ds.serialize ((Element)val);
      SAXReader reader = new SAXReader();
      Document doc = reader.read (new ByteArrayInputStream(os.toByteArray()));
      Branch oldElem = (Branch)elemList.get(0);
      // After the content is cleared, dom4j's appendContent adds copies of the children of the
      // parsed root. The matched node keeps its own name, while its inner content becomes that of
      // val.
      oldElem.clearContent();
      oldElem.appendContent (doc.getRootElement());
    }
    catch (Exception e)
    {
      log.error (e);
      throw new DaoInvalidArgumentException (e.getMessage());
    }
  }

  /**
   * Sets the text of the node matched by key, or of the root element when key is empty. A null val
   * becomes empty text; any other value is converted with toString and passed through StringEscape
   * before it is stored.
   */
  @Override
  public void setValue (String key, Object val)
  throws DaoInvalidKeyException, DaoInvalidArgumentException, OperationFailedException
  {
    Document doc = getDoc();
    if (doc==null)
      throw new OperationFailedException ("doc is null");

    org.dom4j.Node curNode = null;
    if ("".equals(key))
    {
      curNode = getDoc().getRootElement();
    }
    else
    {
      List elem = getDoc().getRootElement().selectNodes (key);

      // A key matching nothing gives DaoInvalidKeyException, but a key matching two or more nodes
      // gives DaoInvalidArgumentException.
      if (elem.size() == 0)
        throw new DaoInvalidKeyException ("Attribute not found");

      if (elem.size() > 1)
        throw new DaoInvalidArgumentException ("Key is ambiguous");

      curNode = (org.dom4j.Node)elem.get(0);
    }
    String text = (val == null) ? "" : StringEscape.escape (val.toString());
    curNode.setText (text);
  }

  /**
   * Only a request for DaoElement is handled here, with the same key rules as setValue. The
   * matched node is written to bytes and parsed into a new DaoXmlElement, so later changes to the
   * result do not reach this document.
   */
  @Override
  public Object getValue (String key, Class type)
  throws DaoInvalidKeyException, DaoInvalidArgumentException
  {
    if (DaoElement.class.equals(type))
    {
    org.dom4j.Node curNode = null;
    if ("".equals(key))
    {
      curNode = getDoc().getRootElement();
    }
    else
    {
      List elem = getDoc().getRootElement().selectNodes (key);

      if (elem.size() == 0)
        throw new DaoInvalidKeyException ("Attribute not found");

      if (elem.size() > 1)
        throw new DaoInvalidArgumentException ("Key is ambiguous");

      curNode = (org.dom4j.Node)elem.get(0);
    }
    try
    {
      // The copy's reference is this element's reference joined with key by CaXPathUtil.catPath. A
      // failure there or while writing is reported as DaoInvalidKeyException.
      CaXPath xpath = CaXPathUtil.catPath (getRef(), key);
      ByteArrayOutputStream baos = new ByteArrayOutputStream(1024);
      XMLWriter wr = new XMLWriter (baos, DaoXmlValue.OUTFORMAT);
      wr.write (curNode);
      wr.close();
      return new DaoXmlElement (xpath, baos.toByteArray());
    }
    catch (Exception e)
    {
      log.error ("Invalid XPath", e);
      throw new DaoInvalidKeyException (e.getMessage()) ;
    }
    }
    else
      return super.getValue (key, type);
  }

  /**
   * Lists the child elements under key by selecting the relative path of key joined with "*". The
   * wildcard matches only elements, so the casts to org.dom4j.Element below hold.
   */
  @Override
  public Collection getListValues (String key, Class type)
  throws DaoInvalidKeyException, DaoInvalidArgumentException, OperationFailedException
  {
    if (DaoElementRef.class.equals(type))
    {
      ArrayList alRet = new ArrayList();
      List elem = getDoc().getRootElement().selectNodes (CaXPathUtil.relPath(CaXPathUtil.catPath (key, "*")));
      Iterator it = elem.iterator();
      while (it.hasNext() == true)
      {
        org.dom4j.Element el = (org.dom4j.Element)it.next();
        log.info ("getListValues: "+el.getName());
        // Each reference names its child by name plus a position index. For example, if the second
        // child named "item" gets position 2, the reference is the joined key and "item" followed
        // by "[2]".
        DaoElementRef dvr = new DaoElementRef(CaXPathUtil.catPath (key, el.getName())+"["+position (el)+"]", this);
        alRet.add (dvr);
      }
      return alRet;
    }
    else if (DaoElement.class.equals(type))
    {
      // For DaoElement the list holds two entries per child, in order: a DaoElementRef and then a
      // detached DaoXmlElement copy. Three children therefore give six entries, with references at
      // even indexes and copies at odd ones.
      ArrayList alRet = new ArrayList();
      List elem = getDoc().getRootElement().selectNodes (CaXPathUtil.relPath(CaXPathUtil.catPath (key, "*")));
      Iterator it = elem.iterator();
      while (it.hasNext() == true)
      {
        org.dom4j.Element el = (org.dom4j.Element)it.next();
        int pos = position (el);
        DaoElementRef dvr = new DaoElementRef(CaXPathUtil.catPath (key, el.getName())+"["+pos+"]", this);
        alRet.add (dvr);
        try
        {
          // same position as the reference above
          CaXPath xpath = CaXPath.valueOf (CaXPathUtil.catPath (key, el.getName()+"["+pos+"]"));
          ByteArrayOutputStream baos = new ByteArrayOutputStream(1024);
          XMLWriter wr = new XMLWriter (baos, DaoXmlValue.OUTFORMAT);
          wr.write (el);
          wr.close();
          DaoXmlElement de = new DaoXmlElement (xpath, baos.toByteArray());
          alRet.add (de);
        }
        catch (Exception e)
        {
          log.error ("Invalid XPath", e);
          throw new DaoInvalidKeyException (e.getMessage()) ;
        }
      }
      return alRet;
    }
    else
      return super.getListValues (key, type);
  }

  /**
   * Appends a new child called nameElem, holding the escaped text of val, under the single node
   * matched by keyList. The matched node is cast to an element, so the key must select an element
   * and not an attribute or text node.
   */
  public void addListElement (String keyList, String nameElem, boolean isRef, Object val)
  throws DaoInvalidKeyException, DaoInvalidArgumentException, OperationFailedException
  {
    if (val == null)
      throw new DaoInvalidArgumentException ("Value must not be null");
    List elem = getDoc().getRootElement().selectNodes (keyList);
    if (elem.size() == 0)
    {
      throw new DaoInvalidKeyException ("List not found");
    }
    if (elem.size() > 1)
    {
      throw new DaoInvalidArgumentException ("Key is ambiguous");
    }
    org.dom4j.Element newElem = ((org.dom4j.Element)elem.get(0)).addElement (nameElem);
    String text = StringEscape.escape (val.toString());
    newElem.setText(text);
  }

  /**
   * Unlike the other lookups, several matches are allowed here, and every matched element is
   * detached from its parent. The return value counts only the removals dom4j reports as
   * successful.
   */
  @Override
  public int removeListElement (String key)
  throws DaoInvalidKeyException, OperationFailedException
  {
    List elem = getDoc().getRootElement().selectNodes (key);
    if (elem.size() == 0)
    {
      throw new DaoInvalidKeyException ("List not found");
    }
    int removeCount = 0;
    Iterator it = elem.iterator();
    while (it.hasNext())
    {
      org.dom4j.Element removeElem = (org.dom4j.Element)it.next();
      org.dom4j.Element parent = removeElem.getParent();
      if (parent.remove (removeElem)) removeCount++;
    }
    return removeCount;
  }

  /**
   * The path of val's reference relative to this element's reference locates the spot for the new
   * entry. Its parent path names the list container, and val's root element is added there as the
   * last child.
   */
  @Override
  public void addListElement (DaoElement val)
  throws DaoInvalidKeyException, DaoInvalidArgumentException, OperationFailedException
  {
    if (val == null)
      throw new DaoInvalidArgumentException ("DaoElement val must not be null");
    if ((val instanceof DaoXmlElement) == false)
      throw new DaoInvalidArgumentException ("DaoElement val must be instance of DaoXmlElement");

    DaoXmlElement xval = (DaoXmlElement)val;
    CaXPath caxPathElem = null;
    CaXPath caxPath = null;
    CaXPath caxPathElemRel = null;
    try
    {
      caxPath = getRef();
      caxPathElem = val.getRef();
      if (log.isDebugEnabled() == true)
      {
        log.debug ("caxPath="+caxPath);
        log.debug ("caxPathElem="+caxPathElem);
        log.debug ("caxPathElemRel="+caxPathElemRel);
      }
      // getRelativeFromParentType can throw, and any exception here becomes
      // DaoInvalidKeyException. The debug output after this call shows the three paths once the
      // relative path is set.
      caxPathElemRel = caxPathElem.getRelativeFromParentType (caxPath);
      if (log.isDebugEnabled() == true)
      {
        log.debug ("caxPath="+caxPath);
        log.debug ("caxPathElem="+caxPathElem);
        log.debug ("caxPathElemRel="+caxPathElemRel);
      }
    }
    catch (Exception e)
    {
      log.error ("CaXPath error", e);
      throw new DaoInvalidKeyException (e.getMessage());
    }
    CaXPath cpe = caxPathElemRel.getParent();
    if (cpe == null)
    {
      // no parent path: append directly below the root element
      org.dom4j.Element elem = getDoc().getRootElement();
      // val's root is cloned so that val's own document stays separate from this one.
      elem.add ((org.dom4j.Element)xval.getDoc().getRootElement().clone());
    }
    else
    {
      // The container must match exactly one node, as in the other single-node lookups.
      String listPath = caxPathElemRel.getParent().toRelativeString();
      List elem = getDoc().getRootElement().selectNodes (listPath);
      if (elem.size() == 0)
      {
        throw new DaoInvalidKeyException ("List not found");
      }
      if (elem.size() > 1)
      {
        throw new DaoInvalidArgumentException ("Key is ambiguous");
      }
      org.dom4j.Element elemNew = (org.dom4j.Element)xval.getDoc().getRootElement().clone();
      org.dom4j.Element elemList = (org.dom4j.Element)elem.get(0);
      elemList.add(elemNew);
    }
  }

  /**
   * Binds the key to this element as its owner. The key is not checked against the document here.
   */
  @Override
  public DaoElementRef createDaoElementRef (String key)
  {
    return new DaoElementRef (key, this);
  }

  /**
   * Overwrites an existing entry rather than adding one: the relative path itself, not its parent,
   * selects the node. That node keeps its own name and takes copies of the children of
   * listElement's root.
   */
  @Override
  public void setListElement (DaoElement listElement)
  throws DaoInvalidKeyException, DaoInvalidArgumentException, OperationFailedException
  {
    if (listElement == null)
      throw new DaoInvalidArgumentException ("DaoElement listElement must not be null");
    if ((listElement instanceof DaoXmlElement) == false)
      throw new DaoInvalidArgumentException ("DaoElement listElement must be instance of DaoXmlElement");

    DaoXmlElement xval = (DaoXmlElement)listElement;
    CaXPath caxPathElem = null;
    CaXPath caxPath = null;
    CaXPath caxPathElemRel = null;
    try
    {
      caxPath = getRef();
      caxPathElem = listElement.getRef();
      caxPathElemRel = caxPathElem.getRelativeFromParentType (caxPath);
    }
    catch (Exception e)
    {
      log.error ("CaXPath error", e);
      throw new DaoInvalidKeyException (e.getMessage());
    }
    String listPath = caxPathElemRel.toRelativeString();
    List elem = getDoc().getRootElement().selectNodes (listPath);
    if (elem.size() == 0)
    {
      // On a failed lookup the whole document is logged with the path, to show which key failed to
      // match.
      log.error ("Key '"+listPath+"'not found in:"+Line.SEP+getDoc().toString());
      throw new DaoInvalidKeyException ("List not found");
    }
    if (elem.size() > 1)
    {
      log.error ("Key '"+listPath+"' is ambiguous ("+elem.size()+") in:"+Line.SEP+getDoc().toString());
      throw new DaoInvalidArgumentException ("Key is ambiguous");
    }
    Branch oldElem = (Branch)elem.get(0);
    oldElem.clearContent();
    oldElem.appendContent (xval.getDoc().getRootElement());
  }

  /**
   * Delegates entirely to DaoXmlValue, so equality is decided there and not by comparing XML trees
   * here.
   */
  @Override
  public boolean contentEquals (DaoValue v)
  {
    // TODO add XML comparation
    return super.contentEquals (v);
  }
}

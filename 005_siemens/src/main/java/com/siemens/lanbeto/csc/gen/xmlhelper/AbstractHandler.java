/*
 * Base for handlers that turn an XML subtree into objects and write objects back out. On each
 * child start tag, startElement picks a handler: a shared instance from handlers, itself for list
 * tags, a fresh instance of a class from recursiveHandlers, or an IgnoreHandler. A SuperHandler
 * chosen this way is kept in currentHandler. Its getObject result is filed into allSubObjects by
 * runtime class when the next child starts or a getter is called. The writeElement overloads skip
 * sentinel values, so unset fields produce no element.
 */
package com.siemens.lanbeto.csc.gen.xmlhelper;

import com.siemens.lanbeto.csc.gen.constants.InvalidValues;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

import org.apache.log4j.Category;
import org.apache.xml.serialize.XMLSerializer;
import org.xml.sax.Attributes;
import org.xml.sax.ContentHandler;
import org.xml.sax.SAXException;

abstract public class AbstractHandler implements SuperHandler
{
  protected static String NAME = "name";
  protected static String BESCHREIBUNG = "beschreibung";
  protected static String NR = "nr";

  /**
   * Tag name to handler instance; the same instance serves every occurrence of that tag.
   */
  protected Hashtable handlers = new Hashtable();
  /**
   * Tag name to a Class instantiated once per occurrence, so nested or repeated elements each get
   * their own handler.
   */
  protected Hashtable recursiveHandlers = new Hashtable();
  /**
   * Collected objects keyed by exact runtime Class, each a Vector in document order.
   */
  protected Hashtable allSubObjects = new Hashtable();

  /**
   * Last SuperHandler handed out whose object has not yet been collected.
   */
  private SuperHandler currentHandler;

  private Vector listTags = new Vector();

  Category log = Category.getInstance(this.getClass());

  public XMLHandler startElement(String namespaceURI,
      String localName,
      String qName,
      Attributes atts)
  {
    // Collect the previous sibling's object before a handler can be reused; a shared instance from
    // handlers would otherwise lose its first object.
    if (currentHandler != null) {
      addObject(currentHandler.getObject());
      currentHandler = null;
    }

    if (handlers.containsKey(qName)) {
      Object handler = handlers.get(qName);
      // Only SuperHandlers yield objects; any other handler is returned but its value never
      // reaches allSubObjects.
      if (handler instanceof SuperHandler)
        currentHandler = (SuperHandler) handler;

      return (XMLHandler) handler;
    }
    else if (listTags.contains(qName )) {
      // Pushing this handler again means the wrapper's children come back to this method, and the
      // wrapper's end tag pops the extra entry.
      return this;
    }
    else if (recursiveHandlers.containsKey(qName)) {
      try {
        // Needs an accessible no-arg constructor; a failure here, or a class that is not a
        // SuperHandler, makes the element ignored.
        Object handler = ((Class)recursiveHandlers.get(qName)).newInstance();
        currentHandler = (SuperHandler) handler;

        return (XMLHandler) handler;
      }
      catch (Exception e) {
        return new IgnoreHandler();
      }
    }

    return new IgnoreHandler();
  }

  public boolean endElement()
  {
    // the handler is finished at its end tag
    return true;
  }

  public void endChildElement(String namespaceURI, String qName,
      XMLHandler lastHandler)
  {}

  public void addListTag(String tag)
  {
    listTags.addElement(tag);
  }

  public void characters(String sTextContent)
  {}

  /**
   * Returns a copy and empties the list, so a second call for the same class returns an empty
   * Vector until new objects arrive.
   */
  public Vector getAllObjects(Class c)
  {
    if (currentHandler != null) {
      addObject(currentHandler.getObject());
      currentHandler = null;
    }

    Vector v = new Vector();
    if (allSubObjects.get(c) != null)
      v = (Vector) ((Vector) allSubObjects.get(c)).clone();
    allSubObjects.put(c, new Vector());

    return v;
  }

  /**
   * Empties the whole list for c, not just the first entry; returns null when nothing of class c
   * was collected.
   */
  public Object getFirstObject(Class c)
  {
    if (currentHandler != null) {
      addObject(currentHandler.getObject());
      currentHandler = null;
    }

    Vector v = new Vector();
    if (allSubObjects.get(c) != null)
      v = (Vector) ((Vector) allSubObjects.get(c)).clone();
    allSubObjects.put(c, new Vector());

    if (v.isEmpty())
      return null;
    else
      return v.get(0);
  }

  /**
   * Keyed by getClass(), so an instance of a subclass is not found when asking for its superclass.
   */
  public void addObject(Object o)
  {
    if (o == null)
      return;

    Class c = o.getClass();
    Vector objects = new Vector();
    if (allSubObjects.containsKey(c)) {
      objects = (Vector) allSubObjects.get(c);
    }
    objects.addElement(o);
    allSubObjects.put(c, objects);

  }

  /**
   * NaN marks an unset value, as DoubleHandler returns for missing or bad text.
   */
  protected void writeElement(ContentHandler contentHandler, String tag,
      double content) throws SAXException
  {
    if (!Double.isNaN(content))
      writeElement(contentHandler, tag, String.valueOf(content));
  }

  /**
   * Long.MIN_VALUE is the unset marker LongHandler produces.
   */
  protected void writeElement(ContentHandler contentHandler, String tag,
      long content) throws SAXException
  {
    if (content != Long.MIN_VALUE)
      writeElement(contentHandler, tag, String.valueOf(content));
  }

  /**
   * Integer.MIN_VALUE is the unset marker IntegerHandler produces.
   */
  protected void writeElement(ContentHandler contentHandler, String tag,
      int content) throws SAXException
  {
    if (content != Integer.MIN_VALUE)
      writeElement(contentHandler, tag, String.valueOf(content));
  }

  protected void writeElement(ContentHandler contentHandler, String tag,
      Boolean content) throws SAXException
  {
    if (content != InvalidValues.INVALID_BOOLEAN)
      writeElement(contentHandler, tag, String.valueOf(content));
  }

  protected void writeElement(ContentHandler contentHandler, String tag,
      String content) throws SAXException
  {
    // Compared by reference, so only the INVALID_STRING instance itself is skipped; the casts
    // require contentHandler to be an XMLSerializer.
    if (content != InvalidValues.INVALID_STRING) {
      ((XMLSerializer)contentHandler).startElement(tag, null);
      char[] chars = new char[content.length()];
      content.getChars(0, content.length(), chars, 0);
      contentHandler.characters(chars, 0, content.length());
      ((XMLSerializer)contentHandler).endElement(tag);
    }
  }

  protected void writeElement(ContentHandler contentHandler, String tag,
      Vector content, SuperHandler handler) throws SAXException
  {
    // Each entry becomes its own element with no wrapper; a null Vector writes nothing.
    if (content != null)
      for (int i = 0; i < content.size(); i++)
        writeElement(contentHandler, tag, content.elementAt(i), handler);
  }

  protected void writeElement(ContentHandler contentHandler, String tag,
      Object content, SuperHandler handler) throws SAXException
  {
    if  (content == null)
      return;
    
    ((XMLSerializer)contentHandler).startElement(tag, null);
    // The handler writes the object's inner content between the start and end tags.
    handler.serialize(contentHandler, content);
    ((XMLSerializer)contentHandler).endElement(tag);
  }

  public void write(ContentHandler ch) throws SAXException
  {}

  protected void writeList(ContentHandler contentHandler, String listTag,
      String tag, Vector content, SuperHandler handler) throws SAXException
  
  {
    // With listTag "items", tag "item" and two entries this writes
    // <items><item>…</item><item>…</item></items>; an empty Vector still writes the bare wrapper.
    if  (content == null)
      return;

    ((XMLSerializer)contentHandler).startElement(listTag, null);

    for (Iterator it = content.iterator(); it.hasNext();) 
      writeElement(contentHandler, tag, it.next(), handler);
      
    ((XMLSerializer)contentHandler).endElement(listTag);
  }

  public Object getValue()
  {
    // The live table, not a copy.
    return allSubObjects;
  }

}

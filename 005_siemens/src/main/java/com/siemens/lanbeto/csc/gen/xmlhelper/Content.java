/*
 * Adapts SAX callbacks to a stack of XMLHandlers. The top-level handler is pushed at document
 * start. Each start tag asks the current top for a child handler and pushes it. Text goes to the
 * top, and each end tag pops it and tells the parent which child just ended. For <a><b>x</b></a>,
 * the handler for b receives "x" and is then reported to a's handler via endChildElement.
 */
package com.siemens.lanbeto.csc.gen.xmlhelper;

import java.util.Stack;

import org.xml.sax.Attributes;
import org.xml.sax.ContentHandler;
import org.xml.sax.Locator;

public class Content implements ContentHandler
{
  public NullHandler gNullHandler = new NullHandler();

  /**
   * Top of stack is the handler for the innermost open element.
   */
  private Stack stHandlers = new Stack();
  private XMLHandler m_pTopLevel;

  public Content(XMLHandler hParent)
  {
    m_pTopLevel = hParent;
  }

  /**
   * @see org.xml.sax.ContentHandler#characters(char[], int, int)
   */
  public void characters(char[] ch, int start, int length)
  {
    // Text may arrive in several chunks; handlers must accumulate it.
    XMLHandler curHandler = (XMLHandler) stHandlers.peek();
    curHandler.characters(new String(ch, start, length));
  }

  /**
   * @see org.xml.sax.ContentHandler#endDocument()
   */
  public void endDocument()
  {
    // Removes the top-level handler pushed by startDocument.
    stHandlers.pop();
  }

  /**
   * @see org.xml.sax.ContentHandler#endElement(java.lang.String, java.lang.String, java.lang.String)
   */
  public void endElement(String namespaceURI, String localName, String qName)
  {
    // analysiere Element
    XMLHandler curHandler = (XMLHandler) stHandlers.peek();
    // A handler returning false stays on the stack, and then it is itself told that its child
    // ended.
    if (curHandler.endElement())
      stHandlers.pop();

    // Empty only after the root element's handler has been popped.
    if (!stHandlers.isEmpty()) {
      XMLHandler parentHandler = (XMLHandler) stHandlers.peek();
      parentHandler.endChildElement(namespaceURI, qName, curHandler);
    }
  }

  /**
   * @see org.xml.sax.ContentHandler#endPrefixMapping(java.lang.String)
   */
  public void endPrefixMapping(String prefix)
  {}

  /**
   * @see org.xml.sax.ContentHandler#ignorableWhitespace(char[], int, int)
   */
  public void ignorableWhitespace(char[] ch, int start, int length)
  {
    XMLHandler curHandler = (XMLHandler) stHandlers.peek();
    curHandler.characters(new String(ch, start, length));
  }

  /**
   * @see org.xml.sax.ContentHandler#processingInstruction(java.lang.String, java.lang.String)
   */
  public void processingInstruction(String target, String data)
  {}

  /**
   * @see org.xml.sax.ContentHandler#setDocumentLocator(org.xml.sax.Locator)
   */
  public void setDocumentLocator(Locator locator)
  {}

  /**
   * @see org.xml.sax.ContentHandler#skippedEntity(java.lang.String)
   */
  public void skippedEntity(String name)
  {}

  /**
   * @see org.xml.sax.ContentHandler#startDocument()
   */
  public void startDocument()
  {
    stHandlers.push(m_pTopLevel);
  }

  /**
   * @see org.xml.sax.ContentHandler#startElement(java.lang.String, java.lang.String, java.lang.String, org.xml.sax.Attributes)
   */
  public void startElement(
    String namespaceURI,
    String localName,
    String qName,
    Attributes atts)
  {
    XMLHandler curHandler = (XMLHandler) stHandlers.peek();
    XMLHandler nextHandler =
      curHandler.startElement(namespaceURI, localName, qName, atts);
    // Substitute the shared NullHandler so every start tag pushes exactly one entry, keeping
    // pushes and pops balanced.
    stHandlers.push(nextHandler != null ? nextHandler : gNullHandler);
  }

  /**
   * @see org.xml.sax.ContentHandler#startPrefixMapping(java.lang.String, java.lang.String)
   */
  public void startPrefixMapping(String prefix, String uri)
  {}

}

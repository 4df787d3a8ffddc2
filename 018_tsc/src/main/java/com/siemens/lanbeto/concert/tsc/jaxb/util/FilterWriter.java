package com.siemens.lanbeto.concert.tsc.jaxb.util;

import java.io.OutputStream;

import javax.xml.stream.FactoryConfigurationError;
import javax.xml.stream.XMLOutputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Filter input XmlStream according to criteria and write result to XmlWriter.
 */

public class FilterWriter extends DefaultHandler {

    /**
     * Receives every event that survives filtering. It is flushed in endDocument but never closed,
     * so the OutputStream stays with the caller.
     */
    private final XMLStreamWriter xmlStreamWriter;

    // filter attributes
    private final boolean removeDontSubmit;
    private static final String DONT_SUBMIT = "dontSubmit";

    // filter elements
    private static final String TABLE_DATA = "tableData";
    private static final String STATIC_BITMAP = "staticBitmap";
    private static final String TREE_INPUT = "treeInput";

    // filter attribute
    private static final String VALUE = "value";


    // internal
    private int level = 0;      // track level in XML tree
    /**
     * Set to the depth of a dontSubmit element when it starts. While it is not -1, nested content
     * is dropped and only level is tracked.
     */
    private int ignoreLevel = -1;   // level in XML tree from which content is ignored; -1 = nothing ignored


    public FilterWriter(final OutputStream os, final String enc, final boolean removeDontSubmit)
            throws XMLStreamException, FactoryConfigurationError {
        this.removeDontSubmit = removeDontSubmit;
        this.xmlStreamWriter = XMLOutputFactory.newInstance().createXMLStreamWriter(os, enc);
    }

    @Override
    public void startDocument() throws SAXException {
        try {
            xmlStreamWriter.writeStartDocument();
        } catch (XMLStreamException e) {
            throw new SAXException(e);
        }
    }

    @Override
    public void endDocument() throws SAXException {
        try {
            xmlStreamWriter.writeEndDocument();
            // Flush so all bytes are in the stream before the caller reads it, for example
            // ByteArrayOutputStream.toByteArray in JaxbConverter.
            xmlStreamWriter.flush();
        } catch (XMLStreamException e) {
            throw new SAXException(e);
        }
    }

    /**
     * Receive notification of the beginning of an element.
     *
     * @param uri        The Namespace URI, or empty if no Namespace processing
     * @param localName  The local name (without prefix), or empty.
     * @param qName      The qualified name (with prefix), or empty.
     * @param attributes The specified or defaulted attributes.
     * @throws org.xml.sax.SAXException Any SAX exception, possibly wrapping another exception.
     * @see org.xml.sax.ContentHandler#startElement
     */
    @Override
    public void startElement(final String uri, final String localName, final String qName, final Attributes attributes)
            throws SAXException {
        // Inside an ignored subtree, only count depth so the matching endElement can tell where
        // the subtree ends.
        if (ignoreLevel != -1) {
            level++;
            return;
        }

        try {
            boolean dontSubmit = false;
            if (removeDontSubmit) {
                // Looked up by qualified name, so only an unprefixed dontSubmit attribute counts,
                // and only with the exact value "true".
                final String str = attributes.getValue(DONT_SUBMIT);
                if (str != null) {
                    if (str.equals("true")) {
                        dontSubmit = true;
                    }
                }
            }

            if (dontSubmit) {
                // dontSubmit: the element's content is removed
                ignoreLevel = level;
                // Example: a dontSubmit element starting at level 2 sets ignoreLevel to 2 and
                // level becomes 3. Its own endElement brings level back to 2 and clears
                // ignoreLevel. Any other element marked dontSubmit is dropped entirely, tag
                // included.
                if (localName.equals(TABLE_DATA) || localName.equals(TREE_INPUT)) {
                    // keep the element itself with its attributes
                    xmlStreamWriter.writeStartElement("", localName, uri);
                    for (int i = 0; i < attributes.getLength(); i++) {
                        final String name = attributes.getLocalName(i);
                        final String value = attributes.getValue(i);
                        xmlStreamWriter.writeAttribute("", attributes.getURI(i), name, value);
                    }
                    // Closed at once, so endElement must not write an end tag for it. It doesn't,
                    // because level <= ignoreLevel there.
                    xmlStreamWriter.writeEndElement();
                } else if (localName.equals(STATIC_BITMAP)) {
                    // keep the element itself, with an empty value attribute
                    xmlStreamWriter.writeStartElement("", localName, uri);

                    for (int i = 0; i < attributes.getLength(); i++) {
                        final String name = attributes.getLocalName(i);
                        String value = attributes.getValue(i);

                        if (name.equals(VALUE)) {
                            value = "";
                        }

                        xmlStreamWriter.writeAttribute("", attributes.getURI(i), name, value);
                    }

                    xmlStreamWriter.writeEndElement();
                }
            } else {
                // write all
                xmlStreamWriter.writeStartElement("", localName, uri);
                for (int i = 0; i < attributes.getLength(); i++) {
                    final String name = attributes.getLocalName(i);
                    final String value = attributes.getValue(i);
                    xmlStreamWriter.writeAttribute("", attributes.getURI(i), name, value);
                }
            }

            // Incremented after writing, so level counts open elements; the root starts at level
            // 0.
            level++;
        } catch (XMLStreamException e) {
            throw new SAXException(e);
        }
    }

    /**
     * Receive notification of the end of an element.
     *
     * @param uri       The Namespace URI, or empty if no Namespace processing
     * @param localName The local name (without prefix), or empty.
     * @param qName     The qualified name (with prefix), or empty.
     * @throws org.xml.sax.SAXException Any SAX exception, possibly wrapping another exception.
     * @see org.xml.sax.ContentHandler#endElement
     */
    @Override
    public void endElement(final String uri, final String localName, final String qName) throws SAXException {
        try {
            level--;
            // Decrement first, so level equals the depth the closing element had at its start.
            if (level <= ignoreLevel) {
                // end of the element whose content was ignored
                ignoreLevel = -1;
            } else if (ignoreLevel == -1) {
                // Only elements whose start tag was written reach this point.
                xmlStreamWriter.writeEndElement();
            }
        } catch (XMLStreamException e) {
            throw new SAXException(e);
        }
    }


    @Override
    public void characters(final char[] ch, final int start, final int length) throws SAXException {

        if (ignoreLevel != -1) {
            return;
        }

        try {
            xmlStreamWriter.writeCharacters(ch, start, length);
        } catch (XMLStreamException e) {
            throw new SAXException(e);
        }
    }

    @Override
    public void ignorableWhitespace(final char[] ch, final int start, final int length) throws SAXException {

        if (ignoreLevel != -1) {
            return;
        }

        characters(ch, start, length);
    }

    @Override
    public void processingInstruction(final String target, final String data) throws SAXException {
        try {
            xmlStreamWriter.writeProcessingInstruction(target, data);
        } catch (XMLStreamException e) {
            throw new SAXException(e);
        }
    }

    @Override
    public void skippedEntity(final String name) throws SAXException {

        if (ignoreLevel != -1) {
            return;
        }

        try {
            xmlStreamWriter.writeEntityRef(name);
        } catch (XMLStreamException e) {
            throw new SAXException(e);
        }
    }
}

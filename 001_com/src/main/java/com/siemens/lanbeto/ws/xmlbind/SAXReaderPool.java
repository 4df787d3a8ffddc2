/*
 * Keeps a static pool of up to three dom4j SAXReader objects. getReader takes the most recently
 * returned reader, or builds a new one when the pool is empty. It then sets external-entity
 * handling and the two text options on every reader it hands out. putReader gives a reader back,
 * and every access to the array and its count holds the array's lock.
 */
package com.siemens.lanbeto.ws.xmlbind;

import java.io.StringReader;

import org.dom4j.io.SAXReader;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class SAXReaderPool {

    private static final int MAX_READER_POOL_SIZE = 3;

    private static final SAXReader[] READER_POOL = new SAXReader[MAX_READER_POOL_SIZE];

    private static int currentSize = 0;

    /**
     * Liefert einen Reader aus dem Pool oder einen neuen, falls der Pool leer ist.
     */
    public static SAXReader getReader(boolean stripIgnorableText,
	    boolean mergeText) {

	SAXReader result = null;
	synchronized (READER_POOL) {
	    if (currentSize > 0) {
		// Works as a stack. The slot is cleared so the pool no longer refers to the reader it
		// hands out.
		result = READER_POOL[--currentSize];
		READER_POOL[currentSize] = null;
	    } 
	}

	if (result == null) {
	    // Created outside the lock, so a slow construction does not block other callers.
	    result = new SAXReader();
	} 
	
	// Also applied to reused readers, so settings from an earlier caller are overwritten.
	disableExternalEntities(result);
	result.setStripWhitespaceText(stripIgnorableText);
	result.setMergeAdjacentText(mergeText);
	return result;
    }

    private static void disableExternalEntities(final SAXReader reader) {
	reader.setEntityResolver(new EntityResolver() {
	    public InputSource resolveEntity(String publicId, String systemId) {
		// Every external entity resolves to empty input, so nothing is fetched from publicId or
		// systemId.
		return new InputSource(new StringReader(""));
	    }
	});
	try {
	    reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
	    reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
	    reader.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
	} catch (SAXException e) {
	    // Parser kennt die Features nicht; der EntityResolver liefert leere Inhalte.
	}
    }

    public static void putReader(final SAXReader reader) {

	synchronized (READER_POOL) {
	    // When all three slots are full, the returned reader is simply not kept.
	    if (currentSize < MAX_READER_POOL_SIZE) {
		READER_POOL[currentSize++] = reader;
	    }
	}

    }

    public static int getReaderQueueSize() {
	synchronized (READER_POOL) {
	    return currentSize;
	} 
    }

}

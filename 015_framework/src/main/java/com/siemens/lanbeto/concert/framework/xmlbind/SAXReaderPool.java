package com.siemens.lanbeto.concert.framework.xmlbind;

import java.io.StringReader;

import org.dom4j.io.SAXReader;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Pool fuer DOM4J-Reader, damit diese nach Benutzung nicht immer neu erzeugt
 * werden muessen
 * 
 */

public class SAXReaderPool {
  private static final int MAX_READER_POOL_SIZE = 3;

  /**
   * Used as a stack: the slots below currentSize hold readers, and the rest are null. The array
   * and the counter are only touched while holding this array's lock.
   */
  private static final SAXReader[] READER_POOL = new SAXReader[MAX_READER_POOL_SIZE];

  private static int currentSize = 0;

  /**
   * liefert ein Reader-Objekt zurueck Falls kein Objekt im lokalen Pool
   * verfuegbar ist, wird ein neues Objekt erzeugt und zurueck gegeben
   * 
   * @param StripWhitespaceText
   *          true : alle Whitespace-Zeichen, die auschliesslich aus Whitespace
   *          bestehen, werden beim Einlesen gestrichen false : alle Whitespace
   *          bleiben erhalten
   * @param mergeAdjacentText
   *          true : aufeinanderfolgende Text-Tags werden zusammengefuegt false :
   *          Text-Tags bleiben so wie sie sind
   * @return enthaelt das neue Reader-Objekt
   */
  public static SAXReader getReader(final boolean StripWhitespaceText,
      final boolean mergeAdjacentText) {
    SAXReader reader = null;
    synchronized (READER_POOL) {
      if (currentSize > 0) {
        currentSize--;
        reader = READER_POOL[currentSize];
        // Clearing the slot stops the pool from keeping a reference to a reader that is now in
        // use.
        READER_POOL[currentSize] = null;
      }
    }
    if (reader == null)
      reader = new SAXReader();

    // Runs on every handout, pooled readers included, so each caller gets its own whitespace flags
    // and the entity settings again.
    configureEntityHandling(reader);
    reader.setStripWhitespaceText(StripWhitespaceText);
    reader.setMergeAdjacentText(mergeAdjacentText);

    return reader;
  }

  private static void configureEntityHandling(final SAXReader reader) {
    try {
      // External entities and external DTDs are switched off so that parsing never reads files or
      // URLs named in the document.
      reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
      reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
      reader.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
    } catch (final SAXException e) {
      // Parser unterstuetzt die Features nicht; der EntityResolver greift trotzdem
    }
    // Every entity resolves to empty input. This still holds when the parser rejects the features
    // above.
    reader.setEntityResolver(new EntityResolver() {
      public InputSource resolveEntity(final String publicId, final String systemId) {
        return new InputSource(new StringReader(""));
      }
    });
  }

  /**
   * das Objekt reader wird in den Pool aufgenommen. Sofern lokal genug Platz
   * vorhanden ist, wird das Objekt verwendet sonst nicht (=ignoriert)
   */
  public static void putReader(final SAXReader reader) {
    synchronized (READER_POOL) {
      // With 3 readers already pooled, the returned reader is dropped. A pooled null is harmless,
      // because getReader then creates a new reader.
      if (currentSize < MAX_READER_POOL_SIZE) {
        READER_POOL[currentSize] = reader;
        currentSize++;
      }
    }
  }

  /**
   * liefert die aktuelle Groeße der Reader-Queue
   *
   * @return die aktuelle Groeße der Reader-Queue
   */
  public static int getReaderQueueSize() {
    synchronized (READER_POOL) {
      return currentSize;
    }
  }

}

/*
 * Compiles the trafficSubControlProtocol.xsd resource, found next to this class, into a W3C XML
 * Schema and hands it out through one lazily created shared instance. If the resource cannot be
 * read or parsed, the error is logged and the schema stays null. Because the instance is kept
 * after that, the load is not retried and getSchema keeps returning null.
 */
package com.siemens.lanbeto.concert.tsc.schema;

import java.io.IOException;
import java.net.URL;

import javax.xml.XMLConstants;
import javax.xml.transform.stream.StreamSource;
import javax.xml.validation.Schema;
import javax.xml.validation.SchemaFactory;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xml.sax.SAXException;

/**
 *  Provides the TSC schema.
 *
 */
public final class TSCSchema {

    private static final org.slf4j.Logger LOG = LoggerFactory.getLogger(TSCSchema.class.getName());

    private static TSCSchema instance = null;

    private Schema schema = null;

    private TSCSchema() {
        try {
            SchemaFactory factory = SchemaFactory.newInstance(XMLConstants.W3C_XML_SCHEMA_NS_URI);
            URL url = TSCSchema.class.getResource("trafficSubControlProtocol.xsd");
            // Giving the resource URL as the system id gives the parser a base against which
            // relative includes or imports inside the schema resolve.
            StreamSource source = new StreamSource(url.openStream(), url.toString());
            schema = factory.newSchema(source);
        } catch (IOException ex) {
            LOG.error("ctor exception", ex);
            schema = null;
        } catch (SAXException ex) {
            LOG.error("ctor exception", ex);
            schema = null;
        }
    }

    /**
     * Synchronized so that concurrent first calls cannot build two instances and load the schema
     * twice.
     */
    public static synchronized TSCSchema getInstance() {
        if (instance == null) {
            instance = new TSCSchema();
        }
        return instance;
    }

    public Schema getSchema() {
        return schema;
    }
}

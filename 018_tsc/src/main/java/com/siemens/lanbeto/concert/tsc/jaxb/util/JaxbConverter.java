/*
 * Converts JAXB objects from the Protocol package to and from files, strings, byte arrays and
 * dom4j elements, and deep-copies them by marshalling and then unmarshalling. One JAXBContext is
 * built in a lazily created singleton. Each call gets a fresh Marshaller or Unmarshaller from that
 * context, set to formatted output or schema validation as requested. Byte output passes through
 * FilterWriter, which can drop dontSubmit content, and the dom4j conversions go through UTF-8
 * bytes. Apart from bytesToObject, failures are only logged and give null, or nothing for
 * objectToFile.
 */
package com.siemens.lanbeto.concert.tsc.jaxb.util;

import com.siemens.lanbeto.concert.tsc.jaxb.bind.Protocol;
import com.siemens.lanbeto.concert.tsc.schema.TSCSchema;

import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;
import javax.xml.stream.FactoryConfigurationError;
import javax.xml.stream.XMLStreamException;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Class for handling
 * # Object to file
 * # Object to string
 * # Object to dom4j
 * # dom4j to object
 * # Object to bytes[]
 * # bytes[] to Object.
 */
public final class JaxbConverter {

    private static final Logger LOG = LoggerFactory.getLogger(JaxbConverter.class.getName());

    /**
     * Created on the first getInstance call; the class lock keeps it to one instance.
     */
    private static JaxbConverter instance = null;
    /**
     * If JAXBContext creation fails, the exception is only logged and this stays null.
     */
    private JAXBContext context = null;

    private JaxbConverter() {
        try {
            final String packageName = Protocol.class.getPackage().getName();
            context = JAXBContext.newInstance(packageName);
            // results unused; created once during initialization
            getMarshaller(true);
            // Requesting a validating unmarshaller also calls TSCSchema.getInstance(), so schema
            // loading happens during construction rather than on the first validating read.
            getUnmarshaller(true);
        } catch (JAXBException ex) {
            LOG.error("ctor exception", ex);
        }
    }

    JAXBContext getContext() {
        return context;
    }

    /**
     * Builds the singleton on a background thread. Because getInstance is synchronized, a caller
     * arriving meanwhile waits for that construction instead of building a second instance.
     */
    public static void initialize() {
        new Thread("JaxbConverterInitThread") {
            @Override
            public void run() {
                JaxbConverter.getInstance();
            }
        }.start();
    }

    public synchronized static JaxbConverter getInstance() {
        if (instance == null) {
            instance = new JaxbConverter();
        }
        return instance;
    }

    /**
     * Each call returns a new JaxbConverterUnsafe that shares the singleton's context but holds
     * its own reused marshaller and unmarshaller.
     */
    public synchronized static JaxbConverterUnsafe getInstanceUnsafe() {
        return new JaxbConverterUnsafe(getInstance().getContext());
    }


    /**
     * With formatted false, no formatting property is set and the provider's default output
     * applies.
     */
    private Marshaller getMarshaller(final boolean formatted) throws JAXBException {
        final Marshaller marshaller = context.createMarshaller();
        if (formatted) {
            marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);
        }
        return (marshaller);
    }

    /**
     * With validate true, the TSCSchema schema is attached, so unmarshal rejects documents that do
     * not conform to it.
     */
    private Unmarshaller getUnmarshaller(final boolean validate) throws JAXBException {
        final Unmarshaller unmarshaller = context.createUnmarshaller();
        if (validate) {
            unmarshaller.setSchema(TSCSchema.getInstance().getSchema());
        }
        return (unmarshaller);
    }

    public void objectToFile(final Object obj, final File file) {
        objectToFile(obj, file, true);
    }

    public void objectToFile(final Object obj, final File file, final boolean formatted) {
        if (obj == null) {
            LOG.error("objectToFile obj==null");
            return;
        }

        BufferedOutputStream out = null;
        try {
            // If the file cannot be opened, out stays null and the finally block skips close.
            out = new BufferedOutputStream(new FileOutputStream(file));
            getMarshaller(formatted).marshal(obj, out);
        } catch (JAXBException ex) {
            LOG.error("objectToFile exception", ex);
        } catch (FileNotFoundException ex) {
            LOG.error("objectToFile exception", ex);
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ex) {
                    LOG.error("objectToFile exception", ex);
                }
            }
        }
    }

    public byte[] objectToBytes(final Object obj, final boolean removeDontSubmit) {
        if (obj == null) {
            LOG.error("objectToBytes obj==null");
            return null;
        }

        try {
            final ByteArrayOutputStream out = new ByteArrayOutputStream();

            // FilterWriter is a SAX handler, so marshal streams events into it and it writes UTF-8
            // to out. With removeDontSubmit true, an element carrying dontSubmit="true" loses its
            // content.
            final FilterWriter myWriter = new FilterWriter(out, "UTF-8", removeDontSubmit);

            getMarshaller(false).marshal(obj, myWriter);
            // The bytes are complete here because FilterWriter flushes its stream writer at
            // endDocument.
            return out.toByteArray();
        } catch (JAXBException ex) {
            LOG.error("objectToBytes exception", ex);
            return null;
        } catch (FactoryConfigurationError ex) {
            LOG.error("objectToBytes exception", ex);
            return null;
        } catch (XMLStreamException ex) {
            LOG.error("objectToBytes exception", ex);
            return null;
        }
    }

    public Element objectToDom4j(final Object obj) {
        if (obj == null) {
            LOG.error("objectToDom4j obj==null");
            return null;
        }

        try {
            // create xml string
            final byte[] bytes = objectToBytes(obj, false);
            if (bytes == null) {
                return null;
            }
            // Decodes with UTF-8, matching the encoding handed to FilterWriter.
            final String xml = new String(bytes, "UTF-8");
            final Document document = DocumentHelper.parseText(xml);
            return document.getRootElement();
        } catch (UnsupportedEncodingException ex) {
            LOG.error("objectToDom4j excpetion", ex);
            return null;
        } catch (DocumentException ex) {
            LOG.error("objectToDom4j excpetion", ex);
            return null;
        }
    }

    public Object dom4jToObject(final Element element) {
        if (element == null) {
            LOG.error("dom4jToObject element==null");
            return null;
        }

        try {
            final byte[] bytes = element.asXML().getBytes("UTF-8");
            // Passes validate false, so the element is unmarshalled without a schema check.
            return bytesToObject(bytes, false);
        } catch (Exception ex) {
            LOG.error("dom4jToObject exception", ex);
            return null;
        }
    }

    public String objectToString(final Object obj) {
        return objectToString(obj, true);
    }

    public String objectToString(final Object obj, final boolean formatted) {
        if (obj == null) {
            LOG.error("objectToString obj==null");
            return null;
        }

        try {
            final StringWriter writer = new StringWriter();
            getMarshaller(formatted).marshal(obj, writer);
            return writer.toString();
        } catch (JAXBException ex) {
            LOG.error("objectToString exception", ex);
            return null;
        }
    }

    public Object bytesToObject(final byte[] bytes) throws JAXBException {
        // The one-argument form validates against the schema by default.
        return bytesToObject(bytes, true);
    }

    public Object bytesToObject(final byte[] bytes, final boolean validate) throws JAXBException {
        if (bytes == null) {
            // Null input throws here, unlike the other entry points, which log and return null.
            throw new JAXBException("bytes==null");
        }

        final long start = System.currentTimeMillis();
        ByteArrayInputStream is = null;
        try {
            is = new ByteArrayInputStream(bytes);
            final Object object = getUnmarshaller(validate).unmarshal(is);

            final long duration = System.currentTimeMillis() - start;
            // The parse duration is logged at debug level only.
            LOG.debug("bytesToObject duration=" + duration + "ms");

            return object;
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException ex) {
                    LOG.error("convertBytesToJaxbObject exception", ex);
                }
            }
        }
    }


    /**
     * Returns a deep copy of a JAXB object.
     *
     * @param obj a JAXB object
     * @return a deep copy of the JAXB object
     */
    public Object deepCopy(final Object obj) {
        if (obj == null) {
            LOG.error("deepCopy obj==null");
            return null;
        }

        try {
            final ByteArrayOutputStream os = new ByteArrayOutputStream();
            // Neither formatted nor validated. Unmarshalling builds new objects from the bytes,
            // which is what makes the result a copy.
            getMarshaller(false).marshal(obj, os);

            final byte[] bytes = os.toByteArray();

            final ByteArrayInputStream is = new ByteArrayInputStream(bytes);
            return getUnmarshaller(false).unmarshal(is);
        } catch (Exception ex) {
            // Any marshalling or unmarshalling failure is logged, and the method falls through to
            // return null.
            LOG.error("deepCopy", ex);
        }

        return null;
    }

}

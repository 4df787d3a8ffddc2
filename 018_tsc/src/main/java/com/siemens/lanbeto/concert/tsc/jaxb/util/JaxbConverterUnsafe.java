package com.siemens.lanbeto.concert.tsc.jaxb.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Provides "JaxbConverter" that reuses one marshaller and unmarshaller and is not thread safe.
 */
public final class JaxbConverterUnsafe {

    private static final Logger LOG = LoggerFactory.getLogger(JaxbConverterUnsafe.class.getName());

    /**
     * Reused by every deepCopy call, so an instance must stay on one thread. Get one per thread
     * from JaxbConverter.getInstanceUnsafe.
     */
    private Marshaller marshaller = null;
    private Unmarshaller unmarshaller = null;

    JaxbConverterUnsafe(final JAXBContext context) {
        try {
            // If creation fails, the fields stay null; deepCopy then logs the resulting exception
            // and returns null.
            marshaller = context.createMarshaller();
            unmarshaller = context.createUnmarshaller();
        } catch (JAXBException ex) {
            LOG.error("ctor exception", ex);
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
            marshaller.marshal(obj, os);

            final byte[] bytes = os.toByteArray();

            final ByteArrayInputStream is = new ByteArrayInputStream(bytes);
            return unmarshaller.unmarshal(is);
        } catch (Exception ex) {
            LOG.error("deepCopy", ex);
        }

        return null;
    }
}

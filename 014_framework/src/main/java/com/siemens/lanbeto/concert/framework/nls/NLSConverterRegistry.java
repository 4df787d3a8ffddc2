/*
 * Keeps one process-wide table of converters keyed by encoder id and hands each NLSString to the
 * converter named by its own encoder id. Converters must be registered before getNlsText can use
 * them. A string with no encoder id, or with an id nobody registered, falls back to its serialized
 * XML form. A null string yields null.
 */
package com.siemens.lanbeto.concert.framework.nls;

import java.util.Hashtable;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class NLSConverterRegistry
{
    protected static final Logger LOG = LoggerFactory.getLogger(NLSConverterRegistry.class.getName());

    private static NLSConverterRegistry instance = null;

    /**
     * Hashtable synchronizes each put, get and remove, so registration and lookup may run on
     * different threads; it throws NullPointerException for a null id or converter.
     */
    private final Map<String, NLSConverterIF> encoders = new Hashtable<>();

    private NLSConverterRegistry()
    {
    }

    /**
     * Creates the single instance on first use; synchronized so that concurrent first callers get
     * the same object.
     */
    public static synchronized NLSConverterRegistry getInstance()
    {
        if (instance == null)
            instance = new NLSConverterRegistry();

        return instance;
    }

    public void register(String encoderId, NLSConverterIF encoder)
    {
        this.encoders.put(encoderId, encoder);
    }

    public void unregister(String encoderId)
    {
        this.encoders.remove(encoderId);
    }

    public String getNlsText(String language, String country, NLSString nlsString)
    {
        if (nlsString == null)
        {
            LOG.error("getNlsText nlsString is null");
            return null;
        }

        String encoderId = nlsString.getEncoderId();
        if (encoderId == null)
        {
            LOG.error("getNlsText encoderId is null");
            return nlsString.serialize();
        }

        NLSConverterIF encoder = this.encoders.get(encoderId);
        if (encoder == null)
        {
            LOG.error("getNlsText no encoder for " + encoderId);
            return nlsString.serialize();
        }

        return encoder.getNlsText(language, country, nlsString);
    }

    /**
     * Parses the XML form first; unparseable input gives a null NLSString, which the overload
     * above turns into a null result.
     */
    public String getNlsText(String language, String country, String str)
    {
        NLSString nlsString = NLSString.deserialize(str);
        return getNlsText(language, country, nlsString);
    }

    @Override
    public String toString()
    {
        return String.valueOf(this.encoders.keySet());
    }
}

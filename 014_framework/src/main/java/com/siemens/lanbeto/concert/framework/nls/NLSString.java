/*
 * Carries a converter id plus ordered named parameters, and converts them to and from XML: an NLS
 * root element with an id attribute and one PARAM child per parameter holding name and value
 * attributes. serialize and deserialize read and write the same element layout, so a serialized
 * string parses back to the same id and parameters. format hands the object to
 * NLSConverterRegistry, which picks the converter by the encoder id and falls back to serialize
 * when none matches.
 */
package com.siemens.lanbeto.concert.framework.nls;

import java.io.StringReader;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.DocumentFactory;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class NLSString
{
    private static final Logger LOG = LoggerFactory.getLogger(NLSString.class.getName());
    private final String encoderId;
    /**
     * LinkedHashMap keeps insertion order, so serialize writes parameters in the order they were
     * put; putting an existing name replaces its value but keeps its original position.
     */
    private final LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
    private static final String TAG_NLS = "NLS";
    private static final String TAG_PARAM = "PARAM";
    private static final String ATTR_ID = "id";
    private static final String ATTR_NAME = "name";
    private static final String ATTR_VALUE = "value";

    public NLSString(String encoderId)
    {
        this.encoderId = encoderId;
    }

    public String getEncoderId()
    {
        return this.encoderId;
    }

    public void putParam(String name, String value)
    {
        this.params.put(name, value);
    }

    public String getParam(String name)
    {
        return this.params.get(name);
    }

    public Set<String> getParamNames()
    {
        // Returns a copy, so callers cannot change the parameter map through the returned set.
        return new LinkedHashSet<String>(this.params.keySet());
    }

    /**
     * Returns null for null input, for XML that cannot be parsed, or when the root element is not
     * NLS. Child elements other than PARAM are skipped, and a missing id, name or value attribute
     * becomes null.
     */
    public static NLSString deserialize(final String str)
    {
        if (str == null)
            return null;

        InputSource source = new InputSource(new StringReader(str));

        try
        {
            SAXReader reader = new SAXReader();
            // do not resolve external entities or DTDs
            try
            {
                // These features keep the parser from loading external entities and DTDs; if the
                // parser rejects one, the rest of this block is skipped and parsing still goes on
                // after a warning.
                reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
                reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
                reader.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
            }
            catch (SAXException ex)
            {
                LOG.warn("deserialize could not configure XML parser", ex);
            }
            Document document = reader.read(source);
            Element xmlNls = document.getRootElement();
            if (xmlNls.getName() == null || !xmlNls.getName().equals(TAG_NLS))
            {
                LOG.error("deserialize invalif XML " + str);
                return null;
            }

            String id = xmlNls.attributeValue(ATTR_ID);

            NLSString nlsString = new NLSString(id);
            for (Object object : xmlNls.elements())
            {
                if (!(object instanceof Element))
                    continue;

                Element xmlParam = (Element) object;
                if (xmlParam.getName() == null || !xmlParam.getName().equals(TAG_PARAM))
                    continue;

                String name = xmlParam.attributeValue(ATTR_NAME);
                String value = xmlParam.attributeValue(ATTR_VALUE);

                nlsString.putParam(name, value);
            }

            return nlsString;
        }
        catch (DocumentException ex)
        {
            LOG.error("deserialize exception", ex);
            return null;
        }
    }

    public String serialize()
    {
        Element xmlNls = DocumentFactory.getInstance().createElement(TAG_NLS);
        xmlNls.addAttribute(ATTR_ID, this.encoderId);
        for (Map.Entry<String, String> entry : this.params.entrySet())
        {
            Element xmlParam = DocumentFactory.getInstance().createElement(TAG_PARAM);
            xmlParam.addAttribute(ATTR_NAME, entry.getKey());
            xmlParam.addAttribute(ATTR_VALUE, entry.getValue());
            xmlNls.add(xmlParam);
        }

        return xmlNls.asXML();
    }

    /**
     * Depends on a converter registered in NLSConverterRegistry under this encoder id; without one
     * the serialized XML comes back instead.
     */
    public String format(String language, String country)
    {
        return NLSConverterRegistry.getInstance().getNlsText(language, country, this);
    }

    public String format()
    {
        // Takes both parts from the JVM default locale, e.g. de_DE gives language de and country
        // DE.
        final String language = Locale.getDefault().getLanguage();
        final String country = Locale.getDefault().getCountry();
        return NLSConverterRegistry.getInstance().getNlsText(language, country, this);
    }

    @Override
    public String toString()
    {
        // Formats for en_US regardless of the default locale.
        return format("en", "US");
    }
}

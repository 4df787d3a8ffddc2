/*
 * Translates object types between description SOAP types and the GIS's combined types, using the
 * gis.objectType.* keys of GIS-Concert.properties, which each call fetches again through
 * getProperties.
 */
package com.siemens.lanbeto.concert.gis.config;

import com.siemens.lanbeto.concert.framework.properties.DynamicProperties;

import java.util.Enumeration;

/**
 * Maps the SOAP type of an object description (the object type of a georef dialog) to the combined
 * object type of the GIS and back. The pairs are the keys gis.objectType.&lt;description SOAP
 * type&gt;=&lt;combined type&gt; of GIS-Concert.properties; a type without a pair stays as it is.
 */
public class ObjectTypeMapping {

    private static final String PREFIX = "gis.objectType.";
    private static final ObjectTypeMapping instance = new ObjectTypeMapping();

    private ObjectTypeMapping() {
    }

    public static ObjectTypeMapping getInstance() {
        return instance;
    }

    private DynamicProperties getProperties() {
        return DynamicProperties.getDynamicProperties("GIS-Concert.properties");
    }

    public String descriptionSoapTypeToCombinedType(String descriptionSoapType) {
        // Looks up the key "gis.objectType." plus the type; a missing key returns the input
        // unchanged.
        return getProperties().getProperty(PREFIX + descriptionSoapType, descriptionSoapType);
    }

    public String combinedTypeToDescriptionSoapType(String combinedType) {
        DynamicProperties properties = getProperties();
        // The reverse direction scans every property name. When several keys map to the same
        // combined type, the first one the enumeration yields wins.
        for (Enumeration<?> keys = properties.propertyNames(); keys.hasMoreElements();) {
            String key = (String) keys.nextElement();
            if (key.startsWith(PREFIX) && properties.getProperty(key).equals(combinedType)) {
                // Strips the prefix, so "gis.objectType.Lamp" yields "Lamp".
                return key.substring(PREFIX.length());
            }
        }
        return combinedType;
    }
}

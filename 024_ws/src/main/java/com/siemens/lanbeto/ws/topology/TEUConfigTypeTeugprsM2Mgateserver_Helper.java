/*
 * Builds, once when the class loads, the Axis TypeDesc that describes the port bean as three XML
 * attributes of schema type TcpPort in the topology namespace. The same static descriptor is
 * handed to every bean serializer and deserializer that the factory methods create. The XML type
 * name set here is the one TEUConfigTypeTeugprs_Helper gives to its m2mgateserver element.
 */
package com.siemens.lanbeto.ws.topology;

/**
 * The Class TEUConfigTypeTeugprsM2Mgateserver_Helper.
 */
public class TEUConfigTypeTeugprsM2Mgateserver_Helper {
    
    /** The type desc. */
    private static org.apache.axis.description.TypeDesc typeDesc = new org.apache.axis.description.TypeDesc(
                    TEUConfigTypeTeugprsM2Mgateserver.class, true);

    static {
        // This XML type name is the key that other descriptors use to refer to this type, so
        // changing it breaks those references.
        typeDesc.setXmlType(new javax.xml.namespace.QName(
                        "http://lanbeto.siemens.com/ws/topology",
                        ">>TEUConfigType>teugprs>m2mgateserver"));
        org.apache.axis.description.AttributeDesc attrField = new org.apache.axis.description.AttributeDesc();
        // The field name is matched against the bean's property
        // (getPlainterminalport/setPlainterminalport); renaming the Java property without changing
        // this string leaves the attribute unmapped.
        attrField.setFieldName("plainterminalport");
        attrField.setXmlName(new javax.xml.namespace.QName("",
                        "plainterminalport"));
        attrField
                        .setXmlType(new javax.xml.namespace.QName(
                                        "http://lanbeto.siemens.com/ws/topology",
                                        "TcpPort"));
        typeDesc.addFieldDesc(attrField);
        // A fresh AttributeDesc is created for each field, so each descriptor added to typeDesc
        // keeps its own names and type.
        attrField = new org.apache.axis.description.AttributeDesc();
        attrField.setFieldName("cryptedterminalport");
        attrField.setXmlName(new javax.xml.namespace.QName("",
                        "cryptedterminalport"));
        attrField
                        .setXmlType(new javax.xml.namespace.QName(
                                        "http://lanbeto.siemens.com/ws/topology",
                                        "TcpPort"));
        typeDesc.addFieldDesc(attrField);
        attrField = new org.apache.axis.description.AttributeDesc();
        attrField.setFieldName("cryptedclientport");
        attrField.setXmlName(new javax.xml.namespace.QName("",
                        "cryptedclientport"));
        attrField
                        .setXmlType(new javax.xml.namespace.QName(
                                        "http://lanbeto.siemens.com/ws/topology",
                                        "TcpPort"));
        typeDesc.addFieldDesc(attrField);
    }

    /**
     * Return type metadata object
     * 
     * @return the type desc
     */
    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        return typeDesc;
    }

    /**
     * Get Custom Serializer
     * 
     * @param mechType
     *            the mech type
     * @param _javaType
     *            the _java type
     * @param _xmlType
     *            the _xml type
     * @return the serializer
     */
    public static org.apache.axis.encoding.Serializer getSerializer(
                    final String mechType, final Class _javaType, final javax.xml.namespace.QName _xmlType) {
        // mechType is not used. A new BeanSerializer is built on each call, but all of them share
        // the one static typeDesc.
        return new org.apache.axis.encoding.ser.BeanSerializer(_javaType,
                        _xmlType, typeDesc);
    }

    /**
     * Get Custom Deserializer.
     * 
     * @param mechType
     *            the mech type
     * @param _javaType
     *            the _java type
     * @param _xmlType
     *            the _xml type
     * @return the deserializer
     */
    public static org.apache.axis.encoding.Deserializer getDeserializer(
                    final String mechType, final Class _javaType, final javax.xml.namespace.QName _xmlType) {
        // The deserializer works like the serializer: a new instance per call, driven by the
        // shared typeDesc.
        return new org.apache.axis.encoding.ser.BeanDeserializer(_javaType,
                        _xmlType, typeDesc);
    }

}

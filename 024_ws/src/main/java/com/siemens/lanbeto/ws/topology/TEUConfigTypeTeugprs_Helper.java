/*
 * Builds, once when the class loads, the Axis TypeDesc for TEUConfigTypeTeugprs: three port
 * attributes of schema type TcpPort, plus one child element that holds the nested gateway-server
 * bean. The child's XML type is exactly the name that TEUConfigTypeTeugprsM2Mgateserver_Helper
 * sets, which links the two descriptors. Each serializer and deserializer the factory methods hand
 * out shares this one static descriptor.
 */
package com.siemens.lanbeto.ws.topology;

/**
 * The Class TEUConfigTypeTeugprs_Helper.
 */
public class TEUConfigTypeTeugprs_Helper {
    
    /** The type desc. */
    private static org.apache.axis.description.TypeDesc typeDesc = new org.apache.axis.description.TypeDesc(
                    TEUConfigTypeTeugprs.class, true);

    static {
        // This type name is one level shorter than the nested m2mgateserver type name, and the two
        // must stay consistent for the element mapping below.
        typeDesc.setXmlType(new javax.xml.namespace.QName(
                        "http://lanbeto.siemens.com/ws/topology",
                        ">TEUConfigType>teugprs"));
        org.apache.axis.description.AttributeDesc attrField = new org.apache.axis.description.AttributeDesc();
        // Attribute field names have to match the bean properties of TEUConfigTypeTeugprs, because
        // the bean serializer finds each value by that name.
        attrField.setFieldName("otapport");
        attrField.setXmlName(new javax.xml.namespace.QName("", "otapport"));
        attrField
                        .setXmlType(new javax.xml.namespace.QName(
                                        "http://lanbeto.siemens.com/ws/topology",
                                        "TcpPort"));
        typeDesc.addFieldDesc(attrField);
        attrField = new org.apache.axis.description.AttributeDesc();
        attrField.setFieldName("dtmport");
        attrField.setXmlName(new javax.xml.namespace.QName("", "dtmport"));
        attrField
                        .setXmlType(new javax.xml.namespace.QName(
                                        "http://lanbeto.siemens.com/ws/topology",
                                        "TcpPort"));
        typeDesc.addFieldDesc(attrField);
        attrField = new org.apache.axis.description.AttributeDesc();
        attrField.setFieldName("supplyport");
        attrField.setXmlName(new javax.xml.namespace.QName("", "supplyport"));
        attrField
                        .setXmlType(new javax.xml.namespace.QName(
                                        "http://lanbeto.siemens.com/ws/topology",
                                        "TcpPort"));
        typeDesc.addFieldDesc(attrField);
        // The nested bean is described as an element rather than an attribute, so it is written as
        // a child tag in the topology namespace, unlike the three ports.
        org.apache.axis.description.ElementDesc elemField = new org.apache.axis.description.ElementDesc();
        // The Java field name is m2Mgateserver while the XML local name is m2mgateserver; the
        // first is matched against the bean property and the second sets the tag, so renaming one
        // does not rename the other.
        elemField.setFieldName("m2Mgateserver");
        elemField.setXmlName(new javax.xml.namespace.QName(
                        "http://lanbeto.siemens.com/ws/topology",
                        "m2mgateserver"));
        // This XML type must equal the name set in TEUConfigTypeTeugprsM2Mgateserver_Helper, or
        // the child element is not matched to that descriptor.
        elemField.setXmlType(new javax.xml.namespace.QName(
                        "http://lanbeto.siemens.com/ws/topology",
                        ">>TEUConfigType>teugprs>m2mgateserver"));
        // With minOccurs 0 the element may be absent, which leaves the property null after
        // deserialization, and setNillable(false) declares that it does not take an explicit nil
        // value.
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
    }

    /**
     * Return type metadata object.
     * 
     * @return the type desc
     */
    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        return typeDesc;
    }

    /**
     * Get Custom Serializer.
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
        // mechType is not used; each call returns a new BeanSerializer that reads the shared
        // typeDesc.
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
        // Like the serializer, each call returns a new BeanDeserializer bound to the same
        // descriptor.
        return new org.apache.axis.encoding.ser.BeanDeserializer(_javaType,
                        _xmlType, typeDesc);
    }

}

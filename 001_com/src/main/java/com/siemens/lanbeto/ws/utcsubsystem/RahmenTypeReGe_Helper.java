/*
 * Holds the Axis type metadata for RahmenTypeReGe and hands out bean serializers and deserializers
 * built on it. The static block runs once when the class loads; it names the XML type and declares
 * re, ge, re2 and ge2 as attributes. Both factory methods pass that same typeDesc, so XML output
 * and input follow these declarations.
 */
package com.siemens.lanbeto.ws.utcsubsystem;

public class RahmenTypeReGe_Helper {

    // Type metadata
    private static org.apache.axis.description.TypeDesc typeDesc =
        new org.apache.axis.description.TypeDesc(RahmenTypeReGe.class, true);

    static {
        // RahmenType_Helper gives its ReGe element this same type name, so the two strings have to
        // be kept equal.
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://lanbeto.siemens.com/ws/utcsubsystem", ">RahmenType>ReGe"));
        org.apache.axis.description.AttributeDesc attrField = new org.apache.axis.description.AttributeDesc();
        // Each field name has to match a property of RahmenTypeReGe so the bean serializer can
        // reach its getter and setter; the attribute names have an empty namespace.
        attrField.setFieldName("re");
        attrField.setXmlName(new javax.xml.namespace.QName("", "re"));
        attrField.setXmlType(new javax.xml.namespace.QName("http://lanbeto.siemens.com/ws/utcsubsystem", "UMLAUFZEIT_SEK"));
        typeDesc.addFieldDesc(attrField);
        attrField = new org.apache.axis.description.AttributeDesc();
        attrField.setFieldName("ge");
        attrField.setXmlName(new javax.xml.namespace.QName("", "ge"));
        attrField.setXmlType(new javax.xml.namespace.QName("http://lanbeto.siemens.com/ws/utcsubsystem", "UMLAUFZEIT_SEK"));
        typeDesc.addFieldDesc(attrField);
        attrField = new org.apache.axis.description.AttributeDesc();
        attrField.setFieldName("re2");
        attrField.setXmlName(new javax.xml.namespace.QName("", "re2"));
        attrField.setXmlType(new javax.xml.namespace.QName("http://lanbeto.siemens.com/ws/utcsubsystem", "UMLAUFZEIT_SEK"));
        typeDesc.addFieldDesc(attrField);
        attrField = new org.apache.axis.description.AttributeDesc();
        attrField.setFieldName("ge2");
        attrField.setXmlName(new javax.xml.namespace.QName("", "ge2"));
        attrField.setXmlType(new javax.xml.namespace.QName("http://lanbeto.siemens.com/ws/utcsubsystem", "UMLAUFZEIT_SEK"));
        typeDesc.addFieldDesc(attrField);
    }

    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        return typeDesc;
    }

    public static org.apache.axis.encoding.Serializer getSerializer(
           String mechType,
           Class _javaType,
           javax.xml.namespace.QName _xmlType) {
        // mechType is ignored; the serializer reads the property mapping from typeDesc.
        return
          new  org.apache.axis.encoding.ser.BeanSerializer(
            _javaType, _xmlType, typeDesc);
    }

    public static org.apache.axis.encoding.Deserializer getDeserializer(
           String mechType,
           Class _javaType,
           javax.xml.namespace.QName _xmlType) {
        // The deserializer uses the same typeDesc, so reading accepts the attributes declared
        // above.
        return
          new  org.apache.axis.encoding.ser.BeanDeserializer(
            _javaType, _xmlType, typeDesc);
    }

}

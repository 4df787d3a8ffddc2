/*
 * Supplies Axis with the XML mapping for SIPHardware: a static type description built once, and
 * bean serializer and deserializer factories that share it.
 */
package com.siemens.lanbeto.ws.topology;

public class SIPHardware_Helper {

    // Type metadata
    private static org.apache.axis.description.TypeDesc typeDesc =
        new org.apache.axis.description.TypeDesc(SIPHardware.class, true);

    static {
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://lanbeto.siemens.com/ws/topology", "SIPHardware"));
        // AttributeDesc maps the field to an XML attribute rather than a child element, with an
        // unqualified name in the empty namespace.
        org.apache.axis.description.AttributeDesc attrField = new org.apache.axis.description.AttributeDesc();
        attrField.setFieldName("befaEinheiten");
        attrField.setXmlName(new javax.xml.namespace.QName("", "BefaEinheiten"));
        attrField.setXmlType(new javax.xml.namespace.QName("http://lanbeto.siemens.com/ws/topology", ">SIPHardware>BefaEinheiten"));
        typeDesc.addFieldDesc(attrField);
        
        // A new descriptor is needed for the second field; reusing and editing the first object
        // would change the description already added.
        attrField = new org.apache.axis.description.AttributeDesc();
        attrField.setFieldName("befehlsbytes");
        attrField.setXmlName(new javax.xml.namespace.QName("", "Befehlsbytes"));
        attrField.setXmlType(new javax.xml.namespace.QName("http://lanbeto.siemens.com/ws/topology", ">SIPHardware>Befehlsbytes"));
        typeDesc.addFieldDesc(attrField);
    }

    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        return typeDesc;
    }

    public static org.apache.axis.encoding.Serializer getSerializer(
           String mechType, 
           Class _javaType,  
           javax.xml.namespace.QName _xmlType) {
        // Both factories ignore mechType and pass the same typeDesc, so adding or renaming a field
        // in the static block changes reading and writing together.
        return 
          new  org.apache.axis.encoding.ser.BeanSerializer(
            _javaType, _xmlType, typeDesc);
    }

    public static org.apache.axis.encoding.Deserializer getDeserializer(
           String mechType, 
           Class _javaType,  
           javax.xml.namespace.QName _xmlType) {
        return 
          new  org.apache.axis.encoding.ser.BeanDeserializer(
            _javaType, _xmlType, typeDesc);
    }

}

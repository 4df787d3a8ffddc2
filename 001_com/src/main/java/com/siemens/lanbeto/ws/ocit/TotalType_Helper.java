/*
 * Describes TotalType to the Apache Axis SOAP engine. A static TypeDesc maps each of TotalType's
 * six bean properties to an XML element name and schema type in a single namespace. The serializer
 * and deserializer factories pass that same descriptor to Axis's generic bean serializer and
 * deserializer. The static block fills the descriptor once, during class initialization, so it is
 * complete before any static method can hand it out. XML element names start upper-case while the
 * field names are the Java property names, and this block is where the two are tied together.
 */
package com.siemens.lanbeto.ws.ocit;

public class TotalType_Helper {
    // Type metadata
    private static org.apache.axis.description.TypeDesc typeDesc =
        new org.apache.axis.description.TypeDesc(TotalType.class, true);

    static {
        // Sets the schema type name that Axis associates with TotalType objects in this namespace.
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://otec-konsortium.de/OCIT-I_PD-SP", "TotalType"));
        // Each ElementDesc links a field name, which must equal a TotalType bean property name so
        // the bean serializer can reach its getter and setter, to an XML element name and type.
        // Descriptors are added in the order the elements are written.
        org.apache.axis.description.ElementDesc elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("totalProgram");
        elemField.setXmlName(new javax.xml.namespace.QName("http://otec-konsortium.de/OCIT-I_PD-SP", "TotalProgram"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://otec-konsortium.de/OCIT-I_PD-SP", "TotalProgramType"));
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        // The same ElementDesc variable is reused, but a fresh object is created for every field
        // because addFieldDesc keeps the reference it is given.
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("totalVA");
        elemField.setXmlName(new javax.xml.namespace.QName("http://otec-konsortium.de/OCIT-I_PD-SP", "TotalVA"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://otec-konsortium.de/OCIT-I_PD-SP", "TotalVAType"));
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("totalOePNV");
        elemField.setXmlName(new javax.xml.namespace.QName("http://otec-konsortium.de/OCIT-I_PD-SP", "TotalOePNV"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://otec-konsortium.de/OCIT-I_PD-SP", "TotalOePNVType"));
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("totalIVVA");
        elemField.setXmlName(new javax.xml.namespace.QName("http://otec-konsortium.de/OCIT-I_PD-SP", "TotalIVVA"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://otec-konsortium.de/OCIT-I_PD-SP", "TotalIVVAType"));
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("totalOnOff");
        elemField.setXmlName(new javax.xml.namespace.QName("http://otec-konsortium.de/OCIT-I_PD-SP", "TotalOnOff"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://otec-konsortium.de/OCIT-I_PD-SP", "TotalOnOffType"));
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("totalSpecialProgram");
        elemField.setXmlName(new javax.xml.namespace.QName("http://otec-konsortium.de/OCIT-I_PD-SP", "TotalSpecialProgram"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://otec-konsortium.de/OCIT-I_PD-SP", "TotalSpecialProgramType"));
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
    }

    /**
     * Return type metadata object
     */
    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        // Returns the shared static descriptor itself, not a copy. Any change a caller makes to it
        // affects every serializer and deserializer built afterwards.
        return typeDesc;
    }

    /**
     * Get Custom Serializer
     */
    public static org.apache.axis.encoding.Serializer getSerializer(
           String mechType, 
           Class _javaType,  
           javax.xml.namespace.QName _xmlType) {
        // mechType is not used. A new BeanSerializer is created on every call, and all of them
        // share the one static descriptor for element names, types and order.
        return 
          new  org.apache.axis.encoding.ser.BeanSerializer(
            _javaType, _xmlType, typeDesc);
    }

    /**
     * Get Custom Deserializer
     */
    public static org.apache.axis.encoding.Deserializer getDeserializer(
           String mechType, 
           Class _javaType,  
           javax.xml.namespace.QName _xmlType) {
        // mechType is ignored here as well. Each call builds a new BeanDeserializer that creates
        // the bean through its no-argument constructor and fills the properties matched to
        // incoming elements by the shared descriptor.
        return 
          new  org.apache.axis.encoding.ser.BeanDeserializer(
            _javaType, _xmlType, typeDesc);
    }

}

/*
 * Registers UnitIdType with Apache Axis. A static TypeDesc maps its two properties to XML
 * elements, and the factory methods wrap that descriptor in Axis's generic bean serializer and
 * deserializer. OCITKennung is given minOccurs 0, while unitId keeps ElementDesc's default
 * occurrence.
 */
package com.siemens.lanbeto.ws.ocit;

public class UnitIdType_Helper {
    // Type metadata
    private static org.apache.axis.description.TypeDesc typeDesc =
        new org.apache.axis.description.TypeDesc(UnitIdType.class, true);

    static {
        // Sets the schema type name that Axis associates with UnitIdType.
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://otec-konsortium.de/OCIT-I_PD-SP", "UnitIdType"));
        org.apache.axis.description.ElementDesc elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("unitId");
        elemField.setXmlName(new javax.xml.namespace.QName("http://otec-konsortium.de/OCIT-I_PD-SP", "UnitId"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://otec-konsortium.de/OCIT-I_PD-SP", "UnitKennungType"));
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("OCITKennung");
        elemField.setXmlName(new javax.xml.namespace.QName("http://otec-konsortium.de/OCIT-I_PD-SP", "OCITKennung"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://otec-konsortium.de/OCIT-I_PD-SP", "OcitKennungType"));
        // minOccurs 0 lets the OCITKennung element be absent, in which case deserialization leaves
        // the property at its constructor default of null.
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
    }

    /**
     * Return type metadata object
     */
    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        // Returns the shared static descriptor itself, so any change made to it affects all later
        // serializers and deserializers.
        return typeDesc;
    }

    /**
     * Get Custom Serializer
     */
    public static org.apache.axis.encoding.Serializer getSerializer(
           String mechType, 
           Class _javaType,  
           javax.xml.namespace.QName _xmlType) {
        // mechType is unused. Each call creates a new BeanSerializer over the shared descriptor.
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
        // A new BeanDeserializer is built per call. It creates UnitIdType through its no-argument
        // constructor and sets properties matched by the descriptor.
        return 
          new  org.apache.axis.encoding.ser.BeanDeserializer(
            _javaType, _xmlType, typeDesc);
    }

}

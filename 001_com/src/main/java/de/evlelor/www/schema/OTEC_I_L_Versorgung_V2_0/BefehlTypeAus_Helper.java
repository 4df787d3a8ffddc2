/*
 * Describes BefehlTypeAus to Apache Axis. A static type descriptor maps the bean properties
 * ausType and TKAuswahl to XML element names and types in one namespace. The two factory methods
 * hand that descriptor to Axis's bean serializer and deserializer.
 */
package de.evlelor.www.schema.OTEC_I_L_Versorgung_V2_0;

public class BefehlTypeAus_Helper {

    // Type metadata
    private static org.apache.axis.description.TypeDesc typeDesc =
        new org.apache.axis.description.TypeDesc(BefehlTypeAus.class, true);

    static {
        // Runs once when the class loads, so both field descriptions are in place before
        // getTypeDesc or either factory can use typeDesc.
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://www.otec-konsortium.de/schema/OTEC_I_L_Versorgung_V2.0", ">BefehlType>Aus"));
        org.apache.axis.description.ElementDesc elemField = new org.apache.axis.description.ElementDesc();
        // The field name has to match the bean property exposed by getAusType/setAusType, since
        // the bean serializer reaches values through these properties.
        elemField.setFieldName("ausType");
        elemField.setXmlName(new javax.xml.namespace.QName("http://www.otec-konsortium.de/schema/OTEC_I_L_Versorgung_V2.0", "AusType"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.otec-konsortium.de/schema/OTEC_I_L_Versorgung_V2.0", "langStringType"));
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("TKAuswahl");
        elemField.setXmlName(new javax.xml.namespace.QName("http://www.otec-konsortium.de/schema/OTEC_I_L_Versorgung_V2.0", "TKAuswahl"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.otec-konsortium.de/schema/OTEC_I_L_Versorgung_V2.0", ">>BefehlType>Aus>TKAuswahl"));
        // minOccurs 0 lets the TKAuswahl element be absent from the XML, leaving the property
        // null. ausType has no such setting.
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
    }

    /**
     * Return type metadata object
     */
    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        return typeDesc;
    }

    /**
     * Get Custom Serializer
     */
    public static org.apache.axis.encoding.Serializer getSerializer(
           java.lang.String mechType, 
           java.lang.Class _javaType,  
           javax.xml.namespace.QName _xmlType) {
        // A new serializer is built on every call around the shared descriptor; mechType is not
        // used.
        return 
          new  org.apache.axis.encoding.ser.BeanSerializer(
            _javaType, _xmlType, typeDesc);
    }

    /**
     * Get Custom Deserializer
     */
    public static org.apache.axis.encoding.Deserializer getDeserializer(
           java.lang.String mechType, 
           java.lang.Class _javaType,  
           javax.xml.namespace.QName _xmlType) {
        return 
          new  org.apache.axis.encoding.ser.BeanDeserializer(
            _javaType, _xmlType, typeDesc);
    }

}

/*
 * Holds the Axis type metadata for RahmenType and hands out bean serializers and deserializers
 * that use it. The static block declares three properties as XML attributes and five as child
 * elements, giving each its XML name and schema type. Both factory methods pass this one typeDesc,
 * so writing and reading a RahmenType follow the same mapping.
 */
package com.siemens.lanbeto.ws.utcsubsystem;

public class RahmenType_Helper {

    // Type metadata
    private static org.apache.axis.description.TypeDesc typeDesc =
        new org.apache.axis.description.TypeDesc(RahmenType.class, true);

    static {
        // Sets the XML type name that this mapping describes.
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://lanbeto.siemens.com/ws/utcsubsystem", "RahmenType"));
        // TU, EZP and GSP become attributes with unqualified names, all declared with the same
        // schema type.
        org.apache.axis.description.AttributeDesc attrField = new org.apache.axis.description.AttributeDesc();
        attrField.setFieldName("TU");
        attrField.setXmlName(new javax.xml.namespace.QName("", "TU"));
        attrField.setXmlType(new javax.xml.namespace.QName("http://lanbeto.siemens.com/ws/utcsubsystem", "UMLAUFZEIT_SEK"));
        typeDesc.addFieldDesc(attrField);
        attrField = new org.apache.axis.description.AttributeDesc();
        attrField.setFieldName("EZP");
        attrField.setXmlName(new javax.xml.namespace.QName("", "EZP"));
        attrField.setXmlType(new javax.xml.namespace.QName("http://lanbeto.siemens.com/ws/utcsubsystem", "UMLAUFZEIT_SEK"));
        typeDesc.addFieldDesc(attrField);
        attrField = new org.apache.axis.description.AttributeDesc();
        attrField.setFieldName("GSP");
        attrField.setXmlName(new javax.xml.namespace.QName("", "GSP"));
        attrField.setXmlType(new javax.xml.namespace.QName("http://lanbeto.siemens.com/ws/utcsubsystem", "UMLAUFZEIT_SEK"));
        typeDesc.addFieldDesc(attrField);
        // The other five properties are child elements in the service namespace with capitalized
        // XML names, such as PhasenfolgeNr for phasenfolgeNr; the field name must stay equal to
        // the bean property name for the getter and setter to be found.
        org.apache.axis.description.ElementDesc elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("phasenfolgeNr");
        elemField.setXmlName(new javax.xml.namespace.QName("http://lanbeto.siemens.com/ws/utcsubsystem", "PhasenfolgeNr"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "int"));
        // Not nillable, so the element is not declared to carry an explicit nil value.
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("strukturNr");
        elemField.setXmlName(new javax.xml.namespace.QName("http://lanbeto.siemens.com/ws/utcsubsystem", "StrukturNr"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "int"));
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("SY");
        elemField.setXmlName(new javax.xml.namespace.QName("http://lanbeto.siemens.com/ws/utcsubsystem", "SY"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://lanbeto.siemens.com/ws/utcsubsystem", "FoType"));
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("fo");
        elemField.setXmlName(new javax.xml.namespace.QName("http://lanbeto.siemens.com/ws/utcsubsystem", "Fo"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://lanbeto.siemens.com/ws/utcsubsystem", "FoType"));
        // Fo may be missing from the XML (minOccurs 0) and maps onto the fo array.
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("reGe");
        elemField.setXmlName(new javax.xml.namespace.QName("http://lanbeto.siemens.com/ws/utcsubsystem", "ReGe"));
        // Uses the type name that RahmenTypeReGe_Helper assigns, which ties each ReGe element to a
        // RahmenTypeReGe object.
        elemField.setXmlType(new javax.xml.namespace.QName("http://lanbeto.siemens.com/ws/utcsubsystem", ">RahmenType>ReGe"));
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
    }

    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        return typeDesc;
    }

    public static org.apache.axis.encoding.Serializer getSerializer(
           String mechType,
           Class _javaType,
           javax.xml.namespace.QName _xmlType) {
        // mechType is ignored; the serializer takes the property mapping from typeDesc.
        return
          new  org.apache.axis.encoding.ser.BeanSerializer(
            _javaType, _xmlType, typeDesc);
    }

    public static org.apache.axis.encoding.Deserializer getDeserializer(
           String mechType,
           Class _javaType,
           javax.xml.namespace.QName _xmlType) {
        // Reads with the same typeDesc as the serializer, so input and output share one mapping.
        return
          new  org.apache.axis.encoding.ser.BeanDeserializer(
            _javaType, _xmlType, typeDesc);
    }

}

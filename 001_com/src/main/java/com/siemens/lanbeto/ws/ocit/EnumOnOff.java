/*
 * Models a two-valued on/off switch as a typesafe enumeration for Apache Axis SOAP binding. Each
 * constant registers itself in a shared string-keyed table when it is constructed, and fromValue
 * and fromString look values up in that table. readResolve sends deserialized copies back through
 * the same lookup, so comparing by identity still works. The static Axis methods return the stock
 * enum serializer and deserializer, and the type descriptor ties the class to the enumOnOff XML
 * type.
 */
package com.siemens.lanbeto.ws.ocit;

/**
 * Type für einen Schalter (ein/aus).
 */
public class EnumOnOff implements java.io.Serializable {
    private java.lang.String _value_;
    /**
     * Maps each wire string to its one instance. It must be declared before the On and Off
     * constants, because static fields initialize in text order and the constructor writes into
     * this map.
     */
    private static java.util.HashMap _table_ = new java.util.HashMap();

    // Constructor
    protected EnumOnOff(java.lang.String value) {
        _value_ = value;
        _table_.put(_value_,this);
    }

    public static final java.lang.String _On = "On";
    public static final java.lang.String _Off = "Off";
    public static final EnumOnOff On = new EnumOnOff(_On);
    public static final EnumOnOff Off = new EnumOnOff(_Off);
    public java.lang.String getValue() { return _value_;}
    public static EnumOnOff fromValue(java.lang.String value)
          throws java.lang.IllegalArgumentException {
        EnumOnOff enumeration = (EnumOnOff)
            _table_.get(value);
        // Unknown strings and null both end up here, since no constant is stored under a null key.
        if (enumeration==null) throw new java.lang.IllegalArgumentException();
        return enumeration;
    }
    public static EnumOnOff fromString(java.lang.String value)
          throws java.lang.IllegalArgumentException {
        return fromValue(value);
    }
    /**
     * Identity is enough because fromValue and readResolve keep one instance per value.
     */
    public boolean equals(java.lang.Object obj) {return (obj == this);}
    public int hashCode() { return toString().hashCode();}
    public java.lang.String toString() { return _value_;}
    public java.lang.Object readResolve() throws java.io.ObjectStreamException { return fromValue(_value_);}
    public static org.apache.axis.encoding.Serializer getSerializer(
           java.lang.String mechType, 
           java.lang.Class _javaType,  
           javax.xml.namespace.QName _xmlType) {
        return 
          new org.apache.axis.encoding.ser.EnumSerializer(
            _javaType, _xmlType);
        }
    public static org.apache.axis.encoding.Deserializer getDeserializer(
           java.lang.String mechType, 
           java.lang.Class _javaType,  
           javax.xml.namespace.QName _xmlType) {
        return 
          new org.apache.axis.encoding.ser.EnumDeserializer(
            _javaType, _xmlType);
        }
    // Type metadata
    private static org.apache.axis.description.TypeDesc typeDesc =
        new org.apache.axis.description.TypeDesc(EnumOnOff.class);

    static {
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://otec-konsortium.de/OCIT-I_PD-SP", "enumOnOff"));
    }
    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        return typeDesc;
    }

	private static final long serialVersionUID = 42L;

}

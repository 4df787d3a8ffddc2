/*
 * A fixed set of named Verkehrslage instances keyed by their string value, in the type-safe enum
 * style used with Apache Axis. Each constructor call registers the new instance in a static map,
 * and fromValue or fromString look it up by text. Because every value has exactly one instance,
 * equals is plain identity, and readResolve keeps that true after Java deserialization. Static
 * methods supply the Axis enum serializer, deserializer and XML type metadata.
 */
package com.siemens.lanbeto.ws.verkehrsdaten;

public class Verkehrslage implements java.io.Serializable {
    private java.lang.String _value_;
    /**
     * Must be declared before the constants below: static initializers run in textual order, and
     * the constructor puts each instance into this map.
     */
    private static java.util.HashMap _table_ = new java.util.HashMap();

    // Constructor
    protected Verkehrslage(java.lang.String value) {
        _value_ = value;
        // Registering in the constructor means a second instance with the same value would replace
        // the earlier entry in the map.
        _table_.put(_value_,this);
    }

    public static final java.lang.String _Frei = "Frei";
    public static final java.lang.String _Schwachzaehfliessend = "Schwachzaehfliessend";
    public static final java.lang.String _Zaehfliessend = "Zaehfliessend";
    public static final java.lang.String _Starkzaehfliessend = "Starkzaehfliessend";
    public static final java.lang.String _Stau = "Stau";
    public static final java.lang.String _Unbekannt = "Unbekannt";
    public static final Verkehrslage Frei = new Verkehrslage(_Frei);
    public static final Verkehrslage Schwachzaehfliessend = new Verkehrslage(_Schwachzaehfliessend);
    public static final Verkehrslage Zaehfliessend = new Verkehrslage(_Zaehfliessend);
    public static final Verkehrslage Starkzaehfliessend = new Verkehrslage(_Starkzaehfliessend);
    public static final Verkehrslage Stau = new Verkehrslage(_Stau);
    public static final Verkehrslage Unbekannt = new Verkehrslage(_Unbekannt);
    public java.lang.String getValue() { return _value_;}
    public static Verkehrslage fromValue(java.lang.String value)
          throws java.lang.IllegalArgumentException {
        Verkehrslage enumeration = (Verkehrslage)
            _table_.get(value);
        // Any text not registered, including null, gives an IllegalArgumentException with no
        // message; the match is exact and case-sensitive, so "stau" fails while "Stau" succeeds.
        if (enumeration==null) throw new java.lang.IllegalArgumentException();
        return enumeration;
    }
    public static Verkehrslage fromString(java.lang.String value)
          throws java.lang.IllegalArgumentException {
        return fromValue(value);
    }
    public boolean equals(java.lang.Object obj) {return (obj == this);}
    /**
     * Derived from the value string, so every constant hashes the same as its text.
     */
    public int hashCode() { return toString().hashCode();}
    public java.lang.String toString() { return _value_;}
    /**
     * Swaps a freshly deserialized copy for the registered instance, so identity-based equals
     * still holds; an unknown value makes fromValue throw.
     */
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
        new org.apache.axis.description.TypeDesc(Verkehrslage.class);

    private static final long serialVersionUID = 42L;

    static {
        // Attaches the schema type name that Axis uses when it maps this class to and from XML.
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://lanbeto.siemens.com/ws/verkehrsdaten", ">Verkehrslage"));
    }
    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        return typeDesc;
    }

}

/*
 * Keeps five fixed status strings as singleton instances registered in a static map, so a received
 * string resolves back to its one shared instance and instances can be compared by identity. The
 * serializer, deserializer and type-description hooks let Apache Axis convert these values to and
 * from XML.
 */
package com.siemens.lanbeto.ws.verkehrsdaten;

public class Status implements java.io.Serializable {
    private java.lang.String _value_;
    /**
     * This map must stay declared above the constants below, because static fields initialize in
     * text order and each constructor call puts an entry into it.
     */
    private static java.util.HashMap _table_ = new java.util.HashMap();

    // Constructor
    protected Status(java.lang.String value) {
        _value_ = value;
        _table_.put(_value_,this);
    }

    public static final String _value1 = "o.k.";
    public static final String _value2 = "n.o.k.";
    public static final String _value3 = "teilweise o.k.";
    public static final String _value4 = "Offline";
    public static final String _value5 = "Unbekannt";
    public static final Status value1 = new Status(_value1);
    public static final Status value2 = new Status(_value2);
    public static final Status value3 = new Status(_value3);
    public static final Status value4 = new Status(_value4);
    public static final Status value5 = new Status(_value5);
    public java.lang.String getValue() { return _value_;}
    /**
     * The lookup is exact and case-sensitive. An unknown string, or null, which is never a key,
     * throws IllegalArgumentException with no message.
     */
    public static Status fromValue(java.lang.String value)
          throws java.lang.IllegalArgumentException {
        Status enumeration = (Status)
            _table_.get(value);
        if (enumeration==null) throw new java.lang.IllegalArgumentException();
        return enumeration;
    }
    public static Status fromString(java.lang.String value)
          throws java.lang.IllegalArgumentException {
        return fromValue(value);
    }
    /**
     * Identity comparison is enough here because each valid value exists as exactly one registered
     * instance.
     */
    public boolean equals(java.lang.Object obj) {return (obj == this);}
    public int hashCode() { return toString().hashCode();}
    public java.lang.String toString() { return _value_;}
    /**
     * Swaps a deserialized copy for the registered instance, so identity equals still holds after
     * Java serialization.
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
        new org.apache.axis.description.TypeDesc(Status.class);

    static {
        // Sets the XML type name under which Axis maps this class.
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://lanbeto.siemens.com/ws/verkehrsdaten", ">Status"));
    }
    private static final long serialVersionUID = 42L;

    /**
     * Return type metadata object
     */
    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        return typeDesc;
    }

}

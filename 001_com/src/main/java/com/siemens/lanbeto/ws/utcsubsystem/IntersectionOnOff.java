/*
 * Models a fixed set of seven intersection on/off states as shared objects, each keyed by its
 * string value. Each constant's constructor registers it in a static map. fromValue and fromString
 * use that map to turn a wire string back into the same instance. readResolve does the same after
 * Java deserialization, so comparing by identity keeps working. Apache Axis obtains the enum
 * serializer, deserializer and XML type metadata through the static factory methods.
 */
package com.siemens.lanbeto.ws.utcsubsystem;

public class IntersectionOnOff implements java.io.Serializable {
    private String _value_;
    /**
     * This map must be declared before the constants below. Static fields initialize in source
     * order, so if it moved after them it would still be null when their constructors call put.
     */
    private static java.util.HashMap _table_ = new java.util.HashMap();

    // Constructor
    protected IntersectionOnOff(String value) {
        _value_ = value;
        // Registering the same value a second time replaces the earlier entry, and lookups then
        // return the newer object.
        _table_.put(_value_,this);
    }

    public static final String _none = "none";
    public static final String _local = "local";
    public static final String _on = "on";
    public static final String _offDefault = "offDefault";
    public static final String _offFlashSideStream = "offFlashSideStream";
    public static final String _offDark = "offDark";
    public static final String _offFlashAll = "offFlashAll";
    public static final IntersectionOnOff none = new IntersectionOnOff(_none);
    public static final IntersectionOnOff local = new IntersectionOnOff(_local);
    public static final IntersectionOnOff on = new IntersectionOnOff(_on);
    public static final IntersectionOnOff offDefault = new IntersectionOnOff(_offDefault);
    public static final IntersectionOnOff offFlashSideStream = new IntersectionOnOff(_offFlashSideStream);
    public static final IntersectionOnOff offDark = new IntersectionOnOff(_offDark);
    public static final IntersectionOnOff offFlashAll = new IntersectionOnOff(_offFlashAll);
    public String getValue() { return _value_;}
    /**
     * Looks the string up in the registry that the constants filled during class initialization.
     * Matching is exact and case-sensitive, so "on" matches but "On" does not.
     */
    public static IntersectionOnOff fromValue(String value)
          throws IllegalArgumentException {
        IntersectionOnOff enumeration = (IntersectionOnOff)
            _table_.get(value);
        // Any unregistered string ends here, and so does null, since no constant is stored under a
        // null key.
        if (enumeration==null) throw new IllegalArgumentException();
        return enumeration;
    }
    public static IntersectionOnOff fromString(String value)
          throws IllegalArgumentException {
        return fromValue(value);
    }
    /**
     * Comparing by identity works because lookups and deserialization hand back the registered
     * instances, not new copies.
     */
    public boolean equals(Object obj) {return (obj == this);}
    /**
     * Hashes the value string, so two objects that are equal by identity also get equal hashes.
     */
    public int hashCode() { return toString().hashCode();}
    public String toString() { return _value_;}
    /**
     * Swaps the freshly deserialized object for the registered one with the same value. An unknown
     * value makes fromValue throw IllegalArgumentException, and that exception comes out of
     * deserialization.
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
        new org.apache.axis.description.TypeDesc(IntersectionOnOff.class);
    private static final long serialVersionUID = 4009L;

    static {
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://lanbeto.siemens.com/ws/utcsubsystem", "intersectionOnOff"));
    }
    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        return typeDesc;
    }
}

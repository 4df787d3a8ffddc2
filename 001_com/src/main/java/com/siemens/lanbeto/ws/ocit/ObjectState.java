/*
 * Models a closed set of three string values (new, modified, deleted) as shared instances that the
 * Apache Axis enum serializer and deserializer can read and write. Each constructor call registers
 * its instance in a static map keyed by its value, and fromValue and fromString look instances up
 * there. readResolve maps a deserialized copy back to the registered instance, so the
 * identity-based equals still holds after serialization.
 */
package com.siemens.lanbeto.ws.ocit;

public class ObjectState implements java.io.Serializable {
    private String _value_;
    /**
     * Declared before the three constants so the map exists when their constructors run; moved
     * below them, the static initializer would find the map still null.
     */
    private static java.util.HashMap _table_ = new java.util.HashMap();

    // Constructor
    protected ObjectState(String value) {
        _value_ = value;
        _table_.put(_value_,this);
    }

    public static final String _value1 = "new";
    public static final String _value2 = "modified";
    public static final String _value3 = "deleted";
    public static final ObjectState value1 = new ObjectState(_value1);
    public static final ObjectState value2 = new ObjectState(_value2);
    public static final ObjectState value3 = new ObjectState(_value3);
    public String getValue() { return _value_;}
    public static ObjectState fromValue(String value)
          throws IllegalArgumentException {
        ObjectState enumeration = (ObjectState)
            _table_.get(value);
        // Unknown or null values find no entry in the map and raise an exception with no message.
        if (enumeration==null) throw new IllegalArgumentException();
        return enumeration;
    }
    public static ObjectState fromString(String value)
          throws IllegalArgumentException {
        return fromValue(value);
    }
    public boolean equals(Object obj) {return (obj == this);}
    public int hashCode() { return toString().hashCode();}
    public String toString() { return _value_;}
    public Object readResolve() throws java.io.ObjectStreamException { return fromValue(_value_);}
    public static org.apache.axis.encoding.Serializer getSerializer(
           String mechType, 
           Class _javaType,  
           javax.xml.namespace.QName _xmlType) {
        return 
          new org.apache.axis.encoding.ser.EnumSerializer(
            _javaType, _xmlType);
    }
    public static org.apache.axis.encoding.Deserializer getDeserializer(
           String mechType, 
           Class _javaType,  
           javax.xml.namespace.QName _xmlType) {
        return 
          new org.apache.axis.encoding.ser.EnumDeserializer(
            _javaType, _xmlType);
    }
    // Type metadata
    private static org.apache.axis.description.TypeDesc typeDesc =
        new org.apache.axis.description.TypeDesc(ObjectState.class);

    static {
        // Records the XML type name that the Axis type description reports for this class.
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://otec-konsortium.de/OCIT-I_PD-SP", ">objectState"));
    }
    /**
     * Return type metadata object
     */
    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        return typeDesc;
    }

	private static final long serialVersionUID = 42L;
}

/*
 * Defines a closed set of three string-backed constants, value1, value2 and value3, as a class
 * with a private registry instead of a Java enum. Each constant registers itself in a static map
 * when it is created, fromValue looks a string up in that map, and readResolve maps a deserialized
 * copy back to the registered instance. As a result, the identity-based equals stays correct.
 * Static factory methods hand Apache Axis its enum serializer, its deserializer and the XML type
 * description.
 */
package com.siemens.lanbeto.ws.protokoll;

public class ObjectState  implements java.io.Serializable {
    private String _value_;
    /**
     * Declared before the three constants, so the map exists when their constructors run. Moving
     * it below them would make the constructor's put fail with a NullPointerException during class
     * initialization.
     */
    private static java.util.HashMap _table_ = new java.util.HashMap();

    // Constructor
    protected ObjectState(String value) {
        _value_ = value;
        // A later instance with the same text would replace the earlier map entry, so the value
        // strings must stay distinct.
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
    	// An unknown string, or null, finds no map entry and leads to the IllegalArgumentException
    	// below.
    	ObjectState enumeration = (ObjectState)
            _table_.get(value);
        if (enumeration==null) throw new IllegalArgumentException();
        return enumeration;
    }
    public static ObjectState fromString(String value)
          throws IllegalArgumentException {
        return fromValue(value);
    }
    /**
     * Identity comparison works because fromValue and readResolve only ever hand out the
     * registered instances.
     */
    public boolean equals(Object obj) {return (obj == this);}
    public int hashCode() { return toString().hashCode();}
    public String toString() { return _value_;}
    /**
     * Without this method, deserialization would create a second instance that equals would treat
     * as different from the constant.
     */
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
        // Registers the XML type name that Axis uses when it maps this type.
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://otec-konsortium.de/OCIT-I_SP-PD",">objectState"));
    }
    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        return typeDesc;
    }
    private static final long serialVersionUID = 4001;
}

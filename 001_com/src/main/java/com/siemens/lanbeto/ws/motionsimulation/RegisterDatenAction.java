/*
 * Closed set of three actions (register, unregister, end), each a single shared instance. Every
 * constant adds itself to a static map keyed by its string value, and fromValue looks up that map.
 * Equality is by identity, and readResolve maps deserialized copies back to the shared instance.
 * Static hooks give Apache Axis an enum serializer, an enum deserializer and type metadata
 * carrying the XML type name.
 */
package com.siemens.lanbeto.ws.motionsimulation;

public class RegisterDatenAction implements java.io.Serializable {
    private String _value_;
    /**
     * Declared above the constants because static fields initialize in source order; the map must
     * exist before the constructors call put.
     */
    private static java.util.HashMap _table_ = new java.util.HashMap();

    // Constructor
    protected RegisterDatenAction(String value) {
        _value_ = value;
        _table_.put(_value_,this);
    }

    public static final String _register = "register";
    public static final String _unregister = "unregister";
    public static final String _end = "end";
    public static final RegisterDatenAction register = new RegisterDatenAction(_register);
    public static final RegisterDatenAction unregister = new RegisterDatenAction(_unregister);
    public static final RegisterDatenAction end = new RegisterDatenAction(_end);
    public String getValue() { return _value_;}
    public static RegisterDatenAction fromValue(String value)
          throws java.lang.IllegalArgumentException {
        RegisterDatenAction enumeration = (RegisterDatenAction)
            _table_.get(value);
        // An unknown string, or null, has no entry in the map, so it raises
        // IllegalArgumentException without a message.
        if (enumeration==null) throw new java.lang.IllegalArgumentException();
        return enumeration;
    }
    public static RegisterDatenAction fromString(String value)
          throws java.lang.IllegalArgumentException {
        return fromValue(value);
    }
    /**
     * Identity equality holds only because readResolve swaps each deserialized copy for the
     * registered instance.
     */
    public boolean equals(java.lang.Object obj) {return (obj == this);}
    public int hashCode() { return toString().hashCode();}
    public String toString() { return _value_;}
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
        new org.apache.axis.description.TypeDesc(RegisterDatenAction.class);
    private static final long serialVersionUID = 42L;

    static {
        // Runs after typeDesc is created, attaching the XML type name in the motionsimulation
        // namespace.
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://lanbeto.siemens.com/ws/motionsimulation", ">>RegisterDaten>action"));
    }
    /**
     * Return type metadata object
     */
    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        return typeDesc;
    }
}

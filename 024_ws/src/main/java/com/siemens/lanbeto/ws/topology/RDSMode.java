/*
 * Models a closed set of three string-valued constants as singleton objects that Axis can map to
 * and from an XML enumeration. Each constructor call registers its instance in a shared static
 * table keyed by its string. fromValue, fromString and readResolve all resolve through that table,
 * so there is one object per value and comparing identity is enough for equality.
 */
package com.siemens.lanbeto.ws.topology;

import java.util.HashMap;

public class RDSMode implements java.io.Serializable {
    private String _value_;
    /**
     * Must stay declared before the constants below: static initializers run in textual order, and
     * each constant's constructor writes into this map.
     */
    private static HashMap _table_ = new HashMap();

    // Constructor
    protected RDSMode(String value) {
        _value_ = value;
        _table_.put(_value_,this);
    }

    public static final String _MASTER = "MASTER";
    public static final String _SLAVE = "SLAVE";
    public static final String _NOARCHIVE = "NOARCHIVE";
    public static final RDSMode MASTER = new RDSMode(_MASTER);
    public static final RDSMode SLAVE = new RDSMode(_SLAVE);
    public static final RDSMode NOARCHIVE = new RDSMode(_NOARCHIVE);
    public String getValue() { return _value_;}
    public static RDSMode fromValue(String value)
          throws IllegalArgumentException {
        // Lookup is exact and case-sensitive: "SLAVE" returns SLAVE, while "slave" or null finds
        // nothing and throws.
        RDSMode enumeration = (RDSMode)
            _table_.get(value);
        if (enumeration==null) throw new IllegalArgumentException();
        return enumeration;
    }
    public static RDSMode fromString(String value)
          throws IllegalArgumentException {
        return fromValue(value);
    }
    public boolean equals(Object obj) {return (obj == this);}
    public int hashCode() { return toString().hashCode();}
    public String toString() { return _value_;}
    /**
     * Replaces a freshly deserialized copy with the registered instance, so the identity-based
     * equals still holds after deserialization.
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
        new org.apache.axis.description.TypeDesc(RDSMode.class);

    static {
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://lanbeto.siemens.com/ws/topology", "RDSMode"));
    }
    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        return typeDesc;
    }

	/**
	 * id for serialization 
	 */
	private static final long serialVersionUID = 42;
}

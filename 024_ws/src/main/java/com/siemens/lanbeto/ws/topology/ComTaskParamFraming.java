/*
 * Enum-style type over String values with two predefined instances, "7e1" and "8n1". The
 * constructor stores each instance in a static table under its string. Lookup, identity equality,
 * readResolve and the Axis hooks work as in ComTaskParamBaudrate, but strings are used directly
 * without parsing.
 */
package com.siemens.lanbeto.ws.topology;

import java.io.ObjectStreamException;
import java.io.Serializable;
import java.util.HashMap;

public class ComTaskParamFraming implements Serializable {
    private String _value_;
    /**
     * Must be declared before value1 and value2, because static initializers run in text order and
     * the constructor writes into this map.
     */
    private static HashMap _table_ = new HashMap();

    // Constructor
    protected ComTaskParamFraming(String value) {
        _value_ = value;
        _table_.put(_value_,this);
    }

    public static final String _value1 = "7e1";
    public static final String _value2 = "8n1";
    public static final ComTaskParamFraming value1 = new ComTaskParamFraming(_value1);
    public static final ComTaskParamFraming value2 = new ComTaskParamFraming(_value2);

    public String getValue() { return _value_;}
    public static ComTaskParamFraming fromValue(String value)
          throws IllegalArgumentException {
        ComTaskParamFraming enumeration = (ComTaskParamFraming)
            _table_.get(value);
        // Matching is exact and case-sensitive, so "8N1" or null is not found and throws.
        if (enumeration==null) throw new IllegalArgumentException();
        return enumeration;
    }
    public static ComTaskParamFraming fromString(String value)
          throws IllegalArgumentException {
        // The value is already a String, so this only delegates and throws the same exception as
        // fromValue.
        return fromValue(value);
    }

    public boolean equals(Object obj) {return (obj == this);}
    /**
     * Hashes the value string, so value1 hashes like "7e1". This agrees with identity equality
     * because each instance has a distinct string.
     */
    public int hashCode() { return toString().hashCode();}
    public String toString() { return _value_;}

    public Object readResolve() throws ObjectStreamException {
        // Returns the registered instance for the deserialized string, keeping identity equality
        // valid after a round trip.
        return fromValue(_value_);
    }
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
        new org.apache.axis.description.TypeDesc(ComTaskParamFraming.class);

    static {
        // Sets the XML type name whose local part, ">ComTaskParam>framing", refers to the framing
        // element nested under ComTaskParam.
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://lanbeto.siemens.com/ws/topology", ">ComTaskParam>framing"));
    }

    /**
     * Return type metadata object
     */
    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        return typeDesc;
    }

    private static final long serialVersionUID = 42L;

}

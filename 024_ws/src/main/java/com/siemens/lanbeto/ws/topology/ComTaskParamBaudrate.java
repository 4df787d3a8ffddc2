/*
 * Enum-style type whose predefined instances are 1200 and 2400. The constructor registers each
 * instance by value in a static table. fromValue and fromString look instances up in that table,
 * and readResolve maps a deserialized copy back onto the registered instance. The static Axis
 * hooks supply enum serializers and the XML type name.
 */
package com.siemens.lanbeto.ws.topology;

import java.io.ObjectStreamException;
import java.io.Serializable;
import java.math.BigInteger;
import java.util.HashMap;

public class ComTaskParamBaudrate implements Serializable {
    private BigInteger _value_;
    /**
     * Must stay declared before value1 and value2. Static initializers run in text order, and if
     * the table came later the constructor would put into a null map.
     */
    private static HashMap _table_ = new HashMap();

    // Constructor
    protected ComTaskParamBaudrate(BigInteger value) {
        _value_ = value;
        _table_.put(_value_,this);
    }

    public static final BigInteger _value1 = new BigInteger("1200");
    public static final BigInteger _value2 = new BigInteger("2400");
    public static final ComTaskParamBaudrate value1 = new ComTaskParamBaudrate(_value1);
    public static final ComTaskParamBaudrate value2 = new ComTaskParamBaudrate(_value2);

    public BigInteger getValue() { return _value_;}
    public static ComTaskParamBaudrate fromValue(BigInteger value)
          throws IllegalArgumentException {
        ComTaskParamBaudrate enumeration = (ComTaskParamBaudrate)
            _table_.get(value);
        // Any value not in the table, including null, throws here. new BigInteger("1200") finds
        // value1 because BigInteger keys match by value.
        if (enumeration==null) throw new IllegalArgumentException();
        return enumeration;
    }
    public static ComTaskParamBaudrate fromString(String value)
          throws IllegalArgumentException {
        try {
            // Parses first, so "abc" (NumberFormatException) and "9600" (not registered) both end
            // as an IllegalArgumentException without a message.
            return fromValue(new BigInteger(value));
        } catch (Exception e) {
            throw new IllegalArgumentException();
        }
    }

    /**
     * Identity is enough for equality because each value has one registered instance and
     * readResolve restores it.
     */
    public boolean equals(Object obj) {return (obj == this);}
    public int hashCode() { return toString().hashCode();}
    public String toString() { return _value_.toString();}

    public Object readResolve() throws ObjectStreamException {
        // Swaps the freshly deserialized object for the registered constant, so identity-based
        // equals keeps working after a round trip.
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
        new org.apache.axis.description.TypeDesc(ComTaskParamBaudrate.class);

    static {
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://lanbeto.siemens.com/ws/topology", ">ComTaskParam>baudrate"));
    }

    /**
     * Return type metadata object
     */
    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        return typeDesc;
    }

    private static final long serialVersionUID = 42L;

}

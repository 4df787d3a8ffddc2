/*
 * Provides a fixed set of three string values, "cars", "trucks" and "bicycle", as singleton
 * objects that Axis can map to and from XML. Each constructor call registers its instance in a
 * static table keyed by its string. fromValue and fromString look values up in that table, and
 * readResolve sends deserialized copies back to the registered singletons. Because every value is
 * a single instance, equality can be identity, and the Axis serializer, deserializer and type
 * metadata hooks supply the XML mapping.
 */
package com.siemens.lanbeto.ws.external.action;

public class ActionTypeInfluencedVehicleType implements java.io.Serializable {
    private String _value_;
    /**
     * Static fields initialise in textual order, so this table must be declared above the
     * constants, whose constructors put themselves into it.
     */
    private static java.util.HashMap _table_ = new java.util.HashMap();

    // Constructor
    protected ActionTypeInfluencedVehicleType(String value) {
        _value_ = value;
        // A later instance with the same value would replace the earlier table entry; the
        // constructor is protected, so only subclasses or this class can add values.
        _table_.put(_value_,this);
    }

    public static final String _cars = "cars";
    public static final String _trucks = "trucks";
    public static final String _bicycle = "bicycle";
    public static final ActionTypeInfluencedVehicleType cars = new ActionTypeInfluencedVehicleType(_cars);
    public static final ActionTypeInfluencedVehicleType trucks = new ActionTypeInfluencedVehicleType(_trucks);
    public static final ActionTypeInfluencedVehicleType bicycle = new ActionTypeInfluencedVehicleType(_bicycle);
    public String getValue() { return _value_;}
    public static ActionTypeInfluencedVehicleType fromValue(String value)
          throws IllegalArgumentException {
        ActionTypeInfluencedVehicleType enumeration =
            (ActionTypeInfluencedVehicleType)
            _table_.get(value);
        // Unknown strings, and null since no null key is stored, throw an IllegalArgumentException
        // with no message.
        if (enumeration==null) throw new IllegalArgumentException();
        return enumeration;
    }
    public static ActionTypeInfluencedVehicleType fromString(String value)
          throws IllegalArgumentException {
        return fromValue(value);
    }
    /**
     * Identity comparison is enough because lookups and readResolve always hand out the registered
     * instance.
     */
    public boolean equals(Object obj) {return (obj == this);}
    /**
     * Hashing the string value stays consistent with identity equality, since equal objects are
     * the same instance.
     */
    public int hashCode() { return toString().hashCode();}
    public String toString() { return _value_;}
    /**
     * Deserialization creates a new object; this swaps it for the registered one so identity
     * equality keeps working.
     */
    public Object readResolve() throws java.io.ObjectStreamException { return fromValue(_value_);}
    public static org.apache.axis.encoding.Serializer getSerializer(
           String mechType, 
           Class _javaType,  
           javax.xml.namespace.QName _xmlType) {
        return new org.apache.axis.encoding.ser.EnumSerializer(
            _javaType, _xmlType);
    }
    public static org.apache.axis.encoding.Deserializer getDeserializer(
           String mechType, 
           Class _javaType,  
           javax.xml.namespace.QName _xmlType) {
        return new org.apache.axis.encoding.ser.EnumDeserializer(
            _javaType, _xmlType);
    }
    // Type metadata
    private static org.apache.axis.description.TypeDesc typeDesc =
        new org.apache.axis.description.TypeDesc(ActionTypeInfluencedVehicleType.class);
    private static final long serialVersionUID = 42L;

    static {
        // The XML type is set in a static block after typeDesc is created, so getTypeDesc returns
        // fully set metadata.
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://signals.example/ws/external/action", ">actionType>influencedVehicleType"));
    }
    /**
     * Return type metadata object
     */
    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        return typeDesc;
    }
}

/*
 * Defines a fixed set of Priority constants, each wrapping an Axis NMToken, and turns token text
 * back into the matching constant. The constructor registers every instance in the shared static
 * _table_ keyed by its token, and fromString builds a token and passes it to fromValue, which
 * looks it up there. Because each value has one registered instance, equals compares identity, and
 * readResolve keeps that true after Java deserialization. The static getSerializer,
 * getDeserializer and getTypeDesc hooks give Axis an enum serializer and the XML type name for
 * this class.
 */
package com.siemens.lanbeto.ws.utcsubsystem;

import java.io.Serializable;

public class Priority implements Serializable {
    private org.apache.axis.types.NMToken _value_;
    /**
     * Must be declared, and so initialized, before the constants below: static initializers run
     * top to bottom, and a constant built while this map is still null would fail with a
     * NullPointerException in the constructor.
     */
    private static java.util.HashMap _table_ = new java.util.HashMap();

    // Constructor
    protected Priority(org.apache.axis.types.NMToken value) {
        _value_ = value;
        _table_.put(_value_,this);
    }

    /**
     * The token fields come before the Priority constants because the constructor stores whatever
     * token it is given; in the reverse order each constant would wrap null.
     */
    public static final org.apache.axis.types.NMToken _FaultLock = new org.apache.axis.types.NMToken("FaultLock");
    public static final org.apache.axis.types.NMToken _lock = new org.apache.axis.types.NMToken("lock");
    public static final org.apache.axis.types.NMToken _EFR = new org.apache.axis.types.NMToken("EFR");
    public static final org.apache.axis.types.NMToken _manual = new org.apache.axis.types.NMToken("manual");
    public static final org.apache.axis.types.NMToken _MOTION = new org.apache.axis.types.NMToken("MOTION");
    public static final org.apache.axis.types.NMToken _TASS = new org.apache.axis.types.NMToken("TASS");
    public static final org.apache.axis.types.NMToken _SFP = new org.apache.axis.types.NMToken("SFP");
    public static final org.apache.axis.types.NMToken _JAUT = new org.apache.axis.types.NMToken("JAUT");
    public static final org.apache.axis.types.NMToken _auto = new org.apache.axis.types.NMToken("auto");
    public static final org.apache.axis.types.NMToken _Default = new org.apache.axis.types.NMToken("Default");
    public static final org.apache.axis.types.NMToken _JAUTPRIO = new org.apache.axis.types.NMToken("JAUTPRIO");
    public static final Priority FaultLock = new Priority(_FaultLock);
    public static final Priority lock = new Priority(_lock);
    public static final Priority EFR = new Priority(_EFR);
    public static final Priority manual = new Priority(_manual);
    public static final Priority MOTION = new Priority(_MOTION);
    public static final Priority TASS = new Priority(_TASS);
    public static final Priority SFP = new Priority(_SFP);
    public static final Priority JAUT = new Priority(_JAUT);
    public static final Priority auto = new Priority(_auto);
    public static final Priority Default = new Priority(_Default);
    public static final Priority JAUTPRIO = new Priority(_JAUTPRIO);
    public org.apache.axis.types.NMToken getValue() { return _value_;}
    public static Priority fromValue(org.apache.axis.types.NMToken value)
          throws IllegalArgumentException {
        Priority enumeration = (Priority)
            _table_.get(value);
        // A miss, including a null argument, ends in an IllegalArgumentException with no message.
        if (enumeration==null) throw new IllegalArgumentException();
        return enumeration;
    }
    public static Priority fromString(String value)
          throws IllegalArgumentException {
        // A fresh NMToken is built here, so a hit depends on NMToken equality comparing by
        // content. Example: fromString("EFR") yields the EFR constant, while a string outside the
        // eleven tokens fails the lookup and throws IllegalArgumentException; any exception from
        // building the token is replaced by the same exception.
        try {
            return fromValue(new org.apache.axis.types.NMToken(value));
        } catch (Exception e) {
            throw new IllegalArgumentException();
        }
    }
    @Override
    public boolean equals(Object obj) {return (obj == this);}
    @Override
    public int hashCode() { return toString().hashCode();}
    @Override
    public String toString() { return _value_.toString();}
    /**
     * Replaces a freshly deserialized object with the registered constant for the same token, so
     * == and equals keep working; a token this class does not know throws
     * IllegalArgumentException.
     */
    public Object readResolve() throws java.io.ObjectStreamException { return fromValue(_value_);}
    public static org.apache.axis.encoding.Serializer getSerializer(
           String mechType, 
           Class _javaType,  
           javax.xml.namespace.QName _xmlType) {
        // mechType is not used; the serializer is built from the Java and XML types alone.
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
        new org.apache.axis.description.TypeDesc(Priority.class);

    static {
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://lanbeto.siemens.com/ws/utcsubsystem", "priority"));
    }
    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        return typeDesc;
    }

	/**
	 * Changing this value makes previously serialized instances fail to deserialize.
	 */
	private static final long serialVersionUID = 4009L;

}

/*
 * Holds five calculation-method codes as singleton objects keyed by their strings, using the same
 * lookup and Axis mapping scheme as the other enumeration types here. The constructor registers
 * each instance, fromValue and fromString resolve text to that instance, and readResolve does the
 * same for deserialized copies.
 */
package com.siemens.lanbeto.ws.topology;

import java.util.HashMap;

public class RueckrechenverfahrenType implements java.io.Serializable {
    private String _value_;
    /**
     * Declared ahead of the constants because their constructors write to it during static
     * initialization; placed below them, it would still be null at that point.
     */
    private static HashMap _table_ = new HashMap();

    // Constructor
    protected RueckrechenverfahrenType(String value) {
        _value_ = value;
        _table_.put(_value_,this);
    }

    public static final String _CRueckRechenVerfAktJahrM = "CRueckRechenVerfAktJahrM";
    public static final String _CRueckRechenVerfAktJahr = "CRueckRechenVerfAktJahr";
    public static final String _CRueckRechenVerf80 = "CRueckRechenVerf80";
    public static final String _CRueckRechenVerfAktTagM = "CRueckRechenVerfAktTagM";
    public static final String _CRueckRechenVerfAktTag = "CRueckRechenVerfAktTag";
    /**
     * The wire string of each constant equals its field name; for example, CRueckRechenVerf80 maps
     * to "CRueckRechenVerf80".
     */
    public static final RueckrechenverfahrenType CRueckRechenVerfAktJahrM = new RueckrechenverfahrenType(_CRueckRechenVerfAktJahrM);
    public static final RueckrechenverfahrenType CRueckRechenVerfAktJahr = new RueckrechenverfahrenType(_CRueckRechenVerfAktJahr);
    public static final RueckrechenverfahrenType CRueckRechenVerf80 = new RueckrechenverfahrenType(_CRueckRechenVerf80);
    public static final RueckrechenverfahrenType CRueckRechenVerfAktTagM = new RueckrechenverfahrenType(_CRueckRechenVerfAktTagM);
    public static final RueckrechenverfahrenType CRueckRechenVerfAktTag = new RueckrechenverfahrenType(_CRueckRechenVerfAktTag);
    public String getValue() { return _value_;}
    public static RueckrechenverfahrenType fromValue(String value)
          throws IllegalArgumentException {
        RueckrechenverfahrenType enumeration = (RueckrechenverfahrenType)
            _table_.get(value);
        if (enumeration==null) throw new IllegalArgumentException();
        return enumeration;
    }
    /**
     * Alias for fromValue, giving the same result and the same exception.
     */
    public static RueckrechenverfahrenType fromString(String value)
          throws IllegalArgumentException {
        return fromValue(value);
    }
    public boolean equals(Object obj) {return (obj == this);}
    /**
     * Agrees with the identity equals: one instance per string means equal objects have the same
     * value and therefore the same hash.
     */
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
        new org.apache.axis.description.TypeDesc(RueckrechenverfahrenType.class);

    static {
        // Set in a static block so the descriptor is complete before any caller obtains it.
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://lanbeto.siemens.com/ws/topology", "RueckrechenverfahrenType"));
    }
    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        return typeDesc;
    }

	/**
	 * id for serialization 
	 */
	private static final long serialVersionUID = 42;
}

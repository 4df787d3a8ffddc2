/*
 * Enumerates the known subsystem identifiers as a type-safe class whose instances travel as XML
 * enumeration strings through Apache Axis. The protected constructor stores a value and registers
 * the new instance in a shared static map, and the twenty constants are created once when the
 * class is initialized. fromValue, fromString and readResolve all resolve a string through that
 * map, which keeps one object per value, and equals relies on this by comparing references. Axis
 * obtains the type's XML name from getTypeDesc and its encoders from the two factory methods.
 */
package com.siemens.lanbeto.ws.utcsubsystem;

import java.io.ObjectStreamException;
import java.io.Serializable;
import java.util.HashMap;

/**
 * Enumeration with all known Subsystems
 */
public class SubsystemType implements Serializable {
    private String _value_;
    /**
     * Static registry from value string to constant; declared before the constants so it is
     * non-null when their constructors call put during class initialization.
     */
    private static HashMap _table_ = new HashMap();

    // Constructor
    protected SubsystemType(String value) {
        _value_ = value;
        // Every constructed instance becomes the lookup target for its value; a second instance
        // with the same value, including one made through a subclass, replaces the first in the
        // map.
        _table_.put(_value_, this);
    }

    public static final String _SICOMP_M = "SICOMP_M";
    public static final String _SICOMP_R = "SICOMP_R";
    public static final String _LOCAL = "LOCAL";
    public static final String _LOCAL_EXPERT_CTRL = "LOCAL_EXPERT_CTRL";
    public static final String _LOCAL_TUNNEL = "LOCAL_TUNNEL";
    public static final String _VIRTUAL = "VIRTUAL";
    public static final String _GISIF = "GISIF";
    public static final String _EXTIF = "EXTIF";
    public static final String _ES = "ES";
    public static final String _IG = "IG";
    public static final String _RDS = "RDS";
    public static final String _TSC = "TSC";
    public static final String _OCIT_I = "OCIT_I";
    public static final String _OCIT_C = "OCIT_C";
    public static final String _SOAP_RDS_OLD = "SOAP_RDS_OLD";
    public static final String _OCIT_I_CLIENT = "OCIT_I_CLIENT";
    public static final String _CENTRAL_EXT = "CENTRAL_EXT";
    public static final String _SICOMP_LAN = "SICOMP_LAN";
    public static final String _TEU = "TEU";
    public static final String _OCM = "OCM";
    /**
     * Each constant's string is also its XML and toString form, for example OCIT_I_CLIENT
     * corresponds to "OCIT_I_CLIENT".
     */
    public static final SubsystemType SICOMP_M = new SubsystemType(_SICOMP_M);
    public static final SubsystemType SICOMP_R = new SubsystemType(_SICOMP_R);
    public static final SubsystemType LOCAL = new SubsystemType(_LOCAL);
    public static final SubsystemType LOCAL_EXPERT_CTRL = new SubsystemType(_LOCAL_EXPERT_CTRL);
    public static final SubsystemType LOCAL_TUNNEL = new SubsystemType(_LOCAL_TUNNEL);
    public static final SubsystemType VIRTUAL = new SubsystemType(_VIRTUAL);
    public static final SubsystemType GISIF = new SubsystemType(_GISIF);
    public static final SubsystemType EXTIF = new SubsystemType(_EXTIF);
    public static final SubsystemType ES = new SubsystemType(_ES);
    public static final SubsystemType IG = new SubsystemType(_IG);
    public static final SubsystemType RDS = new SubsystemType(_RDS);
    public static final SubsystemType TSC = new SubsystemType(_TSC);
    public static final SubsystemType OCIT_I = new SubsystemType(_OCIT_I);
    public static final SubsystemType OCIT_C = new SubsystemType(_OCIT_C);
    public static final SubsystemType SOAP_RDS_OLD = new SubsystemType(_SOAP_RDS_OLD);
    public static final SubsystemType OCIT_I_CLIENT = new SubsystemType(_OCIT_I_CLIENT);
    public static final SubsystemType CENTRAL_EXT = new SubsystemType(_CENTRAL_EXT);
    public static final SubsystemType SICOMP_LAN = new SubsystemType(_SICOMP_LAN);
    public static final SubsystemType TEU = new SubsystemType(_TEU);
    public static final SubsystemType OCM = new SubsystemType(_OCM);

    /**
     * Returns the same string as toString.
     */
    public String getValue() {
        return _value_;
    }

    /**
     * Looks the string up in the registry; null, unknown or differently cased input, such as
     * "local" instead of "LOCAL", yields an IllegalArgumentException with no message rather than a
     * null result.
     */
    public static SubsystemType fromValue(String value)
            throws IllegalArgumentException {
        SubsystemType enumeration =
                (SubsystemType)
                        _table_.get(value);
        if (enumeration == null) throw new IllegalArgumentException();
        return enumeration;
    }

    /**
     * Alias of fromValue for callers that convert from a string form.
     */
    public static SubsystemType fromString(String value)
            throws IllegalArgumentException {
        return fromValue(value);
    }

    /**
     * Identity comparison suffices because lookup and readResolve hand back the registered
     * instance rather than a new object.
     */
    public boolean equals(Object obj) {
        return (obj == this);
    }

    /**
     * Derived from the value string, so identical objects share a hash, while distinct values may
     * still collide.
     */
    public int hashCode() {
        return toString().hashCode();
    }

    public String toString() {
        return _value_;
    }

    /**
     * Java deserialization would otherwise create a second object with the same value that equals
     * treats as different; this replaces it with the registered one, or throws for an unknown
     * value.
     */
    public Object readResolve() throws ObjectStreamException {
        return fromValue(_value_);
    }

    /**
     * Factory Axis can call to get an EnumSerializer for this Java class and XML type; mechType is
     * ignored.
     */
    public static org.apache.axis.encoding.Serializer getSerializer(
            String mechType,
            Class _javaType,
            javax.xml.namespace.QName _xmlType) {
        return
                new org.apache.axis.encoding.ser.EnumSerializer(
                        _javaType, _xmlType);
    }

    /**
     * Counterpart producing an EnumDeserializer for the same Java class and XML type; mechType is
     * again ignored.
     */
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
            new org.apache.axis.description.TypeDesc(SubsystemType.class);

    static {
        // Binds the Axis type description to the utcsubsystem namespace and the local name
        // SubsystemType.
        typeDesc.setXmlType(
                new javax.xml.namespace.QName("http://lanbeto.siemens.com/ws/utcsubsystem",
                                              "SubsystemType"));
    }

    // unique ID of class for versioning
    private static final long serialVersionUID = 4009L;

    /**
     * Return type metadata object
     */
    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        // Gives Axis the shared description configured in the static block above.
        return typeDesc;
    }

}

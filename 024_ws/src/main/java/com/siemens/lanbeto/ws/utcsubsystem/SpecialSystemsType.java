/*
 * Type-safe enumeration of special-system names, exchanged as XML enumeration strings through
 * Apache Axis. The protected constructor registers each new constant in a static map keyed by its
 * string. fromValue and fromString look constants up in that map, and readResolve uses the same
 * map so deserialized objects collapse onto the registered instances. Because equals compares
 * identity, this one-instance-per-value rule is what makes equality work.
 */
package com.siemens.lanbeto.ws.utcsubsystem;

import java.io.ObjectStreamException;
import java.io.Serializable;
import java.util.HashMap;

/**
 * Enumeration with all known SpecialSystems
 */
public class SpecialSystemsType implements Serializable {
    private String _value_;
    /**
     * Filled as a side effect of constructing constants, so it is declared above them to be
     * non-null when their constructors run during class initialization.
     */
    private static HashMap _table_ = new HashMap();

    // Constructor
    protected SpecialSystemsType(String value) {
        _value_ = value;
        _table_.put(_value_, this);
    }

    public static final String _TTO = "TTO";
    public static final String _TFT = "TFT";
    public static final String _Kurfuerstendamm = "Kurfuerstendamm";
    public static final String _ICC = "ICC";
    public static final String _SpandauNord = "SpandauNord";
    public static final String _none = "none";
    public static final String _Wien = "Wien";
    /**
     * Building each constant puts it into _table_; a repeated value string would replace the
     * earlier map entry.
     */
    public static final SpecialSystemsType TTO = new SpecialSystemsType(_TTO);
    public static final SpecialSystemsType TFT = new SpecialSystemsType(_TFT);
    public static final SpecialSystemsType Kurfuerstendamm = new SpecialSystemsType(_Kurfuerstendamm);
    public static final SpecialSystemsType ICC = new SpecialSystemsType(_ICC);
    public static final SpecialSystemsType SpandauNord = new SpecialSystemsType(_SpandauNord);
    public static final SpecialSystemsType none = new SpecialSystemsType(_none);
    public static final SpecialSystemsType Wien = new SpecialSystemsType(_Wien);

    public String getValue() {
        return _value_;
    }

    public static SpecialSystemsType fromValue(String value)
            throws IllegalArgumentException {
        SpecialSystemsType enumeration =
                (SpecialSystemsType)
                        _table_.get(value);
        // Lookup is exact and case-sensitive: fromValue("Wien") returns Wien, while
        // fromValue("wien") or null throws.
        if (enumeration == null) throw new IllegalArgumentException();
        return enumeration;
    }

    public static SpecialSystemsType fromString(String value)
            throws IllegalArgumentException {
        return fromValue(value);
    }

    public boolean equals(Object obj) {
        return (obj == this);
    }

    /**
     * Hashes the value string, which stays consistent with identity-based equals.
     */
    public int hashCode() {
        return toString().hashCode();
    }

    public String toString() {
        return _value_;
    }

    /**
     * Swaps a freshly deserialized copy for the registered constant so equals keeps working; an
     * unknown value makes this throw IllegalArgumentException.
     */
    public Object readResolve() throws ObjectStreamException {
        return fromValue(_value_);
    }

    /**
     * Axis factory returning an EnumSerializer for the given Java class and XML type; mechType is
     * not used.
     */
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
            new org.apache.axis.description.TypeDesc(SpecialSystemsType.class);

    static {
        // Records the XML namespace and local name under which Axis describes this type.
        typeDesc.setXmlType(
                new javax.xml.namespace.QName("http://lanbeto.siemens.com/ws/utcsubsystem",
                                              "SpecialSystemsType"));
    }

    // unique ID of class for versioning
    private static final long serialVersionUID = 4009L;

    /**
     * Return type metadata object
     */
    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        return typeDesc;
    }

}

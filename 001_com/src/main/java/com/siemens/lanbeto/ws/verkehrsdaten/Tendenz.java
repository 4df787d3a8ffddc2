/*
 * Keeps the four trend strings fallend, gleichbleibend, steigend and unbekannt as singleton
 * instances in a static map, so incoming text resolves to one shared instance per value. The
 * Apache Axis hooks and type description let the web-service layer read and write these values as
 * XML enumerations.
 */
package com.siemens.lanbeto.ws.verkehrsdaten;

/**
 * Tendenz
 */
public class Tendenz  implements java.io.Serializable {
    private java.lang.String _value_;
    /**
     * Static fields initialize top to bottom, so this map has to exist before the constant
     * instances below register themselves in it.
     */
    private static java.util.HashMap _table_ = new java.util.HashMap();

    // Constructor
    protected Tendenz(java.lang.String value) {
        _value_ = value;
        // Registering a second instance with the same string would replace the earlier mapping, so
        // fromValue would return the later one.
        _table_.put(_value_,this);
    }

    public static final String _fallend = "fallend";
    public static final String _gleichbleibend = "gleichbleibend";
    public static final String _steigend = "steigend";
    public static final String _unbekannt = "unbekannt";
    public static final Tendenz fallend = new Tendenz(_fallend);
    public static final Tendenz gleichbleibend = new Tendenz(_gleichbleibend);
    public static final Tendenz steigend = new Tendenz(_steigend);
    public static final Tendenz unbekannt = new Tendenz(_unbekannt);
    public java.lang.String getValue() { return _value_;}
    /**
     * For example, steigend returns the steigend constant, while Steigend or null throws
     * IllegalArgumentException because the lookup matches keys exactly.
     */
    public static Tendenz fromValue(java.lang.String value)
          throws java.lang.IllegalArgumentException {
        Tendenz enumeration = (Tendenz)
            _table_.get(value);
        if (enumeration==null) throw new java.lang.IllegalArgumentException();
        return enumeration;
    }
    public static Tendenz fromString(java.lang.String value)
          throws java.lang.IllegalArgumentException {
        return fromValue(value);
    }
    public boolean equals(java.lang.Object obj) {return (obj == this);}
    /**
     * Hashing the string is consistent with identity equals, since each string maps to only one
     * instance.
     */
    public int hashCode() { return toString().hashCode();}
    public java.lang.String toString() { return _value_;}
    /**
     * Returns the registered instance in place of a freshly deserialized copy, so identity
     * comparison keeps working.
     */
    public java.lang.Object readResolve() throws java.io.ObjectStreamException { return fromValue(_value_);}
    /**
     * Axis calls this to get an enumeration serializer for the given Java and XML types.
     */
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
        new org.apache.axis.description.TypeDesc(Tendenz.class);

    static {
        // Registers the XML type name that Axis uses for this enumeration.
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://lanbeto.siemens.com/ws/verkehrsdaten", ">Tendenz"));
    }
    private static final long serialVersionUID = 42L;

    /**
     * Return type metadata object
     */
    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        return typeDesc;
    }

}

/*
 * Models a closed set of seven vehicle count categories as singleton objects. Each constant
 * registers itself under its string in a static map while the class initializes, and fromValue
 * maps a string back to that instance. Because only registered instances are handed out, and
 * readResolve swaps deserialized copies for them, equals can rely on identity. The static Axis
 * hooks supply an enum serializer, deserializer and XML type metadata for this class.
 */
package com.siemens.lanbeto.ws.verkehrsdaten;

/**
 * Klassifizierung der Fahrzeuge nach PKW, LKW, LKW mit Anhänger, PKW mit
 * Anhänger, Krad, andere, gesamt.
 */
public class ZaehlungZaehltyp implements java.io.Serializable {
    private String _value_;
    /**
     * Must be declared before the constants below. Static fields initialize in text order, so
     * moving it after them would leave it null when the constructors call put.
     */
    private static java.util.HashMap _table_ = new java.util.HashMap();

    // Constructor
    protected ZaehlungZaehltyp(String value) {
        // Each new instance is stored under its value. A second instance with the same value would
        // replace the earlier map entry.
        _value_ = value;
        _table_.put(_value_,this);
    }

    /**
     * These strings serve both as the wire values and as the keys of _table_.
     */
    public static final String _Gesamt = "Gesamt";
    public static final String _LKW = "LKW";
    public static final String _PKW = "PKW";
    public static final String _LKWmitHaenger = "LKWmitHaenger";
    public static final String _PKWmitHaenger = "PKWmitHaenger";
    public static final String _Krad = "Krad";
    public static final String _Andere = "Andere";
    public static final ZaehlungZaehltyp Gesamt = new ZaehlungZaehltyp(_Gesamt);
    public static final ZaehlungZaehltyp LKW = new ZaehlungZaehltyp(_LKW);
    public static final ZaehlungZaehltyp PKW = new ZaehlungZaehltyp(_PKW);
    public static final ZaehlungZaehltyp LKWmitHaenger = new ZaehlungZaehltyp(_LKWmitHaenger);
    public static final ZaehlungZaehltyp PKWmitHaenger = new ZaehlungZaehltyp(_PKWmitHaenger);
    public static final ZaehlungZaehltyp Krad = new ZaehlungZaehltyp(_Krad);
    public static final ZaehlungZaehltyp Andere = new ZaehlungZaehltyp(_Andere);
    public String getValue() { return _value_;}
    public static ZaehlungZaehltyp fromValue(String value)
          throws IllegalArgumentException {
        // The lookup is exact and case-sensitive, so "pkw" does not find PKW. Unknown strings, and
        // null, yield null from the map, and that leads to an IllegalArgumentException with no
        // message.
        ZaehlungZaehltyp enumeration = (ZaehlungZaehltyp)
            _table_.get(value);
        if (enumeration==null) throw new IllegalArgumentException();
        return enumeration;
    }
    public static ZaehlungZaehltyp fromString(String value)
          throws IllegalArgumentException {
        return fromValue(value);
    }
    /**
     * Identity is enough because every instance obtained through fromValue or readResolve is one
     * of the registered constants.
     */
    public boolean equals(Object obj) {return (obj == this);}
    /**
     * Hashing the value string stays consistent with identity equality, since equal objects are
     * the same object.
     */
    public int hashCode() { return toString().hashCode();}
    public String toString() { return _value_;}
    /**
     * Replaces a deserialized copy with the registered constant of the same value, so == and
     * equals keep working after Java serialization.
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
        new org.apache.axis.description.TypeDesc(ZaehlungZaehltyp.class);

    private static final long serialVersionUID = 42L;

    static {
        // Runs after typeDesc is created, because static initializers execute in text order.
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://lanbeto.siemens.com/ws/verkehrsdaten", ">>Zaehlung>Zaehltyp"));
    }
    /**
     * Return type metadata object
     */
    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        return typeDesc;
    }

}

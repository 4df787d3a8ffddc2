/*
 * Defines a fixed set of named action values as a type-safe enumeration, with one shared instance
 * per value string. Each constructor call registers the new instance in a static lookup table
 * keyed by its string. fromValue, fromString and readResolve all resolve strings through that
 * table, so every lookup and every deserialized copy yields the same canonical object and identity
 * equality holds. The remaining static methods supply the Axis enum serializer, deserializer and
 * XML type description that map these values to and from the web service XML.
 */
package com.siemens.lanbeto.ws.utcsubsystem;

public class JautAction implements java.io.Serializable {
    private java.lang.String _value_;
    /**
     * This map must be declared and initialised before the constants below, because static fields
     * initialise in text order and each constructor call writes into it; moved below them, class
     * loading would fail with a NullPointerException.
     */
    private static java.util.HashMap _table_ = new java.util.HashMap();

    // Constructor
    protected JautAction(java.lang.String value) {
        _value_ = value;
        // A second instance with the same string replaces the earlier one in the table, so lookups
        // would then return the newer object.
        _table_.put(_value_,this);
    }

    public static final java.lang.String _SIPLCHANGE = "SIPLCHANGE";
    public static final java.lang.String _OFF = "OFF";
    public static final java.lang.String _OFF_DEFAULT = "OFF_DEFAULT";
    public static final java.lang.String _OFF_FLASHALL = "OFF_FLASHALL";
    public static final java.lang.String _OFF_FLASHSIDESTREAM = "OFF_FLASHSIDESTREAM";
    public static final java.lang.String _OFF_DARK = "OFF_DARK";
    public static final java.lang.String _SIPLCHANGE_IMMEDIATELY = "SIPLCHANGE_IMMEDIATELY";
    public static final java.lang.String _TASS_ON = "TASS_ON";
    public static final java.lang.String _TASS_OFF = "TASS_OFF";
    public static final java.lang.String _ASMO_ON = "ASMO_ON";
    public static final java.lang.String _ASMO_OFF = "ASMO_OFF";
    public static final java.lang.String _BLOCK = "BLOCK";
    public static final java.lang.String _DEBLOCK = "DEBLOCK";
    public static final java.lang.String _RELATE = "RELATE";
    public static final java.lang.String _EXCLUDE = "EXCLUDE";
    public static final java.lang.String _LOCAL = "LOCAL";
    public static final java.lang.String _MEASUREMENT_ON = "MEASUREMENT_ON";
    public static final java.lang.String _MEASUREMENT_OFF = "MEASUREMENT_OFF";
    public static final java.lang.String _MEASUREMENT_DAY = "MEASUREMENT_DAY";
    public static final java.lang.String _DETECTOR_CONTROL_ON = "DETECTOR_CONTROL_ON";
    public static final java.lang.String _DETECTOR_CONTROL_OFF = "DETECTOR_CONTROL_OFF";
    public static final java.lang.String _SERVICE = "SERVICE";
    public static final java.lang.String _SUBINTERSECTION = "SUBINTERSECTION";
    public static final java.lang.String _SUBINTERSECTION_ON = "SUBINTERSECTION_ON";
    public static final java.lang.String _SUBINTERSECTION_OFF = "SUBINTERSECTION_OFF";
    public static final java.lang.String _LTA_ON = "LTA_ON";
    public static final java.lang.String _LTA_REDUCED = "LTA_REDUCED";
    public static final java.lang.String _LTA_OFF = "LTA_OFF";
    /**
     * The string constants name the wire values; these instances are the only ones in the table
     * unless a subclass calls the protected constructor.
     */
    public static final JautAction SIPLCHANGE = new JautAction(_SIPLCHANGE);
    public static final JautAction OFF = new JautAction(_OFF);
    public static final JautAction OFF_DEFAULT = new JautAction(_OFF_DEFAULT);
    public static final JautAction OFF_FLASHALL = new JautAction(_OFF_FLASHALL);
    public static final JautAction OFF_FLASHSIDESTREAM = new JautAction(_OFF_FLASHSIDESTREAM);
    public static final JautAction OFF_DARK = new JautAction(_OFF_DARK);
    public static final JautAction SIPLCHANGE_IMMEDIATELY = new JautAction(_SIPLCHANGE_IMMEDIATELY);
    public static final JautAction TASS_ON = new JautAction(_TASS_ON);
    public static final JautAction TASS_OFF = new JautAction(_TASS_OFF);
    public static final JautAction ASMO_ON = new JautAction(_ASMO_ON);
    public static final JautAction ASMO_OFF = new JautAction(_ASMO_OFF);
    public static final JautAction BLOCK = new JautAction(_BLOCK);
    public static final JautAction DEBLOCK = new JautAction(_DEBLOCK);
    public static final JautAction RELATE = new JautAction(_RELATE);
    public static final JautAction EXCLUDE = new JautAction(_EXCLUDE);
    public static final JautAction LOCAL = new JautAction(_LOCAL);
    public static final JautAction MEASUREMENT_ON = new JautAction(_MEASUREMENT_ON);
    public static final JautAction MEASUREMENT_OFF = new JautAction(_MEASUREMENT_OFF);
    public static final JautAction MEASUREMENT_DAY = new JautAction(_MEASUREMENT_DAY);
    public static final JautAction DETECTOR_CONTROL_ON = new JautAction(_DETECTOR_CONTROL_ON);
    public static final JautAction DETECTOR_CONTROL_OFF = new JautAction(_DETECTOR_CONTROL_OFF);
    public static final JautAction SERVICE = new JautAction(_SERVICE);
    public static final JautAction SUBINTERSECTION = new JautAction(_SUBINTERSECTION);
    public static final JautAction SUBINTERSECTION_ON = new JautAction(_SUBINTERSECTION_ON);
    public static final JautAction SUBINTERSECTION_OFF = new JautAction(_SUBINTERSECTION_OFF);
    public static final JautAction LTA_ON = new JautAction(_LTA_ON);
    public static final JautAction LTA_REDUCED = new JautAction(_LTA_REDUCED);
    public static final JautAction LTA_OFF = new JautAction(_LTA_OFF);
    public java.lang.String getValue() { return _value_;}
    public static JautAction fromValue(java.lang.String value)
          throws java.lang.IllegalArgumentException {
        JautAction enumeration = (JautAction)
            _table_.get(value);
        // Unknown strings, and null, find no entry and raise an IllegalArgumentException with no
        // message; for example, fromValue("OFF") returns OFF, while fromValue("off") fails because
        // matching is case-sensitive.
        if (enumeration==null) throw new java.lang.IllegalArgumentException();
        return enumeration;
    }
    public static JautAction fromString(java.lang.String value)
          throws java.lang.IllegalArgumentException {
        return fromValue(value);
    }
    /**
     * Identity comparison is enough because each value is a single shared instance, and
     * readResolve keeps it that way for deserialized objects.
     */
    @Override
	public boolean equals(java.lang.Object obj) {return (obj == this);}
    /**
     * Hashes the value string, so the result equals String.hashCode of that value.
     */
    @Override
	public int hashCode() { return toString().hashCode();}
    @Override
	public java.lang.String toString() { return _value_;}
    /**
     * Java serialization replaces the freshly read object with the registered instance of the same
     * value, and fails with IllegalArgumentException if that value is not registered.
     */
    public java.lang.Object readResolve() throws java.io.ObjectStreamException { return fromValue(_value_);}
    /**
     * mechType is ignored; Axis gets an EnumSerializer bound to the given Java class and XML type.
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
        new org.apache.axis.description.TypeDesc(JautAction.class);

    static {
        // Links the class to the XML type name JautAction in the service namespace, so Axis can
        // match it in messages.
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://lanbeto.siemens.com/ws/utcsubsystem", "JautAction"));
    }
    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        return typeDesc;
    }

	/**
	 * Changing this value makes previously serialized instances unreadable by this class.
	 */
	private static final long serialVersionUID = 4009;
}

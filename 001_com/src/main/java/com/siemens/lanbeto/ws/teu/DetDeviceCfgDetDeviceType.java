/*
 * Closed set of device-type constants built as a class: a protected constructor registers each
 * instance by its string in a shared static map. fromValue and fromString look a string up in that
 * map, and readResolve sends deserialized copies back to the registered constant, which lets
 * equals compare by identity. getSerializer, getDeserializer and getTypeDesc supply Axis enum
 * encoding and the XML type metadata.
 */
package com.siemens.lanbeto.ws.teu;

public class DetDeviceCfgDetDeviceType implements java.io.Serializable {
    private String _value_;
    /**
     * The constructor writes into this map, so it has to be initialized before the constants;
     * static initializers run in textual order, which is why it is declared above them.
     * Registering a value a second time replaces the earlier mapping.
     */
    private static java.util.HashMap _table_ = new java.util.HashMap();

    // Constructor
    protected DetDeviceCfgDetDeviceType(String value) {
        _value_ = value;
        _table_.put(_value_,this);
    }

    public static final String _OCM = "OCM";
    public static final String _GPRS = "GPRS";
    public static final String _TOPO = "TOPO";
    public static final String _TEU5 = "TEU5";
    public static final DetDeviceCfgDetDeviceType OCM = new DetDeviceCfgDetDeviceType(_OCM);
    public static final DetDeviceCfgDetDeviceType GPRS = new DetDeviceCfgDetDeviceType(_GPRS);
    public static final DetDeviceCfgDetDeviceType TOPO = new DetDeviceCfgDetDeviceType(_TOPO);
    public static final DetDeviceCfgDetDeviceType TEU5 = new DetDeviceCfgDetDeviceType(_TEU5);
    public String getValue() { return _value_;}
    public static DetDeviceCfgDetDeviceType fromValue(String value)
          throws IllegalArgumentException {
        DetDeviceCfgDetDeviceType enumeration = (DetDeviceCfgDetDeviceType)
            _table_.get(value);
        // Lookup is case-sensitive, so "ocm", or any value with no registered constant, throws
        // IllegalArgumentException with no message.
        if (enumeration==null) throw new IllegalArgumentException();
        return enumeration;
    }
    public static DetDeviceCfgDetDeviceType fromString(String value)
          throws IllegalArgumentException {
        return fromValue(value);
    }
    /**
     * Identity equality depends on there being one instance per value, which readResolve keeps
     * true across Java serialization; hashCode is based on the string, so it agrees with equals.
     */
    public boolean equals(Object obj) {return (obj == this);}
    public int hashCode() { return toString().hashCode();}
    public String toString() { return _value_;}
    public java.lang.Object readResolve() throws java.io.ObjectStreamException { return fromValue(_value_);}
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
        new org.apache.axis.description.TypeDesc(DetDeviceCfgDetDeviceType.class);
    private static final long serialVersionUID = 42L;
    static {
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://lanbeto.siemens.com/ws/teu", ">DetDeviceCfg>DetDeviceType"));
    }
    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        return typeDesc;
    }
}

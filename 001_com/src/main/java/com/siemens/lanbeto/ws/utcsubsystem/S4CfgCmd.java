/*
 * Defines three command constants, checkData, commit and rollback, each wrapping its string, and
 * resolves strings back to those constants. The constructor registers every instance in the static
 * _table_, and fromString and fromValue look strings up there. Identity equality, readResolve and
 * the Axis enum serializer hooks keep each value tied to its single registered constant.
 */
package com.siemens.lanbeto.ws.utcsubsystem;

import java.io.Serializable;

public class S4CfgCmd implements Serializable {
    private java.lang.String _value_;
    /**
     * Must be initialized before the constants below, because the constructor puts each new
     * instance into it.
     */
    private static java.util.HashMap _table_ = new java.util.HashMap();

    // Constructor
    protected S4CfgCmd(java.lang.String value) {
        _value_ = value;
        _table_.put(_value_,this);
    }

    public static final java.lang.String _checkData = "checkData";
    public static final java.lang.String _commit = "commit";
    public static final java.lang.String _rollback = "rollback";
    public static final S4CfgCmd checkData = new S4CfgCmd(_checkData);
    public static final S4CfgCmd commit = new S4CfgCmd(_commit);
    public static final S4CfgCmd rollback = new S4CfgCmd(_rollback);
    public java.lang.String getValue() { return _value_;}
    public static S4CfgCmd fromValue(java.lang.String value)
          throws IllegalArgumentException {
        S4CfgCmd enumeration = (S4CfgCmd)
            _table_.get(value);
        // The lookup is by exact, case-sensitive string: "commit" returns commit, while "Commit"
        // or null throws IllegalArgumentException.
        if (enumeration==null) throw new IllegalArgumentException();
        return enumeration;
    }
    public static S4CfgCmd fromString(java.lang.String value)
          throws IllegalArgumentException {
        // No conversion happens before the lookup, so the string must match a constant exactly.
        return fromValue(value);
    }
    @Override
	public boolean equals(java.lang.Object obj) {return (obj == this);}
    @Override
	public int hashCode() { return toString().hashCode();}
    @Override
	public java.lang.String toString() { return _value_;}
    /**
     * Replaces a deserialized copy with the registered constant of the same value, so identity
     * equals still holds.
     */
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
        new org.apache.axis.description.TypeDesc(S4CfgCmd.class);

    static {
        // Sets the XML type name under which Axis maps this enumeration.
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://lanbeto.siemens.com/ws/utcsubsystem", ">S4Cfg>cmd"));
    }
    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        return typeDesc;
    }

	private static final long serialVersionUID = 4009L;

}

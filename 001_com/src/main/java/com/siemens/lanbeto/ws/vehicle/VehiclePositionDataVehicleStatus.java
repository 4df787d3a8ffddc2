/*
 * Models a closed set of two status codes, 0 and 1, as canonical objects looked up by numeric
 * value, and supplies Axis enum serializers and type metadata for the XML form. Each constructor
 * call registers its instance in a shared table, and fromValue and fromString read from that
 * table. readResolve swaps a deserialized copy for the registered instance, so identity-based
 * equals keeps holding.
 */
package com.siemens.lanbeto.ws.vehicle;

import java.io.ObjectStreamException;
import java.io.Serializable;
import java.math.BigInteger;
import java.util.HashMap;

import javax.xml.namespace.QName;

public class VehiclePositionDataVehicleStatus
    implements Serializable {
    private BigInteger _value_;
    /**
     * Keyed by BigInteger, which compares by value, so any BigInteger equal to 0 or 1 finds its
     * instance. This field must stay declared before value1 and value2: static fields initialize
     * in text order, and the constructors would otherwise call put on a null map.
     */
    private static HashMap _table_ = new HashMap();

    // Constructor
    protected VehiclePositionDataVehicleStatus(BigInteger value) {
        _value_ = value;
        // A second instance with an existing value would replace the earlier one in the table.
        _table_.put(_value_,this);
    }

    public static final BigInteger _value1 = new BigInteger("0");
    public static final BigInteger _value2 = new BigInteger("1");
    public static final VehiclePositionDataVehicleStatus value1 = new VehiclePositionDataVehicleStatus(_value1);
    public static final VehiclePositionDataVehicleStatus value2 = new VehiclePositionDataVehicleStatus(_value2);
    public BigInteger getValue() { return _value_;}
    public static VehiclePositionDataVehicleStatus fromValue(BigInteger value)
          throws IllegalArgumentException {
        VehiclePositionDataVehicleStatus enumeration = (VehiclePositionDataVehicleStatus)
            _table_.get(value);
        // Any value outside the table, including null, ends here as an IllegalArgumentException.
        if (enumeration==null) throw new IllegalArgumentException();
        return enumeration;
    }
    public static VehiclePositionDataVehicleStatus fromString(String value)
          throws IllegalArgumentException {
        try {
			// The text is parsed numerically, so "01" yields 1 and maps to value2. Non-numeric or
			// null text throws inside, and each such failure is rethrown as an
			// IllegalArgumentException without its cause.
			return fromValue(new BigInteger(value));
		} catch (Exception e) {
			throw new IllegalArgumentException();
		}
    }
    /**
     * Identity is enough because each value has one registered instance. hashCode derives from the
     * decimal text, so equal instances hash alike.
     */
    public boolean equals(Object obj) {return (obj == this);}
    public int hashCode() { return toString().hashCode();}
    public String toString() { return _value_.toString();}
    /**
     * Deserialization does not run the constructor, so without this the fresh object would never
     * be equal to value1 or value2.
     */
    public Object readResolve() throws ObjectStreamException { return fromValue(_value_);}
    public static org.apache.axis.encoding.Serializer getSerializer(
           String mechType, 
           Class _javaType,  
           QName _xmlType) {
        return 
          new org.apache.axis.encoding.ser.EnumSerializer(
            _javaType, _xmlType);
    }
    public static org.apache.axis.encoding.Deserializer getDeserializer(
           String mechType, 
           Class _javaType,  
           QName _xmlType) {
        return 
          new org.apache.axis.encoding.ser.EnumDeserializer(
            _javaType, _xmlType);
    }
    // Type metadata
    private static org.apache.axis.description.TypeDesc typeDesc =
        new org.apache.axis.description.TypeDesc(VehiclePositionDataVehicleStatus.class);

    static {
        typeDesc.setXmlType(new QName("http://lanbeto.siemens.com/ws/vehicle", ">>VehiclePositionData>vehicle>status"));
    }
    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        return typeDesc;
    }

	private static final long serialVersionUID = 42L;

}

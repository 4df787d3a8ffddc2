/*
 * Describes how Berechnung maps to XML for Apache Axis. A static TypeDesc names the type and binds
 * each of its four bean properties to an element in the verkehrsdaten namespace. The factory
 * methods hand that same descriptor to Axis bean serializers and deserializers. The descriptor is
 * built once when the class loads, so reading and writing share one field list.
 */
package com.siemens.lanbeto.ws.verkehrsdaten;

public class Berechnung_Helper {

	/**
	 * Shared by getTypeDesc, getSerializer and getDeserializer. The field names given to
	 * setFieldName must match Berechnung's property names, so renaming a property there means
	 * changing it here too.
	 */
	private static org.apache.axis.description.TypeDesc typeDesc =
			new org.apache.axis.description.TypeDesc(
					com.siemens.lanbeto.ws.verkehrsdaten.Berechnung.class,
					true);

	static {
		typeDesc.setXmlType(new javax.xml.namespace.QName(
				"http://lanbeto.siemens.com/ws/verkehrsdaten",
				">Berechnung"));
		// One ElementDesc per property. The variable is reassigned before each new field, so no
		// descriptor is shared between two fields.
		org.apache.axis.description.ElementDesc elemField = new org.apache.axis.description.ElementDesc();
		elemField.setFieldName("identifier1");
		elemField.setXmlName(new javax.xml.namespace.QName(
				"http://lanbeto.siemens.com/ws/verkehrsdaten",
				"Identifier1"));
		elemField.setXmlType(new javax.xml.namespace.QName(
				"http://lanbeto.siemens.com/ws/verkehrsdaten", ">Identifier1"));
		// Marks the element as not allowed to carry an explicit nil value.
		elemField.setNillable(false);
		typeDesc.addFieldDesc(elemField);
		elemField = new org.apache.axis.description.ElementDesc();
		elemField.setFieldName("zeitstempel");
		elemField.setXmlName(new javax.xml.namespace.QName(
				"http://lanbeto.siemens.com/ws/verkehrsdaten",
				"Zeitstempel"));
		elemField.setXmlType(new javax.xml.namespace.QName(
				"http://lanbeto.siemens.com/ws/verkehrsdaten", ">Zeitstempel"));
		elemField.setNillable(false);
		typeDesc.addFieldDesc(elemField);
		elemField = new org.apache.axis.description.ElementDesc();
		elemField.setFieldName("verkehrslage");
		elemField.setXmlName(new javax.xml.namespace.QName(
				"http://lanbeto.siemens.com/ws/verkehrsdaten",
				"Verkehrslage"));
		elemField.setXmlType(new javax.xml.namespace.QName(
				"http://lanbeto.siemens.com/ws/verkehrsdaten",
				">Verkehrslage"));
		elemField.setNillable(false);
		typeDesc.addFieldDesc(elemField);
		elemField = new org.apache.axis.description.ElementDesc();
		elemField.setFieldName("tendenz");
		elemField.setXmlName(new javax.xml.namespace.QName(
				"http://lanbeto.siemens.com/ws/verkehrsdaten", "Tendenz"));
		elemField.setXmlType(new javax.xml.namespace.QName(
				"http://lanbeto.siemens.com/ws/verkehrsdaten", ">Tendenz"));
		// Only tendenz is marked optional; the other three fields keep the ElementDesc default for
		// minOccurs.
		elemField.setMinOccurs(0);
		elemField.setNillable(false);
		typeDesc.addFieldDesc(elemField);
	}

	public Berechnung_Helper() {
	}

	public static org.apache.axis.description.TypeDesc getTypeDesc() {
		return typeDesc;
	}

	/**
	 * mechType is ignored. The BeanSerializer receives this class's descriptor, so element names
	 * follow the field list built above.
	 */
	public static org.apache.axis.encoding.Serializer getSerializer(
			java.lang.String mechType,
			java.lang.Class _javaType,
			javax.xml.namespace.QName _xmlType) {
		return new org.apache.axis.encoding.ser.BeanSerializer(
				_javaType,
				_xmlType,
				typeDesc);
	}

	/**
	 * Mirrors getSerializer for reading and uses the same descriptor, so both directions agree on
	 * element names.
	 */
	public static org.apache.axis.encoding.Deserializer getDeserializer(
			java.lang.String mechType,
			java.lang.Class _javaType,
			javax.xml.namespace.QName _xmlType) {
		return new org.apache.axis.encoding.ser.BeanDeserializer(
				_javaType,
				_xmlType,
				typeDesc);
	}

}

/*
 * Supplies the Axis type metadata that maps FoType's four int fields to XML attributes, and builds
 * bean serializers and deserializers that read that metadata. The static block fills the shared
 * typeDesc once, when the class loads, so getTypeDesc, getSerializer and getDeserializer all see
 * the full field list. All three use that same TypeDesc instance.
 */
package com.siemens.lanbeto.ws.utcsubsystem;

import javax.xml.namespace.QName;

import org.apache.axis.description.AttributeDesc;
import org.apache.axis.description.TypeDesc;
import org.apache.axis.encoding.Deserializer;
import org.apache.axis.encoding.Serializer;
import org.apache.axis.encoding.ser.BeanDeserializer;
import org.apache.axis.encoding.ser.BeanSerializer;

public class FoType_Helper {

	private static TypeDesc typeDesc = new TypeDesc(FoType.class, true);

	static {
		// XML type under which FoType is described; the field entries added below belong to this
		// type.
		typeDesc.setXmlType(new QName(
				"http://lanbeto.siemens.com/ws/utcsubsystem", "FoType"));

		// Each AttributeDesc pairs a FoType property name with the XML attribute name and schema
		// type used on the wire.
		AttributeDesc attrField = new AttributeDesc();
		attrField.setFieldName("t");
		attrField.setXmlName(new QName("", "t"));
		attrField.setXmlType(new QName(
				"http://lanbeto.siemens.com/ws/utcsubsystem",
				"UMLAUFZEIT_SEK"));
		typeDesc.addFieldDesc(attrField);

		attrField = new AttributeDesc();
		attrField.setFieldName("phNr");
		// The XML name differs in case from the Java field (PhNr against phNr), so this mapping
		// decides how the attribute is spelled.
		attrField.setXmlName(new QName("", "PhNr"));
		attrField.setXmlType(new QName("http://www.w3.org/2001/XMLSchema",
				"int"));
		typeDesc.addFieldDesc(attrField);

		attrField = new AttributeDesc();
		attrField.setFieldName("staulaenge");
		attrField.setXmlName(new QName("", "Staulaenge"));
		attrField
				.setXmlType(new QName(
						"http://lanbeto.siemens.com/ws/utcsubsystem",
						">FoType>Staulaenge"));
		typeDesc.addFieldDesc(attrField);

		attrField = new AttributeDesc();
		attrField.setFieldName("wartezeit");
		attrField.setXmlName(new QName("", "Wartezeit"));
		attrField.setXmlType(new QName(
				"http://lanbeto.siemens.com/ws/utcsubsystem",
				">FoType>Wartezeit"));
		typeDesc.addFieldDesc(attrField);
	}

	public FoType_Helper() {
	}

	public static TypeDesc getTypeDesc() {
		return typeDesc;
	}

	public static Serializer getSerializer(String mechType, Class _javaType,
			QName _xmlType) {
		// mechType is not used; the serializer works from the shared typeDesc filled in the static
		// block.
		return new BeanSerializer(_javaType, _xmlType, typeDesc);
	}

	public static Deserializer getDeserializer(String mechType,
			Class _javaType, QName _xmlType) {
		return new BeanDeserializer(_javaType, _xmlType, typeDesc);
	}

}

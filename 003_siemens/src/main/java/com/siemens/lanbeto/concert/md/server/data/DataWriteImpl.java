/*
 * Extends the read snapshot with writes from text. setValue resolves the role, then replaces its
 * value with one parsed into the type of the value the role holds now. Changes stay in this copy
 * until MDDatapoint.setData writes the whole map back. The static helpers parse and initial are
 * also used by MDDatapoint.setAsXML and UnitFactory.createLocalUnit.
 */
package com.siemens.lanbeto.concert.md.server.data;

import java.util.Map;

/**
 * A copy of the values of a datapoint to change by role name; MDDatapoint.setData writes it back.
 */
public class DataWriteImpl extends DataReadImpl {

	DataWriteImpl(MDDatapoint datapoint, Map<String, MDDataValue> values) {
		super(datapoint, values);
	}

	/** sets the role's value from text, in the type of the value it has */
	public void setValue(String role, String text) throws BadRolenameException, BadTypeException {
		String name = roleName(role);
		// A role whose current value is null is written as a string, because parse treats a null
		// template as text.
		values.put(name, parse(values.get(name), text));
	}

	/**
	 * @return the initial value of the type of like: empty text, 0 or false; null for a structured value
	 *         (roles of its own), which has none
	 */
	static MDDataValue initial(MDDataValue like) {
		// Byte fields have no text form that parse accepts, so their empty initial value is built
		// directly.
		if (like instanceof MDByteFieldValue) {
			return new MDByteFieldValue(new byte[0]);
		}
		try {
			// For example, an MDIntValue template leads to parse(like, "0") and gives MDIntValue
			// 0; an MDBoolValue template gives false.
			return parse(like, like instanceof MDStringValue ? "" : like instanceof MDBoolValue ? "false" : "0");
		} catch (BadTypeException e) {
			// A type that parse rejects, such as a structured value, gets no initial value, and
			// the caller leaves that role out.
			return null;
		}
	}

	/** @return a value of the type of like, read from text */
	static MDDataValue parse(MDDataValue like, String text) throws BadTypeException {
		try {
			// A null template falls back to text, so null never reaches the instanceof chain or
			// the getClass calls below.
			if (like == null || like instanceof MDStringValue) {
				return new MDStringValue(text);
			} else if (like instanceof MDIntValue) {
				return new MDIntValue(Integer.parseInt(text.trim()));
			} else if (like instanceof MDLongValue) {
				return new MDLongValue(Long.parseLong(text.trim()));
			} else if (like instanceof MDShortValue) {
				// Text outside the short range, such as "40000", throws NumberFormatException,
				// which becomes a BadTypeException.
				return new MDShortValue(Short.parseShort(text.trim()));
			} else if (like instanceof MDByteValue) {
				return new MDByteValue(Byte.parseByte(text.trim()));
			} else if (like instanceof MDBitFieldValue) {
				return new MDBitFieldValue(Integer.parseInt(text.trim()));
			} else if (like instanceof MDBoolValue) {
				// Boolean.parseBoolean never fails: any text other than "true", ignoring case,
				// gives false.
				return new MDBoolValue(Boolean.parseBoolean(text.trim()));
			} else if (like instanceof MDDoubleValue) {
				return new MDDoubleValue(Double.parseDouble(text.trim()));
			} else if (like instanceof MDFloatValue) {
				return new MDFloatValue(Float.parseFloat(text.trim()));
			}
		} catch (NumberFormatException | NullPointerException e) {
			throw new BadTypeException("'" + text + "' is no " + like.getClass().getSimpleName());
		}
		// Reached only for value types that none of the branches handle, such as byte fields.
		throw new BadTypeException("A " + like.getClass().getSimpleName() + " is not written from text");
	}
}

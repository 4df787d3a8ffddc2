package com.siemens.lanbeto.csc.gen.xpathparser;

import java.util.HashMap;
import java.util.Map;

/**
 * Enumeration of all available equality enumerations.
 */
public class CaXPathEqualityEnum {

	/**
	 * Must be declared before the constants. Static initializers run in textual order, and each
	 * constructor registers itself in this map.
	 */
	private static Map m_allValues = new HashMap();

	/**
	 * The equality enumeration is equal.
	 */
	public final static CaXPathEqualityEnum eq = new CaXPathEqualityEnum("=");
	/**
	 * The equality enumeration is greater than (>).
	 */
	public final static CaXPathEqualityEnum gt = new CaXPathEqualityEnum(">");
	/**
	 * The equality enumeration is greater than or equal (>=).
	 */
	public final static CaXPathEqualityEnum gte = new CaXPathEqualityEnum(">=");
	/**
	 * The equality enumeration is less than (<).
	 */
	public final static CaXPathEqualityEnum lt = new CaXPathEqualityEnum("<");
	/**
	 * The equality enumeration is less than or equal (<=).
	 */
	public final static CaXPathEqualityEnum lte = new CaXPathEqualityEnum("<=");
	/**
	 * The equality enumeration is not equal (!=).
	 */
	public final static CaXPathEqualityEnum neq = new CaXPathEqualityEnum("!=");

	/**
	 * Returns the unique immutable object with the given <code>name</code>.
	 *
	 * @param name a String that holds the name for the equality enum string object to return.
	 * @return A unique immutable object with the given name.
	 * @throws IndexOutOfBoundsException if no object with the name exists.
	 */
	public static CaXPathEqualityEnum find(String name) throws IndexOutOfBoundsException {
		// Only the six names below are registered, so "<=" is found but "=<" is not.
		CaXPathEqualityEnum result = (CaXPathEqualityEnum) (m_allValues.get(name));
		if (result == null)
			throw new IndexOutOfBoundsException();
		return result;
	}

	/**
	 * Package local method to get for a given equality operator the corresponding inverse equality operator (normal form).
	 *
	 * @param operation operator which inverse equivalence should be returned.
	 * @return Inverse equivalence of <code>operation</code> or <code>operation</code> itself if no inverse exists.
	 */
	static CaXPathEqualityEnum invert(CaXPathEqualityEnum operation) {
		// Gives the operator that holds with the operands swapped: a < b is the same as b > a. "="
		// and "!=" are symmetric and come back unchanged.
		if (operation == lt)
			return gt;
		if (operation == lte)
			return gte;
		if (operation == gt)
			return lt;
		if (operation == gte)
			return lte;
		else
			return operation;
	}

	/**
	 * Returns an equality enum operator for the operator name at the current position of the CaXPath stream.
	 *
	 * @param cpStream the CaXPath stream where the name should be searched.
	 * @return the operator at the current position.
	 * @throws InvalidCaXPathTermException when no enum can be found.
	 */
	static CaXPathEqualityEnum parse(
		CaXPathParseStream cpStream)
		throws InvalidCaXPathTermException {

		// Tries the longest match first, so "<=" wins over "<". "<>" is read as a second spelling
		// of not equal and returns the same object as "!=".
		char chCurrent = cpStream.current();
		if (chCurrent == '=') {
			cpStream.incrementCurrentPosition();
			return eq;

		} else if (chCurrent == '<') {
			// At the end of the input, next() returns the stream's zero sentinel, so a trailing
			// "<" parses as less than.
			char chNext = cpStream.next();
			if (chNext == '=') {
				cpStream.incrementCurrentPosition(2);
				return lte;
			}
			else if (chNext == '>') {
				cpStream.incrementCurrentPosition(2);			
				return neq;
			}
			else {
				cpStream.incrementCurrentPosition();				
				return lt;
			}
		} else if (chCurrent == '>') {
			char chNext = cpStream.next();
			if (chNext == '=') {
				cpStream.incrementCurrentPosition(2);
				return gte;
			}
			else {
				cpStream.incrementCurrentPosition();				
				return gt;
			}
		} else if (chCurrent == '!') {
			char chNext = cpStream.next();
			if (chNext == '=') {
				cpStream.incrementCurrentPosition(2);
				return neq;
			}
		}
		throw new InvalidCaXPathTermException("The equality operator is unknown");
	}

	/**
	 * Private Constructor.
	 */
	private CaXPathEqualityEnum(String name) {
		m_name = name;
		m_allValues.put(name, this);
	}

	/**
	 * The name of this object. This is the unique identifier as String (e.g. &lt;=)
	 */
	private final String m_name;

	/**
	 * Copies the name, i.e. identifier as String, of this object into the given char array.
	 *
	 * @param result the char array into which the name should be copied
	 * @param pos position in the given char array where the name should be copied.
	 * @return position in the char array right behind the copied name.
	 */
	int appendStringContent(char[] result, int pos) {
		int length = m_name.length();
		m_name.getChars(0, length, result, pos);
		return pos + length;
	}

	/**
	 * Comparable methode based on the name of the enum.
	 *
	 * @return positive if this comes after obj, zero if both equivalences are equals, 
	 * otherwise negative.
	 * @param obj EqualityEnum to compare this object with.
	 */
	public int compareTo(Object obj) {
		// This is plain string order: "!=" < "<" < "<=" < "=" < ">" < ">=".
		return m_name.compareTo(((CaXPathEqualityEnum) obj).m_name);
	}

	/**
	 * Equality method.
	 *
	 * <p>It only does reference comparison (==) because equal objects must be identical, that is
	 * the semantic of a singular object.
	 *
	 * @see SingularObject
	 * @return true if objects are identical (==), false otherwise.
	 */
	public boolean equals(Object obj) {
		return this == obj;
	}

	/**
	 * Returns a hash code value for the object.
	 *
	 * @return a hash code value for this object.
	 */
	public int hashCode() {
		return m_name.hashCode();
	}

	/**
	 * Returns for this equality operator the corresponding inverse equality operator (normal form).
	 *
	 * @return Inverse equivalence of this or this itself if no inverse exists.
	 */
	public CaXPathEqualityEnum invert() {
		return invert(this);
	}

	/**
	 * Returns the length of the name of this object.
	 */
	public int length() {
		return m_name.length();
	}

	/**
	 * Returns the string form of this object.
	 *
	 * @return the string form of this object.
	 */
	public String toString() {
		return m_name;
	}

}

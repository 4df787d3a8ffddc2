package com.siemens.lanbeto.csc.gen.xpathparser;

import java.util.HashMap;
import java.util.Map;

/**
 * an Enum class for the operators of a CaXPath term.
 * Just the two operators <em>"and"</em>
 * and <em>"or"</em> are defined.
 */
public class OperatorEnum
{
    // ---------------  Static  ---------------

    private static Map m_allValues = new HashMap();

    /**
     * the conjunction operator
     *
     * @see CaXPathStructureCompoundTermAnd
     */
    public static final OperatorEnum andOp = new OperatorEnum("and");

    /**
     * the disjunction operator
     *
     * @see com.siemens.lanbeto.csc.gen.xpathparser.CaXPathStructureCompoundTermOr
     */
    public static final OperatorEnum orOp = new OperatorEnum("or");

    /**
     * returns the OperatorEnum that corresponds to the name.
     *
     * @param name
     * @return
     * @throws IndexOutOfBoundsException if there no OperatorEnum exists for
     *         the given name.
     * @see OperatorEnum#toString
     */
    public static OperatorEnum find(final String name)
    throws IndexOutOfBoundsException
    {
        // The lookup uses the plain name "and" or "or" and is case sensitive. An unknown name
        // throws instead of returning null.
        OperatorEnum result = (OperatorEnum)m_allValues.get(name);
        if (result == null) {
            throw new IndexOutOfBoundsException();
        }
        return result;
    }

    // --------- nonStatic ------------
    private final String m_extendedName;
    private final String m_name;

    /**
     * private Constructor, inserting OperatorEnum into m_allValues.
     *
     * @param name
     */
    private OperatorEnum(final String name) {
        m_name = name;
        // The String operand makes this concatenation rather than char addition. For example,
        // "and" becomes the five characters " and ".
        m_extendedName = ' ' + name + ' ';
        // The map is declared above andOp and orOp because static fields initialise in text order.
        // Moved below them, this put would fail with a NullPointerException during class
        // initialisation.
        m_allValues.put(name, this);
    }

    /**
     * appends the surrounding spaces plus the name of that operator
     * to the result
     *
     * @param result the char array to append the operator to
     * @param pos insert position
     * @return modified insert position
     */
    int appendStringContent(char[] result, final int pos) {
        // The caller must leave room for the name length plus the two spaces.
        final int length = m_extendedName.length();
        m_extendedName.getChars(0, length, result, pos);
        return pos + length;
    }

    /**
     * compares the names of the operators.
     *
     * @param other
     * @return the result of comparing the names
     */
    public int compareTo(Object other) {
        // Ordering is by name, so andOp sorts before orOp. An argument that is not an OperatorEnum
        // throws ClassCastException.
        return m_name.compareTo(((OperatorEnum)other).m_name);
    }

    /**
     * The instances are constants, because the constructor is private,
     * so equality is object identity.
     *
     * @param obj {@inheritDoc}
     * @return {@inheritDoc}
     * @see Object#equals(Object)
     */
    public boolean equals(Object obj)
    {
        return this == obj;
    }

    /**
     *
     * {@inheritDoc}
     * @return {@inheritDoc}
     * @see OperatorEnum#equals(Object);
     */
    public int hashCode() {
        // A hash by name stays consistent with identity equality, since each name has exactly one
        // instance.
        return m_name.hashCode();
    }

    /**
     * the name of the operator
     *
     * @return {@inheritDoc}
     */
    public String toString() {
        return m_name;
    }
}

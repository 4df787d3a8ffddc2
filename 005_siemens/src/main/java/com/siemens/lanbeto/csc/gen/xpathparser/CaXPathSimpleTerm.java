package com.siemens.lanbeto.csc.gen.xpathparser;

import java.util.Collection;

/**
 * A single comparison of one attribute name, one equality operator and one value. Fields are final
 * and set only through the create methods.
 */
public class CaXPathSimpleTerm extends CaXPathTerm {
    static CaXPathSimpleTerm create(CaXPathAttributeName caXPathAttributeName, CaXPathEqualityEnum equalityEnum, CaXPath.Value value) {
        return new CaXPathSimpleTerm(caXPathAttributeName, equalityEnum, value);
    }

    public static CaXPathSimpleTerm create(String attributeName, String operator, String value) throws InvalidCaXPathException {
        final CaXPathAttributeName caXPathAttributeName = CaXPathAttributeName.create(attributeName);
        final CaXPathEqualityEnum equalityEnum = CaXPathEqualityEnum.find(operator);
        final CaXPath.Value termValue = CaXPath.Value.valueOf(value);
        return create(caXPathAttributeName, equalityEnum, termValue);
    }

    /**
     * creates a CaXPathSimpleTerm without automatically escaping the string.
     * @param attributeName a valid attribute name as used in xpath expressions.
     * @param operator a valid operator. eg. '=','<','>','>=','<=', etc
     * @param escapedValue A valid and already escaped value
     * @return The created CaXPathSimpleTerm object
     * @throws InvalidCaXPathException If either the attribute or operator is invalid.
     */
    public static CaXPathSimpleTerm createFromEscaped(String attributeName, String operator, String escapedValue) throws InvalidCaXPathException{
        final CaXPathAttributeName caXPathAttributeName = CaXPathAttributeName.create(attributeName);
        final CaXPathEqualityEnum equalityEnum = CaXPathEqualityEnum.find(operator);
        // The text is taken as already escaped and stored unchanged; no escaping is applied here.
        final CaXPath.Value termValue = new CaXPath.Value(null, escapedValue);
        return create(caXPathAttributeName, equalityEnum, termValue);
    }

	/**
	 * Create a CaXPath simple term from a database escaped value.<br>
	 * Note: In the database &lt; and &gt; are not escaped, whereas in the
	 * CaXPath parser they have to be escaped, to make an exact parsing. So if
	 * in the database the value was
	 *
	 * <pre>
	 * BRDx &gt; 3.3.3
	 * </pre>
	 * <p>
	 * then in the CaXPath expression it must be
	 * <pre>
	 * BRDx &gt;#62# 3.3.3
	 * </pre>
	 *
	 * @param attributeName
	 *            name of the attribute just as it looks in the CaXPath
	 *            expression
	 * @param operator
	 *            operator s.a. '&gt;' or '=' for the creation of the
	 *            comparison.
	 * @param dbEscapedValue
	 *            unescaped value, which still was escaped for the database
	 * @return term which corresponds to
	 *  <pre>
	 * [&lt;attributeName&gt;&lt;operator&gt;'&lt;dbEscapedValue&gt;']
	 * </pre> for
	 *         example
	 *  <pre>
	 * [BRDx &gt;#62# '3.3.3']
	 * </pre>
	 *
	 * @throws InvalidCaXPathException
	 */
	public static CaXPathSimpleTerm createFromDbEscaped(String attributeName,
			String operator, String dbEscapedValue) throws InvalidCaXPathException {
		final CaXPathAttributeName caXPathAttributeName = CaXPathAttributeName
				.create(attributeName);
		final CaXPathEqualityEnum equalityEnum = CaXPathEqualityEnum.find(operator);
		// Same construction as createFromEscaped, except that the database escaping is removed
		// first with StringEscape.unescape.
		final CaXPath.Value termValue = new CaXPath.Value(null, StringEscape
				.unescape(dbEscapedValue));
		return create(caXPathAttributeName, equalityEnum, termValue);
	}


	/** create a Simple Term from a CaXPath string */
    static CaXPathTerm parse(CaXPathParseStream cpStream) throws InvalidCaXPathException {
		cpStream.readWhitespace();
	    CaXPathAttributeName attrName;
	    CaXPathEqualityEnum eqEnum;
	    CaXPath.Value value;
	    char ch = cpStream.current();
	    if (ch == '(') {
	        cpStream.incrementCurrentPosition();
	        // A parenthesis opens a nested term that is parsed up to ')'. That term is returned,
	        // not a simple term, which is why the return type is CaXPathTerm.
	        return CaXPathTerm.parseTerm(cpStream, ')');
	    } else if (ch == '\'') {
	        // Value-first form such as 'x' op name. The operator is inverted because the term is
	        // always stored name-first.
	        value = CaXPath.Value.parseValue(cpStream, '\'');
	        cpStream.readWhitespace(); // operator
	        eqEnum = CaXPathEqualityEnum.parse(cpStream).invert();
	        cpStream.readWhitespace(); // name
	        attrName = CaXPathAttributeName.parse(cpStream);
	    } else if (ch == '"') {
	        value = CaXPath.Value.parseValue(cpStream, '"');
	        cpStream.readWhitespace(); // operator
	        eqEnum = CaXPathEqualityEnum.parse(cpStream).invert();
	        cpStream.readWhitespace(); // name
	        attrName = CaXPathAttributeName.parse(cpStream);
	    } else {
	        // normal case, first the name of the term
	        attrName = CaXPathAttributeName.parse(cpStream);
	        cpStream.readWhitespace(); // operator
	        eqEnum = CaXPathEqualityEnum.parse(cpStream);
	        cpStream.readWhitespace(); // value
	        // The character at the start of the value is passed to parseValue as its delimiter.
	        final char attrStart = cpStream.current();
	        value = CaXPath.Value.parseValue(cpStream, attrStart);
	    }
	    return create(attrName, eqEnum, value);
    }

	/** name of the attribute of the structure,
	 *  a full name may consist of several steps. */
    private final CaXPathAttributeName m_caXPathAttributeName;

	/** the equality which shall be tested, normally '=' */
    private final CaXPathEqualityEnum m_equalityEnum;

    private final CaXPath.Value m_value;

    private CaXPathSimpleTerm(CaXPathAttributeName caXPathAttributeName, CaXPathEqualityEnum equalityEnum, CaXPath.Value value) {
        m_caXPathAttributeName = caXPathAttributeName;
        m_equalityEnum = equalityEnum;
        m_value = value;
    }

    @Override
	public CaXPathTerm appendWithAnd(CaXPathTerm nextTerm) throws InvalidCaXPathTermException {
        // An AND compound absorbs this term instead of being nested in a new AND. The compound
        // keeps its own terms first, followed by this one.
        if (nextTerm instanceof CaXPathCompoundTermAnd) {
            return nextTerm.appendWithAnd(this);
        } else
            return CaXPathCompoundTermAnd.create(this, nextTerm);
    }

    @Override
	public CaXPathTerm appendWithOr(CaXPathTerm nextTerm) throws InvalidCaXPathTermException {
        // Same flattening as appendWithAnd, for OR compounds.
        if (nextTerm instanceof CaXPathCompoundTermOr) {
            return nextTerm.appendWithOr(this);
        } else
            return CaXPathCompoundTermOr.create(this, nextTerm);
    }

    @Override
	void checkCircularCaXPathTermError(CaXPathTerm term) throws InvalidCaXPathTermException {
        // A simple term has no children, so it is circular only when it is the term itself.
        if (this == term)
            throw new InvalidCaXPathTermException("the terms are combined circular");
    }

    /**
     * Ordering puts position terms first, then simple terms, then compound terms. Any other type
     * makes the cast fail.
     */
    public int compareTo(Object otherObject) {
        if (otherObject instanceof CaXPathCompoundTerm)
            return -1;
        if (otherObject instanceof CaXPathPositionTerm)
            return 1;
        CaXPathSimpleTerm other = (CaXPathSimpleTerm) otherObject;
        int comparison = m_caXPathAttributeName.compareTo(other.m_caXPathAttributeName);
        if (comparison != 0)
            return comparison;
        comparison = m_equalityEnum.compareTo(other.m_equalityEnum);
        if (comparison != 0)
            return comparison;
        return m_value.compareTo(other.m_value);
    }

    @Override
	CaXPathStructureTerm convertToStructureTerm(int startPosition, Collection values) {
        // The value goes into the caller's collection. The structure term keeps only the name, the
        // operator and startPosition, which refers to that value.
        values.add(m_value);
        return CaXPathStructureSimpleTerm.create(m_caXPathAttributeName, m_equalityEnum, startPosition);
    }

	@Override
	public boolean equals(Object obj) {
        if (obj != null && obj instanceof CaXPathSimpleTerm) {
            CaXPathSimpleTerm other = (CaXPathSimpleTerm) obj;
            // Attribute names are compared by reference, so equal terms must share the same
            // CaXPathAttributeName instance.
            return m_caXPathAttributeName == other.m_caXPathAttributeName &&
                    // we use the unique properties of enums
                    m_equalityEnum == other.m_equalityEnum &&
                    m_value.equals(other.m_value);
        } else
            return false;
    }

    public CaXPathAttributeName getCaXPathAttributeName() {
        return m_caXPathAttributeName;
    }

    public CaXPathEqualityEnum getEqualityEnum() {
        return m_equalityEnum;
    }

    public CaXPath.Value getValue() {
        return m_value;
    }

	@Override
	public int hashCode() {
        // This combines the same three fields that equals compares.
        return m_caXPathAttributeName.hashCode() * 283463 + m_equalityEnum.hashCode() * 3475 + m_value.hashCode();
    }

	@Override
	public String toString() {
        // The value is written in escaped form between single quotes, with nothing placed between
        // the name, the operator and the value.
        return m_caXPathAttributeName.toString() + m_equalityEnum.toString() + "'" + m_value.getEscapedValue() + "'";
    }
}

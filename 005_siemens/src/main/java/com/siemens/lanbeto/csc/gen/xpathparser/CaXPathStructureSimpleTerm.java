package com.siemens.lanbeto.csc.gen.xpathparser;

/**
 * Represents a simple CaXPathStructureTerm like <tt>@type = {1}</tt>.
 * The left hand expression contains the name of an attribute
 * and the right hand side of the comparison contains the position where the current value is
 * expected to be found in a {@link CaXPathStepValues}.
 * The value position may also be written first, like <tt>{1} = @type</tt>;
 * the comparison operator is inverted then.
 */

final class CaXPathStructureSimpleTerm extends CaXPathStructureTerm {
    // ---------------  Static  --------------

    /**
     * Creates a CaXPathStructureSimpleTerm for the given parameters
     *
     * @param caXPathAttributeName
     * @param equalityEnum
     * @param valuePosition
     * @return the shared instance for the given parameters
     */

    static CaXPathStructureSimpleTerm create(CaXPathAttributeName caXPathAttributeName,
                                             CaXPathEqualityEnum equalityEnum, int valuePosition) {
        // The new instance only serves as a lookup key. If a term with the same attribute name,
        // operator and value position is still alive in the cache, that shared instance is
        // returned and the new one is dropped. This is what lets callers compare terms with ==.
        CaXPathStructureSimpleTerm result = new CaXPathStructureSimpleTerm(caXPathAttributeName, equalityEnum, valuePosition);
        return (CaXPathStructureSimpleTerm) SingularObject.getSingularElement(result);
    }

    /**
     * Recognizes and parses a CaXPathStructureSimpleTerm at the given position in the stream.
     *
     * @param cpStream
     * @return the parsed term
     * @throws InvalidCaXPathException
     */

    static CaXPathStructureTerm parse(CaXPathParseStream cpStream) throws InvalidCaXPathException {
        // Leading whitespace is skipped so that current() sees the first significant character of
        // the term.
        cpStream.readWhitespace();
        final char ch = cpStream.current();
        // A parenthesised group is parsed as a whole term, with ')' as its expected end character.
        if (ch == '(') {
            // a term grouped in parentheses
            cpStream.incrementCurrentPosition();
            return CaXPathStructureTerm.parseTerm(cpStream, ')');
        } else {
            int valuePos;
            CaXPathEqualityEnum eqEnum;
            CaXPathAttributeName attrName;
            if (ch == '{') {
                // <value> <equalityExpression> <attribute>
                cpStream.check('{');
                valuePos = cpStream.fetchInteger();
                cpStream.check('}');
                cpStream.readWhitespace();
                // With the value written first, as in {1} < @a, the operator is inverted so the
                // term is stored as @a > {1]. The stored form is therefore always attribute,
                // operator, value, whichever order was written.
                eqEnum = CaXPathEqualityEnum.parse(cpStream).invert();
                cpStream.readWhitespace();
                attrName = CaXPathAttributeName.parse(cpStream);
            } else {
                // the more or less customary way: <attribute> <equalityExpression> <value>
                attrName = CaXPathAttributeName.parse(cpStream);
                cpStream.readWhitespace();
                eqEnum = CaXPathEqualityEnum.parse(cpStream);
                cpStream.readWhitespace();
                cpStream.check('{');
                valuePos = cpStream.fetchInteger();
                cpStream.check('}');
            }
            // The result is the shared instance, so equal terms parsed in different places are one
            // object.
            return create(attrName, eqEnum, valuePos);
        }

    }

    // ------- non-static ---------

    private final CaXPathAttributeName m_caXPathAttributeName;
    private final CaXPathEqualityEnum m_equalityEnum;
    private final int m_length;

    /**
     * private constructor.
     * Static method create() should be used to aquire a CaXPathStructureSimpleTerm
     * @param caXPathAttributeName
     * @param equalityEnum
     * @param valuePosition
     */
    private CaXPathStructureSimpleTerm(CaXPathAttributeName caXPathAttributeName,
                                       CaXPathEqualityEnum equalityEnum, int valuePosition) {
        super(valuePosition);
        m_caXPathAttributeName = caXPathAttributeName;
        m_equalityEnum = equalityEnum;
        // The length covers only the attribute name and the operator. The value text varies with
        // the values substituted, so toString reserves room for it separately.
        m_length = m_caXPathAttributeName.length() + m_equalityEnum.length();
    }

    /**
     * Appends the elements of the CaXPathStructureSimpleTerm.
     * This is
     * <ul>
     *     <li>the {@link com.siemens.lanbeto.csc.gen.xpathparser.CaXPathAttributeName}</li>
     *     <li>the {@link com.siemens.lanbeto.csc.gen.xpathparser.CaXPathEqualityEnum}</li>
     *     <li>the value of the term
     *         (the value position in braces, if parameter value is <code>null</code>)</li>
     * </ul>.
     * @param result
     * @param pos
     * @param value
     * @return the updated position in result
     * @throws InvalidCaXPathException
     * @see CaXPathStructureTerm#appendStringContent(char[], int, CaXPathStepValues)
     */
    public int appendStringContent(char[] result, int pos, CaXPathStepValues value) throws InvalidCaXPathException {
        // The output order is attribute name, then operator, then value. The caller must size the
        // array for all three, as toString does.
        int nextPos = m_caXPathAttributeName.appendStringContent(result, pos);
        nextPos = m_equalityEnum.appendStringContent(result, nextPos);
        // Without values, the value position is written as a placeholder in braces. For example,
        // position 12 becomes the four characters {12}, the form parse reads back.
        if (value == null) {
            result[nextPos++] = '{';
            String posCode = Integer.toString(m_valuePosition);
            posCode.getChars(0, posCode.length(), result, nextPos);
            nextPos += posCode.length();
            result[nextPos++] = '}';
        } else {
            nextPos = value.appendStringContent(result, nextPos, m_valuePosition);
        }
        return nextPos;
    }

    /**
     * Returns a {@link CaXPathStructureCompoundTermAnd} with this CaXPathStructureSimpleTerm as first term
     * and the parameter as second term.
     * @param nextTerm
     * @return {@inheritDoc}
     * @throws InvalidCaXPathTermException
     * @see CaXPathStructureCompoundTermAnd#create(CaXPathStructureTerm, CaXPathStructureTerm)
     */
    public CaXPathStructureTerm appendWithAnd(CaXPathStructureTerm nextTerm) throws
            InvalidCaXPathTermException {
        return CaXPathStructureCompoundTermAnd.create(this, nextTerm);
    }

    /**
     * Returns a {@link CaXPathStructureCompoundTermOr} with this CaXPathStructureSimpleTerm as first term
     * and the parameter as second term.
     * @param nextTerm
     * @return the current extended CaXPathStructureTerm
     * @throws InvalidCaXPathTermException
     * @see CaXPathStructureCompoundTermOr#create(CaXPathStructureTerm, CaXPathStructureTerm)
     */
    public CaXPathStructureTerm appendWithOr(CaXPathStructureTerm nextTerm) throws
            InvalidCaXPathTermException {
        return CaXPathStructureCompoundTermOr.create(this, nextTerm);
    }

    /**
     * checks, if the term is this CaXPathStructureSimpleTerm itself. If so,
     * a {@link com.siemens.lanbeto.csc.gen.xpathparser.InvalidCaXPathTermException} is thrown.
     * @param term only for comparison
     * @throws InvalidCaXPathTermException
     */
    public void checkCircularCaXPathTermError(CaXPathStructureTerm term) throws
            InvalidCaXPathTermException {
        // A simple term has no subterms, so the only possible cycle is combining the term with
        // itself.
        if (this == term) {
            throw new InvalidCaXPathTermException("the terms are combined circular");
        }
    }

    /**
     * {@inheritDoc}
     * @param object
     * @return
     * @see SingularObject#contentEquals(Object)
     * @see CaXPathStructureSimpleTerm#contentHashcode()
     */
    protected boolean contentEquals(Object object) {
        // The cast holds because SingularReference.equals compares the classes before calling
        // this. Attribute name and operator are compared by identity, so terms match only when
        // they hold the same instances of those.
        CaXPathStructureSimpleTerm other = (CaXPathStructureSimpleTerm) object;
        return m_caXPathAttributeName == other.m_caXPathAttributeName
               && m_equalityEnum == other.m_equalityEnum
               && m_valuePosition == other.m_valuePosition;
    }

    /**
     * {@inheritDoc}
     *
     * @return
     * @see SingularObject#contentHashcode()
     */
    protected int contentHashcode() {
        // The hash must be derived from the same three fields contentEquals compares, or equal
        // terms would miss each other in the cache. Integer overflow here only wraps and is
        // harmless for a hash.
        return m_caXPathAttributeName.hashCode() * 283463
               + m_equalityEnum.hashCode() * 3475
               + m_valuePosition * 287;
    }

    /**
     * Returns this term, if its attribute name equals the parameter.
     * @param attributeName
     * @return this term or <code>null</code>
     */
    public CaXPathStructureSimpleTerm findFirstSimpleTerm(String attributeName) {
        // The comparison uses the attribute name's string form. A null argument yields null,
        // because equals(null) is false.
        return m_caXPathAttributeName.toString().equals(attributeName) ? this : null;
    }

    /**
     * For that CaXPathStructureSimpleTerms the maxValuePosition is always the valuePosition itself.
     * @return the valuePosition of that CaXPathStructureSimpleTerm.
     * @see CaXPathStructureTerm#getMaxValuePosition()
     */
    public int getMaxValuePosition() {
        // A simple term holds exactly one value position, so it is also the maximum.
        return getValuePosition();
    }

    public CaXPathAttributeName getCaXPathAttributeName() {
        return m_caXPathAttributeName;
    }

    public CaXPathEqualityEnum getEqualityEnum() {
        return m_equalityEnum;
    }

    /**
     * Gets an array containing the CaXPathAttributeName, if that CaXPathStructureSimpleTerm is a
     * primary key candidate. If it is not, a NoPkCandidateException is thrown.
     * @return an array containing the CaXPathAttributeName, if that CaXPathStructureSimpleTerm is a
     * primary key candidate.
     * @throws NoPkCandidateException
     * @see CaXPathStructureTerm#getPkAttributes()
     */
    public CaXPathAttributeName[] getPkAttributes() throws NoPkCandidateException {
        // A non-candidate throws rather than returning an empty array.
        if (!isPkCandidate())
            throw new NoPkCandidateException();
        CaXPathAttributeName[] result = {m_caXPathAttributeName};
        return result;
    }

    /**
     * Gets an array containing <code>this</code>,
     * if that CaXPathStructureSimpleTerm is a
     * primary key candidate. If it is not, a NoPkCandidateException is thrown.
     * @return an array containing <code>this</code>,
     * if that CaXPathStructureSimpleTerm is a
     * primary key candidate
     * @throws NoPkCandidateException
     * @see CaXPathStructureTerm#getPkTerms()
     */
    public CaXPathStructureSimpleTerm[] getPkTerms() throws NoPkCandidateException {
        if (!isPkCandidate())
            throw new NoPkCandidateException();
        CaXPathStructureSimpleTerm[] result = {this};
        return result;
    }

    /**
     * Checks, if that CaXPathStructureSimpleTerm is a primary key candidate.
     * This is the case, if
     * <ul>
     *     <li>{@link #getEqualityEnum} of that CaXPathStructureSimpleTerm is 'eq'</li>
     *     <li>{@link CaXPathAttributeName#isSimpleAttribute} for
     *         {@link #getCaXPathAttributeName} of that CaXPathStructureSimpleTerm is <code>true</code></li>
     *     <li>{@link CaXPathAttributeName#isXmlAttribute} for
     *         {@link #getCaXPathAttributeName} of that CaXPathStructureSimpleTerm is <code>false</code>.</li>
     * </ul>
     * @return <code>true</code>, if that CaXPathStructureSimpleTerm is a primary key candidate. Otherwise
     * <code>false</code> is returned.
     */
    public boolean isPkCandidate() {
        // All three conditions must hold: the operator is eq, the name is simple, and the name is
        // not an XML attribute.
        return (m_equalityEnum == CaXPathEqualityEnum.eq)
               && (m_caXPathAttributeName.isSimpleAttribute()
                   && !m_caXPathAttributeName.isXmlAttribute());
    }

    /**
     * Returns the number of characters for toString
     * @return {@inheritDoc}
     * @see CaXPathStructureTerm#length()
     */
    public int length() {
        return m_length;
    }

    /**
     * returns a new CaXPathStructureSimpleTerm with the parameter valuePosition.
     * @param newPosition
     * @return {@inheritDoc}
     * @see #create(CaXPathAttributeName, CaXPathEqualityEnum, int)
     */
    public CaXPathStructureTerm reposition(int newPosition) {
        // Goes through create, so the result is a shared instance. It is this very term if
        // newPosition equals the current position.
        return create(m_caXPathAttributeName, m_equalityEnum, newPosition);
    }

    /**
     * returns the toString() representation
     * @return {@inheritDoc}
     */

    public String toString() {
        try {
            // No values means placeholders are written and no value is looked up. The checked
            // exception is therefore not expected here and is turned into an AssertionError.
            return toString(null);
        } catch (InvalidCaXPathException e) {
            throw new AssertionError("error in CaXPath.toString()");
        }
    }

    /**
     * returns the toString() representation with the appended value(s)
     * @param value
     * @return the String represetation of the XPath with in the CaXPathStepValues substituted values
     * @throws InvalidCaXPathException
     */
    public String toString(CaXPathStepValues value) throws InvalidCaXPathException {
        // Without values, 6 characters are reserved per value position. For example, position 2
        // reserves 12 characters, while {2} needs 3. Any unused tail is cut off below.
        final int valueLength =
            value == null ?
                6 * getMaxValuePosition() :
                value.getLength();
        char[] result = new char[length() + valueLength];
        final int lastPos = appendStringContent(result, 0, value);
        // The array may be longer than what was written, so only the characters up to lastPos are
        // copied.
        return String.copyValueOf(result, 0, lastPos);
    }

    /**
     * Creates a CaXPathSimpleTerm with
     * the caXPathAttributeName, the equalityEnum and the value
     * at valuePosition in the parameter.
     * @param values
     * @return {@inheritDoc}
     */
    public CaXPathTerm convertToTerm(CaXPathStepValues values) {
        // values must hold an entry at this term's value position.
        return CaXPathSimpleTerm.create(m_caXPathAttributeName, m_equalityEnum, values.getValue(getValuePosition()));
    }


    // for termMatches methods
    /**
     * Finds the parent structure for a structure step in the tail if exists
     * @param searchAttributeName
     * @param matchTail
     * @param tailSize
     * @return <tt>null</tt> if the tail is too short
     *         or if the element names of <tt>searchAttributeName</tt> do not match the tail,
     *         otherwise the structure in <tt>matchTail</tt> that holds the attribute.
     *
     */

    private CaXPathStructure findParentStructure(CaXPathAttributeName searchAttributeName,
                                                 CaXPathStructure[] matchTail, int tailSize) {
        // The tail is walked backwards from its last entry. Each element name of the attribute
        // except the last is paired with the next entry. For example, with names x, y, attr and
        // tailSize 5, x is compared with matchTail[4] and y with matchTail[3], and matchTail[3] is
        // returned. A tail that runs out before all names are matched gives null.
        int positionInTail = tailSize - 1;
        String[] attributeElementNames = searchAttributeName.getElementNames();
        for (int elementNamePos = 0; elementNamePos < attributeElementNames.length - 1; elementNamePos++) {
            if (positionInTail < 0)
                return null;
            CaXPathStructure childStructure = matchTail[positionInTail];
            String attributeElementName = attributeElementNames[elementNamePos];
            String childStructureName = childStructure.getStepName();
            if (!attributeElementName.equals(childStructureName))
                return null;
            positionInTail--;
        }
        return matchTail[positionInTail + 1];
    }

    /**
     * checks if that CaXPathStructureSimpleTerm matches.
     * @param searchValue the value to compare for
     * @param currentMatch the current structure that is
     *                     matched against that CaXPathStructureSimpleTerm
     * @param matchValue
     * @param matchTail the tail of the current structure, used to find the structure holding
     *                  the attribute, if the attribute name is not simple
     * @param tailSize
     * @return <code>>true</code>, if that CaXPathStructureSimpleTerm matches. Otherwise<code>>false</code>
     * is returned.
     * @see CaXPathStructureTerm#termMatches(CaXPathStepValues, CaXPathStructure, CaXPathStepValues, CaXPathStructure[], int)
     */
    public boolean termMatches(CaXPathStepValues searchValue, CaXPathStructure currentMatch, CaXPathStepValues matchValue, CaXPathStructure[] matchTail, int tailSize) {
        CaXPathAttributeName searchAttributeName = getCaXPathAttributeName();
        // A simple attribute is looked up on the current structure. A name with element parts is
        // looked up on the structure found by walking the tail.
        CaXPathStructure matchStructure =
            searchAttributeName.isSimpleAttribute() ?
            // attribute axis
            currentMatch :
            // element node axis
            findParentStructure(searchAttributeName, matchTail, tailSize);
        if (matchStructure == null)
            return false;
        String localName = searchAttributeName.getLocalName();
        // The matched structure's own term tells where its value sits in matchValue. That position
        // may differ from this term's position in searchValue.
        CaXPathStructureSimpleTerm simpleMatch = matchStructure.findFirstSimpleTerm(localName);
        if (simpleMatch == null)
            return false;
        // Both values are unescaped before comparing, so escaping does not affect the result.
        String searchCaxValue = searchValue.getValue(getValuePosition()).getUnescapedValue();
        String matchCaxValue = matchValue.getValue(simpleMatch.getValuePosition()).getUnescapedValue();
        int comparisonResult;
        // If both values parse as int, they are compared numerically, otherwise as strings. For
        // example, "9" against "10" counts as smaller numerically but greater as strings.
        try {
            int matchInt = Integer.parseInt(matchCaxValue);
            int searchInt = Integer.parseInt(searchCaxValue);
            comparisonResult = matchInt - searchInt;
        } catch (NumberFormatException e) {
            comparisonResult = matchCaxValue.compareTo(searchCaxValue);
        }
        // The sign of comparisonResult is the matched value relative to the searched value. So gt
        // holds when the matched value is the greater one.
        if (m_equalityEnum == CaXPathEqualityEnum.eq) {
            return comparisonResult == 0;
        } else if (m_equalityEnum == CaXPathEqualityEnum.neq) {
            return comparisonResult != 0;
        } else if (m_equalityEnum == CaXPathEqualityEnum.gt) {
            return comparisonResult > 0;
        } else if (m_equalityEnum == CaXPathEqualityEnum.gte) {
            return comparisonResult >= 0;
        } else if (m_equalityEnum == CaXPathEqualityEnum.lt) {
            return comparisonResult < 0;
        } else if (m_equalityEnum == CaXPathEqualityEnum.lte) {
            return comparisonResult <= 0;
        } else
            throw new AssertionError("unknown equality expression");
    }

}

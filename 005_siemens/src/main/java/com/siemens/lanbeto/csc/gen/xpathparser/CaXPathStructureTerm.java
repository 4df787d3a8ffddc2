package com.siemens.lanbeto.csc.gen.xpathparser;

/**
 * the abstract definition of a CaXPathStructureTerm, the term of a structure step
 * whose values are referenced by value positions in a {@link CaXPathStepValues}.
 * <p/>
 * The returned objects are made as SingularObjects to save memory and run time by using shared values.
 */
abstract class CaXPathStructureTerm extends SingularObject {
    // ---------------  Static ---------------

    /**
     * Recognizes and parses a position term like <tt>{5}]</tt>
     * or a compound term followed by the given end character.
     *
     * @param cpStream
     * @param endChar the character expected after a compound term
     * @return the CaXPathStructureTerm
     * @throws InvalidCaXPathException
     */
    static CaXPathStructureTerm parseTerm(CaXPathParseStream cpStream, char endChar) throws
            InvalidCaXPathException {
        // A leading '{' means a position term such as {5}]. This branch consumes '}' and ']'
        // itself and ignores endChar.
        char startCh = cpStream.current();
        if (startCh == '{') {
            cpStream.incrementCurrentPosition();
            int valuePos = cpStream.fetchInteger();
            cpStream.check('}');
            cpStream.check(']');
            return CaXPathStructurePositionTerm.create(valuePos);
        }
        // Any other start is parsed as an or-expression, which holds and-terms. It must be
        // followed by endChar.
        CaXPathStructureTerm result = CaXPathStructureCompoundTermOr.parse(cpStream);
        cpStream.check(endChar);
        return result;
    }

    //----------------  nonstatic---------------------

    /**
     * position of the value inside the condition.
     */
    protected final int m_valuePosition;

    /**
     * creates a new instance of a CaXPathStructureTerm
     *
     * @param valuePosition
     */
    protected CaXPathStructureTerm(int valuePosition) {
        // The value position is fixed once constructed. reposition produces a new term instead of
        // changing this one.
        m_valuePosition = valuePosition;
    }

    /**
     * Appends the toString() representation of that CaXPathStructureTerm
     * to the parameter <code>result</code> at <code>pos</code>.
     *
     * @param result  the destination for the toString() representation of the
     *                CaXPathStructureTerm
     * @param pos     the insert position in the parameter <code>result</code>
     * @param value   the values, which are substituted for the value positions,
     *                or <code>null</code>, if the value positions are written
     * @return the new position after append of that CaXPathStructureTerm
     * @throws InvalidCaXPathException if the CaXPathStructureTerm
     *         is not allowed. See the documentation of inherited classes
     */
    abstract public int appendStringContent(char[] result, int pos, CaXPathStepValues value) throws
            InvalidCaXPathException;

    /**
     * Combines that CaXPathStructureTerm with the parameter using the 'and' operator.
     *
     * @param nextTerm
     * @return the current extended CaXPathStructureTerm
     * @throws InvalidCaXPathTermException
     */
    public abstract CaXPathStructureTerm appendWithAnd(CaXPathStructureTerm nextTerm) throws
            InvalidCaXPathTermException;

    /**
     * Combines that CaXPathStructureTerm with the parameter using the 'or' operator.
     *
     * @param nextTerm
     * @return the current extended CaXPathStructureTerm
     * @throws InvalidCaXPathTermException
     */
    public abstract CaXPathStructureTerm appendWithOr(CaXPathStructureTerm nextTerm) throws
            InvalidCaXPathTermException;

    /**
     * checks, if two Terms combined cyclic would give an error.
     *
     * @param  term only for comparison
     * @throws InvalidCaXPathTermException
     */
    public abstract void checkCircularCaXPathTermError(CaXPathStructureTerm term) throws
            InvalidCaXPathTermException;

    /**
     * Finds a first
     * {@link com.siemens.lanbeto.csc.gen.xpathparser.CaXPathStructureSimpleTerm}
     * with an attribute name like the parameter.
     *
     * @param attributeName the name of an attribute
     * @return the first CaXPathStructureSimpleTerm having an attribute with the name or <code>null</code>,
     *         if such cannot be found
     * @see com.siemens.lanbeto.csc.gen.xpathparser.CaXPathStructureSimpleTerm#findFirstSimpleTerm(String)
     */
    public abstract CaXPathStructureSimpleTerm findFirstSimpleTerm(String attributeName) throws
            InvalidCaXPathTermException;

    /**
     * Returns the maximum valuePosition of the term and all subterms.
     *
     * @return the maximum valuePosition of the term and all subterms.
     */
    abstract public int getMaxValuePosition();

    /**
     * @return the valuePosition of that CaXPathStructureTerm
     */
    final public int getValuePosition() {
        // Final, so every subclass reports the position given to the constructor.
        return m_valuePosition;
    }

    /**
     * Gets an array of the primary key attributes of that CaXPathStructureTerm.
     * If the CaXPathStructureTerm is not a primary key candidate, a
     * {@link com.siemens.lanbeto.csc.gen.xpathparser.NoPkCandidateException} is
     * thrown.
     *
     * @return an array of the primary key attributes
     * @throws NoPkCandidateException
     */
    public abstract CaXPathAttributeName[] getPkAttributes() throws NoPkCandidateException;

    /**
     * Same rule as getPkAttributes, but returns the simple terms themselves so their value
     * positions stay available. Throws NoPkCandidateException when the term is not a primary key
     * candidate.
     */
    public abstract CaXPathStructureSimpleTerm[] getPkTerms() throws NoPkCandidateException;

    /**
     * Checks, if that CaXPathStructureTerm is a primary key candidate.
     *
     * @return <code>true</code>, if the CaXPathStructureTerm is a primary key candidate.
     *         Otherwise <code>false</code> is returned.
     */
    public abstract boolean isPkCandidate();

    /**
     * @return the required number of characters in the toString
     */
    public abstract int length();

    /**
     * returns a new CaXPathStructureTerm with patched value positions.
     *
     * @param newPosition
     * @return the new CaXPathStructureTerm with patched valuePosition of that CaXPathStructureTerm
     */
    abstract public CaXPathStructureTerm reposition(int newPosition);

    /**
     * converts the CaXPathStructureTerm into a CaXPathTerm with the given values
     * @param stepValues
     * @return the new CaXPathTerm
     */
    abstract public CaXPathTerm convertToTerm(final CaXPathStepValues stepValues);

    /**
     * returns whether the CaXPathStructureTerm matches
     *
     * @param searchValue   the value to compare for
     * @param currentMatch  the current structure that is matched against the CaXPathStructureTerm
     * @param matchValue
     * @param matchTail     the tail of the structures above the current structure
     * @param tailSize
     * @return whether the CaXPathStructureTerm matches
     */
    public abstract boolean termMatches(CaXPathStepValues searchValue, CaXPathStructure currentMatch, CaXPathStepValues matchValue, CaXPathStructure[] matchTail, int tailSize);
}

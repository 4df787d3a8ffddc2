package com.siemens.lanbeto.csc.gen.xpathparser;

import java.util.Collection;

/**
 * A CaXPathTerm is the term of a CaXPath step, the part inside brackets [ ],
 * e.g. a {@link CaXPathPositionTerm}, an {@link CaXPathCompoundTermOr}
 * or an {@link CaXPathCompoundTermAnd}.
 */

public abstract class CaXPathTerm implements Comparable {
    // ---------------  Static  -----------------

    /**
     * Parses a CaXPathTerm expression: a position like <tt>5]</tt>
     * or a compound term followed by the given end character.
     *
     * @param cpStream
     * @param endChar the character expected after a compound term
     * @return the CaXPathTerm
     * @throws InvalidCaXPathException
     */
    static CaXPathTerm parseTerm(CaXPathParseStream cpStream, char endChar) throws
            InvalidCaXPathException {
        // Only a decimal digit starts a position term, such as 5]. That branch consumes ']' itself
        // and ignores endChar.
        char startCh = cpStream.current();
        if (startCh >= '0' && startCh <= '9') {
            int value = cpStream.fetchInteger();
            CaXPath.Value valueElement = CaXPath.Value.valueOf(value);
            cpStream.check(']');
            return CaXPathPositionTerm.create(valueElement);
        }
        // Everything else is parsed as an or-expression and must be followed by endChar.
        CaXPathTerm result = CaXPathCompoundTermOr.parse(cpStream);
        cpStream.check(endChar);
        return result;
    }

    //---------------- non-Static  --------------

    /**
     * creates a new instance of a CaXPathTerm
     */
    protected CaXPathTerm() {
    }

    /**
     * Combines that CaXPathTerm with the parameter using the 'and' operator.
     *
     * @param nextTerm the CaXPathTerm of the next step
     * @return the current extended CaXPathTerm
     * @throws InvalidCaXPathTermException
     */
    public abstract CaXPathTerm appendWithAnd(CaXPathTerm nextTerm) throws
            InvalidCaXPathTermException;

    /**
     * Combines that CaXPathTerm with the parameter using the 'or' operator.
     *
     * @param nextTerm the CaXPathTerm of the next step
     * @return the current extended CaXPathTerm
     * @throws InvalidCaXPathTermException
     */
    public abstract CaXPathTerm appendWithOr(CaXPathTerm nextTerm) throws InvalidCaXPathTermException;

    /**
     * checks, if two CaXPathTerms combined cyclic would give an error.
     *
     * @param term only for comparison
     * @throws InvalidCaXPathTermException
     */
    abstract void checkCircularCaXPathTermError(CaXPathTerm term) throws InvalidCaXPathTermException;

    /**
     * converts the CaXPathTerm into a CaXPathStructureTerm
     *
     * @param position
     * @param structureNames
     * @return the CaXPathStructureTerm
     */
    abstract CaXPathStructureTerm convertToStructureTerm(
        final int position, final Collection structureNames);

}

/*
 * Base for structure terms that join several subterms under one operator, which each subclass
 * supplies through getOperator. The constructors place the subterms in value-position order so
 * that each one starts right after the highest position of the one before it, and they precompute
 * the rendered length. That length, plus room for values, sizes the buffer that toString fills
 * through appendStringContent. Equality and hashing are built from the subterms, and
 * repositionElements shifts every subterm by the same offset.
 */
package com.siemens.lanbeto.csc.gen.xpathparser;

import org.apache.log4j.Logger;

abstract class CaXPathStructureCompoundTerm extends CaXPathStructureTerm {
    private static final Logger log = Logger.getLogger(CaXPathStructureCompoundTerm.class);
    protected final CaXPathStructureTerm[] m_elements;

    private final int m_length;

    protected CaXPathStructureCompoundTerm(CaXPathStructureTerm term1, CaXPathStructureTerm term2) throws InvalidCaXPathTermException {
        // The compound starts at the smaller start position. Term1 is stored first only if it ends
        // right before term2 begins, e.g. term1 covering 0..1 and term2 starting at 2; otherwise
        // the reverse order is tried, and a gap or an overlap throws.
        super(Math.min(term1.getValuePosition(), term2.getValuePosition()));
        if (term1.getMaxValuePosition() + 1 == term2.getValuePosition()) {
            CaXPathStructureTerm[] elements = { term1, term2 };
            m_elements = elements;
        } else if (term2.getMaxValuePosition() + 1 == term1.getValuePosition()) {
            CaXPathStructureTerm[] elements = { term2, term1 };
            m_elements = elements;
        } else {
            throw new InvalidCaXPathTermException("the terms does not fit together");
        }
        m_length = computeLength(m_elements);
    }

    /**
     * The order of the array is not checked, so callers must pass the elements already in position
     * order; an empty array throws ArrayIndexOutOfBoundsException on index 0.
     */
    protected CaXPathStructureCompoundTerm(CaXPathStructureTerm[] elementArray) {
        super(elementArray[0].getValuePosition());
        m_elements = elementArray;

        m_length = computeLength(m_elements);
    }

    protected CaXPathStructureCompoundTerm(CaXPathStructureTerm[] elementArray, CaXPathStructureTerm appendedElement)
            throws InvalidCaXPathTermException {
        super(elementArray[0].getValuePosition());
        CaXPathStructureTerm lastElement = elementArray[elementArray.length - 1];
        // The appended element must start exactly one past the last element's highest position,
        // otherwise the new array is never built.
        if (lastElement.getMaxValuePosition() + 1 != appendedElement.getValuePosition()) {
            throw new InvalidCaXPathTermException("the terms does not fit together");
        }
        m_elements = new CaXPathStructureTerm[elementArray.length + 1];
        System.arraycopy(elementArray, 0, m_elements, 0, elementArray.length);
        m_elements[m_elements.length - 1] = appendedElement;
        m_length = computeLength(m_elements);
    }

    public int appendStringContent(char[] result, int pos, CaXPathStepValues value) throws InvalidCaXPathException {
        int nextPos = appendSubtermContent(m_elements[0], result, pos, value);
        for (int i = 1; i < m_elements.length; i++) {
            nextPos = getOperator().appendStringContent(result, nextPos);
            nextPos = appendSubtermContent(m_elements[i], result, nextPos, value);
        }
        return nextPos;
    }

    private int appendSubtermContent(CaXPathStructureTerm term, char[] result, int pos, CaXPathStepValues value)
            throws InvalidCaXPathException {
        int nextPos = pos;
        // Nested compounds are wrapped in parentheses so their own operator stays grouped;
        // computeLength adds two characters for exactly this case.
        if (term instanceof CaXPathStructureCompoundTerm) {
            result[nextPos++] = '(';
            nextPos = term.appendStringContent(result, nextPos, value);
            result[nextPos++] = ')';
        } else {
            nextPos = term.appendStringContent(result, pos, value);
        }
        return nextPos;
    }

    /**
     * Checks every element in turn, so a circular reference anywhere below this term is found.
     */
    public final void checkCircularCaXPathTermError(CaXPathStructureTerm term) throws InvalidCaXPathTermException {
        for (int i = 0; i < m_elements.length; i++) {
            m_elements[i].checkCircularCaXPathTermError(term);
        }
    }

    private int computeLength(CaXPathStructureTerm[] elements) {
        // Each join costs the operator text plus two characters. Starting at minus one join means
        // n elements count n-1 joins; e.g. with an operator of length 3 (join 5) and simple terms
        // of lengths 4 and 6, the total is -5+9+11 = 15.
        int opLength = getOperator().toString().length() + 2;
        int length = -opLength;
        for (int i = 0; i < elements.length; i++) {
            CaXPathStructureTerm term = elements[i];
            length += (term.length() + opLength);
            if (term instanceof CaXPathStructureCompoundTerm) {
                length += 2;
            }
        }
        return length;
    }

    protected boolean contentEquals(Object object) {
        CaXPathStructureCompoundTerm other = (CaXPathStructureCompoundTerm) object;
        // Elements are compared by reference, so two compounds are equal only if they hold the
        // same subterm instances in the same order.
        if (m_elements.length != other.m_elements.length) {
            return false;
        }
        for (int i = 0; i < m_elements.length; i++) {
            if (m_elements[i] != other.m_elements[i]) {
                return false;
            }
        }
        return true;
    }

    protected int contentHashcode() {
        int hashCode = 0;
        for (int i = 0; i < m_elements.length; i++) {
            hashCode = 174623 * hashCode + m_elements[i].hashCode();
        }
        return hashCode;
    }

    public CaXPathStructureSimpleTerm findFirstSimpleTerm(String attributeName) {
        try {
            for (int i = 0; i < m_elements.length; i++) {
                // Elements are searched in order and the first hit wins; a term exception is
                // logged and yields null instead of propagating.
                CaXPathStructureSimpleTerm result = m_elements[i].findFirstSimpleTerm(attributeName);
                if (result != null) {
                    return result;
                }
            }
            return null;
        } catch (InvalidCaXPathTermException e) {
            log.error("error in findFirstSimpleTerm", e);
            return null;
        }
    }

    public CaXPathStructureTerm[] getElements() {
        // A copy is returned so callers cannot reorder or replace the stored elements.
        return m_elements.clone();
    }

    public int getMaxValuePosition() {
        // Starting at 0 means the result is never negative, even if every element reports a lower
        // maximum.
        int max = 0;
        for (int i = 0; i < m_elements.length; i++) {
            max = Math.max(max, m_elements[i].getMaxValuePosition());
        }
        return max;
    }

    protected abstract OperatorEnum getOperator();

    public final int length() {
        return m_length;
    }

    protected final CaXPathStructureTerm[] repositionElements(int newPosition) {
        CaXPathStructureTerm[] result = new CaXPathStructureTerm[m_elements.length];
        // Every element moves by the same offset, which keeps the layout contiguous; e.g. moving a
        // start of 3 to 5 moves an element starting at 4 to 6.
        int difPosition = newPosition - getValuePosition();
        for (int i = 0; i < m_elements.length; i++) {
            CaXPathStructureTerm element = m_elements[i];
            result[i] = element.reposition(element.getValuePosition() + difPosition);
        }
        return result;
    }

    public String toString() {
        try {
            return toString(null);
        } catch (InvalidCaXPathException e) {
            throw new AssertionError("error in CaXPath.toString()");
        }
    }

    public String toString(CaXPathStepValues value) throws InvalidCaXPathException {
        // Without values, six characters are reserved per value position; with values, their own
        // length is used.
        int valueLength = value == null ? 6 * getMaxValuePosition() : value.getLength();
        char[] result = new char[length() + valueLength];
        int lastPos = appendStringContent(result, 0, value);
        return String.copyValueOf(result, 0, lastPos);
    }
}

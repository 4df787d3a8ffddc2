/*
 * Holds a chain of value arrays in which each node's values follow its parent's, so the chain as a
 * whole numbers every value from 0 upward. create passes each new node through getSingularElement
 * and returns its result, and contentEquals and contentHashcode define what that step compares.
 * Methods that "change" a chain never modify a node; replaceValue rebuilds the path up to the
 * changed parent through create, and the start positions of the rebuilt nodes are derived afresh
 * from their new parents.
 */
package com.siemens.lanbeto.csc.gen.xpathparser;

class CaXPathStepValues extends SingularObject {
    static CaXPathStepValues create(CaXPathStepValues parent, CaXPath.Value[] localValues) {
        CaXPathStepValues result = new CaXPathStepValues(parent, localValues);
        return(CaXPathStepValues)getSingularElement(result);
    }

    private static int computeLength(CaXPath.Value[] allValues) {
        int lengthResult = 0;
        for (int i = 0; i < allValues.length; i++) {
            CaXPath.Value val = allValues[i];
            // The 2 covers the pair of quotes that appendStringContent writes around each value;
            // for escaped lengths 2 and 1 the total is 4 + 3 = 7.
            lengthResult += 2 + val.getEscapedLength();
        }
        return lengthResult;
    }

    private final CaXPathStepValues m_parent;

    /* Position in the value array of the context */
    private final int m_startValuePosition;

    private final CaXPath.Value[] m_localValues;

    private CaXPathStepValues(CaXPathStepValues parent, CaXPath.Value[] localValues) {
        m_parent = parent;
        // A root starts at 0; under a parent with start 0 and three values (end 2) this node
        // starts at 3.
        m_startValuePosition = parent == null ? 0 : parent.getEndValuePosition() + 1;
        m_localValues = localValues;
    }

    /**
     * assumes that the whole valueLength has already been inserted into the result. This
     * method inserts the escaped value at valuePos without surrounding quotes.
     */
    public int appendRawStringContent(char[] result, int pos, int valuePos) throws InvalidCaXPathException {
        // Only the upper bound of this node is checked here; lower positions are handed to the
        // parent, which checks its own range.
        if (valuePos >= m_startValuePosition + m_localValues.length)
            throw new InvalidCaXPathException("valuePosition is too large");
        if (valuePos < m_startValuePosition)
            return m_parent.appendRawStringContent(result, pos, valuePos);
        CaXPath.Value lookup = m_localValues[valuePos - m_startValuePosition];
        int newPos = pos;
        // Copies the escaped text straight into the caller's array, so result must already have
        // room from pos onward; the returned index is where the next write goes.
        int length = lookup.getEscapedValue().toString().length();
        lookup.getEscapedValue().toString().getChars(0, length, result, newPos);
        newPos += length;
        return newPos;
    }

    /**
     * assumes that the whole valueLength has already been inserted into the result. This
     * method inserts the quoted escaped value at valuePos.
     */
    int appendStringContent(char[] result, int pos, int valuePos) throws InvalidCaXPathException {
        if (valuePos >= m_startValuePosition + m_localValues.length)
            throw new InvalidCaXPathException("valuePosition is too large");
        if (valuePos < m_startValuePosition)
            return m_parent.appendStringContent(result, pos, valuePos);
        CaXPath.Value lookup = m_localValues[valuePos - m_startValuePosition];
        int newPos = pos;
        result[newPos++] = '\'';
        int length = lookup.getEscapedValue().toString().length();
        lookup.getEscapedValue().toString().getChars(0, length, result, newPos);
        newPos += length;
        result[newPos++] = '\'';
        return newPos;
    }

    CaXPathStepValues appendTo(CaXPathStepValues root) throws InvalidCaXPathException {
        // Passing null as oldParent replaces the parent of this chain's root, so the whole chain
        // is hung below root and its positions continue after root's values.
        return replaceValue(null, root);
    }

    private void checkForCircularPath(CaXPathStepValues replaceParent) throws InvalidCaXPathException {
        // Throws if this node is an ancestor of replaceParent, since putting it under that parent
        // would make the chain loop.
        while (replaceParent != null) {
            if (replaceParent == this)
                throw new InvalidCaXPathException("a circular term is not allowed");
            replaceParent = replaceParent.getParent();
        }
    }

    /**
     * compares the content of objects. This method is only called when the objects may be
     * equal
     */
    protected boolean contentEquals(Object otherContent) {
        CaXPathStepValues other = (CaXPathStepValues) otherContent;
        // Parents are compared by identity, which is sufficient because each parent was itself
        // produced by create.
        if (m_startValuePosition != other.m_startValuePosition || m_parent != other.m_parent || m_localValues.length != other.m_localValues.length)
            return false;
        for (int i = 0; i < m_localValues.length; i++) {
            CaXPath.Value thisElement = m_localValues[i];
            CaXPath.Value otherElement = other.m_localValues[i];
            if (!thisElement.getUnescapedValue().equals(otherElement.getUnescapedValue()))
                return false;
        }
        return true;
    }

    /**
     * calculates the hashcode of the element. Must be equal when the objects are equal
     */
    protected int contentHashcode() {
        int localHash = objectHashCode(m_parent) + m_startValuePosition;
        for (int i = 0; i < m_localValues.length; i++) {
            CaXPath.Value thisElement = m_localValues[i];
            localHash = localHash * 43751 + thisElement.hashCode();
        }
        return localHash;
    }

    public CaXPath.Value[] getAllValues() {
        CaXPath.Value result[] = new CaXPath.Value[m_startValuePosition + m_localValues.length];
        for (CaXPathStepValues v = this; v != null; v = v.getParent()) {
            // Each node copies its own values into the slots starting at its start position, so
            // walking up fills the array from this node's end down to 0.
            System.arraycopy(v.m_localValues, 0, result, v.m_startValuePosition, v.m_localValues.length);
        }
        return result;
    }

    public int getEndValuePosition() {
        return m_startValuePosition + m_localValues.length - 1;
    }

    public int getLength() {
        if (m_parent == null)
            return computeLength(m_localValues);
        else
            return m_parent.getLength() + computeLength(m_localValues);
    }

    public CaXPath.Value[] getLocalValues() {
        return m_localValues.clone();
    }

    public CaXPathStepValues getParent() {
        return m_parent;
    }

    CaXPathStepValues getParent(CaXPathStructure structure) {
        // Returns the nearest node on the path to the root whose values start at or before the
        // structure's value position, or null if none does.
        if (getStartValuePosition() <= structure.getValuePosition())
            return this;
        else if (m_parent != null)
            return m_parent.getParent(structure);
        else
            return null;
    }

    CaXPathStepValues getRelativeFrom(CaXPathStepValues parent) throws InvalidCaXPathException {
        // With replaceParent null the part of the chain below parent becomes a new root,
        // renumbered from 0.
        return replaceValue(parent, null);
    }

    public int getStartValuePosition() {
        return m_startValuePosition;
    }

    public CaXPath.Value getValue(int valuePosition) {
        CaXPathStepValues v = this;
        // Walks upward until it reaches the node whose range starts at or below the position;
        // positions above this node's end are not checked.
        while (valuePosition < v.getStartValuePosition()) {
            v = v.getParent();
        }
        return v.m_localValues[valuePosition - v.getStartValuePosition()];
    }

    public CaXPathStepValues replaceValue(CaXPathStepValues oldParent, CaXPathStepValues replaceParent)
            throws InvalidCaXPathException {
        CaXPathStepValues newParent;
        // Once the node whose parent is oldParent is reached, the recursion stops; each node on
        // the way back down is recreated over its rebuilt parent.
        if (m_parent == oldParent) {
            checkForCircularPath(replaceParent);
            newParent = replaceParent;
        } else if (m_parent == null)
            throw new InvalidCaXPathException("the oldParent is not a parent of the element");
        else
            newParent = m_parent.replaceValue(oldParent, replaceParent);
        return create(newParent, m_localValues);
    }

    /**
     * Checks whether arg start is the beginning of the current steps
     *
     * @return true if start is the beginning of the current steps
     */
    boolean startsWith(CaXPathStepValues start) {
        CaXPathStepValues step = this;
        // Compares nodes by identity, so start must be the very node that lies in this chain, not
        // merely an equal one.
        while (step != start && step != null) {
            step = step.m_parent;
        }
        return step != null;
    }
}

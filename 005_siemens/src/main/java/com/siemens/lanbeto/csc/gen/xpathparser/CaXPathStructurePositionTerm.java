/*
 * Represents a placeholder that refers by index to one entry of a step value list, held in
 * m_valuePosition from the superclass. It cannot be combined with other terms: joining it with and
 * or or, and both circular checks, always throw. It never matches, is never a pk candidate and
 * contains no simple terms. When rendered it writes either the referenced value or its index in
 * braces, and convertToTerm resolves it to a CaXPathPositionTerm built from the referenced value.
 */
package com.siemens.lanbeto.csc.gen.xpathparser;

class CaXPathStructurePositionTerm extends CaXPathStructureTerm
{
	static CaXPathStructurePositionTerm create(int valuePosition)
	{
		CaXPathStructurePositionTerm result = new CaXPathStructurePositionTerm(valuePosition);
		return (CaXPathStructurePositionTerm) getSingularElement(result);
	}


	private CaXPathStructurePositionTerm(int valuePosition)
	{
		super(valuePosition);
	}


	@Override
	public int appendStringContent(char[] result, int pos, CaXPathStepValues value) throws InvalidCaXPathException
	{
		int nextPos = pos;

		// When values are given, the raw content at this index is written. Otherwise the index is
		// written inside braces: position 12 writes '{12}' at pos through pos+3 and returns pos+4.
		// The caller must size result to fit.
		if (value != null)
			nextPos = value.appendRawStringContent(result, pos, m_valuePosition);
		else
		{
			result[pos] = '{';

			String posCode = Integer.toString(m_valuePosition);
			posCode.getChars(0, posCode.length(), result, pos+1);

			result[pos+1+posCode.length()] = '}';
			nextPos += 2 + posCode.length();
		}

		return nextPos;
	}


	@Override
	public CaXPathStructureTerm appendWithAnd(CaXPathStructureTerm nextTerm)
	throws InvalidCaXPathTermException
	{
		throw new InvalidCaXPathTermException("the position term is incompatible to all other terms");
	}


	@Override
	public CaXPathStructureTerm appendWithOr(CaXPathStructureTerm nextTerm)
	throws InvalidCaXPathTermException
	{
		throw new InvalidCaXPathTermException("the position term is incompatible to all other terms");
	}


	@Override
	public void checkCircularCaXPathTermError(CaXPathStructureTerm term)
			throws InvalidCaXPathTermException
	{
		throw new InvalidCaXPathTermException("the position term is incompatible to all other terms");
	}


	public void checkCircularCaXPathTermError(CaXPathTerm term)
			throws InvalidCaXPathTermException
	{
		throw new InvalidCaXPathTermException("the position term "+term+"is incompatible with all other terms");
	}


	@Override
	protected boolean contentEquals(Object obj)
	{
		// The cast requires obj to be a position term and throws ClassCastException for any other
		// type, so callers must check the class first.
		CaXPathStructurePositionTerm other = (CaXPathStructurePositionTerm) obj;
		return m_valuePosition == other.m_valuePosition;
	}


	@Override
	protected int contentHashcode()
	{
		// Depends only on the position, so terms that are equal under contentEquals share a hash.
		return 8114 * m_valuePosition;
	}


	@Override
	public CaXPathTerm convertToTerm(CaXPathStepValues values)
	{
		// values must not be null here, unlike in appendStringContent, which accepts null.
		return CaXPathPositionTerm.create(values.getValue(m_valuePosition));
	}


	@Override
	public CaXPathStructureSimpleTerm findFirstSimpleTerm(String attributeName)
	{
		return null;
	}


	@Override
	public int getMaxValuePosition()
	{
		return getValuePosition();
	}


	@Override
	public CaXPathAttributeName[] getPkAttributes() throws NoPkCandidateException
	{
		throw new NoPkCandidateException();
	}


	@Override
	public CaXPathStructureSimpleTerm[] getPkTerms() throws NoPkCandidateException
	{
		throw new NoPkCandidateException();
	}


	@Override
	public boolean isPkCandidate()
	{
		return false;
	}


	@Override
	public int length()
	{
		return 0;
	}


	@Override
	public CaXPathStructureTerm reposition(int newPosition)
	{
		// Builds a fresh term for the new index rather than changing this one.
		return create(newPosition);
	}


	@Override
	public boolean termMatches(CaXPathStepValues searchValue, CaXPathStructure currentMatch, CaXPathStepValues matchValue, CaXPathStructure[] matchTail, int tailSize)
	{
		return false;
	}
}

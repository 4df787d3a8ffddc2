/*
 * Represents a conjunction of structure terms and builds it from parsed input. parse reads simple
 * terms separated by the keyword and, and folds each one into the result through appendWithAnd.
 * The create factories flatten nested conjunctions into one element array and pass each new object
 * through getSingularElement. Each checked constructor reads the elements after the superclass has
 * stored them and decides whether every element is an equality simple term. If so it keeps their
 * attribute names as a primary key candidate list, which getPkAttributes and getPkTerms expose.
 */
package com.siemens.lanbeto.csc.gen.xpathparser;

class CaXPathStructureCompoundTermAnd extends CaXPathStructureCompoundTerm
{
	/**
	 * True only when every element is a CaXPathStructureSimpleTerm whose equality is eq; fixed at
	 * construction.
	 */
	private final boolean m_pkCandidate;
	/**
	 * Attribute names of the elements, in element order, when m_pkCandidate is true; otherwise
	 * null.
	 */
	private final CaXPathAttributeName[] m_pkAttributeList;


	public static CaXPathStructureTerm create(CaXPathStructureTerm term1, CaXPathStructureTerm term2)
	throws InvalidCaXPathTermException
	{
		// A null side returns the other term unchanged, so two nulls give null. If either side is
		// already a conjunction, the other term is appended to it, which keeps one flat element
		// list instead of nesting. For a and (b and c), term2 receives a through appendWithAnd.
		if (term1 == null)
			return term2;
		if (term2 == null)
			return term1;
		if (term1 instanceof CaXPathStructureCompoundTermAnd)
		{
			CaXPathStructureCompoundTermAnd and1 = (CaXPathStructureCompoundTermAnd) term1;
			return and1.appendWithAnd(term2);
		}
		if (term2 instanceof CaXPathStructureCompoundTermAnd)
		{
			CaXPathStructureCompoundTermAnd and2 = (CaXPathStructureCompoundTermAnd) term2;
			return and2.appendWithAnd(term1);
		}
		CaXPathStructureCompoundTermAnd result = new CaXPathStructureCompoundTermAnd(term1, term2);
		return (CaXPathStructureCompoundTermAnd) getSingularElement(result);
	}


	/**
	 * Erzeugt das Objekt, ohne dass vorher eine Prüfung der Parameter auf Gültigkeit oder
	 * effiziente Zusammensetzung durchgeführt wurde.
	 * 
	 * @param termArray
	 * @param pkCandidate
	 * @param pkAttributeList
	 */
	private static CaXPathStructureTerm create(CaXPathStructureTerm[] termArray, boolean pkCandidate, CaXPathAttributeName[] pkAttributeList)
	{
		// Skips the pk check and takes the flag and list the caller supplies, so these must
		// already fit termArray.
		CaXPathStructureCompoundTermAnd result = new CaXPathStructureCompoundTermAnd(termArray, pkCandidate, pkAttributeList);
		return (CaXPathStructureCompoundTermAnd) getSingularElement(result);
	}


	static CaXPathStructureTerm create(CaXPathStructureTerm[] termArray) throws InvalidCaXPathTermException
	{
		CaXPathStructureCompoundTermAnd result = new CaXPathStructureCompoundTermAnd(termArray);
		return (CaXPathStructureCompoundTermAnd) getSingularElement(result);
	}


	private static CaXPathStructureTerm create(CaXPathStructureTerm[] termArray, CaXPathStructureTerm term) throws InvalidCaXPathTermException
	{
		CaXPathStructureCompoundTermAnd result = new CaXPathStructureCompoundTermAnd(termArray, term);
		return (CaXPathStructureCompoundTermAnd) getSingularElement(result);
	}


	static CaXPathStructureTerm parse(CaXPathParseStream cpStream)
	throws InvalidCaXPathException
	{
		// The loop stops at the first non-whitespace character that is not 'a'. After an 'a' it
		// requires 'n' and 'd', then parses the next simple term and joins it through
		// appendWithAnd, so each further operand is appended in turn.
		CaXPathStructureTerm term = CaXPathStructureSimpleTerm.parse(cpStream);

		while (true)
		{
			cpStream.readWhitespace();
			char ch = cpStream.current();

			if (ch != 'a')
				return term;

			cpStream.incrementCurrentPosition();
			cpStream.check('n');
			cpStream.check('d');
			CaXPathStructureTerm nextTerm = CaXPathStructureSimpleTerm.parse(cpStream);
			term = term.appendWithAnd(nextTerm);
		}
	}


	private CaXPathStructureCompoundTermAnd(CaXPathStructureTerm term1, CaXPathStructureTerm term2)
	throws InvalidCaXPathTermException
	{
		super(term1, term2);

		// Must run after super, which fills the m_elements that the check reads.
		// createPkCandidateList casts every element to a simple term, so it is only called when
		// the check passed.
		m_pkCandidate = checkIfPkCandidate();
		m_pkAttributeList = m_pkCandidate ? createPkCandidateList() : null;
	}


	private CaXPathStructureCompoundTermAnd(CaXPathStructureTerm[] elementArray)
	{
		super(elementArray);

		m_pkCandidate = checkIfPkCandidate();
		m_pkAttributeList = m_pkCandidate ? createPkCandidateList() : null;
	}


	/**
	 * Erzeugt ein CaXPathStructureCompoundTermAnd-Element, ohne dass die Parameter geprüft wurden.
	 * 
	 * @param elementArray
	 */
	CaXPathStructureCompoundTermAnd(CaXPathStructureTerm[] elementArray, boolean pkCandidate, CaXPathAttributeName[] pkAttributeList)
	{
		super(elementArray);

		m_pkCandidate = pkCandidate;
		m_pkAttributeList = pkAttributeList;
	}


	private CaXPathStructureCompoundTermAnd(CaXPathStructureTerm[] elementArray, CaXPathStructureTerm appendedElement)
	throws InvalidCaXPathTermException
	{
		super(elementArray, appendedElement);

		m_pkCandidate = checkIfPkCandidate();
		m_pkAttributeList = m_pkCandidate ? createPkCandidateList() : null;
	}


	@Override
	public CaXPathStructureTerm appendWithAnd(CaXPathStructureTerm nextTerm)
	throws InvalidCaXPathTermException
	{
		if (nextTerm == null)
			return this;
		// Builds a new conjunction from the current elements plus nextTerm; this object is left
		// unchanged.
		return create(m_elements, nextTerm);
	}


	@Override
	public CaXPathStructureTerm appendWithOr(CaXPathStructureTerm nextTerm)
	throws InvalidCaXPathTermException
	{
		if (nextTerm == null)
			return this;
		return CaXPathStructureCompoundTermOr.create(this, nextTerm);
	}


	private boolean checkIfPkCandidate()
	{
		// An empty element array never enters the loop and so counts as a candidate. Any compound
		// element, such as an Or term, or any comparison other than eq rules the conjunction out.
		for (int i=0; i<m_elements.length; i++)
		{
			CaXPathStructureTerm term = m_elements[i];
			if (!(term instanceof CaXPathStructureSimpleTerm))
				return false;
			CaXPathStructureSimpleTerm simpleTerm = (CaXPathStructureSimpleTerm) term;
			if (simpleTerm.getEqualityEnum() != CaXPathEqualityEnum.eq)
				return false;
		}
		return true;
	}


	private CaXPathAttributeName[] createPkCandidateList()
	{
		CaXPathAttributeName[] resultList = new CaXPathAttributeName[m_elements.length];
		for (int i=0; i<m_elements.length; i++)
		{
			CaXPathStructureSimpleTerm simpleTerm = (CaXPathStructureSimpleTerm) m_elements[i];
			resultList[i] = simpleTerm.getCaXPathAttributeName();
		}
		return resultList;
	}


	@Override
	protected OperatorEnum getOperator()
	{
		return OperatorEnum.andOp;
	}


	@Override
	public CaXPathAttributeName[] getPkAttributes() throws NoPkCandidateException
	{
		if (!isPkCandidate())
			throw new NoPkCandidateException();
		// Returns a copy so callers cannot alter the stored list.
		return m_pkAttributeList.clone();
	}


	@Override
	public CaXPathStructureSimpleTerm[] getPkTerms() throws NoPkCandidateException
	{
		if (!isPkCandidate())
			throw new NoPkCandidateException();
		// The casts hold because the candidate flag guarantees that every element is a simple
		// term. A new array is built on each call.
		CaXPathStructureSimpleTerm[] result = new CaXPathStructureSimpleTerm[m_elements.length];
		for (int i=0; i<m_elements.length; i++)
			result[i] = (CaXPathStructureSimpleTerm) m_elements[i];
		return result;
	}


	@Override
	public boolean isPkCandidate()
	{
		return m_pkCandidate;
	}


	@Override
	public CaXPathStructureTerm reposition(int newPosition)
	{
		CaXPathStructureTerm[] newElements = repositionElements(newPosition);
		// Reuses the pk flag and list computed earlier through the unchecked factory, instead of
		// checking the repositioned elements again.
		return create(newElements, m_pkCandidate, m_pkAttributeList);
	}


	@Override
	public CaXPathTerm convertToTerm(CaXPathStepValues values)
	{
		CaXPathTerm[] elements = new CaXPathTerm[m_elements.length];
		for (int i=0; i<elements.length; i++)
			elements[i] = m_elements[i].convertToTerm(values);
		return new CaXPathCompoundTermAnd(elements);
	}


	@Override
	public boolean termMatches(CaXPathStepValues searchValue, CaXPathStructure currentMatch, CaXPathStepValues matchValue, CaXPathStructure[] matchTail, int tailSize)
	{
		// Stops at the first element that does not match; with no elements the result is true.
		for (int i=0; i<m_elements.length; i++)
			if (!m_elements[i].termMatches(searchValue, currentMatch, matchValue, matchTail, tailSize))
				return false;
		return true;
	}
}

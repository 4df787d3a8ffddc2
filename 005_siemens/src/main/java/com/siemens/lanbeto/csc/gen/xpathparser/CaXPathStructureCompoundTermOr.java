/*
 * Represents a disjunction of structure terms, the lowest-precedence level of the term grammar.
 * parse reads each operand as a conjunction through CaXPathStructureCompoundTermAnd.parse and
 * joins the operands on the keyword or, so and binds tighter than or. The create factories flatten
 * nested disjunctions into one element list and pass the new object through getSingularElement. A
 * disjunction is never a primary key candidate, and it matches when any element matches.
 */
package com.siemens.lanbeto.csc.gen.xpathparser;

class CaXPathStructureCompoundTermOr extends CaXPathStructureCompoundTerm
{
	public static CaXPathStructureTerm create(CaXPathStructureTerm term1, CaXPathStructureTerm term2)
	throws InvalidCaXPathTermException
	{
		// Follows the same null and flattening rules as the conjunction factory: an existing Or on
		// either side absorbs the other term.
		if (term1 == null)
			return term2;
		if (term2 == null)
			return term1;
		if (term1 instanceof CaXPathStructureCompoundTermOr)
		{
			CaXPathStructureCompoundTermOr or1 = (CaXPathStructureCompoundTermOr) term1;
			return or1.appendWithOr(term2);
		}
		if (term2 instanceof CaXPathStructureCompoundTermOr)
		{
			CaXPathStructureCompoundTermOr or2 = (CaXPathStructureCompoundTermOr) term2;
			return or2.appendWithOr(term1);
		}
		CaXPathStructureCompoundTermOr result = new CaXPathStructureCompoundTermOr(term1, term2);
		return (CaXPathStructureCompoundTermOr) getSingularElement(result);
	}


	static CaXPathStructureTerm create(CaXPathStructureTerm[] termArray)
	{
		CaXPathStructureCompoundTermOr result = new CaXPathStructureCompoundTermOr(termArray);
		return (CaXPathStructureCompoundTermOr) getSingularElement(result);
	}


	private static CaXPathStructureTerm create(CaXPathStructureTerm[] termArray, CaXPathStructureTerm term) throws InvalidCaXPathTermException
	{
		CaXPathStructureCompoundTermOr result = new CaXPathStructureCompoundTermOr(termArray, term);
		return (CaXPathStructureCompoundTermOr) getSingularElement(result);
	}


	static CaXPathStructureTerm parse(CaXPathParseStream cpStream)
	throws InvalidCaXPathException
	{
		CaXPathStructureTerm term = CaXPathStructureCompoundTermAnd.parse(cpStream);

		while (true)
		{
			cpStream.readWhitespace();
			char ch = cpStream.current();

			// Only 'o' starts another operand. After it an 'r' is required, then a whole
			// conjunction is parsed, so a and b or c becomes Or(And(a, b), c).
			if (ch != 'o')
				return term;

			cpStream.incrementCurrentPosition();
			cpStream.check('r');
			CaXPathStructureTerm nextTerm = CaXPathStructureCompoundTermAnd.parse(cpStream);
			term = term.appendWithOr(nextTerm);
		}
	}


	private CaXPathStructureCompoundTermOr(CaXPathStructureTerm term1, CaXPathStructureTerm term2)
	throws InvalidCaXPathTermException
	{
		super(term1, term2);
	}


	private CaXPathStructureCompoundTermOr(CaXPathStructureTerm[] elementArray)
	{
		super(elementArray);
	}


	private CaXPathStructureCompoundTermOr(CaXPathStructureTerm[] elementArray, CaXPathStructureTerm appendedElement)
	throws InvalidCaXPathTermException
	{
		super(elementArray, appendedElement);
	}


	@Override
	public CaXPathStructureTerm appendWithAnd(CaXPathStructureTerm nextTerm)
	throws InvalidCaXPathTermException
	{
		if (nextTerm == null)
			return this;

		// The whole disjunction becomes one element of a new conjunction; it is not spread over
		// its own elements.
		return CaXPathStructureCompoundTermAnd.create(this, nextTerm);
	}


	@Override
	public CaXPathStructureTerm appendWithOr(CaXPathStructureTerm nextTerm)
	throws InvalidCaXPathTermException
	{
		if (nextTerm == null)
			return this;
		// Flattens the result: nextTerm joins the existing elements in a new object instead of
		// nesting a second Or.
		return create(m_elements, nextTerm);
	}


	@Override
	protected OperatorEnum getOperator()
	{
		return OperatorEnum.orOp;
	}


	@Override
	public CaXPathAttributeName[] getPkAttributes() throws NoPkCandidateException
	{
		// A disjunction is never a pk candidate, in line with isPkCandidate, so both pk accessors
		// always throw.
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
	public CaXPathStructureTerm reposition(int newPosition)
	{
		CaXPathStructureTerm[] newElements = repositionElements(newPosition);
		// A disjunction keeps no pk state, so the checked factory rebuilds it from the
		// repositioned elements.
		return CaXPathStructureCompoundTermOr.create(newElements);
	}


	@Override
	public CaXPathTerm convertToTerm(CaXPathStepValues values)
	{
		CaXPathTerm[] elements = new CaXPathTerm[m_elements.length];
		for (int i=0; i<elements.length; i++)
			elements[i] = m_elements[i].convertToTerm(values);
		return new CaXPathCompoundTermOr(elements);
	}


	@Override
	public boolean termMatches(CaXPathStepValues searchValue, CaXPathStructure currentMatch, CaXPathStepValues matchValue, CaXPathStructure[] matchTail, int tailSize)
	{
		// Returns true at the first matching element; with no elements the result is false.
		for (int i=0; i<m_elements.length; i++)
			if (m_elements[i].termMatches(searchValue, currentMatch, matchValue, matchTail, tailSize))
				return true;
		return false;
	}
}

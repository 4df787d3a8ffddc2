package com.siemens.lanbeto.csc.gen.xpathparser;

import java.util.Arrays;
import java.util.Collection;

/**
 * An compound AND term
 *
 * <p>(term1 and term2 and term3...)
 *
 * <p>This object is immutable.
 *
 */
public class CaXPathCompoundTermAnd extends CaXPathCompoundTerm
{

    /**
     * A null operand yields the other one, and both null yields null. An AND operand absorbs the
     * other term, so nested ANDs stay flat.
     */
    static public CaXPathTerm create ( CaXPathTerm term1, CaXPathTerm term2 )
    {
        if ( term1 == null )
            return term2;
        if ( term2 == null )
            return term1;
        if ( term1 instanceof CaXPathCompoundTermAnd )
            return ((CaXPathCompoundTermAnd)term1).appendWithAnd(term2);
        if ( term2 instanceof CaXPathCompoundTermAnd )
            return ((CaXPathCompoundTermAnd)term2).appendWithAnd(term1);
        return createTerm(term1,term2);
    }


	/**
	 * Creates an AND-Term with two terms as parameter.
	 *
	 * @param term1 the first element of th AND-Term.
	 * @param term2 the second element of th AND-Term..
	 */
	static CaXPathCompoundTermAnd createTerm ( CaXPathTerm term1, CaXPathTerm term2 )
	{
		return new CaXPathCompoundTermAnd(term1,term2);
	}


	/**
	 * Parses a sequence of terms joined by "and" from the stream.
	 *
	 * @param cpStream the stream to be turned to a XPathTerm
     * @return valid XpathTerm
	 * @throws InvalidCaXPathException if the stream does not represent a syntactical correct XPathTerm
	 */
	static CaXPathTerm parse ( CaXPathParseStream cpStream )
	throws InvalidCaXPathException
	{
	    CaXPathTerm term = CaXPathSimpleTerm.parse(cpStream);
	    while ( true )
	    {
			cpStream.readWhitespace();
			char ch = cpStream.current();
			// Only the 'a' is tested before committing. Any other word starting with 'a' then
			// fails in check.
			if ( ch != 'a' )
				return term;
			cpStream.incrementCurrentPosition();
			cpStream.check('n');
			cpStream.check('d');
			CaXPathTerm nextTerm = CaXPathSimpleTerm.parse(cpStream);
			term = term.appendWithAnd(nextTerm);
	    }
	}



	/**
	 * Internal creator of an AND-Term from two terms.
	 *
	 * @param term1 a term element of the AND-Term
	 * @param term2 a term element of the AND-Term
	 */
	private CaXPathCompoundTermAnd (CaXPathTerm term1, CaXPathTerm term2)
	{
		super(term1, term2);
	}


	private CaXPathCompoundTermAnd ( CaXPathTerm[] elements, CaXPathTerm appendedElement )
	{
		super(elements,appendedElement);
	}


	CaXPathCompoundTermAnd ( CaXPathTerm[] elements )
	{
		super(elements,null);
	}



	public CaXPathTerm appendWithAnd ( CaXPathTerm term )
	{
		if ( term instanceof CaXPathCompoundTermAnd )
		{
			CaXPathCompoundTermAnd other = (CaXPathCompoundTermAnd)term;

			// Merging two AND terms concatenates and re-sorts the elements. Unlike the
			// single-append path, equal elements are not dropped here.
			int thisLength = super.m_elements.length;
			int otherLength = other.m_elements.length;
			CaXPathTerm[] sortableTerms = new CaXPathTerm[thisLength+otherLength];

 		    System.arraycopy(super.m_elements,0,sortableTerms,0,thisLength);
 		    System.arraycopy(other.m_elements,0,sortableTerms,thisLength,otherLength);

 		    Arrays.sort(sortableTerms);
 		    return new CaXPathCompoundTermAnd(sortableTerms,null);
		}
		else
		{
			return new CaXPathCompoundTermAnd(super.m_elements,term);
		}
	}



	public CaXPathTerm appendWithOr ( CaXPathTerm nextTerm )
	throws InvalidCaXPathTermException
	{
		// Lets an OR operand absorb this term, so the result stays one flat OR.
		if ( nextTerm instanceof CaXPathCompoundTermOr )
			return nextTerm.appendWithOr(this);
		else
			return CaXPathCompoundTermOr.create(this,nextTerm);
	}


	CaXPathStructureTerm convertToStructureTerm ( int startPosition, Collection values )
	{
		CaXPathStructureTerm[] elements = new CaXPathStructureTerm[m_elements.length];
		for ( int i=0 ; i<elements.length ; i++ )
		{
			elements[i] = m_elements[i].convertToStructureTerm(startPosition,values);
			// Each element's value positions start right after the previous element's highest one.
			// If the first element uses positions 0..1, the second starts at 2.
			startPosition = elements[i].getMaxValuePosition()+1;
		}
		try
		{
			return CaXPathStructureCompoundTermAnd.create(elements);
		}
		catch ( InvalidCaXPathTermException intException )
		{
			throw new AssertionError("The term cannot be changed to a structure");
		}
	}


    /**
     * Get's the And-Operator of this Term.
     *
     * @return Returns AndOP as this is the operator for an AndTerm.
     */
	public OperatorEnum getOperator()	{
		return OperatorEnum.andOp;
	}
}

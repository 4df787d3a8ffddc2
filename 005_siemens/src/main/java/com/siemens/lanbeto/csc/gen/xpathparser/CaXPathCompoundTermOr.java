package com.siemens.lanbeto.csc.gen.xpathparser;

import java.util.Arrays;
import java.util.Collection;

/**
 * An compound Or Term
 *
 * <p>(term1 or term2 or term3...)
 *
 * <p>This object is immutable.
 *
 */
public final class CaXPathCompoundTermOr extends CaXPathCompoundTerm
{

    /**
     * Creates an OrTerm from two terms as parameters.
     *
     * @param term1 The first term of the to be generated OrTerm. May be an or
     * or and term...
     * @param term2 The second term of the to be generated OrTerm. May be an or
     * or and term...
     * @return a new XPathTerm of the form term1 or term two, if term*1 or term*2 are no
     * OrTerms. If one of the parameters is an OrTerm, the other term is added to 
     * this or term.
     */
    static public CaXPathTerm create ( CaXPathTerm term1, CaXPathTerm term2 )
    {
        // A null operand yields the other one, and both null yields null. An OR operand absorbs
        // the other term, so nested ORs stay flat.
        if ( term1 == null )
            return term2;
        if ( term2 == null )
            return term1;
        if ( term1 instanceof CaXPathCompoundTermOr )
            return ((CaXPathCompoundTermOr)term1).appendWithOr(term2);
        if ( term2 instanceof CaXPathCompoundTermOr )
            return ((CaXPathCompoundTermOr)term2).appendWithOr(term1);
        return createTerm(term1,term2);
    }


    /**
     * Creates an OR-Term with two terms as parameter.
     *
     * @param term1 the first element of th OR-Term.
     * @param term2 the second element of th OR-Term..
     */
    static CaXPathCompoundTermOr createTerm ( CaXPathTerm term1, CaXPathTerm term2 )
    {
        return new CaXPathCompoundTermOr(term1,term2);
    }


	/**
	 * Parses a sequence of terms joined by "or" from the stream.
	 *
	 * @param cpStream the stream to be turned to a XPathTerm
     * @return valid XpathTerm
	 * @throws InvalidCaXPathException if the stream does not represent a syntactical correct XPathTerm
	 */
	static CaXPathTerm parse ( CaXPathParseStream cpStream )
	throws InvalidCaXPathException
	{
	    // Operands are parsed as AND sequences, so "and" binds tighter than "or": "a or b and c"
	    // becomes a or (b and c).
	    CaXPathTerm term = CaXPathCompoundTermAnd.parse(cpStream);
	    while ( true )
	    {
			cpStream.readWhitespace();
			char ch = cpStream.current();
			if ( ch != 'o' )
				return term;
			// Only the 'o' is tested before committing. check then demands an 'r'.
			cpStream.incrementCurrentPosition();
			cpStream.check('r');
			CaXPathTerm nextTerm = CaXPathCompoundTermAnd.parse(cpStream);
			term = term.appendWithOr(nextTerm);
	    }
	}


	/**
	 * Internal creator of an OR-Term from two terms.
	 *
	 * @param term1 a term element of the OR-Term
	 * @param term2 a term element of the OR-Term
	 */
	private CaXPathCompoundTermOr (CaXPathTerm term1, CaXPathTerm term2)
	{
		super(term1, term2);
	}


	private CaXPathCompoundTermOr ( CaXPathTerm[] elements, CaXPathTerm appendedElement )
	{
		super(elements,appendedElement);
	}


	CaXPathCompoundTermOr ( CaXPathTerm[] elements )
	{
		super(elements,null);
	}


	public CaXPathTerm appendWithAnd ( CaXPathTerm term )
	throws InvalidCaXPathTermException
	{
		// Appending with AND makes this OR one element of an AND, as in (a or b) and c.
		return CaXPathCompoundTermAnd.create(this,term);
	}


	public CaXPathTerm appendWithOr ( CaXPathTerm term )
	{
		if ( term instanceof CaXPathCompoundTermOr )
		{
			CaXPathCompoundTermOr other = (CaXPathCompoundTermOr)term;

			// Merging two OR terms concatenates and re-sorts the elements. Unlike the
			// single-append path, equal elements are not dropped here.
			int thisLength = super.m_elements.length;
			int otherLength = other.m_elements.length;
			CaXPathTerm[] sortableTerms = new CaXPathTerm[thisLength+otherLength];

 		    System.arraycopy(super.m_elements,0,sortableTerms,0,thisLength);
 		    System.arraycopy(other.m_elements,0,sortableTerms,thisLength,otherLength);

 		    Arrays.sort(sortableTerms);
 		    return new CaXPathCompoundTermOr(sortableTerms,null);
		}
		else
		{
			return new CaXPathCompoundTermOr(super.m_elements,term);
		}
	}


	CaXPathStructureTerm convertToStructureTerm ( int startPosition, Collection values )
	{
		CaXPathStructureTerm[] elements = new CaXPathStructureTerm[m_elements.length];
		for ( int i=0 ; i<elements.length ; i++ )
		{
			// Each element's value positions continue right after the previous element's highest
			// position.
			elements[i] = m_elements[i].convertToStructureTerm(startPosition,values);
			startPosition = elements[i].getMaxValuePosition()+1;
		}
		return CaXPathStructureCompoundTermOr.create(elements);
	}


	/**
	 * Get's the Or-Operator of this Term.
	 *
	 * @return OrOP as this is the operator for an OrTerm.
	 */
	public OperatorEnum getOperator()	{
		return OperatorEnum.orOp;
	}

}

package com.siemens.lanbeto.csc.gen.xpathparser;

import java.util.Arrays;

/**
 * A compound XPath term.
 *
 * <p> /customer/name[like('Air*')] and (/accounts/account/amount > 100. or /accounts/account/amount < 10)
 */
abstract class CaXPathCompoundTerm extends CaXPathTerm
{

	/** Elements of the list. */
	protected final CaXPathTerm[] m_elements;

	/**
	 * elementList must already be sorted by compareTo, as binarySearch requires, and it is kept
	 * without copying. An appended element that compares equal to one already present is dropped,
	 * so "a and a" keeps only one "a".
	 */
	protected CaXPathCompoundTerm ( CaXPathTerm[] elementList, CaXPathTerm elementAppended )
	{
		if ( elementAppended == null )
		{
			m_elements = elementList;
		}
		else
		{
			int position = Arrays.binarySearch(elementList,elementAppended);
			if ( position >=0 )
			{
				m_elements = elementList;
			}
			else
			{
				// binarySearch returns -(insertion point)-1. For [A,C] and B it returns -2, so B
				// goes to index 1.
				int insertPosition = -1-position;
				int length = elementList.length;
				m_elements = new CaXPathTerm[length+1];
				int src = 0;
				for ( int dest=0, n=length+1 ; dest<n ; dest++ )
				{
					if ( dest == insertPosition )
						m_elements[dest] = elementAppended;
					else
						m_elements[dest] = elementList[src++];
				}
			}
		}
	}

	/**
	 * Orders the two terms by compareTo. If they compare equal, both are kept.
	 */
	protected CaXPathCompoundTerm ( CaXPathTerm term1, CaXPathTerm term2 )
	{
		if ( term1.compareTo(term2) < 0 )
		{
			CaXPathTerm[] terms = { term1, term2 };
			m_elements = terms;
		}
		else
		{
			CaXPathTerm[] terms = { term2, term1 };
			m_elements = terms;
		}
	}

	/**
	 * Checks all elements of this term for a circular reference to the given term.
	 *
	 * @throws InvalidCaXPathTermException, if the object would be sub object of itself... no recoursive elements
	 * @param term the term, this object has to be compared to
	 */
	final void checkCircularCaXPathTermError ( CaXPathTerm term )
	throws InvalidCaXPathTermException
	{
		for ( int i=0 ; i<m_elements.length ; i++ )
			 m_elements[i].checkCircularCaXPathTermError(term);
	}


	public int compareTo(Object obj)
	{
		// Simple and position terms sort before every compound term. Compound terms sort by
		// operator, then element by element, then the shorter one first.
		if ( obj instanceof CaXPathSimpleTerm || obj instanceof CaXPathPositionTerm )
			return 1;
		CaXPathCompoundTerm other = (CaXPathCompoundTerm)obj;
		int result = getOperator().compareTo(other.getOperator());
		if ( result != 0 )
			return result;
		int maxComp = Math.min(m_elements.length,other.m_elements.length);
		for ( int i=0 ; i<maxComp ; i++ )
		{
			result = m_elements[i].compareTo(other.m_elements[i]);
			if ( result != 0 )
				return result;
		}
		return m_elements.length - other.m_elements.length;
	}


	public boolean equals(Object obj)
	{
		if ( obj == null || !getClass().equals(obj.getClass()) )
			return false;
		CaXPathCompoundTerm other = (CaXPathCompoundTerm)obj;
		if ( m_elements.length != other.m_elements.length )
			return false;
		// Elements are compared by content, so distinct element objects with the same content
		// make the terms equal.
		for ( int i=0 ; i<m_elements.length ; i++ )
			if ( !m_elements[i].equals(other.m_elements[i]) )
				return false;
		return true;
	}


	public int hashCode()
	{
		return contentHashcode();
	}


	protected int contentHashcode()
	{
		int hashCode = getOperator().hashCode();
		for ( int i=0 ; i<m_elements.length ; i++ )
			hashCode = 174623*hashCode + m_elements[i].hashCode();
		return hashCode;
	}


	/**
	 * Returns the operator for this Term.
	 *
	 * @return the operator for this Term.
	 */
	public abstract OperatorEnum getOperator();


	/**
	 * Returns the element terms of this compound term.
	 *
	 * @return the elements of this term
	 */
	public CaXPathTerm[] getElementTerms()
	{
		// Returns the internal sorted array, not a copy.
		return m_elements;
	}


	/** Returns the string form of the term, compound terms in parentheses. */
	private String getTermString ( CaXPathTerm term )
	{
		if ( term instanceof CaXPathCompoundTerm )
			return "(" + term.toString() + ")";
		else
			return term.toString();
	}


	public String toString()
	{
		// Needs at least one element. Prints for example "a and (b or c)".
		String result = getTermString(m_elements[0]);
	    for ( int i=1 ; i<m_elements.length ; i++ )
	    		result += " " + getOperator() + " " + getTermString(m_elements[i]);
        return result;
	}

}

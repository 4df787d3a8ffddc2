package com.siemens.lanbeto.csc.gen.xpathparser;

import java.util.Collection;

/** This class is only used internal.
 * It stores the value of a positional call like /table/row=4.
 * <p>This position term cannot be combined with any other term!
 */
public class CaXPathPositionTerm extends CaXPathTerm
{


	private final CaXPath.Value m_value;


	/*
	 * Builds a position term from a value.
	 */
    static CaXPathPositionTerm create ( CaXPath.Value value )
    {
    	return new CaXPathPositionTerm(value);
    }


	private CaXPathPositionTerm ( CaXPath.Value value )
	{
		m_value = value;
	}


	void checkCircularCaXPathTermError ( CaXPathTerm term )
	throws InvalidCaXPathTermException
	{
		// Always throws, so a position term can never be nested inside another term.
		throw new InvalidCaXPathTermException("the position term is incompatible with all other terms");
	}


  public boolean equals(Object obj)
  {
    if ( obj == null || !(obj instanceof CaXPathPositionTerm) )
      return false;
    CaXPathPositionTerm other = (CaXPathPositionTerm)obj;
    return (m_value.equals(other.m_value));
  }


	public int hashCode()
	{
		return m_value.hashCode();
	}


	public int compareTo(Object obj)
	{
		// Position terms sort before every other term, matching CaXPathCompoundTerm.compareTo,
		// which returns 1 for them.
		if ( !(obj instanceof CaXPathPositionTerm) )
			return -1;
    CaXPathPositionTerm other = (CaXPathPositionTerm)obj;
    return m_value.compareTo(other.m_value);
	}


	public CaXPathTerm appendWithAnd ( CaXPathTerm nextTerm )
	throws InvalidCaXPathTermException
	{
		// A position term cannot be combined with AND or OR.
		throw new InvalidCaXPathTermException();
	}


	public CaXPathTerm appendWithOr ( CaXPathTerm nextTerm )
	throws InvalidCaXPathTermException
	{
		throw new InvalidCaXPathTermException();
	}

	public String toString()
	{
		return m_value.toString();
	}


	CaXPathStructureTerm convertToStructureTerm ( int startPosition, Collection values )
	{
		// The value goes into the shared collection. The structure term keeps only its slot index,
		// startPosition.
		values.add(m_value);
		return CaXPathStructurePositionTerm.create(startPosition);
	}
}

package com.siemens.lanbeto.csc.dal;

import java.util.HashMap;
import java.util.Iterator;

import org.apache.log4j.Logger;

/**
 * Full specification of the features that allows different behaviour of the DaoFactory,
 * modus, priority, etc. Containing all specifications that sent from the clients to the DAL system.
 * Extending this DaoContextImpl interface have to by aware of the fact, that the new attributes may
 * not recognized by all DaoPlugin instances. So it is recommended to extend this interface only for static
 * parameters, e.g.: 'access mode', 'client priority', etc.
 */
@SuppressWarnings("rawtypes")
public class DaoContextImpl implements DaoContext
{
	private static final long serialVersionUID = 1L;

	/**
	 * Holds String keys and values; equals, hashCode and toString all derive from this map.
	 */
	HashMap m_hm = new HashMap();


	private static Logger log = Logger.getLogger(DaoContextImpl.class);

	/**
	 * Package-private; outside this package, instances come from Dal.createDaoContext.
	 */
	DaoContextImpl()
	{
	}

	@Override
	public  Object clone()
	{
		try
		{
			// DaoContext extends Cloneable, so super.clone does not throw here.
			Object obj = super.clone();
			((DaoContextImpl) obj).m_hm = (HashMap) this.m_hm.clone();
			return obj;
		}
		catch(CloneNotSupportedException e)
		{
			log.error("clone", e);			//$NON-NLS-1$
		}
		return null;
	}	// clone

	@Override
	public void setAttribute(String key, String value)
	{
		m_hm.put(key, value);
	}	// setAttribute

	@Override
	public String getAttribute(String key)
	{
		return (String)m_hm.get(key);
	}	// getAttribute

	@Override
	public Iterator getKeyIterator()
	{
		return m_hm.keySet().iterator();
	}	// getKeyIterator

	@Override
	public Iterator getValueIterator()
	{
		return m_hm.values().iterator();
	}	// getValueIterator

	@Override
	public boolean equals(Object obj)
	{
		if (obj instanceof DaoContextImpl)
		{
			return m_hm.equals(((DaoContextImpl)obj).m_hm);
		}
		return false;
	}

	@Override
	public int hashCode()
	{
		return m_hm.hashCode();
	}

	@Override
	public String toString()
	{
		// Produces "key=value " pairs, e.g. "MODE=NORMAL ". Pair order follows HashMap iteration,
		// not insertion.
		StringBuilder s = new StringBuilder();
		Iterator i = getKeyIterator();
		while (i.hasNext())
		{
			String key = (String)i.next();
			String value = getAttribute(key);
			String line = key + "=" + value + " ";
			s.append(line);
		}	// while
		return s.toString();
	}	// toString

}	// DaoContextImpl

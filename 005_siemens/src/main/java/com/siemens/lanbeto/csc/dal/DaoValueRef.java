/*
 * Relative view of a DaoValue. Key-based reads, list counts and nested ref or element creation
 * join the stored path in front of the key with CaXPathUtil.catPath before delegating. Time
 * stamps, quality, error code, cloning, factory access and contentEquals go straight to the
 * wrapped value without the path. getRef appends the path to the wrapped value's reference, and
 * getMetaInfo builds on that result.
 */
package com.siemens.lanbeto.csc.dal;

import com.siemens.lanbeto.csc.dal.metainfo.MetaInfo;
import com.siemens.lanbeto.csc.dal.metainfo.metainfomaster.MetaInfoException;
import com.siemens.lanbeto.csc.gen.exceptions.OperationFailedException;
import com.siemens.lanbeto.csc.gen.xpathparser.CaXPath;
import com.siemens.lanbeto.csc.gen.xpathparser.CaXPathUtil;
import com.siemens.lanbeto.csc.gen.xpathparser.InvalidCaXPathException;

import java.util.Collection;

import org.apache.log4j.Logger;

/**
 * Relative Sicht auf einen DaoValue unterhalb eines Pfades: alle Zugriffe
 * werden mit vorangestelltem Pfad an den zugrunde liegenden DaoValue weitergereicht.
 */
public class DaoValueRef implements DaoValue 
{
	private static final long serialVersionUID = 1l;
	
	private static final Logger log = Logger.getLogger(DaoValueRef.class);
	
	private DaoValue m_DaoValue;
	/**
	 * Prefix joined in front of every key; it is set only in the constructor.
	 */
	private String   m_path;
	
	public DaoValueRef(DaoValue daoValue,String  key)
	{
		m_DaoValue = daoValue;  
		m_path     = key;
	}
	
	/**
	 * @see com.siemens.lanbeto.csc.dal.DaoValue#getValue(String, Class)
	 */
	public Object getValue(String key,Class type) 
		throws DaoInvalidKeyException,DaoInvalidArgumentException,OperationFailedException 
	{
		// With m_path "a" and key "b", the wrapped value is asked for catPath("a","b"), so callers
		// pass keys relative to this view.
		return m_DaoValue.getValue(CaXPathUtil.catPath(m_path,key),type);
	}

	/**
	 * @see com.siemens.lanbeto.csc.dal.DaoValue#getListValues(String, Class)
	 */
	public Collection getListValues(String key,Class type) 
		throws DaoInvalidKeyException,DaoInvalidArgumentException,OperationFailedException
	{
		return m_DaoValue.getListValues(CaXPathUtil.catPath(m_path,key),type);
	}
	
	/**
	 * @see com.siemens.lanbeto.csc.dal.DaoValue#getTimeStamp()
	 */
	public long getTimeStamp()
	{
		return m_DaoValue.getTimeStamp();
	}

	public long getVmInsertTime()
	{
		return m_DaoValue.getVmInsertTime();
	}

	public long getCacsXTime()
	{
		return m_DaoValue.getCacsXTime();
	}


	
	/**
	 * @see com.siemens.lanbeto.csc.dal.DaoValue#getRef()
	 */
	public CaXPath getRef()
	{
		try {
			// An invalid combined path is logged and turned into null, so callers of getRef must
			// expect null.
			return CaXPathUtil.catPath(m_DaoValue.getRef(),m_path);
		} catch(InvalidCaXPathException e) {
			log.error("invalid xpath " + m_path,e);
			return null;
		}
	}
	

	/**
	 * @see com.siemens.lanbeto.csc.dal.DaoValue#createDaoValueRef(String)
	 */
	public DaoValueRef createDaoValueRef(String key) 
	{
		// The result comes from the wrapped value using the combined path; this method does not
		// put a new DaoValueRef around the current one.
		return m_DaoValue.createDaoValueRef(CaXPathUtil.catPath(m_path,key));
	}

	/**
	 * @see com.siemens.lanbeto.csc.dal.DaoValue#createDaoElement(String)
	 */
	public DaoElement createDaoElement(String key) {
		return m_DaoValue.createDaoElement(CaXPathUtil.catPath(m_path,key));
	}

	/**
	 * @see com.siemens.lanbeto.csc.dal.DaoValue#cloneDaoValue()
	 */
	public DaoElement cloneDaoValue() {
		// Clones the whole wrapped value; the path is not applied here.
		return m_DaoValue.cloneDaoValue();
	}
	
	/**
	 * @see com.siemens.lanbeto.csc.dal.DaoValue#getListElementCount(String)
	 */
	public int getListElementCount(String key) 
		throws DaoInvalidKeyException,OperationFailedException 
	{
		return m_DaoValue.getListElementCount(CaXPathUtil.catPath(m_path,key));
	}

	/**
	 * @see com.siemens.lanbeto.csc.dal.DaoValue#getQuality()
	 */
	public int getQuality() 
	{
		// Quality and error code belong to the wrapped value as a whole, not to the sub-path.
		return m_DaoValue.getQuality();
	}
	public int getErrorCode()
	{
		return m_DaoValue.getErrorCode();
	}

	public MetaInfo getMetaInfo(String attribute)
	{
		try
		{
			// Starts from the full reference returned by getRef, so the attribute is resolved
			// relative to this view; the object type of the result selects the MetaInfo from the
			// factory.
			CaXPath path=CaXPathUtil.catPath(getRef(),attribute);
			return getDaoFactory().getMetaInfo(path.getObjectType());
		}
		catch(InvalidCaXPathException e)
		{
			// Both path errors and metainfo lookup errors end in null instead of being passed on.
			return null;
		} catch(MetaInfoException e) {
			return null;
		}
	}
	
	// für DaoValueRef wird einfach das DaoFactory vom relativen DaoValue verwendet
	public DaoFactory getDaoFactory() {
		return m_DaoValue.getDaoFactory();
	}
	
	public void setDaoFactory(DaoFactory factory) {
		// The view holds no factory of its own, so this sets it on the wrapped value.
		m_DaoValue.setDaoFactory(factory);
	}
	
	public boolean contentEquals(DaoValue other)
	{
		// Compares the entire wrapped value with other, not just the part below the path.
		return m_DaoValue.contentEquals(other);
	}
}

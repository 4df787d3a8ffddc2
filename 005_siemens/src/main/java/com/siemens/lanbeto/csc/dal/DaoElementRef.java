/*
 * Wraps a DaoElement together with a relative path so the pair acts as the element's sub-node.
 * Each call that takes a subKey joins the stored path in front of it with CaXPathUtil.catPath and
 * forwards to the wrapped element. Calls without a subKey go straight to the wrapped element.
 * Timestamps, quality, error code and factory are therefore shared with it.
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
 * Is a property of DaoValue and will respond to the xPath with setXXX() getXXX().
 * Is useful for instances of property, wich uses a more complex structure, if he holds a reference to the
 * DaoElement. This Reference is used as DaoValue.
 */
public final class DaoElementRef implements DaoElement {

	private static final long serialVersionUID = 1L;

	private static final Logger log = Logger.getLogger(DaoElementRef.class);

	/**
	 * Neither argument is checked, but nearly every method dereferences ade, so it has to be
	 * non-null.
	 */
	public DaoElementRef(String path, DaoElement ade) {
		this.m_path = path;
		this.m_DaoElement = ade;
	}

	public Object getValue(String subKey, Class clazz) throws DaoInvalidKeyException, DaoInvalidArgumentException, OperationFailedException {
		return m_DaoElement.getValue(CaXPathUtil.catPath(m_path, subKey), clazz);
	}

	public Collection getListValues(String subKey, Class clazz) throws DaoInvalidKeyException, DaoInvalidArgumentException, OperationFailedException {
		return m_DaoElement.getListValues(CaXPathUtil.catPath(m_path, subKey), clazz);
	}

	public void setValue(String subKey, Object val) throws DaoInvalidKeyException, DaoInvalidArgumentException, OperationFailedException {
		m_DaoElement.setValue(CaXPathUtil.catPath(m_path, subKey), val);
	}

	/**
	 * The element is forwarded unchanged; m_path is not joined in here, unlike the subKey-based
	 * calls.
	 */
	public void addListElement(DaoElement val) throws DaoInvalidKeyException, DaoInvalidArgumentException, OperationFailedException {
		m_DaoElement.addListElement(val);
	}

	public int removeListElement(String subKey) throws DaoInvalidKeyException, OperationFailedException {
		return m_DaoElement.removeListElement(CaXPathUtil.catPath(m_path, subKey));
	}

	public int getListElementCount(String subKey) throws DaoInvalidKeyException, OperationFailedException {
		return m_DaoElement.getListElementCount(CaXPathUtil.catPath(m_path, subKey));
	}

	public DaoValueRef createDaoValueRef(String subKey) {
		return m_DaoElement.createDaoValueRef(CaXPathUtil.catPath(m_path, subKey));
	}

	/**
	 * Clones the whole wrapped element, not only the part below m_path.
	 */
	public DaoElement cloneDaoValue() {
		return m_DaoElement.cloneDaoValue();
	}

	public DaoElement createDaoElement(String subKey) {
		return m_DaoElement.createDaoElement(CaXPathUtil.catPath(m_path, subKey));
	}

	/**
	 * Builds a new ref on the same wrapped element with the longer path, so nesting refs never
	 * stacks wrappers. Each level only extends the path.
	 */
	public DaoElementRef createDaoElementRef(String subKey) {
		return new DaoElementRef(CaXPathUtil.catPath(m_path, subKey), m_DaoElement);
	}

	public long getTimeStamp() {
		return m_DaoElement.getTimeStamp();
	}

	public long getVmInsertTime() {
		return m_DaoElement.getVmInsertTime();
	}

	public long getCacsXTime() {
		return m_DaoElement.getCacsXTime();
	}

	/**
	 * The absolute key is the wrapped element's own key with m_path appended. If the joined path
	 * is rejected with InvalidCaXPathException, the error is logged and null is returned, so
	 * callers must handle a null key.
	 */
	public CaXPath getRef() {
		try {
			return CaXPathUtil.catPath(m_DaoElement.getRef(), m_path);
		} catch (InvalidCaXPathException e) {
			log.error("invalid xpath " + m_path, e);
			return null;
		}
	}

	/**
	 * As with addListElement, the element goes to the wrapped element without m_path.
	 */
	public void setListElement(DaoElement listElement) throws DaoInvalidKeyException, DaoInvalidArgumentException, OperationFailedException {
		m_DaoElement.setListElement(listElement);
	}

	private DaoElement m_DaoElement;

	private String m_path;

	public int getQuality() {
		return m_DaoElement.getQuality();
	}

	public int getErrorCode() {
		return m_DaoElement.getErrorCode();
	}

	/**
	 * The lookup uses the object type of the absolute key from getRef(), and subKey is ignored. A
	 * MetaInfoException is swallowed and turns into null.
	 */
	public MetaInfo getMetaInfo(String subKey) {
		// TODO springt nicht in subKey !!! ... gibt es ueberhaupt mftmetaInfo fuer SUBelemente????????
		try {
			return getDaoFactory().getMetaInfo(getRef().getObjectType());
		} catch (MetaInfoException e) {
			return null;
		}
	}

	public DaoFactory getDaoFactory() {
		return m_DaoElement.getDaoFactory();
	}

	public void setDaoFactory(DaoFactory daoFactory) {
		m_DaoElement.setDaoFactory(daoFactory);
	}

	/**
	 * The comparison is made against the wrapped element as a whole.
	 */
	public boolean contentEquals(DaoValue v) {
		return m_DaoElement.contentEquals(v);
	}
}

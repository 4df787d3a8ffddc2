/*
 * Maps object-type names to DaoElementFactory instances and uses them to build DaoElement objects
 * for keys. createDaoElement picks the factory by the key's object type.
 */
package com.siemens.lanbeto.csc.dal;

import com.siemens.lanbeto.csc.gen.xpathparser.CaXPath;

import java.util.HashMap;

import org.apache.log4j.Logger;

public class DaoElementRepository {

	private HashMap m_map = new HashMap();

	private static Logger log = Logger.getLogger(DaoElementRepository.class);

	/**
	 * The constructor is package-private, so only code in this package can create a repository.
	 */
	DaoElementRepository() {}

	/**
	 * A second call for the same type replaces the earlier factory.
	 */
	public void setFactory(String objectType, DaoElementFactory factory) {
		m_map.put(objectType, factory);
	}

	public void removeFactory(String objectType) {
		m_map.remove(objectType);
	}

	/**
	 * Returns null when no factory is registered for the type. It also returns null when any
	 * exception is thrown, after logging it.
	 */
	DaoElement createDaoElement(CaXPath key) {
		try {
			String type = key.getObjectType();
			DaoElementFactory eleFactory = (DaoElementFactory) m_map.get(type);
			if (eleFactory == null) {
				if (log.isDebugEnabled()) {
					log.debug("DaoElementFactory in repository for type '" + type + "' not found (from key:" + key + ")");
				}
				return null;
			}
			return eleFactory.createDaoElement(key);
		} catch (Exception e) {
			log.error(e);
		}
		return null;
	}

	void reset() {
		m_map.clear();
	}
}

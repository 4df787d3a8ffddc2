package com.siemens.lanbeto.csc.module;

import com.siemens.lanbeto.csc.dal.DaoContext;
import com.siemens.lanbeto.csc.dal.DaoElementRepository;
import com.siemens.lanbeto.csc.dal.metainfo.metainfomaster.MetaInfoRoot;

/**
 * The <code>ModuleDatamodel</code> provides
 * access to DAL element factories and datamodel meta information.
 */
public interface ModuleDatamodel {

	/**
	 * Register a datamodel at a specific DaoContext.
	 * It belongs to the provider to synchronize access.
	 * 
	 * @throws IllegalArgumentException
	 *             if dc or dmr is null
	 * 
	 * @param dc
	 *            DaoContext related to this module
	 * @param dmr
	 *            datamodel of this module
	 */
	void registerDatamodel(DaoContext dc, MetaInfoRoot dmr);

	/**
	 * Unregister a datamodel
	 * It belongs to the provider to synchronize access.
	 * 
	 * @throws IllegalArgumentException
	 *             if dc or dmr is null
	 * 
	 * @param dc
	 *            DaoContext related to this module
	 * @param dmr
	 *            datamodel of this module
	 */
	void unregisterDatamodel(DaoContext dc, MetaInfoRoot dmr);

	/**
	 * Register element factory
	 * It belongs to the provider to synchronize access.
	 * 
	 * @throws IllegalArgumentException
	 *             if dc or der is null
	 * 
	 * @param dc
	 *            DaoContext related to this module
	 * @param der
	 *            DaoElementFactory related to this module
	 */
	void registerDaoElementFactories(DaoContext dc, DaoElementRepository der);

	/**
	 * Unregister element factory.
	 * It belongs to the provider to synchronize access.
	 * 
	 * @throws IllegalArgumentException
	 *             if dc or der is null
	 * 
	 * @param dc
	 *            DaoContext related to this module
	 * @param der
	 *            DaoElementFactory related to this module
	 */
	void unregisterDaoElementFactories(DaoContext dc, DaoElementRepository der);

	/**
	 * Update datamodel.
	 * It belongs to the consumer to synchronize access.
	 * 
	 * @throws IllegalArgumentException
	 *             if dc or dmr is null
	 * 
	 * @param dc
	 *            DaoContext related to this module
	 * @param dmr
	 *            datamodel of this module
	 */
	void updateDatamodel(DaoContext dc, MetaInfoRoot dmr);

	/**
	 * Update element factory.
	 * It belongs to the consumer to synchronize access.
	 * 
	 * 
	 * @throws IllegalArgumentException
	 *             if dc or der is null
	 * 
	 * @param dc
	 *            DaoContext related to this module
	 * @param der
	 *            DaoElementFactory related to this module
	 */
	void updateDaoElementFactories(DaoContext dc, DaoElementRepository der);

}

package com.siemens.lanbeto.csc.dal;

/**
 * Registered through DaoFactory.addDaoFactoryChgListener and told when a connector gets a new
 * factory.
 */
public interface DaoFactoryChgListener {

	/**
	 * is called if a new DAO Factory has been set on a connector. The connector must have been previously added.
	 *
	 * @param daoFactory a {@link DaoFactory} object.
	 */
	void onFactoryChanged(DaoFactory daoFactory);

}

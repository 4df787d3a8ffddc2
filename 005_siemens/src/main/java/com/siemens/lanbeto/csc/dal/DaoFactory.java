/*
 * Declares the data-access entry points, most of them in pairs. The synchronous form takes a
 * DaoJob and returns its result or throws. The asynchronous form takes an operation-specific job
 * type and returns void, so nothing comes back from the call itself. Keys are CaXPath values.
 * Listeners are registered per key together with an event mask built from the DaoEvent constants.
 */
package com.siemens.lanbeto.csc.dal;

import com.siemens.lanbeto.csc.dal.metainfo.MetaInfo;
import com.siemens.lanbeto.csc.dal.metainfo.metainfomaster.MetaInfoException;
import com.siemens.lanbeto.csc.gen.exceptions.OperationFailedException;
import com.siemens.lanbeto.csc.gen.xpathparser.CaXPath;

/**
 *
 * advises DAO objects.
 *
 */
public interface DaoFactory {

	/**
	 * Returns the keys of the instances matching key, in array form.
	 */
	public CaXPath[] getInstanceKeys(DaoJob job, CaXPath key) throws OperationFailedException;

	public void getInstanceKeysAsync(AsyncGetInstanceKeysJob job, CaXPath key);

	/**
	 * Gives access to the per-type factory registry that the createDaoElement methods can draw on.
	 */
	public DaoElementRepository getDaoElementRepository();

	public DaoElement createDaoElement(String relKey);

	public DaoElement createDaoElement(CaXPath key);

	public Dao createDaoObject(DaoJob job, DaoElement element) throws DaoCreateException, DaoKeyNotUniqueException, OperationFailedException;

	public void createDaoObjectAsync(AsyncCreateDaoObjectJob job, DaoElement element);

	public Dao getDaoObject(DaoJob job, CaXPath key) throws DaoObjectNotFoundException, DaoKeyNotUniqueException, OperationFailedException;

	public void getDaoObjectAsync(AsyncGetDaoObjectJob job, CaXPath key);

	public Dao[] getDaoObjectList(DaoJob job, CaXPath key) throws OperationFailedException;

	public void getDaoObjectListAsync(AsyncGetDaoObjectListJob job, CaXPath key);

	public void deleteDaoObject(DaoJob job, CaXPath key) throws DaoInvalidKeyException, DaoObjectNotFoundException, OperationFailedException;

	public void deleteDaoObjectAsync(AsyncDeleteDaoObjectJob job, CaXPath key);

	public void estimate(ClientEstimateJob job);

	public DaoContext getDaoContext();

	/**
	 * eventMask selects the event kinds to deliver, for example EV_CREATE | EV_DELETE. DaoEvent
	 * defines EV_CREATE_DELETE for exactly this combination.
	 */
	public void addListener(DaoJob job, CaXPath key, int eventMask, DaoListener listener) throws DaoInvalidKeyException,
			OperationFailedException;

	/**
	 * Takes the same key, mask and listener arguments as addListener, so a registration is undone
	 * by repeating them.
	 */
	public void removeListener(DaoJob job, CaXPath key, int eventMask, DaoListener listener) throws DaoInvalidKeyException;

	public MetaInfo getMetaInfo(String typeName) throws MetaInfoException;

	/**
	 * Registers a listener whose onFactoryChanged is called with the new factory.
	 */
	public void addDaoFactoryChgListener(DaoFactoryChgListener listener);

	/**
	 * Removes a DAO Factory Change Listener.
	 *
	 * @param changeListener
	 *            the listener to remove.
	 * @see #addDaoFactoryChgListener(DaoFactoryChgListener)
	 */
	public void removeDaoFactoryChgListener(DaoFactoryChgListener changeListener);
}

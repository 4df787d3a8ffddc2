package com.siemens.lanbeto.csc.dal;

import com.siemens.lanbeto.csc.gen.exceptions.OperationFailedException;
import com.siemens.lanbeto.csc.gen.xpathparser.CaXPath;

/**
 * The common Dao interface defines the methods to read or write
 * the DAO component from the outside.
 */
public interface Dao extends DaoValue
{
	/**
	 * Returns the XPath key reference for this DAO component
	 * <B>Note:</B> The DaoReference is immutable.
	 * @return XPath key reference of this DAO component.
	 */
	@Override
	public CaXPath getRef();

	/**
	 * Stores this DAO component by a DAO Job with instantiation.
	 * Requires a previously and successfully put of the complete instance.
	 * @param daoJob DaoJob with necessary context to start a synchronous operation
	 * @param daoValue the DaoValue to store into this DAO component.
	 * @throws OperationFailedException
	 */
	void save(final DaoJob daoJob, final DaoValue daoValue) throws OperationFailedException;

	
	/**
	 * Stores this DAO component with an asynchronous DAO Job with instantiation.
	 * Requires a previously and successfully put of the complete instance.
	 * @param job AsyncSaveDaoObjectJob with necessary context to start an asynchronous operation	
	 * @param value the DaoValue to store into this DAO component.
	 */
	void saveAsync(AsyncSaveDaoObjectJob job, DaoValue value);
	
	
	/**
	 * This Listener represent a observer that could be notified by the DAO component when
	 * a select of attributes are changed.
	 * @param daoJob DaoJob with necessary context to start a synchronous operation
	 * @param daoListener the listener to add to this DAO component.
	 * @throws OperationFailedException
	 */
	void addListener(final DaoJob daoJob, final DaoListener daoListener) throws OperationFailedException;
	/**
	 * The DaoContext in this DaoListener instance is ignored.
	 * @param daoJob DaoJob with necessary context to start a synchronous operation
	 * @param daoListener the listener to add to this DAO component.
	 * @throws OperationFailedException
	 */
	void addListener(final DaoJob daoJob, final DaoListener daoListener, final int eventsMask) throws OperationFailedException;

	/**
	 * Removes a listener. The DaoContext in this DaoListener instance must be the
	 * same as in the addListener DaoListener instance.
	 * @param daoJob DaoJob with necessary context to start a synchronous operation
	 * @param daoListener with context for which the DR object was removed.
	 */
	void removeListener(final DaoJob daoJob, final DaoListener daoListener);
	/**
	 * Removes a listener. The DaoContext in this DaoListener instance must be the
	 * same as in the addListener DaoListener instance.
	 * @param daoJob DaoJob with necessary context to start a synchronous operation
	 * @param daoListener with context for which the DR object was removed.
	 * @param eventsMask can only remove DaoListener objects for which all supplied mask bits are set.
	 * All lesser bits remain set.
	 */
	void removeListener(final DaoJob daoJob, final DaoListener daoListener, final int eventsMask);

	/**
	 * This method returns all historie info data for the selected time interval.
	 * The DaoContext is located itself in the DaoFactory instance.
	 * @param daoJob DaoJob with necessary context to start a synchronous operation
	 * @param from begin of the interval.
	 * @param to end of the interval.
	 * @param maxCount Is the maximum number resultants elements.
	 * @return the DaoResults for the selected time interval.
	 */
	DaoValue[] getDaoValues(final DaoJob daoJob, final long from, final long to, final int maxCount);

	/**
	 * This method creates a new deep cloned instance of DaoElement.
	 * @return new deep cloned instance of DaoElement
	 */
	@Override
	public DaoElement cloneDaoValue();

	/**
	 * This method returns the DaoPlugin.
	 * It is valid for all DaoValues except general
	 * ImmutableDao objects loaded from the cache.
	 * It is NULL (plugin unknown) immediately after
	 * caching (a deep clone) from DaoCache.
	 * @return DaoPlugin
	 */
	public DaoPlugin getPlugin();

	// -------------------------------------------------------------------------

	/**
	 * This method returns the owner DaoFactory for this Dao instance.
	 * @return the owner DaoFactory
	 */
	@Override
	public DaoFactory getDaoFactory();

}

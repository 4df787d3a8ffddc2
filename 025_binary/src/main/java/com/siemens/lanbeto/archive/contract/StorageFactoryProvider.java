/*
 * Process-wide holder of the single StorageFactoryIF: an implementation stores itself through
 * setInstance, and callers then fetch it through getInstance or through its admin view.
 */
package com.siemens.lanbeto.archive.contract;

import com.siemens.lanbeto.archive.contract.storage.StorageFactoryAdminIF;
import com.siemens.lanbeto.archive.contract.storage.StorageFactoryIF;

/**
 * Holds the storage factory of this VM; the storage implementation registers itself when it is
 * initialized.
 */
public final class StorageFactoryProvider {

	/**
	 * volatile so that a factory set by one thread is seen by the others without locking; a later
	 * setInstance replaces the earlier factory.
	 */
	private static volatile StorageFactoryIF instance;

	private StorageFactoryProvider() {
	}

	public static void setInstance(StorageFactoryIF storageFactory) {
		instance = storageFactory;
	}

	/**
	 * @return the storage factory, null before a storage is initialized
	 */
	public static StorageFactoryIF getInstance() {
		return instance;
	}

	/**
	 * @return the administration view of the storage factory
	 */
	public static StorageFactoryAdminIF getInstanceAdmin() {
		// A plain cast: it throws ClassCastException if the stored factory does not implement
		// StorageFactoryAdminIF, and returns null while none is set.
		return (StorageFactoryAdminIF) instance;
	}
}

/*
 * Holds the registry in a static volatile field, so one set by any thread is seen by later
 * getInstance calls; setting again replaces it.
 */
package com.siemens.lanbeto.archive.contract;

import com.siemens.lanbeto.archive.contract.application.ByTeSizerRegistryIF;

/**
 * Holds the ByTeSizer registry of this VM.
 */
public final class ByTeSizerRegistryProvider {

	private static volatile ByTeSizerRegistryIF instance;

	private ByTeSizerRegistryProvider() {
	}

	public static void setInstance(ByTeSizerRegistryIF registry) {
		instance = registry;
	}

	/**
	 * @return the registry, null before one is set
	 */
	public static ByTeSizerRegistryIF getInstance() {
		return instance;
	}
}

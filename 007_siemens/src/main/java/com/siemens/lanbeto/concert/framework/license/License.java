/*
 * Singleton that forwards licence questions to the framework's LicenseProvider and keeps no state
 * of its own.
 */
package com.siemens.lanbeto.concert.framework.license;

import com.siemens.lanbeto.concert.framework.licenseif.LicenseIF;
import com.siemens.lanbeto.concert.framework.licenseif.LicenseProvider;

/**
 * The licence of this installation as the interfaces read it; it hands on to the framework's licence
 * (LicenseProvider), which decides what it holds.
 */
public final class License {

	private static final License INSTANCE = new License();

	private License() {
	}

	public static License getInstance() {
		return INSTANCE;
	}

	/** @return the project name of the licence */
	public String getProjectName() {
		// The provider licence is looked up on each call, and nothing is cached here.
		LicenseIF license = LicenseProvider.getInstance();
		return license.getProjectName();
	}
}

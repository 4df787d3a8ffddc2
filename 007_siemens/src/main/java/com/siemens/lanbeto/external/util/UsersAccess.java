/*
 * Keeps one shared users object for the program, created on the first call of initialize or
 * getInstance.
 */
package com.siemens.lanbeto.external.util;

import com.siemens.lanbeto.concert.framework.util.Application;
import com.siemens.lanbeto.extif.ExtIfUsersAccess;

import java.io.File;

/**
 * The users of the external interfaces of this program, read once from cfg/ExtIfUsers.properties
 * of the application root.
 */
public final class UsersAccess extends ExtIfUsersAccess {

	private static UsersAccess instance = null;

	private UsersAccess(File usersFile) {
		super(usersFile);
	}

	/**
	 * Reads the users unless they are read already.
	 */
	public static synchronized void initialize() {
		// Only the first call reads the file. A missing file still yields an instance without
		// users, and later calls do not read again.
		if (instance == null) {
			instance = new UsersAccess(new File(Application.getCfgDir(), "ExtIfUsers.properties"));
		}
	}

	public static synchronized UsersAccess getInstance() {
		initialize();
		return instance;
	}
}

package com.siemens.lanbeto.concert.platformclient.iam;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Properties;

/**
 * Stand-in for the client of the platform's identity and access management, a sign-in service that is
 * not part of this project. It knows the users of the properties file named by the system property
 * iam.users, one line a user: username=tenantId,tenantId... Without the property it knows no user.
 */
public final class IdentityAccessManagementFactory {

	private static final IdentityAccessManagementFactory INSTANCE = new IdentityAccessManagementFactory();

	private IdentityAccessManagementFactory() {
	}

	public static IdentityAccessManagementFactory getInstance() {
		return INSTANCE;
	}

	/**
	 * @return the user, null if there is none of that name
	 * @throws IamAccessException the users file cannot be read
	 */
	public UserIF getUser(final String username) throws IamAccessException {
		String file = System.getProperty("iam.users");
		if (file == null || username == null) {
			return null;
		}
		Properties users = new Properties();
		try (InputStream in = new FileInputStream(file)) {
			users.load(in);
		} catch (IOException e) {
			throw new IamAccessException("Cannot read the users file " + file, e);
		}
		String tenants = users.getProperty(username);
		if (tenants == null) {
			return null;
		}
		final List<String> tenantIds = new ArrayList<>();
		for (String tenant : tenants.split(",")) {
			if (!tenant.trim().isEmpty()) {
				tenantIds.add(tenant.trim());
			}
		}
		return new UserIF() {
			@Override
			public String getUsername() {
				return username;
			}

			@Override
			public List<String> getTenantIds() {
				return Collections.unmodifiableList(tenantIds);
			}
		};
	}
}

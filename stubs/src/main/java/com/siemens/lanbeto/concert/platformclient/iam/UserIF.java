package com.siemens.lanbeto.concert.platformclient.iam;

import java.util.List;

/**
 * Stand-in for the user of the platform's identity and access management (a sign-in service that is
 * not part of this project): a user of the stand-in's users file.
 */
public interface UserIF {

	String getUsername();

	/** @return the ids of the tenants (customers) the user belongs to */
	List<String> getTenantIds();
}

/*
 * Answers two questions about a username from identity access management: the user's tenant IDs
 * and whether the login exists. Each answer is cached in its own concurrent map. At the start of
 * every lookup, both maps are cleared together once the configured period has passed since the
 * last clearing. Lookup failures are logged and cached like real answers.
 */
package com.siemens.lanbeto.concert.externalinterface.ws;

import com.siemens.lanbeto.concert.platformclient.iam.IamAccessException;
import com.siemens.lanbeto.concert.platformclient.iam.IdentityAccessManagementFactory;
import com.siemens.lanbeto.concert.platformclient.iam.UserIF;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UserMngtCachedAccess {
	private static final Logger LOG = LoggerFactory.getLogger(UserMngtCachedAccess.class.getName());
	
	private final Map<String, String[]> cachedUserMandatorsMap = new ConcurrentHashMap<String, String[]>();
	private final Map<String, Boolean> cachedLoginExistMap = new ConcurrentHashMap<String, Boolean>();
	private final long cacheResetPeriodMillis;
	/**
	 * Starting at -1 makes the first lookup clear the empty caches and record the time, given a
	 * non-negative period.
	 */
	private volatile long lastCachResetTimeMillis = -1;
	
	
	public UserMngtCachedAccess(long cacheResetPeriodMillis) {
		this.cacheResetPeriodMillis = cacheResetPeriodMillis;
	} 

	private void resetCacheIfPeriodTimeExpired() {
		long currentTimeMillis = System.currentTimeMillis();
		// The comparison is strict. With a period of 60000 and a reset at 1000, a call at 61000
		// keeps the caches, and a call at 61001 clears them.
		if (System.currentTimeMillis() - this.lastCachResetTimeMillis > this.cacheResetPeriodMillis) {
			this.cachedUserMandatorsMap.clear();
			this.cachedLoginExistMap.clear();
			this.lastCachResetTimeMillis = currentTimeMillis;
		}
	}

	public String[] getUserMandators(String username) {
		resetCacheIfPeriodTimeExpired();
		
		String[] userMandators = this.cachedUserMandatorsMap.get(username);
		if (userMandators != null) {
			return userMandators;
		}
		// If the user is missing or the lookup fails, this empty array stays the result and is
		// cached until the next reset.
		userMandators = new String[0];
		try {
			UserIF user = IdentityAccessManagementFactory.getInstance().getUser(username);
			if (user != null) {
				List<String> tenantIds = user.getTenantIds();
				userMandators = tenantIds.toArray(new String[tenantIds.size()]);
			}
		} catch (IamAccessException ex) {
			LOG.error("exception", ex);
		}
		this.cachedUserMandatorsMap.put(username, userMandators);
		return userMandators;
	}

	public boolean isLoginExist(String username) {
		resetCacheIfPeriodTimeExpired();
		
		Boolean loginExist = this.cachedLoginExistMap.get(username);
		if (loginExist != null) {
			return loginExist.booleanValue();
		}
		// If the lookup fails, false stays the result and is cached until the next reset.
		loginExist = Boolean.FALSE;
		try {
			UserIF user = IdentityAccessManagementFactory.getInstance().getUser(username);
			loginExist = user != null;
		} catch (IamAccessException ex) {
			LOG.error("isLoginExist exception", ex);
		}
		this.cachedLoginExistMap.put(username, loginExist);
		return loginExist.booleanValue();
	}

	
}

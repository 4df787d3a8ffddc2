/*
 * Supplies per-user contact details (phone, mobile, fax, email, address, department, names) as
 * strings, keyed by user id, through static getters that all funnel into getFooterString. That
 * method serves a field from a shared cache of per-user maps. It rebuilds a user's map through
 * getUserProps, which asks UserAccess for the user's properties, whenever the entry is missing or
 * older than 60 seconds. Each cached map carries its own creation time under the Timestamp key, so
 * expiry needs no separate bookkeeping. A user the lookup cannot find still gets a cached map
 * holding the user id and empty strings.
 */
package com.siemens.lanbeto.concert.framework.print.templateeditor.fop;

import com.siemens.lanbeto.concert.framework.print.templateeditor.dataModel.Template.FieldValueType;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.xml.utils.WrappedRuntimeException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NewLocaleFormatter extends LocaleFormatter {

	private final static Logger LOG = LoggerFactory.getLogger(NewLocaleFormatter.class);
		
	/**
	 * Shared by all instances and threads. Keys are user ids and values are maps built by
	 * getUserProps; each map holds its own Timestamp entry as a decimal string of epoch
	 * milliseconds.
	 */
	private static Map<String, Map<FieldValueType,String>> cachedUserPropsMap = new ConcurrentHashMap<String, Map<FieldValueType,String>>();
    
	public NewLocaleFormatter() {
		if ( LOG.isDebugEnabled() ) LOG.debug("NewLocaleFormatter (1)");
	}
	
    /**
     * Builds a fresh map for one user, taking the Timestamp before the remote lookup. When
     * UserAccess returns null, for an unknown user or any failure during the lookup, every field
     * except Username becomes an empty string. When a user is found, values are copied straight
     * from UserProperties, so attribute-based fields can be null if the user record had no
     * attributes section.
     */
    private static Map<FieldValueType,String> getUserProps(final String userId) {
    	Map<FieldValueType,String> userProps = new HashMap<FieldValueType,String>();
		userProps.put(FieldValueType.Timestamp, String.valueOf(System.currentTimeMillis()));
		UserProperties userProperties = UserAccess.getUserProperties(userId);
		if (userProperties != null) {
			// found the user
			userProps.put(FieldValueType.Username, userId);
			userProps.put(FieldValueType.Address, userProperties.getStreetAddress());
			userProps.put(FieldValueType.Department, userProperties.getDepartment());
			userProps.put(FieldValueType.Email, userProperties.getEmail());
			userProps.put(FieldValueType.Fax, userProperties.getFax());
			userProps.put(FieldValueType.Firstname, userProperties.getGivenName());
			userProps.put(FieldValueType.Mobile, userProperties.getMobile());
			userProps.put(FieldValueType.Phone, userProperties.getPhoneNumber());
			userProps.put(FieldValueType.PostalCode, userProperties.getPostalCode());
			userProps.put(FieldValueType.Surname, userProperties.getFamilyName());
			userProps.put(FieldValueType.Town, userProperties.getLocality());
		} else {
			// does not exist, set all values to default
			userProps.put(FieldValueType.Username, userId);
			userProps.put(FieldValueType.Address, "");
			userProps.put(FieldValueType.Department, "");
			userProps.put(FieldValueType.Email, "");
			userProps.put(FieldValueType.Fax, "");
			userProps.put(FieldValueType.Firstname, "");
			userProps.put(FieldValueType.Mobile, "");
			userProps.put(FieldValueType.Phone, "");
			userProps.put(FieldValueType.PostalCode, "");
			userProps.put(FieldValueType.Surname, "");
			userProps.put(FieldValueType.Town, "");
		}
		return userProps;
	}
    
    /**
     * Returns one field for a user, reusing the cached map while it is at most 60000 ms old. For
     * example, an entry stamped at 1,000,000 is reused at 1,059,000 (age 59,000) and replaced at
     * 1,061,000 (age 61,000). A stale entry stays in the map until its user is looked up again,
     * which overwrites it. Any exception, including the one ConcurrentHashMap throws for a null
     * user id, reaches the caller wrapped in WrappedRuntimeException.
     */
    private static String getFooterString(final FieldValueType field, final String user) {
    	if ( LOG.isDebugEnabled() ) LOG.debug("getCurrentNode");
    	Map<FieldValueType,String> userProps = null;
    	try {
			userProps = cachedUserPropsMap.get(user);
			if (userProps != null) {
				// if user found in cache then check timestamp
				long timestamp = Long.parseLong(userProps.get(FieldValueType.Timestamp));
				long duration = System.currentTimeMillis() - timestamp; 
				if (duration > 60000) {
					// invalidate old cache entries
					userProps = null;
				}
			}
            if (userProps == null) {
				// fetch the user data from the IAM system and cache it
				userProps = getUserProps(user);
				cachedUserPropsMap.put(user, userProps);
			}
			return userProps.get(field);
    	} catch (Exception e) {
			throw new WrappedRuntimeException(e);
		}
    }
    
    /**
     * The getters below differ only in the FieldValueType they pass. All of them read the same
     * cache entry, so consecutive reads of several fields for one user within 60 seconds reuse a
     * single remote lookup.
     */
    public static String getUserPhone(final String user) {
    	if ( LOG.isDebugEnabled() ) LOG.debug("getActUserPhone");
    	return getFooterString(FieldValueType.Phone, user);
    }
    
    public static String getUserMobile(final String user) {
    	if ( LOG.isDebugEnabled() ) LOG.debug("getActUserMobile");
    	return getFooterString(FieldValueType.Mobile, user);
    }
    
    public static String getUserFax(final String user) {
    	if ( LOG.isDebugEnabled() ) LOG.debug("getActUserFax");
    	return getFooterString(FieldValueType.Fax, user);
    }
    
    public static String getUserEmail(final String user) {
    	if ( LOG.isDebugEnabled() ) LOG.debug("getActUserEmail");
    	return getFooterString(FieldValueType.Email, user);
    }
    
    public static String getUserPostalcode(final String user) {
    	if ( LOG.isDebugEnabled() ) LOG.debug("getActUserPostalcode");
    	return getFooterString(FieldValueType.PostalCode, user);
    }
    
    public static String getUserTown(final String user) {
    	if ( LOG.isDebugEnabled() ) LOG.debug("getActUserTown");
    	return getFooterString(FieldValueType.Town, user);
    }
    
    public static String getUserAddress(final String user) {
    	if ( LOG.isDebugEnabled() ) LOG.debug("getActUserAddress");
    	return getFooterString(FieldValueType.Address, user);
    }
    
    public static String getUserDepartment(final String user) {
    	if ( LOG.isDebugEnabled() ) LOG.debug("getActUserDepartment");
    	return getFooterString(FieldValueType.Department, user);
    }
    
    public static String getUserSurname(final String user) {
    	if ( LOG.isDebugEnabled() ) LOG.debug("getActUserSurname");
    	return getFooterString(FieldValueType.Surname, user);
    }
    
    public static String getUserFirstname(final String user) {
    	if ( LOG.isDebugEnabled() ) LOG.debug("getActUserFirstname");
    	return getFooterString(FieldValueType.Firstname, user);
    }
}

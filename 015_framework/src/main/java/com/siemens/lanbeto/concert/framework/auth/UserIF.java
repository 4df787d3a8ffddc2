/*
 * Read-only view of a user, handed to callers whether the token was accepted or not. Status is
 * exposed through isValid and isExpired. With User, a caller that sees both as false holds an
 * INVALID user whose fields are all defaults.
 */
package com.siemens.lanbeto.concert.framework.auth;

/*
 * Basic user interface to user info.
 */
public interface UserIF {

    /**
     * Get user name.
     * @return User name as String, "" if not available
     */
    public String getUsername();

    /**
     * Get tenant id
     * @return Tenant id as String, may be null
     */
    public String getTid();
    
    /**
     * Get user roles as json string.
     * @return Json string of roles, may be null
     */
    public String getRoles();
    
    /**
     * Determine user permissions as json string.
     * Permissions are derived from roles.
     * @return Json string of contained permissions, may be null
     */
    public String getPermissions();
    
    /**
     * Converts internal groups format to json string.
     * Groups are defined in the user claims.
     * @return Json string representation of groups, may be null
     */
    public String getGroups();
    
    /**
     * Get user language.
     * Example: 'en', 'de'
     * @return User language as String, "" if not available
     */
    public String getLanguage();

    /**
     * Get user country.
     * An empty string is default.
     * Example: 'EN', 'US'
     * @return User country as String, "" if not available
     */
    public String getCountry();

    /**
     * Given and family names taken from the token; User always returns the same non-null instance.
     */
    public UserProperties getUserProperties();

    /**
     * For User at most one of isValid and isExpired is true, since both read the single status
     * field.
     */
    public boolean isValid();

    public boolean isExpired();
}

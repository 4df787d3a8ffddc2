/*
 * Mutable user record that TokenCache fills from token claims, with a status fixed at
 * construction. EXPIRED and INVALID instances keep all field defaults. Permissions and groups are
 * derived from the raw roles and groups strings through Permissions on first access, then kept in
 * the instance.
 */
package com.siemens.lanbeto.concert.framework.auth;

/**
 * Implements UserIF
 */
public class User implements UserIF {

    public enum Status {
        VALID, EXPIRED, INVALID
    }

    private final Status status;
    private String username = "";       // may not be null, defaults to ""
    private String tid = "";
    private String roles = "";
    /**
     * Null means not yet computed; getPermissions fills it once from roles. Because it is not
     * recomputed, calling setRoles after the first getPermissions leaves the stored permissions
     * unchanged.
     */
    private String permissions = null;
    private String groupsJson = "";
    /**
     * Null means not yet mapped; getGroups fills it once from groupsJson, and later setGroups
     * calls do not change it.
     */
    private String groups = null;
    private String language = "";
    private String country = "";
    private final UserProperties userProperties = new UserProperties();
    private String jti = "";

    /**
     * Constructs User instance.
     * @param status User status
     */
    public User(Status status) {
        this.status = status;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    @Override
    public String getUsername() {
        return username;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    @Override
    public String getTid() {
        return tid;
    }

    public void setRoles(String roles) {
        this.roles = roles;
    }

    @Override
    public String getRoles() {
        return roles;
    }

    @Override
    public String getPermissions() {
        if (permissions == null) {
            // get contained permissions of the roles
            permissions = Permissions.getInstance().getPermissions(roles);
        }
        return permissions;
    }
    
    public void setGroups(String groupsJson) {
        this.groupsJson = groupsJson;
    }

    @Override
    public String getGroups() {
        if (groups == null) {
            // map groupsJson to groups
            groups = Permissions.getInstance().getGroups(groupsJson);
        }
        return groups;
    }
    
    public void setLanguage(String language) {
        this.language = language;
    }

    @Override
    public String getLanguage() {
        return language;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    @Override
    public String getCountry() {
        return country;
    }

    /**
     * Package-private key for TokenCache's locale comparison, rebuilt from the parts. Language
     * "de" with country "DE" gives "de_DE", and an empty or null country gives just "de".
     */
    String getLocale() {
        if (country != null && country.length() > 0) {
            return language + "_" + country;
        }
        else {
            return language;
        }
    }
    
    @Override
    public UserProperties getUserProperties() {
        return userProperties;
    }
    
    public void setJti(String jti) {
        this.jti = jti;
    }
    
    public String getJti() {
        return jti;
    }

    @Override
    public boolean isValid() {
        return status == Status.VALID;
    }

    @Override
    public boolean isExpired() {
        return status == Status.EXPIRED;
    }
}

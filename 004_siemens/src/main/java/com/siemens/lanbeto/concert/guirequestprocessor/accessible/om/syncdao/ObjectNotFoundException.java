package com.siemens.lanbeto.concert.guirequestprocessor.accessible.om.syncdao;

/**
 * Checked exception that records which lookup failed and the role name it failed for. No message
 * or cause is set.
 */
public class ObjectNotFoundException extends Exception {

    private static final long serialVersionUID = 1L;

    private boolean dpNotFound; // true if Dp and false if Unit was not found 
    private String rolename; // rolename which raised that "not found" error

    public ObjectNotFoundException(boolean dpNotFound, String rolename) {
        super();
        this.dpNotFound = dpNotFound;
        this.rolename = rolename;
    }

    public boolean isDpNotFound() {
        return dpNotFound;
    }
    
    public String getRolename() {
        return rolename;
    }
}

/*
 * Principal carrying a user ID. It equals another CACSPrincipal exactly when the IDs are equal, so
 * a Subject's principal set keeps one entry per ID.
 */
package com.siemens.lanbeto.csc.security.login;

import java.io.Serializable;
import java.security.Principal;

/**
 * This class implements the <code>Principal</code> interface and represents
 * a user for the CACS application.
 * 
 */
public class CACSPrincipal implements Principal, Serializable {
    private static final long serialVersionUID = 1L;

    private String userID;

    public CACSPrincipal(String userID) {
	this.userID = userID;
    }

    @Override
    public boolean equals(Object obj) {
	return obj instanceof CACSPrincipal
		&& ((CACSPrincipal) obj).getName().equals(userID);
    }

    @Override
    public String toString() {
	return "UserID = " + userID;
    }

    @Override
    public int hashCode() {
	// Hashes the same ID that equals compares, which keeps hash-based sets consistent with equals.
	return userID.hashCode();
    }

    @Override
    public String getName() {
	return userID;
    }
}

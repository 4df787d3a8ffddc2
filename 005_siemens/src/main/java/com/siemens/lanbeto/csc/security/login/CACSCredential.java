/*
 * Serializable holder of one password string, which CACSLoginModule.commit puts into a Subject's
 * private credentials and CACSSubjectCallbackHandler reads back.
 */
package com.siemens.lanbeto.csc.security.login;

import java.io.Serializable;

/**
 * This class represents the password used by the login module
 */
public class CACSCredential implements Serializable {
    private static final long serialVersionUID = 1L;

    private String password;

    public CACSCredential(String password) {
	this.password = password;
    }

    public CACSCredential(char[] password) {
	this.password = new String(password);
    }

    public String getPassword() {
	return password;
    }

    @Override
    public String toString() {
	return "Password = " + password;
    }
}

/*
 * Supplies the user name and password for later logins from the CACSPrincipal and CACSCredential
 * that CACSLoginModule.commit put into a Subject, so the user is not prompted again. Each getter
 * returns null when the Subject holds no matching entry.
 */
package com.siemens.lanbeto.csc.security.login;

import java.util.Set;

import javax.security.auth.Subject;

/**
 * < p>
 * 
 * This <code>CallbackHandler</code> retrieves the username and password
 * from the CACSPrincipal and CACSCredential associated with the
 * Subject. This callback is used when you are executing a series of
 * Actions and do not want to reprompt the user for a username and password.
 * </p>
 * 
 */
public class CACSSubjectCallbackHandler extends SubjectCallbackHandler {

    /**
     * Constructor
     * 
     * @param subj
     *                use the username and password from this <code>Subject</code>.
     */
    public CACSSubjectCallbackHandler( Subject subj ) {
	super(subj);
    }

    @Override
    protected String getUserName( Subject subj ){
	String userName = null;
	
	Set principalSet = subj.getPrincipals(CACSPrincipal.class);
	if( principalSet.size() > 0) {
	    // With several principals, the one returned first depends on the set's iteration order.
	    CACSPrincipal principal = (CACSPrincipal)principalSet.iterator().next();
	    userName = principal.getName();
	}
	return userName;
    }
    
    @Override
    protected char[] getPassword( Subject subj){
	char[] password = null;
	
	Set credentialSet = subj.getPrivateCredentials(CACSCredential.class);
	if( credentialSet.size() > 0) {
	    CACSCredential credential = (CACSCredential)credentialSet.iterator().next();
	    // The stored String is copied into a new char array on every call.
	    password = credential.getPassword().toCharArray();
	}
	return password;
    }
}

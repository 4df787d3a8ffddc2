/*
 * Tests the JAAS login configured under the name Cacs without any dialog: the callback handler
 * takes the user name and password from a prepared Subject. A user from the users file with the
 * right password logs in, while both a wrong password and an unknown user are refused with
 * LoginException.
 */
package com.siemens.lanbeto.csc.security.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.util.HashSet;
import java.util.Set;

import javax.security.auth.Subject;
import javax.security.auth.login.LoginContext;
import javax.security.auth.login.LoginException;

import org.junit.Test;

/** The login of LoginComponent, headless: the user's name and password come from a subject instead of the dialog. */
public class CACSLoginModuleTest {

    /**
     * Builds a writable subject (readOnly false) carrying the user as a CACSPrincipal and the
     * password as a private CACSCredential.
     */
    private static Subject subject(String user, String password) {
        Set<java.security.Principal> principals = new HashSet<java.security.Principal>();
        principals.add(new CACSPrincipal(user));
        Set<Object> creds = new HashSet<Object>();
        creds.add(new CACSCredential(password));
        return new Subject(false, principals, new HashSet<Object>(), creds);
    }

    @Test
    public void userOfTheUsersFileLogsInAndOthersAreRefused() throws Exception {
        // Installs the login configuration that holds the Cacs entry; it must come before any
        // LoginContext is created.
        CACSLoginModule.setConfiguration();
        LoginContext lc = new LoginContext("Cacs", new CACSSubjectCallbackHandler(subject("operator", "operator")));
        lc.login();
        // After login, the context's subject holds the authenticated principal with the user's
        // name.
        assertEquals("operator", lc.getSubject().getPrincipals(CACSPrincipal.class).iterator().next().getName());

        // One subject has a wrong password and the other an unknown user; each must fail.
        for (Subject bad : new Subject[] { subject("operator", "wrong"), subject("nobody", "operator") }) {
            try {
                new LoginContext("Cacs", new CACSSubjectCallbackHandler(bad)).login();
                fail("must be refused");
            } catch (LoginException e) {
                // expected
            }
        }
    }
}

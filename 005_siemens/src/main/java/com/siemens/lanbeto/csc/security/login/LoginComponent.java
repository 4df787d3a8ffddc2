/*
 * Startup step that repeats a JAAS login for "Cacs" until it succeeds or the user gives up, then
 * stores the authenticated Subject on RootJob. The dialog is preset with the name of a
 * CACSPrincipal that RootJob's Subject already holds, if there is one.
 */
package com.siemens.lanbeto.csc.security.login;

import com.siemens.lanbeto.csc.gen.appstarter.AppStarterComponentException;
import com.siemens.lanbeto.csc.gen.appstarter.OneStepAppstarterComponent;
import com.siemens.lanbeto.csc.gen.job.RootJob;

import java.util.Iterator;

import javax.security.auth.Subject;
import javax.security.auth.login.LoginContext;
import javax.security.auth.login.LoginException;
import javax.swing.JOptionPane;

/**
 * Appstarter for display of login Dialog.
 *
 * Login is done on the thread calling onStartup().
 */
public class LoginComponent extends OneStepAppstarterComponent {

    @Override
    protected void onStartup() throws AppStarterComponentException {
        super.onStartup();
        while( true){
            try {
                // Only the first call installs the configuration; on later passes the
                // configuration is already set and the call does nothing.
                CACSLoginModule.setConfiguration();

//              take the last name logged in, if any
                Iterator i = RootJob.instance().getSubject().getPrincipals(
                        CACSPrincipal.class).iterator();
                // only the name of the first matching principal is used
                LoginContext lc = new LoginContext("Cacs", (i.hasNext() ? 
                        new DialogCallbackHandler(((CACSPrincipal) i.next()).getName()) :
                        new DialogCallbackHandler()));
                lc.login();
                Subject s = lc.getSubject();
                RootJob.instance().setSubject(s);
                break;
            } catch (LoginException e) {
                // Yes retries the login, and No ends startup without setting a Subject. Cancel or
                // closing the dialog raises an exception that carries the login failure as its
                // cause.
                int ret = javax.swing.JOptionPane.showConfirmDialog(null, "Retry login ?");
                if( ret == JOptionPane.YES_OPTION){
                    continue;
                }
                else if( ret == JOptionPane.NO_OPTION){
                    return;
                }
                AppStarterComponentException ae = new AppStarterComponentException("auth failed");
                ae.initCause(e);
                throw ae;
            }
        }
        
    }
    
    
}

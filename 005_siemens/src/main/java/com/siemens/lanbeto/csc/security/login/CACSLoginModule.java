/*
 * Authenticates a user name and password against a properties file, and installs a JAAS
 * Configuration that puts this module first for the application "Cacs". login gathers the name and
 * password through the callback handler, checks them against the shared sm_userData table and
 * records the outcome. commit then adds a CACSPrincipal and a CACSCredential to the Subject, while
 * abort and logout drop the stored values. setConfiguration wraps the previously active
 * Configuration in SecurityConfiguration, whose refresh clears the table so that the next
 * initialize reloads the file.
 */
package com.siemens.lanbeto.csc.security.login;

import com.siemens.lanbeto.csc.gen.cfg.PropertyLoader;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import javax.security.auth.Subject;
import javax.security.auth.callback.Callback;
import javax.security.auth.callback.CallbackHandler;
import javax.security.auth.callback.NameCallback;
import javax.security.auth.callback.PasswordCallback;
import javax.security.auth.callback.UnsupportedCallbackException;
import javax.security.auth.login.AppConfigurationEntry;
import javax.security.auth.login.Configuration;
import javax.security.auth.login.LoginException;
import javax.security.auth.spi.LoginModule;

import org.apache.log4j.Logger;

/**
 * Login module checking userID and password against a property file.
 * 
 * password data is stored in a property file (security/users.properties)
 * The format is userID = password
 * 
 * {@link #setConfiguration()} installs a Configuration that puts this login module
 * as SUFFICIENT in front of the previously configured entries for the application "Cacs".
 */
public class CACSLoginModule implements LoginModule {

    /**
     * store the data from the property file
     */
    static private Properties sm_userData = null;

    // initial state
    private Subject subject;

    private CallbackHandler callbackHandler;

    // the authentication status
    private boolean succeeded = false;
    private String userID;
    private String password;

    private static final Logger log = Logger
	    .getLogger(CACSLoginModule.class);

    /**
     * Initialize this <code>LoginModule</code>.
     * 
     * <p>
     * 
     * @param subject
     *                the <code>Subject</code> to be authenticated.</p>
     * @param callbackHandler
     *                a <code>CallbackHandler</code> for communicating with the
     *                end user (prompting for usernames and passwords, for
     *                example).</p>
     * @param sharedState
     *                state shared with other configured LoginModules.</p>
     * 
     * @param options
     *                options specified in the login <code>Configuration</code>
     *                for this particular <code>LoginModule</code>.
     */
    @Override
    public void initialize(Subject subject, CallbackHandler callbackHandler,
	    Map sharedState, Map options) {
	this.subject = subject;
	this.callbackHandler = callbackHandler;
	// The table is static and loaded once for all instances. If loading fails it stays null, so
	// every login fails and the next initialize tries again.
	if( sm_userData == null){
	    try {
		loadUserData();
	    } catch (IOException ex) {
		log.error( "cant load userData", ex);
	    }
	}
    }

    /**
     * Authenticate a user using userID and password
     * This is called before commit 
     * @return true if the userID/password pair is valid, false otherwise.
     * 
     * @exception LoginException
     *                if this <code>LoginModule</code> is unable to perform
     *                the authentication.
     */
    @Override
    public boolean login() throws LoginException {
	log.debug("login");

	if (callbackHandler == null)
	    throw new LoginException("Error: no CallbackHandler available");

	// Echo is off for the password, and the name prompt offers "guest" as its default.
	PasswordCallback pc = new PasswordCallback("Password: ", true);
	NameCallback nc = new NameCallback("User name: ", "guest");

	// Name comes before password, because DialogCallbackHandler opens its dialog only on the
	// NameCallback and fills the password from that same dialog.
	Callback[] callbacks = { nc, pc };

	try {
	    callbackHandler.handle(callbacks);
	    userID = nc.getName();
	    password = new String(pc.getPassword());
	} catch (java.io.IOException ex) {
	    throw new LoginException(ex.toString());
	} catch (UnsupportedCallbackException ex) {
	    throw new LoginException("Error: " + ex.getCallback().toString()
		    + " not available");
	}
	
	boolean ret = isValid( userID, password);
	// Remembered so that commit adds the principal and credential only after a successful check.
	succeeded = ret;
	log.debug("login()="+ret);
	return ret;
    }

    /**
     * <p>
     * This method is called if the LoginContext's overall authentication
     * succeeded (the relevant REQUIRED, REQUISITE, SUFFICIENT, and OPTIONAL
     * LoginModules succeeded). This method associates the CACSPrincipal and
     * CACSCredential to the <code>Subject</code> located in the <code>LoginModule</code>.</p>
     * 
     * @return true if this module authenticated the user, false otherwise.
     */
    @Override
    public boolean commit() {
	log.debug("commit");
	// Returning false tells the LoginContext that this module had no part in the outcome.
	if (!succeeded)
	    return false;

	// add to Subject...
	subject.getPrincipals().add(new CACSPrincipal(userID));
	subject.getPrivateCredentials().add(new CACSCredential(password));
	return true;
    }

    /**
     * <p>
     * This method is called if the LoginContext's overall authentication failed
     * (the relevant REQUIRED, REQUISITE, SUFFICIENT, and OPTIONAL LoginModules
     * did not succeed).
     * 
     * <p>
     * This method cleans up any state that was saved.
     * 
     * @return true always.
     */
    @Override
    public boolean abort() {
	subject = null;
	userID = null;
	password = null;
	callbackHandler = null;
	return true;
    }

    /**
     * Logout a user. <p>
     * 
     * This method removes all Principals of the <code>Subject</code>. <p>
     * 
     * @return true in all cases since this <code>LoginModule</code> should not be
     *         ignored.
     */
    @Override
    public boolean logout() {
	// Only principals are removed; the CACSCredential added by commit stays in the Subject's
	// private credentials.
	subject.getPrincipals().clear();
	userID = null;
	password = null;
	return true;
    }

    private void loadUserData() throws IOException {
	// Each key in the file is a user ID and its value the expected password; only the keys are
	// logged at debug level.
	sm_userData = PropertyLoader.load("security/users.properties");
	log.info(this + " loaded user data from:security/users.properties");
	if( log.isDebugEnabled()){
	    log.debug("security/users.properties:"+sm_userData.keySet());
	}
    }

    private boolean isValid(String userID, String password) {
	log.debug("isValid("+userID+")");
	if (sm_userData != null) {
	    // An unknown user gives null and therefore false. Otherwise the password must match
	    // exactly, case included.
	    String correctPasswd = sm_userData.getProperty(userID);
	    
	    return (correctPasswd != null && password.equals(correctPasswd));
	}
	return false;
    }

    /**
     * Non-null once setConfiguration has run, which makes every later call do nothing.
     */
    private static SecurityConfiguration sm_securityConfiguration = null;

    /**
     * Set this login Configuration as the default. Should only be called once. Will remember
     * the current Configuration as a previous one
     */
    public static void setConfiguration() {
	synchronized (CACSLoginModule.class) {
	    if (sm_securityConfiguration == null) {
		try {
		    // Configuration.getConfiguration throws SecurityException when no configuration can be
		    // instantiated. The wrapper is then built without a previous configuration and serves
		    // only this module.
		    sm_securityConfiguration = new SecurityConfiguration(Configuration.getConfiguration());
		}
		catch( SecurityException e){
		    log.info("no Security config file found");
		    sm_securityConfiguration = new SecurityConfiguration(null);
		}

		// we don't have to alter the previous Configuration parameters,
		// but just replace it
		Configuration.setConfiguration(sm_securityConfiguration);
	    }
	}
    }

    /**
     * Configuration that answers for "Cacs" with this module as a SUFFICIENT entry in front of the
     * previous configuration's entries, and passes every other application name on to the previous
     * configuration.
     */
    static class SecurityConfiguration extends Configuration {
	private Configuration m_previous;

	private AppConfigurationEntry m_cacsAce;

	private AppConfigurationEntry[] m_cached;

	SecurityConfiguration(Configuration previous) {
	    m_cacsAce = new AppConfigurationEntry(
		    CACSLoginModule.class.getName(),
		    AppConfigurationEntry.LoginModuleControlFlag.SUFFICIENT,
		    new HashMap());
	    m_cached = null;
	    log.debug("previous="+previous);
	    m_previous = previous;
	}

	/**
	 * get the entries for the specified <code>appName</code>.
	 * 
	 * <p>
	 * 
	 * @param appName
	 *                the name used to index the Configuration.</p>
	 * 
	 * @return an array of AppConfigurationEntry objects for the specified
	 *         <code>appName</code>.
	 */
	@Override
	public AppConfigurationEntry[] getAppConfigurationEntry(String appName) {
	    if ("Cacs".equals(appName)) {
		// The merged array is built on the first request and reused until refresh clears it.
		if (m_cached == null) {
		    int previousLength = 0;
		    if ( m_previous != null) {
			m_cached = m_previous.getAppConfigurationEntry(appName);
			if (m_cached != null) {
			    previousLength = m_cached.length;
			}
		    }

		    // Example: two previous entries give a new array of three, with this module at index 0
		    // and the previous ones at 1 and 2. With no previous entries the array holds only this
		    // module.
		    AppConfigurationEntry[] tmp = new AppConfigurationEntry[previousLength + 1];
		    tmp[0] = m_cacsAce;
		    if( previousLength > 0){
			System.arraycopy(m_cached, 0, tmp, 1, m_cached.length);
		    }
		    m_cached = tmp;

		}
		return m_cached;
	    }

	    // Without a previous configuration, any other application name gets null.
	    return m_previous != null ? m_previous.getAppConfigurationEntry(appName) : null;
	}

	/**
	 * Refresh the Configuration
	 */
	@Override
	public void refresh() {
	    //delegate to the previous Configuration
	    if( m_previous != null){
		m_previous.refresh();
		// The cache is cleared only when a previous configuration exists; without one it holds
		// just this module's entry, which does not change.
		m_cached = null;
	    }
	    // Makes the next initialize call of any module instance reload the users file.
	    sm_userData = null;
	}
    }
}

/*
 * Copies each configuration parameter into a JVM system property unless that key is already set,
 * substituting placeholders in the value first. Setting application.rootpath changes the root path
 * used for keys handled after it, so results follow the key set's iteration order. A default
 * SecurityManager is then installed when java.security.policy is set and none is active.
 */
package com.siemens.lanbeto.csc.gen.appstarter.globalprop;

import com.siemens.lanbeto.csc.gen.appstarter.AppStarter;
import com.siemens.lanbeto.csc.gen.appstarter.AppStarterComponentCfg;
import com.siemens.lanbeto.csc.gen.appstarter.AppStarterComponentException;
import com.siemens.lanbeto.csc.gen.appstarter.OneStepAppstarterComponent;

import java.util.Iterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.log4j.Logger;

public class GlobalPropertyComponent extends OneStepAppstarterComponent {

	private static final Logger log = Logger.getLogger(GlobalPropertyComponent.class);

	public static final String REPLACE_WITH_HOSTNAME = "REPLACE_WITH_HOST_NAME";
	public static final String REPLACE_WITH_JINI_GROUP = "REPLACE_WITH_JINI_GROUP";

	@Override
	protected void onInit(AppStarterComponentCfg cfg) throws AppStarterComponentException {
		// Example: on a host named abc the Jini-group placeholder becomes JG_abc.
		String defaultJiniGroup = "JG_" + AppStarter.getRealHostname();
		String rootPath = System.getProperty("application.rootpath", "n:/csc");
		Pattern pREPLACE_WITH_REALHOSTNAME = Pattern.compile(REPLACE_WITH_HOSTNAME);
		Pattern pREPLACE_WITH_JINIGROUP = Pattern.compile(REPLACE_WITH_JINI_GROUP);
		Pattern pAPPLICATION_ROOTPATH = Pattern.compile("%application.rootpath%");
		for (Iterator<?> it = cfg.getParamKeySet().iterator(); it.hasNext();) {
			String key = it.next().toString();
			String val = cfg.getParam(key);
			if (System.getProperties().containsKey(key)) {
				log.warn("Property " + key + " ignored because already set");
			} else {
				Matcher m = pREPLACE_WITH_REALHOSTNAME.matcher(val);
				// The host-name and root-path substitutions exclude each other: a value holding
				// the host-name placeholder keeps any %application.rootpath% token unchanged.
				if (m.find()) {
					val = m.replaceAll(AppStarter.getRealHostname());
				} else {
					m = pAPPLICATION_ROOTPATH.matcher(val);
					if (m.find()) {
						// quoteReplacement keeps backslashes or $ in the path literal; with root
						// path n:/csc, %application.rootpath%/conf turns into n:/csc/conf.
						val = m.replaceAll(Matcher.quoteReplacement(rootPath));
					}
				}
				m = pREPLACE_WITH_JINIGROUP.matcher(val);
				if (m.find()) {
					val = m.replaceAll(defaultJiniGroup);
				}
				System.setProperty(key, val);
				if (key.equals("application.rootpath")) {
					rootPath = val;
				}
				log.info("Global property " + key + " = " + val);
			}
		}
		String policy = System.getProperty("java.security.policy");
		if (policy != null) {
			if (System.getSecurityManager() == null) {
				System.setSecurityManager(new SecurityManager());
				log.info("Global property SecurityManager init because java.security.policy also set before to " + policy);
			}
		}
	}
}

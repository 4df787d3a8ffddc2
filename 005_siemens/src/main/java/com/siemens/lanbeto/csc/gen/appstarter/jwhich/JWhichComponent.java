/*
 * Reports where each class named by a parameter whose key starts with "Class" is found, logging a
 * warning when it is not found and its location otherwise; nothing is stored or thrown for missing
 * classes.
 */
package com.siemens.lanbeto.csc.gen.appstarter.jwhich;

import com.siemens.lanbeto.csc.gen.appstarter.AppStarterComponentCfg;
import com.siemens.lanbeto.csc.gen.appstarter.AppStarterComponentException;
import com.siemens.lanbeto.csc.gen.appstarter.OneStepAppstarterComponent;

import java.net.URL;
import java.util.Iterator;

import org.apache.log4j.Logger;

public class JWhichComponent extends OneStepAppstarterComponent {

	private static final Logger log = Logger.getLogger("AppStarterMsg");

	@Override
	protected void onInit(AppStarterComponentCfg cfg) throws AppStarterComponentException {

		for (Iterator<?> it = cfg.getParamKeySet().iterator(); it.hasNext();) {
			String key = (String) it.next();
			// Any key with this prefix qualifies, e.g. Class1 and ClassMain.
			if (key.startsWith("Class")) {
				String classname = cfg.getParam(key);
				URL classUrl = JWhich.findClass(classname);
				if (classUrl == null) {
					log.warn("Class " + classname + " was not found.");
				} else {
					log.info("Class " + classname + " was found in " + classUrl.getFile());
				}
			}
		}
	}
}

/*
 * Starter component that checks the OpenJMS host and port settings in onInit and creates the
 * JMSDispatcher in onStartup, wrapping naming and JMS failures in AppStarterComponentException.
 */
package com.siemens.lanbeto.csc.sal.communication.jms;

import com.siemens.lanbeto.csc.gen.appstarter.AppStarterComponentCfg;
import com.siemens.lanbeto.csc.gen.appstarter.AppStarterComponentException;
import com.siemens.lanbeto.csc.gen.appstarter.OneStepAppstarterComponent;

import javax.jms.JMSException;
import javax.naming.NamingException;

public class JMSDispatcherStarter extends  OneStepAppstarterComponent{

	private AppStarterComponentCfg m_cfg;
	private JMSDispatcher m_dispatcher = null;
	
	@Override
	protected void onInit(AppStarterComponentCfg cfg)
			throws AppStarterComponentException {
		
		// Both settings must be present here, even though JMSDispatcher itself has a default port.
		if(cfg.getParam(JMSDispatcher.OPENJMS_HOST_NAME) == null)
			throw new AppStarterComponentException(JMSDispatcher.OPENJMS_HOST_NAME + " not set !");
		if(cfg.getParam(JMSDispatcher.OPENJMS_JNDI_PORT) == null)
			throw new AppStarterComponentException(JMSDispatcher.OPENJMS_JNDI_PORT + " not set !");
		
		m_cfg = cfg;	
	}

	@Override
	protected void onShutdown() throws AppStarterComponentException {
	}

	@Override
	protected void onStartup() throws AppStarterComponentException {
		try {
			// Needs m_cfg from onInit, so onInit must have run first.
			m_dispatcher = new JMSDispatcher(m_cfg);
		} catch (NamingException e) {
			throw new AppStarterComponentException (
					"can't instantiate JMSDispatcher:" + e.toString());
		} catch (JMSException e) {
			throw new AppStarterComponentException (
					"can't instantiate JMSDispatcher:" + e.toString());
		}
	}	
}

/*
 * Decides, per subsystem short name, how a client talks to that subsystem's web services, and
 * supplies the connection data for it. A single eagerly built instance holds the topology obtained
 * once at construction, and every lookup reads WebserviceParam entries from it. The local test
 * asks WSManager whether a server for the subsystem runs in this VM. The SOAP and RMI tests weigh
 * the configured ports, the VM's RMI registry port marker and the force-SOAP switch from ws.
 * getUrl combines the SOAP and RMI tests, trying SOAP first, and the login and password getters
 * reject missing entries with IllegalArgumentException.
 */
package com.siemens.lanbeto.ws.helper;

import com.siemens.lanbeto.ws.WSManager;
import com.siemens.lanbeto.ws.helper.topology.TopologyFactory;
import com.siemens.lanbeto.ws.helper.topology.TopologyIF;
import com.siemens.lanbeto.ws.helper.topology.WebserviceParam;
import com.siemens.lanbeto.ws.ws;

import org.apache.axis.types.NMToken;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TMCWebServicesCfg
{
	private static final Logger LOG                      = LoggerFactory.getLogger(TMCWebServicesCfg.class.getName());

	/** singleton */
	private static final TMCWebServicesCfg sm_TMCWebServicesCfg = new TMCWebServicesCfg();

	/**
	 * Topology read by every lookup below; set once in the constructor and never replaced.
	 */
	private TopologyIF m_Topology = null;

	/** private constructor; singleton */
	private TMCWebServicesCfg()
	{
		m_Topology = TopologyFactory.getTopology();
	}

	/**
	 * method getInstance()
	 * @return TMCWebServicesCfg
	 * @category Interface
	 */
	public static TMCWebServicesCfg getInstance()
	{
		return sm_TMCWebServicesCfg;
	}

	/**
	 *
	 * @param strSubsystemShortName
	 * @return boolean
	 */
	public boolean isLocalServiceType(String strSubsystemShortName)
	{
		//**** exception: no SubsystemShortName given ******
		if (strSubsystemShortName == null)
			return true;

		// A null manager means WSManager is not set up yet, so no subsystem can count as local at
		// this point.
		WSManager myWSManager = WSManager.getInstance();
		if (myWSManager == null)
		{
			// WSManager not yet initialized
			return false;
		}
		if (myWSManager.getTMCWebServicesServerForSubsystem(strSubsystemShortName) != null)
			return true; // Ups, called from subsystem with active WebService Server ?

		return false;
	}

	/**
	 *
	 * @param strSubsystemShortName
	 * @return boolean
	 */
	public boolean isSoapServiceType(String strSubsystemShortName)
	{
		if (strSubsystemShortName == null)
			return false; // SubsystemShortName may be null

		WebserviceParam myWebserviceParam = m_Topology.getWebserviceParam(strSubsystemShortName);
		// The VM-wide registry marker selects SOAP before any port or force-SOAP check.
		// isRMIServiceType returns false on the same marker, so for the same parameters and switch
		// the two tests never both return true.
		if (myWebserviceParam.getRMIRegistryPortFromVM() == WebserviceParam.PortForServerRMIClientCommunicationIsSoap)
			return true;

		// With force-SOAP on, a configured RMI port only produces a warning, and the decision
		// falls to the SOAP port check below.
		if (ws.isForceSoap())
		{
			// Deaktivierung der RMI Services
			if (myWebserviceParam.getRMIPort() != WebserviceParam.InvalidPort)
				LOG.warn("RMI Services deactivated by System Property=\"WS_FORCESOAP\" for Subsystem=\"" + strSubsystemShortName + "\"");
		}
		else
		{
			if (myWebserviceParam.getRMIPort() != WebserviceParam.InvalidPort)
				return false; // rmi hat immer vorrang !
		}

		if (myWebserviceParam.getSoapPort() == WebserviceParam.InvalidPort)
			return false; // NOT soap ... (maybe rmi)

		return true;
	}

	/**
	 *
	 * @param strSubsystemShortName
	 * @return boolean
	 */
	public boolean isRMIServiceType(String strSubsystemShortName)
	{
		if (strSubsystemShortName == null)
			return false; // SubsystemShortName may be null

		WebserviceParam myWebserviceParam = m_Topology.getWebserviceParam(strSubsystemShortName);
		// Force-SOAP rules out RMI outright, whatever ports are configured.
		if (ws.isForceSoap())
		{
			// Deaktivierung der RMI Services
			if (myWebserviceParam.getRMIPort() != WebserviceParam.InvalidPort)
				LOG.warn("RMI Services deactivated by System Property=\"WS_FORCESOAP\" for Subsystem=\"" + strSubsystemShortName + "\"");
			return false;
		}
		if (myWebserviceParam.getRMIPort() == WebserviceParam.InvalidPort)
			return false; // NOT RMI ... (maybe soap)
		// Even with a valid RMI port, the VM registry marker hands the subsystem to SOAP instead.
		if (myWebserviceParam.getRMIRegistryPortFromVM() == WebserviceParam.PortForServerRMIClientCommunicationIsSoap)
			return false;
		return true;
	}

	/**
	 * method getLogin()
	 * @return NMToken
	 * @param strSubsystemShortName
	 * @category Getter
	 */
	public NMToken getLogin(String strSubsystemShortName)
	{
		WebserviceParam myWebserviceParam = m_Topology.getWebserviceParam(strSubsystemShortName);

		// An unknown subsystem ends here with an error log and an exception rather than a null
		// result.
		if (myWebserviceParam == null)
		{
			String strMessage = "Cannot find WebserviceParam for strSubsystemShortName=\""+strSubsystemShortName+"\"";
			LOG.error(strMessage);
			throw new IllegalArgumentException(strMessage);
		}

		String strLogin = myWebserviceParam.getLogin();
		if (strLogin == null)
		{
			String strMessage = "Cannot find WebserviceParam.Login for strSubsystemShortName=\""+strSubsystemShortName+"\"";
			LOG.error(strMessage);
			throw new IllegalArgumentException(strMessage);
		}
		// Returned as an Axis NMToken built from the stored login string.
		return new NMToken(strLogin);
	}

	/**
	 * method getPassword()
	 * @return String
	 * @param strSubsystemShortName
	 * @category Getter
	 */
	public String getPassword(String strSubsystemShortName)
	{
		WebserviceParam myWebserviceParam = m_Topology.getWebserviceParam(strSubsystemShortName);
		// Same failure rule as getLogin: a missing entry or a missing password raises
		// IllegalArgumentException after logging.
		if (myWebserviceParam == null)
		{
			String strMessage = "Cannot find WebserviceParam for strSubsystemShortName=\""+strSubsystemShortName+"\"";
			LOG.error(strMessage);
			throw new IllegalArgumentException(strMessage);
		}

		String strPassword = myWebserviceParam.getPassword();
		if (strPassword == null)
		{
			String strMessage = "Cannot find WebserviceParam.Password for strSubsystemShortName=\""+strSubsystemShortName+"\"";
			LOG.error(strMessage);
			throw new IllegalArgumentException(strMessage);
			}
		return strPassword;
	}

	/**
	 * method getUrl()
	 * @return String
	 * @param strSubsystemShortName
	 * @category Getter
	 */
	public String getUrl(String strSubsystemShortName)
	{
		// SOAP is tried first. A null name fails both tests and reaches the exception below.
		if (isSoapServiceType(strSubsystemShortName))
			return m_Topology.getWebserviceSoapUrl(strSubsystemShortName);

		if (isRMIServiceType(strSubsystemShortName))
			return m_Topology.getWebserviceRMIUrl(strSubsystemShortName);

		String strMessage = "Cannot find URL for strSubsystemShortName=\""+strSubsystemShortName+"\"";
		LOG.error(strMessage);
		throw new IllegalArgumentException(strMessage);
	}

}

/*
 * Value object holding a webservice's login, password, name, RMI and SOAP ports and the RMI
 * registry port of its VM, as returned by the TopologyIF webservice getters.
 */
package com.siemens.lanbeto.ws.helper.topology;

public class WebserviceParam
{
	/**
	 * Both sentinels are negative, so they cannot collide with a real TCP port, which ranges from
	 * 0 to 65535.
	 */
	public static final int InvalidPort = -1;
	public static final int PortForServerRMIClientCommunicationIsSoap = -2;
	String m_strLogin = null;
	String m_strPassword = null;
	int m_nRMIPort = InvalidPort;
	private int m_nRMIRegistryPortFromVM = InvalidPort;
	int m_nSoapPort = InvalidPort;
	String m_strWebservicename = null;
	
	/**
	 * Values are stored exactly as passed, with no range checks, so the field defaults above are
	 * always overwritten.
	 */
	public WebserviceParam(String strLogin, String strPassword, int nRMIPort, int nSoapPort, String strWebservicename,int nRMIRegistryPortFromVM)
	{
		m_strLogin = strLogin;
		m_strPassword = strPassword;
		m_nRMIPort = nRMIPort;
		m_nSoapPort = nSoapPort;
		m_strWebservicename = strWebservicename;
		m_nRMIRegistryPortFromVM = nRMIRegistryPortFromVM;
	}
	
	public int getRMIPort(){return m_nRMIPort;}
	public int getRMIRegistryPortFromVM(){return m_nRMIRegistryPortFromVM;}
	
	public int getSoapPort(){return m_nSoapPort;}
	public String getLogin(){return m_strLogin;}
	public String getPassword(){return m_strPassword;}
	public String getWebservicename(){return m_strWebservicename;}
}

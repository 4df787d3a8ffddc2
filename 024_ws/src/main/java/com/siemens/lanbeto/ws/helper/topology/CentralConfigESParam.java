package com.siemens.lanbeto.ws.helper.topology;

/**
 * Container for a NAP or SIP parameter set.
 * 
 */
public class CentralConfigESParam
{
	/**
	 * String fields start as null, and both constructors store their arguments as passed, null
	 * included.
	 */
	private String m_strSubstituteHostname = null;
	private String m_strIOAdress = null;
	private String m_strMemory = null;
	/**
	 * Every int field starts at TopologyIF.invalidInt (-1) and keeps that value until a
	 * constructor overwrites it.
	 */
	private int m_nInterrupt = TopologyIF.invalidInt;
	private int m_nBefaEinheiten = TopologyIF.invalidInt;
	private int m_nBefehlsbytes = TopologyIF.invalidInt;
	
	/**
	 * Contructor of an NAP or SIP parameter set
	 * @param strSubstituteHostname Substitute hostname of the NAP or SIP
	 * @param strIOAdress I/O address of the NAP or SIP
	 * @param strMemory Memory location of the NAP or SIP
	 * @param nInterrupt Interrupt of the NAP or SIP
	 * @param nBefaEinheiten Quantity of command units of the NAP or SIP 
	 * @param nBefehlsbytes Bytes per command unit of the NAP or SIP
	 */
	public CentralConfigESParam(String strSubstituteHostname, String strIOAdress, String strMemory, int nInterrupt, int nBefaEinheiten, int nBefehlsbytes)
	{
		m_strSubstituteHostname = strSubstituteHostname;
		m_strIOAdress = strIOAdress;
		m_strMemory = strMemory;
		m_nInterrupt = nInterrupt;
		m_nBefaEinheiten = nBefaEinheiten;
		m_nBefehlsbytes = nBefehlsbytes;
	}
	/**
	 * This constructor leaves m_nBefaEinheiten and m_nBefehlsbytes at TopologyIF.invalidInt (-1).
	 * getBefaEinheiten and getBefehlsbytes then return -1, so check for that value before using
	 * either one as a count or a size.
	 */
	public CentralConfigESParam(String strSubstituteHostname, String strIOAdress, String strMemory, int nInterrupt)
	{
		m_strSubstituteHostname = strSubstituteHostname;
		m_strIOAdress = strIOAdress;
		m_strMemory = strMemory;
		m_nInterrupt = nInterrupt;
	}
	
	/**
	 * Get the quantity of command units
	 * @return The quantity of command units
	 */
	public int getBefaEinheiten(){return m_nBefaEinheiten;}
	/**
	 * Get bytes per command unit
	 * @return Bytes per command unit
	 */
	public int getBefehlsbytes(){return m_nBefehlsbytes;}
	/**
	 * Get the interrupt
	 * @return The interrupt
	 */
	public int getInterrupt(){return m_nInterrupt;}
	/**
	 * Get the I/O address
	 * @return The I/O address
	 */
	public String getIOAdress(){return m_strIOAdress;}
	/**
	 * Get the memory location
	 * @return The memory location
	 */
	public String getMemory(){return m_strMemory;}
	/**
	 * Get the substitute hostname
	 * @return The substitute hostname
	 */
	public String getSubstituteHostname(){return m_strSubstituteHostname;}
}

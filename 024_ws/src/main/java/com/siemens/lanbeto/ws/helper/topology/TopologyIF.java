package com.siemens.lanbeto.ws.helper.topology;

import com.siemens.lanbeto.ws.topology.BefaParam;
import com.siemens.lanbeto.ws.topology.ComTaskParam;
import com.siemens.lanbeto.ws.topology.GisIFConfigType;
import com.siemens.lanbeto.ws.topology.OCITType;
import com.siemens.lanbeto.ws.topology.RDSMode;
import com.siemens.lanbeto.ws.topology.Role;
import com.siemens.lanbeto.ws.topology.TEUConfigType;
import com.siemens.lanbeto.ws.topology.UTCControlConfigType;
import com.siemens.lanbeto.ws.utcsubsystem.SubsystemType;

import java.math.BigInteger;
import java.util.Hashtable;

/**
 * TopologyFactory casts the Topology4 instance to this type, so that class must implement this
 * interface together with Ocit_IIF and RdsIF.
 */
public interface TopologyIF extends Ocit_IIF,RdsIF
{
	 /**
	  * This holds the name of a property key, not the root path itself.
	  */
	 public static final String PropertyApplicationRootpath = "application.rootpath";
	 /**
	  * CFG_PATH and DAT_PATH are bare directory names with no separator, so callers must join them
	  * to a root path themselves.
	  */
	 public static final String CFG_PATH = "cfg";
	 public static final String DAT_PATH = "dat";
	 /**
	  * CentralConfigESParam uses this value for int fields a constructor did not set. Changing it
	  * changes what those getters report as unset.
	  */
	 public static final int invalidInt = -1;
	 /**
	  * This holds key text, not a VM-ID value.
	  */
	 public static final String WS_VMID = "WS_VMID";
	
	/**
	 * Read all hostnames in topology containd in Subsystems/VM/Node 
	 */
	public String[] getHosts();
	/**
	 * Read all Webservice-parameters for authentication
	 * @return Object get the real data of the topology-file.
	 */
	public WebserviceParam getWebserviceParam(String strRoleCode);
	/**
	 * MetroWebservice for TEU-application.
	 * @param strRoleCode
	 * @return MetroWebserviceParam
	 */
	public WebserviceParam getMetroWebserviceParam(String strRoleCode);
	/**
	 * Read all Webservice-URLs for Lightx-stub or other Webservice-Clients 
	 * @param strRoleCode get the Webservice-Url
	 * @return String get the Webservices -> Webservice -> hostname -> soap -> port
	 */
	public String getWebserviceSoapUrl(String strRoleCode);
	/**
	 * return the Host from a given Subsystemname.
	 * @param strSubsystemName
	 * @return Hostname
	 */
	public String getHost(String strSubsystemName);

	/**
	 * This is the RMI counterpart of getWebserviceSoapUrl and is keyed by the same role code.
	 */
	public String getWebserviceRMIUrl(String strRoleCode);
	/**
	 * return if systemtyp is ICC
	 * @param strSystemName
	 * @return true if ICC
	 */
	public boolean isSicompConfigSpecialSystemsICC(String strSystemName);
	/**
	 * return if systemtyp is KurfuerstenDamm
	 * @param strSystemName
	 * @return true if KurfuerstenDamm
	 */
	public boolean isSicompConfigSpecialSystemsKurfuerstendamm(String strSystemName);
	/**
	 * return if systemtyp is Reddot
	 * @param strSystemName
	 * @return true if Reddot
	 */
	public boolean isSicompConfigSpecialSystemsNone(String strSystemName);
	/**
	 * return if systemtyp is SpandauNord
	 * @param strSystemName
	 * @return true if SpandauNord
	 */
	public boolean isSicompConfigSpecialSystemsSpandauNord(String strSystemName);
	/**
	 * return if systemtyp is lightX
	 * @param strSystemName
	 * @return true if lightX
	 */
	public boolean isSicompConfigSpecialSystemsTFT(String strSystemName);
	/**
	 * return if systemtyp is Manager
	 * @param strSystemName
	 * @return true if Manager
	 */
	public boolean isSicompConfigSpecialSystemsTTO(String strSystemName);
	/**
	 * return if systemtyp is Wien
	 * @param strSystemName
	 * @return true if Wien
	 */
	public boolean isSicompConfigSpecialSystemsWien(String strSystemName);
	/**
	 * return the SpecialSystem of the subsystem
	 * @param strSystemName Subsystemname
	 * @return SpecialSystem of the subsystem
	 */
	public String getSicompConfigSpecialSystems(String strSystemName);
	/**
	 * return if stracturs equal with the subsystemname
	 * @param strNetworkName subsystemname
	 * @param strFormatRequest Structur 
	 * @return true if equal
	 */
	public boolean isSicompConfigSpecialSystems(String strNetworkName,String strFormatRequest);
	/**
	 * return the SpecialSystemsPortalConfigFile
	 * @param strNetworkName
	 */
	public String getSicompConfigSpecialSystemsPortalConfigFile(String strNetworkName);
	/**
	 * getBemaPatternConfigFilename aus Topology
	 * @param strSystemName
	 * @return Filename
	 */
	public String getSicompConfigBemaPatternConfigFile(String strSystemName);
	/**
	 * returns the value of "IsSimulation" for the given subsystem
	 * @param strSystemName
	 */
	public Boolean getSicompConfigIsSimulation(String strSystemName);
	/**
	 * getBemaPatternCustomerConfigFilename aus Topology
	 * @param strSystemName
	 * @return Filename
	 */
	public String getSicompConfigBemaPatternCustomerConfigFile(String strSystemName);
	
	/**
	 * These lookups are keyed by network name, while their neighbours take a subsystem or system
	 * name. Pass the name the parameter asks for.
	 */
	public String getSicompConfigDecisiontableConfigFile(String strNetworkName);
	/**
	 * An int return cannot be null. Unlike the Boolean getters, these int getters must report an
	 * absent entry as some int value.
	 */
	public int getSicompConfigCommunicationSpeed(String strNetworkName);
	public boolean isSicompConfigTabl(String strNetworkName);
	public int getSicompConfigTablPort(String strNetworkName);
	public String getSicompConfigTablHostname(String strNetworkName);
	/**
	 * Interface methods are public even without the keyword, so these three have the same
	 * visibility as the declarations around them.
	 */
	boolean isSicompRType(String strNetworkName);
	boolean isSicompMType(String strSubsystemName);
	boolean isExtIfType(String strSubsystemName);
	/**
	* Get the information, if the subsystem is a GIS interface.
	* @param strSubsystemName The name of the GIS interface subsystem.
	*  @return True, if the subsystem is a GIS interface.
	*/
	boolean isGisIfType(String strSubsystemName);
	/**
	 * Check whether subsystem is from desired type 
	 * @param strSubsystemName The name of the interface subsystem.
	 * @param subsystemType The type of the interface subsystem.
	 * @return True, if has a SubsystemType of subsystemType.
	 */
	public boolean isSubsystemFromType(String strSubsystemName, SubsystemType subsystemType);
	/**
	 * Get the subsystemtype of subsystem strSubsystemName
	 * @param strSubsystemName The name of the interface subsystem.
	 * @return The type of the subsystem.
	 */
	public String getSubsystemType(String strSubsystemName);
	/**
	 * Get the subsystemtype of subsystem strSubsystemName
	 * @param strSubsystemName The name of the interface subsystem.
	 * @return The type of the subsystem.
	 */
	public SubsystemType getSubsystemtype(String strSubsystemName);
	/**
	 * These two are keyed by server name, not by subsystem name.
	 */
	public boolean isCentralConfigESType(String strServername);
	public boolean isCentralConfigIGType(String strServername);
	/**
	 * getSituationToNumberConfigFilename aus Topology
	 * @param strSystemName
	 * @return Filename
	 */
	public String getSicompConfigSpecialSystemsSituationToNumberConfigFile(String strSystemName);
	/**
	 * getSituatioSituationAllowedToConfigFilename aus Topology
	 * @param strSystemName
	 * @return Filename
	 */
	public String getSicompConfigSpecialSystemsSituationToSituationAllowedConfigFile(String strSystemName);
	/**
	 * This is a separate method from getCity(String), which is keyed by subsystem. The interface
	 * does not declare that the two return the same value.
	 */
	public String getSicompConfigCity(String strSystemName);
	/**
	 * Getter of Topology
	 * @param strNetworkName
	 * @return Name of Subsystem
	 */
	public String getName(String strNetworkName);
	/**
	 * getter for local subsystems of a java VME 
	 * @param strVMId ID of java VM
	 * @return Array of Strings with subsystemnames
	 */
	public String[] getLocalSubsystemsForVM(String strVMId);
	/**
	 * Getter of all subsystems in topology file
	 * @return Array of Strings with subsystemnames
	 */
	public String[] getSubsystems();
	public String getLocalHostname();
	/**
	 * getRMIPortForVM returns int, while getSoapPortForVM returns Integer. A null result from the
	 * latter throws NullPointerException if unboxed into an int.
	 */
	public int getRMIPortForVM(String strVMId);
	public Integer getSoapPortForVM(String vmId);
	public String getTopologyFilename();
	
	/**
	 * Brings back the Class of the Webservice to be addressed
	 * @param strWebservicename Name of webservice
	 * @return name of the class 
	 */
	String getServerClassname(String strWebservicename);

	/**
	 * Getter for Subregion of given Network
	 * @param strNetworkName Name of network
	 * @return Name of region (class String)
	 */
	public String getSubregion(String strNetworkName);
	/**
	 * Getter for Region of given Network
	 * @param strNetworkName Name of network
	 * @return Name of region (class String)
	 */
	public String getRegion(String strNetworkName);
	/**
	 * Getter for Domain of given Network
	 * @param strNetworkName Name of network
	 * @return Name of domain name (class String)
	 */
	public String getDomain(String strNetworkName);
	/**
	 * Getter for Hostname of given Network
	 * @param strNetworkName Name of network
	 * @return Name of hostname (class String)
	 */
	public String getHostDomain(String strNetworkName);
	public int getSicompConfigFallBackLevels(String strSystemName);
	public String getSicompConfigCommunicationType(String strSystemName);
	public int getSicompConfigSicompPort(String strSystemName);
	public boolean isSicompConfigOfflineModus(String strSystemName);
	public String getSicompConfigTcMethod(String strSubsystemName);
	public int getSicompConfigAmtsNr(String strSubsystemName);
	/**
	 * This maps a subsystem to its hostname. getSubsystemBySubsystemhostname performs the reverse
	 * lookup and is documented to return null when there is no match.
	 */
	public String getSubsystemHostname(String strSubsystemName);
	// Returns a Hastable with objecttypename in the key and the needed XMLObjecttype in the value
	public Hashtable getHashObjectTypeToXMLObjecttype(String strSystemName);
	public String getObjectTypeNamespaceUri(String strSubsystemName);
	public String getSicompConfigTablLampConfigFile(String strSubsystemName);
	/**
	 * getSubsystemtype for dynamic format data
	 * @param strSubsystemName
	 * @return SubsystemType
	 */
	public SubsystemType getSicompConfigFormatDynamicDataSubsystemType(String strSubsystemName);
	/**
	 * getSubsystemtype for configuration format data
	 * @param strSubsystemName
	 * @return SubsystemType
	 */
	public SubsystemType getSicompConfigFormatConfigDataSubsystemType(String strSubsystemName);
	/**
	 * getSubsystemtype for OperatingMessage format data
	 * @param strSubsystemName
	 * @return SubsystemType
	 */
	public SubsystemType getSicompConfigFormatOperatingMessageDataSubsystemType(String strSubsystemName);
	/**
	 * Use this to check a network name before calling the lookups keyed by it.
	 */
	public boolean exists(String strNetworkName);
	/**
	 * CentralConfigESParam.getSubstituteHostname carries a substitute hostname too, for the NAP
	 * and SIP parameter sets.
	 */
	public String getCentralConfigESSubstituteHostname(String strSubsystemName);
	/**
	 * Depending the database record type configured in TMC we need to get a realtive OCIT-Central-Number => CENTRALNR!
	 * 100 XKOM => OCIT-F => LNG-OCIT-F
	 * 200 XKOM => NCOM => LNG-NCOM
	 * 300 OCIT => OCIT-C => LNG-OCITC
	 * 400 NAP/SIP
	 * 500 OCIT-I => OCIT-C => OCIT-I
	 * Rule: if not found => LNG-OCITC = subsystem
	 * @param nFormatNumber  Realtive OCIT-Central-Number
	 * @return name of subsystem which is the central
	 */
	public String getCentralConfigSubsystemForOcitCentralNumber(int nFormatNumber);
	
	/**
	 * Getting the hostnames with the given role from the topology
	 * 
	 * @param role
	 * @return Array of hostnames
	 */
	public String[] getHosts(Role role);
	/**
	 * Does a subsystem has a propertie from type Role?
	 * @param strSubsystemname The name of subsystem
	 * @param role Role to check
	 * @return true if the role was found
	 */
	public boolean hasRole(String strSubsystemname, Role role);
	/**
	 * Getting the Jini group
	 * @return Jini group
	 */
	public String getJiniGroup();
	
	/**
	 * get Region
	 * @return String Region
	 */
	public String getRegion();
	
	/**
	 * Get the subsystemname from subsystemhostname.
	 * @param strSubsystemHostname Hostname of the system.
	 * @return Subsystemname as string, null error no such system.
	 */
	public String getSubsystemBySubsystemhostname(String strSubsystemHostname);
	/**
	 * Get all Subsystems of the given VM-ID
	 * @param strVMId VM-ID
	 * @return String array with subsystem-names
	 */
	public String[] getSubsystemsByVMId(String strVMId);
	
	/**
	 * Get all Subsystems of the given VM-ID für a given host 
	 * @param strVMId VM-ID
	 * @param strHost Host
	 * @return String array with subsystem-names
	 */
	public String[] getSubsystemsByVMIdandHost(String strVMId, String strHost);

	
	/**
	 * This returns all hostnames for one RDSMode. isCentralConfigRDSHostname tests one hostname
	 * against a mode, and getCentralConfigRDSHostname looks up a single subsystem.
	 */
	public String[] getCentralConfigRDSHostnames(RDSMode rdsMode);
	
	public String getCentralConfigRueckrechenverfahren(String strSubsystemName);
	
	/**
	 * Does exist a rds hostname of the configured client is a RDS-Server?
	 * @param strHostname The name of the hostname, normaly the one we have to call.
	 * @param rdsMode The RDSMode we are waiting for
	 * @return true/false
	 */
	public boolean isCentralConfigRDSHostname(String strHostname, RDSMode rdsMode);

	/**
	 * Getting the CentralConfig ODS-Hostname from this subsystem 
	 * @param strSubsystemName Subsystem on which plugin is running
	 * @return The ODS-hostname
	 */
	public String getCentralConfigODSHostname(String strSubsystemName);
	
	/**
	 * Getting the CentralConfig RDS-Hostname from this subsystem 
	 * @param strSubsystemName Subsystem on which the RDS is running on
	 * @return The RDS-hostname
	 */
	public String getCentralConfigRDSHostname(String strSubsystemName);
	/**
	 * Getting the CentralConfig NAP parameter from this subsystem n
	 * @param strSubsystemName Subsystem on which the NAP is running on
	 * @return The NAP parameter set
	 */
	public CentralConfigESParam getCentralConfigNAPParam(String strSubsystemName);
	/**
	 * Getting the CentralConfig NAP parameter EES from this subsystem 
	 * @param strSubsystemName Subsystem on which the NAP is running (EES)
	 * @return The NAP parameter set
	 */
	public CentralConfigESParam getCentralConfigNAPParamEES(String strSubsystemName);
	/**
	 * Getting the CentralConfig SIP parameter from this subsystem 
	 * @param strSubsystemName Subsystem on which the SIP is running on
	 * @return The SIP parameter set
	 */
	public CentralConfigESParam getCentralConfigSIPParam(String strSubsystemName);
	/**
	 * Getting the CentralConfig SIP parameter from this subsystem 
	 * @param strSubsystemName Subsystem on which the SIP is running on (EES)
	 * @return The SIP parameter set
	 */
	public CentralConfigESParam getCentralConfigSIPParamEES(String strSubsystemName);
	/**
	 * Getting the CentralConfig OCIT-I Central Number
	 * 
	 * @param strSubsystemName Subsystem on which the OCIT-I is running on
	 * @return The central number of OCIT-I
	 */
	public int getCentralConfigOcitCentralNumber(String strSubsystemName);
	
	/**
	 * Getting CentralConfigRootPath
	 * @param strSubsystemName Subsystem on which the topology is running on
	 * @return Value
	 */
	public String getCentralConfigRootPath(String strSubsystemName);
	
	/**
	 * Getting  city
	 * @param strSubsystemName Subsystem on which the topology is running on
	 * @return Value
	 */
	public String getCity(String strSubsystemName);
	
	/**
	 * GetApplicationRootpath
	 * @return value 
	 */
	public String getApplicationRootpath();
	/**
	 * getter for array of virtual machine ids via hostnamen 
	 * @param strHostname Hostname
	 * @return Array of Strings with virtual machine ids
	 */
	public String[] getVMIdsForHost(String strHostname);
	/**
	 * getRMIRegistryPort is keyed by subsystem, while getLocalRMIRegistryPort takes no key.
	 * WebserviceParam carries a separate registry port per VM.
	 */
	public String getConfigurationServerRootpath(String strSubsystemName);
	public int getRMIRegistryPort(String strSubsystemName);
	public int getLocalRMIRegistryPort();
	/**
	 * Getter for Centralconfig-Befa-Parameters
	 * @param strSubsystemName Mame of subsystem
	 * @return BefaParams
	 */
	public BefaParam getCentralConfigBefaParam(String strSubsystemName);
	/**
	 * Ncom-flag is set
	 * @param strSubsystemName Name of subsystem 
	 * @return value
	 */
	public boolean isCentralConfigNCOM(String strSubsystemName);
	/**
	 * Getter for NCOMUnfallDatenIntervall
	 * @param strSubsystemName subsystem
	 * @return Value
	 */
	public BigInteger getCentralConfigNCOMUnfallDatenIntervall(String strSubsystemName);
	/**
	 * Central-Configation is OCIT-central
	 * @param strSubsystemName Name of suybsystem in centralconfig
	 * @return flag
	 */
	public boolean isCentralConfigOCIT(String strSubsystemName);
	/**
	 * Getter for OCITGSMWarning-Flag
	 * @param strSubsystemName subsystem name
	 * @return flag of GSMWarning
	 */
	public Boolean getCentralConfigOCITGSMWarning(String strSubsystemName);
	/**
	 * Like getCentralConfigOCITGSMWarning, this returns Boolean, which may be null. Unboxing a
	 * null into boolean throws NullPointerException.
	 */
	public Boolean getCentralConfigOCITGSMInformation(String strSubsystemName);
	/**
	 * Getter for ocit-type NCC0 or NCC1
	 * @param strSubsystemName subsystem name
	 * @return ocit-type NCC0 or NCC1
	 */
	public OCITType getCentralConfigOCITType(String strSubsystemName);
	/**
	 * XKOM if type is set
	 * @param strSubsystemName Subsystemname
	 * @return value
	 */
	public boolean isCentralConfigXKOM(String strSubsystemName);
	/**
	 * Getter for XKOM ComTask-Parmaeter
	 * @param strSubsystemName subsystemname
	 * @return ComTaskParam
	 */
	public ComTaskParam[] getCentralConfigXKOMComTasks(String strSubsystemName);
	/**
	 * Getter for customer specific virtual machine id
	 * @return String of vm-id
	 */
	public String getMyVMId();
	/**
	 * get des Timeserver from the give system
	 * @param strSubsystemName Name of the subsystem
	 * @return Array of Strings with all Time-Server
	 */
	public String[] getTimeserver(String strSubsystemName);
	
	/**
	 * Depending the database record type configured in TMC we need to get a realtive OCIT-Central-Number => CENTRALNR!
	 * 100 XKOM => OCIT-F => LNG-OCIT-F
	 * 200 XKOM => NCOM => LNG-NCOM
	 * 300 OCIT => OCIT-C => LNG-OCITC
	 * 400 NAP/SIP
	 * 500 OCIT-I => OCIT-C => OCIT-I
	 * Rule: if not found: RDS/NCOM/Trafimas must be decided by system
	 * @param nCentralNumber  Relative OCIT-Central-Number
	 * @return RDS-subsystem
	 */
	public String getRDSSubsystemForOcitCentralNumber(int nCentralNumber);
	
	/**
	 * Get all Subsystems of of a SubsystemType 
	 * @param subsystemType SubsystemType
	 * @return String array with subsystem-names
	 */
	public String[] getSubsystemsBySubsystemType(SubsystemType subsystemType);
	/**
	 * Brings back the Port where the Webservice is running on
	 * @param strSubsystemName Name of webservice
	 * @return Port of webservice
	 */
	public int getNGSConfigServerWebservicesPort(String strSubsystemName);
	/**
	 * Brings back the QMPort is running on
	 * @param strSubsystemName Name of QMPort
	 * @return QMPort 
	 */
	public int getNGSConfigServerQMPort(String strSubsystemName);
	/**
	 * Brings back the LicensmanagementPort is running on
	 * @param strSubsystemName Name of licensmanagementPort
	 * @return licensmanagementPort 
	 */
	public int getLicenseManagementServerPort(String strSubsystemName);
	/**
	 * Brings back the User-ManagementPort is running on
	 * @param strSubsystemName Name of User-ManagementPort
	 * @return User-ManagementPort
	 */
	public int getUserManagementServerPort(String strSubsystemName);
	/**
	 * Brings back the Systemstatus Port
	 * @param strSubsystemName Name of subsystem
	 * @return Systemstatus-Port
	 */
	public int getSystemStatusServerPort(String strSubsystemName);
	/**
	 * Bring back the VdPort is running on
	 * @param strSubsystemName Name of VdPort
	 * @return VdPort
	 */
	public int getVDServerPort(String strSubsystemName);
	
	public String getVersion();
	/**
	 * Getter for NCOMOEPNV-Intervall
	 * @param strSubsystemName Name of subsystem
	 * @return NCOM-OEPNVIntervall
	 */
	public BigInteger getCentralConfigNCOMOEPNVIntervall(String strSubsystemName);
	/**
	 * Getter for NCOMZaehlwertintervall
	 * @param strSubsystemName Name of subsystem
	 * @return NCOM-Zaehlwerintervall
	 */
	public BigInteger getCentralConfigNCOMZaehlwertintervall(String strSubsystemName);
	/**
	 * Getter for NCOMZaehlwertaggregierung
	 * @param strSubsystemName Name of subsystem
	 * @return NCOM-ZaelwertAggregierung
	 */
	public BigInteger getCentralConfigNCOMZaehlwertaggregierung(String strSubsystemName);
	/**
	 * Getter for NCOMFreiesArchivNr
	 * @param strSubsystemName Name of subsystem
	 * @return NCOM-FreiesArchivNr
	 */
	public BigInteger getCentralConfigNCOMFreiesArchivNr(String strSubsystemName);
	/**
	 * A connection to a COEPNVEF is configured
	 * @param strSubsystemName Name of subsystem
	 * @return value of flag
	 */
	public boolean isCentralConfigCOEPNVEF(String strSubsystemName);
	/**
	 * Getter for Socketport from COEPNVEF
	 * @param strSubsystemName Name of subsystem
	 * @return Socketport-Number
	 */
	public int getCentralConfigCOEPNVEFSocketport(String strSubsystemName);
	/**
	 * Getter for the Hostname of COEPNVEF
	 * @param strSubsystemName Name of subsystem
	 * @return Hostname
	 */
	public String getCentralConfigCOEPNVEFServerhostname(String strSubsystemName);
	
	/**
	 * Gives the GisIFConfigType data object for the given subsystem
	 * @param strSubsystemName Name of subsystem.
	 * @return GisIFConfigType data object for the given subsystem,
	 * null if there is no configuration for the given subsystem.
	 */
	public GisIFConfigType getGisIFConfig(String strSubsystemName);
	
	/**
	 * Gives the TEUConfigType data object for the given subsystem
	 * @param strSubsystemName Name of subsystem.
	 * @return TEUConfigType data object for the given subsystem,
	 * null if there is no configuration for the given subsystem.
	 */
	public TEUConfigType getTEUConfig(String strSubsystemName);
	
	/**
	 * Gives the UTCControlConfigType data object for the given subsystem
	 * @param strSubsystemName Name of subsystem.
	 * @return UTCControlConfigType data object for the given subsystem,
	 * null if there is no configuration for the given subsystem.
	 */
	public UTCControlConfigType getConcertUTCControlConfig(String strSubsystemName);
}

/*
 * Answers topology queries from one parsed tree: hosts, each holding VMs, each holding subsystems,
 * plus server blocks per host and configuration blocks per subsystem. The constructor reads the
 * file once, substitutes property placeholders in its raw text and deserializes it to a
 * HostListType. Every lookup then walks that tree again, so each query costs a scan of all hosts,
 * VMs and subsystems, and the first match in file order wins. Missing data comes back as null, an
 * empty array or invalidInt. The exceptions are getters built on subsystem() or sicompConfig(),
 * which throw, and a group of Sicomp getters that always throw UnsupportedOperationException.
 */
package com.siemens.lanbeto.ws.helper.topology;

import com.siemens.lanbeto.csc.gen.appstarter.AppStarter;
import com.siemens.lanbeto.csc.gen.appstarter.AppStarterComponentCfg;
import com.siemens.lanbeto.ws.objecttypeConfigFile.XMLObjecttype;
import com.siemens.lanbeto.ws.objecttypeConfigFile.XMLObjecttypeList;
import com.siemens.lanbeto.ws.topology.BefaParam;
import com.siemens.lanbeto.ws.topology.CentralConfigType;
import com.siemens.lanbeto.ws.topology.ComTaskParam;
import com.siemens.lanbeto.ws.topology.EsHardware;
import com.siemens.lanbeto.ws.topology.GisIFConfigType;
import com.siemens.lanbeto.ws.topology.Host;
import com.siemens.lanbeto.ws.topology.HostListType;
import com.siemens.lanbeto.ws.topology.HostTimeserver;
import com.siemens.lanbeto.ws.topology.OCITType;
import com.siemens.lanbeto.ws.topology.Ocit_IConfigType;
import com.siemens.lanbeto.ws.topology.Ocit_I_ClientConfigType;
import com.siemens.lanbeto.ws.topology.RDSMode;
import com.siemens.lanbeto.ws.topology.Role;
import com.siemens.lanbeto.ws.topology.SIPHardware;
import com.siemens.lanbeto.ws.topology.SicompConfigType;
import com.siemens.lanbeto.ws.topology.Subsystem;
import com.siemens.lanbeto.ws.topology.TEUConfigType;
import com.siemens.lanbeto.ws.topology.UTCControlConfigType;
import com.siemens.lanbeto.ws.topology.VM;
import com.siemens.lanbeto.ws.topology.WebserviceType;
import com.siemens.lanbeto.ws.util.ser.AxisXmlParser;
import com.siemens.lanbeto.ws.utcsubsystem.SubsystemType;

import java.io.File;
import java.io.StringReader;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

/**
 * Topology read from the topology XML file (root element of type HostListType, default
 * &lt;application.rootpath&gt;/cfg/topology.xml), deserialized with the type mappings of
 * topologymgr/deploy.wsdd. ${NAME:-default} in the file is replaced by system properties first.
 * TopologyFactory loads this class by name.
 */
public class Topology4 implements TopologyIF
{
    /**
     * File name that the no-argument getInstance appends to the rootpath and CFG_PATH.
     */
    public static final String TOPOLOGY_FILENAME = "topology.xml";

    /**
     * Instance shared by both getInstance methods; both are synchronized on the class, so only one
     * thread builds or replaces it at a time.
     */
    private static Topology4 sm_this = null;

    /**
     * Kept for getTopologyFilename and for the file name quoted in error messages.
     */
    private final String m_strTopologyFilename;
    /**
     * Parsed tree read by every lookup; it is set only in the constructor.
     */
    private final HostListType m_HostList;

    /**
     * Builds the instance only when none exists yet, otherwise returns whatever sm_this holds,
     * including an instance set by getInstance(String). With no rootpath property the path starts
     * at ".", for example "." + separator + CFG_PATH + separator + "topology.xml".
     */
    public static synchronized Topology4 getInstance()
    {
        if (sm_this == null)
        {
            String strRootpath = System.getProperty(PropertyApplicationRootpath, ".");
            sm_this = new Topology4(strRootpath + File.separator + CFG_PATH + File.separator + TOPOLOGY_FILENAME);
        }
        return sm_this;
    }

    /** Reads the given topology file; it is the topology of this VM from now on. */
    public static synchronized Topology4 getInstance(String strTopologyFilename)
    {
        // Always parses the file again and replaces the shared instance, even for the same file;
        // callers still holding the old instance keep reading the old tree.
        sm_this = new Topology4(strTopologyFilename);
        return sm_this;
    }

    /**
     * If any step fails, the exception is wrapped in IllegalArgumentException naming the file.
     * Because the constructor throws before getInstance assigns sm_this, the previous instance
     * stays in place.
     */
    private Topology4(String strTopologyFilename)
    {
        m_strTopologyFilename = strTopologyFilename;
        try
        {
            // The whole file is read into a UTF-8 string first, so placeholders are replaced in
            // the text before parsing, including inside attribute values and element content.
            String strXml = new String(Files.readAllBytes(new File(strTopologyFilename).toPath()), StandardCharsets.UTF_8);
            strXml = AppStarterComponentCfg.getCfgComponent("Topology", Topology4.class.getName()).substProperties(strXml);
            // Casts the deserialized root to HostListType; a document whose root does not
            // deserialize to that type ends in the IllegalArgumentException below.
            m_HostList = (HostListType) AxisXmlParser.deserialize(new StringReader(strXml), "HostListType", true);
        }
        catch (Exception ex)
        {
            throw new IllegalArgumentException("Cannot read topology \"" + strTopologyFilename + "\": " + ex, ex);
        }
    }

    // ---------------------------------------------------------------- lookups in the host list

    private Host[] hosts()
    {
        // The deserialized arrays are null when their elements are absent; this helper and its two
        // twins turn null into an empty array so the nested loops need no null checks.
        return m_HostList.getHost() == null ? new Host[0] : m_HostList.getHost();
    }

    private static VM[] vms(Host host)
    {
        return host.getVM() == null ? new VM[0] : host.getVM();
    }

    private static Subsystem[] subsystems(VM vm)
    {
        return vm.getSubsystem() == null ? new Subsystem[0] : vm.getSubsystem();
    }

    /**
     * Same nested scan as findVMOfSubsystem and findSubsystem: the shortname must match exactly
     * and case-sensitively, and the first match in host, VM, subsystem order wins, so a duplicate
     * later in the file is never reached.
     */
    private Host findHostOfSubsystem(String strSubsystemName)
    {
        for (Host host : hosts())
            for (VM vm : vms(host))
                for (Subsystem subsystem : subsystems(vm))
                    if (subsystem.getShortname().equals(strSubsystemName))
                        return host;
        return null;
    }

    private VM findVMOfSubsystem(String strSubsystemName)
    {
        for (Host host : hosts())
            for (VM vm : vms(host))
                for (Subsystem subsystem : subsystems(vm))
                    if (subsystem.getShortname().equals(strSubsystemName))
                        return vm;
        return null;
    }

    private Subsystem findSubsystem(String strSubsystemName)
    {
        for (Host host : hosts())
            for (VM vm : vms(host))
                for (Subsystem subsystem : subsystems(vm))
                    if (subsystem.getShortname().equals(strSubsystemName))
                        return subsystem;
        return null;
    }

    /**
     * Throwing form of findSubsystem: every getter built on it raises IllegalArgumentException for
     * an unknown name instead of returning null.
     */
    private Subsystem subsystem(String strSubsystemName)
    {
        Subsystem subsystem = findSubsystem(strSubsystemName);
        if (subsystem == null)
            throw new IllegalArgumentException("Subsystem \"" + strSubsystemName + "\" not in topology " + m_strTopologyFilename);
        return subsystem;
    }

    /**
     * First host that isLocal accepts; when none does, the VM lookups built on it return null or
     * invalidInt.
     */
    private Host localHost()
    {
        for (Host host : hosts())
            if (isLocal(host.getShortname()))
                return host;
        return null;
    }

    /**
     * A host counts as local if its shortname equals the real hostname regardless of case, or if
     * it resolves to a loopback address or to an address bound to one of this machine's
     * interfaces. Names that cannot be resolved count as not local, and each call may trigger a
     * name lookup.
     */
    private static boolean isLocal(String strHostname)
    {
        if (strHostname == null)
            return false;
        if (strHostname.equalsIgnoreCase(AppStarter.getRealHostname()))
            return true;
        try
        {
            InetAddress address = InetAddress.getByName(strHostname);
            return address.isLoopbackAddress() || NetworkInterface.getByInetAddress(address) != null;
        }
        catch (Exception ex)
        {
            return false;
        }
    }

    /**
     * Searches only the VMs of the given host, comparing vmID exactly; a null host or id gives
     * null without scanning.
     */
    private VM findVM(String strVMId, Host host)
    {
        if (host == null || strVMId == null)
            return null;
        for (VM vm : vms(host))
            if (strVMId.equals(vm.getVmID()))
                return vm;
        return null;
    }

    private static int toInt(Number number)
    {
        // Missing optional numbers become invalidInt, so callers compare against that constant
        // rather than null.
        return number == null ? invalidInt : number.intValue();
    }

    /**
     * Keeps the order of the list it is given.
     */
    private String[] subsystemNames(List<Subsystem> list)
    {
        String[] names = new String[list.size()];
        for (int i = 0; i < names.length; i++)
            names[i] = list.get(i).getShortname();
        return names;
    }

    private List<Subsystem> allSubsystems()
    {
        List<Subsystem> list = new ArrayList<Subsystem>();
        for (Host host : hosts())
            for (VM vm : vms(host))
                for (Subsystem subsystem : subsystems(vm))
                    list.add(subsystem);
        return list;
    }

    /**
     * Returned rather than thrown, so callers write "throw notInTopology(...)" and the compiler
     * sees that the method ends there.
     */
    private static UnsupportedOperationException notInTopology(String strWhat)
    {
        return new UnsupportedOperationException(strWhat + " is not read from this topology");
    }

    // ---------------------------------------------------------------- hosts, VMs and web services

    public String getTopologyFilename()
    {
        return m_strTopologyFilename;
    }

    public String getApplicationRootpath()
    {
        // Reads the property on every call and has no default, so it returns null when the
        // property is unset, while getInstance falls back to ".".
        return System.getProperty(PropertyApplicationRootpath);
    }

    public String getVersion()
    {
        return m_HostList.getVersion();
    }

    public String getJiniGroup()
    {
        return m_HostList.getJiniGroup();
    }

    public String getRegion()
    {
        return m_HostList.getRegion();
    }

    /**
     * Shortnames in file order, duplicates included.
     */
    public String[] getHosts()
    {
        Host[] hosts = hosts();
        String[] names = new String[hosts.length];
        for (int i = 0; i < hosts.length; i++)
            names[i] = hosts[i].getShortname();
        return names;
    }

    public String getLocalHostname()
    {
        Host host = localHost();
        return host == null ? null : host.getShortname();
    }

    /**
     * The WS_VMID system property wins when it is set and not empty; otherwise the id comes from
     * AppStarter, and its "undef" is mapped to null.
     */
    public String getMyVMId()
    {
        String strVMId = System.getProperty(WS_VMID);
        if (strVMId == null || strVMId.length() == 0)
        {
            strVMId = AppStarter.getInstance().getVmID();
            if ("undef".equals(strVMId))
                strVMId = null;
        }
        return strVMId;
    }

    /**
     * Every host with this exact shortname contributes, so a name that appears twice lists the VMs
     * of both hosts.
     */
    public String[] getVMIdsForHost(String strHostname)
    {
        List<String> ids = new ArrayList<String>();
        for (Host host : hosts())
            if (host.getShortname().equals(strHostname))
                for (VM vm : vms(host))
                    ids.add(vm.getVmID());
        return ids.toArray(new String[0]);
    }

    /**
     * Finds only VMs of the local host, so a VM id living on another host gives null. The port is
     * returned as an Integer without toInt, so an unset port stays null here, while
     * getRMIPortForVM returns invalidInt.
     */
    public Integer getSoapPortForVM(String vmId)
    {
        VM vm = findVM(vmId, localHost());
        if (vm == null || vm.getWebservice() == null)
            return null;
        return vm.getWebservice().getSoapport();
    }

    public int getRMIPortForVM(String strVMId)
    {
        VM vm = findVM(strVMId, localHost());
        if (vm == null || vm.getWebservice() == null)
            return invalidInt;
        return toInt(vm.getWebservice().getRmiport());
    }

    public int getLocalRMIRegistryPort()
    {
        Host host = localHost();
        return host == null ? invalidInt : toInt(host.getRmiRegistryPort());
    }

    /**
     * Registry port of the host that carries the subsystem, not necessarily the local host.
     */
    public int getRMIRegistryPort(String strSubsystemName)
    {
        Host host = findHostOfSubsystem(strSubsystemName);
        return host == null ? invalidInt : toInt(host.getRmiRegistryPort());
    }

    /**
     * findVMOfSubsystem scans in the same order as findSubsystem, so once the subsystem is found
     * its VM is found too. bMetro picks the metro block instead of the plain one. The registry
     * port comes from the host through another scan.
     */
    private WebserviceParam webserviceParam(String strSubsystemName, boolean bMetro)
    {
        Subsystem subsystem = findSubsystem(strSubsystemName);
        if (subsystem == null)
            return null;
        VM vm = findVMOfSubsystem(strSubsystemName);
        WebserviceType webservice = bMetro ? vm.getMetroWebservice() : vm.getWebservice();
        if (webservice == null)
            return null;
        return new WebserviceParam(webservice.getLogin(), webservice.getPassword(), toInt(webservice.getRmiport()),
            toInt(webservice.getSoapport()), subsystem.getWebservicename(), getRMIRegistryPort(strSubsystemName));
    }

    public WebserviceParam getWebserviceParam(String strRoleCode)
    {
        return webserviceParam(strRoleCode, false);
    }

    public WebserviceParam getMetroWebserviceParam(String strRoleCode)
    {
        return webserviceParam(strRoleCode, true);
    }

    public String getWebserviceSoapUrl(String strRoleCode)
    {
        WebserviceParam param = getWebserviceParam(strRoleCode);
        return "http://" + getHost(strRoleCode) + ":" + param.getSoapPort() + "/" + param.getWebservicename() + "/";
    }

    public String getWebserviceRMIUrl(String strRoleCode)
    {
        WebserviceParam param = getWebserviceParam(strRoleCode);
        return "rmi://" + getHost(strRoleCode) + ":" + param.getRMIPort() + "/" + param.getWebservicename();
    }

    /**
     * Shortnames of the hosts that carry the role, in file order.
     */
    public String[] getHosts(Role role)
    {
        List<String> names = new ArrayList<String>();
        for (Host host : hosts())
            if (hostHasRole(host, role))
                names.add(host.getShortname());
        return names.toArray(new String[0]);
    }

    /**
     * WebService means any VM of the host has a plain webservice block; metro blocks do not count.
     * The client-based roles need a client block and a flag that is exactly TRUE, so a null flag
     * counts as false. Any role not tested here gives false.
     */
    private static boolean hostHasRole(Host host, Role role)
    {
        if (Role.WebService.equals(role))
        {
            for (VM vm : vms(host))
                if (vm.getWebservice() != null)
                    return true;
            return false;
        }
        if (Role.DBServer.equals(role))
            return host.getDbserver() != null;
        if (Role.ConfigurationServer.equals(role))
            return host.getConfigurationserver() != null;
        if (Role.Client.equals(role))
            return host.getClient() != null;
        if (Role.BemaServer.equals(role))
            return host.getBemaserver() != null;
        if (Role.SupplyServer.equals(role))
            return host.getSupplyserver() != null;
        if (Role.SupplyClient.equals(role))
            return host.getClient() != null && Boolean.TRUE.equals(host.getClient().getIsSupplyClient());
        if (Role.ControlClient.equals(role))
            return host.getClient() != null && Boolean.TRUE.equals(host.getClient().getIsControlClient());
        if (Role.ConcertClient.equals(role))
            return host.getClient() != null && Boolean.TRUE.equals(host.getClient().getIsConcertClient());
        return false;
    }

    /**
     * An unknown subsystem gives false rather than an exception.
     */
    public boolean hasRole(String strSubsystemname, Role role)
    {
        Host host = findHostOfSubsystem(strSubsystemname);
        return host != null && hostHasRole(host, role);
    }

    /**
     * Host names of the time servers of the subsystem's host, in file order; the result is empty
     * when the subsystem is unknown or its host lists none.
     */
    public String[] getTimeserver(String strSubsystemName)
    {
        Host host = findHostOfSubsystem(strSubsystemName);
        if (host == null || host.getTimeserver() == null)
            return new String[0];
        HostTimeserver[] timeserver = host.getTimeserver();
        String[] names = new String[timeserver.length];
        for (int i = 0; i < names.length; i++)
            names[i] = timeserver[i].getHostname();
        return names;
    }

    public String getConfigurationServerRootpath(String strSubsystemName)
    {
        Host host = findHostOfSubsystem(strSubsystemName);
        return host == null || host.getConfigurationserver() == null ? null : host.getConfigurationserver().getRootPath();
    }

    public int getNGSConfigServerWebservicesPort(String strSubsystemName)
    {
        Host host = findHostOfSubsystem(strSubsystemName);
        return host == null || host.getNgsconfigserver() == null ? invalidInt : toInt(host.getNgsconfigserver().getWebservices_port());
    }

    public int getNGSConfigServerQMPort(String strSubsystemName)
    {
        Host host = findHostOfSubsystem(strSubsystemName);
        return host == null || host.getNgsconfigserver() == null ? invalidInt : toInt(host.getNgsconfigserver().getQm_port());
    }

    /**
     * These server ports are returned as given, without toInt; invalidInt only stands for an
     * unknown subsystem or a missing server block.
     */
    public int getLicenseManagementServerPort(String strSubsystemName)
    {
        Host host = findHostOfSubsystem(strSubsystemName);
        return host == null || host.getLicenseManagementServer() == null ? invalidInt : host.getLicenseManagementServer().getSoapport();
    }

    public int getUserManagementServerPort(String strSubsystemName)
    {
        Host host = findHostOfSubsystem(strSubsystemName);
        return host == null || host.getUserManagementServer() == null ? invalidInt : host.getUserManagementServer().getSoapport();
    }

    public int getSystemStatusServerPort(String strSubsystemName)
    {
        Host host = findHostOfSubsystem(strSubsystemName);
        return host == null || host.getSystemStatusServer() == null ? invalidInt : host.getSystemStatusServer().getSoapport();
    }

    public int getVDServerPort(String strSubsystemName)
    {
        Host host = findHostOfSubsystem(strSubsystemName);
        return host == null || host.getVDServer() == null ? invalidInt : host.getVDServer().getSoapport();
    }

    public UTCControlConfigType getConcertUTCControlConfig(String strSubsystemName)
    {
        Host host = findHostOfSubsystem(strSubsystemName);
        return host == null || host.getConcertserver() == null ? null : host.getConcertserver().getUTCControlConfig();
    }

    // ---------------------------------------------------------------- subsystems

    public boolean exists(String strNetworkName)
    {
        // A null name gives false without scanning.
        return strNetworkName != null && findSubsystem(strNetworkName) != null;
    }

    public String[] getSubsystems()
    {
        return subsystemNames(allSubsystems());
    }

    /**
     * Gives null when the VM is not on the local host, whereas getSubsystemsByVMId gives an empty
     * array for an unknown id.
     */
    public String[] getLocalSubsystemsForVM(String strVMId)
    {
        VM vm = findVM(strVMId, localHost());
        if (vm == null)
            return null;
        List<Subsystem> list = new ArrayList<Subsystem>();
        for (Subsystem subsystem : subsystems(vm))
            list.add(subsystem);
        return subsystemNames(list);
    }

    /**
     * Searches every host, so a vmID used on several hosts gathers the subsystems of all of them.
     */
    public String[] getSubsystemsByVMId(String strVMId)
    {
        List<Subsystem> list = new ArrayList<Subsystem>();
        for (Host host : hosts())
            for (VM vm : vms(host))
                if (vm.getVmID().equals(strVMId))
                    for (Subsystem subsystem : subsystems(vm))
                        list.add(subsystem);
        return subsystemNames(list);
    }

    /**
     * Both the host shortname and the vmID must match exactly.
     */
    public String[] getSubsystemsByVMIdandHost(String strVMId, String strHost)
    {
        List<Subsystem> list = new ArrayList<Subsystem>();
        for (Host host : hosts())
            if (host.getShortname().equals(strHost))
                for (VM vm : vms(host))
                    if (vm.getVmID().equals(strVMId))
                        for (Subsystem subsystem : subsystems(vm))
                            list.add(subsystem);
        return subsystemNames(list);
    }

    public String[] getSubsystemsBySubsystemType(SubsystemType subsystemType)
    {
        List<Subsystem> list = new ArrayList<Subsystem>();
        for (Subsystem subsystem : allSubsystems())
            if (subsystemType.equals(subsystem.getSubsystemType()))
                list.add(subsystem);
        return subsystemNames(list);
    }

    /**
     * Matches the subsystem's own hostname attribute, not the shortname of the host it sits on;
     * the first match wins.
     */
    public String getSubsystemBySubsystemhostname(String strSubsystemHostname)
    {
        for (Subsystem subsystem : allSubsystems())
            if (strSubsystemHostname.equals(subsystem.getHostname()))
                return subsystem.getShortname();
        return null;
    }

    public String getHost(String strSubsystemName)
    {
        Host host = findHostOfSubsystem(strSubsystemName);
        return host == null ? null : host.getShortname();
    }

    public String getHostDomain(String strNetworkName)
    {
        Host host = findHostOfSubsystem(strNetworkName);
        return host == null ? null : host.getDomainName();
    }

    /**
     * Getters built on subsystem() throw for an unknown name, unlike getHost and getHostDomain,
     * which return null.
     */
    public String getSubsystemHostname(String strSubsystemName)
    {
        return subsystem(strSubsystemName).getHostname();
    }

    public String getServerClassname(String strWebservicename)
    {
        return subsystem(strWebservicename).getServerClassname();
    }

    public String getName(String strNetworkName)
    {
        return subsystem(strNetworkName).getName();
    }

    public String getCity(String strSubsystemName)
    {
        return subsystem(strSubsystemName).getCity();
    }

    public String getRegion(String strNetworkName)
    {
        return subsystem(strNetworkName).getRegion();
    }

    public String getSubregion(String strNetworkName)
    {
        return subsystem(strNetworkName).getSubregion();
    }

    /**
     * The domain belongs to the host, not to the subsystem.
     */
    public String getDomain(String strNetworkName)
    {
        return getHostDomain(strNetworkName);
    }

    public SubsystemType getSubsystemtype(String strSubsystemName)
    {
        return subsystem(strSubsystemName).getSubsystemType();
    }

    /**
     * Text form of the type through toString; null when the subsystem has no type.
     */
    public String getSubsystemType(String strSubsystemName)
    {
        SubsystemType type = getSubsystemtype(strSubsystemName);
        return type == null ? null : type.toString();
    }

    /**
     * An unknown subsystem gives false here instead of the exception getSubsystemtype would raise.
     */
    public boolean isSubsystemFromType(String strSubsystemName, SubsystemType subsystemType)
    {
        Subsystem subsystem = findSubsystem(strSubsystemName);
        return subsystem != null && subsystemType.equals(subsystem.getSubsystemType());
    }

    public boolean isSicompRType(String strNetworkName)
    {
        return isSubsystemFromType(strNetworkName, SubsystemType.SICOMP_R);
    }

    public boolean isSicompMType(String strSubsystemName)
    {
        return isSubsystemFromType(strSubsystemName, SubsystemType.SICOMP_M);
    }

    public boolean isExtIfType(String strSubsystemName)
    {
        return isSubsystemFromType(strSubsystemName, SubsystemType.EXTIF);
    }

    public boolean isGisIfType(String strSubsystemName)
    {
        return isSubsystemFromType(strSubsystemName, SubsystemType.GISIF);
    }

    public boolean isCentralConfigESType(String strServername)
    {
        return isSubsystemFromType(strServername, SubsystemType.ES);
    }

    public boolean isCentralConfigIGType(String strServername)
    {
        return isSubsystemFromType(strServername, SubsystemType.IG);
    }

    /** Object types of the subsystem's VM, from its objecttypeConfigFile (relative names under cfg/). */
    public Hashtable getHashObjectTypeToXMLObjecttype(String strSystemName)
    {
        // Keyed by object type name, so a later entry with the same name replaces an earlier one;
        // the table is empty when the VM names no file.
        Hashtable<String, XMLObjecttype> hash = new Hashtable<String, XMLObjecttype>();
        XMLObjecttypeList list = objecttypeList(strSystemName);
        if (list != null)
            for (XMLObjecttype objecttype : list.getAllObjecttype())
                hash.put(objecttype.getName(), objecttype);
        return hash;
    }

    public String getObjectTypeNamespaceUri(String strSubsystemName)
    {
        XMLObjecttypeList list = objecttypeList(strSubsystemName);
        return list == null ? null : list.getNamespaceURI();
    }

    /**
     * A relative file name is resolved under rootpath/CFG_PATH, with "." as the rootpath when the
     * property is unset. The file is read and parsed on every call, and any read or parse failure
     * becomes IllegalArgumentException.
     */
    private XMLObjecttypeList objecttypeList(String strSubsystemName)
    {
        VM vm = findVMOfSubsystem(strSubsystemName);
        if (vm == null || vm.getObjecttypeConfigFile() == null)
            return null;
        File file = new File(vm.getObjecttypeConfigFile());
        if (!file.isAbsolute())
            file = new File(System.getProperty(PropertyApplicationRootpath, ".") + File.separator + CFG_PATH, vm.getObjecttypeConfigFile());
        try
        {
            return XMLObjecttypeList.fromStringXMLObjecttypeList(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        }
        catch (Exception ex)
        {
            throw new IllegalArgumentException("Cannot read objecttypeConfigFile " + file + ": " + ex, ex);
        }
    }

    // ---------------------------------------------------------------- RDS

    public String[] getRDSConfigSourceSubsystems(String strSubsystemname)
    {
        // Throws for an unknown subsystem and gives null when it has no rdsConfig block.
        Subsystem subsystem = subsystem(strSubsystemname);
        return subsystem.getRdsConfig() == null ? null : subsystem.getRdsConfig().getSourceSubsystem();
    }

    public RDSMode getRDSConfigRDSMode(String strSubsystemname)
    {
        Subsystem subsystem = subsystem(strSubsystemname);
        return subsystem.getRdsConfig() == null ? null : subsystem.getRdsConfig().getRdsMode();
    }

    /**
     * One entry per matching RDS subsystem, so a host with two such subsystems appears twice;
     * getHost scans again for each of them.
     */
    public String[] getCentralConfigRDSHostnames(RDSMode rdsMode)
    {
        List<String> names = new ArrayList<String>();
        for (Subsystem subsystem : allSubsystems())
            if (SubsystemType.RDS.equals(subsystem.getSubsystemType()) && subsystem.getRdsConfig() != null
                && rdsMode.equals(subsystem.getRdsConfig().getRdsMode()))
                names.add(getHost(subsystem.getShortname()));
        return names.toArray(new String[0]);
    }

    /**
     * Compares host names exactly and case-sensitively.
     */
    public boolean isCentralConfigRDSHostname(String strHostname, RDSMode rdsMode)
    {
        for (String strName : getCentralConfigRDSHostnames(rdsMode))
            if (strName.equals(strHostname))
                return true;
        return false;
    }

    // ---------------------------------------------------------------- OCIT-I, GIS, TEU

    public Ocit_IConfigType getOcit_IConfig(String strHostname)
    {
        // First subsystem with an OCIT-I block whose host shortname equals the given name; each
        // candidate costs another getHost scan.
        for (Subsystem subsystem : allSubsystems())
            if (subsystem.getOcit_IConfig() != null && strHostname.equals(getHost(subsystem.getShortname())))
                return subsystem.getOcit_IConfig();
        return null;
    }

    public Ocit_I_ClientConfigType getOcit_I_ClientConfig(String strHostname)
    {
        for (Subsystem subsystem : allSubsystems())
            if (subsystem.getOcit_I_ClientConfig() != null && strHostname.equals(getHost(subsystem.getShortname())))
                return subsystem.getOcit_I_ClientConfig();
        return null;
    }

    public GisIFConfigType getGisIFConfig(String strSubsystemName)
    {
        return subsystem(strSubsystemName).getGisIFConfig();
    }

    public TEUConfigType getTEUConfig(String strSubsystemName)
    {
        return subsystem(strSubsystemName).getTEUConfig();
    }

    // ---------------------------------------------------------------- central configuration

    private CentralConfigType centralConfig(String strSubsystemName)
    {
        return subsystem(strSubsystemName).getCentralConfig();
    }

    public String getCentralConfigRootPath(String strSubsystemName)
    {
        CentralConfigType cfg = centralConfig(strSubsystemName);
        return cfg == null ? null : cfg.getRootPath();
    }

    /**
     * invalidInt when the subsystem has no centralConfig block; otherwise the number is returned
     * as stored.
     */
    public int getCentralConfigOcitCentralNumber(String strSubsystemName)
    {
        CentralConfigType cfg = centralConfig(strSubsystemName);
        return cfg == null ? invalidInt : cfg.getOcitCentralNr();
    }

    public String getCentralConfigSubsystemForOcitCentralNumber(int nFormatNumber)
    {
        // Any subsystem type may match, unlike getRDSSubsystemForOcitCentralNumber, which also
        // requires RDS; the first match in file order wins.
        for (Subsystem subsystem : allSubsystems())
            if (subsystem.getCentralConfig() != null && subsystem.getCentralConfig().getOcitCentralNr() == nFormatNumber)
                return subsystem.getShortname();
        return null;
    }

    public String getRDSSubsystemForOcitCentralNumber(int nCentralNumber)
    {
        for (Subsystem subsystem : allSubsystems())
            if (SubsystemType.RDS.equals(subsystem.getSubsystemType()) && subsystem.getCentralConfig() != null
                && subsystem.getCentralConfig().getOcitCentralNr() == nCentralNumber)
                return subsystem.getShortname();
        return null;
    }

    public String getCentralConfigRueckrechenverfahren(String strSubsystemName)
    {
        CentralConfigType cfg = centralConfig(strSubsystemName);
        return cfg == null || cfg.getRueckrechenverfahren() == null ? null : cfg.getRueckrechenverfahren().toString();
    }

    public String getCentralConfigODSHostname(String strSubsystemName)
    {
        CentralConfigType cfg = centralConfig(strSubsystemName);
        return cfg == null ? null : cfg.getODSHostname();
    }

    public String getCentralConfigRDSHostname(String strSubsystemName)
    {
        // The argument is not used: the result is the first MASTER RDS host across the whole
        // topology, or null when there is none.
        String[] names = getCentralConfigRDSHostnames(RDSMode.MASTER);
        return names.length == 0 ? null : names[0];
    }

    public String getCentralConfigESSubstituteHostname(String strSubsystemName)
    {
        CentralConfigType cfg = centralConfig(strSubsystemName);
        return cfg == null || cfg.getES() == null ? null : cfg.getES().getSubstituteHostname();
    }

    /**
     * SIP hardware carries two more fields, and a missing Befehlsbytes becomes invalidInt. Other
     * hardware gets the four-field form. The substitute hostname is looked up again for the same
     * subsystem.
     */
    private CentralConfigESParam esParam(String strSubsystemName, EsHardware hardware)
    {
        if (hardware == null)
            return null;
        String strSubstitute = getCentralConfigESSubstituteHostname(strSubsystemName);
        if (hardware instanceof SIPHardware)
        {
            SIPHardware sip = (SIPHardware) hardware;
            return new CentralConfigESParam(strSubstitute, sip.getIOAdress(), sip.getMemory(), sip.getInterrupt(),
                sip.getBefaEinheiten(), sip.getBefehlsbytes() == null ? invalidInt : sip.getBefehlsbytes().intValue());
        }
        return new CentralConfigESParam(strSubstitute, hardware.getIOAdress(), hardware.getMemory(), hardware.getInterrupt());
    }

    public CentralConfigESParam getCentralConfigNAPParam(String strSubsystemName)
    {
        CentralConfigType cfg = centralConfig(strSubsystemName);
        return cfg == null || cfg.getES() == null ? null : esParam(strSubsystemName, cfg.getES().getNAP());
    }

    public CentralConfigESParam getCentralConfigNAPParamEES(String strSubsystemName)
    {
        CentralConfigType cfg = centralConfig(strSubsystemName);
        return cfg == null || cfg.getES() == null ? null : esParam(strSubsystemName, cfg.getES().getNAP_EES());
    }

    public CentralConfigESParam getCentralConfigSIPParam(String strSubsystemName)
    {
        CentralConfigType cfg = centralConfig(strSubsystemName);
        return cfg == null || cfg.getES() == null ? null : esParam(strSubsystemName, cfg.getES().getSIP());
    }

    public CentralConfigESParam getCentralConfigSIPParamEES(String strSubsystemName)
    {
        CentralConfigType cfg = centralConfig(strSubsystemName);
        return cfg == null || cfg.getES() == null ? null : esParam(strSubsystemName, cfg.getES().getSIP_EES());
    }

    public BefaParam getCentralConfigBefaParam(String strSubsystemName)
    {
        CentralConfigType cfg = centralConfig(strSubsystemName);
        return cfg == null || cfg.getES() == null ? null : cfg.getES().getBEFA();
    }

    public boolean isCentralConfigNCOM(String strSubsystemName)
    {
        CentralConfigType cfg = centralConfig(strSubsystemName);
        // NCOM counts only when centralConfig, IG and NCOM are all present. The NCOM getters test
        // this first and then walk the same path again, so a missing level gives null; an unknown
        // subsystem still throws from subsystem().
        return cfg != null && cfg.getIG() != null && cfg.getIG().getNCOM() != null;
    }

    public BigInteger getCentralConfigNCOMUnfallDatenIntervall(String strSubsystemName)
    {
        return isCentralConfigNCOM(strSubsystemName) ? centralConfig(strSubsystemName).getIG().getNCOM().getUnfallDatenIntervall() : null;
    }

    public BigInteger getCentralConfigNCOMOEPNVIntervall(String strSubsystemName)
    {
        return isCentralConfigNCOM(strSubsystemName) ? centralConfig(strSubsystemName).getIG().getNCOM().getOEPNVIntervall() : null;
    }

    public BigInteger getCentralConfigNCOMZaehlwertintervall(String strSubsystemName)
    {
        return isCentralConfigNCOM(strSubsystemName) ? centralConfig(strSubsystemName).getIG().getNCOM().getZaehlwertintervall() : null;
    }

    public BigInteger getCentralConfigNCOMZaehlwertaggregierung(String strSubsystemName)
    {
        return isCentralConfigNCOM(strSubsystemName) ? centralConfig(strSubsystemName).getIG().getNCOM().getZaehlwertaggregierung() : null;
    }

    public BigInteger getCentralConfigNCOMFreiesArchivNr(String strSubsystemName)
    {
        return isCentralConfigNCOM(strSubsystemName) ? centralConfig(strSubsystemName).getIG().getNCOM().getFreiesArchivNr() : null;
    }

    public boolean isCentralConfigOCIT(String strSubsystemName)
    {
        CentralConfigType cfg = centralConfig(strSubsystemName);
        return cfg != null && cfg.getIG() != null && cfg.getIG().getOCIT() != null;
    }

    public OCITType getCentralConfigOCITType(String strSubsystemName)
    {
        return isCentralConfigOCIT(strSubsystemName) ? centralConfig(strSubsystemName).getIG().getOCIT() : null;
    }

    public Boolean getCentralConfigOCITGSMWarning(String strSubsystemName)
    {
        // Null both when no OCIT block exists and when the flag itself is unset.
        OCITType ocit = getCentralConfigOCITType(strSubsystemName);
        return ocit == null ? null : ocit.getGsm_warning();
    }

    public Boolean getCentralConfigOCITGSMInformation(String strSubsystemName)
    {
        OCITType ocit = getCentralConfigOCITType(strSubsystemName);
        return ocit == null ? null : ocit.getGsm_information();
    }

    public boolean isCentralConfigXKOM(String strSubsystemName)
    {
        CentralConfigType cfg = centralConfig(strSubsystemName);
        return cfg != null && cfg.getIG() != null && cfg.getIG().getXKOM() != null;
    }

    public ComTaskParam[] getCentralConfigXKOMComTasks(String strSubsystemName)
    {
        return isCentralConfigXKOM(strSubsystemName) ? centralConfig(strSubsystemName).getIG().getXKOM().getComTask() : null;
    }

    public boolean isCentralConfigCOEPNVEF(String strSubsystemName)
    {
        CentralConfigType cfg = centralConfig(strSubsystemName);
        return cfg != null && cfg.getIG() != null && cfg.getIG().getCOEPNVEF() != null;
    }

    public int getCentralConfigCOEPNVEFSocketport(String strSubsystemName)
    {
        // invalidInt both when the COEPNVEF block is missing and when its port is unset.
        return isCentralConfigCOEPNVEF(strSubsystemName) ? toInt(centralConfig(strSubsystemName).getIG().getCOEPNVEF().getSocketport()) : invalidInt;
    }

    public String getCentralConfigCOEPNVEFServerhostname(String strSubsystemName)
    {
        return isCentralConfigCOEPNVEF(strSubsystemName) ? centralConfig(strSubsystemName).getIG().getCOEPNVEF().getServerhostname() : null;
    }

    // ---------------------------------------------------------------- Sicomp configuration

    private SicompConfigType sicompConfig(String strSubsystemName)
    {
        // Throwing form: the Sicomp getters built on it never see a missing block and raise
        // IllegalArgumentException instead.
        SicompConfigType cfg = subsystem(strSubsystemName).getSicompConfig();
        if (cfg == null)
            throw new IllegalArgumentException("Subsystem \"" + strSubsystemName + "\" has no sicompConfig");
        return cfg;
    }

    public int getSicompConfigAmtsNr(String strSubsystemName)
    {
        // Unlike the other Sicomp getters, a missing sicompConfig block gives invalidInt here
        // rather than an exception.
        SicompConfigType cfg = subsystem(strSubsystemName).getSicompConfig();
        return cfg == null ? invalidInt : cfg.getAmtsNr();
    }

    public String getSicompConfigTcMethod(String strSubsystemName)
    {
        return sicompConfig(strSubsystemName).getTcMethod();
    }

    public int getSicompConfigSicompPort(String strSystemName)
    {
        // An unset port gives invalidInt, while a missing sicompConfig block throws.
        return toInt(sicompConfig(strSystemName).getPort());
    }

    public boolean isSicompConfigOfflineModus(String strSystemName)
    {
        return sicompConfig(strSystemName).isOfflinemodus();
    }

    public String getSicompConfigDecisiontableConfigFile(String strNetworkName)
    {
        return sicompConfig(strNetworkName).getDecisiontable();
    }

    public String getSicompConfigBemaPatternConfigFile(String strSystemName)
    {
        return sicompConfig(strSystemName).getBemapattern();
    }

    public String getSicompConfigBemaPatternCustomerConfigFile(String strSystemName)
    {
        return sicompConfig(strSystemName).getBemapatterncustomer();
    }

    public Boolean getSicompConfigIsSimulation(String strSystemName)
    {
        return sicompConfig(strSystemName).getIsSimulation();
    }

    public String getSicompConfigCity(String strSystemName)
    {
        // The city comes from the subsystem itself, not from its sicompConfig block.
        return getCity(strSystemName);
    }

    public boolean isSicompConfigSpecialSystemsICC(String strSystemName)
    {
        // The specialSystems getters always throw UnsupportedOperationException, so callers must
        // not depend on them with this topology.
        throw notInTopology("sicompConfig/specialSystems");
    }

    public boolean isSicompConfigSpecialSystemsKurfuerstendamm(String strSystemName)
    {
        throw notInTopology("sicompConfig/specialSystems");
    }

    public boolean isSicompConfigSpecialSystemsNone(String strSystemName)
    {
        throw notInTopology("sicompConfig/specialSystems");
    }

    public boolean isSicompConfigSpecialSystemsSpandauNord(String strSystemName)
    {
        throw notInTopology("sicompConfig/specialSystems");
    }

    public boolean isSicompConfigSpecialSystemsTFT(String strSystemName)
    {
        throw notInTopology("sicompConfig/specialSystems");
    }

    public boolean isSicompConfigSpecialSystemsTTO(String strSystemName)
    {
        throw notInTopology("sicompConfig/specialSystems");
    }

    public boolean isSicompConfigSpecialSystemsWien(String strSystemName)
    {
        throw notInTopology("sicompConfig/specialSystems");
    }

    public String getSicompConfigSpecialSystems(String strSystemName)
    {
        throw notInTopology("sicompConfig/specialSystems");
    }

    public boolean isSicompConfigSpecialSystems(String strNetworkName, String strFormatRequest)
    {
        throw notInTopology("sicompConfig/specialSystems");
    }

    public String getSicompConfigSpecialSystemsPortalConfigFile(String strNetworkName)
    {
        throw notInTopology("sicompConfig/specialSystems");
    }

    public String getSicompConfigSpecialSystemsSituationToNumberConfigFile(String strSystemName)
    {
        throw notInTopology("sicompConfig/specialSystems");
    }

    public String getSicompConfigSpecialSystemsSituationToSituationAllowedConfigFile(String strSystemName)
    {
        throw notInTopology("sicompConfig/specialSystems");
    }

    public int getSicompConfigCommunicationSpeed(String strNetworkName)
    {
        throw notInTopology("sicompConfig/communicationSpeed");
    }

    public String getSicompConfigCommunicationType(String strSystemName)
    {
        throw notInTopology("sicompConfig/communicationType");
    }

    public int getSicompConfigFallBackLevels(String strSystemName)
    {
        throw notInTopology("sicompConfig/fallBackLevels");
    }

    public boolean isSicompConfigTabl(String strNetworkName)
    {
        // Goes through sicompConfig, so a missing block throws instead of giving false; the tabl
        // port, host and lamp getters below always throw even when this returns true.
        return sicompConfig(strNetworkName).getTabl() != null;
    }

    public int getSicompConfigTablPort(String strNetworkName)
    {
        throw notInTopology("sicompConfig/tabl");
    }

    public String getSicompConfigTablHostname(String strNetworkName)
    {
        throw notInTopology("sicompConfig/tabl");
    }

    public String getSicompConfigTablLampConfigFile(String strSubsystemName)
    {
        throw notInTopology("sicompConfig/tabl");
    }

    public SubsystemType getSicompConfigFormatDynamicDataSubsystemType(String strSubsystemName)
    {
        // The format getters always throw UnsupportedOperationException.
        throw notInTopology("sicompConfig/format");
    }

    public SubsystemType getSicompConfigFormatConfigDataSubsystemType(String strSubsystemName)
    {
        throw notInTopology("sicompConfig/format");
    }

    public SubsystemType getSicompConfigFormatOperatingMessageDataSubsystemType(String strSubsystemName)
    {
        throw notInTopology("sicompConfig/format");
    }
}

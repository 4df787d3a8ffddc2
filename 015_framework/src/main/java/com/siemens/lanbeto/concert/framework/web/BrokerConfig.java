package com.siemens.lanbeto.concert.framework.web;

import com.siemens.lanbeto.concert.framework.properties.DynamicProperties;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Encapsulates the broker configuration properties.
 * 
 */
public final class BrokerConfig
{
    /** the maximum number of broker interfaces supported by configuration */
    private final static int MAX_NUMBER_INTERFACES = 10;
    /** Logger */
    private static final Logger LOG = LoggerFactory.getLogger(BrokerConfig.class.getName());
    /** singleton pattern */
    private static BrokerConfig instance = null;
    /** the dynamic property file access */
    private final DynamicProperties properties = DynamicProperties.getDynamicProperties("BrokerService.properties");

    /** Pattern to match IPv4 or IPv6 address. */
    // IPv6 --> ([0-9A-Fa-f]{1,4}:){7}[0-9A-Fa-f]{1,4}
    // IPv4 --> (\d{1,3}\.){3}\d{1,3}
    private static final Pattern IPV4_V6 = Pattern.compile("([0-9A-Fa-f]{1,4}:){7}[0-9A-Fa-f]{1,4}" + "|" + "(\\d{1,3}\\.){3}\\d{1,3}");

    /**
     * Returns singleton instance.
     * @return BrokerConfig instance
     */
    public static synchronized BrokerConfig getInstance()
    {
        // Lazy singleton; synchronized so concurrent first calls create only one instance.
        if (instance == null)
        {
            instance = new BrokerConfig();
        }
        return instance;
    }

    /**
     * Private Constructor
     */
    private BrokerConfig()
    {
    }

    /**
     * Returns the broker port.
     * @return the broker port
     */
    public int getBrokerPort()
    {
        return properties.getPropertyAsInteger("BrokerService.port", 8086);
    }

    /**
     * Returns the broker useJmx property.
     * @return the useJmx property.
     */
    public boolean getBrokerUseJmx()
    {
        return properties.getPropertyAsBoolean("BrokerService.useJmx", false);
    }

    /**
     * Returns the broker JMX port.
     * @return the JMX port
     */
    public int getBrokerJmxPort()
    {
        return properties.getPropertyAsInteger("BrokerService.jmxPort", 8162);
    }

    /**
     * Returns the broker URLs for all configured bind addresses and interfaces.
     * @return the broker URLs, the wildcard address URL if nothing is configured.
     */
    public String[] getServerBrokerUrls()
    {
        List<String> interfaceList = new LinkedList<String>(); // result
        Map<String, List<String>> interfaceMap = null; // map with all interfaces of that machine -> reading via expensive call

        // Same key and default as getBrokerPort.
        int brokerPort = properties.getPropertyAsInteger("BrokerService.port", 8086);

        // Keys BrokerService.bind.0 to .9 are read and gaps are allowed, e.g. only bind.0 and
        // bind.3 set gives two entries. Index 10 and above is ignored.
        for (int i = 0; i < MAX_NUMBER_INTERFACES; i++)
        {
            String iface = properties.getProperty("BrokerService.bind." + i, null);

            // The address pattern takes only the full eight-group IPv6 form, so a compressed one
            // like ::1 is looked up as an interface name. The IPv4 part checks digit counts only,
            // so each group may be 0 to 999.
            if (iface != null && iface.length() > 0)
            {
                // bind parameter supports network interface names, display names and IPv4/IPv6 addresses.

                if (IPV4_V6.matcher(iface).matches())
                {
                    // Bind parameter is an IPv4 or IPv6 address.
                    interfaceList.add("tcp://" + (iface.indexOf(':') >= 0 ? "[" + iface + "]" : iface) + ":" + brokerPort);
                } else
                {
                    // Bind parameter is a network interface name or display name.
                    if (interfaceMap == null)
                    {
                        // Get all network interface names, display names and associated IP addresses
                        interfaceMap = getInterfaceMap();
                    }

                    // One interface name may yield several URLs, one per assigned address. The map
                    // is read at most once per call, and only if a name is configured.
                    List<String> ipList = interfaceMap.get(iface);

                    if (null == ipList)
                    {
                        // An unknown name is skipped, not fatal; the other bind entries still
                        // count.
                        LOG.error("Unknown interface " + iface + " will be ignored, available: " + interfaceMap.keySet());
                    } else
                    {
                        for (String ip : ipList)
                        {
                            interfaceList.add("tcp://" + (ip.indexOf(':') >= 0 ? "[" + ip + "]" : ip) + ":" + brokerPort);
                        }
                    }
                }
            }
        }

        // The wildcard is used only when no entry produced a URL, also when all names were
        // unknown.
        if (interfaceList.isEmpty())
        {
            // if no bind is used use always wildcard!
            interfaceList.add("tcp://0.0.0.0:" + brokerPort);
        }

        return interfaceList.toArray(new String[interfaceList.size()]);
    }

    /**
     * Get a map of all local available network interfaces. May be an expensive call but needed.
     * A network interface can be identified by its name or its display name.
     * Only network interfaces with at least one assigned IP address are included.
     * @return a map of interface names and display names to lists of local IP addresses, never null.
     */
    private Map<String, List<String>> getInterfaceMap()
    {
        Map<String, List<String>> result = new HashMap<String, List<String>>();

        try
        {
            Enumeration<NetworkInterface> networkInterfaces = NetworkInterface.getNetworkInterfaces();

            while (networkInterfaces != null && networkInterfaces.hasMoreElements()) // an interface
            {
                NetworkInterface ni = networkInterfaces.nextElement();
                List<String> ipList = new LinkedList<String>();

                Enumeration<InetAddress> inetAddresses = ni.getInetAddresses();
                while (inetAddresses != null && inetAddresses.hasMoreElements()) // it still may be more than one IP on each interface
                {
                    InetAddress ia = inetAddresses.nextElement();
                    String ip = ia.getHostAddress();
                    ipList.add(ip);
                }

                // Interfaces without addresses are left out, so binding to them logs them as
                // unknown.
                if (ipList.size() > 0)
                {
                    // Name and display name share one list; when both are equal the second put
                    // only replaces the same value.
                    result.put(ni.getName(), ipList); // add name
                    result.put(ni.getDisplayName(), ipList); // add displayname
                }
            }
        } catch (SocketException e)
        {
            // On failure the map stays partial or empty and every configured name counts as
            // unknown.
            LOG.error("Error get interfaces", e);
        }

        return result;
    }
}

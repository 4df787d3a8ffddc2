package com.siemens.lanbeto.concert.framework.web;

import com.siemens.lanbeto.concert.framework.properties.DynamicProperties;

import java.net.InetAddress;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Encapsulates the server configuration properties.
 * 
 */
public final class Config
{
    /** Logger */
    private static final Logger LOG = LoggerFactory.getLogger(Config.class.getName());
    /** singleton pattern */
    private static Config instance = null;
    /** the dynamic property file access */
    private final DynamicProperties properties = DynamicProperties.getDynamicProperties("TscServer.properties");

    /**
     * Returns singleton instance.
     * @return Config instance
     */
    public static synchronized Config getInstance()
    {
        if (instance == null)
        {
            instance = new Config();
        }
        return instance;
    }

    /**
     * Private Constructor
     */
    private Config()
    {
        // Creating Config also creates the BrokerConfig singleton, taking its lock while holding
        // Config's class lock.
        checkPortConfiguration();
    }

    /**
     * Checks if the message broker ports defined in TscServer.properties and
     * BrokerService.properties are at different values. Writes an information message
     * if the ports are at different values.
     */
    private void checkPortConfiguration()
    {
        // Only a local broker is compared, with the hostname matched case-insensitively. Differing
        // ports are logged as info only and nothing is changed.
        if (getBrokerPort() != BrokerConfig.getInstance().getBrokerPort() && getBrokerHostname().toLowerCase().equals("localhost"))
        {
            LOG.info("\n"
                + "-------------------------------------------------------------------"
                + "\n"
                + "Info:"
                + "\n"
                + "Message broker port defined in TscServer.properties (" + getBrokerPort() + ") differs"
                + "\n"
                + "from port defined in BrokerService.properties (" + BrokerConfig.getInstance().getBrokerPort() + "). This configuration"
                + "\n"
                + "is only correct if more than one broker service should be used!"
                + "\n"
                + "-------------------------------------------------------------------");
        }
    }

    /**
     * Returns the broker name.
     * @return broker name
     */
    public String getBrokerName()
    {
        return "TSCBroker";
    }

    /**
     * Returns the broker port.
     * @return the broker port
     */
    public int getBrokerPort()
    {
        // Same default 8086 as BrokerConfig, so without either property the check above stays
        // quiet.
        return properties.getPropertyAsInteger("TSCBrokerService.port", 8086);
    }

    /**
     * Returns the broker hostname.
     * @return the broker hostname
     */
    public String getBrokerHostname()
    {
        return properties.getProperty("TSCBrokerService.hostname", "localhost");
    }

    /**
     * Returns the backend queue name for given server name.
     * @param serverName the server name
     * @return the backend queue name for given server name.
     */
    public String getBackendQueueName(String serverName)
    {
        // Stand-alone mode is the default when TscFrontend.standalone is absent, and then every
        // server name maps to one queue.
        if (isStandalone())
        {
            return "tscb-localhost";
        } else
        {
            // String.valueOf turns a null name into "null", giving "tscb-null". Names differing
            // only in case share a queue.
            return "tscb-" + String.valueOf(serverName).toLowerCase();
        }
    }

    /**
     * Returns the backend server hostname, which is used to register within broker.
     * Either defined in property "TscBackend.hostname" or retrieved from local hostname.
     * @return the backend server hostname
     */
    public String getBackendServerName()
    {
        // In stand-alone mode TscBackend.hostname is ignored.
        if (isStandalone())
        {
            return "localhost";
        } else
        {
            // returns null if hostname not defined, when defined set hostname
            String hostname = properties.getProperty("TscBackend.hostname");

            if (hostname != null)
            {
                return hostname;
            } else
            {
                try
                {
                    // If the local name cannot be looked up, "localhost" is used and the error is
                    // logged.
                    hostname = InetAddress.getLocalHost().getHostName();
                } catch (Exception ex)
                {
                    LOG.error("getBackendServerHostname exception", ex);
                    hostname = "localhost";
                }
            }

            return hostname;
        }
    }

    /**
     * Returns the default backend server hostname. In case that no backend is specified or the specified one is not
     * reachable.
     * @return the default backend server hostname.
     */
    public String getDefaultBackendServerHostname()
    {
        // returns "localhost" if hostname not defined
        return properties.getProperty("TscFrontend.defaultBackendHostname", "localhost");
    }

    /**
     * Returns if the system is in stand-alone mode
     * @return if stand-alone mode is used.
     */
    public boolean isStandalone()
    {
        return properties.getPropertyAsBoolean("TscFrontend.standalone", true);
    }

    /**
     * Returns if GZIP compression should be used for network traffic.
     * @return if GZIP compression should be used
     */
    public boolean isGzip()
    {
        return properties.getPropertyAsBoolean("TscFrontend.gzip", true);
    }

    /**
     * Returns the cookie domain from the environment variable BASE_DOMAIN.
     * @return the cookie domain, null if not set
     */
    public String getCookieDomain()
    {
        // Cookie domain and base domain both read BASE_DOMAIN and are always equal.
        return System.getenv("BASE_DOMAIN");
    }

    /**
     * Returns the base domain from the environment variable BASE_DOMAIN.
     * @return the base domain, null if not set
     */
    public String getBaseDomain()
    {
        return System.getenv("BASE_DOMAIN");

    }

    /**
     * Returns the redirectHost
     * @return the redirectHost
     */
    public String getRedirectHost()
    {
        String domain = properties.getProperty("TscFrontend.domain");

        if (domain != null)
        {
            // The property uses '|' in place of '.', e.g. "a|b|c" gives "a.b.c"; unset gives null.
            return domain.replace('|', '.');
        } else
        {
            return null;
        }
    }
}

package com.siemens.lanbeto.concert.framework.cfg;

/**
 * Represents a wrapper access to configuration parameters.
 */

public class SystemConfiguration {

    public SystemConfiguration(){
    }

    /**
     * Returns null when "activeMQ.transportConnector" is not set.
     */
    public static String getActiveMQTransportConnector() {
        return System.getProperty(SystemPropertyKeys.ACTIVE_MQ_TRANSPORT_CONNECTOR);
    }
}

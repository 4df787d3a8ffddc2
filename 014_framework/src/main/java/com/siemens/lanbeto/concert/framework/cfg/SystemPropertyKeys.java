/*
 * Holds the system property name that SystemConfiguration reads for the ActiveMQ transport
 * connector.
 */
package com.siemens.lanbeto.concert.framework.cfg;

public interface SystemPropertyKeys
{
    public static final String ACTIVE_MQ_TRANSPORT_CONNECTOR = "activeMQ.transportConnector";
}

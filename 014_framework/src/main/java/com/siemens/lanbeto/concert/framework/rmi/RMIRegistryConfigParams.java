/*
 * Holds the configuration key name for the registry port.
 */
package com.siemens.lanbeto.concert.framework.rmi;

public class RMIRegistryConfigParams
{
    public static final String PORT = "port";
}

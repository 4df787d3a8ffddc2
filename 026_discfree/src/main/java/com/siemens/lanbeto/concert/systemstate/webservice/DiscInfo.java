/*
 * A JAXB data class for one partition's occupancy. With field access, JAXB writes the two
 * protected fields directly as elements in the order partition, then occupancy. The getters and
 * setters only serve Java callers.
 */
package com.siemens.lanbeto.concert.systemstate.webservice;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Belegung einer Partition, wie sie an den Systemzustandsserver gemeldet wird.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "discInfo", propOrder = { "partition", "occupancy" })
public class DiscInfo
{
    /** Name der Partition */
    protected String partition;
    /** Belegung in Prozent */
    protected int occupancy;

    public String getPartition()
    {
        return partition;
    }

    public void setPartition(String value)
    {
        partition = value;
    }

    public int getOccupancy()
    {
        return occupancy;
    }

    // Nothing here limits the value to the range 0 to 100.
    public void setOccupancy(int value)
    {
        occupancy = value;
    }
}

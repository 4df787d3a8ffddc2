package com.siemens.lanbeto.concert.tscutilities.deltabuffer;

import com.siemens.lanbeto.concert.tsc.xmlapi.XMLRow;

import java.util.Set;

/**
 * Eintrag mit Daten, Diese Klasse wird nur von {@link TypeBuffer} benutzt über keinen Lock.
 */
public class Entry
{
    private final String       id;
    private Set<String>        customerIds;
    private Set<String>        subtypes;
    private XMLRow             xmlRow;
    // Position über alle IDs
    private long               position;
    // Marker für zu löschende Einträge
    private long               deletedTimestamp = 0;
    // Customer ids and subtypes before the last move, null if the entry was never moved
    private Set<String>        oldCustomerIds;
    private Set<String>        oldSubtypes;

    public Entry(String id, Set<String> customerIds, Set<String> subtypes, XMLRow xmlRow, long position)
    {
        this.id = id;
        this.customerIds = customerIds;
        this.subtypes = subtypes;
        this.xmlRow = xmlRow;
        this.position = position;
    }

    public String getId()
    {
        return id;
    }

    public Set<String> getCustomerIds()
    {
        return customerIds;
    }

    public Set<String> getSubtypes()
    {
        return subtypes;
    }

    public Set<String> getOldCustomerIds()
    {
        return oldCustomerIds;
    }

    public Set<String> getOldSubtypes()
    {
        return oldSubtypes;
    }

    public XMLRow getXmlRow()
    {
        return xmlRow;
    }

    public long getPosition()
    {
        return position;
    }

    /**
     * Moves the entry to a new position so clients whose last position is older see the deletion.
     * Drops the row, which is what tells isDeleted apart from isDeletedAdded.
     */
    public void setDeleted(long position)
    {
        this.position = position;
        deletedTimestamp = System.currentTimeMillis();
        xmlRow = null;
    }

    public boolean isDeleted()
    {
        // A timestamp of 0 means not marked. Marked with no row is a real deletion; marked with a
        // row still present is deleted-added.
        return (deletedTimestamp != 0) && (xmlRow == null);
    }

    public void setDeletedAdded(long position, Set<String> oldCustomerIds, Set<String> oldSubtypes)
    {
        // Keeps the row, so fillTableData sends a delete and then a createOrUpdate for the same
        // name. The old customer ids and subtypes let the viewers of the row before the move get
        // the delete too.
        this.position = position;
        deletedTimestamp = System.currentTimeMillis();
        this.oldCustomerIds = oldCustomerIds;
        this.oldSubtypes = oldSubtypes;
    }

    public boolean isDeletedAdded()
    {
        return (deletedTimestamp != 0) && (xmlRow != null);
    }

    public void clearDeleted()
    {
        // Only resets the mark. The position stays, so clients that already passed it get nothing
        // more.
        deletedTimestamp = 0;
    }

    public long getDeletedTimestamp()
    {
        return deletedTimestamp;
    }

    @Override
    public String toString()
    {
        return id;
    }
}

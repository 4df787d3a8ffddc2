package com.siemens.lanbeto.concert.tscutilities.deltabuffer;

import com.siemens.lanbeto.concert.framework.customer.CustomerIds;
import com.siemens.lanbeto.concert.framework.util.StringUtil;
import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLRow;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLTableData;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLTableInput;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Verwaltet einen bestimmten Typ
 */
class TypeBuffer
{
    private static final Logger LOG             = LoggerFactory.getLogger(TypeBuffer.class.getName());

    // Wie lange gelöschte Einträge im Buffer gehalten werden (in Sekunden)
    private final int           deleteSeconds;

    /**
     * Shared by all entries of this type. The first position handed out is 1, so oldPosition 0
     * takes in every entry.
     */
    private AtomicLong          positionCounter = new AtomicLong(0);
    private Map<String, Entry>  entryMap        = new LinkedHashMap<>();

    TypeBuffer(int deleteSeconds)
    {
        this.deleteSeconds = deleteSeconds;
    }

    /**
     * Daten aktualisieren. Position wird neu gesetzt.
     */
    public void setRow(String id, Set<String> customerIds, Set<String> subtypes, XMLRow xmlRow)
    {
        synchronized (entryMap) {
            // The position is drawn under the lock, so no refresh passes it before the entry is stored.
            Entry newEntry = new Entry(id, customerIds, subtypes, xmlRow, positionCounter.incrementAndGet());
            Entry oldEntry = entryMap.get(id);
            // When the customer ids or subtypes change, the new entry gets a second, higher
            // position and the deleted-added mark with the old values. Clients then get a delete
            // before the createOrUpdate, and clients of only the old values the delete.
            if ((oldEntry != null) && !oldEntry.getCustomerIds().equals(customerIds)) {
                // Daten wurden verschoben.
                newEntry.setDeletedAdded(positionCounter.incrementAndGet(), oldEntry.getCustomerIds(), oldEntry.getSubtypes());
            } else if ((oldEntry != null) && !oldEntry.getSubtypes().equals(subtypes)) {
                // Daten wurden verschoben.
                newEntry.setDeletedAdded(positionCounter.incrementAndGet(), oldEntry.getCustomerIds(), oldEntry.getSubtypes());
            }
            // Replaces any old entry, including one marked deleted, so the id is live again.
            entryMap.put(id, newEntry);
        }
    }

    public void deleteRow(String id)
    {
        synchronized (entryMap) {
            Entry entry = entryMap.get(id);
            // An unknown id is ignored. A known one stays in the map until onCleanup removes it
            // after deleteSeconds.
            if (entry != null) {
                // Alten Eintrag als gelöscht markieren
                entry.setDeleted(positionCounter.incrementAndGet());
            }
        }
    }

    public XMLRow getRow(String id)
    {
        synchronized (entryMap) {
            Entry entry = entryMap.get(id);
            if (entry != null) {
                // A deleted entry gives null here because setDeleted dropped its row.
                return entry.getXmlRow();
            } else {
                return null;
            }
        }
    }

    /**
     * Inhalt des TableData anhand der übergebenen Strings customerId und subtypes füllen.
     * 
     * @param customerIds
     * @param subtypes
     * @param oldPosition
     * @param xmlTable
     * @return newPosition
     */
    public long fillTableData(String customerIds, String subtypes, long oldPosition, XMLTableInput xmlTable)
    {
        // customerIds und subtypes als Set darstellen
        Set<String> customerIdsSet = StringUtil.stringToSet(customerIds);
        Set<String> subtypesSet = StringUtil.stringToSet(subtypes);
        XMLTableData xmlTableData = xmlTable.getFirstTableData(true);
        // Existing rows are removed first, so the table holds only this call's output.
        xmlTableData.deleteChilds();
        // If no entry is newer, oldPosition is returned unchanged.
        long newPosition = oldPosition;
        synchronized (entryMap) {
            // Nur Einträge nach oldPosition ausgeben
            for (Entry entry : entryMap.values()) {
                if (entry.getPosition() <= oldPosition) {
                    continue;
                }
                // The position also advances for entries the filters reject below, so these are
                // not looked at again on the next call.
                newPosition = entry.getPosition();
                boolean visible = matches(entry.getCustomerIds(), entry.getSubtypes(), customerIdsSet, subtypesSet);
                // The viewers of the customer ids and subtypes before a move get its delete row too.
                boolean visibleBefore = (entry.getOldCustomerIds() != null)
                        && matches(entry.getOldCustomerIds(), entry.getOldSubtypes(), customerIdsSet, subtypesSet);
                if (!visible && !visibleBefore) {
                    continue;
                }
                // A deleted entry produces only a delete row. A deleted-added entry produces a
                // delete row followed by a createOrUpdate row, this only for the viewers of the
                // current values.
                if (entry.isDeleted() || entry.isDeletedAdded()) {
                    // Auch für das TableData muss die row als delete ausgegeben werden
                    XMLRow xmlRow = xmlTableData.appendRow();
                    xmlRow.setValueString("name", entry.getId());
                    xmlRow.setValueString("mergeType", "delete");
                }
                if (!entry.isDeleted() && visible) {
                    XmlBindBase xmlRow = xmlTableData.appendChildNoBase(entry.getXmlRow());
                    xmlRow.setValueString("name", entry.getId());
                    xmlRow.setValueString("mergeType", "createOrUpdate");
                }
            }
        }
        return newPosition;
    }

    /** Whether an entry of these customer ids and subtypes passes the client's filters. */
    private static boolean matches(Set<String> customerIds, Set<String> subtypes, Set<String> customerIdsSet, Set<String> subtypesSet)
    {
        // Passt der Eintrag zum Filter aus customerIds?
        if (!CustomerIds.isVisible(customerIds, customerIdsSet)) {
            return false;
        }
        // Passt der Eintrag zum Filter aus subtypes?
        if (!subtypesSet.isEmpty()) {
            boolean match = false;
            for (String subtype : subtypesSet) {
                if (subtypes.contains(subtype)) {
                    match = true;
                    break;
                }
            }
            return match;
        }
        return true;
    }

    /** Räumt entries auf, die länger als deleteSeconds zum Löschen markiert sind */
    public void onCleanup()
    {
        synchronized (entryMap) {
            List<Entry> deleteEntries = new ArrayList<>();
            // Erstelle Liste der Einträge, die gelöscht werden sollen
            for (Entry entry : entryMap.values()) {
                if (entry.isDeleted() || entry.isDeletedAdded()) {
                    long deletedTimestamp = entry.getDeletedTimestamp();
                    long duration = System.currentTimeMillis() - deletedTimestamp;
                    // Seconds are turned to milliseconds in long arithmetic, for example 60 s
                    // gives 60000 ms.
                    if (duration > deleteSeconds * 1000L) {
                        deleteEntries.add(entry);
                    }
                }
            }
            // Jetzt die Einträge löschen
            for (Entry deleteEntry : deleteEntries) {
                if (deleteEntry.isDeleted()) {
                    LOG.debug("onCleanup delete entry " + deleteEntry.getId());
                    entryMap.remove(deleteEntry.getId());
                } else if (deleteEntry.isDeletedAdded()) {
                    LOG.debug("onCleanup clear entry " + deleteEntry.getId());
                    deleteEntry.clearDeleted();
                }
            }
        }
    }

}

package com.siemens.lanbeto.concert.tscutilities.deltabuffer;

import com.siemens.lanbeto.concert.framework.util.StringUtil;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLRow;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLTableInput;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * HelperKlasse für TSC-Tabledate und Deltatables. Es werden mehrere Daten-Typen verwaltet, die pro Typ in
 * TypeBuffer-Objekten abgelegt sind.
 * 
 */
public class TSCDeltaRefreshBuffer
{
    private static final Logger          LOG             = LoggerFactory.getLogger(TSCDeltaRefreshBuffer.class.getName());

    /**
     * Lazily created shared instance. The public constructor still allows more instances, and each
     * one starts its own timer thread.
     */
    private static TSCDeltaRefreshBuffer instance        = null;

    private Map<String, TypeBuffer>      typeBuffers     = new ConcurrentHashMap<>();
    private Timer                        timer           = new Timer("TSCDeltaRefreshBufferTimerThread");
    private TimerTask                    timerTask       = null;
    private static final long            INTERVAL_MS     = 10000L;

    public static synchronized TSCDeltaRefreshBuffer getInstance()
    {
        if (instance == null) {
            instance = new TSCDeltaRefreshBuffer();
        }
        return instance;
    }

    public TSCDeltaRefreshBuffer()
    {
        timerTask = new TimerTask()
        {
            @Override
            public void run()
            {
                onTimer();
            }
        };
        // The first cleanup runs after 10 s and then every 10 s on the single timer thread.
        timer.schedule(timerTask, INTERVAL_MS, INTERVAL_MS);
    }

    /** Setzt das Intervall der Aufräum-Timers neu */
    public void setTimerInterval(long intervalMs)
    {
        // A TimerTask cannot be scheduled twice, so the old task is cancelled and a new one is put
        // on the same Timer. The new interval is used for both the first delay and the period.
        timerTask.cancel();
        timerTask = new TimerTask()
        {
            @Override
            public void run()
            {
                onTimer();
            }
        };
        timer.schedule(timerTask, intervalMs, intervalMs);
    }

    /**
     * Registriert einen Typ.
     * 
     * @param type
     * @param deleteSeconds Gib an wie lange gelöschte Objekte im Buffer gehalten werden sollen (in Sekunden).
     */
    public void addType(String type, int deleteSeconds)
    {
        // A second registration keeps the existing buffer with its entries and positions. The new
        // deleteSeconds is ignored and only logged.
        if (typeBuffers.putIfAbsent(type, new TypeBuffer(deleteSeconds)) != null) {
            LOG.error("addType type=" + type + " is already registered");
        }
    }

    /**
     * Entfernt einen Typ.
     * 
     * @param type
     */
    public void removeType(String type)
    {
        // Drops all entries of the type. If the type is added again, its buffer starts with a new
        // position counter.
        typeBuffers.remove(type);
    }

    /**
     * Die komplette Row wird im Cache abgelegt.
     * 
     * @param type
     * @param customerIds Sichtbarkeit des Objektes nach diesen CustomerIds
     * @param subtypes Gib an in welchen Subtypen dieses Objekt sichtbar ist
     * @param xmlRow
     */
    public void setRow(String type, String customerIds, String subtypes, XMLRow xmlRow)
    {
        // Null filters are rejected at once, while an unknown type is only logged.
        if (customerIds == null) {
            throw new NullPointerException();
        }
        if (subtypes == null) {
            throw new NullPointerException();
        }

        // Entry-ID aus xmlRow (Name) bestimmen
        String id = xmlRow.getName();
        // The row name is the key: a later setRow with the same name replaces the entry.
        if (id == null) {
            throw new NullPointerException();
        }
        TypeBuffer typeBuffer = typeBuffers.get(type);
        if (typeBuffer != null) {
            Set<String> customerIdsSet = StringUtil.stringToSet(customerIds);
            Set<String> subtypesSet = StringUtil.stringToSet(subtypes);
            typeBuffer.setRow(id, customerIdsSet, subtypesSet, xmlRow);
        } else {
            LOG.error("setRow unknown type=" + type);
        }
    }

    /** Markiert die Row als gelöscht */
    public void deleteRow(String type, String rowName)
    {
        TypeBuffer typeBuffer = typeBuffers.get(type);
        if (typeBuffer != null) {
            typeBuffer.deleteRow(rowName);
        } else {
            LOG.error("deleteRow unknown type=" + type);
        }
    }

    /**
     * Liefert die komplette Row
     * 
     * @param type
     * @param rowName
     * @return XMLRow oder null
     */
    public XMLRow getRow(String type, String rowName)
    {
        TypeBuffer typeBuffer = typeBuffers.get(type);
        if (typeBuffer != null) {
            return typeBuffer.getRow(rowName);
        } else {
            LOG.error("getRow unknown type=" + type);
            return null;
        }
    }

    /** Initiale Befüllung des Tabledata */
    public void fillTableData(String type, String customerIds, String subtypes, XMLTableInput xmlTable)
    {
        if (customerIds == null) {
            throw new NullPointerException();
        }
        if (subtypes == null) {
            throw new NullPointerException();
        }
        TypeBuffer typeBuffer = typeBuffers.get(type);
        if (typeBuffer != null) {
            // Start position 0 delivers every entry still held, including delete markers not yet
            // cleaned up.
            long oldPosition = 0;
            long newPosition = typeBuffer.fillTableData(customerIds, subtypes, oldPosition, xmlTable);
            // The position goes back into the table so the next updateTableData delivers only
            // changes after it.
            xmlTable.setDeltaRefreshPosition(newPosition);
            xmlTable.setDeltaRefresh(true);
            xmlTable.deleteSelectedIndices();
            xmlTable.getFirstTableData(true).setDontSubmit(true);
        } else {
            LOG.error("fillTableData unknown type=" + type);
        }
    }

    /** Befüllung des TableData beim Aktualisieren */
    public void updateTableData(String type, String customerIds, String subtypes, XMLTableInput xmlTable)
    {
        if (customerIds == null) {
            throw new NullPointerException();
        }
        if (subtypes == null) {
            throw new NullPointerException();
        }
        // Nur Einträge nach der zuletzt gelieferten Position ausgeben
        long oldPosition = 0;
        // Without a stored position this works the same as fillTableData and starts from 0.
        if (xmlTable.hasDeltaRefreshPosition()) {
            oldPosition = xmlTable.getDeltaRefreshPosition();
        }
        TypeBuffer typeBuffer = typeBuffers.get(type);
        if (typeBuffer != null) {
            long newPosition = typeBuffer.fillTableData(customerIds, subtypes, oldPosition, xmlTable);
            xmlTable.setDeltaRefreshPosition(newPosition);
            xmlTable.setDeltaRefresh(true);
            xmlTable.deleteSelectedIndices();
            xmlTable.getFirstTableData(true).setDontSubmit(true);
        } else {
            LOG.error("updateTableData unknown type=" + type);
        }
    }

    /**
     * Durchsuche alle vorhandenen Typen und entferne Objekte, die länger als deleteSeconds im Buffer
     * liegen
     */
    private void onTimer()
    {
        // types kopieren (parallel können types hinzugefügt und gelöscht werden)
        Set<String> types = new HashSet<>(typeBuffers.keySet());
        for (String type : types) {
            TypeBuffer typeBuffer = typeBuffers.get(type);
            if (typeBuffer != null) {
                typeBuffer.onCleanup();
            }
        }
    }

}

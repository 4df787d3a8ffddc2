/*
 * Keeps one process-wide registry of table types, keyed first by table type name and then by an
 * instance id. A null id maps to "default". Every registered TSCTableType writes into the single
 * DeltaBuffer held here. initialize must run for a type and id before the other calls do anything.
 * Until then, addRefreshInfo, fillTableData, removeObject and updateObject return false,
 * getSubtypes returns an empty array, and showViewer does nothing.
 */
package com.siemens.lanbeto.concert.guirequestprocessor.deltarefresh.omaccess;

import com.siemens.lanbeto.concert.omaccess.container.ContainerBase;
import com.siemens.lanbeto.concert.omaccess.container.ObjectIF;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLTableInput;
import com.siemens.lanbeto.deltabuffer.DeltaBuffer;

import java.util.Hashtable;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Singleton that manages the delta buffer table types for multiple OM object containers
 */
public final class TSCTableDeltaBuffer {

    /**
     * Logger for this class
     */
    private static final Logger LOG = LoggerFactory.getLogger(TSCTableDeltaBuffer.class.getName());

    /**
     * One buffer shared by every registered table type; each TSCTableType adds its own type names
     * to it.
     */
    private DeltaBuffer deltaBuffer = new DeltaBuffer();
    private static TSCTableDeltaBuffer instance = null;

    private final static String DEFAULT_ID = "default";

    /**
     * The outer key is the table type name and the inner key is the instance id. The Hashtables
     * and the synchronized methods guard registration and lookup.
     */
    private Map<String,Map<String,TSCTableType<?,?,?>>> tableTypesMap = new Hashtable<>();

    private TSCTableDeltaBuffer() {
	LOG.debug("TSCTableDeltaBuffer singleton created");
    }

    /**
     * Synchronized so that concurrent first calls create only one instance.
     */
    public static synchronized TSCTableDeltaBuffer getInstance() {
	if (instance == null) {
	    instance = new TSCTableDeltaBuffer();
	}
	return instance;
    }

    public synchronized <READIF extends ObjectIF,WRITEIF extends READIF,TYPE extends WRITEIF> void
    initialize(String type,String id,long deleteKeepTime,ContainerBase<READIF,WRITEIF,TYPE> container,TSCTableViewIF view) {
	LOG.debug("initialize type="+type+" id="+id);
	if (id == null) id = DEFAULT_ID;
	// The new table type is built before the duplicate check. Building it already registers its
	// container listener and loads the existing objects. A repeated type and id replaces the
	// earlier entry and logs an error.
	TSCTableType<?,?,?> tableType = new TSCTableType<READIF,WRITEIF,TYPE>(type,deltaBuffer,deleteKeepTime,container,view);
	Map<String,TSCTableType<?,?,?>> tableTypes = tableTypesMap.get(type);
	if (tableTypes != null) {
	    if (tableTypes.put(id,tableType) != null) {
		LOG.error("initialize already initialized type="+type+" id="+id);
	    }
	}
	else {
	    tableTypes = new Hashtable<>();
	    tableTypesMap.put(type,tableTypes);
	    tableTypes.put(id,tableType);
	}
    }

    public synchronized <READIF extends ObjectIF,WRITEIF extends READIF,TYPE extends WRITEIF> void
    initialize(String type,String id,long deleteKeepTime,ContainerBase<READIF,WRITEIF,TYPE> container) {
	LOG.debug("initialize type="+type+" id="+id);
	// Without a view, rows and subtypes come from objects that implement TSCTableObjectIF.
	initialize(type,id,deleteKeepTime,container,null);
    }

    /**
     * Synchronized so that the unsynchronized public callers still read the maps under the
     * singleton's lock. Callers must default a null id before calling.
     */
    private synchronized TSCTableType<?,?,?> getTableType(String type,String id) {
	Map<String,TSCTableType<?,?,?>> tableTypes = tableTypesMap.get(type);
	if (tableTypes != null) {
	    return tableTypes.get(id);
	}
	return null;
    }

    /**
     * A refresh info added here fires on every later event or update for that table's objects.
     */
    public boolean addRefreshInfo(String type,String id,TSCTableRefreshInfo refreshInfo) {
	if (LOG.isDebugEnabled()) {
	    LOG.debug("addRefreshInfo type="+type+" id="+id+" refreshInfo="+refreshInfo);
	}
	if (id == null) id = DEFAULT_ID;
	TSCTableType<?,?,?> tableType = getTableType(type,id);
	if (tableType != null) {
	    tableType.addRefreshInfo(refreshInfo);
	    return true;
	}
	return false;
    }

    public synchronized void shutdown(String type,String id) {
	LOG.debug("shutdown type="+type+" id="+id);
	if (id == null) id = DEFAULT_ID;
	Map<String,TSCTableType<?,?,?>> tableTypes = tableTypesMap.get(type);
	if (tableTypes != null) {
	    // The entry is removed before its shutdown, so a lookup made after this point no longer
	    // finds it.
	    TSCTableType<?,?,?> tableType = tableTypes.remove(id);
	    if (tableType != null) {
		tableType.shutdown();
	    }
	}
    }

    /**
     * Returns false, leaving tableInput untouched, when the type and id were never initialized.
     */
    public boolean fillTableData(String type,String id,String customerIds,String subtypes[],XMLTableInput tableInput) {
	if (id == null) id = DEFAULT_ID;
	TSCTableType<?,?,?> tableType = getTableType(type,id);
	if (tableType != null) {
	    tableType.fillTableData(subtypes,customerIds,tableInput);
	    return true;
	}
	return false;
    }

    public String[] getSubtypes(String type,String id) {
	if (id == null) id = DEFAULT_ID;
	TSCTableType<?,?,?> tableType = getTableType(type,id);
	if (tableType != null) {
	    return tableType.getSubtypes();
	}
	return new String[0];
    }

    public void showViewer(String type,String id) {
	if (id == null) id = DEFAULT_ID;
	TSCTableType<?,?,?> tableType = getTableType(type,id);
	if (tableType != null) {
	    tableType.showViewer();
	}
    }

    /**
     * Returns false when the type and id are unknown or when the table type reports nothing
     * removed.
     */
    public boolean removeObject(String type,String id,String object) {
	if (id == null) id = DEFAULT_ID;
	TSCTableType<?,?,?> tableType = getTableType(type,id);
	return tableType != null && tableType.remove(object);
    }

    public boolean updateObject(String type,String id,String object) {
	if (id == null) id = DEFAULT_ID;
	TSCTableType<?,?,?> tableType = getTableType(type,id);
	return tableType != null && tableType.updateObject(object);
    }

}

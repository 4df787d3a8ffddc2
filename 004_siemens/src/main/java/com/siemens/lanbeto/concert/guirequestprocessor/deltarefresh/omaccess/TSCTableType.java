/*
 * Connects one object container to one table type in a shared delta buffer and serves table data
 * from it. On construction it registers two buffer types, the table type and a companion
 * "#Subtypes" type, then subscribes to container events and loads every existing object. Each
 * container event stores the object's row, tagged with its subtype and customer ids, or records a
 * delete, and then fires the registered refresh infos. fillTableData later reads the buffer,
 * either in full or incrementally by position, filters by subtype and customer visibility, and
 * writes merge rows into the table input. shutdown undoes the registrations.
 */
package com.siemens.lanbeto.concert.guirequestprocessor.deltarefresh.omaccess;

import com.siemens.lanbeto.concert.framework.customer.CustomerIds;
import com.siemens.lanbeto.concert.framework.util.StringUtil;
import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;
import com.siemens.lanbeto.concert.framework.xmlbind.XmlDateTime;
import com.siemens.lanbeto.concert.omaccess.EventIF;
import com.siemens.lanbeto.concert.omaccess.container.ContainerBase;
import com.siemens.lanbeto.concert.omaccess.container.ContainerEvent;
import com.siemens.lanbeto.concert.omaccess.container.CustomerIF;
import com.siemens.lanbeto.concert.omaccess.container.ObjectIF;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLRow;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLTableData;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLTableInput;
import com.siemens.lanbeto.deltabuffer.DeltaBuffer;
import com.siemens.lanbeto.deltabuffer.engine.History;
import com.siemens.lanbeto.deltabuffer.engine.Value;
import com.siemens.lanbeto.deltabuffer.engine.hashing.LinkedSimpleHistory;
import com.siemens.lanbeto.deltabuffer.view.DeltaBufferViewer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Utility class to handle a DeltaBuffer instance for a TSC table
 * Connects OM object container, deltabuffer and triggers table row refresh
 */

class TSCTableType <READIF extends ObjectIF,WRITEIF extends READIF,TYPE extends WRITEIF>
					implements EventIF<ContainerEvent<READIF>> {

    /**
     * Logger for this class
     */
    private static final Logger LOG = LoggerFactory.getLogger(TSCTableType.class.getName());

    private DeltaBuffer deltaBuffer = null;
    private String type = null;
    /**
     * Companion buffer type whose ids are the subtypes seen so far; its values are left null.
     */
    private String subtypesType;
    private ContainerBase<READIF,WRITEIF,TYPE> container = null;
    private ArrayList<TSCTableRefreshInfo> refreshInfos = new ArrayList<TSCTableRefreshInfo>();
    /**
     * Optional source of rows and subtypes. When set, it takes precedence over TSCTableObjectIF.
     */
    private TSCTableViewIF view = null;

    public TSCTableType(String type,DeltaBuffer deltaBuffer,long deleteKeepTime,
	    ContainerBase<READIF,WRITEIF,TYPE> container,TSCTableViewIF view) {
	this.type = type;
	this.subtypesType = type+"#Subtypes";
	this.deltaBuffer = deltaBuffer;
	this.container = container;
	this.view = view;
	initialize(deleteKeepTime);
    }

    private void initialize(long deleteKeepTime) {
	if (deleteKeepTime < 0) {
	    // A negative keep time falls back to 3600*1000 ms, which is one hour; zero is passed
	    // through unchanged.
	    deleteKeepTime = 3600*1000;
	}
	deltaBuffer.addType(type,(Map)null,0,deleteKeepTime);
	deltaBuffer.addType(subtypesType,(Map)null,0,0);
	// The listener is registered before the id snapshot is read, so an object added during loading
	// still arrives as an event.
	container.addChangeListener(this);
	Set<String> ids = container.getAllIds();
	for (String objId : ids) {
	    ObjectIF obj = container.getReadAccess(objId);
	    // Existing objects are stored with no old object and without triggering any refresh.
	    updateObject(obj,null,objId,false);
	}
    }

    public void shutdown() {
	container.removeChangeListener(this);
	deltaBuffer.removeType(type);
	deltaBuffer.removeType(subtypesType);
    }

    public void showViewer() {
	DeltaBufferViewer deltaBufferViewer = new DeltaBufferViewer(deltaBuffer);
	deltaBufferViewer.setVisible(true);
    }

    @Override
    public void onEvent(ContainerEvent<READIF> event) {
	String id = event.getId();
	switch (event.getType()) {
	case ADDED:
	    // ADDED and CHANGED both go through updateObject. The old object lets it detect a row that
	    // disappeared or customer ids that changed.
	    updateObject(event.getNewObject(),event.getOldObject(),id,false);
	    break;
	case CHANGED:
	    updateObject(event.getNewObject(),event.getOldObject(),id,true);
	    break;
	case REMOVED:
	    // A removal only records a delete for the id; the removed object is not inspected.
	    deltaBuffer.delete(type,id);
	    break;
	}
	// Refresh infos fire for every event, whether or not updateObject stored anything.
	triggerRefresh(id);
    }

    /**
     * Returns true when the buffer changed: either a row was stored, or a row that used to be
     * visible is now null and was deleted. Returns false when neither the new nor the old object
     * produces a row.
     */
    private boolean updateObject(ObjectIF newObj,ObjectIF oldObj,String id,boolean isChanged) {
	XMLRow objRow = getObjRow(newObj);
	String objSubtype = getObjSubtype(newObj);
	if (objRow == null) {
	    // null row, check view is available
	    if (view != null) {
		// With a view, the old object's visibility is judged by the view. For example, if the new
		// state of a changed object yields no row but the old state did, the object is deleted
		// from the table.
		if (oldObj != null && view.getRow(oldObj) != null) {
		    deltaBuffer.delete(type,id);
		    // trigger for object end visibility 
		    for (TSCTableRefreshInfo refreshInfo : refreshInfos) {
			refreshInfo.initiateRefresh(id);
		    }
		    return true;
		}
	    }
	    else {
		// no view available, try to remove via old object
		if (oldObj != null && getObjRow(oldObj) != null) {
		    deltaBuffer.delete(type,id);
		    // trigger for object end visibility 
		    for (TSCTableRefreshInfo refreshInfo : refreshInfos) {
			refreshInfo.initiateRefresh(id);
		    }
		    return true;
		}
	    }
	    return false;
	}
	// get customerIds if available
	String newCustomerIds = "";
	if (newObj instanceof CustomerIF) {
	    newCustomerIds = ((CustomerIF)newObj).getCustomerIds();
	    if (newCustomerIds == null) newCustomerIds = "";
	}
	// Defaults to the new ids, so a missing old object, or one that is not a CustomerIF, counts as
	// unchanged and takes the plain put path.
	String oldCustomerIds = newCustomerIds;
	if (oldObj instanceof CustomerIF) {
	    oldCustomerIds = ((CustomerIF)oldObj).getCustomerIds();
	    if (oldCustomerIds == null) oldCustomerIds = "";
	}
	if (objSubtype != null) {   
	    // Only the subtype key is recorded, and getSubtypes returns these keys. Nothing in this
	    // class deletes a subtype entry, so subtypes accumulate until shutdown removes the type.
	    deltaBuffer.put(subtypesType,objSubtype,null,null);
	}
	// The attribute array holds the subtype at index 0 and the customer ids at index 1.
	// fillTableData reads them back for filtering.
	if (newCustomerIds.equals(oldCustomerIds)) {
	    // update of changed object
	    deltaBuffer.put(type,id,new String[]{objSubtype,newCustomerIds},objRow);
	}
	else {
	    // stop visibility for old object, create visibility for new object
	    if (oldObj != null) {
		// For example, when customer ids change from "A" to "B", a delete is recorded for the id
		// before the row is stored again under "B".
		deltaBuffer.delete(type,id);
	    }
	    deltaBuffer.put(type,id,new String[]{objSubtype,newCustomerIds},objRow);
	}
	return true;
    }

    private Set<String> getSubtypeSet(String subtype) {
	// A null or empty subtype gives an empty set. Such a row never passes a subtype filter, but it
	// is kept when no filter is given.
	if (subtype == null || subtype.length() == 0) {
	    return new HashSet<String>();
	}
	// For example, "@a,b" yields {a, b}, while "a,b" without the prefix stays the single subtype
	// "a,b".
	if (subtype.startsWith("@")) {
	    // multiple subtypes as csv, prefixed with @
	    String[] subtypes = StringUtil.split(subtype.substring(1),",");
	    return new HashSet<String>(Arrays.asList(subtypes));
	}
	Set<String> subtypeSet = new HashSet<String>();
	subtypeSet.add(subtype);
	return subtypeSet;
    }

    public void fillTableData(String[] subtypes,String userCustomerIds,XMLTableInput tableInput) {
	// Drops the input's first table data and appends a new one to receive the rows.
	tableInput.removeTableData(tableInput.getFirstTableData(true));
	XMLTableData tableData = tableInput.appendTableData();
	// query type with position from tableInput, if available
	long position = 0;
	if (tableInput.hasDeltaRefreshPosition()) {
	    position = tableInput.getDeltaRefreshPosition();
	}
	if (tableInput.hasDeltaRefreshStartTime()) {
	    long deltaRefreshStartTime = tableInput.getDeltaRefreshStartTime().getCalendar().getTimeInMillis();
	    // A position is only meaningful against the buffer start time it came with. If the start
	    // times differ, a full query is made instead.
	    if (deltaBuffer.getStartTimeMillis() != deltaRefreshStartTime) {
		// reset position, as the deltabuffer was restarted in between
		// thus we cannot trust the deltaRefreshPosition
		position = 0;
	    }
	}
	History history = new LinkedSimpleHistory();
	Value lastValue = null;
	// Position 0 means a full load of the last values; any other position queries only the changes
	// by that position.
	if (position == 0) {
	    // position is zero, query the whole history for the given type
	    lastValue = deltaBuffer.queryLastValues(history,type,new String[0]);
	}
	else {
	    // position is given, we only want to get and fill the changed objects
	    lastValue = deltaBuffer.queryChangesByPosition(history,type,new String[0],position);
	}
	if (lastValue != null) {
	    // The resulting position is returned to the client. If the query yields no last value, the
	    // earlier position is kept, so 120 stays 120 and 0 stays 0.
	    position = lastValue.getPosition();
	}
	Set<String> subtypeFilterSet = null;
	// A null or empty subtypes array turns off subtype filtering.
	if (subtypes != null && subtypes.length > 0) {
	    subtypeFilterSet = new HashSet<String>(Arrays.asList(subtypes));
	}
	Map<String,Value> historyMap = new HashMap<String, Value>();
	for (Value historyValue : history) {
	    // ensure we get the latest history value for each id, if the id was
	    // inserted more than once within a queried time interval (deltaRefresh)
	    historyMap.put(historyValue.getId(),historyValue);
	}
	Iterator<Map.Entry<String,Value>> it = historyMap.entrySet().iterator();
	while(it.hasNext()) {
	    Map.Entry<String,Value> entry = it.next();
	    Value value = entry.getValue();
	    String[] values = (String[])value.getAttribute();
	    String subtype = values[0];
	    String objectCustomerIds = values[1];
	    boolean includeRow = false;
	    // A row passes when any one of its subtypes is in the filter; for example, "@a,b" passes a
	    // filter of {b}.
	    if (subtypeFilterSet != null) {
		// check subtype
		Set<String> valueSubtypeSet = getSubtypeSet(subtype);
		for (String valueSubtype : valueSubtypeSet) {
		    if (subtypeFilterSet.contains(valueSubtype)) {
			includeRow = true;
			break;
		    }
		}
	    }
	    else {
		includeRow = true;
	    }
	    // check customerIds
	    includeRow = includeRow && CustomerIds.isVisible(objectCustomerIds,userCustomerIds);
	    // Customer visibility is checked after the subtype test and applies to deletes as well.
	    if (includeRow) {
		// A deleted id becomes an empty row that carries only its name and the delete merge type.
		if (value.getState() == Value.State.DELETED) {
		    XMLRow row = tableData.appendRow();
		    row.setName(value.getId());
		    row.setMergeTypeDelete();
		}
		else {
		    // The stored row object is appended, and its name and mergeType are then set on the
		    // appended child.
		    XmlBindBase child = tableData.appendChildNoBase((XMLRow)value.getValue());
		    child.setValueString("name",value.getId());
		    // for deltarefresh row update has to set mergeType
		    child.setValueString("mergeType","createOrUpdate");
		}
	    }
	}
	// ensure selections are not set for deltaRefresh (but fillTableData before setting deltaRefresh)
	tableInput.deleteSelectedIndices();
	// Marks the table data as not to submit, then stores the new position and the buffer start
	// time so that the next call can continue incrementally.
	tableData.setDontSubmit(true);
	tableInput.setDeltaRefresh(true);
	tableInput.setDeltaRefreshPosition(position);
	tableInput.setDeltaRefreshStartTime(new XmlDateTime(new Date(deltaBuffer.getStartTimeMillis()),2));
    }

    /**
     * Returns the subtype keys collected by updateObject, in the order of the history's id set.
     */
    public String[] getSubtypes() {
	History result = new LinkedSimpleHistory();
	deltaBuffer.queryLastValues(result,subtypesType,new String[0]);
	Set<String> subtypes = result.getAllIds();
	return subtypes.toArray(new String[subtypes.size()]);
    }

    private XMLRow getObjRow(ObjectIF obj) {
	// A configured view always wins, even for objects that implement TSCTableObjectIF.
	if (view != null) {
	    return view.getRow(obj);
	}
	// Sets the row's name to the object id. A null object, or one of another type, logs an error
	// and yields null.
	if (obj instanceof TSCTableObjectIF) {
	    TSCTableObjectIF objTable = (TSCTableObjectIF)obj;
	    XMLRow objRow = objTable.getRow();
	    if (objRow != null) {
		objRow.setName(obj.getId());
	    }
	    return objRow;
	}
	LOG.error("getObjRow invalid object "+obj);
	return null;
    }

    private String getObjSubtype(ObjectIF obj) {
	if (view != null) {
	    return view.getRowSubtype(obj);
	}
	if (obj instanceof TSCTableObjectIF) {
	    TSCTableObjectIF objTable = (TSCTableObjectIF)obj;
	    return objTable.getRowSubtype();
	}
	LOG.error("getObjSubtype invalid object "+obj);
	return null;
    }

    public void addRefreshInfo(TSCTableRefreshInfo refreshInfo) {
	refreshInfos.add(refreshInfo);
    }

    private void triggerRefresh(String objId) {
	for (TSCTableRefreshInfo refreshInfo : refreshInfos) {
	    refreshInfo.initiateRefresh(objId);
	}
    }

    /**
     * A refresh is triggered only when the buffer's delete returns a non-null result.
     */
    public boolean remove(String objId) {
	boolean retVal = deltaBuffer.delete(type,objId) != null;
	if (retVal) {
	    triggerRefresh(objId);
	}
	return retVal;
    }

    /**
     * Treats the container's current object as new with no old object. A null row therefore
     * returns false and fires no refresh, and a change of customer ids is not detected.
     */
    public boolean updateObject(String objId) {
	ObjectIF obj = container.getReadAccess(objId);
	boolean retVal = updateObject(obj,null,objId,false);
	if (retVal) {
	    triggerRefresh(objId);
	}
	return retVal;
    }

}

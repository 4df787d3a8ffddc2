package com.siemens.lanbeto.concert.guirequestprocessor.deltarefresh.tsctable;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;
import com.siemens.lanbeto.concert.multicustomer.MultiCustomerUtil;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLRow;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLTableData;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLTableInput;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLTextInput;
import com.siemens.lanbeto.deltabuffer.DeltaBuffer;
import com.siemens.lanbeto.deltabuffer.DeltaBufferListener;
import com.siemens.lanbeto.deltabuffer.IllegalObjectTypeException;
import com.siemens.lanbeto.deltabuffer.ObjectType;
import com.siemens.lanbeto.deltabuffer.engine.History;
import com.siemens.lanbeto.deltabuffer.engine.Value;
import com.siemens.lanbeto.deltabuffer.engine.hashing.LinkedSimpleHistory;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.regex.Pattern;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** <p>The wrapper for the TSC tables delta refresh. It can wrap xml rows from the {@link XMLRow}.
    Each row is stored in teh {@link DeltaBuffer}. Each row has always customerId, because the user filter is
    alwasy done here on the server side.</p>
    <p>It uses {@link Value} to store the history of changes. The change id entry is used to store the
    rows id. The change attribute contains the string array in form:</p>
    <p>[subtypes,customerIds]</p>
*/
public class TSCTableDeltaBuffer
{
    /**
     * A row's attribute is the two-element array {subtypeIds, customerIds}; index 0 and index 1
     * are read back by position in addRow, setRow and _fillTableData.
     */
    private static final Logger LOG = LoggerFactory.getLogger(TSCTableDeltaBuffer.class.getName());

    /**
     * Appended to a table type to name that table's subtype register, so "Signals" becomes
     * "Signals#Subtypes".
     */
    private static final String SUBTYPES_TYPE_PREFIX = "#Subtypes";

    /**
     * Splits on commas and drops the spaces around them, so "1 , 2,3" gives {"1", "2", "3"}.
     */
    private static final Pattern CUSTOMERID_SPLITTER = Pattern.compile("\\s*,\\s*");

    private static TSCTableDeltaBuffer inst = null;

    /** Return the only instance of this class (Singleton pattern) */
    public static TSCTableDeltaBuffer inst()
    {
	// Lazy creation with no synchronization. All managers that call inst() share one buffer, so
	// type names must be unique across tables.
	if (inst == null)
	{
	    inst = new TSCTableDeltaBuffer();
	}

	return inst;
    }

    /** The Delta buffer for all TSC tables rows and theirs subtypes values. */
    private final DeltaBuffer deltaBuffer = new DeltaBuffer();

    /** Add new type of the object to the Delta Buffer to be registered for 
	delta refresh updates.
	@param type Type of the object
	@param deleteKeepTime Minimal time [ms] for which the values with delete state will be kept
	                      in the buffer
	@see com.siemens.lanbeto.deltabuffer.DeltaBuffer#addType(
	Type, Map, deleteKeepigTime)*/
    public void addType(
	final String type,
	final long deleteKeepTime)
    {
	// Registering a type twice returns here, so the first deleteKeepTime stays in force.
	if (deltaBuffer.getType(type) != null)
	    return;
	deltaBuffer.addType(type, (Map)null, 0, deleteKeepTime);
	// The subtype register is created and removed together with its table type and keeps deleted
	// entries for 0 ms.
	deltaBuffer.addType(createSubtypesType(type), (Map)null, 0, 0);
    }

    /** Remove the type from the buffer.
	@param type Type to be removed

	@see com.siemens.lanbeto.deltabuffer.DeltaBuffer#removeType(String)*/
    public void removeType(final String type)
    {
	deltaBuffer.removeType(type);
	deltaBuffer.removeType(createSubtypesType(type));
    }

    /** Create the type which holds the subtypes of the rows in the belonging
	table. This belonging table is defined by its type.*/
    private static String createSubtypesType(final String type)
    {
	return type+SUBTYPES_TYPE_PREFIX;
    }

    /** Simplified add row method without customerIds entry ({@link #addRow(String, String, String, XMLRow)}.*/
    public void addRow(
	final String type, 
	final String subtype,
	final String id,
        final XMLRow row)
    {
        // The subtype is passed into the subtypeIds slot, and customerIds is null, so the row
        // passes every customer filter.
        addRow(type, id, subtype, null, row);
    }

    /**
     * Stores or replaces a row, appends a "customerIds" text column to it, and records its subtype
     * in the subtype register.
     */
    public void addRow(
	final String type,
	final String id,
        final String subtypeIds,
        final String customerIds,
	final XMLRow row)
    {
	final String[] attribute = new String[]{subtypeIds, customerIds};
	final Value previousValue = (Value)deltaBuffer.put(type, id, attribute, row);
	
	// If the entry has already been set, we want to keep them
        String  customerIdsToUse = customerIds;
        // When an entry that is not deleted already exists, the appended column shows the earlier
        // customerIds. The stored attribute still holds the new ones.
        if (previousValue != null && previousValue.getState() != Value.State.DELETED)
        {
            final String[] previousAttribute = (String[])previousValue.getAttribute();
            final String previousCustomerIds = previousAttribute[1];
            customerIdsToUse = previousCustomerIds;
        }
	
	final XMLTextInput customerIdsInput = row.appendTextInput();
	customerIdsInput.setName("customerIds");
	// A null customerIds value becomes an empty column value rather than being left out.
	customerIdsInput.setValue(customerIdsToUse!=null?customerIdsToUse:"");
	
	// The subtype string itself is the id in the subtype register, and the value is null;
	// querySubTypes reads these ids back.
	if (subtypeIds != null)
	{
	    deltaBuffer.set(
		createSubtypesType(type), 
		subtypeIds,
		null,
		null);
	}
    }

    /** Update an existing row in the TSCTableDeltaBuffer*/
    public void setRow(final String type, final String id, final XMLRow row)
    {
	// DeltaBuffer.put keeps the attribute of a current row, so after an update the row keeps its
	// subtype and customer ids for the filter in _fillTableData; only a new row takes {null, null}.
	final Value previousValue = (Value)deltaBuffer.put(
	type, id, new String[]{null,null}, row);
	
	String  customerIdsToUse = null;
	// It should be already in an initialized state
	if (previousValue != null && previousValue.getState() != Value.State.DELETED)
        {
            final String[] previousAttribute = (String[])previousValue.getAttribute();
            final String previousCustomerIds = previousAttribute[1];
            customerIdsToUse = previousCustomerIds;
        }
	else
	    LOG.warn("Trying to set new value in to the TSCTableDeltaBuffer by"+
		" the object id '"+id+"' that was not initialized before or was deleted"+
		" in the type '"+type+"'");
	
	final XMLTextInput customerIdsInput = row.appendTextInput();
	customerIdsInput.setName("customerIds");
	customerIdsInput.setValue(customerIdsToUse!=null?customerIdsToUse:"");
    }
    
    /**
     * Marks the row deleted, so later change queries report it as a delete until deleteKeepTime
     * runs out. A missing or already deleted row only causes a warning.
     */
    public void deleteRow(
	final String type, 
	final String id)
    {
	final Value previousValue = (Value)deltaBuffer.delete(type, id);
	
	// It should be already in an initialized state
	if (previousValue == null || previousValue.getState() == Value.State.DELETED)
	    LOG.warn("Trying to delete row in the TSCTableDeltaBuffer by"+
		" the object id '"+id+"' that was not initialized before or was deleted"+
		" in the type '"+type+"'");
    }

    /**
     * Throws for an unregistered type and returns null for an unknown id. Otherwise it returns the
     * value with the latest date, whatever its state.
     */
    public XMLRow getRow(
	final String type, 
	final String id)
    {
	final ObjectType objectType = deltaBuffer.getType(type);
	if (objectType == null)
	    throw new IllegalObjectTypeException(type);

	final History objectHistory = objectType.history.historyOf(id);
	if (objectHistory == null)
	    return null;
	
	final Value lastValue = objectHistory.lastByDate();
	if (lastValue != null)
	    return (XMLRow)lastValue.getValue();
	
	return null;
    }

    /**
     * Deletes each current row of the type one by one. The subtype register is not touched.
     */
    public void deleteAll(
	final String type)
    {
	final History lastValues = new LinkedSimpleHistory();
	deltaBuffer.queryLastValues(lastValues, type, new String[0]);
	for (final Iterator it = lastValues.iterator(); it.hasNext();)
	{
	    final Value value = (Value)it.next();
	    deltaBuffer.delete(type, value.getId());
	}
    }
    
    /** Query all last values of rows from the buffer and put them to
	to the table data response. Return the last value position.
	@param tableData Table data to be filled with table rows
	@param type Table type name
	@param subtypeRegexes Comma separated list of regural expressions on the subtyps
	                      of the rows. The result data should contain only rows with
			      subtype matching at least one of these regular expressions*/
    public long queryInitTableData(
	final XMLTableData tableData, 
	final String type,
	final String subtypeRegexes,
	final String customerIds)
    throws IllegalObjectTypeException
    {
	final History result = new LinkedSimpleHistory();
	// The returned value is the newest one seen. Its position is what a client sends back to ask
	// for changes after it.
	final Value lastValue = deltaBuffer.queryLastValues(result, type, new String[0]);
	if (lastValue != null)
	{
	    _fillTableData(result, tableData, subtypeRegexes, customerIds);
	    return lastValue.getPosition();
	}
	// With no rows for the type, the position is 0.
	return 0;
    }

    /** Query all changes starting from the position and put them to
	to the table data response. Return the last value position.
	@param tableData Table data to be filled with table rows
	@param type Table type name
	@param subtypeRegexes Comma separated list of regural expressions on the subtyps
	                      of the rows. The result data should contain only rows with
			      subtype matching at least one of these regular expressions*/
    public long queryChangedTableData(
	final XMLTableData tableData, 
	final String type,
	final String subtypeRegexes,
	final String customerIds,
	final long fromPosition)
    throws IllegalObjectTypeException
    {
	final History result = new LinkedSimpleHistory();
	final Value lastValue = deltaBuffer.queryChangesByPosition(
	    result, type, new String[0], fromPosition);
	if (lastValue != null)
	{
	    _fillTableData(result, tableData, subtypeRegexes, customerIds);
	    return lastValue.getPosition();
	}
	// With no changes, the client's own position is returned so the next request asks from the
	// same point.
	return fromPosition;
    }

    /** Return all subtypes of the table given by thes type */
    public String[] querySubTypes(final String type)
    {
	final History result = new LinkedSimpleHistory();
	deltaBuffer.queryLastValues(result, createSubtypesType(type), new String[0]);
	final Collection idCollection = result.getAllIds();
	return (String[])idCollection.toArray(new String[0]);	    
    }

    /** Fill the response with the delta data
	@param history Values with the changes
	@param tableData Table data, to be filled with changes
	@param subtypeRegexes Comma separated list of regural expressions on the subtyps
	                      of the rows. The result data should contain only rows with
			      subtype matching at least one of these regular expressions*/
    private static void _fillTableData(
	final History history,
	final XMLTableData tableData,
	final String subtypeRegexes,
	final String customerIds)
    {
	// The commas become regex alternation, so "A.*,B" turns into "A.*|B". matches() needs the
	// whole subtype to match.
	final Pattern subtypePattern = subtypeRegexes != null && subtypeRegexes.length() > 0
	    ? Pattern.compile(subtypeRegexes.replace(',', '|')) 
	    : null;
	final String[] customerId = customerIds != null && customerIds.length() > 0
	    ? CUSTOMERID_SPLITTER.split(customerIds)
	    : new String[0];
	
	for (final Iterator it = history.iterator(); it.hasNext();)
	{
	    final Value value = (Value)it.next();
	    String subtype = ((String[])value.getAttribute())[0];
	    // A null or empty filter, or a row with no subtype, lets the row through.
	    if (subtypePattern == null 
		|| subtype == null || subtype.length() == 0
		|| subtypePattern.matcher(subtype).matches())
	    {
		final String  customerIdSequence = ((String[])value.getAttribute())[1];
		// Same rule for customers: no filter ids, or a row with no customer ids, lets the row
		// through.
		if (customerId.length == 0
		    || customerIdSequence == null || customerIdSequence.length() == 0
		    || MultiCustomerUtil.idSequenceContainsAnyOf(customerIdSequence, customerId))
		{
		    // Deleted rows go out as a bare named row with delete merge type, since the client
		    // only needs the name to remove it.
		    if (value.getState() == Value.State.DELETED)
		    {
			final XMLRow row = tableData.appendRow();
			row.setName(value.getId());
			row.setMergeTypeDelete();
		    }
		    else
		    {
			final XmlBindBase child = tableData.appendChildNoBase((XMLRow)value.getValue());
			child.setValueString("name", value.getId());
			child.setValueString("mergeType", "createOrUpdate");
		    }
		}
	    }
	}
    }

    /** This method inits the response table with all values from the
	TSCTableDeltaBuffer. The initial values has to be alway filled 
	(If you want to give to the client an empty response with information
	containing the _delta flag and the current buffer time stamp, then you
	have to clear the table column values after the returning from the method.)
	@param type Type of the table (the symbol name) to be filled
	@param subtyps Comma separated list of regular expression of subtyps
	@param customerIds filter customerIds for accessible
	@param responseTable Response. Will be completely filled with the new values*/
    public void fillTableData(
	final String type,
	final String subtyps,
	final String customerIds,
	final XMLTableInput responseTable)
    {
	// First remove all children tableData and all their rows
	final XMLTableData[] toRemoveTableDatas = responseTable.getAllTableData();
	for (int i = 0; i < toRemoveTableDatas.length; i++)
	{
	    responseTable.removeTableData(toRemoveTableDatas[i]);
	}

	final XMLTableData tableData = responseTable.appendTableData();
	final long lastPosition = queryInitTableData(
	    tableData, type, subtyps, customerIds);
	responseTable.setDeltaRefresh(false);
	responseTable.deleteSelectedIndices();
	responseTable.setDontSubmit(false);
	tableData.setDontSubmit(true);
	// user1 carries the buffer position and user2 the buffer start time. updateTableData reads
	// both from the next request.
	responseTable.setUser1(Long.toString(lastPosition));
	responseTable.setUser2(Long.toString(deltaBuffer.getStartTimeMillis()));
    }
    
    /** Fill the response table with the changes since the position stored
	in the request table.*/
    public void updateTableData(
	final String type,
	final String subtyps,
	final String customerIds,
	final XMLTableInput requestTable, 
	final XMLTableInput responseTable)
    {
	// When the buffer was restarted in the meantime, then fill
	// all values from the beginning for this page. To determine it
	// check the buffer start time stamp
	if (deltaBuffer.getStartTimeMillis() != Long.parseLong(requestTable.getUser2()))
	{
	    fillTableData(type, subtyps, customerIds, responseTable);
	    return;
	}
	
	final long startPosition = Long.parseLong(requestTable.getUser1());
	
	// First remove all children tableData and all their rows
	final XMLTableData[] toRemoveTableDatas = responseTable.getAllTableData();
	for (int i = 0; i < toRemoveTableDatas.length; i++)
	    responseTable.removeTableData(toRemoveTableDatas[i]);

	final XMLTableData tableData = responseTable.appendTableData();
	final long lastPosition = queryChangedTableData(
	    tableData, type, subtyps, customerIds, startPosition);
	responseTable.setDeltaRefresh(true);
	responseTable.deleteSelectedIndices();
	responseTable.setDontSubmit(false);
	tableData.setDontSubmit(true);
	responseTable.setUser1(Long.toString(lastPosition));
	responseTable.setUser2(Long.toString(deltaBuffer.getStartTimeMillis()));
    }

    /** Return the underlying delta buffer */
    public DeltaBuffer getDeltaBuffer()
    {
	return deltaBuffer;
    }

    /** @see DeltaBuffer#advise(DeltaBufferListener) */
    public void advise(final DeltaBufferListener listener)
    {
	deltaBuffer.advise(listener);
    }

    /** @see DeltaBuffer#advise(DeltaBufferListener, String) 
	@throws IllegalObjectTypeException If the given type is not registered*/
    public void advise(final DeltaBufferListener listener, final String type)
    throws IllegalObjectTypeException
    {
	deltaBuffer.advise(listener, type);
    }

    /** @see DeltaBuffer#unadvise(DeltaBufferListener) */
    public void unadvise(final DeltaBufferListener listener)
    {
	deltaBuffer.unadvise(listener);
    }

    /** @see DeltaBuffer#unadvise(DeltaBufferListener, String) */
    public void unadvise(final DeltaBufferListener listener, final String type)
    throws IllegalObjectTypeException
    {
	deltaBuffer.unadvise(listener, type);
    }

    public static final String DEFAULT_CUSTOMER_IDS_COLUMN_NAME = "customerIds";
}

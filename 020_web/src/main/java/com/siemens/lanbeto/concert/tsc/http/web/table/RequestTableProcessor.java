package com.siemens.lanbeto.concert.tsc.http.web.table;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.siemens.lanbeto.concert.tsc.http.web.table.cache.WebTableCacheManager;
import com.siemens.lanbeto.concert.tsc.http.web.table.cache.WebTableId;
import com.siemens.lanbeto.concert.tsc.http.web.table.common.RowWrapper;
import com.siemens.lanbeto.concert.tsc.http.web.table.service.dto.JsonFromTo;
import com.siemens.lanbeto.concert.tsc.http.web.table.util.TableUtils;
import com.siemens.lanbeto.concert.tsc.server.RequestInterceptorIF;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLColumns;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLDialogData;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLDialogExchangeRequest;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLRequest;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLResponse;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLRow;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLTable;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLTableData;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLTableInput;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Request processor for web table handling.<br/>
 * This implements the interface {@link RequestInterceptorIF} which offers the onRequest(XMLRequest, XMLResponse) method.<br/>
 * The given XMLRequest is modified by the implementation of this processor,
 * so that the dialogs can process the data. <br/><br/>
 */
public class RequestTableProcessor extends AbstractTableProcessor<BaseTableProcessorData> implements RequestInterceptorIF {

	//------------//
	// attributes //
	//------------//
	
	/** LOGger. */
	private static final Logger LOG = LoggerFactory.getLogger(RequestTableProcessor.class);
	
	/** The (singleton) table cache manager instance. */
	private WebTableCacheManager cacheManager;
	
	//--------------//
	// constructors //
	//--------------//
	
	/**
	 * Constructor.
	 */
	public RequestTableProcessor() {
		// Uses the same getInstance() manager as ResponseTableProcessor, so rows cached while
		// sending a response are found on the next request.
		cacheManager = WebTableCacheManager.getInstance();
	}
	
	//--------//
	// public //
	//--------//
	
	@Override
	public void onRequest(XMLRequest request, XMLResponse response) {
		long start = System.currentTimeMillis();
		
		// Non-web requests pass through unchanged.
		if (!request.getHtml()) {
			LOG.debug("Request did not come from web client - nothing to process");
			return;
		}
		
		XMLDialogExchangeRequest xmlDialogRequest = request.getFirstDialogExchangeRequest(false);
		
		// getHtml() is always true at this point, since non-web requests returned above.
		processDialogRequest(xmlDialogRequest, request.getHtml());
		
		if (LOG.isDebugEnabled()) {
			long duration = System.currentTimeMillis() - start;
			LOG.debug("onRequest duration={}ms", String.valueOf(duration));
		}
	}
	
    //--------------------//
    // protected methods  //
    //--------------------//
	
	@Override
	protected void processTable(WebTableId tableId, XMLTableInput tableInput, XMLTable table, BaseTableProcessorData metadata) {
		String actionType = metadata.getRequestActionType();
		// Preprocessing applies to any action containing "submit" and to exactly "refresh" or
		// "close". The action type is already lowercased, so "Submit" matches too.
		if (shallTableBePreprocessed(actionType)) {
			LOG.debug("Processing Web-Table submit request");
			
			List<RowWrapper> rowsToUpdate = new ArrayList<>();
			// The first column set describes every modified row.
			XMLColumns columns = tableInput.getColumns(0);
			
			for (XMLTableData tableData : tableInput.getAllTableData()) {
				for (XMLRow row : tableData.getAllRow()) {
					if (row.getModified()) {
						rowsToUpdate.add(new RowWrapper(row, columns, null));
					}
					
					// Every row is removed, modified or not. The complete row set is re-added from
					// the cache below, so the dialog gets all rows rather than only those sent by
					// the client.
					tableData.removeRow(row);
				}
			}
			
			// Only modified rows are written into the cache, before the rows are read back.
			cacheManager.updateTable(tableId, rowsToUpdate, true, false, null);
			
			addAllRowsToTableInput(tableId, tableInput);

		}
		
		// Runs for every action type, not only preprocessed ones.
		updateSelectedIndicesAndNames(tableId, tableInput, metadata);
	}
	
	//---------------------//
	// private methods     //
	//---------------------//
	
	/**
	 * Processes the dialog data of the given request.<br/><br/>
	 * @param xmlDialogRequest The xml dialog request object.<br/><br/>
	 * @param isHtmlRequest Flag to indicate if its a request came from a web client(browser).<br/><br/>
	 */
	private void processDialogRequest(XMLDialogExchangeRequest xmlDialogRequest, boolean isHtmlRequest) {
		if (xmlDialogRequest != null && !xmlDialogRequest.isNull()) {
			String actionType = xmlDialogRequest.getActionType();
			
			BaseTableProcessorData metadata = new BaseTableProcessorData(isHtmlRequest);
			metadata.setRequestActionType(actionType);
			
			for (XMLDialogData xmlDialogData : xmlDialogRequest.getAllDialogData()) {
				processDialogData(xmlDialogRequest.getDialogId(), xmlDialogData, null, metadata);
			}
		}
	}
	
	/**
	 * Adds all cached rows of the table to the table input,
	 * unless its first table data is marked as not to be submitted.
	 */
	private void addAllRowsToTableInput(WebTableId tableId, XMLTableInput tableInput) {
		
		List<RowWrapper> allTableRows = cacheManager.getTableRows(tableId);
		XMLTableData tableData = tableInput.getFirstTableData(true);
		
		// If the first table data is flagged dontSubmit, the input keeps no rows after the removal
		// above.
		if (tableData != null && !tableData.getDontSubmit()) {
			TableUtils.addRowsToTable(tableInput, allTableRows);
		}
	}
	
	/**
     * Joins the array objects to a string.<br/>
     * The string representations of the array objects are separated by a comma.
     * 
	 * @param array The objects array to process.<br/><br/>
	 * @return The joined string.<br/><br/>
	 */
	private String join(Object[] array) {
		// A null array gives null, an empty array gives "", and [3, 7, 9] gives "3,7,9".
		if (array == null) {
			return null;
		}
		
		StringBuilder buffer = new StringBuilder();
		
		for (Object object : array) {
			if (buffer.length() > 0) {
				buffer.append(',');
			}
			if (object != null) {
				
				buffer.append(object);
			}
		}
		
		return buffer.toString();
	}
	
	/**
	 * Converts the JSON from/to selection in the selected indices
	 * into the original row indices and names of the cached table.
	 */
	private void updateSelectedIndicesAndNames(WebTableId tableId, XMLTableInput tableInput, BaseTableProcessorData metadata) {
		String fromToStr = tableInput.getSelectedIndices();
		
		// An absent or empty selection leaves the input unchanged.
		if (fromToStr == null || fromToStr.length() == 0) {
			return;
		}
		
		// The response side sets this marker when the selection was unchanged. It is replaced by
		// "" so the dialog never sees the marker.
		if (NO_SELECTION_CHANGE.equals(fromToStr)) {
			tableInput.setSelectedIndices("");
		}
		else {
			List<Integer> selectedOriginalIndices = new LinkedList<>();
			List<String> selectedOriginalNames = new LinkedList<>();
			
			try {
				ObjectMapper mapper = new ObjectMapper();
				JsonFromTo fromTo = mapper.readValue(fromToStr, JsonFromTo.class);
				
				if (fromTo != null) {
					for (JsonFromTo.FromTo ft : fromTo.getSelection()) {
						// The +1 turns the inclusive max index into a bound one past it, e.g. min
						// 2 and max 4 pass 2 and 5.
						cacheManager.addOriginIndicesAndNames(tableId, ft.getMinIndex(), ft.getMaxIndex() + 1, selectedOriginalIndices, selectedOriginalNames);
					}
				}
				
				// Indices and names follow the order of the ranges in the JSON.
				tableInput.setSelectedIndices(join(selectedOriginalIndices.toArray()));
				tableInput.setSelectedNames(join(selectedOriginalNames.toArray()));
			}
			catch (Exception ex) {
				// On a parse failure the selected indices keep the JSON string.
				LOG.error("Request processing exception", ex);
			}
		}
		
	}
	
	/**
	 * @param actionType The lowercased request action type.<br/><br/>
	 * @return True if table must be preprocessed.<br/><br/>
	 */
	private boolean shallTableBePreprocessed(String actionType) {
		// actionType is never null here because the metadata setter maps null to "".
		boolean result = actionType.contains("submit");
		result |= "refresh".equals(actionType);
		result |= "close".equals(actionType);
		
		return result;
	}
}

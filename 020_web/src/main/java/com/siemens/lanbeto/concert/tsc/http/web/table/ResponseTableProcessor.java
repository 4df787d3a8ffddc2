package com.siemens.lanbeto.concert.tsc.http.web.table;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.siemens.lanbeto.concert.tsc.http.web.table.cache.WebTableCache;
import com.siemens.lanbeto.concert.tsc.http.web.table.cache.WebTableCacheManager;
import com.siemens.lanbeto.concert.tsc.http.web.table.cache.WebTableId;
import com.siemens.lanbeto.concert.tsc.http.web.table.common.TableInfo;
import com.siemens.lanbeto.concert.tsc.http.web.table.service.dto.JsonFromTo;
import com.siemens.lanbeto.concert.tsc.http.web.table.util.TableUtils;
import com.siemens.lanbeto.concert.tsc.server.ResponseInterceptorIF;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLColumn;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLDialogData;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLDialogExchangeResponse;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLDialogLayout;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLRequest;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLResponse;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLTable;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLTableData;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLTableInput;

import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Response processor for web table handling.<br/>
 * This implements the interface {@link ResponseInterceptorIF} which offers the onResponse(XMLRequest, XMLResponse) method.<br/>
 * The given XMLResponse is modified by the implementation of this processor,
 * so that the web client can process the data. <br/><br/>
 */
public class ResponseTableProcessor extends AbstractTableProcessor<BaseTableProcessorData> implements ResponseInterceptorIF {

	//------------//
	// attributes //
	//------------//
	
	/** LOGger. */
	private static final Logger LOG = LoggerFactory.getLogger(ResponseTableProcessor.class);
	
	/** The (singleton) table cache manager instance. */
	private WebTableCacheManager cacheManager;
	
	//--------------//
	// constructors //
	//--------------//
	
	/**
	 * Constructor.
	 */
	public ResponseTableProcessor() {
		// The same getInstance() manager as RequestTableProcessor, so both sides see one set of
		// cached tables.
		cacheManager = WebTableCacheManager.getInstance();
	}
	
	//--------//
	// public //
	//--------//
	
	@Override
	public void onResponse(XMLRequest request, XMLResponse response) {
		long start = System.currentTimeMillis();
		
		// Responses to non-web requests are left unchanged.
		if (request.getHtml()) {
			XMLDialogExchangeResponse xmlDialogResponse = response.getFirstDialogExchangeResponse(false);
			processXmlDialogResponse(xmlDialogResponse, request.getHtml());
		}
		else if (LOG.isDebugEnabled()) {
			LOG.debug("Response is not meant for web client");
		}
		
		if (LOG.isDebugEnabled()) {
			long duration = System.currentTimeMillis() - start;
			LOG.debug("onResponse duration={}ms", String.valueOf(duration));
		}
	}

	//--------------------//
	// protected methods  //
	//--------------------//
	
	@Override
	protected void processTable(WebTableId tableId, XMLTableInput tableInput, XMLTable table, BaseTableProcessorData metadata) {
		
		LOG.debug("Processing table " + tableId);
		
		// is web client request
		if (metadata.isHtmlRequest()) {
			TableInfo tableInfo = null;
			// Table info from an existing cache entry takes precedence. It is built from the
			// layout only when no cached info exists and a layout table was found.
			WebTableCache old = cacheManager.getCache(tableId);
			
			if (old != null) {
				tableInfo = old.getTableInfo();
			}
			
			if (tableInfo == null && table != null) {
				// Collects the dialog data element refs of multiline columns.
				Set<String> multilineColumns = new HashSet<>();
				
				for (XMLColumn xmlColumn : table.getAllColumn()) {
					if (xmlColumn.getMultiline()) {
						multilineColumns.add(xmlColumn.getDialogDataElementRef());
					}
				}
				
				// Null means the layout defines no row height.
				Integer rowHeight = null;
				if (table.hasRowHeight()) {
					rowHeight = table.getRowHeight();
				}

				tableInfo = new TableInfo(table.getCellSelection(), multilineColumns, rowHeight);
			}
			
			// .. add the table rows (from JAlice response) to the cache
			cacheManager.updateTable(tableId, tableInput, true, tableInfo);
			
			// .. remove the table rows from response table input
			removeTableRows(tableInput);
			
			// .. process the table selection
			processSelection(tableId, tableInput);
			
			// Checked after processSelection, which has already replaced the indices unless they
			// were "-1". Present but empty indices and names become the marker, which the request
			// side turns back into "".
			boolean noSelectionChange = tableInput.hasSelectedIndices() && tableInput.getSelectedIndices().length() == 0 &&
					tableInput.hasSelectedNames() && tableInput.getSelectedNames().length() == 0; 

			if (noSelectionChange) {
				tableInput.setSelectedIndices(NO_SELECTION_CHANGE);
			}
			else {
				// Otherwise the indices field carries the JSON from/to ranges of the selected
				// names, not plain row indices.
				setFromTo(tableId, tableInput);
			}
		}
	}

	//---------------------//
	// private methods     //
	//---------------------//
	


	/**
     * Processes the dialog data of the given response.<br/><br/>
	 * @param xmlDialogResponse The xml dialog response object.<br/><br/>
	 * @param isHtmlRequest Flag to indicate if its a request came from a web client(browser).<br/><br/>
	 */
	private void processXmlDialogResponse(XMLDialogExchangeResponse xmlDialogResponse, boolean isHtmlRequest) {
		if (xmlDialogResponse != null && !xmlDialogResponse.isNull()) {
			
			BaseTableProcessorData metadata = new BaseTableProcessorData(isHtmlRequest);
			
			XMLDialogData xmlDialogData = xmlDialogResponse.getFirstDialogData(false);
			XMLDialogLayout xmlDialogLayout = xmlDialogResponse.getFirstDialogLayout(false);
			
			if (xmlDialogData != null && !xmlDialogData.isNull()) {
				
				// Tables are cached before the dialog type check, so a closing dialog still
				// updates its caches before they are revoked.
				processDialogData(xmlDialogResponse.getDialogId(), xmlDialogData, xmlDialogLayout, metadata);

				if(xmlDialogData.hasDialogType()  &&  (xmlDialogData.isDialogTypeClose() || xmlDialogData.isDialogTypeCloseAndRefreshParent() ||
						xmlDialogData.isDialogTypeCloseAndSubmitParentAction() || xmlDialogData.isDialogTypeSetParent() || xmlDialogData.isDialogTypeSetParentAndCookie())){
					// Close and set-parent dialog types drop all cached tables of this dialog id.
					WebTableCacheManager.getInstance().revoke(xmlDialogResponse.getDialogId());
				}				
			}
		}
	}
	
	/**
	 * Removes all table rows from the given XMLTableInput,
	 * after the rows has been added to the cache. <br/><br/>
	 * @param table The table to remove rows from.<br/><br/>
	 */
	private void removeTableRows(XMLTableInput table) {
		// Counted only for the debug log.
		int count = 0;
		
		for (XMLTableData tableData : table.getAllTableData()) {
			
			count += tableData.size();
			tableData.deleteChilds();
		}
		
		LOG.debug(count + " row(s) removed from response");
	}
	
	/**
	 * Processes the selected names.<br/>
	 * These are added to the already selected names in tableInput.<br/>
	 * Then the selection indices are resetted.<br/>
	 * The indices are again calculated in the onRequest in {@linkplain RequestTableProcessor}.<br/><br/>
	 * @param tableId The identifier of the cached table.<br/><br/>
	 * @param tableInput The table to process.<br/><br/>
	 */
	private void processSelection(WebTableId tableId, XMLTableInput tableInput) {
		// On a delta refresh, names are not derived from the indices. Only the index reset below
		// applies.
		if (!tableInput.getDeltaRefresh()) {
			
			int[] selectedIndices = tableInput.getSelectedIndicesVector();
			
			if (selectedIndices != null && selectedIndices.length > 0) {				
				String[] selectedNames = tableInput.getSelectedNamesVector();
 				List<String> indicesToNames = cacheManager.getRowNames(tableId, selectedIndices);
				
				// Names from indices come first, then previously selected names, without
				// duplicates. For example, ["b","c"] plus ["a","b"] gives ["b","c","a"].
				LinkedHashSet<String> result = new LinkedHashSet<>(indicesToNames);
				result.addAll(Arrays.asList(selectedNames));
				
				tableInput.setSelectedNames(result.toArray(new String[result.size()]));
			}
		}

		// "-1" is kept unchanged. Any other value is cleared, because names now carry the
		// selection and setFromTo may rewrite the indices.
		if (!"-1".equals(tableInput.getSelectedIndices())) {
			tableInput.setSelectedIndices(new int[0]);
		}
	}

	/**
	 * Writes the selected names as JSON from/to selection into the selected indices.
	 * @param tableId The identifier of the cached table.
	 * @param tableInput The table to process.
	 */
	private void setFromTo(WebTableId tableId, XMLTableInput tableInput) {
		WebTableCache cache = cacheManager.getCache(tableId);
		JsonFromTo fromTo = TableUtils.createFromTo(tableInput.getSelectedNames(), cache, true);
		
		try {
			ObjectMapper mapper = new ObjectMapper();
			String fromToStr = mapper.writeValueAsString(fromTo);
			
			tableInput.setSelectedIndices(fromToStr);
		}
		catch (Exception e) {
			// On failure the indices keep the value left by processSelection.
			LOG.error("Exception Json to FromTo String", e);
		}
	}

}

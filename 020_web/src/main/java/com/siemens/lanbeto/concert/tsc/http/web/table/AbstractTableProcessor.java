package com.siemens.lanbeto.concert.tsc.http.web.table;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;
import com.siemens.lanbeto.concert.tsc.http.web.table.cache.WebTableId;
import com.siemens.lanbeto.concert.tsc.http.web.table.util.TableUtils;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLDialogDataType;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLDialogLayout;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLFrame;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLTable;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLTableInput;

import java.util.List;

import org.dom4j.Element;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The AbstractTableProcessor is responsible for modifying
 * XML requests and responses which contains tables in their dialog data.  
 */
public abstract class AbstractTableProcessor<T extends BaseTableProcessorData> {
	
	//------------//
	// attributes //
	//------------//
	
	/** LOGger. */
	private static final Logger LOG = LoggerFactory.getLogger(AbstractTableProcessor.class);
	
	/** 
	 * Selection index string which indicates, that selection has not changed.<br/>  */
	public static final String NO_SELECTION_CHANGE = "NoSelectionChange";

	//-------------------//
	// abstract methods  //
	//-------------------//
	
	/**
	 * Called for every lazy loading XMLTableInput contained in the DialogData. */
	protected abstract void processTable(WebTableId tableId, XMLTableInput tableInput, XMLTable table, T metadata);
	
	//-----------------//
	// public methods  //
	//-----------------//
	
	/**
	 * Processes the dialog data of a request or response, including its frames.<br/><br/>
	 * 
	 * @param dialogId The related dialog identifier.<br/><br/>
	 * @param xmlDialogData The xml dialog data of the request or response.<br/><br/>
	 * @param xmlDialogLayout The xml dialog layout (only containing definitions of the related dialog layout parts).<br/><br/>
	 * @param dialogMetadata The processor data passed to each processed table.<br/><br/>
	 */
	public void processDialogData(String dialogId, XMLDialogDataType xmlDialogData, XMLDialogLayout xmlDialogLayout, T dialogMetadata) {
		// A missing data object is only logged. Nothing is processed and no exception reaches the
		// caller.
		if (xmlDialogData == null) {	
			LOG.warn("Unable to process dialog tables without table data object (XMLDialogDataType)");
		}
		else {
			// for each table of this dialog-data object
			for (XMLTableInput tableInput : xmlDialogData.getAllTableInput()) {
				
				// if its a lazy loading table
				if (TableUtils.isLazyLoading(tableInput)) {
				    
					// Stays null when the input already carries a table id, or when no usable
					// layout is given. processTable must therefore accept a null table.
					XMLTable table = null;
					
					// The layout is only searched for inputs without a table id. The request side
					// always passes a null layout, so table is always null there.
					if (!tableInput.hasTableId() && xmlDialogLayout != null && !xmlDialogLayout.isNull()) {
						String rolename = TableUtils.getAbsoluteName(tableInput);
						XmlBindBase xmlLayoutElement = TableUtils.findReferencingLayoutElement(xmlDialogLayout, rolename);
						// A referenced layout element of any other type leaves table null.
						if(xmlLayoutElement instanceof XMLTable) 
							table = (XMLTable)xmlLayoutElement;
					}
					
					// .. create an WebTableId instance from the given data
					WebTableId tableId = TableUtils.createWebTableId(tableInput, dialogId);
					
					// .. update the table id of the processed table
					tableInput.setTableId(tableId.getId());
					
					// .. process the table (the base implementation of this method is delegated)
					processTable(tableId, tableInput, table, dialogMetadata);
				}
			}
		    
			// Nested frames are processed recursively with the same dialog id, layout and
			// metadata. Tables inside frames are therefore keyed under the enclosing dialog.
			Element domElement = xmlDialogData.getDomElement();
		    
			if (domElement != null){
				List list = domElement.elements("frame");
				
				for (int i = 0; i < list.size(); i++) {
					Element e = (Element) list.get(i);
					XMLFrame frame = new XMLFrame(e);
					processDialogData(dialogId, frame, xmlDialogLayout, dialogMetadata);
				}
			}
		}
	}
}

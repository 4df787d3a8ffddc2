/*
 * Drives the log dialog of the admin operation. It shows the entries of the logger held by
 * RemoteDialogManager in a table, turns that logger's recording on when the dialog opens and turns
 * it off on close. onStart loads the LogSeq dialog data. onRefresh and onClear rebuild the table
 * from copied dialog data and answer with a set-dialog response under AdminOp and AdminSeq, while
 * onClose answers with a close.
 */
package com.siemens.lanbeto.concert.tsc.controldriver;

import com.siemens.lanbeto.concert.tsc.refresh.RemoteDialogManager;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLDialogExchangeResponse;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLRequest;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLResponse;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLRow;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLTableData;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLTableInput;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLTrafficSubControlDescription;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LogDlg extends AdminOp
{
    // ============================================================
    // Static attributes
    // ============================================================
    private static final Logger LOG = LoggerFactory.getLogger(LogDlg.class.getName());

    // ============================================================
    // Constructor
    // ============================================================
    /**
     * Constructor
     * 
     * @param request
     *          Request
     * @param response
     *          Response
     * @param tscd
     *          Traffic Sub Control Description
     */
    public LogDlg(XMLRequest request, XMLResponse response, XMLTrafficSubControlDescription tscd)
    {
        super(request, response, tscd);
    }
    
    // ============================================================
    // Dialog operations
    // ============================================================
    public void onStart()
    {
        LOG.debug("onStart");

        XMLDialogExchangeResponse dialogExchangeResponse = response.getFirstDialogExchangeResponse(true);
        
        // Logging is enabled and the table filled only when loadDialogData succeeds; otherwise
        // nothing more is added to the response.
        if (dialogExchangeResponse.loadDialogData(tscd, "AdminOp", "LogSeq"))
        {
            RemoteDialogManager.getInstance().getLogger().setLoggingEnabled(true);
            fillTable(false);
        }
    }

    private void fillTable(boolean clear)
    {
        // Works on the response's dialog structure, so callers put dialog data there first:
        // onStart loads it, and onRefresh and onClear call copyDialogData before this.
        LogSeq dataAccess = new LogSeq(getFindResponse());
        XMLTableInput table = dataAccess.getTable();
        
        if (clear)
        {
            // Clear table
            XMLTableData tableData = table.getFirstTableData(true);
            // On a clear, a row named deleteAll with the delete-all merge type is appended before
            // the logger adds its rows.
            XMLRow row = tableData.appendRow();
            row.setName("deleteAll");
            row.setMergeTypeDeleteAll();
        }
        
        // Append elements
        RemoteDialogManager.getInstance().getLogger().fillTable(table);
        // Marks the table for delta refresh and sets the selected indices to an empty string, so
        // no row index is listed as selected.
        table.setDeltaRefresh(true);
        table.setSelectedIndices("");
    }
    

    /**
     * Refresh data
     */
    public void onRefresh()
    {
        LOG.debug("onRefresh");

        // copyDialogData must run before fillTable, which reads the table from the response;
        // passing false here only appends entries, with no deleteAll row.
        copyDialogData();

        fillTable(false);

        XMLDialogExchangeResponse dialogExchangeResponse = response.getFirstDialogExchangeResponse(true);
        dialogExchangeResponse.getFirstDialogData(true).setDialogTypeSetDialog();
        dialogExchangeResponse.setOperationId("AdminOp");
        dialogExchangeResponse.setSequenceId("AdminSeq");

    }

    /**
     * Clear log
     */
    public void onClear()
    {
        LOG.debug("onClear");

        copyDialogData();
        
        // Passing true adds the deleteAll row ahead of the logger's current entries.
        fillTable(true);

        XMLDialogExchangeResponse dialogExchangeResponse = response.getFirstDialogExchangeResponse(true);
        dialogExchangeResponse.getFirstDialogData(true).setDialogTypeSetDialog();
        dialogExchangeResponse.setOperationId("AdminOp");
        dialogExchangeResponse.setSequenceId("AdminSeq");
    }
    
    /**
     * Close dialog
     */
    public void onClose()
    {
        LOG.debug("onClose");

        // Turns logging off before the close response is built, undoing what onStart enabled.
        RemoteDialogManager.getInstance().getLogger().setLoggingEnabled(false);
        
        XMLDialogExchangeResponse dialogExchangeResponse = response.getFirstDialogExchangeResponse(true);
        dialogExchangeResponse.getFirstDialogData(true).setDialogTypeClose();
        dialogExchangeResponse.setOperationId("AdminOp");
        dialogExchangeResponse.setSequenceId("AdminSeq");
    }

}

package com.siemens.lanbeto.concert.tsc.http.web.table.gui;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlFind;
import com.siemens.lanbeto.concert.tsc.operation.OperationBase;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLRequest;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLResponse;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLStaticText;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLTableInput;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLTrafficSubControlDescription;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLTreeInput;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Caching mechanism requires ability to display and access to cached tables contents. That option
 * is availabe by this operation.
 */
public class WebTableCacheOp extends OperationBase {

    /** Operation ID used by extended library. */
    public static final String OPERATION_ID = "WebTableCacheOp";

    /** Reference to LOG. */
    private static final Logger LOG = LoggerFactory.getLogger(WebTableCacheOp.class.getName());

    /** Sequence used by this operation. */
    public static final String WEBTABLECACHESEQ = "WebTableCacheSeq";

    /**
     * Constructs a new operation instance.
     * @param request Request providing all data required to perform the operation.
     * @param response Response, which could have been filled by response with values returned by operation implementation.
     * @param tscd Concert GUI extension configuration definition.
     */
    public WebTableCacheOp(XMLRequest request, XMLResponse response, XMLTrafficSubControlDescription tscd) {
        super(request, response, tscd);
        // Logged on every construction, and WebTableCacheDlg passes through here as well.
        LOG.debug("Call WebTableCacheOp with Operation = " + getOperationIdRequest() + ", Sequence = "
            + getSequenceIdRequest());
    }
    
    /**
     * Helper class to access PageControls of a Sequence.
     */
    public static class WebTableCacheSeq {

        /** Column delcaration for table cache table. */
        public static final String COL_TABLECACHE_TABLEID = "tableId";
        /** Column declaration for table cache table - table name (tree name). */
        public static final String COL_TABLECACHE_TABLENAME = "tableName";
        /** Column declaration for table cache table - dialog ID. */
        public static final String COL_TABLECACHE_DIALOGID = "dialogId";
        /** Column declaration for table cache table - size of the table (number of cached rows). */
        public static final String COL_TABLECACHE_ROWCOUNT = "rowCount";

        /** Column declaration for table containing all rows cached in the table. */
        public static final String COL_TABLEALLROWS_ROWNAME = "rowName";
        /** Column declaration for table containing all rows cached in the table. */
        public static final String COL_TABLEALLROWS_COLUMNNAME = "columnName";
        /** Column declaration for table containing all rows cached in the table. */
        public static final String COL_TABLEALLROWS_CELLVALUE = "cellValue";
        /** Column declaration for table containing all rows cached in the table. */
        public static final String COL_TABLEALLROWS_CELLTYPE = "cellType";

        /** Column declaration for table containing the records, which got caught the last one. */
        public static final String COL_TABLELASTROWS_ROWNAME = "rowName";
        /** Column declaration for table containing the records, which got caught the last one. */
        public static final String COL_TABLELASTROWS_COLUMNNAME = "columnName";
        /** Column declaration for table containing the records, which got caught the last one. */
        public static final String COL_TABLELASTROWS_CELLVALUE = "cellValue";
        /** Column declaration for table containing the records, which got caught the last one. */
        public static final String COL_TABLELASTROWS_CELLTYPE = "cellType";

        /** Adapted Find response. */
        protected XmlFind find;

        /**
         * Constructor.
         * @param find Find response used to look up the controls of the sequence.
         */
        public WebTableCacheSeq(XmlFind find) {
            // The control ids used by the getters below must match the control ids in the dialog
            // description, otherwise the lookups find nothing.
            this.find = find;
        }

        /**
         * Get a table control of the dialog. The controls of the dialog
         * are identified by the TscdId.
         * @return the table of the dialog
         */
        public XMLTableInput getTableCache() {
            return new XMLTableInput(find.getElement("TableCache"));
        }

        /**
         * Get a table control of the dialog. The controls of the dialog
         * are identified by the TscdId.
         * @return the table of the dialog
         */
        public XMLTableInput getTableAllRows() {
            return new XMLTableInput(find.getElement("TableAllRows"));
        }

        /**
         * Get a table control of the dialog. The controls of the dialog
         * are identified by the TscdId.
         * @return the table of the dialog
         */
        public XMLTableInput getTableLastRows() {
            return new XMLTableInput(find.getElement("TableLastRows"));
        }

        /**
         * Get a static text control of the dialog. The controls of the
         * dialog are identified by the TscdId.
         * @return the static text for all rows count of the dialog
         */
        public XMLStaticText getStaticTextAllRowCountValue() {
            return new XMLStaticText(find.getElement("StaticTextAllRowCountValue"));
        }

        /**
         * Get a static text control of the dialog. The controls of the
         * dialog are identified by the TscdId.
         * @return the static text for last rows count of the dialog
         */
        public XMLStaticText getStaticTextLastRowCountValue() {
            return new XMLStaticText(find.getElement("StaticTextLastRowCountValue"));
        }

        /**
         * Get a tree control of the dialog. The controls of the dialog
         * are identified by the TscdId.
         * @return the tree of the dialog
         */
        public XMLTreeInput getTreeFilter() {
            return new XMLTreeInput(find.getElement("TreeFilter"));
        }
    }

    /**
     * Create the response according to the dialog exchange request contained in the request.
     * @return true, when there was no problem
     */
    @Override
    public boolean setExchangeDataResponse() {

        // Only the first dialog exchange request of the request is looked at.
        String sequenceId = request.getFirstDialogExchangeRequest(false).getSequenceId();

        // Only the WebTableCacheSeq sequence is handled. Any other sequence returns false, which
        // the control driver logs and reports as a failure.
        if (sequenceId.compareTo(WEBTABLECACHESEQ) == 0) {
            return webTableCacheSeqRequest();
        }
        return false;
    }

    /**
     * Process sequence action request.
     * @return true, if this request is processed.
     */
    private boolean webTableCacheSeqRequest() {
        String actionId = request.getFirstDialogExchangeRequest(false).getActionId();
        // Both "start" and an empty action id open the dialog. A null action id matches no branch
        // and returns false.
        if (actionId != null && (actionId.equals("start") || actionId.length() == 0)) {
            boolean retVal = false;
            // Only the start path loads the start dialog before filling it. Delete and refresh
            // work on the dialog data sent with the request.
            loadStartDialog();
            WebTableCacheDlg dialog = new WebTableCacheDlg(request, response, tscd);
            retVal = dialog.start();
            return retVal;
        } else if (actionId != null && actionId.equals("deleteCache")) {
            return onWebTableCacheSeqDeleteCache();
        } else if (actionId != null && actionId.equals("refresh")) {
            return onWebTableCacheSeqRefresh();
        }
        // An unknown action returns false, which the control driver logs and reports as a failure.
        return false;
    }

    /**
     * Process "deleteCache" button click action request.
     * @return true, if this request is processed.
     */
    private boolean onWebTableCacheSeqDeleteCache() {
        boolean retVal = false;
        // Each action builds a new dialog over the same request and response, so no state is kept
        // between requests.
        WebTableCacheDlg dialog = new WebTableCacheDlg(request, response, tscd);
        retVal = dialog.clearSelectedCache();
        return retVal;
    }

    /**
     * Process "refresh" button click action request.
     * @return true, if this request is processed.
     */
    private boolean onWebTableCacheSeqRefresh() {
        boolean retVal = false;
        WebTableCacheDlg dialog = new WebTableCacheDlg(request, response, tscd);
        retVal = dialog.refresh();
        return retVal;
    }
}

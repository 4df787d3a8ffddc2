/*
 * Builds the response for a dialog that lists unused filters. It loads the
 * EditorOp/UnusedFiltersSeq dialog data into the first dialog exchange response, then appends one
 * table row per filter id. Each id is split on dots into subsystem, operation, sequence and filter
 * columns. Finally it calls copySessionId and marks the dialog data to ignore refresh.
 */
package com.siemens.lanbeto.concert.tsc.filtereditor.controldriver;

import com.siemens.lanbeto.concert.framework.util.StringUtil;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLDialogExchangeResponse;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLRequest;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLResponse;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLStaticText;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLTableInput;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLTrafficSubControlDescription;

import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Dialog to add unused filters.
 */
class UnusedFiltersDlg extends EditorOp {
    private static final Logger LOG = LoggerFactory.getLogger(UnusedFiltersDlg.class.getName());

    public UnusedFiltersDlg(XMLRequest request,
                        XMLResponse response,
                        XMLTrafficSubControlDescription tscd) {

        super(request, response, tscd);
    }

    public void onStart(Set<String> unusedFilterIds) {
        XMLDialogExchangeResponse dialogExchangeResponse = response.getFirstDialogExchangeResponse(true);
        // The dialog data is loaded into the response before getFindResponse is used to reach the
        // filter table.
        dialogExchangeResponse.loadDialogData(tscd, "EditorOp", "UnusedFiltersSeq");

        UnusedFiltersSeq dataAccess = new UnusedFiltersSeq(getFindResponse());

        // fill the table
        XMLTableInput filterTable = dataAccess.getFilterTable();
        // Rows follow the set's iteration order, and each row is keyed by the full id. For
        // example, "s.o.q.f" yields a row with the columns s, o, q and f.
        for (String unusedFilterId : unusedFilterIds) {
            String parts[] = StringUtil.split(unusedFilterId, ".");
            // An id such as "a.b.c", or a null split result, is only logged and gets no row.
            if (parts != null && parts.length == 4) {
                int rowIndex = filterTable.appendRow(unusedFilterId);

                XMLStaticText subsystemId = (XMLStaticText)filterTable.getValue(rowIndex, "SubsystemId", true);
                subsystemId.setValue(parts[0]);

                XMLStaticText operationId = (XMLStaticText)filterTable.getValue(rowIndex, "OperationId", true);
                operationId.setValue(parts[1]);

                XMLStaticText sequenceId = (XMLStaticText)filterTable.getValue(rowIndex, "SequenceId", true);
                sequenceId.setValue(parts[2]);

                XMLStaticText filterId = (XMLStaticText)filterTable.getValue(rowIndex, "FilterId", true);
                filterId.setValue(parts[3]);

            } else {
                LOG.error("onStart invalid filterId " + unusedFilterId);
            }
        }

        copySessionId();

        dialogExchangeResponse.getFirstDialogData(true).setIgnoreRefresh(true);
        // These are the same operation and sequence ids passed to loadDialogData above.
        dialogExchangeResponse.setOperationId("EditorOp");
        dialogExchangeResponse.setSequenceId("UnusedFiltersSeq");
    }
}

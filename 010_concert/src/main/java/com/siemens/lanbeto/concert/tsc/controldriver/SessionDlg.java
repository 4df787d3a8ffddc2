/*
 * Builds an administration view listing every session held by SessionManager, with one table row
 * per session showing its id, the simple class name of its listener, the last extend time and the
 * seconds left before timeout. onStart loads the "AdminOp"/"SessionSeq" dialog data and fills the
 * table only if that load succeeds. onRefresh copies the dialog data, rebuilds the table and marks
 * the response as a set-dialog for the same operation and sequence. Both paths share fillTable,
 * which finds its table through getFindResponse.
 */
package com.siemens.lanbeto.concert.tsc.controldriver;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlDateTime;
import com.siemens.lanbeto.concert.tsc.session.Session;
import com.siemens.lanbeto.concert.tsc.session.SessionManager;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLDateTimeInput;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLDialogData;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLDialogExchangeResponse;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLNumberInput;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLRequest;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLResponse;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLStaticText;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLTableInput;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLTrafficSubControlDescription;

import java.util.Calendar;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Session info.
 */
public class SessionDlg extends AdminOp
{
    private static final Logger LOG = LoggerFactory.getLogger(SessionDlg.class.getName());

    public SessionDlg(XMLRequest request, XMLResponse response, XMLTrafficSubControlDescription tscd)
    {
        super(request, response, tscd);
    }

    /**
     * Called on start.
     */
    public void onStart()
    {
        LOG.debug("onStart");

        // load XML data from object repository
        XMLDialogExchangeResponse dialogExchangeResponse = response.getFirstDialogExchangeResponse(true);
        // The table is filled only when the dialog data loaded, because fillTable looks its table
        // up in that data.
        if (dialogExchangeResponse.loadDialogData(tscd, "AdminOp", "SessionSeq"))
        {
            fillTable();
        }
    }

    private void fillTable()
    {
        // fill table
        SessionSeq dataAccess = new SessionSeq(getFindResponse());
        XMLTableInput table = dataAccess.getTable();
        // Rows are cleared first, so a refresh rebuilds the list instead of appending duplicate
        // rows.
        table.removeAllRows();
        Map<String, Session> sessions = SessionManager.getInstance().getSessions();
        for (Session session : sessions.values())
        {
            // Each row is named by its session id.
            int rowIndex = table.appendRow(session.getSessionId());
            XMLStaticText sessionId = (XMLStaticText) table.getValue(rowIndex, "SessionId", true);
            sessionId.setValue(session.getSessionId());
            XMLStaticText clazz = (XMLStaticText) table.getValue(rowIndex, "Clazz", true);
            clazz.setValue(session.getSessionListener().getClass().getSimpleName());
            Calendar lastExtendCal = session.getLastExtend();

            // session not used up to now ==> then the values are n/a
            if (lastExtendCal == null)
            {
                // Skipping here leaves the LastExtend and Timeout cells of this row unset, while
                // its id and class are already shown.
                continue;
            }

            XMLDateTimeInput lastExtend = (XMLDateTimeInput) table.getValue(rowIndex, "LastExtend", true);
            lastExtend.setValue(new XmlDateTime(lastExtendCal.getTime(), 2));

            // timeout - last extend in milli secs
            long runningMs = System.currentTimeMillis() - lastExtendCal.getTimeInMillis();
            long remainingMs = session.getTimeout() - runningMs;
            // Example: a 1,800,000 ms timeout last extended 600,000 ms ago leaves 1,200,000 ms,
            // which is shown as 1200. Once the timeout has passed the value goes negative, and
            // integer division truncates toward zero, so -1,500 ms shows as -1.
            int remainingSec = (int) (remainingMs / 1000L);
            XMLNumberInput timeout = (XMLNumberInput) table.getValue(rowIndex, "Timeout", true);
            timeout.setValue(remainingSec);
        }

        table.setSelectedIndices(""); // empty string means 'no selection'
    }

    /**
     * Called on refresh
     */
    public void onRefresh()
    {
        LOG.debug("onRefresh");
        // Runs before fillTable, so the table is rebuilt on top of the copied dialog data.
        copyDialogData();
        fillTable();

        // set dataArea is initial
        XMLDialogExchangeResponse dialogExchangeResponse = response.getFirstDialogExchangeResponse(true);
        XMLDialogData dialogData = dialogExchangeResponse.getFirstDialogData(true);
        dialogData.setDialogTypeSetDialog();
        dialogExchangeResponse.setOperationId("AdminOp");
        dialogExchangeResponse.setSequenceId("SessionSeq");
    }
}

/*
 * Backs a debug dialog that shows a base64 memory image, lists blocks allocated through a
 * MemorySession with their total, and offers garbage collection, allocation, deletion and a heap
 * dump. The session is registered with SessionManager and its id travels out in each response and
 * back in the next request. onClose deletes it, and every other handler ends in onRefresh, which
 * looks the session up again and redraws.
 */
package com.siemens.lanbeto.concert.tsc.controldriver;

import com.siemens.lanbeto.concert.tsc.session.SessionListenerIF;
import com.siemens.lanbeto.concert.tsc.session.SessionManager;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLRequest;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLResponse;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLSelectionItem;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLSelectionList;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLTrafficSubControlDescription;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MemoryDlg extends DebugGuiOp
{
    private static final Logger LOG = LoggerFactory.getLogger(MemoryDlg.class.getName());

    public MemoryDlg(XMLRequest request, XMLResponse response, XMLTrafficSubControlDescription tscd)
    {
        super(request, response, tscd);
    }

    public boolean onStart()
    {
        LOG.debug("onStart");

        return onRefresh(true);
    }

    /**
     * start always creates a new session. Otherwise an unknown id, or a listener that is not a
     * MemorySession, is logged and replaced by a new session with timeout 120*1000 = 120000.
     */
    private MemorySession getSession(boolean start)
    {
        if (!start)
        {
            String sessionId = request.getFirstDialogExchangeRequest(true).getSessionId();
            SessionListenerIF session = SessionManager.getInstance().getSessionListener(sessionId);
            if (session instanceof MemorySession)
            {
                return (MemorySession) session;
            }

            LOG.error("getSession session lost sessionId={}", sessionId);
        }

        MemorySession session = new MemorySession();
        int timeout = 120*1000;
        SessionManager.getInstance().createSession(session, true, timeout);
        return session;
    }

    /**
     * Non-start calls copy the dialog data and mark it as a set-dialog for DebugGuiOp and
     * MemorySeq before the image, list and total are filled.
     */
    public boolean onRefresh(boolean start)
    {
        LOG.debug("onRefresh start={}", String.valueOf(start));

        if (!start)
        {
            copyDialogData();
            response.getFirstDialogExchangeResponse(true).setOperationId("DebugGuiOp");
            response.getFirstDialogExchangeResponse(true).setSequenceId("MemorySeq");
            response.getFirstDialogExchangeResponse(true).getFirstDialogData(true).setDialogTypeSetDialog();
        }

        DebugGuiOp.MemorySeq dataAccess = new DebugGuiOp.MemorySeq(getFindResponse());

        MemorySession session = getSession(start);
        dataAccess.getMemory().setValue(session.getImageAsBase64());

        XMLSelectionList allocated = dataAccess.getAllocated();
        allocated.deleteChilds();
        int total = 0;
        // Allocations of 10 and 25, for example, give items 10MB and 25MB and a total of 35;
        // onDelete relies on this item order.
        for (Integer size : session.getAlloacted())
        {
            XMLSelectionItem xmlItem = allocated.appendSelectionItem();
            xmlItem.setText(size + "MB");
            total += size.intValue();
        }

        dataAccess.getTotal().setValue(total);

        // Returning the id is what lets the next request find the same session.
        response.getFirstDialogExchangeResponse(true).setSessionId(session.getSessionId());

        return true;
    }

    public boolean onClose()
    {
        LOG.debug("onClose");

        copyDialogData();

        String sessionId = request.getFirstDialogExchangeRequest(true).getSessionId();
        // Deletes the session and closes the dialog without a refresh.
        SessionManager.getInstance().deleteSession(sessionId);

        response.getFirstDialogExchangeResponse(true).setOperationId("DebugGuiOp");
        response.getFirstDialogExchangeResponse(true).setSequenceId("MemorySeq");
        response.getFirstDialogExchangeResponse(true).getFirstDialogData(true).setDialogTypeClose();

        return true;
    }

    public boolean onCollect()
    {
        LOG.debug("onCollect");

        // Runtime.gc only suggests a collection; the refresh then shows the resulting image.
        Runtime.getRuntime().gc();

        return onRefresh(false);
    }

    public boolean onAllocate(int size)
    {
        LOG.debug("onAllocate {}", String.valueOf(size));

        MemorySession session = getSession(false);
        session.allocate(size);

        return onRefresh(false);
    }

    public boolean onDelete()
    {
        LOG.debug("onDelete");

        DebugGuiOp.MemorySeq dataAccess = new DebugGuiOp.MemorySeq(getFindRequest());
        int[] selected = dataAccess.getAllocated().getSelectedIndicesVector();

        MemorySession session = getSession(false);
        session.delete(selected);

        return onRefresh(false);
    }

    public boolean onDeleteAll()
    {
        LOG.debug("onDeleteAll");

        MemorySession session = getSession(false);
        session.deleteAll();

        return onRefresh(false);
    }

    public boolean onHeapDump()
    {
        LOG.debug("onHeapDump");

        MemorySession session = getSession(false);
        String result = session.heapdump();
        LOG.info("onHeapDump {}", result);

        DebugGuiOp.MemorySeq dataAccess = new DebugGuiOp.MemorySeq(getFindRequest());
        // The result goes into the request data and is made visible before onRefresh runs its
        // copyDialogData.
        dataAccess.getResult().setValue(result);
        dataAccess.getResult().setInvisible(false);

        return onRefresh(false);
    }
}

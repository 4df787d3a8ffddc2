/*
 * Backs a debug dialog that edits the global logging switch, the remote-dialog logger switch and
 * the filter held by the LogManager singleton, which narrows by hostname and by a chain of
 * subsystem, operation, sequence and action ids. Each change handler copies the dialog data,
 * writes the new value into that shared state and then calls onRefresh, which rebuilds every
 * control from it. Since each level of the chain is listed for the ids above it, changing one
 * level clears every level below it.
 */
package com.siemens.lanbeto.concert.tsc.controldriver;

import com.siemens.lanbeto.concert.tsc.logging.LogFilter;
import com.siemens.lanbeto.concert.tsc.logging.LogManager;
import com.siemens.lanbeto.concert.tsc.logging.LogTscd;
import com.siemens.lanbeto.concert.tsc.refresh.RemoteDialogManager;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLDialogExchangeResponse;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLRequest;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLResponse;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLSelectionItem;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLSelectionList;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLTrafficSubControlDescription;

import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LogSettingsDlg extends DebugGuiOp
{
    private static final Logger LOG = LoggerFactory.getLogger(LogSettingsDlg.class.getName());

    /**
     * Name and text of the first item in each combo box, chosen whenever the stored value matches
     * no listed entry.
     */
    private static final String ALL = "<All>";

    public LogSettingsDlg(XMLRequest request, XMLResponse response, XMLTrafficSubControlDescription tscd)
    {
        super(request, response, tscd);
    }

    /**
     * Loads the dialog definition into the response before the first refresh fills it.
     */
    public boolean onStart()
    {
        LOG.debug("onStart");

        XMLDialogExchangeResponse dialogExchangeResponse = response.getFirstDialogExchangeResponse(true);
        dialogExchangeResponse.loadDialogData(tscd, "DebugGuiOp", "LogSettingsSeq");

        return onRefresh(true);
    }

    /**
     * Rebuilds the list as <All> followed by one item per entry and selects the entry whose id
     * equals selection. A null selection, or an id not among the entries, leaves nothing selected,
     * so <All> is chosen.
     */
    private void fillComboBox(XMLSelectionList xmlSelectionList, Set<LogTscd.Entry> entries, String selection)
    {
        xmlSelectionList.deleteChilds();
        xmlSelectionList.deleteSelectedIndices();
        xmlSelectionList.deleteSelectedNames();

        XMLSelectionItem xmlAllItem = xmlSelectionList.appendSelectionItem();
        xmlAllItem.setName(ALL);
        xmlAllItem.setText(ALL);

        for (LogTscd.Entry entry : entries)
        {
            String id = entry.getId();
            XMLSelectionItem xmlItem = xmlSelectionList.appendSelectionItem();
            xmlItem.setName(id);
            xmlItem.setText(id);
            xmlItem.setTooltip(entry.getTooltip());
            if (id.equals(selection))
            {
                xmlSelectionList.setSelectedNames(id);
            }
        }

        if (!xmlSelectionList.hasSelectedNames())
        {
            xmlSelectionList.setSelectedNames(ALL);
        }
    }

    /**
     * start is true only from onStart; every other call also sets the dialog type to set-dialog,
     * while the start path keeps the type from loadDialogData.
     */
    private boolean onRefresh(boolean start)
    {
        LOG.debug("onRefresh");

        DebugGuiOp.LogSettingsSeq dataAccess = new DebugGuiOp.LogSettingsSeq(getFindResponse());

        dataAccess.getLoggingEnabled().setValue(LogManager.getInstance().isLoggingEnabled());

        dataAccess.getRefreshLoggingEnabled().setValue(RemoteDialogManager.getInstance().getLogger().isLoggingEnabled());

        LogFilter logFilter = LogManager.getInstance().getFilter();

        fillComboBox(dataAccess.getHostname(), LogTscd.getHostnames(), logFilter.getHostname());

        String subsystemId = logFilter.getSubsystemId();
        fillComboBox(dataAccess.getSubsystem(), LogTscd.getSubsystems(), subsystemId);

        String operationId = logFilter.getOperationId();
        // Each lower list is looked up with the ids of the levels above it, which may be null;
        // sequences, for example, depend on both subsystemId and operationId.
        fillComboBox(dataAccess.getOperation(), LogTscd.getOperations(subsystemId), operationId);

        String sequenceId = logFilter.getSequenceId();
        fillComboBox(dataAccess.getSequence(), LogTscd.getSequences(subsystemId, operationId), sequenceId);

        String actionId = logFilter.getActionId();
        fillComboBox(dataAccess.getAction(), LogTscd.getActions(subsystemId, operationId, sequenceId), actionId);

        XMLDialogExchangeResponse dialogExchangeResponse = response.getFirstDialogExchangeResponse(true);
        dialogExchangeResponse.setOperationId("DebugGuiOp");
        dialogExchangeResponse.setSequenceId("LogSettingsSeq");

        if (!start)
        {
            dialogExchangeResponse.getFirstDialogData(true).setDialogTypeSetDialog();
        }

        return true;
    }

    public boolean onLoggingEnabledChanged()
    {
        LOG.debug("onLoggingEnabledChanged");

        // Each handler copies the dialog data before reading the request, where onStart loads it
        // instead.
        copyDialogData();

        DebugGuiOp.LogSettingsSeq dataAccess = new DebugGuiOp.LogSettingsSeq(getFindRequest());
        LogManager.getInstance().setLoggingEnabled(dataAccess.getLoggingEnabled().getValue());

        return onRefresh(false);
    }

    public boolean onRefreshLoggingEnabledChanged()
    {
        LOG.debug("onRefreshLoggingEnabledChanged");

        copyDialogData();

        DebugGuiOp.LogSettingsSeq dataAccess = new DebugGuiOp.LogSettingsSeq(getFindRequest());
        RemoteDialogManager.getInstance().getLogger().setLoggingEnabled(dataAccess.getRefreshLoggingEnabled().getValue());

        return onRefresh(false);
    }

    public boolean onHostnameChanged()
    {
        LOG.debug("onHostnameChanged");

        copyDialogData();

        DebugGuiOp.LogSettingsSeq dataAccess = new DebugGuiOp.LogSettingsSeq(getFindRequest());
        // The selected name, <All> included, is stored in the filter as it is.
        String hostname = dataAccess.getHostname().getSelectedNames();
        LogManager.getInstance().getFilter().setHostname(hostname);

        return onRefresh(false);
    }

    public boolean onSubsystemChanged()
    {
        LOG.debug("onSubsystemChanged");

        copyDialogData();

        DebugGuiOp.LogSettingsSeq dataAccess = new DebugGuiOp.LogSettingsSeq(getFindRequest());
        String subsystemId = dataAccess.getSubsystem().getSelectedNames();
        // Operation, sequence and action lists depend on the subsystem, so all three are nulled
        // and the refresh shows <All> for each.
        LogManager.getInstance().getFilter().setSubsystemId(subsystemId);
        LogManager.getInstance().getFilter().setOperationId(null);
        LogManager.getInstance().getFilter().setSequenceId(null);
        LogManager.getInstance().getFilter().setActionId(null);

        return onRefresh(false);
    }

    public boolean onOperationChanged()
    {
        LOG.debug("onOperationChanged");

        copyDialogData();

        DebugGuiOp.LogSettingsSeq dataAccess = new DebugGuiOp.LogSettingsSeq(getFindRequest());
        String operationId = dataAccess.getOperation().getSelectedNames();
        LogManager.getInstance().getFilter().setOperationId(operationId);
        // One level down, only sequence and action depend on the operation.
        LogManager.getInstance().getFilter().setSequenceId(null);
        LogManager.getInstance().getFilter().setActionId(null);

        return onRefresh(false);
    }

    public boolean onSequenceChanged()
    {
        LOG.debug("onSequenceChanged");

        copyDialogData();

        DebugGuiOp.LogSettingsSeq dataAccess = new DebugGuiOp.LogSettingsSeq(getFindRequest());
        String sequenceId = dataAccess.getSequence().getSelectedNames();
        LogManager.getInstance().getFilter().setSequenceId(sequenceId);
        // Only the action list depends on the sequence.
        LogManager.getInstance().getFilter().setActionId(null);

        return onRefresh(false);
    }

    public boolean onActionChanged()
    {
        LOG.debug("onActionChanged");

        copyDialogData();

        DebugGuiOp.LogSettingsSeq dataAccess = new DebugGuiOp.LogSettingsSeq(getFindRequest());
        String actionId = dataAccess.getAction().getSelectedNames();
        LogManager.getInstance().getFilter().setActionId(actionId);

        return onRefresh(false);
    }

    public boolean onClearLog()
    {
        LOG.debug("onClearLog");

        copyDialogData();

        // The refresh shows whatever switch and filter state LogManager holds after restarting.
        LogManager.getInstance().restartLogging();

        return onRefresh(false);
    }

    public boolean onResetFilter()
    {
        LOG.debug("onResetFilter");

        copyDialogData();

        // null matches no entry, so after this every combo box falls back to <All>.
        LogManager.getInstance().getFilter().setHostname(null);
        LogManager.getInstance().getFilter().setSubsystemId(null);
        LogManager.getInstance().getFilter().setOperationId(null);
        LogManager.getInstance().getFilter().setSequenceId(null);
        LogManager.getInstance().getFilter().setActionId(null);

        return onRefresh(false);
    }
}

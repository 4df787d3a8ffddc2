package com.siemens.lanbeto.concert.tsc.filtereditor.controldriver;

import com.siemens.lanbeto.concert.framework.guiutil.GUIUtil;
import com.siemens.lanbeto.concert.framework.toca.TocaAccess;
import com.siemens.lanbeto.concert.framework.tsc.Params;
import com.siemens.lanbeto.concert.framework.util.Application;
import com.siemens.lanbeto.concert.tsc.filetransfer.ServerSync;
import com.siemens.lanbeto.concert.tsc.filter.LayoutFilter;
import com.siemens.lanbeto.concert.tsc.filter.LayoutFilterManager;
import com.siemens.lanbeto.concert.tsc.filtereditor.data.FilterElement;
import com.siemens.lanbeto.concert.tsc.filtereditor.data.Util;
import com.siemens.lanbeto.concert.tsc.filtereditor.data.XMLFilterableTscd;
import com.siemens.lanbeto.concert.tsc.server.NlsAccess;
import com.siemens.lanbeto.concert.tsc.server.TSCMessageBox;
import com.siemens.lanbeto.concert.tsc.server.TSCServer;
import com.siemens.lanbeto.concert.tsc.session.SessionManager;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLBooleanInput;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLCustomInput;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLDialogData;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLDialogDataSequence;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLDialogExchangeRequest;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLDialogExchangeResponse;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLDialogLayout;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLDlg;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLRequest;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLResponse;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLRow;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLStaticBitmap;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLStaticText;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLSubTreeInput;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLTableInput;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLTrafficSubControlDescription;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLTreeInput;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The Dialog controldriver class.
 */
class EditorDlg extends EditorOp {
    private static final Logger LOG = LoggerFactory.getLogger(EditorDlg.class.getName());

    /** Type of refresh after a on callback (see functions refresh and copyDialogData) */
    private enum RefreshType {
        /** only the active flag is reloaded, the preview is not refreshed. */
        REFRESH,
        /** subsystems, dialog tree, filter table and preview are reloaded. */
        ALL,
        /** toggle active has been clicked, the preview is not refreshed. */
        ACTIVE_CHANGED,
        /** dialog tree, filter table and preview are reloaded. */
        SUBSYSTEM_SELECTED,
        /** filter table and preview are reloaded. */
        DIALOG_SELECTED,
        /** invisible toggle in the filter table has been clicked,
         * the filter table is not reloaded.*/
        INVISIBLE_CHANGED
    }

    /**
     * Constructor.
     * @param request input and surrounding attributes
     * @param response output and surrounding attributes
     * @param tscd the TscConfig for client information.
     */
    public EditorDlg(XMLRequest request, XMLResponse response, XMLTrafficSubControlDescription tscd) {
        super(request, response, tscd);
    }

    /**
     * Initialize the Page.
     * Creates an unnamed layout filter and loads all data.
     */
    public void onStart() {
        //server session
        EditorSession session = this.getSession();
        XMLDialogExchangeResponse dialogExchangeResponse = response.getFirstDialogExchangeResponse(true);
        String filename = Util.getNlsText(request.getLanguage(), request.getCountry(),
                "tscfiltereditor.string.unnamed");
        // The localized word plus ".tscf.xml", the same extension onSaveAs enforces.
        filename = filename + "." + "tscf.xml";
        session.setLayoutFilter(new LayoutFilter(filename));

        //load all data
        EditorSeq dataAccess = new EditorSeq(getFindResponse());
        loadAll(session, dataAccess);
        //title
        setTitle(session);

        dialogExchangeResponse.setSessionId(session.getSessionId());
    }

    /**
     * Set the dialog title, marked with '*' if the layout filter is modified.
     * @param session the server session data.
     */
    private void setTitle(EditorSession session) {
        //title
        LayoutFilter layoutFilter = session.getLayoutFilter();
        // With no layout filter, the title shows an empty file name.
        String filename = "";
        if (layoutFilter != null) {
            filename = layoutFilter.getFilename();
        }
        XMLDialogExchangeResponse dialogExchangeResponse = response.getFirstDialogExchangeResponse(true);
        String title = Util.getNlsText(request.getLanguage(), request.getCountry(),
                "tscfiltereditor.title.mainframe", filename);
        // Callers set the modified flag before calling this, so the '*' matches the current state.
        if (session.isModified()) {
            title += "*";
        }
        dialogExchangeResponse.getFirstDialogData(true).setText(title);
    }

    /**
     * New check.
     * No file operation.
     * Open message box if there are unsaved modifications, otherwise call new exit.
     */
    public void onNewCheck() {
        EditorSession session = getSession();
        // Without changes there is nothing to lose, so the new filter is created at once.
        if (!session.isModified()) {
            onNewExit();
            return;
        }
        //modified message box
        TSCMessageBox msgBox = new TSCMessageBox(request);
        String title = Util.getNlsText(request.getLanguage(), request.getCountry(),
                "tscfiltereditor.title.warning");
        String msg = Util.getNlsText(request.getLanguage(), request.getCountry(),
                "tscfiltereditor.msg.unsavedModifications");
        // newSave and newExit are the callbacks for saving first or discarding the changes. The
        // third button gets null.
        msgBox.createMessageBoxYesNoCancel(response,
                msg,
                title,
                "newSave", "newExit", null);
    }

    /**
     * New exit.
     * No file operation.
     * Create a new unnamed layout filter and reload the dialog.
     */
    public void onNewExit() {
        EditorSession session = getSession();
        XMLDialogExchangeResponse dialogExchangeResponse = response.getFirstDialogExchangeResponse(true);

        //load dialog ops
        dialogExchangeResponse.loadDialogData(tscd, "EditorOp", "EditorSeq");
        String filename = Util.getNlsText(request.getLanguage(), request.getCountry(),
                "tscfiltereditor.string.unnamed");
        filename = filename + "." + "tscf.xml";
        session.setLayoutFilter(new LayoutFilter(filename));
        // A fresh unnamed filter has no changes yet, so the title shows no '*'.
        session.setModified(false);
        //select first subsystem and dialog
        EditorSeq dataAccess = new EditorSeq(getFindResponse());
        loadAll(session, dataAccess);
        //title
        setTitle(session);
        //set DLG
        dialogExchangeResponse.getFirstDialogData(true).setDialogTypeSetDialog();
        dialogExchangeResponse.setSessionId(session.getSessionId());
    }

    /**
     * New save.
     * Save File.
     * Then call new exit.
     */
    public void onNewSave() {
        EditorSession session = getSession();
        LayoutFilter layoutFilter = session.getLayoutFilter();
        // On a failed save, onNewExit is not reached: the current filter stays open and still
        // marked modified.
        if (!LayoutFilterManager.save(Application.Root.APP, layoutFilter, layoutFilter.getFilename())) {
            TSCMessageBox msgBox = new TSCMessageBox(request);
            String title = Util.getNlsText(request.getLanguage(), request.getCountry(),
                    "tscfiltereditor.title.error");
            String msg = Util.getNlsText(request.getLanguage(), request.getCountry(),
                    "tscfiltereditor.msg.saveError", layoutFilter.getFilename());
            msgBox.createMessageBoxOk(response,
                    msg,
                    title,
                    null);
            return;
        }
        //call new exit
        this.onNewExit();
    }
    
    /**
     * Open a file.
     * The file filename must exist and contain a valid layout filter.
     * @param filename name of the file that should be loaded.
     */
    public void onOpen(String filename) {
        //get Server session
        EditorSession session = getSession();
        XMLDialogExchangeResponse dialogExchangeResponse = response.getFirstDialogExchangeResponse(true);

        //Main dialog data are modified by OpenDlg -> load old operations
        dialogExchangeResponse.loadDialogData(tscd, "EditorOp", "EditorSeq");
        //open layout filter file
        LayoutFilter layoutFilter = LayoutFilterManager.load(Application.Root.APP, filename);
        // On a failed load, only the error box is returned. The session keeps its current layout
        // filter and modified flag.
        if (layoutFilter == null) {
            TSCMessageBox msgBox = new TSCMessageBox(request);
            String title = Util.getNlsText(request.getLanguage(), request.getCountry(),
                    "tscfiltereditor.title.error");
            String msg = Util.getNlsText(request.getLanguage(), request.getCountry(),
                    "tscfiltereditor.msg.loadError", filename);
            msgBox.createMessageBoxOk(response,
                    msg,
                    title,
                    null);
            return;
        }
        //do not store file name if error occurs
        session.setLayoutFilter(layoutFilter);
        session.setModified(false);

        //unfilter filters of the layout filter that are unknown to the TSC
        Set<String> unusedFilterIds = new TreeSet<>();
        // The TreeSet keeps the reported ids sorted and free of duplicates.
        session.findUnusedFilters(unusedFilterIds);
        if (!unusedFilterIds.isEmpty()) {
            for (String unusedFilterId: unusedFilterIds) {
                // Un-filtering the unknown ids changes the filter content, so the session is
                // marked modified although it was just loaded.
                session.getLayoutFilter().setFiltered(unusedFilterId, false);
            }
            //mark as modified
            session.setModified(true);
            
            //info message is shown on the next refresh, after the onOpen response
            session.setUnusedFilterIds(unusedFilterIds);
            // The unused ids are stored before the refresh is requested. This lets onRefresh find
            // them and show UnusedFiltersDlg once, after this response.
            SessionManager.getInstance().refreshAllDialogs(session.getSessionId(), 1000, 1000);
        }

        //load data
        EditorSeq dataAccess = new EditorSeq(getFindResponse());
        loadAll(session, dataAccess);
        //title
        setTitle(session);
        //set DLG
        dialogExchangeResponse.getFirstDialogData(true).setDialogTypeSetParent();
        dialogExchangeResponse.setSessionId(session.getSessionId());
    }

    /**
     * Delete the file 'filename'.
     * Close Dialog.
     * @param filename the file to be deleted 
     */
    public void onDelete(String filename) {
        //get Server session
        EditorSession session = getSession();
        //delete configuration file
        if (!LayoutFilterManager.delete(Application.Root.APP, filename)) {
            TSCMessageBox msgBox = new TSCMessageBox(request);
            String title = Util.getNlsText(request.getLanguage(), request.getCountry(),
                    "tscfiltereditor.title.error");
            String msg = Util.getNlsText(request.getLanguage(), request.getCountry(),
                    "tscfiltereditor.msg.deleteError", filename);
            msgBox.createMessageBoxOk(response,
                    msg,
                    title,
                    null);
            return;
        }
        //close dialog
        XMLDialogExchangeResponse dialogExchangeResponse = response.getFirstDialogExchangeResponse(true);
        // The dialog is closed only after a successful delete. On failure it stays open behind the
        // error box.
        dialogExchangeResponse.getFirstDialogData(true).setDialogTypeClose();
        dialogExchangeResponse.setSessionId(session.getSessionId());
        dialogExchangeResponse.setOperationId("EditorOp");
        dialogExchangeResponse.setSequenceId("EditorSeq");
    }

    /**
     * Save file under its current name.
     */
    public void onSave() {
        //get Server session
        EditorSession session = getSession();
        //response
        XMLDialogExchangeResponse dialogExchangeResponse = response.getFirstDialogExchangeResponse(true);
        LayoutFilter layoutFilter = session.getLayoutFilter();
        // On a failed save, the modified flag stays set and nothing is reloaded.
        if (!LayoutFilterManager.save(Application.Root.APP, layoutFilter, layoutFilter.getFilename())) {
            TSCMessageBox msgBox = new TSCMessageBox(request);
            String title = Util.getNlsText(request.getLanguage(), request.getCountry(),
                    "tscfiltereditor.title.error");
            String msg = Util.getNlsText(request.getLanguage(), request.getCountry(),
                    "tscfiltereditor.msg.saveError", layoutFilter.getFilename());
            msgBox.createMessageBoxOk(response,
                    msg,
                    title,
                    null);
            return;
        }
        // Cleared before setTitle below, so the title loses its '*'.
        session.setModified(false);

        //store input data to layout filter
        copyDialogData();

        //reload and change title
        refresh(RefreshType.REFRESH);
        setTitle(session);
        //response
        dialogExchangeResponse.getFirstDialogData(true).setDialogTypeSetDialog();
    }

    /**
     * Save As.
     * Save the current opened file as 'filename'.
     * Change the opened file to 'filename'.
     * @param filename of the target file.
     */
    public void onSaveAs(String filename) {
        //get Server session
        EditorSession session = getSession();
        //response
        XMLDialogExchangeResponse dialogExchangeResponse = response.getFirstDialogExchangeResponse(true);

        //append .tscf.xml to file if tscf.xml is missing
        if (!filename.toLowerCase().endsWith("tscf.xml")) {
            filename = filename + ".tscf.xml";
        }

        LayoutFilter layoutFilter = session.getLayoutFilter();
        if (!LayoutFilterManager.save(Application.Root.APP, layoutFilter, filename)) {
            TSCMessageBox msgBox = new TSCMessageBox(request);
            String title = Util.getNlsText(request.getLanguage(), request.getCountry(),
                    "tscfiltereditor.title.error");
            String msg = Util.getNlsText(request.getLanguage(), request.getCountry(),
                    "tscfiltereditor.msg.saveError", filename);
            msgBox.createMessageBoxOk(response,
                    msg,
                    title,
                    null);
            return;
        }
        // The new name is taken over only after a successful save, so a failed save keeps the old
        // file name in the title.
        layoutFilter.setFilename(filename);
        session.setModified(false);
        
        //open FileDlg input data should be set by main dialog and not by file dialog.
        XMLDialogData dialogData = getDialogDataFromCookie("EditorSeq");
        dialogExchangeResponse.getFirstDialogData(true).importXMLDialogData(dialogData, true);

        //reload and change title
        refresh(RefreshType.REFRESH);
        setTitle(session);
        //response
        dialogExchangeResponse.getFirstDialogData(true).setDialogTypeSetParent();
    }

    /**
     * Load all.
     * Load data from layout manager to client.
     * @param dataAccess access to the references of the Dialog.
     * @param session the server session data.
     */
    private void loadAll(EditorSession session, EditorSeq dataAccess) {
        // Order matters: the dialog tree reads the subsystem selection that loadSubsystems sets,
        // and filter table and preview read the tree selection.
        loadActive(session, dataAccess);
        loadSubsystems(session, dataAccess, true);
        loadDialogTree(session, dataAccess, true);
        loadFilterTable(session, dataAccess, true);
        loadPreview(session, dataAccess);
    }
    /**
     * Load active.
     * Load data from layout manager to client.
     * @param dataAccess access to the references of the Dialog.
     * @param session the server session data.
     */
    private void loadActive(EditorSession session, EditorSeq dataAccess) {
        LayoutFilter layoutFilter = session.getLayoutFilter();
        // Without a layout filter, the active checkbox keeps its previous value.
        if (layoutFilter != null) {
            dataAccess.getActive().setValue(layoutFilter.isActive());
        }
    }
    /**
     * Load subsystems.
     * Load data from layout manager to client.
     * @param dataAccess access to the references of the Dialog.
     * @param session the server session data.
     * @param init flag for if selected names should be set for the first entry.
     */
    private void loadSubsystems(EditorSession session, EditorSeq dataAccess, boolean init) {
        XMLTableInput subsystems = dataAccess.getSubsystems();
        // Rows are rebuilt from scratch on every call.
        subsystems.getFirstTableData(true).deleteChilds();
        Map<String, String> subsystemIds = session.getSubsystemIds(true);
        ArrayList<String> sortedSubsystemIds = new ArrayList<String>(subsystemIds.keySet());
        // Sorted by the display name stored as the map value, not by the id.
        Collections.sort(sortedSubsystemIds, new Comparator<String>() {
            @Override
            public int compare(String subsystemId1, String subsystemId2) {
                String subsystemName1 = subsystemIds.get(subsystemId1);
                String subsystemName2 = subsystemIds.get(subsystemId2);
                return subsystemName1.compareTo(subsystemName2);
            }
        });
        for (String subsystemId : sortedSubsystemIds) {
            int rowIndex = subsystems.appendRow(subsystemId);
            XMLFilterableTscd filterTscd = session.getTscd(subsystemId);
            XMLStaticBitmap name = (XMLStaticBitmap)subsystems.getValue(rowIndex, "Name", true);
            if (session.getLayoutFilter().isFiltered(subsystemId)) {
                name.setValue("ref:Filter");
            }
            else {
                name.setValue("ref:NoFilter");
            }
            name.setText(filterTscd.getSubsystemText(request.getLanguage(), request.getCountry()));
            // Only the first row in name order is selected, and only on init. Otherwise the
            // client's selection stays.
            if (rowIndex == 0 && init) {
                subsystems.setSelectedNames(subsystemId);
            }
        }
    }
    /**
     * Load dialog tree.
     * Load data from layout manager to client.
     * @param dataAccess access to the references of the Dialog.
     * @param session the server session data.
     * @param init flag for if selected names should be set for the first entry.
     */
    private void loadDialogTree(EditorSession session, EditorSeq dataAccess, boolean init) {
        String subsystemId = getSelectedSubsystemId(dataAccess);
        XMLTreeInput dialogTree = dataAccess.getDialogTree();
        dialogTree.deleteChilds();
        // Without a tscd for the subsystem, the tree stays empty.
        XMLFilterableTscd filterTscd = session.getTscd(subsystemId);
        Set<String> filteredOperationIds = new HashSet<>();
        Set<String> filteredSequenceIds = new HashSet<>();
        session.getLayoutFilter().getFilteredDialogs(subsystemId,
                filteredOperationIds, filteredSequenceIds);
        //select the first text
        boolean first = true;
        // With init the selection is cleared first, so a subsystem without any filter elements
        // leaves nothing selected. Without init the previous selection name stays. The indices are
        // cleared in both cases.
        if (init) {
            dialogTree.setSelectedNames("");
        }
        dialogTree.setSelectedIndices("");
        if (filterTscd != null) {
            XMLDialogDataSequence[] operations = filterTscd.getAllDialogDataSequence();
            for (XMLDialogDataSequence operation : operations) {
                String operationId = operation.getOperationId();
                // Stays null until a sequence of this operation has filter elements.
                XMLSubTreeInput operationNode = null;
                XMLDlg[] sequences = operation.getAllDlg();
                for (XMLDlg sequence : sequences) {
                    String sequenceId = sequence.getSequenceId();
                    XMLDialogLayout dialogLayout = sequence.getFirstDialogLayout(true);
                    Map<String, FilterElement> filterElements = new Hashtable<String, FilterElement>();
                    filterTscd.getFilterElements(request.getLanguage(), request.getCountry(),
                            operationId, sequenceId, dialogLayout, filterElements);
                    if (!filterElements.isEmpty()) {
                        //even if first has no elements, but second one had
                        if (operationNode == null) {
                            //operations are only added if they have a sequence with filter elements
                            operationNode = dialogTree.appendSubTreeInput();
                            operationNode.setName(operationId);
                            String operationText = filterTscd.getNlsText(request.getLanguage(), request.getCountry(),
                                    operation.getText(), operation.getTextNlsId());
                            if (operationText == null) {
                                operationText = operationId;
                            }
                            operationNode.setText(operationText);
                            operationNode.setIcon("ref:Operation");
                            // The filtered icon replaces the plain one when the layout filter
                            // lists this operation.
                            if (filteredOperationIds.contains(operationId)) {
                                operationNode.setIcon("ref:OperationFiltered");
                            }
                        }
                        XMLStaticText sequenceNode = operationNode.appendStaticText();
                        // Node names join operation and sequence with a dot.
                        // getSelectedOperationId and getSelectedSequenceId split this name back,
                        // so an id that contains a dot cannot be selected.
                        String name = operationId + "." + sequenceId;
                        // With init, the first sequence that has filter elements becomes the
                        // selection. first is cleared after every added sequence, across all
                        // operations, so only one is ever selected.
                        if (first && init) {
                            dialogTree.setSelectedNames(name);
                            dialogTree.setSelectedIndices("");
                        }
                        sequenceNode.setName(name);
                        String sequenceText = filterTscd.getNlsText(request.getLanguage(), request.getCountry(),
                                sequence.getText(), sequence.getTextNlsId());
                        if (sequenceText == null) {
                            sequenceText = sequenceId;
                        }
                        sequenceNode.setValue(sequenceText);
                        sequenceNode.setIcon("ref:Sequence");
                        if (filteredSequenceIds.contains(name)) {
                            sequenceNode.setIcon("ref:SequenceFiltered");
                        }
                        first = false;
                    }
                }
            }
        }
    }
    /**
     * Load table.
     * Load data from layout manager to client.
     * @param dataAccess access to the references of the Dialog.
     * @param session the server session data.
     * @param init flag for if selected names should be reset.
     */
    private void loadFilterTable(EditorSession session, EditorSeq dataAccess, boolean init) {
        String subsystemId = getSelectedSubsystemId(dataAccess);
        String operationId = getSelectedOperationId(dataAccess);
        String sequenceId = getSelectedSequenceId(dataAccess);
        XMLTableInput filterTable = dataAccess.getFilterTable();
        // The filter table keeps the id of the dialog it was last loaded for in user1, as
        // "subsystem.operation.sequence". The new id is stored before the comparison, so it is
        // kept even when the rows are not rebuilt.
        String oldDialogId = filterTable.getUser1();
        String newDialogId = subsystemId + "." + operationId + "." + sequenceId;
        filterTable.setUser1(newDialogId);
        // Same dialog as last time: the rows are left as they are, so the Invisible values the
        // client just sent stay in the response. The selection reset at the end is skipped as
        // well.
        if (newDialogId.equals(oldDialogId)) {
            return;
        }
        filterTable.getFirstTableData(true).deleteChilds();
        // operationId and sequenceId are never null, because the getSelected functions return ""
        // instead. Only the subsystem id needs the null check. With a null subsystem, the id above
        // reads "null.op.seq", which still differs from a real dialog id.
        if (subsystemId == null || subsystemId.length() == 0
                || operationId.length() == 0 || sequenceId.length() == 0) {
            return;
        }
        XMLFilterableTscd filterTscd = session.getTscd(subsystemId);
        // A dialog missing from the tscd is only logged. The table stays empty and the selection
        // reset below still runs.
        XMLDialogDataSequence operation = filterTscd.findDialogDataSequence("operationId", operationId);
        if (operation == null || operation.isNull()) {
            LOG.error("loadFilterTable can't load " + subsystemId + "." + operationId);
        }
        else {
            XMLDlg sequence = operation.findDlg("sequenceId", sequenceId);
            if (sequence == null || sequence.isNull()) {
                LOG.error("loadFilterTable can't load " + newDialogId);
            }
            else {
                XMLDialogLayout dialogLayout = sequence.getFirstDialogLayout(true);
                Map<String, FilterElement> filterElements = new Hashtable<String, FilterElement>();
                filterTscd.getFilterElements(request.getLanguage(), request.getCountry(),
                        operationId, sequenceId, dialogLayout, filterElements);
                for (FilterElement element : filterElements.values()) {
                    String filterId = element.getFilterId();
                    int rowIndex = filterTable.appendRow(filterId);
                    XMLStaticBitmap type = (XMLStaticBitmap)filterTable.getValue(rowIndex, "Type", true);
                    type.setText(String.valueOf(
                            element.getTypeText(request.getLanguage(), request.getCountry())));
                    type.setValue(element.getTypeIcon());
                    XMLStaticText id = (XMLStaticText)filterTable.getValue(rowIndex, "Id", true);
                    id.setValue(filterId);
                    XMLStaticText text = (XMLStaticText)filterTable.getValue(rowIndex, "Text", true);
                    text.setValue(element.getText());
                    XMLBooleanInput invisible = (XMLBooleanInput)filterTable.getValue(rowIndex, "Invisible", true);
                    boolean filtered = session.getLayoutFilter().isFiltered(subsystemId, operationId, sequenceId, filterId);
                    invisible.setValue(filtered);
                }
            }
        }
        // Selection is only reset when the table was really reloaded, because the same-dialog case
        // has already returned.
        if (init) {
            filterTable.setSelectedNames("");
            filterTable.setSelectedIndices("");
        }
    }
    /**
     * Load preview.
     * Load data from layout manager to client.
     * @param dataAccess access to the references of the Dialog.
     * @param session the server session data.
     */
    private void loadPreview(EditorSession session, EditorSeq dataAccess) {
        String subsystemId = getSelectedSubsystemId(dataAccess);
        String operationId = getSelectedOperationId(dataAccess);
        String sequenceId = getSelectedSequenceId(dataAccess);
        XMLCustomInput preview = dataAccess.getPreview();
        // The preview is reset to an empty dialog first, so each early return below leaves an
        // empty preview rather than a stale one. setDontRefresh(false) undoes the flag that
        // refresh sets for REFRESH and ACTIVE_CHANGED.
        XMLDlg emptyDlg = new XMLDlg();
        preview.setData(emptyDlg.toString());
        preview.setDontRefresh(false);
        if (subsystemId == null || subsystemId.length() == 0
                || operationId.length() == 0 || sequenceId.length() == 0) {
            return;
        }
        XMLFilterableTscd filterTscd = session.getTscd(subsystemId);
        XMLDialogDataSequence operation = filterTscd.findDialogDataSequence("operationId", operationId);
        if (operation == null || operation.isNull()) {
            LOG.error("loadPreview can't load " + subsystemId + "." + operationId);
            return;
        }
        XMLDlg dlg = operation.findDlg("sequenceId", sequenceId);
        if (dlg == null || dlg.isNull()) {
            LOG.error("loadPreview can't load " + subsystemId + "." + operationId + "." + sequenceId);
            return;
        }
        // Translation and the layout filter are applied to the exported XMLDlg, not to dlg as
        // found in the session's tscd.
        XMLDlg copy = dlg.exportXMLDlg(true);
        XMLDialogLayout dialogLayout = copy.getFirstDialogLayout(true);
        XMLDialogData dialogData = copy.getFirstDialogData(true);
        //set correct values to static text elements
        NlsAccess nls = session.getNls(subsystemId);
        if (nls != null) {
            // Without NLS access for the subsystem, the preview shows the untranslated texts.
            TSCServer.getServer().translateDialog(nls,
                    request.getLanguage(),
                    request.getCountry(),
                    dialogLayout, dialogData);
        }
        //apply the layout filter to the dialog layout
        session.getLayoutFilter().apply(subsystemId, operationId, sequenceId, dialogLayout);
        //sequence id of the preview identifies the full dialog
        copy.setSequenceId(subsystemId + "." + operationId + "." + sequenceId);
        //set XML dialog
        String xml = copy.toString();
        preview.setData(xml);
    }

    /**
     * Get dialog session data.
     * A new session is created if the request has no valid session.
     * @return the session data.
     */
    private EditorSession getSession() {
        EditorSession session = null;
        XMLDialogExchangeRequest dialogExchangeRequest = request.getFirstDialogExchangeRequest(true);
        // A missing or empty session id, or one the SessionManager no longer knows, leads to a new
        // session. Only the lost case is logged.
        if (dialogExchangeRequest.hasSessionId() && dialogExchangeRequest.getSessionId().length() > 0) {
            //server session
            String sessionId = dialogExchangeRequest.getSessionId();
            session = (EditorSession)SessionManager.getInstance().getSessionListener(sessionId);
            if (session == null) {
                LOG.error("getSession lost session " + sessionId);
            }
        }
        if (session == null) {
            //create new session
            int timeout = 360000;
            session = new EditorSession(request.getLanguage(), request.getCountry());
            SessionManager.getInstance().createSession(session, true, timeout);
            session.loadTscdFiles();
            LOG.debug("getSession create new session " + session.getSessionId());
        }
        return session;
    }

    /**
     * Get selected subsystem.
     * Note: the function should not change the response data,
     *       as input data (not these references) could be lost.
     * @param dataAccess access to the references of the Dialog.
     * @return the selected subsystem.
     */
    private String getSelectedSubsystemId(EditorSeq dataAccess) {
        XMLTableInput subsystems = dataAccess.getSubsystems();
        return subsystems.getSelectedNames();
    }
    /**
     * Get selected dialog.
     * Note: the function should not change the response data,
     *       as input data (not these references) could be lost.
     * @param dataAccess access to the references of the Dialog.
     * @return the selected operationId part of the dialog.
     */
    private String getSelectedOperationId(EditorSeq dataAccess) {
        XMLTreeInput dialogTree = dataAccess.getDialogTree();
        if (dialogTree.hasSelectedNames() && dialogTree.getSelectedNames().length() > 0) {
            // For example, "Op1.Seq2" gives "Op1". Any other number of parts, such as an id with a
            // dot in it, gives "", and the table and preview then stay empty.
            String[] dialogSelection = dialogTree.getSelectedNames().split("\\.");
            if (dialogSelection.length == 2) {
                //return the selected name (operation.sequence)
                return dialogSelection[0];
            }
        }
        return "";
    }
    /**
     * Get selected dialog.
     * Note: the function should not change the response data,
     *       as input data (not these references) could be lost.
     * @param dataAccess access to the references of the Dialog.
     * @return the selected sequenceId part of the dialog.
     */
    private String getSelectedSequenceId(EditorSeq dataAccess) {
        XMLTreeInput dialogTree = dataAccess.getDialogTree();
        if (dialogTree.hasSelectedNames() && dialogTree.getSelectedNames().length() > 0) {
            // For example, "Op1.Seq2" gives "Seq2". The same two-part rule as for the operation
            // applies.
            String[] dialogSelection = dialogTree.getSelectedNames().split("\\.");
            if (dialogSelection.length == 2) {
                //return the selected name (operation.sequence)
                return dialogSelection[1];
            }
        }
        return "";
    }

    /**
     * Refresh.
     * @param refreshType the type of refresh
     */
    private void refresh(RefreshType refreshType) {
        //get Server session
        EditorSession session = getSession();
        // The loaders work on the response through getFindResponse, while onInvisibleChanged and
        // onActiveChanged read the client's values from the request.
        EditorSeq dataAccess = new EditorSeq(getFindResponse());

        // The active flag is reloaded for every refresh type.
        loadActive(session, dataAccess);
        //load data
        if (refreshType == RefreshType.ALL) {
            loadSubsystems(session, dataAccess, true);
            loadDialogTree(session, dataAccess, true);
            loadFilterTable(session, dataAccess, true);
            loadPreview(session, dataAccess);
        }
        else if (refreshType == RefreshType.SUBSYSTEM_SELECTED) {
            loadDialogTree(session, dataAccess, true);
            loadFilterTable(session, dataAccess, true);
            loadPreview(session, dataAccess);
        }
        else if (refreshType == RefreshType.DIALOG_SELECTED) {
            loadFilterTable(session, dataAccess, true);
            loadPreview(session, dataAccess);
        }
        else if (refreshType == RefreshType.INVISIBLE_CHANGED) {
            loadSubsystems(session, dataAccess, false);
            loadDialogTree(session, dataAccess, false);
            loadPreview(session, dataAccess);
        }
        else {
            //refreshType == RefreshType.REFRESH
            // and refreshType == RefreshType.ACTIVE_CHANGED
            dataAccess.getPreview().setDontRefresh(true);
        }

        //response
        XMLDialogExchangeResponse dialogExchangeResponse = response.getFirstDialogExchangeResponse(true);
        dialogExchangeResponse.getFirstDialogData(true).setDialogTypeSetDialog();
        dialogExchangeResponse.setSessionId(session.getSessionId());
        dialogExchangeResponse.setOperationId("EditorOp");
        dialogExchangeResponse.setSequenceId("EditorSeq");
    }
    /**
     * Refresh.
     * Shows the pending unused filters message once,
     * otherwise copies the dialog data and refreshes the dialog.
     */
    public void onRefresh() {
        //get Server session
        EditorSession session = getSession();
        
        // Both null and empty mean no message is pending. When the message is shown, the usual
        // copy and refresh are skipped for this request. The ids are cleared, so the next refresh
        // is a normal one.
        if (session.getUnusedFilterIds() != null) {
            Set<String> unusedFilterIds = session.getUnusedFilterIds();
            if (!unusedFilterIds.isEmpty()) {
                //open message dialog if unused filters are replaced
                UnusedFiltersDlg dlg = new UnusedFiltersDlg(request, response, tscd);
                dlg.onStart(unusedFilterIds);
                session.setUnusedFilterIds(null);
                return;
            }
        }

        this.copyDialogData();
        refresh(RefreshType.REFRESH);
    }
    
    /**
     * Reload dialog tree, filter table and preview after a subsystem has been selected.
     */
    public void onSubsystemSelected() {
        this.copyDialogData();
        refresh(RefreshType.SUBSYSTEM_SELECTED);
    }
    /**
     * Reload filter table and preview after a dialog has been selected.
     */
    public void onDialogSelected() {
        this.copyDialogData();
        refresh(RefreshType.DIALOG_SELECTED);
    }
    /**
     * Store the invisible flag of the selected filter in the layout filter
     * and refresh subsystems, dialog tree and preview.
     */
    public void onInvisibleChanged() {
        //get Server session
        EditorSession session = getSession();
        //set Input data to session
        EditorSeq dataAccess = new EditorSeq(getFindRequest());
        XMLTableInput subsystems = dataAccess.getSubsystems();
        XMLTreeInput dialogTree = dataAccess.getDialogTree();
        XMLTableInput filterTable = dataAccess.getFilterTable();
        String[] dialogSelection = dialogTree.getSelectedNames().split("\\.");
        if (dialogSelection.length == 2) {
            String subsystemId = subsystems.getSelectedNames();
            String operationId = dialogSelection[0];
            String sequenceId = dialogSelection[1];
            String filterId = filterTable.getSelectedNames();
            //read the invisible flag of the selected row
            XMLRow xmlRow = filterTable.getFirstTableData(true).findRow("name", filterTable.getSelectedNames());
            if (xmlRow != null && !xmlRow.isNull()) {
                XMLBooleanInput xmlInvisible = xmlRow.findBooleanInput("name", "Invisible");
                if (xmlInvisible != null && !xmlInvisible.isNull()) {
                    boolean filtered = xmlInvisible.getValue();
                    //connect data
                    session.getLayoutFilter().setFiltered(subsystemId, operationId, sequenceId, filterId, filtered);
                }
            }
        }
        else {
            LOG.error("onInvisibleChanged invalid dialog selection " + dialogTree.getSelectedNames());
        }
        // Copy, refresh and the modified mark run whether or not a filter was changed above.
        this.copyDialogData();
        refresh(RefreshType.INVISIBLE_CHANGED);
        // Set after refresh and before setTitle, so the title gets its '*'.
        session.setModified(true);
        setTitle(session);
    }
    /**
     * Store the active flag in the layout filter and refresh.
     */
    public void onActiveChanged() {
        //get Server session
        EditorSession session = getSession();
        //set Input data to session
        EditorSeq dataAccess = new EditorSeq(getFindRequest());
        // The value comes from the request, so the stored flag is the one just clicked.
        // ACTIVE_CHANGED does not reload the preview.
        boolean active = dataAccess.getActive().getValue();
        session.getLayoutFilter().setActive(active);
        this.copyDialogData();
        refresh(RefreshType.ACTIVE_CHANGED);
        session.setModified(true);
        setTitle(session);
    }

    /**
     * Close check.
     * No file operation.
     * Open message box if there are unsaved modifications, otherwise call close exit.
     */
    public void onCloseCheck() {
        EditorSession session = getSession();
        // Without changes there is nothing to lose, so the dialog closes at once.
        if (!session.isModified()) {
            onCloseExit();
            return;
        }
        //modified message box
        TSCMessageBox msgBox = new TSCMessageBox(request);
        String title = Util.getNlsText(request.getLanguage(), request.getCountry(),
                "tscfiltereditor.title.warning");
        String msg = Util.getNlsText(request.getLanguage(), request.getCountry(),
                "tscfiltereditor.msg.unsavedModifications");
        // closeSave and closeExit are the callbacks for saving first or discarding the changes.
        // The third button gets null.
        msgBox.createMessageBoxYesNoCancel(response,
                msg,
                title,
                "closeSave", "closeExit", null);
    }

    /**
     * Save the file.
     * Call close exit.
     */
    public void onCloseSave() {
        //get Server session
        EditorSession session = getSession();
        LayoutFilter layoutFilter = session.getLayoutFilter();
        // On a failed save the dialog stays open, so unsaved changes are not dropped.
        if (!LayoutFilterManager.save(Application.Root.APP, layoutFilter, layoutFilter.getFilename())) {
            TSCMessageBox msgBox = new TSCMessageBox(request);
            String title = Util.getNlsText(request.getLanguage(), request.getCountry(),
                    "tscfiltereditor.title.error");
            String msg = Util.getNlsText(request.getLanguage(), request.getCountry(),
                    "tscfiltereditor.msg.saveError", layoutFilter.getFilename());
            msgBox.createMessageBoxOk(response,
                    msg,
                    title,
                    null);
            return;
        }
        //call close exit
        this.onCloseExit();
    }
    /**
     * Close the Dialog.
     * No action.
     */
    public void onCloseExit() {
        //response
        XMLDialogExchangeResponse dialogExchangeResponse = response.getFirstDialogExchangeResponse(true);
        dialogExchangeResponse.getFirstDialogData(true).setDialogTypeClose();
        dialogExchangeResponse.setOperationId("EditorOp");
        dialogExchangeResponse.setSequenceId("EditorSeq");
    }

    /**
     * Upload the layout filter files to all servers and show the result.
     */
    public void onUpload() {
        //response
        XMLDialogExchangeResponse dialogExchangeResponse = response.getFirstDialogExchangeResponse(true);
        dialogExchangeResponse.loadDialogData(tscd, "EditorOp", "UploadResultSeq");
        // Every server of sync type ALL gets a result row, whether its upload succeeded or not.
        Collection<ServerSync.Server> servers = ServerSync.getServers(ServerSync.SyncType.ALL);
        String itemId = "FileTransfer";
        String[] params = TocaAccess.getInstance().getParametersOfTopic(itemId);
        // Without parameters for the topic "FileTransfer", nothing is uploaded and the result
        // table stays empty. Only the error is logged.
        if (params != null) {
            Params tscParams = new Params(false);
            tscParams.parseArgs(params, true);
            UploadResultSeq dataAccess = new UploadResultSeq(getFindResponse());
            XMLTableInput table = dataAccess.getTable();
            String localDir = LayoutFilterManager.getUploadDirLocal();
            String remoteDir = LayoutFilterManager.getUploadDirRemote();
            ServerSync.upload(servers, localDir, remoteDir, true);
            for (ServerSync.Server server : servers) {
                int rowIndex = table.appendRow();
                XMLStaticBitmap status = (XMLStaticBitmap)table.getValue(rowIndex, "Status", true);
                XMLStaticText name = (XMLStaticText)table.getValue(rowIndex, "Server", true);
                name.setValue(server.getName());
                name.setTooltip(server.getHost() + ":" + server.getPort());
                if (server.isSuccess()) {
                    status.setValue(GUIUtil.getStateIcon(Color.GREEN.getRGB()));
                    status.setText(Util.getNlsText(request.getLanguage(), request.getCountry(),
                            "tscfiltereditor.string.success"));
                    // Only successful servers get the synch summary as a tooltip.
                    status.setTooltip(server.getSynchSummary());
                }
                else {
                    status.setValue(GUIUtil.getStateIcon(Color.RED.getRGB()));
                    status.setText(Util.getNlsText(request.getLanguage(), request.getCountry(),
                            "tscfiltereditor.string.failed"));
                }
            }
        }
        else {
            LOG.error("onUpload missing Toca Topic " + itemId);
        }
        // Set back to the main dialog after the result dialog data were loaded, as onCheck does.
        dialogExchangeResponse.setOperationId("EditorOp");
        dialogExchangeResponse.setSequenceId("EditorSeq");
    }

    /**
     * Check layout filters for errors and show the result.
     */
    public void onCheck() {
        //response
        XMLDialogExchangeResponse dialogExchangeResponse = response.getFirstDialogExchangeResponse(true);
        dialogExchangeResponse.loadDialogData(tscd, "EditorOp", "CheckResultSeq");
        Checker checker = new Checker();
        ArrayList<Checker.Error> errors = new ArrayList<Checker.Error>();
        checker.run(errors);
        CheckResultSeq dataAccess = new CheckResultSeq(getFindResponse());
        XMLTableInput table = dataAccess.getTable();
        for (int i = 0; i < errors.size(); i++) {
            Checker.Error error = errors.get(i);
            // The row name is the entry's index, for example "2" for the third entry, so rows stay
            // unique even when two entries have the same content.
            int rowIndex = table.appendRow(String.valueOf(i));
            XMLStaticBitmap name = (XMLStaticBitmap)table.getValue(rowIndex, "Name", true);
            XMLStaticText operation = (XMLStaticText)table.getValue(rowIndex, "Operation", true);
            XMLStaticText sequence = (XMLStaticText)table.getValue(rowIndex, "Sequence", true);
            XMLStaticText message = (XMLStaticText)table.getValue(rowIndex, "Message", true);
            name.setText(error.getName());
            // Entries for which isError is false get a green icon.
            if (error.isError()) {
                name.setValue(GUIUtil.getStateIcon(Color.RED.getRGB()));
            }
            else {
                name.setValue(GUIUtil.getStateIcon(Color.GREEN.getRGB()));
            }
            operation.setValue(error.getOperationId());
            sequence.setValue(error.getSequenceId());
            message.setValue(error.getMsg());
        }
        dialogExchangeResponse.setOperationId("EditorOp");
        dialogExchangeResponse.setSequenceId("EditorSeq");
    }

    /**
     * Filterlist.
     * Set or reset all filter id's in the filter dialogs of all Subsystems.
     * Changes the layout filter.
     * 
     * @param session the server session data.
     * @param filtered if set all filters are set, all are reset if not set.
     */
    private void setAll(EditorSession session, boolean filtered) {
        // Walks every subsystem, operation and sequence, not only the selected dialog, so one call
        // changes every filter element of every dialog.
        Map<String, String> subsystemIds = session.getSubsystemIds(true);
        for (String subsystemId : subsystemIds.keySet()) {
            XMLFilterableTscd filterTscd = session.getTscd(subsystemId);
            XMLDialogDataSequence[] operations = filterTscd.getAllDialogDataSequence();
            for (XMLDialogDataSequence operation : operations) {
                String operationId = operation.getOperationId();
                XMLDlg[] sequences = operation.getAllDlg();
                for (XMLDlg sequence : sequences) {
                    String sequenceId = sequence.getSequenceId();
                    XMLDialogLayout dialogLayout = sequence.getFirstDialogLayout(true);
                    Map<String, FilterElement> filterElements = new Hashtable<String, FilterElement>();
                    filterTscd.getFilterElements(request.getLanguage(), request.getCountry(),
                            operationId, sequenceId, dialogLayout, filterElements);
                    for (String filterId : filterElements.keySet()) {
                        session.getLayoutFilter().setFiltered(subsystemId, operationId, sequenceId, filterId, filtered);
                    }
                }
            }
        }
    }
    /**
     * Filterlist.
     * Set or reset all filter id's in the filter dialogs of all Subsystems.
     * @param filtered if true, then all are set, false: reset all.
     */
    public void onSetAll(boolean filtered) {
        //get Server session
        EditorSession session = getSession();
        setAll(session, filtered);
        this.copyDialogData();
        // The filter table keeps its rows while its user1 names the same dialog; cleared, so the
        // rows show the new marks.
        new EditorSeq(getFindResponse()).getFilterTable().setUser1("");
        // ALL reloads the subsystems with init, so the selection jumps back to the first subsystem
        // and its first dialog.
        refresh(RefreshType.ALL);
        session.setModified(true);
        setTitle(session);
    }
}

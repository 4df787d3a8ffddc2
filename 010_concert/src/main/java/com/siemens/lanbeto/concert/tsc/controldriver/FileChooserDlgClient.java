/*
 * Builds a modal dialog response whose file chooser runs on the client as a custom component, and
 * decodes its answer. create serializes an XMLFileChooserTask into a custom input of the
 * response's dialog data, next to a close action. It then lays out a custom component and a hidden
 * cancel button that refer to these entries. getResult parses the returned input data back into a
 * task and returns its selection. FileChooserDlg finds that input by the
 * CUSTOM_COMPONENT_FILE_CHOOSER name, which the custom input and the component both carry.
 */
package com.siemens.lanbeto.concert.tsc.controldriver;

import com.siemens.lanbeto.concert.tsc.xmlapi.XMLAction;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLButton;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLCustomComponent;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLCustomInput;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLDialogData;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLDialogExchangeRequest;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLDialogExchangeResponse;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLDialogLayout;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLFileChooserFileFilter;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLFileChooserTask;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLRequest;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLResponse;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLTrafficSubControlDescription;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The class for the file chooser client custom component.
 *
 */

class FileChooserDlgClient extends FileChooserOp {
    private static final Logger LOG = LoggerFactory.getLogger(FileChooserDlgClient.class.getName());


    /**
     * Shared by the custom input, the custom component and the lookup in FileChooserDlg; changing
     * it in one place alone breaks result detection.
     */
    public static final String CUSTOM_COMPONENT_FILE_CHOOSER = "CustomComponentFileChooser";

    public FileChooserDlgClient(XMLRequest request, XMLResponse response, XMLTrafficSubControlDescription tscd) {
        super(request, response, tscd);
    }

    /**
     * Builds the file chooser dialog response. The file chooser itself runs as a custom component on the client.
     */
    public static boolean create(XMLRequest request, XMLResponse response, String title, FileChooserDlg.FileSelMode fileMode, FileFilter filter, String preselected,
        String okActionId, int flags) {

        // neither open nor save mode given: use the save dialog
        if((flags & FileChooserDlg.OPEN_DIALOG) == 0 && (flags & FileChooserDlg.SAVE_DIALOG) == 0) {
            // Only the local copy of flags changes. For example, CREATE_DIR (1) becomes 9, while 5
            // (CREATE_DIR | OPEN_DIALOG) stays 5.
            flags |= FileChooserDlg.SAVE_DIALOG;

        }

        // The request's dialog exchange request supplies the operation and sequence ids copied
        // into the response at the end.
        XMLDialogExchangeRequest dialogExchangeRequest = request.getFirstDialogExchangeRequest(true);
        XMLDialogExchangeResponse dialogExchangeResponse = response.getFirstDialogExchangeResponse(true);

        // create the dialogData and add it to the dialogExchangeResponse
        XMLDialogData dialogData = dialogExchangeResponse.getFirstDialogData(true);
        dialogData.setName("");
        dialogData.setDialogTypeModal();

        // create the customInput and add it to the dialogData of the response
        XMLCustomInput customInput = dialogData.appendCustomInput();
        customInput.setName(CUSTOM_COMPONENT_FILE_CHOOSER);
        XMLFileChooserTask fileChooserTask = getFileChooserTask(okActionId, preselected, fileMode, filter, flags);
        // The task goes to the client as its string form; getResult reverses this with fromString.
        customInput.setData(fileChooserTask.toString());

        // create the "cancel" action
        XMLAction action = dialogData.appendAction();
        action.setName("CancelButton");
        action.setActionTypeClose();

        // build up the dialogLayout
        XMLDialogLayout dialogLayout = dialogExchangeResponse.appendDialogLayout();
        dialogLayout.setName("");
        dialogLayout.setText(title);
        dialogLayout.setVerticalLayout(true);
        dialogLayout.setLayoutSpacing(10);
        dialogLayout.setLayoutMargin(10);
        // HTML clients get a non-resizable layout and a margin of 40 instead of 10.
        if(request.getHtml()) {
            dialogLayout.setNoResize(true);
            dialogLayout.setLayoutMargin(40);
        }

        // create the customComponent 
        // the getUI built by "clazz" will be executed on the client
        // the result will be contained in the "CustomComponentFileChooser" customInput 
        XMLCustomComponent customComponent = dialogLayout.appendCustomComponent();
        customComponent.setName(CUSTOM_COMPONENT_FILE_CHOOSER); // has to be the same as customInput.name, otherwise getResult cannot find it
        customComponent.setAlignmentXCenter();
        customComponent.setDialogDataElementRef("CustomComponentFileChooser");
        customComponent.setClazz("com.siemens.lanbeto.concert.tsc.gui.filechooser.FileChooserCustomComponent");
        customComponent.setInitialFocus(true);

        // create the cancel button
        XMLButton button = dialogLayout.appendButton();
        button.setName("CancelButton");
        // Equal minimum, maximum and preferred values fix the button at 100 by 27.
        button.setMinimumHeight(27);
        button.setMinimumWidth(100);
        button.setMaximumHeight(27);
        button.setMaximumWidth(100);
        button.setPreferredHeight(27);
        button.setPreferredWidth(100);
        button.setAlignmentXCenter();
        button.setDialogDataElementRef("CancelButton");
        button.setInvisible(true);
        // Echoing the request's operation and sequence ids ties this response to the exchange that
        // asked for it.
        dialogExchangeResponse.setOperationId(dialogExchangeRequest.getOperationId());
        dialogExchangeResponse.setSequenceId(dialogExchangeRequest.getSequenceId());

        return true;
    }


    /**
     * Converts the chooser arguments into the task sent to the client. The selection is set only
     * when it is non-null. fileMode is true only for SELECT_FILE, so a null mode counts as
     * directory mode. Each filter entry becomes one file filter element with comma-joined
     * extensions and its description.
     */
    private static XMLFileChooserTask getFileChooserTask(String okActionId, String selection, FileChooserDlg.FileSelMode fileMode, FileFilter filter, int flags) {

        XMLFileChooserTask fileChooserTask = new XMLFileChooserTask();
        fileChooserTask.setOkActionId(okActionId);
        if(selection != null) {
            fileChooserTask.setSelection(selection);
        }
        fileChooserTask.setFileMode(fileMode == FileChooserDlg.FileSelMode.SELECT_FILE);
        fileChooserTask.setFlags(flags);
        if(filter != null) {
            for(int i = 0; i < filter.getFilterEntryCount(); ++i) {
                FileFilter.FilterEntry filterEntry = filter.getFilterEntryAt(i);
                XMLFileChooserFileFilter fileFilter = fileChooserTask.appendFileChooserFileFilter();
                StringBuilder buffer = new StringBuilder();
                for(String extension : filterEntry.getExtensions()) {
                    // Adds a comma only between extensions, e.g. "txt" and "log" give "txt,log".
                    if(buffer.length() > 0) {
                        buffer.append(",");
                    }
                    buffer.append(extension);
                }
                fileFilter.setExtensions(buffer.toString());
                fileFilter.setDescription(filterEntry.getDescription());
            }
        }
        return fileChooserTask;
    }

    /**
     * Logs an error and returns null when the input has no data or an empty string. Otherwise it
     * parses the data into a task and returns that task's selection.
     */
    public static String getResult(XMLCustomInput customInput) {
        if(customInput.hasData() == false || customInput.getData().length() == 0) {
            LOG.error("getClientFileChooserResult invalid request, wrong customInput");
            return null;
        }

        XMLFileChooserTask fileChooserTask = new XMLFileChooserTask();
        fileChooserTask.fromString(customInput.getData());
        return fileChooserTask.getSelection();
    }

}

/*
 * Runs a file browser dialog as an operation. onStart builds a server-side file chooser in file
 * selection mode, with folder creation allowed and no preselected entry, then hides its OK button.
 * onOk closes the dialog.
 */
package com.siemens.lanbeto.concert.tsc.controldriver;

import com.siemens.lanbeto.concert.tsc.server.TSCServer;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLRequest;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLResponse;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLTrafficSubControlDescription;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class FileBrowserDlg extends FileChooserOp {
    private static final Logger LOG = LoggerFactory.getLogger(FileBrowserDlg.class.getName());

    public FileBrowserDlg(XMLRequest request, XMLResponse response, XMLTrafficSubControlDescription tscd) {
        super(request, response, tscd);
    }

    public boolean onStart() {
        LOG.debug("onStart");
        // The NLS key names the dialog title for the language and country of the request.
        String title = TSCServer.getServer().getNlsText("TSCServer", request.getLanguage(), request.getCountry(), "FileChooserOp_FileBrowserSeq_DialogLayout_text");
        String selection = null;
        FileChooserDlg.FileSelMode selMode = FileChooserDlg.FileSelMode.SELECT_FILE;
        FileFilter filter = new FileFilter();
        String okActionId = "CloseFileBrowser";
        // Only CREATE_DIR is set, so neither the open nor the save dialog bit is passed to the
        // server variant.
        int flags = FileChooserDlg.CREATE_DIR;
        FileChooserDlg.createFileChooserDlg(request, response, title, selMode, filter, selection, okActionId, flags);

        // Must run after createFileChooserDlg, because the OK button it hides exists only once the
        // chooser has been written into the response.
        FileChooserSeq dataAccess = new FileChooserSeq(getFindResponse());
        dataAccess.getOkButton().setInvisible(true);
        return true;
    }

    public boolean onOk() {
        // The OK action just closes the dialog; no chooser result is read here.
        LOG.debug("onOk");
        setResponseToClose();
        return true;
    }

}

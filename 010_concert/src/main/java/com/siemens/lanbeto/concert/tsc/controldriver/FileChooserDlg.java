/*
 * Static entry point for the file chooser custom component. The create methods build the chooser
 * either on the server (createFileChooserDlg) or as a client-side component
 * (createClientFileChooserDlg). Both fill a null title with localized text chosen by selection
 * mode before delegating. The result readers unwrap the request's dialog exchange data and prefer
 * a client answer, found by the shared custom input name, falling back to the server-side dialog
 * data.
 */
package com.siemens.lanbeto.concert.tsc.controldriver;

import com.siemens.lanbeto.concert.tsc.server.TSCServer;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLCustomInput;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLDialogData;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLDialogExchangeRequest;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLRequest;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This is the entry class for the file chooser custom component. It contains functions which create the file chooser either on the client or on the
 * server, and read back its result.
 *
 * @see FileChooserDlgClient
 * @see FileChooserDlgServer
 */

public final class FileChooserDlg {
    private static final Logger LOG = LoggerFactory.getLogger(FileChooserDlg.class.getName());

    /**
     * In the client task, SELECT_FILE becomes fileMode true and SELECT_DIR becomes false.
     */
    public enum FileSelMode {
        SELECT_FILE, SELECT_DIR
    }


    /**
     * These are bit flags combined with |, e.g. CREATE_DIR | OPEN_DIALOG = 5. The client variant
     * adds SAVE_DIALOG (8) when neither 4 nor 8 is set.
     */
    public static final int CREATE_DIR = 1;      // allow creating folders
    public static final int NEW_FILE = 2;      // allow creating a new file
    public static final int OPEN_DIALOG = 4;      // open dialog mode
    public static final int SAVE_DIALOG = 8;      // save dialog mode


    /**
     * The class has only static members, so the private constructor prevents instances.
     */
    private FileChooserDlg() {
    }

    /**
     * Convenience overload that always passes CREATE_DIR as flags, so the server chooser may
     * create folders.
     */
    public static boolean createFileChooserDlg(XMLRequest request, XMLResponse response, String title, FileSelMode fileMode, FileFilter filter, String preselected,
        String okActionId) {
        int flags = CREATE_DIR;
        return createFileChooserDlg(request, response, title, fileMode, filter, preselected, okActionId, flags);
    }


    public static boolean createFileChooserDlg(XMLRequest request, XMLResponse response, String title, FileSelMode fileMode, FileFilter filter, String preselected,
        String okActionId, int flags) {
        String lang = request.getLanguage();
        String country = request.getCountry();
        // A title is filled in only when it is null; any non-null title, even an empty one, is
        // kept. A null title with a null fileMode stays null.
        if(title == null && fileMode == FileSelMode.SELECT_DIR) {
            title = TSCServer.getServer().getNlsText("TSCServer", lang, country, "tscserver.title.selectDirectory");
        } else if(title == null && fileMode == FileSelMode.SELECT_FILE) {
            title = TSCServer.getServer().getNlsText("TSCServer", lang, country, "tscserver.title.selectFile");
        }

        // The boolean result is whatever FileChooserDlgServer.create returns.
        return FileChooserDlgServer.create(request, response, title, fileMode, filter, preselected, okActionId, flags);
    }


    /**
     * Same title defaulting as createFileChooserDlg, but the chooser runs on the client as a
     * custom component, and flags must be given explicitly.
     */
    public static boolean createClientFileChooserDlg(XMLRequest request, XMLResponse response, String title, FileSelMode fileMode, FileFilter filter,
        String preselected, String okActionId, int flags) {
        String lang = request.getLanguage();
        String country = request.getCountry();
        if(title == null && fileMode == FileSelMode.SELECT_DIR) {
            title = TSCServer.getServer().getNlsText("TSCServer", lang, country, "tscserver.title.selectDirectory");
        } else if(title == null && fileMode == FileSelMode.SELECT_FILE) {
            title = TSCServer.getServer().getNlsText("TSCServer", lang, country, "tscserver.title.selectFile");
        }
        return FileChooserDlgClient.create(request, response, title, fileMode, filter, preselected, okActionId, flags);
    }

    /**
     * Returns the chosen path, or null with an error log when the request lacks a dialog exchange
     * request or dialog data.
     */
    public static String getResult(XMLRequest request) {
        XMLDialogExchangeRequest dialogExchangeRequest = request.getFirstDialogExchangeRequest(false);
        if(dialogExchangeRequest == null || dialogExchangeRequest.isNull()) {
            LOG.error("getResult invalid request, missing dialogExchangeRequest");
            return null;
        }

        XMLDialogData dialogData = dialogExchangeRequest.getFirstDialogData(false);
        if(dialogData == null || dialogData.isNull()) {
            LOG.error("getResult invalid request, missing dialogData");
            return null;
        }

        // A non-null custom input with this name means the client chooser answered; otherwise the
        // server dialog data holds the result.
        XMLCustomInput customInput = dialogData.findCustomInput("name", FileChooserDlgClient.CUSTOM_COMPONENT_FILE_CHOOSER);
        if(customInput != null && customInput.isNull() == false) {
            return FileChooserDlgClient.getResult(customInput);
        }

        return FileChooserDlgServer.getResult(dialogData);
    }
    /**
     * Same checks and client path as getResult; only the server fallback differs, returning the
     * relative form of the selection.
     */
    public static String getResultRelative(XMLRequest request) {
        XMLDialogExchangeRequest dialogExchangeRequest = request.getFirstDialogExchangeRequest(false);
        if(dialogExchangeRequest == null || dialogExchangeRequest.isNull()) {
            LOG.error("getResult invalid request, missing dialogExchangeRequest");
            return null;
        }

        XMLDialogData dialogData = dialogExchangeRequest.getFirstDialogData(false);
        if(dialogData == null || dialogData.isNull()) {
            LOG.error("getResult invalid request, missing dialogData");
            return null;
        }

        XMLCustomInput customInput = dialogData.findCustomInput("name", FileChooserDlgClient.CUSTOM_COMPONENT_FILE_CHOOSER);
        if(customInput != null && customInput.isNull() == false) {
            // The client answer is returned unchanged, exactly as getResult returns it.
            return FileChooserDlgClient.getResult(customInput);
        }

        return FileChooserDlgServer.getResultRelative(dialogData);
    }

}

/*
 * Drives an object dialog that carries four panels. On the "start" action it loads the start
 * dialog and fills the GeoRef, Comments, Image and Service panels of that layout. On any other
 * action it hands the request to the panel classes in turn, stopping at the first that reports it
 * handled it. The operation holds no fields of its own beyond what OperationBase provides, so
 * whatever the panels need between actions travels in the dialog itself.
 */
package com.siemens.lanbeto.concert.tscutilities.objectdialog;

import com.siemens.lanbeto.concert.tsc.operation.OperationBase;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLPanel;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLRequest;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLResponse;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLTrafficSubControlDescription;
import com.siemens.lanbeto.concert.tscutilities.commenthistory.CommentHistoryList;
import com.siemens.lanbeto.concert.tscutilities.commenthistory.TscCommentHistoryPanel;
import com.siemens.lanbeto.concert.tscutilities.georef.GeoRefDlg;
import com.siemens.lanbeto.concert.tscutilities.imagepanel.TscImagePanel;
import com.siemens.lanbeto.concert.tscutilities.servicepanel.TscServicePanel;

/**
 * Example of an object's dialog (operation ObjectPanelsOp, sequence ObjectPanels of tscutilities.tscd.xml): it does the
 * caller's part for the georef, comment-history, image and service panels. The start puts each panel into its tab
 * (initPanel); every later action of the dialog goes to the panels (isProcessed), which open their editors and dialogs
 * and write the answers back into the dialog.
 */
public class ObjectPanelsOp extends OperationBase {

    public static final String OPERATION_ID = "ObjectPanelsOp";

    public ObjectPanelsOp(XMLRequest request, XMLResponse response, XMLTrafficSubControlDescription tscd) {
        super(request, response, tscd);
    }

    @Override
    public boolean setExchangeDataResponse() {
        // Order matters because || short-circuits: the comment-history panel is asked first, then
        // the image panel, then the georef dialog, and the first true ends the chain. A false
        // result means no panel claimed the action.
        if (!"start".equals(request.getFirstDialogExchangeRequest(false).getActionId()))
            return TscCommentHistoryPanel.isProcessed(request, response) || TscImagePanel.isProcessed(request, response)
                    || GeoRefDlg.isProcessed(request, response);
        // The panel lookups below read the loaded layout, so they run only after loadStartDialog
        // has succeeded; on failure nothing is filled and false is returned.
        if (!loadStartDialog())
            return false;
        String language = request.getLanguage();
        String country = request.getCountry();
        // The three mode flags are joined with bitwise OR into a single int argument.
        GeoRefDlg.initPanel(response, panel("GeoRef"), language, country, false, null, null, false, null,
                GeoRefDlg.MODE_POINT | GeoRefDlg.MODE_ROADS | GeoRefDlg.MODE_PREDEFINED, "TSC", "", "Lamp");
        // The comment panel starts with an empty history list.
        TscCommentHistoryPanel.initPanel(response, panel("Comments"), language, country, false, new CommentHistoryList());
        TscImagePanel.initPanel(response, panel("Image"), "", language, country, true, null);
        TscServicePanel.initPanel(response, panel("Service"), language, country, true);
        return true;
    }

    private XMLPanel panel(String name) {
        // Takes the first layout element whose name attribute equals the given name. The layout
        // must contain such an element, or indexing the empty result fails.
        return (XMLPanel) getFindResponseLayout().getElement("name", name)[0];
    }
}

/*
 * Drives the layout filter editor through the server as a client would, then checks that the saved
 * filter changes what the server sends. The editor helper reads every answer with JAXB against the
 * protocol schema before parsing it, so a malformed answer fails even when its result is success.
 * The session id from the first answer goes with every later request. Each step sends back the
 * whole dialog data of the previous answer with one changed value and the action that names the
 * change. After saving, the filter manager is restarted to read the new file, and teardown deletes
 * that file before stopping the service.
 */
package com.siemens.lanbeto.concert.tsc.filtereditor.controldriver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.siemens.lanbeto.concert.framework.util.Application;
import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;
import com.siemens.lanbeto.concert.tsc.filter.LayoutFilterManager;
import com.siemens.lanbeto.concert.tsc.filtereditor.system.TSCFilterEditorService;
import com.siemens.lanbeto.concert.tsc.jaxb.util.JaxbConverter;
import com.siemens.lanbeto.concert.tsc.server.TSCServer;
import com.siemens.lanbeto.concert.tsc.system.TSCService;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLDialogData;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLDialogExchangeResponse;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLResponse;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLSelectionItem;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLSelectionList;

import java.io.File;
import java.nio.charset.StandardCharsets;

import javax.xml.bind.JAXBException;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The layout filter editor as its service registers it in the TSC server: a filter that hides a button of a
 * dialog is edited, activated and saved as default.tscf.xml, which the server then applies to that dialog.
 */
public class FilterEditorTest {

    /**
     * The default filter file under the application root's tscf directory: the test creates it
     * through saveAs, and stop deletes it.
     */
    private static final File DEFAULT_FILTER = new File(LayoutFilterManager.getTscfPath(Application.Root.APP), LayoutFilterManager.DEFAULT_FILENAME);

    @BeforeClass
    public static void start() {
        TSCService.getInstance().initialize();
        TSCService.getInstance().startup();
        TSCFilterEditorService.getInstance().startup();
    }

    @AfterClass
    public static void stop() {
        DEFAULT_FILTER.delete();
        TSCFilterEditorService.getInstance().shutdown();
    }

    /**
     * sessionId is null only for start requests. Otherwise the attribute is added, so each step
     * continues the same editor session.
     */
    private static XMLResponse editor(String sequence, String action, String sessionId, String content) {
        String request = "<request userId=\"ann\" customerIds=\"\" permissions=\"Admin_Debug,Basic_Visualize\" language=\"en\" country=\"\""
                + " clientVmid=\"vm-filter\" clientHostname=\"pc-filter\" timezoneOffset=\"0\"><dialogExchangeRequest subsystemId=\"TSCFilterEditor\""
                + " operationId=\"EditorOp\" sequenceId=\"" + sequence + "\" actionId=\"" + action + "\""
                + (sessionId == null ? "" : " sessionId=\"" + sessionId + "\"") + ">" + content + "</dialogExchangeRequest></request>";
        byte[] answer = TSCServer.getServer().invoke(request.getBytes(StandardCharsets.UTF_8), null);
        try {
            // as the client reads it: validated against the protocol schema
            JaxbConverter.getInstance().bytesToObject(answer);
        } catch (JAXBException e) {
            // The linked exception holds the parser's message when there is one, which gives a
            // readable failure.
            throw new AssertionError(e.getLinkedException() != null ? e.getLinkedException().getMessage() : e.toString());
        }
        XMLResponse response = XMLResponse.fromStringXMLResponse(new String(answer, StandardCharsets.UTF_8));
        assertTrue(response.getErrorDetails(), response.isResultSuccess());
        return response;
    }

    private static XMLDialogData data(XMLResponse response) {
        return response.getFirstDialogExchangeResponse(false).getFirstDialogData(false);
    }

    private static XmlBindBase element(XMLDialogData data, String name) {
        return data.getFind().getElement(name);
    }

    @Test
    public void filterHidingAButtonIsSavedAsDefaultAndAppliedByTheServer() {
        XMLResponse started = editor("EditorSeq", "start", null, "");
        String session = started.getFirstDialogExchangeResponse(false).getSessionId();
        XMLDialogData dialog = data(started);
        // The editor lists itself among the subsystems, so its own dialog serves as the filter
        // target.
        assertTrue(dialog.toString(), dialog.toString().contains("name=\"TSCFilterEditor\""));
        // The title names the unnamed filter. A trailing * appears after the first change, and
        // saving replaces the name.
        assertEquals("Layout filter unnamed.tscf.xml", dialog.getText());

        // Selection is a chain: subsystem, then dialog as operation.sequence, then a filter table
        // row. Each answer carries the data the next selection needs.
        element(dialog, "Subsystems").setValueString("selectedNames", "TSCFilterEditor");
        dialog = data(editor("EditorSeq", "subsystemSelected", session, dialog.toString()));
        element(dialog, "DialogTree").setValueString("selectedNames", "EditorOp.EditorSeq");
        dialog = data(editor("EditorSeq", "dialogSelected", session, dialog.toString()));
        XmlBindBase filterTable = element(dialog, "FilterTable");
        // Row names are subsystem.element, and the Upload row must exist and describe a button.
        XmlBindBase upload = filterTable.getXPathSingle(".//row[@name='TSCFilterEditor.Upload']");
        assertNotNull(filterTable.toString(), upload);
        assertTrue(upload.toString(), upload.toString().contains("Button"));

        // Both the table selection and the row's Invisible cell are set before invisibleChanged is
        // sent.
        filterTable.setValueString("selectedNames", "TSCFilterEditor.Upload");
        upload.getXPathSingle("booleanInput[@name='Invisible']").setValueString("value", "true");
        dialog = data(editor("EditorSeq", "invisibleChanged", session, dialog.toString()));
        assertEquals("Layout filter unnamed.tscf.xml*", dialog.getText());
        // The filter must be active to be applied.
        element(dialog, "Active").setValueString("value", "true");
        dialog = data(editor("EditorSeq", "activeChanged", session, dialog.toString()));

        // saveAs opens FilenameSeq. The name is entered by appending and selecting the item
        // "default", and the saved file gets the .tscf.xml suffix, as the title and DEFAULT_FILTER
        // show.
        XMLResponse fileDialog = editor("EditorSeq", "saveAs", session, dialog.toString());
        XMLDialogExchangeResponse files = fileDialog.getFirstDialogExchangeResponse(false);
        assertEquals("FilenameSeq", files.getSequenceId());
        XMLDialogData fileData = files.getFirstDialogData(false);
        XMLSelectionList filenames = new XMLSelectionList(element(fileData, "Filenames"));
        XMLSelectionItem item = filenames.appendSelectionItem();
        item.setName("default");
        item.setText("default");
        filenames.setSelectedItemText("default");
        // The filename dialog's cookie must follow its data, as in the save window of the template
        // editor.
        XMLResponse saved = editor("FilenameSeq", "ok", session, fileData.toString() + files.getFirstCookie(false).toString());
        assertEquals("Layout filter default.tscf.xml", data(saved).getText());
        assertTrue(DEFAULT_FILTER.isFile());

        // the server reads the filter files when it starts
        LayoutFilterManager.shutdown();
        LayoutFilterManager.initialize();
        // A fresh start of the editor's own dialog now arrives filtered: the Check button is still
        // in the layout and the Upload button is gone.
        String layout = editor("EditorSeq", "start", null, "").getFirstDialogExchangeResponse(false).getFirstDialogLayout(false).toString();
        assertTrue(layout, layout.contains("CheckButton"));
        assertFalse(layout, layout.contains("UploadButton"));
    }
}

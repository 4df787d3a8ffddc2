/*
 * Drives the print template editor end to end through the server's XML request entry point, then
 * checks what ends up on disk. Class setup snapshots templates.xml and the names in the template
 * directory before the services start. Teardown writes the snapshot back, deletes every entry that
 * is new and reloads the templates, so a saved template does not stay behind after the class. Each
 * test walks the dialogs in the order the server expects: "start", then "Save" with the editor
 * data, then "SaveTemplate" with the save window's data followed by the cookie that window
 * returned.
 */
package com.siemens.lanbeto.concert.framework.print.templateeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.siemens.lanbeto.concert.framework.print.templateeditor.dataModel.Template;
import com.siemens.lanbeto.concert.framework.print.templateeditor.system.TSCPrintTemplateEditorService;
import com.siemens.lanbeto.concert.framework.util.Application;
import com.siemens.lanbeto.concert.tsc.server.TSCServer;
import com.siemens.lanbeto.concert.tsc.system.TSCService;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLDialogData;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLDialogExchangeResponse;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLResponse;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLSelectionItem;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLSelectionList;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashSet;
import java.util.Set;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The print template editor as its service registers it in the TSC server: the master template is opened,
 * its title changed and the result saved under a new name into the templates of the print (012).
 */
public class TemplateEditorTest {

    /**
     * Resolved under the application root; both the snapshot and the cleanup look only at the
     * top-level entries of this directory.
     */
    private static final File TEMPLATE_DIR = Application.getDataDir(Application.Root.APP, "fop/printtemplates");

    private static final File TEMPLATES = new File(TEMPLATE_DIR, "templates.xml");

    /**
     * Bytes of templates.xml exactly as read before any test ran; stop writes them back unchanged.
     */
    private static byte[] savedTemplates;

    /**
     * Names present before the tests; stop treats every other name it finds as created by a test.
     */
    private static Set<String> filesBefore = new HashSet<String>();

    @BeforeClass
    public static void start() throws Exception {
        // Read before the services start, so the snapshot holds the file as it was before any
        // service ran.
        savedTemplates = Files.readAllBytes(TEMPLATES.toPath());
        for (String name : TEMPLATE_DIR.list()) {
            filesBefore.add(name);
        }
        TSCService.getInstance().initialize();
        TSCService.getInstance().startup();
        TSCPrintTemplateEditorService.getInstance().startup();
    }

    @AfterClass
    public static void stop() throws Exception {
        TSCPrintTemplateEditorService.getInstance().shutdown();
        // The file is restored before the reload at the end, so loadFromFile reads the original
        // template list again.
        Files.write(TEMPLATES.toPath(), savedTemplates);
        // A file or folder written by the save test is not in filesBefore, so it is removed
        // together with all of its contents.
        for (File file : TEMPLATE_DIR.listFiles()) {
            if (!filesBefore.contains(file.getName())) {
                deleteTree(file);
            }
        }
        // Reloads the templates from the restored file so the static template state matches the
        // disk again.
        Template.loadFromFile();
    }

    /**
     * Depth first, because File.delete does not remove a directory that still has entries; for a
     * plain file listFiles returns null, so only the file itself is deleted.
     */
    private static void deleteTree(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteTree(child);
            }
        }
        file.delete();
    }

    /**
     * Wraps the content in a complete request for TemplateEditorSubsystem and runs it in-process
     * through the server. Unless the result is success, the test fails with the server's error
     * details. The parsed response is returned so the caller can reuse its dialog data for the
     * next step.
     */
    private static XMLResponse editor(String sequence, String action, String content) {
        String request = "<request userId=\"ann\" customerIds=\"\" permissions=\"Basic_Visualize\" language=\"en\" country=\"\""
                + " clientVmid=\"vm-tpl\" clientHostname=\"pc-tpl\" timezoneOffset=\"0\"><dialogExchangeRequest subsystemId=\"TemplateEditorSubsystem\""
                + " operationId=\"TemplateEditorOp\" sequenceId=\"" + sequence + "\" actionId=\"" + action + "\">" + content
                + "</dialogExchangeRequest></request>";
        byte[] answer = TSCServer.getServer().invoke(request.getBytes(StandardCharsets.UTF_8), null);
        XMLResponse response = XMLResponse.fromStringXMLResponse(new String(answer, StandardCharsets.UTF_8));
        assertTrue(response.getErrorDetails(), response.isResultSuccess());
        return response;
    }

    @Test
    public void editedTemplateIsSavedUnderANewName() {
        XMLDialogData editorData = editor("TemplateEditorSeq", "start", "").getFirstDialogExchangeResponse(false).getFirstDialogData(false);
        String master = Template.getMasterTemplate().getName();
        // "start" without content opens the editor on the master template, whose name appears both
        // in user1 and in the name field.
        assertEquals(master, editorData.getUser1());
        assertEquals(master, editorData.getFind().getElement("SingleLineText_Name").getValueString("value"));

        // The edits go into the dialog data the server returned, and that data is sent back whole.
        editorData.getFind().getElement("SingleLineText_Title1").setValueString("value", "Night shift report");
        editorData.getFind().getElement("SingleLineText_Name").setValueString("value", "Night shift");
        // "Save" does not store anything yet; it answers with the save window sequence, whose data
        // and cookie must come back in the next request.
        XMLDialogExchangeResponse saveDialog = editor("TemplateEditorSeq", "Save", editorData.toString()).getFirstDialogExchangeResponse(false);
        assertEquals("SaveWindowSeq", saveDialog.getSequenceId());
        XMLDialogData saveData = saveDialog.getFirstDialogData(false);
        // The combo box lists the existing names; a new name is entered by appending an item and
        // selecting it by its text.
        XMLSelectionList names = new XMLSelectionList(saveData.getFind().getElement("ComboBox_Save_Name_Template_1"));
        XMLSelectionItem item = names.appendSelectionItem();
        item.setName("Night shift");
        item.setText("Night shift");
        names.setSelectedItemText("Night shift");
        // the copy of the master template takes its mastership unless the user unticks it
        assertEquals("true", saveData.getFind().getElement("CheckBox_Save_isMasterTemplate").getValueString("value"));
        saveData.getFind().getElement("CheckBox_Save_isMasterTemplate").setValueString("value", "false");

        // The cookie follows the save window's data. A close dialog in the answer confirms the
        // save was accepted.
        XMLResponse saved = editor("SaveWindowSeq", "SaveTemplate", saveData.toString() + saveDialog.getFirstCookie(false).toString());
        assertTrue(saved.toString(), saved.getFirstDialogExchangeResponse(false).getFirstDialogData(false).isDialogTypeClose());

        // Reloading from disk makes the assertions read what the save wrote rather than what was
        // loaded before.
        Template.loadFromFile();
        Template template = Template.getTemplate("Night shift");
        assertEquals("Night shift report", template.getTitleText());
        // Because the checkbox was unticked, the master stays with the original template.
        assertEquals(master, Template.getMasterTemplate().getName());
    }

    @Test
    public void emptyNameIsAnsweredWithTheMessage() {
        XMLDialogData editorData = editor("TemplateEditorSeq", "start", "").getFirstDialogExchangeResponse(false).getFirstDialogData(false);
        XMLDialogExchangeResponse saveDialog = editor("TemplateEditorSeq", "Save", editorData.toString()).getFirstDialogExchangeResponse(false);
        XMLDialogData saveData = saveDialog.getFirstDialogData(false);
        XMLSelectionList names = new XMLSelectionList(saveData.getFind().getElement("ComboBox_Save_Name_Template_1"));
        // Selecting an empty text as the name is refused with a message box. The request still
        // reports success, because editor asserts isResultSuccess.
        names.appendSelectionItem().setText("");
        names.setSelectedItemText("");

        XMLDialogData answer = editor("SaveWindowSeq", "SaveTemplate", saveData.toString() + saveDialog.getFirstCookie(false).toString())
                .getFirstDialogExchangeResponse(false).getFirstDialogData(false);
        assertTrue(answer.toString(), answer.isDialogTypeMessageBox());
    }
}

/*
 * Starts the core service once for the class and registers a second control driver, Demo. Its tscd
 * and its default and German properties are written into a temporary folder. The tests then send
 * hand-built protocol XML through TSCServer.invoke. The request helpers build the envelope: server
 * targets the TSCServer subsystem with the admin permissions, demo targets Demo with permissions
 * the caller gives, and close ends a Demo dialog by its dialog id. All tests share one running
 * server, so every test that opens the singleton Demo dialog closes it again, and files written
 * into shared areas are removed in finally blocks. File transfer requests use the same invoke
 * entry point and are read back by ftp as plain XML.
 */
package com.siemens.lanbeto.concert.tsc.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.siemens.lanbeto.concert.framework.rmi.RegistryProvider;
import com.siemens.lanbeto.concert.framework.tsc.RefreshJob;
import com.siemens.lanbeto.concert.framework.tsc.TSCServiceIF;
import com.siemens.lanbeto.concert.framework.util.Application;
import com.siemens.lanbeto.concert.framework.util.Base64Gzip;
import com.siemens.lanbeto.concert.framework.util.FileBase;
import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;
import com.siemens.lanbeto.concert.spellcheck.SpellCheckerService;
import com.siemens.lanbeto.concert.tsc.common.ErrorItem;
import com.siemens.lanbeto.concert.tsc.common.Util;
import com.siemens.lanbeto.concert.tsc.controldriver.FileChooserOp;
import com.siemens.lanbeto.concert.tsc.filter.LayoutFilter;
import com.siemens.lanbeto.concert.tsc.filter.LayoutFilterManager;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.DialogExchangeResponse;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.Response;
import com.siemens.lanbeto.concert.tsc.jaxb.util.JaxbConverter;
import com.siemens.lanbeto.concert.tsc.system.TSCRMIService;
import com.siemens.lanbeto.concert.tsc.system.TSCService;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLCustomInput;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLDialogData;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLDialogExchangeRequest;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLDialogExchangeResponse;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLFileChooserTask;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLFtpFile;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLFtpListDir;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLFtpRequest;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLFtpTask;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLFtpTaskFile;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLGetControlDataResponse;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLRequest;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLResponse;

import java.io.File;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.rmi.server.UnicastRemoteObject;
import java.util.UUID;
import java.util.Vector;

import org.dom4j.DocumentHelper;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The TSC server as the start config runs it (TSCService, TSCRMIService), driven by protocol XML:
 * its own operations, a second control driver registered beside it, RMI access and file transfer.
 */
public class TSCServerTest {

    @ClassRule
    public static final TemporaryFolder TMP = new TemporaryFolder();

    /**
     * The comma-separated permission list, with no spaces, that the server helper sends with every
     * call.
     */
    private static final String ADMIN = "Admin_Debug,Basic_Visualize";

    /** Control driver of the test subsystem "Demo": every action answers with the dialog of the tscd. */
    static class DemoControlDriver implements TSCControlDriverIF {
        @Override
        public void processGetControlDataRequest(String language, String country, XMLGetControlDataResponse controlData) {
        }

        @Override
        public void processDialogExchangeRequest(XMLRequest request, XMLResponse response) {
            XMLDialogExchangeResponse exchange = response.getFirstDialogExchangeResponse(true);
            // A close action answers with a close dialog. Any other action, including start,
            // refresh and delete, reloads the DemoOp/DemoSeq dialog from the registered tscd.
            if ("close".equals(request.getFirstDialogExchangeRequest(false).getActionId())) {
                exchange.getFirstDialogData(true).setDialogTypeClose();
            } else {
                exchange.loadDialogData(TSCServer.getServer().getDescription("Demo"), "DemoOp", "DemoSeq");
            }
            response.setResultSuccess();
        }
    }

    @BeforeClass
    public static void startServer() throws Exception {
        TSCService.getInstance().initialize();
        TSCService.getInstance().startup();

        File tscd = TMP.newFile("Demo.tscd.xml");
        // Demo's dialog is a singleton, so only one client can hold it, and the control driver
        // refreshes it with action refresh. It has one text input and a Delete action that needs
        // Demo_Edit. Its texts carry nls ids that are resolved from the properties written below.
        Files.write(tscd.toPath(), ("<trafficSubControlDescription>"
                + "<dialogDataSequence operationId=\"DemoOp\" text=\"Demo\" requiredPermission=\"Demo_View,Admin_Debug\">"
                + "<dlg sequenceId=\"DemoSeq\"><dialogData dialogType=\"modeless\" singleton=\"true\""
                + " refreshActionId=\"refresh\" refreshInterval=\"5\" refreshByControlDriver=\"true\">"
                + "<textInput name=\"Greeting\" value=\"\" text=\"Greeting\" textNlsId=\"demo.greeting\"/>"
                + "<action name=\"Delete\" actionId=\"delete\" requiredPermission=\"Demo_Edit\"/>"
                + "</dialogData><dialogLayout name=\"DemoDlg\" text=\"Demo\" textNlsId=\"demo.title\"/></dlg>"
                + "</dialogDataSequence></trafficSubControlDescription>").getBytes(StandardCharsets.UTF_8));
        File nlsDir = TMP.newFolder("demo");
        // Written in ISO-8859-1, the encoding java.util.Properties reads by default.
        Files.write(new File(nlsDir, "demo.properties").toPath(), "demo.title=Demo dialog\ndemo.greeting=Hello\n".getBytes(StandardCharsets.ISO_8859_1));
        // Supplies the German texts that the language test expects for language de.
        Files.write(new File(nlsDir, "demo_de.properties").toPath(), "demo.title=Demodialog\ndemo.greeting=Hallo\n".getBytes(StandardCharsets.ISO_8859_1));
        // The nls base is the folder plus the name demo, so demo.properties and demo_de.properties
        // are found next to it by their language suffix.
        assertTrue(TSCServer.getServer().registerControlDriver("Demo", tscd.getPath(), new File(nlsDir, "demo").getPath(), new DemoControlDriver()));
    }

    @AfterClass
    public static void stopServer() {
        // Unregistered before shutdown so the Demo id is free again for other classes in the same
        // VM.
        TSCServer.getServer().unregisterControlDriver("Demo");
        TSCService.getInstance().shutdown();
    }

    private static String request(String permissions, String language, String vmid, String subsystem, String operation,
            String sequence, String action, String content) {
        return request(permissions, language, vmid, subsystem, operation, sequence, action, content, "");
    }

    /**
     * dialogAttributes goes right after the element name and must start with a space. The hostname
     * is built from vmid as pc- plus the vmid, so vm-one becomes pc-vm-one, which the admin
     * monitor test looks for.
     */
    private static String request(String permissions, String language, String vmid, String subsystem, String operation,
            String sequence, String action, String content, String dialogAttributes) {
        return "<request userId=\"ann\" customerIds=\"\" permissions=\"" + permissions + "\" language=\"" + language + "\" clientVmid=\"" + vmid
                + "\" clientHostname=\"pc-" + vmid + "\" timezoneOffset=\"0\"><dialogExchangeRequest" + dialogAttributes + " subsystemId=\"" + subsystem
                + "\" operationId=\"" + operation + "\" sequenceId=\"" + sequence + "\" actionId=\"" + action + "\">" + content
                + "</dialogExchangeRequest></request>";
    }

    /**
     * No success or schema check here, so tests can inspect answers the server refused.
     */
    private static XMLResponse invoke(String request) throws Exception {
        byte[] answer = TSCServer.getServer().invoke(request.getBytes(StandardCharsets.UTF_8), null);
        return XMLResponse.fromStringXMLResponse(new String(answer, StandardCharsets.UTF_8));
    }

    private static XMLResponse server(String operation, String sequence, String action, String content) throws Exception {
        return invoke(request(ADMIN, "en", "vm-admin", "TSCServer", operation, sequence, action, content));
    }

    /**
     * Customer ids and content are empty. The vmid tells clients apart for locks and refresh jobs.
     */
    private static XMLResponse demo(String vmid, String permissions, String language, String action) throws Exception {
        return invoke(request(permissions, language, vmid, "Demo", "DemoOp", "DemoSeq", action, ""));
    }

    /** Closes the demo dialog a client opened, as the client does: with the dialog id of the answer. */
    private static void close(String vmid, XMLResponse opened) throws Exception {
        // Without the dialog id the server can't tell which open dialog to close. The answer to
        // close isn't checked.
        String dialogId = opened.getFirstDialogExchangeResponse(false).getDialogId();
        invoke(request("Demo_View", "en", vmid, "Demo", "DemoOp", "DemoSeq", "close", "", " dialogId=\"" + dialogId + "\""));
    }

    @Test
    public void serviceStartsTheServerWithItsOwnControlDriver() {
        // Service startup alone must have started the server, registered its own TSCServer control
        // driver and made the spell checker available.
        assertTrue(TSCServer.isRunning());
        assertTrue(TSCServer.getServer().isRegistered("TSCServer"));
        assertNotNull(TSCServer.getServer().getDescription("TSCServer"));
        assertNotNull(SpellCheckerService.getInstance());
        // The argument fills the message's placeholder: missingPermission with Admin_Debug gives
        // the sentence expected here.
        assertEquals("Missing permission Admin_Debug.",
                TSCServer.getServer().getNlsText("TSCServer", "en", "", "tscserver.msg.missingPermission", new String[] {"Admin_Debug"}));
    }

    @Test
    public void rmiClientInvokesADialogAndPollsItsRefreshJobs() throws Exception {
        int port;
        // Binding port 0 lets the system pick a free port; the socket is closed so the registry
        // can take that port.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        Registry registry = LocateRegistry.createRegistry(port);
        // The registry is handed to RegistryProvider before TSCRMIService starts, so the service
        // binds TSCServer into it.
        RegistryProvider.getInstance().setRegistry(registry);
        try {
            TSCRMIService.getInstance().startup();
            // Looked up as a remote client would do it, through a new registry stub on localhost.
            TSCServiceIF remote = (TSCServiceIF) LocateRegistry.getRegistry("localhost", port).lookup("TSCServer");
            byte[] answer = remote.invoke(request("Demo_View", "en", "vm-rmi", "Demo", "DemoOp", "DemoSeq", "start", "")
                    .getBytes(StandardCharsets.UTF_8), null);
            XMLResponse response = XMLResponse.fromStringXMLResponse(new String(answer, StandardCharsets.UTF_8));
            assertTrue(response.getErrorDetails(), response.isResultSuccess());
            String dialogId = response.getFirstDialogExchangeResponse(false).getDialogId();

            // Forces a refresh of the open Demo dialogs, so the poll below has a job to return.
            TSCServer.getServer().refreshAll("Demo", "DemoOp", "DemoSeq", 0);
            // Asks for the refresh jobs of this client and dialog; the first job must belong to
            // the dialog just opened.
            RefreshJob[] jobs = remote.getRefreshJobs("vm-rmi", dialogId, 0, 3000);
            assertTrue(jobs.length > 0);
            assertEquals(dialogId, jobs[0].getDialogId());
            // Closed before leaving, so the singleton lock doesn't block other tests.
            close("vm-rmi", response);
        } finally {
            // Teardown runs in reverse order. The RMI service stops, the provider's registry is
            // cleared, and the registry is unexported so its port is released.
            TSCRMIService.getInstance().shutdown();
            RegistryProvider.getInstance().setRegistry(null);
            UnicastRemoteObject.unexportObject(registry, true);
        }
    }

    @Test
    public void controlDriverRegistersOnceAndRefusesRequestsWithoutItsPermissions() throws Exception {
        // A second registration under an id already in use is refused, even with a valid driver.
        assertFalse(TSCServer.getServer().registerControlDriver("Demo", TMP.getRoot() + "/Demo.tscd.xml", "demo", new DemoControlDriver()));

        // Basic_Visualize alone does not meet the dialog's required permission
        // Demo_View,Admin_Debug.
        XMLResponse refused = demo("vm-perm", "Basic_Visualize", "en", "start");
        assertFalse(refused.isResultSuccess());
        assertEquals("missing permission for dialog", refused.getErrorDetails());

        // Demo_View is enough for the dialog, but the delete action also requires Demo_Edit.
        XMLResponse action = demo("vm-perm", "Demo_View", "en", "delete");
        assertEquals("missing permission for action", action.getErrorDetails());

        // An unknown subsystem is refused with an error that names the id.
        XMLResponse unknown = invoke(request(ADMIN, "en", "vm-perm", "Nobody", "DemoOp", "DemoSeq", "start", ""));
        assertEquals("Could not find description for subsystemId=Nobody", unknown.getErrorDetails());
    }

    @Test
    public void dialogTextsAreTranslatedToTheRequestLanguage() throws Exception {
        // The server's own dialogs are translated as well; in English the session dialog's title
        // is Sessions.
        XMLResponse english = server("AdminOp", "SessionSeq", "start", "");
        assertEquals("Sessions", english.getFirstDialogExchangeResponse(false).getFirstDialogLayout(false).getValueString("text"));

        XMLResponse response = demo("vm-nls", "Demo_View", "de", "start");
        // Closed straight away to free the singleton lock; the assertions read the answer that was
        // already received.
        close("vm-nls", response);
        assertTrue(response.toString().contains("text=\"Demodialog\""));
        assertTrue(response.toString().contains("text=\"Hallo\""));
        // Every nls id is replaced, so none reaches the client.
        assertFalse(response.toString().contains("textNlsId"));
    }

    @Test
    public void singletonDialogIsLockedForASecondClientUntilClosed() throws Exception {
        XMLResponse first = demo("vm-one", "Demo_View", "en", "start");
        assertTrue(first.isResultSuccess());

        // Another vmid is refused while vm-one holds the singleton, and the error details name the
        // user who holds it.
        XMLResponse second = demo("vm-two", "Demo_View", "en", "start");
        assertFalse(second.isResultSuccess());
        assertEquals("Dialog locked", second.getErrorTitle());
        assertTrue(second.getErrorDetails(), second.getErrorDetails().contains("ann"));

        // the admin monitor lists the open dialog of the other subsystem
        String monitor = server("AdminOp", "AdminSeq", "start", "").toString();
        // pc-vm-one is the hostname that request builds from vmid vm-one.
        assertTrue(monitor, monitor.contains("value=\"pc-vm-one\""));

        close("vm-one", first);
        // Once vm-one has closed, the second client gets the dialog.
        XMLResponse afterClose = demo("vm-two", "Demo_View", "en", "start");
        assertTrue(afterClose.isResultSuccess());
        close("vm-two", afterClose);
    }

    @Test
    public void adminMonitorsShowStatisticsAndSessions() throws Exception {
        // A close with no dialog open still counts in the statistics, under subsystem, operation,
        // sequence and action joined by hyphens.
        demo("vm-stat", "Demo_View", "en", "close");
        String statistics = server("AdminOp", "StatisticsSeq", "start", "").toString();
        assertTrue(statistics, statistics.contains("name=\"Demo-DemoOp-DemoSeq-close\""));

        XMLResponse sessions = server("AdminOp", "SessionSeq", "start", "");
        assertTrue(sessions.isResultSuccess());
        assertEquals("modeless", sessions.getFirstDialogExchangeResponse(false).getFirstDialogData(false).getDialogType());
    }

    @Test
    public void debugGuiListsMenuRegistryAndSystemProperties() throws Exception {
        // Each debug view is checked by one row: the TSCServer menu entry, the java.version system
        // property and the logger of the TSCServer class.
        String menus = server("DebugGuiOp", "DebugGuiSeq", "start", "").toString();
        assertTrue(menus, menus.contains("<row name=\"TSCServer\">"));

        String system = server("DebugGuiOp", "SystemSeq", "start", "").toString();
        assertTrue(system.contains("value=\"java.version\""));

        String levels = server("DebugGuiOp", "LogLevelSeq", "start", "").toString();
        assertTrue(levels.contains("<row name=\"" + TSCServer.class.getName() + "\">"));
    }

    @Test
    public void textAndNewFolderDialogsOpenOnTheirStart() throws Exception {
        // Both dialogs only need their start action to open.
        assertTrue(server("DebugGuiOp", "TextDlgSeq", "start", "").isResultSuccess());
        assertTrue(server("FileChooserOp", "InputDirSeq", "start", "").isResultSuccess());
    }

    @Test
    public void spellCheckChecksSuggestsAndLearnsWords() throws Exception {
        // trafic is flagged with traffic as its suggestion, and correct words are marked checked.
        XMLResponse checked = server("SpellCheckOp", "SpellCheckSeq", "start",
                "<dialogData><spellCheckInput><spellCheckText value=\"the trafic signal\"/></spellCheckInput></dialogData>");
        String text = checked.toString();
        assertTrue(text, text.contains("<word value=\"trafic\" status=\"misspelled\"><suggestion value=\"traffic\"/>"));
        assertTrue(text.contains("<word value=\"signal\" status=\"checked\"/>"));

        // Builds a made-up word of letters only. It is zq followed by six characters of a random
        // UUID, with hyphens turned into x and digits into k, so 1a2b3c gives zqkakbkc.
        String word = "zq" + UUID.randomUUID().toString().substring(0, 6).replace('-', 'x').replaceAll("[0-9]", "k");
        String cookie = "<cookie><cookieValues><cookieValue name=\"word\">" + word + "</cookieValue></cookieValues></cookie>";
        assertTrue(server("SpellCheckOp", "AddWordSeq", "start", cookie).isResultSuccess());
        // After AddWordSeq the spell checker accepts the word directly.
        assertTrue(SpellCheckerService.getInstance().check(null, "en", null, word));

        // signak gets signal as a suggestion.
        String suggested = server("SpellCheckOp", "SuggestWordSeq", "start",
                "<cookie><cookieValues><cookieValue name=\"word\">signak</cookieValue></cookieValues></cookie>").toString();
        assertTrue(suggested, suggested.contains("<suggestion value=\"signal\"/>"));
    }

    @Test
    public void fileChooserListsTheFilesOfTheChosenFolder() throws Exception {
        // A random folder name under the public area keeps runs apart; finally removes the folder.
        String folder = "tsc-chooser-" + UUID.randomUUID();
        File dir = new File(FileBase.toAbsolutePath("ann", "", "{public}/" + folder));
        assertTrue(new File(dir, "sub").mkdirs());
        // Two one-byte files, of which only the .xml one matches the chooser's XML filter.
        Files.write(new File(dir, "plan.xml").toPath(), new byte[] {1});
        Files.write(new File(dir, "plan.txt").toPath(), new byte[] {1});
        try {
            // The chooser's dialog data as a client would send it: the public root, Path relative
            // to it, and the XML filter with extensions xml,XML selected.
            String chooser = "<dialogData><selectionList name=\"SearchComboBox\" selectedNames=\"{public}\"/>"
                    + "<textInput name=\"Path\" value=\"" + folder + "\"/>"
                    + "<selectionList name=\"FilesTable\" user1=\"SELECT_FILE\" user2=\"8\" selectedNames=\"plan.xml\"/>"
                    + "<frame name=\"FilenamePanel\"><textInput name=\"Filename\" value=\"\"/></frame>"
                    + "<frame name=\"FileFilterPanel\"><selectionList name=\"FileFilter\" selectedNames=\"0\">"
                    + "<selectionItem name=\"0\" text=\"XML\" user1=\"xml,XML\"/>"
                    + "</selectionList></frame><action name=\"UpButton\"/><action name=\"UploadButton\"/>"
                    + "<action name=\"DeleteButton\"/><action name=\"DownloadButton\"/></dialogData>";
            String listed = server("FileChooserOp", "FileChooserSeq", "TSCServer.FileChooserOp.FileChooserSeq.Refresh", chooser).toString();
            // Folders are listed whatever the filter, each with the folder icon.
            assertTrue(listed, listed.contains("<selectionItem name=\"sub\" text=\"sub\" icon=\"ref:FolderIcon\"/>"));
            assertTrue(listed.contains("<selectionItem name=\"plan.xml\" text=\"plan.xml\" icon=\"ref:FileIcon\"/>"));
            assertFalse(listed.contains("plan.txt"));
        } finally {
            // sub is empty, so deleting the entries removes it along with the files; then the
            // folder itself is removed.
            for (File file : dir.listFiles()) {
                file.delete();
            }
            dir.delete();
        }
    }

    @Test
    public void fileChooserListsANewFolderAndOpensIt() throws Exception {
        String folder = "tsc-new-" + UUID.randomUUID();
        File dir = new File(FileBase.toAbsolutePath("ann", "", "{public}/" + folder));
        // Opens a real chooser. data wraps its find view, and the selections set through it are
        // sent with chooser.toString below.
        XMLDialogData chooser = server("FileChooserOp", "FileChooserSeq", "start", "").getFirstDialogExchangeResponse(false).getFirstDialogData(false);
        FileChooserOp.FileChooserSeq data = new FileChooserOp.FileChooserSeq(chooser.getFind());
        data.getSearchComboBox().setSelectedNames("{public}");
        // New folder's OK makes the folder; the client then refreshes the chooser with the chooser's refresh action
        XMLResponse ok = server("FileChooserOp", "InputDirSeq", "TSCServer.FileChooserOp.InputDirSeq.Ok",
                "<dialogData><textInput name=\"Directory\" value=\"" + folder + "\" user1=\"" + dir.getParent() + "\"/></dialogData>");
        // The OK of the new-folder dialog closes it and asks its parent to refresh.
        assertTrue(ok.getFirstDialogExchangeResponse(false).getFirstDialogData(false).isDialogTypeCloseAndRefreshParent());
        // The refresh uses the action id that the chooser announced, not a hard-coded one.
        String refreshed = server("FileChooserOp", "FileChooserSeq", chooser.getRefreshActionId(), chooser.toString()).toString();
        assertTrue(refreshed, refreshed.contains("<selectionItem name=\"" + folder + "\""));
        // double-clicked, the chooser shows the folder's path below {public}
        data.getFilesTable().setSelectedNames(folder);
        // A double-click on the new folder opens it, and Path then holds its name below the public
        // area.
        String opened = server("FileChooserOp", "FileChooserSeq", "TSCServer.FileChooserOp.FileChooserSeq.FileDoubleClicked", chooser.toString()).toString();
        assertTrue(opened, opened.contains("<textInput name=\"Path\" value=\"" + folder + "\""));
        // The new folder is empty, so a plain delete removes it.
        dir.delete();
    }

    /** The dialog data of the server file chooser in folder {public}/folder, file name in its filename field. */
    private static String chooser(String folder, String filename) {
        return "<dialogData><selectionList name=\"SearchComboBox\" selectedNames=\"{public}\"/>"
                + "<textInput name=\"Path\" value=\"" + folder + "\"/>"
                + "<selectionList name=\"FilesTable\" user1=\"SELECT_FILE\" user2=\"8\" selectedNames=\"" + filename + "\"/>"
                + "<frame name=\"FilenamePanel\"><textInput name=\"Filename\" value=\"" + filename + "\"/></frame></dialogData>";
    }

    private static XMLFtpTask ftpTask(XMLResponse progress) {
        // The transfer task travels as a string in the first custom input of the dialog data.
        return XMLFtpTask.fromStringXMLFtpTask(progress.getFirstDialogExchangeResponse(false).getFirstDialogData(false).getCustomInput(0).getData());
    }

    @Test
    public void fileChooserDownloadFinishesBackInTheChooser() throws Exception {
        String folder = "tsc-download-" + UUID.randomUUID();
        XMLResponse progress = server("FileChooserOp", "FileChooserSeq", "TSCServer.FileChooserOp.FileChooserSeq.Download", chooser(folder, "plan.xml"));
        XMLFtpTask task = ftpTask(progress);

        // the client's transfer component submits the finished task with the task's close action
        task.setResultSuccess(true);
        // The close action id comes from the task itself.
        XMLRequest finish = XMLRequest.fromStringXMLRequest(request(ADMIN, "en", "vm-admin", "TSCServer", "FileChooserOp", "FileChooserSeq", task.getCloseActionId(), "<dialogData/>"));
        // The finished task goes back in a custom input of the request's dialog data.
        finish.getFirstDialogExchangeRequest(false).getFirstDialogData(false).appendCustomInput().setData(task.toString());
        XMLResponse finished = invoke(finish.toString());
        assertTrue(finished.getErrorDetails(), finished.isResultSuccess());
        XMLDialogExchangeResponse exchange = finished.getFirstDialogExchangeResponse(false);
        assertEquals("FileChooserOp", exchange.getOperationId());
        // The answer belongs to the chooser's operation and closes the dialog.
        assertTrue(exchange.getFirstDialogData(false).isDialogTypeClose());
    }

    @Test
    public void fileChooserUploadsIntoTheChosenFolderUnderTheFileName() throws Exception {
        String folder = "tsc-upload-" + UUID.randomUUID();
        XMLResponse picker = server("FileChooserOp", "FileChooserSeq", "TSCServer.FileChooserOp.FileChooserSeq.Upload", chooser(folder, ""));

        // the client's file chooser answers with the absolute path of the local file
        XMLFileChooserTask choice = new XMLFileChooserTask();
        choice.fromString(picker.getFirstDialogExchangeResponse(false).getFirstDialogData(false).getCustomInput(0).getData());
        choice.setSelection("/home/ann/reports/plan.xml");
        // The server state of the upload comes back through the picker answer's cookies, which are
        // copied into this request below.
        XMLRequest selected = XMLRequest.fromStringXMLRequest(request(ADMIN, "en", "vm-admin", "TSCServer", "FileChooserOp", "FileChooserSeq",
                "TSCServer.FileChooserOp.FileChooserSeq.UploadFileSelected", "<dialogData/>"));
        XMLDialogExchangeRequest exchange = selected.getFirstDialogExchangeRequest(false);
        exchange.getFirstCookie(true).importXMLCookie(picker.getFirstDialogExchangeResponse(false).getFirstCookie(false), true);
        XMLCustomInput input = exchange.getFirstDialogData(false).appendCustomInput();
        // The server reads the client's choice from a custom input with this name.
        input.setName("CustomComponentFileChooser");
        input.setData(choice.toString());

        XMLFtpTaskFile file = ftpTask(invoke(selected.toString())).getFirstFtpTaskFile(false);
        // The local name is the path the client chose; the remote name must lie in the chosen
        // folder.
        assertEquals("/home/ann/reports/plan.xml", file.getLocalName());
        // Both sides go through FileBase and File, so the result doesn't depend on the path
        // separators used.
        assertEquals(new File(FileBase.toAbsolutePath("ann", "", "{public}/" + folder), "plan.xml").getPath(),
                new File(FileBase.toAbsolutePath("ann", "", file.getRemoteName())).getPath());
    }

    @Test
    public void everyDialogOpensWithALayoutOverItsDataThatTheClientAccepts() throws Exception {
        // Every server dialog that opens on start. Each answer must succeed, pass schema
        // validation and have a non-empty layout, and verifyInputData, which collects mismatches
        // between data and layout into errors, must find none.
        String[][] dialogs = {{"AdminOp", "AdminSeq"}, {"AdminOp", "UnlockSeq"}, {"AdminOp", "LogSeq"}, {"AdminOp", "RemoteSeq"},
            {"AdminOp", "UserSeq"}, {"AdminOp", "SessionSeq"}, {"AdminOp", "StatisticsSeq"}, {"DebugGuiOp", "DebugGuiSeq"},
            {"DebugGuiOp", "TocaTreeSeq"}, {"DebugGuiOp", "LogSettingsSeq"}, {"DebugGuiOp", "SystemSeq"}, {"DebugGuiOp", "LogLevelSeq"},
            {"DebugGuiOp", "MemorySeq"}, {"DebugGuiOp", "HelpAndPrintSeq"}, {"FileChooserOp", "FileChooserSeq"},
            {"FileChooserOp", "FileBrowserSeq"}, {"SpellCheckOp", "AdminSeq"}};
        for (String[] dialog : dialogs) {
            String name = dialog[0] + "/" + dialog[1];
            byte[] answer = TSCServer.getServer().invoke(request(ADMIN, "en", "vm-layout", "TSCServer", dialog[0], dialog[1], "start", "")
                    .getBytes(StandardCharsets.UTF_8), null);
            XMLResponse result = XMLResponse.fromStringXMLResponse(new String(answer, StandardCharsets.UTF_8));
            assertTrue(name + " " + result.getErrorDetails(), result.isResultSuccess());
            // read and validated against the protocol schema as the client reads it
            DialogExchangeResponse exchange = ((Response) JaxbConverter.getInstance().bytesToObject(answer, true)).getDialogExchangeResponse();
            assertFalse(name, exchange.getDialogLayout().getContent().isEmpty());
            Vector<ErrorItem> errors = new Vector<ErrorItem>();
            Util.verifyInputData(exchange.getDialogData(), exchange.getDialogLayout(), true, errors);
            // Only the first error is shown in the message, to keep the failure short.
            assertTrue(name + " " + (errors.isEmpty() ? "" : errors.get(0).getLogMessage()), errors.isEmpty());
        }
    }

    @Test
    public void userGroupFilterLeavesTheDefaultFilterAsItIs() throws Exception {
        // Writes a default filter that hides Unlock and a group filter, ops, that hides Refresh,
        // both into the application root.
        LayoutFilter defaults = new LayoutFilter(LayoutFilterManager.DEFAULT_FILENAME);
        defaults.setFiltered("TSCServer", "AdminOp", "AdminSeq", "Unlock", true);
        LayoutFilter group = new LayoutFilter("ops.tscf.xml");
        group.setFiltered("TSCServer", "AdminOp", "AdminSeq", "Refresh", true);
        assertTrue(LayoutFilterManager.save(Application.Root.APP, defaults, LayoutFilterManager.DEFAULT_FILENAME));
        assertTrue(LayoutFilterManager.save(Application.Root.APP, group, "ops.tscf.xml"));
        try {
            LayoutFilterManager.getInstance().reload(false);
            // The group ops is found by its name, without the .tscf.xml suffix of its file.
            assertTrue(LayoutFilterManager.getInstance().getFilter("", "ops").isFiltered("TSCServer", "AdminOp", "AdminSeq", "Refresh"));
            // With no group, the default filter applies as it was saved: Unlock is filtered but
            // Refresh is not, so the group's entry did not leak into it.
            LayoutFilter filter = LayoutFilterManager.getInstance().getFilter("", null);
            assertTrue(filter.isFiltered("TSCServer", "AdminOp", "AdminSeq", "Unlock"));
            assertFalse(filter.isFiltered("TSCServer", "AdminOp", "AdminSeq", "Refresh"));
        } finally {
            // Both files are deleted and the filters reloaded, so later tests see no filters.
            LayoutFilterManager.delete(Application.Root.APP, LayoutFilterManager.DEFAULT_FILENAME);
            LayoutFilterManager.delete(Application.Root.APP, "ops.tscf.xml");
            LayoutFilterManager.getInstance().reload(false);
        }
    }

    @Test
    public void menuListsTheServerOperations() throws Exception {
        // getControlDataRequest asks for a subsystem's menu; no dialog exchange is involved.
        XMLResponse menu = invoke("<request userId=\"ann\" permissions=\"" + ADMIN + "\" language=\"en\" clientVmid=\"vm-menu\" timezoneOffset=\"0\">"
                + "<getControlDataRequest subsystemId=\"TSCServer\"/></request>");
        String text = menu.toString();
        assertTrue(text, menu.isResultSuccess());
        assertTrue(text, text.contains("id=\"AdminOp\"") && text.contains("sequenceId=\"AdminSeq\"") && text.contains("text=\"TSC server administration\""));
        assertTrue(text, text.contains("id=\"DebugGuiOp\"") && text.contains("id=\"SpellCheckOp\""));
        assertTrue(text, text.contains("id=\"FileChooserOp\"") && text.contains("sequenceId=\"FileBrowserSeq\""));
    }

    @Test
    public void fileTransferPutsListsGetsAndDeletesInTheTransferArea() throws Exception {
        // The public-area placeholder in a remote name is resolved for the requesting user.
        String dir = "{public}/tsc-test-" + UUID.randomUUID();
        byte[] content = "line one\nline two\n".getBytes(StandardCharsets.UTF_8);

        XMLFtpRequest put = new XMLFtpRequest();
        put.setUserId("ann");
        put.setCustomerIds("");
        XMLFtpFile file = put.appendFtpPutRequest().appendFtpFile();
        file.setTypeFile();
        file.setRemoteName(dir + "/note.txt");
        // The whole file is sent in one packet: number 0, marked last, with its size and its
        // content encoded by Base64Gzip.
        file.setFileSize(content.length);
        file.setPacketNumber(0);
        file.setLastPacket(true);
        file.setText(Base64Gzip.encodeBytes(content));
        XmlBindBase putResponse = ftp(put);
        assertEquals(putResponse.toString(), "success", putResponse.getValueString("result"));

        XMLFtpRequest get = new XMLFtpRequest();
        get.setUserId("ann");
        get.setCustomerIds("");
        XMLFtpFile wanted = get.appendFtpGetRequest().appendFtpFile();
        wanted.setRemoteName(dir + "/note.txt");
        wanted.setPacketNumber(0);
        // Larger than the 18 bytes of content, so a single packet returns the whole file.
        wanted.setMaxPacketSize(4096);
        String got = ftp(get).toString();
        // The encoded content is the text between the end of the ftpFile start tag and its end
        // tag.
        String encoded = got.substring(got.indexOf('>', got.indexOf("<ftpFile")) + 1, got.indexOf("</ftpFile>"));
        assertEquals("line one\nline two\n", new String(Base64Gzip.decodeBytes(encoded), StandardCharsets.UTF_8));

        XMLFtpRequest delete = new XMLFtpRequest();
        delete.setUserId("ann");
        delete.setCustomerIds("");
        XMLFtpFile gone = delete.appendFtpPutRequest().appendFtpFile();
        gone.setTypeDelete();
        // Deleting the folder rather than the file removes the whole test folder.
        gone.setRemoteName(dir);
        gone.setPacketNumber(0);
        assertEquals("success", ftp(delete).getValueString("result"));
        // The same get now fails, which shows the file is gone.
        assertTrue(ftp(get).toString().contains("result=\"failure\""));
    }

    @Test
    public void fileTransferListsTheMatchingFilesOfSubfolders() throws Exception {
        File dir = TMP.newFolder("tsc-list");
        assertTrue(new File(dir, "sub").mkdir());
        Files.write(new File(dir, "sub/a.txt").toPath(), new byte[] {1});
        Files.write(new File(dir, "b.txt").toPath(), new byte[] {1});
        Files.write(new File(dir, "c.xml").toPath(), new byte[] {1});
        XMLFtpRequest list = new XMLFtpRequest();
        list.setUserId("ann");
        list.setCustomerIds("");
        XMLFtpListDir listDir = list.appendFtpListRequest().appendFtpListDir();
        // An absolute folder path with a trailing slash. Matches are listed as paths relative to
        // it, so the file in sub appears as sub/a.txt.
        listDir.setPath(dir.getPath() + "/");
        listDir.setRecursive(true);
        // Only .txt files are listed, so c.xml is left out.
        listDir.setExt(".txt");
        String listed = ftp(list).toString();
        assertTrue(listed, listed.contains("path=\"sub/a.txt\"") && listed.contains("path=\"b.txt\""));
        assertFalse(listed, listed.contains("c.xml"));
    }

    @Test
    public void fileTransferResolvesSystemPropertiesInPaths() throws Exception {
        String dir = "tsc-sys-" + UUID.randomUUID();
        XMLFtpRequest put = new XMLFtpRequest();
        put.setUserId("ann");
        put.setCustomerIds("");
        XMLFtpFile file = put.appendFtpPutRequest().appendFtpFile();
        file.setTypeFile();
        // %sys.java.io.tmpdir% is replaced by that system property, so the file lands under the
        // VM's temporary folder.
        file.setRemoteName("%sys.java.io.tmpdir%/" + dir + "/note.txt");
        file.setFileSize(1);
        file.setPacketNumber(0);
        file.setLastPacket(true);
        file.setText(Base64Gzip.encodeBytes(new byte[] {'x'}));
        assertEquals("success", ftp(put).getValueString("result"));
        File written = new File(System.getProperty("java.io.tmpdir"), dir + "/note.txt");
        assertTrue(written.getPath(), written.isFile());
        // The file is removed first, then its folder, which is empty by then.
        written.delete();
        written.getParentFile().delete();
    }

    /**
     * File transfer answers are read as generic XML, not as XMLResponse.
     */
    private static XmlBindBase ftp(XMLFtpRequest request) throws Exception {
        byte[] answer = TSCServer.getServer().invoke(request.toString().getBytes(StandardCharsets.UTF_8), null);
        return new XmlBindBase(DocumentHelper.parseText(new String(answer, StandardCharsets.UTF_8)).getRootElement());
    }
}

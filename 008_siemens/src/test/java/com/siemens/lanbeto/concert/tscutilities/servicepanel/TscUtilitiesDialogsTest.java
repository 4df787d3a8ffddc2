/*
 * Points application.rootpath at a temporary folder holding two object-dialog tscd files, then
 * builds three dialog responses and parses each one the way the client does. The service panel is
 * filled from maintenance information and read back from a submitted request, and that data is
 * converted to service extensions and back. Then the object image dialog and the BEMA detail
 * dialog are opened. The original root path is saved before it is overwritten and restored after
 * the class.
 */
package com.siemens.lanbeto.concert.tscutilities.servicepanel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.siemens.lanbeto.concert.tsc.jaxb.util.JaxbConverter;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLDialogLayout;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLPanel;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLRequest;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLResponse;
import com.siemens.lanbeto.concert.tscutilities.bemadetail.TSCBemaDetailDlg;
import com.siemens.lanbeto.concert.tscutilities.objectdialog.ObjectDialog;
import com.siemens.lanbeto.external.global.ServiceExtension;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Job: the service panel, the object image dialog and the BEMA detail dialog build responses that the client reads
 * (validated against the protocol schema as the client does).
 */
public class TscUtilitiesDialogsTest {

    /**
     * Shared by all tests of the class and removed after them.
     */
    @ClassRule
    public static TemporaryFolder root = new TemporaryFolder();
    /**
     * Root path before the test; null when the property was not set.
     */
    private static String rootPath;

    /**
     * Sample maintenance XML; its service company, device identification and service info text are
     * the values checked after each conversion.
     */
    private static final String MAINTENANCE = "<MaintenanceInformation><service_info>Check lamps</service_info>"
            + "<type><category>ServiceInfo</category><service_company>Lights Ltd</service_company></type>"
            + "<contact_person>Ann</contact_person><device><identification>D-17</identification>"
            + "<model_number>M2</model_number></device></MaintenanceInformation>";

    @BeforeClass
    public static void copyDialogs() throws Exception {
        // Read before it is overwritten, so resetRoot can put it back.
        rootPath = System.getProperty("application.rootpath");
        // Creates the nested cfg/tscd folders the dialogs look in under the new root.
        File tscd = root.newFolder("cfg", "tscd");
        // If the resource is missing the stream is null, and Files.copy throws instead of writing
        // an empty file.
        try (InputStream in = TscUtilitiesDialogsTest.class.getResourceAsStream(
                "/com/siemens/lanbeto/concert/tscutilities/controldriver/ObjectDialog.tscd.xml")) {
            Files.copy(in, new File(tscd, "ObjectDialog.tscd.xml").toPath());
        }
        // The second file's name differs from the first only in case; REPLACE_EXISTING makes it
        // overwrite rather than fail with FileAlreadyExistsException where the file system ignores
        // case.
        Files.copy(Paths.get("root/cfg/tscd/objectdialog.tscd.xml"), new File(tscd, "objectdialog.tscd.xml").toPath(),
                StandardCopyOption.REPLACE_EXISTING);
        // Switched only after both files are in place.
        System.setProperty("application.rootpath", root.getRoot().getPath());
    }

    @AfterClass
    public static void resetRoot() {
        // Cleared rather than set, because System.setProperty throws on a null value.
        if (rootPath == null)
            System.clearProperty("application.rootpath");
        else
            System.setProperty("application.rootpath", rootPath);
    }

    /**
     * Wraps the given dialog data in a request from a fixed user, with operation Op, sequence Seq
     * and action Open.
     */
    private static XMLRequest request(String data) {
        return XMLRequest.fromStringXMLRequest("<request userId=\"ann\" customerIds=\"1\" permissions=\"Basic_Visualize\""
                + " language=\"en\" country=\"\"><dialogExchangeRequest subsystemId=\"Test\" operationId=\"Op\""
                + " sequenceId=\"Seq\" actionId=\"Open\">" + data + "</dialogExchangeRequest></request>");
    }

    /**
     * An empty success response for the dialog code to fill.
     */
    private static XMLResponse response() {
        return XMLResponse.fromStringXMLResponse("<response result=\"success\"/>");
    }

    /**
     * The parse result is thrown away: only its exception matters, and the text is returned for
     * the content checks.
     */
    private static String asClient(XMLResponse response) throws Exception {
        String text = response.toString();
        JaxbConverter.getInstance().bytesToObject(text.getBytes(StandardCharsets.UTF_8));
        return text;
    }

    @Test
    public void dialogsOpen() throws Exception {
        // service panel: layout and frame from the tscd, texts from the maintenance information, and back
        XMLResponse service = response();
        // Request without dialog data, reused to open the image and BEMA dialogs.
        XMLRequest openRequest = request("");
        // the calling operation's dialog, into which the panel goes
        service.getFirstDialogExchangeResponse(true).setOperationId("Op");
        service.getFirstDialogExchangeResponse(true).setSequenceId("Seq");
        service.getFirstDialogExchangeResponse(true).getFirstDialogData(true).setDialogTypeModeless();
        // The panel goes into a layout named ObjectDlg, in a panel named Service, which initPanel
        // fills.
        XMLDialogLayout layout = service.getFirstDialogExchangeResponse(true).appendDialogLayout();
        layout.setName("ObjectDlg");
        XMLPanel panel = layout.appendPanel();
        panel.setName("Service");
        TscServicePanel.initPanel(service, panel, "en", "", true, "Basic_Visualize");
        // Fills the panel's fields from the maintenance XML, after initPanel has created them.
        TscServicePanel.setPanel(service, MAINTENANCE);
        String text = asClient(service);
        // The service company of the maintenance XML shows up as the Manufacturer field.
        assertTrue(text, text.contains("name=\"Manufacturer\" value=\"Lights Ltd\""));
        // The response's dialog data is sent back as request data, as the client does on submit.
        XMLRequest submit = request(service.getFirstDialogExchangeResponse(true).getFirstDialogData(true).toString());
        // Rebuilds the maintenance XML from the submitted field values.
        String maintenance = TscServicePanel.getMaintenance(submit);
        ServiceExtension[] extensions = MaintenanceInfoHelper.infoToService(maintenance);
        assertEquals("Lights Ltd", extensions[0].getService_company());
        assertEquals("D-17", extensions[0].getDevice().getIdentification());
        // Converting the extensions back to info and reading its service info gives the original
        // text, so the round trip keeps it.
        assertEquals("Check lamps", MaintenanceInfoHelper.getServiceInfo(
                MaintenanceInfoHelper.serviceToInfo(extensions)).getInfo());

        // object image dialog with a placeholder image
        XMLResponse image = response();
        // The image path is relative, so the test must run from the directory that contains
        // 008_siemens; the call returns true when it builds the dialog.
        assertTrue(new ObjectDialog(openRequest).showObjectFileImage(image, "Signal head",
                new File("008_siemens/src/main/resources/com/siemens/lanbeto/concert/tscutilities/georef/gui/Normal.gif").getPath()));
        text = asClient(image);
        assertTrue(text, text.contains("preferredWidth=\"106\""));

        // BEMA detail: the client invokes the event research of the units
        XMLResponse bema = response();
        // Two units, where the second has a null name; each unit has its own entry in the array
        // that follows the two type texts.
        new TSCBemaDetailDlg(openRequest).openBemaDetailDlg(openRequest, bema, new String[] { "U1", "U2" },
                new String[] { "Lamp 1", null }, "SignalHead", "Signal head", new String[] { "TMC1", "TMC1" },
                null, null, 0L, 60000L);
        text = asClient(bema);
        // The response tells the client to invoke another function instead of showing a plain
        // dialog.
        assertTrue(text, text.contains("tscInvoke"));
        String args = bema.getFirstDialogExchangeResponse(true).getFirstDialogData(true).getInvokeArgs();
        // Unit ids are joined with commas, and a null name is written as "-", which keeps the
        // names aligned with their units.
        assertTrue(args, args.contains("SystemEventGui") && args.contains("U1,U2") && args.contains("Lamp 1,-"));
    }

    /** BEMA detail: an empty first name keeps its place, so each name stays with its unit. */
    @Test
    public void bemaDetailKeepsAnEmptyFirstNameInPlace() throws Exception {
        // An empty name, unlike a null one, is written as an empty entry rather than "-".
        XMLResponse bema = response();
        new TSCBemaDetailDlg(request("")).openBemaDetailDlg(request(""), bema, new String[] { "U1", "U2" },
                new String[] { "", "Lamp 2" }, "SignalHead", "Signal head", new String[] { "TMC1", "TMC1" },
                null, null, 0L, 60000L);
        String args = bema.getFirstDialogExchangeResponse(true).getFirstDialogData(true).getInvokeArgs();
        // The empty first entry still comes before the comma, so the second name stays with the
        // second unit.
        assertTrue(args, args.contains("objectName=,Lamp 2"));
    }
}

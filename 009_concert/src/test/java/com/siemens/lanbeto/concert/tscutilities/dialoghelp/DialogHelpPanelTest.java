/*
 * Loads a help page through the running help server and shows it in the client's help panel. start
 * brings up the help server and the services whose texts the manual gathers. helpPage sends a
 * start action for a help file to the TSCHelp subsystem and unpacks the DialogHelp carried inside
 * the answer. load builds the panel by reflection, and page finds the JEditorPane inside it. The
 * test checks the rendered HTML, fires a cover-page link into the recording Links, then loads the
 * page that link names and checks its chapter titles.
 */
package com.siemens.lanbeto.concert.tscutilities.dialoghelp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.siemens.lanbeto.concert.framework.dialoghelp.DialogHelpIF;
import com.siemens.lanbeto.concert.framework.rmi.RegistryProvider;
import com.siemens.lanbeto.concert.tsc.filtereditor.system.TSCFilterEditorService;
import com.siemens.lanbeto.concert.tsc.help.controldriver.HelpAppStarter;
import com.siemens.lanbeto.concert.tsc.help.server.TSCHelpServer;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.DialogHelp;
import com.siemens.lanbeto.concert.tsc.jaxb.util.JaxbConverter;
import com.siemens.lanbeto.concert.tsc.server.TSCServer;
import com.siemens.lanbeto.concert.tsc.system.TSCService;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLResponse;
import com.siemens.lanbeto.concert.tscutilities.system.TSCUtilitiesService;

import java.awt.Component;
import java.awt.Container;
import java.lang.reflect.Constructor;
import java.nio.charset.StandardCharsets;
import java.rmi.registry.Registry;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JEditorPane;
import javax.swing.JPanel;
import javax.swing.event.HyperlinkEvent;

import org.dom4j.DocumentHelper;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The help window of the client: the help page the help control driver sends is loaded into DialogHelpPanel the
 * way the client's help viewer loads it (by reflection), shown as HTML through help.xsl, with its links.
 */
public class DialogHelpPanelTest {

    /** Records the links the panel follows. */
    static class Links implements DialogHelpIF {
        /**
         * Each followed link is appended as one string, kind first, so a test can compare the
         * whole sequence at once through the list's toString.
         */
        final List<String> opened = new ArrayList<String>();

        @Override
        public void showDialog(String message) {
            opened.add("dialog " + message);
        }

        @Override
        public void showHelp(String helpSetName, String language, String topicRef) {
            // The fields are joined by single spaces. The test shows the link text
            // link#index.tscd.xml#Operation 1#CompleteManual arriving here and being recorded as
            // help index.tscd.xml Operation 1 CompleteManual.
            opened.add("help " + helpSetName + " " + language + " " + topicRef);
        }

        @Override
        public void globalSearch(String text) {
            opened.add("search " + text);
        }
    }

    @BeforeClass
    public static void start() {
        // the help is read from the application root when the VM has no RMI registry; the help server decides
        // that once, and an earlier test class may have left its registry behind
        Registry registry = RegistryProvider.getInstance().getRegistry();
        // The registry is cleared only around the first TSCHelpServer.getInstance call. That first
        // call is where the server makes its choice, so these three lines must stay in this order.
        RegistryProvider.getInstance().setRegistry(null);
        TSCHelpServer.getInstance();
        // Restored straight away, so RMI code that runs later in the same VM still finds the
        // registry it set up.
        RegistryProvider.getInstance().setRegistry(registry);
        // The core service is initialized and started before the services that are started on top
        // of it.
        TSCService.getInstance().initialize();
        TSCService.getInstance().startup();
        TSCUtilitiesService.getInstance().startup();
        // the complete manual names the filter editor's chapters: their help texts come with its service
        TSCFilterEditorService.getInstance().startup();
        // Starts the help application that answers the TSCHelp requests sent by helpPage.
        new HelpAppStarter().onStartup();
    }

    /**
     * Only the help starter and the utilities service are shut down here; the core service and the
     * filter editor service keep running in the VM.
     */
    @AfterClass
    public static void stop() {
        new HelpAppStarter().onShutdown();
        TSCUtilitiesService.getInstance().shutdown();
    }

    /**
     * Sends a start action with the help file, operation and sequence as cookie values, and fails
     * the test on an error answer. It then turns the XML string stored in the CustomComponent's
     * data value back into a DialogHelp through dom4j and JAXB.
     */
    private static DialogHelp helpPage(String file, String operation, String sequence) throws Exception {
        String request = "<request userId=\"ann\" customerIds=\"\" permissions=\"Basic_Visualize\" language=\"en\" country=\"\""
                + " clientVmid=\"vm-panel\" clientHostname=\"pc-panel\" timezoneOffset=\"0\"><dialogExchangeRequest subsystemId=\"TSCHelp\""
                + " operationId=\"HelpOp\" sequenceId=\"HelpSeq\" actionId=\"start\"><cookie><cookieValues>"
                + "<cookieValue name=\"filename\">" + file + "</cookieValue><cookieValue name=\"operationId\">" + operation + "</cookieValue>"
                + "<cookieValue name=\"sequenceId\">" + sequence + "</cookieValue></cookieValues></cookie></dialogExchangeRequest></request>";
        // The call runs in process: the request bytes go in as UTF-8, and the answer bytes come
        // back and are decoded the same way.
        byte[] answer = TSCServer.getServer().invoke(request.getBytes(StandardCharsets.UTF_8), null);
        XMLResponse response = XMLResponse.fromStringXMLResponse(new String(answer, StandardCharsets.UTF_8));
        assertTrue(response.getErrorDetails(), response.isResultSuccess());
        // The help page is nested. The dialog data holds a CustomComponent element whose data
        // value is itself a complete XML document.
        String data = response.getFirstDialogExchangeResponse(false).getFirstDialogData(false).getFind().getElement("CustomComponent").getValueString("data");
        return (DialogHelp) JaxbConverter.getInstance().dom4jToObject(DocumentHelper.parseText(data).getRootElement());
    }

    /**
     * The panel class is looked up by name and built through its four-argument constructor. The
     * help page's user1 and user2 values are passed as the two strings.
     */
    private static JPanel load(DialogHelp help, DialogHelpIF links) throws Exception {
        Class<?> clazz = Class.forName("com.siemens.lanbeto.concert.tscutilities.dialoghelp.DialogHelpPanel");
        Constructor<?> ctor = clazz.getConstructor(DialogHelp.class, String.class, DialogHelpIF.class, String.class);
        return (JPanel) ctor.newInstance(help, help.getUser1(), links, help.getUser2());
    }

    /**
     * Depth-first search of the component tree that returns the first JEditorPane found. It
     * returns null if there is none, and the callers' getText then throws a NullPointerException.
     */
    private static JEditorPane page(Container container) {
        for (Component component : container.getComponents()) {
            if (component instanceof JEditorPane) {
                return (JEditorPane) component;
            }
            if (component instanceof Container) {
                JEditorPane found = page((Container) component);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void helpPageIsShownAsHtmlWithItsTextsAndLinks() throws Exception {
        DialogHelp help = helpPage("TSCHelp.tscd.xml", "HelpOp", "HelpSeq");
        JEditorPane page = page(load(help, new Links()));
        String html = page.getText();
        assertTrue(html, html.contains("Help window"));
        assertTrue(html, html.contains("a leading ^ makes it a regular"));

        // A fresh recorder, so the assertion below sees only the link fired on the cover page.
        Links links = new Links();
        JEditorPane coverPage = page(load(helpPage("ObjectDialog.tscd.xml", "CreateManual", "CreateManual"), links));
        assertTrue(coverPage.getText(), coverPage.getText().contains("objectdialog_help_ManualCover.png"));
        // Simulates a click: an ACTIVATED event with a null URL that carries the link as its
        // description, which the panel turns into a showHelp call.
        coverPage.fireHyperlinkUpdate(new HyperlinkEvent(coverPage, HyperlinkEvent.EventType.ACTIVATED, null,
                "link#index.tscd.xml#Operation 1#CompleteManual"));
        assertEquals("[help index.tscd.xml Operation 1 CompleteManual]", links.opened.toString());

        // Loads the page that the cover link pointed to, using the same file, operation and
        // sequence that were just recorded.
        String manual = page(load(helpPage("index.tscd.xml", "Operation 1", "CompleteManual"), links)).getText();
        assertTrue(manual, manual.contains("Operator manual"));
        // The chapters come from more than one control driver, including the filter editor's. This
        // is why start also starts that service.
        for (String chapter : new String[] {"1. Help window", "2. Checking the layout filters", "3. Waiting for an operation"}) {
            assertTrue(manual, manual.contains(chapter));
        }
    }
}

/*
 * Starts the help control driver inside the in-process TSC server and queries it with TSCHelp
 * dialog exchange requests. Parameters travel as cookie values. A help page request names a tscd
 * file, an operation and a sequence. The global search takes a pattern, and the download list
 * takes none. The same page is requested in English and German to show that the request's language
 * selects the texts. An unknown sequence gives a failed result with a fixed message.
 */
package com.siemens.lanbeto.concert.tsc.help.controldriver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.siemens.lanbeto.concert.framework.rmi.RegistryProvider;
import com.siemens.lanbeto.concert.tsc.help.server.TSCHelpServer;
import com.siemens.lanbeto.concert.tsc.help.system.TSCHelpService;
import com.siemens.lanbeto.concert.tsc.server.TSCServer;
import com.siemens.lanbeto.concert.tsc.system.TSCService;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLResponse;

import java.nio.charset.StandardCharsets;
import java.rmi.registry.Registry;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The help control driver as HelpAppStarter starts it in the running TSC server: the help page of a dialog from
 * its tscd and help texts, the global search over all help texts and the file list for the help file sync.
 */
public class HelpServiceTest {

    @BeforeClass
    public static void startServer() {
        // the help is read from the application root when the VM has no RMI registry; the help server decides
        // that once, and an earlier test class may have left its registry behind
        Registry registry = RegistryProvider.getInstance().getRegistry();
        RegistryProvider.getInstance().setRegistry(null);
        // Order matters: the registry must be null while getInstance runs, and it is put back
        // afterwards for other users of the provider.
        TSCHelpServer.getInstance();
        RegistryProvider.getInstance().setRegistry(registry);
        TSCService.getInstance().initialize();
        TSCService.getInstance().startup();
        new HelpAppStarter().onStartup();
    }

    @AfterClass
    public static void stopServer() {
        new HelpAppStarter().onShutdown();
    }

    /**
     * Builds a cookie from alternating name and value arguments; for example,
     * cookies("SearchPattern", "x") gives one cookieValue named SearchPattern with the text x. An
     * odd number of arguments throws ArrayIndexOutOfBoundsException at the last name.
     */
    static String cookies(String... nameValues) {
        StringBuilder cookie = new StringBuilder("<cookie><cookieValues>");
        for (int i = 0; i < nameValues.length; i += 2) {
            cookie.append("<cookieValue name=\"").append(nameValues[i]).append("\">").append(nameValues[i + 1]).append("</cookieValue>");
        }
        return cookie.append("</cookieValues></cookie>").toString();
    }

    /**
     * Unlike the editor helpers in the other tests, this one does not assert success, so tests can
     * inspect failing answers. The action is always start.
     */
    static XMLResponse help(String language, String sequence, String content) {
        String request = "<request userId=\"ann\" customerIds=\"\" permissions=\"Basic_Visualize\" language=\"" + language
                + "\" country=\"\" clientVmid=\"vm-help\" clientHostname=\"pc-help\" timezoneOffset=\"0\"><dialogExchangeRequest subsystemId=\"TSCHelp\""
                + " operationId=\"HelpOp\" sequenceId=\"" + sequence + "\" actionId=\"start\">" + content + "</dialogExchangeRequest></request>";
        byte[] answer = TSCServer.getServer().invoke(request.getBytes(StandardCharsets.UTF_8), null);
        return XMLResponse.fromStringXMLResponse(new String(answer, StandardCharsets.UTF_8));
    }

    @Test
    public void helpPageOfADialogIsBuiltFromItsTscdAndTranslatedHelpTexts() {
        XMLResponse english = help("en", "HelpSeq", cookies("filename", "TSCHelp.tscd.xml", "operationId", "HelpOp", "sequenceId", "HelpSeq"));
        assertTrue(english.getErrorDetails(), english.isResultSuccess());
        String page = english.toString();
        assertTrue(page, page.contains("Help window"));
        assertTrue(page, page.contains("regular expression"));

        XMLResponse german = help("de", "HelpSeq", cookies("filename", "TSCHelp.tscd.xml", "operationId", "HelpOp", "sequenceId", "HelpSeq"));
        assertTrue(german.toString().contains("Hilfefenster"));

        // TestSeq has no help text in the help dialog's description, so the answer fails, and the
        // error details repeat all three cookie values.
        XMLResponse missing = help("en", "HelpSeq", cookies("filename", "TSCHelp.tscd.xml", "operationId", "HelpOp", "sequenceId", "TestSeq"));
        assertFalse(missing.isResultSuccess());
        assertEquals("Empty or missing dialog help for filename=TSCHelp.tscd.xml operationId=HelpOp sequenceId=TestSeq", missing.getErrorDetails());
    }

    @Test
    public void helpOfAServerDialogComesFromTheServerHelpTexts() {
        // A dialog of the server itself gets its help from the server's tscd and the German texts.
        XMLResponse german = help("de", "HelpSeq", cookies("filename", "TSCServer.tscd.xml", "operationId", "AdminOp", "sequenceId", "UnlockSeq"));
        assertTrue(german.getErrorDetails(), german.isResultSuccess());
        assertTrue(german.toString(), german.toString().contains("entsperrt Dialoge"));
    }

    @Test
    public void globalSearchListsTheHelpPagesContainingTheText() {
        XMLResponse search = help("en", "HelpGlobalSearchSeq", cookies("SearchPattern", "regular expression"));
        String result = search.toString();
        assertTrue(result, result.contains("subsystem=\"TSCHelp.tscd.xml\""));
        assertTrue(result, result.contains("Help window"));
        // the help viewer of the search dialog gets the result as its data
        String viewerData = new HelpOp.HelpSeq(search.getFirstDialogExchangeResponse(false).getFirstDialogData(false).getFind()).getCustomComponent().getData();
        assertTrue(viewerData, viewerData.contains("Help window") && viewerData.contains("user2=\"regular expression\""));

        // A pattern without matches still gets an answer, which carries the not-found text.
        String notFound = help("en", "HelpGlobalSearchSeq", cookies("SearchPattern", "no such words here")).toString();
        assertTrue(notFound, notFound.contains("The text was not found in the help."));
    }

    @Test
    public void downloadListNamesTheTscdAndHelpFilesBelowTheRoot() {
        XMLResponse files = help("en", "DownloadFilesSeq", "");
        assertTrue(files.isResultSuccess());
        String list = files.toString();
        // Entries are paths below the root, with a leading slash and forward slashes. They cover
        // tscd files as well as help properties files.
        assertTrue(list, list.contains(">/cfg/tscd/index.tscd.xml<"));
        assertTrue(list, list.contains(">/nls/tschelp_help/tschelp_help.properties<"));
    }
}

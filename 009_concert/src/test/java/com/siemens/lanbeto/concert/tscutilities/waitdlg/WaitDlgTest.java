/*
 * Checks the wait dialog path of a slow operation. A control driver, Slow, is described by a tscd
 * written into a temporary folder. It hands its work to WaitDlg.init with a limit of 1, and that
 * work blocks on the RELEASE latch. The first start answer therefore comes from the
 * ExtendedResponse subsystem as a Please wait dialog with a session id. Refreshes sent with that
 * session id answer setDialog until the test counts the latch down. After that, a refresh returns
 * Slow's own modeless dialog with the value 42.
 */
package com.siemens.lanbeto.concert.tscutilities.waitdlg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.siemens.lanbeto.concert.tsc.operation.OperationBase;
import com.siemens.lanbeto.concert.tsc.jaxb.util.JaxbConverter;
import com.siemens.lanbeto.concert.tsc.server.TSCControlDriverIF;
import com.siemens.lanbeto.concert.tsc.server.TSCServer;
import com.siemens.lanbeto.concert.tsc.system.TSCService;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLDialogExchangeResponse;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLGetControlDataResponse;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLRequest;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLResponse;
import com.siemens.lanbeto.concert.tscutilities.system.TSCUtilitiesService;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.xml.bind.JAXBException;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The extended response: an operation that outlasts its time limit answers with the wait dialog of the
 * ExtendedResponse control driver, whose refreshes bring the operation's own answer once it is done.
 */
public class WaitDlgTest {

    /**
     * Holds the tscd and the nls base path, and is removed after the class.
     */
    @ClassRule
    public static final TemporaryFolder TMP = new TemporaryFolder();

    /** Released by the test when the slow operation may finish. */
    static final CountDownLatch RELEASE = new CountDownLatch(1);

    /** A control driver whose report takes until the test releases it, run through WaitDlg. */
    static class SlowControlDriver implements TSCControlDriverIF {
        @Override
        public void processGetControlDataRequest(String language, String country, XMLGetControlDataResponse controlData) {
        }

        @Override
        public void processDialogExchangeRequest(XMLRequest request, XMLResponse response) {
            // Wraps this request and response. The work below fills its answer later through
            // operation.getResponse, not through the response parameter.
            final OperationBase operation = new OperationBase(request, response, TSCServer.getServer().getDescription("Slow"));
            // Passes the operation, the limit 1, the two dialog types, the wait text and the work
            // to run.
            WaitDlg.init(operation, 1, "modal", "modeless", "Counting the detectors", new WaitDlg.WaitDlgIF() {
                @Override
                public void doExtendRequest() {
                    try {
                        // Waits at most 20 seconds. If the test never releases the latch, the work
                        // still finishes after that time.
                        RELEASE.await(20, TimeUnit.SECONDS);
                    } catch (InterruptedException e) {
                        // Restores the interrupt flag so this thread still sees it; the dialog
                        // below is loaded either way.
                        Thread.currentThread().interrupt();
                    }
                    // Loads the SlowOp/SlowSeq dialog from the registered description, which holds
                    // the staticText Count with value 42 that the test looks for.
                    operation.getResponse().getFirstDialogExchangeResponse(true).loadDialogData(TSCServer.getServer().getDescription("Slow"), "SlowOp", "SlowSeq");
                    operation.getResponse().setResultSuccess();
                }
            });
            // The direct response reports success at once, while the work is still blocked on
            // RELEASE.
            response.setResultSuccess();
        }
    }

    @BeforeClass
    public static void start() throws Exception {
        TSCService.getInstance().initialize();
        TSCService.getInstance().startup();
        TSCUtilitiesService.getInstance().startup();
        // A minimal tscd: operation SlowOp with sequence SlowSeq, guarded by Basic_Visualize,
        // which every request in invoke carries. Its modeless dialog shows Count as 42.
        File tscd = TMP.newFile("Slow.tscd.xml");
        Files.write(tscd.toPath(), ("<trafficSubControlDescription><dialogDataSequence operationId=\"SlowOp\" text=\"Report\" requiredPermission=\"Basic_Visualize\">"
                + "<dlg sequenceId=\"SlowSeq\"><dialogData dialogType=\"modeless\"><staticText name=\"Count\" value=\"42\"/></dialogData>"
                + "<dialogLayout name=\"SlowDlg\" text=\"Report\"/></dlg></dialogDataSequence></trafficSubControlDescription>").getBytes(StandardCharsets.UTF_8));
        // The nls base lies under the temporary folder, where no properties files are written.
        assertTrue(TSCServer.getServer().registerControlDriver("Slow", tscd.getPath(), new File(TMP.getRoot(), "slow").getPath(), new SlowControlDriver()));
    }

    @AfterClass
    public static void stop() {
        TSCServer.getServer().unregisterControlDriver("Slow");
        TSCUtilitiesService.getInstance().shutdown();
    }

    /**
     * attributes is pasted as-is into the dialogExchangeRequest start tag, so it must begin with a
     * space; the element carries no dialog data. Every answer must pass the schema and report
     * success.
     */
    private static XMLResponse invoke(String subsystem, String operation, String sequence, String action, String attributes) {
        String request = "<request userId=\"ann\" customerIds=\"\" permissions=\"Basic_Visualize\" language=\"en\" country=\"\""
                + " clientVmid=\"vm-wait\" clientHostname=\"pc-wait\" timezoneOffset=\"0\"><dialogExchangeRequest subsystemId=\"" + subsystem
                + "\" operationId=\"" + operation + "\" sequenceId=\"" + sequence + "\" actionId=\"" + action + "\"" + attributes + "/></request>";
        byte[] answer = TSCServer.getServer().invoke(request.getBytes(StandardCharsets.UTF_8), null);
        try {
            // as the client reads it: validated against the protocol schema
            JaxbConverter.getInstance().bytesToObject(answer);
        } catch (JAXBException e) {
            // The linked exception holds the parser's own message, which says more than the
            // JAXBException that wraps it.
            throw new AssertionError(e.getLinkedException() != null ? e.getLinkedException().getMessage() : e.toString());
        }
        XMLResponse response = XMLResponse.fromStringXMLResponse(new String(answer, StandardCharsets.UTF_8));
        assertTrue(response.getErrorDetails(), response.isResultSuccess());
        return response;
    }

    @Test
    public void slowOperationShowsTheWaitDialogUntilItsAnswerArrives() {
        // The first answer is the wait dialog from ExtendedResponse, because the work is still
        // blocked on RELEASE.
        XMLDialogExchangeResponse waiting = invoke("Slow", "SlowOp", "SlowSeq", "start", "").getFirstDialogExchangeResponse(false);
        assertEquals("ExtendedResponse", waiting.getSubsystemId());
        assertEquals("ObjectDialog.tscd.xml", waiting.getTscdFilename());
        assertEquals("Please wait", waiting.getFirstDialogLayout(false).getText());
        // The wait dialog's session id ties the later refreshes to the blocked operation.
        String session = " sessionId=\"" + waiting.getSessionId() + "\"";

        XMLDialogExchangeResponse still = invoke("ExtendedResponse", "WaitDlgOp", "WaitDlg", "WaitDlgRefresh", session).getFirstDialogExchangeResponse(false);
        // Before the release, a refresh still answers with dialog type setDialog.
        assertEquals("setDialog", still.getFirstDialogData(false).getDialogType());

        // Lets doExtendRequest go on and fill the operation's own answer.
        RELEASE.countDown();
        XMLDialogExchangeResponse done = null;
        // Polls at most 100 times, with no pause, until an answer from Slow arrives. If that is
        // not enough, done holds the last ExtendedResponse answer and the assertion below fails.
        for (int i = 0; i < 100 && (done == null || !"Slow".equals(done.getSubsystemId())); i++) {
            done = invoke("ExtendedResponse", "WaitDlgOp", "WaitDlg", "WaitDlgRefresh", session).getFirstDialogExchangeResponse(false);
        }
        assertEquals("Slow", done.getSubsystemId());
        // The dialog type now comes from the tscd, not from the wait dialog.
        assertEquals("modeless", done.getFirstDialogData(false).getDialogType());
        assertTrue(done.toString(), done.toString().contains("value=\"42\""));
    }
}

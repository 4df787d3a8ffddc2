/*
 * Runs the WDFAdmin annotation dispatcher inside a real TSC server. A control driver named Counter
 * is registered with a tscd file written to a temporary folder, and it hands each request to
 * WDFAdmin, built for the annotated CounterDlg. Each test request goes through TSCServer.invoke.
 * CounterDlg's handlers record their names in the shared CALLS list, which counter clears before
 * every request, so each assertion sees the calls of exactly one request in order. The driver
 * turns the dispatcher's TRUE, FALSE or null into success, "refused" or "not handled".
 */
package com.siemens.lanbeto.concert.framework.annotations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.siemens.lanbeto.concert.tsc.operation.OperationBase;
import com.siemens.lanbeto.concert.tsc.server.TSCControlDriverIF;
import com.siemens.lanbeto.concert.tsc.server.TSCServer;
import com.siemens.lanbeto.concert.tsc.system.TSCService;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLDialogExchangeRequest;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLGetControlDataResponse;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLRequest;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLResponse;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLTrafficSubControlDescription;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The annotation dispatcher on a small annotated dialog in the TSC server: the control driver hands each action to
 * WDFAdmin, which runs the dialog's init, pre-process, exact and prefix handlers and post-process methods.
 */
public class WDFAdminTest {

    /**
     * Holds the Counter tscd file and the directory path given when the driver is registered.
     */
    @ClassRule
    public static final TemporaryFolder TMP = new TemporaryFolder();

    /**
     * Synchronized wrapper, so the handlers' adds and the test's reads and clears go through one
     * lock.
     */
    static final List<String> CALLS = Collections.synchronizedList(new ArrayList<String>());

    /** A counter dialog: its handlers record their calls and write the counter into the answer. */
    @WDFDlg(operation = "CounterOp", sequence = "CounterSeq")
    public static class CounterDlg extends OperationBase {
        public CounterDlg(XMLRequest request, XMLResponse response, XMLTrafficSubControlDescription tscd) {
            super(request, response, tscd);
        }

        /**
         * Runs for the start action; it copies the tscd's dialog data for CounterOp/CounterSeq
         * into the response, which is how the Count value 0 reaches the answer.
         */
        @WDFDialogInit
        public void init() {
            CALLS.add("init");
            response.getFirstDialogExchangeResponse(true).loadDialogData(tscd, "CounterOp", "CounterSeq");
        }

        /**
         * Runs before every non-start action, whether or not a handler matches it.
         */
        @WDFActionPreProcess
        public void before() {
            CALLS.add("pre");
        }

        /**
         * A private handler, which the test shows the dispatcher still calls; returning TRUE makes
         * the driver report success.
         */
        @WDFAction(actionId = "increment")
        private Boolean increment() {
            CALLS.add("increment");
            return Boolean.TRUE;
        }

        /**
         * With startWith the handler takes every action whose id begins with "set", so it reads
         * the real id from the request: setTen returns TRUE, setNegative returns FALSE.
         */
        @WDFAction(actionId = "set", startWith = true)
        private Boolean set() {
            String action = request.getFirstDialogExchangeRequest(false).getActionId();
            CALLS.add(action);
            return Boolean.valueOf(!action.equals("setNegative"));
        }

        /**
         * Runs after every non-start action, even when no handler matched.
         */
        @WDFActionPostProcess
        public void after() {
            CALLS.add("post");
        }
    }

    /** Hands every request of the counter dialog to the dispatcher, as a control driver built on WDFAdmin does. */
    static class CounterControlDriver implements TSCControlDriverIF {
        /**
         * The dispatcher knows only CounterDlg.
         */
        private final WDFAdmin<OperationBase> admin = new WDFAdmin<OperationBase>(Collections.<Class<? extends OperationBase>>singletonList(CounterDlg.class));

        @Override
        public void processGetControlDataRequest(String language, String country, XMLGetControlDataResponse controlData) {
        }

        @Override
        public void processDialogExchangeRequest(XMLRequest request, XMLResponse response) {
            XMLDialogExchangeRequest exchange = request.getFirstDialogExchangeRequest(false);
            // The tscd registered under the subsystem name in start.
            XMLTrafficSubControlDescription tscd = TSCServer.getServer().getDescription("Counter");
            try {
                Boolean handled;
                // A start action goes to dialogInit alone; every other action runs pre-process,
                // the matching handler and post-process, in that order.
                if ("start".equals(exchange.getActionId())) {
                    handled = admin.dialogInit(exchange.getOperationId(), exchange.getSequenceId(), request, response, tscd, null);
                } else {
                    admin.actionPreProcess(exchange.getOperationId(), exchange.getSequenceId(), request, response, tscd, null);
                    // Returns the handler's Boolean, or null when no handler matches the action
                    // id, as for reset.
                    handled = admin.executeAction(exchange.getOperationId(), exchange.getSequenceId(), exchange.getActionId(), request, response, tscd, null);
                    admin.actionPostProcess(exchange.getOperationId(), exchange.getSequenceId(), request, response, tscd, null);
                }
                // Only TRUE counts as success; FALSE becomes "refused" and null becomes "not
                // handled".
                if (Boolean.TRUE.equals(handled)) {
                    response.setResultSuccess();
                } else {
                    response.setResultFailure();
                    response.setErrorDetails(handled == null ? "not handled" : "refused");
                }
            } catch (Exception e) {
                // An exception skips post-process and leaves the failure without error details.
                response.setResultFailure();
            }
        }
    }

    @BeforeClass
    public static void start() throws Exception {
        TSCService.getInstance().initialize();
        TSCService.getInstance().startup();
        // The tscd defines operation CounterOp with sequence CounterSeq and a static text Count of
        // 0, and requires the Basic_Visualize permission that the requests carry.
        File tscd = TMP.newFile("Counter.tscd.xml");
        Files.write(tscd.toPath(), ("<trafficSubControlDescription><dialogDataSequence operationId=\"CounterOp\" text=\"Counter\" requiredPermission=\"Basic_Visualize\">"
                + "<dlg sequenceId=\"CounterSeq\"><dialogData dialogType=\"modeless\"><staticText name=\"Count\" value=\"0\"/></dialogData>"
                + "<dialogLayout name=\"CounterDlg\" text=\"Counter\"/></dlg></dialogDataSequence></trafficSubControlDescription>").getBytes(StandardCharsets.UTF_8));
        // Registers the driver under the subsystem name "Counter", which the requests use and the
        // driver looks up.
        assertTrue(TSCServer.getServer().registerControlDriver("Counter", tscd.getPath(), new File(TMP.getRoot(), "counter").getPath(), new CounterControlDriver()));
    }

    @AfterClass
    public static void stop() {
        // Removes the driver so the Counter subsystem is gone for later tests in the same VM; the
        // TSC service itself stays up.
        TSCServer.getServer().unregisterControlDriver("Counter");
    }

    private static XMLResponse counter(String action) {
        // Cleared first, so CALLS afterwards holds only this request's calls.
        CALLS.clear();
        String request = "<request userId=\"ann\" customerIds=\"\" permissions=\"Basic_Visualize\" language=\"en\" country=\"\""
                + " clientVmid=\"vm-wdf\" clientHostname=\"pc-wdf\" timezoneOffset=\"0\"><dialogExchangeRequest subsystemId=\"Counter\""
                + " operationId=\"CounterOp\" sequenceId=\"CounterSeq\" actionId=\"" + action + "\"/></request>";
        // The answer bytes are parsed back into a response for the result and error checks.
        byte[] answer = TSCServer.getServer().invoke(request.getBytes(StandardCharsets.UTF_8), null);
        return XMLResponse.fromStringXMLResponse(new String(answer, StandardCharsets.UTF_8));
    }

    @Test
    public void actionsReachTheirAnnotatedHandlersBetweenPreAndPostProcess() {
        XMLResponse started = counter("start");
        assertTrue(started.getErrorDetails(), started.isResultSuccess());
        assertEquals("[init]", CALLS.toString());
        assertTrue(started.toString().contains("value=\"0\""));

        assertTrue(counter("increment").isResultSuccess());
        assertEquals("[pre, increment, post]", CALLS.toString());

        // setTen has no exact handler and reaches set through its prefix.
        assertTrue(counter("setTen").isResultSuccess());
        assertEquals("[pre, setTen, post]", CALLS.toString());

        assertEquals("refused", counter("setNegative").getErrorDetails());
        assertEquals("not handled", counter("reset").getErrorDetails());
        // After reset, the last request, only pre and post ran, because no handler matched.
        assertEquals("[pre, post]", CALLS.toString());
    }
}

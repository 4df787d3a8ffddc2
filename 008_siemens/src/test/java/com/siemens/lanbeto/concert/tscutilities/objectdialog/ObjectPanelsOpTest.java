/*
 * Starts the TSC and utilities services and sends a client start request for ObjectPanelsOp
 * through the TSC server. The answer is then checked the way the client would check it. The answer
 * bytes are unmarshalled into a response object, and its dialog data is verified against its
 * layout with errors collected into a list. The raw XML must also contain one frame for each of
 * the four panels.
 */
package com.siemens.lanbeto.concert.tscutilities.objectdialog;

import static org.junit.Assert.assertTrue;

import com.siemens.lanbeto.concert.tsc.common.ErrorItem;
import com.siemens.lanbeto.concert.tsc.common.Util;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.DialogExchangeResponse;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.Response;
import com.siemens.lanbeto.concert.tsc.jaxb.util.JaxbConverter;
import com.siemens.lanbeto.concert.tsc.server.TSCServer;
import com.siemens.lanbeto.concert.tsc.system.TSCService;
import com.siemens.lanbeto.concert.tscutilities.system.TSCUtilitiesService;

import java.nio.charset.StandardCharsets;
import java.util.Vector;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** Job: the example object dialog opens from the client with the georef, comment-history, image and service panels. */
public class ObjectPanelsOpTest {

    @BeforeClass
    public static void start() throws Exception {
        // The TSC service is initialized and started before the utilities service; only the
        // utilities service is shut down after the class.
        TSCService.getInstance().initialize();
        TSCService.getInstance().startup();
        TSCUtilitiesService.getInstance().startup();
    }

    @AfterClass
    public static void stop() {
        TSCUtilitiesService.getInstance().shutdown();
    }

    @Test
    public void opensWithTheFourPanels() throws Exception {
        String request = "<request userId=\"ann\" customerIds=\"1\" permissions=\"Basic_Visualize\" language=\"en\" country=\"\""
                + " clientVmid=\"vm-obj\" clientHostname=\"pc-obj\" timezoneOffset=\"0\"><dialogExchangeRequest subsystemId=\"tscutilities\""
                + " operationId=\"ObjectPanelsOp\" sequenceId=\"ObjectPanels\" actionId=\"start\"/></request>";
        // The request goes in as UTF-8 bytes, and the raw answer bytes come back.
        byte[] answer = TSCServer.getServer().invoke(request.getBytes(StandardCharsets.UTF_8), null);
        // as the client reads and checks it: the schema, then each layout reference into the dialog data
        DialogExchangeResponse response = ((Response) JaxbConverter.getInstance().bytesToObject(answer)).getDialogExchangeResponse();
        Vector<ErrorItem> errors = new Vector<ErrorItem>();
        // Problems are added to the errors vector rather than thrown.
        Util.verifyInputData(response.getDialogData(), response.getDialogLayout(), false, errors);
        // On failure the message lists the collected errors.
        assertTrue(errors.toString(), errors.isEmpty());
        String text = new String(answer, StandardCharsets.UTF_8);
        // The check is on raw text, so each frame tag must have name as its first attribute,
        // written with double quotes.
        for (String frame : new String[] { "PanelGis", "HistoryCommentPanel", "TscUtilPanelImage", "ServicePanel" })
            assertTrue(text, text.contains("<frame name=\"" + frame + "\""));
    }
}

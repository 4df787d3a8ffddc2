package com.siemens.lanbeto.concert.tscutilities.deltabuffer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.Response;
import com.siemens.lanbeto.concert.tsc.jaxb.util.JaxbConverter;
import com.siemens.lanbeto.concert.tsc.server.TSCControlDriverIF;
import com.siemens.lanbeto.concert.tsc.server.TSCServer;
import com.siemens.lanbeto.concert.tsc.system.TSCService;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLDialogData;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLDialogExchangeRequest;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLDialogExchangeResponse;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLGetControlDataResponse;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLRequest;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLResponse;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLRow;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLTableInput;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Set;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The delta refresh buffer behind a table of events: the first answer holds every row the customer may see, each
 * refresh only what changed since the position the client sends back, deleted rows as delete rows; the client
 * reads each answer (JAXB, validated against the protocol schema).
 */
public class TSCDeltaRefreshBufferTest {

    @ClassRule
    public static final TemporaryFolder TMP = new TemporaryFolder();

    private static final TSCDeltaRefreshBuffer BUFFER = TSCDeltaRefreshBuffer.getInstance();

    /** Fills the events table from the buffer on start and refreshes it from the position in the request. */
    static class EventsControlDriver implements TSCControlDriverIF {
        @Override
        public void processGetControlDataRequest(String language, String country, XMLGetControlDataResponse controlData) {
        }

        @Override
        public void processDialogExchangeRequest(XMLRequest request, XMLResponse response) {
            XMLDialogExchangeRequest exchange = request.getFirstDialogExchangeRequest(false);
            XMLDialogExchangeResponse answer = response.getFirstDialogExchangeResponse(true);
            answer.loadDialogData(TSCServer.getServer().getDescription("Events"), "EventsOp", "EventsSeq");
            XMLTableInput table = new XMLTableInput(answer.getFirstDialogData(false).getFind().getElement("Events"));
            if ("refresh".equals(exchange.getActionId())) {
                XMLTableInput sent = new XMLTableInput(exchange.getFirstDialogData(false).getFind().getElement("Events"));
                table.setDeltaRefreshPosition(sent.getDeltaRefreshPosition());
                BUFFER.updateTableData("event", request.getCustomerIds(), "", table);
                answer.getFirstDialogData(false).setDialogTypeSetDialog();
            } else {
                BUFFER.fillTableData("event", request.getCustomerIds(), "", table);
            }
            response.setResultSuccess();
        }
    }

    @BeforeClass
    public static void start() throws Exception {
        TSCService.getInstance().initialize();
        TSCService.getInstance().startup();
        File tscd = TMP.newFile("Events.tscd.xml");
        Files.write(tscd.toPath(), ("<trafficSubControlDescription><dialogDataSequence operationId=\"EventsOp\" text=\"Events\" requiredPermission=\"Basic_Visualize\">"
                + "<dlg sequenceId=\"EventsSeq\"><dialogData dialogType=\"modeless\" refreshActionId=\"refresh\" refreshInterval=\"5\">"
                + "<tableInput name=\"Events\"><columns><staticText name=\"Text\" value=\"\"/></columns></tableInput></dialogData>"
                + "<dialogLayout name=\"EventsDlg\" text=\"Events\"/></dlg></dialogDataSequence></trafficSubControlDescription>").getBytes(StandardCharsets.UTF_8));
        assertTrue(TSCServer.getServer().registerControlDriver("Events", tscd.getPath(), new File(TMP.getRoot(), "events").getPath(), new EventsControlDriver()));
        BUFFER.addType("event", 60);
    }

    @AfterClass
    public static void stop() {
        BUFFER.removeType("event");
        TSCServer.getServer().unregisterControlDriver("Events");
    }

    private static void event(String id, String customer, String text) {
        XMLRow row = new XMLTableInput().getFirstTableData(true).appendRow();
        row.setName(id);
        row.appendStaticText().setName("Text");
        row.findStaticText("name", "Text").setValue(text);
        BUFFER.setRow("event", customer, "", row);
    }

    private static XMLDialogData events(String action, String content) throws Exception {
        String request = "<request userId=\"ann\" customerIds=\"north\" permissions=\"Basic_Visualize\" language=\"en\" country=\"\""
                + " clientVmid=\"vm-events\" clientHostname=\"pc-events\" timezoneOffset=\"0\"><dialogExchangeRequest subsystemId=\"Events\""
                + " operationId=\"EventsOp\" sequenceId=\"EventsSeq\" actionId=\"" + action + "\">" + content + "</dialogExchangeRequest></request>";
        byte[] answer = TSCServer.getServer().invoke(request.getBytes(StandardCharsets.UTF_8), null);
        Response read = (Response) JaxbConverter.getInstance().bytesToObject(answer);
        assertEquals("success", read.getResult().value());
        return XMLResponse.fromStringXMLResponse(new String(answer, StandardCharsets.UTF_8)).getFirstDialogExchangeResponse(false).getFirstDialogData(false);
    }

    private static String rows(XMLDialogData data) {
        StringBuilder rows = new StringBuilder();
        XmlBindBase[] found = data.getFind().getElement("Events").getXPath(".//row");
        for (XmlBindBase row : found == null ? new XmlBindBase[0] : found) {
            String merge = row.getValueString("mergeType");
            XmlBindBase text = row.getXPathSingle("staticText");
            rows.append(row.getValueString("name")).append('=').append("delete".equals(merge) ? merge : text.getValueString("value")).append(';');
        }
        return rows.toString();
    }

    @Test
    public void refreshesBringOnlyTheChangesTheCustomerMaySee() throws Exception {
        event("e1", "north", "Lamp failure");
        event("e2", "south", "Detector fault");
        XMLDialogData first = events("start", "");
        assertEquals("e1=Lamp failure;", rows(first));
        assertEquals("true", first.getFind().getElement("Events").getValueString("deltaRefresh"));

        event("e1", "north", "Lamp repaired");
        event("e3", "north", "Door open");
        XMLDialogData second = events("refresh", first.toString());
        assertEquals("e1=Lamp repaired;e3=Door open;", rows(second));

        BUFFER.deleteRow("event", "e3");
        XMLDialogData third = events("refresh", second.toString());
        assertEquals("e3=delete;", rows(third));
        assertEquals("", rows(events("refresh", third.toString())));
    }

    /** One refresh of a type buffer from the client's position, as name=mergeType rows; the position moves on. */
    private static String refresh(TypeBuffer buffer, String customerIds, String subtypes, long[] position) {
        XMLTableInput table = new XMLTableInput();
        position[0] = buffer.fillTableData(customerIds, subtypes, position[0], table);
        StringBuilder rows = new StringBuilder();
        XmlBindBase[] found = table.getXPath(".//row");
        for (XmlBindBase row : found == null ? new XmlBindBase[0] : found) {
            rows.append(row.getValueString("name")).append('=').append(row.getValueString("mergeType")).append(';');
        }
        return rows.toString();
    }

    private static XMLRow row(String id) {
        XMLRow row = new XMLTableInput().getFirstTableData(true).appendRow();
        row.setName(id);
        return row;
    }

    @Test
    public void aRowMovedToOtherCustomersOrSubtypesIsDeletedForItsOldViewers() {
        TypeBuffer buffer = new TypeBuffer(60);
        long[] north = {0};
        long[] lamps = {0};
        buffer.setRow("e1", Set.of("north"), Set.of("lamp"), row("e1"));
        assertEquals("e1=createOrUpdate;", refresh(buffer, "north", "", north));
        assertEquals("e1=createOrUpdate;", refresh(buffer, "", "lamp", lamps));

        buffer.setRow("e1", Set.of("south"), Set.of("lamp"), row("e1"));
        assertEquals("e1=delete;", refresh(buffer, "north", "", north));

        buffer.setRow("e1", Set.of("south"), Set.of("door"), row("e1"));
        assertEquals("e1=delete;", refresh(buffer, "", "lamp", lamps));
    }

    /** A row whose setRow waits for the buffer while another row is stored and a refresh runs comes with the next refresh. */
    @Test
    public void aRowStoredAfterAConcurrentRefreshComesWithTheNextOne() throws Exception {
        TypeBuffer buffer = new TypeBuffer(60);
        Field entryMap = TypeBuffer.class.getDeclaredField("entryMap");
        entryMap.setAccessible(true);
        long[] position = {0};
        XMLRow e1 = row("e1");
        Thread writer = new Thread(() -> buffer.setRow("e1", Set.of(), Set.of(), e1));
        synchronized (entryMap.get(buffer)) {
            writer.start();
            while (writer.getState() != Thread.State.BLOCKED) {
                Thread.sleep(1);
            }
            buffer.setRow("e2", Set.of(), Set.of(), row("e2"));
            assertEquals("e2=createOrUpdate;", refresh(buffer, "", "", position));
        }
        writer.join();
        assertEquals("e1=createOrUpdate;", refresh(buffer, "", "", position));
    }
}

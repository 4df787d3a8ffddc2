/*
 * Runs the georef operation end to end through the TSC server. The class starts the TSC and
 * utilities services once. Each request goes in as XML bytes, and its answer is checked against
 * the client's protocol converter and for a success result. The test plays the client side of a
 * georef panel: it presses the predefined and road buttons, writes a road result into the road
 * editor's parameters and sends the close action with the returned data and cookie. The panel
 * table in the answer must then show that road.
 */
package com.siemens.lanbeto.concert.tscutilities.georef;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.siemens.lanbeto.concert.tsc.jaxb.util.JaxbConverter;
import com.siemens.lanbeto.concert.tsc.server.TSCServer;
import com.siemens.lanbeto.concert.tsc.system.TSCService;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLCustomInput;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLDialogExchangeResponse;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLResponse;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLRow;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLTableInput;
import com.siemens.lanbeto.concert.tscutilities.georef.tsc.CustomComponentPredefined;
import com.siemens.lanbeto.concert.tscutilities.georef.tsc.CustomComponentRoad;
import com.siemens.lanbeto.concert.tscutilities.georef.xmlbind.XMLGeoRefDlgParam;
import com.siemens.lanbeto.concert.tscutilities.georef.xmlbind.XMLGeoRefFieldArrElem;
import com.siemens.lanbeto.concert.tscutilities.system.TSCUtilitiesService;

import java.nio.charset.StandardCharsets;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** The georef dialog operation in the utilities control driver, as the client calls it through the TSC server. */
public class GeoRefOpTest {

    @BeforeClass
    public static void start() throws Exception {
        TSCService.getInstance().initialize();
        // The utilities service is started only after the TSC service has been initialised and
        // started.
        TSCService.getInstance().startup();
        TSCUtilitiesService.getInstance().startup();
    }

    @AfterClass
    public static void stop() {
        // Only the utilities service is shut down here.
        TSCUtilitiesService.getInstance().shutdown();
    }

    private static XMLDialogExchangeResponse invoke(String action, String content) throws Exception {
        // Every call uses the same user, customer, permissions and client attributes; only the
        // action and the dialog content change, and the content is inserted as raw XML.
        String request = "<request userId=\"ann\" customerIds=\"1\" permissions=\"Basic_Visualize\" language=\"en\" country=\"\""
                + " clientVmid=\"vm-geo\" clientHostname=\"pc-geo\" timezoneOffset=\"0\"><dialogExchangeRequest subsystemId=\"tscutilities\""
                + " operationId=\"GeoRefOp\" sequenceId=\"GeoRef\" actionId=\"" + action + "\">" + content
                + "</dialogExchangeRequest></request>";
        byte[] answer = TSCServer.getServer().invoke(request.getBytes(StandardCharsets.UTF_8), null);
        // as the client reads it: validated against the protocol schema
        JaxbConverter.getInstance().bytesToObject(answer);
        XMLResponse response = XMLResponse.fromStringXMLResponse(new String(answer, StandardCharsets.UTF_8));
        // The response text serves as the failure message, so a failed action shows what the
        // server answered.
        assertTrue(response.toString(), response.isResultSuccess());
        return response.getFirstDialogExchangeResponse(false);
    }

    /**
     * Job: the road and predefined buttons of the georef panel open their editors (createGeoRefDlg), and the road
     * the road editor closes with is read back into the panel's table.
     */
    @Test
    public void roadAndPredefinedEditorsOpenAndTheRoadIsReadBack() throws Exception {
        // The flags combine to 40 (8 | 32). The info's text travels in user2 of the sector table,
        // and the road editor's parameters later report start mode 8.
        GeoRefOp.GeoRefInfo info = new GeoRefOp.GeoRefInfo(8 | 32, "TSC", "", "Lamp", false);
        // The smallest panel the operation reads: the GisTableSectors table in frame PanelGis,
        // with the GeoRefInfo text in user2, a type column and a section column, and no rows.
        String panel = "<dialogData><frame name=\"PanelGis\"><tableInput name=\"GisTableSectors\" user2=\"" + info + "\"><columns>"
                + "<staticText name=\"TRAF_Pos_Type\" value=\"\"/><textInput name=\"TRAF_Pos_Section\" value=\"\"/></columns>"
                + "<tableData/></tableInput></frame></dialogData>";

        // Both buttons are sent with the same panel content; each answer's layout names the custom
        // component class for the client to use.
        XMLDialogExchangeResponse predefined = invoke("GeoRef_ButtonDefaultPosition", panel);
        assertEquals(CustomComponentPredefined.class.getName(), predefined.getFirstDialogLayout(true).getFirstCustomComponent(true).getClazz());

        XMLDialogExchangeResponse road = invoke("GeoRef_ButtonGisStreet", panel);
        assertEquals(CustomComponentRoad.class.getName(), road.getFirstDialogLayout(true).getFirstCustomComponent(true).getClazz());
        XMLCustomInput input = road.getFirstDialogData(true).getFirstCustomInput(true);
        XMLGeoRefDlgParam param = new XMLGeoRefDlgParam();
        // The custom input's data holds the serialised editor parameters, parsed back into an
        // object here.
        param.fromString(input.getData());
        assertEquals(8, param.getStartMode());

        // the road editor closes with a road section
        param.setResult(1);
        // The getFirst…(true) calls create missing elements along the way, building the georef
        // field entry that carries the road.
        XMLGeoRefFieldArrElem geoRef = param.getFirstGeoRef(true).getFirstGeoRefField(true).getFirstGeoRefFieldArrElem(true);
        geoRef.getFirstRoad(true).setText("Hauptstrasse");
        geoRef.getFirstGISControlInfo(true).setText("0000000011");
        // Written back into the same input, so the close request carries the edited parameters.
        input.setData(param.toString());
        // The close action sends the road editor's dialog data together with the cookie from its
        // answer.
        XMLDialogExchangeResponse back = invoke("GeoRef_closeGeoRefNew",
                road.getFirstDialogData(true).toString() + road.getFirstCookie(true));
        // Reads the sector table through the GeoRef wrapper over the returned dialog data.
        XMLTableInput table = new GeoRefOp.GeoRef(back.getFirstDialogData(true).getFind()).getPanelGisGisTableSectors();
        XMLRow row = table.getFirstTableData(true).getAllRow()[0];
        // The road comes back as a row whose type column reads Road Selection, in English, and
        // whose section column holds the road name.
        assertEquals("Road Selection", row.findStaticText("name", "TRAF_Pos_Type").getValue());
        assertEquals("Hauptstrasse", row.findTextInput("name", "TRAF_Pos_Section").getValue());
    }
}

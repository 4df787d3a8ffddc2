/*
 * Tests OperationBase through a small demo operation written in the style of the control drivers.
 * DemoOp checks the sequence id and dispatches by action id to DemoDlg, whose handlers fill the
 * response. description builds the dialog description the operation loads, request builds a
 * request for one action, and dispatch runs the operation and reads its response back through the
 * validating JAXB converter. The last test calls copyTableIds directly on hand-built request and
 * response objects.
 */
package com.siemens.lanbeto.concert.tsc.operation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.siemens.lanbeto.concert.tsc.jaxb.bind.DialogDataTypeEnum;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.DialogExchangeResponse;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.Protocol;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.TextInput;
import com.siemens.lanbeto.concert.tsc.jaxb.util.JaxbConverter;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLDialogExchangeRequest;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLDlg;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLDialogDataSequence;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLProtocol;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLRequest;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLResponse;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLTableInput;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLTextInput;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLTrafficSubControlDescription;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLUserSetting;

import java.nio.charset.StandardCharsets;

import org.junit.Test;

public class OperationBaseTest {

    /** A small operation in the form of the control drivers' operations. */
    static class DemoOp extends OperationBase {
        DemoOp(XMLRequest request, XMLResponse response, XMLTrafficSubControlDescription tscd) {
            super(request, response, tscd);
        }

        @Override
        public boolean setExchangeDataResponse() {
            // Any other sequence id is left unhandled by returning false, which dispatch turns
            // into a failed assertion.
            if (!"DemoSeq".equals(getSequenceIdRequest())) {
                return false;
            }
            String actionId = request.getFirstDialogExchangeRequest(false).getActionId();
            // The start action loads the described start dialog first, so onStart finds the
            // Greeting field in the response. The test expects the modal type and the DemoDlg
            // layout taken from the description.
            if (actionId.equals("start")) {
                loadStartDialog();
                return new DemoDlg(request, response, tscd).onStart();
            } else if (actionId.equals("count")) {
                // A count action skips loading; onCount builds its reply from the request instead.
                // Any other action id returns false.
                return new DemoDlg(request, response, tscd).onCount();
            }
            return false;
        }
    }

    /** Its dialog: start greets the user, each count action counts in the cookie. */
    static class DemoDlg extends DemoOp {
        /**
         * Extends DemoOp only to reach the same constructor and base helpers. A fresh instance is
         * made per action with the same request, response and description.
         */
        DemoDlg(XMLRequest request, XMLResponse response, XMLTrafficSubControlDescription tscd) {
            super(request, response, tscd);
        }

        /**
         * Fills the Greeting text input of the loaded dialog with the user setting named user, so
         * Ann gives "hello Ann". It then starts the counter cookie at 0.
         */
        boolean onStart() {
            ((XMLTextInput) getFindResponse().getElement("Greeting")).setValue("hello " + getUserSettingString("user"));
            setCookieValueResponse("count", "0");
            return true;
        }

        boolean onCount() {
            // The test expects this to echo the request's dialog data back as a setDialog reply,
            // keeping the typed text and the sequence id.
            copyAndSetDialog();
            // Reads the counter the client sent back, for example 4, and answers with 5. A
            // non-numeric value makes parseInt throw a NumberFormatException.
            int count = Integer.parseInt(getCookieValueRequest("count"));
            setCookieValueResponse("count", String.valueOf(count + 1));
            return true;
        }
    }

    /**
     * Builds a description with one operation, DemoOp, holding one dialog, DemoSeq. Its data has
     * an empty Greeting text input and a modal type, and its layout is named DemoDlg.
     */
    private static XMLTrafficSubControlDescription description() {
        XMLTrafficSubControlDescription tscd = new XMLTrafficSubControlDescription();
        XMLDialogDataSequence operation = tscd.appendDialogDataSequence();
        operation.setOperationId("DemoOp");
        operation.setText("Demo");
        XMLDlg dlg = operation.appendDlg();
        dlg.setSequenceId("DemoSeq");
        XMLTextInput greeting = dlg.appendDialogData().appendTextInput();
        greeting.setName("Greeting");
        greeting.setValue("");
        dlg.getFirstDialogData(true).setDialogType("modal");
        dlg.appendDialogLayout().setName("DemoDlg");
        return tscd;
    }

    private static XMLRequest request(String actionId) {
        // Builds a request whose single exchange addresses DemoOp and DemoSeq with the given
        // action id. The true arguments create missing elements along the way.
        XMLRequest request = new XMLProtocol().getFirstRequest(true);
        XMLDialogExchangeRequest exchange = request.getFirstDialogExchangeRequest(true);
        exchange.setOperationId("DemoOp");
        exchange.setSequenceId("DemoSeq");
        exchange.setActionId(actionId);
        return request;
    }

    /** Dispatches as the control driver does and reads the answer as the client does. */
    private static DialogExchangeResponse dispatch(XMLRequest request) throws Exception {
        XMLProtocol protocol = new XMLProtocol();
        XMLResponse response = protocol.getFirstResponse(true);
        boolean processed = new DemoOp(request, response, description()).setExchangeDataResponse();
        assertTrue(processed);
        response.setResult("success");
        // Serialises the xmlapi protocol and parses it with the validating converter, so the
        // operation's output must satisfy the schema.
        Protocol read = (Protocol) JaxbConverter.getInstance().bytesToObject(protocol.toString().getBytes(StandardCharsets.UTF_8));
        return read.getResponse().getDialogExchangeResponse();
    }

    @Test
    public void operationDispatchesStartAndAnActionToItsDialog() throws Exception {
        XMLRequest start = request("start");
        XMLUserSetting user = start.getFirstDialogExchangeRequest(true).getFirstUserSettings(true).appendUserSetting();
        user.setName("user");
        user.setValue("Ann");
        DialogExchangeResponse started = dispatch(start);
        assertEquals(DialogDataTypeEnum.MODAL, started.getDialogData().getDialogType());
        assertEquals("DemoDlg", started.getDialogLayout().getName());
        assertEquals("hello Ann", ((TextInput) started.getDialogData().getContent().get(0)).getValue());
        assertEquals("0", started.getCookie().getCookieValues().getCookieValue().get(0).getValue());

        XMLRequest count = request("count");
        XMLDialogExchangeRequest exchange = count.getFirstDialogExchangeRequest(true);
        exchange.getFirstDialogData(true).appendTextInput().setValue("typed");
        // Simulates the client returning the counter at 4, so onCount must answer 5.
        exchange.getFirstCookie(true).getFirstCookieValues(true).setValue("count", "4");
        DialogExchangeResponse counted = dispatch(count);
        assertEquals(DialogDataTypeEnum.SET_DIALOG, counted.getDialogData().getDialogType());
        assertEquals("typed", ((TextInput) counted.getDialogData().getContent().get(0)).getValue());
        assertEquals("DemoSeq", counted.getSequenceId());
        assertEquals("5", counted.getCookie().getCookieValues().getCookieValue().get(0).getValue());
    }

    @Test
    public void copyTableIdsCopiesIntoASetDialogAndCookieResponse() {
        XMLRequest request = request("refresh");
        request.setHtml(true);
        XMLTableInput requestTable = request.getFirstDialogExchangeRequest(true).getFirstDialogData(true).appendTableInput();
        requestTable.setName("Rows");
        requestTable.setTableId("T7");
        XMLResponse response = new XMLProtocol().getFirstResponse(true);
        response.getFirstDialogExchangeResponse(true).setOperationId("DemoOp");
        response.getFirstDialogExchangeResponse(true).setSequenceId("DemoSeq");
        // Marks the response dialog as setDialogAndCookie, the case this test covers.
        response.getFirstDialogExchangeResponse(true).getFirstDialogData(true).setDialogTypeSetDialogAndCookie();
        XMLTableInput responseTable = response.getFirstDialogExchangeResponse(true).getFirstDialogData(true).appendTableInput();
        responseTable.setName("Rows");
        // copyTableIds must copy the table id from the request table to the response table of the
        // same name: Rows gets T7.
        new OperationBase(request, response, description()).copyTableIds();
        assertEquals("T7", responseTable.getTableId());
    }
}

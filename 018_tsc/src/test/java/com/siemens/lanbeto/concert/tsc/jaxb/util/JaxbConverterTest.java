/*
 * Exercises the converter on a full request and a full response protocol. read parses bytes into
 * Protocol objects. The first test walks the bound tree, writes it out with objectToBytes and
 * objectToString, and reads it again. The second test feeds documents that break the schema and
 * expects each to be refused with a validator message. The invalid cases are small string edits of
 * the shared REQUEST and RESPONSE.
 */
package com.siemens.lanbeto.concert.tsc.jaxb.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.siemens.lanbeto.concert.tsc.jaxb.bind.ActionTypeEnum;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.CookieValue;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.DialogDataTypeEnum;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.DialogExchangeRequest;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.DialogExchangeResponse;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.Protocol;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.ResponseResultEnum;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.TextInput;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.UserSetting;

import java.nio.charset.StandardCharsets;

import javax.xml.bind.JAXBException;

import org.junit.Test;

public class JaxbConverterTest {

    /**
     * A minimal valid request carrying dialog data, one cookie value and one user setting. The
     * invalid cases are made from it by string replacement, so its literal substrings must stay as
     * they are.
     */
    static final String REQUEST = "<protocol><request clientVmid='vm1' userId='u1' language='de' country='DE'"
        + " timezoneOffset='0' serverHostname='localhost' serverPort='1'>"
        + "<dialogExchangeRequest subsystemId='TSCServer' operationId='Op' sequenceId='Seq' actionId='ok' actionType='submitNoValidation'>"
        + "<dialogData dialogType='modal'><textInput name='t1' value='hello'/></dialogData>"
        + "<cookie><cookieValues><cookieValue name='file'>a.txt</cookieValue></cookieValues></cookie>"
        + "<userSettings><userSetting name='col' value='3' value2='x'/></userSettings>"
        + "</dialogExchangeRequest></request></protocol>";

    /**
     * A minimal response with dialogData before dialogLayout, which is the order the third invalid
     * case reverses.
     */
    static final String RESPONSE = "<protocol><response result='success'>"
        + "<dialogExchangeResponse operationId='Op' sequenceId='Seq'>"
        + "<dialogData dialogType='setDialog'><textInput name='t1' value='answer'/></dialogData>"
        + "<dialogLayout name='Dlg' alignmentX='center'/>"
        + "</dialogExchangeResponse></response></protocol>";

    /**
     * The cast holds because every document here has protocol as its root. A refused document
     * surfaces as a JAXBException.
     */
    private static Protocol read(String xml) throws JAXBException {
        return (Protocol) JaxbConverter.getInstance().bytesToObject(xml.getBytes(StandardCharsets.UTF_8));
    }

    @Test
    public void dialogExchangeRequestAndResponseConvertBothWays() throws Exception {
        JaxbConverter converter = JaxbConverter.getInstance();

        Protocol request = read(REQUEST);
        DialogExchangeRequest der = request.getRequest().getDialogExchangeRequest();
        // actionType arrives as the constant for the XML spelling submitNoValidation.
        assertEquals(ActionTypeEnum.SUBMIT_NO_VALIDATION, der.getActionType());
        assertEquals("hello", ((TextInput) der.getDialogData().getContent().get(0)).getValue());
        // The cookieValue element's text becomes getValue and its name attribute becomes getName.
        CookieValue cookieValue = der.getCookie().getCookieValues().getCookieValue().get(0);
        assertEquals("file", cookieValue.getName());
        assertEquals("a.txt", cookieValue.getValue());
        UserSetting setting = der.getUserSettings().getUserSetting().get(0);
        assertEquals("col", setting.getName());
        assertEquals("3", setting.getValue());
        assertEquals("x", setting.getValue2());

        // objects back to XML, read again with validation
        Protocol again = (Protocol) converter.bytesToObject(converter.objectToBytes(request, false));
        // The request went back to bytes and was read again through the validating parser, so the
        // written form must itself satisfy the schema.
        assertEquals("a.txt", again.getRequest().getDialogExchangeRequest().getCookie().getCookieValues()
            .getCookieValue().get(0).getValue());

        Protocol response = read(RESPONSE);
        DialogExchangeResponse dxr = response.getResponse().getDialogExchangeResponse();
        assertEquals(ResponseResultEnum.SUCCESS, response.getResponse().getResult());
        assertEquals(DialogDataTypeEnum.SET_DIALOG, dxr.getDialogData().getDialogType());
        // The output is checked for the XML spelling center rather than the constant name CENTER,
        // then read again.
        String text = converter.objectToString(response);
        assertTrue(text, text.contains("alignmentX=\"center\""));
        Protocol responseAgain = read(text);
        assertEquals("Dlg", responseAgain.getResponse().getDialogExchangeResponse().getDialogLayout().getName());
    }

    @Test
    public void invalidDocumentIsRefusedWithTheValidatorMessage() {
        // Each entry breaks one schema rule: an unknown enum value, a missing required attribute,
        // and elements out of sequence order.
        String[] invalid = {
            REQUEST.replace("submitNoValidation", "submitLater"),      // not an ActionTypeEnum value
            REQUEST.replace(" actionId='ok'", ""),                       // required attribute missing
            RESPONSE.replace("<dialogLayout name='Dlg' alignmentX='center'/>", "")
                .replace("<dialogData", "<dialogLayout name='Dlg'/><dialogData"), // layout before data
        };
        for (String xml : invalid) {
            try {
                read(xml);
                fail("accepted: " + xml);
            } catch (JAXBException ex) {
                // Uses the linked exception when there is one, since the validator's message may
                // sit there rather than on the JAXBException itself.
                Throwable cause = ex.getLinkedException() != null ? ex.getLinkedException() : ex;
                assertNotNull(cause.getMessage());
                // Messages starting with cvc- come from schema validation, so this shows the
                // refusal came from validation rather than from binding.
                assertTrue(cause.getMessage(), cause.getMessage().startsWith("cvc-"));
            }
        }
    }
}

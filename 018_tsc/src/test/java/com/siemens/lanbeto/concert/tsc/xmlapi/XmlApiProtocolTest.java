/*
 * Checks that the xmlapi classes build protocol documents the JAXB side accepts, and that JAXB
 * output reads back into them. The first test builds a request with a table, a cookie and a user
 * setting, validates it through the converter, writes it back to a string, and walks it with the
 * xmlapi getters. The second test covers row naming, cell creation by column and selection order
 * on a standalone table. The table helper supplies the one-column table both tests use.
 */
package com.siemens.lanbeto.concert.tsc.xmlapi;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import com.siemens.lanbeto.concert.tsc.jaxb.bind.Protocol;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.TableInput;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.TextInput;
import com.siemens.lanbeto.concert.tsc.jaxb.util.JaxbConverter;

import java.nio.charset.StandardCharsets;

import org.junit.Test;

public class XmlApiProtocolTest {

    private static XMLTableInput table(XMLDialogData data) {
        // Appends a table named Table with one text-input column, Name. The column list decides
        // the tag and name of cells created later.
        XMLTableInput table = data.appendTableInput();
        table.setName("Table");
        XMLTextInput column = table.getFirstColumns(true).appendTextInput();
        column.setName("Name");
        column.setValue("");
        return table;
    }

    @Test
    public void dialogWithTableCookieAndUserSettingsIsReadAndWritten() throws Exception {
        XMLProtocol protocol = new XMLProtocol();
        XMLRequest request = protocol.getFirstRequest(true);
        request.setClientVmid("vm1");
        request.setUserId("u1");
        request.setLanguage("de");
        request.setCountry("DE");
        request.setTimezoneOffset(0);
        request.setServerHostname("localhost");
        request.setServerPort(1);
        XMLDialogExchangeRequest exchange = request.getFirstDialogExchangeRequest(true);
        exchange.setSubsystemId("TSCServer");
        exchange.setOperationId("Op");
        exchange.setSequenceId("Seq");
        exchange.setActionId("ok");
        XMLDialogData data = exchange.getFirstDialogData(true);
        data.setDialogType("modal");
        XMLTableInput table = table(data);
        // appendRow returns the new row's index, which is then used to address its cells.
        int row = table.appendRow();
        ((XMLTextInput) table.getValue(row, "Name", true)).setValue("first");
        // Sets the cookie value for the key file, which the JAXB side reads as a cookieValue
        // element.
        exchange.getFirstCookie(true).getFirstCookieValues(true).setValue("file", "a.txt");
        XMLUserSetting setting = exchange.getFirstUserSettings(true).appendUserSetting();
        setting.setName("col");
        setting.setValue("3");
        setting.setValue2("x");

        // dom4j document -> JAXB objects, validated against the schema
        JaxbConverter converter = JaxbConverter.getInstance();
        Protocol jaxb = (Protocol) converter.bytesToObject(protocol.toString().getBytes(StandardCharsets.UTF_8));
        // The table is the first content item of the dialog data, and its first row's first item
        // is the cell written above.
        TableInput tableInput = (TableInput) jaxb.getRequest().getDialogExchangeRequest().getDialogData().getContent().get(0);
        TextInput cell = (TextInput) tableInput.getTableData().getRow().get(0).getContent().get(0);
        assertEquals("first", cell.getValue());
        assertEquals("3", jaxb.getRequest().getDialogExchangeRequest().getUserSettings().getUserSetting().get(0).getValue());

        // JAXB objects -> dom4j classes
        XMLProtocol back = XMLProtocol.fromStringXMLProtocol(converter.objectToString(jaxb));
        // false only reads existing elements; everything read here was written by the round trip.
        XMLDialogExchangeRequest exchangeBack = back.getFirstRequest(false).getFirstDialogExchangeRequest(false);
        assertEquals("a.txt", exchangeBack.getFirstCookie(false).getFirstCookieValues(false).getValue("file"));
        assertEquals("x", exchangeBack.getFirstUserSettings(false).findUserSetting("name", "col").getValue2());
        // The table is looked up by name and wrapped, so its cells can again be read by row and
        // column.
        XMLTableInput tableBack = new XMLTableInput(exchangeBack.getFirstDialogData(false).getFind().getElement("Table"));
        assertEquals("first", ((XMLTextInput) tableBack.getValue(0, "Name", false)).getValue());
    }

    @Test
    public void tableRowsAreNamedUniquelyAndCellsFollowTheColumns() {
        XMLTableInput table = table(new XMLDialogData());
        table.appendRow();
        table.appendRow();
        // Two unnamed rows and one row named third; the generated names must differ from each
        // other.
        table.appendRow("third");
        XMLRow[] rows = table.getFirstTableData(false).getAllRow();
        assertEquals(3, rows.length);
        assertNotEquals(rows[0].getName(), rows[1].getName());

        // a cell is created with the column's tag and name, and found again
        XMLTextInput created = (XMLTextInput) table.getValue(2, "Name", true);
        created.setValue("v");
        assertEquals("textInput", created.getTagName());
        // Column index 0 addresses the same Name column as the lookup by name.
        assertEquals("v", ((XMLTextInput) table.getValue(2, 0, false)).getValue());
        // Reading without create gives null for a row that has no cell yet.
        assertNull(table.getValue(0, "Name", false));
        // An unknown column yields null even when asked to create the cell.
        assertNull(table.getValue(0, "Unknown", true));

        // the selection comes in table order, whatever the order of the names
        table.setSelectedNames("third," + rows[0].getName());
        // Rows come back in table order, although the names were given with third first.
        XMLRow[] selection = table.getSelection();
        assertArrayEquals(new String[] { rows[0].getName(), "third" },
            new String[] { selection[0].getName(), selection[1].getName() });
    }
}

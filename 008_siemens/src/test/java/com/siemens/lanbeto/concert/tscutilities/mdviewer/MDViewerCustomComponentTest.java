/*
 * Builds the MD viewer custom component from dialog data holding two datapoints and checks its
 * table. It then refreshes the component with a new response and checks the request XML that
 * saveData builds before and after commands. The stub container records submitted operations, and
 * a tree search finds the table and the refresh button inside the returned panel. The same table
 * object is checked before and after the refresh, so the refresh changes the shown rows in place.
 */
package com.siemens.lanbeto.concert.tscutilities.mdviewer;

import static org.junit.Assert.assertEquals;

import com.siemens.lanbeto.concert.tsc.gui.CustomComponentIF;
import com.siemens.lanbeto.concert.tsc.gui.OperationDialogIF;

import java.awt.Component;
import java.awt.Container;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.JTable;

import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.junit.Test;

public class MDViewerCustomComponentTest {

    /**
     * Operations passed to the container's submit, in order.
     */
    private final List<String> submitted = new ArrayList<String>();

    /**
     * Stub host: submit records its argument, and the other callbacks return fixed values or
     * nothing.
     */
    private final CustomComponentIF.ContainerIF container = new CustomComponentIF.ContainerIF() {
        public void submit(String operation) { submitted.add(operation); }
        public void print() { }
        public void printHardcopy() { }
        public String getUserId() { return "admin"; }
        public String getCustomerIds() { return "1"; }
        public String getOperationObjectId() { return null; }
        public String getPermissions() { return ""; }
        public OperationDialogIF getOperationDialog() { return null; }
    };

    /**
     * Depth-first search for the first component of the given type. An AbstractButton only counts
     * when its text is exactly "Refresh", so asking for AbstractButton finds the refresh button;
     * the search still looks inside skipped buttons.
     */
    private static <T> T find(Container parent, Class<T> type) {
        for (Component child : parent.getComponents()) {
            if (type.isInstance(child) && !(child instanceof AbstractButton && !"Refresh".equals(((AbstractButton) child).getText())))
                return type.cast(child);
            if (child instanceof Container) {
                T found = find((Container) child, type);
                if (found != null)
                    return found;
            }
        }
        return null;
    }

    /** Job: the viewer opens on its dialog data, refreshes, and sends its commands on the next save. */
    @Test
    public void showsDatapointsAndSendsCommands() throws Exception {
        // createComponent gets the CustomInput root, with the response nested inside it; the
        // second datapoint has no time attribute.
        Element data = DocumentHelper.parseText("<CustomInput><MDViewerResponse service='true'>"
                + "<Datapoint id='D1' name='Occupancy' value='12.5' unit='%' time='10:00'/>"
                + "<Datapoint id='D2' name='Speed' value='48' unit='km/h'/></MDViewerResponse></CustomInput>").getRootElement();
        MDViewerCustomComponent component = new MDViewerCustomComponent();
        JComponent panel = component.createComponent(container, null, data, false);
        JTable table = find(panel, JTable.class);
        assertEquals(2, table.getRowCount());
        // Five columns, where column 3 shows the unit, so row 1 column 3 is the second datapoint's
        // unit.
        assertEquals(5, table.getColumnCount());
        assertEquals("km/h", table.getValueAt(1, 3));

        // refresh takes the response element itself, without the CustomInput wrapper.
        component.refresh(DocumentHelper.parseText("<MDViewerResponse><Datapoint id='D3' name='Flow' value='900'/>"
                + "</MDViewerResponse>").getRootElement());
        // The refresh replaces the rows rather than adding to them: one row for the single new
        // datapoint, not three.
        assertEquals(1, table.getRowCount());

        // without a command a save asks for a full refresh
        assertEquals("<MDViewerRequest cmd=\"refresh\"><Param>ALL</Param></MDViewerRequest>", component.saveData().asXML());
        // the refresh button submits its command, which the next save carries once
        find(panel, AbstractButton.class).doClick();
        // Clicking the button submits the operation "cmd" to the container.
        assertEquals("[cmd]", submitted.toString());
        // Each argument of the command becomes one Param element in the saved request, in the
        // order given.
        component.sendCmd("select", new String[] { "D1", "D3" });
        assertEquals("<MDViewerRequest cmd=\"select\"><Param>D1</Param><Param>D3</Param></MDViewerRequest>",
                component.saveData().asXML());
    }
}

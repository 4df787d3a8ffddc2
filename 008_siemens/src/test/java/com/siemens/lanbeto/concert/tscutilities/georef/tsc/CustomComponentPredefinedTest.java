package com.siemens.lanbeto.concert.tscutilities.georef.tsc;

import static org.junit.Assert.assertEquals;

import com.siemens.lanbeto.concert.tsc.gui.CustomComponentIF;
import com.siemens.lanbeto.concert.tsc.gui.OperationDialogIF;
import com.siemens.lanbeto.concert.tscutilities.georef.xmlbind.XMLGeoRefDlgParam;

import gis.GisClientStandIn;

import java.awt.Component;
import java.awt.Container;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JTable;

import org.junit.Test;

public class CustomComponentPredefinedTest {

    /**
     * Operation ids passed to the container's submit, in call order; the test compares its
     * toString form.
     */
    private final List<String> submitted = new ArrayList<String>();

    /**
     * Stub host of the component: submit records its argument, the print callbacks do nothing, and
     * the getters return fixed user, customer and permission values with no operation object and
     * no operation dialog.
     */
    private final CustomComponentIF.ContainerIF container = new CustomComponentIF.ContainerIF() {
        public void submit(String operation) { submitted.add(operation); }
        public void print() { }
        public void printHardcopy() { }
        public String getUserId() { return "ann"; }
        public String getCustomerIds() { return "1"; }
        public String getOperationObjectId() { return null; }
        public String getPermissions() { return ""; }
        public OperationDialogIF getOperationDialog() { return null; }
    };

    /**
     * Depth-first search of the component tree that returns the first JTable it meets, or null
     * when there is none.
     */
    private static JTable table(Container parent) {
        for (Component child : parent.getComponents()) {
            if (child instanceof JTable)
                return (JTable) child;
            if (child instanceof Container && table((Container) child) != null)
                return table((Container) child);
        }
        return null;
    }

    /**
     * Job: the predefined georef editor shows the locations of the GIS configuration, and the geo reference the
     * GIS answers closes the dialog with result 1.
     */
    @Test
    public void showsLocationsAndTakesTheGisAnswer() throws Exception {
        GisClientStandIn.register();
        XMLGeoRefDlgParam param = new XMLGeoRefDlgParam();
        param.setConfigName("concert");
        param.setCaption("Location");
        param.setAllowedModes(7);
        param.setReadOnly(false);
        param.setCloseActionId("GeoRefClose");
        // The input result is 3, and the first saved parameters below are expected to carry 2, so
        // the component replaces it when it opens.
        param.setResult(3);

        CustomComponentPredefined component = new CustomComponentPredefined();
        JComponent panel = component.createComponent(container, null, param.getDomElement(), false);
        // Three rows, one for each location of the configuration named above; the first cell of
        // row 0 holds the first location's name.
        assertEquals(3, table(panel).getRowCount());
        assertEquals("Harbour road", table(panel).getValueAt(0, 0));
        assertEquals(2, new XMLGeoRefDlgParam(component.saveData()).getResult());

        // the GIS answers with the edited georef: result 1 closes the dialog with it
        XMLGeoRefDlgParam answer = new XMLGeoRefDlgParam(component.saveData().createCopy());
        answer.setResult(1);
        component.invoke(GisClientStandIn.APPLICATION_ID, null, new String[] { answer.toString() });
        // Exactly one submit, carrying the close action id set on the parameters.
        assertEquals("[GeoRefClose]", submitted.toString());
        // After the answer, the saved parameters carry the GIS result 1 instead of the earlier 2.
        assertEquals(1, new XMLGeoRefDlgParam(component.saveData()).getResult());
    }
}

/*
 * Builds context menus and replaces %variables% from the TOCA configuration under root/cfg/toca,
 * with the data root pointed at a temporary folder and the default locale set to German so that
 * menu texts come out in German. Each test reloads TocaAccess after changing these settings and
 * again after restoring them. Menu actions are never run for real: a recording MenuExecIF turns
 * each executed entry into one line of text, so a click can be checked against the exact class and
 * arguments it would start.
 */
package com.siemens.lanbeto.concert.framework.toca;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.siemens.lanbeto.concert.framework.toca.menus.MenuExecIF;
import com.siemens.lanbeto.concert.framework.toca.menus.MenuObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.swing.JMenuItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Context menus and variables built from root/cfg/toca.
 */
public class TocaAccessTest {

    @Rule
    public TemporaryFolder data = new TemporaryFolder();

    private String oldDataRoot;
    private Locale oldLocale;
    /**
     * Filled by the recorder in click order; JUnit creates a new test object for each method, so
     * each test starts with an empty list.
     */
    private final List<String> calls = new ArrayList<String>();

    /**
     * Records one line per call: tsc and class entries with their arguments joined by spaces,
     * process entries with their text only.
     */
    private final MenuExecIF recorder = new MenuExecIF() {
        public void execTsc(String text, String[] args) {
            calls.add("tsc " + text + " " + String.join(" ", args));
        }

        public void execClazz(String text, String clazz, String[] args) {
            calls.add("class " + clazz + " " + String.join(" ", args));
        }

        public void execProcess(String text, String[] args) {
            calls.add("process " + text);
        }
    };

    @Before
    public void setUp() {
        oldDataRoot = System.getProperty("data.rootpath");
        System.setProperty("data.rootpath", data.getRoot().getPath());
        oldLocale = Locale.getDefault();
        // Menu texts such as Kopieren and Quittieren are looked up for this locale, so the
        // assertions depend on it.
        Locale.setDefault(Locale.GERMANY);
        // Reloaded after both settings have changed, so the cached configuration is read under the
        // temporary data root and the German locale.
        TocaAccess.reload();
    }

    @After
    public void tearDown() {
        Locale.setDefault(oldLocale);
        if (oldDataRoot == null) {
            System.clearProperty("data.rootpath");
        } else {
            System.setProperty("data.rootpath", oldDataRoot);
        }
        // Reloaded again after restoring, so later tests do not see this test's configuration.
        TocaAccess.reload();
    }

    /**
     * StatusAccepted is the attribute the menu conditions check: with "0" Quittieren is offered,
     * with "1" it is hidden.
     */
    private static MenuObject object(String type, String subtype, String objectId, String accepted) {
        Map<String, String> attributes = new LinkedHashMap<String, String>();
        attributes.put("dataSourceId", "ds");
        attributes.put("objectId", objectId);
        attributes.put("StatusAccepted", accepted);
        return new MenuObject(type, subtype, "ds", objectId, new HashMap<String, String>(attributes));
    }

    /**
     * Matches the visible text exactly and returns null when no entry has it.
     */
    private static JMenuItem find(JMenuItem[] items, String text) {
        for (JMenuItem item : items) {
            if (item.getText().equals(text)) {
                return item;
            }
        }
        return null;
    }

    @Test
    public void aMultipleSelectionGetsTheCombinedCopyEntryForAllObjects() {
        MenuObject[] objects = {
            object("Sensor", "Weather", "SENSORWEATHER0", "0"),
            object("Verkehrsbereich", "None", "VB0", "0"),
            object("Sensor", "Environment", "SENSORENV0", "0") };
        // The user Admin holds only the right ActualState_Accept here; the two false flags and the
        // empty string are passed as in the other calls.
        JMenuItem[] items = TocaAccess.getInstance().getMenuItems(objects, "Admin", "", "ActualState_Accept", false, false, recorder);

        JMenuItem copy = find(items, "Kopieren");
        assertNotNull(copy);
        assertNotNull(find(items, "Quittieren"));
        // single-selection entries are left out
        assertEquals(null, find(items, "Details"));
        // The click goes to the recorder. The combined copy entry passes the data source once and
        // one -objectId per selected object, in selection order.
        copy.doClick();
        assertEquals("class com.siemens.lanbeto.concert.framework.clipboard.ClipboardText"
                + " -dataSourceId ds -objectId SENSORWEATHER0 -objectId VB0 -objectId SENSORENV0", calls.get(0));
    }

    @Test
    public void entriesAreFilteredByConditionAndDisabledWithoutPermission() {
        // With StatusAccepted 1 the object is already accepted, so Quittieren is not offered at
        // all.
        MenuObject[] accepted = { object("Sensor", "Weather", "S1", "1") };
        JMenuItem[] items = TocaAccess.getInstance().getMenuItems(accepted, "Admin", "", "ActualState_Accept", false, false, recorder);
        assertEquals(null, find(items, "Quittieren"));
        JMenuItem edit = find(items, "Bearbeiten");
        // Bearbeiten needs Admin_Edit, which the caller lacks, so the entry is shown disabled with
        // the missing right as its tooltip instead of being left out.
        assertFalse(edit.isEnabled());
        assertEquals("Fehlende Berechtigung: Admin_Edit", edit.getToolTipText());
        assertTrue(find(items, "Details").isEnabled());
        assertTrue(find(items, "Kopieren").isEnabled());

        MenuObject[] open = { object("Sensor", "Weather", "S1", "0") };
        // With Basic_Visualize only, Quittieren is listed for the open object but disabled.
        items = TocaAccess.getInstance().getMenuItems(open, "Admin", "", "Basic_Visualize", false, false, recorder);
        assertFalse(find(items, "Quittieren").isEnabled());
    }

    @Test
    public void variablesComeFromEnvXmlSystemPropertiesAndLoginData() {
        TocaAccess toca = TocaAccess.getInstance();
        // setProperty returns the previous value, which the finally block restores, or clears when
        // there was none.
        String oldPort = System.setProperty("com.siemens.lanbeto.concert.registryPort", "21099");
        try {
            // The expanded text contains the registry port set just above, so one of these
            // variables is built from that system property.
            assertEquals("localhost:21099:8088", toca.replacePercentVariables("%guiServerHost%:%guiServerRmiPort%"));
        } finally {
            if (oldPort == null) System.clearProperty("com.siemens.lanbeto.concert.registryPort");
            else System.setProperty("com.siemens.lanbeto.concert.registryPort", oldPort);
        }
        // reportDir is derived from application.rootpath.
        assertEquals(System.getProperty("application.rootpath") + "/data/reports", toca.replacePercentVariables("%reportDir%"));
        assertTrue(toca.isVariableWeb("guiServerHost"));
        // The login data supplies the variables for the current user and the customer ids used
        // below.
        toca.setLoginData("Admin", "Basic_Visualize", "1,2");
        String[] params = { TocaAccess.PARAM_ACT_USER, "%System.CustomerIds%", "%nope%" };
        // The array is changed in place; an unknown variable such as %nope% is left as written.
        toca.replacePercentVariables(params);
        assertArrayEquals(new String[] { "Admin", "1,2", "%nope%" }, params);
    }
}

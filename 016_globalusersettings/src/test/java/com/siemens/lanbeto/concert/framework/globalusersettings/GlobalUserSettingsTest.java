/*
 * Saves a user's window layout from the local wincfg.xml as a named set in the temporary data
 * folder, changes the layout, loads the set back as at login and checks that the saved position
 * returns, then deletes the set. Both data.rootpath and the WinCfg file point into a temporary
 * folder; tearDown restores the data root and clears WinCfg.
 */
package com.siemens.lanbeto.concert.framework.globalusersettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.siemens.lanbeto.concert.framework.winconfig.WinConfig;

import java.io.File;
import java.util.Vector;

import javax.swing.JPanel;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * A named settings set made from the window settings of a user (wincfg.xml), stored under
 * data/Concert/GlobalSettings/User, loaded back at login and deleted.
 */
public class GlobalUserSettingsTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private String oldDataRoot;

    @Before
    public void setUp() {
        oldDataRoot = System.getProperty("data.rootpath");
        System.setProperty("data.rootpath", tmp.getRoot().getPath());
        // WinCfg names the layout file used by WinConfig, here kept inside the temporary folder.
        System.setProperty("WinCfg", new File(tmp.getRoot(), "wincfg.xml").getPath());
    }

    @After
    public void tearDown() {
        System.clearProperty("WinCfg");
        if (oldDataRoot == null) {
            System.clearProperty("data.rootpath");
        } else {
            System.setProperty("data.rootpath", oldDataRoot);
        }
    }

    /**
     * A JPanel with bounds is enough, so no window is opened; width 300 and height 200 stay fixed
     * while x and y vary.
     */
    private static void place(String userId, int x, int y) throws Exception {
        JPanel frame = new JPanel();
        frame.setBounds(x, y, 300, 200);
        WinConfig.getWinConfig().saveWinConfig(frame, userId, "MainFrame");
    }

    @Test
    public void aSavedSetIsLoadedBackAtLoginAndCanBeDeleted() throws Exception {
        // A new WinConfig is taken before the first save so that the layout starts from the
        // temporary WinCfg file.
        WinConfig.getNewWinConfig();
        place("u1", 10, 20);

        GlobalUserSettings settings = new GlobalUserSettings();
        StringBuilder error = new StringBuilder();
        // The error buffer is used as the assertion message, so a failed save shows its reason.
        assertTrue(error.toString(), settings.saveUserSettingsFromLocal("shift1", "u1", error));
        File stored = new File(tmp.getRoot(), "Concert/GlobalSettings/User/shift1.xml");
        assertTrue(stored.isFile());
        Vector<String> names = new Vector<String>();
        assertTrue(settings.getUserSettingsOfType(names, GlobalUserSettings.GLOBAL_USER_SETTING_TYPE));
        assertEquals("[shift1]", names.toString());

        // The layout is moved so that the check below can tell the loaded set apart from the
        // current local state.
        place("u1", 500, 600);
        // Loading the set writes its layout back for u1, so x and y return to 10 and 20.
        assertTrue(settings.loadUserSettingsFromLogin("u1", "shift1"));
        // A new instance reads the layout as loading left it.
        WinConfig.WinPos pos = WinConfig.getNewWinConfig().getWinConfig("u1", "MainFrame");
        assertEquals(10, pos.getX());
        assertEquals(20, pos.getY());
        assertEquals(300, pos.getWidth());

        assertTrue(settings.deleteUserSetting(GlobalUserSettings.GLOBAL_USER_SETTING_TYPE, "shift1"));
        assertFalse(stored.exists());
        // After deletion the name no longer loads and false is returned.
        assertFalse(settings.loadUserSettingsFromLogin("u1", "shift1"));
        // the reserved local name keeps the local settings
        assertTrue(settings.loadUserSettingsFromLogin("u1", GlobalUserSettings.LOCAL_SETTING));
    }
}

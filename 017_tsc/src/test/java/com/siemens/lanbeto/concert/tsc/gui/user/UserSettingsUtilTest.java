/*
 * Points WinConfig at a temporary store file through the WinCfg system property and saves a table
 * configuration with UserSettingsUtil. WinConfig.getNewWinConfig then replaces the in-memory copy,
 * so the load must read the value back from the file. The context's sequence id is part of the
 * lookup key.
 */
package com.siemens.lanbeto.concert.tsc.gui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.siemens.lanbeto.concert.framework.winconfig.WinConfig;
import com.siemens.lanbeto.concert.tsc.gui.DialogContext;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.TableConf;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.TableConfColumn;

import java.io.File;

import org.junit.After;
import org.junit.Test;

/**
 * The store of saved table views: a table configuration with a named view is written to the user's window
 * configuration file under the dialog's key and read back from the file by another window configuration; another
 * sequence's key finds nothing.
 */
public class UserSettingsUtilTest {

    /**
     * Clears the property and rebuilds WinConfig so later tests do not use this store file.
     */
    @After
    public void dropStore() {
        System.clearProperty("WinCfg");
        WinConfig.getNewWinConfig();
    }

    private static DialogContext context(String sequenceId) {
        // Only the sequence id varies, so keys differ by sequence alone.
        return new DialogContext(null, "user", "", "", "", null, "", false, false, null, "Sub", "Op", sequenceId, "d",
            "", "", "", false, false);
    }

    @Test
    public void savedViewIsReadBackFromTheStoreFile() throws Exception {
        File store = File.createTempFile("wincfg", ".xml");
        // Deleted right after creation so the store starts empty; only the unique path is wanted.
        store.delete();
        store.deleteOnExit();
        System.setProperty("WinCfg", store.getPath());
        WinConfig.getNewWinConfig();

        // A named view with one Day column 80 wide, nested in an outer TableConf that selects it
        // by name.
        TableConf view = new TableConf();
        view.setName("mine");
        TableConfColumn column = new TableConfColumn();
        column.setName("Day");
        column.setWidth(80);
        view.getTableConfColumn().add(column);
        TableConf tableConf = new TableConf();
        tableConf.setSelectedConfiguration("mine");
        tableConf.getTableConf().add(view);
        UserSettingsUtil.saveTableConf(context("Seq"), UserSettingsUtil.Type.TABLE, "tab", tableConf);

        // A new WinConfig drops whatever was cached, so the load below reads the file.
        WinConfig.getNewWinConfig();
        TableConf loaded = UserSettingsUtil.loadTableConf(context("Seq"), UserSettingsUtil.Type.TABLE, "tab");
        assertEquals("mine", loaded.getSelectedConfiguration());
        assertEquals("mine", loaded.getTableConf().get(0).getName());
        assertEquals(80, loaded.getTableConf().get(0).getTableConfColumn().get(0).getWidth());
        // The same table key under sequence Other finds nothing and returns null.
        assertNull(UserSettingsUtil.loadTableConf(context("Other"), UserSettingsUtil.Type.TABLE, "tab"));
    }
}

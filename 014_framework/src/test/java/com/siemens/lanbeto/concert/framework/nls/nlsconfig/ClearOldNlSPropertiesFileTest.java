package com.siemens.lanbeto.concert.framework.nls.nlsconfig;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.util.Arrays;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Removes the old country files (_de_DE, _en_GB, _en_US) of every NLS project of a temporary root.
 */
public class ClearOldNlSPropertiesFileTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private final String oldRoot = System.getProperty("application.rootpath");

    @After
    public void tearDown() {
        System.setProperty("application.rootpath", oldRoot);
    }

    @Test
    public void onlyTheCountryFilesOfEachProjectGo() throws Exception {
        File project = tmp.newFolder("nls", "framework");
        for (String name : new String[] { "framework.properties", "framework_de.properties", "framework_de_DE.properties",
                "framework_en_GB.properties", "framework_en_US.properties", "framework_fr_FR.properties" }) {
            new File(project, name).createNewFile();
        }
        System.setProperty("application.rootpath", tmp.getRoot().getPath());
        new ClearOldNlSPropertiesFile();
        String[] left = project.list();
        Arrays.sort(left);
        assertEquals(Arrays.asList("framework.properties", "framework_de.properties", "framework_fr_FR.properties"), Arrays.asList(left));
    }
}

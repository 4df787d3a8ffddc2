package com.siemens.lanbeto.concert.framework.properties;

import static org.junit.Assert.assertEquals;

import com.siemens.lanbeto.concert.framework.util.Application;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * A properties file of root/cfg/properties with its override in a temporary data folder.
 */
public class DynamicPropertiesTest {

    @Rule
    public TemporaryFolder data = new TemporaryFolder();

    private String oldDataRoot;

    @Before
    public void setUp() {
        oldDataRoot = System.getProperty("data.rootpath");
        System.setProperty("data.rootpath", data.getRoot().getPath());
    }

    @After
    public void tearDown() {
        if (oldDataRoot == null) {
            System.clearProperty("data.rootpath");
        } else {
            System.setProperty("data.rootpath", oldDataRoot);
        }
    }

    @Test
    public void dataOverridesCfgAndAChangedDataFileIsReadAgain() throws Exception {
        // application.rootpath must be set by the test environment; without it the File
        // constructor throws NullPointerException.
        File root = new File(System.getProperty("application.rootpath"));
        assertEquals(new File(root, "cfg"), Application.getCfgDir());
        assertEquals(new File(data.getRoot(), "Concert"), Application.getDataDir());

        // The reload makes the instance read the files under the temporary data root.
        DynamicProperties props = DynamicProperties.reloadDynamicProperties("TscServer.properties");
        assertEquals(8086, props.getPropertyAsInteger("TSCBrokerService.port", 0));
        assertEquals("localhost", props.getProperty("TSCBrokerService.hostname"));

        // getPropertyFilename gives the path of the data file even before that file exists, so the
        // test can create it there.
        File dataFile = new File(props.getPropertyFilename());
        assertEquals(new File(data.getRoot(), "Concert/properties/TscServer.properties"), dataFile);
        dataFile.getParentFile().mkdirs();
        // Only the port is written, so the hostname must still come from the cfg file afterwards.
        Files.write(dataFile.toPath(), "TSCBrokerService.port=40999\n".getBytes(StandardCharsets.ISO_8859_1));
        // the files are looked at again at most once a second
        long end = System.currentTimeMillis() + 5000;
        // Polls every 100 ms for up to 5 seconds, which is well over the interval between checks.
        while (props.getPropertyAsInteger("TSCBrokerService.port", 0) != 40999 && System.currentTimeMillis() < end) {
            Thread.sleep(100);
        }
        assertEquals(40999, props.getPropertyAsInteger("TSCBrokerService.port", 0));
        assertEquals("localhost", props.getProperty("TSCBrokerService.hostname"));
    }

    @Test
    public void aDynPropSystemPropertyIsFixedOverTheFiles() {
        // The name is built from prefix, file base name and key, with the key's dot turned into an
        // underscore: DynProp_BrokerService_BrokerService_port sets BrokerService.port of
        // BrokerService.properties.
        System.setProperty("DynProp_BrokerService_BrokerService_port", "40998");
        try {
            DynamicProperties props = DynamicProperties.reloadDynamicProperties("BrokerService.properties");
            assertEquals(40998, props.getPropertyAsInteger("BrokerService.port", 0));
            // A key with no matching system property still comes from the file, here false.
            assertEquals(false, props.getPropertyAsBoolean("BrokerService.useJmx", true));
        } finally {
            System.clearProperty("DynProp_BrokerService_BrokerService_port");
            // Reloading after clearing removes the fixed value from the cached instance, so later
            // tests see the file value.
            DynamicProperties.reloadDynamicProperties("BrokerService.properties");
        }
    }
}

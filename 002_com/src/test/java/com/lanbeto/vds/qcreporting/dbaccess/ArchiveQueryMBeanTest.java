/*
 * Writes one record into yesterday's aggregated day file under a temporary data root and
 * constructs a Module for VM JmxVm on host mbeanhost. It then calls three operations of the MBean
 * VDS:name=ArchiveQuery@mbeanhost through the platform MBean server: the data file names, the HTML
 * table of QC results and the HTML page of one file. tearDown unregisters the MBean and restores
 * data.rootpath, so a later test can register the name again.
 */
package com.lanbeto.vds.qcreporting.dbaccess;

import static org.junit.Assert.assertTrue;

import com.lanbeto.tmc.qle.aggr.ArchiveUtil;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.management.ManagementFactory;
import java.nio.file.Files;
import java.util.Collections;

import javax.management.MBeanServer;
import javax.management.ObjectName;

import org.junit.After;
import org.junit.Test;

/**
 * The module's MBean VDS:name=ArchiveQuery@host answers its HTML diagnostics from the
 * archive.
 */
public class ArchiveQueryMBeanTest {
    private final MBeanServer server = ManagementFactory.getPlatformMBeanServer();
    private final ObjectName name;
    /**
     * Captured when the test object is built, before the test changes it; null means the property
     * was unset.
     */
    private final String oldData = System.getProperty("data.rootpath");

    public ArchiveQueryMBeanTest() throws Exception {
        name = new ObjectName("VDS", "name", "ArchiveQuery@mbeanhost");
    }

    @After
    public void tearDown() throws Exception {
        if (server.isRegistered(name))
            server.unregisterMBean(name);
        if (oldData == null)
            System.clearProperty("data.rootpath");
        else
            System.setProperty("data.rootpath", oldData);
    }

    @Test
    public void mbeanListsFilesAndQcResultsOfYesterday() throws Exception {
        File data = Files.createTempDirectory("qcjmx").toFile();
        System.setProperty("data.rootpath", data.getAbsolutePath());
        // One day back from today's start, plus one hour, so the time lies inside yesterday.
        long yesterday = ArchiveUtil.getDayStart(System.currentTimeMillis()) - 86400000L + 3600000L;
        File f = QcResultsQueryTest.aggrFile("JmxVm", yesterday);
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(f))) {
            // Writes znr 3, fnr 4, relKnr 1, OITD 140, instance 1, quarter 10, 8 runs, 2 OK, dh 0.
            QcResultsQueryTest.writeRecord(out, 3, 4, 1, 140, 1, 10, 8, 2, 0f);
        }
        new Module("R1", Collections.singletonList("JmxVm"), Collections.singletonList("mbeanhost"), "XML/schema/qcResults.xsd");

        // The signature array names the parameter types so the server can find the operation; the
        // single argument is null.
        String files = (String) server.invoke(name, "getQcResultDatafilenames", new Object[] { null }, new String[] { String.class.getName() });
        assertTrue(files, files.contains(f.getName()));

        String html = (String) server.invoke(name, "getQcResults", new Object[] { null, null },
                new String[] { String.class.getName(), Integer.class.getName() });
        // The row reads: the name (R1) 3.4 from domain and znr.fnr, then 3:4, OITD 140, instance
        // 1, 8 runs and 2 OK.
        assertTrue(html, html.contains("<td>(R1) 3.4</td><td>3:4</td><td>140</td><td>1</td><td>8</td><td>2</td>"));

        String page = (String) server.invoke(name, "getAggregatedFile", new Object[] { f.getName(), 0 },
                new String[] { String.class.getName(), Integer.class.getName() });
        // The page of the raw file shows the fields in file order, from znr 3 to quarter 10.
        assertTrue(page, page.contains("<td>3</td><td>4</td><td>1</td><td>140</td><td>1</td><td>10</td>"));
    }
}

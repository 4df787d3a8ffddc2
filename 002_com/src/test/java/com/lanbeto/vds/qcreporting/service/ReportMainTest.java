/*
 * Runs ReportMain end to end in a temporary tree: data under data, the web app under web, and
 * report sources under reports with the shipped jrxml copied in. The archive Module is built by
 * reflection from another package and registered with the repository. Then parseParameters and
 * runReports are invoked by reflection, in that order. The tests check the PDF in
 * reports/year/month of the web app, the entry in the German report tree and the XML data file
 * that feeds the report.
 */
package com.lanbeto.vds.qcreporting.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lanbeto.tmc.qle.aggr.ArchiveUtil;
import com.siemens.lanbeto.csc.module.CacsModuleRepository;
import com.siemens.lanbeto.csc.module.CacsModule;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Test;

/**
 * ReportMain with -r, -n and -d writes the daily sheet of the given day as PDF, from the
 * QC results that the registered module reads from the archive, and the report tree tree_de.xml.
 */
public class ReportMainTest {
    /**
     * Captured when the test object is built, before newReportFolder changes them.
     */
    private final String oldData = System.getProperty("data.rootpath");
    private final String oldWeb = System.getProperty("webdoc.rootpath");
    private CacsModule module;

    /**
     * A null value is cleared rather than set, because System.setProperty rejects a null value.
     */
    private static void restore(String key, String value) {
        if (value == null)
            System.clearProperty(key);
        else
            System.setProperty(key, value);
    }

    @After
    public void tearDown() {
        if (module != null)
            CacsModuleRepository.getInstance().unregisterCacsModule(module);
        restore("data.rootpath", oldData);
        restore("webdoc.rootpath", oldWeb);
    }

    /** a temporary data and web root; its report source folder "reports" holds the shipped report and an empty images folder */
    private static File newReportFolder() throws Exception {
        File tmp = Files.createTempDirectory("qcreport").toFile();
        // Set before any archive file name is built, so the aggregated files and the report output
        // land in this tree.
        System.setProperty("data.rootpath", new File(tmp, "data").getAbsolutePath());
        System.setProperty("webdoc.rootpath", new File(tmp, "web").getAbsolutePath());
        File src = new File(tmp, "reports");
        // mkdirs creates reports as well; images stays empty.
        new File(src, "images").mkdirs();
        // The path is relative to the working directory, so the test must run from the module
        // root.
        Files.copy(new File("root/reports/qcreporting/xml_berichtsblatt.jrxml").toPath(), new File(src, "xml_berichtsblatt.jrxml").toPath());
        return tmp;
    }

    /** registers the module as ModuleStarter builds it (the host of the topology, RDS1), then runs ReportMain for the day */
    private void runReport(File tmp, String day) throws Exception {
        File src = new File(tmp, "reports");
        Class<?> mc = Class.forName("com.lanbeto.vds.qcreporting.dbaccess.Module");
        Constructor<?> ctor = mc.getDeclaredConstructor(String.class, List.class, List.class, String.class);
        ctor.setAccessible(true);
        // The VM id RepVm must match the ArchiveUtil the tests use to write the aggregated files,
        // or the module finds no data.
        module = (CacsModule) ctor.newInstance("R1", Collections.singletonList("RepVm"), Collections.singletonList("127.0.0.1"), "XML/schema/qcResults.xsd");
        CacsModuleRepository.getInstance().registerCacsModule(module);

        ReportMain rm = new ReportMain();
        Method parse = ReportMain.class.getDeclaredMethod("parseParameters", String[].class);
        parse.setAccessible(true);
        Method run = ReportMain.class.getDeclaredMethod("runReports");
        run.setAccessible(true);
        // Passes the config file, -r with the source folder, -n with language de, and -d with the
        // day; true means they were accepted. The array is cast to Object so invoke takes it as
        // the one argument, not as the argument list.
        assertTrue((Boolean) parse.invoke(rm, (Object) new String[] { "cfg/QcReporting.xml", "-r:" + src.getPath(), "-n", "de", "-d:" + day }));
        run.invoke(rm);
    }

    @Test
    public void reportOfTheGivenDayAsPdf() throws Exception {
        File tmp = newReportFolder();

        // Midnight of 12 December 2026 in the default time zone, used to pick the day's file.
        long day = new SimpleDateFormat("dd.MM.yyyy").parse("12.12.2026").getTime();
        File aggr = new File(new ArchiveUtil("RepVm").getArchiveFileName(ArchiveUtil.AggrTablesPathPart, day));
        aggr.getParentFile().mkdirs();
        // One record: znr 1, fnr 11, relKnr 1, OITD 60417, instance 1, quarter 8, 4 runs, 3 OK,
        // then dh 0.
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(aggr))) {
            for (int v : new int[] { 1, 11, 1, 60417, 1, 8, 4, 3 })
                out.writeInt(v);
            out.writeFloat(0f);
        }
        runReport(tmp, "12.12.2026");

        File sysreport = new File(tmp, "web/webapps/sysreport");
        File[] pdfs = new File(sysreport, "reports/2026/12").listFiles();
        // The listing is printed on failure; exactly one PDF must be written for the day.
        assertEquals(Arrays.toString(pdfs), 1, pdfs.length);
        assertEquals("berichtsblatt_20261212_00-00-00_-_20261212_23-59-59.pdf", pdfs[0].getName());
        byte[] pdf = Files.readAllBytes(pdfs[0].toPath());
        assertEquals("%PDF", new String(pdf, 0, 4, StandardCharsets.ISO_8859_1));
        String tree = new String(Files.readAllBytes(new File(sysreport, "xml/tree_de.xml").toPath()), StandardCharsets.ISO_8859_1);
        // The tree shows the day as dd.MM.yyyy and points at the PDF by year/month/name.
        assertTrue(tree, tree.contains("text=\"12.12.2026\" id=\"handle_recent_2026/12/" + pdfs[0].getName() + "\""));
        File[] xml = new File(tmp, "data/qcreporting/xml").listFiles();
        String data = new String(Files.readAllBytes(xml[0].toPath()), StandardCharsets.UTF_8);
        // 4 runs with 3 OK give 1 error, and 3 of 4 is a current quality of 75.00.
        assertTrue(data, data.contains("<qc qktype=\"IV\" qkshortname=\"QC IV 1\" qkheading=\"60417\"><all>4</all><errors>1</errors>"));
        assertTrue(data, data.contains("<q_current>75.00</q_current>"));
    }

    /** the report of a day after a day with a control that is missing on it (QC IV 2 on the 12th only) */
    @Test
    public void reportOfADayAfterADayWithAControlMissing() throws Exception {
        File tmp = newReportFolder();
        SimpleDateFormat df = new SimpleDateFormat("dd.MM.yyyy");
        // Per day, two triples of znr, fnr and OITD: on the 12th 11.3 and 11.4, on the 13th 11.3
        // and 22.9, so OITD 60418 is only on the 12th.
        int[][] days = { { 11, 3, 60417, 11, 4, 60418 }, { 11, 3, 60417, 22, 9, 60419 } };
        for (int d = 0; d < 2; d++) {
            File aggr = new File(new ArchiveUtil("RepVm").getArchiveFileName(ArchiveUtil.AggrTablesPathPart, df.parse((12 + d) + ".12.2026").getTime()));
            aggr.getParentFile().mkdirs();
            try (DataOutputStream out = new DataOutputStream(new FileOutputStream(aggr))) {
                // c steps over the two triples at offsets 0 and 3.
                for (int c = 0; c < 6; c += 3) {
                    for (int v : new int[] { days[d][c], days[d][c + 1], 1, days[d][c + 2], 1, 8, 4, 3 })
                        out.writeInt(v);
                    out.writeFloat(0f);
                }
            }
        }
        // The report is for the 13th, the day after the one with the extra control.
        runReport(tmp, "13.12.2026");

        File[] pdfs = new File(tmp, "web/webapps/sysreport/reports/2026/12").listFiles();
        // A null listing counts as zero, so the assert fails with its message instead of a
        // NullPointerException.
        assertEquals(Arrays.toString(pdfs), 1, pdfs == null ? 0 : pdfs.length);
        String data = new String(Files.readAllBytes(new File(tmp, "data/qcreporting/xml").listFiles()[0].toPath()), StandardCharsets.UTF_8);
        // The control seen only on the 12th still appears in the data of the 13th's report.
        assertTrue(data, data.contains("qkshortname=\"QC IV 2\""));
    }
}

/*
 * Writes aggregated day files under a temporary data root, then starts the module through
 * ModuleStarter from a start-config component. It queries the module through the DAL with a
 * CaXPath key naming domain, duration, host and day start. Records of one control are summed over
 * the day, and a control that is also in the next day's file comes back final. writeRecord and
 * aggrFile are shared with ArchiveQueryMBeanTest; setUp and tearDown swap data.rootpath and
 * unregister the module.
 */
package com.lanbeto.vds.qcreporting.dbaccess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lanbeto.tmc.qle.aggr.ArchiveUtil;
import com.siemens.lanbeto.csc.dal.Dal;
import com.siemens.lanbeto.csc.gen.appstarter.AppStarterComponentCfg;
import com.siemens.lanbeto.csc.dal.Dao;
import com.siemens.lanbeto.csc.dal.DaoFactory;
import com.siemens.lanbeto.csc.dal.SyncDaoJob;
import com.siemens.lanbeto.csc.gen.job.RootJob;
import com.siemens.lanbeto.csc.gen.xpathparser.CaXPath;
import com.siemens.lanbeto.csc.module.CacsModuleRepository;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The module that ModuleStarter registers answers the CaXPath query for the QcResults of a day from the
 * aggregated day file of the archive.
 */
public class QcResultsQueryTest {
    /**
     * data.rootpath before the test; null when it was unset.
     */
    private String oldData;
    private File data;
    private Module module;

    /** one record of the aggregated day file, in the format MvQcResultRecord reads */
    static void writeRecord(DataOutputStream out, int znr, int fnr, int relKnr, int oitd, int inst, int quarter, int nRuns, int nOK, float dh)
            throws IOException {
        // Eight big-endian ints, then dh as a float, make 36 bytes per record, with no header or
        // separator.
        for (int v : new int[] { znr, fnr, relKnr, oitd, inst, quarter, nRuns, nOK })
            out.writeInt(v);
        out.writeFloat(dh);
    }

    /** the aggregated file of fromVmId for the day of ms */
    static File aggrFile(String fromVmId, long ms) {
        // The path depends on data.rootpath, so this must run after setUp has set it.
        File f = new File(new ArchiveUtil(fromVmId).getArchiveFileName(ArchiveUtil.AggrTablesPathPart, ms));
        // Creates the day's folder so the caller can open the file for writing.
        f.getParentFile().mkdirs();
        return f;
    }

    @Before
    public void setUp() throws IOException {
        oldData = System.getProperty("data.rootpath");
        data = Files.createTempDirectory("qcdata").toFile();
        System.setProperty("data.rootpath", data.getAbsolutePath());
    }

    @After
    public void tearDown() {
        // Set only once the starter has run; a test that failed earlier leaves it null.
        if (module != null)
            CacsModuleRepository.getInstance().unregisterCacsModule(module);
        if (oldData == null)
            System.clearProperty("data.rootpath");
        else
            System.setProperty("data.rootpath", oldData);
    }

    @Test
    public void queryReturnsTheDaysResultsFromTheAggregatedFile() throws Exception {
        // Two days back from today's start, so both this day and the next lie in the past.
        long day = ArchiveUtil.getDayStart(System.currentTimeMillis()) - 2 * 86400000L;
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(aggrFile("QcVm", day)))) {
            // Control 5.7, OITD 120, appears at quarters 0 and 40, giving 4 + 6 = 10 runs and 3 +
            // 6 = 9 OK; control 5.8, OITD 130, has 2 runs and none OK.
            writeRecord(out, 5, 7, 1, 120, 1, 0, 4, 3, 0.5f);
            writeRecord(out, 5, 7, 1, 120, 1, 40, 6, 6, 0f);
            writeRecord(out, 5, 8, 1, 130, 2, 95, 2, 0, 1f);
        }
        // the next day's file: counts no more, but marks the control's result of the day final
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(aggrFile("QcVm", day + 86400000L + 3600000L)))) {
            writeRecord(out, 5, 7, 1, 120, 1, 0, 5, 5, 0f);
        }
        // the start config's component: archive of VM QcVm on host qchost
        AppStarterComponentCfg cfg = AppStarterComponentCfg.getCfgComponent("QcReportingModule", ModuleStarter.class.getName());
        cfg.putParam("fromVmId.1", "QcVm");
        cfg.putParam("host.1", "qchost");
        ModuleStarter starter = (ModuleStarter) cfg.getComponent();
        // init reads the parameters, then startup builds the module; the starter's module field is
        // kept so tearDown can unregister it.
        starter.init(cfg);
        starter.startup(1);
        module = starter.module;

        DaoFactory f = Dal.getDaoFactory(new SyncDaoJob(RootJob.instance()), Dal.createDaoContext("NORMAL"));
        // The key names domain R1, one day in milliseconds as the duration, host qchost, and the
        // day start as tstart.
        CaXPath key = CaXPath.createFromString("domain[domainShortName='R1']/archQueries[duration='86400000' and host='qchost' and tstart='" + day + "']/QcResults");
        Dao[] daos = f.getDaoObjectList(new SyncDaoJob(RootJob.instance(), 60000L), key);

        assertEquals(1, daos.length);
        QcResult[] val = (QcResult[]) daos[0].getValue("", QcResult[].class);
        // Sorted with the comparator so the asserts can index the controls; OITD 120 comes first.
        Arrays.sort(val, new QcResultBaseCompIsOiIn());
        assertEquals(2, val.length);
        assertEquals(7, val[0].getFNr());
        assertEquals(120, val[0].getOITD());
        assertEquals(10, val[0].getNRuns());
        assertEquals(9, val[0].getNOK());
        // Built as the domain in parentheses, then znr.fnr.
        assertEquals("(R1) 5.7", val[0].getIntersectionName());
        // Final because control 5.7 is in the next day's file; its 5 runs there are not added to
        // the 10.
        assertTrue(val[0].isFinal());
        assertEquals(130, val[1].getOITD());
        assertEquals(0, val[1].getNOK());
        // Control 5.8 is not in the next day's file, so its result stays open.
        assertFalse(val[1].isFinal());
    }
}

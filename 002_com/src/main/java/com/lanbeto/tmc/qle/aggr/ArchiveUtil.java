/*
 * Builds paths of a VM's quality-control archive from PathInfo.data and the VM id, one aggregated
 * file per local day, and gives the local midnight that MvQcResultRecord needs as day start for a
 * file.
 */
package com.lanbeto.tmc.qle.aggr;

import com.siemens.lanbeto.csc.gen.constants.PathInfo;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Names the files of the quality-control archive of one VM: the archive of VM fromVmId lies in
 * data/&lt;fromVmId&gt;/archive, its aggregated day files in the aggr folder below, one file
 * QC_RESULT_&lt;yyyy_MM_dd&gt;.dat a day.
 */
public class ArchiveUtil {
    /** folder of the aggregated day files below the archive folder */
    public static final String AggrTablesPathPart = "aggr";
    /** name of the aggregated quality-control results */
    public static final String QcResultTableName = "QC_RESULT";

    /**
     * The VM whose archive is named; instance methods always use it.
     */
    protected final String fromVmId;

    public ArchiveUtil(String fromVmId) {
        this.fromVmId = fromVmId;
    }

    /** the archive folder of the VM fromVmId */
    public static String getArchiveDataRootpath(String fromVmId) {
        // Yields data/fromVmId/archive under the data path, using the platform file separator.
        return new File(new File(PathInfo.data.getPath(), fromVmId), "archive").getPath();
    }

    /** the aggregated file of the day of ms, in the folder pathPart below the archive folder */
    public String getArchiveFileName(String pathPart, long ms) {
        // The file name follows yyyy_MM_dd in the default time zone, the same zone getDayStart
        // uses, so a file name and its day start agree; a new formatter per call because
        // SimpleDateFormat is not thread-safe.
        String day = new SimpleDateFormat("yyyy_MM_dd").format(new Date(ms));
        // The file name always starts with QC_RESULT whatever pathPart is; for VM vm1 and folder
        // aggr it is data/vm1/archive/aggr/QC_RESULT_yyyy_MM_dd.dat.
        return new File(new File(getArchiveDataRootpath(fromVmId), pathPart), QcResultTableName + "_" + day + ".dat").getPath();
    }

    /** local midnight of the day of ms */
    public static long getDayStart(long ms) {
        // Default time zone: the time is cut back to 00:00:00.000 of the local day, and on
        // daylight-saving change days the result still is that day's midnight.
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(ms);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }
}

/*
 * Declares mergeIv, through which subclasses add ok counts, run counts and dh for a timestamp into
 * a query's intervals.
 */
package com.lanbeto.vds.qcreporting.dbaccess;

import com.lanbeto.nkey.NkControl;

abstract class QCReportingSurrogatEntryBase extends ReportingSurrogatEntry {

    protected QCReportingSurrogatEntryBase(NkControl sid) {
        super(sid);
    }

    abstract void mergeIv(ArchiveQuery q, long ts, int nOk, int nRuns, float dh);
    
    
}

/*
 * Reusable reader for the fixed 36-byte records (eight ints and one float) of an aggregated
 * quality-control day file. One instance is built per file with the domain and day start, readFrom
 * overwrites its fields with the next record, and the getters, including the cached NkControl and
 * the quarter-end timestamp, describe the record last read.
 */
package com.lanbeto.tmc.qle.aggr;

import com.lanbeto.nkey.NkControl;

import java.io.DataInput;
import java.io.IOException;

/**
 * One record of an aggregated quality-control day file: the results of one control of one
 * intersection in one quarter hour of the day. The file holds the records one after another, each
 * as DataOutput writes them (big-endian):
 * <pre>
 * int znr, int fnr, int relKnr, int oitd, int interneNr   the control (NkControl without domain)
 * int quarter                                            quarter hour of the day, 0..95
 * int nRuns, int nOK                                     runs of the control, of them OK
 * float dh                                               sum of the quality deviation
 * </pre>
 * The domain and the day are not stored: they come from the reader (constructor). The record's
 * timestamp is the end of its quarter hour, in seconds since the epoch.
 */
public class MvQcResultRecord {
    /**
     * 15 minutes in seconds; 96 quarters make the 86400 seconds of a day.
     */
    public static final int SecondsPerQuarter = 900;

    private final String domain;
    private final long dayStart;
    /**
     * Fields of the record last read; readFrom overwrites all of them.
     */
    private int znr, fnr, relKnr, oitd, interneNr, quarter, nRuns, nOK;
    private float dh;
    /**
     * Built lazily by getNk and cleared by set, so it always matches the current record.
     */
    private NkControl nk;

    /**
     * @param nkWithDomain gives the domain of the records read
     * @param dayStart     local midnight of the file's day in ms
     */
    public MvQcResultRecord(NkControl nkWithDomain, long dayStart) {
        this.domain = nkWithDomain.getDomainShortName();
        this.dayStart = dayStart;
    }

    /**
     * Resetting nk is what keeps getNk from returning the previous record's control.
     */
    private void set(int znr, int fnr, int relKnr, int oitd, int interneNr, int quarter, int nRuns, int nOK, float dh) {
        this.znr = znr;
        this.fnr = fnr;
        this.relKnr = relKnr;
        this.oitd = oitd;
        this.interneNr = interneNr;
        this.quarter = quarter;
        this.nRuns = nRuns;
        this.nOK = nOK;
        this.dh = dh;
        this.nk = null;
    }

    /** reads the next record; EOFException at the end of the file */
    public void readFrom(DataInput in) throws IOException {
        // Arguments are evaluated left to right, so fields are read in file order; if the stream
        // ends mid-record, set is not reached and the previous record's values stay.
        int z = in.readInt();
        set(z, in.readInt(), in.readInt(), in.readInt(), in.readInt(), in.readInt(), in.readInt(), in.readInt(), in.readFloat());
    }

    /** the control of this record, with the reader's domain */
    public NkControl getNk() {
        // One NkControl per record read, not one per call.
        if (nk == null)
            nk = new NkControl(domain, znr, fnr, relKnr, oitd, interneNr);
        return nk;
    }

    /** end of the record's quarter hour in seconds since the epoch */
    public long getTimestamp() {
        // With dayStart 86400000 ms, quarter 0 gives 86400 + 900 = 87300 and quarter 95 gives
        // 86400 + 96 * 900 = 172800, the next midnight.
        return dayStart / 1000L + (quarter + 1L) * SecondsPerQuarter;
    }

    public int getZnr() { return znr; }
    public int getFnr() { return fnr; }
    public int getRelKnr() { return relKnr; }
    public int getOitd() { return oitd; }
    public int getInterneNr() { return interneNr; }
    public int getQuarter() { return quarter; }
    public int getNRuns() { return nRuns; }
    public int getNOK() { return nOK; }
    public float getDh() { return dh; }
}

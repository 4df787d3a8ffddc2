/*
 * Holds a quality check result for one intersection, made up of run totals for each time interval.
 * mergeIv adds counts into an interval slot, creating it on first use. mergeAllIv adds every
 * interval of another result into this one, and is2equalQcType checks whether two results describe
 * the same check.
 */
package com.lanbeto.vds.qcreporting.dbaccess;

import com.lanbeto.nkey.NkControl;

import java.io.Serializable;

public class MvQcQResult extends QcResultBase implements Serializable {
    /**
     * Transient, so it is not written when serialized and is null in a deserialized copy.
     */
    final transient String domain;
    private static final long serialVersionUID = 1;
    /**
     * Null until the first merge; its length is set by the count given in that first call, and
     * later counts do not resize it.
     */
    MvQcQIv[] intervals = null;
    
    
    MvQcQResult(String domain, String igName, String IntersectionName, NkControl nk, int isnr) {
        super(igName, IntersectionName, nk, isnr);
        this.domain = domain;
    }
    

    public MvQcQIv[] getIntervals() { return intervals; }
    
    /**
     * @see #intervals
     */
    private void allocIv(int intervallLength, int ividx) {
        // Allocates the array with intervallLength slots only if it does not exist yet; an ivIdx
        // beyond its length throws ArrayIndexOutOfBoundsException.
        if (intervals == null)
            intervals  = new MvQcQIv[intervallLength];
        if (intervals[ividx] == null)
            intervals[ividx] = new MvQcQIv();
    }

    /**
     * @see #intervals
     */
    void mergeIv(int intervallCnt, int ivIdx, int nOk, int nRuns, float dh)
    {
        // Adds rather than replaces, so merging runs 3 ok 2 into a slot already holding runs 5 ok
        // 4 gives runs 8 ok 6.
        allocIv(intervallCnt, ivIdx);
        MvQcQIv iv = intervals[ivIdx]; 
        iv.nOK += nOk;
        iv.nRuns += nRuns;
        iv.dh += dh;
    }

    /**
     * Adds each non-null interval of o at the same index; empty slots in o leave this result's
     * slots unchanged.
     */
    void mergeAllIv(MvQcQResult o) {
        if (o.intervals != null) 
            for(int i=0; i<o.intervals.length; i++) {
                MvQcQIv oiv = o.intervals[i];
                if (oiv != null)
                    mergeIv(o.intervals.length, i, oiv.nOK, oiv.nRuns, oiv.dh);
            }       
    }

    /**
     * True when the OITD values are equal and the IG name, intersection name and domain are the
     * same String instances.
     */
    boolean is2equalQcType(MvQcQResult o) {
        return getOITD() == o.getOITD() && 
                igName == o.igName &&
                IntersectionName == o.IntersectionName &&
                domain == o.domain;
    }
    
    // ======================================================================
    
    public static class MvQcQIv implements Serializable {
        private static final long serialVersionUID = 1;
        int nRuns, nOK ;         // number of N_Run, N_Ok in the intervall
        float dh;                 // sum over dh merged into this interval
        
        /**
         * Starts with zero runs, zero OK and zero dh.
         */
        public MvQcQIv() { this(0, 0, 0f); }
        public MvQcQIv(int nRuns, int nOK , float dh) {
            this.nRuns = nRuns;
            this.nOK = nOK;
            this.dh = dh;
        }

        public int getNOK() { return nOK; }

        public int getNRuns() { return nRuns; }
        
        public float getDh() {
            return dh;
        }
        
    }
    
}

/*
 * Counts, per aggregation interval, how many archive lines of one intersection carry a status of
 * 100 or below. readLine decodes each line and mergeIv adds it to the MvQcQResult bucket for the
 * line's timestamp.
 */
package com.lanbeto.vds.qcreporting.dbaccess;

import com.siemens.lanbeto.csc.archive.archiveserver.table.dataconversion.StringCodec;
import com.lanbeto.nkey.NkControl;

import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;

import org.apache.log4j.Logger;

class MvQcSurrogatEntry extends QCReportingSurrogatEntryBase {
    static final Logger log=Logger.getLogger(MvQcSurrogatEntry.class);
    MvQcQResult result;
    MvQcSurrogatEntry(String igName, String IntersectionName, NkControl nk, int isnr) {
        super(nk);
        String domain="";
        result=new MvQcQResult(domain, igName, IntersectionName, nk, isnr);
    }

    /**
     * Lines before or after the queried interval are ignored, because both hooks do nothing.
     */
    @Override
    void OnLineAfterIntervall(ArchiveQuery q, ByteBuffer buffer, StringCodec sc, long ts)
    throws CharacterCodingException, BufferUnderflowException {
    }

    @Override
    void OnLinePriorIntervall(ArchiveQuery q, ByteBuffer buffer, StringCodec sc, long ts)
    throws CharacterCodingException, BufferUnderflowException {
    }

    @Override
    void readLine(ArchiveQuery q, ByteBuffer buffer, StringCodec sc, long ts)
    throws CharacterCodingException, BufferUnderflowException {
        // Consumes four bytes, and throws BufferUnderflowException if fewer remain.
        int status=buffer.getInt();
        // Only the low 16 bits count: 0x00010032 gives 50, which is ok, while 101 is not. Every
        // line counts as one run with dh 0.
        int realStatus=status & 0x0000ffff;
        mergeIv(q, ts, realStatus<=100?1:0, 1, 0);
    }

    @Override
    void mergeIv(ArchiveQuery q, long ts, int nOk, int nRuns, float dh) {
        int ivIdx=q.ivIdx4Timestamp(ts);
        result.mergeIv(q.getIntervallCnt(), ivIdx, nOk, nRuns, dh);
    }
}

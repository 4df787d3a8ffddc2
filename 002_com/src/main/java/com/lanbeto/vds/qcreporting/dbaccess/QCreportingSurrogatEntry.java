/*
 * Counts quality-control runs for one control into a QcResult as archive lines are read. Each line
 * inside the interval counts as one run, and it also counts as OK when the low 16 bits of its
 * status are at most 100. mergeIv adds totals that were already summed, a line after the interval
 * marks the result final, and lines before the interval are ignored.
 */
package com.lanbeto.vds.qcreporting.dbaccess;

import com.siemens.lanbeto.csc.archive.archiveserver.table.dataconversion.StringCodec;
import com.lanbeto.nkey.NkControl;

import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;

import org.apache.log4j.Logger;

class QCreportingSurrogatEntry extends QCReportingSurrogatEntryBase {
	static Logger log=Logger.getLogger(QCreportingSurrogatEntry.class);
	QcResult result;
	public QCreportingSurrogatEntry(String igName,String IntersectionName,NkControl nk,int isnr) {
		super(nk);
		result=new QcResult(igName,IntersectionName,nk,isnr);
	}
	@Override 
	void mergeIv(ArchiveQuery q, long ts, int nOk, int nRuns, float dh) {
		result.nOK+=nOk;
		result.nRuns+=nRuns;		
	}
	 
	@Override void readLine(ArchiveQuery q, ByteBuffer buffer, StringCodec sc, long ts) throws CharacterCodingException,
			BufferUnderflowException {
		// Reads four bytes and advances the buffer; if fewer than four bytes remain, it throws
		// BufferUnderflowException before any count changes.
		final int status = buffer.getInt();
		// Only the low 16 bits decide: 0x00030064 gives 100 and counts as OK, while 0x00000065
		// gives 101 and counts only as a run.
		final int realStatus = status&0x0000FFFF;
		if(realStatus <= 100) {
			result.nOK++;
		}
		result.nRuns++;
	}
	@Override public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append('\'').append(result.getIgName()).append("' '");
		sb.append(result.getIntersectionName()).append("' OITD=");
		sb.append(result.getOITD()).append(isIV()?" IV":" OEV").append(" Inst=").append(result.getInst());
		sb.append(" nOK=").append(result.getNOK()).append(" Runs=").append(result.getNRuns());
		return sb.toString(); 		
	}
	QcResult getResult() {
		return result;
	}
	
	/**
	 * True only for the seven listed OITD values; toString labels these IV and every other control
	 * OEV.
	 */
	boolean isIV() {
		switch (result.getOITD()) {
		case 60417:
		case 60418:
		case 60419:
		case 60420:
		case 60426:
		case 60428:
		case 60430:
			return true;
		default:
			return false;
		}
	}
	@Override
	void OnLineAfterIntervall(ArchiveQuery q, ByteBuffer buffer, StringCodec sc, long ts) {
		result.isFinal=true;
	}
	@Override
	void OnLinePriorIntervall(ArchiveQuery q, ByteBuffer buffer, StringCodec sc, long ts) {
		//ignore			
	}
}

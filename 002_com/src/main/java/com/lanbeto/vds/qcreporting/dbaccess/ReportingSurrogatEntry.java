/*
 * Base for entries fed by an archive query. Each entry keeps a system key and receives lines
 * before, inside and after the queried interval through three callbacks, each given the query, the
 * line buffer, a string codec and a timestamp.
 */
package com.lanbeto.vds.qcreporting.dbaccess;

import com.siemens.lanbeto.csc.archive.archiveserver.table.dataconversion.StringCodec;
import com.lanbeto.nkey.NkSystem;

import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;

abstract class ReportingSurrogatEntry {
	protected NkSystem sid;
	
	protected ReportingSurrogatEntry(NkSystem sid) {
		this.sid=sid;
	}
	/** Copy Constructor */
	protected ReportingSurrogatEntry(ReportingSurrogatEntry o) {
		// The copy shares the same NkSystem reference rather than holding a copy of it.
		this.sid=o.sid;
	}
	NkSystem getSid() {
		return sid;
	}
	abstract void OnLinePriorIntervall(ArchiveQuery query,
			ByteBuffer buffer, StringCodec sc, long ts)
			throws CharacterCodingException, BufferUnderflowException;
	abstract void readLine(ArchiveQuery query, ByteBuffer buffer,
			StringCodec sc, long ts) throws CharacterCodingException,
			BufferUnderflowException;
	abstract void OnLineAfterIntervall(ArchiveQuery query,
			ByteBuffer buffer, StringCodec sc, long ts) throws CharacterCodingException,
			BufferUnderflowException;
}

/*
 * Follows an intersection's fault state through archived records for one reporting interval. It
 * records the fault at the start and at the end, and counts every change in a FaultCounter. The
 * superclass calls OnLinePriorIntervall, readLine and OnLineAfterIntervall as it reads the records
 * from the buffer. Each call decodes one status record with decodeFault.
 */
package com.lanbeto.vds.qcreporting.dbaccess;

import com.siemens.lanbeto.csc.archive.archiveserver.table.dataconversion.StringCodec;
import com.siemens.lanbeto.ws.utcsubsystem.Fault;
import com.lanbeto.nkey.NkRelKnoten;

import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;

import org.apache.log4j.Logger;

class LsaStateReportingSurrogatEntry extends ReportingSurrogatEntry 
{
    public String toString() {        
        StringBuilder sb = new StringBuilder();
        sb.append("sid=").append(sid);
        sb.append("\tfc=").append(fc);
        return sb.toString();
    }
    
    static Logger log = Logger.getLogger(LsaStateReportingSurrogatEntry.class);
    protected Fault start = null;
    protected Fault end = null;
    FaultCounter fc = new FaultCounter();
    
    /**
     * Returns unknown while no record has been seen; getEnd does the same for the end value.
     */
    public Fault getStart() {
        if( start == null )
            return Fault.unknown;
        return start;
    }

    
    public Fault getEnd() {
        if( end == null )
            return Fault.unknown;
        return end;
    }


    /**
     * Reads an int status first; a negative status means no fault text follows, so only those four
     * bytes are consumed. Otherwise a text is decoded, and text that Fault.fromString rejects
     * becomes unknown.
     */
    private static Fault decodeFault(ByteBuffer buffer, StringCodec sc) throws CharacterCodingException, BufferUnderflowException {
        Fault f;
        int status = buffer.getInt(); 
        if (status < 0) {
            if (log.isDebugEnabled())
                log.debug( "pos="+buffer.position() + " status=" + status + "=0x" + Integer.toHexString(status) );
            f = Fault.unknown;
        } else {
            String sfault = sc.decode(buffer);        
            try {
                f = Fault.fromString(sfault);
            } catch (IllegalArgumentException e) {
                log.warn("unknown fault:" + sfault);
                f = Fault.unknown;
            }
        }
        return f;
    }

    /**
     * Only the key is passed to the superclass; the IG and intersection names are not stored here.
     */
    public LsaStateReportingSurrogatEntry(String igName, String intersectionName, NkRelKnoten nk) {
        super(nk);
    }
    
    @Override
    protected void OnLinePriorIntervall(ArchiveQuery q, ByteBuffer buffer, StringCodec sc, long ts)
            throws CharacterCodingException, BufferUnderflowException 
    {
        // Sets both start and end to the fault in force before the interval, so a change at the
        // first record inside it is counted against this value.
        start = decodeFault(buffer, sc);
        end = start;
    }

    @Override
    protected void readLine(ArchiveQuery q, ByteBuffer buffer, StringCodec sc, long ts)
            throws CharacterCodingException, BufferUnderflowException 
    {
        // The first fault seen becomes start; after that, a change is counted only when the fault
        // differs from the current end.
        Fault f = decodeFault(buffer, sc);
        if (start == null) {
            start = f;
        } else
            if (end != f) { fc.countChange(end, f); }
        end = f;
    }

    
    /**
     * Applies the same start and change logic as readLine, but for a fault value the caller
     * already has.
     */
    protected void setFault(Fault f) {
        if (start == null) {
            start = f;
        } else
            if (end != f) { fc.countChange(end, f); }
        end = f;        
    }

    
    @Override
    protected void OnLineAfterIntervall(ArchiveQuery q, ByteBuffer buffer, StringCodec sc, long ts)
            throws CharacterCodingException, BufferUnderflowException 
    {
        // The record after the interval is used only when nothing set end before it, so the last
        // in-interval state is kept.
        if( end == null )
            end = decodeFault(buffer, sc);
    }
}

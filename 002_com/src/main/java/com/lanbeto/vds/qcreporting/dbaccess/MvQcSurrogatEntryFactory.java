/*
 * Creates MvQcSurrogatEntry objects and recognises them later. hasCreated uses instanceof, so
 * subclasses also count as created here.
 */
package com.lanbeto.vds.qcreporting.dbaccess;

import com.lanbeto.nkey.NkControl;

class MvQcSurrogatEntryFactory implements SurrogatEntryFactory {
    @Override
    public ReportingSurrogatEntry create(String igName, String IntersectionName, NkControl nk, int isnr) { 
        return new MvQcSurrogatEntry(igName, IntersectionName, nk, isnr);
    }

    @Override
    public boolean hasCreated(ReportingSurrogatEntry se) {
        return se instanceof MvQcSurrogatEntry; 
    }
}

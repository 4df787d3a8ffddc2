/*
 * Creates LSA state reporting entries for the caller and tells whether a given entry is of that
 * kind.
 */
package com.lanbeto.vds.qcreporting.dbaccess;

import com.lanbeto.nkey.NkControl;
import com.lanbeto.nkey.NkRelKnoten;

 class LsaStateSurrogatEntryFactory implements SurrogatEntryFactory
{
    @Override
    public ReportingSurrogatEntry create(String igName, String IntersectionName, NkControl nk, int isnr) {
        // The key is cast through Object to NkRelKnoten; isnr is not used.
        return new LsaStateReportingSurrogatEntry(igName, IntersectionName, (NkRelKnoten)(Object)nk);
    }

    @Override
    public boolean hasCreated(ReportingSurrogatEntry se) {
        // Decides by runtime type alone.
        return se instanceof LsaStateReportingSurrogatEntry;
    }
}

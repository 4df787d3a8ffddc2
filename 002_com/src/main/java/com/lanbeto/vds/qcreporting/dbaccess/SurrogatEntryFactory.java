/*
 * Creates an entry for one control and reports whether a given entry came from this factory.
 */
package com.lanbeto.vds.qcreporting.dbaccess;

import com.lanbeto.nkey.NkControl;

interface SurrogatEntryFactory {
	ReportingSurrogatEntry create(String igName,String IntersectionName,NkControl nk,int isnr);
	boolean hasCreated(ReportingSurrogatEntry entry);
}

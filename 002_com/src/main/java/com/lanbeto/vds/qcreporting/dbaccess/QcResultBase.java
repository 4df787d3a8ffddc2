/*
 * Keeps the group name, intersection name and isNr fixed from construction, while OITD, internal
 * number, FNR and ZNR are read from the NkControl on each call.
 */
package com.lanbeto.vds.qcreporting.dbaccess;

import com.lanbeto.nkey.NkControl;

import java.io.Serializable;

class QcResultBase implements Serializable {
	private static final long serialVersionUID = 1;
	protected final String igName;
	protected final String IntersectionName;
	
	protected final int isNr;
	protected NkControl nk;
	
	protected QcResultBase(String igName,String IntersectionName,NkControl nk,int isnr) {
		this.igName=igName;
		this.IntersectionName=IntersectionName;
		this.nk=nk;
		this.isNr=isnr;
	} 
	
	public String getIgName() {
		return igName;
	}
	public int getInst() {
		return nk.getInterneNr();
	}
	public String getIntersectionName() {
		return IntersectionName;
	}

	public int getOITD() {
		return nk.getOitd();
	}	
	public int getFNr() {			
		return nk.getFNR();
	}	
	public int getIsNr() {
		return isNr; 
	}
	
	public int getZNr() {
		// Masks to the low 16 bits, so the result is always between 0 and 65535; a ZNR of -1 reads
		// as 65535.
		return nk.getZNR()&0xffff;
	}
	
}

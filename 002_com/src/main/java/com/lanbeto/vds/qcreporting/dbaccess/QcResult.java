/*
 * Result for one control: a run count, an OK count and a final flag, on top of the identity held
 * by QcResultBase.
 */
package com.lanbeto.vds.qcreporting.dbaccess;

import com.lanbeto.nkey.NkControl;

import java.io.Serializable;

public class QcResult extends QcResultBase implements Serializable {
	private static final long serialVersionUID = 3;
	int nRuns;
	int nOK;	
    boolean isFinal=false;
	QcResult(String igName,String IntersectionName,NkControl nk,int isnr) {
		super(igName, IntersectionName, nk, isnr);
	}
	@Override
	public String toString() {
		return String.format("%s '%-20s' znr=%2d fnr=%4d OITD=%5d Inst=%5d Runs=%4d RunsOk=%4d %b",igName, 
                IntersectionName, getZNr(),getFNr(),getOITD(),getInst(),nRuns,nOK,isFinal);
	}
        
    public int getQuality() {
        // Integer percentage, truncated: 7 OK out of 9 runs gives 700/9 = 77, and zero runs gives
        // 0 instead of dividing by zero.
        if (nRuns>0)  return (nOK*100)/nRuns;
        else return 0;
    }

    public boolean isFinal() {
        return isFinal;
    }

    public int getNOK() { return nOK; } 
    public int getNRuns() { return nRuns; } 
}

package com.siemens.lanbeto.csc.sal.communication.queue;

import com.siemens.lanbeto.csc.sal.util.TransmitJob;

/**
 * Interface mit Methode, die angibt ob ein JobTable Eintrag weggefiltert werden
 * soll oder nicht
 * 
 */

public interface JobFilter {
	/**
	 * entscheidet, ob der TransmitJob durch das Filter durschgelassen wird
	 * oder nicht
	 * 
	 * @param o
	 *            Job, der eventuell rausgefiltert werden soll
	 * @return true, wenn Job rausgeflitert werden kann
	 */
	public boolean accept(TransmitJob o);
}

package com.siemens.lanbeto.csc.gen.log4jhelper.rlog;

import net.jini.entry.AbstractEntry;
import net.jini.lookup.entry.ServiceControlled;

//Service controlled value for the virtual machine identifier
//Needed to identify the VMID which generated a log record 
public class VMIDEntry extends AbstractEntry implements ServiceControlled {

	private static final long serialVersionUID = 1L;
	public String VMIDEntryString;

	/**
	 * Jini entries need this public no-arg constructor. A null field matches any value when the
	 * entry is used as a lookup template.
	 */
	public VMIDEntry() {
		this.VMIDEntryString = null;
	}

	public VMIDEntry(String vmidString) {
		this.VMIDEntryString = vmidString;
	}

	@Override
	public String toString() {
		return "VMID=" + VMIDEntryString;
	}

}

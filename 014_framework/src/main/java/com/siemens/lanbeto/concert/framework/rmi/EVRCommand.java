package com.siemens.lanbeto.concert.framework.rmi;

import java.io.Serializable;

/**
 * Enum constants serialize by name, so renaming start or stop changes what the remote side
 * receives.
 */
public enum EVRCommand implements Serializable {
	start, // start route
	stop   // stop route
}

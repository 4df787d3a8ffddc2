/*
 * Gives the archive its own intersection status type that adds nothing to ISStatus except a fixed
 * serialVersionUID for stable serialization.
 */
package com.siemens.lanbeto.external.archive.objects;

import com.siemens.lanbeto.concert.accessible.omaccess.isStatus.ISStatus;

/**
 * The state of an intersection unit (KNOTEN/Knoten) as the archive of the external interfaces reads it: the
 * intersection status of the external interfaces, read from the archived unit as from the live one.
 */
public class ArchiveISStatus extends ISStatus {

	private static final long serialVersionUID = 1L;
}

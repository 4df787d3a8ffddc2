/*
 * Two severities; the test collects only ERROR messages and treats them as failures.
 */
package com.siemens.lanbeto.archive.storage.binary.debug;

/**
 * Level of a verification message given to {@link LogIF}.
 */
public enum LogLevel {
	INFO, ERROR
}

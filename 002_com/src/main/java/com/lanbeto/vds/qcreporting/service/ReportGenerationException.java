/*
 * Checked exception for a failed report generation, with or without a cause.
 */
package com.lanbeto.vds.qcreporting.service;

/**
 * A report could not be generated.
 */
public class ReportGenerationException extends Exception {
    private static final long serialVersionUID = 1L;

    public ReportGenerationException(String message) {
        super(message);
    }

    public ReportGenerationException(String message, Throwable cause) {
        super(message, cause);
    }
}

/*
 * Declares the one generation call each report type implements, with failure reported as
 * ReportGenerationException.
 */
package com.lanbeto.vds.qcreporting.service.reports;

import com.lanbeto.vds.qcreporting.service.ReportGenerationException;

public interface ReportIF {
	public abstract void runReport(String SrcDir, String TargetDir,
			String[] Languages, String XmlTreeConfig, long day)
					throws ReportGenerationException;
}

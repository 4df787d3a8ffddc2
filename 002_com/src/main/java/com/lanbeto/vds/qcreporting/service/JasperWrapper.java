/*
 * Runs one JasperReports report and writes the result as a PDF file. The caller supplies a data
 * source, the path of a compiled .jasper file, an output file name and an optional parameter map,
 * either through the constructors or through the setters. runReport first checks that all four are
 * set. It then compiles a newer .jrxml sitting beside the .jasper file, if there is one, and
 * checks that the .jasper file exists. Finally it fills the report and exports it through a PDF
 * exporter. Every failure during compiling, filling or exporting reaches the caller as a
 * ReportGenerationException.
 */
package com.lanbeto.vds.qcreporting.service;

import java.io.File;
import java.util.HashMap;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRExporter;
import net.sf.jasperreports.engine.JRExporterParameter;
import net.sf.jasperreports.engine.JasperCompileManager;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.export.JRPdfExporter;

public class JasperWrapper {

	private String _JasperFileName;
	/**
	 * Starts as an empty map, so a report without parameters needs no setter call. The setter
	 * stores the caller's map reference itself, so later changes made by the caller are seen when
	 * the report is filled.
	 */
	private HashMap<String, Object> _ReportParams = new HashMap<String, Object>();
	private String _ReportFileName;
	private JRDataSource _DataSource;

	public JasperWrapper() {
	}
	
    /**
     * Prefilled constructor
     * @param dataSource
     * @param jasperFileName
     * @param reportFileName
     * @param reportParams
     */
	
    public JasperWrapper(JRDataSource dataSource, String jasperFileName,
            String reportFileName, HashMap<String, Object> reportParams) {
        // Delegates to the three-argument constructor first, so all four values pass the setters'
        // null checks.
        this(dataSource, jasperFileName, reportFileName);
        set_ReportParams(reportParams);
    }

    /**
     * Prefilled constructor
     * 
     * @param dataSource
     * @param jasperFileName 
     * @param reportFileName
     */
    public JasperWrapper(JRDataSource dataSource, String jasperFileName,
            String reportFileName) {
        this();
        set_DataSource(dataSource);
        set_JasperFileName(jasperFileName);
        set_ReportFilename(reportFileName);
    }	

	/**
	 * @param dataSource
	 *            the _DataSource to set
	 */
	public void set_DataSource(JRDataSource dataSource) {
		// Each setter rejects null at once with an IllegalArgumentException, so bad input fails at
		// configuration time rather than inside runReport.
		if (dataSource == null) {
			throw new IllegalArgumentException("Data Source can't be null.");
		}		
		_DataSource = dataSource;
	}
	
	/**
	 * @param jasperFileName
	 *            the _JasperFileName to set
	 */
	public void set_JasperFileName(String jasperFileName) {
		if (jasperFileName == null) {
			throw new IllegalArgumentException("File name for jasper file can't be null.");
		}
		_JasperFileName = jasperFileName;
	}

	/**
	 * @param reportFileName
	 *            the _ReportFileName to set
	 */
	public void set_ReportFilename(String reportFileName) {
		if (reportFileName == null) {
			throw new IllegalArgumentException("File name for generated report can't be null.");
		}
		_ReportFileName = reportFileName;
	}

	/**
	 * @param reportParams
	 *            the _ReportParams to set
	 */
	public void set_ReportParams(HashMap<String, Object> reportParams) {
	    if (reportParams == null) {
	        throw new IllegalArgumentException("Parameter set for report can't be null.");
	    }
		_ReportParams = reportParams;
	}
	
	public void runReport() throws ReportGenerationException {
		// The order matters: the state check guarantees _JasperFileName is non-null before
		// compileReportSource calls endsWith on it, and compiling runs before the existence check
		// so that a .jasper file created from its .jrxml counts as present.
		testState();
		compileReportSource();
		
		if (!testFileExists(_JasperFileName)) {
			throw new ReportGenerationException("The given jasper file name '" + _JasperFileName + " does not exist, can't continue.");
		}
		
		try {
			// Loads the compiled report from the file path, binds the parameters and pulls the
			// rows from the data source; any exception here or in the export below is wrapped with
			// its cause.
			JasperPrint jasperPrint = JasperFillManager.fillReport(_JasperFileName, _ReportParams, _DataSource);
			
			JRExporter exporter = new JRPdfExporter();
			// The exporter writes straight to the named output file, overwriting whatever file is
			// already there.
			exporter.setParameter(JRExporterParameter.OUTPUT_FILE_NAME, _ReportFileName);
			exporter.setParameter(JRExporterParameter.JASPER_PRINT, jasperPrint);
			exporter.exportReport();
		} catch (Exception e) {
			String error = "Failed to create report with the help of jasper.";
			throw new ReportGenerationException(error, e);
		}
	}
	
	/**
	 * The reports ship as JRXML beside their .jasper name: a report whose .jasper file is missing or
	 * older than its .jrxml is compiled first.
	 */
	private void compileReportSource() throws ReportGenerationException {
		// Names without the .jasper suffix skip compilation entirely and go straight to the
		// existence check.
		if (!_JasperFileName.endsWith(".jasper"))
			return;
		File jasper = new File(_JasperFileName);
		// Swaps the suffix, e.g. "reports/daily.jasper" becomes "reports/daily.jrxml".
		File jrxml = new File(_JasperFileName.substring(0, _JasperFileName.length() - ".jasper".length()) + ".jrxml");
		// File.lastModified returns 0 for a missing file, so a present .jrxml with no .jasper
		// beside it is always compiled.
		if (jrxml.isFile() && jrxml.lastModified() > jasper.lastModified()) {
			try {
				JasperCompileManager.compileReportToFile(jrxml.getPath(), jasper.getPath());
			} catch (Exception e) {
				throw new ReportGenerationException("Failed to compile the report source " + jrxml, e);
			}
		}
	}

	private void testState() throws ReportGenerationException {
		if (_JasperFileName == null) {
			throw new ReportGenerationException("Jasper file name not given - please set it.");
		}
		
		if (_ReportFileName == null) {
			throw new ReportGenerationException("Report file name not given - please set it.");
		}
		
		if (_ReportParams == null) {
			throw new ReportGenerationException("Report parameters not given - please set it at least with an empty HashMap");
		}
		
		if (_DataSource == null) {
			throw new ReportGenerationException("Data source not given - please set it.");
		}
	}	
	
	private boolean testFileExists(String fileName) {
		File f = new File(fileName);
		// A directory with the given name counts as not existing, because the fill step needs a
		// regular file.
		if (f.exists()) {
			if (f.isDirectory()) {
				return false;
			}
			return true;
		}
		return false;
	}

}

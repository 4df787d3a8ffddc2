/*
 * Extends JasperReports' JRXmlDataSource so that a source built from a file name and a select
 * expression also remembers that file name.
 */
package com.lanbeto.vds.qcreporting.service.connection;

import java.io.File;
import java.io.InputStream;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.data.JRXmlDataSource;

import org.w3c.dom.Document;

public class VDSXmlDataSource extends JRXmlDataSource {

	private VDSXmlDataSource(Document document) throws JRException {
		super(document);
	}

	private VDSXmlDataSource(InputStream inputStream) throws JRException {
		super(inputStream);
	}

	private VDSXmlDataSource(String fileName) throws JRException {
		super(fileName);
	}

	private VDSXmlDataSource(File file) throws JRException {
		super(file);
	}

	private VDSXmlDataSource(Document document, String selectExpression) throws JRException {
		super(document, selectExpression);
	}

	private VDSXmlDataSource(InputStream inputStream, String selectExpression) throws JRException {
		super(inputStream, selectExpression);
	}

	/**
	 * This is the only public constructor; the private ones leave the file name null.
	 */
	public VDSXmlDataSource(String fileName, String selectExpression) throws JRException {
		super(fileName, selectExpression);
		_FileName = fileName;
	}

	private VDSXmlDataSource(File file, String selectExpression) throws JRException {
		super(file, selectExpression);
	}

	/**
	 * Set only by the file-name constructor and returned by getFileName.
	 */
	private String _FileName = null;
	
	/**
	 * @return Returns the _FileName.
	 */
	public String getFileName() {
		return _FileName;
	}
}

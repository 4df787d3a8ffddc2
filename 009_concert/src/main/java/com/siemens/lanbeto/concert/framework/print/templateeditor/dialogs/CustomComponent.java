/*
 * Builds the Swing preview panel for the template editor dialog from file names carried in the
 * dialog data. createComponent reads the fileName attributes of the xmlFile, xslFile and
 * workingDir children and of every bitmapFile child, stores them in fields and opens a FOP preview
 * with them. It keeps the returned PrintJobInfo so that shutdown can pass it to
 * NewFOPViewer.cleanUp. The remaining interface methods do nothing, and saveData and validateData
 * return null.
 */
package com.siemens.lanbeto.concert.framework.print.templateeditor.dialogs;

import com.siemens.lanbeto.concert.framework.fop.NewFOPViewer;
import com.siemens.lanbeto.concert.framework.fop.PrintJobInfo;
import com.siemens.lanbeto.concert.tsc.common.ErrorItem;
import com.siemens.lanbeto.concert.tsc.gui.CustomComponentIF;

import java.io.File;
import java.util.List;
import java.util.Vector;

import javax.swing.JComponent;

import org.dom4j.Element;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CustomComponent implements CustomComponentIF
{
	private static final Logger LOG = LoggerFactory.getLogger(CustomComponent.class);

	public CustomComponent()
	{
	}

	public static final String TAG_CUSTOMDATA = "customData";
	
	public static final String TAG_XML_FILE = "xmlFile";
	public static final String TAG_XSL_FILE = "xslFile";
	public static final String TAG_BITMAP_FILE = "bitmapFile";
	public static final String TAG_WORKING_DIR = "workingDir";
	public static final String TAG_FILENAME = "fileName";

	/**
	 * These fields keep the values from the last successful read; with null dialog data the
	 * preview is opened with whatever they hold, initially null files and an empty working
	 * directory.
	 */
	private File xmlFile = null;
	private File xslFile = null;
	private Vector<?> vecBitMapFileName = null;
	private String workingDir = "";

	private PrintJobInfo printJobInfo = null;
	
	@Override
	public JComponent createComponent(ContainerIF cont, Element dialogLayout, Element dialogData, boolean designMode)
	{
		JComponent retVal;
		try
		{
			if (dialogData != null)
			{

				Element element;
				element = dialogData.element(TAG_XML_FILE);
			
				// A missing element or fileName attribute throws here; the catch below turns that
				// into a null component.
				xmlFile = new File(element.attribute(TAG_FILENAME).getText());
			
				element = dialogData.element(TAG_XSL_FILE);
			
				xslFile = new File(element.attribute(TAG_FILENAME).getText());

				// Bitmap names keep document order, and with no bitmapFile children an empty
				// vector is passed on.
				List<Element> elements = dialogData.elements(TAG_BITMAP_FILE); 
				
				Vector<String> bitMaps = new Vector<String>();
				for (Element object : elements) {
					bitMaps.add(object.attribute(TAG_FILENAME).getText());
				}			
				vecBitMapFileName = bitMaps;
				
				element = dialogData.element(TAG_WORKING_DIR);
			
				workingDir = element.attribute(TAG_FILENAME).getText();
			}
			
			// The call returns both the panel to show and the print job info needed later for
			// cleanup.
			NewFOPViewer.PrintJobInfoWithJPanel pjiwjp = NewFOPViewer.openPreviewDialog(xmlFile, xslFile, vecBitMapFileName, workingDir);
			printJobInfo = pjiwjp.printJobInfo;
			
			retVal = pjiwjp.jpanel;
			
		} catch (Exception e)
		{
			// After an exception printJobInfo keeps its earlier value, which may still be null.
			LOG.error("exception in createComponent: ", e);
			retVal = null;
		}

		return retVal;
	}

	@Override
	public void enable(boolean enabled) {
	}

	@Override
	public void refresh(Element element) {
	}

	@Override
	public Element saveData() {
		return null;
	}

	@Override
	public void setFocus(Object attr) {
	}

	@Override
	public void shutdown() {
		// Receives null if createComponent never reached the point where the print job info is
		// stored.
		NewFOPViewer.cleanUp(printJobInfo);
	}

	@Override
	public void startup() {
	}

	@Override
	public ErrorItem validateData() {
		return null;
	}
}

/*
 * Prepares a print job from an XML data file and an XSL-FO stylesheet, then either shows a
 * print-selector dialog or opens an on-screen preview, rendering through Apache FOP. Both public
 * entry points create a short-lived viewer that calls openPrintSelector. That method builds a
 * numbered temporary working directory, copies configuration, images and the layout file into it,
 * moves the job's files in, and wraps the paths in a PrintJobInfo. In print mode, commands from
 * the PrintSelector reach doPrintSelectorCommand through PrintSelectorListener; in preview mode
 * showPreviewDialog runs at once. The rendering paths build a FopFactory from
 * cfg/fop/configuration.xconf below the job's cfg directory and pass the stylesheet through
 * modifyXSLT, while a lazily created shared FopFactory makes the Fop objects and holds the image
 * cache that each new job clears.
 */
package com.siemens.lanbeto.concert.framework.fop;

import com.siemens.lanbeto.concert.framework.fop.PrintSelector.PrintSelectorCmd;
import com.siemens.lanbeto.concert.framework.nls.NLSAccess;
import com.siemens.lanbeto.concert.framework.print.templateeditor.dataModel.Template;
import com.siemens.lanbeto.concert.framework.print.templateeditor.fop.LocaleFormatter;
import com.siemens.lanbeto.concert.framework.print.templateeditor.utils.Consts;
import com.siemens.lanbeto.concert.framework.print.templateeditor.utils.Helper;
import com.siemens.lanbeto.concert.framework.util.Application;
import com.siemens.lanbeto.concert.framework.util.FileExtensionFilter;
import com.siemens.lanbeto.concert.framework.winconfig.WinConfig;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URI;
import java.util.Properties;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.UIManager;
import javax.xml.transform.ErrorListener;
import javax.xml.transform.Result;
import javax.xml.transform.Source;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.sax.SAXResult;
import javax.xml.transform.stream.StreamSource;

import org.apache.fop.apps.FOUserAgent;
import org.apache.fop.apps.Fop;
import org.apache.fop.apps.FopConfParser;
import org.apache.fop.apps.FopFactory;
import org.apache.fop.apps.FopFactoryBuilder;
import org.apache.fop.render.awt.AWTRenderer;
import org.dom4j.Document;
import org.dom4j.DocumentFactory;
import org.dom4j.Element;
import org.dom4j.Node;
import org.dom4j.io.DocumentResult;
import org.dom4j.io.DocumentSource;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Instances are created only by the static entry points, and only to run openPrintSelector and
 * keep the selector listener bound to a viewer. The ErrorListener methods below log and never
 * rethrow.
 */
public class NewFOPViewer implements ErrorListener {
    private static final Logger    LOG = LoggerFactory.getLogger(NewFOPViewer.class);
    /**
     * Prefix of the per-job temporary directory; the instance number is appended, so instance 7
     * uses "PrintJob7".
     */
    private static final String FOP_TEMP_WORKDIR = "PrintJob";
    /**
     * Upper limit for the print note entered through the note command; a longer note is cut to its
     * first 40 characters.
     */
    private static final int MAX_COMMENT_LENGTH = 40;
    /**
     * Static catalog accessor used by getNLSText for every dialog text and title.
     */
    private static NLSAccess    NLS = NLSAccess.getNLSAccess();

    /**
     * Shared factory created on first use by getFopFactory and kept for the life of the class; the
     * image cache cleared by clearImageCache belongs to it.
     */
    private static FopFactory fopFactory = null;

    /**
     * Keeps track of the next instancenumber.
     */
    private static class InstanceNumber {
        /**
         * Counter file kept in the application temp directory, so numbering continues across
         * separate program runs that use the same directory.
         */
        private static final String FILENAME_PRINTINSTANCE = "PrintInstance.properties";
        private static final String PROPERTY_PRINTINSTANCENO = "NextPrintInstance";

        /**
         * The running counter is stored in the properties file. This field only supplies the
         * fallback value 0 when that file is missing or its property cannot be read, and it is
         * never changed.
         */
        private static int instanceNr = 0;

        /**
         * Returns the next instance number and increases it.
         * 
         * @return The next instance number.
         */
        private static synchronized int getAndIncCurrentInstanceNr(
                String workingDirectory) {
            // Returns the stored value and writes value + 1 back. Example: a file holding
            // NextPrintInstance=7 makes this call return 7 and leaves 8 in the file. The
            // synchronized static method serializes calls within this JVM only.
            int retVal = instanceNr;
            Properties instanceProperty = new Properties();
            File instancePropertyFileObj = new File(workingDirectory,
                    FILENAME_PRINTINSTANCE);

            if (instancePropertyFileObj.exists()) {
                FileInputStream fis = null;
                try {
                    fis = new FileInputStream(instancePropertyFileObj);
                    instanceProperty.load(fis);
                    // A missing property makes parseInt(null) throw a NumberFormatException. The
                    // empty catch swallows it, so retVal keeps the fallback value.
                    retVal = Integer.parseInt(instanceProperty
                            .getProperty(PROPERTY_PRINTINSTANCENO));
                } catch (Exception e) {
                } finally {
                    if (fis != null) {
                        try {
                            fis.close();
                        } catch (IOException e) {
                        }
                    }
                }
            }

            // The file is written even when it did not exist before, so the first call creates it.
            // Write errors are ignored; the file then keeps its old value and a later call reads
            // the same number again.
            instanceProperty.setProperty(PROPERTY_PRINTINSTANCENO, Integer
                    .toString(retVal + 1));
            try {
                FileOutputStream fos = new FileOutputStream(
                        instancePropertyFileObj);
                instanceProperty.store(fos, null);
                fos.close();
            } catch (FileNotFoundException e) {
            } catch (IOException e) {
            }
            return retVal;
        }
    }
    
    /**
     * Unlike the viewer's own listener methods, error and fatalError rethrow, so a transformer
     * using this listener stops at the first XSLT error; warnings are only logged. createFopObject
     * installs it on its transformer.
     */
    public static class DefaultErrorListener implements ErrorListener {
        
        public void warning(TransformerException exc) {
            LOG.warn(exc.toString());
        }
        
        public void error(TransformerException exc) throws TransformerException {
            LOG.error(exc.toString());
            // Rethrowing makes Transformer.transform end with this exception instead of carrying
            // on with faulty output.
            throw exc;
        }
        
        public void fatalError(TransformerException exc) throws TransformerException {
            LOG.error(exc.toString());
            throw exc;
        }
    }

    /**
     * Returned by openPreviewDialog(). Contains the {@link PrintJobInfo} object belonging to the
     * preview, and - if the preview is in a JPanel - the JPanel itself (otherwise this will be null).
     */
    public static class PrintJobInfoWithJPanel {
        public final PrintJobInfo	printJobInfo;
        /**
         * Null when no panel exists. openPrintSelector creates this wrapper only in preview mode
         * and returns null in print mode.
         */
        public final JPanel jpanel;
        PrintJobInfoWithJPanel(PrintJobInfo _printJobInfo, JPanel _jpan) {
            this.printJobInfo = _printJobInfo;
            this.jpanel = _jpan;
        }
    }

    /**
     * Manages the Commands from the {@link PrintSelector}. 
     */
    private class PrintSelectorListener implements ActionListener {
        private final PrintJobInfo 	info;
        private final PrintSelector selector;

        private PrintSelectorListener(PrintJobInfo jobInfo, PrintSelector pSelector) {
            this.info     = jobInfo;
            this.selector = pSelector;
        }

        public void actionPerformed(ActionEvent e) {
            // The action command must equal the name of a PrintSelectorCmd constant. Any other
            // string makes valueOf throw, and doPrintSelectorCommand reports that in an error
            // dialog.
            doPrintSelectorCommand(e.getActionCommand(), info, selector);
        }
    }

    /**
     * Switches Swing to the system look and feel. The UIManager setting is global, so it also
     * affects every component created later; a failure is only logged.
     */
    private NewFOPViewer() {
        if (LOG.isDebugEnabled()) {
            LOG.debug("NewFOPPrintDlg (1)"); //$NON-NLS-1$
        }

        try {
            UIManager.setLookAndFeel(UIManager
                    .getSystemLookAndFeelClassName());
        } catch (Exception e) {
            LOG.error("NewFOPPreviewDialog: Cant initializes look and feel: ", e);
        }
    }

    /**
     * Logs only and does not rethrow, unlike DefaultErrorListener.
     */
    public void error(TransformerException exception) {
        LOG.error("[XSLTC] ", exception); //$NON-NLS-1$
    }

    public void fatalError(TransformerException exception) {
        LOG.error("[XSLTC] ", exception); //$NON-NLS-1$
    }

    public void warning(TransformerException exception) {
        LOG.warn("[XSLTC] " + exception.getLocalizedMessage()); //$NON-NLS-1$
    }

    /**
     * Opens the preview for the given data and stylesheet.
     * 
     * @param xmlFile
     * @param xslFile
     * @param vecBitMapFileName
     * @param workingDir
     * @throws Exception
     */
    public static PrintJobInfoWithJPanel openPreviewDialog(File xmlFile, File xslFile,
    		Vector<?> vecBitMapFileName, String workingDir) throws Exception {
        if (LOG.isDebugEnabled()) {
            LOG.debug("openPreviewDialog");
        }

        // Returns null when openPrintSelector cannot find the template image directories;
        // otherwise the wrapper holds the job and the embedded preview panel.
        return new NewFOPViewer().openPreview(xmlFile, xslFile, vecBitMapFileName, workingDir);
    }

    public static void openPrintDialog(File xmlFile, File xslFile,
            Vector<?> vecBitMapFileName, String workingDir) throws Exception {
        if (LOG.isDebugEnabled()) {
            LOG.debug("openPrintDialog");
        }

        // The return value is dropped because in print mode no panel exists; the work continues
        // later through the selector dialog's commands.
        new NewFOPViewer().openPrintSelector(xmlFile, xslFile,
                vecBitMapFileName, workingDir, false);
    }

    public static void cleanUp(PrintJobInfo jobInfo) {
        if (LOG.isDebugEnabled()) {
            LOG.debug("cleanUp");
        }

        // A job still writing a PDF in the background (see startPDFOutput) or one flagged to keep
        // its files is not touched. Otherwise the whole PrintJob<n> directory is deleted
        // recursively.
        if (!jobInfo.isBackgroundJob() && !jobInfo.isDisableCleanup()) {
            File fs = new File(jobInfo.getWorkingDir());
            deleteDirectory(fs);
        }
    }

    /**
     * Pipeline: the XML file goes through the modified stylesheet, the transformer emits SAX
     * events into FOP's default handler, and FOP writes PDF bytes to out. Any failure is logged
     * and rethrown as a RuntimeException, so callers see it as an unchecked exception.
     */
    public static void makePDFOutput(OutputStream out,
            PrintJobInfo printJobInfo) {
        try {
            if (LOG.isDebugEnabled()) {
                LOG.debug("FOP ExampleXML2PDF\n"); //$NON-NLS-1$
                LOG.debug("Preparing..."); //$NON-NLS-1$
            }

            // Setup input files
            File xmlfile = new File(printJobInfo.getXmlFilePath());
            File xsltfile = new File(printJobInfo.getXslFilePath());
            if (LOG.isDebugEnabled()) {
                LOG.debug("Input: XML (" + xmlfile + ")");
                LOG.debug("Stylesheet: " + xsltfile);
                LOG.debug("Transforming..."); //$NON-NLS-1$
            }

	        // Backslashes are turned into slashes before the fixed suffix is appended, so
	        // "C:\job\cfg" becomes "C:/job/cfg/fop/configuration.xconf". The regex "\\\\" matches
	        // one backslash. The base URI set next makes relative paths in the configuration
	        // resolve against the cfg directory.
	        FopConfParser parser = new FopConfParser(new File(printJobInfo.getCfgDir().replaceAll("\\\\", "/") + "/fop/configuration.xconf"));
	        FopFactoryBuilder builder = parser.getFopFactoryBuilder();
	        builder.setBaseURI(new File(printJobInfo.getCfgDir()).toURI());
	        FopFactory fopFactory = builder.build();
            FOUserAgent foUserAgent = fopFactory.newFOUserAgent();

            // include print note
	        LocaleFormatter.setLatestPrintNote(printJobInfo.getPrintNote());
	        // The print note is stored in LocaleFormatter before the stylesheet is prepared and
	        // the transformation runs.
	        Document xslDoc = modifyXSLT(printJobInfo);
	        Source xslSource = new DocumentSource(xslDoc);	        
            // Write content to output stream
            out = new BufferedOutputStream(out);
            // The Fop comes from the shared factory but uses the user agent of the factory
            // configured above. Because its handler receives the transformation output directly,
            // PDF bytes are written while transform runs.
            try {
                // Construct fop object for Table content rendering
                Fop fop = getFopFactory().newFop(
                        org.apache.xmlgraphics.util.MimeConstants.MIME_PDF,
                        foUserAgent, out);

                TransformerFactory factory = TransformerFactory.newInstance();
                Transformer transformer = factory.newTransformer(xslSource);
                // Passes "2.0" to the stylesheet as the XSLT parameter versionParam.
                transformer.setParameter("versionParam", "2.0");
                Source src = new javax.xml.transform.stream.StreamSource(
                        xmlfile);
                Result res = new SAXResult(fop.getDefaultHandler());
                transformer.transform(src, res);
            } finally {
                // Closing the BufferedOutputStream flushes the last bytes and also closes the
                // stream the caller passed in.
                out.close();
            }

            LOG.debug("makePDFOutput: Success!"); //$NON-NLS-1$
        } catch (Exception e) {
            LOG.error("makePDFOutput: exception: ", e); //$NON-NLS-1$
            throw new RuntimeException(e);
        }

    }

    /**
     * Creates the PDF and lets the user know about the generation.
     * 
     * @param outStream
     */
    static void startPDFOutput(final OutputStream outStream,
            final PrintJobInfo printJobInfo) {
        // The PDF is generated completely, and the stream closed, on the calling thread before the
        // worker starts. The worker below only shows the information box and ends the background
        // state.
        makePDFOutput(outStream, printJobInfo);

        // Kick off a info dialog and let the user know, that we are
        // generating the PDF file
        if (LOG.isDebugEnabled()) {
            LOG.debug("startPDFOutput"); //$NON-NLS-1$
        }

        // While the job is marked as a background job, cleanUp leaves its working directory in
        // place. finished() clears the mark.
        printJobInfo.startBackgroundJob();

        FOPSwingWorker worker = new FOPSwingWorker() {
            private JDialog infoDlg = null;

            public Object construct() {
                // The information box appears only for jobs estimated at more than 5 pages: an
                // estimate of 6 shows it, 5 does not. It is non-modal, so the dialog does not
                // block here.
                if (printJobInfo.estimatePages() > 5) {
                    JOptionPane pane = new JOptionPane(getNLSText(
                            "PDFPrintingInfo_111", null),
                            JOptionPane.INFORMATION_MESSAGE);
                    infoDlg = pane.createDialog(null, getNLSText(
                            "PDFPrintingInfo_110", null));
                    infoDlg.setModal(false);
                    infoDlg.setVisible(true);
                }
                return Boolean.TRUE;
            }

            public void finished() {
                try {
                    outStream.close();
                } catch (Exception e) {
                    NewFOPViewer.LOG.error("Error during PDF Creation: ", e);
                }
                // Ends the background state even if closing the stream failed, so a later cleanUp
                // can delete the directory.
                printJobInfo.endBackgroundJob();
                if (infoDlg != null)
                    infoDlg.dispose();
            }

        };
        worker.start();
    }

    /**
     * Get the NLS text of the data file bundle.
     * 
     * @param key          Key to catalog used as resource identifier.
     * @param param        Array of strings with parameter values.
     * 
     * @return resolved string.
     */
    static String getNLSText(String key, String[] param) {
        if (LOG.isDebugEnabled()) {
            LOG.debug("getNLSText"); //$NON-NLS-1$
        }

        // Looks the key up in the "tscclient" catalog; param fills the placeholders and is null
        // for texts without any.
        return NLS.getNlsText("tscclient", "tscclient", key, param);
    }

    /**
     * Creates fop object and instantiates it to fop factory.
     * 
     * @param renderer
     * @return fop
     */
    static synchronized Fop createFopObject(
            org.apache.fop.render.awt.AWTRenderer renderer,
            PrintJobInfo printJobInfo) {
        if (LOG.isDebugEnabled()) {
            LOG.debug("createFopObject"); //$NON-NLS-1$
        }

        // Builds a Fop whose output goes to the given AWT renderer and runs the transformation
        // into it, so the renderer receives the pages. Returns null when the FOP configuration
        // cannot be loaded. If the transformation fails it logs the error and returns the Fop
        // created so far, or null if creating it failed.
        Fop fop = null;
        File xmlfile = new File(printJobInfo.getXmlFilePath());
        FOUserAgent foUserAgent;
        try {
	        FopConfParser parser = new FopConfParser(new File(printJobInfo.getCfgDir().replaceAll("\\\\", "/") + "/fop/configuration.xconf"));
	        FopFactoryBuilder builder = parser.getFopFactoryBuilder();
	        builder.setBaseURI(new File(printJobInfo.getCfgDir()).toURI());
	        FopFactory fopFactory = builder.build();
			foUserAgent = fopFactory.newFOUserAgent();
		} catch (Exception ex) {
			LOG.error("exception", ex);
			return null;
		}
        // Removes pages left from an earlier run before the renderer is reused for this job.
        renderer.clearViewportList();
        // The override sends the result to the AWT renderer, although the Fop below is requested
        // with the PDF MIME type.
        foUserAgent.setRendererOverride(renderer);
        //include print note
        LocaleFormatter.setLatestPrintNote(printJobInfo.getPrintNote());
        Document xslDoc = modifyXSLT(printJobInfo);
        Source xslSource = new DocumentSource(xslDoc);
        TransformerFactory	transformFactory = TransformerFactory.newInstance();
        
		// tempOut.xml is created in the job's working directory every time, but content is written
		// to it only when debug logging is on.
		try (BufferedOutputStream out = new BufferedOutputStream(
                    new FileOutputStream(new File(printJobInfo.getWorkingDir(),
                            "tempOut.xml")))) { //$NON-NLS-1$
	        	
            // Construct fop object for Table content rendering
	            fop = getFopFactory().newFop(
	                    org.apache.xmlgraphics.util.MimeConstants.MIME_PDF,
	                    foUserAgent);
	
	            Transformer transformerFo = transformFactory.newTransformer(xslSource);
	            	
	            // Because this listener rethrows, any XSLT error aborts the transform and ends in
	            // the catch below.
	            transformerFo.setErrorListener(new DefaultErrorListener());

	            Result res = new javax.xml.transform.sax.SAXResult(fop
	                    .getDefaultHandler());
            
	            transformerFo.transform(new javax.xml.transform.stream.StreamSource(xmlfile),
	                    res);
            
	          	// Debug only: the stylesheet runs a second time into a dom4j document, and the
	          	// resulting XSL-FO is dumped to tempOut.xml in the platform default charset.
	          	if (LOG.isDebugEnabled()) {
	          		DocumentResult result = new DocumentResult();
	          		transformerFo.transform(new javax.xml.transform.stream.StreamSource(
	                            xmlfile), result);
	          		String testResult = result.getDocument().asXML();
	          		out.write(testResult.getBytes());
	          	}  		
        } catch (Exception e) {
            LOG.error("createFopObject: exception: ", e); //$NON-NLS-1$
        }

        return fop;
    }
    
    /*
	 * Finds block with fo:block element which has id (@id attribute) with end-of-document
	 * and adds this element.
	 */	
	private static Document modifyXSLT(PrintJobInfo printJobInfo) {
		// If no fo:block with id "end-of-document" exists in the flow, one is appended as the last
		// child of the first fo:flow found. The document returned by getXslDocument is changed and
		// returned. If it has no fo:flow, it comes back unchanged.
		Document xslDoc = printJobInfo.getXslDocument();
		Node node = xslDoc.selectSingleNode("/xsl:stylesheet/.//fo:flow/fo:block[@id=\"end-of-document\"]");
		if (node == null) {
	        // create node fo:block for detection of last inserted page		
			node = xslDoc.selectSingleNode("/xsl:stylesheet/.//fo:flow");
			if (node instanceof Element) {
				Element elem = (Element) node;
				Element block = elem.addElement("fo:block");
				block.addAttribute("id", "end-of-document");
			}
		}
		return xslDoc;
	}
    

    private synchronized PrintJobInfoWithJPanel openPreview(File xmlFile, File xslFile, Vector<?> vecBitMapFileName, String workingDir)
            throws Exception {
        if (LOG.isDebugEnabled()) {
            LOG.debug("openPreview"); //$NON-NLS-1$
        }

        // Same setup as the print dialog, but with isPreview true, so the preview opens at once
        // and its panel is returned.
        return openPrintSelector(xmlFile, xslFile, vecBitMapFileName, workingDir, true);
    }

    private void doPrintSelectorCommand(String cmd,
            PrintJobInfo printJobInfo, PrintSelector selector) {
    	if (LOG.isDebugEnabled()) {
    		LOG.debug("doPrintSelectorCommand cmd="+cmd);
    	}
        try {
            // The command names come from PrintSelector; an unknown name throws
            // IllegalArgumentException, which the outer catch shows as a printer error.
            PrintSelector.PrintSelectorCmd printSelectorCmd = PrintSelector.PrintSelectorCmd
                    .valueOf(cmd);
            // Print: after the page-count confirmation, wrap marks are inserted into the data file
            // and PrintProgressBar prints. The selector is disposed only on success; on failure it
            // stays open and shows the innermost cause.
            if (printSelectorCmd == PrintSelectorCmd.print) {
                if (!reallyPrint(printJobInfo, selector))
                    return;

                // Get data file and insert line-wrapping marks
                Helper.addWrapSpacesToTheDataFile(printJobInfo.getXmlFilePath());

                try {
                    PrintProgressBar frame = new PrintProgressBar(printJobInfo);
                    frame.print();

                    selector.dispose();
                } catch (Exception ex) {
                    // Walks the cause chain to its end, so the message shown is that of the root
                    // exception rather than a wrapper.
                    Throwable t = ex;
                    while (t.getCause() != null)
                        t = t.getCause();
                    JOptionPane.showMessageDialog(selector, getNLSText(
                            "PrinterException00", null)
                            + " " + t.getMessage(), getNLSText(
                            "XMLFormatedPrintDlgTitle00", null),
                            JOptionPane.ERROR_MESSAGE);
                }
            } else if (printSelectorCmd == PrintSelectorCmd.preview) {
                if (!reallyPrint(printJobInfo, selector))
                    return;
                // Opens the preview for the job before disposing the selector. Because this job is
                // not a preview job, createPreviewDialog makes the frame visible.
                showPreviewDialog(printJobInfo);
                selector.dispose();
            } else if (printSelectorCmd == PrintSelectorCmd.close) {
                // Close disposes the dialog first and then deletes the job's temporary directory.
                selector.dispose();
                cleanUp(printJobInfo);
            } else if (printSelectorCmd == PrintSelectorCmd.xml) {
                if (!reallyPrint(printJobInfo, selector))
                    return;
                selector.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                // Table exports run with the wait cursor on the selector; the cursor is restored
                // after saveFile returns.
                TableExport export = new TableExportXml(printJobInfo);
                export.saveFile(selector);
                selector.setCursor(Cursor.getDefaultCursor());
            } else if (printSelectorCmd == PrintSelectorCmd.csv) {
                if (!reallyPrint(printJobInfo, selector))
                    return;
                selector.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                TableExport export = new TableExportCsv(printJobInfo);
                export.saveFile(selector);
                selector.setCursor(Cursor.getDefaultCursor());
            } else if (printSelectorCmd == PrintSelectorCmd.pdf) {
                if (!reallyPrint(printJobInfo, selector))
                    return;
                selector.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

                // Get data file and insert line-wrapping marks
                Helper.addWrapSpacesToTheDataFile(printJobInfo.getXmlFilePath());

                // Show save-as dialog
                JFileChooser fileChooser = new JFileChooser();
                // The directory last used for PDFs is read from wincfg.xml for the last user.
                // Without a last user, actUser becomes "" and the element stays empty, so the
                // chooser starts at new File("").
                WinConfig winConfig = WinConfig.getWinConfig();
                String winConfigFile = winConfig.getWinConfigFilePath("wincfg.xml");
                winConfig.loadWinConfig(winConfigFile);
                String actUser = winConfig.getLastUser();
                String pathWhereArePdfs;
                Element chooseXmlPath = DocumentFactory.getInstance()
                        .createElement("PrintingTemplateChoosePdfPath");
                if (actUser != null) {
                    winConfig.loadElement(
                            chooseXmlPath,
                            actUser,
                            "PrintingTemplateChoosePdfPath");
                } else {
                    actUser = "";
                }
                pathWhereArePdfs = chooseXmlPath.getStringValue();
                fileChooser.setCurrentDirectory(new File(pathWhereArePdfs));

                FileExtensionFilter fileFil = new FileExtensionFilter("pdf",
                        getNLSText("PDFFileDescription00", null));
                fileChooser.setFileFilter(fileFil);
                fileChooser.setDialogTitle(getNLSText("SaveASPDFFile00", null));
                int retVal = -1;
                File selectedFile;
                // retVal == -1 means "ask again". Cancel leaves the method with the cursor
                // restored. The chosen directory is saved on every approval, before any overwrite
                // question.
                do {
                    retVal = fileChooser.showSaveDialog(selector);
                    if (retVal != JFileChooser.APPROVE_OPTION) {
                        selector.setCursor(Cursor.getDefaultCursor());
                        return;
                    }
                    selectedFile = fileChooser.getSelectedFile();
                    chooseXmlPath = DocumentFactory
                            .getInstance().createElement(
                                    "PrintingTemplateChoosePdfPath");
                    chooseXmlPath.setText(selectedFile.getParent());
                    winConfig.saveElement(chooseXmlPath, actUser,
                            "PrintingTemplateChoosePdfPath");

                    // The check is case-sensitive: "report" becomes "report.pdf", and "report.PDF"
                    // becomes "report.PDF.pdf".
                    if (!selectedFile.getAbsolutePath().endsWith(".pdf")) {
                        String name = selectedFile.getAbsolutePath() + ".pdf";
                        selectedFile = new File(name);
                    }
                    if (selectedFile.exists()) {
                        // Answering No sets retVal back to -1, and the save dialog reopens. Yes
                        // (0), like APPROVE_OPTION (0), ends the loop.
                        retVal = JOptionPane.showConfirmDialog(fileChooser,
                                getNLSText("FileAlreadyExists",
                                        new String[] { selectedFile
                                                .getAbsolutePath() }),
                                getNLSText("SaveASPDFFile00", null),
                                JOptionPane.YES_NO_OPTION);
                        if (retVal != JOptionPane.YES_OPTION) {
                            retVal = -1;
                        }
                    }
                } while (retVal == -1);

                // The selected template must exist before the PDF is generated.
                printJobInfo.createSelectedTemplateForPrinting();

                // Create PDF output to file
                try (OutputStream outStream = new FileOutputStream(selectedFile)) {
                        // Start PDF generation and let the user know about this
                        // situation
                        // by popping up an information box.
                        startPDFOutput(outStream, printJobInfo);
                } catch (Exception e) {
                    // Reached when the file cannot be opened or generation fails (makePDFOutput
                    // wraps errors in a RuntimeException); the user sees the message, and the
                    // cursor is reset.
                    String errorText = getNLSText("PDFPrintingError01",
                            new String[] { e.getMessage() });
                    LOG.error(errorText, e);
                    JOptionPane.showMessageDialog(selector, errorText, getNLSText("XMLFormatedPrintDlgTitle00", null),
                            JOptionPane.ERROR_MESSAGE);
                    selector.setCursor(Cursor.getDefaultCursor());
                    return;
                }

                // Only reached after makePDFOutput has finished writing, so the file named in the
                // message is complete.
                String[] param = new String[] { selectedFile.getAbsolutePath() };
                String messageText = getNLSText("PDFPrintingInfo_101", param);

                JOptionPane.showMessageDialog(null, messageText,
                        getNLSText("XMLFormatedPrintDlgTitle00", null),
                        JOptionPane.INFORMATION_MESSAGE);
                selector.setCursor(Cursor.getDefaultCursor());
            } else if (printSelectorCmd == PrintSelectorCmd.exit) {
                // Exit deletes the job directory but, unlike close, does not dispose the selector.
                cleanUp(printJobInfo);
            } else if (printSelectorCmd == PrintSelectorCmd.note) {
                LOG.debug("We are adding note.");
                String printNote = printJobInfo.getPrintNote();
                // The input box is prefilled with the current note. Cancel returns null, and the
                // note is then set to null.
                printNote = (String)JOptionPane.showInputDialog(
                        selector,
                        getNLSText("PrintNoteMessage00", null),
                        getNLSText("XMLFormatedPrintDlgTitle00", null),
                                       JOptionPane.PLAIN_MESSAGE,
                                       null,
                                       null,
                                       printNote);
                LOG.debug("Old:"+printNote);
                // Example: a 45-character note triggers the error box and keeps only characters 0
                // to 39.
                if (printNote != null && printNote.length() > MAX_COMMENT_LENGTH) {
                    JOptionPane.showMessageDialog(selector, 
                    		getNLSText("PrintNoteTooLongNoteMessage00", null), 
                    		getNLSText("PrintNoteTooLongNoteTitle00", null), 
                                     JOptionPane.ERROR_MESSAGE); 
                    printJobInfo.setPrintNote(printNote.substring(0, MAX_COMMENT_LENGTH));
                } else 
                    printJobInfo.setPrintNote(printNote);
                LOG.debug("New:"+printJobInfo.getPrintNote());
            } else if (printSelectorCmd == PrintSelectorCmd.choose) {
                // Copies the template chosen in the selector into the job, so later print, preview
                // or PDF commands use it.
                printJobInfo.setSelectedTemplate(selector.getSelectedTemplate());
            }
        } catch (Exception ex) {
            LOG.error("Exception: ", ex);
            // The localized message is appended straight after the catalog text with no separator
            // added.
            String message = getNLSText("PrinterException00", null)
                    + ex.getLocalizedMessage();

            String title = getNLSText("XMLFormatedPrintDlgTitle00", null);
            JOptionPane
                    .showMessageDialog(selector, message, title,
                            JOptionPane.ERROR_MESSAGE);
        }
    }

    private boolean reallyPrint(PrintJobInfo printJobInfo,
            PrintSelector selector) {
        // Under 50 estimated pages no question is asked. Otherwise the warning names the highest
        // threshold the estimate exceeds: 250 gives "200", 501 gives "500", and both 50 and
        // exactly 100 give "50".
        int pages = printJobInfo.estimatePages();
        if (pages < 50)
            return true;
        else {
            String expect;
            if (pages > 500)
                expect = "500";
            else if (pages > 300)
                expect = "300";
            else if (pages > 200)
                expect = "200";
            else if (pages > 100)
                expect = "100";
            else
                expect = "50";

            String message = getNLSText("WarnAboutManyPages00",
                    new String[] { expect });
            String title = getNLSText("XMLFormatedPrintDlgTitle00", null);
            int ret = JOptionPane.showConfirmDialog(selector, message, title,
                    JOptionPane.OK_CANCEL_OPTION);
            // Only Cancel stops the job. Closing the dialog returns CLOSED_OPTION, which counts as
            // consent.
            if (ret == JOptionPane.CANCEL_OPTION)
                return false;

            return true;
        }
    }

    private synchronized JPanel showPreviewDialog(PrintJobInfo printJobInfo)
            throws Exception {

        // With no job there is nothing to render; the warning is logged and the caller gets a null
        // panel.
        if (printJobInfo == null) {
        	LOG.warn("NewFOPViewer.showPreviewDialog - printJob == null");
        	return null;
        }
        
        // We have to create the selected template before starting to create the PDF-file.
        printJobInfo.createSelectedTemplateForPrinting();
        
        if (LOG.isDebugEnabled()) {
			LOG.debug("NewFOPViewer.showPreviewDialog - printjobInfo.getWorkingDir:" + printJobInfo.getWorkingDir());
			LOG.debug("NewFOPViewer.showPreviewDialog - printjobInfo.getCfgDir:" + printJobInfo.getCfgDir());
			LOG.debug("NewFOPViewer.showPreviewDialog - printjobInfo.getJobNumber:" + printJobInfo.getJobNumber());
			LOG.debug("NewFOPViewer.showPreviewDialog - printjobInfo.getXslFile:" + printJobInfo.getXslFilePath());
			LOG.debug("NewFOPViewer.showPreviewDialog - printjobInfo.getXmlFile:" + printJobInfo.getXmlFilePath());
        }

        // Get data file and insert line-wrapping marks
        Helper.addWrapSpacesToTheDataFile(printJobInfo.getXmlFilePath());

        // Create new FOP object (with explicit configuration).
		FopConfParser parser = new FopConfParser(new File(printJobInfo.getCfgDir().replaceAll("\\\\", "/") + "/fop/configuration.xconf"));
        FopFactoryBuilder builder = parser.getFopFactoryBuilder();
        builder.setBaseURI(new File(printJobInfo.getCfgDir()).toURI());
        // A FopFactory is built from the job's own configuration file, and the AWT renderer is
        // tied to its user agent.
        FopFactory fopFactory = builder.build();
        FOUserAgent userAgent = fopFactory.newFOUserAgent();
        AWTRenderer renderer = new AWTRenderer(userAgent);
        renderer.clearViewportList();        
        
        // The dialog show/hide is controlled by PrintJobInfo
        NewFOPPreviewDialog frame = createPreviewDialog(renderer, printJobInfo);
        // The panel is taken before the preview starts so that the caller can embed it, since in
        // preview mode the frame itself stays hidden. The frame is registered as the renderer's
        // status listener before startPreview.
        JPanel panelOfPreview = frame.getMainContentPane(); 
        // add this object as listener for status changes of the renderer
        renderer.setStatusListener(frame);
        // start the preview
        frame.startPreview();
        
    	return panelOfPreview;
    }

    /**
     * Opens a information dialog for the user. Same for preview. The difference is, that the preview is immediate shown.
     * 
     * @param xmlFile The xml file.
     * @param xslFile The xsl file.
     * @param vecBitMapFileName The vector with the picture files.
     * @param workingDir The working directory for preview temporary files.
     * @throws Exception 
     */
    private synchronized PrintJobInfoWithJPanel openPrintSelector(File xmlFile, File xslFile, Vector<?> vecBitMapFileName, String workingDir, boolean isPreview) 
            throws Exception {
    	// When a data root is set, missing inputs default to files under
    	// <dataRoot><previewPath>temp/. A relative working directory is prefixed by plain
    	// concatenation, so the root "/d/" and "jobs/1" give "/d/jobs/1", with no separator added.
    	String dataRootpath = Consts.getDataRootpath();
    	if (dataRootpath != null) {
    		if (xmlFile == null) {
    			xmlFile = new File(dataRootpath + Consts.getRelativeConcertFopPreviewPath() + "temp/" + Consts.getPreviewXMLFilename());
    		}
    		if (xslFile == null) {
    			xslFile = new File(dataRootpath + Consts.getRelativeConcertFopPreviewPath() + "temp/" + Consts.getPreviewXSLFilename());
    		}
    		if (workingDir == null || workingDir.length() == 0) {
    			workingDir = dataRootpath + Consts.getRelativeConcertFopPreviewPath() + "temp/";
    		} else {
    			File workingDirFile = new File(workingDir);
    			if (!workingDirFile.isAbsolute()) {
    				workingDir = dataRootpath + workingDir;
    			}
    		}
        }

        if (LOG.isDebugEnabled()) {
            LOG.debug("openPrintSelector"); //$NON-NLS-1$
        }

        // Clears the shared factory's image cache so images cached during an earlier job are not
        // reused for this one.
        clearImageCache();

        String appRootPath = Application.getRootDir().getPath();
        if (appRootPath == null)  {
            LOG.error("Error - NewFOPViewer - cannot get rootdir by calling: " +
                "Application.getRootDir(Application.Root.PRJ).getPath()");
        }

        // Source locations in the application root: the FOP configuration, logo images and default
        // layout file, which are copied into the job directory below.
        File cfgDir              			 = new File(appRootPath, "cfg");
        File fopDir              			 = new File(cfgDir, "fop");
        File imageDir            			 = new File(cfgDir, "images");
        File concertLayoutMasterSetFile 	 = new File(cfgDir, Consts.getDefaultLayoutFilename());

		// Working dir for fop objects for current PDF object
        File tmpDir = Application.getTmpDir();

        // Get instance number to be able to work together with multiple
        // instances
        int instNr = InstanceNumber
                .getAndIncCurrentInstanceNr(tmpDir.getAbsolutePath());

        if (LOG.isDebugEnabled()) {
            LOG.debug(" --- starting prepare tempory working dir with the instance nr:"
                    + tmpDir); //$NON-NLS-1$
        }
        File tempWorkingDir = new File(tmpDir, FOP_TEMP_WORKDIR + instNr);
        File cfgDirInTemp               = new File(tempWorkingDir, "cfg");
        File fopDirInTemp               = new File(cfgDirInTemp, "fop");
        File imageDirInTemp             = new File(cfgDirInTemp, "images");
        File printDirInTemp             = new File(tempWorkingDir, "print");
        File concertLayoutMasterSetFileInTemp = new File(cfgDirInTemp, Consts.getDefaultLayoutFilename());

        // The PrintJobInfo points at the print subdirectory, where the job's files are moved from
        // workingDir further down.
        File xslFileForPJI           	= new File(printDirInTemp, xslFile.getName());
        File xmlFileForPJI			 	= new File(printDirInTemp, xmlFile.getName());

        // mkdirs returns false for directories that already exist, and createDirectory only logs
        // that, so leftover directories are reused.
        createDirectory(tempWorkingDir);
        createDirectory(cfgDirInTemp);
        createDirectory(fopDirInTemp);
        createDirectory(imageDirInTemp);
        createDirectory(printDirInTemp);

        String directoryWhereIsTemplates;
        String directoryWhereIsTemplateImages;

    	// The template location is chosen in this order: the data root, then application root +
    	// "/data", then workingDir + "/../data" with a warning.
    	if (dataRootpath != null) {
    		directoryWhereIsTemplates = dataRootpath;
    		directoryWhereIsTemplateImages = dataRootpath + Consts.getRelativeConcertFopPreviewPath() + "cfg/images/";
    	} else {
    		String applicationRootpath = Consts.getApplicationRootpath();
    		if (applicationRootpath != null) {
	            directoryWhereIsTemplates = applicationRootpath + "/data";
	            directoryWhereIsTemplateImages = applicationRootpath + "/data" + Consts.getRelativeConcertFopPreviewPath() + "cfg/images/";
    		} else {
    			LOG.warn("neither 'data.rootpath' or 'application.rootpath' are set.");
	            directoryWhereIsTemplates = workingDir + "/../data";
	            directoryWhereIsTemplateImages = workingDir + "/../data" + Consts.getRelativeConcertFopPreviewPath() + "cfg/images/";
    		}
    	}

		if (LOG.isDebugEnabled()) {
			LOG.debug("--- Printing information - begin ---");
			LOG.debug("tempWorkingDir="+tempWorkingDir);
			LOG.debug("fopDir="+fopDir);
			LOG.debug("imageDir="+imageDir);
			LOG.debug("concertLayoutMasterSetFile="+concertLayoutMasterSetFile);
			LOG.debug("cfgDirInTemp="+cfgDirInTemp);
			LOG.debug("fopDirInTemp="+fopDirInTemp);
			LOG.debug("imageDirInTemp="+imageDirInTemp);
			LOG.debug("printDirInTemp="+printDirInTemp);
			LOG.debug("concertLayoutMasterSetFileInTemp="+concertLayoutMasterSetFileInTemp);
			LOG.debug("xslFileForPJI="+xslFileForPJI);
			LOG.debug("directoryWhereIsTemplates="+directoryWhereIsTemplates);
			LOG.debug("directoryWhereIsTemplateImages="+directoryWhereIsTemplateImages);
			LOG.debug("xmlFile="+xmlFile);
			LOG.debug("xslFile="+xslFile);
			LOG.debug("workingDir="+workingDir);
			LOG.debug("--- Printing information - end ---");
		}
 
		//Copy images for printing templates which will use the same first page correspond to the template choice in
		//the dialog window
		File previewImageDir = new File(directoryWhereIsTemplateImages);
		// Both image directories must exist. Otherwise setup stops and null is returned, with no
		// PrintJobInfo and no dialog.
		if (previewImageDir.exists() && imageDirInTemp.exists()) {
			Helper.copyFilesBetweenDirectories(directoryWhereIsTemplateImages, imageDirInTemp.getAbsolutePath());
		} else {
			LOG.error("ERROR - it is not exist one of these directories:" +
					directoryWhereIsTemplateImages + " or:" +
			          imageDirInTemp.getAbsolutePath() +
			          " The root of problem could be in missing templates data (fop) in data directory.");
        	return null;
		}
		//copy concertLayout.xml from data/cfg/
		if (!concertLayoutMasterSetFileInTemp.exists()) {
			copyFile(concertLayoutMasterSetFile, concertLayoutMasterSetFileInTemp);
		}
		// Top-level files of the job directory are moved, not copied, into print; subdirectories
		// and PrintInstance.properties stay behind.
		moveFilesBetweenDirectories(workingDir, printDirInTemp.getAbsolutePath());
		File file = new File(workingDir, "cfg");
		if (file.exists()) {
        	// Files in the job's own cfg subdirectory move into the temporary cfg directory. The
        	// last one moved is then copied over the layout file, so a job can supply its own
        	// layout. Which file counts as last follows listFiles order, which the platform does
        	// not define.
        	String newConcertLayoutMasterSetFileInTemp = moveFilesBetweenDirectories(file.getAbsolutePath(), cfgDirInTemp.getAbsolutePath());
        	// copy the last moved file of the job's cfg directory over the layout file
        	if (! newConcertLayoutMasterSetFileInTemp.equals("")
        	        && ! newConcertLayoutMasterSetFileInTemp.equals(concertLayoutMasterSetFileInTemp.getAbsolutePath())) {
        		copyFile(new File(newConcertLayoutMasterSetFileInTemp), concertLayoutMasterSetFileInTemp);
        	}
        }

		// Copy failures are logged and setup continues, so a job may run with an incomplete
		// configuration.
		try {
            // copy the fop configuration directory into the temporary working directory
            copyDirectory(fopDir, fopDirInTemp);

            File tempImageDir = imageDirInTemp;
            // The directory was checked to exist above, so normally the two logo files are copied.
            if (!tempImageDir.exists() && !tempImageDir.mkdir()) {
                LOG.error("Cant copy the image files");
            } else {
                copyFile(new File(imageDir, "logo_right.gif"), new File(tempImageDir, "logo_right.gif"));
                copyFile(new File(imageDir, "logo_left.gif"), new File(tempImageDir, "logo_left.gif"));
            }

        } catch (IOException ioe) {
            LOG.error("Cant prepare the tempory working directory ("
                    + tempWorkingDir.getAbsolutePath() + ")", ioe);
        }		
    	{
    		// Templates are reloaded from file for every job. Preview uses the template named
    		// "preview", and printing uses the master template.
    		Template.loadFromFile();
            Template	template;
            if (isPreview)
            	template = Template.getTemplate("preview");
            else
            	template = Template.getMasterTemplate();
            
            // Set up a new PrintJobInfo object.
            PrintJobInfo        printJobInfo = new PrintJobInfo(xslFileForPJI, xmlFileForPJI, instNr, tempWorkingDir.getAbsolutePath(), isPreview);
            printJobInfo.setSelectedTemplate(template.getName());
            
            PrintJobInfoWithJPanel jpan = null;
            // Print mode only wires the selector to this job and returns null; all further work
            // happens in doPrintSelectorCommand. Preview mode creates the template and renders at
            // once.
            if (! isPreview) {
                // Pops up the select print job dialog
                boolean hasTables = printJobInfo.hasTableData(); 
                PrintSelector selector = new PrintSelector(hasTables, hasTables);
                PrintSelectorListener listener = new PrintSelectorListener(printJobInfo, selector);
                selector.addListener(listener);
            } else {
                // We have to create the selected template before starting to create the PDF-file.
                printJobInfo.createSelectedTemplateForPrinting();
            	// Enable preview directly!
                jpan = new PrintJobInfoWithJPanel(printJobInfo, showPreviewDialog(printJobInfo));
            }
            return jpan;
    	}
	}    

    /**
     * Moves the files (except directories and PrintInstance.properties) from
     * given source directory to given destination directory and returns the
     * full path of the last successfully moved file.
     * 
     * @param source
     * @param destination
     * @return String - path of last moved file, "" otherwise
     */
    private static String moveFilesBetweenDirectories(String source, String destination) {
    	// Returns "" when no file is moved on the first attempt.
    	String lastFileWhichWasMoved = "";
    	File workingDirObj = new File(source);
        final String tscTempDir = source;
        // Finds files in directory which aren't dirs and PrintInstance.properties
        File[] workingDirFiles = workingDirObj.listFiles(
                new FileFilter() {
                    // Runs once per entry. Subdirectories and the counter file at the source root
                    // are excluded; the comparison works because both paths are built from the
                    // same source string.
                    public boolean accept(File pathName) {
                        File propertieFile = new File(tscTempDir,
                                "PrintInstance.properties");
                        if (!pathName.equals(propertieFile)
                                && !pathName.isDirectory())
                            return true;
                        else
                            return false;
                    }
                });
        for (int i = 0; i < workingDirFiles.length; i++) {
            // On a failed rename the destination file is deleted and the rename retried once. A
            // file moved only on that retry is not recorded as the last moved file.
            if (workingDirFiles[i].renameTo(new File(destination, workingDirFiles[i].getName()))) {
            	LOG.debug("File was moved to: " + new File(destination, workingDirFiles[i].getName()).getAbsolutePath());
            	lastFileWhichWasMoved = new File(destination, workingDirFiles[i].getName()).getAbsolutePath();
            // The file couldn't be moved, we have to remove destination file and repeat 
            // the moving
            } else {
                File deleteFile = new File(destination, workingDirFiles[i].getName());
                deleteFile.delete();
                if (!workingDirFiles[i].renameTo(new File(destination,
                        workingDirFiles[i].getName()))) {
                	LOG.debug("We can not move file to the: " + new File(destination,
                            workingDirFiles[i].getName()).getAbsolutePath());
                }
            }
        }
        return lastFileWhichWasMoved;
    }

    /**
     * Copy file or directory recursively.
     * 
     * @param srcDir       Source directory.
     * @param dstDir       Destination directory.
     * 
     * @throws IOException  
     */
    private static void copyDirectory(File srcDir, File dstDir)
            throws IOException {
        if (LOG.isDebugEnabled()) {
            LOG.debug("copyDirectory"); //$NON-NLS-1$
        }
        // Recurses depth-first through subdirectories. A non-directory source is copied as a
        // single file, so a source that does not exist reaches copyFile, which logs the failure.
        if (srcDir.isDirectory()) {
            if (!dstDir.exists()) {
                createDirectory(dstDir);
            }

            String[] children = srcDir.list();
            for (int i = 0; i < children.length; i++) {
                copyDirectory(new File(srcDir, children[i]), new File(dstDir, children[i]));
            }
        } else {
            copyFile(srcDir, dstDir);
        }
    }

    /**
     * Overwrites dstFile. Any failure is logged and reported as false; callers here do not check
     * the result.
     */
    private static boolean copyFile(File srcFile, File dstFile) {
        if (LOG.isDebugEnabled()) {
            LOG.debug("copyFile: src=" + srcFile + " dest=" + dstFile); //$NON-NLS-1$ //$NON-NLS-2$
        }
        try (InputStream inStream = new FileInputStream(srcFile);
                OutputStream outStream = new BufferedOutputStream(
                        new FileOutputStream(dstFile))) {
	                // Copies in 1 KB chunks until read returns -1 at the end of the stream; both
	                // streams are closed by try-with-resources.
	                byte buf[] = new byte[1024];
	                int len;
	                while ((len = inStream.read(buf)) > 0) {
	                    outStream.write(buf, 0, len);
	                }
        } catch (Exception e) {
            LOG.error("Cant copy the file: ", e);
            return false;
        }
        return true;
    }

    /*
     * Delete whole directory
     */
    private static void deleteDirectory(File deleteDirectory) {
        if (LOG.isDebugEnabled()) {
            LOG.debug("deleteDirectory: dir=" + deleteDirectory); //$NON-NLS-1$
        }
        // Children are deleted depth-first before the directory itself. A plain file passed in
        // skips this block and is deleted directly below.
        if (deleteDirectory.isDirectory()) {
            File[] children = deleteDirectory.listFiles();
            for (int i = 0; i < children.length; i++) {
                File deletedFile = children[i];
                if (LOG.isDebugEnabled()) {
                    LOG.debug("Delete file: " + deletedFile.getAbsolutePath()); //$NON-NLS-1$
                }

                if (deletedFile.isDirectory()) {
                    deleteDirectory(deletedFile);
                } else {
                    if (!deletedFile.delete()) {
                        LOG.warn("Cant delete file: "
                                        + deletedFile.getAbsolutePath() + " but try it again");
                    }
                }
            }
        }
        // Fails if any child could not be deleted, which is only logged at debug level.
        if (!deleteDirectory.delete()) {
            if (LOG.isDebugEnabled()) {
                LOG.debug("Cant delete directory: "
                                + deleteDirectory.getAbsolutePath());
            }
        } else {
            if (LOG.isDebugEnabled()) {
                LOG.debug("Deleted directory: "
                                + deleteDirectory.getAbsolutePath());
            }
        }
    }

    /*
     * Create the Preview dialog.
     */
    private synchronized NewFOPPreviewDialog createPreviewDialog(AWTRenderer renderer, PrintJobInfo printJobInfo) {

        if (LOG.isDebugEnabled()) {
            LOG.debug("createPreviewDialog"); //$NON-NLS-1$
        }

        // Create preview
        NewFOPPreviewDialog frame = new NewFOPPreviewDialog(renderer, printJobInfo);

        // Center the window
        frame.validate();
        // Centers on the screen using a size clamped to the screen: with a 1920x1080 screen, an
        // 800x600 frame goes to (560, 240), and a 2000-pixel-wide frame counts as 1920 wide,
        // giving x = 0. The clamped size is used only for the position; the frame keeps its size.
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        Dimension frameSize = frame.getSize();
        if (frameSize.height > screenSize.height) {
            frameSize.height = screenSize.height;
        }
        if (frameSize.width > screenSize.width) {
            frameSize.width = screenSize.width;
        }
        frame
                .setLocation((screenSize.width - frameSize.width) / 2,
                        (screenSize.height - frameSize.height) / 2);

        // A preview job keeps the frame hidden and the caller embeds its panel; a preview started
        // from the selector belongs to a print job, so the frame is shown.
        if (printJobInfo.isPreview())
            frame.setVisible(false);
        else
            frame.setVisible(true);
        
        return frame;
    }

    
    /**
     * Tries to create directory of local path and all necessary intermediate directories
     * @param path
     */
    public static void createDirectory(File path) {
        // mkdirs also returns false when the directory already exists; both outcomes are only
        // logged.
        if(path.mkdirs()) {
            LOG.debug("Directory: " + path.getAbsolutePath()
                    + " was created.");
        } else {
            LOG.debug("Directory: " + path.getAbsolutePath()
                    + " can not be created.");
        }
    }

    public synchronized static FopFactory getFopFactory() {
        if (fopFactory == null) {
            // Created once, with the current directory as base URI; the synchronized method makes
            // concurrent first calls create only one instance.
            fopFactory = FopFactory.newInstance(new File(".").toURI());
        }
        return fopFactory;
    }
    
    public static void clearImageCache() {
        // Creates the shared factory if needed before clearing its image cache.
        getFopFactory().getImageManager().getCache().clearCache();        
    }	
    
}

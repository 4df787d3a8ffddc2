/*
 * Handles print and export requests from the web backend. A JSON PrintRequest is parsed, and a
 * numbered temporary working directory is filled with layout configuration, images, the dialog or
 * help XML and an XSL stylesheet. The job is then rendered to a PDF or exported as CSV or XML
 * tables. Each produced file is copied into the user's temporary Print folder, and its relative
 * path is returned in a JSON PrintResponse. A static job counter numbers the working directories,
 * and an optional static callback can adjust table data before rendering. A daemon thread started
 * at class load removes old downloads every ten minutes.
 */
package com.siemens.lanbeto.concert.tsc.http.web.backend.service;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.siemens.lanbeto.concert.framework.auth.UserIF;
import com.siemens.lanbeto.concert.framework.fop.NewFOPViewer;
import com.siemens.lanbeto.concert.framework.fop.PrintJobInfo;
import com.siemens.lanbeto.concert.framework.fop.TableExport;
import com.siemens.lanbeto.concert.framework.fop.TableExportCsv;
import com.siemens.lanbeto.concert.framework.fop.TableExportXml;
import com.siemens.lanbeto.concert.framework.guiutil.ColorFilter;
import com.siemens.lanbeto.concert.framework.print.templateeditor.dataModel.Template;
import com.siemens.lanbeto.concert.framework.print.templateeditor.utils.Consts;
import com.siemens.lanbeto.concert.framework.print.templateeditor.utils.Helper;
import com.siemens.lanbeto.concert.framework.toca.TocaAccess;
import com.siemens.lanbeto.concert.framework.util.Application;
import com.siemens.lanbeto.concert.framework.util.Base64;
import com.siemens.lanbeto.concert.framework.util.FileBase;
import com.siemens.lanbeto.concert.framework.util.ServerRoleUtil;
import com.siemens.lanbeto.concert.framework.util.convert.UnitConversion;
import com.siemens.lanbeto.concert.framework.util.convert.UnitConversionIF;
import com.siemens.lanbeto.concert.tsc.gui.helper.ImageHandler;
import com.siemens.lanbeto.concert.tsc.gui.helper.SyncImageIcon;
import com.siemens.lanbeto.concert.tsc.http.web.backend.interfaces.TablePrintCallbackIF;
import com.siemens.lanbeto.concert.tsc.http.web.backend.service.model.PrintRequest;
import com.siemens.lanbeto.concert.tsc.http.web.backend.service.model.PrintResponse;
import com.siemens.lanbeto.concert.tsc.server.TSCServer;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLBitmap;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLDialogData;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLDialogDataSequence;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLDialogHelp;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLDialogLayout;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLDlg;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLStaticBitmap;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLTrafficSubControlDescription;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

import javax.imageio.ImageIO;

import org.dom4j.Element;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class PrintAndExportService {

    /**
     * Names the output subfolder inside each working directory and the download folder under each
     * user's temporary directory; the cleanup thread scans only the latter.
     */
    private static final String PRINT = "Print";

    private static final Logger LOG = LoggerFactory.getLogger(PrintAndExportService.class);
    /**
     * Started in the static initializer, so cleanup runs from the moment the class is loaded,
     * whether or not any request ever arrives.
     */
    private static final Thread CLEANUP_DOWNLOADS = new DeleteDownloadsThread();

    private static final PrintAndExportService INSTANCE;
    /**
     * Incremented once per call to process, so concurrent requests get distinct "PrintService-N"
     * working directories; the same number is passed to PrintJobInfo. The counter also advances
     * for requests that fail later.
     */
    private static final AtomicInteger PRINTJOB;

    /**
     * Used to turn the request string into bytes for Jackson, so the parser always sees UTF-8
     * whatever the platform default is.
     */
    private static final Charset CH_UTF8;

    static {
        CLEANUP_DOWNLOADS.start();
        INSTANCE = new PrintAndExportService();
        PRINTJOB = new AtomicInteger(0);
        CH_UTF8 = Charset.forName("UTF-8");
        // A plain assignment to a static field declared further down is allowed here; no callback
        // is active until setTablePrintCallback is called.
        tablecb = null;
    }

    /**
     * Shared by all requests; when set, createPrintJob hands it each dialog's id, layout and data
     * before the values are preformatted. Help prints never reach it.
     */
    private static TablePrintCallbackIF tablecb;

    /**
     * Private, so INSTANCE is the only instance; the service keeps no per-instance state, and
     * everything shared is static.
     */
    private PrintAndExportService() {
    }

    public static PrintAndExportService getInstance() {
        return INSTANCE;
    }

    /**
     * Replaces the callback for all later requests; passing null switches it off again.
     */
    public static void setTablePrintCallback(final TablePrintCallbackIF callback) {
        tablecb = callback;
    }

    /**
     * mkdirs also returns false when the directory already exists, so the "can not be created"
     * message appears for existing directories too; no caller looks at the outcome.
     */
    private static void createDirectory(final File path) {

        if (path.mkdirs()) {
            LOG.debug("Directory: " + path.getAbsolutePath() + " was created.");
        } else {
            LOG.debug("Directory: " + path.getAbsolutePath() + " can not be created.");
        }
    }

    /**
     * Compares canonical paths, so only a direct child of dir passes. Names with separators, ".."
     * or links that resolve elsewhere fail. Example: dir /t/x and file name "Export_a/b" resolve
     * to parent /t/x/Export_a, giving false. An IOException while resolving also counts as
     * outside.
     */
    private static boolean isInDirectory(final File dir, final File file) {
        try {
            final File parent = file.getCanonicalFile().getParentFile();
            return parent != null && parent.equals(dir.getCanonicalFile());
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Copies in 1 KB chunks. Any failure, including a missing source file, is logged and reported
     * as false rather than thrown, and the callers here carry on regardless.
     */
    private static boolean copyFile(final File srcFile, final File dstFile) {
        if (LOG.isDebugEnabled()) {
            LOG.debug("copyFile: src=" + srcFile + " dest=" + dstFile);
        }

        try {
            // The nested try-with-resources closes the output stream before the input stream, also
            // when reading or writing fails midway.
            try (InputStream inStream = new FileInputStream(srcFile)) {
                try (OutputStream outStream = new BufferedOutputStream(new FileOutputStream(dstFile))) {
                    int len;
                    byte[] buf = new byte[1024];

                    while ((len = inStream.read(buf)) > 0) {
                        outStream.write(buf, 0, len);
                    }
                }

            }
        } catch (Exception ex) {
            LOG.error("Cant copy the file: ", ex);
            return false;
        }
        return true;
    }

    /**
     * Mirrors srcDir into dstDir recursively, creating missing directories on the way. A source
     * that is not a directory, including one that does not exist, goes to copyFile, which logs the
     * failure instead of throwing.
     */
    private static void copyDirectory(final File srcDir, final File dstDir) throws IOException {
        if (LOG.isDebugEnabled()) {
            LOG.debug("copyDirectory");
        }
        if (srcDir.isDirectory()) {
            if (!dstDir.exists()) {
                createDirectory(dstDir);
            }
            // list() returns bare names, so each child is rebuilt against both the source and the
            // destination directory to keep the tree shape.
            String[] children = srcDir.list();

            for (int i = 0; i < children.length; i++) {
                copyDirectory(new File(srcDir, children[i]), new File(dstDir, children[i]));
            }
        } else {
            copyFile(srcDir, dstDir);
        }

    }

    /**
     * Copies a produced file into the user's temporary Print folder under its bare file name. It
     * then appends the relative path (USERTMP prefix, Print, name) to the response list, and the
     * client receives only that relative form. Jobs that produce the same file name write the same
     * target, so the later one replaces the earlier.
     */
    private void addDownloadFile(final String userId, final List<String> downloadFiles, final String path) {
        final File srcFile = new File(path);
        final String filename = srcFile.getName();
        String relativePath = FileBase.combineRelativePath(FileBase.Prefix.USERTMP, PRINT);
        relativePath = FileBase.combineRelativePath(relativePath, filename);
        final String absolutePath = FileBase.toAbsolutePath(userId, "", relativePath);
        final File dstFile = new File(absolutePath);
        final File dstDir = dstFile.getParentFile();
        // A failure here is only logged; the copy below then fails and logs as well.
        if (!dstDir.exists() && !dstDir.mkdirs()) {
            LOG.error("printService can't create directory " + dstDir);
        }
        copyFile(srcFile, dstFile);
        // The relative path is added whether or not the copy succeeded.
        downloadFiles.add(relativePath);
    }

    /**
     * Parses the request, prepares the working directory and the templates, builds the job, and
     * then branches on the method. "pdf" renders one PDF; "csv" and "xml" export the tables;
     * anything else gives ERROR with PrinterException00. It returns the serialized PrintResponse.
     */
    public String process(final UserIF user, final String request) {
        if (LOG.isDebugEnabled()) {
            LOG.debug("process " + request);
        }

        // Returned unchanged when the outer try fails, for instance on malformed request JSON or a
        // failed serialization, so the client then receives the text "null".
        String response = "null";

        try {
            ObjectMapper mapper = new ObjectMapper();
            PrintRequest printReq = mapper.readValue(request.getBytes(CH_UTF8), PrintRequest.class);
            PrintResponse printResp = new PrintResponse();

            File appRoot = Application.getRootDir(Application.Root.APP);
            if (appRoot == null) {
                LOG.error("print service can't get root directory");
                printResp.setStatus(PrintResponse.Status.ERROR);
                printResp.setErrorNlsKey("PrinterException00");
                response = mapper.writeValueAsString(printResp);
                return response;
            }

            File tmpPath = Application.getTmpDir(Application.Root.APP);
            int instNr = PRINTJOB.incrementAndGet();
            File workPath = new File(tmpPath,
                                     "PrintService-" + instNr);
            // A failed directory creation is only logged; later writes into it then fail and end
            // in the inner catch.
            if (!workPath.exists() && !workPath.mkdirs()) {
                LOG.error("printService can't create directory " + workPath);
            }

            // Under the GS role the request's template archive is ignored. Otherwise it is
            // unpacked before the job is built, and a failed unpack is logged while the job goes
            // on with whatever templates are already present.
            if (ServerRoleUtil.getInstance().isGS()) {
                LOG.debug("printService running on GS serverRole=" + ServerRoleUtil.getInstance().getServerRoleName());
            } else {
                LOG.debug("printService copy print templates");
                final String templatesZip = printReq.getTemplatesZip();
                if (!Template.unzipTemplates(templatesZip)) {
                    LOG.error("printService could not unzip templates");
                }
            }

            // Failures from this point on still produce a serialized ERROR response with
            // PrinterException00 instead of the "null" string.
            try {

                PrintJobInfo printJob = createPrintJob(user, printReq, appRoot, workPath, instNr);

                // The estimate is taken before rendering and reported as expected pages only when
                // the method succeeds.
                int estimatedPages = printJob.estimatePages();
                String what = printReq.getMethod();
                // Both branches write below workPath/Print/<job number>.
                File printDir = new File(workPath, PRINT);

                if ("pdf".equals(what)) {
                    // The returned absolute path is only used as a copy source; addDownloadFile
                    // keeps just its file name.
                    String pdfUrl = createPdf(printReq, printJob, printDir);

                    printResp.setStatus(PrintResponse.Status.OK);
                    printResp.setExpectedPages(estimatedPages);
                    addDownloadFile(user.getUsername(), printResp.getFileNames(), pdfUrl);
                } else if ("csv".equals(what) || "xml".equals(what)) {
                    File instanceDir = new File(printDir, Integer.toString(printJob.getJobNumber()));
                    createDirectory(instanceDir);
                    // The sequence id comes from the request, so the base name is checked against
                    // instanceDir before anything is written. An escaping name throws and ends in
                    // the inner catch as PrinterException00.
                    File baseFile = new File(instanceDir, "Export_" + printReq.getSequence());
                    if (!isInDirectory(instanceDir, baseFile)) {
                        throw new IOException("Invalid export file name " + baseFile.getName());
                    }
                    TableExport exporter;
                    if ("csv".equals(what)) {
                        exporter = new TableExportCsv(printJob);
                    } else {
                        exporter = new TableExportXml(printJob);
                    }
                    // The exporter receives the base file and the extension ".csv" or ".xml", and
                    // reports the files it wrote and the ones that failed.
                    TableExport.ExportResult result = exporter.exportTablesToFiles(baseFile, "." + what);
                    final int errors = result.getErrorFiles().size();
                    // One failed file selects ExportError00 and several select ExportError01, with
                    // each failed file name added as an error parameter. When any file fails, none
                    // of the written files are offered for download.
                    if (errors > 0) {
                        printResp.setStatus(PrintResponse.Status.ERROR);
                        if (errors == 1) {
                            printResp.setErrorNlsKey("ExportError00");
                        } else {
                            printResp.setErrorNlsKey("ExportError01");
                        }
                        for (File f : result.getErrorFiles()) {
                            String errorTable = f.getName();
                            printResp.getErrorParams().add(errorTable);
                        }
                    } else {
                        printResp.setStatus(PrintResponse.Status.OK);
                        printResp.setExpectedPages(estimatedPages);

                        for (File f : result.getWrittenFiles()) {
                            addDownloadFile(user.getUsername(), printResp.getFileNames(), f.getAbsolutePath());
                        }
                    }
                } else {
                    printResp.setStatus(PrintResponse.Status.ERROR);
                    printResp.setErrorNlsKey("PrinterException00");
                }

                // A marker file named PrintService.keepFiles in the temporary directory skips the
                // cleanup of the job's files. The downloads were already copied out above, so they
                // survive the cleanup either way.
                File keepPrintfiles = new File(tmpPath, "PrintService.keepFiles");
                if (!keepPrintfiles.exists()) {
                    NewFOPViewer.cleanUp(printJob);
                }

                response = mapper.writeValueAsString(printResp);
            } catch (Exception e1) {
                LOG.error("process exception", e1);
                printResp.setStatus(PrintResponse.Status.ERROR);
                printResp.setErrorNlsKey("PrinterException00");
                response = mapper.writeValueAsString(printResp);
            }
        } catch (Exception ex) {
            LOG.error("process exception", ex);
        }

        return response;
    }

    /**
     * Builds workPath/cfg with fop and images subfolders plus workPath/print. It copies the
     * preview images, the default layout file, the fop tree and two logo images into them. It then
     * writes either the help XML with helpPrint.xsl or the dialog XML with the dialog's own XSL.
     * Finally it creates the PrintJobInfo and lets the selected template rewrite the job's layout
     * file with the user's locale, name and comment.
     */
    private PrintJobInfo createPrintJob(final UserIF user,
                                        final PrintRequest printReq,
                                        final File appRoot,
                                        final File workPath,
                                        final int instNr) throws IOException {

        String subId = printReq.getSubsystem();
        String opId = printReq.getOperation();
        String seqId = printReq.getSequence();

        File cfgDir = new File(appRoot, "cfg");
        File fopDir = new File(cfgDir, "fop");
        File imageDir = new File(cfgDir, "images");
        File concertLayoutMasterSetFile = new File(cfgDir, Consts.getDefaultLayoutFilename());

        File cfgDirInTemp = new File(workPath, "cfg");
        File fopDirInTemp = new File(cfgDirInTemp, "fop");
        File imageDirInTemp = new File(cfgDirInTemp, "images");
        File printDirInTemp = new File(workPath, "print");
        File concertLayoutMasterSetFileInTemp = new File(cfgDirInTemp, Consts.getDefaultLayoutFilename());

        createDirectory(cfgDirInTemp);
        createDirectory(fopDirInTemp);
        createDirectory(imageDirInTemp);
        createDirectory(printDirInTemp);

        File dataRoot = Application.getDataDir(Application.Root.APP);
        File previewImageDir = new File(dataRoot, "fop/preview/cfg/images/");

        // Both directories must exist; otherwise no preview images are copied and the job
        // continues with only an error in the log.
        if (previewImageDir.exists() && imageDirInTemp.exists()) {
            Helper.copyFilesBetweenDirectories(previewImageDir.getAbsolutePath(), imageDirInTemp.getAbsolutePath());
        } else {
            LOG.error("ERROR - None of these directories exists:" + previewImageDir.getAbsolutePath() + " or "
                      + imageDirInTemp.getAbsolutePath()
                      + ". The root of the problem could be in missing templates data (fop) in data directory.");
        }

        // Copied only when absent; a fresh working directory normally lacks it, so the
        // application's layout file is copied in.
        if (!concertLayoutMasterSetFileInTemp.exists()) {
            copyFile(concertLayoutMasterSetFile, concertLayoutMasterSetFileInTemp);
        }

        try {
            copyDirectory(fopDir, fopDirInTemp);

            File tempImageDir = imageDirInTemp;
            // imageDirInTemp was already created above, so normally only the two logo copies run
            // here; a missing logo is logged by copyFile and skipped.
            if (!tempImageDir.exists() && !tempImageDir.mkdir()) {
                LOG.error("Cant copy the image files");
            } else {
                copyFile(new File(imageDir, "logo_right.gif"), new File(tempImageDir, "logo_right.gif"));
                copyFile(new File(imageDir, "logo_left.gif"), new File(tempImageDir, "logo_left.gif"));
            }
        } catch (IOException ioe) {
            LOG.error("Cant prepare the tempory working directory (" + workPath.getAbsolutePath() + ")", ioe);
        }

        NewFOPViewer.clearImageCache();

        PrintJobInfo printJobInfo = null;

        File xmlFile = null;
        File xslFile = null;

        String xmlData = printReq.getData();

        if (printReq.getDialogHelp()) {
            xmlFile = new File(printDirInTemp, "DialogHelp.xml");
            final XMLDialogHelp dh = XMLDialogHelp.fromStringXMLDialogHelp(xmlData);
            final String host = TocaAccess.getInstance().replacePercentVariables("%guiServerHost%");
            StringBuilder imageNlsPath = new StringBuilder();
            imageNlsPath.append("http://");
            imageNlsPath.append(host);
            imageNlsPath.append("/servlet/nls?file=");
            dh.setImageNlsPath(imageNlsPath.toString());
            dh.save(xmlFile.getAbsolutePath());
            xslFile = new File(printDirInTemp, "helpPrint.xsl");
            File helpXsl = new File(Application.getCfgDir(Application.Root.APP), "helpPrint.xsl");
            copyFile(helpXsl, xslFile);
        } else {
            // The order matters in this branch. The callback sees the raw data and layout, then
            // values are unit-converted and formatted, then both parts are merged into one XMLDlg
            // and saved, and only after that are bitmaps extracted.
            xmlFile = new File(printDirInTemp, "dlg.xml");
            XMLDialogData dd = XMLDialogData.fromStringXMLDialogData(xmlData);
            String xmlLayout = printReq.getLayout();
            XMLDialogLayout dl = XMLDialogLayout.fromStringXMLDialogLayout(xmlLayout);

            if (tablecb != null) {
                String dialogId = printReq.getDialogId();
                tablecb.setPrintTable(dialogId, dl, dd);
            }
            preformatValues(dd.getDomElement());
            preformatValues(dl.getDomElement());
            XMLDlg dlg = new XMLDlg();
            dlg.appendDialogData().importXMLDialogData(dd, true);
            dlg.appendDialogLayout().importXMLDialogLayout(dl, true);
            dlg.save(xmlFile.getAbsolutePath());

            // Data bitmaps get the "d_" file prefix and layout bitmaps "l_", so equally named
            // elements in the two parts do not overwrite each other.
            findBitmaps(dd.getDomElement(), "d_", printDirInTemp, dl);
            findBitmaps(dl.getDomElement(), "l_", printDirInTemp, dl);

            // The XSL text is taken from the dialog description for subsystem, operation and
            // sequence, and written with the platform default charset.
            String fop = getFop(subId, opId, seqId);
            xslFile = new File(printDirInTemp, "dlg.xsl");
            BufferedOutputStream fsDlgXsl = new BufferedOutputStream(new FileOutputStream(xslFile));
            fsDlgXsl.write(fop.getBytes());
            fsDlgXsl.close();
        }

        printJobInfo = new PrintJobInfo(xslFile, xmlFile, instNr, workPath.getAbsolutePath(), false);

        String selectedTemplate = printReq.getTemplate();
        // A null or empty template name falls back to "ConcertLayoutMasterSet".
        if (null == selectedTemplate || selectedTemplate.isEmpty()) {
            selectedTemplate = "ConcertLayoutMasterSet";
        }
        printJobInfo.setSelectedTemplate(selectedTemplate);

        Locale locale = new Locale(user.getLanguage(), user.getCountry());
        String userId = user.getUsername();
        String printNote = printReq.getComment();
        // Templates are reloaded for every job, after process may have unpacked new ones; an
        // unknown name is logged and the layout file stays as copied.
        Template.loadFromFile();
        Template template = Template.getTemplate(selectedTemplate);
        if (template != null) {
            // The template rewrites the default layout file inside the cfg directory that
            // PrintJobInfo reports for this job.
            String destinationFile = printJobInfo.getCfgDir() + "/" + Consts.getDefaultLayoutFilename();
            template.modifyXslFile(destinationFile, selectedTemplate, locale, userId, printNote);
        } else {
            LOG.error("createPrintJob unknown template " + selectedTemplate);
        }

        return printJobInfo;
    }

    /**
     * Writes Print_<sequence>.pdf into downloadDir/<job number>, rejecting sequence ids that would
     * leave that folder. It renders through NewFOPViewer and returns the absolute path with
     * forward slashes. Example: C:\tmp\PrintService-3\Print\3\Print_1.pdf becomes
     * C:/tmp/PrintService-3/Print/3/Print_1.pdf.
     */
    private String createPdf(final PrintRequest req,
                             final PrintJobInfo job,
                             final File downloadDir) throws IOException {

        File instanceDir = new File(downloadDir, Integer.toString(job.getJobNumber()));
        createDirectory(instanceDir);
        File pdfFile = new File(instanceDir, "Print_" + req.getSequence() + ".pdf");
        if (!isInDirectory(instanceDir, pdfFile)) {
            throw new IOException("Invalid print file name " + pdfFile.getName());
        }
        OutputStream outStream = new FileOutputStream(pdfFile);
        NewFOPViewer.makePDFOutput(outStream, job);
        String pdfUrl = pdfFile.getAbsolutePath();
        // The regex "\\\\" matches a single backslash, which is replaced by '/'.
        pdfUrl = pdfUrl.replaceAll("\\\\", "/");
        return pdfUrl;
    }

    /**
     * Walks from the subsystem description to the operation sequence (matched on operationId) and
     * then to the dialog (matched on sequenceId). When any level is missing it returns null and
     * logs that level, as a warning for the subsystem and as errors for the others.
     */
    private String getFop(final String subId, final String opId, String seqId) {
        String fop = null;
        XMLTrafficSubControlDescription tscd = TSCServer.getServer().getDescription(subId);
        if (tscd != null && !tscd.isNull()) {
            XMLDialogDataSequence dds = tscd.findDialogDataSequence("operationId", opId);
            if (dds != null && !dds.isNull()) {
                XMLDlg dlg = dds.findDlg("sequenceId", seqId);
                if (dlg != null && !dlg.isNull()) {
                    fop = dlg.getFop();
                } else {
                    LOG.error("Failed to get tscd dialog of subsystem " + subId + ", operation " + opId + ", sequence "
                              + seqId);
                }
            } else {
                LOG.error("Failed to get tscd dds of subsystem " + subId + ", operation " + opId);
            }
        } else {
            LOG.warn("Failed to get tscd of subsystem " + subId);
        }

        return fop;
    }

    /**
     * Visits only the direct children of elem; nested inputs keep their values. numberInput values
     * are unit-converted only, while floatInput and doubleInput are unit-converted and then
     * formatted with their format attribute. addAttribute overwrites the existing value.
     */
    private void preformatValues(final Element elem) {
        final List<?> childs = elem.elements();
        if (childs == null) {
            return;
        }
        final Iterator<?> it = childs.iterator();
        while (it.hasNext()) {
            final Element child = (Element) it.next();
            final String typeName = child.getName();
            if (typeName.equals("numberInput")) {
                final String unit = child.attributeValue("unit");
                final String value = child.attributeValue("value");

                child.addAttribute("value", convertUnitValue(unit, value));
            } else if (typeName.equals("floatInput")) {
                final String unit = child.attributeValue("unit");
                final String value = convertUnitValue(unit, child.attributeValue("value"));
                final String format = child.attributeValue("format");

                child.addAttribute("value", formatValue(format, value));
            } else if (typeName.equals("doubleInput")) {
                final String unit = child.attributeValue("unit");
                final String value = convertUnitValue(unit, child.attributeValue("value"));
                final String format = child.attributeValue("format");

                child.addAttribute("value", formatValue(format, value));
            }
        }
    }

    /**
     * Returns the value unchanged when there is no unit, when the value is not a plain integer
     * (null, "1.5", text), or when no conversion exists for the unit. Otherwise it applies the
     * unit's modelToView to the parsed integer.
     */
    private String convertUnitValue(final String unit, final String value) {
        if (unit == null) {
            return value; // no conversion needed
        }
        int intValue = 0;
        try {
            intValue = Integer.parseInt(value);
        } catch (Exception ex) {
            return value;
        }

        final UnitConversionIF unitConversion = UnitConversion.getInstance(unit);
        if (unitConversion != null) {
            return Integer.toString(unitConversion.modelToView(intValue));
        }

        return value;
    }

    /**
     * Formats with the default locale's symbols, except that the decimal separator is forced to
     * '.' when the pattern has no comma. Example: format "0.00" and value "3.14159" give "3.14"
     * even where ',' is the default separator. A pattern such as "#,##0.0" keeps the locale's
     * separators. A missing format or a parse failure returns the value unchanged.
     */
    private String formatValue(final String format, final String value) {
        if (format != null) {
            try {
                DecimalFormatSymbols symbols = new DecimalFormatSymbols();
                if (format.indexOf(',') == -1) {
                    symbols.setDecimalSeparator('.');
                }
                double doubleValue = Double.parseDouble(value);
                final DecimalFormat decimalFormat = new DecimalFormat(format, symbols);
                return decimalFormat.format(doubleValue);
            } catch (Exception ex) {
                LOG.error("format exception", ex);
            }
        }
        return value;
    }

    /**
     * Recursively writes every bitmap and staticBitmap with content to printDir/<prefix><name>,
     * extending the prefix with each named container. Example: data root "d_", container "grp",
     * bitmap "logo" gives the file "d_grp_logo". Unnamed containers and their whole subtrees are
     * skipped, as are tableData elements. Names that would leave printDir are logged and skipped.
     */
    private void findBitmaps(final Element elem, final String roleName, final File printDir, final XMLDialogLayout layout) {
        final List<?> childs = elem.elements();
        if (childs == null) {
            return;
        }
        final Iterator<?> it = childs.iterator();
        while (it.hasNext()) {
            final Element child = (Element) it.next();
            final String typeName = child.getName();
            String elemName = child.attributeValue("name");
            if (typeName.equals("bitmap")) {
                XMLBitmap bm = new XMLBitmap(child);
                String bitmapBase64 = bm.getImage();
                if (bitmapBase64 != null && !bitmapBase64.isEmpty()) {
                    final File outFile = new File(printDir, roleName + elemName);
                    if (!isInDirectory(printDir, outFile)) {
                        LOG.error("findBitmaps invalid bitmap name " + elemName);
                        continue;
                    }
                    // Strings with an ImageHandler prefix may refer to files, layout bitmaps or
                    // colours and need the layout; other strings are raw base64 written byte for
                    // byte.
                    if (ImageHandler.isPrefixed(bitmapBase64)) {
                        write(bitmapBase64, outFile, layout);
                    } else {
                        write(bitmapBase64, outFile);
                    }
                }
            } else if (typeName.equals("staticBitmap")) {
                XMLStaticBitmap sb = new XMLStaticBitmap(child);
                if (sb.hasValue()) {
                    String bitmapBase64 = sb.getValue();
                    if (bitmapBase64 != null) {
                        final File outFile = new File(printDir, roleName + elemName);
                        if (!isInDirectory(printDir, outFile)) {
                            LOG.error("findBitmaps invalid bitmap name " + elemName);
                            continue;
                        }
                        if (ImageHandler.isPrefixed(bitmapBase64)) {
                            write(bitmapBase64, outFile, layout);
                        } else {
                            write(bitmapBase64, outFile);
                        }
                    }
                }
            } else if (typeName.equals("tableData")) {
                // table data is not searched for bitmaps
            } else {
                if (elemName != null) {
                    findBitmaps(child, roleName + elemName + "_", printDir, layout);
                }
            }
        }
    }

    /**
     * Decodes the base64 and writes the bytes unchanged, so the file keeps whatever image format
     * was encoded. A decoding failure is logged at info level, and file errors at error level;
     * none of them propagate.
     */
    private void write(String bitmapBase64, File outFile) {
        try {
            try (FileOutputStream out = new FileOutputStream(outFile)) {
                byte[] decoded = Base64.base64ToByteArray(bitmapBase64);
                out.write(decoded);
            }
        } catch (IllegalArgumentException e) {
            LOG.info("Exception", e);
        } catch (FileNotFoundException e) {
            LOG.error("Can't create File " + outFile + ": " + e);
        } catch (IOException e) {
            LOG.error("Can't create File " + outFile + ": " + e);
        }
    }

    /**
     * Accepts an optional "color:<int>," prefix followed by "file:<name>" (a cached image from
     * ImageHandler), "ref:<name>" (the image attribute of the layout bitmap with that name) or
     * plain base64. Example: "color:-65536,file:x.gif" gives colour 0xFF0000 and a red-tinted
     * cached x.gif. Parse errors and missing references are logged and write nothing.
     */
    private void write(String imageString, File outFile, final XMLDialogLayout layout) {
        try {
            int color = -1;
            if (imageString.startsWith("color:")) {
                int endPos = imageString.indexOf(",", 6);
                if (endPos == -1) {
                    LOG.error("getImage missing comma after color:"
                              + imageString.substring(0, Math.min(100, imageString.length())));
                    return;
                }
                String strColor = imageString.substring(6, endPos);

                try {
                    color = Integer.parseInt(strColor);
                    if (color == -1) {
                        color = Color.gray.getRGB();
                    }
                } catch (Exception ex) {
                    LOG.error("getImage error parsing " + strColor, ex);
                    return;
                }

                // strip the alpha channel
                color = color & 0x00ffffff;

                // After masking, color lies in 0..0xFFFFFF and can no longer be -1, so any colour
                // prefix, even "color:-1,", leads to the coloured paths below, with gray for -1.
                imageString = imageString.substring(endPos + 1);
            }

            Image image = null;
            if (imageString.startsWith("file:")) {
                String filename = imageString.substring(5);
                if (color != -1) {
                    write(ImageHandler.getCachedImage(color, filename), outFile);
                    return;
                } else {
                    write(ImageHandler.getCachedImage(filename), outFile);
                    return;
                }
            } else if (imageString.startsWith("ref:")) {
                String ref = imageString.substring(4);
                LOG.debug("getImage ref=" + ref);
                // The ref is placed inside a single-quoted XPath literal, so an apostrophe would
                // end the literal early and is rejected.
                if (ref.indexOf('\'') != -1) {
                    LOG.error("getImage invalid bitmap ref=" + ref);
                    return;
                }

                // "//" searches the whole layout document, so a referenced bitmap is found at any
                // depth; the first match is used.
                Element bitmapElem = (Element) layout.getDomElement().selectSingleNode("//./bitmap[@name='" + ref + "']"); //$NON-NLS-1$ //$NON-NLS-2$
                if (bitmapElem == null) {
                    LOG.error("getImage cannot find referenced bitmap ref=" + ref);
                    return;
                }
                String base64image = bitmapElem.attributeValue("image");
                if (base64image == null) {
                    LOG.error("getImage null image referenced (correct layout order) ref=" + ref);
                    return;
                }
                byte[] imageBytes = Base64.base64ToByteArray(base64image);
                SyncImageIcon baseImageIcon = new SyncImageIcon(imageBytes);
                image = baseImageIcon.getImage();
            } else {
                byte[] imageBytes = Base64.base64ToByteArray(imageString);
                SyncImageIcon baseImageIcon = new SyncImageIcon(imageBytes);
                image = baseImageIcon.getImage();
            }

            // With a colour, the decoded image is recoloured through ColorFilter before it is
            // written as PNG.
            if (color != -1) {
                write(ColorFilter.convertImage(image, new Color(color)), outFile);
            } else {
                write(image, outFile);
            }
        } catch (Exception ex) {
            LOG.error("getImage exception", ex);
        }
    }

    /**
     * Draws the image onto an RGB buffer, so transparent areas come out black because the buffer
     * starts zero-filled and has no alpha. It then writes PNG bytes to outFile whatever its name,
     * and does nothing for a null image.
     */
    private void write(final Image image, File outFile) throws IOException {
        if (image == null) {
            return;
        }
        final BufferedImage bufferedImage = new BufferedImage(image.getWidth(null), image.getHeight(null),
                                                              BufferedImage.TYPE_INT_RGB);

        final Graphics2D g2D = bufferedImage.createGraphics();
        g2D.drawImage(image, 0, 0, null);
        g2D.dispose();

        final ByteArrayOutputStream output = new ByteArrayOutputStream();
        ImageIO.write(bufferedImage, "png", output);

        FileOutputStream out = new FileOutputStream(outFile);
        out.write(output.toByteArray());
        out.close();
        output.close();
    }

    /**
     * A daemon thread, so it never keeps the JVM alive. Every ten minutes it walks each user's
     * Print folder, deleting files last modified over an hour earlier. An interrupt ends the loop,
     * while other exceptions are logged and the loop goes on.
     */
    private static class DeleteDownloadsThread extends Thread {

        private static final Logger LOG = LoggerFactory.getLogger(DeleteDownloadsThread.class);

        DeleteDownloadsThread() {
            super("PrintAndExportService-DeleteDownloads");
            setDaemon(true);
        }

        @Override
        public void run() {
            while (!isInterrupted()) {
                if (LOG.isDebugEnabled()) {
                    LOG.debug("DeleteDownloadsThread wait for the next run");
                }
                try {
                    sleep(600000); // ten minutes

                    File[] userTmpDirs = FileBase.getUserTmpDirs();
                    for (File userTmpDir : userTmpDirs) {
                        File printDir = new File(userTmpDir, PRINT);
                        // The second argument is a cutoff timestamp, not an age. A file modified
                        // 61 minutes ago is older than the cutoff and goes, so a download lives
                        // roughly 60 to 70 minutes.
                        recursiveDelete(printDir, System.currentTimeMillis() - 3600000); // 1 hour
                    }
                } catch (InterruptedException e) {
                    LOG.debug("DeleteDownloadsThread interrupted");
                    break;
                } catch (Exception e) {
                    LOG.warn("Unexpected exception", e);
                }
            }
        }

        /**
         * Directories are deleted after their contents are visited, and File.delete removes only
         * empty ones, so a folder holding a recent file stays. A missing Print folder is not a
         * directory, so delete is tried on it and simply fails; addDownloadFile recreates the
         * folder on demand.
         */
        private void recursiveDelete(File file, long age) {
            if (LOG.isDebugEnabled()) {
                LOG.debug("DeleteDownloadsThread run on file " + file.getAbsolutePath());
            }
            if (file.isDirectory()) {
                File[] files = file.listFiles();
                for (File f : files) {
                    recursiveDelete(f, age);
                }
                file.delete();
            } else {
                long lastModified = file.lastModified();
                if (lastModified < age) {
                    file.delete();
                }
            }
        }
    }
}

/*
 * Shows an Apache FOP document as page images in a Swing window and lets the user page through it,
 * change the zoom, edit a print note and send the result to a printer, a PDF file or an XML
 * export. startPreview runs NewFOPViewer.createFopObject on an FOPSwingWorker to lay out the
 * document into the shared AWTRenderer. A separate polling thread reports percent progress into
 * the status bar until the worker sets processingDone. When the worker finishes, showPage draws
 * the current page, and ShowPageImage refreshes pageCount from the renderer. The navigation, zoom
 * and note actions all change currentPage, the renderer or its scale factor, then call showPage
 * again, so they depend on the renderer that this state shares.
 */
package com.siemens.lanbeto.concert.framework.fop;

import com.siemens.lanbeto.concert.framework.print.templateeditor.fop.LocaleFormatter;
import com.siemens.lanbeto.concert.framework.util.Application;
import com.siemens.lanbeto.concert.framework.util.FileExtensionFilter;
import com.siemens.lanbeto.concert.framework.winconfig.WinConfig;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.awt.image.BufferedImage;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.filechooser.FileFilter;

import org.apache.fop.apps.FOPException;
import org.apache.fop.apps.FOUserAgent;
import org.apache.fop.apps.FopFactory;
import org.apache.fop.area.PageViewport;
import org.apache.fop.render.awt.AWTRenderer;
import org.apache.fop.render.awt.viewer.Command;
import org.apache.fop.render.awt.viewer.StatusListener;
import org.dom4j.DocumentFactory;
import org.dom4j.Element;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The frame acts as the FOP viewer's StatusListener and as a window and action listener, although
 * most of those callbacks are empty and cleanup is driven by printJobInfo.
 */
public class NewFOPPreviewDialog extends JFrame implements StatusListener, WindowListener, ActionListener {



    /**
     * Used for debug traces and for errors that are logged instead of shown, such as printer and
     * stream-closing failures.
     */
    private static final Logger LOG = LoggerFactory.getLogger(NewFOPPreviewDialog.class);



    private static final long serialVersionUID = -663237509332777569L;

    /**
     * Limit for the print note; setPrintNote cuts any longer note down to its first 39 characters.
     */
    private static final int MAX_LENGTH_OF_COMMENT = 40;

    /**
     * Output target chosen by the three radio buttons and read by print() to decide between the
     * printer dialog, PDF file output and XML table export.
     */
    private enum PrintMode {Printer, PDF, XML}



    // Componenten des Dialogs
    private JPanel mainContentPane = null;

    /**
     * Top toolbar holding print, navigation, zoom, note, output-mode and close controls, built
     * lazily by getButtonPanel.
     */
    private JPanel buttonPanel = null;



    private JButton printButton = null;



    /**
     * Static caption placed before the first-page button, with text from the NLS key Page00.
     */
    private JLabel pageTextLabel = null;

    private JButton firstPageButton = null;

    private JButton previousPageButton = null;

    /**
     * Shows "current of total" using the 1-based current page and pageCount, refreshed each time a
     * page image is shown.
     */
    private JLabel statisticsStatusLabel = null;

    private JButton nextPageButton = null;

    private JButton lastPageButton = null;



    private JButton noteButton = null;



    private JLabel zoomLabel = null;

    /**
     * Holds zoom percentages as strings; setZoom parses the selected one and divides it by 100 to
     * get the renderer scale factor.
     */
    private JComboBox<String> zoomComboBox = null;



    private JRadioButton printerRadioButton = null;

    private JRadioButton pdfRadioButton = null;

    private JRadioButton xmlRadioButton = null;



    private JButton closeButton = null;



    /**
     * Scrolls the page image, since a page at 200 percent zoom can be larger than the 800x900
     * frame.
     */
    private JScrollPane previewArea = null;

    /**
     * Displays the rendered page; ShowPageImage replaces its icon with each new page image.
     */
    private JLabel previewImageLabel = null;

    /**
     * Single status line whose text is set only through ShowProgress on the event thread.
     */
    private JLabel processStatus = null;

    private JPanel statusBar = null;



    // Supportklassen für Buttons etc.
    private ButtonGroup buttonGroup = null;

    // Andere Member
    private AWTRenderer renderer = null;

    /**
     * Background job that is currently laying out the document; it is cleared in finished(), and
     * close or a new note interrupts it if it is still set.
     */
    private FOPSwingWorker worker = null;

    /**
     * Zero-based index of the displayed page; the status label shows it plus one.
     */
    private int currentPage = 0;

    /**
     * Number of pages the renderer had at the last successful page display; the navigation bounds
     * use it, so it stays 0 until a page has been shown.
     */
    private int pageCount = 0;

    /**
     * Written by the worker when layout ends and by closeButton, and read by the polling thread as
     * its stop signal; startUpdateListener resets it to false.
     */
    private boolean processingDone = false;

    /**
     * Starts as Printer, matching the printer radio button that is selected by default.
     */
    private PrintMode printerMode = PrintMode.Printer;

    /**
     * Divisor for progress percentages; it starts at 1, is replaced by
     * printJobInfo.estimatePages() and later by the real page count once a worker finishes.
     */
    private int estimatedPages = 1;

    /**
     * Images directory path with a trailing separator, so the icon file names of the navigation
     * and note buttons can be appended directly.
     */
    private final String image_dir;

    private final PrintJobInfo printJobInfo;

    /**
     * Fixed at construction from printJobInfo, false without one; it decides whether the XML radio
     * button is enabled.
     */
    private final boolean isXMLActive;



    /**
     * Renders the page at currentPage into the preview label. It creates a renderer from a
     * FopFactory rooted at the working directory if none exists, then quietly returns when that
     * page has no viewport yet or no image could be made. showPage calls run() directly, so the
     * work happens on the caller's thread.
     */
    private class ShowPageImage implements Runnable {
        @Override
        public synchronized void run() {
            BufferedImage pageImage = null;
            Graphics graphics = null;
            PageViewport pageViewport = null;

            try {
                // create a renderer if none is set
                if (null == renderer) {
                    FopFactory fopFactory = FopFactory.newInstance(new File(".").toURI());
                    FOUserAgent userAgent = fopFactory.newFOUserAgent();

                    renderer = new AWTRenderer(userAgent, null, true, false);
                }

                // A null viewport means the page has not been laid out yet, for example right
                // after a new note restarts layout; the old image then stays visible.
                pageViewport = renderer.getPageViewport(currentPage);
                if (null == pageViewport) {
                    return;
                }
                pageImage = renderer.getPageImage(currentPage);
            } catch (FOPException e) {
                e.printStackTrace();
            }

            // unsuccessful try ...
            if (null == pageImage) {
                return;
            }

            // Draws a one-pixel black frame on the image edge so the page boundary stands out
            // against the background; width - 1 and height - 1 keep the rectangle inside the
            // image.
            graphics = pageImage.getGraphics();
            graphics.setColor(Color.black);
            graphics.drawRect(0, 0, pageImage.getWidth() - 1, pageImage.getHeight() - 1);

            previewImageLabel.setIcon(new ImageIcon(pageImage));

            // pageCount is refreshed only here, so the navigation bounds reflect what the renderer
            // had when this page was drawn.
            pageCount = renderer.getNumberOfPages();
            getStatisticsStatusLabel().setText(getStatisticsStatusText(currentPage + 1));
        }
    }



    /**
     * Carries one message to the event thread: error messages open a modal error dialog, and other
     * messages replace the status bar text.
     */
    private class ShowProgress implements Runnable {

        private Object message = null;
        private boolean isErrorMessage = false;



        public ShowProgress(Object message, boolean isErrorMessage) {
            this.message = message;
            this.isErrorMessage = isErrorMessage;
        }



        @Override
        public void run() {
            if (isErrorMessage) {
                JOptionPane.showMessageDialog(null, message,
                    NewFOPViewer.getNLSText("ErrorMessagageTitle00", null),
                    JOptionPane.ERROR_MESSAGE);
            } else {
                // toString() lets callers pass any object; progress(String) always passes a string
                // here.
                processStatus.setText(message.toString());
            }
        }
    }



    /**
     * Standard-Konstruktor
     *
     * @param renderer
     *            Renderer
     * @param printInfo
     *            PrintJobInfo
     */
    public NewFOPPreviewDialog(AWTRenderer renderer, PrintJobInfo printInfo) {
        // Holds the renderer that the preview, zoom and printing use, and reads the XML flag and
        // page estimate from the job info. It sets the system look and feel, builds the component
        // tree and registers a close handler that cleans up the print job. The renderer and
        // image_dir must be set before getMainContentPane runs, because the zoom box calls
        // renderer.setScaleFactor and the button icons use image_dir.
        super();
        if (LOG.isDebugEnabled()) {
            LOG.debug("NewFOPPreviewDialog (1)");
        }
        this.renderer = renderer;
        printJobInfo = printInfo;
        // Without job info estimatedPages keeps its default of 1, so percentages are computed
        // against one page.
        if (printInfo != null) {
            isXMLActive = printJobInfo.isXMLActive();
            estimatedPages = printJobInfo.estimatePages();
        } else {
            isXMLActive = false;
        }

        try {
            // Set before any component is built so the dialog's widgets take the platform look; a
            // failure is only logged and the default look stays.
            UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
        } catch (Exception e) {
            LOG.error("NewFOPPreviewDialog: Cant initializes look and feel: ", e);
        }

        // The window icon is loaded from cfgDir/images/IconPool/print_24.png, while image_dir
        // points one level up at cfgDir/images for the button icons.
        File cfgDir = Application.getCfgDir();
        File imgDir = new File(cfgDir, "images");
        File iconDir = new File(imgDir, "IconPool");
        File iconFile = new File(iconDir, "print_24.png");

        image_dir = imgDir.getPath() + File.separator;

        setSize(800, 900);
        setTitle(NewFOPViewer.getNLSText("XMLFormatedPrintDlgTitle00", null));
        setContentPane(getMainContentPane());

        ImageIcon icon = new ImageIcon(iconFile.getAbsolutePath());
        setIconImage(icon.getImage());
        // DISPOSE_ON_CLOSE makes closing the window fire windowClosed, which the adapter below
        // uses to release the job's resources.
        setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);

        // initialize WindowListener
        addWindowListener(new WindowAdapter() {

            @Override
            public void windowClosed(WindowEvent we) {
                // Runs whenever the frame is disposed, whether by the window close box or by
                // closeButton(), regardless of whether the job is a preview.
                NewFOPViewer.cleanUp(printJobInfo);
            }
        });
    }



    /**
     * Turns a number into a percent string for the status bar, for example 42 becomes "42%".
     */
    private void progress(int percentage) {
        progress(Integer.toString(percentage) + "%");
    }



    /**
     * Queued with invokeLater so the worker and polling threads never touch Swing components
     * directly.
     */
    private void progress(String message) {
        SwingUtilities.invokeLater(new ShowProgress(message, false));
    }



    /**
     * @throws FOPException
     */
    public synchronized void startPreview() throws FOPException {
        // Starts the first layout of the document. The worker runs createFopObject and sets
        // processingDone, and finished() takes the renderer's real page count as the new estimate,
        // shows the current page and clears the worker reference. The polling thread is started
        // right after. Any exception while setting this up is rethrown wrapped in an FOPException.
        if (LOG.isDebugEnabled()) {
            LOG.debug("startPreview");
        }
        try {
            progress(NewFOPViewer.getNLSText("CreatePreview00", null));

            // spawn of a thread
            worker = new FOPSwingWorker() {

                @Override
                public synchronized Object construct() {
                    boolean result = true;
                    // A null result from createFopObject counts as failure, but the worker still
                    // sets processingDone so that progress polling stops.
                    if (null == NewFOPViewer.createFopObject(renderer, printJobInfo)) {
                        result = false;
                    }
                    processingDone = true;
                    return result;
                }



                @Override
                public synchronized void finished() {
                    // Replacing the estimate with the actual page count makes later progress
                    // percentages, for example after a note change, use a real divisor.
                    estimatedPages = renderer.getNumberOfPages();
                    progress(NewFOPViewer.getNLSText("ShowPreview00", null));
                    showPage();
                    worker = null;
                }
            };
            worker.start();

            // configure the update listener
            startUpdateListener();
        } catch (Exception e) {
            throw new FOPException(e);
        }
    }



    /**
     * Paints the current page in the preview pane.
     */
    private synchronized void showPage() {
        if (LOG.isDebugEnabled()) {
            LOG.debug("showPage");
        }

        // Runs the image update synchronously instead of queuing it, so the new page is visible as
        // soon as showPage returns.
        ShowPageImage viewer = new ShowPageImage();
        viewer.run();
    }



    /**
     * Sends the document to the output chosen by printerMode. Printer mode hands the renderer, as
     * a Pageable, to the platform print dialog. PDF mode asks for a target file, remembers its
     * folder per user in wincfg.xml and writes the file through NewFOPViewer.startPDFOutput. XML
     * mode delegates to TableExportXml.
     */
    private void print() {
        if (printerMode == PrintMode.Printer) {
            PrinterJob printJob = PrinterJob.getPrinterJob();
            // The AWTRenderer serves as the Pageable, so the printer receives the same laid-out
            // pages as the preview.
            printJob.setPageable(renderer);

            // printDialog() returns false when the user cancels, and nothing is printed in that
            // case.
            if (printJob.printDialog()) {
                try {
                    printJob.print();
                } catch (PrinterException printe) {
                    LOG.error(NewFOPViewer.getNLSText("PrinterException00", null) + ": "
                        + printe.getMessage());
                }
            }
        } else if (printerMode == PrintMode.PDF) {
            // Choose the output file
            JFileChooser fileChooser = new JFileChooser();
            // Get last used PDF-Path
            WinConfig winConfig = WinConfig.getWinConfig();
            // The configuration is reloaded on each PDF print so the last folder saved by another
            // session or dialog is picked up.
            String winConfigFile = winConfig.getWinConfigFilePath("wincfg.xml");
            winConfig.loadWinConfig(winConfigFile);

            String actUser = winConfig.getLastUser();
            Element choosePdfPath = DocumentFactory.getInstance().createElement(
                "PrintingTemplateChoosePdfPath");
            winConfig.loadElement(choosePdfPath, actUser, "PrintingTemplateChoosePdfPath");
            // The stored folder becomes the chooser's starting directory, and the element is keyed
            // by the last user name.
            String pathWhereArePdfs = choosePdfPath.getStringValue();

            fileChooser.setCurrentDirectory(new File(pathWhereArePdfs));
            FileFilter fil = new FileExtensionFilter("pdf",
                NewFOPViewer.getNLSText("PDFFileDescription00", null));
            fileChooser.addChoosableFileFilter(fil);

            int retVal = fileChooser.showDialog(this,
                NewFOPViewer.getNLSText("SaveASPDFFile00", null));

            File pdfFileObj = null;

            if (retVal == JFileChooser.APPROVE_OPTION) {
                // Set wait cursor
                mainContentPane.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                pdfFileObj = fileChooser.getSelectedFile();

                // The check looks for "pdf" anywhere in the absolute path, not only at the end.
                // For example, /home/u/report becomes /home/u/report.pdf, but /home/u/pdfs/report
                // is left without an extension.
                if (pdfFileObj.getAbsolutePath().indexOf("pdf") == -1) {
                    String newPDFFilePath = pdfFileObj.getAbsolutePath() + ".pdf";
                    pdfFileObj = new File(newPDFFilePath);
                }
                // Save last used PDF-path
                choosePdfPath = DocumentFactory.getInstance().createElement(
                    "PrintingTemplateChoosePdfPath");
                // Stores the folder of the chosen file, not the file itself, so the next chooser
                // opens in the same place.
                choosePdfPath.setText(pdfFileObj.getParent());
                winConfig.saveElement(choosePdfPath, actUser, "PrintingTemplateChoosePdfPath");

                progress(NewFOPViewer.getNLSText("PDFPrintingInfo_101",
                    new String[] {pdfFileObj.getName()}));

                FileOutputStream fos = null;
                try {
                    // If the file cannot be opened, the error is logged and fos stays null while
                    // the code continues to startPDFOutput.
                    fos = new FileOutputStream(pdfFileObj);
                } catch (FileNotFoundException e1) {
                    LOG.error("Program can not find file:" + pdfFileObj.getAbsolutePath(), e1);
                }

                try {
                    // Any exception during PDF creation is shown to the user and logged; the
                    // cursor is reset before the early return because the normal reset further
                    // down is skipped.
                    NewFOPViewer.startPDFOutput(fos, printJobInfo);
                } catch (Exception e) {
                    String errorText = NewFOPViewer.getNLSText("PDFPrintingError01",
                        new String[] {e.getMessage()});
                    LOG.error(errorText, e);

                    JOptionPane.showMessageDialog(mainContentPane, errorText,
                        NewFOPViewer.getNLSText("XMLFormatedPrintDlgTitle00", null),
                        JOptionPane.ERROR_MESSAGE);
                    // Set old cursor
                    mainContentPane.setCursor(Cursor.getDefaultCursor());
                    return;
                } finally {
                    // release FileOutputStream
                    if (null != fos) {
                        try {
                            fos.close();
                        } catch (IOException e) {
                            LOG.error("We can not close FileOutputStrem:" + fos.toString(), e);
                        }
                    }
                }

                String[] param = {pdfFileObj.getAbsolutePath()};

                // The success message uses the same NLS key as the progress text above, this time
                // filled with the full path instead of the file name.
                String messageText = NewFOPViewer.getNLSText("PDFPrintingInfo_101", param);

                JOptionPane.showMessageDialog(null, messageText,
                    NewFOPViewer.getNLSText("XMLFormatedPrintDlgTitle00", null),
                    JOptionPane.INFORMATION_MESSAGE);

                // Set old cursor
                mainContentPane.setCursor(Cursor.getDefaultCursor());
            } else {
                // A cancelled chooser only updates the status bar; no file is written and no
                // folder is saved.
                progress(NewFOPViewer.getNLSText("PDFPrintingInfo_200", null));
                return;
            }
        } else if (printerMode == PrintMode.XML) {
            // Set wait cursor
            mainContentPane.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

            // The XML export works from printJobInfo directly, not from the rendered pages, and
            // uses the content pane as the parent for its own dialogs.
            TableExport export = new TableExportXml(printJobInfo);
            export.saveFile(mainContentPane);

            // Set old cursor
            mainContentPane.setCursor(Cursor.getDefaultCursor());
        }
    }



    /**
     * Change the scale of the preview pane.
     */
    private void setZoom() {
        // Scale
        double newScale = new Double((String) zoomComboBox.getSelectedItem());

        // The selected entry is a percentage string, so "150" becomes a scale factor of 1.5; the
        // page is redrawn at once at the new scale.
        renderer.setScaleFactor(newScale / 100);
        progress(NewFOPViewer.getNLSText("ScaleChanged01",
            new String[] {(String) zoomComboBox.getSelectedItem()}));
        showPage();
    }



    /**
     * Set Print Note
     */
    private void setPrintNote() {
        // Lets the user edit the note printed with the document, then rebuilds the whole layout
        // with the new note. A fresh AWTRenderer replaces the shared one, any running worker is
        // interrupted, and a new worker publishes the note through LocaleFormatter before running
        // createFopObject.
        if (LOG.isDebugEnabled()) {
            LOG.debug("setPrintNote");
        }

        // The dialog is prefilled with the current note, and a confirmed result replaces the note.
        String note = (String) JOptionPane.showInputDialog(this,
            NewFOPViewer.getNLSText("PrintNoteMessage00", null),
            NewFOPViewer.getNLSText("XMLFormatedPrintDlgTitle00", null), JOptionPane.PLAIN_MESSAGE,
            null, null, printJobInfo.getPrintNote());
        // null means the dialog was cancelled; the note and the current preview stay as they were.
        if (null == note) {
            return;
        }
        printJobInfo.setPrintNote(note);

        // A note over 40 characters keeps only its first 39 characters, and the user is told with
        // an error dialog. For example, a 45-character note is cut to 39.
        if (printJobInfo.getPrintNote().length() > MAX_LENGTH_OF_COMMENT) {
            LOG.debug("Old:" + printJobInfo.getPrintNote());
            LOG.debug("New:" + printJobInfo.getPrintNote().substring(0, 39));
            printJobInfo.setPrintNote(printJobInfo.getPrintNote().substring(0, 39));
            JOptionPane.showMessageDialog(null,
                NewFOPViewer.getNLSText("PrintNoteTooLongNoteMessage00", null),
                NewFOPViewer.getNLSText("PrintNoteTooLongNoteTitle00", null),
                JOptionPane.ERROR_MESSAGE);
        }

        // Renderer
        FopFactory fopFactory = FopFactory.newInstance(new File(".").toURI());
        FOUserAgent userAgent = fopFactory.newFOUserAgent();
        // A new renderer is needed because the note changes the laid-out content. ShowPageImage
        // then returns without drawing until this renderer has the current page.
        renderer = new AWTRenderer(userAgent);
        renderer.setStatusListener(this);

        // Thread
        if (null != worker) {
            // Interrupting only signals the old worker; its construct() may still run to
            // completion against the renderer it started with.
            worker.interrupt();
        }
        worker = new FOPSwingWorker() {

            @Override
            public synchronized Object construct() {
                boolean result = true;

                // Set Comment
                LocaleFormatter.setLatestPrintNote(printJobInfo.getPrintNote());

                if (null == NewFOPViewer.createFopObject(renderer, printJobInfo)) {
                    result = false;
                }

                processingDone = true;
                return result;
            }



            @Override
            public synchronized void finished() {
                // Unlike startPreview, this finished() shows the page before updating the
                // estimate, and it posts no status message.
                showPage();
                estimatedPages = renderer.getNumberOfPages();

                worker = null;
            }
        };

        // Start process
        startUpdateListener();
        worker.start();
    }



    /**
     * Go to the first page in the preview document
     */
    private void goToFirstPage() {
        // The check skips a redraw when the first page is already shown.
        if (currentPage != 0) {
            currentPage = 0;
            goToPage();
        }
    }



    /**
     * Go to the last page in the preview document
     */
    private void goToLastPage() {
        // The last index is pageCount - 1. For example, 10 pages give index 9, shown as "10" in
        // the status label.
        if (currentPage != pageCount - 1) {
            currentPage = pageCount - 1;

            goToPage();
        }
    }



    /**
     * Go one page down in the preview document
     */
    private void goToNextPage() {
        // Moves forward only while a later page exists. With pageCount 3, index 2 is the last one
        // reached.
        if (currentPage < pageCount - 1) {
            ++currentPage;
            goToPage();
        }
    }



    /**
     * Go one page up in the preview document
     */
    private void goToPreviousPage() {
        // Stops at index 0, so repeated clicks on the first page do nothing.
        if (currentPage > 0) {
            --currentPage;

            goToPage();
        }
    }



    /**
     * Releases the job, hides and disposes the frame, then stops background work. Setting
     * processingDone ends the polling thread at its next check, and the running worker, if any, is
     * interrupted.
     */
    private void closeButton() {
        if (LOG.isDebugEnabled()) {
            LOG.debug("closeButton");
        }

        NewFOPViewer.cleanUp(printJobInfo);
        setVisible(false);
        dispose();
        processingDone = true;

        // Stop the running worker
        if (null != worker) {
            worker.interrupt();
        }
    }



    /**
     * Starts a process to update the display
     */
    private void startUpdateListener() {
        // listen to status
        processingDone = false;

        // Create a watcher for the thread
        Thread progressUpdate = new Thread("NewFOPPreviewDialogUpdateThread") {
            @Override
            public void run() {
                // report progress every 2.5 seconds
                try {
                    while (true) {
                        Thread.sleep(2500L);
                        // Bail if window no longer showing
                        if (!isShowing()) {
                            break;
                        }
                        // Check if we done
                        if (processingDone) {
                            break;
                        }
                        int page = renderer.getNumberOfPages();
                        int percent = (page * 100 / estimatedPages);
                        // Progress over 95 percent stops polling instead of being shown, so a low
                        // estimate such as 3 pages with 5 rendered, which would be 166 percent,
                        // never appears.
                        if (percent > 95) {
                            break;
                        }
                        progress(percent);
                    }
                } catch (Exception e) {
                    // stop reporting progress
                }
            }
        };
        progressUpdate.start();
    }



    /**
     * This method initializes mainContentPane
     *
     * @return javax.swing.JPanel
     */
    public JPanel getMainContentPane() {
        // Builds the layout once: toolbar at the top, scrolling preview in the center and status
        // bar at the bottom, inside a 5-pixel empty border.
        if (null == mainContentPane) {
            mainContentPane = new JPanel();
            mainContentPane.setLayout(new BorderLayout());
            mainContentPane.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
            mainContentPane.add(getButtonPanel(), BorderLayout.NORTH);
            mainContentPane.add(getPreviewArea(), BorderLayout.CENTER);
            mainContentPane.add(getStatusBar(), BorderLayout.SOUTH);
        }

        return mainContentPane;
    }



    /**
     * This method initializes buttonPanel
     *
     * @return javax.swing.JPanel
     */
    private JPanel getButtonPanel() {
        // The three radio buttons are grouped first so that selecting one deselects the others,
        // even when they are never added to the panel. In preview-only jobs the print, note,
        // output-mode and close controls are left out, which leaves only navigation and zoom.
        if (null == buttonPanel) {
            buttonPanel = new JPanel();
            buttonGroup = new ButtonGroup();
            buttonGroup.add(getPrinterRadioButton());
            buttonGroup.add(getPDFRadioButton());
            buttonGroup.add(getXMLRadioButton());

            buttonPanel.setLayout(new BoxLayout(buttonPanel, BoxLayout.X_AXIS));
            buttonPanel.setBorder(BorderFactory.createEmptyBorder(0, 0, 5, 0));

            if (!printJobInfo.isPreview()) {
                buttonPanel.add(getPrintButton(), null);
                buttonPanel.add(Box.createRigidArea(new Dimension(20, 0)));
            }
            buttonPanel.add(getPageTextLabel(), null);
            buttonPanel.add(Box.createRigidArea(new Dimension(10, 0)));
            buttonPanel.add(getFirstPageButton(), null);
            buttonPanel.add(Box.createRigidArea(new Dimension(5, 0)));
            buttonPanel.add(getPreviousPageButton(), null);
            buttonPanel.add(Box.createRigidArea(new Dimension(10, 0)));
            buttonPanel.add(getStatisticsStatusLabel(), null);
            buttonPanel.add(Box.createRigidArea(new Dimension(10, 0)));
            buttonPanel.add(getNextPageButton(), null);
            buttonPanel.add(Box.createRigidArea(new Dimension(5, 0)));
            buttonPanel.add(getLastPageButton(), null);
            buttonPanel.add(Box.createRigidArea(new Dimension(20, 0)));
            buttonPanel.add(getZoomLabel(), null);
            buttonPanel.add(Box.createRigidArea(new Dimension(10, 0)));
            buttonPanel.add(getZoomComboBox(), null);
            buttonPanel.add(Box.createRigidArea(new Dimension(10, 0)));

            if (!printJobInfo.isPreview()) {
                buttonPanel.add(getNoteButton(), null);
                buttonPanel.add(Box.createRigidArea(new Dimension(10, 0)));
                buttonPanel.add(getPrinterRadioButton(), null);
                buttonPanel.add(Box.createRigidArea(new Dimension(5, 0)));
                buttonPanel.add(getPDFRadioButton(), null);
                buttonPanel.add(Box.createRigidArea(new Dimension(5, 0)));
                buttonPanel.add(getXMLRadioButton(), null);
                buttonPanel.add(Box.createRigidArea(new Dimension(20, 0)));
                buttonPanel.add(getCloseButton(), null);
            }
        }

        return buttonPanel;
    }



    /**
     * This method initializes printButton
     *
     * @return javax.swing.JButton
     */
    private JButton getPrintButton() {
        // The action wraps print(), which reads printerMode at click time, so the currently
        // selected radio button decides the output.
        if (null == printButton) {
            printButton = new JButton();

            Command printButtonAction = new Command(NewFOPViewer.getNLSText("PrintButton00", null),
                "Print") {
                private static final long serialVersionUID = 1L;



                @Override
                public void doit() {
                    print();
                }
            };

            printButton.setAction(printButtonAction);
        }

        return printButton;
    }



    /**
     * This method initializes pageTextLabel
     *
     * @return javax.swing.JLabel
     */
    private JLabel getPageTextLabel() {
        if (null == pageTextLabel) {
            pageTextLabel = new JLabel();
            pageTextLabel.setText(NewFOPViewer.getNLSText("Page00", null));
        }

        return pageTextLabel;
    }



    /**
     * This method initializes firstPageButton
     *
     * @return javax.swing.JButton
     */
    private JButton getFirstPageButton() {
        if (null == firstPageButton) {
            firstPageButton = new JButton();

            // The second Command argument is the icon path built from image_dir, for example
            // cfgDir/images/FirstPage.gif.
            Command firstPageAction = new Command("<<", image_dir + "FirstPage.gif") {
                private static final long serialVersionUID = 1L;



                @Override
                public void doit() {
                    goToFirstPage();
                }
            };

            firstPageButton.setAction(firstPageAction);
        }

        return firstPageButton;
    }



    /**
     * This method initializes previousPageButton
     *
     * @return javax.swing.JButton
     */
    private JButton getPreviousPageButton() {
        if (null == previousPageButton) {
            previousPageButton = new JButton();

            Command previousPageAction = new Command("<", image_dir + "PrevPage.gif") {
                private static final long serialVersionUID = 1L;



                @Override
                public void doit() {
                    goToPreviousPage();
                }
            };

            previousPageButton.setAction(previousPageAction);
        }

        return previousPageButton;
    }



    /**
     * This method initializes statisticsStatusLabel
     *
     * @return javax.swing.JLabel
     */
    private JLabel getStatisticsStatusLabel() {
        if (null == statisticsStatusLabel) {
            statisticsStatusLabel = new JLabel();

            // Built with the current page plus one, so before any rendering it shows page 1 with a
            // total of 0.
            String statisticsStatusText = getStatisticsStatusText(currentPage + 1);

            statisticsStatusLabel.setText(statisticsStatusText);
        }

        return statisticsStatusLabel;
    }



    /**
     * This method initializes nextPageButton
     *
     * @return javax.swing.JButton
     */
    private JButton getNextPageButton() {
        if (null == nextPageButton) {
            nextPageButton = new JButton();

            Command nextPageAction = new Command(">", image_dir + "NextPage.gif") {
                private static final long serialVersionUID = 1L;



                @Override
                public void doit() {
                    goToNextPage();
                }
            };

            nextPageButton.setAction(nextPageAction);
        }

        return nextPageButton;
    }



    /**
     * This method initializes lastPageButton
     *
     * @return javax.swing.JButton
     */
    private JButton getLastPageButton() {
        if (null == lastPageButton) {
            lastPageButton = new JButton();

            Command lastPageAction = new Command(">>", image_dir + "LastPage.gif") {
                private static final long serialVersionUID = 1L;



                @Override
                public void doit() {
                    goToLastPage();
                }
            };

            lastPageButton.setAction(lastPageAction);
        }

        return lastPageButton;
    }



    /**
     * This method initializes noteButton
     *
     * @return javax.swing.JButton
     */
    private JButton getNoteButton() {
        if (null == noteButton) {
            noteButton = new JButton();

            // The label "Note" is passed as a fixed string, while the other buttons take their
            // labels from NLS keys.
            Command noteAction = new Command("Note", image_dir + "Note.gif") {

                private static final long serialVersionUID = 1L;



                @Override
                public void doit() {
                    setPrintNote();
                }
            };

            noteButton.setAction(noteAction);
        }

        return noteButton;
    }



    /**
     * This method initializes zoomLabel
     *
     * @return javax.swing.JLabel
     */
    private JLabel getZoomLabel() {
        if (null == zoomLabel) {
            zoomLabel = new JLabel();
            zoomLabel.setText(NewFOPViewer.getNLSText("Scale00", null));
        }

        return zoomLabel;
    }



    /**
     * This method initializes zoomComboBox
     *
     * @return javax.swing.JComboBox
     */
    private JComboBox getZoomComboBox() {
        if (null == zoomComboBox) {
            zoomComboBox = new JComboBox<String>();

            // Entries are percentages as strings; setZoom relies on each of them parsing as a
            // number.
            zoomComboBox.addItem("25");
            zoomComboBox.addItem("50");
            zoomComboBox.addItem("100");
            zoomComboBox.addItem("150");
            zoomComboBox.addItem("175");
            zoomComboBox.addItem("200");

            // The default is selected before the listener is attached, so building the box does
            // not trigger setZoom and a redraw.
            zoomComboBox.setSelectedItem("100");
            zoomComboBox.setMaximumSize(new Dimension(80, 24));
            zoomComboBox.setPreferredSize(new Dimension(80, 24));

            zoomComboBox.addActionListener(new ActionListener() {

                @Override
                public void actionPerformed(ActionEvent e) {
                    setZoom();
                }
            });

            // Matches the preselected 100 percent entry, so the renderer's scale agrees with what
            // the combo box shows.
            renderer.setScaleFactor(1.0);
        }

        return zoomComboBox;
    }



    /**
     * This method initializes printerRadioButton
     *
     * @return javax.swing.JRadioButton
     */
    private JRadioButton getPrinterRadioButton() {
        if (null == printerRadioButton) {
            printerRadioButton = new JRadioButton();

            Command printerRadioButtonAction = new Command(
                NewFOPViewer.getNLSText("Drucker00", null), "Print") {
                private static final long serialVersionUID = 1L;



                @Override
                public void doit() {
                    printerMode = NewFOPPreviewDialog.PrintMode.Printer;
                }
            };

            printerRadioButton.setAction(printerRadioButtonAction);
            // Selected by default to match the initial printerMode of Printer.
            printerRadioButton.setSelected(true);
        }

        return printerRadioButton;
    }



    /**
     * This method initializes pdfRadioButton
     *
     * @return javax.swing.JRadioButton
     */
    private JRadioButton getPDFRadioButton() {
        if (null == pdfRadioButton) {
            pdfRadioButton = new JRadioButton();

            Command pdfRadioButtonAction = new Command(NewFOPViewer.getNLSText("PDF00", null),
                "PDF") {
                private static final long serialVersionUID = 1L;



                @Override
                public void doit() {
                    printerMode = NewFOPPreviewDialog.PrintMode.PDF;
                }
            };

            pdfRadioButton.setAction(pdfRadioButtonAction);
        }

        return pdfRadioButton;
    }



    /**
     * This method initializes xmlRadioButton
     *
     * @return javax.swing.JRadioButton
     */
    private JRadioButton getXMLRadioButton() {
        if (null == xmlRadioButton) {
            xmlRadioButton = new JRadioButton();

            Command xmlRadioButtonAction = new Command(NewFOPViewer.getNLSText("XML00", null), "XML") {
                private static final long serialVersionUID = 1L;



                @Override
                public void doit() {
                    printerMode = NewFOPPreviewDialog.PrintMode.XML;
                }
            };

            xmlRadioButton.setAction(xmlRadioButtonAction);
            // The XML option can be clicked only when the job info reported XML as active.
            xmlRadioButton.setEnabled(isXMLActive);
        }

        return xmlRadioButton;
    }



    /**
     * This method initializes closeButton
     *
     * @return javax.swing.JButton
     */
    private JButton getCloseButton() {
        if (null == closeButton) {
            closeButton = new JButton();

            Command closeButtonAction = new Command(
                NewFOPViewer.getNLSText("CloseButton00", null), "Close") {
                private static final long serialVersionUID = 1L;



                @Override
                public void doit() {
                    // Delegates to closeButton(), which disposes the frame and stops background
                    // work.
                    closeButton();
                }
            };

            closeButton.setAction(closeButtonAction);
        }

        return closeButton;
    }



    /**
     * This method initializes previewArea
     *
     * @return javax.swing.JScrollPane
     */
    private JScrollPane getPreviewArea() {
        if (null == previewArea) {
            previewArea = new JScrollPane();
            previewArea.setMinimumSize(new Dimension(50, 50));
            // The image label becomes the scroll pane's view, so the scroll bars follow the size
            // of the page image.
            previewArea.getViewport().add(getPreviewImageLabel());
        }

        return previewArea;
    }



    /**
     * This method initializes previewImageLabel
     *
     * @return javax.swing.JLabel
     */
    private JLabel getPreviewImageLabel() {
        if (null == previewImageLabel) {
            previewImageLabel = new JLabel();
        }
        return previewImageLabel;
    }



    /**
     * This method initializes processStatus
     *
     * @return javax.swing.JLabel
     */
    private JLabel getProcessStatus() {
        if (null == processStatus) {
            processStatus = new JLabel();
            processStatus.setBorder(BorderFactory.createEtchedBorder());
            // Preferred and minimum sizes keep the status line at least 200x21 pixels, even when
            // it is empty.
            processStatus.setPreferredSize(new Dimension(200, 21));
            processStatus.setMinimumSize(new Dimension(200, 21));
        }

        return processStatus;
    }



    /**
     * This method initializes statusBar
     *
     * @return javax.swing.JPanel
     */
    private JPanel getStatusBar() {
        if (null == statusBar) {
            statusBar = new JPanel();
            statusBar.setLayout(new GridBagLayout());
            // The constraints place the label at column 0, row 0, two columns wide, filling
            // horizontally with weight 2.0, and add a 5-pixel gap above it.
            statusBar.add(getProcessStatus(),
                new GridBagConstraints(0, 0, 2, 1, 2.0, 0.0, GridBagConstraints.CENTER,
                    GridBagConstraints.HORIZONTAL, new Insets(5, 0, 0, 0), 0, 0));
        }

        return statusBar;
    }



    /**
     * Fills the StatusText02 template with the 1-based page and the current pageCount; for
     * example, 3 and 10 give the text for page 3 of 10.
     */
    private String getStatisticsStatusText(int realCurrentPage) {
        String retVal = null;

        retVal = NewFOPViewer.getNLSText("StatusText02",
            new String[] {Integer.toString(realCurrentPage), Integer.toString(pageCount)});

        return retVal;
    }



    private void goToPage() {
        // The renderer is told the new page number before the redraw, so the renderer and
        // currentPage point at the same page.
        renderer.setCurrentPageNumber(currentPage);
        showPage();
    }



    /**
     * Impl. of WindowListener
     */
    @Override
    public void windowClosed(WindowEvent arg0) {
        // Cleanup here happens only for preview-only jobs, while the adapter registered in the
        // constructor cleans up on every close.
        if (printJobInfo.isPreview()) {
            LOG.debug(
                "1-We will clean job where is this file - " + printJobInfo.getXslFilePath());
            NewFOPViewer.cleanUp(printJobInfo);
        }
    }



    /**
     * Impl. of WindowListener
     */
    @Override
    public void windowClosing(WindowEvent arg0) {
        // Same preview-only cleanup as windowClosed, but it runs when the user asks to close,
        // before the frame is disposed.
        if (printJobInfo.isPreview()) {
            LOG.debug(
                "2-We will clean job where is this file - " + printJobInfo.getXslFilePath());
            NewFOPViewer.cleanUp(printJobInfo);
        }
    }



    @Override
    public void actionPerformed(ActionEvent e) {
        try {
            // The action command must exactly match a PrintSelectorCmd constant name; any other
            // string makes valueOf throw, which is logged as a warning below.
            final PrintSelector.PrintSelectorCmd printSelectorCmd = PrintSelector.PrintSelectorCmd
                .valueOf(e.getActionCommand());
            // Only an exit command on a preview-only job leads to cleanup; every other recognised
            // command is ignored.
            if (printSelectorCmd == PrintSelector.PrintSelectorCmd.exit && printJobInfo.isPreview()) {
                LOG.debug(
                    "1-We will clean job where is this file - " + printJobInfo.getXslFilePath());
                NewFOPViewer.cleanUp(printJobInfo);
            }
        } catch (IllegalArgumentException exception) {
            LOG.warn("unknown action result: command=" + e.getActionCommand());
        }

    }



    /**
     * The remaining window callbacks need no handling because nothing in this dialog reacts to
     * opening, minimizing or focus changes.
     */
    @Override
    public void windowOpened(WindowEvent e) {

    }



    @Override
    public void windowIconified(WindowEvent e) {

    }



    @Override
    public void windowDeiconified(WindowEvent e) {

    }



    @Override
    public void windowActivated(WindowEvent e) {

    }



    @Override
    public void windowDeactivated(WindowEvent e) {

    }



    /**
     * Nothing happens per rendered page; progress reaches the user through the polling thread
     * started in startUpdateListener.
     */
    @Override
    public void notifyPageRendered() {

    }



    /**
     * Nothing happens here; the end of layout is signalled through processingDone and the worker's
     * finished() instead.
     */
    @Override
    public void notifyRendererStopped() {

    }

}

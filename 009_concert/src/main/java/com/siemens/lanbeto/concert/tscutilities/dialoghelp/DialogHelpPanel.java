/*
 * Shows a help text as HTML with a search bar and a print button above it. The DialogHelp object
 * is serialized to XML, transformed with help.xsl into HTML and handed to HtmlPanel, which can
 * then scroll to a layout reference. Text typed in the field is searched by HtmlPanel, and its
 * results switch the Next, Clear and Global search buttons on or off. Global search either asks
 * the DialogHelpIF or, for a panel opened with a global search text, sends a TSCCall whose
 * response replaces dialogHelp and re-renders the panel. Printing writes the same data to
 * DialogHelp.xml in the temp directory and opens a FOP print dialog with helpPrint.xsl.
 */
package com.siemens.lanbeto.concert.tscutilities.dialoghelp;

import com.siemens.lanbeto.concert.framework.dialoghelp.DialogHelpIF;
import com.siemens.lanbeto.concert.framework.fop.NewFOPViewer;
import com.siemens.lanbeto.concert.framework.toca.TocaAccess;
import com.siemens.lanbeto.concert.framework.tsc.Params;
import com.siemens.lanbeto.concert.framework.util.Application;
import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;
import com.siemens.lanbeto.concert.tsc.control.TSCCall;
import com.siemens.lanbeto.concert.tsc.gui.helper.ImageHandler;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.DialogHelp;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.Response;
import com.siemens.lanbeto.concert.tsc.jaxb.util.JaxbConverter;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLDialogHelp;
import com.siemens.lanbeto.concert.tscutilities.common.Util;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;
import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The content panel of the DialogHelp
 */
public class DialogHelpPanel extends JPanel {
    private static final long serialVersionUID = 1L;
    private static final Logger LOG =
        LoggerFactory.getLogger(DialogHelpPanel.class.getName());

    private HtmlPanel htmlPanel;
    /**
     * Help data that is rendered and printed; onGlobalSearchResponse replaces it with the search
     * result, and onPrint sets its image nls path.
     */
    private DialogHelp dialogHelp;
    private DialogHelpIF dialogHelpIF;
    private JTextField searchTextField;
    private JButton nextButton;
    private JButton globalSearchButton;
    /**
     * Kept so onGlobalSearchResponse can read the response of the call last sent; null until the
     * first server-side global search.
     */
    private TSCCall globalSearchCall = null;
    /**
     * True only for panels built with a global search text; then the Global search button runs the
     * server search itself instead of delegating to dialogHelpIF.
     */
    private boolean globalSearchResult = false;
    private JButton clearButton;

    /**
     * contruct the panel
     * @param dialogHelp - the DialogHelp class
     * @param layoutRef - the layout reference from where to init the the
     *  scroll panel
     * @param dialogHelpIF - the interface to the main panel
     * @param globalSearchText - the text if called by GlobalSearch
     */
    public DialogHelpPanel(DialogHelp dialogHelp, String layoutRef, DialogHelpIF dialogHelpIF, String globalSearchText) {
        this.dialogHelp = dialogHelp;
        this.dialogHelpIF = dialogHelpIF;
        // init must run before the field is filled, because it creates searchTextField and loads
        // the HTML that onSearch then highlights.
        init(layoutRef);
        if (globalSearchText != null) {
            globalSearchResult = true;
            searchTextField.setText(globalSearchText);
            onSearch();
        }
    }

    /**
     * contruct the panel
     * @param dialogHelp - the DialogHelp class
     * @param layoutRef - the layout reference from where to init the the
     *  scroll panel
     * @param dialogHelpIF - the interface to the main panel
     */
    public DialogHelpPanel(DialogHelp dialogHelp, String layoutRef, DialogHelpIF dialogHelpIF) {
        this.dialogHelp = dialogHelp;
        this.dialogHelpIF = dialogHelpIF;
        init(layoutRef);
    }

    /**
     * contruct the panel
     * @param dialogHelp - the DialogHelp class
     * @param layoutRef - the layout reference from where to init the the
     *  scroll panel
     */
    public DialogHelpPanel(DialogHelp dialogHelp, String layoutRef) {
        this.dialogHelp = dialogHelp;
        // dialogHelpIF stays null here, so link clicks in HtmlPanel and the global search
        // delegation do nothing.
        init(layoutRef);
    }

    /**
     * Init the panel
     * @param layoutRef - the layout reference to scroll to
     */
    private void init(String layoutRef) {
        setLayout(new BorderLayout());

        // HtmlPanel gets the same interface, which may be null, so that its link clicks reach the
        // main panel.
        htmlPanel = new HtmlPanel(dialogHelpIF);
        add(htmlPanel, BorderLayout.CENTER);

        // Toolbar row along the top: the search field, Next, Clear and Global search are packed to
        // the left, then glue pushes Print to the right.
        Box vboxMain = Box.createHorizontalBox();
        add(vboxMain, BorderLayout.NORTH);
        vboxMain.add(Box.createHorizontalStrut(5));
        searchTextField = new JTextField();
        // A fixed 20 px height and a width between 20 and 200 px keep the field from stretching
        // inside the box.
        searchTextField.setPreferredSize(new Dimension(200, 20));
        searchTextField.setMinimumSize(new Dimension(20, 20));
        searchTextField.setMaximumSize(new Dimension(200, 20));
        vboxMain.add(searchTextField);
        vboxMain.add(Box.createHorizontalStrut(2));


        BufferedImage imageSearchNext = ImageHandler.getBufferedImageBySvgCssClass("svg-Common-lookup_next_24");
        nextButton = new JButton(new ImageIcon(imageSearchNext));
        nextButton.setHorizontalTextPosition(SwingConstants.CENTER);
        nextButton.setVerticalTextPosition(SwingConstants.BOTTOM);
        nextButton.setIconTextGap(2);
        nextButton.setMargin(new Insets(2, 4, 2, 4));
        nextButton.setContentAreaFilled(false);
        nextButton.setText(Util.getNlsText("tscutilities.dialoghelp.nextbutton.Text"));
        // Next, Clear and Global search start disabled; onSearch enables them from the current
        // text and the match count.
        nextButton.setEnabled(false);
        vboxMain.add(nextButton);
        vboxMain.add(Box.createHorizontalStrut(2));

        BufferedImage imageClear = ImageHandler.getBufferedImageBySvgCssClass("svg-Common-delete_24");
        clearButton = new JButton(new ImageIcon(imageClear));
        clearButton.setHorizontalTextPosition(SwingConstants.CENTER);
        clearButton.setVerticalTextPosition(SwingConstants.BOTTOM);
        clearButton.setIconTextGap(2);
        clearButton.setMargin(new Insets(2, 4, 2, 4));
        clearButton.setContentAreaFilled(false);
        clearButton.setText(Util.getNlsText("tscutilities.dialoghelp.clearbutton.Text"));
        clearButton.setEnabled(false);
        vboxMain.add(clearButton);
        vboxMain.add(Box.createHorizontalStrut(2));

        BufferedImage imageGlobalSearch = ImageHandler.getBufferedImageBySvgCssClass("svg-Common-lookup_24");
        globalSearchButton = new JButton(new ImageIcon(imageGlobalSearch));
        globalSearchButton.setHorizontalTextPosition(SwingConstants.CENTER);
        globalSearchButton.setVerticalTextPosition(SwingConstants.BOTTOM);
        globalSearchButton.setIconTextGap(2);
        globalSearchButton.setMargin(new Insets(2, 4, 2, 4));
        globalSearchButton.setContentAreaFilled(false);
        globalSearchButton.setText(Util.getNlsText("tscutilities.dialoghelp.globalsearchbutton.Text"));
        globalSearchButton.setEnabled(false);
        vboxMain.add(globalSearchButton);
        vboxMain.add(Box.createHorizontalGlue());

        BufferedImage imagePrint = ImageHandler.getBufferedImageBySvgCssClass("svg-Common-print_24");
        JButton printButton = new JButton(new ImageIcon(imagePrint));
        printButton.setHorizontalTextPosition(SwingConstants.CENTER);
        printButton.setVerticalTextPosition(SwingConstants.BOTTOM);
        printButton.setIconTextGap(2);
        printButton.setMargin(new Insets(2, 4, 2, 4));
        printButton.setContentAreaFilled(false);
        printButton.setText(Util.getNlsText("tscutilities.dialoghelp.printbutton.Text"));
        vboxMain.add(printButton);
        vboxMain.add(Box.createHorizontalStrut(5));

        setOpaque(false);

        //set the HTML
        putHtmlToPanel(layoutRef);

        //-------------------------------Listeners

        // button listener
        printButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                onPrint();
            }
        });
        clearButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // Emptying the text and re-running onSearch removes all highlights and disables
                // Next and Clear, since the text now has length 0.
                searchTextField.setText("");
                globalSearchButton.setEnabled(false);
                onSearch();
            }
        });
        nextButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                onSearchNext();
            }
        });
        searchTextField.addKeyListener(new KeyAdapter() {
            @Override
            public void keyReleased(KeyEvent e) {
                super.keyPressed(e);
                // Each key release restarts the search from the first match, so typing resets the
                // Next position.
                onSearch();
            }
        });
        globalSearchButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                onGlobalSearchStart();
            }
        });
    }

    /**
     * start the Search for the next occurrence of the search text
     */
    protected void onSearchNext() {
        // HtmlPanel moves to the following match and reports whether one more press can select
        // another.
        boolean nextPossible = htmlPanel.onSearchNext();
        nextButton.setEnabled(nextPossible);
    }

    /**
     * start a new search, meand search the first occurrence
     * of the search text
     */
    protected void onSearch() {
        String word = searchTextField.getText();
        boolean nextPossible = htmlPanel.onSearch(word);
        nextButton.setEnabled(nextPossible);
        // Global search needs at least 3 characters, the same minimum HtmlPanel uses for
        // highlighting, while Clear needs any text; for example, "ab" enables only Clear.
        globalSearchButton.setEnabled(word.length() >= 3);
        clearButton.setEnabled(word.length() > 0);
    }

    /**
     * Get the params for this TSCD
     * @return the params
     */
    private Params getParams() {
        Params params = new Params();
        params.setCommand("start");
        params.setProtocol("rmi");
        params.setHost("%guiServerHost%");
        params.setPort("%guiServerRmiPort%");
        params.setUserId("%concertUser%");
        params.setCustomerIds("%System.CustomerIds%");
        params.setPermissions("%System.Permissions%");
        params.setSubsystemId("TSCHelp");
        params.setSubsystemName("TSCHelp");
        params.setOperationId("HelpOp");
        params.setOperationName("HelpOp");
        params.setSequenceId("HelpGlobalSearchSeq");

        // replaceTocaVariables is applied last, after every %...% placeholder value above has been
        // set.
        params.replaceTocaVariables();
        return params;
    }


    /**
     * start the global search for the search text
     */
    protected void onGlobalSearchStart() {
        String word = searchTextField.getText();
        // A panel opened for a global search result runs the search on the server; an empty user
        // id, empty customer ids and the Basic_Visualize permission override the values from
        // getParams.
        if (globalSearchResult) {
            Params params = getParams();
            params.setUserId("");
            params.setPermissions("Basic_Visualize");
            params.setCustomerIds("");
            params.addParam("SearchPattern", word);
            globalSearchCall = new TSCCall(params);
            // The response arrives through this listener; onGlobalSearchResponse then reads it
            // from globalSearchCall.
            globalSearchCall.send(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    onGlobalSearchResponse();
                }
            });
        } else if (dialogHelpIF != null) {
            // Otherwise the main panel runs the global search itself.
            dialogHelpIF.globalSearch(word);
        }
    }

    /**
     * The Response to the global Search is arrived,
     * take the Response and show it
     */
    protected void onGlobalSearchResponse() {
        Response response = globalSearchCall.getResponse();
        // The search result replaces the shown help, and later prints use this new object too.
        dialogHelp = response.getDialogExchangeResponse().getDialogHelp();
        // null means no scrolling; onSearch then reapplies the current search text to the new HTML
        // so the highlights and the Next state match it.
        putHtmlToPanel(null);
        onSearch();
    }

    /**
     * Print the content of the Help
     */
    protected void onPrint() {
        // get tmp directory
        File tmpPath = Application.getTmpDir(Application.Root.APP);

        // Passed empty to the print dialog; nothing in this method adds entries.
        Vector<String> bitmaps = new Vector<String>();

        //define path to load nls images
        String host = TocaAccess.getInstance().replacePercentVariables("%guiServerHost%");
        StringBuilder imageNlsPath = new StringBuilder();
        imageNlsPath.append("http://");
        imageNlsPath.append(host);
        imageNlsPath.append("/servlet/nls?file=");
        // Unlike putHtmlToPanel, the path is set on the DialogHelp object before serialization, so
        // it goes into DialogHelp.xml and stays on dialogHelp afterwards.
        dialogHelp.setImageNlsPath(imageNlsPath.toString());

        String xmlStr = JaxbConverter.getInstance().objectToString(dialogHelp, false);
        XMLDialogHelp xml = new XMLDialogHelp();
        xml.fromString(xmlStr);
        File dialogHelpFile = new File(tmpPath, "DialogHelp.xml");
        // The file has the same fixed name in the app temp directory on every print.
        xml.save(dialogHelpFile.getAbsolutePath());

        // get access to xsl file
        File helpXsl =
                new File(Application.getCfgDir(Application.Root.APP), "helpPrint.xsl");
        // and copy file to tmp location
        copyFile(helpXsl, new File(tmpPath, helpXsl.getName()));
        // call fop dialog
        try {
            // Exceptions thrown while opening the dialog are logged and not rethrown.
            NewFOPViewer.openPrintDialog(dialogHelpFile, helpXsl, bitmaps, tmpPath.getAbsolutePath());
        } catch (Exception e) {
            LOG.error("Error calling fop dialog", e);
        }
    }

    /**
     * Create the XML-File and Call the Converter to create the HTML from it
     * @param layoutRef
     */
    private void putHtmlToPanel(String layoutRef) {

        // create an xml document from scratch
        XMLDialogHelp xml = new XMLDialogHelp();

        // create xsl file
        XmlBindBase xsl = new XmlBindBase();

        // get access to standard xsl file
        File xslFile = new File(Application.getCfgDir(Application.Root.APP), "help.xsl");

        // does file exists
        if (!xslFile.exists()) {
            // Without help.xsl the method returns before loading, so the panel keeps its previous
            // HTML (empty on the first call) and layoutRef is not scrolled to.
            LOG.error("Can't find "+xslFile.getAbsolutePath());
            return;
        }

        // try to load xsl file
        if (!xsl.load(xslFile.getAbsolutePath())) {
            // A load failure is only logged; the conversion below still runs with whatever xsl
            // holds.
            LOG.error("Error loading "+xslFile.getAbsolutePath());
        }

        // get xml string of the dialog help
        String xmlStr = JaxbConverter.getInstance().objectToString(dialogHelp, false);

        xml.fromString(xmlStr);

        //define file path to load graphics
        File cfgDir = Application.getCfgDir(Application.Root.APP);
        if (cfgDir != null) {
            xml.setValueString("iconPath", "file:///" + new File(cfgDir, "images/Icons").getAbsolutePath().replace('\\', '/'));
        }

        //define path to load nls images
        StringBuilder imageNlsPath = new StringBuilder();
        imageNlsPath.append("http://");
        String host = TocaAccess.getInstance().replacePercentVariables("%guiServerHost%");
        imageNlsPath.append(host);
        imageNlsPath.append("/servlet/nls?file=");
        xml.setImageNlsPath(imageNlsPath.toString());

        Converter converter = new Converter();
        String html = converter.convert(xml.getDomElement(), xsl.getDomElement());
        // Escaped bold and underline tags in the output are turned back into real tags so the text
        // pane renders them; other escaped tags stay as text.
        html = html.replace("&lt;b&gt;", "<b>");
        html = html.replace("&lt;/b&gt;", "</b>");
        html = html.replace("&lt;u&gt;", "<u>");
        html = html.replace("&lt;/u&gt;", "</u>");
        // turn doubled backslashes back into single ones
        html = html.replace("\\\\", "\\");

        htmlPanel.load(html);
        if (layoutRef != null) {
            final String ref = layoutRef;
            // Scrolling is queued on the event thread so it runs after the current event, once the
            // new document has been set.
            SwingUtilities.invokeLater(new Runnable() {
                @Override
                public void run() {
                    htmlPanel.scrollToReference(ref);
                }
            });
        }
    }

    /**
     * copy file
     * @param src - from file
     * @param dst - to file
     */
    public static void copyFile(File src, File dst) {
        // try-with-resources closes both streams even when copying fails; any exception, such as a
        // missing source, is logged and swallowed, so the caller goes on without the copy.
        try (BufferedInputStream input =
                new BufferedInputStream(new FileInputStream(src));
             BufferedOutputStream output =
                new BufferedOutputStream(new FileOutputStream(dst))) {
            byte[] buf = new byte[1024];
            int len;
            // read returns -1 at the end of the stream; for example, a 2500-byte file is copied in
            // reads of 1024, 1024 and 452 bytes.
            while ((len = input.read(buf)) > 0) {
                output.write(buf, 0, len);
            }
        } catch (Exception e) {
            LOG.error("Exception copy file", e);
        }
    }

    /**
     * Opens the CreateManual help through dialogHelpIF, so the panel must have been built with a
     * non-null interface.
     */
    protected void onCreateManual() {
        dialogHelpIF.showHelp("ObjectDialog.tscd.xml", "CreateManual", "CreateManual");
    }
}

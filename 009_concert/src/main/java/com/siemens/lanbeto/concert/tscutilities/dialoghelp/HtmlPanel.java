/*
 * Displays HTML in a read-only, scrollable text pane and finds text in it. TextSearcher paints
 * every non-overlapping match gray and one chosen match orange. HtmlPanel keeps the search word,
 * the chosen match index and the match count between calls, so onSearch must come before
 * onSearchNext. Clicked links whose description starts with "link#" or "dialog#" are forwarded to
 * DialogHelpIF as help or dialog requests.
 */
package com.siemens.lanbeto.concert.tscutilities.dialoghelp;

import com.siemens.lanbeto.concert.framework.dialoghelp.DialogHelpIF;

import java.awt.Color;
import java.io.StringReader;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextPane;
import javax.swing.border.Border;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;
import javax.swing.text.BadLocationException;
import javax.swing.text.DefaultHighlighter;
import javax.swing.text.Document;
import javax.swing.text.Highlighter;
import javax.swing.text.JTextComponent;
import javax.swing.text.html.HTMLDocument;
import javax.swing.text.html.HTMLEditorKit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Show the Html
 */
public class HtmlPanel extends JPanel{
    private static final long serialVersionUID = 1L;
    private static final Logger LOG =
            LoggerFactory.getLogger(HtmlPanel.class.getName());

    /**
     * Holds only its component and two painters; each search call rebuilds all highlights from
     * scratch.
     */
    public static class TextSearcher {
        protected JTextComponent comp;
        protected Highlighter.HighlightPainter painter;
        protected Highlighter.HighlightPainter painterSelected;

        public TextSearcher(JTextComponent comp) {
            this.comp = comp;
            painter = new DefaultHighlighter.DefaultHighlightPainter(Color.LIGHT_GRAY);
            painterSelected = new DefaultHighlighter.DefaultHighlightPainter(Color.ORANGE);
        }

        /**
         * Highlights every occurrence of word and returns the count; the match numbered
         * highlightItem (zero-based) is painted orange and its start goes into offset[0], which
         * stays untouched when no match has that number.
         */
        public int search(String word, int highlightItem, int[] offset) {
            Highlighter highlighter = comp.getHighlighter();
            Highlighter.Highlight[] highlights = highlighter.getHighlights();

            // Removes every highlight whose painter is a DefaultHighlightPainter, which covers
            // both painters used here, so old matches vanish before new ones are added.
            for (int i = 0; i < highlights.length; i++) {
                Highlighter.Highlight h = highlights[i];
                if (h.getPainter() instanceof DefaultHighlighter.DefaultHighlightPainter){
                    highlighter.removeHighlight(h);
                }
            }

            if (word == null || word.equals("")) {
                return 0;
            }

            // A word with any uppercase letter is matched exactly, and an all-lowercase word
            // matches any case: "font" finds "Font" and "FONT", while "Font" finds only "Font".
            boolean caseSensitive = true;
            String lowerCaseWord = word.toLowerCase();
            if (word.equals(lowerCaseWord)) {
                // then search ignoring case
                caseSensitive = false;
            }

            String content = null;
            try {
                Document d = comp.getDocument();
                content = d.getText(0, d.getLength());
                if (content == null) {
                    return 0;
                }
                if (!caseSensitive) {
                    content = content.toLowerCase();
                }
            }
            catch (Exception e) {
                // Any failure reading the text counts as no match; the highlights were already
                // cleared by then.
                return 0;
            }

            if (!caseSensitive) {
                word = word.toLowerCase();
            }

            int index = 0;
            int lastIndex = 0;
            int wordSize = word.length();
            // The search resumes at the end of each match, so matches never overlap: "aaa" in
            // "aaaaa" is found once, at 0.
            while ((lastIndex = content.indexOf(word, lastIndex)) != -1) {
                int endIndex = lastIndex + wordSize;

                try {
                    // index counts matches from 0; a match whose highlight cannot be added is
                    // still counted.
                    if (index++ == highlightItem) {
                        highlighter.addHighlight(lastIndex, endIndex, painterSelected);
                        offset[0] = lastIndex;
                    }
                    else {
                        highlighter.addHighlight(lastIndex, endIndex, painter);
                    }
                }
                catch (BadLocationException e) {
                }

                lastIndex = endIndex;
            }

            return index;
        }
    }



    private final JTextPane textPane = new JTextPane();
    private final HTMLEditorKit editorKit = new HTMLEditorKit();
    private JScrollPane scrollPane;
    /**
     * When true, scrollToReference does nothing.
     */
    protected boolean ignoreScroll = false;
    private final DialogHelpIF dialogHelpIF;
    private final TextSearcher searcher;
    /**
     * Zero-based number of the match shown in orange; Next is possible while it is below
     * maxHighlights.
     */
    private int selectedHighlight;
    /**
     * Match count returned by the last search.
     */
    private int maxHighlights;
    /**
     * Word of the last onSearch, reused by onSearchNext.
     */
    private String searchText;

    /**
     * Construct the panel
     * @param dialogHelpIF
     */
    public HtmlPanel(DialogHelpIF dialogHelpIF) {
        this.dialogHelpIF = dialogHelpIF;
        setLayout(new BoxLayout(this, BoxLayout.X_AXIS));

        searcher = new TextSearcher(textPane);
        textPane.setEditorKit(editorKit);

        textPane.setEditable(false);
        int margin = 8;
        // Two nested empty borders of 7 px each give 14 px of padding on every side.
        Border insideBorder = BorderFactory.createEmptyBorder(margin - 1, margin - 1, margin - 1, margin - 1);
        textPane.setBorder(BorderFactory.createCompoundBorder(insideBorder, insideBorder));
        textPane.addHyperlinkListener(new HyperlinkListener() {
            @Override
            public void hyperlinkUpdate(HyperlinkEvent e) {
                // Only clicks (ACTIVATED) are handled; hovering over a link does nothing.
                if (e.getEventType() == HyperlinkEvent.EventType.ACTIVATED) {
                    onLinkClicked(e.getDescription());
                }
            }
        });
        scrollPane = new JScrollPane(textPane);
        add(scrollPane);
    }

    /**
     * React on a click on an external link of the form
     * link#SubsystemId#OperationId#SequenceId of a form
     * dialog#dialog_font.tscd#key#Bs2999_Cfg_Min
     * @param description - the link description
     */
    protected void onLinkClicked(String description) {
        if (description == null || description.length() == 0) {
            LOG.error("Empty description");
            return;
        }
        // Example: "link#Sub#Op#Seq" splits into four parts and calls showHelp(Sub, Op, Seq);
        // "dialog#dialog_font.tscd#key#Bs2999_Cfg_Min" calls showDialog with "dialog_font.tscd",
        // and the later parts are ignored.
        String[] split = description.split("#");
        // only go on if we have at least one split
        if (split == null || split.length <= 0) {
            return;
        }
        // React switch
        if (split[0].equals("link")) {
            // Fewer than four parts, such as "link#Sub#Op", are logged as invalid.
            if (split.length > 3) {
                if (dialogHelpIF != null) {
                    String subsystem = split[1];
                    String opId = split[2];
                    String sequenceId = split[3];
                    LOG.debug("Call Help with subsystem: "+subsystem+", opId: "+opId+", seqId: "+sequenceId);
                    dialogHelpIF.showHelp(subsystem, opId, sequenceId);
                }
            } else {
                LOG.error("Invalid Link: "+description);
            }
        } else if (split[0].equals("dialog")) {
            if (split.length > 1) {
                if (dialogHelpIF != null) {
                    String topicRef = split[1];
                    LOG.debug("Call Dialog with topicRef: "+topicRef);
                    dialogHelpIF.showDialog(topicRef);
                }
            } else {
                LOG.error("Invalid Dialog Call: "+description);
            }
        } else {
            LOG.error("Unknown Link "+description);
        }
            
    }

    /**
     * put html to the panel
     * @param html
     */
    public void load(String html) {

        try {
            StringReader stringReader = new StringReader(html);
            // Each load builds a new document, so the previous HTML is not merged in; if reading
            // fails, the pane keeps showing its old document.
            HTMLDocument document = (HTMLDocument)editorKit.createDefaultDocument();
            editorKit.read(stringReader, document, 0);
            textPane.setDocument(document);
        } catch (Exception ex) {
            LOG.error("load exception", ex);
        }
    }

    /**
     * scroll to a reference in the panel, depending
     * on the content
     */
    public void scrollToReference(String tag) {
        if (ignoreScroll){
            return;
        }
        textPane.scrollToReference(tag);
    }


    public boolean onSearch(String word){
        searchText = word;
        // A fresh search selects the first match.
        selectedHighlight = 0;
        return doSearch(word, 0);
    }

    private boolean doSearch(String word, int selectHighlight){
        // Words under 3 characters are searched as empty, which only clears all highlights and
        // returns 0, so Next is disabled.
        if (word.length() < 3){
            word = "";
        }
        // -1 marks that no match was selected; only a real match offset triggers scrolling.
        int[] offset = {-1};
        maxHighlights = searcher.search(word, selectHighlight, offset);
        if (offset[0] >= 0){
            try {
                // modelToView gives the rectangle at the selected match's start, and the pane
                // scrolls it into view; exceptions are ignored, so a failed scroll leaves the
                // highlights in place.
                textPane.scrollRectToVisible(textPane.modelToView(offset[0]));
            } catch (Exception e) {}
        }
        return nextPossible();
    }

    private boolean nextPossible(){
        // Example with 2 matches: true while selectedHighlight is 0 or 1, false at 2.
        return selectedHighlight < maxHighlights;
    }

    public boolean onSearchNext() {
        // onSearch must have run first, since searchText is read here. With two matches, the first
        // press selects match 1; the second moves to index 2, which matches nothing, so no match
        // turns orange and Next switches off.
        selectedHighlight++;
        return doSearch(searchText, selectedHighlight);
    }
}

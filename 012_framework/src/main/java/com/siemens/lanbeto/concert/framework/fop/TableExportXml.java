/*
 * Exports table rows as XML. It builds a dom4j document with an XMLExport root and one Row element
 * per input row, and names each child element after its column's display text. That text is first
 * made usable as an element name. The document is then pretty-printed to the given stream, and the
 * writer is flushed and closed.
 */
package com.siemens.lanbeto.concert.framework.fop;

import com.siemens.lanbeto.concert.framework.util.FileExtensionFilter;

import java.io.IOException;
import java.io.PrintStream;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.io.OutputFormat;
import org.dom4j.io.XMLWriter;

/**
 * Class to export Tables into an xml file
 * 
 */
public class TableExportXml extends TableExport {

    /**
     * Spaces, tabs, slashes, parentheses and colons each become an underscore, so "Start Time
     * (UTC)" turns into "Start_Time__UTC_".
     */
    private final static Pattern REPLACEMENT_PATTERN_1 = Pattern.compile("[ \\t/\\)\\(\\:]");
    /**
     * Removes each bracketed segment; the match is non-greedy, so "a[x]b[y]" becomes "ab" rather
     * than "a".
     */
    private final static Pattern REPLACEMENT_PATTERN_2 = Pattern.compile("\\[.*?\\]");

    public TableExportXml(final PrintJobInfo printJobInfo) {
        super(printJobInfo, "xml");
    }

    @Override
    protected FileExtensionFilter getFileFilter() {
        return new FileExtensionFilter("xml", NewFOPViewer.getNLSText("XMLFileDescription00", null));
    }

    @Override
    protected String getSaveTitle() {
        return NewFOPViewer.getNLSText("SaveASXMLFile00", null);
    }

    @Override
    protected void writeFile(final PrintStream stream, final Map<String, String> columnNameToText, final List<?> rows,
            final List<?> cols) throws IOException {

        final Document doc = DocumentHelper.createDocument();
        final Element root = doc.addElement("XMLExport");

        // Keyed by column name and kept in the input map's order, holding the cleaned-up text used
        // as each element name.
        final Map<String, String> nameToText = new LinkedHashMap<String, String>();
        for (final Map.Entry<String, String> entry : columnNameToText.entrySet()) {
            final String name = entry.getKey();
            String text = entry.getValue();
            text = REPLACEMENT_PATTERN_1.matcher(text).replaceAll("_");
            text = REPLACEMENT_PATTERN_2.matcher(text).replaceAll("");
            nameToText.put(name, text);
        }

        for (final Iterator<?> iter = rows.iterator(); iter.hasNext();) {

            // Each child element of a row is one cell, and its "name" attribute picks the mapped
            // text.
            final Element row = (Element) iter.next();
            final Element outRow = root.addElement("Row");
            final List<?> columns = row.elements();
            for (final Iterator<?> colIter = columns.iterator(); colIter.hasNext();) {

                final Element colElem = (Element) colIter.next();
                final String colName = colElem.attributeValue("name");
                final String value = getColumnValue(colElem, cols);
                final String text = nameToText.get(colName);
                // Cells are skipped when their column has no text or when the text is empty after
                // cleanup, for example "[unit]".
                if ((text != null) && !text.isEmpty()) {
                    final Element outElem = outRow.addElement(text);
                    outElem.setText(value);
                }
            }
        }

        final OutputFormat format = OutputFormat.createPrettyPrint();
        // Indents one space per nesting level.
        format.setIndentSize(1);
        final XMLWriter writer = new XMLWriter(stream, format);
        writer.write(doc);
        writer.flush();
        writer.close();
    }
}

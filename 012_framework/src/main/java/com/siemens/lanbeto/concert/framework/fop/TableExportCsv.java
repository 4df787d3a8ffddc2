/*
 * Writes one table as semicolon-separated text: a header line of column captions, then one line
 * per row in the header's column order. Cells are formatted by element type with the default
 * locale's medium date, time and number formats, then quoted. The format objects are shared
 * statics, and each use is wrapped in synchronized because the DateFormat and NumberFormat classes
 * are not thread-safe.
 */
package com.siemens.lanbeto.concert.framework.fop;

import com.siemens.lanbeto.concert.framework.util.FileExtensionFilter;
import com.siemens.lanbeto.concert.framework.xmlbind.XmlDateTime;

import java.io.PrintStream;
import java.text.DateFormat;
import java.text.NumberFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import org.dom4j.Element;

public class TableExportCsv extends TableExport {

  private static final DateFormat dateOnlyFormat = DateFormat.getDateInstance(DateFormat.MEDIUM);
  private static final DateFormat timeOnlyFormat = DateFormat.getTimeInstance(DateFormat.MEDIUM);
  private static final DateFormat dateTimeFormat = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.MEDIUM);
  /**
   * Kept apart from dateTimeFormat because its time zone is changed for each cell.
   */
  private static final DateFormat utcFormat      = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.MEDIUM);
  private static final NumberFormat numberFormat = NumberFormat.getNumberInstance();

  public TableExportCsv(PrintJobInfo printJobInfo) {
    // "csv" selects the remembered CSV directory in saveFile.
    super(printJobInfo, "csv");
  }

  @Override
  protected FileExtensionFilter getFileFilter() {
    return new FileExtensionFilter("csv", NewFOPViewer.getNLSText("CSVFileDescription00", null));
  }

  @Override
  protected String getSaveTitle() {
    return NewFOPViewer.getNLSText("SaveASCSVFile00", null);
  }

  @Override
  protected void writeFile(PrintStream stream,
                           Map<String, String> columnNameToText,
                           List<?> rows,
                           List<?> cols) {
    // Captions are written without quotes, with each semicolon replaced by a space, and a
    // separator goes only between columns: three columns give "A;B;C".
    int size = columnNameToText.size();
    for (Map.Entry<String, String> entry : columnNameToText.entrySet()) {
      String text = entry.getValue();
      text = text.replace(";", " ");
      stream.print(text);
      size--;
      if (size > 0) {
        stream.print(';');
      }
    }
    stream.println();
    for (Iterator<?> iter = rows.iterator(); iter.hasNext();) {
      Element row = (Element) iter.next();
      // Every header column gets a separator slot even when the row lacks that cell or its value
      // is empty. This keeps the columns aligned, as in "x";;"y".
      size = columnNameToText.size();
      for (Map.Entry<String, String> entry : columnNameToText.entrySet()) {
        String name = entry.getKey();
        Element colElem = (Element) row.selectSingleNode("*[@name=\"" + name + "\"]");
        if (colElem != null) {
          String value = getColumnValue(colElem, cols);
          String elemName = colElem.getName();
          if ("dateInput".equals(elemName)) {
            XmlDateTime xmlDt = new XmlDateTime();
            // The stored date text is parsed and written again in the machine locale's medium date
            // format.
            xmlDt.parse(value);
            synchronized (dateOnlyFormat) {
              // format according to the locale conventions of the machine we are running on
              value = dateOnlyFormat.format(xmlDt.getDate());
            }
          } else if ("timeInput".equals(elemName)) {
            XmlDateTime xmlDt = new XmlDateTime();
            xmlDt.parse(value);
            synchronized (timeOnlyFormat) {
              value = timeOnlyFormat.format(xmlDt.getDate());
            }
          } else if ("dateTimeInput".equals(elemName)) {
            XmlDateTime xmlDt = new XmlDateTime();
            xmlDt.parse(value);
            synchronized (dateTimeFormat) {
              value = dateTimeFormat.format(xmlDt.getDate());
            }
          } else if ("utcTime".equals(elemName)) {
            Date dt = new Date();
            // The value is read as epoch milliseconds and shown in the cell's timezone attribute;
            // TimeZone.getTimeZone falls back to GMT for an unknown ID.
            dt.setTime(Long.parseLong(value));
            String tzId = colElem.attributeValue("timezone");
            TimeZone tz = TimeZone.getTimeZone(tzId);
            synchronized (utcFormat) {
              utcFormat.setTimeZone(tz);
              value = utcFormat.format(dt);
            }
          } else if ("floatInput".equals(elemName) || "doubleInput".equals(elemName)) {
            // Uses the default locale's grouping and at most three fraction digits, so in a US
            // locale 1234.56789 becomes "1,234.568".
            double numValue = Double.parseDouble(value);
            synchronized (numberFormat) {
              value = numberFormat.format(numValue);
            }
          }
          if (value != null && value.length() > 0) {
            // Doubles each quote and wraps the whole value in quotes: He said "hi" is written as
            // "He said ""hi""".
            value = value.replace("\"", "\"\"");
            stream.print("\"" + value + "\"");
          }
        }
        size--;
        if (size > 0) {
          stream.print(';');
        }
      }
      stream.println();
    }
  }
}

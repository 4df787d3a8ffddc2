/*
 * Tests the CSV and XML table exports and the hasTableData check on the dialog data that PrintRoot
 * copies. Both exporters take a base file without extension plus a suffix and report written and
 * failed files in an ExportResult. The expected rows D-101 to D-103 are those of the test dlg.xml.
 */
package com.siemens.lanbeto.concert.framework.fop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.text.NumberFormat;
import java.util.List;

import org.dom4j.Document;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.junit.Rule;
import org.junit.Test;

public class TableExportTest {

  @Rule
  public PrintRoot root = new PrintRoot();

  /**
   * CSV export: header of column texts, one line a row; values are quoted with inner
   * quotes doubled, empty values and missing cells stay empty.
   */
  @Test
  public void csvExportQuotesValues() throws Exception {
    File base = new File(root.newFolder("out"), "Export");

    // Base name Export plus the suffix gives Export.csv; exactly one written file is expected.
    TableExport.ExportResult result = new TableExportCsv(root.newJob()).exportTablesToFiles(base, ".csv");

    assertTrue(result.getErrorFiles().isEmpty());
    assertEquals(1, result.getWrittenFiles().size());
    File csv = result.getWrittenFiles().get(0);
    assertEquals("Export.csv", csv.getName());
    List<String> lines = Files.readAllLines(csv.toPath(), Charset.defaultCharset());
    assertEquals(4, lines.size());
    assertEquals("Detector;Place (side);Speed (km/h);Day", lines.get(0));
    // Formatted in the default locale, so the expected text is 48,5 on a German system and 48.5 on
    // an English one.
    String speed = NumberFormat.getNumberInstance().format(48.5);
    // Checked with startsWith because the Day value follows; the semicolon inside the place stays
    // within its quotes.
    assertTrue(lines.get(1), lines.get(1).startsWith("\"D-101\";\"Main Street; north\";\"" + speed + "\";\""));
    // Station "West" is written as "Station ""West""".
    assertTrue(lines.get(2), lines.get(2).startsWith("\"D-102\";\"Station \"\"West\"\"\";"));
    // D-103 has an empty place, written as nothing between the separators, a speed of 0 and no day
    // cell, so the line ends on the separator.
    assertEquals("\"D-103\";;\"0\";", lines.get(3));
  }

  /** A table without tableData (nothing entered) is passed over; a later table with a row counts. */
  @Test
  public void aTableWithoutTableDataIsPassedOver() throws Exception {
    File xml = new File(root.newFolder("tables"), "dlg.xml");
    // The first table has columns but no tableData; the second has tableData with one empty row.
    Files.write(xml.toPath(), ("<dlg><dialogData><tableInput name=\"none\"><columns/></tableInput>"
        + "<tableInput name=\"one\"><tableData><row/></tableData></tableInput></dialogData></dlg>").getBytes("UTF-8"));

    // True means the check goes on past the first table instead of stopping at it.
    assertTrue(new PrintJobInfo(new File(xml.getParent(), "dlg.xsl"), xml, 1, xml.getParent(), false).hasTableData());
  }

  /** XML export: one Row a row, column captions as element names without blanks and brackets. */
  @Test
  public void xmlExportNamesElementsByCaption() throws Exception {
    File base = new File(root.newFolder("out"), "Export");

    TableExport.ExportResult result = new TableExportXml(root.newJob()).exportTablesToFiles(base, ".xml");

    assertEquals(1, result.getWrittenFiles().size());
    Document doc = new SAXReader().read(result.getWrittenFiles().get(0));
    List<Element> rows = doc.getRootElement().elements("Row");
    assertEquals(3, rows.size());
    // Blanks, brackets and the slash in captions become underscores: Place (side) turns into
    // Place__side_ and Speed (km/h) into Speed__km_h_.
    assertEquals("Main Street; north", rows.get(0).elementText("Place__side_"));
    // The XML keeps the plain number 48.5 whatever the locale, unlike the CSV.
    assertEquals("48.5", rows.get(0).elementText("Speed__km_h_"));
    assertEquals("Station \"West\"", rows.get(1).elementText("Place__side_"));
  }
}

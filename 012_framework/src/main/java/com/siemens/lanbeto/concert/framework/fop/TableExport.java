/*
 * Writes the tables found in a print job's dom4j document to files, one file per non-empty table,
 * leaving the file format to subclasses. saveFile drives the user side: it restores the last
 * directory for this user and export type from the window configuration, asks for a file name
 * until the user cancels or no overwrite is pending, stores the chosen directory and reports the
 * outcome. exportTablesToFiles finds each tableInput under /dlg/dialogData, gets the column
 * captions from the matching table in dialogLayout, and passes the rows to the subclass's
 * writeFile. Subclasses also supply the file filter and dialog title, and can use getColumnValue
 * to turn a cell element into text.
 */
package com.siemens.lanbeto.concert.framework.fop;

import com.siemens.lanbeto.concert.framework.util.FileExtensionFilter;
import com.siemens.lanbeto.concert.framework.winconfig.WinConfig;

import java.awt.Component;
import java.awt.Cursor;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

import org.dom4j.Document;
import org.dom4j.DocumentFactory;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Node;
import org.dom4j.XPath;

/**
 * 
 * Saving table contents stored as dom4j document to files.
 * 
 */
public abstract class TableExport {

  /**
   * Collects the absolute paths of files written and of files that failed; the getters hand out
   * the lists themselves.
   */
  public class ExportResult {

    protected ArrayList<File> errorFiles;

    protected ArrayList<File> writtenFiles;

    private ExportResult() {
      errorFiles = new ArrayList<File>();
      writtenFiles = new ArrayList<File>();
    }

    public ArrayList<File> getErrorFiles() {
      return errorFiles;
    }

    /**
     * Puts a newline before each name, so the text can be appended directly to a message; an empty
     * list gives an empty string.
     */
    String getErrorFilenames() {
      StringBuilder sb = new StringBuilder();
      for (File fn : errorFiles) {
        sb.append("\n");
        sb.append(fn.toString());
      }
      return sb.toString();
    }

    public ArrayList<File> getWrittenFiles() {
      return writtenFiles;
    }

    String getWrittenFilenames() {
      StringBuilder sb = new StringBuilder();
      for (File fn : writtenFiles) {
        sb.append("\n");
        sb.append(fn.toString());
      }
      return sb.toString();
    }
  }

  /**
   * A user1 attribute that starts with this prefix replaces the cell's normal value, with the
   * prefix removed: "#print#Yes" gives "Yes".
   */
  private static final String  PRINT_PREFIX = "#print#";

  private final PrintJobInfo   jobInfo;

  /**
   * Only "pdf", "csv" or "xml" select a key for the remembered directory; null or any other value
   * leaves the directory neither restored nor saved.
   */
  private final String         whatWeWantExport;

  public TableExport(PrintJobInfo printJobInfo) {
    this(printJobInfo, null);
  }

  public TableExport(PrintJobInfo printJobInfo, String wwwe) {
    jobInfo = printJobInfo;
    whatWeWantExport = wwwe;
  }

  public void saveFile(Component parent) {
    JFileChooser fileChooser = new JFileChooser();
    WinConfig winConfig = WinConfig.getWinConfig();
    String winConfigFile = winConfig.getWinConfigFilePath("wincfg.xml");
    // The configuration is loaded before the last user is read, because the per-user directory
    // depends on it.
    winConfig.loadWinConfig(winConfigFile);
    String actUser = winConfig.getLastUser();
    Element choosePath = null;
    String key = "";

    if (whatWeWantExport != null) {
      if (whatWeWantExport.equals("pdf")) {
        key = "PrintingTemplateChoosePdfPath";
      } else if (whatWeWantExport.equals("csv")) {
        key = "PrintingTemplateChooseCsvPath";
      } else if (whatWeWantExport.equals("xml")) {
        key = "PrintingTemplateChooseXmlPath";
      }
    }
    String pathWhereAreWhatWeWant = null;
    if (actUser != null && !key.equals("")) {
      choosePath = DocumentFactory.getInstance().createElement(key);
      winConfig.loadElement(choosePath, actUser, key);
      pathWhereAreWhatWeWant = choosePath.getStringValue();
      // The saved string is used as the chooser's starting directory.
      fileChooser.setCurrentDirectory(new File(pathWhereAreWhatWeWant));
    } else {
      // in other case we take the default directory
      fileChooser.setCurrentDirectory(null);
    }

    FileExtensionFilter fileFil = getFileFilter();
    fileChooser.setFileFilter(fileFil);
    fileChooser.setDialogTitle(getSaveTitle());

    File selectedFile;
    int retVal;
    // Repeats until the user cancels, which returns without exporting, picks a name whose output
    // files do not exist, or confirms overwriting. Answering No reopens the dialog.
    while (true) {
      retVal = fileChooser.showSaveDialog(parent);
      if (retVal != JFileChooser.APPROVE_OPTION)
        return;
      selectedFile = fileChooser.getSelectedFile();
      // Checks the names the export will actually produce; with two tables and the name "out",
      // that means out_01 and out_02 with the extension.
      if (!anyOutputFileExists(selectedFile, fileFil.getExtension())) {
        break;
      }
      retVal = JOptionPane.showConfirmDialog(fileChooser,
          NewFOPViewer.getNLSText("FileAlreadyExists", new String[]{ selectedFile.getAbsolutePath() }),
          getSaveTitle(),
          JOptionPane.YES_NO_OPTION);
      if (retVal == JOptionPane.YES_OPTION) {
        break;
      }
    }
    // The wait cursor is set only after a name is confirmed, since the earlier return on cancel
    // does not reset it.
    parent.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

    String ext = fileFil.getExtension();
    // Removes a trailing extension so that outputFile adds it back exactly once; if ext is ".csv",
    // "report.csv" becomes "report".
    if (selectedFile.getAbsolutePath().endsWith(ext)) {
      String absPath = selectedFile.getAbsolutePath();
      int end = absPath.length() - ext.length();
      selectedFile = new File(absPath.substring(0, end));
    }

    if (actUser != null && !key.equals("")) {
      choosePath = DocumentFactory.getInstance().createElement(key);
      // Remembers the parent directory of the chosen file before exporting, whatever the outcome
      // of the export.
      choosePath.setText(selectedFile.getParent());
      winConfig.saveElement(choosePath, actUser, key);
    }

    // Any failed file takes precedence: only the error message is shown, even if other files were
    // written. When nothing was written and nothing failed, for example because every table was
    // empty or ignored, no message appears.
    ExportResult result = exportTablesToFiles(selectedFile, ext);
    if (result.getErrorFiles().size() > 0) {
      String text;
      // Separate text keys cover one file and several files.
      if (result.getErrorFiles().size() == 1) {
        text = NewFOPViewer.getNLSText("ExportError00", null) + result.getErrorFilenames();
      } else {
        text = NewFOPViewer.getNLSText("ExportError01", null) + result.getErrorFilenames();
      }
      JOptionPane.showMessageDialog(parent,
          text,
          NewFOPViewer.getNLSText("XMLFormatedPrintDlgTitle00", null),
          JOptionPane.INFORMATION_MESSAGE);
    } else if (result.getWrittenFiles().size() > 0) {
      String text;
      if (result.getWrittenFiles().size() == 1) {
        text = NewFOPViewer.getNLSText("ExportSuccess00", null) + result.getWrittenFilenames();
      } else {
        text = NewFOPViewer.getNLSText("ExportSuccess01", null) + result.getWrittenFilenames();
      }
      JOptionPane.showMessageDialog(parent,
          text,
          NewFOPViewer.getNLSText("XMLFormatedPrintDlgTitle00", null),
          JOptionPane.INFORMATION_MESSAGE);
    }
    parent.setCursor(Cursor.getDefaultCursor());
  }

  /**
   * Builds the output names the same way as saveFile and exportTablesToFiles and tells whether any
   * of them already exists.
   */
  private boolean anyOutputFileExists(File selectedFile, String ext) {
    // Strips the extension and counts tables the same way exportTablesToFiles does, so the
    // existence check matches the real output names. The loop runs at least once, so with zero
    // tables the plain base name plus extension is still checked.
    String absPath = selectedFile.getAbsolutePath();
    if (absPath.endsWith(ext)) {
      absPath = absPath.substring(0, absPath.length() - ext.length());
    }
    int tableCount = DocumentHelper.createXPath("/dlg/dialogData/.//tableInput").selectNodes(jobInfo.getXmlDocument()).size();
    File base = baseForTables(new File(absPath), tableCount);
    for (int cnt = 1; cnt <= Math.max(tableCount, 1); cnt++) {
      if (outputFile(base, ext, cnt, tableCount).exists()) {
        return true;
      }
    }
    return false;
  }

  /**
   * Several tables give numbered files, so a name that already ends in a counter such as _01 loses
   * it; for one table the name stays as it is.
   */
  private static File baseForTables(File fileName, int tableCount) {
    // With several tables, "report_03" becomes "report", which gives report_01, report_02 and so
    // on. With one table, "report_03" is kept as it is.
    String name = fileName.getAbsolutePath();
    if (tableCount > 1 && name.matches(".*_\\d\\d$")) {
      return new File(name.substring(0, name.length() - 3));
    }
    return fileName;
  }

  /** The file of the cnt-th table: numbered before the extension when there are several tables. */
  private static File outputFile(File baseFileName, String ext, int cnt, int tableCount) {
    // For base "report", extension ".csv", cnt 2 and three tables, this gives "report_02.csv".
    // %02d pads to two digits, and a counter of 100 or more is written in full.
    if (tableCount > 1) {
      return new File(baseFileName.getAbsoluteFile() + String.format("_%02d%s", cnt, ext));
    }
    return new File(baseFileName.getAbsoluteFile() + ext);
  }

  protected abstract FileExtensionFilter getFileFilter();

  /**
   * @return Title for file save dialog.
   */
  protected abstract String getSaveTitle();

  /**
   * Export all tables contained in the given PrintJobInfo to files beginning with the baseFileName.
   * 
   * @param baseFileName
   *          Filename of the file to save.
   * @param ext
   *          Filename extension used.
   * @return Written files and files that could not be written.
   */
  public ExportResult exportTablesToFiles(File baseFileName, String ext) {

    Document doc = jobInfo.getXmlDocument();
    XPath selectTables = DocumentHelper.createXPath("/dlg/dialogData/.//tableInput");
    List<?> tables = selectTables.selectNodes(doc);
    // Maybe more than one file for multiple tables
    baseFileName = baseForTables(baseFileName, tables.size());

    int cnt = 1;
    TableExport.ExportResult result = new TableExport.ExportResult();

    for (Iterator<?> iter = tables.iterator(); iter.hasNext();) {
      Element table = (Element) iter.next();
      // Only the exact text "true" skips a table; skipped tables use up no counter value.
      if (Boolean.TRUE.toString().equals(table.attributeValue("ignorePrintExport"))) {
        continue;
      }

      // need a . separated name to get the right reference to dialogData
      String tableName = table.attributeValue("name");
      Element tableParent = table.getParent();
      // Prefixes each ancestor's name up to dialogData, so a table "t" inside a group "g" is
      // looked up as "g.t" in the layout.
      while (!"dialogData".equals(tableParent.getName())) {
        tableName = tableParent.attributeValue("name") + "." + tableName;
        tableParent = tableParent.getParent();

      }
      Map<String, String> colNameToText = getColumnNames(doc, tableName);
      File outFile = outputFile(baseFileName, ext, cnt, tables.size());
      // The counter also advances for a table without rows, so such a table uses up a number even
      // though no file is written for it.
      cnt++;

      try {
        List<?> rows = table.selectNodes("tableData/row");
        // A table without rows produces no file and is recorded in neither list.
        if (!rows.isEmpty()) {
          // column definitions are needed to resolve selection items
          List<?> cols = table.selectNodes("columns");
          // Opening the stream creates or truncates the file; if the file cannot be opened, the
          // exception is recorded as an error below.
          PrintStream stream = new PrintStream(outFile);
          writeFile(stream, colNameToText, rows, cols);
          // The file is recorded as written only after writeFile returns without throwing.
          result.writtenFiles.add(outFile.getAbsoluteFile());
          stream.flush();
          stream.close();
        }
      } catch (Exception ex) {
        result.errorFiles.add(outFile.getAbsoluteFile());
      }
    }
    return result;
  }

  /**
   * A LinkedHashMap keeps the layout's column order, which writeFile uses as the output column
   * order. A repeated reference keeps its first position but takes the later caption.
   */
  private Map<String, String> getColumnNames(Document doc, String dialogDataElementRef) {
    Map<String, String> nameToText = new LinkedHashMap<String, String>();

    // The reference is placed inside double quotes in the XPath, so it selects only the layout
    // table whose dialogDataElementRef equals it exactly.
    String sel = "/dlg/dialogLayout/.//table[@dialogDataElementRef=\"" + dialogDataElementRef + "\"]/column";
    XPath selectLayoutTableCols = DocumentHelper.createXPath(sel);

    List<?> tableCols = selectLayoutTableCols.selectNodes(doc);

    for (Iterator<?> iter = tableCols.iterator(); iter.hasNext();) {
      Element column = (Element) iter.next();
      String refName = column.attributeValue("dialogDataElementRef");
      String colText = column.attributeValue("text");
      nameToText.put(refName, colText);
    }
    return nameToText;
  }

  protected abstract void writeFile(PrintStream stream,
                                    Map<String, String> colNameToText,
                                    List<?> rows,
                                    List<?> cols) throws IOException;

  /**
   * @param column
   *          Element from the table.
   * @param cols
   *          All columns from this table used to determine the columns for selection items
   * @return Value of a table cell.
   */
  public String getColumnValue(Element column, List<?> cols) {
    // staticBitmap cells yield their text attribute, and other plain cells yield their value
    // attribute. In both cases a prefixed user1 attribute wins, and the result may be null when
    // the attribute is missing.
    String value;
    String colTypeName = column.getName();
    if ("staticBitmap".equals(colTypeName)) {
      String user1Val = column.attributeValue("user1");
      if (user1Val != null && user1Val.startsWith(PRINT_PREFIX)) {
        value = user1Val.substring(PRINT_PREFIX.length());
      } else {
        value = column.attributeValue("text");
      }
    } else if ("selectionList".equals(colTypeName)) {
      // selectedNames names the chosen item. It is looked up first inside the cell, then in the
      // selectionList of the same name within the table's column definitions. If neither has it,
      // the value is "".
      String index = column.attributeValue("selectedNames");
      Node item = column.selectSingleNode("selectionItem[@name=\"" + index + "\"]");
      if (item == null) {
        String colName = column.attributeValue("name");
        for (Iterator<?> iter = cols.iterator(); iter.hasNext();) {
          Element col = (Element) iter.next();
          item = col.selectSingleNode("selectionList[@name=\"" + colName + "\"]/selectionItem[@name=\"" + index + "\"]");
          if (item != null)
            break;
        }
      }
      if (item != null) {
        value = ((Element) item).attributeValue("text");
      } else {
        value = "";
      }
    } else {
      String user1Val = column.attributeValue("user1");
      if (user1Val != null && user1Val.startsWith(PRINT_PREFIX)) {
        value = user1Val.substring(PRINT_PREFIX.length());
      } else {
        value = column.attributeValue("value");
      }
    }
    return value;
  }

}

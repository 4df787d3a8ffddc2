/*
 * Holds the state of one print job: the XML data and the XSL layout are parsed once in the
 * constructor, and the later queries run XPath over those parsed documents. If a file cannot be
 * parsed its document stays null, and the queries then answer false or 0 instead of failing. The
 * page estimate is computed from table rows on first use and then cached. The print note and
 * selected template are read by createSelectedTemplateForPrinting, which writes them into the
 * default layout file under the cfg directory.
 */
package com.siemens.lanbeto.concert.framework.fop;

import com.siemens.lanbeto.concert.framework.print.templateeditor.dataModel.Template;
import com.siemens.lanbeto.concert.framework.print.templateeditor.fop.LocaleFormatter;
import com.siemens.lanbeto.concert.framework.print.templateeditor.utils.Consts;

import java.io.File;
import java.util.Iterator;
import java.util.List;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Node;
import org.dom4j.XPath;
import org.dom4j.io.SAXReader;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PrintJobInfo 
{
  private static final Logger LOG =
    LoggerFactory.getLogger(PrintJobInfo.class);

  /**
   * A table with more columns than this counts each row as several lines; for example, 25 columns
   * make one row count as 2.5 lines.
   */
  private static final float COLUMNS_FOR_ONE_LINE = 10;
  
  /**
   * Used when the stylesheet's pageformat value does not end with "quer".
   */
  private static final float LINES_PER_PAGE = 50;
  /**
   * Used when pageformat ends with "quer", and also when the stylesheet or its pageformat variable
   * is missing.
   */
  private static final float LINES_PER_PAGE_QUER = 30;

  private final int jobNumber;
  private final String workingDir;
  private final String cfgDir;
  private final boolean isPreview;
  private final String xslAbsolutePath;
  private final String xmlAbsolutePath;
  private final Document xmlDocument;
  private final Document xslDocument;
  /**
   * Taken once from the logger's debug level, so later log level changes do not affect this job.
   */
  private final boolean disableCleanup;
  
  private String printNote =  null;
  /**
   * Cache for estimatePages; 0 means it has not been computed yet.
   */
  private int    estPages = 0;
  /**
   * Count of running background jobs; isBackgroundJob is true while it is above zero, so each
   * start needs a matching end.
   */
  private int bckgrndJobs = 0;

  private String selectedTemplate =  null;

  public PrintJobInfo(File xslFile, File xmlFile,
                      int jobNum, String workingDir, boolean isSetPreview)
  {
    this.workingDir = workingDir;
    this.cfgDir = new File(workingDir, "cfg").getAbsolutePath();

    Document xmlDoc;
    try
    {
      SAXReader xmlReader = new SAXReader();
      // A failure here is only logged; xmlDocument becomes null, and hasTableData and
      // estimatePages then return false and 0.
      xmlDoc = xmlReader.read(xmlFile);
    }
    catch (Exception ex)
    {
      LOG.warn("Can't parse xml file " + xmlFile);
      xmlDoc = null;
    }

    Document xslDoc;
    try
    {
      SAXReader xslReader = new SAXReader();
      xslDoc = xslReader.read(xslFile);
    }
    catch (Exception ex)
    {
      LOG.warn("Can't parse xsl file " + xslFile);
      xslDoc = null;
    }

    this.xmlAbsolutePath = xmlFile.getAbsolutePath();
    this.xslAbsolutePath = xslFile.getAbsolutePath();
    this.xmlDocument = xmlDoc;
    this.xslDocument = xslDoc;
    this.jobNumber = jobNum;
    this.isPreview = isSetPreview;
    this.disableCleanup = LOG.isDebugEnabled();
  }

  public boolean isXMLActive()
  {
    if (LOG.isDebugEnabled())
    {
      LOG.debug("isXMLActive");
    }
    Document doc = getXslDocument();

    if (doc == null)
    {
      return false;
    }

    // Matches an XMLPrint element at any depth below a top-level xsl:template.
    XPath xpathSelector =
      DocumentHelper.createXPath("/xsl:stylesheet/xsl:template/.//XMLPrint");
    List<?> results = xpathSelector.selectNodes(doc);

    if (!results.isEmpty())
    {
      return true;
    }
    return false;
  }

  public boolean hasTableData()
  {
    if (LOG.isDebugEnabled())
    {
      LOG.debug("hasTabelData");
    }
    Document doc = getXmlDocument();

    if (doc == null)
    {
      return false;
    }

    XPath xpathSelector =
      DocumentHelper.createXPath("/dlg/dialogData/.//tableInput");
    List<?> results = xpathSelector.selectNodes(doc);
    Iterator<?> it = results.iterator();

    while (it.hasNext())
    {
      Element tableInput = (Element)it.next();
      // Skips tables whose ignorePrintExport is "true"; a missing attribute parses as false, so
      // that table is checked.
      if (!Boolean.parseBoolean(
             tableInput.attributeValue("ignorePrintExport")))
      {
        Element tableData = tableInput.element("tableData");
        // A tableData element counts only if it has at least one child element.
        if (tableData != null && !tableData.elements().isEmpty())
        {
          return true;
        }
      }
    }
    return false;
  }


  public int estimatePages()
  {
    if (LOG.isDebugEnabled())
    {
      LOG.debug("estimatePages");
    }

    // Any computed estimate is at least 1, so a positive value always means the cached result.
    if (estPages > 0)
    {
      if (LOG.isDebugEnabled())
      {
        LOG.debug("estimated pages: " + estPages);
      }
      return estPages;
    }

    Document doc = getXmlDocument();

    if (doc == null)
    {
      return 0;
    }

    Document xslDoc = getXslDocument();

    boolean quer = true;

    if (xslDoc != null)
    {
      Node node = xslDoc.selectSingleNode(
"/xsl:stylesheet/xsl:variable[@name=\"pageformat\"]");

      if (node != null)
      {
        if (node instanceof Element)
        {
          String text = node.getText();
          // The variable's value may be its element text or its select attribute; non-empty text
          // wins.
          if (text == null || text.length() == 0)
          {
            text = ((Element)node).attributeValue("select");
          }

          if (text != null)
          {
            quer = text.endsWith("quer");
          }
        }
      }
    }

    float pages = 0;
    XPath xpathSelect =
      DocumentHelper.createXPath("/dlg/dialogData/.//tableInput");
    java.util.List<?> tables = xpathSelect.selectNodes(doc);
    Iterator<?> iter = tables.iterator();
    while (iter.hasNext())
    {
      Element table = (Element)iter.next();
      List<?> rows = table.selectNodes("tableData/row");

      if (rows == null)
      {
        continue;
      }

      List<?> cols = table.selectNodes("columns/*");
      float colFact = 1;
      // Below this threshold each row counts as exactly one line.
      if (cols != null && cols.size() > COLUMNS_FOR_ONE_LINE)
      {
        colFact = cols.size() / COLUMNS_FOR_ONE_LINE;
      }
      pages += rows.size() * colFact;
    }

    if (quer)
    {
      pages /= LINES_PER_PAGE_QUER;
    }
    else
    {
      pages /= LINES_PER_PAGE;
    }

    // Adding 1 before truncating gives at least one page; for example, 45 rows under "quer" give
    // 45 / 30 = 1.5, then 2.5, so 2 pages.
    estPages = (int)(pages + 1);

    if (LOG.isDebugEnabled())
    {
      LOG.debug("estimated pages: " + estPages);
    }

    return estPages;
  }
  
  
  /**
   * Reads selectedTemplate and printNote as they are now, so both must be set before this call for
   * them to take effect.
   */
  public void createSelectedTemplateForPrinting() {	  
	  File layoutFile = new File(new File(cfgDir), Consts.getDefaultLayoutFilename() );
	  Template template = Template.getTemplate(selectedTemplate);
	  
	  if(LOG.isDebugEnabled()) {
	      LOG.debug("---> We come to the - setExplicitTemplateForPrinting with jobInfo.getXmlFile():" + getXmlFilePath() + " and nameOftemplate: " + selectedTemplate);
	  }
	  LocaleFormatter.setLatestPrintNote(printNote);	          
	  template.modifyXslFile(layoutFile.getAbsolutePath(), selectedTemplate);
  }
  

  public Document getXmlDocument()
  {
    return xmlDocument;
  }

  public Document getXslDocument()
  {
    return xslDocument;
  }

  public String getPrintNote()
  {
    return printNote;
  }

  public void setPrintNote(String printNote)
  {
    this.printNote = printNote;
  }


  public int getJobNumber()
  {
    return jobNumber;
  }

  public String getWorkingDir()
  {
    return workingDir;
  }

  public String getCfgDir()
  {
    return cfgDir;
  }

  public String getXmlFilePath()
  {
    return this.xmlAbsolutePath;
  }


  public String getXslFilePath()
  {
    return this.xslAbsolutePath;
  }

  public boolean isBackgroundJob()
  {
    return bckgrndJobs > 0;
  }

  public boolean isPreview()
  {
    return isPreview;
  }

  public void startBackgroundJob()
  {
    bckgrndJobs++;
  }

  public void endBackgroundJob()
  {
    // Has no lower bound, so an unmatched call drives the count negative.
    bckgrndJobs--;
  }

  public boolean isDisableCleanup()
  {
    return this.disableCleanup;
  }

  public String getSelectedTemplate() {
	return selectedTemplate;
  }

  public void setSelectedTemplate(String selectedTemplate) {
	this.selectedTemplate = selectedTemplate;
  }



}

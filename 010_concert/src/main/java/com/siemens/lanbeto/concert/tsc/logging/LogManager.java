package com.siemens.lanbeto.concert.tsc.logging;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLFtpRequest;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLProtocol;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLRequest;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.Arrays;
import java.util.Comparator;

import org.dom4j.Document;
import org.dom4j.DocumentFactory;
import org.dom4j.io.OutputFormat;
import org.dom4j.io.XMLWriter;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * LogManager is the class which performs the logging stuff.
 */
public final class LogManager
{
  /** The logger instance for this class. */
  private static final Logger LOG = LoggerFactory.getLogger(LogManager.class.getName());

  /**
   * The instance object of log manager.
   */
  private static LogManager instance = null;

  /**
   * The log counter; eache log event has a individual counter.
   */
  private static int logRecordCounter = 0;

  /**
   * Flag controlls the log state.
   */
  private boolean loggingEnabled = true;

  /**
   * Flag indicating if internal logging is activated.
   */
  private boolean logInternal = false;

  /**
   * the path of the logging destination.
   */
  private String logPath;

  /**
   * the maximum count of the logging elements.
   */
  private int logMaxCount;

  /** A filter deciding if special commands should be logged. */
  private LogFilter logFilter = new LogFilter();

  /**
   * initializer method.
   * @param loggingEnbaled set the logging state.
   * @param logInternal true if internal calls should be logged.
   * @param logPath the destination path of the logging elements.
   * @param maxCount the maximum count of the logging files.
   */
  public static synchronized void initialize(boolean loggingEnbaled, boolean logInternal, String logPath, int maxCount)
  {
    // Each call replaces the previous instance, so filter settings made on it are lost. When
    // enabled, existing .xml logs in logPath are deleted.
    instance = new LogManager();
    instance.loggingEnabled = loggingEnbaled;
    instance.logInternal = logInternal;
    instance.logPath = logPath;
    instance.logMaxCount = maxCount;
    if (instance.loggingEnabled == true)
    {
      instance.restartLogging();
    }
  }

  /**
   * get the instance of log manager.
   * @return the logManager instance
   */
  public static synchronized LogManager getInstance()
  {
    // Null until initialize has run.
    return instance;
  }

  /**
   * gets the flag indicating logging status.
   * @return the status
   */
  public boolean isLoggingEnabled()
  {
    return this.loggingEnabled;
  }

  /**
   * Gets the flag indicating internal logging status.
   *
   * @return the status
   */
  public boolean isLogInternal()
  {
    return this.logInternal;
  }

  /**
   * set the flag indicating logging status.
   * @param loggingEnabled the status
   */
  public void setLoggingEnabled(boolean loggingEnabled)
  {
    boolean oldloggingEnable = this.loggingEnabled;
    this.loggingEnabled = loggingEnabled;
    // Files are deleted only on a false-to-true change; enabling an already enabled manager keeps
    // the existing logs.
    if (loggingEnabled && !oldloggingEnable)
    {
      restartLogging();
    }
  }

  /**
   * Starts the logging. Deletes existing log files.
   */
  public void restartLogging()
  {
    try
    {
      File logDir = new File(this.logPath);
      // The directory is created before listing. If it still cannot be listed, the loop fails and
      // the exception is logged below.
      logDir.mkdirs();
      String[] filenames = getFilenames(this.logPath, ".xml");
      // Only files ending in .xml are deleted; other files in the directory stay.
      for (String filename : filenames)
      {
        File file = new File(this.logPath, filename);
        file.delete();
      }
    }
    catch (Exception ex)
    {
      LOG.error("restartLogging: Error creating log dir " + this.logPath, ex);
    }
  }

  /**
   * Gets the filter which decides if special commands should be logged.
   *
   * @return the filter
   */
  public LogFilter getFilter()
  {
    return this.logFilter;
  }

  /**
   * get the name of the logging element.
   * @return element
   */
  private String getLogRecordName()
  {
    String currentCount = "";
    // The counter is static and shared by every instance. Neither initialize nor restartLogging
    // resets it, so new names continue the old sequence.
    synchronized (this.getClass())
    {
      currentCount = String.valueOf(LogManager.logRecordCounter);
      LogManager.logRecordCounter++;
    }

    StringBuffer logRecordName = new StringBuffer();
    logRecordName.append("tsc");

    // insert zeros
    int zeroes = 4 - currentCount.length();
    for (int i = 0; i < zeroes; i++)
    {
      logRecordName.append('0');
    }
    logRecordName.append(currentCount);
    logRecordName.append(".xml");
    return logRecordName.toString();
  }

  /**
   * get the filenames with the given extension from the path.
   * @param path the path
   * @param ext the extendion
   * @return string array
   */
  private static String[] getFilenames(String path, final String ext)
  {
    File dir = new File(path);
    return dir.list(new FilenameFilter()
    {

      @Override
      public boolean accept(File dir, String name)
      {
        dir.getClass();
        return name.endsWith(ext);
      }
    });
  }

  /**
   * delete old logging files.
   * @param path the destination path
   * @param ext the file extension
   * @param maxCount the maximum count of the file counts.
   */
  private static void maintainMaxLogCount(String path, String ext, int maxCount)
  {
    // At most 10 files are removed per call, so a large backlog shrinks over several log calls.
    // Example: maxCount 100 and 115 files removes 10, leaving 105.
    int maxDelete = 10;

    String[] files = getFilenames(path, ext);
    int exceed = files.length - maxCount;
    if (exceed > 0)
    {
      // Sorting by name length, then by name, puts the lowest counters first, so the oldest logs
      // are deleted.
      Arrays.sort(files, new Comparator<String>()
      {
        @Override
        public int compare(String a, String b)
        {
          return a.length() != b.length() ? a.length() - b.length() : a.compareTo(b);
        }
      });
      if (exceed > maxDelete)
      {
        exceed = maxDelete;
      }
      for (int i = 0; i < exceed; i++)
      {
        File file = new File(path, files[i]);
        boolean success = file.delete();
        if (LOG.isDebugEnabled())
        {
          LOG.debug("maintainMaxLogCount deleted file " + file.getAbsolutePath() + " success=" + success);
        }
      }
    }
  }

  /**
   * convert dom element to formatted xml string.
   * @param element the dom element
   * @return string, null on error
   */
  private String convertElementToFormattedString(XmlBindBase element)
  {
    String str = null;
    ByteArrayOutputStream bout = new ByteArrayOutputStream();
    try
    {
      // Newlines with two-space indent and trimmed text. UTF-8 matches the encoding of the file
      // writer in log.
      OutputFormat format = new OutputFormat(" ", true, "UTF-8");
      format.setIndentSize(2);
      format.setTrimText(true);
      XMLWriter writer = new XMLWriter(bout, format);
      Document doc = element.getDomElement().getDocument();
      // A detached element is placed in a new document as its root so the writer can emit it as a
      // whole document.
      if (doc == null)
      {
        doc = DocumentFactory.getInstance().createDocument(element.getDomElement());
      }
      writer.write(doc);
      writer.flush();
      str = new String(bout.toByteArray(), "UTF-8");
    }
    catch (Exception ex)
    {
      LOG.error("convertElementToFormattedString conversion error", ex);
    }
    return str;
  }

  /**
   * Generate the logfile. generates the log file element from the given
   * spezified elements and write it into a file.
   *
   * @param request The request xml.
   * @param response The response xml.
   */
  public void log(XmlBindBase request, XmlBindBase response)
  {
    if (!this.loggingEnabled)
    {
      return;
    }

    try
    {
      if (!logFilter.match(request))
      {
        return;
      }

      // With internal logging off, FTP requests are skipped, and so are requests lacking a client
      // VM id or a non-empty user id.
      if (!this.logInternal)
      {
        if (XMLFtpRequest.isXMLFtpRequest(request))
        {
          return;
        }
        else if (XMLRequest.isXMLRequest(request))
        {
          XMLRequest xmlRequest = new XMLRequest(request);
          if (!xmlRequest.hasClientVmid())
          {
            return;
          }
          else if (
              (xmlRequest.getUserId() == null) ||
              (xmlRequest.getUserId().length() == 0)
             )
          {
            return;
          }
        }
      }

      XMLProtocol element = new XMLProtocol();
      // The protocol record holds the request first, then the response.
      element.appendChild(request);
      element.appendChild(response);

      // The counter is taken only after all filters pass, so skipped requests leave no gaps in the
      // file numbers.
      String logRecordName = this.getLogRecordName();

      File logFile = new File(logPath, logRecordName);
      // The directory is created again in case it was removed after restartLogging.
      logFile.getParentFile().mkdirs();
      OutputStream out = new FileOutputStream(logFile);
      Writer logWriter = new OutputStreamWriter(out, "UTF-8");
      String logText = this.convertElementToFormattedString(element);
      logWriter.write(logText);
      logWriter.close();
      // Pruning runs after the write, so the count includes the file just created.
      maintainMaxLogCount(logPath, ".xml", logMaxCount);
    }
    catch (Exception ex)
    {
      LOG.error("log unknown exception", ex);
    }
  }
}

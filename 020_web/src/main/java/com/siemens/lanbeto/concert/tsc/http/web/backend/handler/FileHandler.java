/*
 * Serves static resources below one root directory, read at construction from the
 * TscFrontend.cfgAppResourcePath entry of TscServer.properties. Subclass constructors may replace
 * that root through setDirectory. getFile maps the request's contextPath onto the root and refuses
 * anything that normalizes outside it. doGet then answers with an HTML listing for a directory,
 * 406 for files over MAX_FILE_LENGTH, or the whole file's bytes. HelpHandler, ImageHandler and
 * HelpNlsFileHandler reuse getFile and doGet.
 */
package com.siemens.lanbeto.concert.tsc.http.web.backend.handler;

import com.siemens.lanbeto.concert.framework.properties.DynamicProperties;
import com.siemens.lanbeto.concert.framework.web.Util;
import com.siemens.lanbeto.concert.tsc.http.web.backend.router.Handler;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.file.InvalidPathException;
import java.nio.file.Path;

import javax.jms.BytesMessage;
import javax.jms.JMSException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FileHandler extends Handler 
  {
  private static final Logger LOG = LoggerFactory.getLogger(FileHandler.class.getName());
  /**
   * Root that every served path must stay beneath; set by the constructor and possibly replaced by
   * a subclass constructor.
   */
  private File directory = null;

  /**
   * 10,000,000 bytes; larger files get 406 instead of being loaded into memory as a whole.
   */
  private static final long MAX_FILE_LENGTH = 10000000;
  
  public FileHandler(String context)
    {
    super(context);
    //
    // Determine directory from the server properties
    //    
    DynamicProperties props = DynamicProperties.getDynamicProperties("TscServer.properties");
    String path = Util.replaceProperties(props.getProperty("TscFrontend.cfgAppResourcePath"),props);
    setDirectory(new File(path));
    }
  
  /**
   * True here, unlike DownloadHandler.
   */
  public boolean isMultiThreaded()
    {return(true);}

  /**
   * Subclass constructors call this after super(), so the directory configured here is read first
   * and then overwritten.
   */
  protected void setDirectory(File d)
    {
    directory = d;
    LOG.debug("setDirectory directory=" + directory);
    }
  
  /**
   * Loads the whole file into one array sized from its length. doGet calls it only for files of at
   * most MAX_FILE_LENGTH bytes, so the int cast fits. Any exception is logged and yields null.
   */
  private byte[] readFile(File theFile)
    {
    FileInputStream fis = null;  
    try
      {
      fis = new FileInputStream(theFile);
      byte   bytes[] = new byte[(int)theFile.length()];
      fis.read(bytes);
      fis.close();
      return (bytes);
      }
    catch (Exception ex)
      {
      LOG.error("readFile exception", ex);    
      return (null);
      }
    finally
      {
      try
        {
        if (fis != null) fis.close();
        }
      catch (IOException ex)
        {
        LOG.error("readFile exception", ex);    
        }
      }
    }
  
  //
  // List a directory
  //
  private String  listDirectory(File theFile)
    {
    StringBuilder buffer= new StringBuilder();

    buffer.append("<HTML>\n<BODY>\n");

    File [] files=theFile.listFiles();
    for (int i=0;i<files.length;i++)
      {
      File file = files[i];

      // Sub directories are shown as links
      if (file.isDirectory())
        {
        buffer.append("<A HREF=\"");
        buffer.append(getContext()+"/"+file.getAbsolutePath().substring(directory.getAbsolutePath().length()+1).replace('\\','/'));      
        buffer.append("\">");        
        buffer.append(file.getName());        
        buffer.append("</A><br>\n");        
        }
      else
        {
        buffer.append(file.getName());
        buffer.append("<br>\n");
        }
      }
  
    buffer.append("</BODY>\n</HTML>\n");
    return (buffer.toString());
    }


  /**
   * Returns the requested file, resolved against the handler's directory.
   *
   * @param req request message
   * @return null if the request properties can't be read or the path lies outside the directory
   */
  protected File getFile(BytesMessage req)
    {
    try
      {
      String contextPath = req.getStringProperty("contextPath");
      String relativePath = getRelativePath(contextPath);
      File theFile = new File(directory,relativePath);
      // Both paths are made absolute and normalized so ".." segments resolve before comparing.
      // With root /res, "../etc/x" becomes /etc/x, which does not start with /res and is refused.
      // Path.startsWith compares whole name elements, so /resources does not count as inside /res.
      Path basePath = directory.toPath().toAbsolutePath().normalize();
      Path filePath = theFile.toPath().toAbsolutePath().normalize();
      if (!filePath.startsWith(basePath))
        {
        LOG.error("getFile path outside directory " + relativePath);
        return (null);
        }
      return (theFile);
      }
    catch (JMSException ex)
      {
      LOG.error("getFile exception", ex);    
      return (null);
      }
    catch (InvalidPathException ex)
      {
      LOG.error("getFile invalid path", ex);    
      return (null);
      }
    }


  public void doGet(BytesMessage req, BytesMessage resp)
    {
    try
      {
      // Get file.
      File theFile = getFile(req);

      // File not found
      if (theFile == null || !theFile.exists())
        {
        resp.setIntProperty("status", 404);
        LOG.error("doGet not found " + theFile);
        }
      // File found, let's find out whether it is a file or a directory.
      else
        {
        // File is a directory, return an HTML listing.
        if (theFile.isDirectory()) 
          {
          String html = listDirectory(theFile);
          byte   bytes[] = html.getBytes("UTF-8");
          // Send the listing.
          resp.writeBytes(bytes);              
          resp.setIntProperty("status", 200);
          resp.setStringProperty("contentType", "text/html; charset=UTF-8");
          }
        // Too large file, return not acceptable status.
        else if (theFile.length() > MAX_FILE_LENGTH)
          {
          resp.setIntProperty("status", 406);
          LOG.error("doGet file exceeds length " + theFile.length() + "/" + MAX_FILE_LENGTH);
          }        
        else 
          {
          // Return file.
          byte   bytes[] = readFile(theFile);
          // Send the file.
          resp.writeBytes(bytes);              
          resp.setIntProperty("status", 200);
          }
        }
      }
    catch (Exception ex)
      {
      LOG.error("doGet exception", ex);    
      }          
    }
  }

/*
 * Serves one block of a user's file per request, so a client fetches a large file piece by piece.
 * doGet re-validates the access token through TokenCache and maps the user name, tenant ids and
 * requested pathname to an absolute path with FileBase. readFile then returns the bytes from
 * filePos, at most fileBlock long. The response echoes position, block size, total length, token
 * and groupId, so the client can ask for the next block.
 */
package com.siemens.lanbeto.concert.tsc.http.web.backend.handler;

import com.siemens.lanbeto.concert.framework.auth.TokenCache;
import com.siemens.lanbeto.concert.framework.auth.UserIF;
import com.siemens.lanbeto.concert.framework.util.FileBase;
import com.siemens.lanbeto.concert.tsc.http.web.backend.router.Handler;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

import javax.jms.BytesMessage;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Download handler.
 * 
 */
public class DownloadHandler extends Handler
  {  
  private static final Logger LOG = LoggerFactory.getLogger(DownloadHandler.class.getName());

  public DownloadHandler(String context)
    {
    super(context);
    }

  /**
   * Always false for downloads, unlike FileHandler, which reports true.
   */
  public boolean isMultiThreaded()
    {return(false);}

  /**
   * The count is clipped to the end of the file: for length 1000, pos 900 and block 256 it reads
   * 100 bytes. Any exception is logged and yields null. The close in finally repeats the one in
   * try, and closing an already closed RandomAccessFile has no effect.
   */
  private byte[] readFile(File theFile, long pos, long block)
    {
    RandomAccessFile fis = null;  
    try
      {
      fis = new RandomAccessFile(theFile, "r");
      long bytesToRead = theFile.length() - pos;
      if (bytesToRead > block)
        bytesToRead = block;
      // After clipping the count is never larger than block, so block bounds the array size.
      byte bytes[] = new byte[(int)bytesToRead];
      fis.seek(pos);  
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

  /**
   * Status starts at 500 and is replaced by 404, 401 or 200 once the checks resolve. An exception
   * is logged and leaves whatever status was set last.
   */
  public void doGet(BytesMessage req, BytesMessage resp)
    {
    try
      {
      // Re-validate the token.
      String accessToken  = req.getStringProperty("accessToken");
      String locale       = req.getStringProperty("locale");      
      TokenCache tc = TokenCache.getInstance();
      UserIF user = tc.getUser(accessToken,locale);
      // An invalid or expired token skips all file access and answers 401.
      if (user.isValid())
        {
        // Set response defaults
        String serverHostname = req.getStringProperty("serverHostname");
        resp.setStringProperty("serverHostname", serverHostname);      
        resp.setStringProperty("msgType",        "download");
        // The default of 500 means that an exception after this point leaves a failure status
        // rather than none.
        resp.setIntProperty("status",             500);
        resp.setStringProperty("contentType",    "application/json;charset=UTF-8");
                                
        String userId      = user.getUsername();
        String customerIds = user.getTid();
        String pathname    = req.getStringProperty("pathname");
        String groupId     = req.getStringProperty("groupId");
        // A null result means FileBase rejected the combination of user, tenant ids and pathname;
        // it is answered with 404, the same as a missing file.
        String absolutePath = FileBase.toAbsolutePath(userId, customerIds, pathname);
        if (absolutePath == null)
          {
          LOG.error("doGet invalid path " + pathname);
          resp.setIntProperty("status", 404);
          return;
          }
        else
          {
          // Check file.
          File theFile = new File(absolutePath);
          
          // File does not exist...
          if (!theFile.exists())
            {
            LOG.error("doGet file does not exist " + pathname);
            resp.setIntProperty("status", 404);
            return;
            }
          // File is a directory...
          else if (theFile.isDirectory())
            {
            LOG.error("doGet file is directory " + pathname);
            resp.setIntProperty("status", 404);
            return;
            }
          // Yipie, file exists!
          else 
            {
            // Read the block
            long pos     = req.getLongProperty("filePos");  
            long block   = req.getLongProperty("fileBlock");
            // Marks the final block: with length 1000, pos 768 and block 256 the sum 1024 reaches
            // the length, so the completed download is logged once.
            boolean last = (pos + block) >= theFile.length();
            byte   bytes[] = readFile(theFile, pos, block);
            // Send the file.
            resp.writeBytes(bytes);            
            // Response properties
            resp.setStringProperty("pathname", pathname);
            resp.setLongProperty("filePos", pos);
            resp.setLongProperty("fileBlock", block);
            // The total length lets the client work out how many further blocks to request.
            resp.setLongProperty("fileLength", theFile.length());            
            resp.setStringProperty("accessToken", accessToken);
            resp.setIntProperty("status", 200);
            resp.setStringProperty("groupId", groupId);
            // Log file download...
            if (last)
              {
              LOG.info("doGet downloaded file from " + theFile + " length=" + theFile.length());
              }
            }
          }
        // Reached only after a block was sent, because every 404 branch returns earlier.
        LOG.debug("status access tokens: valid");
        }
      else
        {
        // Access token is not valid anymore.
        resp.setIntProperty("status", 401);
        LOG.error("status access tokens: not valid");
        }
      }
    catch (Exception ex)
      {
      LOG.error("doGet exception", ex);    
      }          
    }
  }

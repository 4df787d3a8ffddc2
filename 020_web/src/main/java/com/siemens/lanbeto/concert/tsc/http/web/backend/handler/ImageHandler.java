/*
 * Serves images from the TscFrontend.cfgImgResourcePath directory, optionally recolored. A request
 * with a decimal integer color property gets a png, gif or jpg file read with ImageIO, passed
 * through ColorFilter.convertImage and returned as PNG. Missing files, directories, other
 * extensions, a missing or unparsable color, and recoloring failures all fall back to
 * FileHandler.doGet, which serves the original bytes or an error status.
 */
package com.siemens.lanbeto.concert.tsc.http.web.backend.handler;

import com.siemens.lanbeto.concert.framework.guiutil.ColorFilter;
import com.siemens.lanbeto.concert.framework.properties.DynamicProperties;
import com.siemens.lanbeto.concert.framework.web.Util;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;
import javax.jms.BytesMessage;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ImageHandler extends FileHandler 
  {
  private static final Logger LOG = LoggerFactory.getLogger(ImageHandler.class.getName());

  public ImageHandler(String context)
    {
    // FileHandler has already set the application resource path; the image path set below replaces
    // it.
    super(context);
    
    //
    // Determine directory from the server properties
    //    
    DynamicProperties props = DynamicProperties.getDynamicProperties("TscServer.properties");
    String path = Util.replaceProperties(props.getProperty("TscFrontend.cfgImgResourcePath"),props);
    setDirectory(new File(path));
    }
  
  /**
   * An IOException is logged and yields null, which makes doGet serve the original file.
   */
  private BufferedImage colorizeImage(File theFile, Color color)
    {
    try
      {
      BufferedImage image = ImageIO.read(theFile);
    
      BufferedImage colorImage = (BufferedImage)ColorFilter.convertImage(image,color);
      return (colorImage);
      }
    catch (IOException ex)
      {
      LOG.error("colorizeImage exception", ex);
      }
    return (null);
    }

  public void doGet(BytesMessage req, BytesMessage resp)
    {
    //
    // Get file
    //
    File theFile = getFile(req);
    
    //
    // File might not exist, so use the parent class to return some informative
    // message.
    //
    if (theFile == null || !theFile.exists() || theFile.isDirectory())
      {
      super.doGet(req, resp);
      return;
      }
    
    //
    // File extension is not a known image type, fall back to the parent.
    //
    String pathInfo = theFile.getAbsolutePath();
    String pathInfoLowerCase = pathInfo.toLowerCase();    
    // The check ignores case, so LOGO.PNG passes, while .jpeg and .bmp go to the parent.
    if (!pathInfoLowerCase.endsWith(".png") && !pathInfoLowerCase.endsWith(".gif") && !pathInfoLowerCase.endsWith(".jpg"))
      {
      super.doGet(req, resp);
      return;
      }

    //
    // Get the color...
    //
    Integer rgb = null;
    try
      {
      String color = req.getStringProperty("color");    
      // Parses a decimal integer: "16711680" gives red 255 with green and blue 0, because
      // Color(int) uses only the low 24 bits. A hex form such as "#ff0000", or a missing property,
      // throws NumberFormatException and the original image is served.
      rgb = new Integer(color);
      }
    catch (Exception ex)
      {
      LOG.error("doGet exception", ex);    
      }
    
    //
    // Convert to .PNG and return the new image
    //
    if (rgb != null)
      {
      try
        {
        //
        // Get image.
        //
        BufferedImage image = colorizeImage(theFile, new Color(rgb));    
        if (image != null)
          {
          //
          // Write buffered image as png formatted byte array.
          //
          resp.setStringProperty("contentType","image/png");
          ByteArrayOutputStream bos = new ByteArrayOutputStream();
          ImageIO.write(image, "png", bos);
          bos.close();
          byte   bytes[] = bos.toByteArray();
          
          //
          // Send the file.
          // 
          resp.writeBytes(bytes);
          return;
          }
      
        }
      catch (Exception ex)
        {
        LOG.error("doGet exception", ex); 
        }
      }
    //
    // An error occurred, so return the original...
    //
    super.doGet(req, resp);
    }
  }

/*
 * Builds the server response that shows an image of a real-world object in a modal dialog with a
 * single close action. The constructor keeps the operation and sequence ids plus language and
 * country from the incoming request; showObjectEncodedImage later writes those ids into the
 * response header, and getNLSString uses them for text lookups. The dialog layout is imported from
 * a description file under the application root, which is reloaded on each call, and the layout's
 * preferred size is derived from the image size. showObjectFileImage is the file-based entry: it
 * encodes and measures the image, then delegates.
 */
package com.siemens.lanbeto.concert.tscutilities.objectdialog;

import com.siemens.lanbeto.concert.framework.guiutil.GUIUtil;
import com.siemens.lanbeto.concert.framework.util.Application;
import com.siemens.lanbeto.concert.tsc.server.TSCServer;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLAction;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLDialogData;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLDialogDataSequence;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLDialogExchangeRequest;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLDialogExchangeResponse;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLDialogLayout;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLDlg;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLRequest;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLResponse;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLStaticBitmap;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLTrafficSubControlDescription;

import java.io.File;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Dialog for showing a reproduction of a "real" Object like a Traffic Sign.
 *
 */
public class  ObjectDialog {

  private static final Logger LOG = LoggerFactory.getLogger(ObjectDialog.class.getName());
  public static final String   NLS_PROJECT_PATH   = "/nls/objectdialog";
  public static final String   TSCD_OBJECTIMAGE_PATH = "/cfg/tscd/objectdialog.tscd.xml";

  /**
   * Shared by all show calls on this instance; each call loads it again from the description file
   * before its layout is used.
   */
  private XMLTrafficSubControlDescription description = new XMLTrafficSubControlDescription();

  private String operationId;
  private String sequenceId;
  private String language;
  private String country;
  
  /**
   * Object image file name
   */
  protected String objectImageFileName;

/******************************************************
 * implementation 
 * 
 ******************************************************/

public ObjectDialog(XMLRequest request)
{
  LOG.debug("ObjectImage (1)");
  // Only the first dialog exchange request of the incoming request supplies the ids.
  XMLDialogExchangeRequest dialogExchangeRequest = request.getFirstDialogExchangeRequest(true);
  this.operationId = dialogExchangeRequest.getOperationId();
  this.sequenceId = dialogExchangeRequest.getSequenceId();  
  this.language = request.getLanguage();
  this.country = request.getCountry();
}
  

/****************************************************************************
 *  show an Object dialog with Image selected by Filename
 * 
 ******************************************************/

public boolean showObjectFileImage(XMLResponse response, String dialogTitle, String objectImageFileName)
{
  LOG.debug("showObjectFileImage");
  // The file is read for its encoded content and again for its width and height, and the result of
  // the encoded variant is returned unchanged.
  return showObjectEncodedImage(response, dialogTitle, GUIUtil.getEncodedImage(objectImageFileName),
                GUIUtil.getImageWidth(objectImageFileName), GUIUtil.getImageHeight(objectImageFileName)
  );
}



/****************************************************************************
 *  show an ObjectDialog with encoded Image
 *
 *  1.) initialize standard Dialog
 *  2.) initialize Sequence from tscd file
 *  3.) resize the Dialog
 *  4.) exchange the Image
 *  
 ******************************************************/

public boolean showObjectEncodedImage(XMLResponse response, String dialogTitle, String encodedImage, int width, int height)
{
  LOG.debug("showObjectEncodedImage");

  
    XMLDialogExchangeResponse dialogExchangeResponse = response.getFirstDialogExchangeResponse(true);
    XMLDialogData dialogData = dialogExchangeResponse.getFirstDialogData(true);
    dialogData.setName("");
    


// 2. initialize Sequence from tscd file
    
    String root = Application.getRootDir(Application.Root.APP).getPath();
    StringBuffer descrFileNameBuf;
    descrFileNameBuf = new StringBuffer(root );
    descrFileNameBuf.append(File.separatorChar);
    descrFileNameBuf.append(TSCD_OBJECTIMAGE_PATH);

    // On a failed load the method returns false, but the dialog data name has already been set to
    // the empty string, so callers should not assume the response is untouched.
    if (!description.load(descrFileNameBuf.toString()))
    {
      LOG.error("initialize can't load description"+descrFileNameBuf.toString() );
      return(false);      
    }

    XMLDialogDataSequence ddSequence = description.getDialogDataSequence(0);
    XMLDlg dlg = ddSequence.getDlg(0);



  // 2.1 standard Scheme
    XMLDialogLayout dialogLayout = dialogExchangeResponse.appendDialogLayout();
    // The layout is copied from the layout at index 1 of the first dlg in the first sequence of
    // the description.
    dialogLayout.importXMLDialogLayout(dlg.getDialogLayout(1),true);

    // Adds 90 to each image dimension; for a 200 by 100 image the preferred size becomes 290 wide
    // and 190 high.
    dialogLayout.setPreferredHeight(height+90);
    dialogLayout.setPreferredWidth(width+90);
    dialogLayout.setText(dialogTitle);


  // 3. exchange the Image  
    XMLStaticBitmap staticBitmap = dialogData.appendStaticBitmap();
    staticBitmap.setName("ObjectImage");
    staticBitmap.setValue(encodedImage);

    XMLAction okButtonAction = dialogData.appendAction();
    okButtonAction.setActionTypeClose();
    okButtonAction.setName("OkButton");
    

  // Header
    dialogData.setDialogTypeModal();
    // Echoes the ids kept by the constructor, so the response carries the same operation and
    // sequence as the request.
    dialogExchangeResponse.setOperationId(operationId);
    dialogExchangeResponse.setSequenceId(sequenceId);

    return(true);

}

/******************************************************/
/** Protected method to get internationalized text
 * @param a_key the key specifying the text
 * @param a_args the parameters for the text
 * @return the text delivered by the server
 ******************************************************/
protected String getNLSString(String a_key, String[] a_args) 
{
  LOG.debug("getNLSString");

    String retVal = null;

      // Looks the text up on the server using the sequence id, language and country taken from the
      // constructor's request.
      retVal = TSCServer.getServer().getNlsText(sequenceId, language, country, a_key, a_args);
    return retVal;
}

}

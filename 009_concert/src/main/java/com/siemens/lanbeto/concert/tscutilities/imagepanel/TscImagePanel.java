/*
 * Embeds an image panel (a static bitmap plus a checkbox) into a dialog response and handles that
 * panel's own actions. initPanel loads the ImageDetail layout and data frame from the ObjectDialog
 * description file, translates them and merges them into the caller's panel. The bitmap's value
 * holds Base64 image data for display, its user1 holds a server file path, and the checkbox
 * chooses whether the path (reference) or the image data is kept. isProcessed sends the panel's
 * action IDs to one-shot instance handlers that rewrite the frame and flag it in the frame's
 * user1. Callers then read the result with getBitmapValue and test hasChanged, which also compares
 * the checkbox with the state recorded when it was filled.
 */
package com.siemens.lanbeto.concert.tscutilities.imagepanel;

import com.siemens.lanbeto.concert.framework.guiutil.GUIUtil;
import com.siemens.lanbeto.concert.framework.properties.DynamicProperties;
import com.siemens.lanbeto.concert.framework.util.Application;
import com.siemens.lanbeto.concert.framework.util.Base64;
import com.siemens.lanbeto.concert.framework.util.FileBase;
import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;
import com.siemens.lanbeto.concert.tsc.gui.helper.SyncImageIcon;
import com.siemens.lanbeto.concert.tsc.operation.OperationBase;
import com.siemens.lanbeto.concert.tsc.server.NlsAccess;
import com.siemens.lanbeto.concert.tsc.server.TSCServer;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLAction;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLBooleanInput;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLCookie;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLCookieValues;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLDialogData;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLDialogDataSequence;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLDialogExchangeRequest;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLDialogExchangeResponse;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLDlg;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLFrame;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLInputType;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLPanel;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLRequest;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLResponse;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLStaticBitmap;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLTrafficSubControlDescription;
import com.siemens.lanbeto.concert.tscutilities.imagechooser.ImageChooserDlg;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.awt.image.ConvolveOp;
import java.awt.image.Kernel;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.LinkedList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;

import org.dom4j.Attribute;
import org.dom4j.Element;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Class for showing in complex/simple panel views a bitmap and a checkbox to handle the image in traffic devices.
 * 
 */
public final class TscImagePanel extends OperationBase {

    /**
     * Identifizierung der Klasse
     */
    private static final String TSC_UTIL_PANEL_IMAGE = "TscUtilPanelImage";

    /**
     * Die bestueckte Instanz des Loggers
     */
    private static final Logger LOG = LoggerFactory.getLogger(TscImagePanel.class.getName());

    /**
     * NLS Resource for Control Driver nodes. These are in objectdialog
     */
    public static final String NLS_RESOURCE_CONTROL_DRIVER = "objectdialog";

    /**
     * NLS Resource for Project Control Driver nodes. These are in objectdialog
     */
    public static final String NLS_PROJECT_CONTROL_DRIVER = "objectdialog";

    /**
     * ActionId fuer das Laden eines Bildes aus dem Filesystem
     */
    private static final String BITMAP_FILE_LOAD = "ImageDetailOpFileLoad";

    /**
     * A value counts as a file path when it starts with a letter, then any one character, then a
     * slash or backslash, e.g. "C:\img\a.png" or "C:/img/a.png"; the leading anchor means find()
     * only tests the start of the value.
     */
    private static final Pattern FILE_PATTERN = Pattern.compile("^[a-zA-Z].(\\/|\\\\).*");

    /**
     * Hide default constructor
     * 
     * @param request
     *            TSC Request
     * @param response
     *            TSC Response
     * @param tscd
     *            TrafficSubControlDescription
     */
    private TscImagePanel(XMLRequest request, XMLResponse response, XMLTrafficSubControlDescription tscd) {
        // Instances are only created by isProcessed, with a null description, to run a single
        // action handler against the given request and response.
        super(request, response, tscd);
    }

    /**
     * Default maximum Image width
     */
    private static int getImageMaxWidth() {
        final DynamicProperties prop = DynamicProperties.getDynamicProperties();
        // Defaults to 400 and is capped at 600, so imageMaxWidth=800 yields 600; a value of zero
        // or below passes through and makes getScaledImage skip scaling.
        return Math.min(prop.getPropertyAsInteger("imageMaxWidth", 400), 600);
    }

    /**
     * Default maximum Image height
     * 
     * @return Default maximum Image height
     */
    private static int getImageMaxHeight() {
        final DynamicProperties prop = DynamicProperties.getDynamicProperties();
        // Defaults to 300 and is capped at 400, mirroring the width limit.
        return Math.min(prop.getPropertyAsInteger("imageMaxHeight", 300), 400);
    }

    /**
     * init the XMLPanel
     * 
     * @param response
     *            TSC Response
     * @param panelFrame
     *            parent container frame
     * @param bitmapValue
     *            Base64-encoded image
     * @param language
     *            language to translate to
     * @param country
     *            country to translate to
     * @param enabled
     *            flag to enable/disable editing
     * @param saveActionId
     *            action ID to link to the image save button, null to hide save button
     */
    public static void initPanel(final XMLResponse response, XMLPanel panelFrame, String bitmapValue, String language,
            String country, boolean enabled, String saveActionId) {

        final XMLDialogData ddres = response.getFirstDialogExchangeResponse(true).getFirstDialogData(true);
        // The named frame is only present in the response's dialog data after an earlier initPanel
        // appended it at the end of this method, so finding it makes a repeat call a no-op.
        final XMLFrame findFrame = ddres.findFrame("name", TSC_UTIL_PANEL_IMAGE);

        if ((findFrame != null) && (!findFrame.isNull())) {
            // already called, no need to do it again!
            LOG.debug("initPanel already called");
            return;
        }

        // Load ObjectDialog.tscd.xml :
        final File cfgDir = Application.getCfgDir(Application.Root.APP);
        final File nlsDir = Application.getNlsDir(Application.Root.APP);
        final File tscDir = new File(cfgDir, "tscd");
        final File objDlg = new File(tscDir, "ObjectDialog.tscd.xml");
        final XMLTrafficSubControlDescription tscd = new XMLTrafficSubControlDescription();
        // A missing description file, ImageDetailOp sequence or ImageDetail dialog each logs an
        // error and returns, leaving the response without the panel.
        if (!tscd.load(objDlg.getAbsolutePath())) {
            LOG.error("File not found: " + objDlg.getAbsolutePath());
            return;
        }

        final XMLDialogDataSequence dds = tscd.findDialogDataSequence("operationId", "ImageDetailOp");
        if (dds == null || dds.isNull()) {
            LOG.error("ImageDetailOp not found!");
            return;
        }
        final XMLDlg dlg = dds.findDlg("sequenceId", "ImageDetail");
        if (dlg == null || dlg.isNull()) {
            LOG.error("ImageDetail not found");
            return;
        }

        final XMLPanel layoutPanel = dlg.getFirstDialogLayout(true).getFirstPanel(true);

        // translate input panel
        final NlsAccess nlsControlDriver = new NlsAccess(nlsDir + File.separator + NLS_RESOURCE_CONTROL_DRIVER + File.separator
                + NLS_PROJECT_CONTROL_DRIVER);
        // The layout is translated before it is imported, so the caller's panel receives already
        // localized texts; the resource path is nlsDir/objectdialog/objectdialog.
        TSCServer.translate(nlsControlDriver, language, country, layoutPanel, true);

        final Element domElement = panelFrame.getDomElement();
        final List attributes = domElement.attributes();

        // The caller's panel attributes are snapshotted into a separate list before importXMLPanel
        // changes the element. Afterwards each one is re-added only where the imported layout set
        // no attribute of that name, so layout attributes win on a conflict and caller attributes
        // fill the gaps.
        final List<Attribute> copied = new LinkedList<Attribute>();
        for (int i = 0; i < attributes.size(); i++) {
            copied.add((Attribute) attributes.get(i));
        }

        panelFrame.importXMLPanel(layoutPanel, true);
        for (Attribute at : copied) {

            if (!panelFrame.hasAttribute(at.getName())) {
                panelFrame.getDomElement().addAttribute(at.getQName(), at.getValue());
            }
        }

        final XMLFrame dataPanel = dlg.getFirstDialogData(true).getFirstFrame(true);

        // With no saveActionId the save button is hidden; otherwise it is bound to the caller's
        // action ID and the panel frame is made transparent.
        final XMLAction saveAction = dataPanel.findAction("name", "ButtonSave");
        if (saveActionId == null) {
            saveAction.setInvisible(true);
        } else {
            // action Spindelt auf action im Fenster, in dem es verwendet wird
            saveAction.setActionId(saveActionId);
            panelFrame.setTransparent(true);
        }

        // Show bitmap and checkbox
        if (bitmapValue == null) {
            // A null image is treated as an empty string, which setBitmapAndReference handles as
            // "no image".
            bitmapValue = "";
        }

        setBitmapAndReference(dataPanel.getFirstStaticBitmap(true), dataPanel.getFirstBooleanInput(true), bitmapValue);

        if (!enabled) {
            // In read-only mode every input except the bitmap is disabled, so the checkbox can no
            // longer be toggled.
            setDiabled(dataPanel);
        }

        // The data frame is appended last; its presence is what the guard at the top detects on
        // later calls.
        ddres.appendChildNoBase(dataPanel);

    }

    /**
     * Set bitmap and reference if bitmapValue refers to a file. If the file given by bitmapValue does not exist, clear the checkbox and only display the
     * bitmap value.
     * 
     * @param bitmap
     *            the bitmap to be set
     * @param checkbox
     *            the checkbox controlling whether to store bitmap or reference
     * @param bitmapValue
     *            the bitmap value to be shown (this is a filename or a base64encoded bitmap)
     */
    private static void setBitmapAndReference(XMLStaticBitmap bitmap, XMLBooleanInput checkbox, String bitmapValue) {
        final DynamicProperties prop = DynamicProperties.getDynamicProperties();
        // Controls whether a referenced file is scaled down to the maximum size before display;
        // defaults to true.
        final boolean imageScaledByFile = prop.getPropertyAsBoolean("imageScaledByFile", true);

        // Three cases follow: empty value, a file path (pattern match or an existing file), and
        // anything else, which is shown unchanged as Base64 image data.
        if (bitmapValue.length() == 0) {
            // empty BitmapValue
            checkbox.setValue(false);
            checkbox.setEnabled(false);
            bitmap.deleteUser1();
            bitmap.setValue("");
            bitmap.deleteTooltip();
        } else {
            boolean isFile = false;
            final Matcher matcherBitmap = FILE_PATTERN.matcher(bitmapValue);
            // A pattern match alone marks a file even if it does not exist; getScaledImage then
            // logs the error and the bitmap gets an empty image while user1 and the tooltip still
            // hold the path.
            if (matcherBitmap != null && matcherBitmap.find()) {
                isFile = true;
            } else {
                // Relative or slash-rooted paths only count as files when they exist on the
                // server.
                final File file = new File(bitmapValue);
                if (file.exists()) {
                    isFile = true;
                }
            }

            if (isFile) {
                // value is file on server, show it
                checkbox.setValue(true);
                checkbox.setEnabled(true);
                // user1 keeps the path for getBitmapValue, while the value gets the encoded
                // (possibly scaled) image for display.
                bitmap.setUser1(bitmapValue);
                bitmap.setValue(getScaledImage(bitmapValue, imageScaledByFile));
                bitmap.setTooltip(bitmapValue);
            } else {
                // not an image, can result from copied code from other imageNode
                checkbox.setValue(false);
                checkbox.setEnabled(false);
                bitmap.deleteUser1();
                // Without a path there is nothing to reference, so the checkbox is cleared and
                // disabled and the value is shown as given.
                bitmap.setValue(bitmapValue);
                bitmap.deleteTooltip();
            }
        }

        // Records the initial checkbox state in its user1 so hasChanged can detect a later toggle
        // by the user.
        checkbox.setUser1(String.valueOf(checkbox.getValue()));
    }

    /**
     * disable XMLInputType fields but skip XMLStaticBitmap fields
     * 
     * @param dataPanel
     *            the panel to be changed.
     */
    private static void setDiabled(XMLFrame dataPanel) {
        final XmlBindBase[] allContent = dataPanel.getAllContent();
        for (XmlBindBase content : allContent) {

            // Static bitmaps are skipped explicitly so the image stays as it is while every other
            // input is disabled.
            if ((content instanceof XMLInputType) && !(content instanceof XMLStaticBitmap)) {
                ((XMLInputType) content).setEnabled(false);

            }
        }

    }

    /**
     * Scaling: If ImageSave == Reference return original Image, else return the Bitmap value.
     * 
     * @param response
     *            the Response
     * @return the Bitmapstring
     */
    public static String getBitmapValue(XMLResponse response) {
        // In reference mode (checkbox set and a path in user1) the path is returned. Otherwise the
        // image data is decoded to read its size and re-encoded via getBase64FromImageAndScale
        // only when it exceeds a limit. Returns null when the panel frame or bitmap is missing.
        final XMLStaticBitmap bitmap = getBitmap(response.getFirstDialogExchangeResponse(true).getFirstDialogData(true));
        if (bitmap != null) {
            final XMLBooleanInput checkbox = getCheckbox(response.getFirstDialogExchangeResponse(true).getFirstDialogData(true));
            if (checkbox.getValue() && bitmap.hasUser1()) {
                return bitmap.getUser1();
            } else {
                final String bitmapValue = bitmap.getValue();
                if (bitmapValue != null && bitmapValue.length() > 0) {
                    final byte[] base64ToByteArray = Base64.base64ToByteArray(bitmapValue);
                    final SyncImageIcon baseImageIcon = new SyncImageIcon(base64ToByteArray);
                    final Image image = baseImageIcon.getImage();
                    
                    final int iWidth = image.getWidth(null);
                    final int iHeight = image.getHeight(null);
                    // Either dimension over its limit triggers a rescale: with limits 400x300, a
                    // 500x200 image is scaled, while exactly 400x300 is returned unchanged.
                    if (iWidth > getImageMaxWidth() || iHeight > getImageMaxHeight()) {
                        return getBase64FromImageAndScale(image);
                    }
                }
                return bitmap.getValue();
            }
        }
        return null;
    }

    /**
     * @param request
     *            the TSC Request
     * @return Scaling: If ImageSave == Reference return original Image, else return the Bitmap value.
     */
    public static String getBitmapValue(XMLRequest request) {
        // Same rules as the response variant, but reads the incoming request, i.e. the values the
        // client sent back.
        final XMLStaticBitmap bitmap = getBitmap(request.getFirstDialogExchangeRequest(true).getFirstDialogData(true));
        try {
            if (bitmap == null) {
                return null;
            }
            final XMLBooleanInput checkbox = getCheckbox(request.getFirstDialogExchangeRequest(true).getFirstDialogData(true));

            if (checkbox.getValue() && bitmap.hasUser1()) {
                return bitmap.getUser1();
            } else {
                final String bitmapValue = bitmap.getValue();
                if (bitmapValue != null && bitmapValue.length() > 0) {
                    final byte[] base64ToByteArray = Base64.base64ToByteArray(bitmapValue);
                    final SyncImageIcon baseImageIcon = new SyncImageIcon(base64ToByteArray);
                    final Image image = baseImageIcon.getImage();
                    
                    final int iWidth = image.getWidth(null);
                    final int iHeight = image.getHeight(null);
                    if (iWidth > getImageMaxWidth() || iHeight > getImageMaxHeight()) {
                        return getBase64FromImageAndScale(image);
                    }
                }
                return bitmap.getValue();
            }
        } catch (Exception e) {
            // Any failure, such as an undecodable Base64 value, yields null instead of the
            // unscaled value.
            LOG.debug("Exception creating base64 image", e);
            return null;
        }
    }

    /**
     * Set the value of the bitmap
     * 
     * @param response
     *            TSC response
     * @param value
     *            new value
     */
    public static void setBitmapValue(XMLResponse response, String value) {
        // Does nothing when the frame, bitmap or checkbox is missing; the lookups already log the
        // error.
        final XMLStaticBitmap bitmap = getBitmap(response.getFirstDialogExchangeResponse(true).getFirstDialogData(true));
        final XMLBooleanInput checkbox = getCheckbox(response.getFirstDialogExchangeResponse(true).getFirstDialogData(true));
        if (bitmap == null || checkbox == null) {
            // wrong tscd or no image	
        } else {
            setBitmapAndReference(bitmap, checkbox, value);
        }
    }

    /**
     * 
     * @param dd
     *            the data
     * @return the bitmap element
     */
    private static XMLStaticBitmap getBitmap(XMLDialogData dd) {

        // Returns null after logging when the panel frame or its first static bitmap is absent, so
        // callers must check the result.
        final XMLFrame frame = dd.findFrame("name", TSC_UTIL_PANEL_IMAGE);

        if (frame == null || frame.isNull()) {
            LOG.error("Can't find frame " + TSC_UTIL_PANEL_IMAGE);
            return null;
        }

        final XMLStaticBitmap bitmap = frame.getFirstStaticBitmap(false);
        if (bitmap == null || bitmap.isNull()) {
            LOG.error("Error, no Bitmap in frame");
            return null;
        }

        return bitmap;
    }

    /**
     * 
     * @param dd
     *            the data
     * @return the checkbox element
     */
    private static XMLBooleanInput getCheckbox(XMLDialogData dd) {
        // Mirrors getBitmap for the frame's first boolean input, again returning null after
        // logging when it is absent.
        final XMLFrame frame = dd.findFrame("name", TSC_UTIL_PANEL_IMAGE);
        
        if (frame == null || frame.isNull()) {
            LOG.error("Can't find frame " + TSC_UTIL_PANEL_IMAGE);
            return null;
        }

        final XMLBooleanInput booleanInput = frame.getFirstBooleanInput(false);
        if (booleanInput == null || booleanInput.isNull()) {
            LOG.error("Error, no checkbox in frame");
            return null;
        }

        return booleanInput;
    }
    
    /**
     * Process request.
     * 
     * @param request
     *            the request
     * @param response
     *            the response
     * @return true if opname has been processed
     */
    public static boolean isProcessed(final XMLRequest request, final XMLResponse response) {

        // Returns false without touching the response when no dialog exchange request exists, so
        // the caller can handle the request itself.
        final XMLDialogExchangeRequest der = request.getFirstDialogExchangeRequest(false);
        if (der == null || der.isNull()) {
            return false;
        }

        boolean retVal = false;

        // Each known action ID gets a fresh instance bound to this request and response and runs
        // exactly one handler; unknown or null IDs leave retVal false.
        final String actionId = der.getActionId();
        if (actionId != null) {
            if (actionId.equals("ImageDetailOpChooseSelect")) {
                new TscImagePanel(request, response, (XMLTrafficSubControlDescription) null).onDetailImageSelect();
                retVal = true;
            } else if (actionId.equals("ImageDetailOpImageDelete")) {
                new TscImagePanel(request, response, (XMLTrafficSubControlDescription) null).onDetailImageDelete();
                retVal = true;
            } else if (actionId.equals("ImageDetailOpClipboard")) {
                new TscImagePanel(request, response, (XMLTrafficSubControlDescription) null).onClipboardPaste();
                retVal = true;
            } else if (actionId.equals("ImageDetailOpFileLoad")) {
                new TscImagePanel(request, response, (XMLTrafficSubControlDescription) null).onFileLoad();
                retVal = true;
            }
        }
        if (retVal) {
            // Only handled actions mark the response as successful and set the operation name to
            // the literal "opName".
            response.setResult("success");
            response.getFirstDialogExchangeResponse(true).setOperationName("opName");
            LOG.debug("TscImagePanel.isProcessed() returned true");
        }
        return retVal;
    }

    /**
     * Process paste in the bitmap neutral area.
     */
    private void onClipboardPaste() {

        copyAndSetDialog();

        // Only image or file clipboard content is handled; any other type leaves the bitmap
        // untouched and does not flag a change.
        if (request.getFirstDialogExchangeRequest(true).isClipboardTypeImage()
                || request.getFirstDialogExchangeRequest(true).isClipboardTypeFile()) {
            final String clipboardData = request.getFirstDialogExchangeRequest(true).getClipboardData();

            try {
                // The clipboard's Base64 data is written to a temporary file because
                // getScaledImage reads from a path. The paste is always scaled regardless of
                // imageScaledByFile, and the file is deleted once encoded.
                final File clipFile = File.createTempFile("TscImagePanel", "jpg");
                final FileOutputStream out = new FileOutputStream(clipFile);
                final byte[] byteArray = Base64.base64ToByteArray(clipboardData);

                out.write(byteArray);

                out.close();

                final XMLDialogData dd = response.getFirstDialogExchangeResponse(true).getFirstDialogData(true);

                getBitmap(dd).setValue(getScaledImage(clipFile.getAbsolutePath(), true));

                clipFile.delete();
                
                //reset checkbox
                XMLBooleanInput checkbox = getCheckbox(dd);
                // A pasted image has no file reference, so the checkbox is cleared, disabled and
                // loses its user1; hasChanged then relies on the frame flag set below.
                if (checkbox != null) {
                    checkbox.setValue(false);
                    checkbox.setEnabled(false);
                    checkbox.deleteUser1();
                }

            } catch (IOException e) {
                LOG.error("Error scaling Image", e);
            }

            // The flag is set for every image or file paste, whether or not the try block
            // completed.
            setChanged(response);

        }
    }

    /**
     * Process Button File Search.
     */
    private void onDetailImageSelect() {
        final int types = 15;

        // Opens the image chooser with BITMAP_FILE_LOAD as its result action ID; isProcessed
        // routes that action to onFileLoad when the user confirms.
        ImageChooserDlg.createImageChooserDlg(request, response, null, types, null, BITMAP_FILE_LOAD, 0);

        // retrieve current operation from context
        final String opId = request.getFirstDialogExchangeRequest(true).getOperationId();
        final String sequenceId = request.getFirstDialogExchangeRequest(true).getSequenceId();

        // Im Response der Master setzen
        response.getFirstDialogExchangeResponse(true).setOperationId(opId);
        response.getFirstDialogExchangeResponse(true).setOperationName(opId);
        response.getFirstDialogExchangeResponse(true).setSequenceId(sequenceId);
        response.getFirstDialogExchangeResponse(true).getFirstDialogLayout(true).setWindowPositionSaveKey("tscimagepanelDlg");

        // copy the system data into the cookie
        addDataToCookie();

        // Grab the cookie
        XMLCookie cookie = response.getFirstDialogExchangeResponse(true).getFirstCookie(true);
        // Ensures a cookie-values node exists. A new one is inserted at the front when the cookie
        // already has children, so that getFirstCookieValues finds it on the way back.
        XMLCookieValues cookieValues = cookie.getFirstCookieValues(false);
        // Check if it is null
        if (cookieValues == null || cookieValues.isNull()) {
            // don't have one yet, make one
            if (cookie.size() > 0) {
                // insert as first node
                cookieValues = cookie.insertCookieValues(0);
            } else {
                // append new node
                cookieValues = cookie.appendCookieValues();
            }
        }

        final XMLDialogExchangeRequest exRequest = request.getFirstDialogExchangeRequest(true);
        // Keys are prefixed with BITMAP_FILE_LOAD; onFileLoad reads them back to return to the
        // calling dialog and deletes them afterwards.
        cookieValues.setValue(BITMAP_FILE_LOAD + "operationId", exRequest.getOperationId());
        cookieValues.setValue(BITMAP_FILE_LOAD + "sequenceId", exRequest.getSequenceId());
    }

    /**
     * Process Button Delete.
     */
    private void onDetailImageDelete() {
        copyAndSetDialog();

        final XMLStaticBitmap bitmap = getBitmap(response.getFirstDialogExchangeResponse(true).getFirstDialogData(true));
        if (bitmap != null) {
            // Deleting leaves an empty image; the checkbox is reset as for a paste, and its user1
            // is removed so only the frame flag reports the change.
            bitmap.setValue("");
        }
        final XMLBooleanInput checkbox = getCheckbox(response.getFirstDialogExchangeResponse(true).getFirstDialogData(true));
        if (checkbox != null) {
            checkbox.setValue(false);
            checkbox.setEnabled(false);
            checkbox.deleteUser1();
        }
        setChanged(response);
    }

    /**
     * Sets the panel frame's user1 to "true", which hasChanged treats as changed regardless of the
     * checkbox; if the frame is missing only an error is logged.
     */
    private void setChanged(XMLResponse response) {
        final XMLDialogData dd = response.getFirstDialogExchangeResponse(true).getFirstDialogData(true);
        final XMLFrame frame = dd.findFrame("name", TSC_UTIL_PANEL_IMAGE);
        if (frame == null || frame.isNull()) {
            LOG.error("Can't find frame " + TSC_UTIL_PANEL_IMAGE);
        } else {
            // changed
            frame.setUser1(Boolean.TRUE.toString());
        }
    }

    /**
     * File is chosen and displayed.
     */
    private void onFileLoad() {

        String absolutePath = null;
        final String[] relativePaths = ImageChooserDlg.getResultRelative(request);
        // Only a single selected file is used; with zero or several selections absolutePath stays
        // null, so getScaledImage logs and returns an empty image.
        if (relativePaths != null && relativePaths.length == 1) {
            // use only the first one
            absolutePath = FileBase.toAbsolutePath(request.getUserId(), request.getCustomerIds(), relativePaths[0]);
        }

        // Retrieve what we want to remember
        final String opId = getCookieValueRequest(BITMAP_FILE_LOAD + "operationId");
        final String seqId = getCookieValueRequest(BITMAP_FILE_LOAD + "sequenceId");

        // The calling dialog's data is taken from the cookie by sequence ID and imported into the
        // response before the bitmap lookup, so the lookup finds the panel frame of that dialog.
        final XMLDialogData dialogData = getDialogDataFromCookie(seqId);

        final XMLDialogExchangeResponse dialogExchangeResponse = response.getFirstDialogExchangeResponse(true);

        // Get whatever was there
        dialogExchangeResponse.getFirstDialogData(true).importXMLDialogData(dialogData, true);
        dialogExchangeResponse.getFirstDialogData(true).setDialogTypeSetParent();
        final DynamicProperties prop = DynamicProperties.getDynamicProperties();
        // Scaling of the chosen file follows the same imageScaledByFile property as
        // setBitmapAndReference.
        final boolean imageScaledByFile = prop.getPropertyAsBoolean("imageScaledByFile", true);
        final XMLStaticBitmap bitmap = getBitmap(response.getFirstDialogExchangeResponse(true).getFirstDialogData(true));
        bitmap.setValue(getScaledImage(absolutePath, imageScaledByFile));
        bitmap.setUser1(absolutePath);
        
        getCheckbox(response.getFirstDialogExchangeResponse(true).getFirstDialogData(true)).setEnabled(true);
        // ImageAsReference (default true) decides whether a newly loaded file starts out kept as a
        // path reference (checked) or as image data (unchecked); the checkbox is enabled in both
        // cases because a path exists.
        if (prop.getPropertyAsBoolean("ImageAsReference", true)) {
            getCheckbox(response.getFirstDialogExchangeResponse(true).getFirstDialogData(true)).setValue(true);
        } else {
            getCheckbox(response.getFirstDialogExchangeResponse(true).getFirstDialogData(true)).setValue(false);
        }

        // Put back the operation which was left on the cookie
        dialogExchangeResponse.setOperationId(opId);
        dialogExchangeResponse.setSequenceId(seqId);

        // Reset name because it is not needed anymore
        dialogExchangeResponse.getFirstDialogLayout(true).setName("");
        // Put the rest of the cookie back. If there are no more values, dialog is discarded
        reloadCookie();

        // Remove the value which we wanted
        deleteCookieValueRespone(BITMAP_FILE_LOAD + "operationId");
        deleteCookieValueRespone(BITMAP_FILE_LOAD + "sequenceId");
        deleteCookieValueSequence(opId, seqId);

        setChanged(response);

    }

    /**
     * Image is scaled. If it does not exist or valid, it is set to empty.
     * 
     * @param originalFile
     *            Filename
     * @param resize
     *            true if the image has to be scaled
     * @return base 64 encoded image
     */
    public static String getScaledImage(String originalFile, boolean resize) {
	
        // Every failure (null path, missing file, any exception) returns an empty string, which
        // callers store as "no image".
        if (originalFile == null) {
            LOG.error("File is null");
            return "";
        }

        final File file = new File(originalFile);
        if (!file.exists()) {
            LOG.error("File does not exist: " + originalFile);
            return "";
        }

        try {
            final int newWidth = getImageMaxWidth();
            final int newHeight = getImageMaxHeight();
            // No resizing is done when it is switched off or when a configured limit is zero or
            // below; the file is encoded as it is.
            if (!resize || newWidth <= 0 || newHeight <= 0) {
                return GUIUtil.getEncodedImage(originalFile);
            }

            final ImageIcon ii = new ImageIcon(file.getCanonicalPath());
            final Image image = ii.getImage();
            final int iWidth = image.getWidth(null);
            final int iHeight = image.getHeight(null);
            // Both dimensions must be strictly below the limits to keep the original bytes. With
            // 400x300, a 399x299 image is encoded unchanged, while 400x200 is sent through
            // scaling, where it keeps its size but is re-encoded.
            if ((iWidth < newWidth) && (iHeight < newHeight)) {
                return GUIUtil.getEncodedImage(originalFile);
            }

            return getBase64FromImageAndScale(image);
        } catch (Exception e) {
            LOG.error("Exception", e);
            return "";
        }

    }

    /**
     * Get base-64 image from Image
     * 
     * @param image
     *            the image
     * @return a base64 bitmap
     */
    private static String getBase64FromImageAndScale(Image image) {
        final int newWidth = getImageMaxWidth();
        final int newHeight = getImageMaxHeight();
        final int iWidth = image.getWidth(null);
        final int iHeight = image.getHeight(null);

        // Fits the image inside the limit box while keeping its aspect ratio, by comparing the
        // box's aspect with the image's. With 400x300 (1.333), a 1000x500 image (2.0) is
        // width-bound: scale 0.4 gives 400x200. A 600x900 image (0.667) is height-bound: scale
        // 0.333 gives about 200x300.
        final float aspectNew = (float) newWidth / (float) newHeight;
        final float aspectOrig = (float) iWidth / (float) iHeight;

        float scale = 1.0f;
        if (aspectNew > aspectOrig) {
            scale = (float) newHeight / (float) iHeight;
        } else {
            scale = (float) newWidth / (float) iWidth;
        }

        // The int cast truncates toward zero, so a scaled side can end one pixel under the limit.
        final int scaledWidth = (int) (iWidth * scale);
        final int scaledHeight = (int) (iHeight * scale);

        try {

            final Image resizedImage = image.getScaledInstance(scaledWidth, scaledHeight, Image.SCALE_SMOOTH);

            // soften image to remove jpeg artifacts
            Image temp = new ImageIcon(resizedImage).getImage();

            // TYPE_INT_RGB has no alpha, so the white fill makes transparent areas white in the
            // resulting JPEG.
            BufferedImage bufferedImage = new BufferedImage(temp.getWidth(null), temp.getHeight(null), BufferedImage.TYPE_INT_RGB);

            Graphics g = bufferedImage.createGraphics();
            g.setColor(Color.white);
            g.fillRect(0, 0, temp.getWidth(null), temp.getHeight(null));

            // Paint the image onto the buffered image
            g.drawImage(temp, 0, 0, null);

            g.dispose();

            float softenFactor = 0.05f;
            // The center weight is 0.8 and the four direct neighbours are 0.05 each, summing to 1
            // so brightness is kept; EDGE_NO_OP leaves the one-pixel border unfiltered.
            float[] softenArray = { 0, softenFactor, 0, softenFactor, 1 - (softenFactor * 4), softenFactor, 0, softenFactor, 0 };
            Kernel kernel = new Kernel(3, 3, softenArray);
            ConvolveOp cOp = new ConvolveOp(kernel, ConvolveOp.EDGE_NO_OP, null);
            bufferedImage = cOp.filter(bufferedImage, null);

            // The result goes through a temporary JPEG file because GUIUtil.getEncodedImage takes
            // a path; the file is deleted after encoding.
            File resizedFile = File.createTempFile("TscImagePanel", "jpg");

            FileOutputStream out = new FileOutputStream(resizedFile);

            ImageIO.write(bufferedImage, "jpg", out);
            out.close();

            String encodedImage = GUIUtil.getEncodedImage(resizedFile.getAbsolutePath());
            resizedFile.delete();

            return encodedImage;
        } catch (Exception e) {
            LOG.error("Exception scaling image", e);
            // Unlike getScaledImage, a failure here returns null rather than an empty string.
            return null;
        }
    }

    /**
     * Has the calling class changed the embedded image panel?
     * 
     * @param dialogData
     *            the data of the calling class
     * @return true if the data of the dialog has changed since loading time
     */
    public static boolean hasChanged(final XMLDialogData dialogData) {
        final XMLFrame frame = dialogData.findFrame("name", TscImagePanel.TSC_UTIL_PANEL_IMAGE);
        // An explicit change by a panel action (paste, delete, file load) counts first.
        if (frame.hasUser1() && frame.getUser1().equals(Boolean.TRUE.toString())) {
            return true;
        }

        // Compares the current checkbox state with the state recorded in its user1 by
        // setBitmapAndReference; e.g. loaded as a reference ("true") and then unchecked by the
        // user counts as changed.
        final XMLBooleanInput checkbox = TscImagePanel.getCheckbox(dialogData);
        if (checkbox != null && checkbox.hasUser1()) {
            boolean oldValue = Boolean.valueOf(checkbox.getUser1());
            if (checkbox.getValue() != oldValue) {
                return true;
            }
        }

        return false;
    }

}

/*
 * Builds and drives the server-side image chooser: it lists the images of the customer Images
 * folder in a table with a thumbnail per row, and previews the selection with its pixel size.
 * create registers the tscutilities control driver on first use, then onStart loads the dialog,
 * stores the type mask and flags, and calls fillFiles and updatePreview. onFileSelected reruns
 * both on a later request, using the table's current selection. fillFiles reads the type mask from
 * the table's user1 attribute, so that attribute must be set beforehand. Images load through
 * ImageIO, or BufferedImageTranscoder for SVG, and are sent as Base64 PNG.
 */
package com.siemens.lanbeto.concert.tscutilities.imagechooser;

import com.siemens.lanbeto.concert.framework.util.Application;
import com.siemens.lanbeto.concert.framework.util.Base64;
import com.siemens.lanbeto.concert.framework.util.FileBase;
import com.siemens.lanbeto.concert.framework.util.StringUtil;
import com.siemens.lanbeto.concert.tsc.server.NlsAccess;
import com.siemens.lanbeto.concert.tsc.server.TSCServer;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLDialogData;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLDialogExchangeRequest;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLDialogExchangeResponse;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLDialogLayout;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLRequest;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLResponse;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLRow;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLStaticBitmap;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLStaticText;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLTableInput;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLTrafficSubControlDescription;
import com.siemens.lanbeto.concert.tscutilities.controldriver.ControlDriver;
import com.siemens.lanbeto.concert.tscutilities.controldriver.ImageChooserOp;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import javax.imageio.ImageIO;

import org.apache.batik.anim.dom.SVGDOMImplementation;
import org.apache.batik.transcoder.SVGAbstractTranscoder;
import org.apache.batik.transcoder.TranscoderInput;
import org.apache.batik.transcoder.TranscodingHints;
import org.apache.batik.transcoder.XMLAbstractTranscoder;
import org.apache.batik.transcoder.image.ImageTranscoder;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * ImageChooserDlgServer show a dialog that allows the user to select images on the server.<br>
 * Within the dialog a thumbnail of each image and the image dimensions are displayed. A preview of the selected image
 * is displayed.<br>
 * The thumbnail size is 30x30, the preview is 200x200.<br>
 * Supported image formats are PNG, JPG, GIF, BMP (uses ImageIO), and SVG (uses Batik).<br>
 */
public class ImageChooserDlgServer extends ImageChooserOp {
    /** Logging. */
    private static final Logger LOG = LoggerFactory.getLogger(ImageChooserDlgServer.class.getName());

    /** Size of thumbnail. */
    private static final int THUMBNAIL_SIZE = 30;

    /** Size of preview. */
    private static final int PREVIEW_SIZE = 200;

    /** Time out after which thumbnails are no longer generated. */
    private static final long TIMEOUT_MS = 20 * 1000;

    /**
     * Default constructor.
     * 
     * @param request the current request from queue
     * @param response to collect responses
     * @param tscd task specific control description
     */
    public ImageChooserDlgServer(final XMLRequest request, final XMLResponse response, final XMLTrafficSubControlDescription tscd) {
        super(request, response, tscd);
    }

    /**
     * Returns the relative path to the images directory.
     * 
     * @return relative path to images folder
     */
    static String getImagesDirectory() {
        // The result is relative to the customer prefix; onStart and fillFiles resolve it to an
        // absolute path for the requesting user and customers.
        return FileBase.combineRelativePath(
            FileBase.Prefix.CUSTOMER,
            "Images");
    }

    /**
     * Initializes tscutilities control driver.
     */
    private static void initControlDriver() {
        // Registers a new ControlDriver under the name tscutilities, with the dialog description
        // from the tscd config folder and the NLS base from the application NLS folder.
        File tscdDir = Application.getCfgDir(
            Application.Root.APP,
            "tscd");
        File tscdFile = new File(tscdDir, "tscutilities.tscd.xml");

        File nlsDir = Application.getNlsDir(Application.Root.APP);
        File nlsFile = new File(nlsDir, "tscutilities_controldriver/tscutilities_controldriver");

        LOG.debug("initControlDriver tscd=" + tscdFile + " nls=" + nlsFile);

        ControlDriver controlDriver = new ControlDriver();

        TSCServer.getServer().registerControlDriver(
            "tscutilities",
            tscdFile.getAbsolutePath(),
            nlsFile.getAbsolutePath(),
            controlDriver);
    }

    /**
     * Shows the dialog.
     * 
     * @param request the current request from queue
     * @param response to collect responses
     * @param caption caption for dialog, may be null
     * @param types one of ImageChooserDlg.TYPE_XXX, may be any combination
     * @param preselected list of preselected file paths (relative)
     * @param okActionId id value that is set in dialog
     * @param flags any of FLAG_MULTISEL
     * @return true if successful, false if dialog could not be opened
     */
    static boolean create(
                          final XMLRequest request, final XMLResponse response, final String caption, final int types,
                          final String[] preselected, final String okActionId, final int flags) {
        // Registration happens lazily on the first dialog; later calls reuse the registered
        // description and NLS.
        if (!TSCServer.getServer().isRegistered("tscutilities")) {
            initControlDriver();
        }

        XMLTrafficSubControlDescription tscd = TSCServer.getServer().getDescription("tscutilities");

        ImageChooserDlgServer dialog = new ImageChooserDlgServer(
            request,
            response,
            tscd);

        // The instance serves only this request; what later requests need travels in the response,
        // such as the types and flags written as user attributes.
        return dialog.onStart(caption, types, preselected, okActionId, flags);
    }

    /**
     * Returns the filetype list (PNG, JPG, etc.) for fixed visualization - as a comma separated string.
     * 
     * @param types one of ImageChooserDlg.TYPE_XXX, may be any combination
     * @return file type list
     */
    private String getTypesString(final int types) {
        // The LinkedHashSet keeps the fixed order PNG, JPG, GIF, BMP, SVG; for example, types 5
        // (PNG and GIF) lists PNG then GIF, and every comma is then followed by a space for
        // display.
        Set<String> typeSet = new LinkedHashSet<String>();

        if ((types & ImageChooserDlg.TYPE_PNG) != 0) {
            typeSet.add("PNG");
        }

        if ((types & ImageChooserDlg.TYPE_JPG) != 0) {
            typeSet.add("JPG");
        }

        if ((types & ImageChooserDlg.TYPE_GIF) != 0) {
            typeSet.add("GIF");
        }

        if ((types & ImageChooserDlg.TYPE_BMP) != 0) {
            typeSet.add("BMP");
        }

        if ((types & ImageChooserDlg.TYPE_SVG) != 0) {
            typeSet.add("SVG");
        }

        String typesString = StringUtil.createCSVString(typeSet, false);
        typesString = typesString.replace(",", ", ");

        return typesString;
    }

    /**
     * Returns the filter for file types used in the search.
     * 
     * @param types one of ImageChooserDlg.TYPE_XXX, may be any combination
     * @return filter accepting the extensions of all given types
     */
    private FilterEntry getTypesFilter(final int types) {
        // Extensions include the dot, so FilterEntry.accept matches only those exact suffixes; a
        // ".jpeg" file is not listed even with TYPE_JPG, and a mask of zero yields a filter that
        // accepts no file.
        List<String> extensions = new ArrayList<String>();

        if ((types & ImageChooserDlg.TYPE_PNG) != 0) {
            extensions.add(".png");
        }

        if ((types & ImageChooserDlg.TYPE_JPG) != 0) {
            extensions.add(".jpg");
        }

        if ((types & ImageChooserDlg.TYPE_GIF) != 0) {
            extensions.add(".gif");
        }

        if ((types & ImageChooserDlg.TYPE_BMP) != 0) {
            extensions.add(".bmp");
        }

        if ((types & ImageChooserDlg.TYPE_SVG) != 0) {
            extensions.add(".svg");
        }

        return new FilterEntry(extensions.toArray(new String[extensions.size()]), "");
    }

    /**
     * Handles start of dialog.
     * 
     * <ul>
     * <li>load dialog</li>
     * <li>set captions and controls</li>
     * <li>fill all files</li>
     * <li>update the preview</li>
     * </ul>
     * 
     * @param caption caption for dialog, may be null
     * @param types one of ImageChooserDlg.TYPE_XXX, may be any combination
     * @param okActionId id value that is set in dialog
     * @param flags any of FLAG_MULTISEL
     * @param preselected list of relative file paths that shall be preselected
     * @return true if successful, otherwise false
     */
    public boolean onStart(
                           final String caption, final int types, final String[] preselected, final String okActionId,
                           final int flags) {
        LOG.debug("onStart " + caption);

        // A dot in the OK action id ends the start with false before anything is written to the
        // response.
        if (okActionId.indexOf('.') != -1) {
            LOG.error("onStart actionId must not contain a dot okActionId=" + okActionId);
            return false;
        }

        // create the images directory if it is missing (customer global folder)
        String directory = getImagesDirectory();
        // path may be null, then no file is loaded
        String absolutePath = FileBase.toAbsolutePath(
            request.getUserId(),
            request.getCustomerIds(),
            directory);
        // A null path leaves the folder untouched. A failed mkdirs is only logged, and the dialog
        // still opens, with an empty list, because listFiles on a missing folder returns null.
        if (absolutePath != null) {
            File dir = new File(absolutePath);
            if (!dir.exists()) {
                if (dir.mkdirs()) {
                    LOG.info("onStart created " + dir);
                }
                else {
                    LOG.error("onStart can't create " + dir);
                }
            }
        }

        // Passing true creates the exchange response if absent. loadDialogData fills it with the
        // ImageChooserOp operation and ImageChooserSeq sequence, and a failed load ends onStart
        // with false.
        XMLDialogExchangeResponse dialogExchangeResponse = response.getFirstDialogExchangeResponse(true);
        if (dialogExchangeResponse.loadDialogData(
            tscd,
            "ImageChooserOp",
            "ImageChooserSeq")) {
            // All later steps write through this typed view over the loaded controls.
            ImageChooserSeq dataAccess = new ImageChooserSeq(getFindResponse());

            dataAccess.getOkButton().setActionId(okActionId);

            XMLDialogData dialogDataResp = dialogExchangeResponse.getFirstDialogData(false);

            XMLDialogLayout dialogLayoutResp = dialogExchangeResponse.getFirstDialogLayout(false);

            // set user attribute data that is needed later on
            XMLDialogExchangeRequest dialogExchangeRequest = request.getFirstDialogExchangeRequest(false);
            // The incoming operation and sequence ids and the type and flag values travel with the
            // dialog data as user1 to user4, the last two as decimal strings.
            dialogDataResp.setUser1(dialogExchangeRequest.getOperationId());
            dialogDataResp.setUser2(dialogExchangeRequest.getSequenceId());
            dialogDataResp.setUser3(String.valueOf(types));
            dialogDataResp.setUser4(String.valueOf(flags));

            String language = request.getLanguage();
            String country = request.getCountry();

            // Only a non-null caption replaces the title that comes with the loaded dialog.
            if (caption != null) {
                dialogDataResp.setText(caption);
            }

            String typesString = getTypesString(types);
            dataAccess.getFiletypes().setValue(typesString);

            // set display text of the images directory
            String displayText = FileBase.getDisplayTextOfRelativePath(
                language,
                country,
                directory);
            dataAccess.getDirectory().setValue(displayText);

            // store filter types and flags in the table for later requests
            dataAccess.getImages().setUser1(String.valueOf(types));
            // The type mask and flags are also stored on the image table itself, because fillFiles
            // reads the mask back from user1, both below and when onFileSelected handles a later
            // request.
            dataAccess.getImages().setUser2(String.valueOf(flags));

            // if flags have multiselect bit set, table takes multiselect
            if ((flags & ImageChooserDlg.FLAG_MULTISEL) != 0) {
                // FLAG_MULTISEL is 6, so flags with either bit 2 or bit 4 set switch the table to
                // multiple selection; for example, flags 2 and flags 4 both do.
                dataAccess.getImages().setSingleSelection(false);
            }

            // now fill list of files with all file types supported and preselections
            fillFiles(dataAccess, preselected);

            // update preview based on current selection
            updatePreview(dataAccess);

            // NLS translation
            NlsAccess nls = TSCServer.getServer().getNls("tscutilities");
            // Layout and data are translated only after all values are filled, using the
            // tscutilities NLS for the request's language and country.
            TSCServer.translate(
                nls,
                language,
                country,
                dialogLayoutResp,
                true,
                "Basic_Visualize");
            TSCServer.translate(
                nls,
                language,
                country,
                dialogDataResp,
                true,
                "Basic_Visualize");

            // show dialog
            dialogExchangeResponse.getFirstDialogData(false).setActionIdRouting(true);

            return true;
        }

        LOG.error("onStart can't load dialog operationId=ImageChooserOp sequenceId=ImageChooserSeq");
        return false;
    }

    /**
     * Returns the preselected files as File objects.
     * 
     * @param preselected paths to files (relative)
     * @return array of File objects
     */
    private File[] getPreselectedFiles(String[] preselected) {
        // Paths that cannot be resolved for the requesting user are dropped, and a null array
        // gives an empty result, so fillFiles then selects nothing.
        List<File> preselectedFiles = new ArrayList<File>();

        if (preselected != null) {
            for (String relativePath : preselected) {
                String absolutePath = FileBase.toAbsolutePath(
                    request.getUserId(),
                    request.getCustomerIds(),
                    relativePath);
                if (absolutePath != null) {
                    preselectedFiles.add(new File(absolutePath));
                }
            }
        }

        return preselectedFiles.toArray(new File[preselectedFiles.size()]);
    }

    /**
     * Fills the file table with list of supported images.
     * 
     * @param dataAccess access to displayed data
     * @param preselected list of relative file paths that shall be preselected
     */
    private void fillFiles(final ImageChooserSeq dataAccess, final String[] preselected) {
        // The start time bounds the total time spent on thumbnails for the whole folder, not per
        // file.
        long start = System.currentTimeMillis();

        // get current directory and entries in directory
        String relativePath = getImagesDirectory();
        // path may be null, then no file is loaded
        String absolutePath = FileBase.toAbsolutePath(
            request.getUserId(),
            request.getCustomerIds(),
            relativePath);
        LOG.debug("fillFiles " + absolutePath);

        XMLTableInput filesTable = dataAccess.getImages();
        // Rows are rebuilt on every call, so earlier selection state is replaced by the
        // preselected list passed in.
        filesTable.removeAllRows();

        // get filter from stored types and current directory
        int types = Integer.valueOf(filesTable.getUser1());
        // Integer.valueOf throws NumberFormatException when user1 is null or not a number, so the
        // decimal type mask must already be stored on the table.
        FilterEntry fileFilter = getTypesFilter(types);

        File[] files = null;
        if (absolutePath != null) {
            File dir = new File(absolutePath);

            // listFiles returns null when the folder is missing or unreadable; the filter drops
            // subfolders and other extensions, and the row order is the order the file system
            // returns.
            files = dir.listFiles(fileFilter);
        }

        // get preselected files
        File[] preselectedFiles = getPreselectedFiles(preselected);

        // loop over all files and create thumbnail for each
        List<String> selectedNames = new ArrayList<String>();
        // Once the limit is passed, the remaining files still get a row with their name, but no
        // Image bitmap.
        boolean timeout = false;
        if (files != null) {
            for (int i = 0; i < files.length; i++) {
                File file = files[i];
                if (file.isFile()) {
                    // add image to table
                    relativePath = FileBase.toRelativePath(file.getAbsolutePath());

                    // The row name is the file's relative path, which selection, preview and
                    // getResultRelative report back.
                    XMLRow xmlRow = filesTable.getFirstTableData(true).appendRow();
                    xmlRow.setName(relativePath);

                    XMLStaticText xmlFilename = xmlRow.appendStaticText();
                    xmlFilename.setName("Filename");
                    xmlFilename.setValue(file.getName());

                    if (!timeout) {
                        // get thumbnail as scaled image
                        BufferedImage image;
                        // A file that cannot be decoded gives null. getScaledImage passes that on,
                        // and getBase64 turns it into an empty string, so the row still gets an
                        // empty Image cell.
                        image = loadImage(file);
                        BufferedImage scaledImage = getScaledImage(
                            image,
                            THUMBNAIL_SIZE);

                        // convert scaled image to base64 (expected by table)
                        String base64 = getBase64(scaledImage);

                        XMLStaticBitmap xmlImage = xmlRow.appendStaticBitmap();
                        xmlImage.setName("Image");
                        xmlImage.setValue(base64);

                        // check if timeout is exceeded
                        // single file does not cause timeout, but multiple files take too much time
                        long duration = System.currentTimeMillis() - start;
                        // The limit is checked after each thumbnail, so the file that crosses
                        // 20000 ms still gets one; with files taking 1 s each, 21 thumbnails are
                        // made.
                        if (duration > TIMEOUT_MS) {
                            LOG.error("fillFiles thumbnail creation exceeded time after " + duration + "ms");
                            timeout = true;
                        }
                    }

                    // check if current file is in preselected list
                    for (File preselectedFile : preselectedFiles) {
                        // Matching compares File objects built from absolute paths; a path that
                        // appears twice in the preselected list adds the row name twice.
                        if (file.equals(preselectedFile)) {
                            selectedNames.add(relativePath);
                        }
                    }
                }
            }
        }

        filesTable.setSelectedNames(selectedNames.toArray(new String[selectedNames.size()]));
    }

    /**
     * Handles the selection of a file in the table from client.
     * 
     * <ul>
     * <li>first copy dialog state</li>
     * <li>get the selected file paths from table</li>
     * <li>fill files sets all selection statii, see above</li>
     * <li>create preview image for selection</li>
     * </ul>
     * 
     * @return true if successful, otherwise false
     */
    public boolean onFileSelected() {
        // The dialog from the request is copied into the response first, so that the view built on
        // getFindResponse below holds the client's table and current selection.
        copyAndSetDialog();

        ImageChooserSeq dataAccess = new ImageChooserSeq(getFindResponse());

        // get selected files from file table
        String[] filenames = dataAccess.getImages().getSelectedNamesVector();

        // update all selection statii
        fillFiles(dataAccess, filenames);

        // update preview based on current selection
        updatePreview(dataAccess);

        // Always true; a file that cannot be shown only leaves the preview empty.
        return true;
    }

    /*
     * Updates the preview.
     * 
     * <ul>
     * <li>show nothing if no file is selected</li>
     * <li>load image preview</li>
     * <li>get dimensions for preview</li>
     * <li>create and convert scaled image from image</li>
     * </ul>
     * 
     * @param dataAccess access to displayed data
     */
    private void updatePreview(ImageChooserSeq dataAccess) {
        // initial, show nothing in preview
        dataAccess.getPreview().setValue("");
        // Both fields are cleared first, so every path that does not reach a loaded image leaves
        // an empty preview rather than the previous one.
        dataAccess.getPreviewInfo().setValue("");

        // get selected file
        String relativePath = dataAccess.getImages().getSelectedNames();
        // A null or empty selection leaves the preview empty, as does a path that cannot be
        // resolved or does not exist.
        if (relativePath != null && relativePath.length() > 0) {
            String absolutePath = FileBase.toAbsolutePath(
                request.getUserId(),
                request.getCustomerIds(),
                relativePath);

            if (absolutePath != null) {
                File file = new File(absolutePath);
                if (file.exists()) {
                    BufferedImage image = loadImage(file);
                    if (image != null) {
                        // The size shown is that of the loaded image; for SVG this is the Batik
                        // rendering, already limited to 200 by 200 in loadSvg.
                        dataAccess.getPreviewInfo().setValue(image.getWidth() + " x " + image.getHeight());

                        // get preview as scaled image
                        BufferedImage scaledImage = getScaledImage(
                            image,
                            PREVIEW_SIZE);

                        String base64 = getBase64(scaledImage);
                        dataAccess.getPreview().setValue(base64);
                    }
                }
            }
        }
    }

    /**
     * Loads a supported image.
     * 
     * @param file the image file
     * @return loaded image, null if load failed
     */
    private BufferedImage loadImage(File file) {
        BufferedImage image = null;
        try {
            // The loader is chosen by extension only, ignoring case. ImageIO.read returns null
            // when no reader fits the file, which reaches callers just like a failed load.
            if (file.getName().toLowerCase().endsWith(".svg")) {
                image = loadSvg(file);
            }
            else {
                image = ImageIO.read(file);
            }
        }
        catch (Exception ex) {
            LOG.error("loadImage exception", ex);
        }

        return image;
    }

    /**
     * Loads a SVG image and converts it to BufferedImage.
     * 
     * @param file the file to be converted
     * @return BufferedImage, null if conversion failed
     */
    private BufferedImage loadSvg(File file) {
        // Try-with-resources closes the stream whether transcoding succeeds or fails.
        try (FileInputStream stream = new FileInputStream(file)) {
            TranscoderInput in = new TranscoderInput(stream);
            BufferedImageTranscoder transcoder = new BufferedImageTranscoder();

            TranscodingHints hints = new TranscodingHints();
            // Because of the background colour hint, transparent parts of the SVG are filled with
            // black in the rendered image.
            hints.put(ImageTranscoder.KEY_BACKGROUND_COLOR, Color.BLACK);
            hints.put(XMLAbstractTranscoder.KEY_XML_PARSER_VALIDATING, Boolean.FALSE);
            hints.put(XMLAbstractTranscoder.KEY_DOM_IMPLEMENTATION, SVGDOMImplementation.getDOMImplementation());
            hints.put(XMLAbstractTranscoder.KEY_DOCUMENT_ELEMENT_NAMESPACE_URI, "http://www.w3.org/2000/svg");
            hints.put(XMLAbstractTranscoder.KEY_DOCUMENT_ELEMENT, "svg");

            // Capping both height and width at PREVIEW_SIZE bounds the rendered raster to at most
            // 200 pixels a side, and thumbnails then scale down from that.
            hints.put(SVGAbstractTranscoder.KEY_MAX_HEIGHT, Float.valueOf(PREVIEW_SIZE));

            hints.put(SVGAbstractTranscoder.KEY_MAX_WIDTH, Float.valueOf(PREVIEW_SIZE));

            transcoder.setTranscodingHints(hints);
            // No output target is needed because BufferedImageTranscoder.writeImage only keeps the
            // image, which getResult returns.
            transcoder.transcode(in, null);

            return transcoder.getResult();
        }
        catch (Exception ex) {
            LOG.error("loadImage exception", ex);

            return null;
        }
    }

    /**
     * Creates a scaled image from a loaded image.
     * 
     * @param image  the loaded image
     * @param size THUMBNAIL_SIZE or PREVIEW_SIZE
     * @return BufferedImage
     */
    private BufferedImage getScaledImage(BufferedImage image, int size) {
        // Null passes through so that getBase64 can map it to an empty string.
        if (image == null) {
            return null;
        }

        int originalWidth = image.getWidth();
        int originalHeight = image.getHeight();

        // create scaled image with size x size pixels
        BufferedImage scaledImage = new BufferedImage(
            size,
            size,
            BufferedImage.TYPE_4BYTE_ABGR);

        // use bilinear transformation for quality/speed ratio
        Graphics2D g2d = (Graphics2D) scaledImage.getGraphics();
        // The canvas is always size by size with an alpha channel, so any area the image does not
        // cover stays transparent.
        g2d.setRenderingHint(
            RenderingHints.KEY_INTERPOLATION,
            RenderingHints.VALUE_INTERPOLATION_BILINEAR);

        // Images that already fit are drawn at their own size, centered, and never enlarged; for
        // example, 20 x 10 in a 30 canvas is drawn at x 5, y 10.
        if (originalWidth <= size && originalHeight <= size) {
            // just take image and center around middle of scaled image transparent
            int x = (size - originalWidth) / 2;
            int y = (size - originalHeight) / 2;

            g2d.drawImage(
                image,
                x,
                y,
                x + originalWidth,
                y + originalHeight,
                0,
                0,
                originalWidth,
                originalHeight,
                null);
        }
        else if (originalWidth >= originalHeight) {
            // scale image to fit the width and center around middle of scaled image transparent
            float f = size / (float) originalWidth;
            // For landscape or square images the width fills the canvas; for example, 400 x 100 at
            // size 200 gives f 0.5 and 200 x 50, drawn at x 0, y 75.
            int width = (int) (originalWidth * f);
            int height = (int) (originalHeight * f);

            int x = (size - width) / 2;
            int y = (size - height) / 2;

            g2d.drawImage(
                image,
                x,
                y,
                x + width,
                y + height,
                0,
                0,
                originalWidth,
                originalHeight,
                null);
        }
        else {
            // scale image to fit the height and center around middle of scaled image transparent
            float f = size / (float) originalHeight;
            // For portrait images the height fills the canvas; for example, 100 x 400 at size 200
            // gives 50 x 200, drawn at x 75, y 0.
            int width = (int) (originalWidth * f);
            int height = (int) (originalHeight * f);

            int x = (size - width) / 2;
            int y = (size - height) / 2;

            g2d.drawImage(
                image,
                x,
                y,
                x + width,
                y + height,
                0,
                0,
                originalWidth,
                originalHeight,
                null);
        }

        // Releases the graphics context taken from the canvas above.
        g2d.dispose();

        return scaledImage;
    }

    /**
     * Converts the BufferedImage to base64 string.
     * 
     * @param image BufferedImage loaded from file stream (perhaps resized)
     * @return base64 string
     */
    private String getBase64(BufferedImage image) {
        if (image == null) {
            return "";
        }

        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            // Encoding as PNG keeps the transparent border from getScaledImage; the resulting
            // Base64 text is what the table bitmaps and the preview take.
            ImageIO.write(image, "png", bos);

            return Base64.byteArrayToBase64(bos.toByteArray());
        }
        catch (Exception ex) {
            LOG.error("exception", ex);

            return "";
        }
    }

    /**
     * Sets user attribute in a server response.
     * 
     * @param response the response to the client
     * @param attributeName USER1, USER2, USER3, USER4
     * @param attributeValue value
     */
    static void setUserAttribute(
                                 final XMLResponse response, final String attributeName, final String attributeValue) {
        // Passing false avoids creating an empty exchange, so this only works on a response that
        // already carries the dialog, such as one filled by create.
        XMLDialogExchangeResponse dialogExchangeResponse = response.getFirstDialogExchangeResponse(false);
        if (dialogExchangeResponse == null || dialogExchangeResponse.isNull()) {
            LOG.error("setUserAttribute invalid response, missing dialogExchangeResponse");
            return;
        }

        XMLDialogData dialogData = dialogExchangeResponse.getFirstDialogData(false);
        if (dialogData == null || dialogData.isNull()) {
            LOG.error("getUserAttribute invalid response, missing dialogData");
            return;
        }

        // Only the four names USER1 to USER4 are accepted. The value is stored on the OK button
        // under that name, which is where getUserAttribute looks it up.
        if (ImageChooserDlg.USER1.equals(attributeName) || ImageChooserDlg.USER2.equals(attributeName)
            || ImageChooserDlg.USER3.equals(attributeName) || ImageChooserDlg.USER4.equals(attributeName)) {
            ImageChooserSeq dataAccess = new ImageChooserSeq(dialogData.getFind());
            dataAccess.getOkButton().setValueString(
                attributeName,
                attributeValue);
        }
        else {
            LOG.error("setUserAttribute invalid user attribute " + attributeName);
        }
    }

    /**
     * Returns a user attribute from a client request.
     * 
     * @param request the request from the client
     * @param attributeName USER1, USER2, USER3, USER4
     * @return value
     */
    static String getUserAttribute(final XMLRequest request, final String attributeName) {
        XMLDialogExchangeRequest dialogExchangeRequest = request.getFirstDialogExchangeRequest(false);
        if (dialogExchangeRequest == null || dialogExchangeRequest.isNull()) {
            LOG.error("getUserAttribute invalid request, missing dialogExchangeRequest");
            return null;
        }

        XMLDialogData dialogData = dialogExchangeRequest.getFirstDialogData(false);
        if (dialogData == null || dialogData.isNull()) {
            LOG.error("getUserAttribute invalid request, missing dialogData");
            return null;
        }

        ImageChooserSeq dataAccess = new ImageChooserSeq(dialogData.getFind());
        // Returns whatever the OK button carries under the given name; unlike setUserAttribute,
        // the name is not checked.
        return dataAccess.getOkButton().getValueString(attributeName);
    }

    /**
     * Returns the selected images.
     * 
     * @param request the request from client
     * @return list of relative image paths, null if the request is invalid
     */
    static String[] getResultRelative(XMLRequest request) {
        XMLDialogExchangeRequest dialogExchangeRequest = request.getFirstDialogExchangeRequest(false);
        if (dialogExchangeRequest == null || dialogExchangeRequest.isNull()) {
            LOG.error("getResultRelative invalid request, missing dialogExchangeRequest");
            return null;
        }

        XMLDialogData dialogData = dialogExchangeRequest.getFirstDialogData(false);
        if (dialogData == null || dialogData.isNull()) {
            LOG.error("getResultRelative invalid request, missing dialogData");
            return null;
        }

        ImageChooserSeq dataAccess = new ImageChooserSeq(dialogData.getFind());
        // These are the selected row names, that is, the relative paths set by fillFiles.
        return dataAccess.getImages().getSelectedNamesVector();
    }
}

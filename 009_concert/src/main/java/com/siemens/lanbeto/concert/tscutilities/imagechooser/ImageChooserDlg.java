/*
 * Static entry point for the server-side image chooser dialog; it holds no state and cannot be
 * instantiated. createImageChooserDlg fills in a localized caption and a default set of types,
 * then delegates to ImageChooserDlgServer.create, which builds the dialog into the response. The
 * user attribute methods and getResultRelative are for the dialog's later requests.
 * setUserAttribute needs a response that already holds the dialog data, while getUserAttribute and
 * getResultRelative read from the client request. The TYPE_ constants are bit flags that may be
 * OR-ed; for example, TYPE_PNG | TYPE_SVG gives 17.
 */
package com.siemens.lanbeto.concert.tscutilities.imagechooser;

import com.siemens.lanbeto.concert.tsc.xmlapi.XMLRequest;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLResponse;
import com.siemens.lanbeto.concert.tscutilities.common.Util;

/**
 * ImageChooserDlg show a dialog that allows the user to select images on the server.<br>
 * Within the dialog a thumbnail of each image and the images dimensions are displayed. A preview of the selected
 * image is displayed.<br>
 * A thumbnail size of up to 30x30 is supported, preview size up to 200x200.<br>
 */
public final class ImageChooserDlg {
    /** Constant for image file filter types = 1. */
    public static final int TYPE_PNG = 1;

    /** Constant for image file filter types = 2. */
    public static final int TYPE_JPG = 2;

    /** Constant for image file filter types = 4. */
    public static final int TYPE_GIF = 4;

    /** Constant for image file filter types = 8. */
    public static final int TYPE_BMP = 8;

    /** Constant for image file filter types = 16. */
    public static final int TYPE_SVG = 16;

    /** Constant flag multiselection possible = 0x0002 | 0x0004. */
    public static final int FLAG_MULTISEL = 6;

    /** Constant for user1 attribute. */
    public static final String USER1 = "user1";

    /** Constant for user2 attribute. */
    public static final String USER2 = "user2";

    /** Constant for user3 attribute. */
    public static final String USER3 = "user3";

    /** Constant for user4 attribute. */
    public static final String USER4 = "user4";

    /**
     * Default constructor.
     */
    private ImageChooserDlg() {
    }

    /**
     * Creates the dialog to select an image file.
     * 
     * @param request from request queue
     * @param response to current response
     * @param caption caption for dialog, may be null
     * @param types one of ImageChooserDlg.TYPE_XXX, may be any combination
     * @param preselected list of preselected file paths (relative)
     * @param okActionId id value that is set in dialog
     * @param flags any of FLAG_MULTISEL, zero for no flag
     * @return true if successful, false if dialog could not be created
     */
    public static boolean createImageChooserDlg(
                                                final XMLRequest request, final XMLResponse response, final String caption,
                                                final int types, final String[] preselected, final String okActionId,
                                                final int flags) {
        // Language and country are only used here to look up the default caption.
        String language = request.getLanguage();
        String country = request.getCountry();

        String checkCaption = caption;
        if (checkCaption == null || checkCaption.length() == 0) {
            // An empty caption is treated like null and replaced by the localized select-image
            // title.
            checkCaption = Util.getNlsText(language, country, "tscutilities.title.selectImage", null);
        }

        int checkTypes = types;
        // Zero means no type was chosen and falls back to PNG, JPG and GIF, that is 1 | 2 | 4 = 7;
        // BMP and SVG must be requested explicitly.
        if (types == 0) {
            checkTypes = TYPE_PNG | TYPE_JPG | TYPE_GIF;
        }

        // Flags pass through unchanged. The result is false when okActionId contains a dot or the
        // dialog definition cannot be loaded, both checked in ImageChooserDlgServer.onStart.
        return ImageChooserDlgServer.create(
            request,
            response,
            checkCaption,
            checkTypes,
            preselected,
            okActionId,
            flags);
    }

    /**
     * Sets a user attribute in the dialog.
     * 
     * @param response to current response
     * @param attributeName name of attribute, see USER1, USER2, USER3, USER4
     * @param attributeValue value of attribute
     */
    public static void setUserAttribute(
                                        final XMLResponse response, final String attributeName, final String attributeValue) {
        // Only USER1 to USER4 are stored; any other name is logged and ignored by the server side.
        ImageChooserDlgServer.setUserAttribute(response, attributeName, attributeValue);
    }

    /**
     * Returns the user attribute from the current request.
     * 
     * @param request from request queue
     * @param attributeName name of attribute, see USER1, USER2, USER3, USER4
     * @return value of attribute, null if attribute does not exist
     */
    public static String getUserAttribute(final XMLRequest request, final String attributeName) {
        // Reads the value from the dialog data of the incoming request, so it sees what the client
        // sent back, not what the current response holds.
        return ImageChooserDlgServer.getUserAttribute(request, attributeName);
    }

    /**
     * Returns the selected images.
     * <ul>
     * <li>The returned list of paths are relative, that is, relative to the customer directory</li>
     * </ul>
     * 
     * @param request from request queue
     * @return list of relative image paths, null if the request is invalid
     */
    public static String[] getResultRelative(XMLRequest request) {
        // The paths are the row names of the image table, which fillFiles sets to each image's
        // relative path.
        return ImageChooserDlgServer.getResultRelative(request);
    }

    /**
     * Returns the relative path to the images directory (customer global path prefix).
     * 
     * @return relative path to images folder
     */
    public static String getImagesDirectory() {
        return ImageChooserDlgServer.getImagesDirectory();
    }
}

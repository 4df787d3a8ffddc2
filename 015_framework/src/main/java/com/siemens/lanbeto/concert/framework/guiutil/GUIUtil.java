package com.siemens.lanbeto.concert.framework.guiutil;

import com.siemens.lanbeto.concert.framework.util.Application;
import com.siemens.lanbeto.concert.framework.util.Base64;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.IOException;

import javax.swing.ImageIcon;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Class providing GUI utility methods.
 */
public final class GUIUtil {

    /** The common logger field. */
    private static final Logger LOG = LoggerFactory.getLogger(GUIUtil.class.getName());

    /**
     * Constructor for utility class.
     */
    private GUIUtil() {
        // utility class
    }

    /**
     * Get an icon filled with the color given in the string.
     *
     * @param stateCodeRGB
     * @return stateIcon
     */
    public static String getStateIcon(int stateCodeRGB) {
        // The mask keeps only the 24 RGB bits, so alpha never appears in the string. Example:
        // 0xFF00FF00 gives "color:65280,file:stateSmall.png".
        return "color:" + String.valueOf(stateCodeRGB & 0x00FFFFFF) + ",file:stateSmall.png";
    }

    /**
     * Get a large icon filled with the color given in the string.
     *
     * @param stateCodeRGB
     * @return stateIcon
     */
    public static String getStateIconBig(int stateCodeRGB) {
        // Same format as getStateIcon, with the large image file.
        return "color:" + String.valueOf(stateCodeRGB & 0x00FFFFFF) + ",file:stateLarge.png";
    }

    /**
     * Path below the application root directory, used whenever no image name is given.
     */
    public static final String DEFAULT_IMAGE_FILE_NAME = "/cfg/images/logo_right.gif";

    /**
     * Get an encoded image.
     * @param imageFileName the filename of the image.
     *        If null is given the default image is returned
     * @return encodedImage
     */
    public static String getEncodedImage(String imageFileName) {
        LOG.debug("getEncodedImage");
        String encodedImage = null;
        // Null and empty names both fall back to the default image under the application root.
        if ((imageFileName == null) || (imageFileName.length() == 0)) {
            String rootPath = Application.getRootDir(Application.Root.APP).getPath();
            StringBuffer imageFileNameBuf = new StringBuffer(rootPath);
            imageFileNameBuf.append(DEFAULT_IMAGE_FILE_NAME);
            imageFileName = imageFileNameBuf.toString();
        }
        // else: use the given imagename
        try {
            try (BufferedInputStream imgStream = new BufferedInputStream(
                    new FileInputStream(imageFileName))) {
                byte[] imgBuffer = new byte[imgStream.available()];
                imgStream.read(imgBuffer);
                // Convert the image into a Base64 string
                encodedImage = Base64.byteArrayToBase64(imgBuffer);
                 return encodedImage;
            }
        } catch (IOException ioe) {
            // A missing or unreadable file is only logged; the caller gets null.
            LOG.error("A IOException occured: " + ioe.getMessage());
        }

        return null;
    }

    /**
     * Get the Width of an Image.
     * @param imageFileName the filename of the image.
     *        If null is given the default image is used
     * @return width
     */
    public static int getImageWidth(String imageFileName) {
        LOG.debug("getEncodedImageWidth");
        // Same default as getEncodedImage for null or empty names.
        if ((imageFileName == null) || (imageFileName.length() == 0)) {
            String rootPath = Application.getRootDir(Application.Root.APP).getPath();
            StringBuffer imageFileNameBuf = new StringBuffer(rootPath);
            imageFileNameBuf.append(DEFAULT_IMAGE_FILE_NAME);
            imageFileName = imageFileNameBuf.toString();
        }
        // ImageIcon does not throw for a missing or unreadable file; the width is then -1.
        ImageIcon imgIcon = new ImageIcon(imageFileName);
        return imgIcon.getIconWidth();
    }

    /**
     * Get the Heigth of an Image.
     * @param imageFileName the filename of the image.
     *        If null is given the default image is used
     * @return heigth
     */
    public static int getImageHeight(String imageFileName) {
        LOG.debug("getEncodedImageWidth");
        if ((imageFileName == null) || (imageFileName.length() == 0)) {
            String rootPath = Application.getRootDir(Application.Root.APP).getPath();
            StringBuffer imageFileNameBuf = new StringBuffer(rootPath);
            imageFileNameBuf.append(DEFAULT_IMAGE_FILE_NAME);
            imageFileName = imageFileNameBuf.toString();
        }
        // For a missing or unreadable file the height is -1.
        ImageIcon imgIcon = new ImageIcon(imageFileName);
        return imgIcon.getIconHeight();
    }


}

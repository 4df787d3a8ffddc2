/*
 * Loads images from the images folder below the application cfg directory and caches them by file
 * name in a Hashtable shared by all callers, so repeated requests for the same name reuse the
 * first Image.
 */
package com.siemens.lanbeto.concert.framework.guiutil.lookandfeel;

import com.siemens.lanbeto.concert.framework.util.Application;

import java.awt.Image;
import java.awt.Toolkit;
import java.io.File;
import java.util.Hashtable;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class ImageHandler
{
    private static final Logger LOG = 
        LoggerFactory.getLogger(ImageHandler.class.getName());

    private static Map<String, Image> imageCache = new Hashtable<String, Image>();

    private ImageHandler()
    {
    }

    /**
     * "logo.png" resolves to cfgDir/images/logo.png. A missing cfg directory or file is logged and
     * returns null without caching, so every later call checks the disk again.
     */
    public static Image getCachedImage(String filename)
    {
        Image image = imageCache.get(filename);
        if (image != null) return image;

        File cfgDir = Application.getCfgDir(Application.Root.APP);
        if (cfgDir == null) {
            LOG.error("getCachedImage can't get cfg dir");
            return null;
        }

        File imagesDir = new File(cfgDir, "images");
        File file = new File(imagesDir, filename);
        String absoluteFilename = file.getPath();

        File imageFile = new File(absoluteFilename);
        if (imageFile.exists()) {
            image = Toolkit.getDefaultToolkit().getImage(absoluteFilename);
            imageCache.put(filename, image);
        }
        else {
            LOG.error("getCachedImage not existing file " + absoluteFilename);
        }

        return image;
    }

}

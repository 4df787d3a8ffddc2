/*
 * Loads images stored as classpath resources, found relative to this class's package, through one
 * lazily created instance. None of the loaders throws; each one logs its failure. The icon loaders
 * then return null. getBufferdImage instead returns a blank transparent image, so its callers
 * always get something they can draw. The protected loader also logs at debug level how long each
 * load took.
 */
package com.siemens.lanbeto.concert.tsc.gui.icons;

import com.siemens.lanbeto.concert.tsc.gui.helper.SyncImageIcon;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class Icons
{
    //-------------------------------------------------------------------------
    // Static members

    private static final Logger LOG = LoggerFactory.getLogger(Icons.class.getName());

    /**
     * Created on the first call to getInstance and then reused for the life of the class.
     */
    private static Icons instance = null;

    /**
     * Gibt die eine und einzige Instanz dieser Klasse zurück.
     *
     * @return Instanz dieser Klasse
     */
    public static synchronized Icons getInstance()
    {
        // The method is synchronized, so two threads making the first call at the same time still
        // get one shared instance.
        if (instance == null)
        {
            instance = new Icons();
        }

        return instance;
    }

    //-------------------------------------------------------------------------
    // Public members

    public SyncImageIcon getSyncImageIconRes(String name)
    {
        try
        {
            // Any exception thrown while building the icon is caught below and gives null, so
            // callers must check the result.
            return new SyncImageIcon(Icons.class.getResourceAsStream(name));
        }
        catch (Exception ex)
        {
            LOG.error("getSyncImageIconRes cannot load images", ex);
        }

        return null;
    }


    public BufferedImage getBufferdImage(String path)
    {
        try
        {
            InputStream in = Icons.class.getResourceAsStream(path);
            // getResourceAsStream returns null for a missing resource. Throwing here sends that
            // case to the same logging and fallback as a read error.
            if (in == null)
            {
                throw new IOException("resource not found: " + path);
            }

            return ImageIO.read(in);
        }
        catch (IOException e)
        {
            LOG.error("getBufferdImage exception", e);
        }

        // Fallback for a missing or unreadable resource: an empty 16 by 16 ARGB image, which is
        // fully transparent, used in place of null.
        return new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB);
    }

    //-------------------------------------------------------------------------
    // Protected members

    protected ImageIcon getImageIconRes(String name)
    {
        try
        {
            long start = System.currentTimeMillis();

            // A missing resource also ends in the catch below and returns null.
            ImageIcon ret = new ImageIcon(Icons.class.getResource(name));

            long duration = System.currentTimeMillis() - start;
            LOG.debug("getImageIconRes " + name + " " + duration + "ms");

            return ret;
        }
        catch (Exception ex)
        {
            LOG.error("getImageIconRes loadImageIcon load images", ex);
        }

        return null;
    }

    //-------------------------------------------------------------------------
    // Private members

    private Icons()
    {
        // NOP
    }
}

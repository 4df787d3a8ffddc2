/*
 * Builds image icons whose image is ready right away, because ImageIcon's constructors wait for
 * the image to load. Byte arrays go through the default toolkit, streams are first read fully into
 * bytes, and icons that are not image icons are painted into a new image. readImage does the same
 * for a file name and returns null on failure.
 */
package com.siemens.lanbeto.concert.tsc.gui.helper;

import java.awt.Component;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;

import javax.swing.Icon;
import javax.swing.ImageIcon;

/**
 * An image icon whose image is fully loaded when the constructor returns, from image bytes (PNG, GIF, JPEG ...), a
 * stream of them, an image or any icon.
 */
public class SyncImageIcon extends ImageIcon {
    private static final long serialVersionUID = 1L;

    public SyncImageIcon(Image image) {
        super(image);
    }

    public SyncImageIcon(byte[] imageBytes) {
        super(Toolkit.getDefaultToolkit().createImage(imageBytes));
    }

    /** Reads the stream to its end and closes it; an unreadable stream throws UncheckedIOException. */
    public SyncImageIcon(InputStream stream) {
        // readAll runs before the byte constructor, so the stream is consumed and closed before
        // any decoding.
        this(readAll(stream));
    }

    public SyncImageIcon(Icon icon) {
        super(paint(icon));
    }

    /** The image of the file, fully loaded; null if it can't be read. */
    public static Image readImage(String filename) {
        try {
            // A missing file throws FileNotFoundException, which is an IOException, and a read
            // error comes as UncheckedIOException from readAll; both give null.
            return new SyncImageIcon(new java.io.FileInputStream(filename)).getImage();
        } catch (IOException | UncheckedIOException ex) {
            return null;
        }
    }

    private static byte[] readAll(InputStream stream) {
        if (stream == null) {
            // A null stream is turned into the same unchecked exception as a failing read.
            throw new UncheckedIOException(new IOException("no image stream"));
        }
        // try-with-resources closes the given stream whether reading succeeds or fails.
        try (InputStream in = stream) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0;) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } catch (IOException ex) {
            throw new UncheckedIOException(ex);
        }
    }

    private static Image paint(Icon icon) {
        if (icon instanceof ImageIcon) {
            // An image icon's image is reused as is, not painted again.
            return ((ImageIcon) icon).getImage();
        }
        // Sizes are at least 1 because BufferedImage rejects a width or height of 0. The ARGB type
        // leaves unpainted pixels transparent.
        BufferedImage image = new BufferedImage(Math.max(1, icon.getIconWidth()), Math.max(1, icon.getIconHeight()),
            BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = image.createGraphics();
        // No component is passed, so the icon must paint without one.
        icon.paintIcon((Component) null, g, 0, 0);
        g.dispose();
        return image;
    }
}

/*
 * Tints the grey pixels of an image with a chosen color and leaves colored pixels and alpha
 * unchanged. filterRGB does the per-pixel work; convertImage applies it directly, pixel by pixel,
 * to a BufferedImage, and through a FilteredImageSource to other images.
 */
package com.siemens.lanbeto.concert.framework.guiutil;

import java.awt.Color;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.image.BufferedImage;
import java.awt.image.FilteredImageSource;
import java.awt.image.ImageProducer;
import java.awt.image.RGBImageFilter;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This ColorFilter set the Color of GrayScale Images into
 * the color given in the ColorFilter Constructor
 */
public class ColorFilter extends RGBImageFilter {

    private static final Logger LOG = LoggerFactory.getLogger(ColorFilter.class.getName());

    private Color color = Color.WHITE;

    public ColorFilter(Color color) {
        this.color = color;
        // The result depends only on the rgb value, not on x or y, so the filter may recolor an
        // indexed image's palette instead of every pixel.
        canFilterIndexColorModel = true;
    }

    @Override
    public int filterRGB(int x, int y, int rgb) {
        int a = ((rgb >> 24) & 0xff);
        int r = ((rgb >> 16) & 0xff);
        int g = ((rgb >> 8) & 0xff);
        int b = (rgb & 0xff);

        // Only pixels whose three channels are equal count as grey and are tinted.
        if (r == g && g == b) {
            int grey = r + g + b;
            // grey ranges from 0 to 765, so the scaled channel stays below the color's channel;
            // for example, white (765) with red 200 gives 765*200/768 = 199.
            r = (grey * color.getRed()) / 768;
            g = (grey * color.getGreen()) / 768;
            b = (grey * color.getBlue()) / 768;
        }
        // Alpha is written back unchanged, so transparency is kept.
        return (a << 24) | (r << 16) | (g << 8) | b;
    }

    /**
     * Convert a given image to a image with colored gray-scaled image.
     * Works for normal images and BufferedImages.
     * @param image the image
     * @param color the color
     * @return the loaded image
     */
    public static Image convertImage(Image image, Color color) {
        if (image instanceof java.awt.image.BufferedImage) {
            java.awt.image.BufferedImage bufferedImage = (java.awt.image.BufferedImage)image;
            ColorFilter filter = new ColorFilter(color);
            int width = bufferedImage.getWidth();
            int height = bufferedImage.getHeight();
            // getRGB returns ARGB values, and an ARGB target keeps their alpha.
            BufferedImage convertedImage = new BufferedImage(width,
                    height, BufferedImage.TYPE_INT_ARGB);
            for(int x = 0; x < width; x++) {
                for(int y = 0; y < height; y++) {
                    int v = bufferedImage.getRGB(x, y);
                    int c = filter.filterRGB(x, y, v);
                    convertedImage.setRGB(x, y, c);
                }
            }
            return convertedImage;
        } else if(image != null) {
            ColorFilter filter = new ColorFilter(color);
            ImageProducer ip = new FilteredImageSource(image.getSource(), filter);
            return Toolkit.getDefaultToolkit().createImage(ip);
        } else {
            // A null image is logged and returned as null.
            LOG.error("convertImage not possible, image does not exist");
            return image;
        }
    }
}

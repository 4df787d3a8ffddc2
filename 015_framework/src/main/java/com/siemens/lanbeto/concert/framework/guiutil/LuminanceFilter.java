package com.siemens.lanbeto.concert.framework.guiutil;

import java.awt.Color;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.image.FilteredImageSource;
import java.awt.image.ImageProducer;
import java.awt.image.RGBImageFilter;

/**
 * Change the Luminance of an Image.
 * This ColorFilter set the Luminance of the image given in the ColorFilter Constructor
 */
public class LuminanceFilter extends RGBImageFilter {
    private boolean brighter = true;
    private int factor = 1;

    /**
     * factor is the number of brighter() or darker() steps per pixel; zero or less leaves colours
     * unchanged.
     */
    public LuminanceFilter(boolean brighter, int factor) {
        this.brighter = brighter;
        this.factor = factor;
        //canFilterIndexColorModel might be used if all color calculations are based only on rgb value
        canFilterIndexColorModel = true;
    }

    @Override
    public int filterRGB(int x, int y, int rgb) {
        // new Color(rgb, true) keeps the alpha bits, so transparency is preserved.
        Color color = new Color(rgb, true);
        for(int i = 0; i < factor; i++) {
            if(brighter) {
                color = color.brighter();
            } else {
                color = color.darker();
            }
        }
        return color.getRGB();
    }

    /**
     * A null originalImage throws NullPointerException.
     */
    public static Image convertImage(Image originalImage, boolean brighter, int factor) {
        LuminanceFilter filter = new LuminanceFilter(brighter, factor);
        ImageProducer ip = new FilteredImageSource(originalImage.getSource(), filter);
        return Toolkit.getDefaultToolkit().createImage(ip);
    }
}

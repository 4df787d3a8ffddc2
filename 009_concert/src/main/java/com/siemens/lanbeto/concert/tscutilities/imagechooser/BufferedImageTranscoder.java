/*
 * Collects the raster that Batik's ImageTranscoder renders from an SVG document, instead of
 * encoding it to an output stream. During transcode, Batik asks createImage for an ARGB canvas and
 * draws into it. It then hands the canvas to writeImage, which only stores the reference so that
 * getResult can return it afterwards.
 */
package com.siemens.lanbeto.concert.tscutilities.imagechooser;

import java.awt.image.BufferedImage;

import org.apache.batik.transcoder.TranscoderOutput;
import org.apache.batik.transcoder.image.ImageTranscoder;

/**
 * BufferedImageTranscoder is used to convert SVG to BufferedImage.<br>
 */
class BufferedImageTranscoder extends ImageTranscoder {
    /** result of conversion. */
    private BufferedImage result = null;

    /**
     * Creates a new BufferedImage.
     * 
     * @see org.apache.batik.transcoder.image.ImageTranscoder#createImage(int, int)
     */
    @Override
    public BufferedImage createImage(int width, int height) {
        return new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
    }

    /**
     * Writes the image, that is, keeps a reference to the passed image.
     * 
     * @see org.apache.batik.transcoder.image.ImageTranscoder#writeImage(java.awt.image.BufferedImage,
     *      org.apache.batik.transcoder.TranscoderOutput)
     */
    @Override
    public void writeImage(BufferedImage image, TranscoderOutput out) {
        result = image;
    }

    /**
     * Returns the image.
     * 
     * @return the transcoded image
     */
    public BufferedImage getResult() {
        // Null until a transcode run has called writeImage; each further run replaces it.
        return result;
    }
}

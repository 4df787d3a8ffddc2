/*
 * Blurs an image with a one-dimensional Gaussian kernel applied first across and then down,
 * repeated once per pass. The kernel is rebuilt from the radius on every call.
 */
package com.siemens.lanbeto.concert.tsc.gui.helper;

import java.awt.image.BufferedImage;
import java.awt.image.ConvolveOp;
import java.awt.image.Kernel;

/** Blurs images with a Gaussian kernel of the given radius (kernel width 2 * radius + 1). */
public class GaussianBlur {
    private final int radius;

    public GaussianBlur(int radius) {
        this.radius = radius;
    }

    /** The image blurred the given number of times (horizontal and vertical passes). */
    public BufferedImage blurImage(BufferedImage image, int passes) {
        float[] weights = new float[2 * radius + 1];
        // Sigma is half the radius but at least 0.5; for radius 4, sigma is 2 and the weights are
        // exp(-i*i/8) for i from -4 to 4.
        float sigma = Math.max(radius / 2.0f, 0.5f);
        float sum = 0;
        for (int i = -radius; i <= radius; i++) {
            weights[i + radius] = (float) Math.exp(-(i * i) / (2 * sigma * sigma));
            sum += weights[i + radius];
        }
        for (int i = 0; i < weights.length; i++) {
            // Dividing by the sum makes the weights add up to 1, which keeps the brightness.
            // Radius 0 gives the single weight 1, which leaves the image unchanged.
            weights[i] /= sum;
        }
        // EDGE_NO_OP copies the pixels within radius of the border unchanged instead of blurring
        // them.
        ConvolveOp horizontal = new ConvolveOp(new Kernel(weights.length, 1, weights), ConvolveOp.EDGE_NO_OP, null);
        ConvolveOp vertical = new ConvolveOp(new Kernel(1, weights.length, weights), ConvolveOp.EDGE_NO_OP, null);
        BufferedImage result = image;
        // With 0 passes the given image itself is returned.
        for (int i = 0; i < passes; i++) {
            result = vertical.filter(horizontal.filter(result, null), null);
        }
        return result;
    }
}

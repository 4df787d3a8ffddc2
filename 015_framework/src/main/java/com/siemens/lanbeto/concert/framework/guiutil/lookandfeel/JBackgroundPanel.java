/*
 * Paints a panel background in up to three layers: the normal JPanel background when opaque, an
 * optional gradient from a named ClientConfig entry over the whole area, and an optional image
 * from ImageHandler drawn tiled, scaled or pinned to a corner. The setters only store state, which
 * the next paintComponent call uses. With neither image nor gradient, painting falls back to plain
 * JPanel behavior.
 */
package com.siemens.lanbeto.concert.framework.guiutil.lookandfeel;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.geom.Rectangle2D;

import javax.swing.ImageIcon;
import javax.swing.JPanel;

public class JBackgroundPanel extends JPanel
{
    private static final long serialVersionUID = 3121434114927559618L;

    public static final String IM_TILED  = "tiled";
    public static final String IM_SCALED = "scaled";
    public static final String IM_TOP_LEFT = "topLeft";
    public static final String IM_TOP_RIGHT = "topRight";
    public static final String IM_BOTTOM_LEFT = "bottomLeft";
    public static final String IM_BOTTOM_RIGHT = "bottomRight";

    private ImageIcon imageIcon = null;
    private String imageMode = IM_TILED;

    private ClientConfig.GradientFillEntry gradientFill = null;

    public JBackgroundPanel()
    {
        super();
        // An unbounded maximum size lets layouts that respect it stretch the panel to any size.
        setMaximumSize(new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE));
    }

    public void setImage(String imageFilename) 
    {
        Image image = ImageHandler.getCachedImage(imageFilename);
        // A name that cannot be loaded clears the previous image rather than keeping it.
        if (image != null) {
            imageIcon = new ImageIcon(image);
        }
        else {
            imageIcon = null;
        }
    }

    public void setImageMode(String imageMode) 
    {
        // Null is ignored and the current mode stays. An unknown string is stored but then draws
        // no image.
        if (imageMode != null) {
            this.imageMode = imageMode;
        }
    }

    public void clearImageMode() 
    {
        imageMode = IM_TILED;
    }

    public void clearImage()
    {
        imageIcon = null;
    }

    public void setGradientFill(String gradientFillName, String customerIds)
    {
        // A null name clears the gradient. The lookup uses ClientConfig for the given customer
        // ids, and the one-argument form passes an empty string.
        if (gradientFillName != null) {
            gradientFill = ClientConfig.getInstance(customerIds).getGradientFill(gradientFillName);
        }
        else {
            gradientFill = null;
        }
    }

    public void setGradientFill(String gradientFillName)
    {
        setGradientFill(gradientFillName, "");
    }

    public void clearGradientFill()
    {
        gradientFill = null;
    }

    @Override
    public void paintComponent(Graphics g) 
    {
        if (imageIcon == null && gradientFill == null) {
            // without image and gradient the plain JPanel background is used
            super.paintComponent(g);
            return;
        }

        Dimension size = getSize();
        int dialogWidth = size.width;
        int dialogHeight = size.height;
    
        if (isOpaque()) {
            super.paintComponent(g); //paint background
        }

        if (gradientFill != null) {
            Color color1 = gradientFill.getColor1();
            Color color2 = gradientFill.getColor2();

            // Each repeat count divides the panel size into one cycle. With width 400 and
            // horizontal repeat 2, color1 reaches color2 at x 200, and because the paint is cyclic
            // it runs back to color1 at x 400.
            int gradientWidth = dialogWidth / gradientFill.getHorizontalRepeat();
            int gradientHeight = dialogHeight / gradientFill.getVerticalRepeat();

            GradientPaint paint = null;
            if ( gradientFill.getDirection() == 0 ) { // horizontal;
                paint = new GradientPaint(0, 0, color1, gradientWidth, 0, color2, true);
            }
            else if ( gradientFill.getDirection() == 1 ) { //vertical
                paint = new GradientPaint(0, 0, color1, 0, gradientHeight, color2, true);
            }
            else if ( gradientFill.getDirection() == 2 ) { //diagonal
                paint = new GradientPaint(0, 0, color1, gradientWidth, gradientHeight, color2, true);
            }
            // A direction code other than 0, 1 or 2 leaves paint null, and no gradient is drawn.
            if ( paint != null ) {
                Graphics2D g2 = (Graphics2D) g;
                g2.setPaint(paint);
                Rectangle2D rectangle = new Rectangle2D.Double(0, 0, dialogWidth, dialogHeight);
                g2.fill(rectangle);
            }
        }

        // Icon dimensions of zero or less skip drawing the image.
        if (imageIcon != null && imageIcon.getIconHeight() > 0 && imageIcon.getIconWidth() > 0) {
            // Tiling starts at the top left, and the last row and column of tiles are cut off at
            // the panel edge.
            int imageHeight = imageIcon.getIconHeight(),
                imageWidth = imageIcon.getIconWidth();

            // handle image mode
            if (imageMode.equals(IM_TILED)) {
                // tiled background image
                for (int y = 0; y < size.height; y += imageHeight)
                    for (int x = 0; x < size.width; x += imageWidth)
                        imageIcon.paintIcon(this, g, x, y);
            }
            else if (imageMode.equals(IM_SCALED)) {
                // Stretches to the panel size without keeping the aspect ratio.
                g.drawImage(imageIcon.getImage(), 0, 0, dialogWidth, dialogHeight, null);
            }
            else if (imageMode.equals(IM_TOP_LEFT)) {
                imageIcon.paintIcon(this, g, 0, 0);
            }
            else if (imageMode.equals(IM_TOP_RIGHT)) {
                // With width 400 and a 100 px image the icon starts at x 300. An image wider than
                // the panel gets a negative x and is clipped on the left.
                imageIcon.paintIcon(this, g, dialogWidth-imageWidth, 0);
            }
            else if (imageMode.equals(IM_BOTTOM_LEFT)) {
                imageIcon.paintIcon(this, g, 0, dialogHeight-imageHeight);
            }
            else if (imageMode.equals(IM_BOTTOM_RIGHT)) {
                // Same offsets as the single-corner modes on both axes, so an oversized image is
                // clipped at the top and left.
                imageIcon.paintIcon(this, g, dialogWidth-imageWidth, dialogHeight-imageHeight);
            }
        }

    }

}

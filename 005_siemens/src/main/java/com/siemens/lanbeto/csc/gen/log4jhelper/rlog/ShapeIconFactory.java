/*
 * Creates small Swing icons (a filled circle, a plus, a doubled plus, a minus, a doubled minus and
 * a text label) whose shapes are shaded by a diagonal gradient running from a back colour to a
 * front colour. Each public static getter only forwards to a private nested icon class, and the
 * shorter constructors there fill in a white back colour and a 16 by 16 size (7 by 16 for text).
 * Every nested class renders its shape once, on its first paintIcon call, into its own translucent
 * BufferedImage. It then copies that image to the target Graphics on every later call, and no
 * state is shared between icon instances.
 */
package com.siemens.lanbeto.csc.gen.log4jhelper.rlog;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;

import javax.swing.Icon;

public class ShapeIconFactory {

  /**
   * Each getter returns a new icon with its own cached image, so repeated calls with the same
   * colour never share a rendering; this overload uses a white back colour and 16 by 16 pixels.
   */
  public static Icon getCircleIcon(Color frontColor) {
    return new CircleIcon(frontColor);
  }

  public static Icon getCircleIcon(Color frontColor, Color backColor) {
    return new CircleIcon(frontColor, backColor);
  }

  /**
   * Width and height become both the image size and the size reported to Swing; a value of zero or
   * less makes the BufferedImage constructor throw an IllegalArgumentException on the first paint.
   */
  public static Icon getCircleIcon(Color frontColor, Color backColor, int width, int height) {
    return new CircleIcon(frontColor, backColor, width, height);
  }

  public static Icon getCircleIcon(Color frontColor, int width, int height) {
    return new CircleIcon(frontColor, width, height);
  }

  /**
   * Paints a gradient-filled ellipse inset by one pixel on every side of its image.
   */
  private static class CircleIcon implements Icon {

      private final static Color DEFAULT_BACKCOLOR = Color.white;

      private final static int DEFAULT_WIDTH = 16;
      private final static int DEFAULT_HEIGHT = 16;

      private Color frontColor;
      private Color backColor;

      private int width;
      private int height;

      /**
       * Filled on the first paintIcon call and never cleared, so the colours and size in effect at
       * that moment define the icon for good.
       */
      private transient Image image;

      private CircleIcon(Color frontColor, Color backColor, int width, int height) {
          this.frontColor = frontColor;
          this.backColor = backColor;
          this.width = width;
          this.height = height;
      }

      private CircleIcon(Color frontColor, int width, int height) {
        this(frontColor, DEFAULT_BACKCOLOR, width, height);
      }

      private CircleIcon(Color frontColor) {
        this(frontColor, DEFAULT_BACKCOLOR, DEFAULT_WIDTH, DEFAULT_HEIGHT);
      }

      private CircleIcon(Color frontColor, Color backColor) {
        this(frontColor, backColor, DEFAULT_WIDTH, DEFAULT_HEIGHT);
      }

      public void paintIcon(Component c, Graphics g, int x, int y) {
          // The rendering happens only once; later calls go straight to drawImage. TYPE_4BYTE_ABGR
          // starts with every pixel transparent, so whatever paintMe leaves untouched shows the
          // component behind the icon.
          if (image == null) {
              image = new BufferedImage(getIconWidth(), getIconHeight(),
                                        BufferedImage.TYPE_4BYTE_ABGR);
              Graphics2D imageG = (Graphics2D) image.getGraphics();
              paintMe(c, imageG);
              // Disposing releases only the image's own Graphics; the caller's g is not touched.
              imageG.dispose();
          }
          // A BufferedImage is already fully loaded, so no ImageObserver is needed.
          g.drawImage(image, x, y, null);
      }

      private void paintMe(Component c, Graphics g) {
          Graphics2D g2 = (Graphics2D) g;
          Ellipse2D arc = null;
          // backColor sits at (2,2) and frontColor at (width-2, height-2), e.g. (14,14) for 16
          // pixels; the false flag keeps the end colours beyond the two points instead of
          // repeating the gradient.
          GradientPaint gp = new GradientPaint( 2, 2, backColor, getIconWidth() - 2, getIconHeight() - 2, frontColor, false);
          g2.setPaint(gp);
          // The ellipse spans 1 to width-1 on x and 1 to height-1 on y, e.g. 1 to 15 for 16
          // pixels, leaving a one pixel transparent margin.
          arc = new Ellipse2D.Double(1, 1, getIconWidth() - 2, getIconHeight() - 2);

          g2.fill(arc);
      }

      public int getIconWidth() {
        return width;
      }

      public int getIconHeight() {
        return height;
      }
  }



  public static Icon getPlusIcon(Color frontColor) {
    return new PlusIcon(frontColor);
  }

  public static Icon getPlusIcon(Color frontColor, Color backColor) {
    return new PlusIcon(frontColor, backColor);
  }

  public static Icon getPlusIcon(Color frontColor, Color backColor, int width, int height) {
    return new PlusIcon(frontColor, backColor, width, height);
  }

  public static Icon getPlusIcon(Color frontColor, int width, int height) {
    return new PlusIcon(frontColor, width, height);
  }

  /**
   * Paints a plus made of two crossing bars; each bar is first outlined with a
   * back-colour-to-black gradient and then filled with the back-to-front gradient.
   */
  private static class PlusIcon implements Icon {

      private final static Color DEFAULT_BACKCOLOR = Color.white;

      private final static int DEFAULT_WIDTH = 16;
      private final static int DEFAULT_HEIGHT = 16;

      private Color frontColor;
      private Color backColor;

      private int width;
      private int height;

      private transient Image image;

      private PlusIcon(Color frontColor, Color backColor, int width, int height) {
          this.frontColor = frontColor;
          this.backColor = backColor;
          this.width = width;
          this.height = height;
      }

      private PlusIcon(Color frontColor, int width, int height) {
        this(frontColor, DEFAULT_BACKCOLOR, width, height);
      }

      private PlusIcon(Color frontColor) {
        this(frontColor, DEFAULT_BACKCOLOR, DEFAULT_WIDTH, DEFAULT_HEIGHT);
      }

      private PlusIcon(Color frontColor, Color backColor) {
        this(frontColor, backColor, DEFAULT_WIDTH, DEFAULT_HEIGHT);
      }

      public void paintIcon(Component c, Graphics g, int x, int y) {
          if (image == null) {
              image = new BufferedImage(getIconWidth(), getIconHeight(),
                                        BufferedImage.TYPE_4BYTE_ABGR);
              Graphics2D imageG = (Graphics2D) image.getGraphics();
              paintMe(c, imageG);
              imageG.dispose();
          }
          g.drawImage(image, x, y, null);
      }

      private void paintMe(Component c, Graphics g) {
          Graphics2D g2 = (Graphics2D) g;
          GradientPaint gp = new GradientPaint( 2, 2, backColor, getIconWidth() - 2, getIconHeight() - 2, frontColor, false);
          // The outline gradient shares the fill's endpoints but ends in black, so the outlines
          // darken toward the bottom right.
          GradientPaint gpBorder = new GradientPaint( 2, 2, backColor, getIconWidth() - 2, getIconHeight() - 2, Color.black, false);

          // Integer division happens before widening to double, so the thickness is height/8
          // rounded down: 2 for 16 pixels, 1 for 8 to 15 pixels, and 0 below 8.
          double thicknessH = getIconHeight()/8;
          double thicknessV = getIconWidth()/8;
          // The horizontal bar's vertical position uses centerV (half the width) and the vertical
          // bar's horizontal position uses centerH (half the height), so the cross is centred on
          // both axes when width equals height.
          double centerH = getIconHeight()/2;
          double centerV = getIconWidth()/2;
          double sizeH = getIconWidth() - 2;
          double sizeV = getIconHeight() - 2;

          // draw border around for each rectangle in plus
          g2.setPaint(gpBorder);
          // For 16 by 16 this outlines x 1 to 15 and y 6 to 10; both outlines are stroked before
          // any fill.
          Rectangle2D rect = new Rectangle2D.Double(1, centerV - thicknessH, sizeH, thicknessH*2);
          g2.draw(rect);
          rect = new Rectangle2D.Double(centerH - thicknessV, 1,thicknessV*2, sizeV);
          g2.draw(rect);

          // Both fills come after both outlines, so they paint over the outline segments where the
          // bars cross and leave one plus shape with no lines in its middle; drawing outlines last
          // would show a grid there.
          g2.setPaint(gp);
          //insert rectangles into border to form plus
          rect = new Rectangle2D.Double(2, centerV - thicknessH + 1, sizeH - 1, thicknessH*2 - 1);
          // Each fill starts one pixel right and down and is one pixel narrower and shorter, e.g.
          // (2,7,13,3) for 16 pixels, so it covers exactly the area inside the outline strokes.
          g2.fill(rect);
          rect = new Rectangle2D.Double(centerH - thicknessV + 1, 2,thicknessV*2 - 1, sizeV - 1);
          // Same inset for the vertical bar, e.g. (7,2,3,13) at 16 pixels.
          g2.fill(rect);
      }

      public int getIconWidth() {
        return width;
      }

      public int getIconHeight() {
        return height;
      }
  }



  public static Icon getPlusPlusIcon(Color frontColor) {
    return new PlusPlusIcon(frontColor);
  }

  public static Icon getPlusPlusIcon(Color frontColor, Color backColor) {
    return new PlusPlusIcon(frontColor, backColor);
  }

  public static Icon getPlusPlusIcon(Color frontColor, Color backColor, int width, int height) {
    return new PlusPlusIcon(frontColor, backColor, width, height);
  }

  public static Icon getPlusPlusIcon(Color frontColor, int width, int height) {
    return new PlusPlusIcon(frontColor, width, height);
  }

  /**
   * Paints two pluses: a translucent one two pixels further down and right, then a full-strength
   * one nearer the top-left that covers it wherever they overlap.
   */
  private static class PlusPlusIcon implements Icon {

      private final static Color DEFAULT_BACKCOLOR = Color.white;

      private final static int DEFAULT_WIDTH = 16;
      private final static int DEFAULT_HEIGHT = 16;

      private Color frontColor;
      private Color backColor;
      /**
       * frontColor2, backColor2 and blackColorAlpha are the translucent colours for the rear plus;
       * each keeps the RGB of its source and divides its alpha by three with integer division, so
       * 255 becomes 85.
       */
      private Color frontColor2;
      private Color backColor2;
      private Color blackColorAlpha;

      private int width;
      private int height;

      private transient Image image;

      private PlusPlusIcon(Color frontColor, Color backColor, int width, int height) {
          this.frontColor = frontColor;
          this.backColor = backColor;
          // The colours are dereferenced here, so a null colour fails with a NullPointerException
          // at construction instead of at the first paint.
          this.frontColor2 = new Color(frontColor.getRed(), frontColor.getGreen(), frontColor.getBlue(), frontColor.getAlpha()/3);
          this.backColor2 = new Color(backColor.getRed(), backColor.getGreen(), backColor.getBlue(), backColor.getAlpha()/3);
          // blackColorAlpha takes its alpha from backColor, not from black.
          this.blackColorAlpha = new Color(Color.black.getRed(), Color.black.getGreen(), Color.black.getBlue(), backColor.getAlpha()/3);
          this.width = width;
          this.height = height;
      }

      private PlusPlusIcon(Color frontColor, int width, int height) {
        this(frontColor, DEFAULT_BACKCOLOR, width, height);
      }

      private PlusPlusIcon(Color frontColor) {
        this(frontColor, DEFAULT_BACKCOLOR, DEFAULT_WIDTH, DEFAULT_HEIGHT);
      }

      private PlusPlusIcon(Color frontColor, Color backColor) {
        this(frontColor, backColor, DEFAULT_WIDTH, DEFAULT_HEIGHT);
      }

      public void paintIcon(Component c, Graphics g, int x, int y) {
          if (image == null) {
              image = new BufferedImage(getIconWidth(), getIconHeight(),
                                        BufferedImage.TYPE_4BYTE_ABGR);
              Graphics2D imageG = (Graphics2D) image.getGraphics();
              paintMe(c, imageG);
              imageG.dispose();
          }
          g.drawImage(image, x, y, null);
      }


      private void paintMe(Component c, Graphics g) {
          Graphics2D g2 = (Graphics2D) g;

          // For 16 by 16 the rear plus gets offset 1 + 16/7 = 3, thickness 2, centre 8 + 16/14 = 9
          // and length 16 - 2 - 2 = 12, so its bars run from 3 to 15 and cross at 9.
          double offsetX = 1 + getIconWidth()/7;
          double offsetY = 1 + getIconHeight()/7;
          double thicknessH = getIconHeight()/8;
          double thicknessV = getIconWidth()/8;
          double centerH = getIconHeight()/2 + getIconHeight()/14;
          double centerV = getIconWidth()/2 + getIconWidth()/14;
          double sizeH = getIconWidth() - 2 - getIconWidth()/7;
          double sizeV = getIconHeight() - 2 - getIconHeight()/7;

          // The endpoints are rounded to whole pixels and span the rear plus, from (3,3) to
          // (15,15) at the default size.
          GradientPaint gp = new GradientPaint( (int)Math.round(offsetX), (int) Math.round(offsetY), backColor2,
                                                (int)Math.round(offsetX+sizeH), (int)Math.round(offsetY+sizeV), frontColor2, false);
          GradientPaint gpBorder = new GradientPaint((int) Math.round(offsetX), (int) Math.round(offsetY), backColor2,
                                                (int)Math.round(offsetX+sizeH), (int)Math.round(offsetY+sizeV), blackColorAlpha, false);

          // Same outline-then-fill order as the single plus at the shifted origin: outlines
          // (3,7,12,4) and (7,3,4,12), then fills (4,8,11,3) and (8,4,3,11) at 16 pixels.
          g2.setPaint(gpBorder);
          Rectangle2D rect = new Rectangle2D.Double(offsetX, centerV - thicknessH, sizeH, thicknessH*2);
          g2.draw(rect);
          rect = new Rectangle2D.Double(centerH - thicknessV, offsetY,thicknessV*2, sizeV);
          g2.draw(rect);

          g2.setPaint(gp);
          rect = new Rectangle2D.Double(offsetX +1, centerV - thicknessH + 1, sizeH -1.0, thicknessH*2 - 1);
          g2.fill(rect);
          rect = new Rectangle2D.Double(centerH - thicknessV + 1, offsetY + 1,thicknessV*2 - 1, sizeV -1);
          g2.fill(rect);

          // Only the origin and centres are reset for the front plus; thickness and length carry
          // over, so both pluses have the same bars. At 16 pixels the centre becomes 8 - 1 = 7,
          // two pixels above and left of the rear plus's 9.
          offsetX = 1.0;
          offsetY = 1.0;
          centerH = getIconHeight()/2 - getIconHeight()/14;
          centerV = getIconWidth()/2 - getIconWidth()/14;

          // The front plus uses the opaque colours, with a gradient from (1,1) to (13,13) at the
          // default size. It is painted last, so it sits over the rear plus.
          gp = new GradientPaint( (int)Math.round(offsetX), (int) Math.round(offsetY), backColor,
                                  (int)Math.round(offsetX+sizeH), (int)Math.round(offsetY+sizeV), frontColor, false);
          gpBorder = new GradientPaint((int) Math.round(offsetX), (int) Math.round(offsetY), backColor,
                                       (int)Math.round(offsetX+sizeH), (int)Math.round(offsetY+sizeV), Color.black, false);

          g2.setPaint(gpBorder);
          rect = new Rectangle2D.Double(offsetX, centerV - thicknessH, sizeH, thicknessH*2);
          g2.draw(rect);
          rect = new Rectangle2D.Double(centerH - thicknessV, offsetY,thicknessV*2, sizeV);
          g2.draw(rect);

          g2.setPaint(gp);
          rect = new Rectangle2D.Double(offsetX +1, centerV - thicknessH + 1, sizeH -1.0, thicknessH*2 - 1);
          g2.fill(rect);
          rect = new Rectangle2D.Double(centerH - thicknessV + 1, offsetY + 1,thicknessV*2 - 1, sizeV -1);
          g2.fill(rect);


      }

      public int getIconWidth() {
        return width;
      }

      public int getIconHeight() {
        return height;
      }
  }



  public static Icon getMinusIcon(Color frontColor) {
    return new MinusIcon(frontColor);
  }

  public static Icon getMinusIcon(Color frontColor, Color backColor) {
    return new MinusIcon(frontColor, backColor);
  }

  public static Icon getMinusIcon(Color frontColor, Color backColor, int width, int height) {
    return new MinusIcon(frontColor, backColor, width, height);
  }

  public static Icon getMinusIcon(Color frontColor, int width, int height) {
    return new MinusIcon(frontColor, width, height);
  }

  /**
   * Paints a single horizontal bar, outlined and filled the same way as one bar of the plus.
   */
  private static class MinusIcon implements Icon {

      private final static Color DEFAULT_BACKCOLOR = Color.white;

      private final static int DEFAULT_WIDTH = 16;
      private final static int DEFAULT_HEIGHT = 16;

      private Color frontColor;
      private Color backColor;

      private int width;
      private int height;

      private transient Image image;

      private MinusIcon(Color frontColor, Color backColor, int width, int height) {
          this.frontColor = frontColor;
          this.backColor = backColor;
          this.width = width;
          this.height = height;
      }

      private MinusIcon(Color frontColor, int width, int height) {
        this(frontColor, DEFAULT_BACKCOLOR, width, height);
      }

      private MinusIcon(Color frontColor) {
        this(frontColor, DEFAULT_BACKCOLOR, DEFAULT_WIDTH, DEFAULT_HEIGHT);
      }

      private MinusIcon(Color frontColor, Color backColor) {
        this(frontColor, backColor, DEFAULT_WIDTH, DEFAULT_HEIGHT);
      }

      public void paintIcon(Component c, Graphics g, int x, int y) {
          if (image == null) {
              image = new BufferedImage(getIconWidth(), getIconHeight(),
                                        BufferedImage.TYPE_4BYTE_ABGR);
              Graphics2D imageG = (Graphics2D) image.getGraphics();
              paintMe(c, imageG);
              imageG.dispose();
          }
          g.drawImage(image, x, y, null);
      }

      private void paintMe(Component c, Graphics g) {
          Graphics2D g2 = (Graphics2D) g;
          GradientPaint gp = new GradientPaint( 2, 2, backColor, getIconWidth() - 2, getIconHeight() - 2, frontColor, false);
          GradientPaint gpBorder = new GradientPaint( 2, 2, backColor, getIconWidth() - 2, getIconHeight() - 2, Color.black, false);

          // The bar's vertical centre is half the width. At 16 by 16, thickness 2, centre 8 and
          // length 14 give an outline at (1,6,14,4) and a fill at (2,7,13,3) just inside it.
          double thicknessH = getIconHeight()/8;
          double centerV = getIconWidth()/2;
          double sizeH = getIconWidth() - 2;

          // draw border around the rectangle of the minus
          g2.setPaint(gpBorder);
          Rectangle2D rect = new Rectangle2D.Double(1, centerV - thicknessH, sizeH, thicknessH*2);
          g2.draw(rect);

          g2.setPaint(gp);
          //fill the rectangle inside the border to form minus
          rect = new Rectangle2D.Double(2, centerV - thicknessH + 1, sizeH - 1, thicknessH*2 - 1);
          g2.fill(rect);
      }

      public int getIconWidth() {
        return width;
      }

      public int getIconHeight() {
        return height;
      }
  }



  public static Icon getMinusMinusIcon(Color frontColor) {
    return new MinusMinusIcon(frontColor);
  }

  public static Icon getMinusMinusIcon(Color frontColor, Color backColor) {
    return new MinusMinusIcon(frontColor, backColor);
  }

  public static Icon getMinusMinusIcon(Color frontColor, Color backColor, int width, int height) {
    return new MinusMinusIcon(frontColor, backColor, width, height);
  }

  public static Icon getMinusMinusIcon(Color frontColor, int width, int height) {
    return new MinusMinusIcon(frontColor, width, height);
  }

  /**
   * Paints two horizontal bars: a translucent one two pixels lower and further right, then an
   * opaque one that covers it, with the same sizing rules as the doubled plus.
   */
  private static class MinusMinusIcon implements Icon {

      private final static Color DEFAULT_BACKCOLOR = Color.white;

      private final static int DEFAULT_WIDTH = 16;
      private final static int DEFAULT_HEIGHT = 16;

      private Color frontColor;
      private Color backColor;
      private Color frontColor2;
      private Color backColor2;
      private Color blackColorAlpha;

      private int width;
      private int height;

      private transient Image image;

      private MinusMinusIcon(Color frontColor, Color backColor, int width, int height) {
          this.frontColor = frontColor;
          this.backColor = backColor;
          // Same alpha-thirds colours as the doubled plus; a null colour fails here at
          // construction.
          this.frontColor2 = new Color(frontColor.getRed(), frontColor.getGreen(), frontColor.getBlue(), frontColor.getAlpha()/3);
          this.backColor2 = new Color(backColor.getRed(), backColor.getGreen(), backColor.getBlue(), backColor.getAlpha()/3);
          this.blackColorAlpha = new Color(Color.black.getRed(), Color.black.getGreen(), Color.black.getBlue(), backColor.getAlpha()/3);
          this.width = width;
          this.height = height;
      }

      private MinusMinusIcon(Color frontColor, int width, int height) {
        this(frontColor, DEFAULT_BACKCOLOR, width, height);
      }

      private MinusMinusIcon(Color frontColor) {
        this(frontColor, DEFAULT_BACKCOLOR, DEFAULT_WIDTH, DEFAULT_HEIGHT);
      }

      private MinusMinusIcon(Color frontColor, Color backColor) {
        this(frontColor, backColor, DEFAULT_WIDTH, DEFAULT_HEIGHT);
      }

      public void paintIcon(Component c, Graphics g, int x, int y) {
          if (image == null) {
              image = new BufferedImage(getIconWidth(), getIconHeight(),
                                        BufferedImage.TYPE_4BYTE_ABGR);
              Graphics2D imageG = (Graphics2D) image.getGraphics();
              paintMe(c, imageG);
              imageG.dispose();
          }
          g.drawImage(image, x, y, null);
      }


      private void paintMe(Component c, Graphics g) {
          Graphics2D g2 = (Graphics2D) g;

          // At 16 by 16: offset 3, thickness 2, centre 9 and length 12, so the rear bar is
          // outlined at (3,7,12,4) and filled at (4,8,11,3). offsetY only places the gradient,
          // because the bar's y comes from centerV.
          double offsetX = 1 + getIconWidth()/7;
          double offsetY = 1 + getIconHeight()/7;
          double thicknessH = getIconHeight()/8;
          double centerV = getIconWidth()/2 + getIconWidth()/14;
          double sizeH = getIconWidth() - 2 - getIconWidth()/7;
          double sizeV = getIconHeight() - 2 - getIconHeight()/7;

          GradientPaint gp = new GradientPaint( (int)Math.round(offsetX), (int) Math.round(offsetY), backColor2,
                                                (int)Math.round(offsetX+sizeH), (int)Math.round(offsetY+sizeV), frontColor2, false);
          GradientPaint gpBorder = new GradientPaint((int) Math.round(offsetX), (int) Math.round(offsetY), backColor2,
                                                (int)Math.round(offsetX+sizeH), (int)Math.round(offsetY+sizeV), blackColorAlpha, false);

          g2.setPaint(gpBorder);
          Rectangle2D rect = new Rectangle2D.Double(offsetX, centerV - thicknessH, sizeH, thicknessH*2);
          g2.draw(rect);

          g2.setPaint(gp);
          rect = new Rectangle2D.Double(offsetX +1, centerV - thicknessH + 1, sizeH -1.0, thicknessH*2 - 1);
          g2.fill(rect);

          // The front bar starts at x 1 with centre 16/2 - 16/14 = 7, giving outline (1,5,12,4)
          // and fill (2,6,11,3); it is drawn last so it sits over the rear bar.
          offsetX = 1.0;
          offsetY = 1.0;
          centerV = getIconWidth()/2 - getIconWidth()/14;

          gp = new GradientPaint( (int)Math.round(offsetX), (int) Math.round(offsetY), backColor,
                                  (int)Math.round(offsetX+sizeH), (int)Math.round(offsetY+sizeV), frontColor, false);
          gpBorder = new GradientPaint((int) Math.round(offsetX), (int) Math.round(offsetY), backColor,
                                       (int)Math.round(offsetX+sizeH), (int)Math.round(offsetY+sizeV), Color.black, false);

          g2.setPaint(gpBorder);
          rect = new Rectangle2D.Double(offsetX, centerV - thicknessH, sizeH, thicknessH*2);
          g2.draw(rect);

          g2.setPaint(gp);
          rect = new Rectangle2D.Double(offsetX +1, centerV - thicknessH + 1, sizeH -1.0, thicknessH*2 - 1);
          g2.fill(rect);


      }

      public int getIconWidth() {
        return width;
      }

      public int getIconHeight() {
        return height;
      }
  }


    /**
     * Text icons default to 7 by 16, but the width only matters until the first paint replaces it
     * with the measured text width.
     */
    public static Icon getTextIcon(String text, Color frontColor) {
        return new TextIcon(text, frontColor);
    }

    public static Icon getTextIcon(String text, Color frontColor, Color backColor) {
        return new TextIcon(text, frontColor, backColor);
    }

    public static Icon getTextIcon(String text, Color frontColor, Color backColor, int width, int height) {
        return new TextIcon(text, frontColor, backColor, width, height);
    }

    public static Icon getTextIcon(String text, Color frontColor, int width, int height) {
        return new TextIcon(text, frontColor, width, height);
    }

    /**
     * Renders a string in bold with a gradient paint; unlike the shapes, its reported width
     * changes on the first paint.
     */
    private static class TextIcon implements Icon {

        private final static Color DEFAULT_BACKCOLOR = Color.white;
        private final static int DEFAULT_HEIGHT = 16;
        private final static int DEFAULT_WIDTH = 7;

        private Color frontColor;
        private Color backColor;

        private int width;
        private int height;
        private String text = "?";
        private transient Image image;

        /**
         * fnt and gp are built in paintIcon from the caller's Graphics before paintMe runs,
         * because paintMe reads both.
         */
        private Font fnt = null;
        private GradientPaint gp = null;

        private TextIcon(String _text, Color frontColor, Color backColor, int width, int height) {
            this.frontColor = frontColor;
            this.backColor = backColor;
            this.height = height;
            this.width = width;
            this.text = _text;

        }

        private TextIcon(String text, Color frontColor, int width, int height) {
            this(text, frontColor, DEFAULT_BACKCOLOR, width, height);
        }

        private TextIcon(String text, Color frontColor) {
            this(text, frontColor, DEFAULT_BACKCOLOR, DEFAULT_WIDTH, DEFAULT_HEIGHT);
        }

        private TextIcon(String text, Color frontColor, Color backColor) {
            this(text, frontColor, backColor, DEFAULT_WIDTH, DEFAULT_HEIGHT);
        }

        @Override
        public void paintIcon(Component c, Graphics g, int x, int y) {
            if (image == null) {
                // The font is the caller's current font, made bold at three quarters of the icon
                // height with integer division: 16 - 16/4 = 12 points for the default height.
                // Setting it on g leaves the caller's Graphics using this font after the call.
                fnt = g.getFont().deriveFont(Font.BOLD, getIconHeight() - (getIconHeight() / 4));
                g.setFont(fnt);
                FontMetrics fm = g.getFontMetrics();
                // getIconWidth returns the constructor width before this line and the measured
                // text width after it, so a layout that asks before the first paint sees the
                // former. Empty text measures 0 wide, which the BufferedImage constructor rejects
                // with an IllegalArgumentException.
                width = fm.stringWidth(text);
                // The gradient runs from a darker backColor to frontColor across the measured
                // width, so it has to be built after width is updated.
                gp = new GradientPaint(2, 2, backColor.darker(), getIconWidth() - 2, getIconHeight() - 2, frontColor, false);
                image = new BufferedImage(getIconWidth(), getIconHeight(),
                                          BufferedImage.TYPE_4BYTE_ABGR);
                Graphics2D imageG = (Graphics2D) image.getGraphics();
                paintMe(c, imageG);
                imageG.dispose();
            }
            g.drawImage(image, x, y, null);
        }

        private void paintMe(Component c, Graphics g) {
            Graphics2D g2 = (Graphics2D) g;
            g2.setPaint(gp);
            g2.setFont(fnt);
            // The baseline sits at the same three-quarter height used for the font size, e.g. y 12
            // in a 16 pixel icon, and the text starts one pixel from the left.
            g2.drawString(text, 1, getIconHeight() - (getIconHeight() / 4));
        }

        @Override
        public int getIconWidth() {
            return width;
        }

        @Override
        public int getIconHeight() {
            return height;
        }
    }


}

package com.siemens.lanbeto.concert.tscutilities.georef.gui;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.JPanel;

/**
 * Provides a divider between items in a layout.
 */
public class JSeparator extends JPanel {
    private static final long serialVersionUID = 1L;

	/**
     * Constant representing horizontal orientation.
     */
    public static final int HORIZONTAL = 0;

    /**
     * Constant representing vertical orientation.
     */
    public static final int VERTICAL = 1;

    /**
     * The orientation.
     */
    private int orientation = HORIZONTAL;

    /**
     * Creates a separator with the specified orientation; any value other
     * than <code>VERTICAL</code> is drawn horizontally.
     *
     * @param orientation orientation for the divider; must be
     *                    either <code>HORIZONTAL</code> or
     *                    <code>VERTICAL</code>
     */
    public JSeparator(int orientation) {
        this.orientation = orientation;
    }

   /**
    * Overrides paint without calling super, so no background, border or children are drawn; only
    * the two lines appear.
    */
   @Override
   public void paint(Graphics graphics) {
       Dimension size = getSize();
       // Both colors come from the background, so the etched line follows the panel's color.
       Color highlight = getBackground().brighter();
       Color shadow = getBackground().darker();

       // A shadow line and a highlight line one pixel apart give the etched look, and both show
       // only if the panel is at least 2 pixels thick. Any orientation other than VERTICAL is
       // drawn horizontally.
       if (orientation == VERTICAL) {
           /* draw shadow line */
           graphics.setColor(shadow);
           graphics.drawLine(0, 0, 0, size.height);

           /* draw highlight line */
           graphics.setColor(highlight);
           graphics.drawLine(1, 0, 1, size.height);
       }
       else {
          /* draw shadow line */
          graphics.setColor(shadow);
          graphics.drawLine(0, 0, size.width, 0);

          /* draw highlight line */
          graphics.setColor(highlight);
          graphics.drawLine(0, 1, size.width, 1);
       }
   }

    /**
     * Sets the orientation for this divider to the specified value.
     *
     * @param orientation orientation for this divider; must be either
     *                    <code>HORIZONTAL</code> or <code>VERTICAL</code>
     */
    public void setOrientation(int orientation) {
        // Does not repaint. The change shows on the next paint.
        this.orientation = orientation;
    }

}

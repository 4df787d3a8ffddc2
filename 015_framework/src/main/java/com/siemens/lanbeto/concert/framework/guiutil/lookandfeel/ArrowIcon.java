/*
 * Paints a small triangular arrow icon for Swing. Its edges use a darker and a brighter shade of
 * the host component's background, which gives a bevelled look. The direction chosen at
 * construction picks which outline is drawn.
 */
package com.siemens.lanbeto.concert.framework.guiutil.lookandfeel;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;

import javax.swing.Icon;

public class ArrowIcon implements Icon {

    /**
     * Only UP and DOWN draw anything, so NONE or any other value paints an empty 8x8 area.
     */
    public static final int NONE = 0;
    public static final int DOWN = 1;
    public static final int UP   = 2;
    protected int direction;
    protected int width  = 8;
    protected int height = 8;

    public ArrowIcon(int direction) {
        this.direction = direction;
    }

    public int getIconWidth() {
        return width;
    }

    public int getIconHeight() {
        return height;
    }

    public void paintIcon(Component component, Graphics graphics, int xPos, int yPos) {

        Color bg     = component.getBackground();
        Color light  = bg.brighter();
        Color shade  = bg.darker();
        // Apex x-offset: 8 / 2 = 4, the horizontal centre.
        int   middle = width / 2;

        // Apex at the top: the left edge is shaded, while the base and right edge are light.
        if (direction == UP) {
            graphics.setColor(shade);
            graphics.drawLine(xPos + middle, yPos, xPos, yPos + height);
            graphics.setColor(light);
            graphics.drawLine(xPos, yPos + height, xPos + width, yPos + height);
            graphics.drawLine(xPos + middle, yPos, xPos + width, yPos + height);
        }

        // Base along the top: the base and left edge are shaded, and the right edge is light.
        if (direction == DOWN) {
            graphics.setColor(shade);
            graphics.drawLine(xPos, yPos, xPos + width, yPos);
            graphics.drawLine(xPos, yPos, xPos + middle, yPos + height);
            graphics.setColor(light);
            graphics.drawLine(xPos + width, yPos, xPos + middle, yPos + height);
        }
    }
}

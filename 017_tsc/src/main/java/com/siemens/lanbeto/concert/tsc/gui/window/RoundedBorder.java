/*
 * Swing border that paints an anti-aliased rounded rectangle in one color and stroke width, and
 * reserves equal insets on all sides that cover both the stroke and part of the corner arc.
 */
package com.siemens.lanbeto.concert.tsc.gui.window;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.RenderingHints;

import javax.swing.border.AbstractBorder;

/** A line border of the given color and thickness with corners rounded by the given arc. */
public class RoundedBorder extends AbstractBorder {
    private static final long serialVersionUID = 1L;
    private final Color color;
    private final int thickness;
    private final int arc;

    public RoundedBorder(Color color, int thickness, int arc) {
        this.color = color;
        this.thickness = thickness;
        this.arc = arc;
    }

    @Override
    public void paintBorder(Component c, Graphics g, int x, int y, int width, int height) {
        // Works on a copy of the graphics so the hint, color and stroke set here do not carry over
        // into the component's later painting; the copy is disposed at the end.
        Graphics2D g2 = (Graphics2D) g.create();
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g2.setColor(color);
        g2.setStroke(new BasicStroke(thickness));
        // A stroke is centred on its path, so shifting by half the thickness and shrinking by the
        // whole thickness keeps it inside the bounds; thickness 4 in a 100x40 area draws at (2,2)
        // with size 96x36.
        int half = thickness / 2;
        g2.drawRoundRect(x + half, y + half, width - thickness, height - thickness, arc, arc);
        g2.dispose();
    }

    @Override
    public Insets getBorderInsets(Component c) {
        // A quarter of the arc is added to the stroke width so content stays clear of the rounded
        // corners; thickness 2 and arc 12 give 2 + 3 = 5 on every side.
        int inset = thickness + arc / 4;
        return new Insets(inset, inset, inset, inset);
    }

    @Override
    public Insets getBorderInsets(Component c, Insets insets) {
        // Same value as the other overload, written into the given object, which is returned.
        int inset = thickness + arc / 4;
        insets.set(inset, inset, inset, inset);
        return insets;
    }
}

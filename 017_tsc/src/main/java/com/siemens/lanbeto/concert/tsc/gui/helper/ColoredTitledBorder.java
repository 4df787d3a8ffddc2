/*
 * Builds a titled border on a plain line border of the given color, with the title in the border's
 * default position and font.
 */
package com.siemens.lanbeto.concert.tsc.gui.helper;

import java.awt.Color;

import javax.swing.BorderFactory;
import javax.swing.border.TitledBorder;

/** A titled border whose line has the given color. */
public class ColoredTitledBorder extends TitledBorder {
    private static final long serialVersionUID = 1L;

    public ColoredTitledBorder(String title, Color lineColor) {
        super(BorderFactory.createLineBorder(lineColor), title);
    }
}

package com.siemens.lanbeto.concert.tsc.gui.helper;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;

import javax.swing.Icon;

/**
 * Selectable arrow icon class
 */
public final class ArrowIcon implements Icon {
	
	//----- Attribute ---------------------------------------------------

	/**
	 * Member used for drawing the icon.
	 */
	protected boolean up;
	
	/**
	 * Icon width
	 */
	protected int width;
	
	/**
	 * Icon height
	 */
	protected int height;

	
	//----- Construction ------------------------------------------------
	
	/**
	 * Class constructor.
	 *
	 * @param up true for up icon.
	 *			   false for down icon.
	 * @param size size
	 */
	private ArrowIcon(boolean up, int size) {
		this.up = up;
		
		// Only the sign of size matters. Any positive value gives the 6x6 icon, and zero or
		// negative gives 8x8.
		if(size > 0) {
			width = 6;
			height = 6;
		} else {
			width = 8;
			height = 8;
		}
	}
	
	/**
	 * Get arrow Icon.
	 *
	 * @param up true for up icon.
	 *			   false for down icon.
	 * @param size
	 * @return icon
	 */
	public static Icon getIcon(boolean up, int size) {
		return new ArrowIcon(up, size);
	}
	
	//----- Public ------------------------------------------------------
	
	/**
	 * Gets the width of the icon.
	 *
	 * @return The width.
	 */
	@Override
	public int getIconWidth() {
		return width;
	}
	
	/**
	 * Gets the height of the icon.
	 *
	 * @return The height.
	 */
	@Override
	public int getIconHeight() {
		return height;
	}
	
	/**
	 * Paints the icon.
	 *
	 * @param input The component requesting the icon paint.
	 * @param output The graphics context.
	 * @param left The pixel left coordinate.
	 * @param top The pixel top coordinate.
	 */
	@Override
	public void paintIcon(Component input, Graphics output, int left, int top) {
		
		// Colours come from the requesting component's background, so input must not be null and
		// the arrow follows that component's colour.
		Color background = input.getBackground();
		Color light = background.brighter();
		Color shade = background.darker();
		
		// This is the x offset of the tip. With width 6, middle is 3 and the tip sits at left + 3.
		int middle = width / 2;
		if (up) {
			// Draw up arrow.
			output.setColor(shade);
			output.drawLine(left + middle, top, left, top + height);
			output.setColor(light);
			output.drawLine(left, top + height, left + width, top + height);
			output.drawLine(left + middle, top, left + width, top + height);
		} else {
			// Draw down arrow.
			output.setColor(shade);
			output.drawLine(left, top, left + width, top);
			output.drawLine(left, top, left + middle, top + height);
			output.setColor(light);
			output.drawLine(left + width, top, left + middle, top + height);
		}
	}
}

package com.siemens.lanbeto.csc.gen.log4jhelper.rlog;

import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

import org.apache.logging.log4j.Level;

/** A JPanel showing a legend of some kind,
 * especially for log levels to provide a legend to the icons
 * showing in the table cells and to understand which icon
 * represents which level.
 */
public class LevelLegendPanel extends JPanel {

	private static final long serialVersionUID = 1L;
	protected BoxLayout boxLayout;

	/** Construct a new panel.
	 */
	public LevelLegendPanel() {
		// Exceptions are printed and swallowed, which can leave the panel partly filled.
		try {
			jbInit();
		}
		catch(Exception ex) {
			ex.printStackTrace();
		}
	}

	/** Build this panel.
	 */
	void jbInit() throws Exception {
		// Y_AXIS stacks the labels top to bottom in the order they are added.
		this.boxLayout = new BoxLayout(this,BoxLayout.Y_AXIS);
		this.setLayout(boxLayout);
		// ... and place one label per level
		this.add(
			new JLabel(
			"Null",
			LevelIconFactory.getLevelIcon16(null),
			SwingConstants.LEFT
			)
		);
		// The labels use the non-dimmed 16x16 icons, built through the factory cache on first use.
		this.add(
			new JLabel(
			"Debug",
			LevelIconFactory.getLevelIcon16(Level.DEBUG),
			SwingConstants.LEFT
			)
		);
		this.add(
			new JLabel(
			"Info",
			LevelIconFactory.getLevelIcon16(Level.INFO),
			SwingConstants.LEFT
			)
		);
		this.add(
			new JLabel(
			"Warning",LevelIconFactory.getLevelIcon16(Level.WARN),
			SwingConstants.LEFT
			)
		);
		this.add(
			new JLabel(
			"Error",
			LevelIconFactory.getLevelIcon16(Level.ERROR),
			SwingConstants.LEFT
			)
		);
		this.add(
			new JLabel(
			"Fatal",
			LevelIconFactory.getLevelIcon16(Level.FATAL),
			SwingConstants.LEFT
			)
		);
		this.add(
			new JLabel(
			"Off",
			LevelIconFactory.getLevelIcon16(Level.OFF),
			SwingConstants.LEFT
			)
		);
	}
}

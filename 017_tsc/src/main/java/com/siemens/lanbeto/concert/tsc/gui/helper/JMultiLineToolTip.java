/*
 * Shows tool tip text in a read-only, transparent text area so that newlines break lines. With a
 * fixed width the area also wraps long lines at word bounds, and the tip's height follows the
 * wrapped text.
 */
package com.siemens.lanbeto.concert.tsc.gui.helper;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.JTextArea;
import javax.swing.JToolTip;
import javax.swing.UIManager;

/** A tool tip that shows the line breaks of its text. */
public class JMultiLineToolTip extends JToolTip {
    private static final long serialVersionUID = 1L;
    private final JTextArea area = new JTextArea();
    private int fixedWidth = 0;

    public JMultiLineToolTip() {
        setLayout(new BorderLayout());
        area.setEditable(false);
        area.setOpaque(false);
        area.setFont(UIManager.getFont("ToolTip.font"));
        area.setBorder(BorderFactory.createEmptyBorder(1, 3, 1, 3));
        add(area, BorderLayout.CENTER);
    }

    @Override
    public void setTipText(String tipText) {
        // The superclass keeps the text as well, so getTipText still returns it.
        super.setTipText(tipText);
        area.setText(tipText);
    }

    /** Wraps the text at word bounds to this width; 0 keeps each line whole. */
    public void setFixedWidth(int fixedWidth) {
        this.fixedWidth = fixedWidth;
        area.setLineWrap(fixedWidth > 0);
        area.setWrapStyleWord(fixedWidth > 0);
    }

    @Override
    public Dimension getPreferredSize() {
        if (fixedWidth > 0) {
            // Giving the area the fixed width and a very large height makes its preferred size
            // report the height of the text wrapped at that width.
            area.setSize(fixedWidth, Short.MAX_VALUE);
        }
        Dimension size = area.getPreferredSize();
        // Two extra pixels each way leave room around the area.
        return new Dimension(size.width + 2, size.height + 2);
    }
}

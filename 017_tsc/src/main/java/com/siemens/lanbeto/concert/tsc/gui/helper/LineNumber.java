/*
 * Paints one right-aligned number per element of the text document's root, aligned to the text's
 * top inset and font height, for use as a scroll pane row header. The width follows the digit
 * count of the line count, and the height follows the text's preferred height. Painting asks for a
 * new layout when the line count needs another width.
 */
package com.siemens.lanbeto.concert.tsc.gui.helper;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Rectangle;

import javax.swing.JComponent;
import javax.swing.text.JTextComponent;

/** The line numbers beside a text component, as the row header of its scroll pane. */
public class LineNumber extends JComponent {
    private static final long serialVersionUID = 1L;
    private static final int MARGIN = 4;
    private final JTextComponent text;

    public LineNumber(JTextComponent text) {
        this.text = text;
        setFont(text.getFont());
        setForeground(Color.gray);
    }

    private int lineCount() {
        return text.getDocument().getDefaultRootElement().getElementCount();
    }

    @Override
    public Dimension getPreferredSize() {
        FontMetrics fm = getFontMetrics(text.getFont());
        // The width is at least that of the number 99, so it first changes at 100 lines.
        int width = fm.stringWidth(String.valueOf(Math.max(lineCount(), 99))) + 2 * MARGIN;
        return new Dimension(width, text.getPreferredSize().height);
    }

    @Override
    protected void paintComponent(Graphics g) {
        super.paintComponent(g);
        g.setFont(text.getFont());
        FontMetrics fm = g.getFontMetrics();
        int lineHeight = fm.getHeight();
        Rectangle clip = g.getClipBounds();
        // Only lines inside the clip are drawn. Example: line height 16, top inset 2, clip y 100
        // and height 50 give first 98/16 = 6 and last min(count, 150/16 + 1 = 10), so numbers 7 to
        // 10 are drawn.
        int first = Math.max(0, (clip.y - text.getInsets().top) / lineHeight);
        int last = Math.min(lineCount(), (clip.y + clip.height) / lineHeight + 1);
        int width = getWidth();
        for (int line = first; line < last; line++) {
            String number = String.valueOf(line + 1);
            int y = text.getInsets().top + line * lineHeight + fm.getAscent();
            // Each number ends MARGIN pixels from the right edge.
            g.drawString(number, width - MARGIN - fm.stringWidth(number), y);
        }
        // When the line count gains or loses a digit, the preferred width no longer matches, and
        // revalidate lays the header out again.
        if (getPreferredSize().width != width) {
            revalidate();
        }
    }
}

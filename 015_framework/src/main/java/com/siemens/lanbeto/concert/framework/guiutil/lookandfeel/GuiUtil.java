package com.siemens.lanbeto.concert.framework.guiutil.lookandfeel;

import java.awt.Component;
import java.awt.GraphicsEnvironment;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Window;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.border.Border;

/**
 * Layout helpers for the dialogs: margins and centering.
 */
public final class GuiUtil {

    private GuiUtil() {
    }

    /**
     * Puts an empty margin of the given width on all four sides, outside any border the component
     * already has.
     */
    public static void setMargin(JComponent component, int margin) {
        Border margins = BorderFactory.createEmptyBorder(margin, margin, margin, margin);
        Border border = component.getBorder();
        component.setBorder(border == null ? margins : BorderFactory.createCompoundBorder(margins, border));
    }

    /**
     * Places the child centered over the parent, kept inside the screen. Without a parent that is
     * showing, the child is centered on the desktop.
     */
    public static void centerComponent(Component parent, Component child) {
        if (parent == null || !parent.isShowing()) {
            centerOn(getDesktopBounds(), child);
            return;
        }
        Point origin = parent.getLocationOnScreen();
        centerOn(new Rectangle(origin, parent.getSize()), child);
    }

    /**
     * Places the window in the middle of the desktop's usable area.
     */
    public static void centerWindowToDesktop(Window window) {
        centerOn(getDesktopBounds(), window);
    }

    private static Rectangle getDesktopBounds() {
        return GraphicsEnvironment.getLocalGraphicsEnvironment().getMaximumWindowBounds();
    }

    private static void centerOn(Rectangle area, Component child) {
        Rectangle desktop = getDesktopBounds();
        int x = area.x + (area.width - child.getWidth()) / 2;
        int y = area.y + (area.height - child.getHeight()) / 2;
        x = Math.max(desktop.x, Math.min(x, desktop.x + desktop.width - child.getWidth()));
        y = Math.max(desktop.y, Math.min(y, desktop.y + desktop.height - child.getHeight()));
        child.setLocation(x, y);
    }
}

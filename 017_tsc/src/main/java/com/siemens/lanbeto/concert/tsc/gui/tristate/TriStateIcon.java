/*
 * Paints a TriStateBox's check box icon by drawing the look-and-feel icon it wraps, then filling a
 * square over it when the box is INDETERMINATE. The wrapped icon supplies the size, and the inset
 * of that square is picked once from its width. Nimbus icons are painted through reflection using
 * the box UI's synth context, other icons directly. The component passed to paintIcon must be a
 * TriStateBox, since it is cast to one.
 */
package com.siemens.lanbeto.concert.tsc.gui.tristate;

import com.siemens.lanbeto.concert.tsc.common.Util;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.lang.reflect.Method;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.plaf.ButtonUI;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Internal supporting class of TriStateBox to get the icons about different states.
 */
class TriStateIcon implements Icon
{
    protected static final Logger LOG = LoggerFactory.getLogger(TriStateIcon.class.getName());
    private final Icon icon;
    private final int border;
    private final Color enabledColor = new Color(73, 95, 150);
    private final Color disabledColor = new Color(199, 199, 199);

    /**
     * @param icon default icon of TriStateBox
     */
    public TriStateIcon(Icon icon)
    {
        this.icon = icon;

        // Icons wider than 13 pixels get a 5-pixel inset, others 3; a 13x13 icon thus gets a 7x7
        // square at offset 3.
        if (icon.getIconWidth() > 13)
        {
            this.border = 5;
        }
        else
        {
            this.border = 3;
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void paintIcon(Component component, Graphics graphics, int x, int y)
    {
        TriStateBox triStateCheckBox = (TriStateBox) component;

        // The class is matched by simple name because a Nimbus icon needs a synth context to paint
        // correctly.
        if (icon.getClass().getSimpleName().equals("NimbusIcon"))
        {
            paintNimbusIcon(triStateCheckBox, graphics, x, y);
        }
        else
        {
            icon.paintIcon(triStateCheckBox, graphics, x, y);
        }

        Color color;
        if (component.isEnabled())
        {
            color = enabledColor;
        }
        else
        {
            color = disabledColor;
        }

        // Checked and unchecked show only the wrapped icon's own look; this square is the sole
        // mark of INDETERMINATE.
        if (triStateCheckBox.getState() == TriStateValue.INDETERMINATE)
        {
            int width = icon.getIconWidth();
            int height = icon.getIconHeight();

            // On Windows 7 a lighter square one pixel larger on each side goes down first, leaving
            // a pale one-pixel rim around the main fill.
            if (Util.isWindows7())
            {
                graphics.setColor(color.brighter().brighter());
                graphics.fillRect(x + border - 1, y + border - 1, width - 2 * border + 2, height - 2 * border + 2);
            }

            graphics.setColor(color);
            graphics.fillRect(x + border, y + border, width - 2 * border, height - 2 * border);
        }
    }

    /**
     * @param component is the TriStateBox
     * @param graphics main object
     * @param x position
     * @param y position
     */
    private void paintNimbusIcon(TriStateBox component, Graphics graphics, int x, int y)
    {
        ButtonUI buttonUI = component.getUI();
        // For any other UI class nothing is painted here, so the base icon is left out.
        if (buttonUI.getClass().getSimpleName().equals("SynthCheckBoxUI"))
        {
            try
            {
                // obtain the synth context of the check box UI via reflection
                Method getContextMethod = buttonUI.getClass().getMethod("getContext", JComponent.class);
                getContextMethod.setAccessible(true);
                Object context = getContextMethod.invoke(buttonUI, component);

                // paint the synth icon with that context via reflection
                Class<?> synthContextClass = Class.forName("javax.swing.plaf.synth.SynthContext");
                Method paintIconMethod = icon.getClass().getMethod("paintIcon", synthContextClass, Graphics.class, int.class, int.class, int.class,
                    int.class);
                paintIconMethod.setAccessible(true);
                // The synth icon is drawn at the wrapped icon's full size, using the context taken
                // from the box's UI.
                paintIconMethod.invoke(icon, context, graphics, x, y, icon.getIconWidth(), icon.getIconHeight());
            }
            catch (Exception ex)
            {
                // After a failure the base icon is missing, but paintIcon still draws the
                // indeterminate square.
                LOG.error("paintNimbusIcon exception", ex);
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int getIconWidth()
    {
        // Size is delegated so layout reserves exactly the space of the look-and-feel icon.
        return icon.getIconWidth();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int getIconHeight()
    {
        return icon.getIconHeight();
    }
}

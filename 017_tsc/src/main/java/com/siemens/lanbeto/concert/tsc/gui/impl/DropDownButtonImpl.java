/*
 * Shows a button with an arrow icon that opens a popup menu, built from the action list in its
 * dialog data, when the mouse is pressed on it. Each action that has text becomes a menu item, and
 * choosing an item hands the action, together with this component's id, layout, event handler and
 * parameter, to ButtonImpl.actionPerformed. The mouse listener is attached in advise and removed
 * in unadvise. The menu opens below the button, or to its right when rightPopup is set.
 */
package com.siemens.lanbeto.concert.tsc.gui.impl;

import com.siemens.lanbeto.concert.tsc.common.Util;
import com.siemens.lanbeto.concert.tsc.gui.DialogContext;
import com.siemens.lanbeto.concert.tsc.gui.ViewEventIF;
import com.siemens.lanbeto.concert.tsc.gui.helper.ImageHandler;
import com.siemens.lanbeto.concert.tsc.gui.helper.SyncImageIcon;
import com.siemens.lanbeto.concert.tsc.gui.user.UserSettings;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.Action;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.ActionList;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.DropDownButton;

import java.awt.Component;
import java.awt.Font;
import java.awt.Image;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Hashtable;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.SwingConstants;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DropDownButtonImpl extends ComponentImpl implements MouseListener
{
    private static final Logger LOG =
            LoggerFactory.getLogger(DropDownButtonImpl.class.getName());

    public DropDownButtonImpl(DialogContext context,
                              DropDownButton button,
                              String parentId)
    {
        super(context, "DropDownButtonImpl", button, parentId);
    }
 
    @Override
    public void createView(Component container)
    {
        LOG.debug("createView");
        // A new JButton becomes this component's view inside the given container; later casts of
        // component rely on this.
        create(container, new JButton(), true);
    }
 
    @Override
    public void advise(ViewEventIF eventHandler,
                       Object param,
                       boolean preview)
    {
        super.advise(eventHandler, param, preview);
        JButton button = (JButton)component;
        // Menus open from mouse presses, so the button reacts only while it is advised.
        button.addMouseListener(this);
    }

    @Override
    public void unadvise()
    {
        super.unadvise();
        JButton button = (JButton)component;
        button.removeMouseListener(this);
    }

    @Override
    public void loadDialogData(boolean firstUpdate, UserSettings userSettings)
    {
    }

    @Override
    public void loadDialogLayout(
        Hashtable<String,IdButtonGroup> buttonGroups)
    {
        // buttonGroups is used only for this log message, but it must not be null.
        LOG.debug("loadDialogLayout " + buttonGroups.size());

        final DropDownButton buttonLayout = (DropDownButton) dialogLayout;
        final JButton button = (JButton) component;
        if (buttonLayout.isSetText())
        {
            button.setText(Util.getStringWithoutMnemonics(buttonLayout.getText()));
        }
        if (buttonLayout.isSetTooltip())
        {
            ((JComponent)component).setToolTipText(buttonLayout.getTooltip());
        }

        // The arrow points down by default and right when rightPopup is set and true, matching
        // where mousePressed places the menu. The icon sits to the right of the text.
        String imageName = "downArrow.png";
        if (buttonLayout.isSetRightPopup() && buttonLayout.isRightPopup())
        {
            imageName = "rightArrow.png";
        }
        Image image = ImageHandler.getCachedImage(imageName);
        SyncImageIcon imageIcon = new SyncImageIcon(image);
        button.setIcon(imageIcon);
        button.setHorizontalTextPosition(SwingConstants.LEFT);
    }

    @Override
    public void mousePressed(MouseEvent event)
    {
        final DropDownButton buttonLayout = (DropDownButton) dialogLayout;
        final JButton button = (JButton) component;
        // A new menu is built on every press, so changes to the action list appear on the next
        // press.
        JPopupMenu popupMenu = new JPopupMenu();
        Font font = context.getClientConfig().getFont("Normal");

        if (dialogdataRef != null && dialogdataRef instanceof ActionList)
        {
            ActionList actionList = (ActionList) dialogdataRef;

            for (final Action action: actionList.getAction())
            {
                // Actions without text are left out. An unset enabled flag leaves the item
                // enabled, which is the JMenuItem default.
                if (action.isSetText())
                {
                    JMenuItem menuItem = new JMenuItem();
                    menuItem.setFont(font);
                    menuItem.setText(action.getText());
                    menuItem.setToolTipText(action.getTooltip());
                    if (action.isSetEnabled())
                    {
                        menuItem.setEnabled(action.isEnabled());
                    }
                    menuItem.addActionListener(new ActionListener()
                    {
                        @Override
                        public void actionPerformed(ActionEvent event)
                        {
                            // The spell-check flag is read from the layout when the item is
                            // chosen; unset counts as false.
                            boolean spellCheck = buttonLayout.isSetSpellCheck()
                                && buttonLayout.isSpellCheck();
			    ButtonImpl.actionPerformed(component, DropDownButtonImpl.this,
                                                       id,
                                                       dialogLayout,
                                                       action,
                                                       eventHandler,
                                                       eventParam,
                                                       event,
                                                       spellCheck);
                        }
                    });
                    popupMenu.add(menuItem);
                }
            }
            // If no action produced an item, no menu is shown.
            if (popupMenu.getComponentCount() > 0)
            {
                Point pt = new Point(0, 0);
                double height = button.getSize().getHeight();
                double width = button.getSize().getWidth();
                // Coordinates are relative to the pressed component. For a 100x24 button, the menu
                // opens at (100, 0) for a right popup and at (0, 24) otherwise.
                if (buttonLayout.isSetRightPopup() && buttonLayout.isRightPopup())
                {
                    popupMenu.show(event.getComponent(),
                            (int)pt.getX() + (int)width, (int)pt.getY());
                }
                else
                {
                    popupMenu.show(event.getComponent(),
                        (int)pt.getX(), (int)pt.getY() + (int)height);
                }
            }
        }
    }

    @Override
    public void mouseClicked(MouseEvent e)
    {
    }

    @Override
    public void mouseEntered(MouseEvent e)
    {
    }

    @Override
    public void mouseExited(MouseEvent e)
    {
    }

    @Override
    public void mouseReleased(MouseEvent e)
    {
    }
}
